/*
 * Turns every surface object (AtomicSurfaceTool or Isosurface) in the current selection, or in the
 * whole scene when nothing is selected, to one surface style, and records the change as a single
 * undoable step. perform() first builds the edit objects, then changes three shared surface
 * settings in RenderSettings.DEFAULT. It pushes those values into each chosen surface's own
 * options by name, captures the after-states and files one CompoundAction with the undo manager
 * before refreshing. Edits must be created before any value changes and captured after them.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

public class DotsAction extends AbstractToggleIconButton
{
    private int position;

    public DotsAction(final AppFrame mediator, final ButtonGroup group, final int position) {
        super(mediator, group);
        this.position = position;
    }

    @Override
    public final String getIconName() {
        final StringBuilder sb = new StringBuilder();
        sb.append("toolbars/");
        sb.append("sr_");
        sb.append("dot");
        return sb.toString();
    }

    @Override
    public final void paintIcon(final Graphics2D graphics2D) {
    }

    @Override
    public final void perform() {
        // Created before any setting is touched and captured only after all changes, so this edit
        // brackets the whole operation in the same way the per-surface edits do.
        final StyleEdit styleEdit = new StyleEdit(this.moleculeMediator);
        // Apply to the selection if there is one, otherwise to the whole scene
        ArrayList<AbstractTool> list;
        if (this.moleculeMediator.getSelection().hasItems()) {
            list = (ArrayList<AbstractTool>)this.moleculeMediator.getSelection().getSelectedHighlights();
        }
        else {
            list = (ArrayList<AbstractTool>)this.moleculeMediator.getModelState().getHighlightList();
        }
        final ArrayList<AbstractTool> list2 = new ArrayList<AbstractTool>();
        final ArrayList<ChangePropertiesEdit> list3 = new ArrayList<ChangePropertiesEdit>();
        // Objects that are not surface types are skipped. list2 and list3 are filled in the same
        // branch, so they stay index-aligned, with one edit per chosen surface, and each edit is
        // created before that surface's options change.
        for (final AbstractTool abstractTool : list) {
            if (abstractTool instanceof AtomicSurfaceTool || abstractTool instanceof Isosurface) {
                list2.add(abstractTool);
                list3.add(new ChangePropertiesEdit(this.moleculeMediator, abstractTool));
            }
        }
        // All three shared settings go back to their defaults first, so the result does not depend
        // on what the user had set before; only the surface type is then overridden.
        final ArrayList<Setting> list4 = new ArrayList<Setting>();
        list4.add(RenderSettings.DEFAULT.renderSurfacesAlpha);
        list4.add(RenderSettings.DEFAULT.renderSurfacesNormals);
        list4.add(RenderSettings.DEFAULT.renderSurfacesType);
        for (final Setting setting : list4) {
            setting.reset();
        }
        final int n = this.position;
        // The type is set after reset(); in the other order the reset would wipe it. Alpha and
        // normals keep their default values.
        RenderSettings.DEFAULT.renderSurfacesType.value = 0;
        // Settings are matched by name. For each of the three shared settings, the first option on
        // the tool with the same name copies its value, and break stops the search. A tool without
        // a matching option is left unchanged for that setting. The cost is surfaces × 3 × options
        // per tool.
        for (final AbstractTool abstractTool2 : list2) {
            for (final Setting setting2 : list4) {
                for (final Setting setting3 : (ArrayList<Setting>) abstractTool2.getOptions()) {
                    if (setting3.getName().equals(setting2.getName())) {
                        setting3.copyFrom(setting2);
                        break;
                    }
                }
            }
        }
        // The shared-settings snapshot is taken only now that all values are final.
        styleEdit.capture();
        // The StyleEdit comes first, followed by the per-surface edits in list3 order. The
        // capacity of 2 is only an initial size; the list grows as needed.
        final ArrayList<ChangeAction> list5 = new ArrayList<ChangeAction>(2);
        list5.add(styleEdit);
        for (final ChangePropertiesEdit changePropertiesEdit : list3) {
            changePropertiesEdit.captureAfter();
        }
        list5.addAll(list3);
        // With a selection, the description names the changed surfaces through
        // ChangeAction.summarize. Without one, it uses a fixed text, because the change covers the
        // whole scene.
        this.moleculeMediator.getUndoManager().addEdit(new CompoundAction(this.moleculeMediator, this.moleculeMediator.getSelection().hasItems() ? ("Changed settings for " + ChangeAction.summarize(null, null, list2, null, null)) : "Changed scene styles", list5), true);
        this.moleculeMediator.refresh();
    }

    @Override
    public final String getTooltip() {
        final int n = this.position;
        return "Dots";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
