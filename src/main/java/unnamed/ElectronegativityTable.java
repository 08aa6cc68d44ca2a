package unnamed;

import javax.measure.Measure;
import javax.measure.unit.Unit;

/**
 * Static holder that appends one electronegativity setting per element. It has no instance state,
 * and every member is reached through the class.
 */
public final class ElectronegativityTable {

  // Source cited for every electronegativity value added below.
  public static Reference reference;

  static {
    // The static initializer fills in the citation before any call to addElectronegativities, so
    // each non-null setting added there points at a fully populated Reference rather than a
    // half-built one.
    reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
    // Author takes the name in parts, so the order of the three strings matters if the citation is
    // rendered.
    reference.addAuthor(new Author("R", "T", "Sanderson"));
    reference.setTitle("Electronegativity and Bond Energy");
    reference.setVenue("J. Am. Chem. Soc.");
    // Year, volume and pages are plain ints, and the page range runs from start to end inclusive,
    // 2259 to 2261 here.
    reference.setYear(1983);
    reference.setVolume(105);
    reference.setStartPage(2259);
    reference.setEndPage(2261);
  }

  /**
   * Appends exactly one setting to every element, from HYDROGEN to OGANESSON, in atomic-number
   * order. It calls add rather than replacing, so a second call puts a duplicate setting on each
   * element. Callers should run it once.
   */
  public static void addElectronegativities() {
    // Values are dimensionless and use Unit.ONE, because this scale has no physical unit. Every
    // non-null value in this method shares the single static reference.
    Element.HYDROGEN.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.31, Unit.ONE), reference));
    // A setting with both value and source null marks "no value from this source" while still
    // keeping one entry per element. Readers of electronegativity() must handle a null measure
    // instead of assuming every entry carries a number.
    Element.HELIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.LITHIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.86, Unit.ONE), reference));
    Element.BERYLLIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.61, Unit.ONE), reference));
    Element.BORON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.88, Unit.ONE), reference));
    Element.CARBON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.47, Unit.ONE), reference));
    Element.NITROGEN.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.93, Unit.ONE), reference));
    Element.OXYGEN.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.46, Unit.ONE), reference));
    Element.FLUORINE.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.92, Unit.ONE), reference));
    Element.NEON.electronegativity().add(new MeasureSetting<>(null, null));
    Element.SODIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.85, Unit.ONE), reference));
    Element.MAGNESIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.42, Unit.ONE), reference));
    Element.ALUMINUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.54, Unit.ONE), reference));
    Element.SILICON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.74, Unit.ONE), reference));
    Element.PHOSPHORUS.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.16, Unit.ONE), reference));
    Element.SULFUR.electronegativity().add(new MeasureSetting<>(null, null));
    Element.CHLORINE.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.28, Unit.ONE), reference));
    // Argon is given the same value as fluorine, 3.92. Both lines are kept exactly as written, so
    // that one table matches one source.
    Element.ARGON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.92, Unit.ONE), reference));
    Element.POTASSIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.74, Unit.ONE), reference));
    Element.CALCIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.06, Unit.ONE), reference));
    Element.SCANDIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.09, Unit.ONE), reference));
    // The run of nulls from TITANIUM to COPPER leaves these elements with no value from this
    // table. ZINC resumes the values from the cited source.
    Element.TITANIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.VANADIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.CHROMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.MANGANESE.electronegativity().add(new MeasureSetting<>(null, null));
    Element.IRON.electronegativity().add(new MeasureSetting<>(null, null));
    Element.COBALT.electronegativity().add(new MeasureSetting<>(null, null));
    Element.NICKEL.electronegativity().add(new MeasureSetting<>(null, null));
    Element.COPPER.electronegativity().add(new MeasureSetting<>(null, null));
    Element.ZINC.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.86, Unit.ONE), reference));
    Element.GALLIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.10, Unit.ONE), reference));
    Element.GERMANIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.31, Unit.ONE), reference));
    Element.ARSENIC.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.53, Unit.ONE), reference));
    Element.SELENIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.76, Unit.ONE), reference));
    Element.BROMINE.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.96, Unit.ONE), reference));
    Element.KRYPTON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(3.17, Unit.ONE), reference));
    // Written as 0.7 and not 0.70. Measure.valueOf stores the double, so the two spellings give
    // the same value.
    Element.RUBIDIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.7, Unit.ONE), reference));
    Element.STRONTIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.96, Unit.ONE), reference));
    Element.YTTRIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.98, Unit.ONE), reference));
    Element.ZIRCONIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.NIOBIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.MOLYBDENUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.TECHNETIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.RUTHENIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.RHODIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.PALLADIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.SILVER.electronegativity().add(new MeasureSetting<>(null, null));
    Element.CADMIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.73, Unit.ONE), reference));
    Element.INDIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.88, Unit.ONE), reference));
    Element.TIN.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.02, Unit.ONE), reference));
    Element.ANTIMONY.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.19, Unit.ONE), reference));
    Element.TELLURIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.34, Unit.ONE), reference));
    Element.IODINE.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.50, Unit.ONE), reference));
    Element.XENON.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.63, Unit.ONE), reference));
    // Cesium has no value here, while its neighbours rubidium and barium do. Null entries follow
    // the source rather than any pattern in the periodic table.
    Element.CESIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.BARIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.93, Unit.ONE), reference));
    Element.LANTHANUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(0.92, Unit.ONE), reference));
    Element.CERIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.PRASEODYMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.NEODYMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.PROMETHIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.SAMARIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.EUROPIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.GADOLINIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.TERBIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.DYSPROSIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.HOLMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.ERBIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.THULIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.YTTERBIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.LUTETIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.HAFNIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.TANTALUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.TUNGSTEN.electronegativity().add(new MeasureSetting<>(null, null));
    Element.RHENIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.OSMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.IRIDIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.PLATINUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.GOLD.electronegativity().add(new MeasureSetting<>(null, null));
    Element.MERCURY.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.92, Unit.ONE), reference));
    Element.THALLIUM.electronegativity().add(new MeasureSetting<>(Measure.valueOf(1.96, Unit.ONE), reference));
    Element.LEAD.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.01, Unit.ONE), reference));
    Element.BISMUTH.electronegativity().add(new MeasureSetting<>(Measure.valueOf(2.06, Unit.ONE), reference));
    // From POLONIUM to the end, every element gets a null setting, so each element still receives
    // exactly one entry.
    Element.POLONIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.ASTATINE.electronegativity().add(new MeasureSetting<>(null, null));
    Element.RADON.electronegativity().add(new MeasureSetting<>(null, null));
    Element.FRANCIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.RADIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.ACTINIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.THORIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.PROTACTINIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.URANIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.NEPTUNIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.PLUTONIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.AMERICIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.CURIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.BERKELIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.CALIFORNIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.EINSTEINIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.FERMIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.MENDELEVIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.NOBELIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.LAWRENCIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.RUTHERFORDIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.DUBNIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.SEABORGIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.BOHRIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.HASSIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.MEITNERIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.DARMSTADTIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.ROENTGENIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.COPERNICIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.NIHONIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.FLEROVIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.MOSCOVIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.LIVERMORIUM.electronegativity().add(new MeasureSetting<>(null, null));
    Element.TENNESSINE.electronegativity().add(new MeasureSetting<>(null, null));
    Element.OGANESSON.electronegativity().add(new MeasureSetting<>(null, null));
  }

}
