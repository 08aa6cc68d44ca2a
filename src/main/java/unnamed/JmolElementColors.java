/*
 * Gives each Element2 constant its Rasmol color through one static method, assignJmolColors. The
 * method makes one call per element, in order of atomic number from hydrogen to oganesson. Each
 * call builds a java.awt.Color from red, green and blue ints, wraps it with
 * JmolColors.jmolCitation in a new ColorSetting, and passes it to setRasmolColor on the object
 * returned by that element's getColors(). The class keeps no state of its own, so every effect
 * lands on those per-element objects. Calling the method again builds fresh Color and ColorSetting
 * objects and sets the same values once more.
 */
package unnamed;

import java.awt.Color;

/**
 * Fills the color database with Rasmol colors (the second colour of each ColorQuad).
 */
public final class JmolElementColors {

	/**
	 * Assigns the colors to all <code>Element</code> instances.
	 * @see Element#getColors()
	 */
	public static void assignJmolColors() {
		// The Rasmol colors use the int constructor of java.awt.Color, so each component must be in
		// 0 to 255. A value outside that range throws IllegalArgumentException. All settings share
		// the single JmolColors.jmolCitation reference instead of a citation of their own.
		Element2.HYDROGEN.getColors().setRasmolColor(new ColorSetting(new Color(255, 255, 255), JmolColors.jmolCitation));
		// Helium's (255, 192, 203) is used for no other element in this method. The int
		// constructor sets alpha to 255, so every Rasmol color built here is fully opaque.
		Element2.HELIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 192, 203), JmolColors.jmolCitation));
		// Lithium's (178, 34, 34) also appears only once, so it stays distinct from every other
		// element's Rasmol color.
		Element2.LITHIUM.getColors().setRasmolColor(new ColorSetting(new Color(178, 34, 34), JmolColors.jmolCitation));
		// The triple (255, 20, 147) first appears here for beryllium. It recurs for many elements
		// below, including most from gallium onward, so those elements cannot be told apart by
		// Rasmol color.
		Element2.BERYLLIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Each call creates its own Color, so the Color objects for boron and chlorine are
		// distinct objects. Color.equals compares the packed RGB value, so the two still count as
		// equal under equals.
		Element2.BORON.getColors().setRasmolColor(new ColorSetting(new Color(0, 255, 0), JmolColors.jmolCitation));
		// If an element is listed twice, the later call wins, because each set replaces the
		// element's earlier Rasmol color.
		Element2.CARBON.getColors().setRasmolColor(new ColorSetting(new Color(200, 200, 200), JmolColors.jmolCitation));
		// Nitrogen's (143, 143, 255) packs into the ARGB int from Color.getRGB as 0xFF8F8FFF, with
		// alpha first, because 143 is 0x8F and 255 is 0xFF.
		Element2.NITROGEN.getColors().setRasmolColor(new ColorSetting(new Color(143, 143, 255), JmolColors.jmolCitation));
		// Oxygen gets (240, 0, 0), a red just below full intensity that no other element here
		// shares.
		Element2.OXYGEN.getColors().setRasmolColor(new ColorSetting(new Color(240, 0, 0), JmolColors.jmolCitation));
		// Fluorine's gold-brown (218, 165, 32) is reused for silicon and gold. A change meant for
		// all three must be made on each of their lines, because no constant ties them together.
		Element2.FLUORINE.getColors().setRasmolColor(new ColorSetting(new Color(218, 165, 32), JmolColors.jmolCitation));
		// Neon takes the same (255, 20, 147) as beryllium.
		Element2.NEON.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Sodium gets pure blue (0, 0, 255), the only color in this method with both red and green
		// at zero.
		Element2.SODIUM.getColors().setRasmolColor(new ColorSetting(new Color(0, 0, 255), JmolColors.jmolCitation));
		// Magnesium's green (34, 139, 34) differs from the pure green of boron and chlorine in all
		// three components.
		Element2.MAGNESIUM.getColors().setRasmolColor(new ColorSetting(new Color(34, 139, 34), JmolColors.jmolCitation));
		// The grey-blue (128, 128, 144) set here for aluminum is reused for calcium, titanium,
		// chromium, manganese and silver.
		Element2.ALUMINUM.getColors().setRasmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.SILICON.getColors().setRasmolColor(new ColorSetting(new Color(218, 165, 32), JmolColors.jmolCitation));
		// Phosphorus's orange (255, 165, 0) also goes to iron and barium.
		Element2.PHOSPHORUS.getColors().setRasmolColor(new ColorSetting(new Color(255, 165, 0), JmolColors.jmolCitation));
		// Sulfur's (255, 200, 50) is used for sulfur alone.
		Element2.SULFUR.getColors().setRasmolColor(new ColorSetting(new Color(255, 200, 50), JmolColors.jmolCitation));
		// Chlorine and boron share the same pure green (0, 255, 0), so the two cannot be told
		// apart by Rasmol color alone.
		Element2.CHLORINE.getColors().setRasmolColor(new ColorSetting(new Color(0, 255, 0), JmolColors.jmolCitation));
		// Argon takes the same triple as beryllium and neon. Potassium, scandium, vanadium and
		// cobalt below take it too.
		Element2.ARGON.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.POTASSIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Calcium, like titanium, chromium and manganese after it, shares aluminum's grey-blue
		// instead of a color of its own.
		Element2.CALCIUM.getColors().setRasmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.SCANDIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TITANIUM.getColors().setRasmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.VANADIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CHROMIUM.getColors().setRasmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.MANGANESE.getColors().setRasmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		// Iron repeats phosphorus's orange rather than getting a distinct value.
		Element2.IRON.getColors().setRasmolColor(new ColorSetting(new Color(255, 165, 0), JmolColors.jmolCitation));
		Element2.COBALT.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Nickel, copper, zinc and bromine all receive the brown (165, 42, 42), so all four share
		// one Rasmol color.
		Element2.NICKEL.getColors().setRasmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element2.COPPER.getColors().setRasmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element2.ZINC.getColors().setRasmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		// Gallium, germanium, arsenic and selenium all take (255, 20, 147).
		Element2.GALLIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.GERMANIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ARSENIC.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.SELENIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Bromine breaks that run with the brown already given to nickel, copper and zinc.
		Element2.BROMINE.getColors().setRasmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element2.KRYPTON.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RUBIDIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.STRONTIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.YTTRIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ZIRCONIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NIOBIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.MOLYBDENUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TECHNETIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RUTHENIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RHODIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PALLADIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Silver returns to aluminum's grey-blue (128, 128, 144), between palladium and cadmium,
		// which both take (255, 20, 147).
		Element2.SILVER.getColors().setRasmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.CADMIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.INDIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TIN.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ANTIMONY.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TELLURIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Iodine's purple (160, 32, 240) is used for no other element.
		Element2.IODINE.getColors().setRasmolColor(new ColorSetting(new Color(160, 32, 240), JmolColors.jmolCitation));
		Element2.XENON.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CESIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Barium takes the orange of phosphorus and iron. Every element in the
		// lanthanum-to-lutetium run that follows uses (255, 20, 147).
		Element2.BARIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 165, 0), JmolColors.jmolCitation));
		Element2.LANTHANUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CERIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PRASEODYMIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NEODYMIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PROMETHIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.SAMARIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.EUROPIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.GADOLINIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TERBIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.DYSPROSIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.HOLMIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ERBIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.THULIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.YTTERBIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.LUTETIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Hafnium through platinum continue with the same triple. Gold is the only element from
		// hafnium to oganesson that gets a different Rasmol color.
		Element2.HAFNIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TANTALUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TUNGSTEN.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RHENIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.OSMIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.IRIDIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PLATINUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Gold reuses the (218, 165, 32) of fluorine and silicon.
		Element2.GOLD.getColors().setRasmolColor(new ColorSetting(new Color(218, 165, 32), JmolColors.jmolCitation));
		Element2.MERCURY.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.THALLIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.LEAD.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.BISMUTH.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.POLONIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ASTATINE.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RADON.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.FRANCIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RADIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Actinium through lawrencium, like the lanthanides, all share (255, 20, 147).
		Element2.ACTINIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.THORIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PROTACTINIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.URANIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NEPTUNIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PLUTONIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.AMERICIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CURIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.BERKELIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CALIFORNIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.EINSTEINIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.FERMIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.MENDELEVIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NOBELIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.LAWRENCIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Rutherfordium through meitnerium keep the same triple and the same shared citation.
		Element2.RUTHERFORDIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.DUBNIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.SEABORGIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.BOHRIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.HASSIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.MEITNERIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// From here on, superheavy elements that the PyMOL table does not list explicitly still
		// get a Rasmol color. There they only receive the white fallback.
		Element2.DARMSTADTIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Roentgenium and every element after it, through oganesson, are set just like
		// darmstadtium, each with (255, 20, 147).
		Element2.ROENTGENIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.COPERNICIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NIHONIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.FLEROVIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.MOSCOVIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.LIVERMORIUM.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TENNESSINE.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// This method has no fallback loop, unlike the PyMOL one. An element that is not named
		// above keeps whatever Rasmol color it had before this call.
		Element2.OGANESSON.getColors().setRasmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
	}
}
