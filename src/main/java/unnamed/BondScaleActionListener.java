/*
 * Resizes one bond to a typed target length by translating atoms along the bond's direction. The
 * target is first turned into pixels, then the direction buttons pick which end moves. If the
 * move-fragments box is checked, a graph walk widens that end to its whole fragment. Both
 * translations go into one compound action, which is applied, pushed on the undo stack, and
 * followed by closing the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;
import javax.swing.JToggleButton;

final class BondScaleActionListener implements ActionListener {

        /**
	 * The length-bearing bond to scale.
	 */
        private DrawableBond molecule;
        
        private JToggleButton reverseButton, forwardButton, splitButton;
        
        private Workspace editor;

        /**
	 * The dialog this listener monitors.
	 */
        private ScaleBondDialog dialog;
        
        BondScaleActionListener(final ScaleBondDialog dialog, final DrawableBond molecule,
                                final JToggleButton reverseButton, final JToggleButton forwardButton,
                                final JToggleButton splitButton, final Workspace editor) {
                
                this.dialog = dialog;
                this.molecule = molecule;
                this.reverseButton = reverseButton;
                this.forwardButton = forwardButton;
                this.splitButton = splitButton;
                this.editor = editor;
        }
        
        public final void actionPerformed(final ActionEvent event) {
                
                double targetLength;
                // convert to pixels
                final double bondLength = molecule.getGeometry().length;
                // Percent is taken of the bond's current geometric length, e.g. 150 on a 40-pixel
                // bond gives 60 pixels; any other unit is converted straight to pixels.
                if (dialog.unitCombo.getSelectedItem() == NonSI.PERCENT) {
                        
                        targetLength = bondLength * (dialog.lengthField.getValue() / 100.0);
                        
                } else {
                        
                        final UnitConverter converter = ((Unit)dialog.unitCombo.getSelectedItem()).
                                getConverterTo(NonSI.PIXEL);
                        targetLength = converter.convert(dialog.lengthField.getValue());
                }
                
                final ArrayList<DrawableAtom> atoms = new ArrayList<DrawableAtom>();
                final ArrayList<DrawableAtom> splitAtoms = new ArrayList<DrawableAtom>();
                // Reverse moves the start atom, forward moves the end atom, and split moves the
                // end atom one way and the start atom the other.
                if (reverseButton.isSelected()) atoms.add(molecule.getStart());
                else if (forwardButton.isSelected()) atoms.add(molecule.getEnd());
                else if (splitButton.isSelected()) {
                        
                        atoms.add(molecule.getEnd());
                        splitAtoms.add(molecule.getStart());
                }
                // get all atoms in the fragment
                if (molecule.getAtoms().isEmpty() && dialog.moveFragmentsBox.isSelected()) {
                        
                        // Breadth-first walk from the moving atom over its bonds. It collects each
                        // reachable atom but never steps onto the bond's other atom, so the
                        // fragment on the moving side travels as one piece. The walk runs only
                        // when the bond's own atom list is empty and the move-fragments box is
                        // checked.
                        final ArrayDeque<DrawableAtom> queue = new ArrayDeque<DrawableAtom>();
                        final DrawableAtom atom = atoms.get(0);
                        final DrawableAtom other = (DrawableAtom) molecule.getOtherAtom(atom);
                        queue.offer(atom);
                        while (!queue.isEmpty()) {
                                
                                final DrawableAtom current = queue.poll();
                                for (final Bond bond : current.getBonds()) {
                                        
                                        final DrawableAtom neighbour = (DrawableAtom) bond.getOtherAtom(current);
                                        // The contains check adds each atom once, so rings cannot
                                        // loop the queue forever.
                                        if (neighbour != other && !atoms.contains(neighbour)) {
                                                
                                                atoms.add(neighbour);
                                                queue.offer(neighbour);
                                        }
                                }
                        }
                        if (splitButton.isSelected()) {
                                
                                // In split mode the opposite side becomes every atom in the start
                                // atom's group that the walk did not collect.
                                splitAtoms.clear();
                                // split the chain on the other side
                                splitAtoms.addAll(molecule.getStart().getGroup().getAtoms());
                                splitAtoms.removeAll(atoms);
                        }
                }
                // relative change in length, negative when shrinking
                final float f = (float)(targetLength / molecule.getGeometry().length) - 1f;
                // offset should be in the direction of the fixed atom(s); multiply the delta and reverse it
                float offsetX = molecule.getGeometry().dx * f;
                // f is the fractional length change: 40 to 60 pixels gives 0.5, and 40 to 30 gives
                // -0.25. The bond's dx and dy are scaled by f to get the offset.
                float offsetY = molecule.getGeometry().dy * f;
                if (reverseButton.isSelected()) {
                        
                        // The start atom lies at the other end of the bond, so it must move
                        // opposite to the delta to lengthen or shorten the bond.
                        offsetX = -offsetX;
                        offsetY = -offsetY;
                        
                } else if (splitButton.isSelected()) {
                        
                        // Halving lets each side cover half the change in opposite directions. For
                        // example, a 20-pixel growth moves each side 10 pixels.
                        offsetX *= 0.5f;
                        offsetY *= 0.5f;
                }
                final CompoundAction bondScale = new CompoundAction(editor, "Scaled bond " +
                        Helpers.numberFormatter.format(targetLength /
                        molecule.getGeometry().length) + "%");
                final TranslateAction move = new TranslateAction(editor, atoms, NullLists.nullListD);
                move.translate(offsetX, offsetY);
                bondScale.getActions().add(move);
                if (splitButton.isSelected()) {
                        
                        final TranslateAction split = new TranslateAction(editor, splitAtoms,
                                NullLists.nullListD);
                        // The start side moves by the negated offset, away from the end side.
                        split.translate(-offsetX, -offsetY);
                        bondScale.getActions().add(split);
                }
                // The compound action is applied before it is pushed, and the tool and editor are
                // reset before the dialog closes.
                bondScale.apply();
                editor.resetTool();
                editor.getUndoStackManager().push(bondScale, true);
                editor.reset();
                dialog.dispose();
        }
}
