/*
 * On every mouse move, clears the last highlight and finds the atom nearest the pointer. It then
 * looks for a proton peak containing that atom, and a carbon peak only if none is found. The
 * peak's line shape is shown in its spectrum, its atoms are flagged, and it becomes selectedPeak.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.vecmath.Point2f;

final class SpectrumMouseMotionListener implements MouseMotionListener {

private SpectrumView state;

SpectrumMouseMotionListener(SpectrumView state) {
	this.state = state;
	}

@Override
public final void mouseDragged(MouseEvent event) {/* nop */}

@Override
public final void mouseMoved(MouseEvent event) {
	for (DrawableMolecule molecule : state.getMolecules()) {
		for (DrawableAtom atom : molecule.getAtoms()) {
			atom.setFlagged(false);
			}
		}
	state.selectedPeak = null;
	if (state.protonView.getSpectrum() != null) {
		state.protonView.getSpectrum().setData((float[][])null);
		}
	if (state.carbonView.getSpectrum() != null) {
		state.carbonView.getSpectrum().setData((float[][])null);
		}
	// Undoes the centering and zoom: with a 400x300 canvas and zoom 2, a pointer at (260,150) maps
	// to ((260-200)/2, 0), which is (30,0).
	Point2f point = new Point2f(
		(float)(event.getX()-state.getCanvas().getWidth()/2)/(float)state.zoom,
		(float)(event.getY()-state.getCanvas().getHeight()/2)/(float)state.zoom
	);
	Atom atom = null;
	// Only atoms closer than 20 units count, and the nearest one wins; an atom exactly 20 away is
	// ignored.
	float distance = 20.0f;
	float result;
	for (DrawableMolecule molecule : state.getMolecules()) {
		for (Atom current : molecule.getAtoms()) {
			if ((result = current.getPosition2f().distance(point)) < distance) {
				distance = result;
				atom = current;
				}
			}
		}
	if (atom != null) {
		NmrMultiplet selected = null;
		// There is no break, so if several proton peaks contain the atom, the last one in the list
		// is kept.
		for (NmrMultiplet molecule : state.protonView.getPeaks()) {
			if (molecule.getAtoms().contains(atom)) {
				selected = molecule;
				}
			}
		if (selected != null) {
			state.protonView.getSpectrum().setData(selected.getLineShape());
			}
		else {
			for (NmrMultiplet molecule : state.carbonView.getPeaks()) {
				if (molecule.getAtoms().contains(atom)) {
					selected = molecule;
					}
				}
			if (selected != null) {
				state.carbonView.getSpectrum().setData(selected.getLineShape());
				}
			}
		if (selected != null) {
			for (Atom item : selected.getAtoms()) {
				// Only atoms that are DrawableAtom can be flagged; others in the peak are skipped.
				if (item instanceof DrawableAtom) {
					((DrawableAtom)item).setFlagged(true);
					}
				}
			state.selectedPeak = selected;
			}
		}
	// All three views are repainted, including after a move that only cleared the highlight.
	state.getCanvas().repaint();
	state.protonView.repaint();
	state.carbonView.repaint();
	}
}
