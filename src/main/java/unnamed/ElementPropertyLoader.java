package unnamed;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public final class ElementPropertyLoader {
    public static void loadElementProperties() {
        // Every coefficient below is expressed in this unit, one per microkelvin, so a value of
        // 11.8 reads as 11.8 × 10⁻⁶ per kelvin; changing this line rescales every entry at once.
        final Unit u = Unit.ONE.divide(SI.MICRO(SI.KELVIN));

        // Elements with no coefficient still get a setting whose value and source are both null,
        // so every element receives a call here and readers of the thermal expansion see a setting
        // object rather than the field's prior state.
        Element.HYDROGEN.setThermalExpansion(new MeasureSetting(null, null));
        Element.HELIUM.setThermalExpansion(new MeasureSetting(null, null));
        // Values written with a d suffix, such as 46d, are the same doubles as 46.0; the suffix
        // only keeps the literal a double so the same valueOf overload is chosen as for decimal
        // entries.
        Element.LITHIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(46d, u), ElementRegistry.LITERATURE));
        Element.BERYLLIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.3, u), ElementRegistry.LITERATURE));
        Element.BORON.setThermalExpansion(new MeasureSetting(Measure.valueOf(7d, u), ElementRegistry.LITERATURE));
        // Carbon, silicon and the other null entries are deliberately paired with a null source as
        // well, so value and source are either both present or both absent.
        Element.CARBON.setThermalExpansion(new MeasureSetting(null, null));
        Element.NITROGEN.setThermalExpansion(new MeasureSetting(null, null));
        Element.OXYGEN.setThermalExpansion(new MeasureSetting(null, null));
        Element.FLUORINE.setThermalExpansion(new MeasureSetting(null, null));
        Element.NEON.setThermalExpansion(new MeasureSetting(null, null));
        // Each present value is tagged with the LITERATURE source from the registry; an entry
        // added with a value should carry a source the same way so the pairing rule above holds.
        Element.SODIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(71d, u), ElementRegistry.LITERATURE));
        Element.MAGNESIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(24.8, u), ElementRegistry.LITERATURE));
        Element.ALUMINUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(23.1, u), ElementRegistry.LITERATURE));
        Element.SILICON.setThermalExpansion(new MeasureSetting(null, null));
        Element.PHOSPHORUS.setThermalExpansion(new MeasureSetting(null, null));
        Element.SULFUR.setThermalExpansion(new MeasureSetting(null, null));
        Element.CHLORINE.setThermalExpansion(new MeasureSetting(null, null));
        Element.ARGON.setThermalExpansion(new MeasureSetting(null, null));
        Element.POTASSIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.CALCIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(22.3, u), ElementRegistry.LITERATURE));
        Element.SCANDIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(10.2, u), ElementRegistry.LITERATURE));
        Element.TITANIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(8.6, u), ElementRegistry.LITERATURE));
        Element.VANADIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(8.4, u), ElementRegistry.LITERATURE));
        Element.CHROMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(4.9, u), ElementRegistry.LITERATURE));
        Element.MANGANESE.setThermalExpansion(new MeasureSetting(Measure.valueOf(21.7, u), ElementRegistry.LITERATURE));
        Element.IRON.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.8, u), ElementRegistry.LITERATURE));
        Element.COBALT.setThermalExpansion(new MeasureSetting(Measure.valueOf(13d, u), ElementRegistry.LITERATURE));
        Element.NICKEL.setThermalExpansion(new MeasureSetting(Measure.valueOf(13.4, u), ElementRegistry.LITERATURE));
        Element.COPPER.setThermalExpansion(new MeasureSetting(Measure.valueOf(16.5, u), ElementRegistry.LITERATURE));
        Element.ZINC.setThermalExpansion(new MeasureSetting(Measure.valueOf(30.2, u), ElementRegistry.LITERATURE));
        // Gallium carries the largest coefficient in this table at 120, about ten times iron's
        // 11.8, so range checks downstream must allow values of that size.
        Element.GALLIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(120d, u), ElementRegistry.LITERATURE));
        Element.GERMANIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6d, u), ElementRegistry.LITERATURE));
        Element.ARSENIC.setThermalExpansion(new MeasureSetting(null, null));
        Element.SELENIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(37d, u), ElementRegistry.LITERATURE));
        Element.BROMINE.setThermalExpansion(new MeasureSetting(null, null));
        Element.KRYPTON.setThermalExpansion(new MeasureSetting(null, null));
        Element.RUBIDIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.STRONTIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(22.5, u), ElementRegistry.LITERATURE));
        Element.YTTRIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(10.6, u), ElementRegistry.LITERATURE));
        Element.ZIRCONIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(5.7, u), ElementRegistry.LITERATURE));
        Element.NIOBIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(7.3, u), ElementRegistry.LITERATURE));
        Element.MOLYBDENUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(4.8, u), ElementRegistry.LITERATURE));
        Element.TECHNETIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.RUTHENIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.4, u), ElementRegistry.LITERATURE));
        Element.RHODIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(8.2, u), ElementRegistry.LITERATURE));
        Element.PALLADIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.8, u), ElementRegistry.LITERATURE));
        Element.SILVER.setThermalExpansion(new MeasureSetting(Measure.valueOf(18.9, u), ElementRegistry.LITERATURE));
        Element.CADMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(30.8, u), ElementRegistry.LITERATURE));
        Element.INDIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(32.1, u), ElementRegistry.LITERATURE));
        Element.TIN.setThermalExpansion(new MeasureSetting(Measure.valueOf(22d, u), ElementRegistry.LITERATURE));
        Element.ANTIMONY.setThermalExpansion(new MeasureSetting(Measure.valueOf(11d, u), ElementRegistry.LITERATURE));
        Element.TELLURIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.IODINE.setThermalExpansion(new MeasureSetting(null, null));
        Element.XENON.setThermalExpansion(new MeasureSetting(null, null));
        Element.CESIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.BARIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(20.6, u), ElementRegistry.LITERATURE));
        Element.LANTHANUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(12.1, u), ElementRegistry.LITERATURE));
        Element.CERIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.3, u), ElementRegistry.LITERATURE));
        Element.PRASEODYMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.7, u), ElementRegistry.LITERATURE));
        Element.NEODYMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(9.6, u), ElementRegistry.LITERATURE));
        Element.PROMETHIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11d, u), ElementRegistry.LITERATURE));
        Element.SAMARIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(12.7, u), ElementRegistry.LITERATURE));
        Element.EUROPIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(35d, u), ElementRegistry.LITERATURE));
        Element.GADOLINIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(9.4, u), ElementRegistry.LITERATURE));
        Element.TERBIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(10.3, u), ElementRegistry.LITERATURE));
        Element.DYSPROSIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(9.9, u), ElementRegistry.LITERATURE));
        Element.HOLMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.2, u), ElementRegistry.LITERATURE));
        Element.ERBIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(12.2, u), ElementRegistry.LITERATURE));
        Element.THULIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(13.3, u), ElementRegistry.LITERATURE));
        Element.YTTERBIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(26.3, u), ElementRegistry.LITERATURE));
        Element.LUTETIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(9.9, u), ElementRegistry.LITERATURE));
        Element.HAFNIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(5.9, u), ElementRegistry.LITERATURE));
        Element.TANTALUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.3, u), ElementRegistry.LITERATURE));
        Element.TUNGSTEN.setThermalExpansion(new MeasureSetting(Measure.valueOf(4.5, u), ElementRegistry.LITERATURE));
        Element.RHENIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.2, u), ElementRegistry.LITERATURE));
        Element.OSMIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(5.1, u), ElementRegistry.LITERATURE));
        Element.IRIDIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(6.4, u), ElementRegistry.LITERATURE));
        Element.PLATINUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(8.8, u), ElementRegistry.LITERATURE));
        Element.GOLD.setThermalExpansion(new MeasureSetting(Measure.valueOf(14.2, u), ElementRegistry.LITERATURE));
        // Mercury is left empty along with the gases and halogens, so consumers must handle a null
        // value for common elements, not only for rare ones.
        Element.MERCURY.setThermalExpansion(new MeasureSetting(null, null));
        Element.THALLIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(29.9, u), ElementRegistry.LITERATURE));
        Element.LEAD.setThermalExpansion(new MeasureSetting(Measure.valueOf(28.9, u), ElementRegistry.LITERATURE));
        Element.BISMUTH.setThermalExpansion(new MeasureSetting(Measure.valueOf(13.4, u), ElementRegistry.LITERATURE));
        Element.POLONIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.ASTATINE.setThermalExpansion(new MeasureSetting(null, null));
        Element.RADON.setThermalExpansion(new MeasureSetting(null, null));
        Element.FRANCIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.RADIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.ACTINIUM.setThermalExpansion(new MeasureSetting(null, null));
        // Thorium, uranium and plutonium are the only actinides given a value; the rest of the
        // series through oganesson has none.
        Element.THORIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(11.1, u), ElementRegistry.LITERATURE));
        Element.PROTACTINIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.URANIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(13.9, u), ElementRegistry.LITERATURE));
        Element.NEPTUNIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.PLUTONIUM.setThermalExpansion(new MeasureSetting(Measure.valueOf(46.7, u), ElementRegistry.LITERATURE));
        Element.AMERICIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.CURIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.BERKELIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.CALIFORNIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.EINSTEINIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.FERMIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.MENDELEVIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.NOBELIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.LAWRENCIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.RUTHERFORDIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.DUBNIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.SEABORGIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.BOHRIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.HASSIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.MEITNERIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.DARMSTADTIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.ROENTGENIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.COPERNICIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.NIHONIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.FLEROVIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.MOSCOVIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.LIVERMORIUM.setThermalExpansion(new MeasureSetting(null, null));
        Element.TENNESSINE.setThermalExpansion(new MeasureSetting(null, null));
        Element.OGANESSON.setThermalExpansion(new MeasureSetting(null, null));
    }
}
