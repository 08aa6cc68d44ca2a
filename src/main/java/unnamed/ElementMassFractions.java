/*
 * Records a dimensionless mass fraction, in kilograms per kilogram, for each of the Element2
 * constants from hydrogen through oganesson, in atomic-number order, by calling addMassFraction on
 * the object returned by getSetting(). Each measure is tagged with the crcHandbook source imported
 * from ElementRegistry. One alternate unit is built at the start and shared by every measure, so
 * all fractions carry the same label. Elements without a figure still get a call carrying null for
 * both measure and source. The method follows the same order and layout as the concentration table
 * but calls addMassFraction, and its set of null elements is smaller.
 */
package unnamed;

import static unnamed.Element2.*;
import static unnamed.ElementRegistry.crcHandbook;

import javax.measure.Measure;
import javax.measure.quantity.Dimensionless;
import javax.measure.unit.AlternateUnit;
import javax.measure.unit.Unit;

/**
 * The deprecation suppression covers the whole class and silences warnings from the measure API it
 * uses; the class is final and has only a static method, though Java still gives it an implicit
 * public constructor.
 */
@SuppressWarnings("deprecation")
public final class ElementMassFractions {

	/**
	 * Returns nothing and does not check for a previous run; each getSetting() result is
	 * dereferenced directly, so a null setting would throw a NullPointerException midway, leaving
	 * the elements before it already updated.
	 */
	public static void populateMassFractions() {
		// Unit.ONE.alternate yields a unit with the same dimensionless basis as ONE but labelled
		// kg/kg, so 0.461 reads as 0.461 kilograms of the element per kilogram, a pure ratio; mass
		// over mass cancels, which is why the type is Dimensionless and not a mass or volume
		// quantity. Every value given below lies between 0 and 1, as a fraction must.
		AlternateUnit<Dimensionless> unit = Unit.ONE.alternate("kg/kg");

		// 0.0014 equals 1400e-6 in the e-6 style most later entries use, so keep that scale in
		// mind when comparing rows.
		HYDROGEN.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(0.0014, unit), crcHandbook));

		HELIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.008e-6,
						unit), crcHandbook));

		LITHIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(20e-6, unit),
						crcHandbook));

		BERYLLIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(2.8e-6, unit),
						crcHandbook));

		BORON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(10e-6, unit),
						crcHandbook));

		CARBON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(200e-6, unit),
						crcHandbook));

		NITROGEN.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(19e-6, unit),
						crcHandbook));

		// Oxygen's 0.461 is the largest value in this table; with silicon's 0.282 below, the two
		// add up to 0.743.
		OXYGEN.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.461, unit),
						crcHandbook));

		FLUORINE.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(585e-6, unit),
						crcHandbook));

		NEON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(5e-9, unit),
						crcHandbook));

		SODIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0236, unit),
						crcHandbook));

		MAGNESIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0233, unit),
						crcHandbook));

		ALUMINUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0823, unit),
						crcHandbook));

		SILICON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.282, unit),
						crcHandbook));

		// 1050e-6 keeps the e-6 scale even though the mantissa passes 1000; it equals 0.00105
		// kg/kg.
		PHOSPHORUS.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(1050e-6,
						unit), crcHandbook));

		SULFUR.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(350e-6, unit), crcHandbook));

		CHLORINE.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(145e-6, unit), crcHandbook));

		ARGON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(3.5e-6, unit), crcHandbook));

		POTASSIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0209, unit),
						crcHandbook));

		CALCIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0415, unit),
						crcHandbook));

		// Scandium and titanium switch to an e-3 scale: 0.022e-3 is 2.2e-5 and 5.65e-3 is 0.00565
		// kg/kg, so read the exponent before comparing mantissas with the e-6 rows around them.
		SCANDIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.022e-3,
						unit), crcHandbook));

		TITANIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(5.65e-3,
						unit), crcHandbook));

		VANADIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(120e-6, unit),
						crcHandbook));

		CHROMIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(102e-6, unit),
						crcHandbook));

		MANGANESE.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(950e-6, unit),
						crcHandbook));

		// Iron's 0.0563 is written as a plain decimal; it equals 56300e-6 on the scale of the
		// neighbouring rows.
		IRON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0563, unit),
						crcHandbook));

		COBALT.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(25e-6, unit),
						crcHandbook));

		NICKEL.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(84e-6, unit),
						crcHandbook));

		COPPER.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(60e-6, unit),
						crcHandbook));

		ZINC.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(70e-6, unit),
						crcHandbook));

		GALLIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(19e-6, unit),
						crcHandbook));

		GERMANIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(1.5e-6, unit),
						crcHandbook));

		ARSENIC.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(1.8e-6, unit),
						crcHandbook));

		SELENIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.05e-6,
						unit), crcHandbook));

		BROMINE.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(2.4e-6, unit),
						crcHandbook));

		// Krypton's 0.0001e-6 parses to 1e-10 kg/kg; as elsewhere in the file, e-6 is part of the
		// literal and not a product computed at run time.
		KRYPTON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0001e-6,
						unit), crcHandbook));

		RUBIDIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(90e-6, unit),
						crcHandbook));

		STRONTIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(370e-6, unit),
						crcHandbook));

		YTTRIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(33e-6, unit),
						crcHandbook));

		ZIRCONIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(165e-6, unit),
						crcHandbook));

		NIOBIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(20e-6, unit),
						crcHandbook));

		MOLYBDENUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(1.2e-6, unit),
						crcHandbook));

		// Technetium receives null for both measure and source; the call is still made so
		// addMassFraction runs for it like every other element and must accept the nulls.
		TECHNETIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null, null));

		RUTHENIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(0.001e-6, unit), crcHandbook));

		// Rhodium gets 0.001e-6, that is 1e-9 kg/kg, here, whereas the concentration table passes
		// nulls for it, as it also does for palladium, tellurium, osmium, iridium and platinum.
		RHODIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(0.001e-6, unit), crcHandbook));

		PALLADIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.015e-6,
						unit), crcHandbook));

		SILVER.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.075e-6,
						unit), crcHandbook));

		CADMIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.15e-6,
						unit), crcHandbook));

		INDIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.25e-6,
						unit), crcHandbook));

		TIN.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(2.3e-6, unit),
						crcHandbook));

		ANTIMONY.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.2e-6, unit),
						crcHandbook));

		TELLURIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.001e-6,
						unit), crcHandbook));

		IODINE.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.45e-6,
						unit), crcHandbook));

		XENON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(0.00003e-6, unit), crcHandbook));

		CESIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(3e-6, unit),
						crcHandbook));

		// 425e-6 is 4.25e-4 kg/kg, the largest e-6-style entry in the second half of the table.
		BARIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(425e-6, unit), crcHandbook));

		LANTHANUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(39e-6, unit),
						crcHandbook));

		// Cerium's 66.5e-6 shows that mantissas may carry decimals too; it equals 6.65e-5 kg/kg.
		CERIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(66.5e-6,
						unit), crcHandbook));

		PRASEODYMIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(9.2e-6, unit),
						crcHandbook));

		NEODYMIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(41.5e-6,
						unit), crcHandbook));

		// Promethium is again given nulls, as in the concentration table.
		PROMETHIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null, null));

		SAMARIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(7.05e-6,
						unit), crcHandbook));

		EUROPIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(2e-6, unit),
						crcHandbook));

		GADOLINIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(6.2e-6, unit),
						crcHandbook));

		TERBIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(1.2e-6, unit),
						crcHandbook));

		DYSPROSIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(5.2e-6, unit),
						crcHandbook));

		HOLMIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(1.3e-6, unit),
						crcHandbook));

		ERBIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(3.5e-6, unit),
						crcHandbook));

		THULIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(0.52e-6, unit), crcHandbook));

		YTTERBIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(3.2e-6, unit),
						crcHandbook));

		LUTETIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.8e-6, unit),
						crcHandbook));

		HAFNIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(3e-6, unit),
						crcHandbook));

		TANTALUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(2e-6, unit),
						crcHandbook));

		TUNGSTEN.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(1.25e-6,
						unit), crcHandbook));

		// Rhenium's 0.0007e-6 parses to 7e-10 kg/kg, and osmium's 0.0015e-6 just below it to
		// 1.5e-9.
		RHENIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0007e-6,
						unit), crcHandbook));

		OSMIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0015e-6,
						unit), crcHandbook));

		IRIDIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.001e-6,
						unit), crcHandbook));

		PLATINUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.005e-6,
						unit), crcHandbook));

		GOLD.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.004e-6,
						unit), crcHandbook));

		MERCURY.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.085e-6,
						unit), crcHandbook));

		THALLIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.85e-6,
						unit), crcHandbook));

		LEAD.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(14e-6, unit),
						crcHandbook));

		BISMUTH.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(0.0085e-6,
						unit), crcHandbook));

		// Polonium switches to plain scientific notation; 2e-16 kg/kg is far below every e-6-style
		// entry in this table.
		POLONIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(2e-16,
						unit), crcHandbook));

		ASTATINE.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null, null));

		// Radon's 4e-19 kg/kg is the smallest non-null value in this method, well inside the range
		// a double represents exactly enough for these figures.
		RADON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(4e-19, unit), crcHandbook));

		FRANCIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null, null));

		RADIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(
						Measure.valueOf(9e-13, unit), crcHandbook));

		// Actinium has a value here, 5.5e-16 kg/kg, while the concentration table passes nulls for
		// it.
		ACTINIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(5.5e-16, unit),
						crcHandbook));

		THORIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(9.6e-6, unit),
						crcHandbook));

		// 1.4e-12 kg/kg sits between radium's 9e-13 and uranium's 2.7e-6; the exponents, not the
		// mantissas, order these rows.
		PROTACTINIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(1.4e-12, unit),
						crcHandbook));

		URANIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(Measure.valueOf(2.7e-6, unit),
						crcHandbook));

		// From neptunium on, every call passes null for both arguments; a constant added to
		// Element2 would need its own call written here, since nothing in this method loops over
		// the constants.
		NEPTUNIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		PLUTONIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		AMERICIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		CURIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		BERKELIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		CALIFORNIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		EINSTEINIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		FERMIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		MENDELEVIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		NOBELIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		LAWRENCIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		RUTHERFORDIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		DUBNIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		SEABORGIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		BOHRIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		HASSIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		MEITNERIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		DARMSTADTIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		ROENTGENIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		COPERNICIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		NIHONIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		FLEROVIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		MOSCOVIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		LIVERMORIUM.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		TENNESSINE.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));

		// Oganesson is the final call; the method returns without checking or summarising what
		// addMassFraction received.
		OGANESSON.getSetting().addMassFraction(
				new MeasureSetting<Dimensionless>(null,
						null));
	}
}
