/*
 * Puts a breaker mark across each selected atom (mode 0) or each selected bond (any other mode),
 * or across the tool state's secondary object when nothing is selected. All the breakers go into
 * one BreakerEdit, which is applied, recorded for undo, and followed by a tool and workspace
 * reset. The constructor flag only picks the menu label: "Add Breaker", or "On Atoms" / "On
 * Bonds".
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public final class AddBreakerAction extends MenuAction {
    private final int mode;

    public AddBreakerAction(Workspace workspace, int mode, boolean b) {
        super(workspace, b ? "Add Breaker"
                : "On " + (mode == 0 ? "Atoms" : "Bonds"));
        this.mode = mode;
    }

    @Override
    public final void execute() {
        final ArrayList<Breaker> arrayList = new ArrayList<Breaker>();
        // With a selection, mode alone decides whether atoms or bonds are used; selected items of
        // the other kind are ignored.
        if (workspace.getRenderer().hasSelection()) {
            if (this.mode == 0) {
                for (DrawableAtom atom3 : workspace.getRenderer().getSelectedAtoms()) {
                    arrayList.add(createBreaker(atom3));
                }
            } else {
                for (DrawableBond drawableBond : (ArrayList<DrawableBond>) workspace.getRenderer().getSelectedBonds()) {
                    arrayList.add(createBreaker(drawableBond));
                }
            }
        } else {
            // With no selection and no secondary object the list is empty, and the edit is still
            // applied and recorded as "Added 0 breakers".
            if (workspace.getDocument().getToolState()
                    .secondary != null) {
                arrayList.add(createBreaker((DrawableObject) workspace
                        .getDocument().getToolState().secondary));
            }
        }
        final ChangeAction breakerEdit = new BreakerEdit(workspace, arrayList);
        breakerEdit.setDescription((arrayList.size() == 1 ? "Added a breaker"
                : "Added " + arrayList.size() + " breakers"));
        breakerEdit.apply();
        workspace.getUndoStackManager().recordAction(breakerEdit,
                true);
        workspace.resetTool();
        workspace.reset();
    }

    // builds a breaker line centered on the element, crossing it
    private static Breaker createBreaker(DrawableObject element) {
        // An atom uses its open angle, and a bond uses the direction perpendicular to itself, so
        // the mark crosses the bond.
        double angle = element instanceof DrawableAtom ? ((DrawableAtom) element).getOpenAngle()
                : ((DrawableBond) element).getAngle() + Math.PI / 2;
        // Atoms with fewer than two bonds are turned a further quarter turn.
        if (element instanceof DrawableAtom && ((DrawableAtom) element).getBonds().size() < 2) {
            angle += Math.PI / 2;
        }
        Point3f position = element.getPosition();
        // Half-length is fixed for atoms; for a bond it is a third of its 2D length, e.g. length
        // 30 gives ends 10 on each side and a stroke of 10/6, about 1.67.
        float halfLength = element instanceof DrawableAtom ? 6.6666665F
                : ((DrawableBond) element).getLength2D() / 3.0F;
        // The two ends are mirror images through the element's position, so the breaker is
        // centered on it.
        Breaker breaker = new Breaker(
                new Point2f(position.x + halfLength * (float) Math.cos(angle),
                        position.y - halfLength * (float) Math.sin(angle)),
                new Point2f(position.x - halfLength * (float) Math.cos(angle),
                        position.y + halfLength * (float) Math.sin(angle)));
        breaker.setCrossing(true);
        breaker.setStrokeWidth(halfLength / 6.0F);
        breaker.setFixed(true);
        return breaker;
    }

    @Override
    public final void configure(JMenuItem jMenuItem) {}

    @Override
    public final void configure(JMenuItem jMenuItem, int n) {}

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
