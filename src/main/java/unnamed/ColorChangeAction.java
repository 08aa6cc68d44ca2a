/*
 * Color change over a selection of atoms, bonds, items and label attributes. The constructor
 * copies the four lists and builds one ColorState per element with the seven given colors. apply
 * calls apply on every state and revert calls restore on every state, and describe summarizes the
 * four lists in words.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

public final class ColorChangeAction extends ChangeAction
{
    private final ArrayList colorItems;
    private final ArrayList molecules;
    private final ArrayList bonds;
    private final ArrayList arrows;
    private final ArrayList annotations;
    
    /**
     * The inputs are copied into private lists, so later changes to the caller's lists do not
     * change what this action covers; states are built in the order atoms, bonds, items, labels.
     */
    public ColorChangeAction(final Workspace document2, final ArrayList atomRefs, final ArrayList edges, final ArrayList sheetItems, final ArrayList anchors, final Color c, final Color c2, final Color c3, final Color c4, final Color c5, final Color c6, final Color c7) {
        super(document2);
        this.molecules = new ArrayList();
        this.bonds = new ArrayList();
        this.arrows = new ArrayList();
        this.annotations = new ArrayList();
        this.molecules.addAll(atomRefs);
        this.bonds.addAll(edges);
        this.arrows.addAll(sheetItems);
        this.annotations.addAll(anchors);
        this.colorItems = new ArrayList();
        final Iterator<Atom> iterator = this.molecules.iterator();
        while (iterator.hasNext()) {
            this.colorItems.add(new ColorState(iterator.next(), c, c2, c3, c4, c5, c6, c7));
        }
        final Iterator<DrawableBond> iterator2 = this.bonds.iterator();
        while (iterator2.hasNext()) {
            this.colorItems.add(new ColorState(iterator2.next(), c, c2, c3, c4, c5, c6, c7));
        }
        final Iterator<Item> iterator3 = this.arrows.iterator();
        while (iterator3.hasNext()) {
            this.colorItems.add(new ColorState(iterator3.next(), c, c2, c3, c4, c5, c6, c7));
        }
        final Iterator<LabelAttribute> iterator4 = this.annotations.iterator();
        while (iterator4.hasNext()) {
            this.colorItems.add(new ColorState(iterator4.next(), c, c2, c3, c4, c5, c6, c7));
        }
    }
    
    @Override
    public final void apply() {
        final Iterator<ColorState> iterator = this.colorItems.iterator();
        while (iterator.hasNext()) {
            iterator.next().apply();
        }
    }
    
    @Override
    public final String describe() {
        final StringBuilder sb;
        (sb = new StringBuilder("Changed the colors of ")).append(summarize(this.molecules, this.bonds, this.arrows, null, this.annotations));
        return sb.toString();
    }
    
    @Override
    public final void revert() {
        // revert walks the same ColorState list as apply, so it reaches exactly the elements the
        // constructor recorded.
        final Iterator<ColorState> iterator = this.colorItems.iterator();
        while (iterator.hasNext()) {
            iterator.next().restore();
        }
    }
}
