package unnamed;

/**
 * The kinds of web component the generator can write a script for. Each type names the script
 * class it constructs, the kind of data it loads (null when it needs none), the types it is built
 * on, and the script members it offers as startup parameters.
 */
public enum ComponentType {

	/** The base of every 2D canvas; never offered on its own. */
	_CANVAS("Canvas", "_Canvas", null, false, new ComponentType[0],
			new JsItem[] { new JsItem("emptyMessage", "'No Data Loaded!'", ValueType.String) },
			new JsItem[] { new JsFunction("repaint", false) }),
	/** The base of the animated 2D canvases; never offered on its own. */
	_ANIMATOR("Animator", "_AnimatorCanvas", null, false, new ComponentType[] { _CANVAS },
			new JsItem[] { new JsItem("timeout", "33", ValueType.Integer) },
			new JsItem[] { new JsFunction("startAnimation", false), new JsFunction("stopAnimation", false) }),
	/** The base of every 3D canvas; never offered on its own. */
	_CANVAS_3D("Canvas 3D", "_Canvas3D", null, false, new ComponentType[0],
			new JsItem[] { new JsItem("emptyMessage", "'No Data Loaded!'", ValueType.String) },
			new JsItem[] { new JsFunction("repaint", false) }),
	/**
	 * Entries built on the animator also list _CANVAS, so parents hold every base a type builds
	 * on, with the nearest first.
	 */
	VIEWER("Viewer", "ViewerCanvas", DrawableMolecule.class, true, new ComponentType[] { _CANVAS },
			new JsItem[0], new JsItem[0]),
	ROTATOR("Rotator", "RotatorCanvas", DrawableMolecule.class, true, new ComponentType[] { _ANIMATOR, _CANVAS },
			new JsItem[0], new JsItem[0]),
	TRANSFORMER("Transformer", "TransformCanvas", DrawableMolecule.class, true, new ComponentType[] { _CANVAS },
			new JsItem[0], new JsItem[0]),
	HYPERLINK("Hyperlink", "HyperlinkCanvas", DrawableMolecule.class, true, new ComponentType[] { _CANVAS },
			new JsItem[0], new JsItem[0]),
	SLIDESHOW("Slideshow", "SlideshowCanvas", DrawableMolecule.class, true, new ComponentType[] { _ANIMATOR, _CANVAS },
			new JsItem[0], new JsItem[] { new JsFunction("addMolecule", false, new JsItem("molecule", "molecule", ValueType.Molecule)) }),
	SKETCHER("Sketcher", "SketcherCanvas", DrawableMolecule.class, true, new ComponentType[] { _CANVAS },
			new JsItem[0], new JsItem[] { new JsFunction("getMolecule", false) }),
	OBSERVER("Observer", "ObserverCanvas", Spectrum.class, true, new ComponentType[] { _CANVAS },
			new JsItem[0], new JsItem[] { new JsFunction("loadSpectrum", false, new JsItem("spectrum", "spectrum", ValueType.Spectrum)) }),
	/**
	 * No data class, so this type loads nothing, though it still builds on _CANVAS and offers a
	 * member.
	 */
	PERIODIC_TABLE("Periodic Table", "PeriodicTableCanvas", null, true, new ComponentType[] { _CANVAS },
			new JsItem[0], new JsItem[] { new JsFunction("getHoveredElement", false) }),
	VIEWER_3D("Viewer 3D", "ViewerCanvas3D", DrawableMolecule.class, true, new ComponentType[] { _CANVAS_3D },
			new JsItem[0], new JsItem[0]),
	TRANSFORMER_3D("Transformer 3D", "TransformCanvas3D", DrawableMolecule.class, true, new ComponentType[] { _CANVAS_3D },
			new JsItem[0], new JsItem[0]);

	private final String label;
	private final String jsName;
	private final Class dataClass;
	private final boolean available;
	private final ComponentType[] parents;
	private final JsItem[] primaryItems;
	private final JsItem[] secondaryItems;

	/**
	 * available is false only for the three base types. primaryItems hold named values with
	 * defaults and secondaryItems hold functions, as the entries above use them.
	 */
	ComponentType(String label, String jsName, Class dataClass, boolean available, ComponentType[] parents,
			JsItem[] primaryItems, JsItem[] secondaryItems) {
		this.label = label;
		this.jsName = jsName;
		this.dataClass = dataClass;
		this.available = available;
		this.parents = parents;
		this.primaryItems = primaryItems;
		this.secondaryItems = secondaryItems;
	}

	public final String getLabel() {
		return label;
	}

	/** The script class that the generated code constructs, under the ChemDoodle namespace. */
	public final String getJsName() {
		return jsName;
	}

	/** The class of the data this type loads, or null for a type that loads none. */
	public final Class getDataClass() {
		return dataClass;
	}

	/** False for the base types, which cannot be built on their own. */
	public final boolean isAvailable() {
		return available;
	}

	/** The types this type is built on. */
	public final ComponentType[] getParents() {
		// The returned array is this constant's own array, shared by every caller; it must not be
		// changed.
		return parents;
	}

	/**
	 * The returned array is shared by every caller of this constant and must not be changed.
	 */
	public final JsItem[] getPrimaryItems() {
		return primaryItems;
	}

	public final JsItem[] getSecondaryItems() {
		return secondaryItems;
	}

	@Override
	public final String toString() {
		// Returns the label, so anything that shows this constant through toString shows the label
		// and not the constant's name.
		return label;
	}
}
