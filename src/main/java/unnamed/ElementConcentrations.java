/*
 * Attaches a density-style measure in kilograms per litre to each of the Element2 constants from
 * hydrogen through oganesson, in atomic-number order, one addConcentration call per element on the
 * object returned by getSetting(). Each measure is tagged with the crcHandbook source imported
 * from ElementRegistry. The single static method builds one derived unit up front and reuses it
 * for every value, so no two entries are in different units. Elements without a figure still get a
 * call, with a MeasureSetting whose measure and source are both null. Nothing here reads state
 * back; the whole effect is the sequence of addConcentration calls.
 */
package unnamed;

import static unnamed.Element2.*;
import static unnamed.ElementRegistry.crcHandbook;

import javax.measure.Measure;
import javax.measure.quantity.Mass;
import javax.measure.quantity.Quantity;
import javax.measure.quantity.Volume;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Populate all Concentrations for the elements.
 */
@SuppressWarnings("deprecation")
public final class ElementConcentrations {

	/**
	 * Returns nothing and does not check whether it has already run; whatever a repeated call does
	 * is decided inside addConcentration, not here. Each statement dereferences getSetting()
	 * directly, so a null setting on any constant would end the method with a
	 * NullPointerException, leaving every element before it already updated and every element
	 * after it untouched.
	 */
	public static void populateConcentrations() {

		// The litre is used instead of the SI cubic metre, so every value below is per litre; one
		// litre is 1e-3 m³, so for example 0.108 kg/L equals 108 kg/m³.
		Unit<Volume> volUnd = NonSI.LITER;
		// SI.KILO scales the gram by a factor of 1000, giving the kilogram as the mass unit that
		// is divided by the litre below.
		Unit<Mass> massKg = SI.KILO(SI.GRAM);

		// The quotient of mass by volume has a quantity type the API cannot name statically, which
		// is why this is a wildcard Unit and why every MeasureSetting below is typed with plain
		// Quantity; with this unit, 0.857 reads as 0.857 kg in each litre.
		Unit<? extends Quantity> unit = massKg.divide(volUnd);

		// Hydrogen's value carries an explicit d suffix, but every unsuffixed decimal literal in
		// this method is already a double in Java, so the suffix changes nothing.
		HYDROGEN.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.108d, unit),
						crcHandbook));

		HELIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(7e-12, unit),
						crcHandbook));

		LITHIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(1.8e-7, unit),
						crcHandbook));

		BERYLLIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(5.6e-12, unit),
						crcHandbook));

		BORON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(4.44e-6, unit),
						crcHandbook));

		// 28e-6 is 2.8e-5 kg/L; the entries switch freely between mantissas above and below 1, so
		// compare values by their full magnitude, not by leading digits.
		CARBON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(
						Measure.valueOf(28e-6, unit), crcHandbook));

		NITROGEN.getSetting().addConcentration(
				new MeasureSetting<Quantity>(
						Measure.valueOf(5e-7, unit), crcHandbook));

		OXYGEN.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(.857, unit),
						crcHandbook));

		FLUORINE.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(1.3e-6, unit),
						crcHandbook));

		NEON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(1.2e-10, unit),
						crcHandbook));

		SODIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0108, unit),
						crcHandbook));

		MAGNESIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00129, unit),
						crcHandbook));

		ALUMINUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(2e-9, unit),
						crcHandbook));

		SILICON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(2.2e-6, unit),
						crcHandbook));

		PHOSPHORUS.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(6e-8, unit),
						crcHandbook));

		SULFUR.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000905, unit),
						crcHandbook));

		CHLORINE.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0194, unit),
						crcHandbook));

		// The fully written decimal 0.00000045 equals 4.5e-7 kg/L; miscounting one zero here would
		// change the value tenfold.
		ARGON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000045, unit),
						crcHandbook));

		POTASSIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000399, unit),
						crcHandbook));

		CALCIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000412, unit),
						crcHandbook));

		SCANDIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.6e-12, unit),
						crcHandbook));

		// From here most values are written as a decimal followed by e-6, and the compiler reads
		// that as one literal: 0.001e-6 is parsed straight to 1e-9 kg/L, with no multiplication at
		// run time.
		TITANIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.001e-6, unit),
						crcHandbook));

		VANADIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0025e-6, unit),
						crcHandbook));

		CHROMIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0003e-6,
						unit), crcHandbook));

		MANGANESE.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0002e-6,
						unit), crcHandbook));

		IRON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure
						.valueOf(0.002e-6, unit), crcHandbook));

		COBALT.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00002e-6,
						unit), crcHandbook));

		NICKEL.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00056e-6,
						unit), crcHandbook));

		COPPER.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00025e-6,
						unit), crcHandbook));

		ZINC.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0049e-6,
						unit), crcHandbook));

		GALLIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00003e-6,
						unit), crcHandbook));

		GERMANIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00005e-6,
						unit), crcHandbook));

		ARSENIC.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0037e-6,
						unit), crcHandbook));

		SELENIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0002e-6,
						unit), crcHandbook));

		// Bromine breaks the e-6 pattern with a plain decimal: 0.0000673 is 6.73e-5 kg/L, several
		// orders of magnitude above selenium's 2e-10 and krypton's 2.1e-10 around it.
		BROMINE.getSetting().addConcentration(
				new MeasureSetting<Quantity>(
						Measure.valueOf(0.0000673, unit), crcHandbook));

		KRYPTON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00021e-6,
						unit), crcHandbook));

		RUBIDIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.12e-6,
						unit), crcHandbook));

		STRONTIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(7.9e-6,
						unit), crcHandbook));

		YTTRIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000013e-6,
						unit), crcHandbook));

		ZIRCONIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00003e-6,
						unit), crcHandbook));

		NIOBIUM.getSetting().addConcentration(

				new MeasureSetting<Quantity>(Measure.valueOf(0.00001e-6,
						unit), crcHandbook));

		MOLYBDENUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.01e-6,
						unit), crcHandbook));

		// Technetium is the first element given a null measure and a null source; the call is kept
		// rather than skipped, so addConcentration runs for it as for every other element and must
		// accept the nulls.
		TECHNETIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		RUTHENIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0000007e-6,
						unit), crcHandbook));

		// Rhodium and palladium get nulls here although the mass-fraction table gives each a
		// value, so the two tables do not share the same set of null elements.
		RHODIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		PALLADIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		SILVER.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00004e-6,
						unit), crcHandbook));

		CADMIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00011e-6,
						unit), crcHandbook));

		INDIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.02e-6,
						unit), crcHandbook));

		TIN.getSetting().addConcentration(
				new MeasureSetting<Quantity>(
						Measure.valueOf(0.000004e-6, unit), crcHandbook));

		ANTIMONY.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00024e-6,
						unit), crcHandbook));

		// Tellurium also receives nulls here while its mass fraction is given as 0.001e-6.
		TELLURIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		IODINE.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.06e-6,
						unit), crcHandbook));

		XENON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(
						Measure.valueOf(0.00005e-6, unit), crcHandbook));

		CESIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0003e-6,
						unit), crcHandbook));

		BARIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.013e-6,
						unit), crcHandbook));

		// 0.0000034e-6 parses to 3.4e-12 kg/L; in the rare-earth rows that follow, the count of
		// leading zeros decides the exponent, so each edit needs the zeros and the e-6 checked
		// together.
		LANTHANUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0000034e-6,
						unit), crcHandbook));

		CERIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0000012e-6,
						unit), crcHandbook));

		PRASEODYMIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000064e-6,
						unit), crcHandbook));

		NEODYMIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0000028e-6,
						unit), crcHandbook));

		PROMETHIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		SAMARIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000045e-6,
						unit), crcHandbook));

		// Europium's 0.00000013e-6, that is 1.3e-13 kg/L, is the smallest of the entries written
		// in the e-6 style.
		EUROPIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000013e-6,
						unit), crcHandbook));

		GADOLINIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0000007e-6,
						unit), crcHandbook));

		TERBIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000014e-6,
						unit), crcHandbook));

		DYSPROSIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000091e-6,
						unit), crcHandbook));

		HOLMIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000022e-6,
						unit), crcHandbook));

		ERBIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000087e-6,
						unit), crcHandbook));

		THULIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000017e-6,
						unit), crcHandbook));

		YTTERBIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000082e-6,
						unit), crcHandbook));

		LUTETIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00000015e-6,
						unit), crcHandbook));

		HAFNIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000007e-6,
						unit), crcHandbook));

		TANTALUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000002e-6,
						unit), crcHandbook));

		TUNGSTEN.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0001e-6,
						unit), crcHandbook));

		RHENIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000004e-6,
						unit), crcHandbook));

		// Osmium, iridium and platinum all receive nulls here, while the mass-fraction table gives
		// each of them a value.
		OSMIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		IRIDIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		PLATINUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		GOLD.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000004e-6,
						unit), crcHandbook));

		MERCURY.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00003e-6,
						unit), crcHandbook));

		THALLIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000019e-6,
						unit), crcHandbook));

		LEAD.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00003e-6,
						unit), crcHandbook));

		BISMUTH.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.00002e-6,
						unit), crcHandbook));

		// Polonium switches to plain scientific notation: 1.5e-20 kg/L is far below any e-6-style
		// entry above, whose smallest is europium's 1.3e-13.
		POLONIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(
						Measure.valueOf(1.5e-20, unit), crcHandbook));

		ASTATINE.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		// Radon's 6e-22 kg/L is the smallest non-null value in this method; a double holds it with
		// full precision, since normal doubles reach down to about 2.2e-308.
		RADON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(
						Measure.valueOf(6e-22, unit), crcHandbook));

		FRANCIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		RADIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(
						Measure.valueOf(8.9e-17, unit), crcHandbook));

		// Actinium receives nulls here, though its mass fraction is given as 5.5e-16.
		ACTINIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		// 0.000001e-6 parses to 1e-12 kg/L, five orders of magnitude above radium's 8.9e-17 and
		// protactinium's 5e-17 on either side of it.
		THORIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.000001e-6,
						unit), crcHandbook));

		PROTACTINIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(
						Measure.valueOf(5e-17, unit), crcHandbook));

		URANIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(Measure.valueOf(0.0032e-6,
						unit), crcHandbook));

		// From neptunium to the end, every element receives a null measure and a null source; a
		// constant added to Element2 would need its own call written here, since nothing in this
		// method loops over the constants.
		NEPTUNIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		PLUTONIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		AMERICIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		CURIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		BERKELIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		CALIFORNIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		EINSTEINIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		FERMIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		MENDELEVIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		NOBELIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		LAWRENCIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		RUTHERFORDIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		DUBNIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		SEABORGIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		BOHRIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		HASSIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		MEITNERIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		DARMSTADTIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		ROENTGENIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		COPERNICIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		NIHONIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		FLEROVIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		MOSCOVIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		LIVERMORIUM.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		TENNESSINE.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));

		// Oganesson is the last call; the method then returns without checking or summarising what
		// was added.
		OGANESSON.getSetting().addConcentration(
				new MeasureSetting<Quantity>(null, null));
	}
}
