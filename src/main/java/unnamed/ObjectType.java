package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;

import javax.vecmath.Point2f;

/**
 * The ChemDraw objects the CDX and CDXML formats read and write, with their CDX tags and CDXML
 * element names. Fragments become molecules of nodes (atoms) and bonds; text objects become
 * captions, or the label of the node they lie in; the fragments inside nickname nodes are read
 * past, as the node keeps its label. Objects of other kinds (graphics, arrows, brackets and so
 * on) are read past with their contents.
 */
public enum ObjectType {
	DOCUMENT(0x8000, "CDXML"),
	PAGE(0x8001, "page"),
	GROUP(0x8002, "group"),
	FRAGMENT(0x8003, "fragment"),
	NODE(0x8004, "n"),
	BOND(0x8005, "b"),
	TEXT(0x8006, "t"),
	COLOR_TABLE(-1, "colortable"),
	FONT_TABLE(-1, "fonttable"),
	OTHER(-1, null);

	/** CDX tag to object; every object tag (0x8000 to 0x80FF) is present, unknown ones as OTHER. */
	public static final HashMap byCode = new HashMap();
	/** CDXML element name to object. */
	public static final HashMap byElementName = new HashMap();

	static {
		// Every object tag from 0x8000 to 0x80FF maps to OTHER first, then the known types
		// overwrite theirs. The tables and OTHER have code -1, so they are never in byCode.
		for (int code = 0x8000; code <= 0x80FF; code++) {
			byCode.put(code, OTHER);
		}
		for (ObjectType type : values()) {
			if (type.code >= 0) {
				byCode.put(type.code, type);
			}
			if (type.elementName != null) {
				byElementName.put(type.elementName, type);
			}
		}
	}

	private final int code;
	private final String elementName;

	ObjectType(int code, String elementName) {
		this.code = code;
		this.elementName = elementName;
	}

	public final int getCode() {
		return code;
	}

	public final String xmlName() {
		return elementName;
	}

	// ------------------------------------------------------------------ CDX reading

	/**
	 * Reads the object after its tag: its id, then its properties and child objects up to its end
	 * tag. The document object is only opened here: its properties and pages are read by the
	 * format's own loop.
	 */
	public final void read(ByteReader input, ChemDrawDocumentBase document, ParseState state) throws IOException {
		int id = CdxValueType.readInt(input.readBytes(4, false), 0, 4, true);
		// The document returns before any ParseState is made for it.
		if (this == DOCUMENT) {
			return;
		}
		ParseState own = new ParseState(this, state, id);
		while (true) {
			// Past the end of the stream the tag reads as 0, the end of the object.
			int tag = CdxValueType.readInt(input.readBytes(2, false), 0, 2, false);
			if (tag == 0) {
				break;
			}
			// With the high bit set the tag starts a child object; otherwise it is a property of
			// this one.
			if ((tag & 0x8000) != 0) {
				// Tags above 0x80FF, such as 0x9000, are not in byCode and are read as OTHER,
				// which still reads through their properties and children.
				ObjectType child = byCode.containsKey(tag) ? (ObjectType) byCode.get(tag) : OTHER;
				child.read(input, document, own);
			} else {
				PropertyType property = (PropertyType) PropertyType.byId.get(tag);
				if (property == null) {
					// Unknown properties are read past by their length.
					PropertyType.END_OBJECT.read(input);
				} else {
					property.read(input);
					property.apply(document, own, this);
				}
			}
		}
		// finish runs only after all children. By then a node already has its text label, and a
		// fragment has its nodes.
		finish(document, own);
	}

	// ------------------------------------------------------------------ CDXML reading

	/**
	 * Reads the object from its CDXML element: its attributes, its text for text objects, and its
	 * child elements.
	 */
	public final void read(ChemDrawDocumentBase document, org.jdom2.Element element, ParseState state) {
		if (this == COLOR_TABLE) {
			document.setColors((ArrayList) CdxValueType.COLOR_TABLE.decode(element, null));
			return;
		}
		if (this == FONT_TABLE) {
			document.setFontFamilies((HashMap) CdxValueType.FONT_TABLE.decode(element, null));
			return;
		}
		int id = 0;
		try {
			// Objects without a numeric id get 0, and in the atom map such nodes replace one
			// another.
			id = Integer.parseInt(element.getAttributeValue("id", "0").trim());
		} catch (NumberFormatException e) {
			// Objects without a numeric id cannot be referred to by bonds.
		}
		ParseState own = new ParseState(this, state, id);
		for (Object attribute : element.getAttributes()) {
			PropertyType property = (PropertyType) PropertyType.byAttribute.get(((org.jdom2.Attribute) attribute).getName());
			if (property != null) {
				try {
					property.readAttribute((org.jdom2.Attribute) attribute);
					property.apply(document, own, this);
				} catch (RuntimeException e) {
					// A malformed value leaves the property unset.
				}
			}
		}
		if (this == TEXT) {
			StringBuilder text = new StringBuilder();
			// A text's runs are joined without separators; a t element with no s runs uses its own
			// text.
			for (Object run : element.getChildren("s")) {
				text.append(((org.jdom2.Element) run).getText());
			}
			own.set(PropertyType.TEXT, element.getChildren("s").isEmpty() ? element.getText() : text.toString());
		}
		for (Object child : element.getChildren()) {
			ObjectType type = (ObjectType) byElementName.get(((org.jdom2.Element) child).getName());
			// A nested document element is never opened. Elements of unknown names are skipped
			// with everything inside them, since OTHER has no element name.
			if (type != null && type != DOCUMENT) {
				type.read(document, (org.jdom2.Element) child, own);
			}
		}
		finish(document, own);
	}

	// ------------------------------------------------------------------ building

	/**
	 * Turns what was read of an object into the document's atoms, bonds and captions.
	 */
	private void finish(ChemDrawDocumentBase document, ParseState own) {
		switch (this) {
		case NODE:
			finishNode(document, own);
			break;
		case BOND: {
			// Inside a fragment a bond waits for the fragment's end, so it may come before its
			// nodes. Outside a fragment, its nodes must already be in the atom map.
			ParseState fragment = own.parent == null ? null : own.parent.enclosing(FRAGMENT);
			if (fragment != null) {
				fragment.pendingBonds.add(own);
			} else {
				DrawableBond bond = createBond(document, own);
				if (bond != null) {
					document.bonds.add(bond);
				}
			}
			break;
		}
		case FRAGMENT: {
			// Pending bonds are built before the nickname test below. A nickname fragment's atoms
			// and bonds then go nowhere, and its nodes remain only in the atom map.
			for (ParseState pending : own.pendingBonds) {
				DrawableBond bond = createBond(document, pending);
				if (bond != null) {
					own.bonds.add(bond);
				}
			}
			// A fragment inside a node spells out a nickname; the node stands for it.
			if (own.parent != null && own.parent.enclosing(NODE) != null) {
				break;
			}
			ParseState outer = own.parent == null ? null : own.parent.enclosing(FRAGMENT);
			// A fragment within a fragment hands its atoms and bonds to the outer one; only the
			// outermost reaches the document.
			if (outer != null) {
				outer.atoms.addAll(own.atoms);
				outer.bonds.addAll(own.bonds);
			} else {
				document.molecules.addAll(own.atoms);
				document.bonds.addAll(own.bonds);
			}
			break;
		}
		case TEXT: {
			Object text = own.get(PropertyType.TEXT);
			if (text == null) {
				break;
			}
			// Only text directly inside a node labels it; text any deeper becomes a caption.
			if (own.parent != null && own.parent.type == NODE) {
				own.parent.label = ((String) text).trim();
				break;
			}
			// A caption without a position is placed at (0, 0).
			float[] p = position(own);
			DrawableLabel caption = new DrawableLabel(new Point2f(p[0], p[1]));
			caption.setText((String) text, false);
			document.reactions.add(caption);
			break;
		}
		case PAGE: {
			Object box = own.get(PropertyType.BOUNDING_BOX);
			if (box != null) {
				float[] r = (float[]) box;
				// Example: box {10, 20, 550, 740} gives a 540 × 720 page. The absolute values
				// allow the corners in either order.
				document.setPageSize(new Dimension(Math.round(Math.abs(r[2] - r[0])), Math.round(Math.abs(r[3] - r[1]))));
			}
			if (own.get(PropertyType.WIDTH_PAGES) != null || own.get(PropertyType.HEIGHT_PAGES) != null) {
				// Height pages come first in setScale. A missing count is 1 and counts below 1
				// become 1, so WidthPages 2 alone gives (1, 2).
				document.setScale(Math.max(1, own.getInt(PropertyType.HEIGHT_PAGES, 1)), Math.max(1, own.getInt(PropertyType.WIDTH_PAGES, 1)));
			}
			break;
		}
		default:
			break;
		}
	}

	private static float[] position(ParseState state) {
		Object p = state.get(PropertyType.POSITION_2D);
		return p == null ? new float[2] : (float[]) p;
	}

	private static void finishNode(ChemDrawDocumentBase document, ParseState own) {
		// A missing node type counts as 1, which takes the same branch as 0.
		int nodeType = own.getInt(PropertyType.NODE_TYPE, 1);
		// External connection points only mark where a nickname's fragment joins its node.
		if (nodeType == 12) {
			return;
		}
		String symbol;
		int number = own.getInt(PropertyType.NODE_ELEMENT, 6);
		// Element numbers index Element2.values() from 1, and a missing number means 6. An
		// out-of-range number, or a node that is not plain, takes the label. Without a label it is
		// carbon for a plain node and "R" for others.
		if (nodeType <= 1 && number >= 1 && number <= Element2.values().length) {
			symbol = Element2.values()[number - 1].getSymbol();
		} else if (own.label != null && own.label.length() > 0) {
			symbol = own.label;
		} else {
			symbol = nodeType <= 1 ? Element2.CARBON.getSymbol() : "R";
		}
		float[] p = position(own);
		DrawableAtom atom = new DrawableAtom(symbol, p[0], p[1], 0f);
		if (own.get(PropertyType.ATOM_CHARGE) != null) {
			atom.setCharge(own.getInt(PropertyType.ATOM_CHARGE, 0));
		}
		if (own.get(PropertyType.ATOM_ISOTOPE) != null) {
			atom.setMassNumber(own.getInt(PropertyType.ATOM_ISOTOPE, 0));
		}
		if (own.get(PropertyType.ATOM_NUM_HYDROGENS) != null) {
			atom.setExplicitHydrogens(own.getInt(PropertyType.ATOM_NUM_HYDROGENS, 0));
		}
		if (own.get(PropertyType.FOREGROUND_COLOR) != null && document.getColors() != null) {
			atom.setColor(document.getColor(own.getInt(PropertyType.FOREGROUND_COLOR, 0)));
		}
		// The atom map is keyed by object id. Bonds find their nodes through it, so without a map
		// no bond is built.
		if (document.getAtomMap() != null) {
			document.getAtomMap().put(own.id, atom);
		}
		ParseState fragment = own.parent == null ? null : own.parent.enclosing(FRAGMENT);
		if (fragment != null) {
			fragment.atoms.add(atom);
		} else {
			document.molecules.add(atom);
		}
	}

	/**
	 * The bond between the nodes a bond object names, or null when either is missing.
	 */
	private static DrawableBond createBond(ChemDrawDocumentBase document, ParseState state) {
		if (document.getAtomMap() == null) {
			return null;
		}
		DrawableAtom begin = (DrawableAtom) document.getAtomMap().get(state.getInt(PropertyType.BOND_BEGIN, -1));
		DrawableAtom end = (DrawableAtom) document.getAtomMap().get(state.getInt(PropertyType.BOND_END, -1));
		// Missing ends are looked up under -1 and are not found. A bond from a node to itself is
		// dropped.
		if (begin == null || end == null || begin == end) {
			return null;
		}
		int flag = state.getInt(PropertyType.BOND_ORDER, 1);
		int display = state.getInt(PropertyType.BOND_DISPLAY, 0);
		BondOrder order = orderOf(flag);
		// Display styles only refine single bonds; a double bond keeps its order whatever its
		// display.
		if (order == BondOrder.SINGLE) {
			switch (display) {
			case 3: order = BondOrder.RECESSED; break;
			// Displays 4, 7 and 12 read like 3, 6 and 11 with the ends swapped, so the wedge
			// starts at the other node.
			case 4: order = BondOrder.RECESSED; { DrawableAtom t = begin; begin = end; end = t; } break;
			case 5: order = BondOrder.BOLD_SINGLE; break;
			case 6: order = BondOrder.PROTRUDING; break;
			case 7: order = BondOrder.PROTRUDING; { DrawableAtom t = begin; begin = end; end = t; } break;
			case 8: order = BondOrder.WAVY; break;
			case 9: case 10: order = BondOrder.BOLD_HOLLOW; break;
			case 11: order = BondOrder.STEREO_WAVY; break;
			case 12: order = BondOrder.STEREO_WAVY; { DrawableAtom t = begin; begin = end; end = t; } break;
			default: break;
			}
		}
		DrawableBond bond = new DrawableBond(begin, end, order);
		if (state.get(PropertyType.FOREGROUND_COLOR) != null && document.getColors() != null) {
			bond.setColor(document.getColor(state.getInt(PropertyType.FOREGROUND_COLOR, 0)));
		}
		return bond;
	}

	private static BondOrder orderOf(int flag) {
		// Only single flag values are matched, so a combination such as 0x0003 reads as single.
		// 0x0100 also reads as double.
		switch (flag) {
		case 0x0002: return BondOrder.DOUBLE;
		case 0x0004: return BondOrder.TRIPLE;
		case 0x0008: return BondOrder.QUADRUPLE;
		case 0x0010: return BondOrder.QUINTUPLE;
		case 0x0020: return BondOrder.SEXTUPLE;
		case 0x0040: return BondOrder.HALF_SINGLE;
		case 0x0080: return BondOrder.RESONANCE;
		case 0x0100: return BondOrder.DOUBLE;
		case 0x1000: return BondOrder.DATIVE;
		case 0x2000: case 0x4000: return BondOrder.ZERO;
		default: return BondOrder.SINGLE;
		}
	}

	/**
	 * The CDX order flag and display of a bond type.
	 */
	private static int[] flagOf(BondOrder order) {
		// Named kinds are matched first. The rest go by rounded order value: 2.0 gives 0x0002, and
		// anything rounding to 1 or below, or to 7 and above, is a plain single.
		switch (order) {
		case PROTRUDING: return new int[] { 0x0001, 6 };
		case RECESSED: return new int[] { 0x0001, 3 };
		case BOLD_SINGLE: return new int[] { 0x0001, 5 };
		case BOLD_HOLLOW: return new int[] { 0x0001, 9 };
		case WAVY: return new int[] { 0x0001, 8 };
		case STEREO_WAVY: return new int[] { 0x0001, 11 };
		case HALF_SINGLE: return new int[] { 0x0040, 0 };
		case RESONANCE: case DOUBLE_RESONANCE: return new int[] { 0x0080, 0 };
		case DATIVE: return new int[] { 0x1000, 0 };
		case ZERO: return new int[] { 0x2000, 0 };
		default:
			break;
		}
		switch (Math.round(order.getOrderValue())) {
		case 2: return new int[] { 0x0002, 0 };
		case 3: return new int[] { 0x0004, 0 };
		case 4: return new int[] { 0x0008, 0 };
		case 5: return new int[] { 0x0010, 0 };
		case 6: return new int[] { 0x0020, 0 };
		default: return new int[] { 0x0001, 0 };
		}
	}

	// ------------------------------------------------------------------ writing

	/**
	 * What a writer needs while it writes the document: ids given out so far and the id of each
	 * atom.
	 */
	private static final class Output {
		/**
		 * One counter numbers every object written (document, page, fragments, nodes, texts and
		 * bonds), so ids never repeat within a file.
		 */
		int nextId = 1;
		/**
		 * Keyed by identity, so two atoms that compare equal still get their own ids.
		 */
		final IdentityHashMap<DrawableAtom, Integer> atomIds = new IdentityHashMap<DrawableAtom, Integer>();
	}

	private static int colorIndex(ChemDrawDocumentBase document, Color color) {
		// No table, no colour, or a colour not in the table all give 0. Index 0 is never written,
		// so such atoms and bonds carry no colour property.
		int index = document.getColors() == null || color == null ? -1 : document.getColors().indexOf(color);
		return Math.max(0, index);
	}

	private static int face(Font font) {
		// Bold is 1, italic 2, both 3.
		return (font.isBold() ? 1 : 0) | (font.isItalic() ? 2 : 0);
	}

	/** The id of a family in the document's font table; initTables gives the label font 21. */
	private static int fontId(ChemDrawDocumentBase document, String family, int fallback) {
		if (document.getFontFamilies() != null) {
			// The first key whose family matches wins; keys are cast to Integer.
			for (Object key : document.getFontFamilies().keySet()) {
				if (family.equals(document.getFontFamilies().get(key))) {
					return (Integer) key;
				}
			}
		}
		return fallback;
	}

	private static boolean isElement(String symbol) {
		return ElementRegistry.bySymbol.containsKey(symbol);
	}

	private static void writeTag(BufferedOutputStream out, int tag) throws IOException {
		out.write(CdxValueType.writeInt(tag, 2));
	}

	private static void writeObject(BufferedOutputStream out, ObjectType type, Output context) throws IOException {
		writeTag(out, type.code);
		out.write(CdxValueType.writeInt(context.nextId++, 4));
	}

	private static void writeProperty(BufferedOutputStream out, PropertyType property, Object value) throws IOException {
		byte[] data = property.getKind().encode(value);
		writeTag(out, property.getId());
		// From 0xFFFF bytes on, the length is the marker 0xFFFF followed by a 4-byte length: 70000
		// bytes are written as FFFF, then 70000. A length of exactly 0xFFFF takes the long form
		// too, since that value is the marker.
		if (data.length >= 0xFFFF) {
			out.write(CdxValueType.writeInt(0xFFFF, 2));
			out.write(CdxValueType.writeInt(data.length, 4));
		} else {
			out.write(CdxValueType.writeInt(data.length, 2));
		}
		out.write(data);
	}

	/**
	 * Writes the document object as CDX (after the header): the drawing style, colour and font
	 * tables, and one page with a fragment for each molecule and a text object for each caption.
	 */
	public final void write(BufferedOutputStream out, ChemDrawDocumentBase document, Object content) throws IOException {
		Output context = new Output();
		DefaultRenderOptions style = document.page;
		writeObject(out, DOCUMENT, context);
		writeProperty(out, PropertyType.BOND_LENGTH, style.bondsLength.value);
		writeProperty(out, PropertyType.LINE_WIDTH, style.bondsLineThickness.value);
		writeProperty(out, PropertyType.BOLD_WIDTH, style.bondsBoldThickness.value);
		writeProperty(out, PropertyType.HASH_SPACING, style.bondsHashSpacing.value);
		if (document.getColors() != null) {
			writeProperty(out, PropertyType.COLOR_TABLE, document.getColors());
		}
		if (document.getFontFamilies() != null) {
			writeProperty(out, PropertyType.FONT_TABLE, document.getFontFamilies());
		}
		Font label = style.displayFont.value, caption = style.captionFont.value;
		// Sizes are multiplied by 20 here: a 12-point font is written as 240.
		writeProperty(out, PropertyType.LABEL_STYLE, new int[] { fontId(document, label.getFamily(), 21), face(label), label.getSize() * 20, 0 });
		writeProperty(out, PropertyType.CAPTION_STYLE, new int[] { fontId(document, caption.getFamily(), 22), face(caption), caption.getSize() * 20, 0 });
		writeObject(out, PAGE, context);
		for (Object molecule : document.pages) {
			writeFragment(out, document, (DrawableMolecule) molecule, context);
		}
		for (Object item : document.reactions) {
			if (item instanceof DrawableLabel) {
				DrawableLabel text = (DrawableLabel) item;
				writeText(out, document, text.getText(), new float[] { text.getStart().x, text.getStart().y }, caption, context);
			}
		}
		// The first 0 closes the page and the second the document; each fragment is closed in
		// writeFragment.
		writeTag(out, 0);
		writeTag(out, 0);
	}

	private static void writeText(BufferedOutputStream out, ChemDrawDocumentBase document, String text, float[] position, Font font, Output context) throws IOException {
		writeObject(out, TEXT, context);
		writeProperty(out, PropertyType.POSITION_2D, position);
		writeProperty(out, PropertyType.TEXT, new Object[] { text == null ? "" : text,
				new int[] { fontId(document, font.getFamily(), 22), face(font), font.getSize() * 20, 0 } });
		writeTag(out, 0);
	}

	private static void writeFragment(BufferedOutputStream out, ChemDrawDocumentBase document, DrawableMolecule molecule, Output context) throws IOException {
		writeObject(out, FRAGMENT, context);
		for (Object o : molecule.getAtoms()) {
			DrawableAtom atom = (DrawableAtom) o;
			// The node's id is recorded before writeObject increments the counter, so it equals
			// the id written for the node.
			context.atomIds.put(atom, context.nextId);
			writeObject(out, NODE, context);
			writeProperty(out, PropertyType.POSITION_2D, new float[] { atom.getLocation().x, atom.getLocation().y });
			String symbol = atom.getSymbol();
			if (isElement(symbol)) {
				int number = ElementRegistry.bySymbol.get(symbol).getAtomicNumber();
				// Carbon is left out because the reader's default element number is 6.
				if (number != 6) {
					writeProperty(out, PropertyType.NODE_ELEMENT, number);
				}
			} else {
				// A label that is no element symbol is written as a generic nickname showing it.
				writeProperty(out, PropertyType.NODE_TYPE, 7);
			}
			if (atom.getCharge() != 0) {
				writeProperty(out, PropertyType.ATOM_CHARGE, Math.round(atom.getCharge()));
			}
			if (atom.getMassNumber() > 0) {
				writeProperty(out, PropertyType.ATOM_ISOTOPE, atom.getMassNumber());
			}
			// -1 is the unset hydrogen count and is not written.
			if (atom.getExplicitHydrogens() != -1) {
				writeProperty(out, PropertyType.ATOM_NUM_HYDROGENS, atom.getExplicitHydrogens());
			}
			if (colorIndex(document, atom.getColor()) != 0) {
				writeProperty(out, PropertyType.FOREGROUND_COLOR, colorIndex(document, atom.getColor()));
			}
			// The label goes in a text object inside the node, which the reader turns back into
			// the node's label.
			if (!isElement(symbol)) {
				writeText(out, document, symbol, new float[] { atom.getLocation().x, atom.getLocation().y }, document.page.displayFont.value, context);
			}
			writeTag(out, 0);
		}
		for (Object o : molecule.getBonds()) {
			DrawableBond bond = (DrawableBond) o;
			// A flipped bond begins at its end atom, so the wedge starts at the atom it points from
			Integer begin = context.atomIds.get(bond.isFlipped() ? bond.getEnd() : bond.getStart()), end = context.atomIds.get(bond.isFlipped() ? bond.getStart() : bond.getEnd());
			if (begin == null || end == null) {
				continue;
			}
			int[] flag = flagOf(bond.getOrder());
			writeObject(out, BOND, context);
			writeProperty(out, PropertyType.BOND_BEGIN, begin);
			writeProperty(out, PropertyType.BOND_END, end);
			// Order 0x0001 and display 0 are the reader's defaults and are not written.
			if (flag[0] != 0x0001) {
				writeProperty(out, PropertyType.BOND_ORDER, flag[0]);
			}
			if (flag[1] != 0) {
				writeProperty(out, PropertyType.BOND_DISPLAY, flag[1]);
			}
			if (colorIndex(document, bond.getColor()) != 0) {
				writeProperty(out, PropertyType.FOREGROUND_COLOR, colorIndex(document, bond.getColor()));
			}
			writeTag(out, 0);
		}
		writeTag(out, 0);
	}

	/**
	 * Builds the document's CDXML element: the drawing style as attributes, the colour and font
	 * tables, and one page with a fragment for each molecule and a text element for each caption.
	 */
	public final org.w3c.dom.Element write(XmlWriter writer, ChemDrawDocumentBase document, Object content) {
		Output context = new Output();
		DefaultRenderOptions style = document.page;
		org.w3c.dom.Element root = writer.createElement(DOCUMENT.elementName);
		root.setAttribute("BondLength", Float.toString(style.bondsLength.value));
		root.setAttribute("LineWidth", Float.toString(style.bondsLineThickness.value));
		root.setAttribute("BoldWidth", Float.toString(style.bondsBoldThickness.value));
		root.setAttribute("HashSpacing", Float.toString(style.bondsHashSpacing.value));
		Font label = style.displayFont.value, caption = style.captionFont.value;
		root.setAttribute("LabelFont", Integer.toString(fontId(document, label.getFamily(), 21)));
		// CDXML sizes are plain points, unlike the CDX values multiplied by 20.
		root.setAttribute("LabelSize", Integer.toString(label.getSize()));
		root.setAttribute("LabelFace", Integer.toString(face(label)));
		root.setAttribute("CaptionFont", Integer.toString(fontId(document, caption.getFamily(), 22)));
		root.setAttribute("CaptionSize", Integer.toString(caption.getSize()));
		root.setAttribute("CaptionFace", Integer.toString(face(caption)));
		if (document.getColors() != null) {
			org.w3c.dom.Element table = writer.createElement(COLOR_TABLE.elementName);
			// Entries 0 and 1 are not written, so the first colour element stands for index 2.
			// Components are written as fractions: 255 gives 1.0.
			for (int i = 2; i < document.getColors().size(); i++) {
				Color c = (Color) document.getColors().get(i);
				org.w3c.dom.Element color = writer.createElement("color");
				color.setAttribute("r", Float.toString(c.getRed() / 255f));
				color.setAttribute("g", Float.toString(c.getGreen() / 255f));
				color.setAttribute("b", Float.toString(c.getBlue() / 255f));
				table.appendChild(color);
			}
			root.appendChild(table);
		}
		if (document.getFontFamilies() != null) {
			org.w3c.dom.Element table = writer.createElement(FONT_TABLE.elementName);
			for (Object key : document.getFontFamilies().keySet()) {
				org.w3c.dom.Element font = writer.createElement("font");
				font.setAttribute("id", key.toString());
				font.setAttribute("charset", "iso-8859-1");
				font.setAttribute("name", (String) document.getFontFamilies().get(key));
				table.appendChild(font);
			}
			root.appendChild(table);
		}
		org.w3c.dom.Element page = writer.createElement(PAGE.elementName);
		page.setAttribute("id", Integer.toString(context.nextId++));
		root.appendChild(page);
		for (Object molecule : document.pages) {
			page.appendChild(writeFragment(writer, document, (DrawableMolecule) molecule, context));
		}
		for (Object item : document.reactions) {
			if (item instanceof DrawableLabel) {
				DrawableLabel text = (DrawableLabel) item;
				page.appendChild(writeText(writer, document, text.getText(), text.getStart().x, text.getStart().y, caption, context));
			}
		}
		return root;
	}

	private static org.w3c.dom.Element writeText(XmlWriter writer, ChemDrawDocumentBase document, String text, float x, float y, Font font, Output context) {
		org.w3c.dom.Element element = writer.createElement(TEXT.elementName);
		element.setAttribute("id", Integer.toString(context.nextId++));
		element.setAttribute("p", x + " " + y);
		org.w3c.dom.Element run = writer.createElement("s");
		run.setAttribute("font", Integer.toString(fontId(document, font.getFamily(), 22)));
		run.setAttribute("size", Integer.toString(font.getSize()));
		run.setAttribute("face", Integer.toString(face(font)));
		run.setTextContent(text == null ? "" : text);
		element.appendChild(run);
		return element;
	}

	private static org.w3c.dom.Element writeFragment(XmlWriter writer, ChemDrawDocumentBase document, DrawableMolecule molecule, Output context) {
		org.w3c.dom.Element fragment = writer.createElement(FRAGMENT.elementName);
		fragment.setAttribute("id", Integer.toString(context.nextId++));
		for (Object o : molecule.getAtoms()) {
			DrawableAtom atom = (DrawableAtom) o;
			// The node's id is taken before its text child's, so the text gets the next one.
			int id = context.nextId++;
			context.atomIds.put(atom, id);
			org.w3c.dom.Element node = writer.createElement(NODE.elementName);
			node.setAttribute("id", Integer.toString(id));
			node.setAttribute("p", atom.getLocation().x + " " + atom.getLocation().y);
			String symbol = atom.getSymbol();
			if (isElement(symbol)) {
				int number = ElementRegistry.bySymbol.get(symbol).getAtomicNumber();
				if (number != 6) {
					node.setAttribute("Element", Integer.toString(number));
				}
			} else {
				// A label that is not an element symbol becomes a generic nickname node, with the
				// label in a text child.
				node.setAttribute("NodeType", PropertyType.NODE_TYPES[7]);
			}
			if (atom.getCharge() != 0) {
				node.setAttribute("Charge", Integer.toString(Math.round(atom.getCharge())));
			}
			if (atom.getMassNumber() > 0) {
				node.setAttribute("Isotope", Integer.toString(atom.getMassNumber()));
			}
			if (atom.getExplicitHydrogens() != -1) {
				node.setAttribute("NumHydrogens", Integer.toString(atom.getExplicitHydrogens()));
			}
			if (colorIndex(document, atom.getColor()) != 0) {
				node.setAttribute("color", Integer.toString(colorIndex(document, atom.getColor())));
			}
			if (!isElement(symbol)) {
				node.appendChild(writeText(writer, document, symbol, atom.getLocation().x, atom.getLocation().y, document.page.displayFont.value, context));
			}
			fragment.appendChild(node);
		}
		for (Object o : molecule.getBonds()) {
			DrawableBond bond = (DrawableBond) o;
			// A flipped bond begins at its end atom, so the wedge starts at the atom it points from
			Integer begin = context.atomIds.get(bond.isFlipped() ? bond.getEnd() : bond.getStart()), end = context.atomIds.get(bond.isFlipped() ? bond.getStart() : bond.getEnd());
			if (begin == null || end == null) {
				continue;
			}
			int[] flag = flagOf(bond.getOrder());
			org.w3c.dom.Element element = writer.createElement(BOND.elementName);
			element.setAttribute("id", Integer.toString(context.nextId++));
			element.setAttribute("B", begin.toString());
			element.setAttribute("E", end.toString());
			if (flag[0] != 0x0001) {
				element.setAttribute("Order", PropertyType.orderName(flag[0]));
			}
			if (flag[1] != 0) {
				element.setAttribute("Display", PropertyType.BOND_DISPLAYS[flag[1]]);
			}
			if (colorIndex(document, bond.getColor()) != 0) {
				element.setAttribute("color", Integer.toString(colorIndex(document, bond.getColor())));
			}
			fragment.appendChild(element);
		}
		return fragment;
	}
}
