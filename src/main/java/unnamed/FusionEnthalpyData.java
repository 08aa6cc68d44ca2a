/*
 * Attaches a molar fusion enthalpy, in kJ/mol, to the element constants of Element2 by building
 * one MeasureSetting per element and passing it to that element's setting through addFusion. The
 * single static method runs straight through, with no branching and no state of its own apart from
 * the shared unit. It makes 118 calls in periodic-table order, from hydrogen to oganesson. Each
 * element that has a number is tagged with ElementRegistry.crcHandbook as its source. Every other
 * element gets a MeasureSetting whose measure and source are both null, so each listed element
 * receives exactly one fusion entry per run. Nothing is returned or read back here.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

// Fusion enthalpy unit: kJ/mol
// Can handle empty settings (null)
public final class FusionEnthalpyData {
	/**
	 * The unchecked warning is suppressed because u below has the raw Unit type, so each
	 * Measure.valueOf(double, u) call is an unchecked conversion to the generic Unit<Q> parameter.
	 * Each getSetting() result is dereferenced with no check. If one of them were null, a
	 * NullPointerException would stop the run at that element and every later element would get no
	 * fusion entry. Calling the method again repeats all 118 addFusion calls, and whether that
	 * adds or replaces entries is up to addFusion.
	 */
	@SuppressWarnings("unchecked")
	public static void loadFusionEnthalpies() {
		// Built once and shared by every numeric entry. KILO scales JOULE by 1000 and
		// divide(SI.MOLE) makes it per mole, so a stored 1.0 corresponds to 1000 J/mol in SI
		// terms.
		final Unit u = SI.KILO(SI.JOULE).divide(SI.MOLE);
		// The arguments are (measure, source). Hydrogen's 0.12 is stored as written in kJ/mol, not
		// converted, and read back in J/mol through the unit system it would be 0.12 × 1000 = 120.
		Element2.HYDROGEN.getSetting().addFusion(new MeasureSetting(Measure.valueOf(0.12, u), ElementRegistry.crcHandbook));
		// Helium has no number here. Both arguments are null together, so no source is attached to
		// a missing value, and the element still gets its fusion call rather than being skipped.
		Element2.HELIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.LITHIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(3.00, u), ElementRegistry.crcHandbook));
		Element2.BERYLLIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(7.895, u), ElementRegistry.crcHandbook));
		Element2.BORON.getSetting().addFusion(new MeasureSetting(Measure.valueOf(50.2, u), ElementRegistry.crcHandbook));
		// Carbon's 117.0 is the largest fusion value in the list, about 975 times hydrogen's 0.12,
		// which is the smallest. All entries share one unit, so only the number differs.
		Element2.CARBON.getSetting().addFusion(new MeasureSetting(Measure.valueOf(117.0, u), ElementRegistry.crcHandbook));
		Element2.NITROGEN.getSetting().addFusion(new MeasureSetting(Measure.valueOf(0.71, u), ElementRegistry.crcHandbook));
		Element2.OXYGEN.getSetting().addFusion(new MeasureSetting(Measure.valueOf(0.44, u), ElementRegistry.crcHandbook));
		Element2.FLUORINE.getSetting().addFusion(new MeasureSetting(Measure.valueOf(0.51, u), ElementRegistry.crcHandbook));
		// Precision varies from line to line, for example neon's 0.328 against oxygen's 0.44. Each
		// double is passed exactly as written, with no rounding.
		Element2.NEON.getSetting().addFusion(new MeasureSetting(Measure.valueOf(0.328, u), ElementRegistry.crcHandbook));
		Element2.SODIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(2.60, u), ElementRegistry.crcHandbook));
		Element2.MAGNESIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(8.48, u), ElementRegistry.crcHandbook));
		// The constant is spelled ALUMINUM, and each name here must match an Element2 constant
		// exactly or the class will not compile.
		Element2.ALUMINUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(10.789, u), ElementRegistry.crcHandbook));
		Element2.SILICON.getSetting().addFusion(new MeasureSetting(Measure.valueOf(50.21, u), ElementRegistry.crcHandbook));
		Element2.PHOSPHORUS.getSetting().addFusion(new MeasureSetting(Measure.valueOf(0.66, u), ElementRegistry.crcHandbook));
		Element2.SULFUR.getSetting().addFusion(new MeasureSetting(Measure.valueOf(1.72, u), ElementRegistry.crcHandbook));
		Element2.CHLORINE.getSetting().addFusion(new MeasureSetting(Measure.valueOf(6.40, u), ElementRegistry.crcHandbook));
		Element2.ARGON.getSetting().addFusion(new MeasureSetting(Measure.valueOf(1.18, u), ElementRegistry.crcHandbook));
		Element2.POTASSIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(2.33, u), ElementRegistry.crcHandbook));
		Element2.CALCIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(8.54, u), ElementRegistry.crcHandbook));
		Element2.SCANDIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(14.1, u), ElementRegistry.crcHandbook));
		Element2.TITANIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(14.15, u), ElementRegistry.crcHandbook));
		Element2.VANADIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(21.5, u), ElementRegistry.crcHandbook));
		Element2.CHROMIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(21.0, u), ElementRegistry.crcHandbook));
		Element2.MANGANESE.getSetting().addFusion(new MeasureSetting(Measure.valueOf(12.91, u), ElementRegistry.crcHandbook));
		Element2.IRON.getSetting().addFusion(new MeasureSetting(Measure.valueOf(13.81, u), ElementRegistry.crcHandbook));
		Element2.COBALT.getSetting().addFusion(new MeasureSetting(Measure.valueOf(16.06, u), ElementRegistry.crcHandbook));
		Element2.NICKEL.getSetting().addFusion(new MeasureSetting(Measure.valueOf(17.04, u), ElementRegistry.crcHandbook));
		Element2.COPPER.getSetting().addFusion(new MeasureSetting(Measure.valueOf(12.93, u), ElementRegistry.crcHandbook));
		Element2.ZINC.getSetting().addFusion(new MeasureSetting(Measure.valueOf(7.068, u), ElementRegistry.crcHandbook));
		Element2.GALLIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(5.576, u), ElementRegistry.crcHandbook));
		Element2.GERMANIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(36.94, u), ElementRegistry.crcHandbook));
		Element2.ARSENIC.getSetting().addFusion(new MeasureSetting(Measure.valueOf(24.44, u), ElementRegistry.crcHandbook));
		Element2.SELENIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(6.69, u), ElementRegistry.crcHandbook));
		Element2.BROMINE.getSetting().addFusion(new MeasureSetting(Measure.valueOf(10.57, u), ElementRegistry.crcHandbook));
		Element2.KRYPTON.getSetting().addFusion(new MeasureSetting(Measure.valueOf(1.64, u), ElementRegistry.crcHandbook));
		Element2.RUBIDIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(2.19, u), ElementRegistry.crcHandbook));
		Element2.STRONTIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(7.43, u), ElementRegistry.crcHandbook));
		Element2.YTTRIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(11.4, u), ElementRegistry.crcHandbook));
		Element2.ZIRCONIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(21.0, u), ElementRegistry.crcHandbook));
		Element2.NIOBIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(30.0, u), ElementRegistry.crcHandbook));
		Element2.MOLYBDENUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(37.48, u), ElementRegistry.crcHandbook));
		Element2.TECHNETIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(33.29, u), ElementRegistry.crcHandbook));
		Element2.RUTHENIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(38.59, u), ElementRegistry.crcHandbook));
		Element2.RHODIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(26.59, u), ElementRegistry.crcHandbook));
		Element2.PALLADIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(16.74, u), ElementRegistry.crcHandbook));
		Element2.SILVER.getSetting().addFusion(new MeasureSetting(Measure.valueOf(11.28, u), ElementRegistry.crcHandbook));
		Element2.CADMIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(6.21, u), ElementRegistry.crcHandbook));
		Element2.INDIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(3.281, u), ElementRegistry.crcHandbook));
		Element2.TIN.getSetting().addFusion(new MeasureSetting(Measure.valueOf(7.173, u), ElementRegistry.crcHandbook));
		Element2.ANTIMONY.getSetting().addFusion(new MeasureSetting(Measure.valueOf(19.79, u), ElementRegistry.crcHandbook));
		Element2.TELLURIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(17.49, u), ElementRegistry.crcHandbook));
		Element2.IODINE.getSetting().addFusion(new MeasureSetting(Measure.valueOf(15.52, u), ElementRegistry.crcHandbook));
		Element2.XENON.getSetting().addFusion(new MeasureSetting(Measure.valueOf(2.27, u), ElementRegistry.crcHandbook));
		Element2.CESIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(2.09, u), ElementRegistry.crcHandbook));
		Element2.BARIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(7.12, u), ElementRegistry.crcHandbook));
		Element2.LANTHANUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(6.20, u), ElementRegistry.crcHandbook));
		Element2.CERIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(5.46, u), ElementRegistry.crcHandbook));
		Element2.PRASEODYMIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(6.89, u), ElementRegistry.crcHandbook));
		Element2.NEODYMIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(7.14, u), ElementRegistry.crcHandbook));
		// Promethium is the only empty entry in the run from lanthanum to lutetium. Its neighbours
		// neodymium (7.14) and samarium (8.62) both carry values.
		Element2.PROMETHIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.SAMARIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(8.62, u), ElementRegistry.crcHandbook));
		Element2.EUROPIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(9.21, u), ElementRegistry.crcHandbook));
		Element2.GADOLINIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(10.0, u), ElementRegistry.crcHandbook));
		Element2.TERBIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(10.15, u), ElementRegistry.crcHandbook));
		Element2.DYSPROSIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(11.06, u), ElementRegistry.crcHandbook));
		Element2.HOLMIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(17.0, u), ElementRegistry.crcHandbook));
		Element2.ERBIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(19.9, u), ElementRegistry.crcHandbook));
		Element2.THULIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(16.84, u), ElementRegistry.crcHandbook));
		Element2.YTTERBIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(7.66, u), ElementRegistry.crcHandbook));
		Element2.LUTETIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(22.0, u), ElementRegistry.crcHandbook));
		Element2.HAFNIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(27.2, u), ElementRegistry.crcHandbook));
		Element2.TANTALUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(36.57, u), ElementRegistry.crcHandbook));
		// Tungsten, rhenium and osmium hold the largest values after carbon, between 52.31 and
		// 60.43 kJ/mol.
		Element2.TUNGSTEN.getSetting().addFusion(new MeasureSetting(Measure.valueOf(52.31, u), ElementRegistry.crcHandbook));
		Element2.RHENIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(60.43, u), ElementRegistry.crcHandbook));
		Element2.OSMIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(57.85, u), ElementRegistry.crcHandbook));
		Element2.IRIDIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(41.12, u), ElementRegistry.crcHandbook));
		Element2.PLATINUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(22.17, u), ElementRegistry.crcHandbook));
		Element2.GOLD.getSetting().addFusion(new MeasureSetting(Measure.valueOf(12.72, u), ElementRegistry.crcHandbook));
		Element2.MERCURY.getSetting().addFusion(new MeasureSetting(Measure.valueOf(2.29, u), ElementRegistry.crcHandbook));
		Element2.THALLIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(4.14, u), ElementRegistry.crcHandbook));
		Element2.LEAD.getSetting().addFusion(new MeasureSetting(Measure.valueOf(4.782, u), ElementRegistry.crcHandbook));
		Element2.BISMUTH.getSetting().addFusion(new MeasureSetting(Measure.valueOf(11.145, u), ElementRegistry.crcHandbook));
		// Polonium through actinium, six elements in a row, get empty entries built the same way
		// as helium's.
		Element2.POLONIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.ASTATINE.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.RADON.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.FRANCIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.RADIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.ACTINIUM.getSetting().addFusion(new MeasureSetting(null, null));
		// Values resume for thorium through americium, six numeric entries that use the same unit
		// and the same source as the lines above.
		Element2.THORIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(13.81, u), ElementRegistry.crcHandbook));
		Element2.PROTACTINIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(12.34, u), ElementRegistry.crcHandbook));
		Element2.URANIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(9.14, u), ElementRegistry.crcHandbook));
		Element2.NEPTUNIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(3.2, u), ElementRegistry.crcHandbook));
		Element2.PLUTONIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(2.82, u), ElementRegistry.crcHandbook));
		Element2.AMERICIUM.getSetting().addFusion(new MeasureSetting(Measure.valueOf(14.39, u), ElementRegistry.crcHandbook));
		// From curium to the end, 23 consecutive elements, every entry is empty.
		Element2.CURIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.BERKELIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.CALIFORNIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.EINSTEINIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.FERMIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.MENDELEVIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.NOBELIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.LAWRENCIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.RUTHERFORDIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.DUBNIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.SEABORGIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.BOHRIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.HASSIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.MEITNERIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.DARMSTADTIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.ROENTGENIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.COPERNICIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.NIHONIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.FLEROVIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.MOSCOVIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.LIVERMORIUM.getSetting().addFusion(new MeasureSetting(null, null));
		Element2.TENNESSINE.getSetting().addFusion(new MeasureSetting(null, null));
		// This is the last of the 118 calls. Across the method, 87 elements get a numeric value
		// and 31 get an empty entry: helium, promethium, polonium to actinium, and curium to
		// oganesson.
		Element2.OGANESSON.getSetting().addFusion(new MeasureSetting(null, null));
	}
}
