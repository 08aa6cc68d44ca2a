/*
 * Attaches a Pauling-scale electronegativity, as a dimensionless Measure, to the measure settings
 * of each element constant of Element2. Each value is tagged with one shared journal-article
 * Reference. The static initializer fills that Reference on first class initialization, so it is
 * ready before populatePaulingScale sets anything. The method then writes one MeasureSetting per
 * element in periodic-table order, from hydrogen to oganesson. An element with no value gets a
 * setting with a null measure and a null reference. It mirrors MullikenScaleData but writes the
 * Pauling slot and uses Unit.ONE instead of electron volts.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.Unit;

/**
 * Used only through its static members, so no instance is needed.
 */
public final class PaulingScaleData {

    /**
     * Every MeasureSetting with a value gets this same object. Because the field is public, static
     * and not final, code that reassigns it before populatePaulingScale runs changes the citation
     * all later entries carry. It is a separate field from the one in MullikenScaleData, so the
     * two scales cite their own sources.
     */
    public static Reference reference;

    static {
        // Runs once, when the class is first initialized, for example at the first call to
        // populatePaulingScale or the first read of reference. The constructor argument marks the
        // source as a journal article.
        reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        // This author is built from two strings, given name and family name, unlike the three-part
        // author in MullikenScaleData.
        reference.addAuthor(new Author("Linus", "Pauling"));
        // The remaining citation details are set one by one after construction. Java completes
        // this static block before any static method body of the class runs, so the Reference is
        // complete when populatePaulingScale reads it.
        reference.setTitle("The Nature of the Chemical Bond. IV. The Energy of Single Bonds and the Relative Electronegativity of Atoms");
        reference.setVenue("J. Am. Chem. Soc.");
        reference.setYear(1932);
        reference.setVolume(54);
        reference.setStartPage(3570);
        reference.setEndPage(3582);
    }

    /**
     * Each call builds a new MeasureSetting for every element and passes it to setPaulingMeasure,
     * so a repeated call sets new objects with the same values. If getMeasureSettings returns null
     * for some element, a NullPointerException stops the method there, leaving the later elements
     * as they were.
     */
    public static void populatePaulingScale() {
        // Unit.ONE makes every value here a pure number with no physical unit, so it is not
        // comparable to the electron-volt values in MullikenScaleData without a separate
        // conversion. Hydrogen's 2.2 here stands against its 2.8 eV there.
        Element2.HYDROGEN.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.2, Unit.ONE), reference));
        // An absent value is stored as a setting with both fields null rather than by skipping the
        // call, so every element's Pauling slot is written and callers must null-check the
        // measure. The reference is null too, so an empty entry carries no citation.
        Element2.HELIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        // The second period rises at every step: lithium 0.98, beryllium 1.57, boron 2.04, carbon
        // 2.55, nitrogen 3.04, oxygen 3.44 and fluorine 3.98. Fluorine's 3.98 is the highest value
        // this method sets.
        Element2.LITHIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(0.98, Unit.ONE), reference));
        Element2.BERYLLIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.57, Unit.ONE), reference));
        Element2.BORON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.04, Unit.ONE), reference));
        Element2.CARBON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.55, Unit.ONE), reference));
        Element2.NITROGEN.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(3.04, Unit.ONE), reference));
        Element2.OXYGEN.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(3.44, Unit.ONE), reference));
        Element2.FLUORINE.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(3.98, Unit.ONE), reference));
        // Neon stays empty, as do helium, argon, xenon and radon.
        Element2.NEON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        // The third period runs sodium 0.93, magnesium 1.31, aluminum 1.61, silicon 1.9,
        // phosphorus 2.19, sulfur 2.58 and chlorine 3.16. Magnesium and sulfur have values here,
        // though both are empty in the Mulliken data.
        Element2.SODIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(0.93, Unit.ONE), reference));
        Element2.MAGNESIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.31, Unit.ONE), reference));
        Element2.ALUMINUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.61, Unit.ONE), reference));
        Element2.SILICON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.9, Unit.ONE), reference));
        Element2.PHOSPHORUS.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.19, Unit.ONE), reference));
        Element2.SULFUR.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.58, Unit.ONE), reference));
        Element2.CHLORINE.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(3.16, Unit.ONE), reference));
        Element2.ARGON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.POTASSIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(0.82, Unit.ONE), reference));
        Element2.CALCIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.0, Unit.ONE), reference));
        // Scandium through zinc all get values, from scandium at 1.36 up to nickel at 1.91, then
        // zinc at 1.65. All ten are empty in MullikenScaleData, so for these elements only the
        // Pauling slot holds a number.
        Element2.SCANDIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.36, Unit.ONE), reference));
        Element2.TITANIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.54, Unit.ONE), reference));
        Element2.VANADIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.63, Unit.ONE), reference));
        Element2.CHROMIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.66, Unit.ONE), reference));
        Element2.MANGANESE.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.55, Unit.ONE), reference));
        Element2.IRON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.83, Unit.ONE), reference));
        Element2.COBALT.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.88, Unit.ONE), reference));
        Element2.NICKEL.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.91, Unit.ONE), reference));
        // Copper's 1.9 is also the value for silicon, technetium and rhenium. Values repeat across
        // elements, so a value alone cannot identify its element.
        Element2.COPPER.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.9, Unit.ONE), reference));
        Element2.ZINC.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.65, Unit.ONE), reference));
        Element2.GALLIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.81, Unit.ONE), reference));
        Element2.GERMANIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.01, Unit.ONE), reference));
        Element2.ARSENIC.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.18, Unit.ONE), reference));
        Element2.SELENIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.55, Unit.ONE), reference));
        Element2.BROMINE.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.96, Unit.ONE), reference));
        // Krypton gets 2.9 here even though the other noble gases are empty, so code cannot infer
        // emptiness from an element's group.
        Element2.KRYPTON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.9, Unit.ONE), reference));
        Element2.RUBIDIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(0.82, Unit.ONE), reference));
        Element2.STRONTIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(0.95, Unit.ONE), reference));
        Element2.YTTRIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.22, Unit.ONE), reference));
        Element2.ZIRCONIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.33, Unit.ONE), reference));
        Element2.NIOBIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.6, Unit.ONE), reference));
        Element2.MOLYBDENUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.16, Unit.ONE), reference));
        Element2.TECHNETIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.9, Unit.ONE), reference));
        Element2.RUTHENIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.2, Unit.ONE), reference));
        Element2.RHODIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.28, Unit.ONE), reference));
        Element2.PALLADIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.2, Unit.ONE), reference));
        Element2.SILVER.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.93, Unit.ONE), reference));
        Element2.CADMIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.69, Unit.ONE), reference));
        Element2.INDIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.78, Unit.ONE), reference));
        Element2.TIN.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.96, Unit.ONE), reference));
        Element2.ANTIMONY.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.05, Unit.ONE), reference));
        Element2.TELLURIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.1, Unit.ONE), reference));
        Element2.IODINE.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.66, Unit.ONE), reference));
        Element2.XENON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        // Cesium at 0.79 and barium at 0.89 open the sixth period.
        Element2.CESIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(0.79, Unit.ONE), reference));
        Element2.BARIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(0.89, Unit.ONE), reference));
        // Lanthanum through lutetium all get values between 1.1 and 1.27. Ytterbium's 1.1 sits
        // below thulium at 1.25 and lutetium at 1.27, so the run is not strictly rising.
        Element2.LANTHANUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.1, Unit.ONE), reference));
        Element2.CERIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.12, Unit.ONE), reference));
        Element2.PRASEODYMIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.13, Unit.ONE), reference));
        Element2.NEODYMIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.14, Unit.ONE), reference));
        Element2.PROMETHIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.13, Unit.ONE), reference));
        Element2.SAMARIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.17, Unit.ONE), reference));
        Element2.EUROPIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.2, Unit.ONE), reference));
        Element2.GADOLINIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.2, Unit.ONE), reference));
        Element2.TERBIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.2, Unit.ONE), reference));
        Element2.DYSPROSIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.22, Unit.ONE), reference));
        Element2.HOLMIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.23, Unit.ONE), reference));
        Element2.ERBIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.24, Unit.ONE), reference));
        Element2.THULIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.25, Unit.ONE), reference));
        Element2.YTTERBIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.1, Unit.ONE), reference));
        Element2.LUTETIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.27, Unit.ONE), reference));
        Element2.HAFNIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        Element2.TANTALUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.5, Unit.ONE), reference));
        // Tungsten's 2.36 stands above tantalum at 1.5 and rhenium at 1.9.
        Element2.TUNGSTEN.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.36, Unit.ONE), reference));
        Element2.RHENIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.9, Unit.ONE), reference));
        Element2.OSMIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.2, Unit.ONE), reference));
        Element2.IRIDIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.2, Unit.ONE), reference));
        Element2.PLATINUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.28, Unit.ONE), reference));
        // Gold at 2.54 is the highest value in the sixth period. Mercury at 2.0 follows it.
        Element2.GOLD.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.54, Unit.ONE), reference));
        Element2.MERCURY.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.0, Unit.ONE), reference));
        Element2.THALLIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.04, Unit.ONE), reference));
        Element2.LEAD.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.33, Unit.ONE), reference));
        Element2.BISMUTH.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.02, Unit.ONE), reference));
        Element2.POLONIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.0, Unit.ONE), reference));
        Element2.ASTATINE.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(2.2, Unit.ONE), reference));
        Element2.RADON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        // Francium's 0.7 is the lowest value this method sets, below cesium at 0.79.
        Element2.FRANCIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(0.7, Unit.ONE), reference));
        Element2.RADIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(0.9, Unit.ONE), reference));
        Element2.ACTINIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.1, Unit.ONE), reference));
        // Thorium and the eight elements from americium through nobelium all share 1.3. Only
        // protactinium, uranium, neptunium and plutonium differ within this run.
        Element2.THORIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        Element2.PROTACTINIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.5, Unit.ONE), reference));
        Element2.URANIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.38, Unit.ONE), reference));
        Element2.NEPTUNIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.36, Unit.ONE), reference));
        Element2.PLUTONIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.28, Unit.ONE), reference));
        Element2.AMERICIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        Element2.CURIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        Element2.BERKELIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        Element2.CALIFORNIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        Element2.EINSTEINIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        Element2.FERMIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        Element2.MENDELEVIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        Element2.NOBELIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(Measure.valueOf(1.3, Unit.ONE), reference));
        // From lawrencium through oganesson, sixteen consecutive entries, every setting is empty.
        // Nobelium is the last element with a Pauling value. Giving one of these a value means
        // replacing both nulls, one with a Unit.ONE measure and the other with reference.
        Element2.LAWRENCIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.RUTHERFORDIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.DUBNIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.SEABORGIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.BOHRIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.HASSIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.MEITNERIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.DARMSTADTIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.ROENTGENIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.COPERNICIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.NIHONIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.FLEROVIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.MOSCOVIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.LIVERMORIUM.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        Element2.TENNESSINE.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));
        // This is the final call. After it, every element from hydrogen to oganesson has had its
        // Pauling slot set exactly once.
        Element2.OGANESSON.getMeasureSettings().setPaulingMeasure(new MeasureSetting(null, null));


    }

}
