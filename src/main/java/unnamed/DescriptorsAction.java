/*
 * Builds the whole Descriptors menu tree once, in the constructor: a last-chosen entry first, then
 * Constitutional, Topological, Physicochemical and ADME Filters submenus. Most leaves are
 * ShowValueAction items that pair a descriptor object with a menu label and an optional symbol;
 * Element Counts and the matrix viewers use their own action types. Items and separators appear in
 * the order they are added. Choosing the menu itself does nothing, and its only state is the
 * last-chosen menu, which other actions reach through getLastChosenMenu.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DescriptorsAction extends MenuAction {

    /**
     * Exposed through getLastChosenMenu. Each descriptor action sets itself as its entry after it runs.
     */
    private final LastChosenMenu lastChosenMenu;

    /**
     * ElementCountsAction reaches this getter through the main window's menu bar after it shows
     * its dialog.
     */
    public final LastChosenMenu getLastChosenMenu() {
        return this.lastChosenMenu;
    }

    public DescriptorsAction(Workspace document) {
        super(document, "Descriptors");
        // Created and added before any submenu, so it is the first entry of the menu.
        this.lastChosenMenu = new LastChosenMenu(document);
        this.addItem(this.lastChosenMenu);
        SubmenuAction constitutional = new SubmenuAction(document, "Constitutional");
        // The fourth ShowValueAction argument is a short symbol; it is null for most items and is
        // given as HTML markup, such as P<sub>c</sub>, where a symbol exists.
        constitutional.addItem(new ShowValueAction(document, new AtomCount(), "Atom Count", null));
        constitutional.addItem(new ShowValueAction(document, new BondCount(), "Bond Count", null));
        constitutional.addItem(new ShowValueAction(document, new UnsaturationDegree(), "Degree of Unsaturation", null));
        // Element Counts has its own action because it shows a dialog listing every element rather
        // than a single value.
        constitutional.addItem(new ElementCountsAction(document));
        constitutional.addItem(new ShowValueAction(document, new CyclomaticNumber(), "Cyclomatic Number", null));
        constitutional.addItem(new ShowValueAction(document, new EulerFacetRingCount(), "Euler Facet Ring Count", null));
        constitutional.addItem(new ShowValueAction(document, new ExhaustiveRingCount(), "Exhaustive Ring Count", null));
        constitutional.addItem(new ShowValueAction(document, new HydrogenBondAcceptorCount(), "Hydrogen Bond Acceptor Count", null));
        constitutional.addItem(new ShowValueAction(document, new HydrogenBondDonorCount(), "Hydrogen Bond Donor Count", null));
        constitutional.addItem(new ShowValueAction(document, new NominalMass(), "Nominal Mass", null));
        constitutional.addItem(new ShowValueAction(document, new RotatableBondCount(), "Rotatable Bond Count", null));
        constitutional.addItem(new ShowValueAction(document, new TotalElectrons(), "Total Electron Count", null));
        // Separators split the constitutional items into three groups: counts, masses and volumes,
        // and formulas.
        constitutional.addSeparator();
        constitutional.addItem(new ShowValueAction(document, new LightestIsotopicMass(), "Lightest Isotopic Mass", null));
        constitutional.addItem(new ShowValueAction(document, new McGowanVolumeDescriptor(), "McGowan Characteristic Volume", null));
        constitutional.addItem(new ShowValueAction(document, new MolecularMass(), "Molecular Mass", null));
        constitutional.addItem(new ShowValueAction(document, new MonoisotopicMass(), "Monoisotopic Mass", null));
        constitutional.addItem(new ShowValueAction(document, new VanDerWaalsVolume(), "Volume as a Sum of Atomic and Bond Contributions", null));
        constitutional.addSeparator();
        // One MolecularFormula descriptor type serves two entries: the instance with
        // setReduced(true) backs Empirical Formula, and the default instance backs Molecular
        // Formula.
        MolecularFormula empiricalFormula = new MolecularFormula();
        empiricalFormula.setReduced(true);
        constitutional.addItem(new ShowValueAction(document, empiricalFormula, "Empirical Formula", null));
        constitutional.addItem(new ShowValueAction(document, new MolecularFormula(), "Molecular Formula", null));
        this.addItem(constitutional);
        SubmenuAction topological = new SubmenuAction(document, "Topological");
        topological.addItem(new ShowValueAction(document, new CentricIndex(), "Centric Index", null));
        topological.addItem(new ShowValueAction(document, new TopologicalDiameter(), "Diameter", null));
        topological.addItem(new ShowValueAction(document, new HosoyaIndex(), "Hosoya Index", null));
        topological.addItem(new ShowValueAction(document, new MolecularTopologicalIndex(), "Molecular Topological Index", null));
        topological.addItem(new ShowValueAction(document, new PlattIndex(), "Platt Index", null));
        topological.addItem(new ShowValueAction(document, new RingComplexity(), "Ring Complexity", null));
        topological.addItem(new ShowValueAction(document, new SzegedIndex(), "Szeged Index", null));
        topological.addItem(new ShowValueAction(document, new WienerIndex(), "Wiener Index", null));
        // Nested SubmenuAction objects build a third menu level; each is filled first and then
        // added to its parent.
        SubmenuAction zagreb = new SubmenuAction(document, "Zagreb Indexes");
        // The ZagrebIndex constructor takes the index order, 1 or 2, shown as Z with a subscript
        // digit.
        zagreb.addItem(new ShowValueAction(document, new ZagrebIndex(1), "Z\u2081", null));
        zagreb.addItem(new ShowValueAction(document, new ZagrebIndex(2), "Z\u2082", null));
        topological.addItem(zagreb);
        // After this separator come the index descriptors and then the matrix viewers.
        topological.addSeparator();
        topological.addItem(new ShowValueAction(document, new BalabanIndex(), "Balaban Index", null));
        topological.addItem(new ShowValueAction(document, new BertzComplexity(), "Bertz Complexity Index", null));
        topological.addItem(new ShowValueAction(document, new BranchingIndex(), "Branching Index", null));
        SubmenuAction chi = new SubmenuAction(document, "Chi Molecular Connectivity Indexes");
        // ChiMolecularConnectivityIndex takes an order from 0 to 3 and a boolean flag; the four
        // unflagged entries come first, and the flagged ones add a trailing v to their
        // superscript-digit Χ labels.
        chi.addItem(new ShowValueAction(document, new ChiMolecularConnectivityIndex(0, false), "\u2070\u03a7", null));
        chi.addItem(new ShowValueAction(document, new ChiMolecularConnectivityIndex(1, false), "\u00b9\u03a7", null));
        chi.addItem(new ShowValueAction(document, new ChiMolecularConnectivityIndex(2, false), "\u00b2\u03a7", null));
        chi.addItem(new ShowValueAction(document, new ChiMolecularConnectivityIndex(3, false), "\u00b3\u03a7", null));
        chi.addItem(new ShowValueAction(document, new ChiMolecularConnectivityIndex(0, true), "\u2070\u03a7v", null));
        chi.addItem(new ShowValueAction(document, new ChiMolecularConnectivityIndex(1, true), "\u00b9\u03a7v", null));
        chi.addItem(new ShowValueAction(document, new ChiMolecularConnectivityIndex(2, true), "\u00b2\u03a7v", null));
        chi.addItem(new ShowValueAction(document, new ChiMolecularConnectivityIndex(3, true), "\u00b3\u03a7v", null));
        topological.addItem(chi);
        // This is one of the few topological items with a symbol, fMF.
        topological.addItem(new ShowValueAction(document, new FractionMolecularFramework(), "Fraction Molecular Framework", "fMF"));
        topological.addItem(new ShowValueAction(document, new HararyIndex(), "Harary Index", null));
        SubmenuAction kappa = new SubmenuAction(document, "Kappa Shape Indexes");
        // KappaShapeIndex follows the same scheme with orders 1 to 3; flagged entries add α to
        // their Κ labels.
        kappa.addItem(new ShowValueAction(document, new KappaShapeIndex(1, false), "\u00b9\u039a", null));
        kappa.addItem(new ShowValueAction(document, new KappaShapeIndex(2, false), "\u00b2\u039a", null));
        kappa.addItem(new ShowValueAction(document, new KappaShapeIndex(3, false), "\u00b3\u039a", null));
        kappa.addItem(new ShowValueAction(document, new KappaShapeIndex(1, true), "\u00b9\u039a\u03b1", null));
        kappa.addItem(new ShowValueAction(document, new KappaShapeIndex(2, true), "\u00b2\u039a\u03b1", null));
        kappa.addItem(new ShowValueAction(document, new KappaShapeIndex(3, true), "\u00b3\u039a\u03b1", null));
        topological.addItem(kappa);
        topological.addItem(new ShowValueAction(document, new SuperpendenticIndex(), "Superpendentic Index", null));
        topological.addSeparator();
        // Matrix entries use ViewMatrixAction, which takes only a descriptor and a label and no
        // symbol; AdjacencyMatrix is built with its flag set to false.
        topological.addItem(new ViewMatrixAction(document, new AdjacencyMatrix(false), "Adjacency Matrix"));
        topological.addItem(new ViewMatrixAction(document, new DistanceMatrix(), "Bond Distance Matrix"));
        topological.addItem(new ViewMatrixAction(document, new BondElectronMatrix(), "Bond Electron Matrix"));
        topological.addItem(new ViewMatrixAction(document, new DetourMatrix(), "Detour Matrix"));
        topological.addItem(new ViewMatrixAction(document, new IncidenceMatrix(), "Incidence Matrix"));
        topological.addItem(new ViewMatrixAction(document, new LaplacianMatrix(), "Laplacian Matrix"));
        this.addItem(topological);
        SubmenuAction physicochemical = new SubmenuAction(document, "Physicochemical");
        // Two polarizability variants share this submenu, each labelled by its averaging method.
        SubmenuAction polarizability = new SubmenuAction(document, "Average Molecular Polarizability");
        polarizability.addItem(new ShowValueAction(document, new AverageMolecularPolarizabilityMiller(), "Average Hybrid Components", null));
        polarizability.addItem(new ShowValueAction(document, new AverageMolecularPolarizabilityKang(), "Average Hybrid Polarizabilities", null));
        physicochemical.addItem(polarizability);
        // Physicochemical entries give their symbol in HTML, using sub and sup tags for subscripts
        // and superscripts.
        physicochemical.addItem(new ShowValueAction(document, new CriticalPressure(), "Critical Pressure", "P<sub>c</sub>"));
        physicochemical.addItem(new ShowValueAction(document, new CriticalTemperature(), "Critical Temperature", "T<sub>c</sub>"));
        physicochemical.addItem(new ShowValueAction(document, new CriticalVolume(), "Critical Volume", "V<sub>c</sub>"));
        physicochemical.addItem(new ShowValueAction(document, new EnthalpyOfFormation(), "Enthalpy of Formation (ideal gas at 298K)", "\u0394H<sup>0</sup><sub>f,298</sub>"));
        physicochemical.addItem(new ShowValueAction(document, new EnthalpyOfFusion(), "Enthalpy of Fusion", "\u0394H<sub>f</sub>"));
        physicochemical.addItem(new ShowValueAction(document, new EnthalpyOfVaporization(), "Enthalpy of Vaporization (at Tb)", "\u0394H<sub>vb</sub>"));
        physicochemical.addItem(new ShowValueAction(document, new GibbsEnergyOfFormation(), "Gibbs Energy of Formation (ideal gas, unit fugacity, at 298K)", "\u0394G<sup>0</sup><sub>f,298</sub>"));
        physicochemical.addItem(new ShowValueAction(document, new HeatCapacity(), "Heat Capacity (ideal gas, at 298K)", "C<sub>p</sub><sup>0</sup>"));
        // Three logP estimators sit side by side, so the user can compare their results.
        SubmenuAction lipophilicity = new SubmenuAction(document, "Lipophilicity (logP)");
        lipophilicity.addItem(new ShowValueAction(document, new NcNhetLogP(), "NC + NHET", null));
        lipophilicity.addItem(new ShowValueAction(document, new AlogP98Descriptor(), "AlogP98", null));
        lipophilicity.addItem(new ShowValueAction(document, new XlogP2(), "XlogP v2.0", null));
        physicochemical.addItem(lipophilicity);
        physicochemical.addItem(new ShowValueAction(document, new LiquidViscosity(), "Liquid Viscosity (at 298K)", "\u03b7<sub>L</sub>"));
        // Two molar refractivity variants, labelled CMR and AMR.
        SubmenuAction refractivity = new SubmenuAction(document, "Molar Refractivity");
        refractivity.addItem(new ShowValueAction(document, new MolarRefractivityCmr(), "CMR", null));
        refractivity.addItem(new ShowValueAction(document, new MolarRefractivityAmr(), "AMR", null));
        physicochemical.addItem(refractivity);
        physicochemical.addItem(new ShowValueAction(document, new NormalBoilingPoint(), "Normal Boiling Point", "T<sub>b</sub>"));
        physicochemical.addItem(new ShowValueAction(document, new NormalFreezingPoint(), "Normal Freezing Point", "T<sub>f</sub>"));
        physicochemical.addItem(new ShowValueAction(document, new PkaDescriptor(), "pKa", null));
        physicochemical.addItem(new ShowValueAction(document, new SolubilityDescriptor(), "Solubility (logS)", "logS"));
        physicochemical.addItem(new ShowValueAction(document, new TopologicalPolarSurfaceArea(), "Topological Polar Surface Area", null));
        this.addItem(physicochemical);
        SubmenuAction admeFilters = new SubmenuAction(document, "ADME Filters");
        // ADME filters give one score and three rule-violation counts, all without symbols.
        admeFilters.addItem(new ShowValueAction(document, new BioavailabilityScore(), "Bioavailability Score", null));
        admeFilters.addItem(new ShowValueAction(document, new EganViolationsCount(), "Egan Violations Count", null));
        admeFilters.addItem(new ShowValueAction(document, new LipinskiViolationsCount(), "Lipinski's Rule of 5 Violations Count", null));
        admeFilters.addItem(new ShowValueAction(document, new VeberViolationCount(), "Veber Violations Count", null));
        this.addItem(admeFilters);
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void configure(JMenuItem menuItem) {
    }

    @Override
    public final void configure(JMenuItem menuItem, int index) {
    }

    /**
     * Empty on purpose: the menu only hosts its items, and each item does its own work.
     */
    @Override
    public final void execute() {
    }

}
