/*
 * Runs when Scale is pressed and works on whichever tab is showing. The dimension tab checks the
 * fields, turns width and height into scale factors against the original size, asks before a very
 * small scale, then scales the renderer's atoms and shapes. The bond tab measures the shortest,
 * mean or longest bond, either across everything or per molecule. It builds one scale edit for
 * each fragment that needs it and pushes them as one undo step. A failed check returns early and
 * leaves the dialog open; otherwise the dialog is disposed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

final class ScaleApplyListener implements ActionListener {

	/**
	 * The editor to scale in.
	 */
        private Workspace editor;

	/**
	 * The dialog to apply.
	 */
        private ScaleDialog dialog;
        
        ScaleApplyListener(final ScaleDialog dialog, final Workspace editor) {
                
                this.dialog = dialog;
                this.editor = editor;
        }
        
        public final void actionPerformed(final ActionEvent event) {
                
                // Tab index 0 is the by-dimension tab, and anything else is treated as the bond
                // length tab.
                if (dialog.tabs.getSelectedIndex() == 0) {
                        
                        // check if any fields are empty or zero, and display a warning
                        
                        if (dialog.widthField.getValue() > 3e5 || dialog.heightField.getValue() > 3e5) {
                                
                                final MessageDialog messageDialog = new MessageDialog(MessageType.WARNING,
                                        new InvalidInputDialog("The maximum value for width or height is 300,000 " +
                                        "pixels."), editor.getViewerContext().getFrame(), null);
                                messageDialog.configure();
                                return;
                        }
                        // Each warning shows its message and returns before dispose, so the user
                        // can fix the input.
                        if (dialog.widthField.getText().length() == 0 ||
                                dialog.heightField.getText().length() == 0) {
                                
                                final MessageDialog messageDialog = new MessageDialog(MessageType.WARNING,
                                        new InvalidInputDialog("Please provide both a width and height."),
                                        editor.getViewerContext().getFrame(), null);
                                messageDialog.configure();
                                return;
                        }
                        // this would divide by zero
                        if ((dialog.widthField.getValue().doubleValue() == 0 &&
                                dialog.originalSize.getWidth() != 0) || (dialog.heightField.
                                getValue().doubleValue() == 0 && dialog.originalSize.getHeight() != 0)) {
                                
                                // A zero value is rejected only when the original dimension is
                                // nonzero; a zero original dimension is forced to factor 1 below
                                // anyway.
                                final MessageDialog messageDialog = new MessageDialog(MessageType.WARNING,
                                        new InvalidInputDialog("Please enter nonzero values."),
                                        editor.getViewerContext().getFrame(), null);
                                messageDialog.configure();
                                return;
                        }
                        float factorX, factorY;
                        if (dialog.widthUnitBox.getSelectedItem() == NonSI.PERCENT) {
                                
                                // Percent maps straight to a factor: 150 gives 1.5.
                                factorX = dialog.widthField.getValue().floatValue() / 100f;
                                factorY = dialog.heightField.getValue().floatValue() / 100f;
                                
                        } else {
                                
                                final UnitConverter converter = ((Unit)dialog.widthUnitBox.getSelectedItem()).
                                        getConverterTo(NonSI.PIXEL);
                                // Other units go to pixels and are divided by the original size:
                                // 300 pixels on an original width of 200 gives 1.5.
                                factorX = (float)(converter.convert(dialog.widthField.getValue()) /
                                        dialog.originalSize.getWidth());
                                factorY = (float)(converter.convert(dialog.heightField.getValue()) /
                                        dialog.originalSize.getHeight());
                        }
                        // a zero original dimension is left unscaled
                        if (dialog.originalSize.getWidth() == 0) factorX = 1;
                        // A flat drawing such as a single horizontal line has a height of 0, so
                        // dividing by it is avoided and that axis stays unchanged.
                        if (dialog.originalSize.getHeight() == 0) factorY = 1;
                        // ask before shrinking both dimensions below 5%
                        if (Math.abs(factorX) < 0.05 && Math.abs(factorY) < 0.05) {
				
				// The question appears only when both factors are under 5%, e.g. 0.04 and 0.03; if
				// only one axis is tiny, the scale goes ahead without asking.
				final MessageDialog scaleDialog = new MessageDialog(MessageType.QUESTION_YES_NO,
					new DialogMessage("Scaling Parameters", "Shrinking objects to tiny " +
					"scales may cause problems, such as atom overlap. Continue?"),
					editor.getViewerContext().getFrame(), null);
				scaleDialog.configure();
				// Any answer other than yes cancels and keeps the dialog open.
				if (scaleDialog.getResultCode() != DialogOption.YES) return;
                                
			}
                        // scale the atoms and shapes
			editor.getDialogs().scaleSelection(factorX, factorY, editor.getRenderer().getAtoms(),
                                editor.getRenderer().getShapes(), true);
                        
                } else {
                        
                        // check if a value for the new bond length was entered
                        
                        if (dialog.bondLengthField.getValue() > 1e3) {
                                
                                // The same pattern as the dimension tab: the dialog warns,
                                // returns, and stays open.
                                final MessageDialog messageDialog = new MessageDialog(MessageType.WARNING,
                                        new InvalidInputDialog("Please provide a bond length less than 1,000 " +
                                        "pixels."), editor.getViewerContext().getFrame(), null);
                                messageDialog.configure();
                                return;
                        }
                        if (dialog.bondLengthField.getText().length() == 0) {
                                
                                final MessageDialog messageDialog = new MessageDialog(MessageType.WARNING,
                                        new InvalidInputDialog("Please provide a bond length to scale to."),
                                        editor.getViewerContext().getFrame(), null);
                                messageDialog.configure();
                                return;
                        }
                        if (dialog.bondLengthField.getValue().doubleValue() == 0) {
                                
                                final MessageDialog messageDialog = new MessageDialog(MessageType.WARNING,
                                        new InvalidInputDialog("Please enter a nonzero value."),
                                        editor.getViewerContext().getFrame(), null);
                                messageDialog.configure();
                                return;
                        }
			// By default all atoms and bonds form one combined fragment, so a single factor
			// applies to everything; the separate box swaps in the per-molecule list so each
			// molecule gets its own factor.
			ArrayList<DrawableMolecule> fragments = new ArrayList<DrawableMolecule>(1);
			fragments.add(new DrawableMolecule(editor.getRenderer().getAtoms(),
				editor.getRenderer().getBonds()));
			if (dialog.separateBox.isSelected()) fragments =
				editor.getRenderer().getMolecules();
			
			// The typed length is converted to pixels once, before the loop.
			final UnitConverter converter = ((Unit)dialog.bondUnitBox.getSelectedItem()).
				getConverterTo(NonSI.PIXEL);
			final ArrayList<ScaleEdit> actions = new ArrayList<ScaleEdit>();
			// scale according to the value typed in
			for (final DrawableMolecule molecule : fragments) {
				
				final DrawableMolecule fragment = molecule;
				// skip fragments without bonds
				if (fragment.getBonds().size() > 0) {
					
					float length;
					// The 3D button picks 3D or 2D bond lengths for whichever of shortest, mean or
					// longest is chosen.
					if (dialog.shortestButton.isSelected()) {
						
						length = Float.POSITIVE_INFINITY;
						for (final Bond bond : fragment.getBonds()) {
							
							length = Math.min(length, dialog.threeDButton.isSelected() ?
								bond.getLength3D() : bond.getLength2D());
						}
                                                
					} else if (dialog.meanButton.isSelected()) {
						
						length = 0f;
						for (final Bond bond : fragment.getBonds()) length +=
							(dialog.threeDButton.isSelected() ? bond.getLength3D() :
							bond.getLength2D());
						// The sum is divided by the bond count, which is nonzero here because of
						// the size check above.
						length /= fragment.getBonds().size();
                                                
					} else {
						
						// Longest is the fallback when neither shortest nor mean is selected.
						length = Float.NEGATIVE_INFINITY;
						for (final Bond bond : fragment.getBonds()) {
							
							length = Math.max(length, dialog.threeDButton.isSelected() ?
								bond.getLength3D() : bond.getLength2D());
						}
					}
					// A zero measured length is skipped so the division below cannot fail, and so
					// is a length within 2e-4 of the typed value.
					if (length != 0 && Math.abs(length -
						dialog.bondLengthField.getValue().doubleValue()) > 2e-4) {
						// The factor is the target over the measured length, e.g. a target of 30
						// pixels and a mean of 20 gives 1.5, used for both axes.
						final float factor = (float)(converter.
							convert(dialog.bondLengthField.getValue()) / length);
						final ScaleEdit scale = editor.getDialogs().scaleGroup(factor,
							factor, fragment);
						// A null edit from scaleGroup is dropped, so the undo entry holds only
						// real changes.
						if (scale != null) actions.add(scale);
					}
				}
			}
			// Nothing is pushed when no fragment changed, but the tool and editor are still reset.
			if (!actions.isEmpty()) {
				
				// The undo label counts the edits, e.g. "Scaled 1 molecule" or "Scaled 3
				// molecules".
				final CompoundAction scaleAction = new CompoundAction(editor, "Scaled " + actions.
					size() + " molecule" + (actions.size() > 1 ? "s" : ""), actions);
				editor.getUndoStackManager().push(scaleAction, true);
			}
			editor.resetTool();
			editor.reset();
		}
		dialog.dispose();
        }
}
