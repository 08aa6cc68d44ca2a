/*
 * Menu action that writes CIP stereo descriptors onto atoms and bonds, filtered by stereoClass,
 * where null means every kind. With a selection, it first runs a StereoResolver on each selected
 * molecule. It then reads each selected atom's and bond's cip_resolver_configuration property,
 * maps it through Chirality.bySymbol, and has one StereochemistryResolver apply the matching rule,
 * gathering every edit into one CompoundAction. Without a selection, it resolves and assigns only
 * the hovered atom or bond and records the first edit.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class StereochemistryAssignAction extends MenuAction {

    /**
     * null selects every stereo kind. Any other value limits atoms and bonds to that class, with
     * the exceptions handled in execute.
     */
    private final Class stereoClass;

    public StereochemistryAssignAction(final Workspace workspace, final Class stereoClass) {
        // null gives "Assign All (CIP)", TetrahedralStereo "R/S (CIP)", AtomStereoCheck "M/P
        // (CIP)", RingDoubleBondStereo "E/Z (CIP)" and DoubleBondStereo "cis/trans". Any other
        // class gives "unknown".
        super(workspace, "Assign " + (stereoClass == null ? "All (CIP)" : stereoClass == TetrahedralStereo.class ? "R/S (CIP)" : stereoClass == AtomStereoCheck.class ? "M/P (CIP)" : stereoClass == RingDoubleBondStereo.class ? "E/Z (CIP)" : stereoClass == DoubleBondStereo.class ? "cis/trans" : "unknown"));
        this.stereoClass = stereoClass;
    }

    @Override
    public final void execute() {
        if (workspace.getRenderer().hasSelection()) {
            final StereochemistryResolver stereoResolver = new StereochemistryResolver();
            // resolve any groups that may not be CIP resolved yet
            for (DrawableMolecule m : workspace.getRenderer().getSelectedMolecules()) {
                // This runs for every selected molecule before any atom or bond property is read
                // below.
                final StereoResolver resolver = new StereoResolver(m);
                resolver.resolveStereo();
            }
            // assign all atoms
            if (stereoClass == null || stereoClass == TetrahedralStereo.class || stereoClass == AtomStereoCheck.class) {
                for (DrawableAtom a : workspace.getRenderer().getSelectedAtoms()) {
                    // Atoms without the property are skipped, and a symbol missing from bySymbol
                    // yields null and is skipped as well.
                    if (a.getProperties().containsKey("cip_resolver_configuration")) {
                        final String conf = (String) a.getProperties().get("cip_resolver_configuration");
                        final Chirality chirality = Chirality.bySymbol.get(conf);
                        // In All mode any known chirality is applied. Otherwise its class must
                        // equal stereoClass, so the R/S item ignores an atom whose symbol maps to
                        // AtomStereoCheck.
                        if (chirality != null && (stereoClass == null || stereoClass == chirality.stereoClass())) {
                            stereoResolver.applyCipRule(a, chirality.stereoClass());
                        }
                    }
                }
            }
            // assign all bonds
            if (stereoClass == null || stereoClass == DoubleBondStereo.class || stereoClass == RingDoubleBondStereo.class || stereoClass == AtomStereoCheck.class) {
                for (DrawableBond b : (ArrayList<DrawableBond>) workspace.getRenderer().getSelectedBonds()) {
                    if (b.getProperties().containsKey("cip_resolver_configuration")) {
                        final String conf = (String) b.getProperties().get("cip_resolver_configuration");
                        final Chirality chirality = Chirality.bySymbol.get(conf);
                        if (chirality == null) continue;
                        // In All mode, bonds whose symbol maps to DoubleBondStereo are skipped, so
                        // cis/trans is assigned only from its own item.
                        if (stereoClass == null && chirality.stereoClass() == DoubleBondStereo.class) continue;
                        // The E/Z and cis/trans items also accept bonds of the other double-bond
                        // class and apply the menu's own class. For example, the cis/trans item on
                        // a RingDoubleBondStereo bond applies DoubleBondStereo. The && operator
                        // binds tighter than ||, so each side tests one pairing.
                        if (stereoClass == DoubleBondStereo.class && chirality.stereoClass() == RingDoubleBondStereo.class || stereoClass == RingDoubleBondStereo.class && chirality.stereoClass() == DoubleBondStereo.class) {
                            stereoResolver.applyCipRule(b, stereoClass);
                        } else if (stereoClass == null || stereoClass == AtomStereoCheck.class) {
                            if (chirality.stereoClass() == AtomStereoCheck.class) {
                                stereoResolver.applyCipRule(b, RingSingleBondStereo.class);
                            } else if (stereoClass == null) stereoResolver.applyCipRule(b, chirality.stereoClass());
                        } else if (stereoClass == chirality.stereoClass()) {
                            stereoResolver.applyCipRule(b, chirality.stereoClass());
                        }
                    }
                }
            }
            // No undo entry is added when nothing was assigned.
            if (!stereoResolver.getEdits().isEmpty()) {
                // The undo label reads, for example, "Assigned 3 <b>R/S</b>  stereocenters", with
                // the count taken from the collected edits.
                workspace.getUndoStackManager().addEdit(new CompoundAction(workspace, "Assigned " + stereoResolver.getEdits().size() + " <b>" + (stereoClass == null ? "CIP" : stereoClass == TetrahedralStereo.class ? "R/S" : stereoClass == AtomStereoCheck.class ? "M/P" : stereoClass == RingDoubleBondStereo.class ? "E/Z" : stereoClass == DoubleBondStereo.class ? "cis/trans" : "unknown") + "</b>  stereocenters", stereoResolver.getEdits()), true);
            }
        }
        else {
            final StereochemistryResolver sr = new StereochemistryResolver();
            if (workspace.getDocument().getHoverState().secondary instanceof DrawableAtom) {
                final DrawableAtom hover = (DrawableAtom) workspace.getDocument().getHoverState().secondary;
                // Only the hovered atom's group is resolved, not every molecule.
                new StereoResolver(hover.getGroup()).resolveStereo();
                // stereoClass is passed through unchanged here, including null.
                sr.applyCipRule(hover, stereoClass);
            }
            else if (workspace.getDocument().getHoverState().secondary instanceof DrawableBond) {
                final DrawableBond hover = (DrawableBond) workspace.getDocument().getHoverState().secondary;
                // For a bond, the group of its start atom is resolved.
                new StereoResolver(hover.getStart().getGroup()).resolveStereo();
                // As in the selection path, the M/P item applies RingSingleBondStereo to bonds.
                sr.applyCipRule(hover, stereoClass == AtomStereoCheck.class ? RingSingleBondStereo.class : stereoClass);
            }
            if (!sr.getEdits().isEmpty()) {
                // Only the first edit is recorded. It is cast to ChangeAction for addEdit.
                workspace.getUndoStackManager().addEdit((ChangeAction) sr.getEdits().get(0), true);
            }
        }
        // Both the selection path and the hover path end by resetting the tool and the view.
        workspace.resetTool();
        workspace.reset();
    }

    @Override
    public final void configure(final JMenuItem item) {
    }

    @Override
    public final void configure(final JMenuItem item, final int modifiers) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

}
