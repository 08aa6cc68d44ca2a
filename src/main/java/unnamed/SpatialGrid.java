/*
 * Sorts atoms into a rectangular grid of cells with edge cellSize. The constructor finds each
 * axis's minimum and maximum over the atoms, sizes the grid from those extents, then puts each
 * atom in the cell that cellIndex computes from its offset to the minimum. Bounds and cells are
 * fixed after construction, so lookups only land inside the array for atoms within the bounds
 * found then. findNeighbours returns the forward half of a cell's neighbours for pairwise scans.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;
import javax.vecmath.Point3i;

/**
 * Uniform grid of cells that sorts atoms by location, so that atoms near each
 * other can be found through neighbouring cells.
 */
public final class SpatialGrid {

    /** Literature reference for the cell method. */
    public static final Reference REFERENCE;

    /** Minimum (x) and maximum (y) coordinate for each axis. */
    private final ArrayList bounds = new ArrayList(3);
    /**
     * Indexed [x][y][z]; every dimension is at least 1, so cells[0] and cells[0][0] always exist.
     */
    private final GridCell[][][] cells;
    private final int dimensions;
    private final float cellSize;

    static {
        REFERENCE = new Reference(ReferenceType.BOOK);
        REFERENCE.addAuthor(new Author("Daan", "Frenkel"));
        REFERENCE.addAuthor(new Author("Berend", "Smit"));
        REFERENCE.setTitle("Understanding Molecular Simulation");
        REFERENCE.setSubtitle("From Algorithms to Applications");
        REFERENCE.setVenue("Academic Press");
        REFERENCE.setPlace("Orlando, FL");
        REFERENCE.setEdition(2);
        REFERENCE.setYear(2001);
    }

    public SpatialGrid(int dimensions, ArrayList atoms, float cellSize) {
        // The dimensions argument is not read; the field is 3, so cellIndex uses all three axes.
        this.dimensions = 3;
        this.cellSize = cellSize;
        for (int i = 0; i < 3; i++) {
            // Each range starts empty (+infinity, -infinity), so the first coordinate seen sets
            // both ends.
            this.bounds.add(new Point2f(Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY));
        }
        if (atoms != null) {
            for (Atom atom : (ArrayList<Atom>) atoms) {
                for (int axis = 0; axis < 3; axis++) {
                    float coordinate = atom.getLocation().x;
                    if (axis == 1) {
                        coordinate = atom.getLocation().y;
                    } else if (axis == 2) {
                        coordinate = atom.getLocation().z;
                    }
                    Point2f range = (Point2f) this.bounds.get(axis);
                    range.x = Math.min(range.x, coordinate);
                    range.y = Math.max(range.y, coordinate);
                }
            }
        }
        int axis = 0;
        int sizeX = 1;
        int sizeY = 1;
        int sizeZ = 1;
        while (axis < 3) {
            Point2f range = (Point2f) this.bounds.get(axis);
            float extent = range.y - range.x;
            // One cell more than the highest index an atom can get.
            int count = extent == Float.NEGATIVE_INFINITY ? 1 : (int) Math.floor((double) (extent / cellSize)) + 1;
            if (axis != 0) {
                if (axis != 1) {
                    if (axis == 2) {
                        sizeZ = count;
                    }
                } else {
                    sizeY = count;
                }
                axis++;
            } else {
                sizeX = count;
                axis++;
            }
        }
        this.cells = new GridCell[sizeX][sizeY][sizeZ];
        for (int x = 0; x < sizeX; x++) {
            for (int y = 0; y < sizeY; y++) {
                for (int z = 0; z < sizeZ; z++) {
                    this.cells[x][y][z] = new GridCell(this);
                }
            }
        }
        if (atoms != null) {
            for (Atom atom : (ArrayList<Atom>) atoms) {
                // The index comes from the same division that sized the grid, so each atom falls
                // in an existing cell.
                Point3i cellIndex = cellIndex(atom);
                this.cells[cellIndex.x][cellIndex.y][cellIndex.z].add(atom);
            }
        }
    }

    private Point3i cellIndex(Atom atom) {
        // Truncates (coordinate - minimum) / cellSize per axis; x 4.5, minimum 0.5 and cellSize 2
        // give 2. A coordinate outside the construction bounds can give an index outside the
        // array.
        return new Point3i((int) ((atom.getLocation().x - ((Point2f) this.bounds.get(0)).x) / this.cellSize), this.dimensions > 1 ? (int) ((atom.getLocation().y - ((Point2f) this.bounds.get(1)).x) / this.cellSize) : 0, this.dimensions > 2 ? (int) ((atom.getLocation().z - ((Point2f) this.bounds.get(2)).x) / this.cellSize) : 0);
    }

    public final GridCell[][][] getCells() {
        // Hands out the grid's own array, so changes to it affect later neighbour lookups.
        return this.cells;
    }

    /**
     * Returns the cells in the forward half of the neighbourhood of the atom's
     * cell (at most 13), so that each pair of neighbouring cells is visited once.
     */
    public final ArrayList findNeighbours(Atom atom, int range) {
        // Capacity 13 = 9 + 3 + 1 cells from the three blocks below; the atom's own cell is not
        // included.
        ArrayList neighbours = new ArrayList(13);
        Point3i cellIndex = cellIndex(atom);
        // Block one: the 3 x 3 cells in the next x layer; only the upper x bound is checked.
        for (int x = cellIndex.x + 1; x <= cellIndex.x + 1; x++) {
            if (x < this.cells.length) {
                for (int y = cellIndex.y - 1; y <= cellIndex.y + 1; y++) {
                    if (y >= 0 && y < this.cells[0].length) {
                        for (int z = cellIndex.z - 1; z <= cellIndex.z + 1; z++) {
                            if (z >= 0 && z < this.cells[0][0].length) {
                                neighbours.add(this.cells[x][y][z]);
                            }
                        }
                    }
                }
            }
        }
        // Block two: the three cells at the next y row within the same x layer.
        for (int y = cellIndex.y + 1; y <= cellIndex.y + 1; y++) {
            if (y < this.cells[0].length) {
                for (int z = cellIndex.z - 1; z <= cellIndex.z + 1; z++) {
                    if (z >= 0 && z < this.cells[0][0].length) {
                        neighbours.add(this.cells[cellIndex.x][y][z]);
                    }
                }
            }
        }
        // Block three: the one cell above in z. In a 2 x 2 x 2 grid, an atom in cell (0,0,0) gets
        // 4 + 2 + 1 = 7 cells.
        for (int z = cellIndex.z + 1; z <= cellIndex.z + 1; z++) {
            if (z < this.cells[0][0].length) {
                neighbours.add(this.cells[cellIndex.x][cellIndex.y][z]);
            }
        }
        return neighbours;
    }
}
