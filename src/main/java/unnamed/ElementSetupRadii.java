/*
 * Builds three literature references once, when the class is first used, and then, through
 * populate, writes a van der Waals radius for each of 118 element constants from hydrogen to
 * oganesson. Each radius is a MeasureSetting pairing an angstrom measure with the reference it
 * cites; 54 elements get a value and 64 get a setting whose measure and reference are both null.
 * Java runs the static block before the first call to populate, so the reference fields are
 * already filled when the radii are written.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

// Van der Waals radii of the elements together with the literature they are taken from
public final class ElementSetupRadii {
    /**
     * Public, static and not final, so other code can read these references or assign new ones;
     * populate reads whichever object each field holds when it runs, and an assignment made
     * afterwards does not change settings already written.
     */
    public static Reference bondiReference;
    public static Reference scottReference;
    public static Reference mantinaReference;

    static {
        // Built like the other two: construct it as a journal article, add authors with addAuthor,
        // then set title, venue, year, volume and start and end pages. populate cites this object
        // for 37 of the 54 radii that get a value, the most of the three.
        bondiReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        ElementSetupRadii.bondiReference.addAuthor(new Author("A", "Bondi"));
        ElementSetupRadii.bondiReference.setTitle("van der Waals Volumes and Radii");
        ElementSetupRadii.bondiReference.setVenue("J. Phys. Chem.");
        ElementSetupRadii.bondiReference.setYear(1964);
        ElementSetupRadii.bondiReference.setVolume(68);
        ElementSetupRadii.bondiReference.setStartPage(441);
        ElementSetupRadii.bondiReference.setEndPage(451);
        // Cited by one radius only, hydrogen's; every other value in populate cites bondiReference
        // or mantinaReference.
        scottReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        ElementSetupRadii.scottReference.addAuthor(new Author("R", "Scott", "Rowland"));
        ElementSetupRadii.scottReference.addAuthor(new Author("Robin", "Taylor"));
        ElementSetupRadii.scottReference.setTitle("Intermolecular Nonbonded Contact Distances in Organic Crystal Structures: Comparison with Distances Expected from van der Waals Radii");
        ElementSetupRadii.scottReference.setVenue("J. Phys. Chem.");
        ElementSetupRadii.scottReference.setYear(1996);
        ElementSetupRadii.scottReference.setVolume(100);
        ElementSetupRadii.scottReference.setStartPage(7384);
        ElementSetupRadii.scottReference.setEndPage(7391);
        // Cited by 16 radii in populate: beryllium, boron, aluminum, calcium, germanium, rubidium,
        // strontium, antimony, cesium, barium and every element from bismuth to radium.
        mantinaReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        ElementSetupRadii.mantinaReference.addAuthor(new Author("Manjeera", "Mantina"));
        ElementSetupRadii.mantinaReference.addAuthor(new Author("Adam", "C", "Chamberlin"));
        ElementSetupRadii.mantinaReference.addAuthor(new Author("Rosendo", "Valero"));
        ElementSetupRadii.mantinaReference.addAuthor(new Author("Christopher", "J", "Cramer"));
        ElementSetupRadii.mantinaReference.addAuthor(new Author("Donald", "G", "Truhlar"));
        ElementSetupRadii.mantinaReference.setTitle("Consistent van der Waals Radii for the Whole Main Group");
        ElementSetupRadii.mantinaReference.setVenue("J. Phys. Chem. A");
        ElementSetupRadii.mantinaReference.setYear(2009);
        ElementSetupRadii.mantinaReference.setVolume(113);
        ElementSetupRadii.mantinaReference.setStartPage(5806);
        ElementSetupRadii.mantinaReference.setEndPage(5812);
    }

    /**
     * Calls setValue once for each of 118 element constants, in atomic-number order, with a new
     * MeasureSetting built in the call. It depends on every Element2 constant listed here
     * returning a non-null object from getVanDerWaalsRadius; a null there throws
     * NullPointerException at that element and leaves every later element unwritten. Because each
     * constant is named explicitly, an element added to Element2 gets no radius until a line is
     * added here.
     */
    public static void populate() {
        // Measure.valueOf with NonSI.ANGSTROM from javax.measure tags each number as angstroms,
        // one angstrom being 0.1 nanometre, so hydrogen's 1.10 is 110 picometres; hydrogen is the
        // only element whose radius cites scottReference.
        Element2.HYDROGEN.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.10D, NonSI.ANGSTROM), ElementSetupRadii.scottReference));
        // Helium starts the bondiReference values; a radius and its reference travel together in
        // one MeasureSetting, so changing either for an element means replacing that element's
        // whole line.
        Element2.HELIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.40D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.LITHIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.82D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        // Beryllium and boron cite mantinaReference while lithium and carbon around them cite
        // bondiReference, so the reference must be read element by element, not by row.
        Element2.BERYLLIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.53D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.BORON.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.92D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.CARBON.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.70D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.NITROGEN.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.55D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.OXYGEN.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.52D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.FLUORINE.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.47D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.NEON.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.54D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.SODIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.27D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.MAGNESIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.73D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.ALUMINUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.84D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.SILICON.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.10D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.PHOSPHORUS.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.80D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.SULFUR.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.80D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.CHLORINE.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.75D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.ARGON.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.88D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        // Potassium's 2.75 is the largest radius among the first twenty elements, ahead of
        // calcium's 2.31 and sodium's 2.27; the values do not rise steadily with atomic number.
        Element2.POTASSIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.75D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.CALCIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.31D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        // Scandium through cobalt, seven elements, get a MeasureSetting whose measure and
        // reference are both null instead of a number; code reading these radii gets null, not
        // zero, and has to test for it before doing arithmetic.
        Element2.SCANDIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.TITANIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.VANADIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.CHROMIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.MANGANESE.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.IRON.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.COBALT.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        // Nickel, copper and zinc follow the seven null settings with bondiReference values, so
        // the first transition row is only partly filled; copper's 1.40 equals helium's.
        Element2.NICKEL.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.63D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.COPPER.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.40D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.ZINC.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.39D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.GALLIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.87D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        // Germanium is the one mantinaReference value between gallium and krypton; its neighbours
        // on both sides cite bondiReference.
        Element2.GERMANIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.11D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.ARSENIC.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.85D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.SELENIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.90D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.BROMINE.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.85D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.KRYPTON.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.02D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        // Rubidium at 3.03 angstroms and strontium at 2.49 switch to mantinaReference right after
        // krypton's bondiReference value.
        Element2.RUBIDIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(3.03D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.STRONTIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.49D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        // Yttrium through rhodium, seven more elements, get null settings like scandium through
        // cobalt.
        Element2.YTTRIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.ZIRCONIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.NIOBIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.MOLYBDENUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.TECHNETIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.RUTHENIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.RHODIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        // From palladium through xenon every radius cites bondiReference except antimony, which
        // cites mantinaReference; antimony and tellurium both hold 2.06 but under different
        // references.
        Element2.PALLADIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.63D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.SILVER.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.72D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.CADMIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.58D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.INDIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.93D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.TIN.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.17D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.ANTIMONY.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.06D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.TELLURIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.06D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.IODINE.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.98D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.XENON.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.16D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        // Cesium's 3.43 angstroms is the second largest value in populate, below francium's 3.48.
        Element2.CESIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(3.43D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.BARIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.68D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        // Lanthanum through iridium, 21 consecutive elements covering lanthanum to lutetium and
        // then hafnium to iridium, all get null settings.
        Element2.LANTHANUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.CERIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.PRASEODYMIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.NEODYMIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.PROMETHIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.SAMARIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.EUROPIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.GADOLINIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.TERBIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.DYSPROSIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.HOLMIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.ERBIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.THULIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.YTTERBIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.LUTETIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.HAFNIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.TANTALUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.TUNGSTEN.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.RHENIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.OSMIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.IRIDIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        // Platinum through lead cite bondiReference; from bismuth on, the measured values switch
        // to mantinaReference until radium.
        Element2.PLATINUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.75D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.GOLD.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.66D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.MERCURY.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.55D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.THALLIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.96D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.LEAD.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.02D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        Element2.BISMUTH.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.07D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.POLONIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.97D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.ASTATINE.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.02D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.RADON.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.20D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.FRANCIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(3.48D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        Element2.RADIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(2.83D, NonSI.ANGSTROM), ElementSetupRadii.mantinaReference));
        // Actinium, thorium and protactinium get null settings.
        Element2.ACTINIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.THORIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.PROTACTINIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        // Uranium, 1.86 angstroms under bondiReference, is the heaviest element given a measured
        // radius and the only one after radium.
        Element2.URANIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(Measure.valueOf(1.86D, NonSI.ANGSTROM), ElementSetupRadii.bondiReference));
        // Neptunium through oganesson, the last 26 elements, all get null settings, which brings
        // the count of elements left without a radius to 64 of 118.
        Element2.NEPTUNIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.PLUTONIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.AMERICIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.CURIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.BERKELIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.CALIFORNIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.EINSTEINIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.FERMIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.MENDELEVIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.NOBELIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.LAWRENCIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.RUTHERFORDIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.DUBNIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.SEABORGIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.BOHRIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.HASSIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.MEITNERIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.DARMSTADTIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.ROENTGENIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.COPERNICIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.NIHONIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.FLEROVIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.MOSCOVIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.LIVERMORIUM.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.TENNESSINE.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
        Element2.OGANESSON.getVanDerWaalsRadius().setValue(new MeasureSetting(null, null));
    }
}
