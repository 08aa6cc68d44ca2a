/*
 * Builds a fixed set of literature references when the class is first initialised, then gives each
 * chemical element constant of Element2 an atomic weight tied to one of those references. The
 * static initializer builds every Reference before any static member can be used, so
 * populateWeights always cites finished references. populateWeights makes one "amu" unit. For each
 * element it wraps a number in a Measure of that unit, pairs it with a Reference in a
 * MeasureSetting, and passes the pair to the element's setAtomicWeight. Entries written as whole
 * numbers all cite wikipediaList, and every other entry cites weights2011.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.quantity.Dimensionless;
import javax.measure.unit.AlternateUnit;
import javax.measure.unit.Unit;
import java.time.Month;

/**
 * Atomic weights of the elements together with the references they are taken from.
 * 
 */
public final class AtomicWeights {
	/**
	 * Public references that other code can read. They are assigned only in the static block
	 * below, so they are set by the time any static method of this class runs.
	 */
	public static Reference review2000, reference2005, standardWeightsWebsite, weights2011;
	/**
	 * Kept private and cited only inside populateWeights, where it goes with each whole-number
	 * weight.
	 */
	private static Reference wikipediaList;
	
	static {
		// Each Reference is built by mutation after construction, so it is incomplete until the
		// last setter in its group has run. Author is called here with three name parts or, as for
		// the third author, with two. The year, volume and page range complete the journal
		// citation.
		review2000 = new Reference(ReferenceType.JOURNAL_ARTICLE);
		review2000.addAuthor(new Author("J", "R", "de Laeter"));
		review2000.addAuthor(new Author("J", "K", "Bohlke"));
		review2000.addAuthor(new Author("P", "de Bievre"));
		review2000.addAuthor(new Author("H", "Hidaka"));
		review2000.addAuthor(new Author("H", "S", "Peiser"));
		review2000.addAuthor(new Author("K", "J. R.", "Rosman"));
		review2000.addAuthor(new Author("P", "D. P.", "Taylor"));
		review2000.setTitle("Atomic Weights of the Elements: Review 2000");
		review2000.setVenue("Pure Appl. Chem.");
		review2000.setYear(2003);
		review2000.setVolume(75);
		review2000.setStartPage(683);
		review2000.setEndPage(800);
		
		// Built the same way as review2000 but with a single author. Only the title, year, volume
		// and pages set it apart.
		reference2005 = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference2005.addAuthor(new Author("M", "E", "Wieser"));
		reference2005.setTitle("Atomic Weights of the Elements 2005");
		reference2005.setVenue("Pure Appl. Chem.");
		reference2005.setYear(2006);
		reference2005.setVolume(78);
		reference2005.setStartPage(2051);
		reference2005.setEndPage(2066);
		
		// A WEBSITE reference gets no volume or pages; setDoi, setAccessNumber and setIdentifier
		// are used instead. setIdentifier takes a java.time.Month, so the month is type-checked
		// rather than passed as a bare number.
		standardWeightsWebsite = new Reference(ReferenceType.WEBSITE);
		standardWeightsWebsite.addAuthor(new Author("M", "E", "Wieser"));
		standardWeightsWebsite.setTitle("Standard Atomic Weights Revised");
		standardWeightsWebsite.setDoi("http://old.iupac.org/news/archives/2007/atomic-weights_revised07.html");
		standardWeightsWebsite.setAccessNumber(26);
		standardWeightsWebsite.setIdentifier(Month.JUNE);
		standardWeightsWebsite.setYear(2009);
		
		// Unlike the other journal references, most first name parts here are full given names,
		// not initials. Author receives them exactly as written.
		weights2011 = new Reference(ReferenceType.JOURNAL_ARTICLE);
		weights2011.addAuthor(new Author("Michael", "E", "Wieser"));
		weights2011.addAuthor(new Author("Norman", "Holden"));
		weights2011.addAuthor(new Author("Tyler", "B.", "Coplen"));
		weights2011.addAuthor(new Author("John", "K.", "Böhlke"));
		weights2011.addAuthor(new Author("Michael", "Berglund"));
		weights2011.addAuthor(new Author("Willi", "A.", "Brand"));
		weights2011.addAuthor(new Author("Paul", "De Bièvre"));
		weights2011.addAuthor(new Author("Manfred", "Gröning"));
		weights2011.addAuthor(new Author("Robert", "D.", "Loss"));
		weights2011.addAuthor(new Author("Juris", "Meija"));
		weights2011.addAuthor(new Author("Takafumi", "Hirata"));
		weights2011.addAuthor(new Author("Thomas", "Prohaska"));
		weights2011.addAuthor(new Author("Ronny", "Schoenberg"));
		weights2011.addAuthor(new Author("Glenda", "O'Connor"));
		weights2011.addAuthor(new Author("Thomas", "Walczyk"));
		weights2011.addAuthor(new Author("Shige", "Yoneda"));
		weights2011.addAuthor(new Author("Xiang-Kun", "Zhu"));
		weights2011.setTitle("Atomic weights of the elements 2011");
		weights2011.setVenue("Pure Appl. Chem.");
		weights2011.setYear(2013);
		weights2011.setVolume(85);
		weights2011.setStartPage(1047);
		weights2011.setEndPage(1078);

		// No addAuthor call is made for this reference, unlike every other one in this block.
		wikipediaList = new Reference(ReferenceType.WEBSITE);
		wikipediaList.setTitle("List of elements by atomic weight");
		wikipediaList.setDoi("http://en.wikipedia.org/wiki/List_of_elements_by_atomic_weight");
		wikipediaList.setAccessNumber(1);
		wikipediaList.setIdentifier(Month.JULY);
		wikipediaList.setYear(2016);
	}
	
	/**
	 * Sets the atomic weight of every element, in atomic mass units, together with the
	 * reference it is taken from.
	 */
	public static void populateWeights() {
		// Unit.ONE.alternate makes a unit with the same dimensionless dimension as ONE but with
		// its own symbol, "amu". Each value below is therefore a dimensionless Measure shown with
		// that symbol, and it is incompatible with mass units such as kilograms. One unit object
		// is created per call and shared by every entry.
		AlternateUnit<Dimensionless> unit = Unit.ONE.alternate("amu");
		// Every entry has the same shape: Measure.valueOf turns the double into a measure in amu,
		// MeasureSetting pairs it with its reference, and the element's setter receives the pair.
		// For hydrogen that is 1.00798 amu citing weights2011. Adding or correcting an element
		// means copying this shape with the constant, number and reference changed.
		Element2.HYDROGEN.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(1.00798,
						unit),
				weights2011));
		Element2.HELIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						4.002602,
						unit),
				weights2011));
		Element2.LITHIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						6.968,
						unit),
				weights2011));
		Element2.BERYLLIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						9.012182,
						unit),
				weights2011));
		Element2.BORON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						10.814,
						unit),
				weights2011));
		Element2.CARBON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						12.0106,
						unit),
				weights2011));
		Element2.NITROGEN.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						14.0068,
						unit),
				weights2011));
		Element2.OXYGEN.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						15.9994,
						unit),
				weights2011));
		Element2.FLUORINE.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						18.9984032,
						unit),
				weights2011));
		Element2.NEON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						20.1797,
						unit),
				weights2011));
		Element2.SODIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						22.98976928,
						unit),
				weights2011));
		Element2.MAGNESIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						24.306,
						unit),
				weights2011));
		Element2.ALUMINUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						26.9815386,
						unit),
				weights2011));
		Element2.SILICON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						28.085,
						unit),
				weights2011));
		Element2.PHOSPHORUS.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						30.973762,
						unit),
				weights2011));
		Element2.SULFUR.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						32.068,
						unit),
				weights2011));
		Element2.CHLORINE.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						35.452,
						unit),
				weights2011));
		Element2.ARGON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						39.948,
						unit),
				weights2011));
		// Potassium at 39.0983 is lighter than argon just above at 39.948. The weights do not rise
		// steadily along this list, so code must not assume the order of these calls is the order
		// of weight.
		Element2.POTASSIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						39.0983,
						unit),
				weights2011));
		Element2.CALCIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						40.078,
						unit),
				weights2011));
		Element2.SCANDIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						44.955912,
						unit),
				weights2011));
		Element2.TITANIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						47.867,
						unit),
				weights2011));
		Element2.VANADIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						50.9415,
						unit),
				weights2011));
		Element2.CHROMIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						51.9961,
						unit),
				weights2011));
		Element2.MANGANESE.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						54.938045,
						unit),
				weights2011));
		Element2.IRON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						55.845,
						unit),
				weights2011));
		Element2.COBALT.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						58.933195,
						unit),
				weights2011));
		// Nickel at 58.6934 again falls below cobalt just above at 58.933195.
		Element2.NICKEL.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						58.6934,
						unit),
				weights2011));
		Element2.COPPER.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						63.546,
						unit),
				weights2011));
		Element2.ZINC.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						65.38,
						unit),
				weights2011));
		Element2.GALLIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						69.723,
						unit),
				weights2011));
		// Each value is stored as the double its literal denotes, so the trailing zero in 72.630
		// is not kept: it is the same double as 72.63. Any precision shown by written digits, as
		// in 132.9054519 for cesium further down, ends at the literal.
		Element2.GERMANIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						72.630,
						unit),
				weights2011));
		Element2.ARSENIC.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						74.92160,
						unit),
				weights2011));
		Element2.SELENIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						78.96,
						unit),
				weights2011));
		Element2.BROMINE.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						79.904,
						unit),
				weights2011));
		Element2.KRYPTON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						83.798,
						unit),
				weights2011));
		Element2.RUBIDIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						85.4678,
						unit),
				weights2011));
		Element2.STRONTIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						87.62,
						unit),
				weights2011));
		Element2.YTTRIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						88.90585,
						unit),
				weights2011));
		Element2.ZIRCONIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						91.224,
						unit),
				weights2011));
		Element2.NIOBIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						92.90638,
						unit),
				weights2011));
		Element2.MOLYBDENUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						95.96,
						unit),
				weights2011));
		// First entry citing wikipediaList. The value 98.0 is a whole number, as is every later
		// entry that cites this reference.
		Element2.TECHNETIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						98.0,
						unit),
				wikipediaList));
		Element2.RUTHENIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						101.07,
						unit),
				weights2011));
		Element2.RHODIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						102.90550,
						unit),
				weights2011));
		Element2.PALLADIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						106.42,
						unit),
				weights2011));
		Element2.SILVER.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						107.8682,
						unit),
				weights2011));
		Element2.CADMIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						112.411,
						unit),
				weights2011));
		Element2.INDIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						114.818,
						unit),
				weights2011));
		Element2.TIN.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						118.710,
						unit),
				weights2011));
		Element2.ANTIMONY.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						121.760,
						unit),
				weights2011));
		// Tellurium at 127.60 outweighs iodine, which follows at 126.90447, another place where
		// weight falls along the list.
		Element2.TELLURIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						127.60,
						unit),
				weights2011));
		Element2.IODINE.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						126.90447,
						unit),
				weights2011));
		Element2.XENON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						131.293,
						unit),
				weights2011));
		Element2.CESIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						132.9054519,
						unit),
				weights2011));
		Element2.BARIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						137.327,
						unit),
				weights2011));
		Element2.LANTHANUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						138.90547,
						unit),
				weights2011));
		Element2.CERIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						140.116,
						unit),
				weights2011));
		Element2.PRASEODYMIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						140.90765,
						unit),
				weights2011));
		Element2.NEODYMIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						144.242,
						unit),
				weights2011));
		// The literal 145. is a double equal to 145.0. The trailing dot changes nothing compared
		// with the other whole-number entries.
		Element2.PROMETHIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						145.,
						unit),
				wikipediaList));
		Element2.SAMARIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						150.36,
						unit),
				weights2011));
		Element2.EUROPIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						151.964,
						unit),
				weights2011));
		Element2.GADOLINIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						157.25,
						unit),
				weights2011));
		Element2.TERBIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						158.92535,
						unit),
				weights2011));
		Element2.DYSPROSIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						162.500,
						unit),
				weights2011));
		Element2.HOLMIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						164.93032,
						unit),
				weights2011));
		Element2.ERBIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						167.259,
						unit),
				weights2011));
		Element2.THULIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						168.93421,
						unit),
				weights2011));
		Element2.YTTERBIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						173.054,
						unit),
				weights2011));
		Element2.LUTETIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						174.9668,
						unit),
				weights2011));
		Element2.HAFNIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						178.49,
						unit),
				weights2011));
		Element2.TANTALUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						180.94788,
						unit),
				weights2011));
		Element2.TUNGSTEN.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						183.84,
						unit),
				weights2011));
		Element2.RHENIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						186.207,
						unit),
				weights2011));
		Element2.OSMIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						190.23,
						unit),
				weights2011));
		Element2.IRIDIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						192.217,
						unit),
				weights2011));
		Element2.PLATINUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						195.084,
						unit),
				weights2011));
		Element2.GOLD.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						196.966569,
						unit),
				weights2011));
		Element2.MERCURY.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						200.592,
						unit),
				weights2011));
		Element2.THALLIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						204.3833,
						unit),
				weights2011));
		Element2.LEAD.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						207.2,
						unit),
				weights2011));
		Element2.BISMUTH.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						208.98040,
						unit),
				weights2011));
		// Polonium and astatine both get 210.0, so weight alone does not tell elements apart here.
		// The same holds later for curium and berkelium at 247.0, for seaborgium and hassium at
		// 269.0, for flerovium and moscovium at 289.0, and for tennessine and oganesson at 294.0.
		// A lookup keyed by weight would have to handle these duplicates.
		Element2.POLONIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						210.0,
						unit),
				wikipediaList));
		// Same value as polonium above, again citing wikipediaList.
		Element2.ASTATINE.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						210.0,
						unit),
				wikipediaList));
		Element2.RADON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						222.0,
						unit),
				wikipediaList));
		Element2.FRANCIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						223.0,
						unit),
				wikipediaList));
		Element2.RADIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						226.0,
						unit),
				wikipediaList));
		Element2.ACTINIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						227.0,
						unit),
				wikipediaList));
		// Thorium, protactinium and uranium cite weights2011 with decimal values, between two runs
		// of wikipediaList entries. Thorium's 232.03806 is higher than protactinium's 231.03588
		// just after it.
		Element2.THORIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						232.03806,
						unit),
				weights2011));
		Element2.PROTACTINIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						231.03588,
						unit),
				weights2011));
		Element2.URANIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						238.02891,
						unit),
				weights2011));
		// From neptunium to the end every entry cites wikipediaList. At 237.0 it is lighter than
		// uranium above at 238.02891.
		Element2.NEPTUNIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						237.0,
						unit),
				wikipediaList));
		// Plutonium at 244.0 is heavier than americium after it at 243.0.
		Element2.PLUTONIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						244.0,
						unit),
				wikipediaList));

		Element2.AMERICIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						243.0,
						unit),
				wikipediaList));
		Element2.CURIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						247.0,
						unit),
				wikipediaList));
		Element2.BERKELIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						247.0,
						unit),
				wikipediaList));
		Element2.CALIFORNIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						251.0,
						unit),
				wikipediaList));
		Element2.EINSTEINIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						252.0,
						unit),
				wikipediaList));
		// Each remaining value is a whole number, such as 257.0 here, wrapped the same way as the
		// decimal weights above. Nothing in the code marks these values as differing in kind from
		// the others; only the cited reference does.
		Element2.FERMIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						257.0,
						unit),
				wikipediaList));
		Element2.MENDELEVIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						258.0,
						unit),
				wikipediaList));
		Element2.NOBELIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						259.0,
						unit),
				wikipediaList));
		Element2.LAWRENCIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						266.0,
						unit),
				wikipediaList));
		Element2.RUTHERFORDIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						267.0,
						unit),
				wikipediaList));
		Element2.DUBNIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						268.0,
						unit),
				wikipediaList));
		Element2.SEABORGIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						269.0,
						unit),
				wikipediaList));
		Element2.BOHRIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						270.0,
						unit),
				wikipediaList));
		// Hassium at 269.0 is lighter than bohrium just above at 270.0 and equal to seaborgium's
		// value.
		Element2.HASSIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						269.0,
						unit),
				wikipediaList));
		Element2.MEITNERIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						278.0,
						unit),
				wikipediaList));
		Element2.DARMSTADTIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						281.0,
						unit),
				wikipediaList));
		Element2.ROENTGENIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						282.0,
						unit),
				wikipediaList));
		Element2.COPERNICIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						285.0,
						unit),
				wikipediaList));
		// The later entries rise only by small steps and sometimes repeat. For example, nihonium's
		// 286.0 follows copernicium's 285.0, and flerovium's 289.0 is then matched by moscovium's.
		Element2.NIHONIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						286.0,
						unit),
				wikipediaList));
		Element2.FLEROVIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						289.0,
						unit),
				wikipediaList));
		Element2.MOSCOVIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						289.0,
						unit),
				wikipediaList));
		Element2.LIVERMORIUM.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						293.0,
						unit),
				wikipediaList));
		Element2.TENNESSINE.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						294.0,
						unit),
				wikipediaList));
		// Last entry; oganesson repeats tennessine's 294.0. The method returns after this call,
		// and no weight is set here for any Element2 constant not named above.
		Element2.OGANESSON.setAtomicWeight(new MeasureSetting<Dimensionless>(Measure
				.valueOf(
						294.0,
						unit),
				wikipediaList));
	}
}
