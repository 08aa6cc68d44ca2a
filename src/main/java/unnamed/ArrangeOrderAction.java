/*
 * Moves the bond held as the tool's secondary object to a new index in the document's bond list,
 * which sets its z-order. execute warns once if any bond in the bond's group has an end off z = 0,
 * and returns without change if the bond itself does. It then picks a target index for the chosen
 * arrangement, and applies and records a BondZOrderChange. configure(item, mask) decides enabling
 * with its own checks, which ignore z coordinates and neighbour positions, so an enabled item can
 * still lead to no change.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Changes the z-order of the bond under the tool.
 */
public final class ArrangeOrderAction extends MenuAction {
    /**
     * Which of the four moves this item performs; it is fixed at construction and also picks the
     * label and the icon name.
     */
    private final ArrangeOrder arrangement;

    public ArrangeOrderAction(Workspace workspace, ArrangeOrder arrangement) {
        super(workspace, "Send " + arrangement.getLabel());
        this.arrangement = arrangement;
    }

    @Override
    public final void execute() {
        // The bond is read from the tool state's secondary object and cast without a check.
        DrawableBond bond = (DrawableBond) workspace.getDocument().getToolState().secondary;
        // Scans every bond in the same group; the first with either end off the z = 0 plane shows
        // a single warning and stops the scan.
        for (DrawableBond neighBond : bond.getStart().getGroup().getBonds()) {
            if (neighBond.getStart().getLocation().z != 0 || neighBond.getEnd().getLocation().z != 0) {
                new MessageDialog(MessageType.WARNING, new DialogMessage(
                        "Bond Z-orders in 3D Structures",
                        "Parts or all of the structure this bond is contained in have 3D coordinates. This function will not affect the z-orders of bonds with 3D coordinates and may have no effect on the current bond. If you wish to control the z-orders of bonds in this structure, please use the Content>Flatten menu item on this structure to remove z-coordinates first."),
                        workspace.getViewerContext().getFrame(), null).configure();
                break;
            }
        }
        // The warning does not stop the work: a flat bond still moves, and only a bond with an end
        // off z = 0 is left unchanged.
        if (bond.getStart().getLocation().z != 0 || bond.getEnd().getLocation().z != 0)
            return;
        // -1 means no target; the default branch keeps it, so an arrangement not handled below
        // changes nothing.
        int zIndex = -1;
        switch (arrangement) {
            default:
                break;
            case TO_BOTTOM:
                zIndex = 0;
                break;
            case TO_TOP:
                // TO_TOP targets the last index of the whole bond list, so with 10 bonds the
                // target is 9.
                zIndex = workspace.getDocument().getBonds().size() - 1;
                break;
            case BACKWARD: {
                // Walks down from the index just below the bond and stops at the nearest flat bond
                // that lists this bond as a neighbour; if the bond is first or nothing matches,
                // zIndex stays -1.
                for (int i = workspace.getDocument().getBonds().indexOf(bond) - 1; i >= 0; i--) {
                    DrawableBond bond2 = workspace.getDocument().getBonds().get(i);
                    if (bond2.getStart().getLocation().z == 0 && bond2.getEnd().getLocation().z == 0
                            && bond2.getNeighbourBonds().contains(bond)) {
                        zIndex = i;
                        break;
                    }
                }
                break;
            }
            case FORWARD:
                // Moves to the lowest index among flat neighbours above this bond; with none,
                // zIndex stays MAX_VALUE and nothing happens.
                zIndex = Integer.MAX_VALUE;
                // Example: a bond at index 3 with flat neighbours at 1, 5 and 8 gets zIndex 5,
                // because 1 is below it and 5 is the lowest of the rest.
                for (DrawableBond neighBond : (ArrayList<DrawableBond>) bond.getNeighbourBonds())
                    if (neighBond.getStart().getLocation().z == 0 && neighBond.getEnd().getLocation().z == 0
                            && workspace.getDocument().getBonds().indexOf(neighBond) > workspace.getDocument().getBonds().indexOf(bond))
                        zIndex = Math.min(zIndex, workspace.getDocument().getBonds().indexOf(neighBond));
                break;
        }
        // Both markers, -1 from the default or BACKWARD and MAX_VALUE from FORWARD, skip the
        // change, the history entry and both resets.
        if (zIndex != -1 && zIndex != Integer.MAX_VALUE) {
            ChangeAction change = new BondZOrderChange(workspace, bond, zIndex);
            change.apply();
            workspace.getCommandHistory().execute(change, true);
            workspace.resetTool();
            workspace.reset();
        }
    }

    @Override
    public final void configure(JMenuItem item) {
    }

    @Override
    public final void configure(JMenuItem item, int mask) {
        // The item starts disabled, and only the cases below can enable it, so the default branch
        // leaves it off.
        DrawableBond bond = (DrawableBond) workspace.getDocument().getToolState().secondary;
        boolean disabled = true;
        OUT: switch (arrangement) {
            default:
                break;
            case TO_BOTTOM:
                // TO_BOTTOM is enabled unless the bond already sits at index 0.
                disabled = workspace.getDocument().getBonds().get(0) == bond;
                break;
            case TO_TOP:
                disabled = workspace.getDocument().getBonds().get(workspace.getDocument().getBonds().size() - 1) == bond;
                break;
            case BACKWARD: {
                // Unlike execute, this check ignores z coordinates: any earlier bond that lists
                // this bond as a neighbour enables the item, and the labelled break leaves the
                // switch at once.
                for (int i = workspace.getDocument().getBonds().indexOf(bond) - 1; i >= 0; i--) {
                    DrawableBond bond2 = workspace.getDocument().getBonds().get(i);
                    if (bond2.getNeighbourBonds().contains(bond)) {
                        disabled = false;
                        break OUT;
                    }
                }
                break;
            }
            case FORWARD:
                // FORWARD is enabled whenever the bond has any neighbour, whatever that
                // neighbour's index or z coordinates.
                disabled = bond.getNeighbourBonds().isEmpty();
                break;
        }
        item.setEnabled(!disabled);
    }

    @Override
    public final String getIconName() {
        // Produces names such as arrange_to_back or arrange_forward; the default branch leaves
        // only the arrange_ prefix.
        StringBuilder str = new StringBuilder("arrange_");
        switch (arrangement) {
            default:
                break;
            case TO_BOTTOM:
                str.append("to_back");
                break;
            case TO_TOP:
                str.append("to_front");
                break;
            case BACKWARD:
                str.append("backward");
                break;
            case FORWARD:
                str.append("forward");
                break;
        }
        return str.toString();
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
