/*
 * Turns a grey image into a boolean mask in which dark pixels are true, judging each pixel against
 * 85% of its local window mean or, with adaptive mode off, against a fixed threshold. Grey is read
 * as the low eight bits of each RGB value. Background cells enclosed by four foreground neighbours
 * are then closed, and the padded mask is wrapped in a BinaryImage, which fills notches and
 * optionally thins it.
 */
package unnamed;

import java.awt.image.BufferedImage;

public final class Binarizer {

    private int threshold = 126;
    private boolean useAdaptive = true;
    /**
     * The window size is the image size divided by this value: 640 pixels wide and 8 give subWidth
     * 80, so a window spans x-40 to x+40. A value of 0 throws ArithmeticException in the adaptive
     * branch.
     */
    private int blockDivisor = 8;

    /**
     * Source pixel (x, y) sits at (x+20, y+20), so the neighbour counting can step one cell
     * outside the image without bounds checks.
     */
    private final int margin = 20;

    public final BinaryImage binarize(BufferedImage source, boolean fill) {

        if (source == null) return null;

        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();

        final boolean[][] values = new boolean[sourceWidth + margin*2][sourceHeight + margin*2];

        if (useAdaptive) { // local mean threshold

            // Integral image of the grey values
            final float[][] sums = new float[sourceWidth][sourceHeight];

            // Each column keeps a running sum down y, and adding the previous column's entry makes
            // sums[x][y] the total over the rectangle from (0,0) to (x,y).
            for (int x = 0; x < sourceWidth; x++) {
                int sum = 0;

                for (int y = 0; y < sourceHeight; y++) {
                    sum += (source.getRGB(x,y) & 0xFF);

                    if (x == 0) sums[x][y] = sum;
                    else sums[x][y] = sums[x-1][y] + sum;
                }
            }

            final int subWidth = sourceWidth/blockDivisor;
            final int subHeight = sourceHeight/blockDivisor;

            for (int x = 0; x < sourceWidth; x++)
                for (int y = 0; y < sourceHeight; y++) {

                    final int i1 = Math.max(0, x-subWidth/2);
                    final int i2 = Math.min(sourceWidth-1, x+subWidth/2);
                    final int j1 = Math.max(0, y-subHeight/2);
                    final int j2 = Math.min(sourceHeight-1, y+subHeight/2);

                    final int count = (i2-i1+1)*(j2-j1+1);

                    // The window total is the integral up to (i2,j2), minus the strips above j1
                    // and left of i1, plus their doubly removed corner. A term is dropped when its
                    // index would be -1.
                    final float window = (sums[i2][j2] -
                        ((j1 > 0) ? sums[i2][j1-1] : 0) - ((i1 > 0) ? sums[i1-1][j2] : 0) +
                        (((i1 > 0) && (j1 > 0)) ? sums[i1-1][j1-1] : 0));

                    final int value = source.getRGB(x,y) & 0xFF;

                    // This equals value <= 0.85 × window mean, without a division; with a mean of
                    // 100, grey 85 is foreground and 86 is not.
                    if (value*count <= 0.85f*window)
                        values[x + margin][y + margin] = true;
                }

        } else { // global

            for (int x = 0; x < sourceWidth; x++)
                for (int y = 0; y < sourceHeight; y++) {

                    final int value = source.getRGB(x,y) & 0xFF;

                    if (value <= threshold)
                        values[x + margin][y + margin] = true;
                }
        }

        // Count foreground 4-neighbours of each pixel
        final int[][] clear = new int[sourceWidth + margin*2][sourceHeight + margin*2];

        // All counts are gathered before the filling pass, so a filled hole never counts toward
        // another. A two-pixel gap stays open because each of its cells sees only three foreground
        // neighbours.
        for (int x = margin; x < sourceWidth + margin; x++)
            for (int y = margin; y < sourceHeight + margin; y++)

                if (values [x][y]) { // is foreground pixel

                    for (int px = -1; px < 2; px+=2) {
                        clear[x + px][y]++; clear[x][y + px]++;
                    }
                }

        // Background pixels enclosed by four foreground neighbours become foreground
        for (int x = margin; x < sourceWidth + margin; x++)
            for (int y = margin; y < sourceHeight + margin; y++)
                if ((clear[x][y] == 4) && (!values[x][y]))
                    values[x][y] = true;

        final BinaryImage binary = new BinaryImage(values);
        if (fill) binary.thin();

        binary.fillNotches();

        return binary;
    }

    public final void resetThreshold(int threshold) {
        this.threshold = 126;
    }

    public final void enableAdaptive(boolean enabled) {
        this.useAdaptive = true;
    }

    public final int getBlockDivisor() {
        return blockDivisor;
    }

    public final void setBlockDivisor(int divisor) {
        this.blockDivisor = divisor;
    }
}
