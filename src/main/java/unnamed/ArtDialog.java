/*
 * Shows a non-modal, resizable picker of clip-art tiles, with one tab for each category listed
 * down the right side and the chosen category's tiles shown in a central scroll pane. addCategory
 * appends a tab and its tile panel in the same order, so tab i and panels.get(i) always belong
 * together; ArtTabListener is given this dialog and the tab pane, and showPanel swaps which panel
 * is on view. Each tile is bound to the workspace and starts selected when its SVG path matches
 * the clip-art tool's current path. Closing by the Close button or by the window both end in
 * resetDialog, which puts the default tool back.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Dialog for picking clip-art drawings, grouped into tabs.
 *
 * @see ClipartTile
 */
public final class ArtDialog extends ModalDialog {

	/**
	 * Static, so one parser is shared by every ArtDialog instance; addCategory uses it to load
	 * each tab's icon drawing.
	 */
	protected static final SvgParser iconLoader = new SvgParser();
	/**
	 * Static tile that configure() releases when it is non-null.
	 */
	protected static ClipartTile selectedItem;

	private final Workspace app;
	/**
	 * One wrap-layout panel per category, appended right after its tab is added, so list indices
	 * match tab indices.
	 */
	final ArrayList<JPanel> panels = new ArrayList<>();
	private SmoothScrollPane scroll;

	public ArtDialog(Workspace app) {
		super(app.getViewerContext().getFrame(), "Acme Art");
		this.app = app;
		setModal(false);
		setResizable(true);

		JComponent content = getContentPanel();
		JLabel l = new JLabel(
				"<html><nobr>Hold down the <em>shift</em> key when placing to flip.</nobr></html>");
		l.setBorder(BorderFactory.createEmptyBorder(5, 85, 5, 5));
		content.add(l, BorderLayout.NORTH);

		JTabbedPane tabsPanel = new JTabbedPane();
		tabsPanel.setTabPlacement(SwingConstants.RIGHT);

		// Look-and-feel client properties that put each tab's icon left of its text and left-align
		// the tab contents.
		tabsPanel.putClientProperty("JTabbedPane.tabIconPlacement", SwingConstants.LEFT);
		tabsPanel.putClientProperty("JTabbedPane.tabAlignment", SwingConstants.LEFT);

		// The tab strip scrolls vertically only, which lets all nineteen tabs fit in a short
		// dialog.
		SmoothScrollPane tabScrl = new SmoothScrollPane(tabsPanel);
		tabScrl.setHorizontalScrollBarPolicy(SmoothScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		content.add(tabScrl, BorderLayout.EAST);

		tabsPanel.addChangeListener(new ArtTabListener(this, tabsPanel));

		// Tab order is fixed by these calls; the second argument picks the resource folder and the
		// third the icon file name, so this call loads
		// materials/glasswares/dual_parallel_adapter.svg.
		addCategory(tabsPanel, "glasswares", "dual_parallel_adapter", "Adapters", LabEquipmentCatalog.adapters);
		addCategory(tabsPanel, "glasswares", "hot_plate", "Appliances", LabEquipmentCatalog.apparatus);
		addCategory(tabsPanel, "glasswares", "short_condenser", "Columns", LabEquipmentCatalog.condensers);
		addCategory(tabsPanel, "glasswares", "keck_clamp", "Connectors", LabEquipmentCatalog.joints);
		addCategory(tabsPanel, "glasswares", "reagent_bottle_large_amber", "Containers", LabEquipmentCatalog.containers);
		addCategory(tabsPanel, "glasswares", "erlenmeyer_flask", "Flasks", LabEquipmentCatalog.flasks);
		addCategory(tabsPanel, "glasswares", "funnel_short", "Funnels", LabEquipmentCatalog.funnels);
		addCategory(tabsPanel, "glasswares", "beaker", "Measure", LabEquipmentCatalog.measuringVessels);
		addCategory(tabsPanel, "glasswares", "tap_straight", "Other", LabEquipmentCatalog.handTools);
		addCategory(tabsPanel, "glasswares", "goggles", "Safety", LabEquipmentCatalog.safetyEquipment);
		addCategory(tabsPanel, "glasswares", "radioactive", "Symbols", LabEquipmentCatalog.hazardSigns);
		addCategory(tabsPanel, "bioart", "beagle", "Animals", BioartCatalog.animals);
		addCategory(tabsPanel, "bioart", "animal_cell_blank", "Cells", BioartCatalog.cellTypes);
		addCategory(tabsPanel, "bioart", "eye_cross_section", "Diagrams", BioartCatalog.tissues);
		addCategory(tabsPanel, "bioart", "virus", "Virus/Bacteria", BioartCatalog.microbes);
		addCategory(tabsPanel, "bioart", "large_chromosome_1", "Organelles", BioartCatalog.cellParts);
		addCategory(tabsPanel, "bioart", "heart", "Organs", BioartCatalog.organs);
		addCategory(tabsPanel, "bioart", "transporter_open", "Receptors", BioartCatalog.molecules);
		addCategory(tabsPanel, "bioart", "saturn_planet", "Space", BioartCatalog.astronomy);

		tabsPanel.setSelectedIndex(0);
		// The first category's panel is placed directly as the initial view; showPanel needs this
		// scroll pane to exist.
		scroll = new SmoothScrollPane(panels.get(0));
		scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		add(scroll, BorderLayout.CENTER);

		JButton close = new JButton("Close");
		getRootPane().setDefaultButton(close);
		close.addActionListener(new ArtDialogCloseListener(this, this));

		// The end year of the notice is read from the system clock each time the dialog is built.
		JLabel l2 = new JLabel("<html>Copyright &copy; 2011-"
				+ Calendar.getInstance().get(Calendar.YEAR)
				+ " Acme Corp. All rights reserved.</html>");
		l2.putClientProperty("FlatLaf.styleClass", "mini");
		content.add(ButtonBarFactory.createButtonBar(new Component[]{close}, new Component[]{l2}), BorderLayout.SOUTH);
		// Base size is 620 by 640; with enlargeDialogs set it becomes 660 by 660.
		int w = 620;
		int h = 640;
		if (PlatformFlags.enlargeDialogs) {
			w += 40;
			h += 20;
		}
		setPreferredSize(new Dimension(w, h));
		// Constructing the dialog also shows it, so callers need no separate show call.
		setVisible(true);
	}

	/**
	 * Adds each tile to a new panel, binds it to the workspace and marks it selected by comparing
	 * its SVG path with the clip-art tool's path. It then builds the tab icon from
	 * materials/<location>/<iconNm>.svg; for example, location "bioart" and iconNm "heart" load
	 * materials/bioart/heart.svg.
	 */
	private void addCategory(JTabbedPane tabs, String location, String iconNm,
			String tag, ArrayList<ClipartTile> items) {
		JPanel p = new JPanel(new WrapFlowLayout());

		for (ClipartTile aci : items) {
			p.add(aci);
			aci.setEditor(app);
			aci.setSelected(aci.getSvgPath().equals(app.getToolPanel().getClipartTool().getArtPath()));
		}

		String path = "materials/" + location + "/" + iconNm + ".svg";
		VectorDrawing drw = iconLoader.loadResource(path, true);
		// Only glassware icons get their red shapes lightened; bioart icons are drawn as loaded.
		if (location.equals("glasswares")) {
			drw.lightenRedShapes();
		}
		SvgIcon svgIcon = new SvgIcon(null, 48, 24, 0);
		DisabledIcon ic = svgIcon;
		svgIcon.setDrawing(drw);
		ic.setSmoothScaling(true);
		tabs.addTab(tag, ic, null);
		panels.add(p);
	}

	/*
	 * Shows the given panel in the scroll pane
	 */
	final void showPanel(JPanel p) {
		// The identity check skips work when the requested panel is already on view;
		// updateComponentTreeUI then re-applies the current look and feel to a panel that may have
		// been off screen when it last changed.
		if (scroll.getViewport().getView() != p) {
			scroll.setViewportView(p);
			SwingUtilities.updateComponentTreeUI(p);
		}
	}

	/*
	 * Reset tool selection to default
	 */
	final void resetDialog() {
		// Puts back the toolbar's default tool and the scene manager's default selection, undoing
		// any clip-art tool choice made here.
		app.getToolPanel().setTool(app.getToolPanel().getDefaultTool());
		app.getSceneManager().selectDefault();
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		// Closing from the title bar does the same reset as the Close button.
		resetDialog();
	}

	/**
	 * Releases the selected art item, if any.
	 */
	public static void configure() {
		// A null event is passed, so the tile's mouseReleased must cope without event data.
		if (selectedItem != null) {
			selectedItem.mouseReleased(null);
		}
	}

}
