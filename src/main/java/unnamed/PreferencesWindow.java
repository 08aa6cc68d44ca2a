/*
 * Modal preferences dialog with a column of page buttons on the left and the selected page in a
 * scroll pane in the centre. Below them sit Restore Defaults, Accept and Cancel buttons, plus an
 * Export button for StylesDialog. Subclasses add pages through populatePanels and addPanelButton
 * and supply saveOptions and releaseResources, while the option callbacks load, apply or save
 * values. display refreshes pages before showing the dialog. The button listeners and closeWindow
 * share the panels list, panelScroller and the static BasePanel.updating flag.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public abstract class PreferencesWindow extends ModalDialog implements WindowListener {

	/**
	 * Kept for closeWindow, which resets the owner after hiding the dialog.
	 */
	private final AppFrame owner;

	protected final Workspace workspace;

	protected final AppContext reactionOverseer;

	private AppController searchOverseer;

	private ProgramImpl structureOverseer;

	private final OptionSet callbacks;

	/**
	 * Filled by addPanelButton during populatePanels, and read by display and by the cancel and
	 * restore listeners.
	 */
	final ArrayList<PreferencePane> panels = new ArrayList<PreferencePane>();

	/**
	 * Package-visible so PanelSelectListener can swap the page it shows.
	 */
	SmoothScrollPane panelScroller;

	public PreferencesWindow(AppFrame owner, String title, OptionSet callbacks) {
		super( owner.getWindow().getFrame(), title );
		this.owner = owner;
		// At most one of the four typed owner fields is set, matching the first of these types the
		// owner is an instance of. An unsupported type leaves all four null and only prints an
		// error.
		if (owner instanceof Workspace) {
			this.workspace = (Workspace) owner;
			this.reactionOverseer = null;
			this.searchOverseer = null;
			this.structureOverseer = null;
		} else if (owner instanceof AppContext) {
			this.workspace = null;
			this.reactionOverseer = (AppContext) owner;
			this.searchOverseer = null;
			this.structureOverseer = null;
		} else if (owner instanceof AppController) {
			this.workspace = null;
			this.reactionOverseer = null;
			this.searchOverseer = (AppController) owner;
			this.structureOverseer = null;
		} else if (owner instanceof ProgramImpl) {
			this.workspace = null;
			this.reactionOverseer = null;
			this.searchOverseer = null;
			this.structureOverseer = (ProgramImpl) owner;
		} else {
			this.workspace = null;
			this.reactionOverseer = null;
			this.searchOverseer = null;
			this.structureOverseer = null;
			System.err.println( "PreferencesWindow does not support this type of overseer." ); //$NON-NLS-1$
		}
		this.callbacks = callbacks;
		// disable all listeners when playing with components
		BasePanel.updating = true;
		Dimension d = new Dimension( 700, 580 );
		this.setMinimumSize( d );
		this.setPreferredSize( d );
		this.setResizable( true );
		boolean hellsNo = AppFrame.verbose;
		this.setModal( true );
		this.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
		// Closes the preferences window when the escape action fires.
		this.getRootPane().getActionMap().put( "escape_action", new EscapeKeyAction( this ) ); //$NON-NLS-1$
		JPanel optionPanel = new JPanel( new ButtonRowLayout( 0, 3 ) );
		optionPanel.setBorder( new EmptyBorder( 0, 0, 0, 15 ) );
		ButtonGroup panelsGroup = new ButtonGroup();
		// populatePanels runs inside this constructor, before any subclass field initialisers. It
		// must add at least one page through addPanelButton, because the next lines take
		// panels.get(0) and its toggle button.
		populatePanels( optionPanel, panelsGroup );
		SmoothScrollPane optionScroller = new SmoothScrollPane( optionPanel );
		optionScroller.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
		this.add( optionScroller, BorderLayout.WEST );
		PreferencePane selected = panels.get( 0 );
		selected.getToggleButton().setSelected( true );
		panelScroller = new SmoothScrollPane( selected );
		panelScroller.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
		this.add( panelScroller, BorderLayout.CENTER );
		JButton accept;
		// Accept is the root pane's default button, so pressing Enter in the dialog normally
		// triggers it.
		this.getRootPane().setDefaultButton( accept = new JButton( "Accept" ) );
		accept.addActionListener( new PreferencesAcceptListener( this ) );
		JButton cancel = new JButton( "Cancel" );
		cancel.addActionListener( new PreferencesCancelListener( this, owner ) );
		JButton reset = new JButton( "Restore Defaults" );
		reset.addActionListener( new RestoreDefaultsListener( this, owner ) );
		JButton export = null;
		if (this instanceof StylesDialog) {
			export = new JButton( "Export Style Sheet" );
			export.addActionListener( new ExportStyleSheetListener( owner ) );
		}
		// Reset and Accept form one group, and Cancel with the optional export button the other;
		// export is null for dialogs that are not a StylesDialog.
		Component buttons = ButtonBarFactory.createButtonBar( new Component[] { reset, accept }, new Component[] { cancel, export } );
		this.add( buttons, BorderLayout.SOUTH );
		BasePanel.updating = false;
	}

	protected final void addPanelButton(PreferencePane panel, JPanel buttonPanel, ButtonGroup group) {
		this.panels.add( panel );
		JToggleButton button = new JToggleButton( panel.getIcon() );
		button.setText( panel.getTitle() );
		button.setHorizontalTextPosition( SwingConstants.RIGHT );
		button.setVerticalTextPosition( SwingConstants.CENTER );
		button.setHorizontalAlignment( SwingConstants.LEFT );
		button.putClientProperty( "JButton.buttonType", "borderless" ); //$NON-NLS-1$ //$NON-NLS-2$
		if (this.getComponentCount() == 0) {
			button.setSelected( true );
		}
		button.addActionListener( new PanelSelectListener( this, panel ) );
		buttonPanel.add( button );
		group.add( button );
		// The pane keeps its button so that the constructor and display can select it in code.
		panel.setToggleButton( button );
	}

	protected abstract void populatePanels(JPanel optionPanel, ButtonGroup panelsGroup);

	protected static void addSectionLabel(JPanel optionPanel, String text) {
		// A 15-pixel spacer separates sections, but none is placed above the first label in an
		// empty panel.
		if (optionPanel.getComponentCount() != 0) {
			optionPanel.add( Box.createVerticalStrut( 15 ) );
		}
		JLabel sectionLabel = ButtonBarFactory.createStyledLabel( text, "small" ); //$NON-NLS-1$
		sectionLabel.setBorder( new EmptyBorder( 0, 20, 0, 0 ) );
		optionPanel.add( sectionLabel );
	}

	public final void display(String panelName) {
		// Calling display while the window is already visible does nothing.
		if (this.isVisible()) {
			return;
		}
		// disable all listeners to avoid them firing when setting group
		// selections
		BasePanel.updating = true;
		for (PreferencePane panel : panels) {
			panel.refreshAll();
			// let individual panels do updates as necessary, too
			panel.refresh();
			// Pages are refreshed in list order, and the loop stops at the page whose name matches
			// panelName, so pages after it are not refreshed on this call. With a null name every
			// page is refreshed and the current view is kept.
			if (panelName != null && panel.getName().equals( panelName )) {
				panelScroller.setViewportView( panel );
				panel.getToggleButton().setSelected( true );
				break;
			}
		}
		// configure loads the callbacks' values and pack sizes the dialog, both while
		// BasePanel.updating is still true.
		this.configure();
		this.pack();
		BasePanel.updating = false;
		this.setVisible( true );

	}

	protected void configure() {
		this.callbacks.loadAll();
	}

	/**
	 * Called by the restore-defaults listener before the pages refresh; it invokes the callbacks'
	 * applyAll.
	 */
	protected void restoreDefaults() {
		this.callbacks.applyAll();
	}

	/**
	 * Called by the cancel listener before each page reverts; it invokes the callbacks' saveAll.
	 */
	protected void revertOptions() {
		this.callbacks.saveAll();
	}

	protected abstract void saveOptions();

	protected abstract void releaseResources();

	public final void closeWindow() {
		// Hides the dialog first, then lets the subclass release resources, and finally resets the
		// owner. Accept and the escape action both arrive here.
		this.setVisible( false );
		this.releaseResources();
		this.owner.reset();
	}

	@Override
	public void windowActivated(WindowEvent e) {

	}

	@Override
	public void windowClosed(WindowEvent e) {

	}

	@Override
	public void windowClosing(WindowEvent e) {
		this.closeWindow();
	}

	@Override
	public void windowDeactivated(WindowEvent e) {

	}

	@Override
	public void windowDeiconified(WindowEvent e) {

	}

	@Override
	public void windowIconified(WindowEvent e) {

	}

	@Override
	public void windowOpened(WindowEvent e) {

	}

	public final ArrayList<PreferencePane> getPanels() {
		return this.panels;
	}

}
