package unnamed;

import java.awt.Color;
import java.time.Month;

/**
 * Fills the color database with PyMOL colors.
 */
public final class PyMolElementColors {

	/**
	 * Every ColorSetting made below points to this one shared, mutable Reference, so a later
	 * setter call on it changes the source shown for all PyMOL colors.
	 */
	public static Reference citation = new Reference(ReferenceType.WEBSITE);

	static {
		// The static block fills in the reference once, when the class is initialized. That
		// happens before assignPymolColors can first run, so no ColorSetting ever sees a bare
		// reference.
		citation.setTitle("Color Values - PyMOLWiki");
		citation.setDoi("http://pymolwiki.org/index.php/Color_Values");
		// The access details are stored on the reference as it is, and nothing in this class reads
		// them back.
		citation.setAccessNumber(14);
		citation.setIdentifier(Month.JANUARY);
		citation.setYear(2012);
	}

	/**
	 * Assigns the colors to all <code>Element</code> instances.
	 * @see Element#getColors()
	 */
	public static void assignPymolColors() {

		// PyMOL components are given as floats in 0.0 to 1.0. The float constructor of
		// java.awt.Color scales each one by 255 and rounds, so 0.4392157f gives 112 and
		// 0.98039216f gives 250. A component outside 0.0 to 1.0 makes the constructor throw
		// IllegalArgumentException.
		Element.ACTINIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4392157f, 0.67058825f, 0.98039216f), citation));
		Element.ALUMINUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7490196f, 0.6509804f, 0.6509804f), citation));
		Element.AMERICIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.32941177f, 0.36078432f, 0.9490196f), citation));
		Element.ANTIMONY.getColors().setPymolColor(
				new ColorSetting(new Color(0.61960787f, 0.3882353f, 0.70980394f), citation));
		Element.ARGON.getColors().setPymolColor(
				new ColorSetting(new Color(0.50196075f, 0.81960785f, 0.8901961f), citation));
		Element.ARSENIC.getColors().setPymolColor(
				new ColorSetting(new Color(0.7411765f, 0.50196075f, 0.8901961f), citation));
		Element.ASTATINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.45882353f, 0.30980393f, 0.27058825f), citation));
		// Each element gets a new ColorSetting, so calling this method again replaces the earlier
		// PyMOL colors instead of adding to them.
		Element.BARIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.7882353f, 0.0f), citation));
		Element.BERKELIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.5411765f, 0.30980393f, 0.8901961f), citation));
		Element.BERYLLIUM.getColors().setPymolColor(new ColorSetting(new Color(0.7607843f, 1.0f, 0.0f), citation));
		Element.BISMUTH.getColors().setPymolColor(
				new ColorSetting(new Color(0.61960787f, 0.30980393f, 0.70980394f), citation));
		Element.BOHRIUM.getColors().setPymolColor(new ColorSetting(new Color(0.8784314f, 0.0f, 0.21960784f), citation));
		Element.BORON.getColors().setPymolColor(new ColorSetting(new Color(1.0f, 0.70980394f, 0.70980394f), citation));
		Element.BROMINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.6509804f, 0.16078432f, 0.16078432f), citation));
		Element.CADMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(1.0f, 0.8509804f, 0.56078434f), citation));
		Element.CALCIUM.getColors().setPymolColor(new ColorSetting(new Color(0.23921569f, 1.0f, 0.0f), citation));
		Element.CALIFORNIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6313726f, 0.21176471f, 0.83137256f), citation));
		Element.CARBON.getColors().setPymolColor(new ColorSetting(new Color(0.2f, 1.0f, 0.2f), citation));
		Element.CERIUM.getColors().setPymolColor(
				new ColorSetting(new Color(1.0f, 1.0f, 0.78039217f), citation));
		Element.CESIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.34117648f, 0.09019608f, 0.56078434f), citation));
		Element.CHLORINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.12156863f, 0.9411765f, 0.12156863f), citation));
		Element.CHROMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.5411765f, 0.6f, 0.78039217f), citation));
		Element.COBALT.getColors().setPymolColor(
				new ColorSetting(new Color(0.9411765f, 0.5647059f, 0.627451f), citation));
		Element.COPPER.getColors().setPymolColor(
				new ColorSetting(new Color(0.78431374f, 0.50196075f, 0.2f), citation));
		Element.CURIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.47058824f, 0.36078432f, 0.8901961f), citation));
		Element.DUBNIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.81960785f, 0.0f, 0.30980393f), citation));
		Element.DYSPROSIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.12156863f, 1.0f, 0.78039217f), citation));
		Element.EINSTEINIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7019608f, 0.12156863f, 0.83137256f), citation));
		Element.ERBIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.9019608f, 0.45882353f), citation));
		Element.EUROPIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.38039216f, 1.0f, 0.78039217f), citation));
		Element.FERMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7019608f, 0.12156863f, 0.7294118f), citation));
		Element.FLUORINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.7019608f, 1.0f, 1.0f), citation));
		Element.FRANCIUM.getColors().setPymolColor(new ColorSetting(new Color(0.25882354f, 0.0f, 0.4f), citation));
		Element.GADOLINIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.27058825f, 1.0f, 0.78039217f), citation));
		Element.GALLIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7607843f, 0.56078434f, 0.56078434f), citation));
		Element.GERMANIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4f, 0.56078434f, 0.56078434f), citation));
		Element.GOLD.getColors().setPymolColor(new ColorSetting(new Color(1.0f, 0.81960785f, 0.13725491f), citation));
		Element.HAFNIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.3019608f, 0.7607843f, 1.0f), citation));
		Element.HASSIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.9019608f, 0.0f, 0.18039216f), citation));
		Element.HELIUM.getColors().setPymolColor(new ColorSetting(new Color(0.8509804f, 1.0f, 1.0f), citation));
		Element.HOLMIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 1.0f, 0.6117647f), citation));
		// Not every value here is an exact multiple of 1/255. For example 0.9f * 255 = 229.5,
		// which the float constructor rounds to 230.
		Element.HYDROGEN.getColors().setPymolColor(new ColorSetting(new Color(0.9f, 0.9f, 0.9f), citation));
		Element.INDIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6509804f, 0.45882353f, 0.4509804f), citation));
		Element.IODINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.5803922f, 0.0f, 0.5803922f), citation));
		Element.IRIDIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.09019608f, 0.32941177f, 0.5294118f), citation));
		Element.IRON.getColors().setPymolColor(new ColorSetting(new Color(0.8784314f, 0.4f, 0.2f), citation));
		Element.KRYPTON.getColors().setPymolColor(
				new ColorSetting(new Color(0.36078432f, 0.72156864f, 0.81960785f), citation));
		Element.LANTHANUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4392157f, 0.83137256f, 1.0f), citation));
		Element.LAWRENCIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.78039217f, 0.0f, 0.4f), citation));
		Element.LEAD.getColors().setPymolColor(new ColorSetting(new Color(0.34117648f, 0.34901962f, 0.38039216f), citation));
		Element.LITHIUM.getColors().setPymolColor(new ColorSetting(new Color(0.8f, 0.50196075f, 1.0f), citation));
		Element.LUTETIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.67058825f, 0.14117648f), citation));
		Element.MAGNESIUM.getColors().setPymolColor(new ColorSetting(new Color(0.5411765f, 1.0f, 0.0f), citation));
		Element.MANGANESE.getColors().setPymolColor(
				new ColorSetting(new Color(0.6117647f, 0.47843137f, 0.78039217f), citation));
		Element.MEITNERIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.92156863f, 0.0f, 0.14901961f), citation));
		Element.MENDELEVIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7019608f, 0.050980393f, 0.6509804f), citation));
		Element.MERCURY.getColors().setPymolColor(
				new ColorSetting(new Color(0.72156864f, 0.72156864f, 0.8156863f), citation));
		Element.MOLYBDENUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.32941177f, 0.70980394f, 0.70980394f), citation));
		Element.NEODYMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.78039217f, 1.0f, 0.78039217f), citation));
		Element.NEON.getColors().setPymolColor(new ColorSetting(new Color(0.7019608f, 0.8901961f, 0.9607843f), citation));
		Element.NEPTUNIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.50196075f, 1.0f), citation));
		Element.NICKEL.getColors().setPymolColor(
				new ColorSetting(new Color(0.3137255f, 0.8156863f, 0.3137255f), citation));
		Element.NIOBIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4509804f, 0.7607843f, 0.7882353f), citation));
		Element.NITROGEN.getColors().setPymolColor(new ColorSetting(new Color(0.2f, 0.2f, 1.0f), citation));
		Element.NOBELIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7411765f, 0.050980393f, 0.5294118f), citation));
		Element.OSMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.14901961f, 0.4f, 0.5882353f), citation));
		Element.OXYGEN.getColors().setPymolColor(new ColorSetting(new Color(1.0f, 0.3f, 0.3f), citation));
		Element.PALLADIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.4117647f, 0.52156866f), citation));
		Element.PHOSPHORUS.getColors().setPymolColor(
				new ColorSetting(new Color(1.0f, 0.50196075f, 0.0f), citation));
		Element.PLATINUM.getColors().setPymolColor(new ColorSetting(new Color(0.8156863f, 0.8156863f, 0.8784314f), citation));
		Element.PLUTONIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.41960785f, 1.0f), citation));
		Element.POLONIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.67058825f, 0.36078432f, 0.0f), citation));
		Element.POTASSIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.56078434f, 0.25098038f, 0.83137256f), citation));
		Element.PRASEODYMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.8509804f, 1.0f, 0.78039217f), citation));
		Element.PROMETHIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6392157f, 1.0f, 0.78039217f), citation));
		Element.PROTACTINIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.6313726f, 1.0f), citation));
		Element.RADIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.49019608f, 0.0f), citation));
		Element.RADON.getColors().setPymolColor(
				new ColorSetting(new Color(0.25882354f, 0.50980395f, 0.5882353f), citation));
		Element.RHENIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.14901961f, 0.49019608f, 0.67058825f), citation));
		Element.RHODIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.039215688f, 0.49019608f, 0.54901963f), citation));
		Element.RUBIDIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4392157f, 0.18039216f, 0.6901961f), citation));
		Element.RUTHENIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.14117648f, 0.56078434f, 0.56078434f), citation));
		Element.RUTHERFORDIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.8f, 0.0f, 0.34901962f), citation));
		Element.SAMARIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.56078434f, 1.0f, 0.78039217f), citation));
		Element.SCANDIUM.getColors().setPymolColor(new ColorSetting(new Color(0.9019608f, 0.9019608f, 0.9019608f), citation));
		Element.SEABORGIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.8509804f, 0.0f, 0.27058825f), citation));
		Element.SELENIUM.getColors().setPymolColor(
				new ColorSetting(new Color(1.0f, 0.6313726f, 0.0f), citation));
		Element.SILICON.getColors().setPymolColor(new ColorSetting(new Color(0.9411765f, 0.78431374f, 0.627451f), citation));
		Element.SILVER.getColors().setPymolColor(new ColorSetting(new Color(0.7529412f, 0.7529412f, 0.7529412f), citation));
		Element.SODIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.67058825f, 0.36078432f, 0.9490196f), citation));
		Element.STRONTIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 1.0f, 0.0f), citation));
		// Sulfur uses non-byte fractions too: 0.775f * 255 = 197.6 rounds to 198 and 0.25f * 255 =
		// 63.75 rounds to 64, giving RGB (230, 198, 64).
		Element.SULFUR.getColors().setPymolColor(new ColorSetting(new Color(0.9f, 0.775f, 0.25f), citation));
		Element.TANTALUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.3019608f, 0.6509804f, 1.0f), citation));
		Element.TECHNETIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.23137255f, 0.61960787f, 0.61960787f), citation));
		Element.TELLURIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.83137256f, 0.47843137f, 0.0f), citation));
		Element.TERBIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.1882353f, 1.0f, 0.78039217f), citation));
		Element.THALLIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6509804f, 0.32941177f, 0.3019608f), citation));
		Element.THORIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.7294118f, 1.0f), citation));
		Element.THULIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.83137256f, 0.32156864f), citation));
		Element.TIN.getColors().setPymolColor(new ColorSetting(new Color(0.4f, 0.50196075f, 0.50196075f), citation));
		Element.TITANIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7490196f, 0.7607843f, 0.78039217f), citation));
		Element.TUNGSTEN.getColors().setPymolColor(
				new ColorSetting(new Color(0.12941177f, 0.5803922f, 0.8392157f), citation));
		Element.URANIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.56078434f, 1.0f), citation));
		Element.VANADIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6509804f, 0.6509804f, 0.67058825f), citation));
		Element.XENON.getColors().setPymolColor(
				new ColorSetting(new Color(0.25882354f, 0.61960787f, 0.6901961f), citation));
		Element.YTTERBIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.7490196f, 0.21960784f), citation));
		Element.YTTRIUM.getColors().setPymolColor(new ColorSetting(new Color(0.5803922f, 1.0f, 1.0f), citation));
		Element.ZINC.getColors().setPymolColor(
				new ColorSetting(new Color(0.49019608f, 0.50196075f, 0.6901961f), citation));
		// This list is in alphabetical order and covers only some elements. Any element left out
		// is handled by the white fallback loop below.
		Element.ZIRCONIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.5803922f, 0.8784314f, 0.8784314f), citation));

		// Elements still without a PyMOL color default to white.
		for (Element element : Element.all()) {
			// The fallback has to run after all the explicit assignments so that it only fills
			// gaps and never overwrites a listed color. It requires getPymolColor() to return a
			// non-null ColorSetting even before one has been assigned, because a null here throws
			// NullPointerException. An element counts as unset only when that setting's wrapped
			// Color is null.
			if(element.getColors().getPymolColor().getColor()==null)
				element.getColors().setPymolColor(new ColorSetting(Color.WHITE, citation));
		}
	}

}
