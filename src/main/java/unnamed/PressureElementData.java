/*
 * Fills in one pressure-valued setting for every element constant in Element2, from hydrogen
 * through oganesson, by calling pressureSetting on the object each constant's getSetting()
 * returns. The single static method builds one unit, MN/m². It pairs each known number with the
 * HANDBOOK source in a MeasureSetting, and elements with no number get a MeasureSetting whose
 * measure and source are both null. The class keeps no state of its own; every result lives in the
 * settings reached through Element2, so code reading those settings sees these values only after
 * populatePressure has run.
 */
package unnamed;

import static unnamed.Element2.*;
import static unnamed.DataSource.HANDBOOK;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * The class is final and its one method is static, so callers use
 * PressureElementData.populatePressure() directly and never need an instance.
 */
public final class PressureElementData {
    // Registers each element's value in MN/m² (MPa); elements without a known value get an empty setting.
    public static void populatePressure() {
        // Built once and shared by every Measure below, so all numbers are read in the same scale.
        // MN/m² equals MPa, so a value of 1670.0 here converts to 1670 × 10^6 = 1.67e9 Pa through
        // doubleValue(SI.PASCAL). Because the variable has the raw Unit type, the compiler does
        // not tie it to a pressure quantity, so replacing it with another unit would rescale every
        // value at once without a compile error.
        Unit pressureUnit = SI.MEGA(SI.NEWTON).divide(SI.METER.pow(2));
        // A missing value is recorded as null for both measure and source rather than as 0.0, so a
        // zero never stands for unknown; the same two-null form is used for every element without
        // a number, down to oganesson.
        HYDROGEN.getSetting().pressureSetting(new MeasureSetting(null, null));
        HELIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        LITHIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        // Each known value is paired with HANDBOOK in the same constructor call; when adding or
        // changing a number, supply both arguments together so a value never appears without its
        // source.
        BERYLLIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1670.0, pressureUnit), HANDBOOK));
        // Boron's 49000.0 is the largest number in this method, 4.9e10 Pa, far above tungsten's
        // 3430.0; the unit is the same for every line, so no per-line scaling is applied.
        BORON.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(49000.0, pressureUnit), HANDBOOK));
        CARBON.getSetting().pressureSetting(new MeasureSetting(null, null));
        NITROGEN.getSetting().pressureSetting(new MeasureSetting(null, null));
        OXYGEN.getSetting().pressureSetting(new MeasureSetting(null, null));
        FLUORINE.getSetting().pressureSetting(new MeasureSetting(null, null));
        NEON.getSetting().pressureSetting(new MeasureSetting(null, null));
        SODIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        MAGNESIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        // Equal numbers are allowed: aluminum and europium both get 167.0, the smallest value
        // here, and each call builds its own Measure and MeasureSetting, so no two elements share
        // an object.
        ALUMINUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(167.0, pressureUnit), HANDBOOK));
        SILICON.getSetting().pressureSetting(new MeasureSetting(null, null));
        PHOSPHORUS.getSetting().pressureSetting(new MeasureSetting(null, null));
        SULFUR.getSetting().pressureSetting(new MeasureSetting(null, null));
        CHLORINE.getSetting().pressureSetting(new MeasureSetting(null, null));
        ARGON.getSetting().pressureSetting(new MeasureSetting(null, null));
        POTASSIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        CALCIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        SCANDIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        // From titanium to copper every element except manganese has a value, read in MN/m² like
        // the rest; iron's 608.0, for example, is 6.08e8 Pa.
        TITANIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(970.0, pressureUnit), HANDBOOK));
        VANADIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(628.0, pressureUnit), HANDBOOK));
        CHROMIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1060.0, pressureUnit), HANDBOOK));
        MANGANESE.getSetting().pressureSetting(new MeasureSetting(null, null));
        IRON.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(608.0, pressureUnit), HANDBOOK));
        COBALT.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1043.0, pressureUnit), HANDBOOK));
        NICKEL.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(638.0, pressureUnit), HANDBOOK));
        COPPER.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(369.0, pressureUnit), HANDBOOK));
        ZINC.getSetting().pressureSetting(new MeasureSetting(null, null));
        GALLIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        GERMANIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        ARSENIC.getSetting().pressureSetting(new MeasureSetting(null, null));
        SELENIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        BROMINE.getSetting().pressureSetting(new MeasureSetting(null, null));
        KRYPTON.getSetting().pressureSetting(new MeasureSetting(null, null));
        RUBIDIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        STRONTIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        YTTRIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        // Zirconium, niobium and molybdenum carry values while their neighbours yttrium and
        // technetium do not, so coverage does not follow position in the table; check each line
        // when editing rather than assuming a pattern.
        ZIRCONIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(903.0, pressureUnit), HANDBOOK));
        NIOBIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1320.0, pressureUnit), HANDBOOK));
        MOLYBDENUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1530.0, pressureUnit), HANDBOOK));
        TECHNETIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        RUTHENIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        RHODIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1246.0, pressureUnit), HANDBOOK));
        PALLADIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(461.0, pressureUnit), HANDBOOK));
        SILVER.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(251.0, pressureUnit), HANDBOOK));
        CADMIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        INDIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        TIN.getSetting().pressureSetting(new MeasureSetting(null, null));
        ANTIMONY.getSetting().pressureSetting(new MeasureSetting(null, null));
        TELLURIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        IODINE.getSetting().pressureSetting(new MeasureSetting(null, null));
        XENON.getSetting().pressureSetting(new MeasureSetting(null, null));
        CESIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        BARIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        // Lanthanum through lutetium all get values except promethium, which stays empty; in
        // UnitlessElementData most of this same block is empty, so each property's coverage has to
        // be checked on its own.
        LANTHANUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(491.0, pressureUnit), HANDBOOK));
        CERIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(270.0, pressureUnit), HANDBOOK));
        PRASEODYMIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(400.0, pressureUnit), HANDBOOK));
        NEODYMIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(343.0, pressureUnit), HANDBOOK));
        PROMETHIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        SAMARIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(412.0, pressureUnit), HANDBOOK));
        EUROPIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(167.0, pressureUnit), HANDBOOK));
        GADOLINIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(570.0, pressureUnit), HANDBOOK));
        TERBIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(863.0, pressureUnit), HANDBOOK));
        DYSPROSIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(540.0, pressureUnit), HANDBOOK));
        HOLMIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(481.0, pressureUnit), HANDBOOK));
        ERBIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(589.0, pressureUnit), HANDBOOK));
        THULIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(520.0, pressureUnit), HANDBOOK));
        YTTERBIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(206.0, pressureUnit), HANDBOOK));
        LUTETIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1160.0, pressureUnit), HANDBOOK));
        // Hafnium and iridium both get 1760.0; as with other repeated numbers, each still receives
        // a separate MeasureSetting.
        HAFNIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1760.0, pressureUnit), HANDBOOK));
        TANTALUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(873.0, pressureUnit), HANDBOOK));
        TUNGSTEN.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(3430.0, pressureUnit), HANDBOOK));
        RHENIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(2450.0, pressureUnit), HANDBOOK));
        OSMIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        IRIDIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1760.0, pressureUnit), HANDBOOK));
        PLATINUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(549.0, pressureUnit), HANDBOOK));
        GOLD.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(216.0, pressureUnit), HANDBOOK));
        MERCURY.getSetting().pressureSetting(new MeasureSetting(null, null));
        THALLIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        LEAD.getSetting().pressureSetting(new MeasureSetting(null, null));
        BISMUTH.getSetting().pressureSetting(new MeasureSetting(null, null));
        POLONIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        ASTATINE.getSetting().pressureSetting(new MeasureSetting(null, null));
        RADON.getSetting().pressureSetting(new MeasureSetting(null, null));
        FRANCIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        RADIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        ACTINIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        // From actinium onward only thorium and uranium carry values, 350.0 and 1960.0, that is
        // 3.5e8 and 1.96e9 Pa; every other line from here to the end passes null, null.
        THORIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(350.0, pressureUnit), HANDBOOK));
        PROTACTINIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        URANIUM.getSetting().pressureSetting(new MeasureSetting(Measure.valueOf(1960.0, pressureUnit), HANDBOOK));
        NEPTUNIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        PLUTONIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        AMERICIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        CURIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        BERKELIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        CALIFORNIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        EINSTEINIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        FERMIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        MENDELEVIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        NOBELIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        LAWRENCIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        RUTHERFORDIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        DUBNIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        SEABORGIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        BOHRIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        HASSIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        MEITNERIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        DARMSTADTIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        ROENTGENIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        COPERNICIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        NIHONIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        FLEROVIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        MOSCOVIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        LIVERMORIUM.getSetting().pressureSetting(new MeasureSetting(null, null));
        TENNESSINE.getSetting().pressureSetting(new MeasureSetting(null, null));
        // Oganesson is the last constant set; any Element2 constant not named in this method gets
        // no pressureSetting call from it.
        OGANESSON.getSetting().pressureSetting(new MeasureSetting(null, null));
    }
}
