/*
 * Builds the outline of a patch of fused unit hexagons that has at least totalRingAtoms outline
 * atoms, and returns its corner coordinates in walking order. A scratch BasicMolecule holds the
 * cells, starting with a hexagon centered at firstPt. Each round traces the outline and picks the
 * outline edge whose two atoms have the most bonds. It puts a new cell across that edge on the
 * side away from firstPt, then fills any outline edge whose atoms total six bonds before tracing
 * again. Shared corners are merged, and the atom index counts the cells using each atom, which
 * also breaks ties in the outline walk.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
 * Utility class for computing packing locations for polycyclic rings.
 */
public final class PackingLayout {
    private static final float sqrt3 = (float) Math.sqrt(3);

    public static float[][] layoutRingPoints(final int totalRingAtoms,
            final float bondLength, final Point2f firstPt)
    {
        // Negative counts give null and counts below six give an empty array. Otherwise the loop
        // stops at the first outline of at least the requested size, so the result can be longer:
        // 6 gives one hexagon with 6 points, and 7 or 10 give two fused hexagons with 10.
        if (totalRingAtoms < 0)
            return null;

        // don't bother if we have very few
        if (totalRingAtoms < 6)
            return new float[0][2];

        // cells are laid out with unit bond length
        final float pf = sqrt3 / 2;

        final BasicMolecule atomCont = new BasicMolecule();
        final ArrayList<Point2f> cellPos = new ArrayList<Point2f>();
        // Centers of placed cells, used to drop candidates that coincide with an existing cell.
        cellPos.add(firstPt);
        addHexCell(firstPt, 1f, null, atomCont);
        ArrayList<BasicAtom> chain = traceOutline(atomCont);
        while (chain.size() < totalRingAtoms)
        {
            final ArrayList<Bond> bestBonds = new ArrayList<Bond>();
            int bestScore = 0;
            // Each outline edge, including the wrap from the last atom to the first, is scored by
            // the bond counts of its two atoms, and every edge with the top score is kept. On two
            // fused hexagons, an edge next to a shared atom scores 2 + 3 = 5.
            for (int i = 0; i < chain.size(); i++)
            {
                final BasicAtom a = chain.get(i);
                final BasicAtom b = chain.get(i < chain.size() - 1 ? i + 1
                        : 0);
                final Bond newBond = atomCont.getBond(a, b);
                final int score = a.getBonds().size() + b.getBonds().size();
                if (score == bestScore)
                {
                    bestBonds.add(newBond);
                }
                else if (score > bestScore)
                {
                    bestScore = score;
                    bestBonds.clear();
                    bestBonds.add(newBond);
                }
            }
            // found places for new cell
            final ArrayList<Point2f> cellCenters = new ArrayList<Point2f>();
            for (final Bond b : bestBonds)
            {
                final Point3f mid = b.getPosition();
                // getAnglePrecise gives the bond's angle, and a quarter turn is added
                // to point perpendicular to the bond. Both perpendicular candidates are tried, and
                // the one farther from firstPt is kept so the cell grows outward.
                final double pa = b.getAnglePrecise() + Math.PI / 2;
                // pf = sqrt3 / 2, about 0.866, is the apothem of a unit hexagon, so each candidate
                // center lies that far from the bond's position.
                Point2f center = new Point2f(
                        mid.x + pf * (float) Math.cos(pa),
                        mid.y - pf * (float) Math.sin(pa));
                final double pb = pa + Math.PI;
                final Point2f centerOpp = new Point2f(
                        mid.x + pf * (float) Math.cos(pb),
                        mid.y - pf * (float) Math.sin(pb));
                if (centerOpp.distance(firstPt) > center.distance(firstPt))
                {
                    center = centerOpp;
                }
                cellCenters.add(center);
            }
            if (cellCenters.size() > 1)
            {
                // try to eliminate positions which already have cells
                for (int i = cellCenters.size() - 1; i >= 0; i--)
                {
                    final Point2f cpos = cellCenters.get(i);
                    for (final Point2f pos : cellPos)
                    {
                        if (cpos.distance(pos) < 1f / 10)
                        {
                            cellCenters.remove(i);
                            break;
                        }
                    }
                }
                // check again
                if (cellCenters.size() > 1)
                {
                    // keep only the positions closest to the first cell
                    float minDist = Float.POSITIVE_INFINITY;
                    for (final Point2f c : cellCenters)
                    {
                        final float dc = c.distance(firstPt);
                        if (dc < minDist)
                            minDist = dc;
                    }
                    for (int i = cellCenters.size() - 1; i >= 0; i--)
                    {
                        final Point2f c = cellCenters.get(i);
                        if (c.distance(firstPt) - minDist > 0.01)
                        {
                            cellCenters.remove(i);
                        }
                    }
                    // check again
                    if (cellCenters.size() > 1)
                    {
                        // keep the point whose bearing gives the smallest
                        // difference from a right angle
                        double minDiff = Math.PI * 3;
                        Point2f ptMatch = null;
                        for (final Point2f c : cellCenters)
                        {
                            final double ba = GeomUtils.bearing(firstPt, c,
                                    0, false);
                            final double bdiff = Math.PI / 2 - ba;
                            if (bdiff < minDiff)
                            {
                                minDiff = bdiff;
                                ptMatch = c;
                            }
                        }
                        cellCenters.clear();
                        cellCenters.add(ptMatch);
                    }
                }
            }
            // chose first cell center
            final Point2f firstPtNew = cellCenters.get(0);
            cellPos.add(firstPtNew);
            // add cell and continue
            addHexCell(firstPtNew, 1f, chain, atomCont);
            chain = traceOutline(atomCont);

            // fill places on the outline where two neighbouring atoms have
            // six bonds between them
            boolean retrace = true;
            while (retrace)
            {
                retrace = false;
                for (int i = 0; i < chain.size(); i++)
                {
                    final BasicAtom a = chain.get(i);
                    final BasicAtom b = chain.get(i < chain.size() - 1 ? i + 1
                            : 0);
                    final int score = a.getBonds().size() + b.getBonds().size();
                    if (score == 6)
                    {
                        // found place for new cell
                        final Bond newBond = atomCont.getBond(a, b);
                        final Point3f mid = newBond.getPosition();
                        final double pa = newBond.getAnglePrecise()
                                + Math.PI / 2;
                        Point2f center = new Point2f(
                                mid.x + pf * (float) Math.cos(pa),
                                mid.y - pf * (float) Math.sin(pa));
                        final double pb = pa + Math.PI;
                        final Point2f centerOpp = new Point2f(
                                mid.x + pf * (float) Math.cos(pb),
                                mid.y - pf * (float) Math.sin(pb));
                        if (centerOpp.distance(firstPt) > center
                                .distance(firstPt))
                        {
                            center = centerOpp;
                        }
                        addHexCell(center, 1f, chain, atomCont);
                        retrace = true;
                        break;
                    }
                }
                if (retrace)
                    chain = traceOutline(atomCont);
            }
        }

        // The outline atoms' x and y are copied in walking order.
        final float[][] points = new float[chain.size()][2];
        for (int i = 0; i < chain.size(); i++)
        {
            final BasicAtom a = chain.get(i);
            final Point3f loc = a.getLocation();
            points[i][0] = loc.x;
            points[i][1] = loc.y;
        }
        return points;
    }

    /**
     * Starts at the first atom with exactly two bonds and walks until it returns there, never
     * stepping straight back to the previous atom. The next atom is the neighbour with the lowest
     * bonds * 10 + index, so fewer bonds keep the walk on the outside and the cell count breaks
     * ties: a 2-bond neighbour with index 1 scores 21 and beats a 3-bond neighbour with index 2 at
     * 32.
     */
    private static ArrayList<BasicAtom> traceOutline(final BasicMolecule atomCont)
    {
        BasicAtom start = null;
        for (final BasicAtom atom : atomCont.getAtoms())
        {
            if (atom.getBonds().size() == 2)
            {
                start = atom;
                break;
            }
        }

        // navigate around outside of rings
        BasicAtom last = null;
        BasicAtom curr = start;

        final ArrayList<BasicAtom> chain = new ArrayList<BasicAtom>();
        while (chain.isEmpty() || curr != chain.get(0))
        {
            chain.add(curr);
            int leastScore = Integer.MAX_VALUE;
            BasicAtom next = null;
            for (final Bond b : curr.getBonds())
            {
                final Atom o = b.getOtherAtom(curr);
                final int score = o.getBonds().size() * 10 + o.getIndex();
                if (o != last && score < leastScore)
                {
                    leastScore = score;
                    next = (BasicAtom) o;
                }
            }
            last = curr;
            curr = next;
        }
        return chain;
    }

    /**
     * Adds a hexagonal cell of atoms around a center, reusing atoms of the
     * given chain that lie on the corners of the new cell.
     *
     * @param center
     * @param bondLength
     * @param ignore
     * @param atomCont
     */
    private static void addHexCell(final Point2f center, final float bondLength,
            final ArrayList<BasicAtom> ignore, final BasicMolecule atomCont)
    {
        BasicAtom prev = null;
        BasicAtom first = null;
        // Corners sit every 60 degrees from angle 0 at distance bondLength, with y subtracting the
        // sine. A corner within 0.01 of an atom in ignore reuses that atom instead of creating a
        // new one.
        for (int i = 0; i < 6; i++)
        {
            final double angle = i * Math.PI / 3;
            final Point3f newPt = new Point3f(
                    center.x + bondLength * (float) Math.cos(angle),
                    center.y - bondLength * (float) Math.sin(angle), 0);

            BasicAtom b = null;
            if (ignore != null)
            {
                for (final BasicAtom oa : ignore)
                {
                    if (oa.getLocation().distance(newPt) < 0.01)
                    {
                        b = oa;
                        break;
                    }
                }
            }
            if (b == null)
            {
                b = new BasicAtom(newPt);
                b.setIndex(0);
                atomCont.getAtoms().add(b);
            }
            // New atoms start at index 0 and each cell using an atom adds one, so a fresh corner
            // has index 1 and a corner shared by two cells has 2.
            b.setIndex(b.getIndex() + 1);

            if (prev != null)
            {
                // Edges are added only when missing, so an edge shared with an earlier cell is not
                // duplicated; the final step closes the ring from the sixth corner back to the
                // first.
                final Bond existBond = atomCont.getBond(prev, b);
                if (existBond == null)
                {
                    atomCont.getBonds().add(new BasicBond(prev, b));
                }
            }
            else
            {
                first = b;
            }
            prev = b;
        }
        if (atomCont.getBond(prev, first) == null)
        {
            atomCont.getBonds().add(new BasicBond(prev, first));
        }
    }
}
