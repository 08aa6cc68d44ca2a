/*
 * Attaches electron affinity values to the Element2 constants, wrapping each in a MeasureSetting
 * paired with the Reference it is cited from. A static block fills in the one shared source
 * Reference during class initialization, so it is complete before loadElectronAffinities can run.
 * That method builds a single kilojoule-per-mole unit and then calls setElectronAffinity once for
 * every listed element. Each element gets either a measured value tied to source or a setting
 * whose measure and reference are both null. Nothing reaches the elements until
 * loadElectronAffinities is called, and calling it again hands every listed element a newly built
 * MeasureSetting.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;
import java.time.Month;

/**
 * Electron affinity data.
 */
public final class ElectronAffinityData {

    /**
     * The same Reference object is passed to every non-empty entry below, so a later change to its
     * contents shows up in every element setting that holds it. The field is static and non-final,
     * so assigning a new Reference after loading leaves settings already built pointing at the old
     * object.
     */
    private static Reference source = new Reference(ReferenceType.WEBSITE);

    static {
        // Static blocks run once, when the class is initialized and before any static method of
        // the class can execute, so these setters finish before the first MeasureSetting captures
        // source.
        source.setTitle("Electron affinity (data page)");
        source.setDoi("http://en.wikipedia.org/wiki/Electron_affinity_(data_page)");
        source.setAccessNumber(4);
        source.setIdentifier(Month.JULY);
        source.setYear(2009);
    }

    /**
     * Load electron affinities.
     */
    public static void loadElectronAffinities() {
        // The unit is built by applying the kilo prefix to the SI joule and dividing by the mole,
        // giving kilojoules per mole. One unit object is built per call and reused for every
        // value, so all entries carry the same unit. Measure.valueOf keeps the number as written:
        // hydrogen's entry is stored as −72.77 in this unit, with no conversion.
        Unit unit = SI.KILO(SI.JOULE).divide(SI.MOLE);
        // Every measured entry pairs its value with the shared source. To cite a different
        // reference for one element, pass another Reference in that element's line only.
        Element2.HYDROGEN.setElectronAffinity(new MeasureSetting(Measure.valueOf(-72.77, unit), source));
        // An element without a value still gets a setting object, built with a null measure and a
        // null reference, rather than being skipped. The MeasureSetting passed to the setter is
        // therefore non-null, and a reader has to test the measure and reference inside it for
        // null.
        Element2.HELIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.LITHIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-59.62, unit), source));
        Element2.BERYLLIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.BORON.setElectronAffinity(new MeasureSetting(Measure.valueOf(-26.99, unit), source));
        Element2.CARBON.setElectronAffinity(new MeasureSetting(Measure.valueOf(-121.78, unit), source));
        Element2.NITROGEN.setElectronAffinity(new MeasureSetting(null, null));
        Element2.OXYGEN.setElectronAffinity(new MeasureSetting(Measure.valueOf(-141.004, unit), source));
        // Values are stored as negative numbers, so numeric order runs opposite to magnitude.
        // Fluorine's −328.165 compares as smaller than hydrogen's −72.77, even though its
        // magnitude is larger.
        Element2.FLUORINE.setElectronAffinity(new MeasureSetting(Measure.valueOf(-328.165, unit), source));
        Element2.NEON.setElectronAffinity(new MeasureSetting(null, null));
        Element2.SODIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-52.87, unit), source));
        Element2.MAGNESIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.ALUMINUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.SILICON.setElectronAffinity(new MeasureSetting(Measure.valueOf(-134.07, unit), source));
        Element2.PHOSPHORUS.setElectronAffinity(new MeasureSetting(Measure.valueOf(-72.03, unit), source));
        Element2.SULFUR.setElectronAffinity(new MeasureSetting(Measure.valueOf(-200.41, unit), source));
        // Chlorine's −349.0 is the smallest number in this table, below bromine's −342.54 and
        // fluorine's −328.165. A Math.min over the loaded values therefore picks chlorine, while a
        // search for the largest magnitude must negate or take absolute values first.
        Element2.CHLORINE.setElectronAffinity(new MeasureSetting(Measure.valueOf(-349.0, unit), source));
        Element2.ARGON.setElectronAffinity(new MeasureSetting(null, null));
        Element2.POTASSIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-48.38, unit), source));
        Element2.CALCIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-2.37, unit), source));
        Element2.SCANDIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-18.0, unit), source));
        Element2.TITANIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-8.4, unit), source));
        Element2.VANADIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-51.0, unit), source));
        Element2.CHROMIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-65.2, unit), source));
        Element2.MANGANESE.setElectronAffinity(new MeasureSetting(null, null));
        Element2.IRON.setElectronAffinity(new MeasureSetting(Measure.valueOf(-14.6, unit), source));
        Element2.COBALT.setElectronAffinity(new MeasureSetting(Measure.valueOf(-64.0, unit), source));
        Element2.NICKEL.setElectronAffinity(new MeasureSetting(Measure.valueOf(-111.6, unit), source));
        Element2.COPPER.setElectronAffinity(new MeasureSetting(Measure.valueOf(-119.24, unit), source));
        Element2.ZINC.setElectronAffinity(new MeasureSetting(null, null));
        Element2.GALLIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-41.0, unit), source));
        Element2.GERMANIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-118.94, unit), source));
        Element2.ARSENIC.setElectronAffinity(new MeasureSetting(Measure.valueOf(-78.5, unit), source));
        Element2.SELENIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-194.97, unit), source));
        Element2.BROMINE.setElectronAffinity(new MeasureSetting(Measure.valueOf(-342.54, unit), source));
        Element2.KRYPTON.setElectronAffinity(new MeasureSetting(null, null));
        Element2.RUBIDIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-46.89, unit), source));
        Element2.STRONTIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-5.02, unit), source));
        Element2.YTTRIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-30.0, unit), source));
        Element2.ZIRCONIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-41.0, unit), source));
        Element2.NIOBIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-86.0, unit), source));
        Element2.MOLYBDENUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-72.3, unit), source));
        Element2.TECHNETIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.RUTHENIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-101.0, unit), source));
        Element2.RHODIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-110.3, unit), source));
        Element2.PALLADIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-54.24, unit), source));
        Element2.SILVER.setElectronAffinity(new MeasureSetting(Measure.valueOf(-125.86, unit), source));
        Element2.CADMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.INDIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-39.0, unit), source));
        Element2.TIN.setElectronAffinity(new MeasureSetting(Measure.valueOf(-107.3, unit), source));
        Element2.ANTIMONY.setElectronAffinity(new MeasureSetting(Measure.valueOf(-101.06, unit), source));
        Element2.TELLURIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-190.16, unit), source));
        Element2.IODINE.setElectronAffinity(new MeasureSetting(Measure.valueOf(-295.0, unit), source));
        Element2.XENON.setElectronAffinity(new MeasureSetting(null, null));
        // Cesium gets an empty setting even though rubidium above and barium below carry values.
        // Gaps are not limited to the noble gases or the heaviest elements, so code must not
        // assume a value from an element's neighbours.
        Element2.CESIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.BARIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-13.95, unit), source));
        Element2.LANTHANUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-45.0, unit), source));
        Element2.CERIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-92.0, unit), source));
        // Praseodymium through erbium all get empty settings. Among the later lanthanides, only
        // thulium and lutetium carry a value; ytterbium between them is empty.
        Element2.PRASEODYMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.NEODYMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.PROMETHIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.SAMARIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.EUROPIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.GADOLINIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.TERBIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.DYSPROSIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.HOLMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.ERBIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.THULIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-99.0, unit), source));
        Element2.YTTERBIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.LUTETIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-33.0, unit), source));
        Element2.HAFNIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.TANTALUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-31.0, unit), source));
        Element2.TUNGSTEN.setElectronAffinity(new MeasureSetting(Measure.valueOf(-79.0, unit), source));
        Element2.RHENIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.OSMIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-104.0, unit), source));
        Element2.IRIDIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-150.9, unit), source));
        Element2.PLATINUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-205.04, unit), source));
        Element2.GOLD.setElectronAffinity(new MeasureSetting(Measure.valueOf(-222.75, unit), source));
        Element2.MERCURY.setElectronAffinity(new MeasureSetting(null, null));
        Element2.THALLIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-36.0, unit), source));
        Element2.LEAD.setElectronAffinity(new MeasureSetting(Measure.valueOf(-35.0, unit), source));
        Element2.BISMUTH.setElectronAffinity(new MeasureSetting(Measure.valueOf(-90.92, unit), source));
        // Polonium through oganesson all get empty settings here, so bismuth is the heaviest
        // element given an electron affinity by this method.
        Element2.POLONIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.ASTATINE.setElectronAffinity(new MeasureSetting(null, null));
        Element2.RADON.setElectronAffinity(new MeasureSetting(null, null));
        Element2.FRANCIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.RADIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.ACTINIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.THORIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.PROTACTINIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.URANIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.NEPTUNIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.PLUTONIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.AMERICIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.CURIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.BERKELIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.CALIFORNIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.EINSTEINIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.FERMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.MENDELEVIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.NOBELIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.LAWRENCIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.RUTHERFORDIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.DUBNIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.SEABORGIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.BOHRIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.HASSIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.MEITNERIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.DARMSTADTIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.ROENTGENIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.COPERNICIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.NIHONIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.FLEROVIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.MOSCOVIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.LIVERMORIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element2.TENNESSINE.setElectronAffinity(new MeasureSetting(null, null));
        // Oganesson is the last call. Any Element2 constant not named in this method is not
        // touched by it.
        Element2.OGANESSON.setElectronAffinity(new MeasureSetting(null, null));
    }
}
