/*
 * An undoable edit that swaps one atom of a bond for another and keeps the document's atom cache
 * and structure list consistent with the swap. apply replaces the atom and drops the old one from
 * the cache; when both atoms have groups and the new atom is outside the old atom's group, it also
 * folds the old group into the new one. revert puts the old atom back into the bond, cache and
 * group, then splits composite structures into their children. A null bond or atom makes both
 * methods do nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class ReplaceAtomInBondEdit extends ChangeAction{

    private final DrawableBond bond;
    private final DrawableAtom oldAtom;
    private final DrawableAtom newAtom;

    public ReplaceAtomInBondEdit(Workspace workspace, DrawableBond bond, DrawableAtom oldAtom, DrawableAtom newAtom){
        super(workspace);
        this.oldAtom = oldAtom;
        this.newAtom = newAtom;
        this.bond = bond;
    }

    @Override
    public void apply(){
        if(bond == null || oldAtom == null || newAtom == null){
            return;
        }else{
            bond.replaceAtom(oldAtom, newAtom, true);
            arrowTarget.getDocument().getCache().remove(oldAtom);
            // When the new atom has a group and lies outside the old atom's group, that group is dropped and its
            // bonds move to the new atom's group. Each bond then registers again with its atoms.
            if(oldAtom.getGroup() != null && newAtom.getGroup() != null && !oldAtom.getGroup().getAtoms().contains(newAtom)){
                arrowTarget.getDocument().getStructures().remove(oldAtom.getGroup());
                newAtom.getGroup().getBonds().addAll(new ArrayList(oldAtom.getGroup().getBonds()));
                for(Bond b: newAtom.getGroup().getBonds()){
                    b.registerWithAtoms();
                }
            }
            if(newAtom.getGroup() != null){
                // This runs even when no merge happened, so the old atom leaves the new atom's
                // group whenever that group exists. revert adds it back.
                newAtom.getGroup().getAtoms().remove(oldAtom);
            }
        }
    }

    @Override
    public String describe(){
        return "Replaced atom in bond";
    }

    @Override
    public void revert(){
        if(bond == null || oldAtom == null || newAtom == null){
            return;
        }else{
            // The old atom goes back into the group before the bond is restored. Both this add and
            // the cache add check first, so no duplicate entries are created.
            if(newAtom.getGroup() != null && !newAtom.getGroup().getAtoms().contains(oldAtom)){
                newAtom.getGroup().getAtoms().add(oldAtom);
            }
            bond.replaceAtom(newAtom, oldAtom, true);
            if(!arrowTarget.getDocument().getCache().contains(oldAtom)){
                arrowTarget.getDocument().getCache().add(oldAtom);
            }
            // The loop walks backwards because composites are removed by index and their children
            // appended at the end. Counting down from the last index, the appended children are
            // never visited.
            for(int i = arrowTarget.getDocument().getStructures().size()-1; i >= 0; i--){
                DrawableMolecule m = arrowTarget.getDocument().getStructures().get(i);
                if(m.isComposite()){
                    arrowTarget.getDocument().getStructures().remove(i);
                    arrowTarget.getDocument().getStructures().addAll(m.getChildren());
                }
                // Atoms with no group get m as their molecule, whether or not m was just split.
                for(DrawableAtom a: m.getAtoms()){
                    if(a.getGroup() == null){
                        a.setMolecule(m);
                    }
                }
            }
        }
    }
}
