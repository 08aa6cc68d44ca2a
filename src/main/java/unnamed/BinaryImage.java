/*
 * Holds a boolean grid, every row taken as wide as row 0, plus a row-major list of the cells set
 * when it was built. Queries measure crosses of set cells and search outward for the nearest set
 * cell. thin and fillNotches edit the grid in place, on interior cells only, leaving the outer
 * border untouched. The position list is not rebuilt after those edits, so getPositions and
 * getCount keep describing the grid as constructed. findNearestSet uses that list only to reject a
 * grid that had no set cell.
 */
package unnamed;

public final class BinaryImage {
    private final boolean[][] grid;
    private final int[][] positions;

    public BinaryImage(final boolean[][] grid) {
        boolean[][] this_grid;
        // The array is kept, not copied, so edits made by thin and fillNotches show in the
        // caller's array and the other way round.
        this_grid = (this.grid = grid);
        int set_count = 0;
        final int length = this_grid.length;
        int k = 0;
        while (k < length) {
            final boolean[] b_row = this_grid[k];
            int l = 0;
            while (l < this_grid[0].length) {
                if (b_row[l]) {
                    ++set_count;
                }
                ++l;
            }
            ++k;
        }
        // The first pass counts set cells so this array is sized exactly; the second fills it in
        // row-major order, e.g. set cells (0,2) and (1,0) are stored as {0,2} then {1,0}.
        this.positions = new int[set_count][2];
        int index = 0;
        int row = 0;
        while (row < this_grid.length) {
            int col = 0;
            while (col < this_grid[0].length) {
                if (this_grid[row][col]) {
                    this.positions[index][0] = row;
                    this.positions[index][1] = col;
                    ++index;
                }
                ++col;
            }
            ++row;
        }
    }

    /**
     * Returns an independent copy that the caller may change without touching this grid.
     */
    public final boolean[][] copyGrid() {
        final boolean[][] copy = new boolean[this.grid.length][this.grid[0].length];
        int i = 0;
        while (i < this.grid.length) {
            int j = 0;
            while (j < this.grid[0].length) {
                copy[i][j] = this.grid[i][j];
                ++j;
            }
            ++i;
        }
        return copy;
    }

    public final int[][] getPositions() {
        return this.positions;
    }

    public final int getCount() {
        return this.positions.length;
    }

    public final boolean isSet(final int row, final int col) {
        return this.grid[row][col];
    }

    public final int getBit(final int row, final int col) {
        if (this.grid[row][col]) {
            return 1;
        }
        return 0;
    }

    public final int getRows() {
        return this.grid.length;
    }

    public final int getCols() {
        if (this.grid.length == 0) {
            return 0;
        }
        return this.grid[0].length;
    }

    /**
     * Returns the shorter of the vertical and horizontal runs of set cells through (row, col),
     * counting the cell itself. Example: a vertical run over rows 1..5 and a horizontal run over
     * cols 2..4 give min(4, 2) + 1 = 3. An isolated set cell gives 1; an unset or out-of-range
     * cell gives 0.
     */
    public final int maxCrossLength(final int row, final int col) {
        if (row < 0 || row >= this.grid.length || col < 0 || col >= this.grid[0].length) {
            return 0;
        }
        if (!this.grid[row][col]) {
            return 0;
        }
        // bounds: top, bottom, left, right of the cross through (row, col)
        final int[] bounds = { row, row, col, col };
        final boolean[] done = new boolean[4];
        // Each pass extends every unfinished arm by one cell. The loop ends once all four arms
        // have stopped.
        while (!done[0] || !done[1] || !done[2] || !done[3]) {
            if (!done[0]) {
                if (bounds[0] - 1 >= 0 && this.grid[bounds[0] - 1][col]) {
                    --bounds[0];
                } else {
                    done[0] = true;
                }
            }
            if (!done[1]) {
                if (bounds[1] + 1 < this.grid.length && this.grid[bounds[1] + 1][col]) {
                    ++bounds[1];
                } else {
                    done[1] = true;
                }
            }
            if (!done[2]) {
                if (bounds[2] - 1 >= 0 && this.grid[row][bounds[2] - 1]) {
                    --bounds[2];
                } else {
                    done[2] = true;
                }
            }
            if (done[3]) {
                continue;
            }
            if (bounds[3] + 1 < this.grid[0].length && this.grid[row][bounds[3] + 1]) {
                ++bounds[3];
            } else {
                done[3] = true;
            }
        }
        return Math.min(bounds[1] - bounds[0], bounds[3] - bounds[2]) + 1;
    }

    /**
     * Returns {row, col} of the first set cell found on rings of growing Manhattan distance, or
     * the start itself if it is set. Rows are scanned top to bottom, left cell before right.
     * Returns null when nothing was set at construction, when no set cell remains, or when the
     * start is out of range.
     */
    public final int[] findNearestSet(final int row, final int col) {
        if (this.positions == null || this.positions.length == 0) {
            return null;
        }
        if (row < 0 || row >= this.grid.length || col < 0 || col >= this.grid[0].length) {
            return null;
        }
        int radius = 0;
        boolean done = false;
        int min_row = 0;
        int max_row = 0;
        int target_row = row;
        int target_col = col;
        if (this.grid[target_row][target_col]) {
            done = true;
        }
        // search outward along rings of growing Manhattan distance
        while (!done) {
            ++radius;
            // No two cells are farther apart than rows + cols in Manhattan distance, so passing
            // that radius means no set cell is left to find.
            if (radius > this.grid.length + this.grid[0].length) {
                return null;
            }
            // Rows are clamped to the grid here; columns are checked row by row below.
            min_row = row - radius;
            if (radius > row) {
                min_row = 0;
            }
            max_row = row + radius;
            if (max_row >= this.grid.length) {
                max_row = this.grid.length - 1;
            }
            int r = min_row;
            while (r <= max_row) {
                final int dy = Math.abs(r - row);
                // On row r the ring keeps only the two columns whose distance from the start
                // totals radius. Example: from (2,2) at radius 1, row 1 gives column 2 on both
                // sides and row 2 gives columns 1 and 3.
                final int left_col = col - radius + dy;
                final int right_col = col + radius - dy;
                if (left_col >= 0 && this.grid[r][left_col]) {
                    target_row = r;
                    target_col = left_col;
                    done = true;
                    break;
                }
                if (right_col < this.grid[0].length && this.grid[r][right_col]) {
                    target_row = r;
                    target_col = right_col;
                    done = true;
                    break;
                }
                ++r;
            }
        }
        return new int[] { target_row, target_col };
    }

    /**
     * Thins the interior in two stages. First, a set cell with no set neighbour to its left or
     * right, or none above or below, is cleared in scan order, so a cell cleared earlier no longer
     * counts as a neighbour for later cells. Then each remaining cell is coded by which of its
     * eight neighbours are set, and set cells with one of four listed codes are cleared.
     */
    public final void thin() {
        final int[][] intersection_counts = new int[this.grid.length][this.getCols()];
        int row = 1;
        while (row < this.grid.length - 1) {
            int col = 1;
            while (col < this.getCols() - 1) {
                if (this.grid[row][col]) {
                    final boolean horiz_aligned = this.grid[row][col - 1] || this.grid[row][col + 1];
                    final boolean vert_aligned = this.grid[row - 1][col] || this.grid[row + 1][col];
                    if (!horiz_aligned || !vert_aligned) {
                        this.grid[row][col] = false;
                    }
                }
                ++col;
            }
            ++row;
        }
        // each set cell adds its own bit to every neighbour, giving a neighbourhood pattern code
        int row2 = 1;
        while (row2 < this.grid.length - 1) {
            int col2 = 1;
            while (col2 < this.getCols() - 1) {
                if (this.grid[row2][col2]) {
                    // The bit records where the set cell sits relative to the neighbour P: a set
                    // cell directly above P adds 8, below 16, left 2, right 64, top-left 1,
                    // top-right 32, bottom-left 4, bottom-right 128. Border cells add nothing, as
                    // the loop skips them.
                    intersection_counts[row2 - 1][col2 - 1] += 128;
                    intersection_counts[row2 - 1][col2] += 16;
                    intersection_counts[row2 - 1][col2 + 1] += 4;
                    intersection_counts[row2][col2 - 1] += 64;
                    intersection_counts[row2][col2 + 1] += 2;
                    intersection_counts[row2 + 1][col2 - 1] += 32;
                    intersection_counts[row2 + 1][col2] += 8;
                    ++intersection_counts[row2 + 1][col2 + 1];
                }
                ++col2;
            }
            ++row2;
        }
        // All codes were computed before this pass, so clearing one cell here does not change the
        // test for its neighbours.
        int row3 = 1;
        while (row3 < this.grid.length - 1) {
            int col3 = 1;
            while (col3 < this.getCols() - 1) {
                if (this.grid[row3][col3] && (intersection_counts[row3][col3] == 139 || intersection_counts[row3][col3] == 108 || intersection_counts[row3][col3] == 209 || intersection_counts[row3][col3] == 54)) {
                    this.grid[row3][col3] = false;
                }
                ++col3;
            }
            ++row3;
        }
    }

    /**
     * Fills an unset interior cell that sits in a one-cell notch of a solid edge. Tests read prev,
     * a copy taken before any fill, so a cell filled in this call cannot make its neighbours
     * fillable in the same call.
     */
    public final void fillNotches() {
        final boolean[][] prev = new boolean[this.grid.length][];
        int i = 0;
        while (i < this.grid.length) {
            prev[i] = this.grid[i].clone();
            ++i;
        }
        int row = 1;
        while (row < this.grid.length - 1) {
            int col = 1;
            while (col < this.getCols() - 1) {
                if (!this.grid[row][col]) {
                    // Vertical case: above and below are set, one whole side column is set, and
                    // both corners on the other side are clear. Example: left column of three set,
                    // top and bottom set, top-right and bottom-right clear, so the cell is filled;
                    // the cell to its right is not tested.
                    if (prev[row - 1][col] && prev[row + 1][col] && ((prev[row - 1][col - 1] && prev[row][col - 1] && prev[row + 1][col - 1] && !prev[row - 1][col + 1] && !prev[row + 1][col + 1]) || (prev[row - 1][col + 1] && prev[row][col + 1] && prev[row + 1][col + 1] && !prev[row - 1][col - 1] && !prev[row + 1][col - 1]))) {
                        this.grid[row][col] = true;
                    } else if (prev[row][col - 1] && prev[row][col + 1] && ((prev[row - 1][col - 1] && prev[row - 1][col] && prev[row - 1][col + 1] && !prev[row + 1][col - 1] && !prev[row + 1][col + 1]) || (prev[row + 1][col - 1] && prev[row + 1][col] && prev[row + 1][col + 1] && !prev[row - 1][col - 1] && !prev[row - 1][col + 1]))) {
                        this.grid[row][col] = true;
                    }
                }
                ++col;
            }
            ++row;
        }
    }
}
