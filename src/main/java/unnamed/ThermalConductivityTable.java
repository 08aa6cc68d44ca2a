package unnamed;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Fills each element with one thermal conductivity from the same handbook source. It covers
 * hydrogen through oganesson, and elements without data get a placeholder with null measure and
 * source.
 */
public final class ThermalConductivityTable {

    /**
     * Static. Each call adds another conductivity property per element, so a repeated call gives
     * duplicates unless addProperty ignores them. This table calls addProperty on the element
     * itself, while the heat-capacity table goes through properties(). Both paths must be kept as
     * written when entries are added here.
     */
    public static void populateThermalConductivities() {
        // The unit is built as W / m / K, which is W·m⁻¹·K⁻¹. With the raw Unit type nothing ties
        // it to a quantity type at compile time. A value meant in other units, such as W/(cm·K),
        // must be converted before entry: 4.01 W/(cm·K) becomes 401.0 here.
        Unit WATT_PER_METER_KELVIN = SI.WATT
                .divide(SI.METER)
                .divide(SI.KELVIN);

        // Gases appear with values below 1, for example nitrogen 0.02583, next to metals in the
        // hundreds. The table mixes physical states, so comparisons across elements span about
        // five orders of magnitude, from radon's 0.00361 up to the hundreds.
        Element.HYDROGEN.addProperty(new ElementProperty(Measure.valueOf(0.1805, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.HELIUM.addProperty(new ElementProperty(Measure.valueOf(0.1513, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.LITHIUM.addProperty(new ElementProperty(Measure.valueOf(84.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.BERYLLIUM.addProperty(new ElementProperty(Measure.valueOf(200.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.BORON.addProperty(new ElementProperty(Measure.valueOf(27.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.CARBON.addProperty(new ElementProperty(Measure.valueOf(1.59, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Entries keep the digits given in the source, such as 0.02583 and 0.23617, rather than a
        // fixed number of significant figures.
        Element.NITROGEN.addProperty(new ElementProperty(Measure.valueOf(0.02583, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.OXYGEN.addProperty(new ElementProperty(Measure.valueOf(0.1490, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.FLUORINE.addProperty(new ElementProperty(Measure.valueOf(0.0277, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.NEON.addProperty(new ElementProperty(Measure.valueOf(0.0491, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.SODIUM.addProperty(new ElementProperty(Measure.valueOf(142.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.MAGNESIUM.addProperty(new ElementProperty(Measure.valueOf(156.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.ALUMINUM.addProperty(new ElementProperty(Measure.valueOf(237.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.SILICON.addProperty(new ElementProperty(Measure.valueOf(149.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.PHOSPHORUS.addProperty(new ElementProperty(Measure.valueOf(0.23617, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.SULFUR.addProperty(new ElementProperty(Measure.valueOf(0.205, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.CHLORINE.addProperty(new ElementProperty(Measure.valueOf(0.0089, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.ARGON.addProperty(new ElementProperty(Measure.valueOf(0.01772, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.POTASSIUM.addProperty(new ElementProperty(Measure.valueOf(102.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.CALCIUM.addProperty(new ElementProperty(Measure.valueOf(201.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.SCANDIUM.addProperty(new ElementProperty(Measure.valueOf(15.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.TITANIUM.addProperty(new ElementProperty(Measure.valueOf(21.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.VANADIUM.addProperty(new ElementProperty(Measure.valueOf(30.7, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.CHROMIUM.addProperty(new ElementProperty(Measure.valueOf(93.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.MANGANESE.addProperty(new ElementProperty(Measure.valueOf(7.81, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.IRON.addProperty(new ElementProperty(Measure.valueOf(80.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.COBALT.addProperty(new ElementProperty(Measure.valueOf(100.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.NICKEL.addProperty(new ElementProperty(Measure.valueOf(90.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Copper 401.0 and silver 429.0 are among the largest values here. They are a quick
        // reference point when judging whether a new metallic entry is in a plausible range.
        Element.COPPER.addProperty(new ElementProperty(Measure.valueOf(401.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.ZINC.addProperty(new ElementProperty(Measure.valueOf(116.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.GALLIUM.addProperty(new ElementProperty(Measure.valueOf(40.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.GERMANIUM.addProperty(new ElementProperty(Measure.valueOf(60.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.ARSENIC.addProperty(new ElementProperty(Measure.valueOf(50.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.SELENIUM.addProperty(new ElementProperty(Measure.valueOf(0.519, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.BROMINE.addProperty(new ElementProperty(Measure.valueOf(0.122, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.KRYPTON.addProperty(new ElementProperty(Measure.valueOf(9.43, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.RUBIDIUM.addProperty(new ElementProperty(Measure.valueOf(58.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.STRONTIUM.addProperty(new ElementProperty(Measure.valueOf(35.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.YTTRIUM.addProperty(new ElementProperty(Measure.valueOf(17.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.ZIRCONIUM.addProperty(new ElementProperty(Measure.valueOf(22.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.NIOBIUM.addProperty(new ElementProperty(Measure.valueOf(53.7, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.MOLYBDENUM.addProperty(new ElementProperty(Measure.valueOf(138.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.TECHNETIUM.addProperty(new ElementProperty(Measure.valueOf(50.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.RUTHENIUM.addProperty(new ElementProperty(Measure.valueOf(117.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.RHODIUM.addProperty(new ElementProperty(Measure.valueOf(150.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.PALLADIUM.addProperty(new ElementProperty(Measure.valueOf(71.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.SILVER.addProperty(new ElementProperty(Measure.valueOf(429.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.CADMIUM.addProperty(new ElementProperty(Measure.valueOf(96.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.INDIUM.addProperty(new ElementProperty(Measure.valueOf(81.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.TIN.addProperty(new ElementProperty(Measure.valueOf(66.8, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.ANTIMONY.addProperty(new ElementProperty(Measure.valueOf(24.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.TELLURIUM.addProperty(new ElementProperty(Measure.valueOf(3.38, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.IODINE.addProperty(new ElementProperty(Measure.valueOf(449.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.XENON.addProperty(new ElementProperty(Measure.valueOf(0.00565, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.CESIUM.addProperty(new ElementProperty(Measure.valueOf(35.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.BARIUM.addProperty(new ElementProperty(Measure.valueOf(18.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.LANTHANUM.addProperty(new ElementProperty(Measure.valueOf(13.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.CERIUM.addProperty(new ElementProperty(Measure.valueOf(11.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.PRASEODYMIUM.addProperty(new ElementProperty(Measure.valueOf(12.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.NEODYMIUM.addProperty(new ElementProperty(Measure.valueOf(16.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Promethium has a conductivity here but a null heat capacity in the other table. Which
        // elements are empty differs from property to property.
        Element.PROMETHIUM.addProperty(new ElementProperty(Measure.valueOf(17.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.SAMARIUM.addProperty(new ElementProperty(Measure.valueOf(13.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.EUROPIUM.addProperty(new ElementProperty(Measure.valueOf(13.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.GADOLINIUM.addProperty(new ElementProperty(Measure.valueOf(10.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.TERBIUM.addProperty(new ElementProperty(Measure.valueOf(11.1, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.DYSPROSIUM.addProperty(new ElementProperty(Measure.valueOf(10.7, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.HOLMIUM.addProperty(new ElementProperty(Measure.valueOf(16.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.ERBIUM.addProperty(new ElementProperty(Measure.valueOf(14.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.THULIUM.addProperty(new ElementProperty(Measure.valueOf(16.9, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.YTTERBIUM.addProperty(new ElementProperty(Measure.valueOf(38.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.LUTETIUM.addProperty(new ElementProperty(Measure.valueOf(16.4, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.HAFNIUM.addProperty(new ElementProperty(Measure.valueOf(23.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.TANTALUM.addProperty(new ElementProperty(Measure.valueOf(57.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.TUNGSTEN.addProperty(new ElementProperty(Measure.valueOf(173.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.RHENIUM.addProperty(new ElementProperty(Measure.valueOf(48.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.OSMIUM.addProperty(new ElementProperty(Measure.valueOf(87.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.IRIDIUM.addProperty(new ElementProperty(Measure.valueOf(147.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.PLATINUM.addProperty(new ElementProperty(Measure.valueOf(71.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.GOLD.addProperty(new ElementProperty(Measure.valueOf(318.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.MERCURY.addProperty(new ElementProperty(Measure.valueOf(8.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.THALLIUM.addProperty(new ElementProperty(Measure.valueOf(46.1, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.LEAD.addProperty(new ElementProperty(Measure.valueOf(35.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.BISMUTH.addProperty(new ElementProperty(Measure.valueOf(7.97, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.POLONIUM.addProperty(new ElementProperty(Measure.valueOf(0.2, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.ASTATINE.addProperty(new ElementProperty(Measure.valueOf(1.7, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.RADON.addProperty(new ElementProperty(Measure.valueOf(0.00361, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Francium gets the null placeholder here even though its neighbours have values. The
        // entry keeps one conductivity property per element.
        Element.FRANCIUM.addProperty(new ElementProperty(null, null));
        Element.RADIUM.addProperty(new ElementProperty(Measure.valueOf(18.6, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.ACTINIUM.addProperty(new ElementProperty(Measure.valueOf(12.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.THORIUM.addProperty(new ElementProperty(Measure.valueOf(54.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.PROTACTINIUM.addProperty(new ElementProperty(Measure.valueOf(47.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.URANIUM.addProperty(new ElementProperty(Measure.valueOf(27.5, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.NEPTUNIUM.addProperty(new ElementProperty(Measure.valueOf(6.3, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.PLUTONIUM.addProperty(new ElementProperty(Measure.valueOf(6.74, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        Element.AMERICIUM.addProperty(new ElementProperty(Measure.valueOf(10.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // Curium is null while berkelium after it has a value. The null placeholders are not one
        // unbroken run at the end of the table.
        Element.CURIUM.addProperty(new ElementProperty(null, null));
        Element.BERKELIUM.addProperty(new ElementProperty(Measure.valueOf(10.0, WATT_PER_METER_KELVIN), DataSource.langeHandbook));
        // From californium to oganesson every element gets the null placeholder. No conductivity
        // value is given for any of them.
        Element.CALIFORNIUM.addProperty(new ElementProperty(null, null));
        Element.EINSTEINIUM.addProperty(new ElementProperty(null, null));
        Element.FERMIUM.addProperty(new ElementProperty(null, null));
        Element.MENDELEVIUM.addProperty(new ElementProperty(null, null));
        Element.NOBELIUM.addProperty(new ElementProperty(null, null));
        Element.LAWRENCIUM.addProperty(new ElementProperty(null, null));
        Element.RUTHERFORDIUM.addProperty(new ElementProperty(null, null));
        Element.DUBNIUM.addProperty(new ElementProperty(null, null));
        Element.SEABORGIUM.addProperty(new ElementProperty(null, null));
        Element.BOHRIUM.addProperty(new ElementProperty(null, null));
        Element.HASSIUM.addProperty(new ElementProperty(null, null));
        Element.MEITNERIUM.addProperty(new ElementProperty(null, null));
        Element.DARMSTADTIUM.addProperty(new ElementProperty(null, null));
        Element.ROENTGENIUM.addProperty(new ElementProperty(null, null));
        Element.COPERNICIUM.addProperty(new ElementProperty(null, null));
        Element.NIHONIUM.addProperty(new ElementProperty(null, null));
        Element.FLEROVIUM.addProperty(new ElementProperty(null, null));
        Element.MOSCOVIUM.addProperty(new ElementProperty(null, null));
        Element.LIVERMORIUM.addProperty(new ElementProperty(null, null));
        Element.TENNESSINE.addProperty(new ElementProperty(null, null));
        Element.OGANESSON.addProperty(new ElementProperty(null, null));
    }
}
