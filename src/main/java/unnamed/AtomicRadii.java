/*
 * Attaches a sourced atomic-radius value to the atomic-radius holder of each element constant of
 * Element2, from hydrogen through oganesson. A static initializer builds one shared
 * journal-article Reference before any static member of the class can be used. loadAtomicRadii
 * then walks the elements in atomic-number order. For each one it wraps the radius as a
 * javax.measure Measure in angstroms, pairs it with that Reference in a MeasureSetting, and passes
 * it to addSetting. Elements without a value still receive a MeasureSetting whose measure and
 * reference are both null, so every element listed gets exactly one setting per call.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

/**
 * Atomic radii of the elements, taken from the cited journal article.
 */
public final class AtomicRadii {

    /**
     * The single Reference object given to every non-null setting that loadAtomicRadii creates,
     * filled in by the static initializer below. It is public, static and not final, so code
     * elsewhere can reassign or modify it. Any such change made before loadAtomicRadii runs alters
     * the reference attached to every element that has a value.
     */
    public static Reference citation;

    static {
        // Calling loadAtomicRadii triggers class initialization, and Java runs this block before
        // the method body starts. The citation is therefore always populated by the time the
        // loader reads it. The Reference is created with its type first, then the authors are
        // added in the order addAuthor receives them, and the bibliographic fields are set
        // afterwards.
        AtomicRadii.citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
        // The two-argument Author constructor takes one initial and a surname, and the
        // three-argument one used on the next two lines takes two initials and a surname.
        AtomicRadii.citation.addAuthor(new Author("E", "Clementi"));
        AtomicRadii.citation.addAuthor(new Author("D", "L", "Raimondi"));
        AtomicRadii.citation.addAuthor(new Author("W", "P", "Reinhardt"));
        AtomicRadii.citation.setTitle("Atomic Screening Constants from SCF Functions. II. Atoms with 37 to 86 Electrons");
        AtomicRadii.citation.setVenue("J. Chem. Phys.");
        AtomicRadii.citation.setYear(1967);
        AtomicRadii.citation.setVolume(47);
        AtomicRadii.citation.setStartPage(1300);
        AtomicRadii.citation.setEndPage(1307);
    }

    /**
     * Nothing in this class calls this method, so it must be invoked explicitly for any element to
     * get an atomic-radius setting. Each call constructs a fresh MeasureSetting for every element
     * from hydrogen to oganesson. Calling it twice therefore passes each radius holder a second
     * setting, and how repeats are handled is up to addSetting. The calls run in atomic-number
     * order, which matters only if addSetting depends on insertion order.
     */
    public static void loadAtomicRadii() {
        // Measure.valueOf stores the double together with the angstrom unit without converting it,
        // so hydrogen keeps 0.53 Å. Converting later to metres gives 0.53 × 1e-10 = 5.3e-11 m, or
        // 53 pm.
        Element2.HYDROGEN.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.53, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.HELIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.31, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.LITHIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.67, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.BERYLLIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.12, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.BORON.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.87, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.CARBON.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.67, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.NITROGEN.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.56, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.OXYGEN.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.48, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.FLUORINE.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.42, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.NEON.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.38, NonSI.ANGSTROM), AtomicRadii.citation));

        // Third-period block, sodium to argon. The radii fall across the row, from 1.9 Å for
        // sodium to 0.71 Å for argon, each paired with the same shared citation.
        Element2.SODIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.9, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.MAGNESIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.45, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.ALUMINUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.18, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.SILICON.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.11, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.PHOSPHORUS.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.98, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.SULFUR.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.88, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.CHLORINE.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.79, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.ARGON.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.71, NonSI.ANGSTROM), AtomicRadii.citation));

        // Fourth-period block, potassium to krypton, including the transition metals from scandium
        // to zinc, all with values and the shared citation.
        Element2.POTASSIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.43, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.CALCIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.94, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.SCANDIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.84, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.TITANIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.76, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.VANADIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.71, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.CHROMIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.66, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.MANGANESE.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.61, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.IRON.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.56, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.COBALT.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.52, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.NICKEL.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.49, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.COPPER.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.45, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.ZINC.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.42, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.GALLIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.36, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.GERMANIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.25, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.ARSENIC.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.14, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.SELENIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.03, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.BROMINE.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.94, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.KRYPTON.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(0.88, NonSI.ANGSTROM), AtomicRadii.citation));

        // Fifth-period block, rubidium to xenon. Literals such as 1.90 carry a trailing zero,
        // which makes no difference to the double that Measure.valueOf receives.
        Element2.RUBIDIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.65, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.STRONTIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.19, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.YTTRIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.12, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.ZIRCONIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.06, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.NIOBIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.98, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.MOLYBDENUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.90, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.TECHNETIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.83, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.RUTHENIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.78, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.RHODIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.73, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.PALLADIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.69, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.SILVER.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.65, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.CADMIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.61, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.INDIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.56, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.TIN.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.45, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.ANTIMONY.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.33, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.TELLURIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.23, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.IODINE.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.15, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.XENON.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.08, NonSI.ANGSTROM), AtomicRadii.citation));

        // Sixth-period block, cesium to radon, with the lanthanides listed in atomic-number order
        // between barium and hafnium.
        Element2.CESIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.98, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.BARIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.53, NonSI.ANGSTROM), AtomicRadii.citation));
        // Lanthanum and cerium have no value in this table, so each receives a MeasureSetting with
        // a null measure and a null reference instead of being skipped. Code reading these
        // settings has to expect null in both places rather than the shared citation.
        Element2.LANTHANUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.CERIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        // From praseodymium on, values and the shared citation resume. Holmium and erbium both use
        // 2.26, and thulium and ytterbium both use 2.22; each call still builds its own Measure
        // and MeasureSetting instance.
        Element2.PRASEODYMIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.47, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.NEODYMIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.06, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.PROMETHIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.05, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.SAMARIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.38, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.EUROPIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.31, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.GADOLINIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.33, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.TERBIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.25, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.DYSPROSIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.28, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.HOLMIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.26, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.ERBIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.26, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.THULIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.22, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.YTTERBIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.22, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.LUTETIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.17, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.HAFNIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.08, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.TANTALUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(2.00, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.TUNGSTEN.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.93, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.RHENIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.88, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.OSMIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.85, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.IRIDIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.80, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.PLATINUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.77, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.GOLD.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.74, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.MERCURY.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.71, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.THALLIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.56, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.LEAD.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.54, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.BISMUTH.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.43, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.POLONIUM.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.35, NonSI.ANGSTROM), AtomicRadii.citation));
        Element2.ASTATINE.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.27, NonSI.ANGSTROM), AtomicRadii.citation));
        // Radon closes the sixth period and is the last element in this method that gets a numeric
        // radius and the citation.
        Element2.RADON.getAtomicRadius().addSetting(new MeasureSetting(Measure.valueOf(1.20, NonSI.ANGSTROM), AtomicRadii.citation));

        // Every element from francium through oganesson, the whole seventh period including the
        // actinides, gets the same placeholder with both arguments null. Each of these element
        // constants still receives one setting per call, just like the elements that have values.
        Element2.FRANCIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.RADIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.ACTINIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.THORIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.PROTACTINIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.URANIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.NEPTUNIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.PLUTONIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.AMERICIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.CURIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.BERKELIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.CALIFORNIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.EINSTEINIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.FERMIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.MENDELEVIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.NOBELIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.LAWRENCIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.RUTHERFORDIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.DUBNIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.SEABORGIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.BOHRIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.HASSIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.MEITNERIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.DARMSTADTIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.ROENTGENIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.COPERNICIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.NIHONIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.FLEROVIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.MOSCOVIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.LIVERMORIUM.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        Element2.TENNESSINE.getAtomicRadius().addSetting(new MeasureSetting(null, null));
        // Oganesson is the last element this loader touches. A constant for any heavier element
        // would need its own line here before it received any atomic-radius setting.
        Element2.OGANESSON.getAtomicRadius().addSetting(new MeasureSetting(null, null));
    }

}
