package unnamed;

import static javax.measure.unit.SI.CELSIUS;

import javax.measure.Measure;

/**
 * Static holder for the melting-point table. Values are written only when loadMeltingPoints is
 * called, not when the class loads.
 */
public final class ElementMeltingPoints {
	/**
	 * Assigns one melting-point setting to each listed element, in atomic-number order. Each
	 * statement touches a different element and nothing reads a previous result, so the order only
	 * aids lookup. Every value is a double in degrees Celsius through the static CELSIUS import.
	 * Converting to kelvin is left to javax.measure, so the numbers here must stay in Celsius. For
	 * example, -259.34 °C for hydrogen is about 13.81 K.
	 */
	public static void loadMeltingPoints() {
		// Negative Celsius values, as for the gases here, are stored as they are. They are not
		// clamped or shifted, so a negative measure is valid input for the setting.
		Element.HYDROGEN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-259.34, CELSIUS), Source.crcHandbook));
		// Helium gets a setting with both value and source null instead of being skipped, so its
		// melting point is still set, just to an empty setting. Code reading these settings must
		// handle a null measure and a null source together.
		Element.HELIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.LITHIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(180.5, CELSIUS), Source.crcHandbook));
		Element.BERYLLIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1287.0, CELSIUS), Source.crcHandbook));
		Element.BORON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2075.0, CELSIUS), Source.crcHandbook));
		// Carbon is split over three lines only for line length. Every entry has the same shape:
		// element, meltingPoint(), setting(new MeasureSetting(measure, source)).
		Element.CARBON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(4440.0, CELSIUS),
						Source.crcHandbook));
		Element.NITROGEN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-210.0, CELSIUS),
						Source.crcHandbook));
		Element.OXYGEN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-218.79, CELSIUS), Source.crcHandbook));
		Element.FLUORINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-219.67, CELSIUS), Source.crcHandbook));
		Element.NEON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-248.59, CELSIUS), Source.crcHandbook));
		Element.SODIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(97.80, CELSIUS), Source.crcHandbook));
		Element.MAGNESIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(650.0, CELSIUS), Source.crcHandbook));
		Element.ALUMINUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(660.32, CELSIUS),
						Source.crcHandbook));
		Element.SILICON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1414.0, CELSIUS), Source.crcHandbook));
		Element.PHOSPHORUS.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(610.0, CELSIUS), Source.crcHandbook));
		Element.SULFUR.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(119.6, CELSIUS), Source.crcHandbook));
		Element.CHLORINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-101.5, CELSIUS), Source.crcHandbook));
		Element.ARGON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-189.35, CELSIUS), Source.crcHandbook));
		Element.POTASSIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(63.5, CELSIUS), Source.crcHandbook));
		Element.CALCIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(842.0, CELSIUS), Source.crcHandbook));
		Element.SCANDIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1541.0, CELSIUS), Source.crcHandbook));
		Element.TITANIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1668.0, CELSIUS), Source.crcHandbook));
		Element.VANADIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1910.0, CELSIUS), Source.crcHandbook));
		Element.CHROMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1907.0, CELSIUS), Source.crcHandbook));
		Element.MANGANESE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1246.0, CELSIUS), Source.crcHandbook));
		Element.IRON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1538.0, CELSIUS), Source.crcHandbook));
		Element.COBALT.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1495.0, CELSIUS),
						Source.crcHandbook));
		Element.NICKEL.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1455.0, CELSIUS),
						Source.crcHandbook));
		Element.COPPER.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1084.62, CELSIUS), Source.crcHandbook));
		Element.ZINC.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(419.53, CELSIUS),
						Source.crcHandbook));
		// Gallium carries three decimals (29.771) while most entries carry zero to two. The
		// precision is whatever the literal holds and is not rounded to a common scale, so keep
		// the digits given by the source when editing.
		Element.GALLIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(29.771, CELSIUS), Source.crcHandbook));
		Element.GERMANIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(938.25, CELSIUS), Source.crcHandbook));
		Element.ARSENIC.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(817.0, CELSIUS), Source.crcHandbook));
		Element.SELENIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(180.0, CELSIUS),
						Source.crcHandbook));
		Element.BROMINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-7.20, CELSIUS),
						Source.crcHandbook));
		Element.KRYPTON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-157.38, CELSIUS), Source.crcHandbook));
		Element.RUBIDIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(39.3, CELSIUS),
						Source.crcHandbook));
		Element.STRONTIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(777.0, CELSIUS),
						Source.crcHandbook));
		Element.YTTRIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1522.0, CELSIUS), Source.crcHandbook));
		Element.ZIRCONIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1855.0, CELSIUS), Source.crcHandbook));
		Element.NIOBIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2477.0, CELSIUS), Source.crcHandbook));
		Element.MOLYBDENUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2623.0, CELSIUS), Source.crcHandbook));
		Element.TECHNETIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2157.0, CELSIUS), Source.crcHandbook));
		Element.RUTHENIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2334.0, CELSIUS), Source.crcHandbook));
		Element.RHODIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1964.0, CELSIUS), Source.crcHandbook));
		Element.PALLADIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1554.9, CELSIUS), Source.crcHandbook));
		Element.SILVER.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(961.78, CELSIUS),
						Source.crcHandbook));
		Element.CADMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(321.07, CELSIUS),
						Source.crcHandbook));
		Element.INDIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(156.6, CELSIUS),
						Source.crcHandbook));
		Element.TIN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(231.93, CELSIUS),
						Source.crcHandbook));
		// Written as 630.630 rather than 630.63. In a double literal the trailing zero has no
		// effect, so both spellings give the same measure.
		Element.ANTIMONY.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(630.630, CELSIUS), Source.crcHandbook));
		Element.TELLURIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(449.51, CELSIUS),
						Source.crcHandbook));
		Element.IODINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(113.7, CELSIUS),
						Source.crcHandbook));
		Element.XENON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-111.79, CELSIUS), Source.crcHandbook));
		Element.CESIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(28.5, CELSIUS),
						Source.crcHandbook));
		Element.BARIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(727.0, CELSIUS),
						Source.crcHandbook));
		Element.LANTHANUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(918.0, CELSIUS),
						Source.crcHandbook));
		Element.CERIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(798.0, CELSIUS),
						Source.crcHandbook));
		Element.PRASEODYMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(931.0, CELSIUS),
						Source.crcHandbook));
		Element.NEODYMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1021.0, CELSIUS),
						Source.crcHandbook));
		Element.PROMETHIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1042.0, CELSIUS),
						Source.crcHandbook));
		Element.SAMARIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1074.0, CELSIUS),
						Source.crcHandbook));
		Element.EUROPIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(822.0, CELSIUS), Source.crcHandbook));
		Element.GADOLINIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1313.0, CELSIUS), Source.crcHandbook));
		Element.TERBIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1356.0, CELSIUS),
						Source.crcHandbook));
		Element.DYSPROSIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1412.0, CELSIUS), Source.crcHandbook));
		Element.HOLMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1474.0, CELSIUS), Source.crcHandbook));
		Element.ERBIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1529.0, CELSIUS), Source.crcHandbook));
		Element.THULIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1545.0, CELSIUS), Source.crcHandbook));
		Element.YTTERBIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(819.0, CELSIUS),
						Source.crcHandbook));
		Element.LUTETIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1663.0, CELSIUS),
						Source.crcHandbook));
		Element.HAFNIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2233.0, CELSIUS),
						Source.crcHandbook));
		Element.TANTALUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(3017.0, CELSIUS),
						Source.crcHandbook));
		Element.TUNGSTEN.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(3422.0, CELSIUS),
						Source.crcHandbook));
		Element.RHENIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(3186.0, CELSIUS),
						Source.crcHandbook));
		Element.OSMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(3033.0, CELSIUS),
						Source.crcHandbook));
		Element.IRIDIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(2446.0, CELSIUS),
						Source.crcHandbook));
		Element.PLATINUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1768.4, CELSIUS),
						Source.crcHandbook));
		Element.GOLD.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1064.18, CELSIUS),
						Source.crcHandbook));
		// Mercury's value is below zero Celsius, unlike the metals around it. The sign must be
		// kept when editing, because it is not inferred from anything.
		Element.MERCURY.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-38.837, CELSIUS), Source.crcHandbook));
		Element.THALLIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(304.0, CELSIUS),
						Source.crcHandbook));
		Element.LEAD.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(327.46, CELSIUS),
						Source.crcHandbook));
		Element.BISMUTH.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(271.4, CELSIUS),
						Source.crcHandbook));
		Element.POLONIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(254.0, CELSIUS),
						Source.crcHandbook));
		Element.ASTATINE.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(302.0, CELSIUS),
						Source.crcHandbook));
		Element.RADON.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(-71.0, CELSIUS),
						Source.crcHandbook));
		Element.FRANCIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(27.0, CELSIUS),
						Source.crcHandbook));
		Element.RADIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(700.0, CELSIUS),
						Source.crcHandbook));
		Element.ACTINIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1051.0, CELSIUS), Source.crcHandbook));
		Element.THORIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1750.0, CELSIUS), Source.crcHandbook));
		Element.PROTACTINIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1572.0, CELSIUS), Source.crcHandbook));
		Element.URANIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1135.0, CELSIUS), Source.crcHandbook));
		Element.NEPTUNIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(644.0, CELSIUS),
						Source.crcHandbook));
		Element.PLUTONIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(640.0, CELSIUS),
						Source.crcHandbook));
		Element.AMERICIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1176.0, CELSIUS), Source.crcHandbook));
		Element.CURIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1345.0, CELSIUS),
						Source.crcHandbook));
		Element.BERKELIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(986.0, CELSIUS),
						Source.crcHandbook));
		Element.CALIFORNIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(900.0, CELSIUS),
						Source.crcHandbook));
		Element.EINSTEINIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(860.0, CELSIUS),
						Source.crcHandbook));
		Element.FERMIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1527.0, CELSIUS),
						Source.crcHandbook));
		// Mendelevium and nobelium both use 827.0. They are separate MeasureSetting objects, so
		// changing one does not change the other.
		Element.MENDELEVIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(827.0, CELSIUS),
						Source.crcHandbook));
		Element.NOBELIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(827.0, CELSIUS),
						Source.crcHandbook));
		Element.LAWRENCIUM.meltingPoint()
				.setting(new MeasureSetting(Measure.valueOf(1627.0, CELSIUS), Source.crcHandbook));
		// From rutherfordium through oganesson every entry is a null measure with a null source.
		// Each element is still set explicitly, so no element in this list is left without a
		// setting. To add a value later, replace both nulls at once so a measure never appears
		// without its source.
		Element.RUTHERFORDIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.DUBNIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.SEABORGIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.BOHRIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.HASSIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.MEITNERIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.DARMSTADTIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.ROENTGENIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.COPERNICIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.NIHONIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.FLEROVIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.MOSCOVIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.LIVERMORIUM.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.TENNESSINE.meltingPoint()
				.setting(new MeasureSetting(null, null));
		Element.OGANESSON.meltingPoint()
				.setting(new MeasureSetting(null, null));
	}
}
