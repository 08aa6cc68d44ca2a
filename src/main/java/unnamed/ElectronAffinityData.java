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
     * One Reference instance is shared by every non-null affinity set below, so any later change
     * to its fields shows up in all of those settings at once.
     */
    private static Reference source = new Reference(ReferenceType.WEBSITE);

    static {
        source.setTitle("Electron affinity (data page)");
        source.setDoi("http://en.wikipedia.org/wiki/Electron_affinity_(data_page)");
        // The access number and identifier are stored exactly as given here; nothing in this class
        // reads them back.
        source.setAccessNumber(4);
        source.setIdentifier(Month.JULY);
        source.setYear(2009);
    }

    /**
     * Load electron affinities.
     */
    public static void loadElectronAffinities() {
        // Values are in kilojoules per mole. For example, chlorine is stored as -349.0 kJ/mol,
        // which the library can convert to -349000 J/mol if a caller asks for joules.
        Unit unit = SI.KILO(SI.JOULE).divide(SI.MOLE);
        // Every non-null value in this table is negative, so a larger release of energy appears as
        // a more negative number. For example, fluorine at -328.165 is more negative than lithium
        // at -59.62. Code that ranks elements by affinity must compare absolute values or reverse
        // the order.
        Element.HYDROGEN.setElectronAffinity(new MeasureSetting(Measure.valueOf(-72.77, unit), source));
        // A MeasureSetting with both the measure and the reference null marks an element with no
        // value. It still replaces any earlier setting, so readers of the affinity must handle a
        // null measure rather than a missing setting.
        Element.HELIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.LITHIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-59.62, unit), source));
        Element.BERYLLIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.BORON.setElectronAffinity(new MeasureSetting(Measure.valueOf(-26.99, unit), source));
        Element.CARBON.setElectronAffinity(new MeasureSetting(Measure.valueOf(-121.78, unit), source));
        Element.NITROGEN.setElectronAffinity(new MeasureSetting(null, null));
        Element.OXYGEN.setElectronAffinity(new MeasureSetting(Measure.valueOf(-141.004, unit), source));
        Element.FLUORINE.setElectronAffinity(new MeasureSetting(Measure.valueOf(-328.165, unit), source));
        Element.NEON.setElectronAffinity(new MeasureSetting(null, null));
        Element.SODIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-52.87, unit), source));
        Element.MAGNESIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.ALUMINUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.SILICON.setElectronAffinity(new MeasureSetting(Measure.valueOf(-134.07, unit), source));
        Element.PHOSPHORUS.setElectronAffinity(new MeasureSetting(Measure.valueOf(-72.03, unit), source));
        Element.SULFUR.setElectronAffinity(new MeasureSetting(Measure.valueOf(-200.41, unit), source));
        Element.CHLORINE.setElectronAffinity(new MeasureSetting(Measure.valueOf(-349.0, unit), source));
        Element.ARGON.setElectronAffinity(new MeasureSetting(null, null));
        Element.POTASSIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-48.38, unit), source));
        Element.CALCIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-2.37, unit), source));
        Element.SCANDIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-18.0, unit), source));
        Element.TITANIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-8.4, unit), source));
        Element.VANADIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-51.0, unit), source));
        Element.CHROMIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-65.2, unit), source));
        Element.MANGANESE.setElectronAffinity(new MeasureSetting(null, null));
        Element.IRON.setElectronAffinity(new MeasureSetting(Measure.valueOf(-14.6, unit), source));
        Element.COBALT.setElectronAffinity(new MeasureSetting(Measure.valueOf(-64.0, unit), source));
        Element.NICKEL.setElectronAffinity(new MeasureSetting(Measure.valueOf(-111.6, unit), source));
        Element.COPPER.setElectronAffinity(new MeasureSetting(Measure.valueOf(-119.24, unit), source));
        Element.ZINC.setElectronAffinity(new MeasureSetting(null, null));
        Element.GALLIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-41.0, unit), source));
        Element.GERMANIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-118.94, unit), source));
        Element.ARSENIC.setElectronAffinity(new MeasureSetting(Measure.valueOf(-78.5, unit), source));
        Element.SELENIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-194.97, unit), source));
        Element.BROMINE.setElectronAffinity(new MeasureSetting(Measure.valueOf(-342.54, unit), source));
        Element.KRYPTON.setElectronAffinity(new MeasureSetting(null, null));
        Element.RUBIDIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-46.89, unit), source));
        Element.STRONTIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-5.02, unit), source));
        Element.YTTRIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-30.0, unit), source));
        Element.ZIRCONIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-41.0, unit), source));
        Element.NIOBIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-86.0, unit), source));
        Element.MOLYBDENUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-72.3, unit), source));
        Element.TECHNETIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.RUTHENIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-101.0, unit), source));
        Element.RHODIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-110.3, unit), source));
        Element.PALLADIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-54.24, unit), source));
        Element.SILVER.setElectronAffinity(new MeasureSetting(Measure.valueOf(-125.86, unit), source));
        Element.CADMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.INDIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-39.0, unit), source));
        Element.TIN.setElectronAffinity(new MeasureSetting(Measure.valueOf(-107.3, unit), source));
        Element.ANTIMONY.setElectronAffinity(new MeasureSetting(Measure.valueOf(-101.06, unit), source));
        Element.TELLURIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-190.16, unit), source));
        Element.IODINE.setElectronAffinity(new MeasureSetting(Measure.valueOf(-295.0, unit), source));
        Element.XENON.setElectronAffinity(new MeasureSetting(null, null));
        // Cesium is given no value even though its neighbours in the group, rubidium and
        // francium's column above it, carry one here; keep this entry null unless a sourced value
        // is added together with the source.
        Element.CESIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.BARIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-13.95, unit), source));
        Element.LANTHANUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-45.0, unit), source));
        Element.CERIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-92.0, unit), source));
        Element.PRASEODYMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.NEODYMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.PROMETHIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.SAMARIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.EUROPIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.GADOLINIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.TERBIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.DYSPROSIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.HOLMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.ERBIUM.setElectronAffinity(new MeasureSetting(null, null));
        // Among the lanthanides, only cerium, thulium and lutetium carry values. All the others
        // are null.
        Element.THULIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-99.0, unit), source));
        Element.YTTERBIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.LUTETIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-33.0, unit), source));
        Element.HAFNIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.TANTALUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-31.0, unit), source));
        Element.TUNGSTEN.setElectronAffinity(new MeasureSetting(Measure.valueOf(-79.0, unit), source));
        Element.RHENIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.OSMIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-104.0, unit), source));
        Element.IRIDIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-150.9, unit), source));
        Element.PLATINUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-205.04, unit), source));
        Element.GOLD.setElectronAffinity(new MeasureSetting(Measure.valueOf(-222.75, unit), source));
        Element.MERCURY.setElectronAffinity(new MeasureSetting(null, null));
        Element.THALLIUM.setElectronAffinity(new MeasureSetting(Measure.valueOf(-36.0, unit), source));
        Element.LEAD.setElectronAffinity(new MeasureSetting(Measure.valueOf(-35.0, unit), source));
        Element.BISMUTH.setElectronAffinity(new MeasureSetting(Measure.valueOf(-90.92, unit), source));
        Element.POLONIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.ASTATINE.setElectronAffinity(new MeasureSetting(null, null));
        Element.RADON.setElectronAffinity(new MeasureSetting(null, null));
        // From francium onward, every element has no affinity value.
        Element.FRANCIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.RADIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.ACTINIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.THORIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.PROTACTINIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.URANIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.NEPTUNIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.PLUTONIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.AMERICIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.CURIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.BERKELIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.CALIFORNIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.EINSTEINIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.FERMIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.MENDELEVIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.NOBELIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.LAWRENCIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.RUTHERFORDIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.DUBNIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.SEABORGIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.BOHRIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.HASSIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.MEITNERIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.DARMSTADTIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.ROENTGENIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.COPERNICIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.NIHONIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.FLEROVIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.MOSCOVIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.LIVERMORIUM.setElectronAffinity(new MeasureSetting(null, null));
        Element.TENNESSINE.setElectronAffinity(new MeasureSetting(null, null));
        Element.OGANESSON.setElectronAffinity(new MeasureSetting(null, null));
    }
}
