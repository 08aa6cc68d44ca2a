package unnamed;

import java.util.ArrayList;

/**
 * The periodic table: one constant per element in atomic-number order. Symbol, name and atomic
 * number are fixed here; every other property (position, category, radii, colours, isotopes,
 * oxidation states, measured data) is filled in by ElementRegistry.populate and the data tables
 * it calls.
 */
public enum Element2
{
    /**
     * Declaration order is the atomic number. getAtomicNumber and getIndex are ordinal() + 1, so
     * inserting or moving a constant renumbers every element after it.
     */
    HYDROGEN("H", "Hydrogen"),
    HELIUM("He", "Helium"),
    LITHIUM("Li", "Lithium"),
    BERYLLIUM("Be", "Beryllium"),
    BORON("B", "Boron"),
    CARBON("C", "Carbon"),
    NITROGEN("N", "Nitrogen"),
    OXYGEN("O", "Oxygen"),
    FLUORINE("F", "Fluorine"),
    NEON("Ne", "Neon"),
    SODIUM("Na", "Sodium"),
    MAGNESIUM("Mg", "Magnesium"),
    ALUMINUM("Al", "Aluminum"),
    SILICON("Si", "Silicon"),
    PHOSPHORUS("P", "Phosphorus"),
    SULFUR("S", "Sulfur"),
    CHLORINE("Cl", "Chlorine"),
    ARGON("Ar", "Argon"),
    POTASSIUM("K", "Potassium"),
    CALCIUM("Ca", "Calcium"),
    SCANDIUM("Sc", "Scandium"),
    TITANIUM("Ti", "Titanium"),
    VANADIUM("V", "Vanadium"),
    CHROMIUM("Cr", "Chromium"),
    MANGANESE("Mn", "Manganese"),
    IRON("Fe", "Iron"),
    COBALT("Co", "Cobalt"),
    NICKEL("Ni", "Nickel"),
    COPPER("Cu", "Copper"),
    ZINC("Zn", "Zinc"),
    GALLIUM("Ga", "Gallium"),
    GERMANIUM("Ge", "Germanium"),
    ARSENIC("As", "Arsenic"),
    SELENIUM("Se", "Selenium"),
    BROMINE("Br", "Bromine"),
    KRYPTON("Kr", "Krypton"),
    RUBIDIUM("Rb", "Rubidium"),
    STRONTIUM("Sr", "Strontium"),
    YTTRIUM("Y", "Yttrium"),
    ZIRCONIUM("Zr", "Zirconium"),
    NIOBIUM("Nb", "Niobium"),
    MOLYBDENUM("Mo", "Molybdenum"),
    TECHNETIUM("Tc", "Technetium"),
    RUTHENIUM("Ru", "Ruthenium"),
    RHODIUM("Rh", "Rhodium"),
    PALLADIUM("Pd", "Palladium"),
    SILVER("Ag", "Silver"),
    CADMIUM("Cd", "Cadmium"),
    INDIUM("In", "Indium"),
    TIN("Sn", "Tin"),
    ANTIMONY("Sb", "Antimony"),
    TELLURIUM("Te", "Tellurium"),
    IODINE("I", "Iodine"),
    XENON("Xe", "Xenon"),
    CESIUM("Cs", "Cesium"),
    BARIUM("Ba", "Barium"),
    LANTHANUM("La", "Lanthanum"),
    CERIUM("Ce", "Cerium"),
    PRASEODYMIUM("Pr", "Praseodymium"),
    NEODYMIUM("Nd", "Neodymium"),
    PROMETHIUM("Pm", "Promethium"),
    SAMARIUM("Sm", "Samarium"),
    EUROPIUM("Eu", "Europium"),
    GADOLINIUM("Gd", "Gadolinium"),
    TERBIUM("Tb", "Terbium"),
    DYSPROSIUM("Dy", "Dysprosium"),
    HOLMIUM("Ho", "Holmium"),
    ERBIUM("Er", "Erbium"),
    THULIUM("Tm", "Thulium"),
    YTTERBIUM("Yb", "Ytterbium"),
    LUTETIUM("Lu", "Lutetium"),
    HAFNIUM("Hf", "Hafnium"),
    TANTALUM("Ta", "Tantalum"),
    TUNGSTEN("W", "Tungsten"),
    RHENIUM("Re", "Rhenium"),
    OSMIUM("Os", "Osmium"),
    IRIDIUM("Ir", "Iridium"),
    PLATINUM("Pt", "Platinum"),
    GOLD("Au", "Gold"),
    MERCURY("Hg", "Mercury"),
    THALLIUM("Tl", "Thallium"),
    LEAD("Pb", "Lead"),
    BISMUTH("Bi", "Bismuth"),
    POLONIUM("Po", "Polonium"),
    ASTATINE("At", "Astatine"),
    RADON("Rn", "Radon"),
    FRANCIUM("Fr", "Francium"),
    RADIUM("Ra", "Radium"),
    ACTINIUM("Ac", "Actinium"),
    THORIUM("Th", "Thorium"),
    PROTACTINIUM("Pa", "Protactinium"),
    URANIUM("U", "Uranium"),
    NEPTUNIUM("Np", "Neptunium"),
    PLUTONIUM("Pu", "Plutonium"),
    AMERICIUM("Am", "Americium"),
    CURIUM("Cm", "Curium"),
    BERKELIUM("Bk", "Berkelium"),
    CALIFORNIUM("Cf", "Californium"),
    EINSTEINIUM("Es", "Einsteinium"),
    FERMIUM("Fm", "Fermium"),
    MENDELEVIUM("Md", "Mendelevium"),
    NOBELIUM("No", "Nobelium"),
    LAWRENCIUM("Lr", "Lawrencium"),
    RUTHERFORDIUM("Rf", "Rutherfordium"),
    DUBNIUM("Db", "Dubnium"),
    SEABORGIUM("Sg", "Seaborgium"),
    BOHRIUM("Bh", "Bohrium"),
    HASSIUM("Hs", "Hassium"),
    MEITNERIUM("Mt", "Meitnerium"),
    DARMSTADTIUM("Ds", "Darmstadtium"),
    ROENTGENIUM("Rg", "Roentgenium"),
    COPERNICIUM("Cn", "Copernicium"),
    NIHONIUM("Nh", "Nihonium"),
    FLEROVIUM("Fl", "Flerovium"),
    MOSCOVIUM("Mc", "Moscovium"),
    LIVERMORIUM("Lv", "Livermorium"),
    TENNESSINE("Ts", "Tennessine"),
    OGANESSON("Og", "Oganesson");

    /**
     * The most ionization energies any element is given (IonizationEnergies goes up to the 30th).
     */
    private static final int IONIZATION_ENERGY_COUNT = 30;

    /**
     * Symbol and name are final. All other fields are filled in after construction by the setters
     * below.
     */
    private final String symbol;
    private final String name;
    /**
     * Period and group stay 0 until setPosition. getBlock then gives null and getValenceElectrons
     * gives 0.
     */
    private int period;
    private int group;
    private ElementCategory category;

    /**
     * Always 30 slots. addIonizationEnergy with n below 1 or above 30 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final MeasureSetting[] ionizationEnergies = new MeasureSetting[IONIZATION_ENERGY_COUNT];
    /**
     * Kept in the order addSetting is called. Adding the same oxidation state twice makes two
     * groups.
     */
    private final ArrayList<ValenceGroup> valenceGroups = new ArrayList<ValenceGroup>();
    private final ColorQuad colors = new ColorQuad();
    private final Data data = new Data();
    /**
     * Unset settings start empty rather than null, so readers can ask for their measure without a
     * null check.
     */
    private StringPairSetting configuration = StringPairSetting.createEmpty();
    private StringPairSetting termSymbol = StringPairSetting.createEmpty();
    /**
     * This one has no default. getElectronCounts throws NullPointerException until setShellCounts
     * is called.
     */
    private int[] shellCounts;
    private MeasureSetting atomicWeight = MeasureSetting.createEmpty();
    private MeasureSetting electronAffinity = MeasureSetting.createEmpty();
    private MeasureSetting thermalExpansion = MeasureSetting.createEmpty();
    private MeasureSetting thermalConductivity = MeasureSetting.createEmpty();
    private Discovery discovery = new Discovery(null, null);

    Element2(String symbol, String name)
    {
        this.symbol = symbol;
        this.name = name;
    }

    /**
     * Each call to values() returns a new array, so callers may change it without touching the
     * enum.
     */
    public static Element2[] all() { return values(); }

    public static Element2[] getAll() { return values(); }

    public static Element2[] allValues() { return values(); }

    public String getSymbol() { return symbol; }

    public String symbol() { return symbol; }

    public String getElement() { return symbol; }

    public String getName() { return name; }

    public int getAtomicNumber() { return ordinal() + 1; }

    /**
     * The atomic number, used to index tables sized allValues().length + 1.
     */
    public int getIndex() { return ordinal() + 1; }

    public void setPosition(int period, int group)
    {
        this.period = period;
        this.group = group;
    }

    public int getPeriod() { return period; }

    /**
     * The group 1-18, or -1 for the lanthanides and actinides placed below the table.
     */
    public int getGroup() { return group; }

    public ElementCategory getCategory() { return category; }

    public void setCategory(ElementCategory category) { this.category = category; }

    /**
     * Sets the n-th ionization energy (n from 1).
     */
    public void addIonizationEnergy(int n, MeasureSetting energy) { ionizationEnergies[n - 1] = energy; }

    /**
     * One slot per ionization, the same length for every element; slots past the element's own
     * energies are null.
     */
    public MeasureSetting[] getIonizationEnergies() { return ionizationEnergies; }

    /**
     * Adds an oxidation state; the ionic radii tables then file their radii under it.
     */
    public void addSetting(IntegerSetting oxidationState) { valenceGroups.add(new ValenceGroup(oxidationState)); }

    public ArrayList<ValenceGroup> getValenceGroups() { return valenceGroups; }

    public ArrayList<ValenceGroup> getOxidationStates() { return valenceGroups; }

    /**
     * The CPK, Rasmol, Jmol and PyMOL colours, in that order.
     */
    public ColorQuad getColors() { return colors; }

    public ColorQuad getColorScheme() { return colors; }

    public void setConfiguration(StringPairSetting configuration) { this.configuration = configuration; }

    public StringPairSetting getElectronConfiguration() { return configuration; }

    public void setTermSymbol(StringPairSetting termSymbol) { this.termSymbol = termSymbol; }

    public StringPairSetting getGroundState() { return termSymbol; }

    /**
     * Electrons per subshell, 1s 2s 2p 3s ... in the order ElementTables lists them.
     */
    public void setShellCounts(int[] shellCounts) { this.shellCounts = shellCounts; }

    public int[] getShellCounts() { return shellCounts; }

    /**
     * The electrons in each shell, K first; the shell counts above are per subshell in shell
     * order (1s, 2s, 2p, 3s, 3p, 3d, 4s, ..., 7s, 7p), summed here by their principal quantum number.
     */
    public int[] getElectronCounts() {
        // Principal quantum number of each subshell, in shellCounts order: 1s; 2s 2p; 3s 3p 3d; 4s
        // 4p 4d 4f; 5s 5p 5d 5f; 6s 6p 6d; 7s 7p.
        int[] n = {1, 2, 2, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 6, 7, 7};
        // Always seven shells, K to Q. Shells with no electrons stay 0, and ElementCell stops
        // listing at the first 0.
        int[] shells = new int[7];
        // Runs to the shorter array, so subshell entries past the 19th are dropped. Example:
        // sodium {2, 2, 6, 1} gives {2, 8, 1, 0, 0, 0, 0}.
        for (int i = 0; i < shellCounts.length && i < n.length; i++)
            shells[n[i] - 1] += shellCounts[i];
        return shells;
    }

    public void setAtomicWeight(MeasureSetting atomicWeight) { this.atomicWeight = atomicWeight; }

    public MeasureSetting getAtomicMass() { return atomicWeight; }

    public void setElectronAffinity(MeasureSetting electronAffinity) { this.electronAffinity = electronAffinity; }

    public MeasureSetting getElectronAffinity() { return electronAffinity; }

    public void setThermalExpansion(MeasureSetting thermalExpansion) { this.thermalExpansion = thermalExpansion; }

    public MeasureSetting getThermalExpansion() { return thermalExpansion; }

    /**
     * The thermal conductivity.
     */
    public void addProperty(ElementProperty thermalConductivity) { this.thermalConductivity = thermalConductivity; }

    public MeasureSetting getThermalConductivity() { return thermalConductivity; }

    public void setDiscovery(Discovery discovery) { this.discovery = discovery; }

    /**
     * The year of discovery (-4000 for the elements known since antiquity); a null year for those
     * not yet discovered.
     */
    public Discovery getYearOfDiscovery() { return discovery; }

    public Discovery getDiscoveryYear() { return discovery; }

    // The measured properties are all held in one Data object, which the data tables and the
    // views reach under the names below.

    public Data getSetting() { return data; }

    public Data getProperties() { return data; }

    public Data properties() { return data; }

    public Data getMeasureSettings() { return data; }

    public Data getThermalProperties() { return data; }

    public Data getElectronegativity() { return data; }

    public Data getDensity() { return data; }

    public Data getHardness() { return data; }

    public Data getHeat() { return data; }

    public Data getTemperatures() { return data; }

    public Data getAbundance() { return data; }

    public Data getRadius() { return data; }

    public Data getRadii() { return data; }

    public Data getElectronegativities() { return data; }

    public Data getHeatProperties() { return data; }

    public Data getPhaseChanges() { return data; }

    public Data getAbundances() { return data; }

    /**
     * The block of the periodic table, "s", "p", "d" or "f", from the group; null before the
     * position is set.
     */
    public String getBlock()
    {
        // The lanthanides and actinides carry group -1 rather than 1-18, so they must be tested
        // first.
        if (group == -1)
            return "f";
        // Helium sits in group 18 but fills only 1s, so it is tested before the p-block range.
        if (group == 1 || group == 2 || this == HELIUM)
            return "s";
        if (group >= 3 && group <= 12)
            return "d";
        if (group >= 13 && group <= 18)
            return "p";
        // Group 0 (before setPosition) and any value outside -1 and 1-18 give null.
        return null;
    }

    /**
     * Sets the density of the solid.
     */
    public Data.Slot densities() { return data.new Slot(Data.SOLID_DENSITY); }

    /**
     * Sets the Brinell hardness.
     */
    public Data.Slot strength() { return data.new Slot(Data.BRINELL); }

    /**
     * Sets the Sanderson electronegativity.
     */
    public Data.Slot electronegativity() { return data.new Slot(Data.SANDERSON); }

    /**
     * Each of these calls makes a new Slot holding only an index, so two slots for one property
     * write to the same place.
     */
    public Data.Slot meltingPoint() { return data.new Slot(Data.MELTING_POINT); }

    public Data.Slot getAtomicRadius() { return data.new Slot(Data.ATOMIC_RADIUS); }

    public Data.Slot getVanDerWaalsRadius() { return data.new Slot(Data.VAN_DER_WAALS_RADIUS); }

    public Data.Slot getCovalentRadii() { return data.new Slot(Data.COVALENT_RADIUS); }

    /**
     * The measured properties of an element, each a MeasureSetting that starts empty.
     */
    public static final class Data
    {
        /**
         * These are indices into values. They must stay distinct and below values.length, which is
         * 20.
         */
        static final int GAS_DENSITY = 0, LIQUID_DENSITY = 1, SOLID_DENSITY = 2;
        static final int BRINELL = 3, MOHS = 4, VICKERS = 5;
        static final int FUSION = 6, VAPORIZATION = 7, MOLAR_HEAT_CAPACITY = 8;
        static final int PAULING = 9, ALLRED_ROCHOW = 10, MULLIKEN = 11, SANDERSON = 12;
        static final int BOILING_POINT = 13, MELTING_POINT = 14;
        static final int CRUST_ABUNDANCE = 15, SEA_WATER_ABUNDANCE = 16;
        static final int ATOMIC_RADIUS = 17, COVALENT_RADIUS = 18, VAN_DER_WAALS_RADIUS = 19;

        /**
         * One slot for each index 0 to 19 above; a new index needs this array made larger.
         */
        private final MeasureSetting[] values = new MeasureSetting[20];
        /**
         * Covalent radii by bond order; index 0 is unused, 1 to 3 are single, double and triple.
         */
        private final MeasureSetting[] covalentBonds = new MeasureSetting[4];

        Data()
        {
            // Every slot starts empty, so a getter returns null only if a table has stored null.
            for (int i = 0; i < values.length; i++)
                values[i] = MeasureSetting.createEmpty();
            // Index 0 is also filled, though the bond orders use only 1 to 3.
            for (int i = 0; i < covalentBonds.length; i++)
                covalentBonds[i] = MeasureSetting.createEmpty();
        }

        /**
         * Writes one property; the data tables reach it under several names.
         */
        public final class Slot
        {
            /**
             * Fixed at creation, so a Slot always writes the one property it was made for.
             */
            private final int index;

            Slot(int index) { this.index = index; }

            /**
             * add, setting, addSetting and setValue all do the same store, under the names the
             * different tables call.
             */
            public void add(MeasureSetting value) { values[index] = value; }

            public void setting(MeasureSetting value) { values[index] = value; }

            public void addSetting(MeasureSetting value) { values[index] = value; }

            public void setValue(MeasureSetting value) { values[index] = value; }

            /**
             * The covalent radii by bond order (index 1 to 3), for the tables to fill in place.
             */
            public MeasureSetting[] getValues() { return covalentBonds; }
        }

        /**
         * Setters replace the whole setting rather than changing it, so an earlier holder of the
         * old one sees no change.
         */
        public void setGasDensity(MeasureSetting value) { values[GAS_DENSITY] = value; }

        /**
         * The density tabulated in ElementSolidDensities is that of the liquid at the melting point
         * (sodium 0.927 g/cm3); ElementRegistry gives the solid ones.
         */
        public void setSolidDensity(MeasureSetting value) { values[LIQUID_DENSITY] = value; }

        /**
         * The Mohs hardness (unitless).
         */
        public void setting(MeasureSetting value) { values[MOHS] = value; }

        /**
         * The Vickers hardness.
         */
        public void pressureSetting(MeasureSetting value) { values[VICKERS] = value; }

        public void addFusion(MeasureSetting value) { values[FUSION] = value; }

        public void addVaporization(MeasureSetting value) { values[VAPORIZATION] = value; }

        /**
         * The molar heat capacity.
         */
        public void addProperty(ElementProperty value) { values[MOLAR_HEAT_CAPACITY] = value; }

        public void setPaulingMeasure(MeasureSetting value) { values[PAULING] = value; }

        public void setAllredRochow(MeasureSetting value) { values[ALLRED_ROCHOW] = value; }

        public void setMullikenMeasure(MeasureSetting value) { values[MULLIKEN] = value; }

        /**
         * The boiling point.
         */
        public void setTemperature(MeasureSetting value) { values[BOILING_POINT] = value; }

        /**
         * The abundance in the earth's crust (mass fraction).
         */
        public void addMassFraction(MeasureSetting value) { values[CRUST_ABUNDANCE] = value; }

        /**
         * The abundance in sea water (concentration).
         */
        public void addConcentration(MeasureSetting value) { values[SEA_WATER_ABUNDANCE] = value; }

        public MeasureSetting getGas() { return values[GAS_DENSITY]; }

        public MeasureSetting getLiquid() { return values[LIQUID_DENSITY]; }

        public MeasureSetting getSolid() { return values[SOLID_DENSITY]; }

        public MeasureSetting getBrinell() { return values[BRINELL]; }

        public MeasureSetting getMohs() { return values[MOHS]; }

        public MeasureSetting getVickers() { return values[VICKERS]; }

        public MeasureSetting getFusion() { return values[FUSION]; }

        public MeasureSetting getVaporization() { return values[VAPORIZATION]; }

        public MeasureSetting getMolarCapacity() { return values[MOLAR_HEAT_CAPACITY]; }

        public MeasureSetting getPauling() { return values[PAULING]; }

        public MeasureSetting getAllredRochow() { return values[ALLRED_ROCHOW]; }

        public MeasureSetting getMulliken() { return values[MULLIKEN]; }

        public MeasureSetting getSanderson() { return values[SANDERSON]; }

        public MeasureSetting getCrust() { return values[CRUST_ABUNDANCE]; }

        public MeasureSetting getSeaWater() { return values[SEA_WATER_ABUNDANCE]; }

        public MeasureSetting getAtomic() { return values[ATOMIC_RADIUS]; }

        public MeasureSetting getVanDerWaals() { return values[VAN_DER_WAALS_RADIUS]; }

        public MeasureSetting[] getCovalentBonds() { return covalentBonds; }

        public MeasureSetting[] getCovalentRadiiByBondOrder() { return covalentBonds; }

        public MeasureSetting getBoilingPoint() { return values[BOILING_POINT]; }

        public MeasureSetting getMeltingPoint() { return values[MELTING_POINT]; }

        public MeasureSetting getCovalentRadius() { return values[COVALENT_RADIUS]; }

        public MeasureSetting getVanDerWaalsRadius() { return values[VAN_DER_WAALS_RADIUS]; }
    }

    /**
     * The isotopes, one WeightedRange each: the mass number as index, the mass as lower, the
     * natural abundance as upper and the half-life as current. ElementAbundances and
     * FinalElementData fill it.
     */
    private final ArrayList<WeightedRange> isotopes = new ArrayList<WeightedRange>();

    public ArrayList<WeightedRange> getIsotopes() { return isotopes; }

    /**
     * The isotope of that mass number, or null when the tables give none.
     */
    public WeightedRange getIsotope(int massNumber)
    {
        // A linear search in insertion order. When two isotopes share a mass number, the first one
        // added wins.
        for (WeightedRange isotope : isotopes)
            if (isotope.getIndex() == massNumber)
                return isotope;
        // Also null when the tables list no isotopes at all.
        return null;
    }

    /**
     * The mass number the element stands for where one isotope is meant (1 for the proton
     * spectrum, 13 for the carbon one); 0 for the natural mixture.
     */
    private int massNumber;

    public int getMassNumber() { return massNumber; }

    public void setMassNumber(int massNumber) { this.massNumber = massNumber; }

    /**
     * Electrons outside the noble-gas core that bonds may use: the group number for groups 1-12,
     * the group less 10 for groups 13-18 (helium has its 2), and 3 for the lanthanides and
     * actinides.
     */
    public int getValenceElectrons() {
        // Checked first because group -1 would otherwise pass the group <= 12 test and give -1.
        if (group == -1) return 3;
        // Period 1 holds hydrogen and helium. Here helium's group 18 would give 8, so the atomic
        // number (1 or 2) is used instead.
        if (period == 1) return getAtomicNumber();
        // Example: sodium, group 1, gives 1; iron, group 8, gives 8; carbon, group 14, gives 4.
        return group <= 12 ? group : group - 10;
    }
}
