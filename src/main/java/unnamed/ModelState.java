package unnamed;

import java.util.ArrayList;

/**
 * Holds the model's object lists and the active tool holder.
 */
public final class ModelState extends BaseUnit {
	private final ActiveToolHolder activeToolHolder;
	private ArrayList atomList;
	private ArrayList bondList;
	private ArrayList electronList;
	private ArrayList selectedList;
	private ArrayList spareList;
	private ArrayList highlightList;
	private ArrayList extraList;

	/**
	 * All lists start out empty and not null, so getters return usable lists until a setter passes
	 * null.
	 */
	public ModelState() {
		atomList = new ArrayList();
		bondList = new ArrayList();
		electronList = new ArrayList();
		selectedList = new ArrayList();
		spareList = new ArrayList();
		extraList = new ArrayList();
		activeToolHolder = new ActiveToolHolder();
		highlightList = new ArrayList();
	}

	public final ActiveToolHolder getActiveTool() {
		return activeToolHolder;
	}

	public final ArrayList getAtomList() {
		return atomList;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes show up here.
	 */
	public final void setAtomList(ArrayList list) {
		atomList = list;
	}

	public final ArrayList getSelectedList() {
		return selectedList;
	}

	public final void setSelectedList(ArrayList list) {
		selectedList = list;
	}

	public final ArrayList getBondList() {
		return bondList;
	}

	public final void setBondList(ArrayList list) {
		bondList = list;
	}

	public final ArrayList getElectronList() {
		return electronList;
	}

	public final void setElectronList(ArrayList list) {
		electronList = list;
	}

	public final ArrayList getHighlightList() {
		return highlightList;
	}

	public final void setHighlightList(ArrayList list) {
		highlightList = list;
	}

	/**
	 * Spare and extra lists have setters but no getters.
	 */
	public final void setSpareList(ArrayList list) {
		spareList = list;
	}

	public final void setExtraList(ArrayList list) {
		extraList = list;
	}

	private ArrayList moleculeList = new ArrayList();
	private ArrayList labelList = new ArrayList();
	private ArrayList markerList = new ArrayList();
	private final ArrayList cartoonList = new ArrayList();

	/**
	 * The scene's atoms (AtomNode); a session tab hands them over as its chain list.
	 */
	public final ArrayList getAtoms() {
		return atomList;
	}

	/**
	 * The scene's bonds; a session tab hands them over as its residue list.
	 */
	public final ArrayList getBonds() {
		return bondList;
	}

	/**
	 * The scene's molecules (MoleculeRenderable); a session tab hands them over as its group list.
	 */
	public final ArrayList getMolecules() {
		return moleculeList;
	}

	public final void setGroups(ArrayList list) {
		moleculeList = list;
	}

	/**
	 * The scene's other items: surfaces, isosurfaces and the other tools' objects (AbstractTool),
	 * kept in the highlight list; a session tab hands them over as its atom list.
	 */
	public final ArrayList getItems() {
		return highlightList;
	}

	public final void setLabels(ArrayList list) {
		labelList = list;
	}

	public final void setMarkers(ArrayList list) {
		markerList = list;
	}

	/**
	 * Cartoon (ribbon and tube) renderers of the scene's biopolymers.
	 */
	public final ArrayList getCartoonRenderers() {
		return cartoonList;
	}
}
