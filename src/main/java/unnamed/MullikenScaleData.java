/*
 * Attaches a Mulliken-scale value, in electron volts, to the measure settings of each element
 * constant of Element2, and tags each real value with one shared journal-article Reference. The
 * static initializer builds that Reference when the class is first initialized, so it is in place
 * before populateMullikenScale runs its first line. The method then sets the elements one call at
 * a time, from hydrogen to oganesson in periodic-table order. An element with no value gets a
 * MeasureSetting whose measure and reference are both null. Nothing is set until a caller invokes
 * populateMullikenScale.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

/**
 * All members are static, so callers use the class without creating an instance.
 */
public final class MullikenScaleData {

    /**
     * Every MeasureSetting that carries a value gets this object. The field is public, static and
     * not final, so any code may replace it. A replacement made before populateMullikenScale runs
     * is the one those calls attach. Whether a setting keeps this same object or a copy depends on
     * MeasureSetting, so check that class before editing the Reference after population.
     */
    public static Reference reference;

    static {
        // Runs once, when the class is first initialized, for example at the first call to
        // populateMullikenScale or the first read of reference. The constructor argument marks the
        // source as a journal article.
        reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        // The author is built from three strings: given name, middle initial and family name.
        // PaulingScaleData builds its author from two strings, so Author accepts both forms.
        reference.addAuthor(new Author("Robert", "S", "Mulliken"));
        // Title, venue, year, volume and page range are set one by one after construction. All of
        // them finish before populateMullikenScale reads the field, because Java completes a
        // class's static initializer before any of its static method bodies run.
        reference.setTitle("A New Electroaffinity Scale; Together with Data on Valence States and on Valence Ionization Potentials and Electron Affinities");
        reference.setVenue("J. Chem. Phys.");
        reference.setYear(1934);
        reference.setVolume(2);
        reference.setStartPage(782);
        reference.setEndPage(793);
    }

    /**
     * Each call builds a new MeasureSetting for every element and passes it to setMullikenMeasure,
     * so calling it twice sets new objects carrying the same values. If getMeasureSettings returns
     * null for any element, a NullPointerException ends the method there, and the elements after
     * it keep whatever settings they had before.
     */
    public static void populateMullikenScale() {
        // The numbers are plain doubles paired with NonSI.ELECTRON_VOLT. A reader needing another
        // energy unit must convert through the Measure's unit rather than use the raw number.
        // Hydrogen is 2.8 eV here but a dimensionless 2.2 in the Pauling data, so values from the
        // two scales are not interchangeable.
        Element2.HYDROGEN.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.8, NonSI.ELECTRON_VOLT), reference));
        // A missing value is stored as a setting with both fields null instead of skipping the
        // call, so every element's Mulliken slot is written and callers must test the measure for
        // null before using it. The reference is null as well, so an absent value never carries a
        // citation.
        Element2.HELIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // Across the second period the filled values rise from lithium at 1.3 through boron 1.8,
        // carbon 2.5, nitrogen 2.9 and oxygen 3.0 to fluorine at 4.1 eV. Beryllium, on the next
        // line, is left empty.
        Element2.LITHIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.3, NonSI.ELECTRON_VOLT), reference));
        Element2.BERYLLIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.BORON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.8, NonSI.ELECTRON_VOLT), reference));
        Element2.CARBON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.5, NonSI.ELECTRON_VOLT), reference));
        Element2.NITROGEN.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.9, NonSI.ELECTRON_VOLT), reference));
        Element2.OXYGEN.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(3.0, NonSI.ELECTRON_VOLT), reference));
        Element2.FLUORINE.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(4.1, NonSI.ELECTRON_VOLT), reference));
        // Helium, neon, argon, krypton, xenon and radon all take the empty setting in this scale.
        Element2.NEON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // The third period runs sodium 1.2, aluminum 1.4, silicon 2.0, phosphorus 2.3 and chlorine
        // 3.3 eV. Magnesium, sulfur and argon take the empty setting.
        Element2.SODIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.2, NonSI.ELECTRON_VOLT), reference));
        Element2.MAGNESIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.ALUMINUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.4, NonSI.ELECTRON_VOLT), reference));
        Element2.SILICON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.0, NonSI.ELECTRON_VOLT), reference));
        Element2.PHOSPHORUS.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.3, NonSI.ELECTRON_VOLT), reference));
        Element2.SULFUR.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.CHLORINE.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(3.3, NonSI.ELECTRON_VOLT), reference));
        Element2.ARGON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.POTASSIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.1, NonSI.ELECTRON_VOLT), reference));
        Element2.CALCIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // Scandium through zinc, ten entries, all take the empty setting. The fourth-period values
        // therefore go straight from potassium at 1.1 eV to gallium at 1.4 eV.
        Element2.SCANDIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.TITANIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.VANADIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.CHROMIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.MANGANESE.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.IRON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.COBALT.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.NICKEL.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.COPPER.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.ZINC.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // Gallium to bromine rise 1.4, 1.9, 2.2, 2.4, 3.0 eV, and krypton after them is empty.
        Element2.GALLIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.4, NonSI.ELECTRON_VOLT), reference));
        Element2.GERMANIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.9, NonSI.ELECTRON_VOLT), reference));
        Element2.ARSENIC.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.2, NonSI.ELECTRON_VOLT), reference));
        Element2.SELENIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.4, NonSI.ELECTRON_VOLT), reference));
        Element2.BROMINE.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(3.0, NonSI.ELECTRON_VOLT), reference));
        Element2.KRYPTON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // At 1.0 eV rubidium has the lowest value this method sets, just below potassium at 1.1
        // and sodium at 1.2.
        Element2.RUBIDIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.0, NonSI.ELECTRON_VOLT), reference));
        Element2.STRONTIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // Yttrium is the only d-block element given a value here. Zirconium through cadmium, which
        // follow it, all take the empty setting.
        Element2.YTTRIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.4, NonSI.ELECTRON_VOLT), reference));
        Element2.ZIRCONIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.NIOBIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.MOLYBDENUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.TECHNETIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.RUTHENIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.RHODIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.PALLADIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.SILVER.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.CADMIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // Indium to iodine rise 1.3, 1.8, 2.0, 2.2, 2.7 eV. Iodine is the last element with a
        // Mulliken value.
        Element2.INDIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.3, NonSI.ELECTRON_VOLT), reference));
        Element2.TIN.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(1.8, NonSI.ELECTRON_VOLT), reference));
        Element2.ANTIMONY.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.0, NonSI.ELECTRON_VOLT), reference));
        Element2.TELLURIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.2, NonSI.ELECTRON_VOLT), reference));
        Element2.IODINE.getMeasureSettings().setMullikenMeasure(new MeasureSetting(Measure.valueOf(2.7, NonSI.ELECTRON_VOLT), reference));
        Element2.XENON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // From cesium through oganesson, sixty-four consecutive entries, every setting is empty.
        // With xenon also empty, no element after iodine carries a value.
        Element2.CESIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.BARIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.LANTHANUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.CERIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.PRASEODYMIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.NEODYMIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.PROMETHIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.SAMARIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.EUROPIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.GADOLINIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.TERBIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.DYSPROSIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.HOLMIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.ERBIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.THULIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.YTTERBIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.LUTETIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.HAFNIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.TANTALUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.TUNGSTEN.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.RHENIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.OSMIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.IRIDIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.PLATINUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.GOLD.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.MERCURY.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.THALLIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.LEAD.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.BISMUTH.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.POLONIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.ASTATINE.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.RADON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.FRANCIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.RADIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.ACTINIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // To give one of these elements a value, replace both nulls: one with a Measure in
        // electron volts and the other with reference. No entry in this method pairs a value with
        // a null reference, or a reference with a null value.
        Element2.THORIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.PROTACTINIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.URANIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.NEPTUNIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.PLUTONIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.AMERICIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.CURIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.BERKELIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.CALIFORNIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.EINSTEINIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.FERMIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.MENDELEVIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.NOBELIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.LAWRENCIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.RUTHERFORDIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.DUBNIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.SEABORGIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.BOHRIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.HASSIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.MEITNERIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.DARMSTADTIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.ROENTGENIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.COPERNICIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.NIHONIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.FLEROVIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.MOSCOVIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.LIVERMORIUM.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        Element2.TENNESSINE.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));
        // This is the final call. After it, every element from hydrogen to oganesson has had its
        // Mulliken slot set exactly once.
        Element2.OGANESSON.getMeasureSettings().setMullikenMeasure(new MeasureSetting(null, null));


    }

}
