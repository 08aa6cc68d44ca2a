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
}
