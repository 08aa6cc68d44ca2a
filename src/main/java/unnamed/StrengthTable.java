/*
 * Attaches one tensile-strength-style pressure setting to each Element2 constant, in atomic-number
 * order from HYDROGEN to OGANESSON. A unit of megapascals is built once per call from SI newtons
 * and square metres. Every real value is cited to ElementRegistry.samsonovHandbook, which is read
 * on each line. Elements without a value get a setting with null measure and null reference, so
 * each listed element receives one add per call.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.quantity.Pressure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Final class with a single static method. It holds no fields, so everything it needs comes from
 * the local unit and from ElementRegistry.
 */
public final class StrengthTable {

  /**
   * Has no loop and no guard against being called twice; each call builds a new unit object and
   * repeats every add. The stored values range from 0.14 MPa (CESIUM) to 3920.0 MPa (OSMIUM), that
   * is from 1.4e5 Pa to 3.92e9 Pa.
   */
  public static void addStrengths() {
    // Megapascals (MN/m^2).
    @SuppressWarnings("unchecked")
    Unit<Pressure> megapascal = (Unit<Pressure>) SI.MEGA(SI.NEWTON).divide(SI.METER.pow(2));

    // The explicit <Pressure> states the quantity type directly, since the two null arguments
    // carry none. A null measure marks "no value", and consumers must check for it before
    // converting units.
    Element2.HYDROGEN.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.HELIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.LITHIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    // This is the first real value. The reference is read from ElementRegistry at the moment of
    // the call, so it must already be set by then, or the entry carries whatever that field holds.
    Element2.BERYLLIUM.strength().add(new MeasureSetting<>(Measure.valueOf(600.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.BORON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.CARBON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.NITROGEN.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.OXYGEN.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.FLUORINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.NEON.strength().add(new MeasureSetting<Pressure>(null, null));
    // .69 is 0.69 MPa, that is 690,000 Pa. Fractional megapascal values are stored as they are,
    // with no rounding.
    Element2.SODIUM.strength().add(new MeasureSetting<>(Measure.valueOf(.69, megapascal), ElementRegistry.samsonovHandbook));
    Element2.MAGNESIUM.strength().add(new MeasureSetting<>(Measure.valueOf(260.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.ALUMINUM.strength().add(new MeasureSetting<>(Measure.valueOf(245.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.SILICON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.PHOSPHORUS.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.SULFUR.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.CHLORINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.ARGON.strength().add(new MeasureSetting<Pressure>(null, null));
    // POTASSIUM's 0.363 MPa converts to 363,000 Pa.
    Element2.POTASSIUM.strength().add(new MeasureSetting<>(Measure.valueOf(.363, megapascal), ElementRegistry.samsonovHandbook));
    Element2.CALCIUM.strength().add(new MeasureSetting<>(Measure.valueOf(167.0, megapascal), ElementRegistry.samsonovHandbook));
    // SCANDIUM through GALLIUM form an unbroken run of values; the electronegativity table leaves
    // most of this same run null.
    Element2.SCANDIUM.strength().add(new MeasureSetting<>(Measure.valueOf(750.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.TITANIUM.strength().add(new MeasureSetting<>(Measure.valueOf(716.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.VANADIUM.strength().add(new MeasureSetting<>(Measure.valueOf(628.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.CHROMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1120.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.MANGANESE.strength().add(new MeasureSetting<>(Measure.valueOf(196.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.IRON.strength().add(new MeasureSetting<>(Measure.valueOf(490.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.COBALT.strength().add(new MeasureSetting<>(Measure.valueOf(700.0, megapascal), ElementRegistry.samsonovHandbook));
    // NICKEL repeats COBALT's 700.0; each element still gets its own setting.
    Element2.NICKEL.strength().add(new MeasureSetting<>(Measure.valueOf(700.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.COPPER.strength().add(new MeasureSetting<>(Measure.valueOf(874.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.ZINC.strength().add(new MeasureSetting<>(Measure.valueOf(412.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.GALLIUM.strength().add(new MeasureSetting<>(Measure.valueOf(60.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.GERMANIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.ARSENIC.strength().add(new MeasureSetting<>(Measure.valueOf(1440.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.SELENIUM.strength().add(new MeasureSetting<>(Measure.valueOf(736.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.BROMINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.KRYPTON.strength().add(new MeasureSetting<Pressure>(null, null));
    // RUBIDIUM's 0.216 MPa is 216,000 Pa.
    Element2.RUBIDIUM.strength().add(new MeasureSetting<>(Measure.valueOf(.216, megapascal), ElementRegistry.samsonovHandbook));
    Element2.STRONTIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.YTTRIUM.strength().add(new MeasureSetting<>(Measure.valueOf(589.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.ZIRCONIUM.strength().add(new MeasureSetting<>(Measure.valueOf(650.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.NIOBIUM.strength().add(new MeasureSetting<>(Measure.valueOf(736.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.MOLYBDENUM.strength().add(new MeasureSetting<>(Measure.valueOf(1500.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.TECHNETIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    // RUTHENIUM, RHODIUM, PALLADIUM and SILVER have values here, although the electronegativity
    // table leaves all four null.
    Element2.RUTHENIUM.strength().add(new MeasureSetting<>(Measure.valueOf(2160.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.RHODIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1100.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.PALLADIUM.strength().add(new MeasureSetting<>(Measure.valueOf(37.3, megapascal), ElementRegistry.samsonovHandbook));
    Element2.SILVER.strength().add(new MeasureSetting<>(Measure.valueOf(24.5, megapascal), ElementRegistry.samsonovHandbook));
    Element2.CADMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(203.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.INDIUM.strength().add(new MeasureSetting<>(Measure.valueOf(8.83, megapascal), ElementRegistry.samsonovHandbook));
    Element2.TIN.strength().add(new MeasureSetting<>(Measure.valueOf(51.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.ANTIMONY.strength().add(new MeasureSetting<>(Measure.valueOf(294.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.TELLURIUM.strength().add(new MeasureSetting<>(Measure.valueOf(180.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.IODINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.XENON.strength().add(new MeasureSetting<Pressure>(null, null));
    // CESIUM's 0.14 MPa, or 140,000 Pa, is the smallest value in the table.
    Element2.CESIUM.strength().add(new MeasureSetting<>(Measure.valueOf(0.14, megapascal), ElementRegistry.samsonovHandbook));
    Element2.BARIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    // LANTHANUM through LUTETIUM mostly carry values, with placeholders only at PROMETHIUM,
    // EUROPIUM and GADOLINIUM.
    Element2.LANTHANUM.strength().add(new MeasureSetting<>(Measure.valueOf(363.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.CERIUM.strength().add(new MeasureSetting<>(Measure.valueOf(412.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.PRASEODYMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(481.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.NEODYMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(265.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.PROMETHIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.SAMARIUM.strength().add(new MeasureSetting<>(Measure.valueOf(441.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.EUROPIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.GADOLINIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.TERBIUM.strength().add(new MeasureSetting<>(Measure.valueOf(677.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.DYSPROSIUM.strength().add(new MeasureSetting<>(Measure.valueOf(500.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.HOLMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(746.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.ERBIUM.strength().add(new MeasureSetting<>(Measure.valueOf(814.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.THULIUM.strength().add(new MeasureSetting<>(Measure.valueOf(471.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.YTTERBIUM.strength().add(new MeasureSetting<>(Measure.valueOf(343.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.LUTETIUM.strength().add(new MeasureSetting<>(Measure.valueOf(893.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.HAFNIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1700.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.TANTALUM.strength().add(new MeasureSetting<>(Measure.valueOf(800.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.TUNGSTEN.strength().add(new MeasureSetting<>(Measure.valueOf(2570.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.RHENIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1320.0, megapascal), ElementRegistry.samsonovHandbook));
    // OSMIUM's 3920.0 MPa is the largest value in the table, 3.92e9 Pa in SI.
    Element2.OSMIUM.strength().add(new MeasureSetting<>(Measure.valueOf(3920.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.IRIDIUM.strength().add(new MeasureSetting<>(Measure.valueOf(1670.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.PLATINUM.strength().add(new MeasureSetting<>(Measure.valueOf(392.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.GOLD.strength().add(new MeasureSetting<>(Measure.valueOf(2450.0, megapascal), ElementRegistry.samsonovHandbook));
    // MERCURY is a placeholder between GOLD and THALLIUM, which both have values.
    Element2.MERCURY.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.THALLIUM.strength().add(new MeasureSetting<>(Measure.valueOf(26.4, megapascal), ElementRegistry.samsonovHandbook));
    Element2.LEAD.strength().add(new MeasureSetting<>(Measure.valueOf(38.3, megapascal), ElementRegistry.samsonovHandbook));
    Element2.BISMUTH.strength().add(new MeasureSetting<>(Measure.valueOf(94.2, megapascal), ElementRegistry.samsonovHandbook));
    Element2.POLONIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.ASTATINE.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.RADON.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.FRANCIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.RADIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.ACTINIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    // THORIUM and URANIUM are the only elements after BISMUTH that have values.
    Element2.THORIUM.strength().add(new MeasureSetting<>(Measure.valueOf(400.0, megapascal), ElementRegistry.samsonovHandbook));
    Element2.PROTACTINIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.URANIUM.strength().add(new MeasureSetting<>(Measure.valueOf(2400.0, megapascal), ElementRegistry.samsonovHandbook));
    // From NEPTUNIUM to the end of the method every entry is a null placeholder.
    Element2.NEPTUNIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.PLUTONIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.AMERICIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.CURIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.BERKELIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.CALIFORNIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.EINSTEINIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.FERMIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.MENDELEVIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.NOBELIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.LAWRENCIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.RUTHERFORDIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.DUBNIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.SEABORGIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.BOHRIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.HASSIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.MEITNERIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.DARMSTADTIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.ROENTGENIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.COPERNICIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.NIHONIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.FLEROVIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.MOSCOVIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.LIVERMORIUM.strength().add(new MeasureSetting<Pressure>(null, null));
    Element2.TENNESSINE.strength().add(new MeasureSetting<Pressure>(null, null));
    // OGANESSON is the last element handled; the method then returns, and the local unit goes out
    // of scope.
    Element2.OGANESSON.strength().add(new MeasureSetting<Pressure>(null, null));
  }

}
