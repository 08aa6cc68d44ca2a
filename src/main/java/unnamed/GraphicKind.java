package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

import org.jdom2.Element;

/**
 * The kinds of objects that tools and documents make, in 2D and in 3D.
 * <p>
 * The kinds with an element name are also the elements of the program's own XML documents
 * (XmlDocumentFormat): a 2D document is a "document" of "molecule" pages (atoms and bonds), drawn
 * "shape" items and its "info", "page" and "sheet" settings; a 3D scene is a "scene" of "group"
 * molecules (and pages, in ångström) with its "distance", "angle" and "torsion" annotations. Each
 * object is one element, its values are attributes and its contents (atoms, points, settings) are
 * children; objects refer to each other by the document's ids (XmlDocumentFormat.assignId).
 */
public enum GraphicKind
{
	ANGLE_3D("angle"),
	ATOM_MAPPING(null),
	BEZIER(null),
	DISTANCE_3D("distance"),
	DOCUMENT("document"),
	ELLIPTICAL_ARC(null),
	HIGHLIGHT(null),
	ISOSURFACE_3D(null),
	LABEL(null),
	PATH(null),
	REPEAT_UNIT(null),
	SCENE_3D("scene"),
	SPECTRUM(null),
	SURFACE_ATOMIC_3D(null),
	SYMMETRY(null),
	TLC(null),
	TORSION_3D("torsion"),
	UNIT_CELL_3D("unit_cell"),
	/** A page of the 2D document: a DrawableMolecule of atoms and bonds. */
	MOLECULE("molecule"),
	/** A molecule of the 3D scene: a MoleculeRenderable of atom nodes and bonds. */
	GROUP("group"),
	ATOM("atom"),
	BOND("bond"),
	/** A drawn item (Item), its GraphicType in the type attribute. */
	SHAPE("shape"),
	/** The document's information (ExportOptions: title, author, comments...). */
	INFO("info"),
	/** The 2D document's drawing style (DefaultRenderOptions), the settings that differ from the defaults. */
	PAGE("page"),
	/** The 3D scene's style (RenderSettings), the settings that differ from the defaults. */
	SHEET("sheet");

	/** The kinds that are read from an element, by element name. */
	public static final HashMap BY_ELEMENT = new HashMap();

	/**
	 * This block runs after every constant is built, so all element names are present. Two kinds
	 * with the same name would leave only the later one, and kinds without a name are never read
	 * through this map.
	 */
	static
	{
		for (GraphicKind kind : values())
		{
			if (kind.elementName != null)
				BY_ELEMENT.put(kind.elementName, kind);
		}
	}

	/** The version whose documents first stored the control points of curves. */
	private static final String FORMAT_VERSION = "11.8.0";

	private final String elementName;

	GraphicKind(String elementName)
	{
		this.elementName = elementName;
	}

	/** The element name of this kind in the XML documents, or null when it has none. */
	public final String getElementName()
	{
		return elementName;
	}

	/* <------------------------------> */
	/*               READ              */
	/* <------------------------------> */

	/**
	 * Reads the element of this kind into the format's lists. Parent is the kind of the element
	 * holding it (null for the root).
	 *
	 * @return the object read, or null when the element gave none
	 */
	public final Object parse(Element element, XmlDocumentFormat format, GraphicKind parent)
	{
		switch (this)
		{
			case DOCUMENT:
			case SCENE_3D:
				return parseRoot(element, format);
			case MOLECULE:
			case GROUP:
				return parseMolecule(element, format);
			case ATOM:
			{
				// an atom or bond outside a molecule is made by the document's state and joins its lists
				Atom atom = parseAtom(element, format, format.getState());
				// parseAtom has already registered the atom's id, so later bonds and items can
				// refer to it.
				format.addAtom(atom);
				return atom;
			}
			case BOND:
			{
				Bond bond = parseBond(element, format, format.getState());
				if (bond != null)
					format.addBond(bond);
				return bond;
			}
			case SHAPE:
				return parseShape(element, format, true);
			case DISTANCE_3D:
			case ANGLE_3D:
			case TORSION_3D:
				return parseAnnotation(element, format);
			case UNIT_CELL_3D:
			{
				// edge lengths and angles (radians) of the cell
				UnitCellTool cell = new UnitCellTool(new CrystalCell(decimal(element, "a", 1), decimal(element, "b", 1), decimal(element, "c", 1),
						decimal(element, "alpha", Math.PI / 2), decimal(element, "beta", Math.PI / 2), decimal(element, "gamma", Math.PI / 2)));
				// Missing or unparsable values still give a cell, with edges of 1 and all three
				// angles π/2 (about 1.5708).
				readContents(element, cell, format);
				readId(element, cell, format);
				format.annotations.add(cell);
				return cell;
			}
			case INFO:
				parseInfo(element, format);
				// This returns the existing ExportOptions, which parseInfo filled in place.
				return format.settings;
			case PAGE:
				// A page style that is already present is loaded into, not replaced, so values
				// from an earlier page element stay unless they are overwritten.
				if (format.page == null)
					format.page = new DefaultRenderOptions();
				loadSettings(element, format.page, format);
				return format.page;
			case SHEET:
				// A sheet that still holds the shared RenderSettings.DEFAULT gets its own instance
				// first, so loaded values never go into the shared default.
				if (format.sheet == null || format.sheet == RenderSettings.DEFAULT)
					format.sheet = new RenderSettings();
				loadSettings(element, format.sheet, format);
				return format.sheet;
			default:
				// Only kinds with an element name are reached through BY_ELEMENT. A direct call
				// with another kind is logged and gives null.
				format.getContext().addError("Objects of the kind " + this + " are not read");
				return null;
		}
	}

	private Object parseRoot(Element root, XmlDocumentFormat format)
	{
		// A missing program attribute keeps the source program already set. The version attributes
		// are passed on even when null.
		if (root.getAttributeValue("program") != null)
			format.setSourceProgram(root.getAttributeValue("program"));
		format.setSavedVersion(root.getAttributeValue("version"));
		format.setMinVersion(root.getAttributeValue("min_version"));
		format.setRequiredProgram(root.getAttributeValue("requires"));
		// an autosave names the file its document belongs to
		if (format instanceof ImageEmbedOptions)
			((ImageEmbedOptions) format).setFilePath(root.getAttributeValue("file"));
		if (format instanceof Scene3DFormat)
		{
			((Scene3DFormat) format).setSceneName(root.getAttributeValue("name"));
			((Scene3DFormat) format).setSceneDescription(root.getAttributeValue("description"));
		}
		// Children are read in order, so the molecules are there before the items that refer to
		// their atoms.
		for (Element child : root.getChildren())
		{
			GraphicKind kind = (GraphicKind) BY_ELEMENT.get(child.getName());
			// A nested root is reported like an unknown name rather than read, so one file never
			// reads a second document into the same lists.
			if (kind == null || kind == DOCUMENT || kind == SCENE_3D)
				format.getContext().addError("Unknown element <" + child.getName() + "> skipped");
			else
				kind.parse(child, format, this);
		}
		return null;
	}

	/**
	 * A page becomes a DrawableMolecule whose atoms and bonds are also the document's; a group becomes a
	 * MoleculeRenderable of the scene.
	 */
	private Molecule parseMolecule(Element element, XmlDocumentFormat format)
	{
		// A page stored in a scene is in ångström and stays so here: the scene format's applyTo
		// scales it into drawing units.
		Molecule molecule = this == GROUP ? new MoleculeRenderable() : (Molecule) new DrawableMolecule();
		for (Element child : element.getChildren())
		{
			if (child.getName().equals(ATOM.elementName))
			{
				Atom atom = parseAtom(child, format, molecule);
				molecule.addAtom(atom);
				format.addAtom(atom);
			}
			else if (child.getName().equals(BOND.elementName))
			{
				Bond bond = parseBond(child, format, molecule);
				if (bond == null)
					continue;
				molecule.addBond(bond);
				format.addBond(bond);
			}
			else if (child.getName().equals("property"))
			{
				readProperty(child, molecule);
			}
		}
		// The id is registered only after the children are read, so nothing inside the molecule
		// can refer to the molecule itself.
		readId(element, molecule, format);
		if (!molecule.isSorted())
			molecule.finish();
		if (molecule instanceof MoleculeRenderable)
			format.groups.add(molecule);
		else
			format.pages.add(molecule);
		return molecule;
	}

	private static Atom parseAtom(Element element, XmlDocumentFormat format, Molecule factory)
	{
		String symbol = element.getAttributeValue("symbol");
		Point3f position = new Point3f(number(element, "x", 0), number(element, "y", 0), number(element, "z", 0));
		// A missing symbol gives carbon, and missing coordinates give 0.
		Atom atom = factory.createElementAt(symbol == null ? "C" : symbol, position);
		atom.setCharge(number(element, "charge", 0));
		// A missing isotope keeps the mass number the new atom already has. Hydrogens of -1 is the
		// value that buildAtom leaves unwritten.
		atom.setMassNumber((int) number(element, "isotope", atom.getMassNumber()));
		atom.setExplicitHydrogens((int) number(element, "hydrogens", -1));
		// Radicals are set only when the attribute exists; otherwise the atom keeps its own count.
		if (element.getAttribute("radicals") != null)
			atom.setRadicalCount((int) number(element, "radicals", 0));
		if (atom instanceof DrawableAtom && element.getAttributeValue("label") != null)
			((DrawableAtom) atom).setLabel(element.getAttributeValue("label"));
		readContents(element, atom, format);
		readId(element, atom, format);
		// the label is laid out again for what was read after it was made (isotope, hydrogens)
		if (atom instanceof DrawableAtom)
			((DrawableAtom) atom).getHighlight().rebuild();
		return atom;
	}

	/**
	 * The order attribute is the bond type's name, which also tells the wedge of a stereo bond;
	 * flipped is the side the wedge or the second line is drawn on. A bond whose atoms are not
	 * found is left out.
	 */
	private static Bond parseBond(Element element, XmlDocumentFormat format, Molecule factory)
	{
		Object from = referenced(element, "from", format);
		Object to = referenced(element, "to", format);
		// the two atoms must be of the kind the molecule makes (drawn atoms or scene atoms)
		Class atomClass = factory instanceof MoleculeRenderable ? AtomNode.class : factory instanceof DrawableMolecule ? DrawableAtom.class : Atom.class;
		// The class check also rejects null, which referenced gives for a missing, non-numeric or
		// not yet read id. The from == to test rejects a bond from an atom to itself.
		if (!atomClass.isInstance(from) || !atomClass.isInstance(to) || from == to)
		{
			format.getContext().addError("Bond without its two atoms skipped");
			return null;
		}
		BondOrder type = BondOrder.SINGLE;
		// An unknown order is logged, but the bond is still made, as SINGLE.
		if (element.getAttributeValue("order") != null)
		{
			try
			{
				type = BondOrder.valueOf(element.getAttributeValue("order"));
			}
			catch (IllegalArgumentException e)
			{
				format.getContext().addError("Unknown bond order " + element.getAttributeValue("order"));
			}
		}
		Bond bond = factory.createBondOfType((Atom) from, (Atom) to, type);
		// Only the exact text "true" flips the bond.
		if (bond instanceof DrawableBond && "true".equals(element.getAttributeValue("flipped")))
			((DrawableBond) bond).setFlipped(true);
		readContents(element, bond, format);
		readId(element, bond, format);
		return bond;
	}

	/**
	 * A drawn item is made from its type and two points; curves and paths take their points from
	 * the point children, arrows their reactants and products, atom mappings their two atoms.
	 */
	private static Item parseShape(Element element, XmlDocumentFormat format, boolean inDocument)
	{
		GraphicType type;
		try
		{
			// A missing type attribute makes valueOf throw NullPointerException, which the
			// RuntimeException catch also turns into a logged, skipped item.
			type = GraphicType.valueOf(element.getAttributeValue("type"));
		}
		catch (RuntimeException e)
		{
			format.getContext().addError("Unknown item type " + element.getAttributeValue("type"));
			return null;
		}
		Item item;
		if (type == GraphicType.ATOM_MAPPING)
		{
			Object first = referenced(element, "first", format), second = referenced(element, "second", format);
			if (!(first instanceof DrawableAtom) || !(second instanceof DrawableAtom))
			{
				format.getContext().addError("Atom mapping without its two atoms skipped");
				return null;
			}
			item = new AtomMapping((DrawableAtom) first, (DrawableAtom) second);
		}
		else if (type == GraphicType.GROUP)
		{
			// a group holds pages (read before the items) and its own items, nested in it
			ArrayList molecules = new ArrayList(), children = new ArrayList();
			for (Element child : element.getChildren())
			{
				// Members are looked up by id, so their pages must come earlier in the file. A
				// reference to anything but a page is dropped without an error.
				if (child.getName().equals("member") && referenced(child, "ref", format) instanceof DrawableMolecule)
					molecules.add(referenced(child, "ref", format));
				else if (child.getName().equals(SHAPE.elementName))
				{
					// Nested items are read with inDocument false, so they belong only to the
					// group and are not added to format.reactions.
					Item member = parseShape(child, format, false);
					if (member != null)
						children.add(member);
				}
			}
			item = new GroupShape(molecules, children);
		}
		else
		{
			Point2f start = new Point2f(number(element, "x1", 0), number(element, "y1", 0));
			Point2f end = new Point2f(number(element, "x2", 0), number(element, "y2", 0));
			try
			{
				// A type that create rejects with IllegalArgumentException is logged and the item
				// is skipped.
				item = type.create(start, end);
			}
			catch (IllegalArgumentException e)
			{
				format.getContext().addError(type + " items are not read");
				return null;
			}
			item.setStart(start);
			item.setEnd(end);
		}
		// An item that starts without points (curves, paths) keeps its own point list.
		ArrayList points = item instanceof Label ? ((Label) item).getPoints() : null;
		// Point children are ignored when create already filled the list, so stored points are
		// never appended to generated ones.
		boolean ownPoints = points != null && points.isEmpty();
		for (Element child : element.getChildren())
		{
			if (child.getName().equals("point"))
			{
				if (ownPoints)
					points.add(new MarkedPoint2f(number(child, "x", 0), number(child, "y", 0)));
			}
			else if (child.getName().equals("reactant") || child.getName().equals("product"))
			{
				Object atom = referenced(child, "ref", format);
				// A reference that is missing, not yet read or not a drawn atom is dropped without
				// an error. So is a reactant or product child on an item that is not a
				// ReactionArrow.
				if (item instanceof ReactionArrow && atom instanceof DrawableAtom)
				{
					ReactionArrow arrow = (ReactionArrow) item;
					(child.getName().equals("reactant") ? arrow.getReactants() : arrow.getProducts()).add((DrawableAtom) atom);
				}
			}
			else if ((child.getName().equals("start_arrow") || child.getName().equals("end_arrow")) && item instanceof ArrowEnds)
			{
				Arrow head = new Arrow();
				if (child.getAttributeValue("style") != null)
				{
					try
					{
						head.setHeadStyle(HeadStyle.valueOf(child.getAttributeValue("style")));
					}
					catch (IllegalArgumentException e)
					{
						format.getContext().addError("Unknown arrow head " + child.getAttributeValue("style"));
					}
				}
				loadSettings(child, head.getSettings(), format);
				if (child.getName().equals("start_arrow"))
					((ArrowEnds) item).setStartArrow(head);
				else
					((ArrowEnds) item).setEndArrow(head);
			}
		}
		readContents(element, item, format);
		if (element.getAttributeValue("text") != null && item instanceof Label)
			((Label) item).setText(element.getAttributeValue("text"), false);
		if ("true".equals(element.getAttributeValue("hidden")))
			item.setHidden(true);
		readId(element, item, format);
		// Only top-level items go into format.reactions.
		if (inDocument)
			format.reactions.add(item);
		return item;
	}

	/** The measurements of the scene, on the atoms they name. */
	private AbstractTool parseAnnotation(Element element, XmlDocumentFormat format)
	{
		// A distance names two atoms, an angle three and a torsion four. Distance and angle take
		// any DrawableObject, but a torsion only takes AtomNode.
		int count = this == DISTANCE_3D ? 2 : this == ANGLE_3D ? 3 : 4;
		Object[] atoms = new Object[count];
		for (int i = 0; i < count; i++)
		{
			atoms[i] = referenced(element, "atom" + (i + 1), format);
			if (!(atoms[i] instanceof DrawableObject) || this == TORSION_3D && !(atoms[i] instanceof AtomNode))
			{
				format.getContext().addError("Measurement without its atoms skipped");
				return null;
			}
		}
		AbstractTool tool;
		if (this == DISTANCE_3D)
			tool = new DistanceMeasure((DrawableObject) atoms[0], (DrawableObject) atoms[1]);
		else if (this == ANGLE_3D)
			tool = new AngleMeasurementTool((DrawableObject) atoms[0], (DrawableObject) atoms[1], (DrawableObject) atoms[2]);
		else
			tool = new TorsionMeasure((AtomNode) atoms[0], (AtomNode) atoms[1], (AtomNode) atoms[2], (AtomNode) atoms[3]);
		readContents(element, tool, format);
		readId(element, tool, format);
		format.annotations.add(tool);
		return tool;
	}

	private static void parseInfo(Element element, XmlDocumentFormat format)
	{
		ExportOptions info = format.settings;
		if (element.getAttributeValue("title") != null)
			info.setTitle(element.getAttributeValue("title"));
		if (element.getAttributeValue("author") != null)
			info.setAuthor(element.getAttributeValue("author"));
		if (element.getAttributeValue("description") != null)
			info.setDescription(element.getAttributeValue("description"));
		if (element.getAttributeValue("keywords") != null)
			info.setKeywords(element.getAttributeValue("keywords"));
		if (element.getAttributeValue("copyright_status") != null)
			info.setCopyrightStatus(element.getAttributeValue("copyright_status"));
		if (element.getAttributeValue("copyright_url") != null)
			info.setCopyrightUrl(element.getAttributeValue("copyright_url"));
		if (element.getAttributeValue("copyright_notice") != null)
			info.setCopyrightNotice(element.getAttributeValue("copyright_notice"));
		for (Element child : element.getChildren("comment"))
			info.addComment(child.getText());
	}

	/* <------------------------------> */
	/*          READ HELPERS           */
	/* <------------------------------> */

	private static float number(Element element, String name, float fallback)
	{
		String text = element.getAttributeValue(name);
		if (text == null)
			return fallback;
		try
		{
			// Surrounding spaces are ignored. Text that Float cannot parse gives the fallback
			// without an error, and "NaN" and "Infinity" are accepted as numbers.
			return Float.parseFloat(text.trim());
		}
		catch (NumberFormatException e)
		{
			return fallback;
		}
	}

	private static double decimal(Element element, String name, double fallback)
	{
		String text = element.getAttributeValue(name);
		if (text == null)
			return fallback;
		try
		{
			return Double.parseDouble(text.trim());
		}
		catch (NumberFormatException e)
		{
			return fallback;
		}
	}

	/** The object read earlier under the id in the attribute, or null. */
	private static Object referenced(Element element, String name, XmlDocumentFormat format)
	{
		String text = element.getAttributeValue(name);
		if (text == null)
			return null;
		try
		{
			// Ids are whole numbers. A non-numeric id, or one not read yet, gives null, which each
			// caller reports or ignores.
			return format.getElementIds().get(Integer.valueOf(text.trim()));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	private static void readId(Element element, Object object, XmlDocumentFormat format)
	{
		String text = element.getAttributeValue("id");
		if (text == null)
			return;
		try
		{
			format.getElementIds().put(Integer.valueOf(text.trim()), object);
		}
		catch (NumberFormatException e)
		{
			// A bad id is logged. The object is still kept, but nothing can refer to it.
			format.getContext().addError("Bad id " + text);
		}
	}

	private static void readProperty(Element element, Object object)
	{
		if (object instanceof DrawableObject && element.getAttributeValue("key") != null)
			((DrawableObject) object).getProperties().put(element.getAttributeValue("key"), element.getAttributeValue("value"));
	}

	/** The settings and properties among the element's children go into the object. */
	private static void readContents(Element element, Object object, XmlDocumentFormat format)
	{
		// Settings load from every named child of the element, whatever its tag.
		loadSettings(element, settingsOf(object), format);
		for (Element child : element.getChildren("property"))
			readProperty(child, object);
		// the labels attached to a drawn atom or bond, at their own positions
		if (object instanceof DrawableAtom || object instanceof DrawableBond)
		{
			for (Element child : element.getChildren("attribute"))
			{
				LabelAttribute label = new LabelAttribute(child.getAttributeValue("key"), number(child, "x", 0), number(child, "y", 0),
						child.getAttributeValue("text"), (DocumentModel) object);
				loadSettings(child, label.getSettings(), format);
				((DocumentModel) object).getDrawableList().add(label);
			}
		}
	}

	/**
	 * Each child with a name is loaded into the setting of that name (the first of the list, as
	 * Setting.updateFrom matches); a child no setting takes is skipped.
	 */
	private static void loadSettings(Element element, ArrayList settings, XmlDocumentFormat format)
	{
		for (Element child : element.getChildren())
		{
			String name = child.getAttributeValue("name");
			if (name == null)
				continue;
			for (Object o : settings)
			{
				// Only the first setting with the name is loaded. A setting that throws is logged,
				// and the remaining children still load.
				if (o instanceof Setting && name.equals(((Setting) o).getName()))
				{
					try
					{
						((Setting) o).load(child);
					}
					catch (RuntimeException e)
					{
						format.getContext().addError("The setting " + name + " could not be read");
					}
					break;
				}
			}
		}
	}

	/** The settings the object carries: a document object's or a scene object's. */
	private static ArrayList settingsOf(Object object)
	{
		if (object instanceof DocumentModel)
			return ((DocumentModel) object).getSettings();
		if (object instanceof ComponentGroup)
			return ((ComponentGroup) object).getChildren();
		// Other objects get a fresh empty list, so nothing is loaded into them or written for
		// them.
		return new ArrayList();
	}

	/* <------------------------------> */
	/*              WRITE              */
	/* <------------------------------> */

	/**
	 * Builds the element of this kind. For DOCUMENT and SCENE_3D it is the whole document from
	 * the source's lists (pages, reactions, groups, annotations, settings, page and sheet), for
	 * the other kinds the object given as source.
	 */
	public final org.w3c.dom.Element build(XmlWriter writer, XmlDocumentFormat format, Object source)
	{
		switch (this)
		{
			case DOCUMENT:
			case SCENE_3D:
				return buildRoot(writer, format, (XmlDocumentFormat) source);
			case MOLECULE:
			case GROUP:
				return buildMolecule(writer, format, (Molecule) source, 1f);
			case ATOM:
				return buildAtom(writer, format, (Atom) source, 1f);
			case BOND:
				return buildBond(writer, format, (Bond) source);
			case SHAPE:
				return buildShape(writer, format, (Item) source);
			case DISTANCE_3D:
			case ANGLE_3D:
			case TORSION_3D:
			case UNIT_CELL_3D:
				return buildAnnotation(writer, format, (AbstractTool) source);
			case INFO:
				return buildInfo(writer, (ExportOptions) source);
			case PAGE:
			case SHEET:
				return buildChanged(writer, elementName, (ArrayList) source);
			default:
				throw new IllegalArgumentException(this + " objects are not written");
		}
	}

	/**
	 * A 2D document holds its pages and drawn items; a scene its groups and measurements, and the
	 * pages handed to it, in ångström. The version attributes are the running program's.
	 */
	private org.w3c.dom.Element buildRoot(XmlWriter writer, XmlDocumentFormat format, XmlDocumentFormat source)
	{
		org.w3c.dom.Element root = writer.createElement(elementName);
		// Without AppInfo.current the program and version are left out, and reading then passes
		// null versions on.
		if (AppInfo.current != null)
		{
			root.setAttribute("program", AppInfo.current.getName());
			root.setAttribute("version", AppInfo.current.getVersion());
		}
		// min_version is always FORMAT_VERSION, whatever program writes the file.
		root.setAttribute("min_version", FORMAT_VERSION);
		if (source instanceof ImageEmbedOptions && ((ImageEmbedOptions) source).getFilePath() != null)
			root.setAttribute("file", ((ImageEmbedOptions) source).getFilePath());
		if (source instanceof Scene3DFormat)
		{
			Scene3DFormat scene = (Scene3DFormat) source;
			if (scene.getSceneName() != null)
				root.setAttribute("name", scene.getSceneName());
			if (scene.getSceneDescription() != null)
				root.setAttribute("description", scene.getSceneDescription());
		}
		// Info comes first, then the style, pages, groups, items and measurements. The reader
		// resolves a reference only to an id read earlier, so molecules must come before anything
		// that names their atoms.
		root.appendChild(buildInfo(writer, source.settings));
		if (this == DOCUMENT && source.page != null)
			root.appendChild(buildChanged(writer, PAGE.elementName, source.page));
		if (this == SCENE_3D && source.sheet != null)
			root.appendChild(buildChanged(writer, SHEET.elementName, source.sheet));
		// Scene pages are scaled back to ångström. For example, if bondLengthScale(false) returned
		// 20, an x of 40 drawing units is written as 2.0. Groups are written unscaled.
		float scale = this == SCENE_3D ? 1f / ChemUtils.bondLengthScale(false) : 1f;
		for (Object page : source.pages)
			root.appendChild(buildMolecule(writer, format, (Molecule) page, scale));
		for (Object group : source.groups)
			root.appendChild(buildMolecule(writer, format, (Molecule) group, 1f));
		for (Object item : source.reactions)
			root.appendChild(buildShape(writer, format, (Item) item));
		for (AbstractTool annotation : source.annotations)
		{
			// The kind comes from the annotation, so each measurement is written under its own
			// element name, not the root's.
			GraphicKind kind = annotation.getKind();
			// Surfaces and symmetry are computed from the scene and not stored.
			if (kind == DISTANCE_3D || kind == ANGLE_3D || kind == TORSION_3D || kind == UNIT_CELL_3D)
				root.appendChild(kind.buildAnnotation(writer, format, annotation));
		}
		return root;
	}

	private static org.w3c.dom.Element buildMolecule(XmlWriter writer, XmlDocumentFormat format, Molecule molecule, float scale)
	{
		org.w3c.dom.Element element = writer.createElement(molecule instanceof MoleculeRenderable ? GROUP.elementName : MOLECULE.elementName);
		element.setAttribute("id", Integer.toString(format.assignId(molecule)));
		writeProperties(writer, element, molecule);
		for (Object atom : molecule.getAtoms())
			element.appendChild(buildAtom(writer, format, (Atom) atom, scale));
		// Atoms are written before bonds, so a bond's from and to ids are already known when the
		// file is read back.
		for (Object bond : molecule.getBonds())
		{
			// A bond missing an atom is left out; parseBond would skip it on reading anyway.
			if (((Bond) bond).getAtom1() != null && ((Bond) bond).getAtom2() != null)
				element.appendChild(buildBond(writer, format, (Bond) bond));
		}
		return element;
	}

	private static org.w3c.dom.Element buildAtom(XmlWriter writer, XmlDocumentFormat format, Atom atom, float scale)
	{
		org.w3c.dom.Element element = writer.createElement(ATOM.elementName);
		element.setAttribute("id", Integer.toString(format.assignId(atom)));
		element.setAttribute("symbol", atom.getSymbol());
		Point3f p = atom.getPosition();
		element.setAttribute("x", Float.toString(p.x * scale));
		element.setAttribute("y", Float.toString(p.y * scale));
		element.setAttribute("z", Float.toString(p.z * scale));
		// A charge of 0, hydrogens of -1 and no radicals are left out, matching the defaults that
		// parseAtom uses.
		if (atom.getCharge() != 0)
			element.setAttribute("charge", Float.toString(atom.getCharge()));
		if (atom.getMassNumber() > 0)
			element.setAttribute("isotope", Integer.toString(atom.getMassNumber()));
		if (atom.getExplicitHydrogens() != -1)
			element.setAttribute("hydrogens", Integer.toString(atom.getExplicitHydrogens()));
		if (atom.getRadicalCount() > 0)
			element.setAttribute("radicals", Integer.toString(atom.getRadicalCount()));
		if (atom instanceof DrawableAtom && ((DrawableAtom) atom).getLabel() != null)
			element.setAttribute("label", ((DrawableAtom) atom).getLabel());
		writeContents(writer, element, atom);
		return element;
	}

	private static org.w3c.dom.Element buildBond(XmlWriter writer, XmlDocumentFormat format, Bond bond)
	{
		org.w3c.dom.Element element = writer.createElement(BOND.elementName);
		element.setAttribute("id", Integer.toString(format.assignId(bond)));
		element.setAttribute("from", Integer.toString(format.assignId(bond.getAtom1())));
		element.setAttribute("to", Integer.toString(format.assignId(bond.getAtom2())));
		element.setAttribute("order", bond.getOrder().name());
		if (bond instanceof DrawableBond && ((DrawableBond) bond).isFlipped())
			element.setAttribute("flipped", "true");
		writeContents(writer, element, bond);
		return element;
	}

	private static org.w3c.dom.Element buildShape(XmlWriter writer, XmlDocumentFormat format, Item item)
	{
		org.w3c.dom.Element element = writer.createElement(SHAPE.elementName);
		element.setAttribute("id", Integer.toString(format.assignId(item)));
		element.setAttribute("type", item.getKind().name());
		if (item instanceof AtomMapping)
		{
			// The mapped atoms must be in pages written before the items, or reading skips the
			// mapping.
			element.setAttribute("first", Integer.toString(format.assignId(((AtomMapping) item).getFirstAtom())));
			element.setAttribute("second", Integer.toString(format.assignId(((AtomMapping) item).getSecondAtom())));
		}
		// The two points are written for every item, including mappings and groups, whose reading
		// does not use them.
		element.setAttribute("x1", Float.toString(item.getStart().x));
		element.setAttribute("y1", Float.toString(item.getStart().y));
		element.setAttribute("x2", Float.toString(item.getEnd().x));
		element.setAttribute("y2", Float.toString(item.getEnd().y));
		if (item.hidden)
			element.setAttribute("hidden", "true");
		if (item instanceof GroupShape)
		{
			for (DrawableMolecule molecule : ((GroupShape) item).getMolecules())
				element.appendChild(reference(writer, format, "member", molecule));
			for (Object child : ((GroupShape) item).getChildren())
			{
				if (child instanceof Item)
					element.appendChild(buildShape(writer, format, (Item) child));
			}
		}
		else if (item instanceof Label)
		{
			String text = ((Label) item).getText();
			if (text != null)
				element.setAttribute("text", text);
			// Points are always written. The reader takes them back only for an item created with
			// an empty point list.
			for (Object o : ((Label) item).getPoints())
			{
				Point2f point = (Point2f) o;
				org.w3c.dom.Element p = writer.createElement("point");
				p.setAttribute("x", Float.toString(point.x));
				p.setAttribute("y", Float.toString(point.y));
				element.appendChild(p);
			}
		}
		if (item instanceof ReactionArrow)
		{
			for (DrawableAtom atom : ((ReactionArrow) item).getReactants())
				element.appendChild(reference(writer, format, "reactant", atom));
			for (DrawableAtom atom : ((ReactionArrow) item).getProducts())
				element.appendChild(reference(writer, format, "product", atom));
		}
		if (item instanceof ArrowEnds)
		{
			Arrow[] heads = {((ArrowEnds) item).getStartArrow(), ((ArrowEnds) item).getEndArrow()};
			for (int i = 0; i < 2; i++)
			{
				// A missing head is not written, so reading leaves that end without a head from
				// the file.
				if (heads[i] == null)
					continue;
				org.w3c.dom.Element head = writer.createElement(i == 0 ? "start_arrow" : "end_arrow");
				if (heads[i].getHeadStyle() != null)
					head.setAttribute("style", heads[i].getHeadStyle().name());
				writeContents(writer, head, heads[i]);
				element.appendChild(head);
			}
		}
		writeContents(writer, element, item);
		return element;
	}

	private org.w3c.dom.Element buildAnnotation(XmlWriter writer, XmlDocumentFormat format, AbstractTool tool)
	{
		Object[] atoms;
		if (tool instanceof UnitCellTool)
			atoms = new Object[0];
		else if (tool instanceof DistanceMeasure)
			atoms = new Object[] {((DistanceMeasure) tool).getStart(), ((DistanceMeasure) tool).getEnd()};
		else if (tool instanceof AngleMeasurementTool)
			atoms = new Object[] {((AngleMeasurementTool) tool).getPointA(), ((AngleMeasurementTool) tool).getVertex(), ((AngleMeasurementTool) tool).getPointC()};
		else
			atoms = new Object[] {((TorsionMeasure) tool).getAtom1(), ((TorsionMeasure) tool).getAtom2(), ((TorsionMeasure) tool).getAtom3(), ((TorsionMeasure) tool).getAtom4()};
		org.w3c.dom.Element element = writer.createElement(elementName);
		element.setAttribute("id", Integer.toString(format.assignId(tool)));
		// Unit cells name no atoms, so they get no atomN attributes.
		for (int i = 0; i < atoms.length; i++)
			element.setAttribute("atom" + (i + 1), Integer.toString(format.assignId(atoms[i])));
		if (tool instanceof UnitCellTool)
		{
			CrystalCell cell = ((UnitCellTool) tool).getCellParams();
			element.setAttribute("a", Double.toString(cell.getLengthA()));
			element.setAttribute("b", Double.toString(cell.getLengthB()));
			element.setAttribute("c", Double.toString(cell.getLengthC()));
			// Angles are written as stored, and the reader takes them as radians.
			element.setAttribute("alpha", Double.toString(cell.getAlpha()));
			element.setAttribute("beta", Double.toString(cell.getBeta()));
			element.setAttribute("gamma", Double.toString(cell.getGamma()));
		}
		writeContents(writer, element, tool);
		return element;
	}

	private static org.w3c.dom.Element buildInfo(XmlWriter writer, ExportOptions info)
	{
		org.w3c.dom.Element element = writer.createElement(INFO.elementName);
		setIfPresent(element, "title", info.getTitle());
		setIfPresent(element, "author", info.getAuthor());
		setIfPresent(element, "description", info.getDescription());
		setIfPresent(element, "keywords", info.getKeywords());
		setIfPresent(element, "copyright_status", info.getCopyrightStatus());
		setIfPresent(element, "copyright_url", info.getCopyrightUrl());
		setIfPresent(element, "copyright_notice", info.getCopyrightNotice());
		for (Object comment : info.getComments())
		{
			org.w3c.dom.Element c = writer.createElement("comment");
			c.setTextContent(((StringSetting) comment).value);
			element.appendChild(c);
		}
		return element;
	}

	/** The settings of a style whose values differ from the defaults a new style starts with. */
	private static org.w3c.dom.Element buildChanged(XmlWriter writer, String name, ArrayList settings)
	{
		org.w3c.dom.Element element = writer.createElement(name);
		for (Object o : settings)
		{
			// Only changed settings are written. A new DefaultRenderOptions or RenderSettings on
			// reading gives the left-out ones their defaults.
			if (o instanceof Setting && !((Setting) o).isDefault())
				saveSetting(writer, element, (Setting) o);
		}
		return element;
	}

	/* <------------------------------> */
	/*          WRITE HELPERS          */
	/* <------------------------------> */

	private static void setIfPresent(org.w3c.dom.Element element, String name, String value)
	{
		if (value != null)
			element.setAttribute(name, value);
	}

	private static org.w3c.dom.Element reference(XmlWriter writer, XmlDocumentFormat format, String name, Object object)
	{
		org.w3c.dom.Element element = writer.createElement(name);
		element.setAttribute("ref", Integer.toString(format.assignId(object)));
		return element;
	}

	/** The object's settings, then its text properties. */
	private static void writeContents(XmlWriter writer, org.w3c.dom.Element element, Object object)
	{
		// Unlike buildChanged, this writes every setting of the object, default or not.
		for (Object o : settingsOf(object))
		{
			if (o instanceof Setting)
				saveSetting(writer, element, (Setting) o);
		}
		writeProperties(writer, element, object);
		if (object instanceof DrawableAtom || object instanceof DrawableBond)
		{
			for (Object o : ((DocumentModel) object).getDrawableList())
			{
				if (!(o instanceof LabelAttribute))
					continue;
				LabelAttribute label = (LabelAttribute) o;
				org.w3c.dom.Element a = writer.createElement("attribute");
				if (label.getName() != null)
					a.setAttribute("key", label.getName());
				if (label.getText() != null)
					a.setAttribute("text", label.getText());
				a.setAttribute("x", Float.toString(label.getPosition().x));
				a.setAttribute("y", Float.toString(label.getPosition().y));
				// A label's own settings go under its attribute element, and readContents loads
				// them back with loadSettings.
				writeContents(writer, a, label);
				element.appendChild(a);
			}
		}
	}

	/**
	 * A setting without a key cannot be matched when read and is left out, and so is one that
	 * cannot make its element.
	 */
	private static void saveSetting(XmlWriter writer, org.w3c.dom.Element element, Setting setting)
	{
		if (setting.getName() == null || setting.getName().length() == 0)
			return;
		try
		{
			element.appendChild(setting.save(writer));
		}
		catch (org.w3c.dom.DOMException e)
		{
			// a setting whose element is not valid XML is not stored
		}
	}

	/** The properties whose keys and values are text, one property element each. */
	private static void writeProperties(XmlWriter writer, org.w3c.dom.Element element, Object object)
	{
		if (!(object instanceof DrawableObject))
			return;
		for (Iterator i = ((DrawableObject) object).getProperties().entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry) i.next();
			// Entries whose key or value is not a String are not written, so they are lost on
			// reload.
			if (entry.getKey() instanceof String && entry.getValue() instanceof String)
			{
				org.w3c.dom.Element p = writer.createElement("property");
				p.setAttribute("key", (String) entry.getKey());
				p.setAttribute("value", (String) entry.getValue());
				element.appendChild(p);
			}
		}
	}
}
