/*
 * Builds and shows a modal color picker made from a JColorChooser holding an RGB panel, a swatch
 * panel and a panel of recent colors. Both constructors store the listener and then call build,
 * which wires small listener classes to the chooser's selection model and to the Accept, Cancel
 * and Reset buttons. Those listeners report back through the dialog's listener field. Before the
 * dialog is shown, the tab matching the chooser-type preference is selected.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.colorchooser.ColorSelectionModel;

/**
 * A color chooser with RGB, pinwheel, and recent color modes.
 * 
 * 
 * 
 */
public final class ColorChooserDialog extends ModalDialog {
	/** The registered listener. */
	final ColorListener listener;
	
	/**
	 * Constructs a color chooser with the specified owner, current color, and
	 * listener.
	 * 
	 * @param owner The parent frame.
	 * @param old The initial color, restored on cancel or reset.
	 * @param listener The registered color listener, which is notified when the user makes a selection.
	 */
	public ColorChooserDialog(ProgramFrame owner, Color old, ColorListener listener) {
		super(owner, "Choose Color");
		// The listener is assigned before build runs, because build shows the dialog and the
		// attached listeners read this field when they fire.
		this.listener = listener;

		build(old);
	}

	public ColorChooserDialog(CustomColorSetDialog owner, Color old, ColorListener listener) {
		super(owner, "Choose Color");
		this.listener = listener;
		
		build(old);
	}
	
	private void build(Color old) {
		// A null initial color becomes fully transparent black, so the chooser, Cancel and Reset
		// always start from a real color.
		if(old == null) old = new Color(0, 0, 0, 0);
		
		Container contentBox = this.getContentPane();
		
		final JColorChooser cc = new JColorChooser(old);
		
		// Alpha editing is enabled only when the running application info is an AppConfig;
		// otherwise selected colors are reported as opaque.
		final boolean useAlpha = AppInfo.instance instanceof AppConfig;
		final RgbColorPanel rgb = new RgbColorPanel(true, useAlpha);
		// The alpha level is kept by the RGB panel.
		if(useAlpha) rgb.setAlpha(old == null ? 0 : old.getAlpha());
		
		final ColorSwatchPanel pinwheel = new ColorSwatchPanel();
		pinwheel.setMode(0);
	
		ArrayList recent = new ArrayList();
		// Under AppConfig the recent list is the palette's custom colors in reversed order;
		// otherwise it is the shared recent-colors list.
		if(AppInfo.instance instanceof AppConfig) {
			recent.addAll(Workspace.getInstance5().getSceneManager().getFormattingOptions().getPalette().getCustomColors());
			Collections.reverse(recent);
		}
		else {
			recent.addAll(WorkspaceLayout.recentColors);
		}
		
		RecentColorPanel recentPanel = new RecentColorPanel(recent);
		AbstractColorChooserPanel[] chooserPanels = new AbstractColorChooserPanel[] {rgb, pinwheel, recentPanel};
		
		cc.setChooserPanels(chooserPanels);
		// An empty panel replaces the chooser's built-in preview area.
		JComponent preview = new JPanel(); 
		cc.setPreviewPanel(preview);
		
		contentBox.add(cc, BorderLayout.NORTH);
		
		final ColorSelectionModel ccm = cc.getSelectionModel();
		ccm.addChangeListener(new ColorChangeListener(this, ccm, useAlpha, rgb));
		
		// The starting color is captured once so that both Cancel and Reset return to the same
		// value.
		Color originalColor = old;
		
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new ColorCancelListener(this, originalColor));
		
		JButton reset = new JButton("Reset");
		reset.addActionListener(new SelectColorListener(ccm, originalColor));
		
		JButton okay = new JButton("Accept");
		// Making Accept the default button lets Enter accept the current choice.
		this.getRootPane().setDefaultButton(okay);
		okay.addActionListener(new ColorChooserOkListener(this, cc, ccm, useAlpha, rgb));
		
		// Pack the line of buttons into a button bar.
		Component toolbar = ButtonBarFactory.createBar(new Component[] {okay}, new Component[] {cancel, reset});
		
		contentBox.add(toolbar, BorderLayout.SOUTH);

		// Select the tab of the preferred chooser type.
		JTabbedPane pane = findTabbedPane(cc);
		// If no tabbed pane is found, or the preference is neither "pinwheel" nor "recent", the
		// chooser's default tab stays selected.
		if(pane != null) {
			for(int i = 0; i < pane.getTabCount(); i++) {
				Component c = pane.getComponentAt(i);
				if(("pinwheel".equals(ViewWorkspaceLayout.colorChooserType.value) && containsPanel(c, pinwheel))|| 
						("recent".equals(ViewWorkspaceLayout.colorChooserType.value) && containsPanel(c, recentPanel))) {
					pane.setSelectedIndex(i);
					break;
				}
			}
		}
		
		this.setVisible(true);
	}
	
	/**
	 * Depth-first search through the component tree, returning the first JTabbedPane found or null
	 * if there is none.
	 */
	private JTabbedPane findTabbedPane(Component context) {
		if(context instanceof JTabbedPane) return (JTabbedPane) context;
		else if(context instanceof Container) {
			Component[] children = ((Container) context).getComponents();
			for(int i = 0; i < children.length; i++) {
				JTabbedPane tb = findTabbedPane(children[i]);
				if(tb != null) return tb;
			}
		}
		return null;
	}
	
	/**
	 * Recursively checks whether the given panel is the host itself or lies somewhere beneath it
	 * in the component tree.
	 */
	private boolean containsPanel(Component host, AbstractColorChooserPanel panel) {
		if(host == panel) return true;
		else if(host instanceof Container) {
			Component[] children = ((Container) host).getComponents();
			for(int i = 0; i < children.length; i++) {
				if(containsPanel(children[i], panel)) return true;
				if(host instanceof AbstractColorChooserPanel) break;
			}
		}
		return false;
	}
}
