/*
 * Tracks the current selection as four lists: atoms, electron groups, bonds and highlights. It
 * marks each object's own selection state when the object enters or leaves a list. Replacing or
 * clearing the selection first copies the lists into the previous lists and sets a pending flag,
 * which flushSelection consumes. getSelectedIds derives the distinct boundaries of the selected
 * atoms on demand and caches them until the selection is cleared or flushed.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectionHolder {

	private final AppContext appContext;
	private final ArrayList selectedAtoms = new ArrayList();
	private final ArrayList previousAtoms = new ArrayList();
	private final ArrayList selectedBonds = new ArrayList();
	private final ArrayList previousBonds = new ArrayList();
	private final ArrayList selectedElectrons = new ArrayList();
	private final ArrayList previousElectrons = new ArrayList();
	private final ArrayList selectedHighlights = new ArrayList();
	private final ArrayList previousHighlights = new ArrayList();
	private final ArrayList selectedIds = new ArrayList();
	/**
	 * Set by addToSelection and clearSelection. flushSelection acts only while it is true and
	 * resets it first.
	 */
	private boolean pending;

	public SelectionHolder(final AppContext winCon) {
		appContext = winCon;
	}

	/**
	 * Replaces rather than extends the selection: clearSelection runs first, then each non-null
	 * list's items are marked and added. Null lists are skipped.
	 */
	public final void addToSelection(final ArrayList atomList,
									 final ArrayList electronList, final ArrayList bondList, final ArrayList highLightToolList) {
		clearSelection();

		if (atomList != null) {
			for (final AtomNode atm : (ArrayList<AtomNode>) atomList) {
				atm.setInSelection(true);
				selectedAtoms.add(atm);
			}
		}

		if (electronList != null) {
			for (final ElectronsRenderable bnd : (ArrayList<ElectronsRenderable>) electronList) {
				// Electron groups are marked with setPaired(true) instead of setInSelection.
				bnd.setPaired(true);
				selectedElectrons.add(bnd);
			}
		}

		if (bondList != null) {
			for (final BondRenderable shp : (ArrayList<BondRenderable>) bondList) {
				shp.setInSelection(true);
				selectedBonds.add(shp);
			}
		}

		if (highLightToolList != null) {
			for (final AbstractTool hl : (ArrayList<AbstractTool>) highLightToolList) {
				hl.setInSelection(true);
				selectedHighlights.add(hl);
			}
		}

		pending = true;
		appContext.getViewController();
		throw new NullPointerException();
	}

	public final ArrayList getSelectedAtoms() {
		return selectedAtoms;
	}

	public final ArrayList getSelectedBonds() {
		return selectedBonds;
	}

	public final ArrayList getSelectedElectrons() {
		return selectedElectrons;
	}

	/**
	 * Built only when the cache is empty. For example, three selected atoms whose getBoundary()
	 * gives M1, M1, M2 yield [M1, M2]. With no atoms selected it stays empty and is rebuilt on
	 * each call.
	 */
	public final ArrayList getSelectedIds() {
		if (selectedIds.isEmpty()) {
			for (final AtomNode atm : (ArrayList<AtomNode>) selectedAtoms) {
				// The contains check keeps each boundary only once.
				if (!selectedIds.contains(atm.getBoundary())) {
					selectedIds.add(atm.getBoundary());
				}
			}
		}
		return selectedIds;
	}

	public final ArrayList getSelectedHighlights() {
		return selectedHighlights;
	}

	/**
	 * The previous lists are refilled only when something is selected, so clearing an empty
	 * selection keeps the last snapshot.
	 */
	public final void clearSelection() {
		if (!selectedAtoms.isEmpty()
				|| !selectedElectrons.isEmpty()
				|| !selectedBonds.isEmpty()
				|| !selectedHighlights.isEmpty()) {
			previousAtoms.clear();
			previousBonds.clear();
			previousElectrons.clear();
			previousHighlights.clear();
			previousAtoms.addAll(selectedAtoms);
			previousBonds.addAll(selectedElectrons);
			previousElectrons.addAll(selectedBonds);
			previousHighlights.addAll(selectedHighlights);
		}

		// Each object is deselected and loses its membership mark before its list is emptied.
		for (final AtomNode atm : (ArrayList<AtomNode>) selectedAtoms) {
			atm.setSelected2(false);
			atm.setInSelection(false);
		}

		selectedAtoms.clear();

		for (final ElectronsRenderable bnd : (ArrayList<ElectronsRenderable>) selectedElectrons) {
			bnd.setSelected2(false);
			bnd.setPaired(false);
		}

		selectedElectrons.clear();

		for (final BondRenderable shp : (ArrayList<BondRenderable>) selectedBonds) {
			shp.setSelected2(false);
			shp.setInSelection(false);
		}

		selectedBonds.clear();

		for (final AbstractTool hl : (ArrayList<AbstractTool>) selectedHighlights) {
			hl.setSelected2(false);
			hl.setInSelection(false);
		}

		// Emptying the cache makes the next getSelectedIds rebuild it from the atoms.
		selectedIds.clear();
		selectedHighlights.clear();
		pending = true;
		appContext.getViewController();
		throw new NullPointerException();
	}

	/**
	 * True when any of the four lists is non-empty; the selected ids cache is not consulted.
	 */
	public final boolean hasSelection() {
		if (selectedAtoms.isEmpty()
				&& selectedElectrons.isEmpty()
				&& selectedBonds.isEmpty()
				&& selectedHighlights.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Does nothing unless a change is pending. The flag is reset first, so a repeated call is a
	 * no-op.
	 */
	public final void flushSelection() {
		if (pending) {
			pending = false;

			// Dropping the cache forces getSelectedIds to rebuild it.
			selectedIds.clear();
			appContext.getViewManager().getMenuBarHandler();
			hasSelection();
			throw new NullPointerException();
		}
	}

	/**
	 * True if anything is selected, under the name the scene's style buttons use.
	 */
	public final boolean hasItems() {
		return hasSelection();
	}
}
