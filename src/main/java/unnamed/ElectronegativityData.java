package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

/**
 * Electronegativity data.
 */
public final class ElectronegativityData {

    /**
     * A scale of electronegativity based on electrostatic force.
     */
    public static Reference scaleArticle = new Reference(ReferenceType.JOURNAL_ARTICLE);

    static {
        scaleArticle.addAuthor(new Author("A", "L", "Allred"));
        scaleArticle.addAuthor(new Author("E", "G", "Rochow"));
        scaleArticle.setTitle("A Scale of Electronegativity Based on Electrostatic Force");
        scaleArticle.setVenue("J. Inorg. Nucl. Chem.");
        // The page range 264 to 268 is stored as two separate integers; nothing here checks that
        // the start is not after the end.
        scaleArticle.setYear(1958);
        scaleArticle.setVolume(5);
        scaleArticle.setStartPage(264);
        scaleArticle.setEndPage(268);
    }

    /**
     * A complete table of electronegativities.
     */
    public static Reference tableArticle = new Reference(ReferenceType.JOURNAL_ARTICLE);

    static {
        tableArticle.addAuthor(new Author("Elbert", "J", "Little, Jr"));
        tableArticle.addAuthor(new Author("Mark", "M", "Jones"));
        tableArticle.setTitle("A Complete Table of Electronegativities");
        tableArticle.setVenue("J. Chem. Educ.");
        tableArticle.setYear(1960);
        tableArticle.setVolume(37);
        tableArticle.setStartPage(231);
        tableArticle.setEndPage(233);
    }

    /**
     * The definition of electronegativity and the chemistry of the noble gases.
     */
    public static Reference definitionArticle = new Reference(ReferenceType.JOURNAL_ARTICLE);

    static {
        definitionArticle.addAuthor(new Author("Leland", "C", "Allen"));
        definitionArticle.addAuthor(new Author("James", "E", "Huheey"));
        // Concatenated at compile time into a single title string; the space before the closing
        // quote on the first part is what keeps the two words apart.
        definitionArticle.setTitle("The Definition of Electronegativity and " +
                "the Chemistry of the Noble Gases");
        definitionArticle.setVenue("J. Inorg. Nucl. Chem.");
        definitionArticle.setYear(1980);
        definitionArticle.setVolume(42);
        definitionArticle.setStartPage(1523);
        definitionArticle.setEndPage(1524);
    }

    /**
     * Loads electronegativities.
     */
    public static void loadElectronegativities() {
        // The unit is reciprocal square angstroms. For example, hydrogen's 2.20 is stored as 2.20
        // Å^-2, and a caller converting to reciprocal square metres would get 2.20 × 10^20 m^-2.
        Unit unit = NonSI.ANGSTROM.pow(-2);
        // All values set here are positive, and a higher number means a more electronegative
        // element. For example, fluorine at 4.1 outranks oxygen at 3.5, which outranks carbon at
        // 2.5.
        Element.HYDROGEN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.20, unit), scaleArticle));
        // Noble-gas entries cite the definition article instead of the scale article. Helium, at
        // 5.5, is the largest value in the table.
        Element.HELIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(5.5, unit), definitionArticle));
        Element.LITHIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.97, unit), scaleArticle));
        Element.BERYLLIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.47, unit), scaleArticle));
        Element.BORON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.01, unit), scaleArticle));
        Element.CARBON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.5, unit), scaleArticle));
        Element.NITROGEN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(3.07, unit), scaleArticle));
        Element.OXYGEN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(3.5, unit), scaleArticle));
        Element.FLUORINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(4.1, unit), scaleArticle));
        Element.NEON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(4.84, unit), definitionArticle));
        Element.SODIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.01, unit), scaleArticle));
        Element.MAGNESIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.23, unit), scaleArticle));
        Element.ALUMINUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.47, unit), scaleArticle));
        Element.SILICON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.74, unit), scaleArticle));
        Element.PHOSPHORUS.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.06, unit), scaleArticle));
        Element.SULFUR.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.44, unit), scaleArticle));
        Element.CHLORINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.83, unit), scaleArticle));
        Element.ARGON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(3.2, unit), definitionArticle));
        Element.POTASSIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.91, unit), scaleArticle));
        Element.CALCIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.04, unit), scaleArticle));
        Element.SCANDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), scaleArticle));
        Element.TITANIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.32, unit), scaleArticle));
        Element.VANADIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.45, unit), scaleArticle));
        Element.CHROMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.56, unit), scaleArticle));
        Element.MANGANESE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.60, unit), scaleArticle));
        Element.IRON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.64, unit), scaleArticle));
        Element.COBALT.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.70, unit), scaleArticle));
        Element.NICKEL.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.75, unit), scaleArticle));
        // Nickel and copper share the value 1.75. Callers that sort by this value must not assume
        // the ordering between equal entries is stable.
        Element.COPPER.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.75, unit), scaleArticle));
        Element.ZINC.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.66, unit), scaleArticle));
        Element.GALLIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.82, unit), scaleArticle));
        Element.GERMANIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.02, unit), scaleArticle));
        Element.ARSENIC.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.20, unit), scaleArticle));
        Element.SELENIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.48, unit), scaleArticle));
        Element.BROMINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.74, unit), scaleArticle));
        Element.KRYPTON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.94, unit), definitionArticle));
        Element.RUBIDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.89, unit), scaleArticle));
        Element.STRONTIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.99, unit), scaleArticle));
        Element.YTTRIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), scaleArticle));
        // From zirconium, most heavier elements cite the table article. Cadmium through barium and
        // lanthanum, however, go back to the scale article.
        Element.ZIRCONIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.22, unit), tableArticle));
        Element.NIOBIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.23, unit), tableArticle));
        Element.MOLYBDENUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.30, unit), tableArticle));
        Element.TECHNETIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.36, unit), tableArticle));
        Element.RUTHENIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.42, unit), tableArticle));
        Element.RHODIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.45, unit), tableArticle));
        Element.PALLADIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.35, unit), tableArticle));
        Element.SILVER.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.42, unit), tableArticle));
        Element.CADMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.46, unit), scaleArticle));
        Element.INDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.49, unit), scaleArticle));
        Element.TIN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.72, unit), scaleArticle));
        Element.ANTIMONY.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.82, unit), scaleArticle));
        Element.TELLURIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.01, unit), scaleArticle));
        Element.IODINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.21, unit), scaleArticle));
        Element.XENON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.40, unit), definitionArticle));
        Element.CESIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.86, unit), scaleArticle));
        Element.BARIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.97, unit), scaleArticle));
        Element.LANTHANUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.08, unit), scaleArticle));
        Element.CERIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.08, unit), tableArticle));
        Element.PRASEODYMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.07, unit), tableArticle));
        Element.NEODYMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.07, unit), tableArticle));
        // Several lanthanides share 1.07, and the later actinides share 1.20, so equal values are
        // expected in this table.
        Element.PROMETHIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.07, unit), tableArticle));
        Element.SAMARIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.07, unit), tableArticle));
        Element.EUROPIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.01, unit), tableArticle));
        Element.GADOLINIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), tableArticle));
        Element.TERBIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.10, unit), tableArticle));
        Element.DYSPROSIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.10, unit), tableArticle));
        Element.HOLMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.10, unit), tableArticle));
        Element.ERBIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), tableArticle));
        Element.THULIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), tableArticle));
        Element.YTTERBIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.06, unit), tableArticle));
        Element.LUTETIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.14, unit), tableArticle));
        Element.HAFNIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.23, unit), tableArticle));
        Element.TANTALUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.33, unit), tableArticle));
        Element.TUNGSTEN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.40, unit), tableArticle));
        Element.RHENIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.46, unit), tableArticle));
        Element.OSMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.52, unit), tableArticle));
        Element.IRIDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.55, unit), tableArticle));
        Element.PLATINUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.44, unit), tableArticle));
        Element.GOLD.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.42, unit), tableArticle));
        Element.MERCURY.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.44, unit), tableArticle));
        Element.THALLIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.44, unit), tableArticle));
        Element.LEAD.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.55, unit), tableArticle));
        Element.BISMUTH.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.67, unit), tableArticle));
        Element.POLONIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.76, unit), tableArticle));
        Element.ASTATINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.96, unit), tableArticle));
        Element.RADON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.06, unit), definitionArticle));
        // Francium, at 0.86, has the smallest value set here.
        Element.FRANCIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.86, unit), tableArticle));
        Element.RADIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.97, unit), tableArticle));
        Element.ACTINIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.00, unit), tableArticle));
        Element.THORIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), tableArticle));
        Element.PROTACTINIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.14, unit), tableArticle));
        Element.URANIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.22, unit), tableArticle));
        Element.NEPTUNIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.22, unit), tableArticle));
        Element.PLUTONIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.22, unit), tableArticle));
        Element.AMERICIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element.CURIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element.BERKELIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element.CALIFORNIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element.EINSTEINIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element.FERMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element.MENDELEVIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element.NOBELIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        // From lawrencium onward, every element gets a setting with a null measure and a null
        // reference. Readers must check for a null measure rather than assume every element has a
        // value.
        Element.LAWRENCIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.RUTHERFORDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.DUBNIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.SEABORGIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.BOHRIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.HASSIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.MEITNERIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.DARMSTADTIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.ROENTGENIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.COPERNICIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.NIHONIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.FLEROVIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.MOSCOVIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.LIVERMORIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.TENNESSINE.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element.OGANESSON.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
    }
}
