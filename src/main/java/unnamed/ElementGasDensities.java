/*
 * Fills in the gas-density setting for each element it lists, in atomic-number order, one row per
 * element with no element named twice. Only hydrogen, helium, nitrogen, oxygen, fluorine, neon,
 * chlorine, argon, krypton, xenon and radon get a number, and each number is credited to
 * crcHandbook. Every other row passes a MeasureSetting whose measure and source are both null. A
 * single static method builds one unit, grams per liter, and hands each element's properties
 * object a new MeasureSetting through setGasDensity. It returns nothing, so its whole effect is
 * those setter calls, and gas densities are absent until it has run.
 */
package unnamed;

import static javax.measure.Measure.valueOf;
import static javax.measure.unit.NonSI.LITER;
import static javax.measure.unit.SI.GRAM;
import static unnamed.DataSource.crcHandbook;
import static unnamed.Element2.*;

import javax.measure.unit.Unit;

/**
 * Final and without fields. Its only behaviour is the static loader below, which needs no
 * instance.
 */
public final class ElementGasDensities {

    /**
     * Takes no arguments and reads no input, so every call produces the same table. Each call
     * creates a fresh MeasureSetting for every row and passes it to setGasDensity, so running it
     * again hands over new setting objects rather than reusing earlier ones.
     */
    public static void loadGasDensities() {
        // Declared with the raw Unit type, so the measures built from it carry no compile-time
        // quantity type, though the unit value itself is still grams per liter.
        Unit unit;

        // Built once and reused by every row, so all stored gas densities share g/L. For example,
        // hydrogen's 0.082 g/L equals 0.000082 g/cm³, because one liter is 1000 cubic centimeters.
        // Keep this in mind before comparing these values with the solid table, which uses g/cm³.
        unit = GRAM.divide(LITER);
        // @formatter:off

        HYDROGEN.getProperties().setGasDensity(new MeasureSetting(valueOf(0.082, unit), crcHandbook));
        // In every filled row, valueOf(number, unit) and crcHandbook go into one MeasureSetting
        // together, so a stored number is never set here without its source.
        HELIUM.getProperties().setGasDensity(new MeasureSetting(valueOf(0.164, unit), crcHandbook));
        // Elements with no gas density still get a setting, built from two nulls, instead of being
        // skipped. Every listed element therefore receives a setter call, and an empty entry
        // differs from a filled one only by its null contents.
        LITHIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        BERYLLIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        BORON.getProperties().setGasDensity(new MeasureSetting(null, null));
        CARBON.getProperties().setGasDensity(new MeasureSetting(null, null));
        // The numbers are double literals, so trailing digits carry no stored precision. 1.145 and
        // 1.1450 produce the same measure.
        NITROGEN.getProperties().setGasDensity(new MeasureSetting(valueOf(1.145, unit), crcHandbook));
        OXYGEN.getProperties().setGasDensity(new MeasureSetting(valueOf(1.308, unit), crcHandbook));
        FLUORINE.getProperties().setGasDensity(new MeasureSetting(valueOf(1.553, unit), crcHandbook));
        NEON.getProperties().setGasDensity(new MeasureSetting(valueOf(0.825, unit), crcHandbook));
        SODIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        MAGNESIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        ALUMINUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        SILICON.getProperties().setGasDensity(new MeasureSetting(null, null));
        PHOSPHORUS.getProperties().setGasDensity(new MeasureSetting(null, null));
        SULFUR.getProperties().setGasDensity(new MeasureSetting(null, null));
        // Chlorine's 2.898 g/L sits between argon's 1.633 and krypton's 3.425. The rows are
        // ordered by atomic number, not by the size of the value.
        CHLORINE.getProperties().setGasDensity(new MeasureSetting(valueOf(2.898, unit), crcHandbook));
        ARGON.getProperties().setGasDensity(new MeasureSetting(valueOf(1.633, unit), crcHandbook));
        POTASSIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        CALCIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        SCANDIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        TITANIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        VANADIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        CHROMIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        MANGANESE.getProperties().setGasDensity(new MeasureSetting(null, null));
        IRON.getProperties().setGasDensity(new MeasureSetting(null, null));
        COBALT.getProperties().setGasDensity(new MeasureSetting(null, null));
        NICKEL.getProperties().setGasDensity(new MeasureSetting(null, null));
        COPPER.getProperties().setGasDensity(new MeasureSetting(null, null));
        ZINC.getProperties().setGasDensity(new MeasureSetting(null, null));
        GALLIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        GERMANIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        ARSENIC.getProperties().setGasDensity(new MeasureSetting(null, null));
        SELENIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        // Bromine gets an empty setting like the other non-gas rows. A null measure is kept apart
        // from a measured zero, so readers cannot treat it as a density of 0.
        BROMINE.getProperties().setGasDensity(new MeasureSetting(null, null));
        // Krypton is one of only three filled rows between argon and oganesson; xenon and radon
        // are the other two.
        KRYPTON.getProperties().setGasDensity(new MeasureSetting(valueOf(3.425, unit), crcHandbook));
        RUBIDIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        STRONTIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        YTTRIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        ZIRCONIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        NIOBIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        MOLYBDENUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        TECHNETIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        RUTHENIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        RHODIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        PALLADIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        SILVER.getProperties().setGasDensity(new MeasureSetting(null, null));
        CADMIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        INDIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        TIN.getProperties().setGasDensity(new MeasureSetting(null, null));
        ANTIMONY.getProperties().setGasDensity(new MeasureSetting(null, null));
        TELLURIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        IODINE.getProperties().setGasDensity(new MeasureSetting(null, null));
        // Measure.valueOf(5.366, unit) records 5.366 in the g/L unit built above. No conversion
        // happens here, so the number is stored exactly as written.
        XENON.getProperties().setGasDensity(new MeasureSetting(valueOf(5.366, unit), crcHandbook));
        CESIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        BARIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        LANTHANUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        CERIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        PRASEODYMIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        NEODYMIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        PROMETHIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        SAMARIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        EUROPIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        GADOLINIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        TERBIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        DYSPROSIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        HOLMIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        ERBIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        THULIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        YTTERBIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        LUTETIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        HAFNIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        TANTALUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        TUNGSTEN.getProperties().setGasDensity(new MeasureSetting(null, null));
        RHENIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        OSMIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        IRIDIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        PLATINUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        GOLD.getProperties().setGasDensity(new MeasureSetting(null, null));
        MERCURY.getProperties().setGasDensity(new MeasureSetting(null, null));
        THALLIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        LEAD.getProperties().setGasDensity(new MeasureSetting(null, null));
        BISMUTH.getProperties().setGasDensity(new MeasureSetting(null, null));
        POLONIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        ASTATINE.getProperties().setGasDensity(new MeasureSetting(null, null));
        // Radon's 9.074 g/L is the largest gas value in the table. Set against hydrogen's 0.082,
        // the stored values span a factor of about 111 (9.074 / 0.082 ≈ 110.7).
        RADON.getProperties().setGasDensity(new MeasureSetting(valueOf(9.074, unit), crcHandbook));
        FRANCIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        RADIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        ACTINIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        THORIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        PROTACTINIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        URANIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        NEPTUNIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        PLUTONIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        AMERICIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        CURIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        BERKELIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        CALIFORNIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        EINSTEINIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        FERMIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        MENDELEVIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        NOBELIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        LAWRENCIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        RUTHERFORDIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        DUBNIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        SEABORGIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        BOHRIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        HASSIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        MEITNERIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        DARMSTADTIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        ROENTGENIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        COPERNICIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        NIHONIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        FLEROVIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        MOSCOVIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        LIVERMORIUM.getProperties().setGasDensity(new MeasureSetting(null, null));
        TENNESSINE.getProperties().setGasDensity(new MeasureSetting(null, null));
        // Last row. Every element after radon, through oganesson, gets the empty setting, so the
        // table holds no filled entry beyond radon.
        OGANESSON.getProperties().setGasDensity(new MeasureSetting(null, null));
    }
}
