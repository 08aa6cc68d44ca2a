/*
 * Fills in one dimensionless setting for every element from hydrogen through oganesson, calling
 * setting rather than pressureSetting on the object each Element2 constant's getSetting() returns.
 * Each known number becomes a Measure in Unit.ONE paired with the HANDBOOK source inside a
 * MeasureSetting. Elements without a number get a MeasureSetting with a null measure and a null
 * source. The method writes only through Element2's settings and keeps nothing itself, so code
 * reading these values sees them only after populateUnitless has run; it never calls
 * pressureSetting, and populatePressure never calls setting.
 */
package unnamed;

import static unnamed.Element2.*;
import static unnamed.DataSource.HANDBOOK;

import javax.measure.Measure;
import javax.measure.unit.Unit;

/**
 * Like PressureElementData, a final holder whose one method is static, called as
 * UnitlessElementData.populateUnitless() without an instance.
 */
public final class UnitlessElementData {
    // Registers each element's dimensionless value; elements without a known value get an empty setting.
    public static void populateUnitless() {
        // Empty entries pass null for both arguments instead of 0.0, so a stored zero can never be
        // mistaken for a missing value; the first two lines start the list this way.
        HYDROGEN.getSetting().setting(new MeasureSetting(null, null));
        HELIUM.getSetting().setting(new MeasureSetting(null, null));
        // Unit.ONE marks the number as having no dimension, so lithium's 0.6 reads back unchanged
        // as 0.6 through doubleValue(Unit.ONE), and it cannot be converted to a unit that has a
        // dimension, such as a pressure unit. Unit.ONE is written inline on each line rather than
        // held in a shared local.
        LITHIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(0.6, Unit.ONE),HANDBOOK));
        BERYLLIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(5.5, Unit.ONE),HANDBOOK));
        // Every known value in this method lies between cesium's 0.2 and boron's 9.3, the largest
        // here; boron also holds the largest number in populatePressure.
        BORON.getSetting().setting(new MeasureSetting(Measure.valueOf(9.3, Unit.ONE),HANDBOOK));
        // Carbon has a value here but an empty pressure setting, so having one property gives no
        // guarantee of the other; check both methods when reading an element.
        CARBON.getSetting().setting(new MeasureSetting(Measure.valueOf(1.5, Unit.ONE),HANDBOOK));
        NITROGEN.getSetting().setting(new MeasureSetting(null, null));
        OXYGEN.getSetting().setting(new MeasureSetting(null, null));
        FLUORINE.getSetting().setting(new MeasureSetting(null, null));
        NEON.getSetting().setting(new MeasureSetting(null, null));
        SODIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(0.5, Unit.ONE),HANDBOOK));
        MAGNESIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(2.5, Unit.ONE),HANDBOOK));
        ALUMINUM.getSetting().setting(new MeasureSetting(Measure.valueOf(2.75, Unit.ONE),HANDBOOK));
        SILICON.getSetting().setting(new MeasureSetting(Measure.valueOf(6.5, Unit.ONE),HANDBOOK));
        PHOSPHORUS.getSetting().setting(new MeasureSetting(null, null));
        SULFUR.getSetting().setting(new MeasureSetting(Measure.valueOf(2.0, Unit.ONE),HANDBOOK));
        CHLORINE.getSetting().setting(new MeasureSetting(null, null));
        ARGON.getSetting().setting(new MeasureSetting(null, null));
        POTASSIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(0.4, Unit.ONE),HANDBOOK));
        CALCIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(1.75, Unit.ONE),HANDBOOK));
        SCANDIUM.getSetting().setting(new MeasureSetting(null, null));
        TITANIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(6.0, Unit.ONE),HANDBOOK));
        VANADIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(7.0, Unit.ONE),HANDBOOK));
        CHROMIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(8.5, Unit.ONE),HANDBOOK));
        MANGANESE.getSetting().setting(new MeasureSetting(Measure.valueOf(6.0, Unit.ONE),HANDBOOK));
        IRON.getSetting().setting(new MeasureSetting(Measure.valueOf(4.0, Unit.ONE),HANDBOOK));
        COBALT.getSetting().setting(new MeasureSetting(Measure.valueOf(5.0, Unit.ONE),HANDBOOK));
        NICKEL.getSetting().setting(new MeasureSetting(Measure.valueOf(4.0, Unit.ONE),HANDBOOK));
        COPPER.getSetting().setting(new MeasureSetting(Measure.valueOf(3.0, Unit.ONE),HANDBOOK));
        ZINC.getSetting().setting(new MeasureSetting(Measure.valueOf(2.5, Unit.ONE),HANDBOOK));
        GALLIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(1.5, Unit.ONE),HANDBOOK));
        GERMANIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(6.0, Unit.ONE),HANDBOOK));
        ARSENIC.getSetting().setting(new MeasureSetting(Measure.valueOf(3.5, Unit.ONE),HANDBOOK));
        SELENIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(2.0, Unit.ONE),HANDBOOK));
        BROMINE.getSetting().setting(new MeasureSetting(null, null));
        KRYPTON.getSetting().setting(new MeasureSetting(null, null));
        RUBIDIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(0.3, Unit.ONE),HANDBOOK));
        STRONTIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(1.5, Unit.ONE),HANDBOOK));
        YTTRIUM.getSetting().setting(new MeasureSetting(null, null));
        ZIRCONIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(5.0, Unit.ONE),HANDBOOK));
        NIOBIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(6.0, Unit.ONE),HANDBOOK));
        MOLYBDENUM.getSetting().setting(new MeasureSetting(Measure.valueOf(5.5, Unit.ONE),HANDBOOK));
        TECHNETIUM.getSetting().setting(new MeasureSetting(null, null));
        RUTHENIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(6.5, Unit.ONE),HANDBOOK));
        RHODIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(6.0, Unit.ONE),HANDBOOK));
        PALLADIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(4.75, Unit.ONE),HANDBOOK));
        // Silver's literal 2.50 is the same double as 2.5, so it stores exactly what gold's and
        // zinc's 2.5 store; the trailing zero adds no precision.
        SILVER.getSetting().setting(new MeasureSetting(Measure.valueOf(2.50, Unit.ONE),HANDBOOK));
        CADMIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(2.0, Unit.ONE),HANDBOOK));
        INDIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(1.2, Unit.ONE),HANDBOOK));
        TIN.getSetting().setting(new MeasureSetting(Measure.valueOf(1.5, Unit.ONE),HANDBOOK));
        ANTIMONY.getSetting().setting(new MeasureSetting(Measure.valueOf(3.0, Unit.ONE),HANDBOOK));
        TELLURIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(2.25, Unit.ONE),HANDBOOK));
        IODINE.getSetting().setting(new MeasureSetting(null, null));
        XENON.getSetting().setting(new MeasureSetting(null, null));
        CESIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(0.2, Unit.ONE),HANDBOOK));
        BARIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(1.25, Unit.ONE),HANDBOOK));
        // Only lanthanum and cerium in this block have values; praseodymium through lutetium are
        // empty here, though every one of them except promethium has a pressure value, so the two
        // properties' coverage differs element by element.
        LANTHANUM.getSetting().setting(new MeasureSetting(Measure.valueOf(2.5, Unit.ONE),HANDBOOK));
        CERIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(2.5, Unit.ONE),HANDBOOK));
        PRASEODYMIUM.getSetting().setting(new MeasureSetting(null, null));
        NEODYMIUM.getSetting().setting(new MeasureSetting(null, null));
        PROMETHIUM.getSetting().setting(new MeasureSetting(null, null));
        SAMARIUM.getSetting().setting(new MeasureSetting(null, null));
        EUROPIUM.getSetting().setting(new MeasureSetting(null, null));
        GADOLINIUM.getSetting().setting(new MeasureSetting(null, null));
        TERBIUM.getSetting().setting(new MeasureSetting(null, null));
        DYSPROSIUM.getSetting().setting(new MeasureSetting(null, null));
        HOLMIUM.getSetting().setting(new MeasureSetting(null, null));
        ERBIUM.getSetting().setting(new MeasureSetting(null, null));
        THULIUM.getSetting().setting(new MeasureSetting(null, null));
        YTTERBIUM.getSetting().setting(new MeasureSetting(null, null));
        LUTETIUM.getSetting().setting(new MeasureSetting(null, null));
        // Hafnium through bismuth form an unbroken run of values, with no empty entry between
        // them.
        HAFNIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(5.5, Unit.ONE),HANDBOOK));
        TANTALUM.getSetting().setting(new MeasureSetting(Measure.valueOf(6.5, Unit.ONE),HANDBOOK));
        TUNGSTEN.getSetting().setting(new MeasureSetting(Measure.valueOf(7.5, Unit.ONE),HANDBOOK));
        RHENIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(7.0, Unit.ONE),HANDBOOK));
        // Osmium gets 7.0 here while its pressure setting is empty; rhenium also gets 7.0, and the
        // duplicate is fine because each call builds separate Measure and MeasureSetting objects.
        OSMIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(7.0, Unit.ONE),HANDBOOK));
        IRIDIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(6.5, Unit.ONE),HANDBOOK));
        PLATINUM.getSetting().setting(new MeasureSetting(Measure.valueOf(3.5, Unit.ONE),HANDBOOK));
        GOLD.getSetting().setting(new MeasureSetting(Measure.valueOf(2.5, Unit.ONE),HANDBOOK));
        // Mercury, thallium and lead carry values here but have empty pressure settings in
        // populatePressure, as does bismuth below.
        MERCURY.getSetting().setting(new MeasureSetting(Measure.valueOf(1.5, Unit.ONE),HANDBOOK));
        THALLIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(1.2, Unit.ONE),HANDBOOK));
        LEAD.getSetting().setting(new MeasureSetting(Measure.valueOf(1.5, Unit.ONE),HANDBOOK));
        BISMUTH.getSetting().setting(new MeasureSetting(Measure.valueOf(2.25, Unit.ONE),HANDBOOK));
        POLONIUM.getSetting().setting(new MeasureSetting(null, null));
        ASTATINE.getSetting().setting(new MeasureSetting(null, null));
        RADON.getSetting().setting(new MeasureSetting(null, null));
        FRANCIUM.getSetting().setting(new MeasureSetting(null, null));
        RADIUM.getSetting().setting(new MeasureSetting(null, null));
        ACTINIUM.getSetting().setting(new MeasureSetting(null, null));
        // From actinium on, only thorium (3.0) and uranium (6.0) have values, the same two
        // elements that have values in populatePressure; every other line through oganesson passes
        // null, null.
        THORIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(3.0, Unit.ONE),HANDBOOK));
        PROTACTINIUM.getSetting().setting(new MeasureSetting(null, null));
        URANIUM.getSetting().setting(new MeasureSetting(Measure.valueOf(6.0, Unit.ONE),HANDBOOK));
        NEPTUNIUM.getSetting().setting(new MeasureSetting(null, null));
        PLUTONIUM.getSetting().setting(new MeasureSetting(null, null));
        AMERICIUM.getSetting().setting(new MeasureSetting(null, null));
        CURIUM.getSetting().setting(new MeasureSetting(null, null));
        BERKELIUM.getSetting().setting(new MeasureSetting(null, null));
        CALIFORNIUM.getSetting().setting(new MeasureSetting(null, null));
        EINSTEINIUM.getSetting().setting(new MeasureSetting(null, null));
        FERMIUM.getSetting().setting(new MeasureSetting(null, null));
        MENDELEVIUM.getSetting().setting(new MeasureSetting(null, null));
        NOBELIUM.getSetting().setting(new MeasureSetting(null, null));
        LAWRENCIUM.getSetting().setting(new MeasureSetting(null, null));
        RUTHERFORDIUM.getSetting().setting(new MeasureSetting(null, null));
        DUBNIUM.getSetting().setting(new MeasureSetting(null, null));
        SEABORGIUM.getSetting().setting(new MeasureSetting(null, null));
        BOHRIUM.getSetting().setting(new MeasureSetting(null, null));
        HASSIUM.getSetting().setting(new MeasureSetting(null, null));
        MEITNERIUM.getSetting().setting(new MeasureSetting(null, null));
        DARMSTADTIUM.getSetting().setting(new MeasureSetting(null, null));
        ROENTGENIUM.getSetting().setting(new MeasureSetting(null, null));
        COPERNICIUM.getSetting().setting(new MeasureSetting(null, null));
        NIHONIUM.getSetting().setting(new MeasureSetting(null, null));
        FLEROVIUM.getSetting().setting(new MeasureSetting(null, null));
        MOSCOVIUM.getSetting().setting(new MeasureSetting(null, null));
        LIVERMORIUM.getSetting().setting(new MeasureSetting(null, null));
        TENNESSINE.getSetting().setting(new MeasureSetting(null, null));
        // Oganesson is the last constant set; any Element2 constant not named in this method gets
        // no setting call from it.
        OGANESSON.getSetting().setting(new MeasureSetting(null, null));
    }
}
