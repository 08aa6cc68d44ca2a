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
		Element2.HYDROGEN.getColors().setJmolColor(new ColorSetting(new Color(255, 255, 255), JmolColors.jmolCitation));
		// The entries follow atomic-number order from hydrogen onward, so a missing or repeated
		// element is easy to spot when lines are added or moved.
		Element2.HELIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 192, 203), JmolColors.jmolCitation));
		Element2.LITHIUM.getColors().setJmolColor(new ColorSetting(new Color(178, 34, 34), JmolColors.jmolCitation));
		// Many elements share (255, 20, 147). Each call still builds its own Color and
		// ColorSetting, so no two elements share one settings object.
		Element2.BERYLLIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.BORON.getColors().setJmolColor(new ColorSetting(new Color(0, 255, 0), JmolColors.jmolCitation));
		// If an element is listed twice, the later call wins, because each set replaces the
		// element's earlier Jmol color.
		Element2.CARBON.getColors().setJmolColor(new ColorSetting(new Color(200, 200, 200), JmolColors.jmolCitation));
		Element2.NITROGEN.getColors().setJmolColor(new ColorSetting(new Color(143, 143, 255), JmolColors.jmolCitation));
		Element2.OXYGEN.getColors().setJmolColor(new ColorSetting(new Color(240, 0, 0), JmolColors.jmolCitation));
		Element2.FLUORINE.getColors().setJmolColor(new ColorSetting(new Color(218, 165, 32), JmolColors.jmolCitation));
		Element2.NEON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.SODIUM.getColors().setJmolColor(new ColorSetting(new Color(0, 0, 255), JmolColors.jmolCitation));
		Element2.MAGNESIUM.getColors().setJmolColor(new ColorSetting(new Color(34, 139, 34), JmolColors.jmolCitation));
		Element2.ALUMINUM.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		// Silicon, fluorine and gold share (218, 165, 32). Lookups by color rather than by element
		// would give back more than one match.
		Element2.SILICON.getColors().setJmolColor(new ColorSetting(new Color(218, 165, 32), JmolColors.jmolCitation));
		Element2.PHOSPHORUS.getColors().setJmolColor(new ColorSetting(new Color(255, 165, 0), JmolColors.jmolCitation));
		Element2.SULFUR.getColors().setJmolColor(new ColorSetting(new Color(255, 200, 50), JmolColors.jmolCitation));
		// Chlorine and boron share the same pure green (0, 255, 0), so the two cannot be told
		// apart by Jmol color alone.
		Element2.CHLORINE.getColors().setJmolColor(new ColorSetting(new Color(0, 255, 0), JmolColors.jmolCitation));
		Element2.ARGON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.POTASSIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CALCIUM.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.SCANDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TITANIUM.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.VANADIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CHROMIUM.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.MANGANESE.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.IRON.getColors().setJmolColor(new ColorSetting(new Color(255, 165, 0), JmolColors.jmolCitation));
		Element2.COBALT.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NICKEL.getColors().setJmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element2.COPPER.getColors().setJmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element2.ZINC.getColors().setJmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element2.GALLIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.GERMANIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ARSENIC.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.SELENIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.BROMINE.getColors().setJmolColor(new ColorSetting(new Color(165, 42, 42), JmolColors.jmolCitation));
		Element2.KRYPTON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RUBIDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.STRONTIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.YTTRIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ZIRCONIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NIOBIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.MOLYBDENUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TECHNETIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RUTHENIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RHODIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PALLADIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.SILVER.getColors().setJmolColor(new ColorSetting(new Color(128, 128, 144), JmolColors.jmolCitation));
		Element2.CADMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.INDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TIN.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ANTIMONY.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TELLURIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// Iodine is one of the few heavy elements given its own color here. Most others in this
		// range use the shared (255, 20, 147).
		Element2.IODINE.getColors().setJmolColor(new ColorSetting(new Color(160, 32, 240), JmolColors.jmolCitation));
		Element2.XENON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CESIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.BARIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 165, 0), JmolColors.jmolCitation));
		Element2.LANTHANUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CERIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PRASEODYMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NEODYMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PROMETHIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.SAMARIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.EUROPIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.GADOLINIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TERBIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.DYSPROSIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.HOLMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ERBIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.THULIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.YTTERBIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.LUTETIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.HAFNIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TANTALUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TUNGSTEN.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RHENIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.OSMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.IRIDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PLATINUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.GOLD.getColors().setJmolColor(new ColorSetting(new Color(218, 165, 32), JmolColors.jmolCitation));
		Element2.MERCURY.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.THALLIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.LEAD.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.BISMUTH.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.POLONIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ASTATINE.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RADON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.FRANCIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RADIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ACTINIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.THORIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PROTACTINIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.URANIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NEPTUNIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.PLUTONIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.AMERICIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CURIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.BERKELIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.CALIFORNIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.EINSTEINIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.FERMIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.MENDELEVIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NOBELIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.LAWRENCIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.RUTHERFORDIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.DUBNIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.SEABORGIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.BOHRIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.HASSIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.MEITNERIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// From here on, superheavy elements that the PyMOL table does not list explicitly still
		// get a Jmol color. There they only receive the white fallback.
		Element2.DARMSTADTIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.ROENTGENIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.COPERNICIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.NIHONIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.FLEROVIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.MOSCOVIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.LIVERMORIUM.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		Element2.TENNESSINE.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
		// This method has no fallback loop, unlike the PyMOL one. An element that is not named
		// above keeps whatever Jmol color it had before this call.
		Element2.OGANESSON.getColors().setJmolColor(new ColorSetting(new Color(255, 20, 147), JmolColors.jmolCitation));
	}
}
