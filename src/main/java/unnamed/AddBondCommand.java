package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Change action that adds a bond to the document
 * 
 */
public final class AddBondCommand extends ChangeAction {    
    private final DrawableBond bond;
    
    /**
     * Instantiate a new AddBondCommand object
     * 
     * @param workspace the workspace to which the bond
     *        should be added
     * @param bond the bond to add
     */
    public AddBondCommand(final Workspace workspace, final DrawableBond bond) {
        super(workspace);

        this.bond = bond;
    }

    @Override
    public final void apply() {
        // A null bond makes apply and revert no-ops, though describe would still throw.
        if(bond != null) {
            arrowTarget.getDocument().getBonds().add(bond);
            // Only the end atom is added; the start atom is expected to be in the document
            // already.
            arrowTarget.getDocument().getAtoms().add(bond.getEnd());
            // both atoms: revert's removal from the molecule takes the bond off the end atom too
            bond.registerWithAtoms();

            if(bond.getStart().getGroup() != null) {
                bond.getStart().getGroup().getBonds().add(bond);
                bond.getStart().getGroup().getAtoms().add(bond.getEnd());
            }

            bond.refreshGeometry();
        }
    }

    @Override
    public final String describe() {
        return new StringBuilder("Added a ").append(bond.getOrder().getLabel().toLowerCase()).append(" bond").toString();
    }

    /**
     * Unlike apply, revert also removes the end atom from the start atom's group.
     */
    @Override
    public final void revert() {
        if(bond != null) {
            arrowTarget.getDocument().getBonds().remove(bond);
            arrowTarget.getDocument().getAtoms().remove(bond.getEnd());
            bond.getStart().getBonds().remove(bond);

            if(bond.getStart().getGroup() != null) {
                bond.getStart().getGroup().getBonds().remove(bond);
                bond.getStart().getGroup().getAtoms().remove(bond.getEnd());
            }
        }
    }

    /**
     * Computes the position of the end atom of a
     * bond using an approximation algorithm
     * 
     * @param workspace the workspace to use for
     *        positioning
     * @param previousAtom the atom the bond
     *        starts from
     * @param currentAtom the current position
     *        of the cursor
     * @param shiftPressed if the search for a
     *        nearby atom and the angle estimation
     *        should be skipped
     * @param isFixedLength if the bond length
     *        should be fixed in value
     * @param isFixedAngle if the bond angle
     *        should be fixed in value
     * @return the atom that represents the
     *         end position of the bond
     */
    public static DrawableAtom computeBondPosition(final Workspace workspace, final DrawableAtom previousAtom, final DrawableAtom currentAtom, final boolean shiftPressed, final boolean isFixedLength, final boolean isFixedAngle) {
        final DrawableAtom endAtom;
        
        // Distance from the start atom to the cursor; unless lengths are fixed it becomes the bond
        // length.
        final double distance = GeomUtils.distance2(previousAtom.getLocation().x, previousAtom.getLocation().y, currentAtom.getLocation().x, currentAtom.getLocation().y);
        final float bondLength = ArrayUtils.resolveFlag(isFixedLength, Preferences.fixedBondLengths.value) ? (float)distance : DefaultRenderOptions.instance.bondsLength.value;
        
        DrawableAtom closestAtom = null;
        if(!shiftPressed) {
            double closestDistance = Double.MAX_VALUE;
            for(final DrawableAtom atom : workspace.getDocument().getAtoms()) {
                final double clickDistance = GeomUtils.distance2(atom.getLocation().x, atom.getLocation().y, currentAtom.getLocation().x, currentAtom.getLocation().y);
                // Only atoms within 5 units of the cursor are candidates, and the start atom is
                // excluded.
                if(previousAtom != atom && clickDistance < 5.0 && clickDistance < closestDistance) {
                    closestDistance = clickDistance;
                    closestAtom = atom;
                }
            }
        }
        
        double angle;
        // Near the start atom (half the optimize zone, scaled to model units) the angle is
        // estimated from the neighbours; further away or with shift it follows the cursor.
        if(distance <= Preferences.optimizeZoneSize.value / 2 / Preferences.scaleRender.value && !shiftPressed) {
            if(ArrayUtils.resolveFlag(isFixedAngle, Preferences.fixedBondAngles.value)) {
                angle = GeomUtils.angleOf(previousAtom.getLocation().x, previousAtom.getLocation().y, currentAtom.getLocation().x, currentAtom.getLocation().y, 0.0, false);
            } else {
                // Try to figure out the angles of the currently present bonds, and
                // what angle the new bond should have depending on the existing bond angles
                new AngleUtils();
                double[] angles = AngleUtils.neighbourAngles(previousAtom);
                // A lone atom gets 30 degrees.
                if(angles.length == 0) {
                    angle = Math.PI / 6.0f;
                } else if(angles.length == 1) {
                    final Bond firstBond = previousAtom.getBonds().iterator().next();

                    // A triple bond on either side, or two bonds whose orders sum to 4 or more,
                    // usually calls for a straight line.
                    if(firstBond.getOrder().getOrderValue() >= 3.0f || workspace.getToolPanel().getConnectTool().getBondType().getOrderValue() >= 3.0f || firstBond.getOrder().getOrderValue() + workspace.getToolPanel().getConnectTool().getBondType().getOrderValue() >= 4.0f) {
                        // If more than one valence is still free after the new bond, the 120
                        // degree bend is kept; otherwise the bond is placed straight opposite at
                        // 180 degrees.
                        if(ChemUtils.getMinLocant(previousAtom.getSymbol()) + (previousAtom.getCharge() != 0.0f ? Math.round(previousAtom.getCharge()) : 0) - (int)previousAtom.getBondOrderSum() - workspace.getToolPanel().getConnectTool().getBondType().getOrderValue() > 1) {
                            angle = angles[0] + (2.0 * Math.PI / 3.0);
                        } else {
                            angle = angles[0] + Math.PI;
                        }
                    } else {
                        // Turn the new bond 120 degrees away from the existing one, the
                        // direction depending on the quadrant of the existing bond
                        final double normalized = angles[0] % (2.0 * Math.PI);
                        if(GeomUtils.isBetween(normalized, 0.0f, Math.PI / 2.0f) || GeomUtils.isBetween(normalized, Math.PI, 3.0 * Math.PI / 2.0)) {
                            angle = angles[0] + (2.0 * Math.PI / 3.0);
                        } else {
                            angle = angles[0] - (2.0 * Math.PI / 3.0);
                        }
                    }
                } else {
                    // Ring centres are added as directions so the new bond avoids pointing into a
                    // ring.
                    final ArrayList<Double> combinedAngles = new ArrayList(angles.length + previousAtom.getRings().size());

                    for(final double angleVar : angles)
                        combinedAngles.add(angleVar);

                    for(final Ring ringVar : previousAtom.getRings())
                        combinedAngles.add(GeomUtils.angleOf(previousAtom.getLocation().x, previousAtom.getLocation().y, ringVar.getPosition().x, ringVar.getPosition().y, 0.0, false));

                    Collections.sort(combinedAngles);
                    double[] sortedCombinedAngles = new double[combinedAngles.size()];

                    for(int i = 0; i < sortedCombinedAngles.length; i++)
                        sortedCombinedAngles[i] = (double)combinedAngles.get(i);

                    // The gaps come from the bond angles only, without the ring directions.
                    final double[] largestGaps = AngleUtils.largestGapAngles(angles);
                    if(largestGaps.length > 1) {
                        int currentIndex = 0;
                        // Among equally large gaps, the one whose end point is furthest, as summed
                        // squared distances, from the atoms of the group is chosen.
                        double currentTotal = Double.NEGATIVE_INFINITY;

                        for(int i = 0; i < largestGaps.length; i++) {
                            final double localAngle = largestGaps[i];
                            double localTotal = 0;

                            final float newX = previousAtom.getLocation().x + DefaultRenderOptions.instance.bondsLength.value * (float)Math.cos(localAngle);
                            final float newY = previousAtom.getLocation().y - (DefaultRenderOptions.instance.bondsLength.value * (float)Math.sin(localAngle));

                            for(final DrawableAtom neighbouringAtom : previousAtom.getGroup() != null ? previousAtom.getGroup().getAtoms() : new ArrayList<DrawableAtom>()) {
                                final double neighbouringDistance = GeomUtils.distance2(neighbouringAtom.getLocation().x, neighbouringAtom.getLocation().y, newX, newY);
                                localTotal += neighbouringDistance * neighbouringDistance;
                            }

                            if(localTotal > currentTotal) {
                                currentTotal = localTotal;
                                currentIndex = i;
                            }
                        }

                        angle = largestGaps[currentIndex];
                    } else {
                        angle = AngleUtils.preferredAngle(sortedCombinedAngles)[0];
                    }
                }
            }
        } else {
            angle = GeomUtils.angleOf(previousAtom.getLocation().x, previousAtom.getLocation().y, currentAtom.getLocation().x, currentAtom.getLocation().y, 0.0, false);
            
            if(!ArrayUtils.resolveFlag(isFixedAngle, Preferences.fixedBondAngles.value)) {
                final double angleIncrement = Math.PI * Preferences.drawingBondAngleIncrement.value / 180.0;
                // Snaps to the angle increment, for example 15 degrees turns 37 degrees into 30.
                angle = (int)Math.round(angle / angleIncrement) * angleIncrement;
            }
        }
        
        final float newX = previousAtom.getLocation().x + bondLength * (float)Math.cos(angle);
        // Y is subtracted because screen y grows downward.
        final float newY = previousAtom.getLocation().y - (bondLength * (float)Math.sin(angle));

        endAtom = new DrawableAtom(newX, newY);
        
        // Holding space skips all snapping to existing atoms.
        if(InputEventHandler.isKeyDown(KeyEvent.VK_SPACE))
            return endAtom;
        
        // A nearby atom is snapped to if the cursor is within a third of a bond length of it, or
        // the computed end within half, but only after the cursor has left the hover circle of the
        // start atom.
        if(closestAtom != null && (GeomUtils.distance2(closestAtom.getLocation().x, closestAtom.getLocation().y, currentAtom.getLocation().x, currentAtom.getLocation().y) < DefaultRenderOptions.instance.bondsLength.value / 3.0f || GeomUtils.distance2(closestAtom.getLocation().x, closestAtom.getLocation().y, endAtom.getLocation().x, endAtom.getLocation().y) < DefaultRenderOptions.instance.bondsLength.value / 2.0f) && distance > Preferences.hoverDiameter.value / 2.0f) {
            closestAtom.setHighlighted(true);
            return closestAtom;
        }
        
        // Snap to an existing atom close to the new end position
        for(final DrawableAtom atom : workspace.getDocument().getAtoms()) {
            // Fallback snap to any atom within 5 units of the computed end, which may include the
            // start atom itself.
            if(GeomUtils.distance2(atom.getLocation().x, atom.getLocation().y, endAtom.getLocation().x, endAtom.getLocation().y) < 5.0) {
                atom.setHighlighted(true);
                return atom;
            }
        }
        
        return endAtom;
    }
}
