/*
 * Assigns a thermal expansion setting to each chemical element constant, walking the table in
 * periodic order from hydrogen to oganesson. Elements with a known coefficient get a measure in
 * the shared unit u, tagged with ElementRegistry.LITERATURE as its source. The rest get a setting
 * whose value and source are both null. Nothing is read or returned, so the only effect is the
 * sequence of setThermalExpansion calls on the Element2 constants.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public final class ElementPropertyLoader {
    /**
     * Each statement touches a different constant, so their order does not change the result.
     * Calling the method again passes new MeasureSetting objects for every element rather than
     * reusing earlier ones.
     */
    public static void loadElementProperties() {
        // Every coefficient below is expressed in this unit, µm/(m·K), so a value of
        // 11.8 reads as 11.8 × 10⁻⁶ per kelvin; changing this line rescales every entry at once.
        final Unit u = SI.MICRO(SI.METRE).divide(SI.METRE.times(SI.KELVIN));

        // Hydrogen and helium open the table with no coefficient: both arguments are null, so a
        // source never appears without a value.
        Element2.HYDROGEN.setThermalExpansion(new MeasureSetting(null, null));
        Element2.HELIUM.setThermalExpansion(new MeasureSetting(null, null));
        // Lithium is the first element given a number; 46d is a double literal, so Measure.valueOf
        // pairs 46.0 with u, which reads as 46 × 10⁻⁶ per kelvin.
        Element2.LITHIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(46d, u), ElementRegistry.LITERATURE));
        Element2.BERYLLIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.3, u), ElementRegistry.LITERATURE));
        Element2.BORON.setThermalExpansion(new MeasureSetting(Measure.valueOf(7d, u), ElementRegistry.LITERATURE));
        // Carbon through neon all take null pairs, so the first gap in the table runs unbroken
        // from carbon to neon.
        Element2.CARBON.setThermalExpansion(new MeasureSetting(null, null));
        Element2.NITROGEN.setThermalExpansion(new MeasureSetting(null, null));
        Element2.OXYGEN.setThermalExpansion(new MeasureSetting(null, null));
        Element2.FLUORINE.setThermalExpansion(new MeasureSetting(null, null));
        Element2.NEON.setThermalExpansion(new MeasureSetting(null, null));
        // Sodium's 71 is the largest value among the elements before gallium; it means a 1 m bar
        // grows by 71 µm for each kelvin of heating.
        Element2.SODIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(71d, u), ElementRegistry.LITERATURE));
        Element2.MAGNESIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(24.8, u), ElementRegistry.LITERATURE));
        // Worked through for aluminum's 23.1: a 2 m part heated by 10 K lengthens by 23.1 × 2 × 10
        // = 462 µm.
        Element2.ALUMINUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(23.1, u), ElementRegistry.LITERATURE));
        // Silicon through potassium get null pairs in one continuous block, and calcium on the
        // following lines resumes literature values.
        Element2.SILICON.setThermalExpansion(new MeasureSetting(null, null));
        Element2.PHOSPHORUS.setThermalExpansion(new MeasureSetting(null, null));
        Element2.SULFUR.setThermalExpansion(new MeasureSetting(null, null));
        Element2.CHLORINE.setThermalExpansion(new MeasureSetting(null, null));
        Element2.ARGON.setThermalExpansion(new MeasureSetting(null, null));
        Element2.POTASSIUM.setThermalExpansion(new MeasureSetting(null, null));
        // Every element from calcium through germanium has a literature value, the longest
        // populated run in the first four periods.
        Element2.CALCIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(22.3, u), ElementRegistry.LITERATURE));
        Element2.SCANDIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(10.2, u), ElementRegistry.LITERATURE));
        Element2.TITANIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(8.6, u), ElementRegistry.LITERATURE));
        Element2.VANADIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(8.4, u), ElementRegistry.LITERATURE));
        Element2.CHROMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(4.9, u), ElementRegistry.LITERATURE));
        Element2.MANGANESE.setThermalExpansion(new MeasureSetting(Measure.valueOf(21.7, u), ElementRegistry.LITERATURE));
        // Iron's 11.8 and palladium's 11.8 are the same number but build separate Measure objects,
        // so equal values do not share an instance here.
        Element2.IRON.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.8, u), ElementRegistry.LITERATURE));
        Element2.COBALT.setThermalExpansion(new MeasureSetting(Measure.valueOf(13d, u), ElementRegistry.LITERATURE));
        Element2.NICKEL.setThermalExpansion(new MeasureSetting(Measure.valueOf(13.4, u), ElementRegistry.LITERATURE));
        Element2.COPPER.setThermalExpansion(new MeasureSetting(Measure.valueOf(16.5, u), ElementRegistry.LITERATURE));
        Element2.ZINC.setThermalExpansion(new MeasureSetting(Measure.valueOf(30.2, u), ElementRegistry.LITERATURE));
        // Gallium's 120 is the largest coefficient in the whole method: 1.2 × 10⁻⁴ per kelvin,
        // about ten times iron's 11.8.
        Element2.GALLIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(120d, u), ElementRegistry.LITERATURE));
        Element2.GERMANIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6d, u), ElementRegistry.LITERATURE));
        // Arsenic, bromine, krypton and rubidium get null pairs, while selenium between them
        // carries a value of 37.
        Element2.ARSENIC.setThermalExpansion(new MeasureSetting(null, null));
        Element2.SELENIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(37d, u), ElementRegistry.LITERATURE));
        Element2.BROMINE.setThermalExpansion(new MeasureSetting(null, null));
        Element2.KRYPTON.setThermalExpansion(new MeasureSetting(null, null));
        Element2.RUBIDIUM.setThermalExpansion(new MeasureSetting(null, null));
        // Strontium starts another run of literature values that lasts through antimony;
        // technetium is the only null pair inside it.
        Element2.STRONTIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(22.5, u), ElementRegistry.LITERATURE));
        Element2.YTTRIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(10.6, u), ElementRegistry.LITERATURE));
        Element2.ZIRCONIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(5.7, u), ElementRegistry.LITERATURE));
        Element2.NIOBIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(7.3, u), ElementRegistry.LITERATURE));
        // Molybdenum's 4.8 is among the lowest entries, just above tungsten's 4.5.
        Element2.MOLYBDENUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(4.8, u), ElementRegistry.LITERATURE));
        Element2.TECHNETIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.RUTHENIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.4, u), ElementRegistry.LITERATURE));
        Element2.RHODIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(8.2, u), ElementRegistry.LITERATURE));
        Element2.PALLADIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.8, u), ElementRegistry.LITERATURE));
        Element2.SILVER.setThermalExpansion(new MeasureSetting(Measure.valueOf(18.9, u), ElementRegistry.LITERATURE));
        Element2.CADMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(30.8, u), ElementRegistry.LITERATURE));
        Element2.INDIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(32.1, u), ElementRegistry.LITERATURE));
        Element2.TIN.setThermalExpansion(new MeasureSetting(Measure.valueOf(22d, u), ElementRegistry.LITERATURE));
        Element2.ANTIMONY.setThermalExpansion(new MeasureSetting(Measure.valueOf(11d, u), ElementRegistry.LITERATURE));
        // Tellurium through cesium are all null pairs, so the end of the fifth period and the
        // start of the sixth share one gap.
        Element2.TELLURIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.IODINE.setThermalExpansion(new MeasureSetting(null, null));
        Element2.XENON.setThermalExpansion(new MeasureSetting(null, null));
        Element2.CESIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.BARIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(20.6, u), ElementRegistry.LITERATURE));
        // Lanthanum through lutetium, the fifteen lanthanides, all carry literature values;
        // promethium's 11d is a double literal like the other whole numbers.
        Element2.LANTHANUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(12.1, u), ElementRegistry.LITERATURE));
        Element2.CERIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.3, u), ElementRegistry.LITERATURE));
        Element2.PRASEODYMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.7, u), ElementRegistry.LITERATURE));
        Element2.NEODYMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(9.6, u), ElementRegistry.LITERATURE));
        Element2.PROMETHIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11d, u), ElementRegistry.LITERATURE));
        Element2.SAMARIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(12.7, u), ElementRegistry.LITERATURE));
        // Europium's 35 and ytterbium's 26.3 stand well above the rest of the lanthanide run,
        // which otherwise stays between 6.3 and 13.3.
        Element2.EUROPIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(35d, u), ElementRegistry.LITERATURE));
        Element2.GADOLINIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(9.4, u), ElementRegistry.LITERATURE));
        Element2.TERBIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(10.3, u), ElementRegistry.LITERATURE));
        Element2.DYSPROSIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(9.9, u), ElementRegistry.LITERATURE));
        Element2.HOLMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.2, u), ElementRegistry.LITERATURE));
        Element2.ERBIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(12.2, u), ElementRegistry.LITERATURE));
        Element2.THULIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(13.3, u), ElementRegistry.LITERATURE));
        Element2.YTTERBIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(26.3, u), ElementRegistry.LITERATURE));
        Element2.LUTETIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(9.9, u), ElementRegistry.LITERATURE));
        Element2.HAFNIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(5.9, u), ElementRegistry.LITERATURE));
        Element2.TANTALUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.3, u), ElementRegistry.LITERATURE));
        // Tungsten's 4.5 is the smallest value set anywhere in this method.
        Element2.TUNGSTEN.setThermalExpansion(new MeasureSetting(Measure.valueOf(4.5, u), ElementRegistry.LITERATURE));
        Element2.RHENIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.2, u), ElementRegistry.LITERATURE));
        Element2.OSMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(5.1, u), ElementRegistry.LITERATURE));
        Element2.IRIDIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.4, u), ElementRegistry.LITERATURE));
        Element2.PLATINUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(8.8, u), ElementRegistry.LITERATURE));
        Element2.GOLD.setThermalExpansion(new MeasureSetting(Measure.valueOf(14.2, u), ElementRegistry.LITERATURE));
        // Mercury breaks the sixth-period run with a null pair between gold and thallium.
        Element2.MERCURY.setThermalExpansion(new MeasureSetting(null, null));
        Element2.THALLIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(29.9, u), ElementRegistry.LITERATURE));
        Element2.LEAD.setThermalExpansion(new MeasureSetting(Measure.valueOf(28.9, u), ElementRegistry.LITERATURE));
        Element2.BISMUTH.setThermalExpansion(new MeasureSetting(Measure.valueOf(13.4, u), ElementRegistry.LITERATURE));
        // Polonium through actinium form an unbroken gap of null pairs.
        Element2.POLONIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.ASTATINE.setThermalExpansion(new MeasureSetting(null, null));
        Element2.RADON.setThermalExpansion(new MeasureSetting(null, null));
        Element2.FRANCIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.RADIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.ACTINIUM.setThermalExpansion(new MeasureSetting(null, null));
        // Among the actinides only thorium, uranium and plutonium get values; actinium,
        // protactinium, neptunium and everything from americium onward are null pairs.
        Element2.THORIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.1, u), ElementRegistry.LITERATURE));
        Element2.PROTACTINIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.URANIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(13.9, u), ElementRegistry.LITERATURE));
        Element2.NEPTUNIUM.setThermalExpansion(new MeasureSetting(null, null));
        // Plutonium's 46.7 is the last populated entry; every later line passes null for both
        // value and source.
        Element2.PLUTONIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(46.7, u), ElementRegistry.LITERATURE));
        Element2.AMERICIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.CURIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.BERKELIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.CALIFORNIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.EINSTEINIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.FERMIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.MENDELEVIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.NOBELIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.LAWRENCIUM.setThermalExpansion(new MeasureSetting(null, null));
        // Rutherfordium through oganesson complete the table with null pairs, so once the last
        // line runs, every element constant named in this method has been given a setting.
        Element2.RUTHERFORDIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.DUBNIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.SEABORGIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.BOHRIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.HASSIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.MEITNERIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.DARMSTADTIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.ROENTGENIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.COPERNICIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.NIHONIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.FLEROVIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.MOSCOVIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.LIVERMORIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element2.TENNESSINE.setThermalExpansion(new MeasureSetting(null, null));
        Element2.OGANESSON.setThermalExpansion(new MeasureSetting(null, null));
    }
}
