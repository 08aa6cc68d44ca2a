/*
 * Builds one shared website citation when the class is first initialized; assignJmolColors then
 * attaches a Jmol ColorSetting to elements from hydrogen through oganesson in atomic-number order,
 * one call per element, each with an explicit RGB triple and that same citation. Unlike the CPK
 * assignment, there is no fallback pass, so this method leaves alone any Element2 entry not named
 * here. Each call builds fresh Color and ColorSetting objects. Every channel value lies within 0
 * to 255, the range that java.awt.Color's integer constructor accepts; a value outside it would
 * throw IllegalArgumentException.
 */
package unnamed;

import java.awt.Color;
import java.time.Month;

/**
 * Jmol coloring.
 */
public final class JmolColors {
	/**
	 * Assigned once by the static block, which completes before the first call to assignJmolColors
	 * can proceed; because the field is public and non-final, each call passes whatever Reference
	 * it holds at that moment.
	 */
	public static Reference jmolCitation;

	static {
		// initialize Jmol Citation

		jmolCitation = new Reference(ReferenceType.WEBSITE);

		// The citation is built with ReferenceType.WEBSITE and filled only through setters; unlike
		// the CPK citations, it gets no authors.
		jmolCitation.setTitle("Jmol Colors");

		jmolCitation.setDoi("http://jmol.sourceforge.net/jscolors/");

		jmolCitation.setAccessNumber(26);

		jmolCitation.setIdentifier(Month.JUNE);

		jmolCitation.setYear(2009);
	}

	/**
	 * Assign Jmol colors to elements.
	 */
	public static void assignJmolColors() {
		// Hydrogen's explicit 255, 255, 255 is the same value as Color.WHITE, which the CPK scheme
		// also uses for hydrogen.
		Element2.HYDROGEN.getColors().setJmolColor(new ColorSetting(new Color(255, 255, 255), jmolCitation));

		Element2.HELIUM.getColors().setJmolColor(new ColorSetting(new Color(217, 255, 255), jmolCitation));

		// The alkali metals darken down the group: lithium 204,128,255, sodium 171,92,242,
		// potassium 143,64,212, rubidium 112,46,176, cesium 87,23,143 and francium 66,0,102, with
		// every channel falling at each step.
		Element2.LITHIUM.getColors().setJmolColor(new ColorSetting(new Color(204, 128, 255), jmolCitation));

		// The alkaline earth metals keep green at 255 while red falls from beryllium's 194 to
		// magnesium's 138 and calcium's 61; then green itself drops from strontium's 255 to
		// barium's 201 and radium's 125.
		Element2.BERYLLIUM.getColors().setJmolColor(new ColorSetting(new Color(194, 255, 0), jmolCitation));

		Element2.BORON.getColors().setJmolColor(new ColorSetting(new Color(255, 181, 181), jmolCitation));

		// Carbon is a mid grey with 144 in all three channels, where the CPK scheme gives it
		// black.
		Element2.CARBON.getColors().setJmolColor(new ColorSetting(new Color(144, 144, 144), jmolCitation));

		Element2.NITROGEN.getColors().setJmolColor(new ColorSetting(new Color(48, 80, 248), jmolCitation));

		Element2.OXYGEN.getColors().setJmolColor(new ColorSetting(new Color(255, 13, 13), jmolCitation));

		// The halogens share no common hue here: fluorine 144,224,80 and chlorine 31,240,31 are
		// green, bromine 166,41,41 is dark red and iodine 148,0,148 is purple.
		Element2.FLUORINE.getColors().setJmolColor(new ColorSetting(new Color(144, 224, 80), jmolCitation));

		// The noble gases from neon to radon stay pale to mid cyan-blue, with blue the highest
		// channel in each, for example neon 179,227,245 and krypton 92,184,209.
		Element2.NEON.getColors().setJmolColor(new ColorSetting(new Color(179, 227, 245), jmolCitation));

		Element2.SODIUM.getColors().setJmolColor(new ColorSetting(new Color(171, 92, 242), jmolCitation));

		Element2.MAGNESIUM.getColors().setJmolColor(new ColorSetting(new Color(138, 255, 0), jmolCitation));

		Element2.ALUMINUM.getColors().setJmolColor(new ColorSetting(new Color(191, 166, 166), jmolCitation));

		Element2.SILICON.getColors().setJmolColor(new ColorSetting(new Color(240, 200, 160), jmolCitation));

		// Phosphorus is orange here at 255,128,0, unlike the violet used in the CPK scheme.
		Element2.PHOSPHORUS.getColors().setJmolColor(new ColorSetting(new Color(255, 128, 0), jmolCitation));

		Element2.SULFUR.getColors().setJmolColor(new ColorSetting(new Color(255, 255, 48), jmolCitation));

		Element2.CHLORINE.getColors().setJmolColor(new ColorSetting(new Color(31, 240, 31), jmolCitation));

		Element2.ARGON.getColors().setJmolColor(new ColorSetting(new Color(128, 209, 227), jmolCitation));

		Element2.POTASSIUM.getColors().setJmolColor(new ColorSetting(new Color(143, 64, 212), jmolCitation));

		Element2.CALCIUM.getColors().setJmolColor(new ColorSetting(new Color(61, 255, 0), jmolCitation));

		Element2.SCANDIUM.getColors().setJmolColor(new ColorSetting(new Color(230, 230, 230), jmolCitation));

		Element2.TITANIUM.getColors().setJmolColor(new ColorSetting(new Color(191, 194, 199), jmolCitation));

		Element2.VANADIUM.getColors().setJmolColor(new ColorSetting(new Color(166, 166, 171), jmolCitation));

		Element2.CHROMIUM.getColors().setJmolColor(new ColorSetting(new Color(138, 153, 199), jmolCitation));

		Element2.MANGANESE.getColors().setJmolColor(new ColorSetting(new Color(156, 122, 199), jmolCitation));

		// Iron, cobalt, nickel and copper get four distinct colours here, whereas the CPK scheme
		// gives all four the same grey.
		Element2.IRON.getColors().setJmolColor(new ColorSetting(new Color(224, 102, 51), jmolCitation));

		Element2.COBALT.getColors().setJmolColor(new ColorSetting(new Color(240, 144, 160), jmolCitation));

		Element2.NICKEL.getColors().setJmolColor(new ColorSetting(new Color(80, 208, 80), jmolCitation));

		Element2.COPPER.getColors().setJmolColor(new ColorSetting(new Color(200, 128, 51), jmolCitation));

		Element2.ZINC.getColors().setJmolColor(new ColorSetting(new Color(125, 128, 176), jmolCitation));

		Element2.GALLIUM.getColors().setJmolColor(new ColorSetting(new Color(194, 143, 143), jmolCitation));

		Element2.GERMANIUM.getColors().setJmolColor(new ColorSetting(new Color(102, 143, 143), jmolCitation));

		Element2.ARSENIC.getColors().setJmolColor(new ColorSetting(new Color(189, 128, 227), jmolCitation));

		Element2.SELENIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 161, 0), jmolCitation));

		Element2.BROMINE.getColors().setJmolColor(new ColorSetting(new Color(166, 41, 41), jmolCitation));

		Element2.KRYPTON.getColors().setJmolColor(new ColorSetting(new Color(92, 184, 209), jmolCitation));

		Element2.RUBIDIUM.getColors().setJmolColor(new ColorSetting(new Color(112, 46, 176), jmolCitation));

		// Strontium's 0,255,0 equals the green the CPK scheme assigns to fluorine.
		Element2.STRONTIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 255, 0), jmolCitation));

		Element2.YTTRIUM.getColors().setJmolColor(new ColorSetting(new Color(148, 255, 255), jmolCitation));

		Element2.ZIRCONIUM.getColors().setJmolColor(new ColorSetting(new Color(148, 224, 224), jmolCitation));

		Element2.NIOBIUM.getColors().setJmolColor(new ColorSetting(new Color(115, 194, 201), jmolCitation));

		// Molybdenum through palladium run from teal to a darker blue-teal, from 84,181,181 down
		// to 0,105,133.
		Element2.MOLYBDENUM.getColors().setJmolColor(new ColorSetting(new Color(84, 181, 181), jmolCitation));

		Element2.TECHNETIUM.getColors().setJmolColor(new ColorSetting(new Color(59, 158, 158), jmolCitation));

		Element2.RUTHENIUM.getColors().setJmolColor(new ColorSetting(new Color(36, 143, 143), jmolCitation));

		Element2.RHODIUM.getColors().setJmolColor(new ColorSetting(new Color(10, 125, 140), jmolCitation));

		Element2.PALLADIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 105, 133), jmolCitation));

		// Silver is a neutral grey of 192 in every channel, while platinum 208,208,224 and mercury
		// 184,184,208 are greys tinted toward blue.
		Element2.SILVER.getColors().setJmolColor(new ColorSetting(new Color(192, 192, 192), jmolCitation));

		Element2.CADMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 217, 143), jmolCitation));

		Element2.INDIUM.getColors().setJmolColor(new ColorSetting(new Color(166, 117, 115), jmolCitation));

		Element2.TIN.getColors().setJmolColor(new ColorSetting(new Color(102, 128, 128), jmolCitation));

		Element2.ANTIMONY.getColors().setJmolColor(new ColorSetting(new Color(158, 99, 181), jmolCitation));

		Element2.TELLURIUM.getColors().setJmolColor(new ColorSetting(new Color(212, 122, 0), jmolCitation));

		Element2.IODINE.getColors().setJmolColor(new ColorSetting(new Color(148, 0, 148), jmolCitation));

		Element2.XENON.getColors().setJmolColor(new ColorSetting(new Color(66, 158, 176), jmolCitation));

		Element2.CESIUM.getColors().setJmolColor(new ColorSetting(new Color(87, 23, 143), jmolCitation));

		Element2.BARIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 201, 0), jmolCitation));

		// Lanthanum is light blue, but from cerium to dysprosium blue stays at 199 and green at
		// 255 while red steps down 255, 217, 199, 163, 143, 97, 69, 48, 31.
		Element2.LANTHANUM.getColors().setJmolColor(new ColorSetting(new Color(112, 212, 255), jmolCitation));

		Element2.CERIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 255, 199), jmolCitation));

		Element2.PRASEODYMIUM.getColors().setJmolColor(new ColorSetting(new Color(217, 255, 199), jmolCitation));

		Element2.NEODYMIUM.getColors().setJmolColor(new ColorSetting(new Color(199, 255, 199), jmolCitation));

		Element2.PROMETHIUM.getColors().setJmolColor(new ColorSetting(new Color(163, 255, 199), jmolCitation));

		Element2.SAMARIUM.getColors().setJmolColor(new ColorSetting(new Color(143, 255, 199), jmolCitation));

		Element2.EUROPIUM.getColors().setJmolColor(new ColorSetting(new Color(97, 255, 199), jmolCitation));

		Element2.GADOLINIUM.getColors().setJmolColor(new ColorSetting(new Color(69, 255, 199), jmolCitation));

		Element2.TERBIUM.getColors().setJmolColor(new ColorSetting(new Color(48, 255, 199), jmolCitation));

		Element2.DYSPROSIUM.getColors().setJmolColor(new ColorSetting(new Color(31, 255, 199), jmolCitation));

		// From holmium to lutetium red is 0, green falls 255, 230, 212, 191, 171 and blue falls
		// 156, 117, 82, 56, 36, taking the lanthanide run toward darker green.
		Element2.HOLMIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 255, 156), jmolCitation));

		Element2.ERBIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 230, 117), jmolCitation));

		Element2.THULIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 212, 82), jmolCitation));

		Element2.YTTERBIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 191, 56), jmolCitation));

		Element2.LUTETIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 171, 36), jmolCitation));

		// Hafnium through iridium move from light to dark blue, from hafnium's 77,194,255 down to
		// iridium's 23,84,135.
		Element2.HAFNIUM.getColors().setJmolColor(new ColorSetting(new Color(77, 194, 255), jmolCitation));

		Element2.TANTALUM.getColors().setJmolColor(new ColorSetting(new Color(77, 166, 255), jmolCitation));

		Element2.TUNGSTEN.getColors().setJmolColor(new ColorSetting(new Color(33, 148, 214), jmolCitation));

		Element2.RHENIUM.getColors().setJmolColor(new ColorSetting(new Color(38, 125, 171), jmolCitation));

		Element2.OSMIUM.getColors().setJmolColor(new ColorSetting(new Color(38, 102, 150), jmolCitation));

		Element2.IRIDIUM.getColors().setJmolColor(new ColorSetting(new Color(23, 84, 135), jmolCitation));

		Element2.PLATINUM.getColors().setJmolColor(new ColorSetting(new Color(208, 208, 224), jmolCitation));

		Element2.GOLD.getColors().setJmolColor(new ColorSetting(new Color(255, 209, 35), jmolCitation));

		Element2.MERCURY.getColors().setJmolColor(new ColorSetting(new Color(184, 184, 208), jmolCitation));

		Element2.THALLIUM.getColors().setJmolColor(new ColorSetting(new Color(166, 84, 77), jmolCitation));

		Element2.LEAD.getColors().setJmolColor(new ColorSetting(new Color(87, 89, 97), jmolCitation));

		Element2.BISMUTH.getColors().setJmolColor(new ColorSetting(new Color(158, 79, 181), jmolCitation));

		Element2.POLONIUM.getColors().setJmolColor(new ColorSetting(new Color(171, 92, 0), jmolCitation));

		Element2.ASTATINE.getColors().setJmolColor(new ColorSetting(new Color(117, 79, 69), jmolCitation));

		Element2.RADON.getColors().setJmolColor(new ColorSetting(new Color(66, 130, 150), jmolCitation));

		Element2.FRANCIUM.getColors().setJmolColor(new ColorSetting(new Color(66, 0, 102), jmolCitation));

		Element2.RADIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 125, 0), jmolCitation));

		Element2.ACTINIUM.getColors().setJmolColor(new ColorSetting(new Color(112, 171, 250), jmolCitation));

		// Thorium through plutonium keep red at 0 and blue at 255 while green falls 186, 161, 143,
		// 128, 107.
		Element2.THORIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 186, 255), jmolCitation));

		Element2.PROTACTINIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 161, 255), jmolCitation));

		Element2.URANIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 143, 255), jmolCitation));

		Element2.NEPTUNIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 128, 255), jmolCitation));

		Element2.PLUTONIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 107, 255), jmolCitation));

		Element2.AMERICIUM.getColors().setJmolColor(new ColorSetting(new Color(84, 92, 242), jmolCitation));

		Element2.CURIUM.getColors().setJmolColor(new ColorSetting(new Color(120, 92, 227), jmolCitation));

		Element2.BERKELIUM.getColors().setJmolColor(new ColorSetting(new Color(138, 79, 227), jmolCitation));

		Element2.CALIFORNIUM.getColors().setJmolColor(new ColorSetting(new Color(161, 54, 212), jmolCitation));

		Element2.EINSTEINIUM.getColors().setJmolColor(new ColorSetting(new Color(179, 31, 212), jmolCitation));

		Element2.FERMIUM.getColors().setJmolColor(new ColorSetting(new Color(179, 31, 186), jmolCitation));

		Element2.MENDELEVIUM.getColors().setJmolColor(new ColorSetting(new Color(179, 13, 166), jmolCitation));

		Element2.NOBELIUM.getColors().setJmolColor(new ColorSetting(new Color(189, 13, 135), jmolCitation));

		// From lawrencium to oganesson green is 0, red rises from 199 to 250 and blue falls from
		// 102 to 19, so neighbouring superheavy elements differ by only a few units per channel.
		Element2.LAWRENCIUM.getColors().setJmolColor(new ColorSetting(new Color(199, 0, 102), jmolCitation));

		Element2.RUTHERFORDIUM.getColors().setJmolColor(new ColorSetting(new Color(204, 0, 89), jmolCitation));

		Element2.DUBNIUM.getColors().setJmolColor(new ColorSetting(new Color(209, 0, 79), jmolCitation));

		Element2.SEABORGIUM.getColors().setJmolColor(new ColorSetting(new Color(217, 0, 69), jmolCitation));

		Element2.BOHRIUM.getColors().setJmolColor(new ColorSetting(new Color(224, 0, 56), jmolCitation));

		Element2.HASSIUM.getColors().setJmolColor(new ColorSetting(new Color(230, 0, 46), jmolCitation));

		Element2.MEITNERIUM.getColors().setJmolColor(new ColorSetting(new Color(235, 0, 38), jmolCitation));

		Element2.DARMSTADTIUM.getColors().setJmolColor(new ColorSetting(new Color(239, 0, 33), jmolCitation));

		Element2.ROENTGENIUM.getColors().setJmolColor(new ColorSetting(new Color(242, 0, 29), jmolCitation));

		Element2.COPERNICIUM.getColors().setJmolColor(new ColorSetting(new Color(244, 0, 26), jmolCitation));

		Element2.NIHONIUM.getColors().setJmolColor(new ColorSetting(new Color(245, 0, 24), jmolCitation));

		Element2.FLEROVIUM.getColors().setJmolColor(new ColorSetting(new Color(246, 0, 23), jmolCitation));

		Element2.MOSCOVIUM.getColors().setJmolColor(new ColorSetting(new Color(247, 0, 22), jmolCitation));

		Element2.LIVERMORIUM.getColors().setJmolColor(new ColorSetting(new Color(248, 0, 21), jmolCitation));

		Element2.TENNESSINE.getColors().setJmolColor(new ColorSetting(new Color(249, 0, 20), jmolCitation));

		// Oganesson is the last entry; since nothing after it sets a default, any further element
		// would need its own call here.
		Element2.OGANESSON.getColors().setJmolColor(new ColorSetting(new Color(250, 0, 19), jmolCitation));
	}
}
