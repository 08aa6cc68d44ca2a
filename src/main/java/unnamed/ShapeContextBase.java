package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * This is the base abstract class of the matchers using shape context. It
 * implements the shape context builder and compares shape contexts by solving
 * the linear assignment problem with the Jonker-Volgenant algorithm. In
 * addition to the API required by {@link DistanceMatcher},
 * {@link #transform} must also be implemented to convert the image to be
 * detected into a shape context.
 * 
 * @see CharacterShapeMatcher
 */
public abstract class ShapeContextBase extends DistanceMatcher {

    /**
     * <h>Number of logarithmic distance bins. 对数距离分箱数</h>
     * */
    private static int logBins;

    /**
     * <h>Number of angle bins. 角度分箱数</h>
     * */
    private static int angleBins;

    /**
     * Citation of <em>Shape Matching and Object Recognition Using Shape
     * Contexts</em>. 形状上下文论文的引用。
     * */
    public final static Reference shapeContextCitation;

    /**
     * Citation of the Jonker-Volgenant linear assignment paper.
     * Jonker-Volgenant 线性分配论文的引用。
     * */
    public final static Reference lapjvCitation;

    static {
        (shapeContextCitation = new Reference(
                ReferenceType.JOURNAL_ARTICLE)).addAuthor(new Author(
                "Serge",
                "Belongie"));
        shapeContextCitation.addAuthor(new Author("Jitendra", "Malik"));
        shapeContextCitation.addAuthor(new Author("Jan", "Puzicha"));
        shapeContextCitation
                .setTitle("Shape Matching and Object Recognition Using Shape Contexts");
        shapeContextCitation.setVenue("IEEE Trans. Pattern Anal. Mach. Intell.");
        shapeContextCitation.setYear(2002);
        shapeContextCitation.setVolume(24);
        shapeContextCitation.setStartPage(509);
        shapeContextCitation.setEndPage(522);
        (lapjvCitation = new Reference(
                ReferenceType.JOURNAL_ARTICLE)).addAuthor(new Author("R",
                "Jonker"));
        lapjvCitation.addAuthor(new Author("A", "Volgenant"));
        lapjvCitation
                .setTitle("A Shortest Augmenting Path Algorithm for Dense and Sparse Linear Assignment Problems");
        lapjvCitation.setVenue("Computing");
        lapjvCitation.setYear(1987);
        lapjvCitation.setVolume(38);
        lapjvCitation.setStartPage(325);
        lapjvCitation.setEndPage(340);
    }

    static {
        logBins = 4;
        angleBins = 12;
    }

    /**
     * 初始化抽象类DistanceMatcher并建立缓存。
     * 
     * @param alphabet Alphabet 字母表
     */
    public ShapeContextBase(final CharAlphabet alphabet) {
        // The cache is built here, so subclasses must have their static state ready before
        // construction.
        super(alphabet);
        buildCache();
    }

    /**
     * <h3>Compute shape contexts 计算形状环境</h3>
     * <p>
     * Builds a log-polar histogram of the other points for every point and
     * normalizes it by the number of other points.
     * 为每个点建立其他点的对数极坐标直方图，并按其他点的数量归一化。
     * 
     * @param points Point position<br>
     * 点位置
     * @param scale Distance scale<br>
     * 距离尺度
     * @return All shape contexts<br>
     * 所有形状环境
     */
    protected final ArrayList buildShapeContexts(final ArrayList points,
            final float scale) {
        final ArrayList result = new ArrayList();
        for (int i = 0; i < points.size(); i++) {
            // One histogram of 4 distance bins by 12 angle bins per point.
            result.add(new float[logBins][angleBins]);
        }
        final int halfBins = angleBins / 2;
        for (int from = 0; from < points.size(); from++) {
            final float[][] histogram = ((float[][]) result.get(from));
            final Point2f S = ((Point2f) points.get(from));
            // Each pair is visited once and counted in both histograms, with the reverse direction
            // for the second point.
            for (int to = from + 1; to < points.size(); to++) {
                final Point2f T = (Point2f) points.get(to);
                final double distance = S.distance(T);
                // Distance bin: floor(log_2(distance / scale)) + logBins,
                // not below 0.
                // 距离分箱：floor(log_2(distance / scale)) + logBins，不小于0。
                int s;
                if (distance == 0) {
                    s = 0;
                } else {
                    // With scale 21.2 and distance 5, log2(0.236) is about -2.08, floor gives -3,
                    // plus 4 gives bin 1; a distance equal to scale or more goes to the last bin.
                    s = (int) Math.floor(Math.log(distance / scale) / Math.log(2)) + logBins;
                    if (s < 0) {
                        s = 0;
                    } else if (s >= logBins) {
                        s = logBins - 1;
                    }
                }
                final float x1 = S.x;
                final float y1 = S.y;
                final float x2 = T.x;
                final float y2 = T.y;
                final float deltaX = x2 - x1;
                // y is flipped so angles grow counter-clockwise as in standard math axes.
                final float deltaY = y1 - y2;
                final double θ;
                if (deltaX == 0) {
                    if (deltaY == 0) {
                        θ = 0;
                    } else if (deltaY > 0) {
                        θ = Math.PI / 2;
                    } else {
                        // 3π/2, straight down.
                        θ = 4.71238898038469;
                    }
                } else if (deltaY == 0) {
                    if (deltaX > 0) {
                        θ = 0;
                    } else {
                        θ = Math.PI;
                    }
                } else {
                    if (deltaX < 0) {
                        if (deltaY < 0) {// Third quadrant
                            θ = Math.PI + AngleMath.atan(deltaY / deltaX);
                        } else {// Second quadrant
                            θ = Math.PI + AngleMath.atan(deltaY / deltaX);
                        }
                    } else {
                        if (deltaY < 0) {// Fourth quadrant
                            θ = 2 * Math.PI + AngleMath.atan(deltaY / deltaX);
                        } else {// First quadrant
                            θ = AngleMath.atan(deltaY / deltaX);
                        }
                    }
                }
                // Rounding to the nearest 30° sector centres bins on 0°, 30° and so on; angles
                // just below 2π wrap to bin 0 by the modulo.
                int n =
                        (int) Math.floor(θ / (2 * Math.PI / angleBins) + 0.5d) % angleBins;
                histogram[s][n]++;
                // Opposite direction
                // 相反的方向
                n = n < halfBins ? (n + halfBins) : (n - halfBins);
                ((float[][]) result.get(to))[s][n]++;
            }
        }
        // A single point gives zero here and all histograms become NaN; an empty list leaves
        // nothing to divide.
        final int force = points.size() - 1;
        for (final float[][] histogram : (ArrayList<float[][]>) result) {
            for (int r = 0; r < histogram.length; r++) {
                for (int c = 0; c < histogram[0].length; c++) {
                    // Each histogram sums to 1 when every pair lands in a bin.
                    histogram[r][c] /= force;
                }
            }
        }
        return result;
    }

    /**
     * <h3>Solve assignment 解决分配问题</h3>
     * <p>
     * Builds the chi-square cost matrix between two lists of shape contexts
     * and solves the assignment with the Jonker-Volgenant algorithm: column
     * reduction, reduction transfer, two rounds of augmenting row reduction
     * and augmentation.
     * 建立两组形状环境之间的卡方代价矩阵，并用Jonker-Volgenant算法求解分配：
     * 列约减、约减转移、两轮增广行约减以及增广。
     * 
     * @param first First shape contexts 第一组形状环境
     * @param second Second shape contexts 第二组形状环境
     * @return Mean cost of the assignment 分配的平均代价
     */
    protected final float solveAssignment(ArrayList first, ArrayList second) {
        // The matrix is square with the larger size; the longer list always becomes first so rows
        // cover every context.
        int base = Math.max(first.size(), second.size());
        if (first.size() < second.size()) {
            final ArrayList temp = first;
            first = second;
            second = temp;
        }
        // Columns missing from the shorter list keep a cost of zero.
        // 较短列表缺少的列代价为零。
        final float[][] costs = new float[base][base];
        for (int over = 0; over < base; over++) {
            final float[][] from = (float[][]) first.get(over);
            for (int to = 0; to < base; to++) {
                if (second.size() <= to) {
                    continue;
                }
                final float[][] real = (float[][]) second.get(to);
                // χ2(X1, X2) = 1/2 * sum (X1j - X2j)^2 / (X1j + X2j)
                float r1 = 0;
                for (int x = 0; x < from.length; x++) {
                    for (int y = 0; y < from[0].length; y++) {
                        final float c1 = from[x][y];
                        final float c2 = real[x][y];
                        // Equal bins are skipped, which also avoids 0/0 when both are empty.
                        if (c1 != c2) {
                            final float sum = c1 - c2;
                            r1 += sum * sum / (c1 + c2);
                        }
                    }
                }
                costs[over][to] = r1 / 2.0f;
            }
        }
        int freerow = 0;
        int j2 = 0;
        int endofpath = 0;
        int last = 0;
        float umin = 0;
        final int dimension = costs.length;
        final int mdimension = costs[0].length;
        final int n = costs.length;
        // Row to column 行到列
        int[] assigned = new int[n];
        // Column to row 列到行
        int[] cnn = new int[n];
        // Column prices 列的价格
        float[] v = new float[costs[0].length];
        // Free rows 空闲行
        int[] f = new int[n];
        int[] colist = new int[n];
        int[] nc = new int[n];
        float[] d = new float[n];
        int[] pred = new int[n];
        // (1) Column reduction
        // (1) 列约减
        for (int i = 0; i < n; i++) {
            nc[i] = 0;
        }
        // Columns are scanned from last to first; each column is priced at its cheapest row and
        // given to that row only if the row is still free.
        for (int j = n - 1; j >= 0; j--) {
            umin = costs[0][j];
            int min1 = 0;
            for (int i = 1; i < n; i++) {
                // If smaller than current minimal, use
                // 如果是比当前最小值小，那么用它。
                if (costs[i][j] < umin) {
                    umin = costs[i][j];
                    min1 = i;
                }
            }
            v[j] = umin;
            // Rows that win several columns keep the first and leave the rest unassigned.
            if (++nc[min1] == 1) {
                assigned[min1] = j;
                cnn[j] = min1;
            } else {
                cnn[j] = -1;
            }
        }
        // (2) Reduction transfer
        // (2) 约减转移
        for (int i = 0; i < n; i++) {
            if (nc[i] == 0) {
                // Unassigned row
                // 未分配的行
                f[freerow++] = i;
            } else if (nc[i] == 1) {
                final int j1 = assigned[i];
                umin = Float.MAX_VALUE;
                for (int k = 0; k < n; k++) {
                    // A row with one column moves the price gap to its next best column into v,
                    // keeping reduced costs non-negative.
                    if (k != j1 && costs[i][k] - v[k] < umin) {
                        umin = costs[i][k] - v[k];
                    }
                }
                v[j1] -= umin;
            }
        }
        // (3) Augmenting row reduction, executed twice
        // (3) 增广行约减，执行两次
        int l = 0;
        // Runs exactly two passes over the free rows; later free rows go to augmentation.
        do {
            l++;
            int k = 0;
            final int r = freerow;
            freerow = 0;
            while (k < r) {
                final int i = f[k];
                k++;
                float rowMin = costs[i][0] - v[0];
                int j1 = 0;
                float usubmin = Float.MAX_VALUE;
                for (int j = 1; j < n; j++) {
                    final float vj = costs[i][j] - v[j];
                    if (vj < usubmin) {
                        if (vj >= rowMin) {
                            usubmin = vj;
                            j2 = j;
                        } else {
                            usubmin = rowMin;
                            rowMin = vj;
                            j2 = j1;
                            j1 = j;
                        }
                    }
                }
                int i0 = cnn[j1];
                // The 0.000001 tolerance treats near-equal minima as a tie so float noise does not
                // loop.
                if (rowMin + 0.000001f < usubmin) {
                    // Lower the price of j1 by the difference
                    // 以差值降低j1的价格
                    v[j1] -= (usubmin - rowMin);
                } else if (i0 >= 0) {
                    // Both minima are equal and j1 is taken, use j2
                    // 两个最小值相等且j1已分配，改用j2
                    j1 = j2;
                    i0 = cnn[j2];
                }
                assigned[i] = j1;
                cnn[j1] = i;
                if (i0 >= 0) {
                    if (umin(rowMin, usubmin)) {
                        // A displaced row is retried at once when its price drop was strict;
                        // otherwise it waits for the next pass.
                        f[--k] = i0;
                    } else {
                        f[freerow++] = i0;
                    }
                }
            }
        } while (l < 2);
        // (4) Augmentation
        // (4) 增广
        for (int f0 = 0; f0 < freerow; f0++) {
            // Start from the next free row
            // 从下一个空闲行开始
            final int i1 = f[f0];
            for (int k = 0; k < n; k++) {
                d[k] = costs[i1][k] - v[k];
                pred[k] = i1;
                colist[k] = k;
            }
            int low = 0;
            int up = 0;
            boolean finished = false;
            // Dijkstra-like search over reduced costs until a free column is reached.
            do {
                if (up == low) {
                    // Collect the columns with the new minimal distance
                    // 收集具有新最小距离的列
                    last = low - 1;
                    umin = d[colist[up++]];
                    for (int k = up; k < n; k++) {
                        final int j = colist[k];
                        final float vj = d[j];
                        if (vj <= umin) {
                            if (vj < umin) {
                                up = low;
                                umin = vj;
                            }
                            colist[k] = colist[up];
                            colist[up++] = j;
                        }
                    }
                    for (int k = low; k < up; k++) {
                        if (cnn[colist[k]] < 0) {
                            endofpath = colist[k];
                            finished = true;
                            break;
                        }
                    }
                }
                if (!finished) {
                    // Scan the next column
                    // 扫描下一列
                    final int j1 = colist[low];
                    low++;
                    final int i = cnn[j1];
                    final float h = costs[i][j1] - v[j1] - umin;
                    for (int k = up; k < n; k++) {
                        final int j = colist[k];
                        final float v2 = costs[i][j] - v[j] - h;
                        if (v2 < d[j]) {
                            pred[j] = i;
                            if (v2 == umin) {
                                if (cnn[j] < 0) {
                                    endofpath = j;
                                    finished = true;
                                    break;
                                }
                                colist[k] = colist[up];
                                colist[up++] = j;
                            }
                            d[j] = v2; // Set column distance
                        }
                    }
                }
            } while (!finished);
            // Update column price values.
            // 更新列的价格值。
            for (int k = 0; k <= last; k++) {
                final int j1 = colist[k];
                v[j1] = v[j1] + d[j1] - umin;
            }
            int i;
            do {
                // Augment along the path.
                // 沿路径增广。
                i = pred[endofpath];
                cnn[endofpath] = i;
                final int j = endofpath;
                endofpath = assigned[i];
                assigned[i] = j;
            } while (i != i1);
        }
        // With a square matrix rowsol always takes cnn, the row assigned to each column.
        int[] rowsol = new int[dimension < mdimension ? dimension : mdimension];
        if (dimension < mdimension) {
            for (int i = 0; i < dimension; i++) {
                rowsol[i] = assigned[i];
            }
        } else {
            for (int i = 0; i < mdimension; i++) {
                rowsol[i] = cnn[i];
            }
        }
        float a = 0;
        // Only real columns of the shorter list are summed; padded zero columns are left out of
        // the mean.
        for (int i1 = 0; i1 < second.size(); i1++) {
            a += costs[rowsol[i1]][i1];
        }
        // Divides by the shorter list size; an empty list gives NaN.
        return a / second.size();
    }

    /**
     * Whether the smallest reduced cost is clearly below the second one.
     * 最小约减代价是否明显小于次小值。
     */
    private static boolean umin(final float min, final float submin) {
        // Same tolerance as the tie test in row reduction.
        return min + 0.000001f < submin;
    }

    /**
     * 总是计算形状上下文之间的分配代价。
     * */
    @Override
    protected final float distance(final Object from, final Object to) {
        return solveAssignment((ArrayList) from, (ArrayList) to);
    }

}
