/*
 * Flags repeat-unit brackets whose common-ring atom sets are identical to another bracket's in the
 * same molecule. perform draws each qualifying bracket's atoms onto the molecule's selection
 * flags, compares that pattern with every later bracket drawn the same way, and registers each
 * bracket that matched at least one other. Selection flags serve only as scratch here and are
 * cleared after each bracket is examined.
 */
package unnamed;

import java.util.ArrayList;

public final class ExactOverlapRule extends StereoCheck {

    public ExactOverlapRule() {
        super("Units exactly overlap", Preferences.warningBracketOverlap, RepeatUnit.class);
    }

    @Override
    public final void perform(final ArrayList mainSet, final ArrayList allSet, final ArrayList specSet) {
        final boolean[] overlap = new boolean[specSet.size()];
        for (int i = 0; i < overlap.length; i++) {
            final OtherItem mainItem = (OtherItem) specSet.get(i);
            if (!(mainItem instanceof RepeatUnit) || ((RepeatUnit) mainItem).getCommonRings().isEmpty())
                continue;
            final RepeatUnit mainBracket = (RepeatUnit) mainItem;
            final Molecule molecule = mainBracket.getFirstBond().getStart().getGroup();
            // Selection is used as scratch state: each bracket's atoms are selected and the
            // resulting selection flags form its shape.
            final boolean[] shape = new boolean[molecule.getAtoms().size()];
            for (final Atom atom : molecule.getAtoms())
                atom.setSelected(false);
            for (final Atom atom : mainBracket.getCommonRings())
                atom.setSelected(true);
            for (int s = 0; s < shape.length; s++) {
                shape[s] = ((DrawableAtom) molecule.getAtoms().get(s)).isSelected();
            }
            // Starting at i + 1 compares each pair once; a match sets both flags, so the earlier
            // bracket is caught as well as the later one.
            for (int h = i + 1; h < overlap.length; h++) {
                final OtherItem itemH = (OtherItem) specSet.get(h);
                if (!(itemH instanceof RepeatUnit) || ((RepeatUnit) itemH).getCommonRings().isEmpty())
                    continue;
                final RepeatUnit bracketH = (RepeatUnit) itemH;
                // shape is indexed by this molecule's atom list, so only brackets in the same
                // molecule are compared.
                if (molecule != bracketH.getFirstBond().getStart().getGroup())
                    continue;
                for (final Atom atom : molecule.getAtoms())
                    atom.setSelected(false);
                for (final Atom atom : bracketH.getCommonRings())
                    atom.setSelected(true);
                boolean same = true;
                for (int s = 0; s < shape.length; s++) {
                    if (((DrawableAtom) molecule.getAtoms().get(s)).isSelected() != shape[s]) {
                        same = false;
                        break;
                    }
                }
                if (same)
                    overlap[h] = overlap[i] = true;
            }
            // Leaves every atom of the molecule unselected before the next bracket is examined.
            for (final Atom atom : molecule.getAtoms()) {
                atom.setSelected(false);
            }
        }
        // A bracket that matched several others is still registered once.
        for (int i = 0; i < overlap.length; i++) {
            if (overlap[i])
                register((DrawableObject) specSet.get(i));
        }
    }
}
