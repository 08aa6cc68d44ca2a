/*
 * Applies one fixed atom-and-bond style to the selected atoms and bonds, or to all of them when
 * nothing is selected, and records it as a single undoable CompoundAction. perform() creates the
 * per-object edits and resets twelve shared settings in RenderSettings.DEFAULT to their defaults.
 * It then overrides three of them and copies all twelve by name into each atom's and each bond's
 * own settings. Finally it captures every edit and files them together.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

public class VanDerWaalsAction extends AbstractToggleIconButton
{
    private int position;

    public VanDerWaalsAction(final AppFrame mediator, final ButtonGroup group, final int position) {
        super(mediator, group);
        this.position = position;
    }
    private boolean flagged;

    @Override
    public final String getIconName() {
        final StringBuilder sb = new StringBuilder();
        sb.append("toolbars/");
        sb.append("mr_");
        sb.append("vdw");
        return sb.toString();
    }

    @Override
    public final void paintIcon(final Graphics2D graphics2D) {
    }

    @Override
    public final void perform() {
        final StyleEdit styleEdit = new StyleEdit(this.moleculeMediator);
        // Apply to the selection if there is one, otherwise to the whole scene
        ArrayList<AtomNode> list;
        // hasItems() is asked once for atoms and once for bonds; both lists come from the
        // selection or both from the whole model.
        if (this.moleculeMediator.getSelection().hasItems()) {
            list = (ArrayList<AtomNode>)this.moleculeMediator.getSelection().getSelectedAtoms();
        }
        else {
            list = (ArrayList<AtomNode>)this.moleculeMediator.getModelState().getAtomList();
        }
        ArrayList<BondRenderable> list2;
        if (this.moleculeMediator.getSelection().hasItems()) {
            list2 = (ArrayList<BondRenderable>)this.moleculeMediator.getSelection().getSelectedBonds();
        }
        else {
            list2 = (ArrayList<BondRenderable>)this.moleculeMediator.getModelState().getBonds();
        }
        final boolean flagged = this.flagged;
        // Sized for one edit per atom plus one per bond. Atom edits come first, then bond edits,
        // and all are created before any value changes.
        final ArrayList<ChangePropertiesEdit> list3 = new ArrayList<ChangePropertiesEdit>(list.size() + list2.size());
        for (final AtomNode atomNode : list) {
            list3.add(new ChangePropertiesEdit(this.moleculeMediator, atomNode));
        }
        for (final BondRenderable bondRenderable : list2) {
            list3.add(new ChangePropertiesEdit(this.moleculeMediator, bondRenderable));
        }
        final ArrayList<Setting> list4 = new ArrayList<Setting>();
        list4.add(RenderSettings.DEFAULT.renderAtoms);
        list4.add(RenderSettings.DEFAULT.renderBonds);
        list4.add(RenderSettings.DEFAULT.renderAtomsRadiusConvention);
        list4.add(RenderSettings.DEFAULT.renderAtomsRadiusMultiplier);
        list4.add(RenderSettings.DEFAULT.renderAtomsConstantRadius);
        list4.add(RenderSettings.DEFAULT.renderBondsLines);
        list4.add(RenderSettings.DEFAULT.renderBondsShowOrder);
        list4.add(RenderSettings.DEFAULT.renderBondsUseSplit);
        list4.add(RenderSettings.DEFAULT.renderBondsRadius);
        list4.add(RenderSettings.DEFAULT.useCirclesForAromatics);
        list4.add(RenderSettings.DEFAULT.renderAromaticCircleThickness);
        list4.add(RenderSettings.DEFAULT.aromaticCirclePercentage);
        // Every listed setting returns to its default, so earlier user choices do not leak into
        // the result.
        for (final Setting setting : list4) {
            setting.reset();
        }
        final int n = this.position;
        // These three overrides must follow the reset: bonds off, radius multiplier 1.0 and
        // aromatic circles set to 0. The remaining nine keep their defaults.
        RenderSettings.DEFAULT.renderBonds.value = false;
        RenderSettings.DEFAULT.renderAtomsRadiusMultiplier.value = 1.0f;
        RenderSettings.DEFAULT.useCirclesForAromatics.value = 0;
        // Atoms are matched through getChildren(). For each of the twelve settings, the first
        // same-named entry copies the value and the loop breaks. Names an atom does not carry are
        // skipped, so an atom also takes bond settings if it has entries with those names.
        for (final AtomNode atomNode2 : list) {
            for (final Setting setting2 : list4) {
                for (final Setting setting3 : (ArrayList<Setting>) atomNode2.getChildren()) {
                    if (setting3.getName().equals(setting2.getName())) {
                        setting3.copyFrom(setting2);
                        break;
                    }
                }
            }
        }
        // Bonds go through the same name-matching loop on getSettings(). The total cost is (atoms
        // + bonds) × 12 × settings per object.
        for (final BondRenderable bondRenderable2 : list2) {
            for (final Setting setting4 : list4) {
                for (final Setting setting5 : (ArrayList<Setting>) bondRenderable2.getSettings()) {
                    if (setting5.getName().equals(setting4.getName())) {
                        setting5.copyFrom(setting4);
                        break;
                    }
                }
            }
        }
        // The snapshot is taken after all values are final. The compound holds the StyleEdit
        // first, then the atom edits, then the bond edits.
        styleEdit.capture();
        final ArrayList<ChangeAction> list5 = new ArrayList<ChangeAction>(2);
        list5.add(styleEdit);
        for (final ChangePropertiesEdit changePropertiesEdit : list3) {
            changePropertiesEdit.captureAfter();
        }
        list5.addAll(list3);
        // With a selection, the description summarizes the changed atoms and bonds; otherwise the
        // change is labelled as a scene-wide style change.
        this.moleculeMediator.getUndoManager().addEdit(new CompoundAction(this.moleculeMediator, this.moleculeMediator.getSelection().hasItems() ? ("Changed settings for " + ChangeAction.summarize(list, list2, null, null, null)) : "Changed scene styles", list5), true);
        this.moleculeMediator.refresh();
    }

    @Override
    public final String getTooltip() {
        final int n = this.position;
        return "van der Waals Spheres";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
