/*
 * Attaches a molar vaporization enthalpy, in kJ/mol, to the element constants of Element2 by
 * passing one MeasureSetting per element to addVaporization on that element's setting. The static
 * method makes 118 straight-line calls in periodic-table order, from hydrogen to oganesson, with
 * no branching. Every numeric entry names ElementRegistry.langeHandbook as its source, so the
 * source recorded for an element depends on which quantity is stored. Elements with no value get a
 * MeasureSetting whose measure and source are both null. The method keeps no state beyond its
 * local unit and returns nothing.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

// Vaporization enthalpy unit: kJ/mol
// Can handle empty settings (null)
public final class VaporizationEnthalpyData {
	/**
	 * The warning is suppressed because u is a raw Unit, which makes each Measure.valueOf(double,
	 * u) call an unchecked conversion. Each getSetting() result is dereferenced directly, so a
	 * null setting would throw a NullPointerException and leave all later elements without a
	 * vaporization entry. This method does not depend on the fusion loader, so they can run in
	 * either order. Calling it twice repeats every addVaporization call, with an effect decided by
	 * addVaporization.
	 */
	@SuppressWarnings("unchecked")
	public static void loadVaporizationEnthalpies() {
		// This rebuilds the same kJ/mol unit as the fusion loader rather than sharing it. Values
		// from the two methods are therefore directly comparable, for example hydrogen at 0.12 for
		// fusion against 0.904 here.
		final Unit u = SI.KILO(SI.JOULE).divide(SI.MOLE);
		// Stored as written. 0.904 kJ/mol corresponds to 0.904 × 1000 = 904 J/mol when converted
		// through the unit system.
		Element2.HYDROGEN.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(0.904, u), ElementRegistry.langeHandbook));
		// Helium's 0.0829 is the smallest value in this list. Helium has a value here although its
		// fusion entry is empty, because the two loaders fill their quantities independently and
		// an element can be set in one and empty in the other.
		Element2.HELIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(0.0829, u), ElementRegistry.langeHandbook));
		Element2.LITHIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(147.1, u), ElementRegistry.langeHandbook));
		Element2.BERYLLIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(297.0, u), ElementRegistry.langeHandbook));
		Element2.BORON.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(480.0, u), ElementRegistry.langeHandbook));
		// Carbon is empty here although it carries the largest fusion value, 117.0. The null
		// measure is paired with a null source, as on every other empty line.
		Element2.CARBON.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.NITROGEN.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(5.577, u), ElementRegistry.langeHandbook));
		Element2.OXYGEN.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(6.82, u), ElementRegistry.langeHandbook));
		Element2.FLUORINE.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(6.62, u), ElementRegistry.langeHandbook));
		Element2.NEON.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(1.71, u), ElementRegistry.langeHandbook));
		Element2.SODIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(97.42, u), ElementRegistry.langeHandbook));
		Element2.MAGNESIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(128.0, u), ElementRegistry.langeHandbook));
		Element2.ALUMINUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(294.0, u), ElementRegistry.langeHandbook));
		Element2.SILICON.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(359.0, u), ElementRegistry.langeHandbook));
		Element2.PHOSPHORUS.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(12.4, u), ElementRegistry.langeHandbook));
		Element2.SULFUR.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(45.0, u), ElementRegistry.langeHandbook));
		Element2.CHLORINE.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(20.41, u), ElementRegistry.langeHandbook));
		Element2.ARGON.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(6.43, u), ElementRegistry.langeHandbook));
		Element2.POTASSIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(76.9, u), ElementRegistry.langeHandbook));
		Element2.CALCIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(154.7, u), ElementRegistry.langeHandbook));
		Element2.SCANDIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(332.7, u), ElementRegistry.langeHandbook));
		Element2.TITANIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(425.0, u), ElementRegistry.langeHandbook));
		Element2.VANADIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(459.0, u), ElementRegistry.langeHandbook));
		Element2.CHROMIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(339.5, u), ElementRegistry.langeHandbook));
		Element2.MANGANESE.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(221.0, u), ElementRegistry.langeHandbook));
		Element2.IRON.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(340.0, u), ElementRegistry.langeHandbook));
		Element2.COBALT.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(377.0, u), ElementRegistry.langeHandbook));
		Element2.NICKEL.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(377.5, u), ElementRegistry.langeHandbook));
		Element2.COPPER.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(300.4, u), ElementRegistry.langeHandbook));
		Element2.ZINC.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(123.6, u), ElementRegistry.langeHandbook));
		Element2.GALLIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(254.0, u), ElementRegistry.langeHandbook));
		Element2.GERMANIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(334.0, u), ElementRegistry.langeHandbook));
		// Arsenic gets an empty entry in the middle of a numeric run. Its neighbours germanium
		// (334.0) and selenium (95.48) both have values.
		Element2.ARSENIC.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.SELENIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(95.48, u), ElementRegistry.langeHandbook));
		Element2.BROMINE.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(29.96, u), ElementRegistry.langeHandbook));
		Element2.KRYPTON.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(9.08, u), ElementRegistry.langeHandbook));
		Element2.RUBIDIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(75.77, u), ElementRegistry.langeHandbook));
		Element2.STRONTIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(136.9, u), ElementRegistry.langeHandbook));
		Element2.YTTRIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(365.0, u), ElementRegistry.langeHandbook));
		Element2.ZIRCONIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(573.0, u), ElementRegistry.langeHandbook));
		Element2.NIOBIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(689.9, u), ElementRegistry.langeHandbook));
		Element2.MOLYBDENUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(617.0, u), ElementRegistry.langeHandbook));
		Element2.TECHNETIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(585.2, u), ElementRegistry.langeHandbook));
		Element2.RUTHENIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(591.6, u), ElementRegistry.langeHandbook));
		Element2.RHODIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(494.0, u), ElementRegistry.langeHandbook));
		Element2.PALLADIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(362.0, u), ElementRegistry.langeHandbook));
		Element2.SILVER.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(258.0, u), ElementRegistry.langeHandbook));
		Element2.CADMIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(99.9, u), ElementRegistry.langeHandbook));
		Element2.INDIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(231.8, u), ElementRegistry.langeHandbook));
		Element2.TIN.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(296.1, u), ElementRegistry.langeHandbook));
		Element2.ANTIMONY.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(193.43, u), ElementRegistry.langeHandbook));
		Element2.TELLURIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(114.1, u), ElementRegistry.langeHandbook));
		Element2.IODINE.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(41.6, u), ElementRegistry.langeHandbook));
		Element2.XENON.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(12.64, u), ElementRegistry.langeHandbook));
		Element2.CESIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(63.9, u), ElementRegistry.langeHandbook));
		Element2.BARIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(140.3, u), ElementRegistry.langeHandbook));
		Element2.LANTHANUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(402.1, u), ElementRegistry.langeHandbook));
		Element2.CERIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(398.0, u), ElementRegistry.langeHandbook));
		Element2.PRASEODYMIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(331.0, u), ElementRegistry.langeHandbook));
		Element2.NEODYMIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(289.0, u), ElementRegistry.langeHandbook));
		// Promethium has 289.0 here, the same number as neodymium on the line above, while its
		// fusion entry is empty. Each line builds its own Measure, so editing one leaves the other
		// unchanged.
		Element2.PROMETHIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(289.0, u), ElementRegistry.langeHandbook));
		Element2.SAMARIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(165.0, u), ElementRegistry.langeHandbook));
		Element2.EUROPIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(176.0, u), ElementRegistry.langeHandbook));
		Element2.GADOLINIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(301.3, u), ElementRegistry.langeHandbook));
		Element2.TERBIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(293.0, u), ElementRegistry.langeHandbook));
		Element2.DYSPROSIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(280.0, u), ElementRegistry.langeHandbook));
		// Holmium's 71.0 sits among neighbours between 280.0 and 301.3. Each number is passed
		// exactly as written, with no range check, so any double is accepted.
		Element2.HOLMIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(71.0, u), ElementRegistry.langeHandbook));
		Element2.ERBIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(280.0, u), ElementRegistry.langeHandbook));
		Element2.THULIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(247.0, u), ElementRegistry.langeHandbook));
		Element2.YTTERBIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(159.0, u), ElementRegistry.langeHandbook));
		Element2.LUTETIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(414.0, u), ElementRegistry.langeHandbook));
		Element2.HAFNIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(571.0, u), ElementRegistry.langeHandbook));
		Element2.TANTALUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(732.8, u), ElementRegistry.langeHandbook));
		// Tungsten's 806.7 is the largest value in the list, about 9700 times helium's 0.0829
		// (806.7 / 0.0829 ≈ 9731).
		Element2.TUNGSTEN.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(806.7, u), ElementRegistry.langeHandbook));
		Element2.RHENIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(704.0, u), ElementRegistry.langeHandbook));
		Element2.OSMIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(738.0, u), ElementRegistry.langeHandbook));
		Element2.IRIDIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(231.8, u), ElementRegistry.langeHandbook));
		Element2.PLATINUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(469.0, u), ElementRegistry.langeHandbook));
		Element2.GOLD.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(324.0, u), ElementRegistry.langeHandbook));
		Element2.MERCURY.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(59.1, u), ElementRegistry.langeHandbook));
		Element2.THALLIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(165.0, u), ElementRegistry.langeHandbook));
		Element2.LEAD.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(179.5, u), ElementRegistry.langeHandbook));
		Element2.BISMUTH.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(151.0, u), ElementRegistry.langeHandbook));
		// From polonium to actinium, numeric and empty entries alternate. Polonium, radon and
		// radium have values, while astatine, francium and actinium are empty. This differs from
		// the fusion loader, where all six are empty.
		Element2.POLONIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(102.91, u), ElementRegistry.langeHandbook));
		Element2.ASTATINE.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.RADON.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(18.1, u), ElementRegistry.langeHandbook));
		Element2.FRANCIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.RADIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(113.0, u), ElementRegistry.langeHandbook));
		Element2.ACTINIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.THORIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(514.0, u), ElementRegistry.langeHandbook));
		Element2.PROTACTINIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(481.0, u), ElementRegistry.langeHandbook));
		Element2.URANIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(417.1, u), ElementRegistry.langeHandbook));
		Element2.NEPTUNIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(336.0, u), ElementRegistry.langeHandbook));
		Element2.PLUTONIUM.getSetting().addVaporization(new MeasureSetting(Measure.valueOf(333.5, u), ElementRegistry.langeHandbook));
		// From americium to the end, 24 consecutive elements, every entry is empty.
		Element2.AMERICIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.CURIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.BERKELIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.CALIFORNIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.EINSTEINIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.FERMIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.MENDELEVIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.NOBELIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.LAWRENCIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.RUTHERFORDIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.DUBNIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.SEABORGIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.BOHRIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.HASSIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.MEITNERIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.DARMSTADTIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.ROENTGENIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.COPERNICIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.NIHONIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.FLEROVIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.MOSCOVIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.LIVERMORIUM.getSetting().addVaporization(new MeasureSetting(null, null));
		Element2.TENNESSINE.getSetting().addVaporization(new MeasureSetting(null, null));
		// This is the last of the 118 calls. Overall, 89 elements get a numeric value and 29 get
		// an empty entry: carbon, arsenic, astatine, francium, actinium, and americium to
		// oganesson.
		Element2.OGANESSON.getSetting().addVaporization(new MeasureSetting(null, null));
	}
}
