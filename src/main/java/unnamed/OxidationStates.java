/*
 * Attaches a fixed table of integer oxidation-state values to the Element2 constants, pairing each
 * value with the source it is credited to. A static initializer builds two Reference objects once,
 * when the class is first initialized. populate() then walks the elements from HYDROGEN to
 * OGANESSON and calls addSetting once per value, passing a new IntegerSetting that holds the
 * integer and one of three references. Java's class-initialization rules run the static block
 * before any static method body here, so populate() can use both reference fields directly.
 * Nothing is returned; the whole effect is the settings added to the Element2 constants.
 */
package unnamed;

import java.time.Month;

/**
 * Holds no instance state: both fields are static and shared by every caller. The table belongs to
 * the class, and populate() is the only method that spreads it onto the elements.
 */
public final class OxidationStates {
	
	/**
	 * Public and non-final, so other code can read this book entry and attach it to further data,
	 * and it can also replace it. populate() reads this field afresh at every addSetting call. A
	 * replacement made before populate() runs therefore changes the reference passed with every
	 * journal-credited value in the table.
	 */
	public static Reference journalReference;
	
	/**
	 * Private counterpart for values credited to the web list. Only the static block below assigns
	 * it, and populate() is the only code shown that passes it on. Callers outside this class
	 * reach it only through whatever the created IntegerSetting objects expose.
	 */
	private static Reference websiteReference;
	
	static {
		// Runs once, the first time the class is initialized, for example on the first call to
		// populate() or the first outside read of journalReference. The reference type is fixed in
		// the constructor. The calls that follow fill in the other fields one at a time, so any
		// field not set here keeps whatever default Reference gives it.
		OxidationStates.journalReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		// Authors are appended one call at a time, so two calls give this reference two authors in
		// call order. This first call uses the three-argument Author constructor; the second uses
		// the two-argument one.
		OxidationStates.journalReference.addAuthor(new Author("Norman", "N", "Greenwood"));
		OxidationStates.journalReference.addAuthor(new Author("A", "Earnshaw"));
		// Title, edition, venue, place, year and start page are each set by a separate call. There
		// is no end page or page count, so code reading this reference gets only a start page.
		OxidationStates.journalReference.setTitle("Chemistry of the Elements");
		OxidationStates.journalReference.setEdition(2);
		OxidationStates.journalReference.setVenue("Butterworth-Heinemann");
		OxidationStates.journalReference.setPlace("Oxford");
		OxidationStates.journalReference.setYear(1998);
		OxidationStates.journalReference.setStartPage(28);
		// Built in the same static block right after the journal reference, so both objects exist
		// before populate() can run. This reference gets a type, title, locator, access details
		// and year, but no authors, edition or pages.
		OxidationStates.websiteReference = new Reference(ReferenceType.WEBSITE);
		OxidationStates.websiteReference.setTitle("List of oxidation states of the elements");
		// The page address is stored through setDoi. It is the only locator this reference
		// carries.
		OxidationStates.websiteReference.setDoi("https://en.wikipedia.org/wiki/List_of_oxidation_states_of_the_elements");
		// The access number and the Month identifier are stored as given. Nothing in this class
		// reads them back; they travel with the reference to whatever displays it.
		OxidationStates.websiteReference.setAccessNumber(14);
		OxidationStates.websiteReference.setIdentifier(Month.NOVEMBER);
		OxidationStates.websiteReference.setYear(2017);
	}
	
	/**
	 * Adds the whole table in one pass, with no guard, return value or check of what is already
	 * present. A second call repeats every addSetting call with new IntegerSetting objects, and
	 * addSetting alone decides whether those duplicates are kept. Each statement reads an Element2
	 * constant, which by Java rules initializes Element2 first if needed. Every element block here
	 * includes a 0 entry. Across the table the values range from -5 (gallium, indium, thallium) to
	 * +9 (iridium).
	 */
	public static void populate() {
		// Each blank-separated block covers one element, and each line in it adds one value with
		// its source. Hydrogen, for example, ends up with three settings, -1, 0 and +1, all passed
		// the journal reference.
		Element2.HYDROGEN.addSetting(new IntegerSetting(-1, journalReference));
		Element2.HYDROGEN.addSetting(new IntegerSetting(0, journalReference));
		Element2.HYDROGEN.addSetting(new IntegerSetting(1, journalReference));
		
		// The smallest blocks hold a single 0 entry. Helium is the first of these; neon and argon
		// follow the same one-line pattern.
		Element2.HELIUM.addSetting(new IntegerSetting(0, journalReference));
		
		// Lithium gets two settings, 0 and +1, both from the journal, which matches the shape
		// sodium's block builds on.
		Element2.LITHIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.LITHIUM.addSetting(new IntegerSetting(1, journalReference));
		
		Element2.BERYLLIUM.addSetting(new IntegerSetting(0, journalReference));
		// The source is chosen per value, not per element. Beryllium's +1 is credited to the web
		// list while its 0 and +2 come from the journal, so one element carries settings that
		// point at different Reference objects. The same web-sourced +1 appears for magnesium,
		// calcium, strontium and barium.
		Element2.BERYLLIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.BERYLLIUM.addSetting(new IntegerSetting(2, journalReference));
		
		// Most blocks add their values from lowest to highest, but boron's +5 is added first,
		// ahead of -1. Code that reads these settings in insertion order would meet +5 before the
		// negative value. Boron ends with six settings: -1 and +5 from the web list, and 0 through
		// +3 from the journal.
		Element2.BORON.addSetting(new IntegerSetting(5, websiteReference));
		Element2.BORON.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.BORON.addSetting(new IntegerSetting(0, journalReference));
		Element2.BORON.addSetting(new IntegerSetting(1, journalReference));
		Element2.BORON.addSetting(new IntegerSetting(2, journalReference));
		Element2.BORON.addSetting(new IntegerSetting(3, journalReference));
		
		// Carbon takes nine consecutive values, -4 through +4, all credited to the journal
		// reference. Silicon, further down, repeats exactly this run and source.
		Element2.CARBON.addSetting(new IntegerSetting(-4, journalReference));
		Element2.CARBON.addSetting(new IntegerSetting(-3, journalReference));
		Element2.CARBON.addSetting(new IntegerSetting(-2, journalReference));
		Element2.CARBON.addSetting(new IntegerSetting(-1, journalReference));
		Element2.CARBON.addSetting(new IntegerSetting(0, journalReference));
		Element2.CARBON.addSetting(new IntegerSetting(1, journalReference));
		Element2.CARBON.addSetting(new IntegerSetting(2, journalReference));
		Element2.CARBON.addSetting(new IntegerSetting(3, journalReference));
		Element2.CARBON.addSetting(new IntegerSetting(4, journalReference));
		
		// Nitrogen runs from -3 to +5 without a gap, giving nine journal-credited settings.
		// Phosphorus below has the same range.
		Element2.NITROGEN.addSetting(new IntegerSetting(-3, journalReference));
		Element2.NITROGEN.addSetting(new IntegerSetting(-2, journalReference));
		Element2.NITROGEN.addSetting(new IntegerSetting(-1, journalReference));
		Element2.NITROGEN.addSetting(new IntegerSetting(0, journalReference));
		Element2.NITROGEN.addSetting(new IntegerSetting(1, journalReference));
		Element2.NITROGEN.addSetting(new IntegerSetting(2, journalReference));
		Element2.NITROGEN.addSetting(new IntegerSetting(3, journalReference));
		Element2.NITROGEN.addSetting(new IntegerSetting(4, journalReference));
		Element2.NITROGEN.addSetting(new IntegerSetting(5, journalReference));
		
		// Oxygen's five values span -2 to +2. The positive end stops at +2 here, where sulfur's
		// block reaches +6.
		Element2.OXYGEN.addSetting(new IntegerSetting(-2, journalReference));
		Element2.OXYGEN.addSetting(new IntegerSetting(-1, journalReference));
		Element2.OXYGEN.addSetting(new IntegerSetting(0, journalReference));
		Element2.OXYGEN.addSetting(new IntegerSetting(1, journalReference));
		Element2.OXYGEN.addSetting(new IntegerSetting(2, journalReference));
		
		// Fluorine gets only three settings. The first two come from the journal, and +7 comes
		// from a third source.
		Element2.FLUORINE.addSetting(new IntegerSetting(-1, journalReference));
		Element2.FLUORINE.addSetting(new IntegerSetting(0, journalReference));
		// A third source enters here: fluorine's +7 is passed the reference field of
		// ShannonIonicRadii. Reading that static field makes Java initialize ShannonIonicRadii if
		// it has not been, so populate() also depends on that class loading. Only this value and
		// palladium's +1 and +3 use that reference.
		Element2.FLUORINE.addSetting(new IntegerSetting(7, ShannonIonicRadii.reference));
		
		Element2.NEON.addSetting(new IntegerSetting(0, journalReference));
		
		// Sodium's -1 is credited to the journal, unlike the -1 for potassium, rubidium and
		// cesium, which points at the web list.
		Element2.SODIUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.SODIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.SODIUM.addSetting(new IntegerSetting(1, journalReference));
		
		Element2.MAGNESIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.MAGNESIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.MAGNESIUM.addSetting(new IntegerSetting(2, journalReference));
		
		// Aluminum's six values split evenly between sources. -2, -1 and +2 go to the web list; 0,
		// +1 and +3 go to the journal. The source of each line must be kept with its value when
		// editing.
		Element2.ALUMINUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.ALUMINUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.ALUMINUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.ALUMINUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.ALUMINUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.ALUMINUM.addSetting(new IntegerSetting(3, journalReference));
		
		Element2.SILICON.addSetting(new IntegerSetting(-4, journalReference));
		Element2.SILICON.addSetting(new IntegerSetting(-3, journalReference));
		Element2.SILICON.addSetting(new IntegerSetting(-2, journalReference));
		Element2.SILICON.addSetting(new IntegerSetting(-1, journalReference));
		Element2.SILICON.addSetting(new IntegerSetting(0, journalReference));
		Element2.SILICON.addSetting(new IntegerSetting(1, journalReference));
		Element2.SILICON.addSetting(new IntegerSetting(2, journalReference));
		Element2.SILICON.addSetting(new IntegerSetting(3, journalReference));
		Element2.SILICON.addSetting(new IntegerSetting(4, journalReference));
		
		// Phosphorus repeats nitrogen's pattern: nine consecutive journal-credited values from -3
		// to +5.
		Element2.PHOSPHORUS.addSetting(new IntegerSetting(-3, journalReference));
		Element2.PHOSPHORUS.addSetting(new IntegerSetting(-2, journalReference));
		Element2.PHOSPHORUS.addSetting(new IntegerSetting(-1, journalReference));
		Element2.PHOSPHORUS.addSetting(new IntegerSetting(0, journalReference));
		Element2.PHOSPHORUS.addSetting(new IntegerSetting(1, journalReference));
		Element2.PHOSPHORUS.addSetting(new IntegerSetting(2, journalReference));
		Element2.PHOSPHORUS.addSetting(new IntegerSetting(3, journalReference));
		Element2.PHOSPHORUS.addSetting(new IntegerSetting(4, journalReference));
		Element2.PHOSPHORUS.addSetting(new IntegerSetting(5, journalReference));
		
		// Sulfur runs from -2 to +6 with no gaps, nine settings, all from the journal.
		Element2.SULFUR.addSetting(new IntegerSetting(-2, journalReference));
		Element2.SULFUR.addSetting(new IntegerSetting(-1, journalReference));
		Element2.SULFUR.addSetting(new IntegerSetting(0, journalReference));
		Element2.SULFUR.addSetting(new IntegerSetting(1, journalReference));
		Element2.SULFUR.addSetting(new IntegerSetting(2, journalReference));
		Element2.SULFUR.addSetting(new IntegerSetting(3, journalReference));
		Element2.SULFUR.addSetting(new IntegerSetting(4, journalReference));
		Element2.SULFUR.addSetting(new IntegerSetting(5, journalReference));
		Element2.SULFUR.addSetting(new IntegerSetting(6, journalReference));
		
		// Chlorine covers every integer from -1 to +7, nine journal-credited settings. Bromine and
		// iodine below skip some of these values.
		Element2.CHLORINE.addSetting(new IntegerSetting(-1, journalReference));
		Element2.CHLORINE.addSetting(new IntegerSetting(0, journalReference));
		Element2.CHLORINE.addSetting(new IntegerSetting(1, journalReference));
		Element2.CHLORINE.addSetting(new IntegerSetting(2, journalReference));
		Element2.CHLORINE.addSetting(new IntegerSetting(3, journalReference));
		Element2.CHLORINE.addSetting(new IntegerSetting(4, journalReference));
		Element2.CHLORINE.addSetting(new IntegerSetting(5, journalReference));
		Element2.CHLORINE.addSetting(new IntegerSetting(6, journalReference));
		Element2.CHLORINE.addSetting(new IntegerSetting(7, journalReference));
		
		Element2.ARGON.addSetting(new IntegerSetting(0, journalReference));
		
		// Potassium's -1 is the first negative value here credited to the web list. Rubidium and
		// cesium repeat the same three-entry shape.
		Element2.POTASSIUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.POTASSIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.POTASSIUM.addSetting(new IntegerSetting(1, journalReference));
		
		Element2.CALCIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.CALCIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.CALCIUM.addSetting(new IntegerSetting(2, journalReference));
		
		// Scandium gets four consecutive journal values, 0 to +3.
		Element2.SCANDIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.SCANDIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.SCANDIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.SCANDIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Titanium mixes sources within a contiguous run: -2 and +1 come from the web list, and
		// the rest from -1 to +4 come from the journal, seven settings in all.
		Element2.TITANIUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.TITANIUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.TITANIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.TITANIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.TITANIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.TITANIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.TITANIUM.addSetting(new IntegerSetting(4, journalReference));
		
		// Values are listed one at a time, not as a range, so a gap such as vanadium's missing -2
		// exists only because no line adds it. Vanadium ends with eight settings: -3 from the web
		// list, then -1 through +5 from the journal. Adding a value means adding one more
		// addSetting call to this block.
		Element2.VANADIUM.addSetting(new IntegerSetting(-3, websiteReference));
		Element2.VANADIUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.VANADIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.VANADIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.VANADIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.VANADIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.VANADIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.VANADIUM.addSetting(new IntegerSetting(5, journalReference));
		
		// Chromium starts at -4 (web list) and skips -3, then runs -2 through +6 from the journal.
		// That makes ten settings. Molybdenum and tungsten below share this exact pattern.
		Element2.CHROMIUM.addSetting(new IntegerSetting(-4, websiteReference));
		Element2.CHROMIUM.addSetting(new IntegerSetting(-2, journalReference));
		Element2.CHROMIUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.CHROMIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.CHROMIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.CHROMIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.CHROMIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.CHROMIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.CHROMIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.CHROMIUM.addSetting(new IntegerSetting(6, journalReference));
		
		// Manganese has eleven consecutive values, -3 to +7, all from the journal. It is the
		// longest unbroken journal-only run in the table.
		Element2.MANGANESE.addSetting(new IntegerSetting(-3, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(-2, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(-1, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(0, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(1, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(2, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(3, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(4, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(5, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(6, journalReference));
		Element2.MANGANESE.addSetting(new IntegerSetting(7, journalReference));
		
		// Iron starts with a web-credited -4, skips -3, and then has journal values from -2 to +6.
		// That gives ten settings.
		Element2.IRON.addSetting(new IntegerSetting(-4, websiteReference));
		Element2.IRON.addSetting(new IntegerSetting(-2, journalReference));
		Element2.IRON.addSetting(new IntegerSetting(-1, journalReference));
		Element2.IRON.addSetting(new IntegerSetting(0, journalReference));
		Element2.IRON.addSetting(new IntegerSetting(1, journalReference));
		Element2.IRON.addSetting(new IntegerSetting(2, journalReference));
		Element2.IRON.addSetting(new IntegerSetting(3, journalReference));
		Element2.IRON.addSetting(new IntegerSetting(4, journalReference));
		Element2.IRON.addSetting(new IntegerSetting(5, journalReference));
		Element2.IRON.addSetting(new IntegerSetting(6, journalReference));
		
		// Cobalt has -3 from the web list, no -2, and then -1 to +5 from the journal: eight
		// settings.
		Element2.COBALT.addSetting(new IntegerSetting(-3, websiteReference));
		Element2.COBALT.addSetting(new IntegerSetting(-1, journalReference));
		Element2.COBALT.addSetting(new IntegerSetting(0, journalReference));
		Element2.COBALT.addSetting(new IntegerSetting(1, journalReference));
		Element2.COBALT.addSetting(new IntegerSetting(2, journalReference));
		Element2.COBALT.addSetting(new IntegerSetting(3, journalReference));
		Element2.COBALT.addSetting(new IntegerSetting(4, journalReference));
		Element2.COBALT.addSetting(new IntegerSetting(5, journalReference));
		
		// Nickel's lowest value, -2, is web-credited. The remaining six, -1 to +4, come from the
		// journal.
		Element2.NICKEL.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.NICKEL.addSetting(new IntegerSetting(-1, journalReference));
		Element2.NICKEL.addSetting(new IntegerSetting(0, journalReference));
		Element2.NICKEL.addSetting(new IntegerSetting(1, journalReference));
		Element2.NICKEL.addSetting(new IntegerSetting(2, journalReference));
		Element2.NICKEL.addSetting(new IntegerSetting(3, journalReference));
		Element2.NICKEL.addSetting(new IntegerSetting(4, journalReference));
		
		// Copper skips -1 entirely. Its block holds -2 from the web list and 0 to +4 from the
		// journal, six settings.
		Element2.COPPER.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.COPPER.addSetting(new IntegerSetting(0, journalReference));
		Element2.COPPER.addSetting(new IntegerSetting(1, journalReference));
		Element2.COPPER.addSetting(new IntegerSetting(2, journalReference));
		Element2.COPPER.addSetting(new IntegerSetting(3, journalReference));
		Element2.COPPER.addSetting(new IntegerSetting(4, journalReference));
		
		// Zinc has four settings. -2 and +1 come from the web list, and 0 and +2 from the journal.
		// Cadmium and mercury repeat parts of this shape.
		Element2.ZINC.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.ZINC.addSetting(new IntegerSetting(0, journalReference));
		Element2.ZINC.addSetting(new IntegerSetting(1, websiteReference));
		Element2.ZINC.addSetting(new IntegerSetting(2, journalReference));
		
		// Gallium's four negative values, -5, -4, -2 and -1, all come from the web list, and -3 is
		// absent. Its non-negative values, 0 to +3, come from the journal. Indium and thallium
		// also reach down to -5.
		Element2.GALLIUM.addSetting(new IntegerSetting(-5, websiteReference));
		Element2.GALLIUM.addSetting(new IntegerSetting(-4, websiteReference));
		Element2.GALLIUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.GALLIUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.GALLIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.GALLIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.GALLIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.GALLIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Germanium keeps -4 on the journal but credits -3, -2 and -1 to the web list. Its 0 to +4
		// return to the journal, nine settings in total.
		Element2.GERMANIUM.addSetting(new IntegerSetting(-4, journalReference));
		Element2.GERMANIUM.addSetting(new IntegerSetting(-3, websiteReference));
		Element2.GERMANIUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.GERMANIUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.GERMANIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.GERMANIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.GERMANIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.GERMANIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.GERMANIUM.addSetting(new IntegerSetting(4, journalReference));
		
		// Arsenic has nine values, -3 to +5. Five of them (-3, 0, +2, +3, +5) come from the
		// journal, and four (-2, -1, +1, +4) from the web list.
		Element2.ARSENIC.addSetting(new IntegerSetting(-3, journalReference));
		Element2.ARSENIC.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.ARSENIC.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.ARSENIC.addSetting(new IntegerSetting(0, journalReference));
		Element2.ARSENIC.addSetting(new IntegerSetting(1, websiteReference));
		Element2.ARSENIC.addSetting(new IntegerSetting(2, journalReference));
		Element2.ARSENIC.addSetting(new IntegerSetting(3, journalReference));
		Element2.ARSENIC.addSetting(new IntegerSetting(4, websiteReference));
		Element2.ARSENIC.addSetting(new IntegerSetting(5, journalReference));
		
		// Selenium alternates sources by value. The even values -2, 0, +2, +4 and +6 come from the
		// journal, and the odd values -1, +1, +3 and +5 from the web list.
		Element2.SELENIUM.addSetting(new IntegerSetting(-2, journalReference));
		Element2.SELENIUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.SELENIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.SELENIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.SELENIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.SELENIUM.addSetting(new IntegerSetting(3, websiteReference));
		Element2.SELENIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.SELENIUM.addSetting(new IntegerSetting(5, websiteReference));
		Element2.SELENIUM.addSetting(new IntegerSetting(6, journalReference));
		
		// Bromine skips +2 and +6, giving seven journal-credited settings: -1, 0, +1, +3, +4, +5,
		// +7.
		Element2.BROMINE.addSetting(new IntegerSetting(-1, journalReference));
		Element2.BROMINE.addSetting(new IntegerSetting(0, journalReference));
		Element2.BROMINE.addSetting(new IntegerSetting(1, journalReference));
		Element2.BROMINE.addSetting(new IntegerSetting(3, journalReference));
		Element2.BROMINE.addSetting(new IntegerSetting(4, journalReference));
		Element2.BROMINE.addSetting(new IntegerSetting(5, journalReference));
		Element2.BROMINE.addSetting(new IntegerSetting(7, journalReference));
		
		// Krypton gets only 0 and +2, both from the journal.
		Element2.KRYPTON.addSetting(new IntegerSetting(0, journalReference));
		Element2.KRYPTON.addSetting(new IntegerSetting(2, journalReference));
		
		Element2.RUBIDIUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.RUBIDIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.RUBIDIUM.addSetting(new IntegerSetting(1, journalReference));
		
		Element2.STRONTIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.STRONTIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.STRONTIUM.addSetting(new IntegerSetting(2, journalReference));
		
		// Yttrium's +1 and +2 come from the web list, while 0 and +3 come from the journal.
		Element2.YTTRIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.YTTRIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.YTTRIUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.YTTRIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Zirconium skips -1. It has a web-credited -2 and journal values from 0 to +4, six
		// settings.
		Element2.ZIRCONIUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.ZIRCONIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.ZIRCONIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.ZIRCONIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.ZIRCONIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.ZIRCONIUM.addSetting(new IntegerSetting(4, journalReference));
		
		// Niobium copies vanadium's block value for value, except that its +1 comes from the web
		// list instead of the journal.
		Element2.NIOBIUM.addSetting(new IntegerSetting(-3, websiteReference));
		Element2.NIOBIUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.NIOBIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.NIOBIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.NIOBIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.NIOBIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.NIOBIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.NIOBIUM.addSetting(new IntegerSetting(5, journalReference));
		
		// Molybdenum repeats chromium's pattern: -4 from the web list, no -3, then -2 through +6
		// from the journal.
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(-4, websiteReference));
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(-2, journalReference));
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.MOLYBDENUM.addSetting(new IntegerSetting(6, journalReference));
		
		// Technetium's ten values, -3 and then -1 to +7, all come from the journal. -2 is the one
		// gap in its range.
		Element2.TECHNETIUM.addSetting(new IntegerSetting(-3, journalReference));
		Element2.TECHNETIUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.TECHNETIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.TECHNETIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.TECHNETIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.TECHNETIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.TECHNETIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.TECHNETIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.TECHNETIUM.addSetting(new IntegerSetting(6, journalReference));
		Element2.TECHNETIUM.addSetting(new IntegerSetting(7, journalReference));
		
		// Ruthenium skips both -3 and -1. It has -4 from the web list, then -2 and 0 to +8 from
		// the journal, eleven settings. Its +8 is the top value shared with xenon, osmium and
		// hassium.
		Element2.RUTHENIUM.addSetting(new IntegerSetting(-4, websiteReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(-2, journalReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(6, journalReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(7, journalReference));
		Element2.RUTHENIUM.addSetting(new IntegerSetting(8, journalReference));
		
		// Rhodium has -3 from the web list, no -2, and then -1 through +6 from the journal: nine
		// settings.
		Element2.RHODIUM.addSetting(new IntegerSetting(-3, websiteReference));
		Element2.RHODIUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.RHODIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.RHODIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.RHODIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.RHODIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.RHODIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.RHODIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.RHODIUM.addSetting(new IntegerSetting(6, journalReference));
		
		// Palladium draws on three sources in one block. 0, +2 and +4 come from the journal, and
		// +1 and +3 come from the ShannonIonicRadii reference.
		Element2.PALLADIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.PALLADIUM.addSetting(new IntegerSetting(1, ShannonIonicRadii.reference));
		Element2.PALLADIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.PALLADIUM.addSetting(new IntegerSetting(3, ShannonIonicRadii.reference));
		Element2.PALLADIUM.addSetting(new IntegerSetting(4, journalReference));
		
		// Silver's -2 and -1 come from the web list, and 0 to +3 from the journal.
		Element2.SILVER.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.SILVER.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.SILVER.addSetting(new IntegerSetting(0, journalReference));
		Element2.SILVER.addSetting(new IntegerSetting(1, journalReference));
		Element2.SILVER.addSetting(new IntegerSetting(2, journalReference));
		Element2.SILVER.addSetting(new IntegerSetting(3, journalReference));
		
		// Cadmium has the same four values and sources as zinc: -2 and +1 from the web list, 0 and
		// +2 from the journal.
		Element2.CADMIUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.CADMIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.CADMIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.CADMIUM.addSetting(new IntegerSetting(2, journalReference));
		
		// Indium reaches -5 through web-credited values (-5, -2, -1), with -4 and -3 absent. Its 0
		// to +3 come from the journal.
		Element2.INDIUM.addSetting(new IntegerSetting(-5, websiteReference));
		Element2.INDIUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.INDIUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.INDIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.INDIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.INDIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.INDIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Tin has nine settings. The even values -4, 0, +2 and +4 come from the journal, and -3,
		// -2, -1, +1 and +3 from the web list.
		Element2.TIN.addSetting(new IntegerSetting(-4, journalReference));
		Element2.TIN.addSetting(new IntegerSetting(-3, websiteReference));
		Element2.TIN.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.TIN.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.TIN.addSetting(new IntegerSetting(0, journalReference));
		Element2.TIN.addSetting(new IntegerSetting(1, websiteReference));
		Element2.TIN.addSetting(new IntegerSetting(2, journalReference));
		Element2.TIN.addSetting(new IntegerSetting(3, websiteReference));
		Element2.TIN.addSetting(new IntegerSetting(4, journalReference));
		
		// Antimony's nine values, -3 to +5, are split between sources. -3, 0, +3 and +5 come from
		// the journal; the other five come from the web list. Bismuth below matches this block
		// value for value and source for source.
		Element2.ANTIMONY.addSetting(new IntegerSetting(-3, journalReference));
		Element2.ANTIMONY.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.ANTIMONY.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.ANTIMONY.addSetting(new IntegerSetting(0, journalReference));
		Element2.ANTIMONY.addSetting(new IntegerSetting(1, websiteReference));
		Element2.ANTIMONY.addSetting(new IntegerSetting(2, websiteReference));
		Element2.ANTIMONY.addSetting(new IntegerSetting(3, journalReference));
		Element2.ANTIMONY.addSetting(new IntegerSetting(4, websiteReference));
		Element2.ANTIMONY.addSetting(new IntegerSetting(5, journalReference));
		
		// Tellurium credits -1, +1 and +3 to the web list and the rest, from -2 up to +6, to the
		// journal: nine settings.
		Element2.TELLURIUM.addSetting(new IntegerSetting(-2, journalReference));
		Element2.TELLURIUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.TELLURIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.TELLURIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.TELLURIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.TELLURIUM.addSetting(new IntegerSetting(3, websiteReference));
		Element2.TELLURIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.TELLURIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.TELLURIUM.addSetting(new IntegerSetting(6, journalReference));
		
		// Iodine skips +2. Its +4 and +6 come from the web list, and the other six values come
		// from the journal.
		Element2.IODINE.addSetting(new IntegerSetting(-1, journalReference));
		Element2.IODINE.addSetting(new IntegerSetting(0, journalReference));
		Element2.IODINE.addSetting(new IntegerSetting(1, journalReference));
		Element2.IODINE.addSetting(new IntegerSetting(3, journalReference));
		Element2.IODINE.addSetting(new IntegerSetting(4, websiteReference));
		Element2.IODINE.addSetting(new IntegerSetting(5, journalReference));
		Element2.IODINE.addSetting(new IntegerSetting(6, websiteReference));
		Element2.IODINE.addSetting(new IntegerSetting(7, journalReference));
		
		// Xenon takes only even values, 0, +2, +4, +6 and +8, five journal-credited settings.
		Element2.XENON.addSetting(new IntegerSetting(0, journalReference));
		Element2.XENON.addSetting(new IntegerSetting(2, journalReference));
		Element2.XENON.addSetting(new IntegerSetting(4, journalReference));
		Element2.XENON.addSetting(new IntegerSetting(6, journalReference));
		Element2.XENON.addSetting(new IntegerSetting(8, journalReference));
		
		// Cesium follows potassium and rubidium: -1 from the web list, 0 and +1 from the journal.
		Element2.CESIUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.CESIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.CESIUM.addSetting(new IntegerSetting(1, journalReference));
		
		// Barium's +1 is web-credited, the same as for the other elements whose blocks run 0, +1,
		// +2.
		Element2.BARIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.BARIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.BARIUM.addSetting(new IntegerSetting(2, journalReference));
		
		// Lanthanum gets 0 to +3, with +1 from the web list.
		Element2.LANTHANUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.LANTHANUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.LANTHANUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.LANTHANUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Cerium skips +1 and has 0, +2, +3 and +4, all from the journal. Several blocks that
		// follow build on this 0, +2, +3 core.
		Element2.CERIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.CERIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.CERIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.CERIUM.addSetting(new IntegerSetting(4, journalReference));
		
		// Praseodymium extends cerium's pattern with a web-credited +5.
		Element2.PRASEODYMIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.PRASEODYMIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.PRASEODYMIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.PRASEODYMIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.PRASEODYMIUM.addSetting(new IntegerSetting(5, websiteReference));
		
		// Neodymium's +4 comes from the web list, while 0, +2 and +3 come from the journal.
		Element2.NEODYMIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.NEODYMIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.NEODYMIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.NEODYMIUM.addSetting(new IntegerSetting(4, websiteReference));
		
		// Promethium has 0, +2 and +3, with +2 from the web list.
		Element2.PROMETHIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.PROMETHIUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.PROMETHIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Samarium, europium, thulium and ytterbium each get the same three journal values: 0, +2,
		// +3.
		Element2.SAMARIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.SAMARIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.SAMARIUM.addSetting(new IntegerSetting(3, journalReference));
		
		Element2.EUROPIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.EUROPIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.EUROPIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Gadolinium runs 0 to +3 with no gaps, all from the journal.
		Element2.GADOLINIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.GADOLINIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.GADOLINIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.GADOLINIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Terbium has five settings, 0 to +4, with only +2 credited to the web list.
		Element2.TERBIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.TERBIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.TERBIUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.TERBIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.TERBIUM.addSetting(new IntegerSetting(4, journalReference));
		
		// Dysprosium matches neodymium: 0, +2 and +3 from the journal, and +4 from the web list.
		Element2.DYSPROSIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.DYSPROSIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.DYSPROSIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.DYSPROSIUM.addSetting(new IntegerSetting(4, websiteReference));
		
		// Holmium and erbium both add 0, +2 and +3, with +2 from the web list.
		Element2.HOLMIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.HOLMIUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.HOLMIUM.addSetting(new IntegerSetting(3, journalReference));
		
		Element2.ERBIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.ERBIUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.ERBIUM.addSetting(new IntegerSetting(3, journalReference));
		
		Element2.THULIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.THULIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.THULIUM.addSetting(new IntegerSetting(3, journalReference));
		
		Element2.YTTERBIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.YTTERBIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.YTTERBIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Lutetium gets only 0 and +3, both from the journal.
		Element2.LUTETIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.LUTETIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Hafnium skips -1. -2 and +1 come from the web list, and 0, +2, +3 and +4 from the
		// journal.
		Element2.HAFNIUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.HAFNIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.HAFNIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.HAFNIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.HAFNIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.HAFNIUM.addSetting(new IntegerSetting(4, journalReference));
		
		// Tantalum copies niobium's pattern, with -3 and +1 from the web list.
		Element2.TANTALUM.addSetting(new IntegerSetting(-3, websiteReference));
		Element2.TANTALUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.TANTALUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.TANTALUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.TANTALUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.TANTALUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.TANTALUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.TANTALUM.addSetting(new IntegerSetting(5, journalReference));
		
		// Tungsten repeats chromium's and molybdenum's blocks: ten values from -4 to +6 with -3
		// absent, and only -4 from the web list.
		Element2.TUNGSTEN.addSetting(new IntegerSetting(-4, websiteReference));
		Element2.TUNGSTEN.addSetting(new IntegerSetting(-2, journalReference));
		Element2.TUNGSTEN.addSetting(new IntegerSetting(-1, journalReference));
		Element2.TUNGSTEN.addSetting(new IntegerSetting(0, journalReference));
		Element2.TUNGSTEN.addSetting(new IntegerSetting(1, journalReference));
		Element2.TUNGSTEN.addSetting(new IntegerSetting(2, journalReference));
		Element2.TUNGSTEN.addSetting(new IntegerSetting(3, journalReference));
		Element2.TUNGSTEN.addSetting(new IntegerSetting(4, journalReference));
		Element2.TUNGSTEN.addSetting(new IntegerSetting(5, journalReference));
		Element2.TUNGSTEN.addSetting(new IntegerSetting(6, journalReference));
		
		// Rhenium has -3, then -1 through +7, eleven settings, all from the journal.
		Element2.RHENIUM.addSetting(new IntegerSetting(-3, journalReference));
		Element2.RHENIUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.RHENIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.RHENIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.RHENIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.RHENIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.RHENIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.RHENIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.RHENIUM.addSetting(new IntegerSetting(6, journalReference));
		Element2.RHENIUM.addSetting(new IntegerSetting(7, journalReference));
		
		// Osmium skips -3 and -1 and reaches +8. It has eleven settings, with only -4 from the web
		// list.
		Element2.OSMIUM.addSetting(new IntegerSetting(-4, websiteReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(-2, journalReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(6, journalReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(7, journalReference));
		Element2.OSMIUM.addSetting(new IntegerSetting(8, journalReference));
		
		// Iridium is the largest block, with twelve settings. -3 and -1 through +6 come from the
		// journal, and +7, +8 and +9 from the web list. Its +9 is the highest value anywhere in
		// the table.
		Element2.IRIDIUM.addSetting(new IntegerSetting(-3, journalReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(-1, journalReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(6, journalReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(7, websiteReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(8, websiteReference));
		Element2.IRIDIUM.addSetting(new IntegerSetting(9, websiteReference));
		
		// Platinum has ten consecutive values, -3 to +6. -3, -2, -1, +1 and +3 come from the web
		// list, and the rest from the journal.
		Element2.PLATINUM.addSetting(new IntegerSetting(-3, websiteReference));
		Element2.PLATINUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.PLATINUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.PLATINUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.PLATINUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.PLATINUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.PLATINUM.addSetting(new IntegerSetting(3, websiteReference));
		Element2.PLATINUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.PLATINUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.PLATINUM.addSetting(new IntegerSetting(6, journalReference));
		
		// Gold skips +4. It has -3 and -2 from the web list, -1 through +3 and +5 from the
		// journal, eight settings.
		Element2.GOLD.addSetting(new IntegerSetting(-3, websiteReference));
		Element2.GOLD.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.GOLD.addSetting(new IntegerSetting(-1, journalReference));
		Element2.GOLD.addSetting(new IntegerSetting(0, journalReference));
		Element2.GOLD.addSetting(new IntegerSetting(1, journalReference));
		Element2.GOLD.addSetting(new IntegerSetting(2, journalReference));
		Element2.GOLD.addSetting(new IntegerSetting(3, journalReference));
		Element2.GOLD.addSetting(new IntegerSetting(5, journalReference));
		
		// Mercury has three journal values, 0, +1 and +2, plus a web-credited -2.
		Element2.MERCURY.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.MERCURY.addSetting(new IntegerSetting(0, journalReference));
		Element2.MERCURY.addSetting(new IntegerSetting(1, journalReference));
		Element2.MERCURY.addSetting(new IntegerSetting(2, journalReference));
		
		// Thallium reaches -5 like gallium and indium. Its -5, -2, -1 and +2 come from the web
		// list, and 0, +1 and +3 from the journal.
		Element2.THALLIUM.addSetting(new IntegerSetting(-5, websiteReference));
		Element2.THALLIUM.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.THALLIUM.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.THALLIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.THALLIUM.addSetting(new IntegerSetting(1, journalReference));
		Element2.THALLIUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.THALLIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Lead skips -3. -4, 0, +2 and +4 come from the journal, and -2, -1, +1 and +3 from the
		// web list.
		Element2.LEAD.addSetting(new IntegerSetting(-4, journalReference));
		Element2.LEAD.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.LEAD.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.LEAD.addSetting(new IntegerSetting(0, journalReference));
		Element2.LEAD.addSetting(new IntegerSetting(1, websiteReference));
		Element2.LEAD.addSetting(new IntegerSetting(2, journalReference));
		Element2.LEAD.addSetting(new IntegerSetting(3, websiteReference));
		Element2.LEAD.addSetting(new IntegerSetting(4, journalReference));
		
		// Bismuth matches antimony's nine settings exactly, including which values come from which
		// source.
		Element2.BISMUTH.addSetting(new IntegerSetting(-3, journalReference));
		Element2.BISMUTH.addSetting(new IntegerSetting(-2, websiteReference));
		Element2.BISMUTH.addSetting(new IntegerSetting(-1, websiteReference));
		Element2.BISMUTH.addSetting(new IntegerSetting(0, journalReference));
		Element2.BISMUTH.addSetting(new IntegerSetting(1, websiteReference));
		Element2.BISMUTH.addSetting(new IntegerSetting(2, websiteReference));
		Element2.BISMUTH.addSetting(new IntegerSetting(3, journalReference));
		Element2.BISMUTH.addSetting(new IntegerSetting(4, websiteReference));
		Element2.BISMUTH.addSetting(new IntegerSetting(5, journalReference));
		
		// Polonium has the even values -2 to +6 from the journal, plus a web-credited +5.
		Element2.POLONIUM.addSetting(new IntegerSetting(-2, journalReference));
		Element2.POLONIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.POLONIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.POLONIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.POLONIUM.addSetting(new IntegerSetting(5, websiteReference));
		Element2.POLONIUM.addSetting(new IntegerSetting(6, journalReference));
		
		// Astatine gets -1, 0 and the odd values +1, +3, +5 and +7, all from the journal.
		Element2.ASTATINE.addSetting(new IntegerSetting(-1, journalReference));
		Element2.ASTATINE.addSetting(new IntegerSetting(0, journalReference));
		Element2.ASTATINE.addSetting(new IntegerSetting(1, journalReference));
		Element2.ASTATINE.addSetting(new IntegerSetting(3, journalReference));
		Element2.ASTATINE.addSetting(new IntegerSetting(5, journalReference));
		Element2.ASTATINE.addSetting(new IntegerSetting(7, journalReference));
		
		// Radon has 0 and +2 from the journal and +6 from the web list.
		Element2.RADON.addSetting(new IntegerSetting(0, journalReference));
		Element2.RADON.addSetting(new IntegerSetting(2, journalReference));
		Element2.RADON.addSetting(new IntegerSetting(6, websiteReference));
		
		// Francium, radium and actinium each get 0 plus a single positive value from the journal.
		Element2.FRANCIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.FRANCIUM.addSetting(new IntegerSetting(1, journalReference));
		
		Element2.RADIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.RADIUM.addSetting(new IntegerSetting(2, journalReference));
		
		Element2.ACTINIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.ACTINIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Thorium runs 0 to +4, with +1 from the web list.
		Element2.THORIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.THORIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.THORIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.THORIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.THORIUM.addSetting(new IntegerSetting(4, journalReference));
		
		Element2.PROTACTINIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.PROTACTINIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.PROTACTINIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.PROTACTINIUM.addSetting(new IntegerSetting(5, journalReference));
		
		// Uranium's +1 and +2 come from the web list, and 0 and +3 to +6 from the journal.
		Element2.URANIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.URANIUM.addSetting(new IntegerSetting(1, websiteReference));
		Element2.URANIUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.URANIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.URANIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.URANIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.URANIUM.addSetting(new IntegerSetting(6, journalReference));
		
		// Neptunium and plutonium share one block shape: 0 and +3 to +7 from the journal, and +2
		// from the web list.
		Element2.NEPTUNIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.NEPTUNIUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.NEPTUNIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.NEPTUNIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.NEPTUNIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.NEPTUNIUM.addSetting(new IntegerSetting(6, journalReference));
		Element2.NEPTUNIUM.addSetting(new IntegerSetting(7, journalReference));
		
		Element2.PLUTONIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.PLUTONIUM.addSetting(new IntegerSetting(2, websiteReference));
		Element2.PLUTONIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.PLUTONIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.PLUTONIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.PLUTONIUM.addSetting(new IntegerSetting(6, journalReference));
		Element2.PLUTONIUM.addSetting(new IntegerSetting(7, journalReference));
		
		// Americium runs from 0 up to +7, with only +1 absent and +7 credited to the web list.
		Element2.AMERICIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.AMERICIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.AMERICIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.AMERICIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.AMERICIUM.addSetting(new IntegerSetting(5, journalReference));
		Element2.AMERICIUM.addSetting(new IntegerSetting(6, journalReference));
		Element2.AMERICIUM.addSetting(new IntegerSetting(7, websiteReference));
		
		// Curium skips +1, +2 and +5. Its +6 comes from the web list.
		Element2.CURIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.CURIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.CURIUM.addSetting(new IntegerSetting(4, journalReference));
		Element2.CURIUM.addSetting(new IntegerSetting(6, websiteReference));
		
		// Berkelium and californium stay on the journal. Californium adds +2 where berkelium does
		// not.
		Element2.BERKELIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.BERKELIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.BERKELIUM.addSetting(new IntegerSetting(4, journalReference));
		
		Element2.CALIFORNIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.CALIFORNIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.CALIFORNIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.CALIFORNIUM.addSetting(new IntegerSetting(4, journalReference));
		
		// Einsteinium's +4 comes from the web list, and its 0, +2 and +3 from the journal.
		Element2.EINSTEINIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.EINSTEINIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.EINSTEINIUM.addSetting(new IntegerSetting(3, journalReference));
		Element2.EINSTEINIUM.addSetting(new IntegerSetting(4, websiteReference));
		
		// Fermium, mendelevium and nobelium each get 0, +2 and +3 from the journal.
		Element2.FERMIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.FERMIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.FERMIUM.addSetting(new IntegerSetting(3, journalReference));
		
		Element2.MENDELEVIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.MENDELEVIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.MENDELEVIUM.addSetting(new IntegerSetting(3, journalReference));
		
		Element2.NOBELIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.NOBELIUM.addSetting(new IntegerSetting(2, journalReference));
		Element2.NOBELIUM.addSetting(new IntegerSetting(3, journalReference));
		
		// Lawrencium and rutherfordium are the last blocks to use the journal reference. Each has
		// two values.
		Element2.LAWRENCIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.LAWRENCIUM.addSetting(new IntegerSetting(3, journalReference));
		
		Element2.RUTHERFORDIUM.addSetting(new IntegerSetting(0, journalReference));
		Element2.RUTHERFORDIUM.addSetting(new IntegerSetting(4, journalReference));
		
		// From dubnium to the end, every setting, including each 0 entry, is credited to the web
		// list. Dubnium, seaborgium, bohrium and hassium each get 0 plus one positive value: +5,
		// +6, +7 and +8 in turn.
		Element2.DUBNIUM.addSetting(new IntegerSetting(0, websiteReference));
		Element2.DUBNIUM.addSetting(new IntegerSetting(5, websiteReference));
		
		Element2.SEABORGIUM.addSetting(new IntegerSetting(0, websiteReference));
		Element2.SEABORGIUM.addSetting(new IntegerSetting(6, websiteReference));
		
		Element2.BOHRIUM.addSetting(new IntegerSetting(0, websiteReference));
		Element2.BOHRIUM.addSetting(new IntegerSetting(7, websiteReference));
		
		Element2.HASSIUM.addSetting(new IntegerSetting(0, websiteReference));
		Element2.HASSIUM.addSetting(new IntegerSetting(8, websiteReference));
		
		// From meitnerium on, each block adds only a 0 entry, except copernicium, which also gets
		// +2.
		Element2.MEITNERIUM.addSetting(new IntegerSetting(0, websiteReference));
		
		Element2.DARMSTADTIUM.addSetting(new IntegerSetting(0, websiteReference));
		
		Element2.ROENTGENIUM.addSetting(new IntegerSetting(0, websiteReference));
		
		// Copernicium is the one block after hassium with two settings: 0 and +2, both from the
		// web list.
		Element2.COPERNICIUM.addSetting(new IntegerSetting(0, websiteReference));
		Element2.COPERNICIUM.addSetting(new IntegerSetting(2, websiteReference));
		
		Element2.NIHONIUM.addSetting(new IntegerSetting(0, websiteReference));
		
		Element2.FLEROVIUM.addSetting(new IntegerSetting(0, websiteReference));
		
		Element2.MOSCOVIUM.addSetting(new IntegerSetting(0, websiteReference));
		
		Element2.LIVERMORIUM.addSetting(new IntegerSetting(0, websiteReference));
		
		Element2.TENNESSINE.addSetting(new IntegerSetting(0, websiteReference));
		
		// Oganesson's 0 is the last call. populate() then returns with no result, leaving every
		// element above with the settings it was given.
		Element2.OGANESSON.addSetting(new IntegerSetting(0, websiteReference));
	}

}
