/*
 * Makes tubes the only visible style among five backbone display flags in RenderSettings.DEFAULT,
 * records that as one StyleEdit, rebuilds the affected renderers and refreshes. It acts on the
 * global defaults and ignores the selection, with no per-object edits.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

public class TubesAction extends AbstractToggleIconButton
{
    private int position;

    public TubesAction(final AppFrame mediator, final ButtonGroup group, final int position) {
        super(mediator, group);
        this.position = position;
    }

    @Override
    public final String getIconName() {
        final StringBuilder sb = new StringBuilder();
        sb.append("toolbars/");
        sb.append("pr_");
        sb.append("tube");
        return sb.toString();
    }

    @Override
    public final void paintIcon(final Graphics2D graphics2D) {
    }

    @Override
    public final void perform() {
        final StyleEdit styleEdit = new StyleEdit(this.moleculeMediator);
        // All five flags are turned off and then tubes is turned on, so afterwards ribbons, trace,
        // cylinder-plank and cartoon are off and tubes is on.
        RenderSettings.DEFAULT.renderRibbonsShow.value = false;
        RenderSettings.DEFAULT.renderRibbonsTrace.value = false;
        RenderSettings.DEFAULT.renderTubesShow.value = false;
        RenderSettings.DEFAULT.renderCylinderplankShow.value = false;
        RenderSettings.DEFAULT.renderCartoonShow.value = false;
        final int n = this.position;
        RenderSettings.DEFAULT.renderTubesShow.value = true;
        // The capture happens after every flag is final and before any rebuild.
        styleEdit.capture();
        this.moleculeMediator.getUndoManager().addEdit(styleEdit, true);
        for (final CartoonRenderer cartoonRenderer : (ArrayList<CartoonRenderer>) this.moleculeMediator.getModelState().getCartoonRenderers()) {
            // Four renderer kinds are rebuilt, each prepared first; any other CartoonRenderer in
            // the list is skipped.
            if (cartoonRenderer instanceof RibbonRepresentation || cartoonRenderer instanceof RibbonBuilder || cartoonRenderer instanceof CartoonRenderer2 || cartoonRenderer instanceof CartoonGroup) {
                cartoonRenderer.prepare();
                cartoonRenderer.rebuild();
            }
        }
        this.moleculeMediator.refresh();
    }

    @Override
    public final String getTooltip() {
        final int n = this.position;
        return "Tubes";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
