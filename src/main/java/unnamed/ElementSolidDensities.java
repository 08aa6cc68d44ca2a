/*
 * Fills in the solid-density setting for each element it lists, in grams per cubic centimeter,
 * following the same pattern as the gas table. One unit is built, then every row passes a new
 * MeasureSetting to setSolidDensity. Rows with a number credit it to crcHandbook. Rows without a
 * solid value pass a setting whose measure and source are both null; this covers hydrogen, the
 * noble gases, bromine, mercury and most elements from polonium on. The method returns nothing and
 * keeps no state of its own, so its whole effect lies in the properties objects it writes to.
 */
package unnamed;

import static javax.measure.Measure.valueOf;
import static javax.measure.unit.SI.CENTIMETER;
import static javax.measure.unit.SI.GRAM;
import static unnamed.DataSource.crcHandbook;
import static unnamed.Element2.*;

import javax.measure.unit.Unit;

/**
 * Final and without fields. All of its behaviour is in the static loader below.
 */
public final class ElementSolidDensities {

    /**
     * Takes no arguments and always produces the same table. It calls setSolidDensity rather than
     * setGasDensity, so it writes a different setter from the gas loader, and each call hands over
     * new MeasureSetting objects.
     */
    public static void loadSolidDensities() {
        // Raw Unit type, as in the gas loader, so the measures carry no compile-time quantity
        // type.
        Unit unit;

        // CENTIMETER.pow(3) gives cubic centimeters, and dividing grams by it gives g/cm³, which
        // is 1000 times g/L. Platinum's 19.77 here therefore equals 19770 g/L, against radon's
        // 9.074 g/L in the gas table.
        unit = GRAM.divide(CENTIMETER.pow(3));

        // Hydrogen and helium have no solid value but still receive an empty setting instead of
        // being left out, so every row, filled or not, calls the setter.
        HYDROGEN.getProperties().setSolidDensity(new MeasureSetting(null, null));
        HELIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        // Lithium's 0.512 is the smallest solid value in the table; potassium (0.828) and sodium
        // (0.927) come next.
        LITHIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(0.512, unit), crcHandbook));
        BERYLLIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(1.690, unit), crcHandbook));
        BORON.getProperties().setSolidDensity(new MeasureSetting(valueOf(2.080, unit), crcHandbook));
        // Carbon is empty even though its neighbours boron and silicon are filled. The null
        // measure keeps a missing value distinct from a density of 0.
        CARBON.getProperties().setSolidDensity(new MeasureSetting(null, null));
        NITROGEN.getProperties().setSolidDensity(new MeasureSetting(null, null));
        OXYGEN.getProperties().setSolidDensity(new MeasureSetting(null, null));
        FLUORINE.getProperties().setSolidDensity(new MeasureSetting(null, null));
        NEON.getProperties().setSolidDensity(new MeasureSetting(null, null));
        SODIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(0.927, unit), crcHandbook));
        MAGNESIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(1.584, unit), crcHandbook));
        // Aluminum and strontium both hold 2.375. The rows are independent of one another, so
        // matching numbers in different rows carry no special meaning.
        ALUMINUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(2.375, unit), crcHandbook));
        SILICON.getProperties().setSolidDensity(new MeasureSetting(valueOf(2.570, unit), crcHandbook));
        PHOSPHORUS.getProperties().setSolidDensity(new MeasureSetting(null, null));
        SULFUR.getProperties().setSolidDensity(new MeasureSetting(valueOf(1.819, unit), crcHandbook));
        CHLORINE.getProperties().setSolidDensity(new MeasureSetting(null, null));
        ARGON.getProperties().setSolidDensity(new MeasureSetting(null, null));
        POTASSIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(0.828, unit), crcHandbook));
        CALCIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(1.378, unit), crcHandbook));
        SCANDIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(2.800, unit), crcHandbook));
        TITANIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(4.110, unit), crcHandbook));
        VANADIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(5.500, unit), crcHandbook));
        CHROMIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.300, unit), crcHandbook));
        MANGANESE.getProperties().setSolidDensity(new MeasureSetting(valueOf(5.950, unit), crcHandbook));
        // Each filled row builds its own Measure from the shared unit, so iron's 6.980 and every
        // other number stay attached to the g/cm³ unit made above.
        IRON.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.980, unit), crcHandbook));
        COBALT.getProperties().setSolidDensity(new MeasureSetting(valueOf(7.750, unit), crcHandbook));
        NICKEL.getProperties().setSolidDensity(new MeasureSetting(valueOf(7.810, unit), crcHandbook));
        COPPER.getProperties().setSolidDensity(new MeasureSetting(valueOf(8.020, unit), crcHandbook));
        ZINC.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.570, unit), crcHandbook));
        GALLIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.080, unit), crcHandbook));
        GERMANIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(5.600, unit), crcHandbook));
        ARSENIC.getProperties().setSolidDensity(new MeasureSetting(valueOf(5.220, unit), crcHandbook));
        SELENIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(3.990, unit), crcHandbook));
        BROMINE.getProperties().setSolidDensity(new MeasureSetting(null, null));
        KRYPTON.getProperties().setSolidDensity(new MeasureSetting(null, null));
        RUBIDIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(1.460, unit), crcHandbook));
        STRONTIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(2.375, unit), crcHandbook));
        YTTRIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(4.240, unit), crcHandbook));
        ZIRCONIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(5.800, unit), crcHandbook));
        // Niobium and technetium are empty while the elements around them are filled. Filled rows
        // do not form one continuous run by atomic number, so a reader cannot infer a value from
        // position.
        NIOBIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        MOLYBDENUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(9.330, unit), crcHandbook));
        TECHNETIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        RUTHENIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(10.650, unit), crcHandbook));
        RHODIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(10.700, unit), crcHandbook));
        PALLADIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(10.380, unit), crcHandbook));
        SILVER.getProperties().setSolidDensity(new MeasureSetting(valueOf(9.320, unit), crcHandbook));
        CADMIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(7.996, unit), crcHandbook));
        INDIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(7.020, unit), crcHandbook));
        TIN.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.990, unit), crcHandbook));
        ANTIMONY.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.530, unit), crcHandbook));
        TELLURIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(5.700, unit), crcHandbook));
        IODINE.getProperties().setSolidDensity(new MeasureSetting(null, null));
        XENON.getProperties().setSolidDensity(new MeasureSetting(null, null));
        CESIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(1.843, unit), crcHandbook));
        BARIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(3.338, unit), crcHandbook));
        LANTHANUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(5.940, unit), crcHandbook));
        CERIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.550, unit), crcHandbook));
        PRASEODYMIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.500, unit), crcHandbook));
        NEODYMIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.890, unit), crcHandbook));
        PROMETHIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        SAMARIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(7.160, unit), crcHandbook));
        EUROPIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(5.130, unit), crcHandbook));
        GADOLINIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(7.400, unit), crcHandbook));
        TERBIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(7.650, unit), crcHandbook));
        DYSPROSIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(8.370, unit), crcHandbook));
        HOLMIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(8.340, unit), crcHandbook));
        ERBIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(8.860, unit), crcHandbook));
        THULIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(8.560, unit), crcHandbook));
        YTTERBIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(6.210, unit), crcHandbook));
        LUTETIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(9.300, unit), crcHandbook));
        // From hafnium on, the literals use two decimal places instead of three. As doubles, 12.00
        // and 12.0 are the same number, so the written digits add no precision to the stored
        // measure.
        HAFNIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(12.00, unit), crcHandbook));
        TANTALUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(15.00, unit), crcHandbook));
        TUNGSTEN.getProperties().setSolidDensity(new MeasureSetting(valueOf(17.60, unit), crcHandbook));
        RHENIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(18.90, unit), crcHandbook));
        // Osmium's 20.00 is the largest value in the table, about 39 times lithium's 0.512 (20.00
        // / 0.512 ≈ 39.1). Iridium, the next row, holds 19.00, which shows again that rows are not
        // sorted by value.
        OSMIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(20.00, unit), crcHandbook));
        IRIDIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(19.00, unit), crcHandbook));
        PLATINUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(19.77, unit), crcHandbook));
        GOLD.getProperties().setSolidDensity(new MeasureSetting(valueOf(17.31, unit), crcHandbook));
        // Mercury gets an empty setting even though the rows on both sides of it are filled.
        MERCURY.getProperties().setSolidDensity(new MeasureSetting(null, null));
        THALLIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(11.22, unit), crcHandbook));
        LEAD.getProperties().setSolidDensity(new MeasureSetting(valueOf(10.66, unit), crcHandbook));
        BISMUTH.getProperties().setSolidDensity(new MeasureSetting(valueOf(10.05, unit), crcHandbook));
        POLONIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        ASTATINE.getProperties().setSolidDensity(new MeasureSetting(null, null));
        RADON.getProperties().setSolidDensity(new MeasureSetting(null, null));
        FRANCIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        RADIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        ACTINIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        THORIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        PROTACTINIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        // Uranium and plutonium are the only elements after bismuth that have a value. Every other
        // row from polonium to the end is empty.
        URANIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(17.30, unit), crcHandbook));
        NEPTUNIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        PLUTONIUM.getProperties().setSolidDensity(new MeasureSetting(valueOf(16.63, unit), crcHandbook));
        AMERICIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        CURIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        BERKELIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        CALIFORNIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        EINSTEINIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        FERMIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        MENDELEVIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        NOBELIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        LAWRENCIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        RUTHERFORDIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        DUBNIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        SEABORGIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        BOHRIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        HASSIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        MEITNERIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        DARMSTADTIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        ROENTGENIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        COPERNICIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        NIHONIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        FLEROVIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        MOSCOVIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        LIVERMORIUM.getProperties().setSolidDensity(new MeasureSetting(null, null));
        TENNESSINE.getProperties().setSolidDensity(new MeasureSetting(null, null));
        // Final row. Oganesson, like every element after plutonium, gets the empty setting, and
        // the method returns once all rows have been passed to the setter.
        OGANESSON.getProperties().setSolidDensity(new MeasureSetting(null, null));
    }
}
