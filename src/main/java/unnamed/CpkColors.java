/*
 * Builds two shared citation records when the class is first initialized, then assignCpkColors
 * writes a CPK ColorSetting onto named Element2 entries, each pairing a java.awt colour with one
 * of those citations. Hydrogen, carbon, nitrogen and oxygen cite journalCitation, and the other
 * named elements cite patentCitation. A final pass gives pink, cited to journalCitation, to any
 * element whose first colour setting still has no colour.
 */
package unnamed;

import java.awt.Color;
import java.time.Month;

/**
 * CPK coloring.
 */
public final class CpkColors {
	/**
	 * Set by the static block below; because the field is public and non-final, a reassignment
	 * before assignCpkColors runs changes which citation the new settings receive.
	 */
	public static Reference journalCitation;

	public static Reference patentCitation;

	static {
		// initialize Journal Citation

		journalCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);

		journalCitation.addAuthor(new Author("Robert", "B", "Corey"));

		journalCitation.addAuthor(new Author("Linus", "Pauling"));

		journalCitation.setTitle("Molecular Models of Amino Acids, Peptides, and Proteins");

		journalCitation.setVenue("Rev. Sci. Instrum.");

		journalCitation.setYear(1953);

		journalCitation.setVolume(24);

		journalCitation.setStartPage(621);

		journalCitation.setEndPage(627);

		// initialize Patent Citation

		patentCitation = new Reference(ReferenceType.PATENT);

		patentCitation.addAuthor(new Author("Walter", "L", "Koltun"));

		patentCitation.setTitle("Space filling atomic units and connectors for molecular models");

		patentCitation.setUrl("3,170,246");

		patentCitation.setIdentifier(Month.FEBRUARY);

		patentCitation.setAccessNumber(23);

		patentCitation.setYear(1965);
	}

	/**
	 * Assign CPK colors to elements.
	 */
	public static void assignCpkColors() {
		// H white

		Element2.HYDROGEN.getColors().setCpkColor(new ColorSetting(Color.WHITE, journalCitation));

		// C Black

		Element2.CARBON.getColors().setCpkColor(new ColorSetting(Color.BLACK, journalCitation));

		// N Blue

		Element2.NITROGEN.getColors().setCpkColor(new ColorSetting(Color.BLUE, journalCitation));

		// O Red

		Element2.OXYGEN.getColors().setCpkColor(new ColorSetting(Color.RED, journalCitation));

		// F Green

		Element2.FLUORINE.getColors().setCpkColor(new ColorSetting(new Color(0, 255, 0), patentCitation));

		// P Violet

		Element2.PHOSPHORUS.getColors().setCpkColor(new ColorSetting(new Color(111, 0, 255), patentCitation));

		// S Yellow

		Element2.SULFUR.getColors().setCpkColor(new ColorSetting(new Color(255, 255, 0), patentCitation));

		// Cl Green

		Element2.CHLORINE.getColors().setCpkColor(new ColorSetting(new Color(0, 187, 0), patentCitation));

		// Fe, Co, Ni, Cu Grey

		Element2.IRON.getColors().setCpkColor(new ColorSetting(new Color(208, 208, 208), patentCitation));

		// Iron, cobalt, nickel and copper each get their own Color instance, with the same 208
		// grey in every channel.
		Element2.COBALT.getColors().setCpkColor(new ColorSetting(new Color(208, 208, 208), patentCitation));

		Element2.NICKEL.getColors().setCpkColor(new ColorSetting(new Color(208, 208, 208), patentCitation));

		Element2.COPPER.getColors().setCpkColor(new ColorSetting(new Color(208, 208, 208), patentCitation));

		// Br, I darker Green

		Element2.BROMINE.getColors().setCpkColor(new ColorSetting(new Color(0, 136, 0), patentCitation));

		// Iodine's green channel of 85 is lower than bromine's 136, so iodine gets the darker of
		// the two greens.
		Element2.IODINE.getColors().setCpkColor(new ColorSetting(new Color(0, 85, 0), patentCitation));

		// All other elements Pink

		for (Element2 element : Element2.getAll()) {
			// This pass must stay after the explicit assignments, because its null test reads
			// colours that those calls may already have set; it fills in only elements that still
			// lack one.
			if (element.getColors().getFirst().getColor() == null) {
				element.getColors().setCpkColor(new ColorSetting(Color.PINK, journalCitation));
			}
		}
	}
}
