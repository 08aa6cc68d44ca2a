package unnamed;

import javax.measure.Measure;
import javax.measure.quantity.Pressure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Static holder that appends one tensile-strength setting per element. Each value is expressed in
 * megapascals and cites ElementRegistry.samsonovHandbook.
 */
public final class StrengthTable {

  /**
   * Appends one setting to every element in atomic-number order. Like the electronegativity table
   * it uses add, so calling it twice gives each element two strength entries. It reads
   * ElementRegistry.samsonovHandbook at call time, so that field must be set before this runs, or
   * the non-null entries will carry a null source.
   */
  public static void addStrengths() {
    // Megapascals (MN/m^2).
    @SuppressWarnings("unchecked")
    Unit<Pressure> megapascal = (Unit<Pressure>) SI.MEGA(SI.NEWTON).divide(SI.METER.pow(2));

    // Null entries spell out the type argument <Pressure>, because with two null arguments the
    // diamond operator has nothing to infer the quantity type from.
    Element.HYDROGEN.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.HELIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.LITHIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    // Non-null entries can use <> because the Measure argument already carries Unit<Pressure>.
    Element.BERYLLIUM.strength().add(new MeasureSetting<>(Measure.valueOf(600.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.BORON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.CARBON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.NITROGEN.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.OXYGEN.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.FLUORINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.NEON.strength().add(new MeasureSetting<Pressure>(null, null));
    // Some values are well below 1 MPa. For example, .69 MPa is 690,000 Pa, so they must keep
    // their leading decimal point and not be read as whole numbers.
    Element.SODIUM.strength().add(new MeasureSetting<>(Measure.valueOf(.69, megapascal), ElementRegistry.samsonovHandbook));
    Element.MAGNESIUM.strength().add(new MeasureSetting<>(Measure.valueOf(260.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.ALUMINUM.strength().add(new MeasureSetting<>(Measure.valueOf(245.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.SILICON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.PHOSPHORUS.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.SULFUR.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.CHLORINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.ARGON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.POTASSIUM.strength().add(new MeasureSetting<>(Measure.valueOf(.363, megapascal), ElementRegistry.samsonovHandbook));
    Element.CALCIUM.strength().add(new MeasureSetting<>(Measure.valueOf(167.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.SCANDIUM.strength().add(new MeasureSetting<>(Measure.valueOf(750.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.TITANIUM.strength().add(new MeasureSetting<>(Measure.valueOf(716.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.VANADIUM.strength().add(new MeasureSetting<>(Measure.valueOf(628.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.CHROMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1120.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.MANGANESE.strength().add(new MeasureSetting<>(Measure.valueOf(196.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.IRON.strength().add(new MeasureSetting<>(Measure.valueOf(490.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.COBALT.strength().add(new MeasureSetting<>(Measure.valueOf(700.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.NICKEL.strength().add(new MeasureSetting<>(Measure.valueOf(700.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.COPPER.strength().add(new MeasureSetting<>(Measure.valueOf(874.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.ZINC.strength().add(new MeasureSetting<>(Measure.valueOf(412.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.GALLIUM.strength().add(new MeasureSetting<>(Measure.valueOf(60.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.GERMANIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.ARSENIC.strength().add(new MeasureSetting<>(Measure.valueOf(1440.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.SELENIUM.strength().add(new MeasureSetting<>(Measure.valueOf(736.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.BROMINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.KRYPTON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.RUBIDIUM.strength().add(new MeasureSetting<>(Measure.valueOf(.216, megapascal), ElementRegistry.samsonovHandbook));
    Element.STRONTIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.YTTRIUM.strength().add(new MeasureSetting<>(Measure.valueOf(589.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.ZIRCONIUM.strength().add(new MeasureSetting<>(Measure.valueOf(650.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.NIOBIUM.strength().add(new MeasureSetting<>(Measure.valueOf(736.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.MOLYBDENUM.strength().add(new MeasureSetting<>(Measure.valueOf(1500.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.TECHNETIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.RUTHENIUM.strength().add(new MeasureSetting<>(Measure.valueOf(2160.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.RHODIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1100.0, megapascal), ElementRegistry.samsonovHandbook));
    // Values are in the same unit but span a wide range, from 0.14 for cesium to 3920.0 for
    // osmium. Any scaling or display code must not assume a narrow band.
    Element.PALLADIUM.strength().add(new MeasureSetting<>(Measure.valueOf(37.3, megapascal), ElementRegistry.samsonovHandbook));
    Element.SILVER.strength().add(new MeasureSetting<>(Measure.valueOf(24.5, megapascal), ElementRegistry.samsonovHandbook));
    Element.CADMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(203.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.INDIUM.strength().add(new MeasureSetting<>(Measure.valueOf(8.83, megapascal), ElementRegistry.samsonovHandbook));
    Element.TIN.strength().add(new MeasureSetting<>(Measure.valueOf(51.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.ANTIMONY.strength().add(new MeasureSetting<>(Measure.valueOf(294.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.TELLURIUM.strength().add(new MeasureSetting<>(Measure.valueOf(180.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.IODINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.XENON.strength().add(new MeasureSetting<Pressure>(null, null));
    // Cesium has a strength value but no electronegativity value, because the two tables mark
    // missing data independently of each other.
    Element.CESIUM.strength().add(new MeasureSetting<>(Measure.valueOf(0.14, megapascal), ElementRegistry.samsonovHandbook));
    Element.BARIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.LANTHANUM.strength().add(new MeasureSetting<>(Measure.valueOf(363.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.CERIUM.strength().add(new MeasureSetting<>(Measure.valueOf(412.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.PRASEODYMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(481.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.NEODYMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(265.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.PROMETHIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.SAMARIUM.strength().add(new MeasureSetting<>(Measure.valueOf(441.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.EUROPIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.GADOLINIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.TERBIUM.strength().add(new MeasureSetting<>(Measure.valueOf(677.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.DYSPROSIUM.strength().add(new MeasureSetting<>(Measure.valueOf(500.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.HOLMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(746.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.ERBIUM.strength().add(new MeasureSetting<>(Measure.valueOf(814.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.THULIUM.strength().add(new MeasureSetting<>(Measure.valueOf(471.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.YTTERBIUM.strength().add(new MeasureSetting<>(Measure.valueOf(343.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.LUTETIUM.strength().add(new MeasureSetting<>(Measure.valueOf(893.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.HAFNIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1700.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.TANTALUM.strength().add(new MeasureSetting<>(Measure.valueOf(800.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.TUNGSTEN.strength().add(new MeasureSetting<>(Measure.valueOf(2570.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.RHENIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1320.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.OSMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(3920.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.IRIDIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1670.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.PLATINUM.strength().add(new MeasureSetting<>(Measure.valueOf(392.0, megapascal), ElementRegistry.samsonovHandbook));
    // Each number is taken from the cited handbook as given. Changing one value without a matching
    // source would make its citation inaccurate.
    Element.GOLD.strength().add(new MeasureSetting<>(Measure.valueOf(2450.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.MERCURY.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.THALLIUM.strength().add(new MeasureSetting<>(Measure.valueOf(26.4, megapascal), ElementRegistry.samsonovHandbook));
    Element.LEAD.strength().add(new MeasureSetting<>(Measure.valueOf(38.3, megapascal), ElementRegistry.samsonovHandbook));
    Element.BISMUTH.strength().add(new MeasureSetting<>(Measure.valueOf(94.2, megapascal), ElementRegistry.samsonovHandbook));
    // Most heavy elements have no value. Thorium and uranium are the only non-null entries after
    // bismuth.
    Element.POLONIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.ASTATINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.RADON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.FRANCIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.RADIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.ACTINIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    // Only thorium and uranium have values among the actinides here, and every other actinide
    // entry is null.
    Element.THORIUM.strength().add(new MeasureSetting<>(Measure.valueOf(400.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.PROTACTINIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.URANIUM.strength().add(new MeasureSetting<>(Measure.valueOf(2400.0, megapascal), ElementRegistry.samsonovHandbook));
    Element.NEPTUNIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.PLUTONIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.AMERICIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.CURIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.BERKELIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.CALIFORNIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.EINSTEINIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.FERMIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.MENDELEVIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.NOBELIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.LAWRENCIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.RUTHERFORDIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.DUBNIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.SEABORGIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.BOHRIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.HASSIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.MEITNERIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.DARMSTADTIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.ROENTGENIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.COPERNICIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.NIHONIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.FLEROVIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.MOSCOVIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.LIVERMORIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.TENNESSINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element.OGANESSON.strength().add(new MeasureSetting<Pressure>(null, null));
  }

}
