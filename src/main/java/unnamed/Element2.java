package unnamed;

/**
 * The periodic table: one constant per element in atomic-number order. Symbol, name and atomic
 * number are fixed here; every other property (position, category, radii, colours, isotopes,
 * oxidation states, measured data) is filled in by ElementRegistry.populate and the data tables
 * it calls.
 */
public enum Element2
{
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

    private final String symbol;
    private final String name;
    private int period;
    private int group;
    private ElementCategory category;

    Element2(String symbol, String name)
    {
        this.symbol = symbol;
        this.name = name;
    }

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
}
