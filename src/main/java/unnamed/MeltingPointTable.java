/*
 * Attaches a temperature setting to each element constant of Element2, from HYDROGEN through
 * OGANESSON in order of atomic number. Each setting is in degrees Celsius and tagged with the
 * crcHandbook data source. All of the work happens in the single static method populate. It
 * reaches each element's thermal properties through getThermalProperties and hands them a freshly
 * built MeasureSetting through setTemperature. The class keeps no state of its own: the settings
 * go into objects reached through the shared element constants. Nothing here runs by itself, so a
 * caller must invoke populate before any code that reads these temperatures expects to find them.
 */
package unnamed;

import static javax.measure.unit.SI.CELSIUS;
import static unnamed.DataSource.crcHandbook;
import static unnamed.Element2.*;

import javax.measure.Measure;
import javax.measure.quantity.Temperature;

/**
 * Declared final and holding only a static method, so it serves as a holder for populate rather
 * than a type to extend. It declares no constructor, so Java supplies a public no-argument one,
 * but an instance has nothing of its own to use.
 */
public final class MeltingPointTable {
    // Elements without a known value get a setting with neither measure nor source.
    public static void populate() {
        // Every line follows one pattern. Measure.valueOf pairs a double with the CELSIUS unit,
        // MeasureSetting pairs that measure with crcHandbook, and the result goes to
        // setTemperature. Values stay in Celsius, so a reader wanting kelvin must convert; for
        // this one, -252.87 + 273.15 gives 20.28 K.
        HYDROGEN.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-252.87, CELSIUS), crcHandbook));
        // A negative decimal such as -268.93 is a unary minus applied to a double literal, so it
        // already reaches the double overload of valueOf without any suffix.
        HELIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-268.93, CELSIUS), crcHandbook));
        // The d suffix makes the literal a double, so Measure.valueOf picks its double overload. A
        // bare integer such as 1342 would pick a non-double overload, and the result would no
        // longer fit MeasureSetting<Temperature>. Keep the suffix on every whole-number
        // value added to this table.
        LITHIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1342d, CELSIUS), crcHandbook));
        // 2471d and 2471.0 are both double literals and resolve to the same valueOf overload, so
        // either spelling works for a whole-number entry.
        BERYLLIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2471d, CELSIUS), crcHandbook));
        BORON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4000d, CELSIUS), crcHandbook));
        CARBON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3825d, CELSIUS), crcHandbook));
        // The decimal point in -195.79 already makes it a double, so suffixed whole numbers and
        // plain decimals in this table all reach the same overload. Converting to kelvin gives
        // -195.79 + 273.15 = 77.36 K.
        NITROGEN.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-195.79, CELSIUS), crcHandbook));
        OXYGEN.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-182.95, CELSIUS), crcHandbook));
        FLUORINE.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-188.12, CELSIUS), crcHandbook));
        NEON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-246.08, CELSIUS), crcHandbook));
        SODIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(883d, CELSIUS), crcHandbook));
        MAGNESIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1090d, CELSIUS), crcHandbook));
        ALUMINUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2519d, CELSIUS), crcHandbook));
        SILICON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3265d, CELSIUS), crcHandbook));
        PHOSPHORUS.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(280.5, CELSIUS), crcHandbook));
        SULFUR.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(444.6, CELSIUS), crcHandbook));
        // CHLORINE's -34.04 shows how small the Celsius values near zero can be: in kelvin it is
        // -34.04 + 273.15 = 239.11 K. Code comparing these settings must convert to a common unit
        // or keep to Celsius throughout.
        CHLORINE.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-34.04, CELSIUS), crcHandbook));
        ARGON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-185.85, CELSIUS), crcHandbook));
        POTASSIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(759d, CELSIUS), crcHandbook));
        CALCIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1484d, CELSIUS), crcHandbook));
        SCANDIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2836d, CELSIUS), crcHandbook));
        TITANIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3287d, CELSIUS), crcHandbook));
        VANADIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3407d, CELSIUS), crcHandbook));
        CHROMIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2671d, CELSIUS), crcHandbook));
        MANGANESE.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2061d, CELSIUS), crcHandbook));
        IRON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2861d, CELSIUS), crcHandbook));
        COBALT.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2927d, CELSIUS), crcHandbook));
        NICKEL.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2913d, CELSIUS), crcHandbook));
        COPPER.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2562d, CELSIUS), crcHandbook));
        ZINC.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(907d, CELSIUS), crcHandbook));
        GALLIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2204d, CELSIUS), crcHandbook));
        GERMANIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2833d, CELSIUS), crcHandbook));
        ARSENIC.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(603d, CELSIUS), crcHandbook));
        SELENIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(685d, CELSIUS), crcHandbook));
        // 58.8 has a decimal point, so like every non-whole entry it needs no d suffix.
        BROMINE.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(58.8, CELSIUS), crcHandbook));
        KRYPTON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-153.22, CELSIUS), crcHandbook));
        RUBIDIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(688d, CELSIUS), crcHandbook));
        STRONTIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1382d, CELSIUS), crcHandbook));
        YTTRIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3345d, CELSIUS), crcHandbook));
        ZIRCONIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4409d, CELSIUS), crcHandbook));
        NIOBIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4744d, CELSIUS), crcHandbook));
        MOLYBDENUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4639d, CELSIUS), crcHandbook));
        TECHNETIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4265d, CELSIUS), crcHandbook));
        RUTHENIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4150d, CELSIUS), crcHandbook));
        RHODIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3695d, CELSIUS), crcHandbook));
        PALLADIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2963d, CELSIUS), crcHandbook));
        SILVER.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2162d, CELSIUS), crcHandbook));
        CADMIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(767d, CELSIUS), crcHandbook));
        INDIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2072d, CELSIUS), crcHandbook));
        TIN.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2602d, CELSIUS), crcHandbook));
        ANTIMONY.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1587d, CELSIUS), crcHandbook));
        TELLURIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(988d, CELSIUS), crcHandbook));
        IODINE.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(184.4, CELSIUS), crcHandbook));
        XENON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-108.12, CELSIUS), crcHandbook));
        CESIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(671d, CELSIUS), crcHandbook));
        BARIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1897d, CELSIUS), crcHandbook));
        LANTHANUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3464d, CELSIUS), crcHandbook));
        CERIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3443d, CELSIUS), crcHandbook));
        PRASEODYMIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3520d, CELSIUS), crcHandbook));
        NEODYMIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3074d, CELSIUS), crcHandbook));
        PROMETHIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3000d, CELSIUS), crcHandbook));
        SAMARIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1794d, CELSIUS), crcHandbook));
        EUROPIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1529d, CELSIUS), crcHandbook));
        GADOLINIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3273d, CELSIUS), crcHandbook));
        TERBIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3230d, CELSIUS), crcHandbook));
        DYSPROSIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2567d, CELSIUS), crcHandbook));
        HOLMIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2700d, CELSIUS), crcHandbook));
        ERBIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2868d, CELSIUS), crcHandbook));
        THULIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1950d, CELSIUS), crcHandbook));
        YTTERBIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1196d, CELSIUS), crcHandbook));
        LUTETIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3402d, CELSIUS), crcHandbook));
        HAFNIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4603d, CELSIUS), crcHandbook));
        TANTALUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(5458d, CELSIUS), crcHandbook));
        TUNGSTEN.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(5555d, CELSIUS), crcHandbook));
        RHENIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(5596d, CELSIUS), crcHandbook));
        OSMIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(5012d, CELSIUS), crcHandbook));
        IRIDIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4428d, CELSIUS), crcHandbook));
        // PLATINUM has the same number as CARBON, 3825d, but each line builds its own
        // MeasureSetting with new, so no setting object is shared between the two elements.
        PLATINUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3825d, CELSIUS), crcHandbook));
        GOLD.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2856d, CELSIUS), crcHandbook));
        // MERCURY's 356.73 is written with decimals; adding a d here would not change which
        // overload is chosen.
        MERCURY.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(356.73, CELSIUS), crcHandbook));
        THALLIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1473d, CELSIUS), crcHandbook));
        LEAD.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1749d, CELSIUS), crcHandbook));
        BISMUTH.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(1564d, CELSIUS), crcHandbook));
        POLONIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(962d, CELSIUS), crcHandbook));
        // ASTATINE is the first element here given neither measure nor source. Both arguments are
        // null together, so across this table a setting either has a Celsius value with
        // crcHandbook or has neither, never one without the other. Code that reads these settings
        // must be ready for the null pair.
        ASTATINE.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        // RADON has a value even though the elements on either side of it do not. Known and
        // unknown entries interleave, so the table cannot be read as values up to some element and
        // nulls after it.
        RADON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(-61.7, CELSIUS), crcHandbook));
        FRANCIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        RADIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        // ACTINIUM and THORIUM carry values again after the run of null pairs for FRANCIUM and
        // RADIUM, so the null entries do not mark a contiguous range.
        ACTINIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3198d, CELSIUS), crcHandbook));
        THORIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4788d, CELSIUS), crcHandbook));
        PROTACTINIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        URANIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(4131d, CELSIUS), crcHandbook));
        // NEPTUNIUM gets the null pair between URANIUM and PLUTONIUM, which both have values.
        NEPTUNIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        PLUTONIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3228d, CELSIUS), crcHandbook));
        AMERICIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(2011d, CELSIUS), crcHandbook));
        // CURIUM is the last element in this table with a value and source.
        CURIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(Measure.valueOf(3100d, CELSIUS), crcHandbook));
        // Every element from BERKELIUM through OGANESSON gets the null pair. To give one of them a
        // value, replace both nulls at once: a Measure built from a double with CELSIUS, and
        // crcHandbook as the source. Keeping the pair together preserves the rule above.
        BERKELIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        CALIFORNIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        EINSTEINIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        FERMIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        MENDELEVIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        NOBELIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        LAWRENCIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        RUTHERFORDIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        DUBNIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        SEABORGIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        BOHRIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        HASSIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        MEITNERIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        DARMSTADTIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        ROENTGENIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        COPERNICIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        NIHONIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        FLEROVIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        MOSCOVIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        LIVERMORIUM.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        TENNESSINE.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
        // populate catches nothing, so an exception from any earlier call stops it before the
        // elements that follow. Those elements are left with whatever setting they had before.
        // OGANESSON is reached only when every call before it has returned normally.
        OGANESSON.getThermalProperties().setTemperature(new MeasureSetting<Temperature>(null, null));
    }
}
