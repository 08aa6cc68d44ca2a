/*
 * Stores three sets of covalent radii in picometres on the Element2 constants, one set per bond
 * order, each tagged with its own journal-article Reference. The static initializer builds the
 * three Reference objects before any method runs. addPicoRadii then calls setRadii once per
 * element, and setRadii writes into slots 1, 2 and 3 of the array from getValues(), choosing the
 * matching Reference for each slot. A value of -1 leaves its slot untouched, so a missing bond
 * order keeps whatever that slot held before.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.SI;

public final class PyykkoRadii {

   /**
    * Paired with slot 3. Each of these three fields is public and non-final, and setRadii reads it
    * at call time. Reassigning one before addPicoRadii changes the Reference attached to later
    * writes for that bond order only.
    */
   public static Reference tripleBondCitation;
   public static Reference singleBondCitation;
   public static Reference doubleBondCitation;

   static {
      // Runs once during class initialization, triggered by the first use of any of these fields
      // or of addPicoRadii, so all three Reference objects exist before setRadii reads them.
      tripleBondCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
      tripleBondCitation.addAuthor(new Author("Pekka", "Pyykkö"));
      tripleBondCitation.addAuthor(new Author("Sebastian", "Riedel"));
      tripleBondCitation.addAuthor(new Author("Michael", "Patzschke"));
      tripleBondCitation.setTitle("Triple-Bond Covalent Radii");
      tripleBondCitation.setVenue("Chem.--Eur. J.");
      tripleBondCitation.setYear(2005);
      tripleBondCitation.setVolume(11);
      tripleBondCitation.setStartPage(3511);
      tripleBondCitation.setEndPage(3520);

      // The single-bond and double-bond References are built as separate objects even though they
      // share authors and venue, so each slot's settings point to a distinct Reference.
      singleBondCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
      singleBondCitation.addAuthor(new Author("Pekka", "Pyykkö"));
      singleBondCitation.addAuthor(new Author("Michiko", "Atsumi"));
      singleBondCitation.setTitle("Molecular Single-Bond Covalent Radii for Elements 1–118");
      singleBondCitation.setVenue("Chem.--Eur. J.");
      singleBondCitation.setYear(2009);
      singleBondCitation.setVolume(15);
      singleBondCitation.setStartPage(186);
      singleBondCitation.setEndPage(197);

      doubleBondCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
      doubleBondCitation.addAuthor(new Author("Pekka", "Pyykkö"));
      doubleBondCitation.addAuthor(new Author("Michiko", "Atsumi"));
      doubleBondCitation.setTitle("Molecular Double-Bond Covalent Radii for Elements Li–E112");
      doubleBondCitation.setVenue("Chem.--Eur. J.");
      doubleBondCitation.setYear(2009);
      doubleBondCitation.setVolume(15);
      doubleBondCitation.setStartPage(12770);
      doubleBondCitation.setEndPage(12779);
   }

   // Radii are in picometres; -1 means no value for that bond order
   private static void setRadii(final Element2 e, final int single, final int dobule, final int triple) {
      // Only exactly -1 skips a slot; zero or any other negative number passes the check and is
      // stored as a radius. The int is widened to double, so 75 becomes 75.0 pm.
      if (single != -1) {
         // The slot index equals the bond order: 1 is single, 2 is double and 3 is triple. Slot 0
         // is never written here. The array from getValues() must have at least four entries, or
         // this assignment throws ArrayIndexOutOfBoundsException.
         e.getCovalentRadii().getValues()[1] = new MeasureSetting(Measure.valueOf((double) single, SI.PICO(SI.METER)), singleBondCitation);
      }
      if (dobule != -1) {
         e.getCovalentRadii().getValues()[2] = new MeasureSetting(Measure.valueOf((double) dobule, SI.PICO(SI.METER)), doubleBondCitation);
      }
      if (triple != -1) {
         e.getCovalentRadii().getValues()[3] = new MeasureSetting(Measure.valueOf((double) triple, SI.PICO(SI.METER)), tripleBondCitation);
      }
   }

   /**
    * Calls setRadii for each element in element order. Each call creates new MeasureSetting
    * objects, while the Reference for each slot is shared across all elements. getCovalentRadii()
    * must be non-null for every constant, and a failure midway leaves earlier elements updated.
    * Calling this method twice rewrites the same numbers.
    */
   public static void addPicoRadii() {
      // Hydrogen gets only slot 1, 32 pm with singleBondCitation. Slots 2 and 3 keep their
      // previous contents because both of those arguments are -1.
      setRadii(Element2.HYDROGEN, 32, -1, -1);
      setRadii(Element2.HELIUM, 46, -1, -1);
      setRadii(Element2.LITHIUM, 133, 124, -1);
      setRadii(Element2.BERYLLIUM, 102, 90, 85);
      setRadii(Element2.BORON, 85, 78, 73);
      // Carbon fills all three slots, with 75, 67 and 60 pm, and each slot gets its own bond-order
      // Reference.
      setRadii(Element2.CARBON, 75, 67, 60);
      setRadii(Element2.NITROGEN, 71, 60, 54);
      setRadii(Element2.OXYGEN, 63, 57, 53);
      setRadii(Element2.FLUORINE, 64, 59, 53);
      // Neon's double-bond 96 pm exceeds its single-bond 67 pm. The arguments are stored as given,
      // with no check that radii shrink as bond order rises.
      setRadii(Element2.NEON, 67, 96, -1);
      setRadii(Element2.SODIUM, 155, 160, -1);
      setRadii(Element2.MAGNESIUM, 139, 132, 127);
      setRadii(Element2.ALUMINUM, 126, 113, 111);
      setRadii(Element2.SILICON, 116, 107, 102);
      setRadii(Element2.PHOSPHORUS, 111, 102, 94);
      setRadii(Element2.SULFUR, 103, 94, 95);
      setRadii(Element2.CHLORINE, 99, 95, 93);
      setRadii(Element2.ARGON, 96, 107, 96);
      setRadii(Element2.POTASSIUM, 196, 193, -1);
      setRadii(Element2.CALCIUM, 171, 147, 133);
      setRadii(Element2.SCANDIUM, 148, 116, 114);
      setRadii(Element2.TITANIUM, 136, 117, 108);
      setRadii(Element2.VANADIUM, 134, 112, 106);
      setRadii(Element2.CHROMIUM, 122, 111, 103);
      setRadii(Element2.MANGANESE, 119, 105, 103);
      setRadii(Element2.IRON, 116, 109, 102);
      setRadii(Element2.COBALT, 111, 103, 96);
      setRadii(Element2.NICKEL, 110, 101, 101);
      setRadii(Element2.COPPER, 112, 115, 120);
      setRadii(Element2.ZINC, 118, 120, -1);
      setRadii(Element2.GALLIUM, 124, 117, 121);
      setRadii(Element2.GERMANIUM, 121, 111, 114);
      setRadii(Element2.ARSENIC, 121, 114, 106);
      setRadii(Element2.SELENIUM, 116, 107, 107);
      setRadii(Element2.BROMINE, 114, 109, 110);
      setRadii(Element2.KRYPTON, 117, 121, 108);
      setRadii(Element2.RUBIDIUM, 210, 202, -1);
      setRadii(Element2.STRONTIUM, 185, 157, 139);
      setRadii(Element2.YTTRIUM, 163, 130, 124);
      setRadii(Element2.ZIRCONIUM, 154, 127, 121);
      setRadii(Element2.NIOBIUM, 147, 125, 116);
      setRadii(Element2.MOLYBDENUM, 138, 121, 113);
      setRadii(Element2.TECHNETIUM, 128, 120, 110);
      setRadii(Element2.RUTHENIUM, 125, 114, 103);
      setRadii(Element2.RHODIUM, 125, 110, 106);
      setRadii(Element2.PALLADIUM, 120, 117, 112);
      setRadii(Element2.SILVER, 128, 139, 137);
      setRadii(Element2.CADMIUM, 136, 144, -1);
      setRadii(Element2.INDIUM, 142, 136, 146);
      setRadii(Element2.TIN, 140, 130, 132);
      setRadii(Element2.ANTIMONY, 140, 133, 127);
      setRadii(Element2.TELLURIUM, 136, 128, 121);
      setRadii(Element2.IODINE, 133, 129, 125);
      setRadii(Element2.XENON, 131, 135, 122);
      setRadii(Element2.CESIUM, 232, 209, -1);
      setRadii(Element2.BARIUM, 196, 161, 149);
      setRadii(Element2.LANTHANUM, 180, 139, 139);
      setRadii(Element2.CERIUM, 163, 137, 131);
      setRadii(Element2.PRASEODYMIUM, 176, 138, 128);
      setRadii(Element2.NEODYMIUM, 174, 137, -1);
      setRadii(Element2.PROMETHIUM, 173, 135, -1);
      setRadii(Element2.SAMARIUM, 172, 134, -1);
      setRadii(Element2.EUROPIUM, 168, 134, -1);
      setRadii(Element2.GADOLINIUM, 169, 135, 132);
      setRadii(Element2.TERBIUM, 168, 135, -1);
      setRadii(Element2.DYSPROSIUM, 167, 133, -1);
      setRadii(Element2.HOLMIUM, 166, 133, -1);
      setRadii(Element2.ERBIUM, 165, 133, -1);
      setRadii(Element2.THULIUM, 164, 131, -1);
      setRadii(Element2.YTTERBIUM, 170, 129, -1);
      setRadii(Element2.LUTETIUM, 162, 131, 131);
      setRadii(Element2.HAFNIUM, 152, 128, 122);
      setRadii(Element2.TANTALUM, 146, 126, 119);
      setRadii(Element2.TUNGSTEN, 137, 120, 115);
      setRadii(Element2.RHENIUM, 131, 119, 110);
      setRadii(Element2.OSMIUM, 129, 116, 109);
      setRadii(Element2.IRIDIUM, 122, 115, 107);
      setRadii(Element2.PLATINUM, 123, 112, 110);
      setRadii(Element2.GOLD, 124, 121, 123);
      setRadii(Element2.MERCURY, 133, 142, -1);
      setRadii(Element2.THALLIUM, 144, 142, 150);
      setRadii(Element2.LEAD, 144, 135, 137);
      setRadii(Element2.BISMUTH, 151, 141, 135);
      setRadii(Element2.POLONIUM, 145, 135, 129);
      setRadii(Element2.ASTATINE, 147, 138, 138);
      setRadii(Element2.RADON, 142, 145, 133);
      setRadii(Element2.FRANCIUM, 223, 218, -1);
      setRadii(Element2.RADIUM, 201, 173, 159);
      setRadii(Element2.ACTINIUM, 186, 153, 140);
      setRadii(Element2.THORIUM, 175, 143, 136);
      setRadii(Element2.PROTACTINIUM, 169, 138, 129);
      setRadii(Element2.URANIUM, 170, 134, 118);
      setRadii(Element2.NEPTUNIUM, 171, 136, 116);
      setRadii(Element2.PLUTONIUM, 172, 135, -1);
      setRadii(Element2.AMERICIUM, 166, 135, -1);
      setRadii(Element2.CURIUM, 166, 136, -1);
      setRadii(Element2.BERKELIUM, 168, 139, -1);
      setRadii(Element2.CALIFORNIUM, 168, 140, -1);
      setRadii(Element2.EINSTEINIUM, 165, 140, -1);
      // Fermium passes -1 for both double and triple bonds, so only slot 1 is written.
      setRadii(Element2.FERMIUM, 167, -1, -1);
      setRadii(Element2.MENDELEVIUM, 173, 139, -1);
      setRadii(Element2.NOBELIUM, 176, -1, -1);
      setRadii(Element2.LAWRENCIUM, 161, 141, -1);
      setRadii(Element2.RUTHERFORDIUM, 157, 140, 131);
      setRadii(Element2.DUBNIUM, 149, 136, 126);
      setRadii(Element2.SEABORGIUM, 143, 128, 121);
      setRadii(Element2.BOHRIUM, 141, 128, 119);
      setRadii(Element2.HASSIUM, 134, 125, 118);
      setRadii(Element2.MEITNERIUM, 129, 125, 113);
      setRadii(Element2.DARMSTADTIUM, 128, 116, 112);
      setRadii(Element2.ROENTGENIUM, 121, 116, 118);
      setRadii(Element2.COPERNICIUM, 122, 137, 130);
      setRadii(Element2.NIHONIUM, 136, -1, -1);
      setRadii(Element2.FLEROVIUM, 143, -1, -1);
      setRadii(Element2.MOSCOVIUM, 162, -1, -1);
      setRadii(Element2.LIVERMORIUM, 175, -1, -1);
      setRadii(Element2.TENNESSINE, 165, -1, -1);
      // Oganesson, like the five elements before it, gets only a single-bond value.
      setRadii(Element2.OGANESSON, 157, -1, -1);

   }
}
