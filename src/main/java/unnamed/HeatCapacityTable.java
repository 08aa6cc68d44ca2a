/*
 * Attaches one molar heat capacity entry to each Element2 constant from hydrogen to oganesson, in
 * atomic-number order, through addProperty on the object that properties() returns. A single unit
 * of joules per mole per kelvin is built at the start of the call and shared by every measured
 * entry. Each measured entry is tagged with DataSource.langeHandbook. Elements without a value
 * still get an entry, built with null for both the measure and the source, so each of the 118
 * constants listed receives exactly one new entry per call. The method keeps no state of its own;
 * its only effects are those addProperty calls.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Declared final and holding only a static method, so it cannot be subclassed and the table is run
 * without creating an instance.
 */
public final class HeatCapacityTable {

    /**
     * Reading a constant such as Element2.HYDROGEN makes Java initialize Element2 first if it has
     * not yet been initialized, so this method does not depend on any earlier setup call. Nothing
     * here reads what populateThermalConductivities adds, so the two tables can run in either
     * order. Each call adds another round of entries, and addProperty alone decides whether a
     * second round adds to or replaces the first. No exception is caught here: if any call throws,
     * the elements already handled keep their entries and the rest get none.
     */
    public static void populateHeatCapacities() {
        // Dividing joules by moles and then by kelvins gives J/(mol·K); the result is a product of
        // unit powers, so dividing in the other order would give the same unit. The variable is a
        // raw Unit, so every Measure.valueOf call below accepts it without a quantity type. It is
        // local and is rebuilt on each call.
        Unit JOULE_PER_KELVIN_PER_MOLE = SI.JOULE
                .divide(SI.MOLE)
                .divide(SI.KELVIN);

        // Worked case: hydrogen gets Measure.valueOf(28.84, J/(mol·K)), a double paired with the
        // unit built above. ElementProperty receives only that measure and a source, so among the
        // values passed here only the unit marks the entry as a heat capacity rather than a
        // thermal conductivity. Each line stands alone and no step depends on the line before it,
        // so reordering or inserting a line changes only when that element's entry is added.
        Element2.HYDROGEN.properties().addProperty(new ElementProperty(Measure.valueOf(28.84, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Helium here, and neon, krypton and xenon below, all use the literal 20.786, while argon
        // and radon use 20.79. Any comparison of these entries for equality therefore depends on
        // the exact literals written on each line.
        Element2.HELIUM.properties().addProperty(new ElementProperty(Measure.valueOf(20.786, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // From lithium on, most metals fall between about 23 and 29 J/(mol·K). The outliers are
        // the reason a range check on this property has to be wide, for example carbon's 6.116 and
        // bromine's 75.67.
        Element2.LITHIUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.8, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.BERYLLIUM.properties().addProperty(new ElementProperty(Measure.valueOf(16.38, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.BORON.properties().addProperty(new ElementProperty(Measure.valueOf(11.1, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Carbon's 6.116 is the smallest value in this table and bromine's 75.67 is the largest,
        // so the measured entries span more than a factor of twelve (75.67 / 6.116 ≈ 12.4).
        Element2.CARBON.properties().addProperty(new ElementProperty(Measure.valueOf(6.116, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Nitrogen, oxygen, fluorine and chlorine (29.124, 29.4, 31.3, 33.95) sit above the values
        // of the single-value gases such as helium and neon.
        Element2.NITROGEN.properties().addProperty(new ElementProperty(Measure.valueOf(29.124, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.OXYGEN.properties().addProperty(new ElementProperty(Measure.valueOf(29.4, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.FLUORINE.properties().addProperty(new ElementProperty(Measure.valueOf(31.3, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.NEON.properties().addProperty(new ElementProperty(Measure.valueOf(20.786, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.SODIUM.properties().addProperty(new ElementProperty(Measure.valueOf(28.15, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.MAGNESIUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.87, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.ALUMINUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.4, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.SILICON.properties().addProperty(new ElementProperty(Measure.valueOf(20.0, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.PHOSPHORUS.properties().addProperty(new ElementProperty(Measure.valueOf(21.19, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.SULFUR.properties().addProperty(new ElementProperty(Measure.valueOf(23.23, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.CHLORINE.properties().addProperty(new ElementProperty(Measure.valueOf(33.95, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.ARGON.properties().addProperty(new ElementProperty(Measure.valueOf(20.79, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.POTASSIUM.properties().addProperty(new ElementProperty(Measure.valueOf(29.6, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.CALCIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.9, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Across scandium to zinc the values stay in a narrow band, from chromium's 23.43 up to
        // manganese's 26.3.
        Element2.SCANDIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.52, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.TITANIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.0, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.VANADIUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.9, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.CHROMIUM.properties().addProperty(new ElementProperty(Measure.valueOf(23.43, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.MANGANESE.properties().addProperty(new ElementProperty(Measure.valueOf(26.3, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.IRON.properties().addProperty(new ElementProperty(Measure.valueOf(25.09, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.COBALT.properties().addProperty(new ElementProperty(Measure.valueOf(24.8, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.NICKEL.properties().addProperty(new ElementProperty(Measure.valueOf(26.1, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.COPPER.properties().addProperty(new ElementProperty(Measure.valueOf(24.44, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.ZINC.properties().addProperty(new ElementProperty(Measure.valueOf(25.4, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.GALLIUM.properties().addProperty(new ElementProperty(Measure.valueOf(26.06, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.GERMANIUM.properties().addProperty(new ElementProperty(Measure.valueOf(23.3, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.ARSENIC.properties().addProperty(new ElementProperty(Measure.valueOf(24.64, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.SELENIUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.98, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Bromine's 75.67 is the largest measured entry here, ahead of americium's 62.7. Both are
        // roughly three times the typical metal value near 25.
        Element2.BROMINE.properties().addProperty(new ElementProperty(Measure.valueOf(75.67, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.KRYPTON.properties().addProperty(new ElementProperty(Measure.valueOf(20.786, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.RUBIDIUM.properties().addProperty(new ElementProperty(Measure.valueOf(31.06, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.STRONTIUM.properties().addProperty(new ElementProperty(Measure.valueOf(26.79, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.YTTRIUM.properties().addProperty(new ElementProperty(Measure.valueOf(26.51, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.ZIRCONIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.4, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.NIOBIUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.67, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.MOLYBDENUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.13, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.TECHNETIUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.27, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.RUTHENIUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.1, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.RHODIUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.98, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.PALLADIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.94, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.SILVER.properties().addProperty(new ElementProperty(Measure.valueOf(25.4, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.CADMIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.9, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.INDIUM.properties().addProperty(new ElementProperty(Measure.valueOf(26.7, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.TIN.properties().addProperty(new ElementProperty(Measure.valueOf(25.77, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.ANTIMONY.properties().addProperty(new ElementProperty(Measure.valueOf(25.2, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.TELLURIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.7, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Iodine's 36.86 and gadolinium's 37.03 are the other values above 35 apart from
        // plutonium's 35.5. Keeping them as written matters if anything downstream ranks elements
        // by this property.
        Element2.IODINE.properties().addProperty(new ElementProperty(Measure.valueOf(36.86, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.XENON.properties().addProperty(new ElementProperty(Measure.valueOf(20.786, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.CESIUM.properties().addProperty(new ElementProperty(Measure.valueOf(32.2, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.BARIUM.properties().addProperty(new ElementProperty(Measure.valueOf(28.1, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.LANTHANUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.11, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.CERIUM.properties().addProperty(new ElementProperty(Measure.valueOf(26.9, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.PRASEODYMIUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.2, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.NEODYMIUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.5, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Promethium is the first element in atomic order that gets an ElementProperty with null
        // for both arguments instead of being skipped. As a result, code reading heat capacities
        // cannot assume that every element's entry carries a non-null measure or source.
        Element2.PROMETHIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.SAMARIUM.properties().addProperty(new ElementProperty(Measure.valueOf(29.54, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.EUROPIUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.66, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.GADOLINIUM.properties().addProperty(new ElementProperty(Measure.valueOf(37.03, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.TERBIUM.properties().addProperty(new ElementProperty(Measure.valueOf(28.91, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.DYSPROSIUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.7, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.HOLMIUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.15, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.ERBIUM.properties().addProperty(new ElementProperty(Measure.valueOf(28.12, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.THULIUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.03, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.YTTERBIUM.properties().addProperty(new ElementProperty(Measure.valueOf(26.74, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.LUTETIUM.properties().addProperty(new ElementProperty(Measure.valueOf(26.86, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.HAFNIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.69, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.TANTALUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.4, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.TUNGSTEN.properties().addProperty(new ElementProperty(Measure.valueOf(24.3, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.RHENIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.5, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.OSMIUM.properties().addProperty(new ElementProperty(Measure.valueOf(24.7, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.IRIDIUM.properties().addProperty(new ElementProperty(Measure.valueOf(25.06, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Platinum gets the null pair here, yet populateThermalConductivities gives it 71.6
        // W/(m·K). A missing heat capacity therefore says nothing about whether the element's
        // other properties are present.
        Element2.PLATINUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.GOLD.properties().addProperty(new ElementProperty(Measure.valueOf(25.36, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.MERCURY.properties().addProperty(new ElementProperty(Measure.valueOf(28.0, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.THALLIUM.properties().addProperty(new ElementProperty(Measure.valueOf(26.32, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.LEAD.properties().addProperty(new ElementProperty(Measure.valueOf(26.84, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.BISMUTH.properties().addProperty(new ElementProperty(Measure.valueOf(25.5, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.POLONIUM.properties().addProperty(new ElementProperty(Measure.valueOf(26.4, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Astatine has no value here but does have 1.7 W/(m·K) in the conductivity table.
        Element2.ASTATINE.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.RADON.properties().addProperty(new ElementProperty(Measure.valueOf(20.79, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.FRANCIUM.properties().addProperty(new ElementProperty(Measure.valueOf(31.8, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Radium gets the null pair here, although the conductivity table records 18.6 W/(m·K) for
        // it.
        Element2.RADIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.ACTINIUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.2, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.THORIUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.32, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Protactinium gets the null pair here, although the conductivity table records 47.0
        // W/(m·K) for it. This is one more case where the gaps in the two tables do not line up.
        Element2.PROTACTINIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        // Uranium through americium carry measured values. Americium's 62.7 is the last measured
        // entry in this method, and every element after it gets only the null pair.
        Element2.URANIUM.properties().addProperty(new ElementProperty(Measure.valueOf(27.66, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.NEPTUNIUM.properties().addProperty(new ElementProperty(Measure.valueOf(29.46, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.PLUTONIUM.properties().addProperty(new ElementProperty(Measure.valueOf(35.5, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        Element2.AMERICIUM.properties().addProperty(new ElementProperty(Measure.valueOf(62.7, JOULE_PER_KELVIN_PER_MOLE), DataSource.langeHandbook));
        // Curium through oganesson, 23 elements, all get null measure and null source. With the
        // five earlier gaps (promethium, platinum, astatine, radium, protactinium), 28 of the 118
        // entries carry no value and 90 carry a measure tagged DataSource.langeHandbook.
        Element2.CURIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.BERKELIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.CALIFORNIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.EINSTEINIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.FERMIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.MENDELEVIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.NOBELIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.LAWRENCIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.RUTHERFORDIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.DUBNIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.SEABORGIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.BOHRIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.HASSIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.MEITNERIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.DARMSTADTIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.ROENTGENIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.COPERNICIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.NIHONIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.FLEROVIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.MOSCOVIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.LIVERMORIUM.properties().addProperty(new ElementProperty(null, null)); //Unknown
        Element2.TENNESSINE.properties().addProperty(new ElementProperty(null, null)); //Unknown
        // Oganesson is the last constant touched. An Element2 constant not named in this method
        // would get no heat capacity entry at all, which is different from the null-valued entry
        // given to the elements listed here.
        Element2.OGANESSON.properties().addProperty(new ElementProperty(null, null)); //Unknown
    }
}
