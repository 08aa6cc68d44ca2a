package unnamed;

import java.util.ArrayList;

public final class GridCell extends ArrayList {
    private SpatialGrid grid;

    /** Cells are compared by identity, not by content. */
    @Override
    public final boolean equals(Object obj) {
        // ArrayList equality compares contents, so two empty cells would otherwise count as equal.
        return this == obj;
    }

    public GridCell(SpatialGrid spatialGrid) {
        this.grid = spatialGrid;
    }
}
