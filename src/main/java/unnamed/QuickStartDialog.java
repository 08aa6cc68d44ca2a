/*
 * Builds the quick start guide, a modeless dialog whose numbered tips depend on the owner type. A
 * Workspace gets drawing tips, an AppContext gets camera, style and minimizer tips, a ProgramImpl
 * gets scribbling tips, and any other owner gets an empty panel. The base dialog calls configure
 * during construction, after storing the owner, and then appends User Guide and Close after the
 * Intro Video button added here. Each branch lays out an outer grid that alternates full-width
 * text rows with inner widget panels, using one constraint object per level. On short screens the
 * result is wrapped in a scroll pane.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public final class QuickStartDialog extends GuideDialog {

	public QuickStartDialog(AppFrame owner) {
		// Passing false makes the guide modeless with a Close button. Its checkbox, labelled
		// Always show at startup, toggles the quickStartGuide setting.
		super(owner, "Quick Start Guide", TipSettings.quickStartGuide, false);
	}

	@Override
	protected final void addButtons(ArrayList buttons) {
		// This button is added before the base dialog appends User Guide and Close, so Intro Video
		// is the first button in the bar.
		JButton introVideo = new JButton("Intro Video");
		introVideo.addActionListener(new IntroVideoListener());
		buttons.add(introVideo);
	}

	@Override
	protected final void configure() {
		// QuickStartPanel receives this dialog as well as the layout. The 10-pixel left-only
		// border indents every row.
		JPanel tempPanel = new QuickStartPanel(this, new GridBagLayout());
		tempPanel.setBorder(new EmptyBorder(0, 10, 0, 0));
		GridConstraints gc = new GridConstraints();
		if (owner instanceof Workspace) {
			// gc2 keeps the first constraint object for rows of the outer panel, while gc is
			// replaced with a fresh one for cells inside each inner widget panel. This way the two
			// levels never share column or padding state.
			GridConstraints gc2 = gc;
			gc = new GridConstraints();
			// Inner cells and outer rows use different padding, 20 and 5 against 10 and 10.
			gc.setPadding(20, 5);

			gc2.setPadding(10, 10);
			JComponent tempWidget;
			JLabel method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "1. The small grey dot that follows your cursor is an atom (carbon). "
							+ "All structures must begin with an atom. Click to place an atom. "
							+ "Hover and click on a placed atom to place a bond. "
							+ "You can make it so starting atoms are not required by "
							+ "deselecting the <strong>Require Starting Atom</strong> checkbox "
							+ "here or at anytime in the <strong>Controls Settings</strong>."
							+ "</p></div></html>");
			// Horizontal fill and a full-row width let the 500-pixel-wide HTML text stretch across
			// every column of the outer grid.
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			tempWidget = new JPanel(new GridBagLayout());
			// The option edits the drawingRequireStartingAtom preference directly, and
			// StartingAtomListener saves settings on each toggle.
			BooleanOption bo = new BooleanOption(Preferences.drawingRequireStartingAtom,
					"<html><strong>Require Starting Atom</strong></html>");
			bo.prependActionListener(new StartingAtomListener(this));
			// LINE_START pins the checkbox to the left edge of its cell, next to the illustration.
			gc.anchor = GridConstraints.LINE_START;
			tempWidget.add(bo, gc);
			tempWidget.add(this.createImageLabel("panels/quickstart/ChemDoodle/place_atom_and_bond"),
					gc.nextColumn());
			// Each widget panel goes on the row below the text that describes it.
			tempPanel.add(tempWidget, gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "2. You can display any label you want for an atom by using the "
							+ "<strong>Text for Atoms and Captions</strong> tool (located on top of "
							+ "the left toolbar), or by hovering the atom and pressing the [<em>"
							+ "space</em>] key. You can also use this tool to create non-chemical "
							+ "captions by simply clicking on an empty spot in the document."
							+ "</p></div></html>");
			// Fill and gridwidth are set again after every advance, so each text row spans the
			// full width whatever state nextRow carries over.
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			tempWidget = new JPanel(new GridBagLayout());
			// reset clears the column and anchor left by the previous inner panel before gc is
			// reused for a new one.
			gc.reset();
			// This row panel groups an empty label, the tool's 20-pixel icon and its heading as a
			// legend beside the illustration.
			JPanel tempPanel2 = new JPanel(new ButtonRowLayout(10));
			tempPanel2.add(new JLabel());
			tempPanel2.add(createSvgLabel("toolbars/text", 20));
			tempPanel2.add(ButtonBarFactory.createHeading(
					"<html><center>Text for Atoms<br>and Captions</center></html>", "h4"));
			gc.anchor = GridConstraints.CENTER;
			tempWidget.add(tempPanel2, gc);
			tempWidget.add(this.createImageLabel("panels/quickstart/ChemDoodle/text_input"),
					gc.nextColumn());
			tempPanel.add(tempWidget, gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "3. The selection tools allows you to easily modify and select objects in "
							+ "your document. They are located on the bottom left of the top toolbar."
							+ "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			tempWidget = new JPanel(new GridBagLayout());
			gc.reset();
			// The three selection icons fill the first row of a small grid, and their headings
			// follow on the next row, one per column.
			tempWidget.add(createSvgLabel("toolbars/lasso", 20), gc);
			tempWidget.add(createSvgLabel("toolbars/lasso_shapes", 20), gc.nextColumn());
			tempWidget.add(createSvgLabel("toolbars/marquee", 20), gc.nextColumn());
			JLabel lol = ButtonBarFactory.createHeading("Select (Lasso)", "h4");
			tempWidget.add(lol, gc.nextRow());
			// The alignment is set after the heading is added, and it still centres the heading
			// text within its cell.
			lol.setHorizontalAlignment(SwingConstants.CENTER);
			lol = ButtonBarFactory.createHeading("Select Shapes (Lasso)", "h4");
			tempWidget.add(lol, gc.nextColumn());
			lol.setHorizontalAlignment(SwingConstants.CENTER);
			lol = ButtonBarFactory.createHeading("Select (Rectangular Marquee)", "h4");
			tempWidget.add(lol, gc.nextColumn());
			lol.setHorizontalAlignment(SwingConstants.CENTER);
			tempPanel.add(tempWidget, gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "4. Widgets, in the <strong>Window</strong> menu or by opening the widget "
							+ "drawer on the bottom right of the window, perform some pretty "
							+ "powerful functions. Check them out!."
							+ "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			tempWidget = new JPanel(new GridBagLayout());
			gc.reset();
			// Here the illustration comes first and its caption sits in the next column, the
			// reverse of the legend-then-image order in tip 2.
			tempWidget.add(this.createImageLabel("panels/quickstart/ChemDoodle/widget_drawer"),
					gc);
			tempWidget.add(new JLabel("<html><strong>Widget Drawer</strong></html>",
					SwingConstants.CENTER), gc.nextColumn());
			tempPanel.add(tempWidget, gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "5.There are A LOT of features in ChemDoodle 2D. Please refer to the "
							+ "user guide, accessible from the <strong>Help</strong> menu or by "
							+ "pressing the <strong>User Guide</strong> button below, for more "
							+ "information." + "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
		} else if (owner instanceof AppContext) {
			GridConstraints gc2 = gc;
			gc = new GridConstraints();
			gc.setPadding(20, 5);

			gc2.setPadding(10, 10);
			JComponent tempWidget;
			JLabel method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "1. You can control the camera by using the <strong>Transform</strong> "
							+ "tool or by enabling the [<em>caps lock</em>] key when using other "
							+ "tools." + "</p></div></html>");
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			tempWidget = new JPanel(new GridBagLayout());
			JPanel tempPanel2 = new JPanel(new ButtonRowLayout(10));
			tempPanel2.add(new JLabel());
			tempPanel2.add(createSvgLabel("toolbars/perspective", 20));
			tempPanel2.add(ButtonBarFactory.createHeading("Transform", "h4"));
			tempWidget.add(tempPanel2, gc);
			// An HTML table pairs each camera action with the mouse or key gesture that performs
			// it.
			tempWidget.add(new JLabel(
					"<html><table cellspacing=\"1\" cellpadding=\"1\"><tr><td><span style=\"color:#0099ff;\">Rotate</span></td><td>- Click + Drag</td></tr><tr><td><span style=\"color:#0099ff;\">Translate</span></td><td>- [<em>alt</em>] + Click + Drag</td></tr><tr><td><span style=\"color:#0099ff;\">Zoom</span></td><td>- mouse wheel</td></tr><tr><td><span style=\"color:#0099ff;\">Animation</span></td><td>- Double Click</td></tr></table></html>",
					SwingConstants.CENTER), gc.nextColumn());
			tempPanel.add(tempWidget, gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "2. You control the graphics by defining styles in the "
							+ "<strong>Preferences</strong> window or by clicking the <strong>Scene Styles</strong> button."
							+ "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			tempWidget = new JPanel(new GridBagLayout());
			gc.reset();
			// tempPanel2 is assigned a new row panel because the previous one already sits inside
			// tip 1's widget.
			tempPanel2 = new JPanel(new ButtonRowLayout(10));
			tempPanel2.add(new JLabel("", SwingConstants.CENTER));
			tempPanel2.add(createSvgLabel("toolbars/styles", 20));
			tempPanel2.add(ButtonBarFactory.createHeading("Scene Styles", "h4"));
			gc.anchor = GridConstraints.CENTER;
			tempWidget.add(tempPanel2, gc);
			tempWidget.add(this.createImageLabel("panels/quickstart/ChemDoodle3D/preset_styles"),
					gc.nextColumn());
			tempPanel.add(tempWidget, gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "You can also quickly change to preset styles using the "
							+ "drop down buttons at the right end of the top toolbar."
							+ "</p></div></html>");
			// This unnumbered note continues tip 2 and repeats the text-row setup, with no widget
			// row after it.
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "3. You can build molecules in ChemDoodle 3D just like in ChemDoodle 2D! "
							+ "Make sure to turn on the <strong>Minimizer</strong> widget when "
							+ "building to interact with your molecules in real time."
							+ "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			tempWidget = new JPanel(new GridBagLayout());
			gc.reset();
			tempPanel2 = new JPanel(new ButtonRowLayout(10));
			// This button is only created in the AppContext branch, which is why
			// MinimizerWidgetListener can cast the owner to AppContext.
			JButton button = new JButton("Show/Hide Minimizer Widget");
			button.addActionListener(new MinimizerWidgetListener(this));
			tempPanel2.add(button);
			// The minimizer icon is drawn at 35 pixels, larger than the 20-pixel toolbar icons
			// elsewhere.
			tempPanel2.add(createSvgLabel("widgets/minimizer", 35));
			tempPanel2.add(ButtonBarFactory.createHeading("Minimizer Widget", "h4"));
			gc.anchor = GridConstraints.CENTER;
			tempWidget.add(tempPanel2, gc);
			tempWidget.add(this
					.createImageLabel("panels/quickstart/ChemDoodle3D/minimizer_on"),
					gc.nextColumn());
			tempPanel.add(tempWidget, gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "4. Export your image using the <strong>File>Save As Image...</strong> menu item."
							+ "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "5. There are A LOT of features in ChemDoodle 3D. Please refer to the "
							+ "user guide, accessible from the <strong>Help</strong> menu or by "
							+ "pressing the <strong>User Guide</strong> button below, for more "
							+ "information." + "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
		} else if (owner instanceof ProgramImpl) {
			GridConstraints gc2 = gc;
			gc = new GridConstraints();
			gc.setPadding(20, 5);

			gc2.setPadding(10, 10);
			JLabel method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "1. <strong>Please watch the intro video</strong> by clicking the button at "
							+ "the bottom. ChemScribble will convert your stylus drawn chemical figures "
							+ "into structured chemical content, but it cannot interpret any arbitrary "
							+ "scribble as the chemical structure you have in mind. It works best when the "
							+ "information is scribbled in a way that can be reasonably understood."
							+ "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			// Screenshots for tips 1, 3 and 4 each take a full row of the outer grid under their
			// text.
			tempPanel.add(
					this.createImageLabel("panels/quickstart/ChemScribble/chemscribble_quickstart_1"),
					gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "2. Before scribbling chemical structures, press the "
							+ "<strong>Character Training</strong> button at the bottom right of the "
							+ "ChemScribble window. Draw each character as you "
							+ "would normally write it, but differentiate your [I, \u2113, 1], [O, \u00d8] and [\u01b5, \u01b6"
							+ ", 2]." + "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			JComponent tempWidget = new JPanel(new GridBagLayout());
			gc.reset();
			JPanel tempPanel2 = new JPanel(new ButtonRowLayout(10));
			tempPanel2.add(new JLabel("", SwingConstants.CENTER));
			tempPanel2.add(createSvgLabel("toolbars/training", 20));
			tempPanel2
					.add(ButtonBarFactory.createHeading("Character Training", "h4"));
			gc.anchor = GridConstraints.CENTER;
			tempWidget.add(tempPanel2, gc);
			tempWidget.add(this.createImageLabel("panels/quickstart/ChemScribble/training"),
					gc.nextColumn());
			tempPanel.add(tempWidget, gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "3. Use the background grid as a guide for scribbling bonds of similar "
							+ "lengths and try to keep your bond lengths close to the size of the grid "
							+ "spacing. ChemScribble can interpret bonds contextually at smaller sizes, "
							+ "so perspective structures and compressed regions can still be recognized."
							+ "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			tempPanel.add(
					this.createImageLabel("panels/quickstart/ChemScribble/chemscribble_quickstart_3"),
					gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "4. When writing atom labels, write the element or label in the desired "
							+ "location of your chemical structure. Atom labels may be written over bond "
							+ "strokes. Avoid connected or cursive writing. Keep text labels about half "
							+ "the height of the background grid spacing"
							+ "</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
			tempPanel.add(
					this.createImageLabel("panels/quickstart/ChemScribble/chemscribble_quickstart_4"),
					gc2.nextRow());
			method = new JLabel(
					"<html><div style=\"width:500px;\"><p>"
							+ "5. Like human interpretation of handwriting, ChemScribble may interpret a "
							+ "scribble differently than you intend. Please provide us with feedback. "
							+ "Happy scribbling!</p></div></html>");
			gc2 = gc2.nextRow();
			gc2.fill = GridConstraints.HORIZONTAL;
			gc2.gridwidth = GridConstraints.REMAINDER;
			tempPanel.add(method, gc2);
		}
		// On screens under 800 pixels tall, for example 768, the panel goes into a 680 by 400
		// scroll pane with horizontal scrolling turned off, so the long guide scrolls vertically.
		// Taller screens show the panel directly.
		if (Toolkit.getDefaultToolkit().getScreenSize().getHeight() < 800) {
			SmoothScrollPane ssp = new SmoothScrollPane(tempPanel);
			ssp.setPreferredSize(new Dimension(680, 400));
			ssp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			this.getContentPanel().add(ssp, BorderLayout.CENTER);
		} else {
			this.getContentPanel().add(tempPanel, BorderLayout.CENTER);
		}
	}

	/**
	 * Builds a centred label for a square SVG icon under /materials/images. For example,
	 * toolbars/text at size 20 loads /materials/images/toolbars/text.svg at 20 by 20.
	 */
	private static JLabel createSvgLabel(String path, int size) {
		SvgIcon si = new SvgIcon("/materials/images/" + path + ".svg", size, size,
				IconStyle.DEFAULT);
		return new JLabel(si, SwingConstants.CENTER);
	}

	/**
	 * Loads a PNG from the classpath under /materials/images. When the display scale is below 2,
	 * it shrinks the image to scale/2 of its size, rounded up, so a 400 by 300 image at scale 1
	 * becomes 200 by 150. A scale of 2 or more keeps the image at full size.
	 */
	private JLabel createImageLabel(String path) {
		ImageIcon imageIcon = new ImageIcon(getClass().getResource("/materials/images/" + path
				+ ".png"));
		if (PlatformFlags.scale < 2) {
			// ImageIcon waits for the image to load, so the width and height read here are real
			// sizes. The dialog serves as the image observer.
			imageIcon = new ImageIcon(imageIcon.getImage().getScaledInstance(
					(int) Math.ceil(imageIcon.getImage().getWidth(this) * PlatformFlags.scale / 2),
					(int) Math.ceil(imageIcon.getImage().getHeight(this) * PlatformFlags.scale / 2),
					Image.SCALE_SMOOTH));
		}
		return new JLabel(imageIcon, SwingConstants.CENTER);
	}

	@Override
	protected final String getCheckBoxLabel() {
		return "Always show at startup";
	}

	@Override
	protected final Color getBackgroundColor() {
		return Color.white;
	}

}
