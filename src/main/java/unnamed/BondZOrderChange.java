/*
 * Undoable change that moves one bond to a chosen position in the document's drawable list. apply
 * moves the bond to the new index, and revert moves it back to the index it had when the change
 * was built.
 */
package unnamed;

public final class BondZOrderChange extends ChangeAction {
    private final DrawableBond bond;

    private final int originalIndex, newIndex;

    public BondZOrderChange(final Workspace ap, final DrawableBond bond, final int index){
        super(ap);
        this.bond = bond;
        // indexOf gives -1 when the bond is not in the list, and revert then does nothing.
        this.originalIndex = ap.getDocument().getDrawables().indexOf(bond);
        this.newIndex = index;
    }

    @Override
    public final void apply(){
        if(this.bond != null && this.newIndex != -1){
            // Removing first shifts later items down. With six drawables, moving the bond from
            // index 2 to index 5 leaves it last.
            this.arrowTarget.getDocument().getDrawables().remove(this.bond);
            this.arrowTarget.getDocument().getDrawables().add(this.newIndex, this.bond);
        }
    }

    @Override
    public final String describe(){
        return "Changed bond z-order";
    }

    @Override
    public final void revert(){
        if(this.bond != null && this.originalIndex != -1){
            this.arrowTarget.getDocument().getDrawables().remove(this.bond);
            this.arrowTarget.getDocument().getDrawables().add(this.originalIndex, this.bond);
        }
    }

}
