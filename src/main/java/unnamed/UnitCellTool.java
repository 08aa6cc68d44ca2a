/*
 * Draws a crystal unit cell as a box of eight corners joined by twelve edges. The constructor adds
 * two unit-cell settings and uses the given cell, or a default one when none is passed. It then
 * builds two RingCollections from the same zeroed coordinate and corner lists and the same edge
 * list. needsUpdate starts true, and markDirty sets it again. matchAndCopyFrom appends to
 * copiedAtoms the nodes in list whose copy ids match the source's copied atoms, after checking
 * each molecule's atom and bond counts.
 */
package unnamed;

import java.util.ArrayList;

public class UnitCellTool extends AbstractGeometryTool {
    private BooleanSetting originProperty;
    private BooleanSetting axisProperty;
    /**
     * Capacity 24 is 8 corners times 3 floats.
     */
    private final ArrayList cellAtoms = new ArrayList(24);
    private final ArrayList cellBonds = new ArrayList();
    private final ArrayList copiedAtoms = new ArrayList();
    private final CrystalCell cellParams;
    private RingCollection primaryCell;
    private RingCollection secondaryCell;
    private boolean needsUpdate = true;

    public UnitCellTool() {
        this(null);
    }

    public UnitCellTool(CrystalCell crystalCell) {
        children.add(originProperty = RenderSettings.DEFAULT.renderUnitcellUnit.duplicate());
        children.add(axisProperty = RenderSettings.DEFAULT.renderUnitcellSuper.duplicate());

        // With no cell given, a default is built from three values of 1.0 and three of pi/2.
        cellParams = crystalCell == null
                ? new CrystalCell(1.0, 1.0, 1.0, 1.5707963267948966, 1.5707963267948966, 1.5707963267948966)
                : crystalCell;
        // Each list gets 24 zeros, one x, y, z triple per corner; coordinates and cellAtoms start
        // out equal but are separate lists.
        ArrayList coordinates = new ArrayList(24);
        for (int i = 0; i < 8; i++) {
            coordinates.add(0.0f);
            coordinates.add(0.0f);
            coordinates.add(0.0f);
            cellAtoms.add(0.0f);
            cellAtoms.add(0.0f);
            cellAtoms.add(0.0f);
        }

        // the twelve cell edges as pairs of corner indices
        cellBonds.add(0);
        cellBonds.add(1);
        cellBonds.add(1);
        cellBonds.add(4);
        cellBonds.add(4);
        cellBonds.add(2);
        cellBonds.add(2);
        cellBonds.add(0);
        // The pairs so far close the loop 0-1-4-2-0; these four close the loop 3-5-7-6-3.
        cellBonds.add(3);
        cellBonds.add(5);
        cellBonds.add(5);
        cellBonds.add(7);
        cellBonds.add(7);
        cellBonds.add(6);
        cellBonds.add(6);
        cellBonds.add(3);
        // The last four pairs join the two loops, 0-3, 2-6, 4-7 and 1-5, so every corner ends up
        // with three edges.
        cellBonds.add(0);
        cellBonds.add(3);
        cellBonds.add(2);
        cellBonds.add(6);
        cellBonds.add(4);
        cellBonds.add(7);
        cellBonds.add(1);
        cellBonds.add(5);

        // Both collections are built from the same coordinate, corner and edge lists.
        primaryCell = new RingCollection(coordinates, cellAtoms, cellBonds);
        primaryCell.setEnabled(true);

        secondaryCell = new RingCollection(coordinates, cellAtoms, cellBonds);
        secondaryCell.setEnabled(true);
    }

    @Override
    public final String getName2() {
        return "Unit Cell";
    }

    public final CrystalCell getCellParams() {
        return cellParams;
    }

    public final void markDirty() {
        needsUpdate = true;
    }

    @Override
    public final GraphicKind getKind() {
        return GraphicKind.UNIT_CELL_3D;
    }

    private UnitCellTool createCopy() {
        // The copy refers to the same CrystalCell object and starts with an empty copiedAtoms.
        UnitCellTool unitCellTool = new UnitCellTool(cellParams);
        super.copySettingsTo(unitCellTool);
        return unitCellTool;
    }

    @Override
    public final boolean matchAndCopyFrom(AbstractTool hv, ArrayList list, ArrayList list1) {
        if (!(hv instanceof UnitCellTool)) {
            return false;
        }

        UnitCellTool unitCellTool = (UnitCellTool) hv;
        // Iterates over the source's copiedAtoms; if the source has none, the match succeeds at
        // once and nothing is added.
        for (Atom atom : (ArrayList<Atom>) unitCellTool.copiedAtoms) {
            String id;
            AtomNode atomNode = null;
            if ((id = (String) atom.getProperties().get("COPY_ID_COPIER")) != null) {
                for (DrawableObject item : (ArrayList<AtomNode>) list) {
                    if (id.equals(item.getProperties().get("COPY_ID_COPIER"))) {
                        atomNode = (AtomNode) item;
                        break;
                    }
                }
            }

            if (atomNode == null) {
                return false;
            }
            // The matched node's boundary must hold as many atoms and bonds as the source atom's
            // molecule, or the match fails.
            if (atomNode.getBoundary().getAtoms().size() != atom.getMolecule().getAtoms().size()
                    || atomNode.getBoundary().getBonds().size() != atom.getMolecule().getBonds().size()) {
                return false;
            }
            // Matches are appended without clearing the list first, and a failure partway through
            // leaves the earlier matches in place.
            copiedAtoms.add(atomNode);
        }
        return true;
    }

    public final ArrayList getCopiedAtoms() {
        return copiedAtoms;
    }

    @Override
    public final AbstractTool copyTool() {
        return createCopy();
    }

    @Override
    public final DrawableObject copy() {
        return createCopy();
    }
}
