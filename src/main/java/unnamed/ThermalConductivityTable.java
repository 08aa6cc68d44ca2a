/*
 * Attaches one thermal conductivity entry to each Element2 constant from hydrogen to oganesson, in
 * atomic-number order, using a unit of watts per metre per kelvin built once per call. Each
 * measured entry pairs a double with that unit and DataSource.langeHandbook. The 23 elements
 * without data get an ElementProperty with null measure and null source, so each of the 118
 * constants listed still receives one entry per call. Unlike the heat capacity table, addProperty
 * is called on each Element2 constant itself rather than on the object that properties() returns.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Declared final and holding only a static method, so it cannot be subclassed and the table runs
 * without an instance.
 */
public final class ThermalConductivityTable {

    /**
     * Nothing here reads what populateHeatCapacities adds, so the two methods can run in either
     * order. Both tag their entries with the same DataSource.langeHandbook, so the unit is the
     * only value passed here that tells a conductivity entry from a heat capacity entry on the
     * same element. No exception is caught: if one addProperty call throws, the elements before it
     * keep their new entries and those after it get none. Calling the method again adds another
     * round, with the outcome decided by addProperty.
     */
    public static void populateThermalConductivities() {
        // Dividing watts by metres and then by kelvins gives W/(m·K). The variable is a raw Unit,
        // local to this call and shared by every measured entry below.
        Unit WATT_PER_METER_KELVIN = SI.WATT
                .divide(SI.METER)
                .divide(SI.KELVIN);

        // Worked case: hydrogen gets Measure.valueOf(0.1805, W/(m·K)). The gases sit far below the
        // metals. The range runs from radon's 0.00361 up to silver's 429.0, a ratio of about
        // 119,000, so anything that displays or compares these values has to cope with more than
        // five orders of magnitude.
        Element2.HYDROGEN.addProperty(new ElementProperty(Measure.valueOf(0.1805, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.HELIUM.addProperty(new ElementProperty(Measure.valueOf(0.1513, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.LITHIUM.addProperty(new ElementProperty(Measure.valueOf(84.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Whole values are written with a decimal point, as in 200.0, so that they select the same
        // double overload of Measure.valueOf as every other entry. An integer literal would pick
        // an integral overload and give a measure whose value has a different type.
        Element2.BERYLLIUM.addProperty(new ElementProperty(Measure.valueOf(200.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.BORON.addProperty(new ElementProperty(Measure.valueOf(27.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.CARBON.addProperty(new ElementProperty(Measure.valueOf(1.59, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Nitrogen, oxygen, fluorine and neon all fall between 0.02 and 0.05. Literals this small
        // are kept in full rather than rounded, because rounding would change them by a large
        // relative amount.
        Element2.NITROGEN.addProperty(new ElementProperty(Measure.valueOf(0.02583, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.OXYGEN.addProperty(new ElementProperty(Measure.valueOf(0.02658, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.FLUORINE.addProperty(new ElementProperty(Measure.valueOf(0.0277, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.NEON.addProperty(new ElementProperty(Measure.valueOf(0.0491, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.SODIUM.addProperty(new ElementProperty(Measure.valueOf(142.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.MAGNESIUM.addProperty(new ElementProperty(Measure.valueOf(156.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.ALUMINUM.addProperty(new ElementProperty(Measure.valueOf(237.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.SILICON.addProperty(new ElementProperty(Measure.valueOf(149.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Phosphorus (0.23617) and sulfur (0.205) are solids yet land close to hydrogen's 0.1805.
        // The ordering by value therefore does not follow the gas and solid split.
        Element2.PHOSPHORUS.addProperty(new ElementProperty(Measure.valueOf(0.23617, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.SULFUR.addProperty(new ElementProperty(Measure.valueOf(0.205, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Chlorine's 0.0089 and argon's 0.01772 show that neighbouring elements can differ by
        // about a factor of two at this low end.
        Element2.CHLORINE.addProperty(new ElementProperty(Measure.valueOf(0.0089, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.ARGON.addProperty(new ElementProperty(Measure.valueOf(0.01772, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.POTASSIUM.addProperty(new ElementProperty(Measure.valueOf(102.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.CALCIUM.addProperty(new ElementProperty(Measure.valueOf(201.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.SCANDIUM.addProperty(new ElementProperty(Measure.valueOf(15.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.TITANIUM.addProperty(new ElementProperty(Measure.valueOf(21.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.VANADIUM.addProperty(new ElementProperty(Measure.valueOf(30.7, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.CHROMIUM.addProperty(new ElementProperty(Measure.valueOf(93.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.MANGANESE.addProperty(new ElementProperty(Measure.valueOf(7.81, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.IRON.addProperty(new ElementProperty(Measure.valueOf(80.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.COBALT.addProperty(new ElementProperty(Measure.valueOf(100.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.NICKEL.addProperty(new ElementProperty(Measure.valueOf(90.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Copper's 401.0 and silver's 429.0 are the two largest values in this table. Aluminum's
        // 237.0 and gold's 318.0 come next among the measured entries.
        Element2.COPPER.addProperty(new ElementProperty(Measure.valueOf(401.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.ZINC.addProperty(new ElementProperty(Measure.valueOf(116.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.GALLIUM.addProperty(new ElementProperty(Measure.valueOf(40.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.GERMANIUM.addProperty(new ElementProperty(Measure.valueOf(60.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.ARSENIC.addProperty(new ElementProperty(Measure.valueOf(50.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.SELENIUM.addProperty(new ElementProperty(Measure.valueOf(0.519, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.BROMINE.addProperty(new ElementProperty(Measure.valueOf(0.122, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Krypton's 0.00943 and xenon's 0.00565 are among the smallest values. Only radon's
        // 0.00361 is lower.
        Element2.KRYPTON.addProperty(new ElementProperty(Measure.valueOf(0.00943, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.RUBIDIUM.addProperty(new ElementProperty(Measure.valueOf(58.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.STRONTIUM.addProperty(new ElementProperty(Measure.valueOf(35.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.YTTRIUM.addProperty(new ElementProperty(Measure.valueOf(17.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.ZIRCONIUM.addProperty(new ElementProperty(Measure.valueOf(22.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.NIOBIUM.addProperty(new ElementProperty(Measure.valueOf(53.7, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.MOLYBDENUM.addProperty(new ElementProperty(Measure.valueOf(138.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.TECHNETIUM.addProperty(new ElementProperty(Measure.valueOf(50.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.RUTHENIUM.addProperty(new ElementProperty(Measure.valueOf(117.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.RHODIUM.addProperty(new ElementProperty(Measure.valueOf(150.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.PALLADIUM.addProperty(new ElementProperty(Measure.valueOf(71.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.SILVER.addProperty(new ElementProperty(Measure.valueOf(429.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.CADMIUM.addProperty(new ElementProperty(Measure.valueOf(96.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.INDIUM.addProperty(new ElementProperty(Measure.valueOf(81.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.TIN.addProperty(new ElementProperty(Measure.valueOf(66.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.ANTIMONY.addProperty(new ElementProperty(Measure.valueOf(24.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.TELLURIUM.addProperty(new ElementProperty(Measure.valueOf(3.38, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.IODINE.addProperty(new ElementProperty(Measure.valueOf(0.449, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.XENON.addProperty(new ElementProperty(Measure.valueOf(0.00565, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.CESIUM.addProperty(new ElementProperty(Measure.valueOf(35.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.BARIUM.addProperty(new ElementProperty(Measure.valueOf(18.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.LANTHANUM.addProperty(new ElementProperty(Measure.valueOf(13.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.CERIUM.addProperty(new ElementProperty(Measure.valueOf(11.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.PRASEODYMIUM.addProperty(new ElementProperty(Measure.valueOf(12.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.NEODYMIUM.addProperty(new ElementProperty(Measure.valueOf(16.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Promethium gets a measured 17.9 here, although the heat capacity table gives it the null
        // pair. Presence of one property therefore does not imply presence of another.
        Element2.PROMETHIUM.addProperty(new ElementProperty(Measure.valueOf(17.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.SAMARIUM.addProperty(new ElementProperty(Measure.valueOf(13.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.EUROPIUM.addProperty(new ElementProperty(Measure.valueOf(13.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.GADOLINIUM.addProperty(new ElementProperty(Measure.valueOf(10.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.TERBIUM.addProperty(new ElementProperty(Measure.valueOf(11.1, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.DYSPROSIUM.addProperty(new ElementProperty(Measure.valueOf(10.7, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.HOLMIUM.addProperty(new ElementProperty(Measure.valueOf(16.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.ERBIUM.addProperty(new ElementProperty(Measure.valueOf(14.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.THULIUM.addProperty(new ElementProperty(Measure.valueOf(16.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.YTTERBIUM.addProperty(new ElementProperty(Measure.valueOf(38.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.LUTETIUM.addProperty(new ElementProperty(Measure.valueOf(16.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.HAFNIUM.addProperty(new ElementProperty(Measure.valueOf(23.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.TANTALUM.addProperty(new ElementProperty(Measure.valueOf(57.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.TUNGSTEN.addProperty(new ElementProperty(Measure.valueOf(173.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.RHENIUM.addProperty(new ElementProperty(Measure.valueOf(48.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.OSMIUM.addProperty(new ElementProperty(Measure.valueOf(87.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.IRIDIUM.addProperty(new ElementProperty(Measure.valueOf(147.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Platinum has a value here (71.6) but not in the heat capacity table.
        Element2.PLATINUM.addProperty(new ElementProperty(Measure.valueOf(71.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.GOLD.addProperty(new ElementProperty(Measure.valueOf(318.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.MERCURY.addProperty(new ElementProperty(Measure.valueOf(8.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.THALLIUM.addProperty(new ElementProperty(Measure.valueOf(46.1, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.LEAD.addProperty(new ElementProperty(Measure.valueOf(35.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.BISMUTH.addProperty(new ElementProperty(Measure.valueOf(7.97, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.POLONIUM.addProperty(new ElementProperty(Measure.valueOf(0.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.ASTATINE.addProperty(new ElementProperty(Measure.valueOf(1.7, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Radon's 0.00361 is the smallest measured value in this method.
        Element2.RADON.addProperty(new ElementProperty(Measure.valueOf(0.00361, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Francium is the first entry here with null for both measure and source. It has a heat
        // capacity of 31.8 in the other table, so the gaps in the two tables differ element by
        // element.
        Element2.FRANCIUM.addProperty(new ElementProperty(null, null));
        Element2.RADIUM.addProperty(new ElementProperty(Measure.valueOf(18.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.ACTINIUM.addProperty(new ElementProperty(Measure.valueOf(12.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.THORIUM.addProperty(new ElementProperty(Measure.valueOf(54.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.PROTACTINIUM.addProperty(new ElementProperty(Measure.valueOf(47.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.URANIUM.addProperty(new ElementProperty(Measure.valueOf(27.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.NEPTUNIUM.addProperty(new ElementProperty(Measure.valueOf(6.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.PLUTONIUM.addProperty(new ElementProperty(Measure.valueOf(6.74, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Americium and berkelium both get 10.0, with curium between them null. The null entries
        // here are therefore not one unbroken run: they are francium, curium, and californium
        // onward.
        Element2.AMERICIUM.addProperty(new ElementProperty(Measure.valueOf(10.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element2.CURIUM.addProperty(new ElementProperty(null, null));
        Element2.BERKELIUM.addProperty(new ElementProperty(Measure.valueOf(10.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Californium through oganesson, 21 elements, all get the null pair. Together with
        // francium and curium that makes 23 null entries and 95 measured ones out of 118.
        Element2.CALIFORNIUM.addProperty(new ElementProperty(null, null));
        Element2.EINSTEINIUM.addProperty(new ElementProperty(null, null));
        Element2.FERMIUM.addProperty(new ElementProperty(null, null));
        Element2.MENDELEVIUM.addProperty(new ElementProperty(null, null));
        Element2.NOBELIUM.addProperty(new ElementProperty(null, null));
        Element2.LAWRENCIUM.addProperty(new ElementProperty(null, null));
        Element2.RUTHERFORDIUM.addProperty(new ElementProperty(null, null));
        Element2.DUBNIUM.addProperty(new ElementProperty(null, null));
        Element2.SEABORGIUM.addProperty(new ElementProperty(null, null));
        Element2.BOHRIUM.addProperty(new ElementProperty(null, null));
        Element2.HASSIUM.addProperty(new ElementProperty(null, null));
        Element2.MEITNERIUM.addProperty(new ElementProperty(null, null));
        Element2.DARMSTADTIUM.addProperty(new ElementProperty(null, null));
        Element2.ROENTGENIUM.addProperty(new ElementProperty(null, null));
        Element2.COPERNICIUM.addProperty(new ElementProperty(null, null));
        Element2.NIHONIUM.addProperty(new ElementProperty(null, null));
        Element2.FLEROVIUM.addProperty(new ElementProperty(null, null));
        Element2.MOSCOVIUM.addProperty(new ElementProperty(null, null));
        Element2.LIVERMORIUM.addProperty(new ElementProperty(null, null));
        Element2.TENNESSINE.addProperty(new ElementProperty(null, null));
        // Oganesson is the last constant touched. An Element2 constant not named in this method
        // gets no conductivity entry at all, rather than a null-valued one.
        Element2.OGANESSON.addProperty(new ElementProperty(null, null));
    }
}
