/*
 * Attaches one published set of covalent radii, in angstroms, to the shared Element2 constants and
 * tags every supplied value with a single journal-article Reference. The static initializer builds
 * that Reference once, when the class is first initialized, and addRadii then reads it for each
 * element. Every element that receives a number therefore points to the same Reference object.
 * addRadii changes state held by Element2, not by this class: it replaces each element's
 * covalent-radius setting through setValue, and for the heaviest elements it stores a setting
 * whose measure and reference are both null.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

/**
 * Holds no instance state; callers use it only through the static citation field and addRadii.
 */
public final class CorderoRadii {

   /**
    * Every non-null setting that addRadii creates uses this field. It is public and not final, so
    * reassigning it before addRadii runs changes which Reference the new settings carry. Settings
    * created earlier keep the object they were given.
    */
   public static Reference citation;

   static {
      // Runs once, during class initialization, which Java triggers on the first read of citation
      // or the first call to addRadii. That guarantees citation exists before addRadii passes it
      // to any MeasureSetting. The Reference is filled in by the setters that follow, so it is
      // complete only after the last call in this block.
      citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
      // Authors are added one call at a time, so any ordering that Reference keeps follows the
      // order of these lines.
      citation.addAuthor(new Author("Beatriz", "Cordero"));
      citation.addAuthor(new Author("Veronica", "Gomez"));
      // Unlike the other authors, this one uses the three-argument Author constructor, passing an
      // extra string between the two strings used elsewhere.
      citation.addAuthor(new Author("Ana", "E", "Platero-Prats"));
      citation.addAuthor(new Author("Marc", "Reves"));
      citation.addAuthor(new Author("Jorge", "Echeverr\u00eda"));
      citation.addAuthor(new Author("Eduard", "Cremades"));
      citation.addAuthor(new Author("Flavia", "Barragan"));
      citation.addAuthor(new Author("Santiago", "Alvarez"));
      citation.setTitle("Covalent radii revisited");
      citation.setVenue("Dalton Trans.");
      citation.setYear(2008);
      citation.setStartPage(2832);
      citation.setEndPage(2838);
   }

   /**
    * Overwrites the covalent-radius setting of each Element2 constant listed, from hydrogen
    * through oganesson, with one setValue call each. Calling it again stores fresh settings with
    * the same numbers. getCovalentRadii() must return a non-null object for every constant;
    * otherwise the method stops with a NullPointerException at the first element that lacks one,
    * and earlier elements stay updated. Values go in through setValue, while addPicoRadii writes
    * numbered slots of getValues() directly; how these two paths relate is decided by the
    * covalent-radii type.
    */
   public static void addRadii() {
      // Each value is a javax.measure Measure of a double in NonSI.ANGSTROM, so it keeps its unit
      // and can be converted. For example, hydrogen's 0.31 Å converts to about 31 pm, since one
      // angstrom is 100 picometres. That sits next to the 32 pm single-bond figure that
      // addPicoRadii stores for hydrogen.
      Element2.HYDROGEN.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(0.31, NonSI.ANGSTROM), citation));
      // Helium's 0.28 Å is the smallest radius in this list, just below hydrogen's 0.31 Å.
      Element2.HELIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(0.28, NonSI.ANGSTROM), citation));
      // The jump from helium's 0.28 Å to lithium's 1.28 Å shows the values are not sorted by size.
      // They follow the element order of the constants, one element per line.
      Element2.LITHIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.28, NonSI.ANGSTROM), citation));
      Element2.BERYLLIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(0.96, NonSI.ANGSTROM), citation));
      Element2.BORON.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(0.84, NonSI.ANGSTROM), citation));
      Element2.CARBON.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(0.76, NonSI.ANGSTROM), citation));
      Element2.NITROGEN.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(0.71, NonSI.ANGSTROM), citation));
      Element2.OXYGEN.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(0.66, NonSI.ANGSTROM), citation));
      Element2.FLUORINE.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(0.57, NonSI.ANGSTROM), citation));
      Element2.NEON.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(0.58, NonSI.ANGSTROM), citation));
      Element2.SODIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.66, NonSI.ANGSTROM), citation));
      Element2.MAGNESIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.41, NonSI.ANGSTROM), citation));
      Element2.ALUMINUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.21, NonSI.ANGSTROM), citation));
      Element2.SILICON.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.11, NonSI.ANGSTROM), citation));
      Element2.PHOSPHORUS.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.07, NonSI.ANGSTROM), citation));
      Element2.SULFUR.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.05, NonSI.ANGSTROM), citation));
      Element2.CHLORINE.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.02, NonSI.ANGSTROM), citation));
      Element2.ARGON.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.06, NonSI.ANGSTROM), citation));
      // Potassium's 2.03 Å rises sharply after argon's 1.06 Å, the same pattern as lithium after
      // helium and sodium after neon.
      Element2.POTASSIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.03, NonSI.ANGSTROM), citation));
      Element2.CALCIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.76, NonSI.ANGSTROM), citation));
      Element2.SCANDIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.70, NonSI.ANGSTROM), citation));
      Element2.TITANIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.60, NonSI.ANGSTROM), citation));
      Element2.VANADIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.53, NonSI.ANGSTROM), citation));
      // Chromium and manganese share 1.39 Å. Equal numbers cause no clash, because each element
      // still gets its own new MeasureSetting.
      Element2.CHROMIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.39, NonSI.ANGSTROM), citation));
      Element2.MANGANESE.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.39, NonSI.ANGSTROM), citation));
      Element2.IRON.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.32, NonSI.ANGSTROM), citation));
      Element2.COBALT.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.26, NonSI.ANGSTROM), citation));
      Element2.NICKEL.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.24, NonSI.ANGSTROM), citation));
      // Copper's 1.32 Å matches iron's, so a lookup from radius back to element cannot assume a
      // unique answer.
      Element2.COPPER.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.32, NonSI.ANGSTROM), citation));
      Element2.ZINC.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.22, NonSI.ANGSTROM), citation));
      Element2.GALLIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.22, NonSI.ANGSTROM), citation));
      Element2.GERMANIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.20, NonSI.ANGSTROM), citation));
      Element2.ARSENIC.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.19, NonSI.ANGSTROM), citation));
      Element2.SELENIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.20, NonSI.ANGSTROM), citation));
      Element2.BROMINE.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.20, NonSI.ANGSTROM), citation));
      Element2.KRYPTON.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.16, NonSI.ANGSTROM), citation));
      Element2.RUBIDIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.20, NonSI.ANGSTROM), citation));
      Element2.STRONTIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.95, NonSI.ANGSTROM), citation));
      Element2.YTTRIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.90, NonSI.ANGSTROM), citation));
      Element2.ZIRCONIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.75, NonSI.ANGSTROM), citation));
      Element2.NIOBIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.64, NonSI.ANGSTROM), citation));
      Element2.MOLYBDENUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.54, NonSI.ANGSTROM), citation));
      Element2.TECHNETIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.47, NonSI.ANGSTROM), citation));
      Element2.RUTHENIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.46, NonSI.ANGSTROM), citation));
      Element2.RHODIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.42, NonSI.ANGSTROM), citation));
      Element2.PALLADIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.39, NonSI.ANGSTROM), citation));
      Element2.SILVER.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.45, NonSI.ANGSTROM), citation));
      Element2.CADMIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.44, NonSI.ANGSTROM), citation));
      Element2.INDIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.42, NonSI.ANGSTROM), citation));
      Element2.TIN.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.39, NonSI.ANGSTROM), citation));
      Element2.ANTIMONY.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.39, NonSI.ANGSTROM), citation));
      Element2.TELLURIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.38, NonSI.ANGSTROM), citation));
      Element2.IODINE.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.39, NonSI.ANGSTROM), citation));
      Element2.XENON.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.40, NonSI.ANGSTROM), citation));
      // Cesium's 2.44 Å is exceeded only by francium's 2.60 Å further down.
      Element2.CESIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.44, NonSI.ANGSTROM), citation));
      Element2.BARIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.15, NonSI.ANGSTROM), citation));
      // From lanthanum to lutetium the radius changes by at most 0.03 Å between neighbours.
      // Thulium's 1.90 Å is slightly above erbium's 1.89 Å, so the values are not strictly
      // decreasing across this run.
      Element2.LANTHANUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.07, NonSI.ANGSTROM), citation));
      Element2.CERIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.04, NonSI.ANGSTROM), citation));
      Element2.PRASEODYMIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.03, NonSI.ANGSTROM), citation));
      Element2.NEODYMIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.01, NonSI.ANGSTROM), citation));
      Element2.PROMETHIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.99, NonSI.ANGSTROM), citation));
      Element2.SAMARIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.98, NonSI.ANGSTROM), citation));
      Element2.EUROPIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.98, NonSI.ANGSTROM), citation));
      Element2.GADOLINIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.96, NonSI.ANGSTROM), citation));
      Element2.TERBIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.94, NonSI.ANGSTROM), citation));
      Element2.DYSPROSIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.92, NonSI.ANGSTROM), citation));
      Element2.HOLMIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.92, NonSI.ANGSTROM), citation));
      Element2.ERBIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.89, NonSI.ANGSTROM), citation));
      Element2.THULIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.90, NonSI.ANGSTROM), citation));
      Element2.YTTERBIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.87, NonSI.ANGSTROM), citation));
      Element2.LUTETIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.87, NonSI.ANGSTROM), citation));
      Element2.HAFNIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.75, NonSI.ANGSTROM), citation));
      Element2.TANTALUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.70, NonSI.ANGSTROM), citation));
      Element2.TUNGSTEN.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.62, NonSI.ANGSTROM), citation));
      Element2.RHENIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.51, NonSI.ANGSTROM), citation));
      Element2.OSMIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.44, NonSI.ANGSTROM), citation));
      Element2.IRIDIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.41, NonSI.ANGSTROM), citation));
      Element2.PLATINUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.36, NonSI.ANGSTROM), citation));
      Element2.GOLD.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.36, NonSI.ANGSTROM), citation));
      Element2.MERCURY.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.32, NonSI.ANGSTROM), citation));
      // Thallium's 1.45 Å is larger than mercury's 1.32 Å just above it, another place where the
      // size order breaks.
      Element2.THALLIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.45, NonSI.ANGSTROM), citation));
      Element2.LEAD.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.46, NonSI.ANGSTROM), citation));
      Element2.BISMUTH.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.48, NonSI.ANGSTROM), citation));
      Element2.POLONIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.40, NonSI.ANGSTROM), citation));
      Element2.ASTATINE.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.50, NonSI.ANGSTROM), citation));
      Element2.RADON.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.50, NonSI.ANGSTROM), citation));
      // Francium's 2.60 Å is the largest radius this method sets.
      Element2.FRANCIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.60, NonSI.ANGSTROM), citation));
      Element2.RADIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.21, NonSI.ANGSTROM), citation));
      Element2.ACTINIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.15, NonSI.ANGSTROM), citation));
      Element2.THORIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.06, NonSI.ANGSTROM), citation));
      Element2.PROTACTINIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(2.00, NonSI.ANGSTROM), citation));
      Element2.URANIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.96, NonSI.ANGSTROM), citation));
      Element2.NEPTUNIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.90, NonSI.ANGSTROM), citation));
      Element2.PLUTONIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.87, NonSI.ANGSTROM), citation));
      Element2.AMERICIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.80, NonSI.ANGSTROM), citation));
      // Curium is the last element given a number, and it uses the same shared citation as every
      // earlier element.
      Element2.CURIUM.getCovalentRadii().setValue(new MeasureSetting(Measure.valueOf(1.69, NonSI.ANGSTROM), citation));
      // No radius is given for the heavier elements
      Element2.BERKELIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      // Like berkelium above, this setting holds a null measure and a null reference. Code that
      // reads the radius must check for null before using the unit or converting. The element
      // still receives a setting object rather than none.
      Element2.CALIFORNIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.EINSTEINIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.FERMIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.MENDELEVIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.NOBELIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.LAWRENCIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.RUTHERFORDIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.DUBNIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.SEABORGIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.BOHRIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.HASSIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.MEITNERIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.DARMSTADTIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.ROENTGENIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.COPERNICIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.NIHONIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.FLEROVIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.MOSCOVIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.LIVERMORIUM.getCovalentRadii().setValue(new MeasureSetting(null, null));
      Element2.TENNESSINE.getCovalentRadii().setValue(new MeasureSetting(null, null));
      // Oganesson closes the list. Any constant not named in this method keeps whatever setting it
      // already had.
      Element2.OGANESSON.getCovalentRadii().setValue(new MeasureSetting(null, null));
   }
}
