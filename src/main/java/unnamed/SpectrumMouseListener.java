/*
 * Clears peak highlighting when the mouse leaves the spectrum view, and opens a peak information
 * dialog when a button is released over a selected peak. Other mouse events do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class SpectrumMouseListener implements MouseListener {

private Workspace document;
private SpectrumView state;

SpectrumMouseListener(SpectrumView state,
					  Workspace document) {
	this.state = state;
	this.document = document;
	}

@Override
public final void mouseClicked(MouseEvent event) {/* nop */}

@Override
public final void mouseEntered(MouseEvent event) {/* nop */}

/**
 * Undoes what SpectrumMouseMotionListener sets: atom flags, the selected peak and both line
 * shapes. A view without a spectrum is skipped, and nothing is repainted here.
 */
@Override
public final void mouseExited(MouseEvent event) {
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
	}

@Override
public final void mousePressed(MouseEvent event) {/* nop */}

@Override
public final void mouseReleased(MouseEvent event) {
	if (state.selectedPeak != null) {
		new PeakInfoDialog(document, state);
		}
	}
}
