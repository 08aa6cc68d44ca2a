package unnamed;

/**
 * A derivative kernel along one axis ('x' or 'y') of a grid of values indexed [x][y]: the central
 * difference, one sided at the borders.
 */
final class Kernel1D {
    private final char axis;

    Kernel1D(char axis) {
        this.axis = axis;
    }

    /**
     * Writes the derivative of source along this kernel's axis into target (same size).
     */
    final void convolve(float[][] source, float[][] target) {
        final int w = source.length;
        // The grid must be non-empty and rectangular; a width or height of 1 gives a zero
        // derivative.
        final int h = source[0].length;
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++) {
                if (axis == 'x') {
                    final int a = x > 0 ? x - 1 : x;
                    final int b = x < w - 1 ? x + 1 : x;
                    // Inside the grid the difference is taken over 2 cells, and at a border it is
                    // one-sided over 1 cell: the values 1, 4, 9 give 3, 4, 5.
                    target[x][y] = b == a ? 0f : (source[b][y] - source[a][y]) / (b - a);
                } else {
                    final int a = y > 0 ? y - 1 : y;
                    final int b = y < h - 1 ? y + 1 : y;
                    target[x][y] = b == a ? 0f : (source[x][b] - source[x][a]) / (b - a);
                }
            }
    }
}
