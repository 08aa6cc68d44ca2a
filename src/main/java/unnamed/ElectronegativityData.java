/*
 * Attaches electronegativity values to each Element2 constant through the setAllredRochow slot of
 * the element's electronegativity object, citing one of three journal-article Reference objects.
 * Three static blocks, each placed right after the field it fills, give the references their
 * authors, title, venue, volume and page range during class initialization.
 * loadElectronegativities then reads those three fields, builds a reciprocal-square-angstrom unit,
 * and writes one MeasureSetting per element. The six noble gases from helium to radon cite
 * definitionArticle. Zirconium through silver, and every element from cerium to nobelium except
 * radon, cite tableArticle. The other valued elements cite scaleArticle, and lawrencium through
 * oganesson get empty settings.
 */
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
        // Field initializers and static blocks run in the order they are written, so this block
        // sees scaleArticle already constructed. Placing the block above the field declaration
        // would fail to compile, because reading a static field by its simple name before its
        // declaration is an illegal forward reference. The field is public and non-final, so other
        // code can replace it; loadElectronegativities attaches whatever object the field holds at
        // the moment it runs.
        scaleArticle.addAuthor(new Author("A", "L", "Allred"));
        scaleArticle.addAuthor(new Author("E", "G", "Rochow"));
        scaleArticle.setTitle("A Scale of Electronegativity Based on Electrostatic Force");
        scaleArticle.setVenue("J. Inorg. Nucl. Chem.");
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
        // The second reference is built the same way, with its block directly after its field for
        // the same ordering reason. loadElectronegativities cites it for zirconium through silver,
        // and for every element from cerium to nobelium except radon.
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
        // The third reference is cited only for helium, neon, argon, krypton, xenon and radon. Its
        // title is two string literals joined by +, and the trailing space in the first literal
        // keeps the words separated in the single resulting string.
        definitionArticle.addAuthor(new Author("Leland", "C", "Allen"));
        definitionArticle.addAuthor(new Author("James", "E", "Huheey"));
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
        // The unit is built by raising the angstrom to the power −2, giving reciprocal square
        // angstroms. One unit object is built per call and shared by every value. Measure.valueOf
        // attaches the unit without rescaling, so hydrogen's entry is stored as 2.20 in that unit.
        Unit unit = NonSI.ANGSTROM.pow(-2);
        // The chained call needs getElectronegativity() to return an object for each element. If
        // it returned null for any element, a NullPointerException would end the load at that
        // line, leaving earlier elements set and later ones unchanged.
        Element2.HYDROGEN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.20, unit), scaleArticle));
        // Each line picks its own reference, so the choice of source per element is recorded
        // nowhere else. Changing the citation for one element means changing only its line. Here
        // helium cites definitionArticle instead of scaleArticle.
        Element2.HELIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(5.5, unit), definitionArticle));
        Element2.LITHIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.97, unit), scaleArticle));
        Element2.BERYLLIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.47, unit), scaleArticle));
        Element2.BORON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.01, unit), scaleArticle));
        Element2.CARBON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.5, unit), scaleArticle));
        Element2.NITROGEN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(3.07, unit), scaleArticle));
        Element2.OXYGEN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(3.5, unit), scaleArticle));
        Element2.FLUORINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(4.1, unit), scaleArticle));
        Element2.NEON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(4.84, unit), definitionArticle));
        Element2.SODIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.01, unit), scaleArticle));
        Element2.MAGNESIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.23, unit), scaleArticle));
        Element2.ALUMINUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.47, unit), scaleArticle));
        Element2.SILICON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.74, unit), scaleArticle));
        Element2.PHOSPHORUS.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.06, unit), scaleArticle));
        Element2.SULFUR.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.44, unit), scaleArticle));
        Element2.CHLORINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.83, unit), scaleArticle));
        Element2.ARGON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(3.2, unit), definitionArticle));
        Element2.POTASSIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.91, unit), scaleArticle));
        Element2.CALCIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.04, unit), scaleArticle));
        Element2.SCANDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), scaleArticle));
        Element2.TITANIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.32, unit), scaleArticle));
        Element2.VANADIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.45, unit), scaleArticle));
        Element2.CHROMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.56, unit), scaleArticle));
        Element2.MANGANESE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.60, unit), scaleArticle));
        Element2.IRON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.64, unit), scaleArticle));
        Element2.COBALT.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.70, unit), scaleArticle));
        Element2.NICKEL.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.75, unit), scaleArticle));
        // Values can repeat: nickel and copper both get 1.75. Sorting elements by this value
        // therefore produces ties that need another key to order them.
        Element2.COPPER.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.75, unit), scaleArticle));
        Element2.ZINC.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.66, unit), scaleArticle));
        Element2.GALLIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.82, unit), scaleArticle));
        Element2.GERMANIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.02, unit), scaleArticle));
        Element2.ARSENIC.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.20, unit), scaleArticle));
        Element2.SELENIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.48, unit), scaleArticle));
        Element2.BROMINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.74, unit), scaleArticle));
        Element2.KRYPTON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.94, unit), definitionArticle));
        Element2.RUBIDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.89, unit), scaleArticle));
        Element2.STRONTIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.99, unit), scaleArticle));
        Element2.YTTRIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), scaleArticle));
        // The source switches from scaleArticle to tableArticle for zirconium through silver, then
        // goes back to scaleArticle at cadmium. Check these boundaries when inserting or
        // reordering lines, because the reference attached depends only on which variable each
        // line names.
        Element2.ZIRCONIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.22, unit), tableArticle));
        Element2.NIOBIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.23, unit), tableArticle));
        Element2.MOLYBDENUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.30, unit), tableArticle));
        Element2.TECHNETIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.36, unit), tableArticle));
        Element2.RUTHENIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.42, unit), tableArticle));
        Element2.RHODIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.45, unit), tableArticle));
        Element2.PALLADIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.35, unit), tableArticle));
        Element2.SILVER.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.42, unit), tableArticle));
        Element2.CADMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.46, unit), scaleArticle));
        Element2.INDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.49, unit), scaleArticle));
        Element2.TIN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.72, unit), scaleArticle));
        Element2.ANTIMONY.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.82, unit), scaleArticle));
        Element2.TELLURIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.01, unit), scaleArticle));
        Element2.IODINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.21, unit), scaleArticle));
        Element2.XENON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.40, unit), definitionArticle));
        Element2.CESIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.86, unit), scaleArticle));
        Element2.BARIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.97, unit), scaleArticle));
        // Lanthanum still cites scaleArticle, with the same 1.08 that cerium receives from
        // tableArticle on the next line. Equal values can therefore carry different references.
        Element2.LANTHANUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.08, unit), scaleArticle));
        // From cerium onward, every valued entry cites tableArticle except radon.
        Element2.CERIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.08, unit), tableArticle));
        Element2.PRASEODYMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.07, unit), tableArticle));
        Element2.NEODYMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.07, unit), tableArticle));
        Element2.PROMETHIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.07, unit), tableArticle));
        Element2.SAMARIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.07, unit), tableArticle));
        // Europium's 1.01 breaks the run of 1.07 values just above it, so the lanthanide values do
        // not rise steadily with position in the list.
        Element2.EUROPIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.01, unit), tableArticle));
        Element2.GADOLINIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), tableArticle));
        Element2.TERBIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.10, unit), tableArticle));
        Element2.DYSPROSIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.10, unit), tableArticle));
        Element2.HOLMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.10, unit), tableArticle));
        Element2.ERBIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), tableArticle));
        Element2.THULIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), tableArticle));
        Element2.YTTERBIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.06, unit), tableArticle));
        Element2.LUTETIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.14, unit), tableArticle));
        Element2.HAFNIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.23, unit), tableArticle));
        Element2.TANTALUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.33, unit), tableArticle));
        Element2.TUNGSTEN.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.40, unit), tableArticle));
        Element2.RHENIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.46, unit), tableArticle));
        Element2.OSMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.52, unit), tableArticle));
        Element2.IRIDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.55, unit), tableArticle));
        Element2.PLATINUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.44, unit), tableArticle));
        Element2.GOLD.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.42, unit), tableArticle));
        Element2.MERCURY.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.44, unit), tableArticle));
        Element2.THALLIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.44, unit), tableArticle));
        Element2.LEAD.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.55, unit), tableArticle));
        Element2.BISMUTH.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.67, unit), tableArticle));
        Element2.POLONIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.76, unit), tableArticle));
        Element2.ASTATINE.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.96, unit), tableArticle));
        // Radon interrupts the tableArticle run to cite definitionArticle, like the other five
        // noble gases.
        Element2.RADON.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(2.06, unit), definitionArticle));
        Element2.FRANCIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.86, unit), tableArticle));
        Element2.RADIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(0.97, unit), tableArticle));
        Element2.ACTINIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.00, unit), tableArticle));
        Element2.THORIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.11, unit), tableArticle));
        Element2.PROTACTINIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.14, unit), tableArticle));
        Element2.URANIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.22, unit), tableArticle));
        Element2.NEPTUNIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.22, unit), tableArticle));
        Element2.PLUTONIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.22, unit), tableArticle));
        // Americium through nobelium all get the same 1.20, so these eight elements cannot be told
        // apart by this value alone.
        Element2.AMERICIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element2.CURIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element2.BERKELIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element2.CALIFORNIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element2.EINSTEINIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element2.FERMIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element2.MENDELEVIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        Element2.NOBELIUM.getElectronegativity().setAllredRochow(new MeasureSetting(Measure.valueOf(1.20, unit), tableArticle));
        // Lawrencium through oganesson each get a MeasureSetting with a null measure and a null
        // reference instead of being skipped. The setter still receives a non-null object, and
        // readers must test the measure and reference inside it.
        Element2.LAWRENCIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.RUTHERFORDIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.DUBNIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.SEABORGIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.BOHRIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.HASSIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.MEITNERIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.DARMSTADTIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.ROENTGENIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.COPERNICIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.NIHONIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.FLEROVIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.MOSCOVIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.LIVERMORIUM.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        Element2.TENNESSINE.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
        // Oganesson is the last call. An Element2 constant not named in this method keeps whatever
        // its electronegativity object already held.
        Element2.OGANESSON.getElectronegativity().setAllredRochow(new MeasureSetting(null, null));
    }
}
