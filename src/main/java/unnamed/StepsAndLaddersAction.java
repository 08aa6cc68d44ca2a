/*
 * Switches ladder display on with spheres off, records the change as one StyleEdit, then rebuilds
 * every StrandRibbonBuilder renderer and refreshes the view. Unlike the surface and van der Waals
 * actions, this always changes the global defaults and ignores the selection.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

public class StepsAndLaddersAction extends AbstractToggleIconButton
{
    private int position;

    public StepsAndLaddersAction(final AppFrame mediator, final ButtonGroup group, final int position) {
        super(mediator, group);
        this.position = position;
    }

    @Override
    public final String getIconName() {
        final StringBuilder sb = new StringBuilder();
        sb.append("toolbars/");
        sb.append("nr_");
        sb.append("steps");
        return sb.toString();
    }

    @Override
    public final void paintIcon(final Graphics2D graphics2D) {
    }

    @Override
    public final void perform() {
        final StyleEdit styleEdit = new StyleEdit(this.moleculeMediator);
        // Both flags are cleared first and then show is set, so the final state is always show on
        // and spheres off, whatever was set before.
        RenderSettings.DEFAULT.renderLaddersShow.value = false;
        RenderSettings.DEFAULT.renderLaddersUseSpheres.value = false;
        final int n = this.position;
        RenderSettings.DEFAULT.renderLaddersShow.value = true;
        // The snapshot and the undo entry are taken before rebuilding, so the rebuild itself is
        // not part of the recorded state change.
        styleEdit.capture();
        this.moleculeMediator.getUndoManager().addEdit(styleEdit, true);
        // Only StrandRibbonBuilder renderers depend on these flags here. Each one is prepared
        // before it is rebuilt, and the other renderers are left untouched.
        for (final CartoonRenderer cartoonRenderer : (ArrayList<CartoonRenderer>) this.moleculeMediator.getModelState().getCartoonRenderers()) {
            if (cartoonRenderer instanceof StrandRibbonBuilder) {
                cartoonRenderer.prepare();
                cartoonRenderer.rebuild();
            }
        }
        this.moleculeMediator.refresh();
    }

    @Override
    public final String getTooltip() {
        final int n = this.position;
        return "Steps and Ladders";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
