/*
 * Computes chemistry descriptors for the workspace's molecules and shows them in a scrollable
 * widget, either as a compact HTML table or as a nested tree. The constructor wires up the
 * Auto-update checkbox, the Update button, the tree's popup menu and an HTML editor pane that is
 * never added to a container. The listener classes read the package-visible fields tree,
 * popupMenu, editorPane, autoUpdateCheckBox and selectedText, or call updateView. updateView picks
 * the display, then buildSummary or buildTree runs the calculators on simplified molecules. Every
 * calculator is a static field shared by all instances, and the group-contribution ones are handed
 * the current molecule's groups just before each evaluate.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tool panel that displays molecular properties.
 * For a single molecule it shows an HTML summary table with formula, H-bond acceptors/donors,
 * degree of unsaturation, ring count, rotatable bonds, masses, thermodynamic estimates,
 * molar refractivity, TPSA and XlogP. Otherwise every property is shown as a nested tree
 * (counts, rings, calculations, mass, composition, thermodynamic, chi and kappa indexes).
 * Includes an auto-update toggle and a right-click copy option for the tree.
 *
 * @see WidgetDialog
 * @see UpdateButtonListener
 * @see AutoUpdateListener
 * @see TreeMouseListener
 * @see CopyPropertyListener
 * @see HtmlPaintPanel
 */
public final class PropertiesView extends WidgetDialog {

    /**
     * XlogP model used to estimate water/octanol partition coefficients.
     */
    private static final XlogP2 xlogP = new XlogP2();

    /**
     * LogS model used to estimate aqueous solubility.
     */
    private static final SolubilityDescriptor logS = new SolubilityDescriptor();

    /**
     * Topological polar surface area calculator.
     */
    private static final TopologicalPolarSurfaceArea tpsa = new TopologicalPolarSurfaceArea();

    /**
     * Molar refractivity calculator.
     */
    private static final MolarRefractivityCmr molarRefractivity = new MolarRefractivityCmr();

    /**
     * Molecular mass calculator.
     */
    private static final MolecularMass molecularMass = new MolecularMass();

    /**
     * Monoisotopic mass calculator.
     */
    private static final MonoisotopicMass monoisotopicMass = new MonoisotopicMass();

    /**
     * Chi index [0] — molecular connectivity index for order 0.
     */
    private static final ChiMolecularConnectivityIndex chi0 = new ChiMolecularConnectivityIndex(0, false);

    /**
     * Chi index [1] — molecular connectivity index for order 1.
     */
    private static final ChiMolecularConnectivityIndex chi1 = new ChiMolecularConnectivityIndex(1, false);

    /**
     * Chi index [2] — molecular connectivity index for order 2.
     */
    private static final ChiMolecularConnectivityIndex chi2 = new ChiMolecularConnectivityIndex(2, false);

    /**
     * Chi index [3] — molecular connectivity index for order 3.
     */
    private static final ChiMolecularConnectivityIndex chi3 = new ChiMolecularConnectivityIndex(3, false);

    /**
     * Valence chi index [0] — valence connectivity index for order 0.
     */
    private static final ChiMolecularConnectivityIndex chiV0 = new ChiMolecularConnectivityIndex(0, true);

    /**
     * Valence chi index [1] — valence connectivity index for order 1.
     */
    private static final ChiMolecularConnectivityIndex chiV1 = new ChiMolecularConnectivityIndex(1, true);

    /**
     * Valence chi index [2] — valence connectivity index for order 2.
     */
    private static final ChiMolecularConnectivityIndex chiV2 = new ChiMolecularConnectivityIndex(2, true);

    /**
     * Valence chi index [3] — valence connectivity index for order 3.
     */
    private static final ChiMolecularConnectivityIndex chiV3 = new ChiMolecularConnectivityIndex(3, true);

    /**
     * Kappa shape index [1].
     */
    private static final KappaShapeIndex kappa1 = new KappaShapeIndex(1, false);

    /**
     * Kappa shape index [2].
     */
    private static final KappaShapeIndex kappa2 = new KappaShapeIndex(2, false);

    /**
     * Kappa shape index [3].
     */
    private static final KappaShapeIndex kappa3 = new KappaShapeIndex(3, false);

    /**
     * Alpha-modified kappa shape index [1].
     */
    private static final KappaShapeIndex kappaAlpha1 = new KappaShapeIndex(1, true);

    /**
     * Alpha-modified kappa shape index [2].
     */
    private static final KappaShapeIndex kappaAlpha2 = new KappaShapeIndex(2, true);

    /**
     * Alpha-modified kappa shape index [3].
     */
    private static final KappaShapeIndex kappaAlpha3 = new KappaShapeIndex(3, true);

    /**
     * Critical pressure calculator.
     */
    private static final CriticalPressure criticalPressure = new CriticalPressure();

    /**
     * Critical temperature calculator.
     */
    private static final CriticalTemperature criticalTemperature = new CriticalTemperature();

    /**
     * Critical volume calculator.
     */
    private static final CriticalVolume criticalVolume = new CriticalVolume();

    /**
     * Enthalpy of formation calculator.
     */
    private static final EnthalpyOfFormation enthalpyFormation = new EnthalpyOfFormation();

    /**
     * Enthalpy of fusion calculator.
     */
    private static final EnthalpyOfFusion enthalpyFusion = new EnthalpyOfFusion();

    /**
     * Enthalpy of vaporization calculator.
     */
    private static final EnthalpyOfVaporization enthalpyVaporization = new EnthalpyOfVaporization();

    /**
     * Gibbs free energy of formation calculator.
     */
    private static final GibbsEnergyOfFormation gibbsEnergy = new GibbsEnergyOfFormation();

    /**
     * Heat capacity calculator.
     */
    private static final HeatCapacity heatCapacity = new HeatCapacity();

    /**
     * Liquid viscosity calculator.
     */
    private static final LiquidViscosity liquidViscosity = new LiquidViscosity();

    /**
     * Normal boiling point calculator.
     */
    private static final NormalBoilingPoint boilingPoint = new NormalBoilingPoint();

    /**
     * Normal freezing point calculator.
     */
    private static final NormalFreezingPoint meltingPoint = new NormalFreezingPoint();

    /**
     * Hydrogen bond acceptor count calculator.
     */
    private static final HydrogenBondAcceptorCount hBondAcceptors = new HydrogenBondAcceptorCount();

    /**
     * Hydrogen bond donor count calculator.
     */
    private static final HydrogenBondDonorCount hBondDonors = new HydrogenBondDonorCount();

    /**
     * Cyclomatic number (ring count) calculator.
     */
    private static final CyclomaticNumber ringCount = new CyclomaticNumber();

    /**
     * Degree of unsaturation calculator.
     */
    private static final UnsaturationDegree unsaturationDegree = new UnsaturationDegree();

    /**
     * Bond count calculator.
     */
    private static final BondCount bondCount = new BondCount();

    /**
     * Atom count calculator.
     */
    private static final AtomCount atomCount = new AtomCount();

    /**
     * Lipinski rule of five violation count calculator.
     */
    private static final LipinskiViolationsCount lipinskiViolations = new LipinskiViolationsCount();

    /**
     * Wiener index calculator (sum of all shortest-path distances).
     */
    private static final WienerIndex wienerIndex = new WienerIndex();

    /**
     * Rotatable bond count calculator.
     */
    private static final RotatableBondCount rotatableBonds = new RotatableBondCount();

    /**
     * Molecular formula calculator.
     */
    private static final MolecularFormula formula = new MolecularFormula();

    /**
     * Prepares molecules before their properties are calculated.
     */
    private static final SmilesParser smilesParser = new SmilesParser();

    /**
     * Hierarchical tree displaying all calculated properties grouped by category.
     */
    final MoleculeTree tree;

    /**
     * Right-click context menu with a copy action.
     */
    final JPopupMenu popupMenu;

    /**
     * HTML editor pane holding the summary table.
     */
    final JEditorPane editorPane;

    /**
     * Custom-painted panel that renders the HTML summary table.
     */
    private final HtmlPaintPanel htmlPanel;

    /**
     * Checkbox controlling whether the view refreshes automatically.
     */
    final JCheckBox autoUpdateCheckBox;

    /**
     * Root node for the molecule property tree.
     */
    private IconTreeNode rootNode = new IconTreeNode();

    /**
     * Text of the currently right-clicked tree node, used by the copy action.
     */
    String selectedText = null;

    /**
     * HTML of the last rendered summary, used to skip reloading it.
     */
    private String lastFormula = "";

    /**
     * Scroll pane wrapping the property tree.
     */
    private SmoothScrollPane scrollPane;

    /**
     * The workspace whose selection the view describes.
     */
    private final Workspace workspace;

    /**
     * Builds the widgets only and computes nothing. Until updateView first runs, the tree shows
     * the empty rootNode created at field initialisation, and htmlPanel is not yet inside the
     * scroll pane.
     */
    public PropertiesView(final Workspace workspace) {
        // The two numbers and two strings go straight to the WidgetDialog constructor, which
        // defines their meaning.
        super(workspace, 250, 340, "Properties", "properties");
        this.workspace = workspace;

        // The checkbox starts selected and the Update button starts disabled. This is the same
        // state AutoUpdateListener sets when the box is checked, so the two lines must change
        // together.
        autoUpdateCheckBox = new JCheckBox("Auto-update");
        autoUpdateCheckBox.setSelected(true);
        final JButton updateButton = new JButton("Update");
        updateButton.addActionListener(new UpdateButtonListener(this));
        updateButton.setEnabled(false);
        // The listener gets the button so it can flip its enabled state. The button is a local
        // variable and is reachable from nowhere else in this class.
        autoUpdateCheckBox.addActionListener(new AutoUpdateListener(this, updateButton));

        final JPanel topPanel = new JPanel();
        topPanel.add(autoUpdateCheckBox);
        topPanel.add(updateButton);

        // weighty 0 keeps the checkbox row at its preferred height. The scroll pane added below
        // does not set weighty, so it keeps whatever constraints.create() supplies.
        final GridConstraints topConstraints = constraints.create();
        topConstraints.fill = GridBagConstraints.BOTH;
        topConstraints.weighty = 0.0;
        contentPanel.add(topPanel, topConstraints);

        // The tree starts with the empty rootNode. The visible model is replaced by setModel calls
        // in updateView, not by changes made to this node.
        tree = new MoleculeTree(rootNode, new SpectrumTreeCellRenderer());
        // Single selection keeps one clear target for the right-click Copy action.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // TreeMouseListener fills selectedText from the node nearest the click and then shows
        // popupMenu. popupMenu is created a few lines later, which works because no click can
        // arrive while the constructor is still running.
        tree.addMouseListener(new TreeMouseListener(this));

        // The scroll pane's view is swapped between the tree and htmlPanel at the end of
        // updateView.
        scrollPane = new SmoothScrollPane(tree);
        final GridConstraints treeConstraints = constraints.create();
        treeConstraints.fill = GridBagConstraints.BOTH;
        contentPanel.add(scrollPane, treeConstraints);

        popupMenu = new JPopupMenu();
        final JMenuItem copyItem = new JMenuItem("Copy");
        // CopyPropertyListener reads selectedText at click time. It wraps text that starts with
        // "<html>" in a font span and adds stripped-text and RTF versions.
        copyItem.addActionListener(new CopyPropertyListener(this, workspace));
        popupMenu.add(copyItem);

        // The pane is only rendered by HtmlPaintPanel, which resizes it to the panel and paints it
        // into the panel's Graphics. Its own border and background therefore show up inside the
        // summary.
        editorPane = new JEditorPane();
        editorPane.setBorder(BorderFactory.createEmptyBorder());
        editorPane.setBackground(Color.WHITE);
        // The HTML kit must be installed before setText, so that the table markup from
        // buildSummary is parsed rather than shown as raw text.
        editorPane.setEditorKit(new HTMLEditorKit());
        editorPane.setEditable(false);

        // Created last because HtmlPaintPanel reads editorPane through this view whenever it
        // paints.
        htmlPanel = new HtmlPaintPanel(this);
    }

    /**
     * Returns no clipboard model; copying in this view goes through CopyPropertyListener instead.
     */
    @Override
    public ClipboardTransfer createModel() {
        return null;
    }

    /**
     * Left empty because the contents are built by updateView, not by the WidgetDialog build step.
     */
    @Override
    public void buildContents() {
    }

    /**
     * Rebuilds the property view if it is visible and auto-update is enabled.
     */
    public void refreshIfAuto() {
        // Skips the descriptor work while the widget is hidden or auto-update is off. In those
        // cases the Update button is the only way in.
        if (isVisible() && autoUpdateCheckBox.isSelected())
            updateView();
    }

    /**
     * Rebuilds the view contents based on the current molecule selection. Displays a
     * summary table for a single molecule or a tree for multiple molecules.
     */
    final void updateView() {
        // Chooses one of three displays. The summary shows when exactly one molecule is selected,
        // or when simulation mode has nothing selected and exactly one simulated molecule. The
        // tree shows for any other selection holding molecules. Otherwise a placeholder tree shows.
        final Component component;

        // buildSummary repeats the selected-count test to choose its molecule. If this condition
        // changes, that choice must change with it, or the summary could read get(0) from a list
        // that does not match.
        if ((Preferences.widgetsUpdateWithLatestMolecule.value && !workspace.getSelection().hasSelection() && workspace.getDocument().getMolecules().size() == 1) ||
            workspace.getSelection().getSelectedMolecules().size() == 1) {
            // The summary is rebuilt into editorPane, and htmlPanel is what gets placed in the
            // viewport.
            buildSummary();
            component = htmlPanel;
        } else if (workspace.getSelection().hasSelection() && !workspace.getSelection().getMolecules().isEmpty()) {
            // buildTree replaces the rootNode field, so setModel must come after it to receive the
            // new root.
            buildTree();
            tree.setRootVisible(true);
            tree.setModel(rootNode);
            component = tree;
        } else {
            // A fresh root holding one text child. With the root hidden, only the message line
            // appears.
            rootNode = new IconTreeNode();
            rootNode.add("No Molecules Selected");
            tree.setRootVisible(false);
            tree.setModel(rootNode);
            component = tree;
        }

        // The repaint covers the case where the component is already in the viewport and only its
        // content changed.
        component.repaint();
        // The viewport view is only replaced when the display kind changes, so repeated updates of
        // the same kind do not re-add the component.
        if (scrollPane.getViewport().getView() != component)
            scrollPane.setViewportView(component);
    }

    /**
     * Builds an HTML summary table for a single molecule showing key properties such as
     * formula, H-bond acceptors/donors, unsaturation, mass, logP, and molar refractivity.
     */
    private void buildSummary() {
        // The table spans 98% of the pane width. Each row gets exactly two cells from appendRow,
        // and the separator rows use colspan=2 to match.
        final StringBuilder builder = new StringBuilder("<table ALIGN=\"CENTER\" WIDTH=\"98%\" cellpadding=\"0\">");

        // Uses the single selected molecule first. Otherwise it falls back to the document's only
        // molecule, which updateView guarantees exists when it takes this path.
        DrawableMolecule molecule;
        if (workspace.getSelection().getSelectedMolecules().size() == 1)
            molecule = workspace.getSelection().getSelectedMolecules().get(0);
        else
            molecule = workspace.getDocument().getMolecules().get(0);

        // Only unsimplified molecules go through smilesParser.simplify here, while buildTree
        // simplifies every molecule. All later evaluations use the simplified result.
        if (!molecule.isSimplified())
            molecule = smilesParser.simplify(molecule, false);

        // An invalid molecule still gets a full table, but its formula is wrapped in a red font
        // tag.
        final boolean gray = !molecule.isValid();
        final String formatted = formula.evaluate(molecule);

        appendRow(builder, "Formula", (gray ? "<font color=\"#C10000\">" : "") + MolecularFormula.toHtml(formatted) + (gray ? "</font>" : ""), 0);
        // Separator rows take no index, so shading follows the index values alone. For example,
        // Rotatable Bonds at 5 is shaded and Molecular Mass at 6 is not.
        builder.append("<tr><td colspan=2><hr></td></tr>");
        appendRow(builder, "H-Bond Acceptors", Integer.toString(hBondAcceptors.evaluate(molecule)), 1);
        appendRow(builder, "H-Bond Donors", Integer.toString(hBondDonors.evaluate(molecule)), 2);
        appendRow(builder, "Degree of Unsaturation", Integer.toString(unsaturationDegree.evaluate(molecule)), 3);
        appendRow(builder, "Ring Count", Integer.toString(ringCount.evaluate(molecule)), 4);
        appendRow(builder, "Rotatable Bonds", Integer.toString(rotatableBonds.evaluate(molecule)), 5);
        builder.append("<tr><td colspan=2><hr></td></tr>");

        // The calculator's isValid is read right after its evaluate call, so the N/A check refers
        // to this molecule. Moving an evaluate call below its isValid check would show a stale
        // validity.
        final double value = molecularMass.evaluate(molecule);

        appendRow(builder, "Molecular Mass", !molecularMass.isValid() ? "N/A" : Helpers.numberFormatter.formatFourDecimals.format(value) + " " + molecularMass.getUnit(), 6);
        final double values2 = monoisotopicMass.evaluate(molecule);
        appendRow(builder, "Monoisotopic Mass", !monoisotopicMass.isValid() ? "N/A" : Helpers.numberFormatter.formatFourDecimals.format(values2) + " " + monoisotopicMass.getUnit(), 7);

        // The group list is collected once per summary and handed to all five group-contribution
        // calculators. They are static and shared, so each setContributions directly precedes its
        // evaluate.
        final ArrayList collection = GroupContributionProperty.collectGroups(molecule);
        boilingPoint.setContributions(collection);
        final double value3 = boilingPoint.evaluate(molecule);
        appendRow(builder, "Boiling Point", !boilingPoint.isValid() ? "N/A" : Helpers.numberFormatter.formatTwoDecimals.format(value3) + " " + boilingPoint.getUnit(), 8);
        meltingPoint.setContributions(collection);
        final double value4 = meltingPoint.evaluate(molecule);
        appendRow(builder, "Melting Point", !meltingPoint.isValid() ? "N/A" : Helpers.numberFormatter.formatTwoDecimals.format(value4) + " " + meltingPoint.getUnit(), 9);
        criticalPressure.setContributions(collection);
        final double value5 = criticalPressure.evaluate(molecule);
        appendRow(builder, "Critical Pressure", !criticalPressure.isValid() ? "N/A" : Helpers.numberFormatter.formatTwoDecimals.format(value5) + " " + criticalPressure.getUnit(), 10);
        criticalVolume.setContributions(collection);
        final double value6 = criticalVolume.evaluate(molecule);
        appendRow(builder, "Critical Volume", !criticalVolume.isValid() ? "N/A" : Helpers.numberFormatter.formatTwoDecimals.format(value6) + " " + criticalVolume.getUnit(), 11);
        criticalTemperature.setContributions(collection);
        final double value7 = criticalTemperature.evaluate(molecule);
        appendRow(builder, "Critical Temperature", !criticalTemperature.isValid() ? "N/A" : Helpers.numberFormatter.formatTwoDecimals.format(value7) + " " + criticalTemperature.getUnit(), 12);
        // Molar refractivity, TPSA and XlogP take no group list and are evaluated straight from
        // the molecule.
        final double value8 = molarRefractivity.evaluate(molecule);
        appendRow(builder, "Molar Refractivity", !molarRefractivity.isValid() ? "N/A" : Helpers.numberFormatter.formatThreeDecimals.format(value8) + " " + molarRefractivity.getUnit(), 13);
        final double value9 = tpsa.evaluate(molecule);
        appendRow(builder, "TPSA", !tpsa.isValid() ? "N/A" : Helpers.numberFormatter.formatThreeDecimals.format(value9) + " " + tpsa.getUnit(), 14);
        final double value10 = xlogP.evaluate(molecule);
        // XlogP is unitless, so no unit is appended, unlike the other numeric rows.
        appendRow(builder, "XlogP v2.0", !xlogP.isValid() ? "N/A" : Helpers.numberFormatter.formatThreeDecimals.format(value10), 15);
        builder.append("</table>");
        // The cache key is the whole table, so only an identical summary skips reloading the pane.
        final String html = builder.toString();
        // lastFormula starts empty, so the first summary always loads. The comparison is on the
        // raw table, before font wrapping.
        if (lastFormula.equals(html))
            return;

        lastFormula = html;
        // Only the raw table is cached, and the font-size wrapper is applied on each load.
        // Changing the wrapper alone has no effect until the table text itself changes.
        editorPane.setText(HtmlUtils.wrapWithFontSize(html, 8));
    }

    /**
     * Appends a two-column HTML table row to the given string builder.
     *
     * @param builder the string builder accumulating the HTML table
     * @param label   the left-hand row label
     * @param value   the right-hand row value
     * @param index   row index used for alternating background coloring
     */
    private static void appendRow(StringBuilder builder, String label, String value, int index) {
        // The label and value are inserted as given, so a value may carry markup, as the Formula
        // row does.
        builder.append("<tr><td");
        // Odd indices get the light-blue background. For example, index 1 (H-Bond Acceptors) is
        // shaded and index 2 (H-Bond Donors) is not.
        if (index % 2 == 1)
            builder.append(" bgcolor=\"#EDF3FF\"");
        // NOBR stops label and value text from wrapping inside their cell.
        builder.append("><NOBR>");
        builder.append(label);
        builder.append("</NOBR></td><td");
        if (index % 2 == 1)
            builder.append(" bgcolor=\"#EDF3FF\"");
        builder.append("><NOBR>");
        builder.append(value);
        builder.append("</NOBR></td></tr>");
    }

    /**
     * Populates the hierarchical property tree with detailed calculations for every
     * molecule in the current selection. Each molecule node contains subfolders for
     * counts, calculations, and topology indexes. Called when multiple molecules are selected.
     */
    private void buildTree() {
        // Every child below is built with rootNode as its first argument, so the field is replaced
        // before the loop. Nothing from an earlier tree or placeholder is reused.
        rootNode = new IconTreeNode("Molecules", SpectrumTreeCellRenderer.folderIcon);
        // Iterates the selected molecules only. A molecule with no selected entry gets no node,
        // even though updateView tested getSelection().getMolecules().
        for (DrawableMolecule molecule : workspace.getSelection().getSelectedMolecules()) {
            // The loop variable is replaced by the simplified molecule, and every descriptor in
            // this iteration is computed on that result. gray marks an invalid molecule, whose
            // formula label is then shown in red.
            final boolean gray = !(molecule = smilesParser.simplify(molecule, false)).isValid();

            // The molecule node's label is the formula wrapped in <html>, so the tree renders its
            // markup. CopyPropertyListener treats any selected text starting with "<html>" as
            // markup.
            final IconTreeNode node2 = new IconTreeNode(rootNode, "<html>" + (gray ? "<font color=\"#C10000\">" : "") + MolecularFormula.toHtml(formula.evaluate(molecule)) + (gray ? "</font>" : "") + "</html>", SpectrumTreeCellRenderer.moleculeIcon);
            rootNode.add(node2);

            // The Counts folder holds the integer descriptors. It also holds the Rings folder and
            // the unsaturation, Lipinski and Wiener entries added after it.
            final IconTreeNode node3 = new IconTreeNode(rootNode, "Counts", SpectrumTreeCellRenderer.folderIcon);
            node3.add(new IconTreeNode(rootNode, "Atoms", Integer.toString(atomCount.evaluate(molecule)), SpectrumTreeCellRenderer.hashIcon));
            node3.add(new IconTreeNode(rootNode, "Hydrogen Bond Acceptors", Integer.toString(hBondAcceptors.evaluate(molecule)), SpectrumTreeCellRenderer.hashIcon));
            node3.add(new IconTreeNode(rootNode, "Hydrogen Bond Donors", Integer.toString(hBondDonors.evaluate(molecule)), SpectrumTreeCellRenderer.hashIcon));
            node3.add(new IconTreeNode(rootNode, "Bonds", Integer.toString(bondCount.evaluate(molecule)), SpectrumTreeCellRenderer.hashIcon));
            node3.add(new IconTreeNode(rootNode, "Rotatable Bonds", Integer.toString(rotatableBonds.evaluate(molecule)), SpectrumTreeCellRenderer.hashIcon));

            // The Rings folder pairs the cyclomatic number with the size of the ring list returned
            // by SmallestRingPerceiver. The perceiver is created anew for each molecule.
            final IconTreeNode node7 = new IconTreeNode(rootNode, "Rings", SpectrumTreeCellRenderer.folderIcon);
            node7.add(new IconTreeNode(rootNode, "Cyclomatic Number", Integer.toString(ringCount.evaluate(molecule)), SpectrumTreeCellRenderer.hashIcon));
            node7.add(new IconTreeNode(rootNode, "All Rings", Integer.toString(new SmallestRingPerceiver(molecule).getRings().size()), SpectrumTreeCellRenderer.hashIcon));
            // Rings goes inside Counts, between Rotatable Bonds and Degree of Unsaturation, not
            // directly under the molecule node.
            node3.add(node7);
            node3.add(new IconTreeNode(rootNode, "Degree of Unsaturation", Integer.toString(unsaturationDegree.evaluate(molecule)), SpectrumTreeCellRenderer.hashIcon));
            node3.add(new IconTreeNode(rootNode, "Lipinski's Rule of 5 Violations", Integer.toString(lipinskiViolations.evaluate(molecule)), SpectrumTreeCellRenderer.hashIcon));
            node3.add(new IconTreeNode(rootNode, "Wiener Index", Integer.toString(wienerIndex.evaluate(molecule)), SpectrumTreeCellRenderer.hashIcon));
            node2.add(node3);

            // The Calculations folder holds four scalar values, followed by the Mass,
            // Thermodynamic and Topology subfolders, in that order.
            final IconTreeNode node4 = new IconTreeNode(rootNode, "Calculations", SpectrumTreeCellRenderer.folderIcon);
            final double value3 = molarRefractivity.evaluate(molecule);
            node4.add(new IconTreeNode(rootNode, "Molar Refractivity", !molarRefractivity.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatThreeDecimals.format(value3) + " " + molarRefractivity.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            final double value4 = tpsa.evaluate(molecule);
            node4.add(new IconTreeNode(rootNode, "Topological Polar Surface Area", !tpsa.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatThreeDecimals.format(value4) + " " + tpsa.getUnit(), SpectrumTreeCellRenderer.hashIcon));
            final double value5 = xlogP.evaluate(molecule);
            node4.add(new IconTreeNode(rootNode, "XlogP v2.0 (Water/Octanol Partition Coefficient)", !xlogP.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatThreeDecimals.format(value5), SpectrumTreeCellRenderer.hashIcon));
            // logS appears only in the tree; the summary table has no solubility row.
            final double value6 = logS.evaluate(molecule);
            node4.add(new IconTreeNode(rootNode, "logS (Solubility)", !logS.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatThreeDecimals.format(value6), SpectrumTreeCellRenderer.hashIcon));

            final IconTreeNode node5 = new IconTreeNode(rootNode, "Mass", SpectrumTreeCellRenderer.folderIcon);
            final double value7 = molecularMass.evaluate(molecule);
            // The tree joins the raw double to the unit with Java's default conversion, so it
            // shows full precision. The summary formats the same mass to four decimals.
            node5.add(new IconTreeNode(rootNode, "Molecular", !molecularMass.isValid() ? "Not Applicable" : value7 + " " + molecularMass.getUnit(), SpectrumTreeCellRenderer.hashIcon));
            final double value8 = monoisotopicMass.evaluate(molecule);
            node5.add(new IconTreeNode(rootNode, "Monoisotopic", !monoisotopicMass.isValid() ? "Not Applicable" : value8 + " " + molecularMass.getUnit(), SpectrumTreeCellRenderer.hashIcon));

            final IconTreeNode node6 = new IconTreeNode(rootNode, "Composition", SpectrumTreeCellRenderer.folderIcon);
            // Each pair holds an element and its fraction. A fraction of 0.25 is multiplied by 100
            // to 25 before two-decimal formatting and gets a percent sign. A NaN fraction shows
            // Not Applicable.
            for (final Pair<Element2, Float> pair : new ElementComposition(molecule).computePercentages())
                node6.add(new IconTreeNode(rootNode, pair.getFirst().getName(), Double.isNaN(pair.getSecond()) ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(pair.getSecond() * 100.0F) + "%"), SpectrumTreeCellRenderer.hashIcon));
            // Composition is nested inside Mass, and Mass inside Calculations.
            node5.add(node6);
            node4.add(node5);

            final IconTreeNode node8 = new IconTreeNode(rootNode, "Thermodynamic", SpectrumTreeCellRenderer.folderIcon);
            // The groups are collected once per molecule and shared by the nine thermodynamic
            // calculators below. Because the calculators are static, each setContributions
            // directly precedes its evaluate.
            final ArrayList collection = GroupContributionProperty.collectGroups(molecule);
            criticalPressure.setContributions(collection);
            final double value9 = criticalPressure.evaluate(molecule);
            node8.add(new IconTreeNode(rootNode, "Critical Pressure", !criticalPressure.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value9) + " " + criticalPressure.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            criticalTemperature.setContributions(collection);
            final double value10 = criticalTemperature.evaluate(molecule);
            node8.add(new IconTreeNode(rootNode, "Critical Temperature", !criticalTemperature.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value10) + " " + criticalTemperature.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            criticalVolume.setContributions(collection);
            final double value11 = criticalVolume.evaluate(molecule);
            node8.add(new IconTreeNode(rootNode, "Critical Volume", !criticalVolume.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value11) + " " + criticalVolume.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            enthalpyFormation.setContributions(collection);
            final double value12 = enthalpyFormation.evaluate(molecule);
            node8.add(new IconTreeNode(rootNode, "Enthalpy of Formation (ideal gas at 198K)", !enthalpyFormation.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value12) + " " + enthalpyFormation.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            enthalpyFusion.setContributions(collection);
            final double value13 = enthalpyFusion.evaluate(molecule);
            node8.add(new IconTreeNode(rootNode, "Enthalpy of Fusion", !enthalpyFusion.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value13) + " " + enthalpyFusion.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            enthalpyVaporization.setContributions(collection);
            final double value14 = enthalpyVaporization.evaluate(molecule);
            // The label is HTML so the subscript b renders in the tree cell.
            node8.add(new IconTreeNode(rootNode, "<html>Enthalpy of Vaporization (at T<sub>b</sub>)</html>", !enthalpyVaporization.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value14) + " " + enthalpyVaporization.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            gibbsEnergy.setContributions(collection);
            final double value15 = gibbsEnergy.evaluate(molecule);
            node8.add(new IconTreeNode(rootNode, "Gibbs Energy of Formation (ideal gas, unit fugacity, at 298K)", !gibbsEnergy.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value15) + " " + gibbsEnergy.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            heatCapacity.setContributions(collection);
            final double value16 = heatCapacity.evaluate(molecule);
            node8.add(new IconTreeNode(rootNode, "Heat Capacity (ideal gas, at 298K)", !heatCapacity.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value16) + " " + heatCapacity.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            liquidViscosity.setContributions(collection);
            final double value17 = liquidViscosity.evaluate(molecule);
            // Viscosity uses its own formatter rather than the two-decimal one used for the other
            // thermodynamic values.
            node8.add(new IconTreeNode(rootNode, "Liquid Viscosity (at 298K)", !liquidViscosity.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatViscosity.format(value17) + " " + liquidViscosity.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            boilingPoint.setContributions(collection);
            final double value18 = boilingPoint.evaluate(molecule);
            node8.add(new IconTreeNode(rootNode, "Normal Boiling Point", !boilingPoint.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value18) + " " + boilingPoint.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            meltingPoint.setContributions(collection);
            final double value19 = meltingPoint.evaluate(molecule);
            node8.add(new IconTreeNode(rootNode, "Normal Freezing Point", !meltingPoint.isValid() ? "Not Applicable" : (Helpers.numberFormatter.formatTwoDecimals.format(value19) + " " + meltingPoint.getUnit()), SpectrumTreeCellRenderer.hashIcon));
            node4.add(node8);

            // The Topology folder holds two subfolders, the chi indexes and the kappa indexes.
            final IconTreeNode chiNode = new IconTreeNode(rootNode, "Topology", SpectrumTreeCellRenderer.folderIcon);
            final IconTreeNode chiIndexesNode = new IconTreeNode(rootNode, "Chi Molecular Connectivity Indexes", SpectrumTreeCellRenderer.folderIcon);
            final double chi0Value = chi0.evaluate(molecule);
            // The labels pair a Unicode superscript digit with capital chi. The valence forms add
            // an HTML superscript v, so those labels need the <html> wrapper. All chi values use
            // four decimals.
            chiIndexesNode.add(new IconTreeNode(rootNode, "\u2070\u03a7", !chi0.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(chi0Value), SpectrumTreeCellRenderer.hashIcon));
            final double chi1Value = chi1.evaluate(molecule);
            chiIndexesNode.add(new IconTreeNode(rootNode, "\u00B9\u03a7", !chi1.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(chi1Value), SpectrumTreeCellRenderer.hashIcon));
            final double chi2Value = chi2.evaluate(molecule);
            chiIndexesNode.add(new IconTreeNode(rootNode, "\u00B2\u03a7", !chi2.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(chi2Value), SpectrumTreeCellRenderer.hashIcon));
            final double chi3Value = chi3.evaluate(molecule);
            chiIndexesNode.add(new IconTreeNode(rootNode, "\u00B3\u03a7", !chi3.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(chi3Value), SpectrumTreeCellRenderer.hashIcon));
            final double chiV0Value = chiV0.evaluate(molecule);
            chiIndexesNode.add(new IconTreeNode(rootNode, "<html>\u2070\u03a7<sup>v</sup></html>", !chiV0.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(chiV0Value), SpectrumTreeCellRenderer.hashIcon));
            final double chiV1Value = chiV1.evaluate(molecule);
            chiIndexesNode.add(new IconTreeNode(rootNode, "<html>\u00B9\u03a7<sup>v</sup></html>", !chiV1.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(chiV1Value), SpectrumTreeCellRenderer.hashIcon));
            final double chiV2Value = chiV2.evaluate(molecule);
            chiIndexesNode.add(new IconTreeNode(rootNode, "<html>\u00B2\u03a7<sup>v</sup></html>", !chiV2.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(chiV2Value), SpectrumTreeCellRenderer.hashIcon));
            final double chiV3Value = chiV3.evaluate(molecule);
            chiIndexesNode.add(new IconTreeNode(rootNode, "<html>\u00B3\u03a7<sup>v</sup></html>", !chiV3.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(chiV3Value), SpectrumTreeCellRenderer.hashIcon));
            chiNode.add(chiIndexesNode);

            // The kappa labels use a superscript digit and capital kappa. The alpha-modified forms
            // add an HTML subscript alpha.
            final IconTreeNode node11 = new IconTreeNode(rootNode, "Kappa Shape Indexes", SpectrumTreeCellRenderer.folderIcon);
            final double value22 = kappa1.evaluate(molecule);
            node11.add(new IconTreeNode(rootNode, "\u00B9\u039A", !kappa1.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(value22), SpectrumTreeCellRenderer.hashIcon));
            final double value23 = kappa2.evaluate(molecule);
            node11.add(new IconTreeNode(rootNode, "\u00B2\u039A", !kappa2.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(value23), SpectrumTreeCellRenderer.hashIcon));
            final double value24 = kappa3.evaluate(molecule);
            node11.add(new IconTreeNode(rootNode, "\u00B3\u039A", !kappa3.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(value24), SpectrumTreeCellRenderer.hashIcon));
            final double value25 = kappaAlpha1.evaluate(molecule);
            node11.add(new IconTreeNode(rootNode, "<html>\u00B9\u039A<sub>\u03b1</sub></html>", !kappaAlpha1.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(value25), SpectrumTreeCellRenderer.hashIcon));
            final double value26 = kappaAlpha2.evaluate(molecule);
            node11.add(new IconTreeNode(rootNode, "<html>\u00B2\u039A<sub>\u03b1</sub></html>", !kappaAlpha2.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(value26), SpectrumTreeCellRenderer.hashIcon));
            final double value27 = kappaAlpha3.evaluate(molecule);
            node11.add(new IconTreeNode(rootNode, "<html>\u00B3\u039A<sub>\u03b1</sub></html>", !kappaAlpha3.isValid() ? "Not Applicable" : Helpers.numberFormatter.formatFourDecimals.format(value27), SpectrumTreeCellRenderer.hashIcon));
            chiNode.add(node11);
            node4.add(chiNode);
            // Calculations is attached last, so under each molecule Counts always comes before
            // Calculations.
            node2.add(node4);
        }
    }

    /**
     * Does nothing. The view is rebuilt only through refreshIfAuto, the Update button, or ticking
     * the auto-update checkbox.
     */
    @Override
    public void refresh() {
    }
}
