package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Point2f;

/**
 * Traces the outlines of the set cells of a binary image and turns them into regions.
 * <p>
 * Every set cell contributes the sides it shares with an unset cell (or the border) as edges
 * running clockwise around it. Linking the edges end to start gives closed paths: the outline
 * of each 4-connected group of set cells runs clockwise, the outline of each hole inside a group
 * counter-clockwise. Options: "pathomit" drops paths of fewer edges (noise), "ltres"
 * is the largest distance of a dropped outline point from the straight line that replaces it.
 */
public final class GraphBuilder {

    /** Directions of travel: east, south, west, north (rows grow downwards). */
    private static final int[] DX = { 1, 0, -1, 0 };
    /**
     * The directions are in clockwise order with rows growing downwards, so (d + 1) % 4 is a right
     * turn and (d + 3) % 4 a left turn.
     */
    private static final int[] DY = { 0, 1, 0, -1 };

    /**
     * One closed outline: its corner points, the cells that own its edges, the group of cells it
     * belongs to and whether it bounds a hole.
     */
    static final class TracedPath {
        final ArrayList points = new ArrayList();
        final ArrayList cells = new ArrayList();
        int group;
        boolean hole;
    }

    /**
     * Puts the default of every option the tracer reads that the table lacks.
     */
    public static void checkOptions(final HashMap options) {
        if (!options.containsKey("ltres")) {
            // Options are read back as Number, so a caller may store Integer or Double values as
            // well.
            options.put("ltres", 1f);
        }
        if (!options.containsKey("pathomit")) {
            options.put("pathomit", 8f);
        }
    }

    /**
     * Traces all outlines of the image. The result holds, first, the list of paths and, second,
     * the cells of each 4-connected group (index = group number).
     */
    public static Pair tracePaths(final BinaryImage image, final HashMap options) {
        final int rows = image.getRows();
        final int cols = image.getCols();
        // This value is compared with a path's count of unit edges. With the default of 8, a lone
        // cell (4 edges) is dropped.
        final float omit = ((Number) options.get("pathomit")).floatValue();

        // label the 4-connected groups of set cells
        final int[][] label = new int[rows][cols];
        final ArrayList groups = new ArrayList();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (image.isSet(r, c) && label[r][c] == 0) {
                    final ArrayList cells = new ArrayList();
                    final ArrayDeque queue = new ArrayDeque();
                    label[r][c] = groups.size() + 1;
                    queue.offer(new int[] { r, c });
                    while (!queue.isEmpty()) {
                        final int[] cell = (int[]) queue.poll();
                        // Cells are stored as (x = column, y = row).
                        cells.add(new Point2f(cell[1], cell[0]));
                        for (int d = 0; d < 4; d++) {
                            final int nr = cell[0] + DY[d];
                            final int nc = cell[1] + DX[d];
                            if (nr >= 0 && nr < rows && nc >= 0 && nc < cols && image.isSet(nr, nc) && label[nr][nc] == 0) {
                                label[nr][nc] = groups.size() + 1;
                                queue.offer(new int[] { nr, nc });
                            }
                        }
                    }
                    groups.add(cells);
                }
            }
        }

        // edge[d][y][x]: an unused boundary edge starts at corner (x, y) going in direction d
        final boolean[][][] edge = new boolean[4][rows + 1][cols + 1];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (!image.isSet(r, c)) {
                    continue;
                }
                // Each edge is stored at its start corner. For example, the top edge of cell (r,
                // c) runs east from corner (c, r) to (c + 1, r).
                if (r == 0 || !image.isSet(r - 1, c)) edge[0][r][c] = true; // top, east
                if (c == cols - 1 || !image.isSet(r, c + 1)) edge[1][r][c + 1] = true; // right, south
                if (r == rows - 1 || !image.isSet(r + 1, c)) edge[2][r + 1][c + 1] = true; // bottom, west
                if (c == 0 || !image.isSet(r, c - 1)) edge[3][r + 1][c] = true; // left, north
            }
        }

        final ArrayList paths = new ArrayList();
        for (int y = 0; y <= rows; y++) {
            for (int x = 0; x <= cols; x++) {
                for (int d0 = 0; d0 < 4; d0++) {
                    if (!edge[d0][y][x]) {
                        continue;
                    }
                    final TracedPath path = new TracedPath();
                    int px = x, py = y, d = d0, steps = 0;
                    double area = 0;
                    while (true) {
                        // Each edge is cleared as it is walked, so it belongs to exactly one path.
                        edge[d][py][px] = false;
                        steps++;
                        final int[] owner = ownerCell(px, py, d);
                        final Point2f cell = new Point2f(owner[1], owner[0]);
                        // Only repeats in a row are merged; a cell met again later in the walk is
                        // added again.
                        if (path.cells.isEmpty() || !cell.equals(path.cells.get(path.cells.size() - 1))) {
                            path.cells.add(cell);
                        }
                        // The path takes the group of the owner of its last edge.
                        path.group = label[owner[0]][owner[1]] - 1;
                        final int nx = px + DX[d];
                        final int ny = py + DY[d];
                        // This is the shoelace sum, twice the signed area. For a lone cell at the
                        // origin the corners are (0,0), (1,0), (1,1), (0,1), and the terms are 0 +
                        // 1 + 1 + 0 = 2, which is positive.
                        area += (double) px * ny - (double) nx * py;
                        // at a corner shared by two diagonal cells the right turn keeps to the
                        // cell being followed, so diagonal neighbours get separate outlines
                        int next = -1;
                        // The turns are tried in the order right, straight, left; the walk never
                        // turns back.
                        for (int turn = 1; turn >= -1 && next < 0; turn--) {
                            final int dir = (d + turn + 4) % 4;
                            // The start edge was cleared on the first step, so it is matched by
                            // position to recognise that the outline has closed.
                            if (edge[dir][ny][nx] || (nx == x && ny == y && dir == d0)) {
                                next = dir;
                            }
                        }
                        // A point is added only where the direction changes, so a straight run of
                        // edges adds no points.
                        if (next != d) {
                            path.points.add(new Point2f(nx, ny));
                        }
                        px = nx;
                        py = ny;
                        d = next;
                        // A next of -1 (no edge leaves the corner) ends the walk instead of
                        // looping.
                        if (next < 0 || (px == x && py == y && d == d0)) {
                            break;
                        }
                    }
                    // clockwise outlines (positive area with rows growing downwards) enclose
                    // cells, counter-clockwise ones enclose holes
                    path.hole = area < 0;
                    if (steps >= omit) {
                        paths.add(path);
                    }
                }
            }
        }
        return new Pair(paths, groups);
    }

    /**
     * The set cell (row, col) on the right of the edge leaving corner (x, y) in direction d.
     */
    private static int[] ownerCell(final int x, final int y, final int d) {
        // This is the cell on the right of the edge, in row-down coordinates. For example, an edge
        // going east from (x, y) has the cell at row y, column x below it.
        switch (d) {
        case 0:
            return new int[] { y, x };
        case 1:
            return new int[] { y, x - 1 };
        case 2:
            return new int[] { y - 1, x - 1 };
        default:
            return new int[] { y - 1, x };
        }
    }

    /**
     * Makes one region of kind 1 for every traced group of cells, holding all its cells, and one
     * of kind 0 for every hole, holding the cells around it; each hole becomes a child of the
     * region around it. Returns the regions and the holes in one list.
     */
    public static ArrayList buildRegions(final Pair traced, final HashMap options) {
        final float ltres = ((Number) options.get("ltres")).floatValue();
        final ArrayList paths = (ArrayList) traced.getFirst();
        final ArrayList groups = (ArrayList) traced.getSecond();
        final HashMap outer = new HashMap();
        final ArrayList regions = new ArrayList();
        for (final TracedPath path : (ArrayList<TracedPath>) paths) {
            if (!path.hole) {
                // The region receives the group's own cell list from the traced pair.
                final PixelRegion region = new PixelRegion(1, (ArrayList) groups.get(path.group));
                region.addPoints(simplify(path.points, ltres));
                outer.put(Integer.valueOf(path.group), region);
                regions.add(region);
            }
        }
        for (final TracedPath path : (ArrayList<TracedPath>) paths) {
            // A hole goes to the outer region of the group of its last edge's owner.
            final PixelRegion parent = (PixelRegion) outer.get(Integer.valueOf(path.group));
            // a hole whose outline was dropped as noise is dropped with it
            if (path.hole && parent != null) {
                final PixelRegion hole = new PixelRegion(0, path.cells);
                hole.addPoints(simplify(path.points, ltres));
                hole.parent = parent;
                parent.addChild(hole);
                regions.add(hole);
            }
        }
        return regions;
    }

    /**
     * Drops the corner points that lie within tolerance of the straight line between the points
     * kept around them.
     */
    private static ArrayList simplify(final ArrayList points, final float tolerance) {
        final ArrayList kept = new ArrayList();
        // Paths of fewer than four points are kept as they are.
        if (points.size() < 4) {
            kept.addAll(points);
            return kept;
        }
        kept.add(points.get(0));
        int anchor = 0;
        // i runs up to size so that the closing stretch back to point 0 (i % size) is tested too.
        // Point 0 is always kept.
        for (int i = 2; i <= points.size(); i++) {
            final Point2f a = (Point2f) points.get(anchor);
            final Point2f b = (Point2f) points.get(i % points.size());
            boolean straight = true;
            for (int j = anchor + 1; j < i && straight; j++) {
                straight = distanceToLine((Point2f) points.get(j), a, b) <= tolerance;
            }
            if (!straight) {
                // The anchor moves to the last point that still fitted the line, and that point is
                // kept.
                anchor = i - 1;
                kept.add(points.get(anchor));
            }
        }
        return kept;
    }

    private static float distanceToLine(final Point2f p, final Point2f a, final Point2f b) {
        final float dx = b.x - a.x;
        final float dy = b.y - a.y;
        final float length = (float) Math.sqrt(dx * dx + dy * dy);
        // When a and b coincide, for example when the closing stretch wraps back to an anchor at
        // 0, the distance to a is used.
        if (length == 0f) {
            return p.distance(a);
        }
        // This is the distance to the infinite line through a and b, not to the segment. For
        // example, a (0,0), b (4,0), p (2,1) gives |0·2 − 4·1| / 4 = 1.
        return Math.abs(dy * (p.x - a.x) - dx * (p.y - a.y)) / length;
    }
}
