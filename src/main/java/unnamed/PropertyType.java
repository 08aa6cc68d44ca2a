package unnamed;

import java.awt.Font;
import java.io.IOException;
import java.util.HashMap;

import org.jdom2.Attribute;

/**
 * The ChemDraw properties the CDX and CDXML formats read and write, each with its CDX tag, its
 * CDXML attribute name (null where CDXML keeps it elsewhere) and its value kind. A property holds
 * the value last read into it until apply passes it to the document or to the object being read.
 */
public enum PropertyType {
	/**
	 * No attribute and no value kind, so data read for it stays as raw bytes.
	 */
	END_OBJECT(0x0000, null, null),
	FONT_TABLE(0x0100, null, CdxValueType.FONT_TABLE),
	POSITION_2D(0x0200, "p", CdxValueType.POINT_2D),
	BOUNDING_BOX(0x0204, "BoundingBox", CdxValueType.RECTANGLE),
	COLOR_TABLE(0x0300, null, CdxValueType.COLOR_TABLE),
	FOREGROUND_COLOR(0x0301, "color", CdxValueType.UINT_16),
	NODE_TYPE(0x0400, "NodeType", CdxValueType.INT_16),
	NODE_ELEMENT(0x0402, "Element", CdxValueType.INT_16),
	ATOM_ISOTOPE(0x0420, "Isotope", CdxValueType.INT_16),
	ATOM_CHARGE(0x0421, "Charge", CdxValueType.INT_8),
	ATOM_NUM_HYDROGENS(0x042B, "NumHydrogens", CdxValueType.UINT_16),
	BOND_ORDER(0x0600, "Order", CdxValueType.INT_16),
	BOND_DISPLAY(0x0601, "Display", CdxValueType.INT_16),
	BOND_BEGIN(0x0604, "B", CdxValueType.INT_32),
	BOND_END(0x0605, "E", CdxValueType.INT_32),
	TEXT(0x0700, null, CdxValueType.STRING),
	BOND_SPACING(0x0804, "BondSpacing", CdxValueType.INT_16),
	BOND_LENGTH(0x0805, "BondLength", CdxValueType.COORDINATE),
	BOLD_WIDTH(0x0806, "BoldWidth", CdxValueType.COORDINATE),
	LINE_WIDTH(0x0807, "LineWidth", CdxValueType.COORDINATE),
	HASH_SPACING(0x0809, "HashSpacing", CdxValueType.COORDINATE),
	LABEL_STYLE(0x080A, null, CdxValueType.FONT_STYLE),
	CAPTION_STYLE(0x080B, null, CdxValueType.FONT_STYLE),
	WIDTH_PAGES(0x080F, "WidthPages", CdxValueType.INT_16),
	HEIGHT_PAGES(0x0810, "HeightPages", CdxValueType.INT_16),
	// CDXML splits the label and caption styles into separate attributes.
	LABEL_FONT(-1, "LabelFont", CdxValueType.UINT_16),
	LABEL_SIZE(-1, "LabelSize", CdxValueType.COORDINATE),
	LABEL_FACE(-1, "LabelFace", CdxValueType.UINT_16),
	CAPTION_FONT(-1, "CaptionFont", CdxValueType.UINT_16),
	CAPTION_SIZE(-1, "CaptionSize", CdxValueType.COORDINATE),
	CAPTION_FACE(-1, "CaptionFace", CdxValueType.UINT_16);

	/** CDX tag to property. */
	public static final HashMap byId = new HashMap();
	/** CDXML attribute name to property. */
	public static final HashMap byAttribute = new HashMap();

	static {
		for (PropertyType type : values()) {
			// CDXML-only properties have id -1 and stay out of byId. Those with a null attribute
			// stay out of byAttribute.
			if (type.id >= 0) {
				// Keys are boxed Integers, so lookups must use Integer keys.
				byId.put(type.id, type);
			}
			if (type.attribute != null) {
				byAttribute.put(type.attribute, type);
			}
		}
	}

	/** The CDXML names of the node types, indexed by their CDX numbers. */
	static final String[] NODE_TYPES = { "Unspecified", "Element", "ElementList", "ElementListNickname", "Nickname", "Fragment", "Formula",
			"GenericNickname", "AnonymousAlternativeGroup", "NamedAlternativeGroup", "MultiAttachment", "VariableAttachment",
			"ExternalConnectionPoint", "LinkNode" };

	/** The CDXML names of the bond displays, indexed by their CDX numbers. */
	static final String[] BOND_DISPLAYS = { "Solid", "Dash", "Hash", "WedgedHashBegin", "WedgedHashEnd", "Bold", "WedgeBegin", "WedgeEnd", "Wavy",
			"HollowWedgeBegin", "HollowWedgeEnd", "WavyWedgeBegin", "WavyWedgeEnd", "Dot", "DashDot" };

	private final int id;
	private final String attribute;
	private final CdxValueType kind;
	/**
	 * Each constant is a single instance, so one value is shared by every read, and the next read
	 * replaces it.
	 */
	private Object value;

	PropertyType(int id, String attribute, CdxValueType kind) {
		this.id = id;
		this.attribute = attribute;
		this.kind = kind;
	}

	public final int getId() {
		return id;
	}

	public final String getAttribute() {
		return attribute;
	}

	public final CdxValueType getKind() {
		return kind;
	}

	public final Object getValue() {
		return value;
	}

	/**
	 * Reads the property's data after its tag: a two-byte length (0xFFFF followed by a four-byte
	 * length for long data) and that many bytes.
	 */
	public final void read(ByteReader input) throws IOException {
		// Example: a two-byte length of 0xFFFF means the real length follows in four bytes.
		int length = CdxValueType.readInt(input.readBytes(2, false), 0, 2, false);
		if (length == 0xFFFF) {
			length = CdxValueType.readInt(input.readBytes(4, false), 0, 4, true);
		}
		byte[] data = input.readBytes(length, false);
		// Without a value kind the raw bytes are kept.
		value = kind == null ? data : kind.decode(data);
	}

	/**
	 * Reads the property from a CDXML attribute.
	 */
	public final void readAttribute(Attribute attribute) {
		String text = attribute.getValue();
		switch (this) {
		case NODE_TYPE:
			// An unknown node type name falls back to 1 (Element) and an unknown bond display to 0
			// (Solid). The name's position in the array is its CDX number.
			value = indexOf(NODE_TYPES, text, 1);
			break;
		case BOND_DISPLAY:
			value = indexOf(BOND_DISPLAYS, text, 0);
			break;
		case BOND_ORDER:
			value = orderFlag(text);
			break;
		default:
			value = kind == null ? text : kind.parse(text);
		}
	}

	/**
	 * Passes the value last read to its target: document-wide properties set the document's
	 * drawing style and tables, the others go into the state of the object being read.
	 */
	public final void apply(ChemDrawDocumentBase document, ParseState state, ObjectType target) {
		// Nothing read yet, so nothing to pass on.
		if (value == null) {
			return;
		}
		// Document-wide properties take effect only on the document object; on other objects they
		// are dropped. Other properties go to the state only when there is one.
		if (target != ObjectType.DOCUMENT || !isDocumentWide()) {
			// Style attributes on single objects are not taken over as the document's style.
			if (state != null && !isDocumentWide()) {
				// The state receives the constant's value as it is now, before the next read
				// replaces it.
				state.set(this, value);
			}
			return;
		}
		DefaultRenderOptions style = document.page;
		switch (this) {
		case FONT_TABLE:
			document.setFontFamilies((HashMap) value);
			break;
		case COLOR_TABLE:
			document.setColors((java.util.ArrayList) value);
			break;
		case BOND_LENGTH:
			// Without a page style the drawing-style properties are ignored, while the tables are
			// still set.
			if (style != null) style.bondsLength.value = (Float) value;
			break;
		case BOLD_WIDTH:
			if (style != null) style.bondsBoldThickness.value = (Float) value;
			break;
		case LINE_WIDTH:
			if (style != null) style.bondsLineThickness.value = (Float) value;
			break;
		case HASH_SPACING:
			if (style != null) style.bondsHashSpacing.value = (Float) value;
			break;
		// Example: 180 gives 0.18 of the bond length.
		case BOND_SPACING:
			// Tenths of a percent of the bond length.
			if (style != null) style.bondsUnsaturatedSpacingRelative.value = (Integer) value / 1000f;
			break;
		case LABEL_STYLE:
		case CAPTION_STYLE: {
			if (style == null) break;
			// The style holds the font id, the face and the size in twentieths of a point.
			int[] s = (int[]) value;
			FontChoice font = this == LABEL_STYLE ? style.displayFont : style.captionFont;
			// Example: a size of 200 gives a 10 point font; sizes below 1 point become 1.
			font.value = new Font(family(document, s[0], font.value), faceStyle(s[1]), Math.max(1, Math.round(s[2] / 20f)));
			break;
		}
		case LABEL_FONT:
		case CAPTION_FONT: {
			if (style == null) break;
			FontChoice font = this == LABEL_FONT ? style.displayFont : style.captionFont;
			// Only the family changes; the style and size are kept.
			font.value = new Font(family(document, (Integer) value, font.value), font.value.getStyle(), font.value.getSize());
			break;
		}
		case LABEL_SIZE:
		case CAPTION_SIZE: {
			if (style == null) break;
			FontChoice font = this == LABEL_SIZE ? style.displayFont : style.captionFont;
			// Sizes below 1 point become 1.
			font.value = font.value.deriveFont(Math.max(1f, (Float) value));
			break;
		}
		case LABEL_FACE:
		case CAPTION_FACE: {
			if (style == null) break;
			FontChoice font = this == LABEL_FACE ? style.displayFont : style.captionFont;
			// Only the style changes; the family and size are kept.
			font.value = font.value.deriveFont(faceStyle((Integer) value));
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Whether the property sets the document's tables or drawing style rather than one object.
	 */
	final boolean isDocumentWide() {
		switch (this) {
		case FONT_TABLE: case COLOR_TABLE: case BOND_LENGTH: case BOLD_WIDTH: case LINE_WIDTH: case HASH_SPACING: case BOND_SPACING:
		case LABEL_STYLE: case CAPTION_STYLE: case LABEL_FONT: case CAPTION_FONT: case LABEL_SIZE: case CAPTION_SIZE: case LABEL_FACE:
		case CAPTION_FACE:
			return true;
		default:
			return false;
		}
	}

	/**
	 * The family of a font in the document's font table, or the current one.
	 */
	private static String family(ChemDrawDocumentBase document, int id, Font current) {
		// An id missing from the table, or no table at all, keeps the current family.
		if (document.getFontFamilies() != null && document.getFontFamilies().containsKey(id)) {
			return (String) document.getFontFamilies().get(id);
		}
		return current.getFamily();
	}

	/**
	 * Bold is bit 0 and italic bit 1 of a ChemDraw face.
	 */
	static int faceStyle(int face) {
		// Example: face 3 gives bold and italic; higher bits are ignored.
		return ((face & 1) != 0 ? Font.BOLD : 0) | ((face & 2) != 0 ? Font.ITALIC : 0);
	}

	/**
	 * The match is exact and case-sensitive; the first equal name wins.
	 */
	private static int indexOf(String[] names, String name, int fallback) {
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				return i;
			}
		}
		return fallback;
	}

	/**
	 * The CDX bond order flag of a CDXML order value.
	 */
	static int orderFlag(String order) {
		// Surrounding whitespace is trimmed. Null or an unknown value is taken as a single bond.
		switch (order == null ? "1" : order.trim()) {
		case "2": return 0x0002;
		case "3": return 0x0004;
		case "4": return 0x0008;
		case "5": return 0x0010;
		case "6": return 0x0020;
		case "0.5": return 0x0040;
		case "1.5": return 0x0080;
		case "2.5": return 0x0100;
		case "dative": return 0x1000;
		case "ionic": return 0x2000;
		case "hydrogen": return 0x4000;
		default: return 0x0001;
		}
	}

	/**
	 * The CDXML order value of a CDX bond order flag.
	 */
	static String orderName(int flag) {
		// Exact flags only: unknown values, including combined flags, give the single order.
		switch (flag) {
		case 0x0002: return "2";
		case 0x0004: return "3";
		case 0x0008: return "4";
		case 0x0010: return "5";
		case 0x0020: return "6";
		case 0x0040: return "0.5";
		case 0x0080: return "1.5";
		case 0x0100: return "2.5";
		case 0x1000: return "dative";
		case 0x2000: return "ionic";
		case 0x4000: return "hydrogen";
		default: return "1";
		}
	}
}
