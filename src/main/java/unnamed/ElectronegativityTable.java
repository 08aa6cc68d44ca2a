/*
 * Attaches one dimensionless electronegativity setting to each Element2 constant, in atomic-number
 * order from HYDROGEN to OGANESSON. A static initializer first builds a single journal-article
 * Reference, and every real value shares that one object. Calling addElectronegativities
 * initializes the class, so the initializer always runs before the first add. Elements without a
 * value still get an entry, a setting whose measure and reference are both null, so each listed
 * element receives exactly one add per call.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.Unit;

/**
 * Final class with only static members: one shared citation field, its initializer, and one
 * filling method. Nothing in it keeps per-element state; each value is stored through the
 * element's own electronegativity() holder.
 */
public final class ElectronegativityTable {

  // Source cited for every electronegativity value added below.
  public static Reference reference;

  static {
    // Runs once, when the class is initialized, and before any static method body here. The
    // Reference is created with its type first, and the setters below then fill in that same
    // object. A failure in any setter would surface as an initialization error on first use of the
    // class.
    reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
    reference.addAuthor(new Author("R", "T", "Sanderson"));
    reference.setTitle("Electronegativity and Bond Energy");
    reference.setVenue("J. Am. Chem. Soc.");
    reference.setYear(1983);
    reference.setVolume(105);
    reference.setStartPage(2259);
    reference.setEndPage(2261);
  }

  /**
   * Has no loop and no guard: a fixed list of calls, one per element. It records nothing about
   * having run, so a second call repeats every add; whether that leaves duplicates depends on the
   * holder that electronegativity() returns. Values in the table range from 0.7 (RUBIDIUM) to 3.92
   * (FLUORINE).
   */
  public static void addElectronegativities() {
    // Unit.ONE makes the measure dimensionless, because electronegativity here is a pure number.
    // For example, Measure.valueOf(2.31, Unit.ONE) wraps the double 2.31 with no unit to convert.
    Element2.HYDROGEN.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.31, Unit.ONE), reference));
    // Null measure with null reference marks an element that has no value. Consumers reading this
    // entry must test for null before using the measure or its citation.
    Element2.HELIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.LITHIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.86, Unit.ONE), reference));
    Element2.BERYLLIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.61, Unit.ONE), reference));
    Element2.BORON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.88, Unit.ONE), reference));
    Element2.CARBON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.47, Unit.ONE), reference));
    Element2.NITROGEN.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.93, Unit.ONE), reference));
    Element2.OXYGEN.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.46, Unit.ONE), reference));
    // FLUORINE's 3.92 is the largest value in the table.
    Element2.FLUORINE.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.92, Unit.ONE), reference));
    Element2.NEON.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.SODIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.85, Unit.ONE), reference));
    Element2.MAGNESIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.42, Unit.ONE), reference));
    Element2.ALUMINUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.54, Unit.ONE), reference));
    Element2.SILICON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.74, Unit.ONE), reference));
    Element2.PHOSPHORUS.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.16, Unit.ONE), reference));
    // Another null placeholder in the middle of the period, with real values on both sides.
    Element2.SULFUR.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.CHLORINE.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.28, Unit.ONE), reference));
    Element2.ARGON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.31, Unit.ONE), reference));
    Element2.POTASSIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.74, Unit.ONE), reference));
    Element2.CALCIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.06, Unit.ONE), reference));
    Element2.SCANDIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.09, Unit.ONE), reference));
    // TITANIUM through COPPER form one unbroken run of null placeholders; values resume at ZINC.
    Element2.TITANIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.VANADIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.CHROMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.MANGANESE.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.IRON.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.COBALT.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.NICKEL.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.COPPER.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.ZINC.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.86, Unit.ONE), reference));
    Element2.GALLIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.10, Unit.ONE), reference));
    // GERMANIUM reuses 2.31, the same number as HYDROGEN. Equal values are kept as separate
    // settings on separate elements.
    Element2.GERMANIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.31, Unit.ONE), reference));
    Element2.ARSENIC.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.53, Unit.ONE), reference));
    Element2.SELENIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.76, Unit.ONE), reference));
    Element2.BROMINE.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.96, Unit.ONE), reference));
    Element2.KRYPTON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.17, Unit.ONE), reference));
    // 0.7 is written with one decimal place, but as a double it equals 0.70, so no precision
    // marker is kept. It is the smallest value in the table.
    Element2.RUBIDIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.7, Unit.ONE), reference));
    Element2.STRONTIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.96, Unit.ONE), reference));
    Element2.YTTRIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.98, Unit.ONE), reference));
    // ZIRCONIUM through SILVER are all placeholders, matching the gap in the period above.
    Element2.ZIRCONIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.NIOBIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.MOLYBDENUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.TECHNETIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.RUTHENIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.RHODIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.PALLADIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.SILVER.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.CADMIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.73, Unit.ONE), reference));
    Element2.INDIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.88, Unit.ONE), reference));
    Element2.TIN.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.02, Unit.ONE), reference));
    Element2.ANTIMONY.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.19, Unit.ONE), reference));
    Element2.TELLURIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.34, Unit.ONE), reference));
    Element2.IODINE.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.50, Unit.ONE), reference));
    Element2.XENON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.63, Unit.ONE), reference));
    // CESIUM gets a placeholder even though its neighbour BARIUM has a value.
    Element2.CESIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.BARIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.93, Unit.ONE), reference));
    Element2.LANTHANUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.92, Unit.ONE), reference));
    // CERIUM starts a long run of placeholders that ends only at GOLD; LANTHANUM just above is the
    // last value before it.
    Element2.CERIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.PRASEODYMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.NEODYMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.PROMETHIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.SAMARIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.EUROPIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.GADOLINIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.TERBIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.DYSPROSIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.HOLMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.ERBIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.THULIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.YTTERBIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.LUTETIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.HAFNIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.TANTALUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.TUNGSTEN.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.RHENIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.OSMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.IRIDIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.PLATINUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.GOLD.electronegativity().add(new MeasureSetting<>(null, null));
    // MERCURY through BISMUTH carry values, all between 1.92 and 2.06.
    Element2.MERCURY.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.92, Unit.ONE), reference));
    Element2.THALLIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.96, Unit.ONE), reference));
    Element2.LEAD.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.01, Unit.ONE), reference));
    Element2.BISMUTH.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.06, Unit.ONE), reference));
    // From POLONIUM to the end of the method every entry is a null placeholder.
    Element2.POLONIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.ASTATINE.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.RADON.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.FRANCIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.RADIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.ACTINIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.THORIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.PROTACTINIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.URANIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.NEPTUNIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.PLUTONIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.AMERICIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.CURIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.BERKELIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.CALIFORNIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.EINSTEINIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.FERMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.MENDELEVIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.NOBELIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.LAWRENCIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.RUTHERFORDIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.DUBNIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.SEABORGIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.BOHRIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.HASSIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.MEITNERIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.DARMSTADTIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.ROENTGENIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.COPERNICIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.NIHONIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.FLEROVIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.MOSCOVIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.LIVERMORIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element2.TENNESSINE.electronegativity().add(new MeasureSetting<>(null, null));
    // OGANESSON is the last element handled; after this add the method returns with no result.
    Element2.OGANESSON.electronegativity().add(new MeasureSetting<>(null, null));
  }

}
