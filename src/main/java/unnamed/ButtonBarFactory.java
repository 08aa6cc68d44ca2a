package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Util methods for quickly creating panels for buttons in dialogs.
 */
public final
class ButtonBarFactory {
	/**
	 * Default padding
	 */
	public static final EmptyBorder PADDING = new EmptyBorder(10, 10, 10, 10);

	/**
	 * Shared dialog instance for measuring the effective size of components
	 */
	private static final JDialog sharedDialog = new JDialog();
	/**
	 * Shared panel for measuring the effective size of components
	 */
	private static final JPanel sharedPanel = new JPanel(new FlowLayout());

	static {
		// The panel sits in a real window so that measureSize can pack components inside it.
		sharedDialog.setContentPane(sharedPanel);
	}


	public static
	void centerOnScreen(final Component windw) {
		// Uses the full size of the default screen, so the window is centered on that screen.
		Dimension displayBounds = Toolkit.getDefaultToolkit().getScreenSize();

		int x = (displayBounds.width / 2) - (windw.getWidth() / 2);
		int y = (displayBounds.height / 2) - (windw.getHeight() / 2);

		windw.setLocation(x, y);
	}

	public static
	void centerOnScreenLeft(final ProgramFrame windw, int width, int height) {
		Dimension displayBounds = Toolkit.getDefaultToolkit().getScreenSize();

		// Same as centerOnScreen, shifted 100 px to the left.
		int x = (displayBounds.width / 2) - (windw.getWidth() / 2) - 100;
		int y = (displayBounds.height / 2) - (windw.getHeight() / 2);

		windw.setLocation(x, y);
	}


	public static
	SimpleIconButton createCheckBox(final AppFrame ui, final boolean selected, final String toolTip, final String image,
									final ActionListener listener, final boolean disabled) {

		SimpleIconButton button = new SimpleIconButton(ui, image);
		button.setToolTipText(toolTip);
		button.addActionListener(listener);


		if (disabled) {
			button.setEnabled(false);
		}

		button.setSelected(selected);

		return button;
	}

	public static
	SimpleToggleButton createRadioButton(final AppFrame ui, final boolean selected, final String toolTip, final String image,
										 final ActionListener listener, final boolean disabled, final boolean blur,
										 ButtonGroup buttonGroup) {

		SimpleToggleButton button = new SimpleToggleButton(ui, image, buttonGroup);
		button.setToolTipText(toolTip);

		if (listener != null) {
			button.addActionListener(listener);
		}

		if (disabled) {
			button.setEnabled(false);
		}

		button.setSelected(selected);

		return button;
	}

	public static
	Graphics2D createOffscreenGraphics() {
		// A tiny off-screen image yields a Graphics2D that is not tied to any displayed component.
		BufferedImage bufferedImage = new BufferedImage(2, 2, BufferedImage.TYPE_4BYTE_ABGR_PRE);
		Graphics2D    g2d           = bufferedImage.createGraphics();

		return g2d;
	}

	public static
	JPanel createPanel(final Component[] myButtons, Component[] otherButtons) {
		return layoutButtons(myButtons, otherButtons);
	}


	/**
	 * Layout the buttons on the panel.
	 *
	 * @param mainButtons  The buttons that are to be on the right side of the layout.
	 * @param otherButtons The buttons to be placed on the left, or null to lay out only the main buttons in one row.
	 *
	 * @return a panel with the layed out buttons.
	 */
	public static
	JPanel layoutButtons(final Component[] mainButtons, final Component[] otherButtons) {
		// determine the layout direction
		final int orientation = FlowLayout.RIGHT;
		final JPanel panel;

		// How to layout the buttons. The actual layout areas depend on the orientation
		panel = new JPanel((otherButtons==null) ? new FlowLayout(orientation) : new BorderLayout());

		if (otherButtons==null) {
			// In this branch every entry must be non-null. The two-sided branch below skips nulls.
			for (final Component button : mainButtons) {
				panel.add(button);
			}
		} else {
			final JPanel mainPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			final JPanel secondPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

			// mainButtons go into secondPanel (east) and otherButtons into mainPanel (west).
			for (final Component main : mainButtons) {
				if (main != null) {
					secondPanel.add(main);
				}
			}

			for (final Component other : otherButtons) {
				if (other != null) {
					mainPanel.add(other);
				}
			}

			panel.add(mainPanel, BorderLayout.WEST);
			panel.add(secondPanel, BorderLayout.EAST);
		}

		return panel;
	}


	/**
	 * Create a button that closes the dialog.
	 *
	 * @param dialog dialog that will be closed.
	 */
	public static
	JButton createCloseButton(final JDialog dialog, final String labelText, final boolean isDefaultButton) {
		// A null label falls back to "Cancel".
		final JButton button = new JButton(labelText == null ? "Cancel" : labelText);

		button.addActionListener(new DialogCloseListener(dialog));
		if (isDefaultButton) {
			// As the root pane's default button, it is activated by Enter.
			dialog.getRootPane().setDefaultButton(button);
		}

		return button;
	}


	/**
	 * Sets the enabled state of this component and all its sub-hierarchies.
	 */
	@SuppressWarnings("SameParameterValue")
	public
	static
	void setEnabledRecursive(Component comp, boolean enable) {
		// Only JComponents are changed and descended into. Plain AWT components and their children
		// are left as they are.
		if (comp instanceof JComponent) {
			Component[] comps = ((JComponent) comp).getComponents();
			comp.setEnabled(enable);

			for (final Component uiComponent : comps) {
				setEnabledRecursive(uiComponent, enable);
			}
		}
	}

	/**
	 * Enables or disables a form row: the given field and, in a grid form, the labels on the
	 * same grid row. Other fields sharing the row keep their state.
	 */
	public static
	void setRowEnabled(Component field, boolean enable) {
		Component parent = field.getParent();
		if (parent instanceof JComponent && ((JComponent) parent).getLayout() instanceof GridBagLayout) {
			GridBagLayout grid = (GridBagLayout) ((JComponent) parent).getLayout();
			int row = grid.getConstraints(field).gridy;
			for (Component c : ((JComponent) parent).getComponents()) {
				if (c == field || (c instanceof JLabel && grid.getConstraints(c).gridy == row)) {
					setEnabledRecursive(c, enable);
				}
			}
		} else {
			setEnabledRecursive(field, enable);
		}
	}

	/**
	 * Creates a button that passes the given command to the settings dialog when clicked.
	 */
	public static
	JButton createActionButton(String text, String command) {
		JButton btn = new JButton(text);
		btn.addActionListener(new TextActionListener(command));
		return btn;
	}

	/**
	 * Creates a panel with a list of connected toggle buttons.
	 */
	public static
	JPanel createToggleGroupPanel(final JToggleButton[] choices) {
		int insets = 0;

		// choices needs at least one element. Radio buttons get 5 px gaps, and other toggle
		// buttons sit edge to edge.
		if (choices[0] instanceof JRadioButton) {
			insets = 5;
		}

		final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, insets, insets));
		final ButtonGroup group = new ButtonGroup();

		for (JToggleButton choice : choices) {
			group.add(choice);
			panel.add(choice);
		}

		return panel;
	}

	public static
	void measureSize(Component panel) {
		// add() detaches the component from any current parent. After pack() it keeps its computed
		// size but is removed again.
		sharedPanel.add(panel);
		sharedDialog.pack();
		sharedPanel.remove(panel);
	}

	public static
	void showTextDialogDefaultSize(final String windowTitle, final String text, Window parentWindow, boolean html) {
		final int width = 600;
		final int height = 400;

		ButtonBarFactory.showTextDialog(windowTitle, text, parentWindow, html, new Dimension(width, height));
	}


	/**
	 * Displays a dialog with a rich-text style message and a close button.
	 *
	 * @param windowTitle The title of the window
	 * @param text        The text to display
	 * @param parentWindow the owner of the dialog
	 */
	@SuppressWarnings("SameParameterValue")
	public static
	void showTextDialog(final String windowTitle, final String text, Window parentWindow, boolean html, final Dimension size) {

		final JDialog dialog;
		// Any owner that is not a JDialog is cast to JFrame, so parentWindow must be a JFrame, a
		// JDialog or null.
		if (parentWindow instanceof JDialog) {
			dialog = new JDialog((JDialog) parentWindow, windowTitle);
		} else {
			dialog = new JDialog((JFrame) parentWindow, windowTitle);
		}

		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		final JPanel contentPanel = new JPanel(new BorderLayout());
		dialog.setContentPane(contentPanel);

		if (html) {
			JEditorPane messageComp = new JEditorPane();
			messageComp.setBorder(PADDING);

			messageComp.setPreferredSize(size);
			messageComp.setEditorKit(new ImageViewEditorKit());
			messageComp.addHyperlinkListener(new HyperlinkDispatcher());
			messageComp.setEditable(false);

			contentPanel.add(new SmoothScrollPane(messageComp), BorderLayout.CENTER);

			// value is single spaced, add breaks, if there aren't any
			String str;
			// Plain line breaks are converted only when the text contains no <br> at all.
			if (text.indexOf("<br>") == -1) {
				str = TextFormatter.replaceLineBreaks(text, "<br>");
			} else {
				str = text;
			}

			messageComp.setText(HtmlUtils.wrapBody(str));

			new ScrollNudgeThread(messageComp).start();
		} else {
			WrappingTextArea wrappingTextArea = new WrappingTextArea();
			wrappingTextArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
			wrappingTextArea.setEditable(false);

			SmoothScrollPane scrollPane = new SmoothScrollPane(wrappingTextArea);
			scrollPane.setPreferredSize(size);
			contentPanel.add(scrollPane, BorderLayout.CENTER);

			wrappingTextArea.setText(text);

			new ScrollNudgeThread(wrappingTextArea).start();
		}


		final Component closeButton = ButtonBarFactory.createCloseButton(dialog, "Close", true);

		@SuppressWarnings("UnnecessaryLocalVariable")
		final Component[] mainbuttons = {closeButton};
		Component[] otherbuttons = null;

		final JPanel buttonBar = ButtonBarFactory.layoutButtons(mainbuttons, otherbuttons);
		dialog.add(buttonBar, BorderLayout.SOUTH);
		// Packing comes before centering because centerOnScreen uses the current window size.
		dialog.pack();

		centerOnScreen(dialog);

		dialog.setVisible(true);
	}


	public static
	boolean isPopupTrigger(final MouseEvent e) {
		// On macOS a control-click counts as a popup trigger, like a right click.
		return SwingUtilities.isRightMouseButton(e) ||
			   (PlatformFlags.isMac && e.isControlDown());
	}

	/**
	 * Keeps the dialog always on top on macOS.
	 */
	public static
	void applyAlwaysOnTop(final JDialog dialog)  {
		if (PlatformFlags.isMac) {
			dialog.setAlwaysOnTop(true);
		}
	}

	/**
	 * Get the mouse pointer position within a component. Test if (result==null) to determine if the pointer is not in
	 * the component.
	 */
	public static
	Point getPointerPositionIn(final JComponent c) {
		java.awt.Point    p          = MouseInfo.getPointerInfo()
												.getLocation();

		Rectangle visibleRect = c.getVisibleRect();
		// getLocationOnScreen throws if the component is not showing, hence the isShowing check.
		if (visibleRect.width > 0 && c.isShowing()) {
			Point loc = c.getLocationOnScreen();

			// adjust for the component's screen location
			loc.x = p.x - loc.x;
			loc.y = p.y - loc.y;

			// The result is in component coordinates. It is null unless the pointer is inside the
			// visible part.
			if (visibleRect.contains(loc)) {
				return loc;
			}
		}

		return null;
	}


	public static
	JLabel createLinkLabel(final String link) {
		// The href is empty. Clicks are handled by the mouse listener, not by the HTML anchor.
		final JLabel label = new JLabel("<html><a href=\"\">" + link + "</a></html>");

		label.setCursor(new Cursor(Cursor.HAND_CURSOR));

		label.addMouseListener(new LinkClickListener(link));
		return label;
	}

	@SuppressWarnings("unused")
	public static
	JLabel createCopyableLabel() {
		final JLabel label = new JLabel();

		final JPopupMenu menu = new JPopupMenu();
		final JMenuItem item = new JMenuItem("Copy");
		item.addActionListener(new CopyTextListener(label));
		menu.add(item);

		label.setComponentPopupMenu(menu);
		return label;
	}


	public static
	void applyTransparentTitleBar(final Window window) {
		final JRootPane rp;

		if (window instanceof JFrame) {
			final JFrame frame = (JFrame) window;
			rp = frame.getRootPane();
		} else if (window instanceof JDialog) {
			final JDialog dialog = (JDialog) window;
			rp = dialog.getRootPane();
		} else {
			rp = null;
		}

		if (rp != null) {
			// This client property is read on macOS. Only JFrame and JDialog windows reach this
			// point.
			rp.putClientProperty("apple.awt.transparentTitleBar", true);
		}
	}

	/**
	 * Creates a label and applies the given FlatLaf style to it. If the style mentions "font", it is set as an
	 * inline style, otherwise as a style class.
	 *
	 * @return the label component
	 */
	public static
	JLabel createStyledLabel(final String text, final String style) {
		JLabel label = new JLabel(text);

		// Any occurrence of "font" selects the inline style. style must be non-null.
		boolean shouldApplyStyleToHtml = style.contains("font");

		label.putClientProperty(shouldApplyStyleToHtml ? "FlatLaf.style" : "FlatLaf.styleClass", style);
		return label;
	}

	/*
	 * The names that the dialogs call these helpers by.
	 */
	public static final EmptyBorder border = PADDING;
	public static final EmptyBorder BORDER = PADDING;
	public static final EmptyBorder PANEL_BORDER = PADDING;
	public static final EmptyBorder panelBorder = PADDING;
	public static final EmptyBorder dialogBorder = PADDING;

	public static
	JPanel createButtonBar(final Component[] mainButtons, final Component[] otherButtons) {
		return layoutButtons(mainButtons, otherButtons);
	}

	public static
	JPanel createBar(final Component[] mainButtons, final Component[] otherButtons) {
		return layoutButtons(mainButtons, otherButtons);
	}

	public static
	JPanel buildBar(final Component[] mainButtons, final Component[] otherButtons) {
		return layoutButtons(mainButtons, otherButtons);
	}

	public static
	JPanel create(final Component[] mainButtons, final Component[] otherButtons) {
		return layoutButtons(mainButtons, otherButtons);
	}

	/**
	 * Buttons that close their dialog, as createCloseButton makes them.
	 */
	public static
	JButton createButton(final JDialog dialog, final String labelText, final boolean isDefaultButton) {
		return createCloseButton(dialog, labelText, isDefaultButton);
	}

	public static
	JButton createCancelButton(final JDialog dialog, final String labelText, final boolean isDefaultButton) {
		return createCloseButton(dialog, labelText, isDefaultButton);
	}

	public static
	JButton createDialogButton(final JDialog dialog, final String labelText, final boolean isDefaultButton) {
		return createCloseButton(dialog, labelText, isDefaultButton);
	}

	/**
	 * Labels in a FlatLaf style, as createStyledLabel makes them.
	 */
	public static
	JLabel createLabel(final String text, final String style) {
		return createStyledLabel(text, style);
	}

	public static
	JLabel createHeading(final String text, final String style) {
		return createStyledLabel(text, style);
	}

	public static
	JLabel createHeader(final String text, final String style) {
		return createStyledLabel(text, style);
	}

	public static final EmptyBorder sectionBorder = PADDING;

	public static
	JPanel createRadioPanel(final JToggleButton[] choices) {
		return createToggleGroupPanel(choices);
	}

	/** Enables or disables the component and everything inside it. */
	public static
	void setPanelEnabled(Component panel, boolean enable) {
		setEnabledRecursive(panel, enable);
	}

	public static
	Point getMouseLocation(final JComponent c) {
		return getPointerPositionIn(c);
	}

	/*
	 * Window placement and setup under the names their callers use.
	 */

	/** Sizes the dialog to its contents and centres it on the screen, before it is shown. */
	public static
	void registerDialog(final JDialog dialog) {
		dialog.pack();
		centerOnScreen(dialog);
	}

	/** A label for a computed value, which the user can copy from its context menu. */
	public static
	JLabel createValueLabel() {
		return createCopyableLabel();
	}

	/** Shows the text in a dialog of the default size, as showTextDialogDefaultSize. */
	public static
	void showText(final String windowTitle, final String text, ProgramFrame parentWindow, boolean html) {
		showTextDialogDefaultSize(windowTitle, text, parentWindow, html);
	}

	/** An icon button, as createCheckBox, under the name the tool panels call it by. */
	public static
	SimpleIconButton createButton(final AppFrame ui, final boolean selected, final String toolTip, final String image,
								  final ActionListener listener, final boolean disabled) {
		return createCheckBox(ui, selected, toolTip, image, listener, disabled);
	}

	/** An icon button, as createCheckBox, under the name the tool windows build theirs by. */
	public static
	SimpleIconButton createIconButton(final AppFrame ui, final boolean selected, final String toolTip, final String image,
									  final ActionListener listener, final boolean disabled) {
		return createCheckBox(ui, selected, toolTip, image, listener, disabled);
	}

	/** An icon button (as createCheckBox). */
	public static
	SimpleIconButton create(final AppFrame ui, final boolean selected, final String toolTip, final String image,
							final ActionListener listener, final boolean disabled) {
		return createCheckBox(ui, selected, toolTip, image, listener, disabled);
	}

	/** A toggle button in the group (as createRadioButton). */
	public static
	SimpleToggleButton create(final AppFrame ui, final boolean selected, final String toolTip, final String image,
							  final ActionListener listener, final boolean disabled, final boolean blur,
							  ButtonGroup buttonGroup) {
		return createRadioButton(ui, selected, toolTip, image, listener, disabled, blur, buttonGroup);
	}

	/** Shows the text in a dialog of the default size, as showTextDialogDefaultSize. */
	public static
	void showTextDialog(final String windowTitle, final String text, Window parentWindow, boolean html) {
		showTextDialogDefaultSize(windowTitle, text, parentWindow, html);
	}

	/** A plain label. */
	public static
	JLabel createLabel(final String text) {
		return new JLabel(text);
	}

	public static
	SimpleIconButton createToolbarButton(final AppFrame ui, final boolean selected, final String toolTip, final String image,
									final ActionListener listener, final boolean disabled) {
		return createCheckBox(ui, selected, toolTip, image, listener, disabled);
	}
}
