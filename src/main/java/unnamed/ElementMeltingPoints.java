/*
 * Records a melting point in degrees Celsius for every element constant on Element2, each tagged
 * with Source.crcHandbook, or a MeasureSetting of two nulls where no value is given. The single
 * static method runs one statement per element: it fetches the element's meltingPoint() object and
 * passes it a new MeasureSetting built from a JSR-275 Measure. The statements are independent of
 * one another, so their order does not affect the result. Nothing is returned; the only effect is
 * whatever each setting(...) call does to the object meltingPoint() returns. HELIUM and the run
 * from RUTHERFORDIUM to OGANESSON receive null for both value and source.
 */
package unnamed;

import static javax.measure.unit.SI.CELSIUS;

import javax.measure.Measure;

/**
 * Holds no fields and keeps no state between calls. Because the class is final it cannot be
 * subclassed, and all of its work is done in the one static loader below.
 */
public final class ElementMeltingPoints {
	/**
	 * Every statement creates a fresh MeasureSetting and a fresh Measure, so a second call passes
	 * new objects to setting(...) rather than reusing the earlier ones. The setting(...) calls are
	 * made from the Element2 constants, so Element2 must be loadable when this runs. Each number
	 * is a double in the CELSIUS unit from javax.measure.unit.SI, which the library defines as
	 * KELVIN offset by 273.15. A consumer converting to kelvin therefore adds 273.15 to the stored
	 * number.
	 */
	public static void loadMeltingPoints() {
		// -259.34 is the lowest number in the table. Converted to kelvin it becomes -259.34 +
		// 273.15 = 13.81 K, which shows that Celsius values below zero are still positive absolute
		// temperatures.
		Element2.HYDROGEN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-259.34, CELSIUS), Source.crcHandbook));
		// No temperature is given here: both the measure and its source are null. Any code that
		// reads this setting back must handle a missing value for HELIUM rather than assume every
		// element has a number. The same two-null form is used again from RUTHERFORDIUM onward.
		Element2.HELIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.LITHIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(180.5, CELSIUS), Source.crcHandbook));
		Element2.BERYLLIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1287.0, CELSIUS), Source.crcHandbook));
		Element2.BORON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2075.0, CELSIUS), Source.crcHandbook));
		// 4440.0 is the highest value in the table, so every non-null entry lies between -259.34
		// and 4440.0 °C. In kelvin that is 4440.0 + 273.15 = 4713.15 K.
		Element2.CARBON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(4440.0, CELSIUS),
						Source.crcHandbook));
		Element2.NITROGEN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-210.0, CELSIUS),
						Source.crcHandbook));
		Element2.OXYGEN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-218.79, CELSIUS), Source.crcHandbook));
		Element2.FLUORINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-219.67, CELSIUS), Source.crcHandbook));
		Element2.NEON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-248.59, CELSIUS), Source.crcHandbook));
		// The literal 97.80 becomes the double 97.8. The trailing zero is not kept, so the Measure
		// holds no record of how many digits were written. The same is true of -7.20, 630.630 and
		// the other literals that end in a zero.
		Element2.SODIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(97.80, CELSIUS), Source.crcHandbook));
		Element2.MAGNESIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(650.0, CELSIUS), Source.crcHandbook));
		Element2.ALUMINUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(660.32, CELSIUS),
						Source.crcHandbook));
		Element2.SILICON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1414.0, CELSIUS), Source.crcHandbook));
		Element2.PHOSPHORUS.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(610.0, CELSIUS), Source.crcHandbook));
		Element2.SULFUR.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(119.6, CELSIUS), Source.crcHandbook));
		Element2.CHLORINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-101.5, CELSIUS), Source.crcHandbook));
		Element2.ARGON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-189.35, CELSIUS), Source.crcHandbook));
		Element2.POTASSIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(63.5, CELSIUS), Source.crcHandbook));
		Element2.CALCIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(842.0, CELSIUS), Source.crcHandbook));
		Element2.SCANDIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1541.0, CELSIUS), Source.crcHandbook));
		Element2.TITANIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1668.0, CELSIUS), Source.crcHandbook));
		Element2.VANADIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1910.0, CELSIUS), Source.crcHandbook));
		Element2.CHROMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1907.0, CELSIUS), Source.crcHandbook));
		Element2.MANGANESE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1246.0, CELSIUS), Source.crcHandbook));
		Element2.IRON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1538.0, CELSIUS), Source.crcHandbook));
		Element2.COBALT.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1495.0, CELSIUS),
						Source.crcHandbook));
		Element2.NICKEL.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1455.0, CELSIUS),
						Source.crcHandbook));
		Element2.COPPER.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1084.62, CELSIUS), Source.crcHandbook));
		Element2.ZINC.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(419.53, CELSIUS),
						Source.crcHandbook));
		// Gallium is written to three decimal places, 29.771, while most entries use zero to two.
		// The double keeps only the numeric value, 302.921 K once converted, not its written
		// precision.
		Element2.GALLIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(29.771, CELSIUS), Source.crcHandbook));
		Element2.GERMANIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(938.25, CELSIUS), Source.crcHandbook));
		Element2.ARSENIC.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(817.0, CELSIUS), Source.crcHandbook));
		Element2.SELENIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(221.0, CELSIUS),
						Source.crcHandbook));
		// A negative Celsius value here still converts to a positive kelvin figure: -7.20 + 273.15
		// = 265.95 K.
		Element2.BROMINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-7.20, CELSIUS),
						Source.crcHandbook));
		Element2.KRYPTON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-157.38, CELSIUS), Source.crcHandbook));
		Element2.RUBIDIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(39.3, CELSIUS),
						Source.crcHandbook));
		Element2.STRONTIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(777.0, CELSIUS),
						Source.crcHandbook));
		Element2.YTTRIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1522.0, CELSIUS), Source.crcHandbook));
		Element2.ZIRCONIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1855.0, CELSIUS), Source.crcHandbook));
		Element2.NIOBIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2477.0, CELSIUS), Source.crcHandbook));
		Element2.MOLYBDENUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2623.0, CELSIUS), Source.crcHandbook));
		Element2.TECHNETIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2157.0, CELSIUS), Source.crcHandbook));
		Element2.RUTHENIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2334.0, CELSIUS), Source.crcHandbook));
		Element2.RHODIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1964.0, CELSIUS), Source.crcHandbook));
		Element2.PALLADIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1554.9, CELSIUS), Source.crcHandbook));
		Element2.SILVER.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(961.78, CELSIUS),
						Source.crcHandbook));
		Element2.CADMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(321.07, CELSIUS),
						Source.crcHandbook));
		Element2.INDIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(156.6, CELSIUS),
						Source.crcHandbook));
		Element2.TIN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(231.93, CELSIUS),
						Source.crcHandbook));
		// 630.630 and 630.63 are the same double, so the third decimal written here has no effect
		// on the stored Measure.
		Element2.ANTIMONY.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(630.630, CELSIUS), Source.crcHandbook));
		Element2.TELLURIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(449.51, CELSIUS),
						Source.crcHandbook));
		Element2.IODINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(113.7, CELSIUS),
						Source.crcHandbook));
		Element2.XENON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-111.79, CELSIUS), Source.crcHandbook));
		Element2.CESIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(28.5, CELSIUS),
						Source.crcHandbook));
		Element2.BARIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(727.0, CELSIUS),
						Source.crcHandbook));
		Element2.LANTHANUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(918.0, CELSIUS),
						Source.crcHandbook));
		Element2.CERIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(798.0, CELSIUS),
						Source.crcHandbook));
		Element2.PRASEODYMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(931.0, CELSIUS),
						Source.crcHandbook));
		Element2.NEODYMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1021.0, CELSIUS),
						Source.crcHandbook));
		Element2.PROMETHIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1042.0, CELSIUS),
						Source.crcHandbook));
		Element2.SAMARIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1074.0, CELSIUS),
						Source.crcHandbook));
		Element2.EUROPIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(822.0, CELSIUS), Source.crcHandbook));
		Element2.GADOLINIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1313.0, CELSIUS), Source.crcHandbook));
		Element2.TERBIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1356.0, CELSIUS),
						Source.crcHandbook));
		Element2.DYSPROSIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1412.0, CELSIUS), Source.crcHandbook));
		Element2.HOLMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1474.0, CELSIUS), Source.crcHandbook));
		Element2.ERBIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1529.0, CELSIUS), Source.crcHandbook));
		Element2.THULIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1545.0, CELSIUS), Source.crcHandbook));
		Element2.YTTERBIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(819.0, CELSIUS),
						Source.crcHandbook));
		Element2.LUTETIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1663.0, CELSIUS),
						Source.crcHandbook));
		Element2.HAFNIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2233.0, CELSIUS),
						Source.crcHandbook));
		Element2.TANTALUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(3017.0, CELSIUS),
						Source.crcHandbook));
		// 3422.0 °C is 3695.15 K after the 273.15 offset. The value is a whole number, but it is
		// still passed as a double, like every other entry.
		Element2.TUNGSTEN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(3422.0, CELSIUS),
						Source.crcHandbook));
		Element2.RHENIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(3186.0, CELSIUS),
						Source.crcHandbook));
		Element2.OSMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(3033.0, CELSIUS),
						Source.crcHandbook));
		Element2.IRIDIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2446.0, CELSIUS),
						Source.crcHandbook));
		Element2.PLATINUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1768.4, CELSIUS),
						Source.crcHandbook));
		Element2.GOLD.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1064.18, CELSIUS),
						Source.crcHandbook));
		// -38.837 + 273.15 = 234.313 K. Like the other entries, this passes through
		// Measure.valueOf(double, CELSIUS) unchanged; no rounding or conversion happens in this
		// method.
		Element2.MERCURY.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-38.837, CELSIUS), Source.crcHandbook));
		Element2.THALLIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(304.0, CELSIUS),
						Source.crcHandbook));
		Element2.LEAD.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(327.46, CELSIUS),
						Source.crcHandbook));
		Element2.BISMUTH.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(271.4, CELSIUS),
						Source.crcHandbook));
		Element2.POLONIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(254.0, CELSIUS),
						Source.crcHandbook));
		Element2.ASTATINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(302.0, CELSIUS),
						Source.crcHandbook));
		Element2.RADON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-71.0, CELSIUS),
						Source.crcHandbook));
		Element2.FRANCIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(27.0, CELSIUS),
						Source.crcHandbook));
		Element2.RADIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(700.0, CELSIUS),
						Source.crcHandbook));
		Element2.ACTINIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1051.0, CELSIUS), Source.crcHandbook));
		Element2.THORIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1750.0, CELSIUS), Source.crcHandbook));
		Element2.PROTACTINIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1572.0, CELSIUS), Source.crcHandbook));
		Element2.URANIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1135.0, CELSIUS), Source.crcHandbook));
		Element2.NEPTUNIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(644.0, CELSIUS),
						Source.crcHandbook));
		Element2.PLUTONIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(640.0, CELSIUS),
						Source.crcHandbook));
		Element2.AMERICIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1176.0, CELSIUS), Source.crcHandbook));
		Element2.CURIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1345.0, CELSIUS),
						Source.crcHandbook));
		Element2.BERKELIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(986.0, CELSIUS),
						Source.crcHandbook));
		Element2.CALIFORNIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(900.0, CELSIUS),
						Source.crcHandbook));
		Element2.EINSTEINIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(860.0, CELSIUS),
						Source.crcHandbook));
		Element2.FERMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1527.0, CELSIUS),
						Source.crcHandbook));
		// MENDELEVIUM and NOBELIUM both get 827.0 °C. Each still receives its own MeasureSetting
		// and Measure instance, so the two elements share a value but not an object.
		Element2.MENDELEVIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(827.0, CELSIUS),
						Source.crcHandbook));
		Element2.NOBELIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(827.0, CELSIUS),
						Source.crcHandbook));
		// LAWRENCIUM is the last element given a number. Every statement after it passes a
		// two-null MeasureSetting.
		Element2.LAWRENCIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1627.0, CELSIUS), Source.crcHandbook));
		// From here to the end, every element gets MeasureSetting(null, null), the same form used
		// for HELIUM. Both the measure and the source are null, so callers cannot use the source
		// field to tell these entries apart.
		Element2.RUTHERFORDIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.DUBNIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.SEABORGIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.BOHRIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.HASSIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.MEITNERIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.DARMSTADTIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.ROENTGENIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.COPERNICIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.NIHONIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.FLEROVIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.MOSCOVIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.LIVERMORIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element2.TENNESSINE.meltingPoint()
				.setting(new MeasureSetting(null, null));
		// This is the last statement. Once the method returns, every element constant named in
		// this method has had setting(...) called exactly once during this call.
		Element2.OGANESSON.meltingPoint()
				.setting(new MeasureSetting(null, null));
	}
}
