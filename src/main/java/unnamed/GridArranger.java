/*
 * Lays out the molecules of both item lists on a 3D grid. Each cell's size is the largest width,
 * height and depth found among the molecules, plus spacing. Cells fill along x, move up in y after
 * itemsPerRow items, and start a new block further along negative z after rowsPerBlock rows. Each
 * move is applied at once and recorded in output.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

public final class GridArranger extends LayoutBase {
    private int itemsPerRow = 5;
    private int rowsPerBlock = 5;
    private float spacing = 2f;

    public GridArranger(ArrayList leftItems, ArrayList rightItems) {
        super(leftItems, rightItems);
    }

    @Override
    protected final void arrange() {
        ArrayList all = new ArrayList(this.leftItems.size() + this.rightItems.size());
        all.addAll(this.leftItems);
        all.addAll(this.rightItems);
        float maxWidth = 0.0f;
        float maxHeight = 0.0f;
        float maxDepth = 0.0f;
        // bounds is read as min/max pairs per axis: [1]-[0] along x, [3]-[2] along y, [5]-[4]
        // along z.
        for(ComponentGroup item : (ArrayList<ComponentGroup>) all) {
            if(item instanceof MoleculeRenderable) {
                MoleculeRenderable molecule = (MoleculeRenderable)item;
                float[] bounds = molecule.getBounds();
                maxWidth = Math.max(maxWidth, bounds[1] - bounds[0]);
                maxHeight = Math.max(maxHeight, bounds[3] - bounds[2]);
                maxDepth = Math.max(maxDepth, bounds[5] - bounds[4]);
            }
        }

        // Starts at -1 so the first item gets index 0. Items that are not molecules still take a
        // cell. With the defaults, the sixth item starts row 1 and the twenty-sixth starts block
        // 1.
        int index = -1;
        int row = 0;
        int block = 0;
        for(ComponentGroup item : (ArrayList<ComponentGroup>) all) {
            index++;
            if(index == this.itemsPerRow) {
                index = 0;
                row++;
                if(row == this.rowsPerBlock) {
                    row = 0;
                    block++;
                }
            }

            // With maxWidth 4 and spacing 2, index 3 lands at x = 18.
            float x = (maxWidth + this.spacing) * (float)index;
            float y = (maxHeight + this.spacing) * (float)row;
            float z = -((maxDepth + this.spacing) * (float)block);
            if(item instanceof MoleculeRenderable) {
                MoleculeRenderable molecule = (MoleculeRenderable)item;
                Point3f position = molecule.getPosition();
                Point3f target = new Point3f(x, y, z);
                // The translation moves the molecule's position onto the cell point.
                target.sub(position);
                Translate3dAction action = new Translate3dAction((AppContext)null, target, molecule.getAtoms(), molecule.getAllAtoms(), NullLists.nullListJ);
                action.apply();
                this.output.add(action);
            }
        }

    }

    public final void setItemsPerRow(int itemsPerRow) {
        this.itemsPerRow = itemsPerRow;
    }

    public final void setRowsPerBlock(int rowsPerBlock) {
        this.rowsPerBlock = rowsPerBlock;
    }
}
