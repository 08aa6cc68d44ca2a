package unnamed;

import java.awt.Color;

/**
 * Fills the color database with Jmol colors.
 */
public final class JmolElementColors {

	/**
	 * Assigns the colors to all <code>Element</code> instances.
	 * @see Element#getColors()
	 */
	public static void assignJmolColors() {
		// The Jmol colors use the int constructor of java.awt.Color, so each component must be in
		// 0 to 255. A value outside that range throws IllegalArgumentException. All settings share
		// the single JmolColors.jmolCitation reference instead of a citation of their own.
		Element.HYDROGEN.getColors().setJmolColor(new ColorSetting(new Color(255, 255, 255), JmolColors.jmolCitation));
		// The entries follow atomic-number order from hydrogen onward, so a missing or repeated
		// element is easy to spot when lines are added or moved.
		Element.HELIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 192, 203), JmolColors.jmolCitation));
		Element.LITHIUM.getColors().setJmolColor(new ColorSetting(new Color(178, 34, 34), JmolColors.jmolCitation));
		// Many elements share (255, 20, 147). Each call still builds its own Color and
		// ColorSetting, so no two elements share one settings object.
		Element.BERYLLIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.BORON.getColors().setJmolColor(new ColorSetting(new Color(0, 255, 0), JmolColors.jmolCitation));
		// If an element is listed twice, the later call wins, because each set replaces the
		// element's earlier Jmol color.
		Element.CARBON.getColors().setJmolColor(new ColorSetting(new Color(200, 200, 200), JmolColors.jmolCitation));
		Element.NITROGEN.getColors().setJmolColor(new ColorSetting(new Color(143, 143, 255), JmolColors.jmolCitation));
		Element.OXYGEN.getColors().setJmolColor(new ColorSetting(new Color(240, 0, 0), JmolColors.jmolCitation));
		Element.FLUORINE.getColors().setJmolColor(new ColorSetting(new Color(218, 165, 32), JmolColors.jmolCitation));
		Element.NEON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.SODIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 0, 255), JmolColors.jmolCitation));
		Element.MAGNESIUM.getColors().setJmolColor(new ColorSetting(new Color(34, 139, 34), JmolColors.jmolCitation));
		Element.ALUMINUM.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		// Silicon, fluorine and gold share (218, 165, 32). Lookups by color rather than by element
		// would give back more than one match.
		Element.SILICON.getColors().setJmolColor(new ColorSetting(new Color(218, 165, 32), JmolColors.jmolCitation));
		Element.PHOSPHORUS.getColors().setJmolColor(new ColorSetting(new Color(255, 165, 0), JmolColors.jmolCitation));
		Element.SULFUR.getColors().setJmolColor(new ColorSetting(new Color(255, 200, 50), JmolColors.jmolCitation));
		// Chlorine and boron share the same pure green (0, 255, 0), so the two cannot be told
		// apart by Jmol color alone.
		Element.CHLORINE.getColors().setJmolColor(new ColorSetting(new Color(0, 255, 0), JmolColors.jmolCitation));
		Element.ARGON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.POTASSIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.CALCIUM.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element.SCANDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.TITANIUM.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element.VANADIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.CHROMIUM.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element.MANGANESE.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element.IRON.getColors().setJmolColor(new ColorSetting(new Color(255, 165, 0), JmolColors.jmolCitation));
		Element.COBALT.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.NICKEL.getColors().setJmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element.COPPER.getColors().setJmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element.ZINC.getColors().setJmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element.GALLIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.GERMANIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.ARSENIC.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.SELENIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.BROMINE.getColors().setJmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element.KRYPTON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.RUBIDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.STRONTIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.YTTRIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.ZIRCONIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.NIOBIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.MOLYBDENUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.TECHNETIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.RUTHENIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.RHODIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.PALLADIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.SILVER.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element.CADMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.INDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.TIN.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.ANTIMONY.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.TELLURIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Iodine is one of the few heavy elements given its own color here. Most others in this
		// range use the shared (255, 20, 147).
		Element.IODINE.getColors().setJmolColor(new ColorSetting(new Color(160, 32, 240), JmolColors.jmolCitation));
		Element.XENON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.CESIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.BARIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 165, 0), JmolColors.jmolCitation));
		Element.LANTHANUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.CERIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.PRASEODYMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.NEODYMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.PROMETHIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.SAMARIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.EUROPIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.GADOLINIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.TERBIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.DYSPROSIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.HOLMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.ERBIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.THULIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.YTTERBIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.LUTETIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.HAFNIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.TANTALUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.TUNGSTEN.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.RHENIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.OSMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.IRIDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.PLATINUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.GOLD.getColors().setJmolColor(new ColorSetting(new Color(218, 165, 32), JmolColors.jmolCitation));
		Element.MERCURY.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.THALLIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.LEAD.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.BISMUTH.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.POLONIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.ASTATINE.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.RADON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.FRANCIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.RADIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.ACTINIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.THORIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.PROTACTINIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.URANIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.NEPTUNIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.PLUTONIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.AMERICIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.CURIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.BERKELIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.CALIFORNIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.EINSTEINIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.FERMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.MENDELEVIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.NOBELIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.LAWRENCIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.RUTHERFORDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.DUBNIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.SEABORGIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.BOHRIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.HASSIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.MEITNERIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// From here on, superheavy elements that the PyMOL table does not list explicitly still
		// get a Jmol color. There they only receive the white fallback.
		Element.DARMSTADTIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.ROENTGENIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.COPERNICIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.NIHONIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.FLEROVIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.MOSCOVIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.LIVERMORIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element.TENNESSINE.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// This method has no fallback loop, unlike the PyMOL one. An element that is not named
		// above keeps whatever Jmol color it had before this call.
		Element.OGANESSON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
	}
}
