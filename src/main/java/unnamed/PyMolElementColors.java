/*
 * Gives each Element2 constant its PyMOL color through the static method assignPymolColors, and
 * holds one public Reference, citation, that every setting created here receives. A static
 * initializer fills citation's fields when the class is initialized, before assignPymolColors can
 * first run. The method then makes explicit calls, ordered by constant name rather than atomic
 * number. Each call builds a java.awt.Color from three floats, wraps it with citation in a new
 * ColorSetting, and passes it to setPymolColor on the element's getColors() object. Last, a loop
 * over Element2.all() gives white to each element whose getFourth() color is still null.
 */
package unnamed;

import java.awt.Color;
import java.time.Month;

/**
 * Fills the color database with PyMOL colors.
 */
public final class PyMolElementColors {

	/**
	 * Every ColorSetting built by assignPymolColors is handed this one object. The field is not
	 * final, so other code may assign a different Reference to it; only settings built after that
	 * assignment would receive the new one.
	 */
	public static Reference citation = new Reference(ReferenceType.WEBSITE);

	static {
		// The static block runs once, during class initialization. The JVM performs that before
		// the first read of citation or the first call of assignPymolColors, so the fields are
		// filled before any setting is built from them.
		citation.setTitle("Color Values - PyMOLWiki");
		citation.setDoi("http://pymolwiki.org/index.php/Color_Values");
		citation.setAccessNumber(14);
		citation.setIdentifier(Month.JANUARY);
		citation.setYear(2012);
	}

	/**
	 * Assigns the colors to all <code>Element</code> instances.
	 * @see Element#getColors()
	 */
	public static void assignPymolColors() {

		// The float constructor needs each component in 0.0 to 1.0 and throws
		// IllegalArgumentException otherwise. It stores each component as (int)(f * 255 + 0.5).
		// For example, actinium's red 0.4392157f times 255 is about 112.0; adding 0.5 gives 112.5,
		// which truncates to 112. Most values here are an int divided by 255, so the conversion
		// recovers that int exactly.
		Element2.ACTINIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4392157f, 0.67058825f, 0.98039216f), citation));
		// Aluminum becomes (191, 166, 166), since 0.7490196 is 191/255 and 0.6509804 is 166/255.
		Element2.ALUMINUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7490196f, 0.6509804f, 0.6509804f), citation));
		Element2.AMERICIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.32941177f, 0.36078432f, 0.9490196f), citation));
		Element2.ANTIMONY.getColors().setPymolColor(
				new ColorSetting(new Color(0.61960787f, 0.3882353f, 0.70980394f), citation));
		Element2.ARGON.getColors().setPymolColor(
				new ColorSetting(new Color(0.50196075f, 0.81960785f, 0.8901961f), citation));
		Element2.ARSENIC.getColors().setPymolColor(
				new ColorSetting(new Color(0.7411765f, 0.50196075f, 0.8901961f), citation));
		Element2.ASTATINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.45882353f, 0.30980393f, 0.27058825f), citation));
		// Barium maps to (0, 201, 0), because 0.7882353 is 201/255.
		Element2.BARIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.7882353f, 0.0f), citation));
		Element2.BERKELIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.5411765f, 0.30980393f, 0.8901961f), citation));
		// Beryllium maps to (194, 255, 0), because 0.7607843 is 194/255.
		Element2.BERYLLIUM.getColors().setPymolColor(new ColorSetting(new Color(0.7607843f, 1.0f, 0.0f), citation));
		Element2.BISMUTH.getColors().setPymolColor(
				new ColorSetting(new Color(0.61960787f, 0.30980393f, 0.70980394f), citation));
		Element2.BOHRIUM.getColors().setPymolColor(new ColorSetting(new Color(0.8784314f, 0.0f, 0.21960784f), citation));
		// Boron maps to (255, 181, 181), because 0.70980394 is 181/255.
		Element2.BORON.getColors().setPymolColor(new ColorSetting(new Color(1.0f, 0.70980394f, 0.70980394f), citation));
		Element2.BROMINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.6509804f, 0.16078432f, 0.16078432f), citation));
		Element2.CADMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(1.0f, 0.8509804f, 0.56078434f), citation));
		Element2.CALCIUM.getColors().setPymolColor(new ColorSetting(new Color(0.23921569f, 1.0f, 0.0f), citation));
		Element2.CALIFORNIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6313726f, 0.21176471f, 0.83137256f), citation));
		// Carbon's 0.2f is a round decimal, not an int over 255. It still lands on an int, because
		// 0.2 * 255 + 0.5 is 51.5, which truncates to 51, giving (51, 255, 51).
		Element2.CARBON.getColors().setPymolColor(new ColorSetting(new Color(0.2f, 1.0f, 0.2f), citation));
		Element2.CERIUM.getColors().setPymolColor(
				new ColorSetting(new Color(1.0f, 1.0f, 0.78039217f), citation));
		Element2.CESIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.34117648f, 0.09019608f, 0.56078434f), citation));
		// Chlorine maps to (31, 240, 31), because 0.12156863 is 31/255 and 0.9411765 is 240/255.
		Element2.CHLORINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.12156863f, 0.9411765f, 0.12156863f), citation));
		Element2.CHROMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.5411765f, 0.6f, 0.78039217f), citation));
		Element2.COBALT.getColors().setPymolColor(
				new ColorSetting(new Color(0.9411765f, 0.5647059f, 0.627451f), citation));
		Element2.COPPER.getColors().setPymolColor(
				new ColorSetting(new Color(0.78431374f, 0.50196075f, 0.2f), citation));
		Element2.CURIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.47058824f, 0.36078432f, 0.8901961f), citation));
		Element2.DUBNIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.81960785f, 0.0f, 0.30980393f), citation));
		Element2.DYSPROSIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.12156863f, 1.0f, 0.78039217f), citation));
		Element2.EINSTEINIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7019608f, 0.12156863f, 0.83137256f), citation));
		Element2.ERBIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.9019608f, 0.45882353f), citation));
		Element2.EUROPIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.38039216f, 1.0f, 0.78039217f), citation));
		Element2.FERMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7019608f, 0.12156863f, 0.7294118f), citation));
		Element2.FLUORINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.7019608f, 1.0f, 1.0f), citation));
		// Francium maps to (66, 0, 102): 0.25882354 is 66/255, and 0.4f gives 0.4 * 255 + 0.5 =
		// 102.5, which truncates to 102.
		Element2.FRANCIUM.getColors().setPymolColor(new ColorSetting(new Color(0.25882354f, 0.0f, 0.4f), citation));
		Element2.GADOLINIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.27058825f, 1.0f, 0.78039217f), citation));
		Element2.GALLIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7607843f, 0.56078434f, 0.56078434f), citation));
		Element2.GERMANIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4f, 0.56078434f, 0.56078434f), citation));
		Element2.GOLD.getColors().setPymolColor(new ColorSetting(new Color(1.0f, 0.81960785f, 0.13725491f), citation));
		Element2.HAFNIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.3019608f, 0.7607843f, 1.0f), citation));
		Element2.HASSIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.9019608f, 0.0f, 0.18039216f), citation));
		Element2.HELIUM.getColors().setPymolColor(new ColorSetting(new Color(0.8509804f, 1.0f, 1.0f), citation));
		Element2.HOLMIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 1.0f, 0.6117647f), citation));
		// Hydrogen's three equal components make it a neutral grey.
		Element2.HYDROGEN.getColors().setPymolColor(new ColorSetting(new Color(0.9f, 0.9f, 0.9f), citation));
		Element2.INDIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6509804f, 0.45882353f, 0.4509804f), citation));
		Element2.IODINE.getColors().setPymolColor(
				new ColorSetting(new Color(0.5803922f, 0.0f, 0.5803922f), citation));
		Element2.IRIDIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.09019608f, 0.32941177f, 0.5294118f), citation));
		Element2.IRON.getColors().setPymolColor(new ColorSetting(new Color(0.8784314f, 0.4f, 0.2f), citation));
		Element2.KRYPTON.getColors().setPymolColor(
				new ColorSetting(new Color(0.36078432f, 0.72156864f, 0.81960785f), citation));
		Element2.LANTHANUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4392157f, 0.83137256f, 1.0f), citation));
		Element2.LAWRENCIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.78039217f, 0.0f, 0.4f), citation));
		Element2.LEAD.getColors().setPymolColor(new ColorSetting(new Color(0.34117648f, 0.34901962f, 0.38039216f), citation));
		// Lithium maps to (204, 128, 255): 0.8f gives 204.5 before truncation, and 0.50196075 is
		// 128/255.
		Element2.LITHIUM.getColors().setPymolColor(new ColorSetting(new Color(0.8f, 0.50196075f, 1.0f), citation));
		Element2.LUTETIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.67058825f, 0.14117648f), citation));
		Element2.MAGNESIUM.getColors().setPymolColor(new ColorSetting(new Color(0.5411765f, 1.0f, 0.0f), citation));
		Element2.MANGANESE.getColors().setPymolColor(
				new ColorSetting(new Color(0.6117647f, 0.47843137f, 0.78039217f), citation));
		Element2.MEITNERIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.92156863f, 0.0f, 0.14901961f), citation));
		Element2.MENDELEVIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7019608f, 0.050980393f, 0.6509804f), citation));
		Element2.MERCURY.getColors().setPymolColor(
				new ColorSetting(new Color(0.72156864f, 0.72156864f, 0.8156863f), citation));
		Element2.MOLYBDENUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.32941177f, 0.70980394f, 0.70980394f), citation));
		Element2.NEODYMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.78039217f, 1.0f, 0.78039217f), citation));
		Element2.NEON.getColors().setPymolColor(new ColorSetting(new Color(0.7019608f, 0.8901961f, 0.9607843f), citation));
		// Neptunium maps to (0, 128, 255), because 0.50196075 is 128/255.
		Element2.NEPTUNIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.50196075f, 1.0f), citation));
		Element2.NICKEL.getColors().setPymolColor(
				new ColorSetting(new Color(0.3137255f, 0.8156863f, 0.3137255f), citation));
		Element2.NIOBIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4509804f, 0.7607843f, 0.7882353f), citation));
		// Nitrogen uses the same 0.2f as carbon, so it maps to (51, 51, 255).
		Element2.NITROGEN.getColors().setPymolColor(new ColorSetting(new Color(0.2f, 0.2f, 1.0f), citation));
		Element2.NOBELIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7411765f, 0.050980393f, 0.5294118f), citation));
		Element2.OSMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.14901961f, 0.4f, 0.5882353f), citation));
		Element2.OXYGEN.getColors().setPymolColor(new ColorSetting(new Color(1.0f, 0.3f, 0.3f), citation));
		Element2.PALLADIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.4117647f, 0.52156866f), citation));
		Element2.PHOSPHORUS.getColors().setPymolColor(
				new ColorSetting(new Color(1.0f, 0.50196075f, 0.0f), citation));
		Element2.PLATINUM.getColors().setPymolColor(new ColorSetting(new Color(0.8156863f, 0.8156863f, 0.8784314f), citation));
		Element2.PLUTONIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.41960785f, 1.0f), citation));
		Element2.POLONIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.67058825f, 0.36078432f, 0.0f), citation));
		Element2.POTASSIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.56078434f, 0.25098038f, 0.83137256f), citation));
		Element2.PRASEODYMIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.8509804f, 1.0f, 0.78039217f), citation));
		Element2.PROMETHIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6392157f, 1.0f, 0.78039217f), citation));
		Element2.PROTACTINIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.6313726f, 1.0f), citation));
		// Radium maps to (0, 125, 0), because 0.49019608 is 125/255.
		Element2.RADIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.49019608f, 0.0f), citation));
		Element2.RADON.getColors().setPymolColor(
				new ColorSetting(new Color(0.25882354f, 0.50980395f, 0.5882353f), citation));
		Element2.RHENIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.14901961f, 0.49019608f, 0.67058825f), citation));
		Element2.RHODIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.039215688f, 0.49019608f, 0.54901963f), citation));
		Element2.RUBIDIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.4392157f, 0.18039216f, 0.6901961f), citation));
		Element2.RUTHENIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.14117648f, 0.56078434f, 0.56078434f), citation));
		Element2.RUTHERFORDIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.8f, 0.0f, 0.34901962f), citation));
		Element2.SAMARIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.56078434f, 1.0f, 0.78039217f), citation));
		Element2.SCANDIUM.getColors().setPymolColor(new ColorSetting(new Color(0.9019608f, 0.9019608f, 0.9019608f), citation));
		Element2.SEABORGIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.8509804f, 0.0f, 0.27058825f), citation));
		Element2.SELENIUM.getColors().setPymolColor(
				new ColorSetting(new Color(1.0f, 0.6313726f, 0.0f), citation));
		Element2.SILICON.getColors().setPymolColor(new ColorSetting(new Color(0.9411765f, 0.78431374f, 0.627451f), citation));
		// Silver maps to the grey (192, 192, 192), because 0.7529412 is 192/255.
		Element2.SILVER.getColors().setPymolColor(new ColorSetting(new Color(0.7529412f, 0.7529412f, 0.7529412f), citation));
		Element2.SODIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.67058825f, 0.36078432f, 0.9490196f), citation));
		// Strontium's (0.0f, 1.0f, 0.0f) becomes pure green (0, 255, 0).
		Element2.STRONTIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 1.0f, 0.0f), citation));
		// Sulfur's green and blue are not multiples of 1/255. Green gives 0.775 * 255 + 0.5 ≈
		// 198.1, which truncates to 198, and blue gives 0.25 * 255 + 0.5 = 64.25, which truncates
		// to 64.
		Element2.SULFUR.getColors().setPymolColor(new ColorSetting(new Color(0.9f, 0.775f, 0.25f), citation));
		Element2.TANTALUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.3019608f, 0.6509804f, 1.0f), citation));
		Element2.TECHNETIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.23137255f, 0.61960787f, 0.61960787f), citation));
		Element2.TELLURIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.83137256f, 0.47843137f, 0.0f), citation));
		Element2.TERBIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.1882353f, 1.0f, 0.78039217f), citation));
		Element2.THALLIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6509804f, 0.32941177f, 0.3019608f), citation));
		Element2.THORIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.7294118f, 1.0f), citation));
		Element2.THULIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.83137256f, 0.32156864f), citation));
		// Tin maps to (102, 128, 128): 0.4f yields 102 as with francium, and 0.50196075 is
		// 128/255.
		Element2.TIN.getColors().setPymolColor(new ColorSetting(new Color(0.4f, 0.50196075f, 0.50196075f), citation));
		Element2.TITANIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.7490196f, 0.7607843f, 0.78039217f), citation));
		Element2.TUNGSTEN.getColors().setPymolColor(
				new ColorSetting(new Color(0.12941177f, 0.5803922f, 0.8392157f), citation));
		Element2.URANIUM.getColors().setPymolColor(new ColorSetting(new Color(0.0f, 0.56078434f, 1.0f), citation));
		Element2.VANADIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.6509804f, 0.6509804f, 0.67058825f), citation));
		Element2.XENON.getColors().setPymolColor(
				new ColorSetting(new Color(0.25882354f, 0.61960787f, 0.6901961f), citation));
		Element2.YTTERBIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.0f, 0.7490196f, 0.21960784f), citation));
		Element2.YTTRIUM.getColors().setPymolColor(new ColorSetting(new Color(0.5803922f, 1.0f, 1.0f), citation));
		Element2.ZINC.getColors().setPymolColor(
				new ColorSetting(new Color(0.49019608f, 0.50196075f, 0.6901961f), citation));
		// Zirconium, at (148, 224, 224), is the last explicit entry, so the loop below runs only
		// after every explicit call has been made.
		Element2.ZIRCONIUM.getColors().setPymolColor(
				new ColorSetting(new Color(0.5803922f, 0.8784314f, 0.8784314f), citation));

		// Elements still without a PyMOL color default to white.
		for (Element2 element : Element2.all()) {
			// White is given only where getFourth().getColor() returns null; an element with a
			// non-null color there is passed over. Color.WHITE is one library constant, (255, 255,
			// 255), so every element filled here receives the same Color instance, each inside its
			// own new ColorSetting that carries citation.
			if(element.getColors().getFourth().getColor()==null)
				element.getColors().setPymolColor(new ColorSetting(Color.WHITE, citation));
		}
	}

}
