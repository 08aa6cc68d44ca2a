package unnamed;

/**
 * Turns the mask of the binarizer, which is indexed [x][y], into the image indexed [row][col]
 * that GraphBuilder traces.
 */
public final class BitmapConverter {

    /**
     * Returns a new image whose cell [y][x] is cell [x][y] of the mask.
     */
    public static BinaryImage convert(final BinaryImage mask) {
        // getRows is the x extent and getCols the y extent of the mask, so the grid has height
        // rows of width cells.
        final int width = mask.getRows();
        final int height = mask.getCols();
        final boolean[][] grid = new boolean[height][width];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                grid[y][x] = mask.isSet(x, y);
            }
        }
        return new BinaryImage(grid);
    }
}
