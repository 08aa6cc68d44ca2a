/*
 * Paints the owner's loaded molecules onto a panel that can be dragged, scaled by the owner's zoom
 * factor. The selection style is drawn first, under the user's rendering hints, so the molecules
 * paint over it. The constructor passes fixed true and false flags to the panel, not its zoom and
 * drag arguments.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

final class CanvasPainter extends DraggablePanel {

    private MolGrabberFrame owner;

    CanvasPainter(final MolGrabberFrame f, final MolGrabberFrame g,
            final boolean zoom, final boolean drag) {
        super(g, true, false);
        owner = f;
    }

    @Override
    public final void paintComponent(final Graphics g) {
        super.paintComponent(g);
        final Graphics2D g2 = (Graphics2D) g;
        if (owner.dataset != null) {
            final ArrayList<DrawableMolecule> chems = owner.dataset.getMolecules();
            if (!chems.isEmpty()) {
                // Scaling comes before any drawing, so molecule and selection coordinates stay in
                // model units; for example, zoom 2 doubles them on screen.
                g2.scale(owner.zoomScale, owner.zoomScale);
                if (owner.selectionStyle != null) {
                    GraphicsUtils.applyUserRenderingHints(g2);
                    owner.selectionStyle.draw(g2);
                }
                for (final DrawableMolecule m4 : chems) {
                    m4.draw(g2);
                }
                // Undoes the earlier scale, for example 2 and then 0.5, so later painting on this
                // Graphics is not left zoomed.
                g2.scale(1.0 / owner.zoomScale, 1.0 / owner.zoomScale);
            }
        }
    }
}
