/*
 * Places the molecules of both lists side by side along x. Each one is centered in a slot as wide
 * as its own bounds, with a gap after every item. Each move is applied at once and recorded in
 * output.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

public final class LinearArranger extends LayoutBase {
    private float gap = 3f;

    public LinearArranger(ArrayList leftItems, ArrayList rightItems) {
        super(leftItems, rightItems);
    }

    @Override
    protected final void arrange() {
        ArrayList all = new ArrayList(this.leftItems.size() + this.rightItems.size());
        all.addAll(this.leftItems);
        all.addAll(this.rightItems);
        float cursor = 0.0f;

        for(ComponentGroup item : (ArrayList<ComponentGroup>) all) {
            if(item instanceof MoleculeRenderable) {
                MoleculeRenderable molecule = (MoleculeRenderable)item;
                Point3f position = molecule.getPosition();
                float[] bounds = molecule.getBounds();
                float width = bounds[1] - bounds[0];
                // Widths 4 then 2 with gap 3: the first molecule centers at 2 and the cursor moves
                // to 7; the second centers at 8 and the cursor moves to 12.
                float center = cursor + width / 2.0f;
                Point3f target = new Point3f(center, 0.0f, 0.0f);
                target.sub(position);
                Translate3dAction action = new Translate3dAction((AppContext)null, target, molecule.getAtoms(), molecule.getAllAtoms(), NullLists.nullListJ);
                action.apply();
                this.output.add(action);
                cursor = center + width / 2.0f;
            }

            // Items that are not molecules still advance the cursor by the gap.
            cursor += this.gap;
        }

    }
}
