/*
 * Holds freehand paths and derives geometry from all their points. cluster splits the list into
 * groups linked by chains of path distances below the threshold, then sorts each group back into
 * this list's order.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.vecmath.Point2f;

public final class MoleculeCluster extends ArrayList<FreehandPath> {

	public MoleculeCluster() {}

	public MoleculeCluster(ArrayList<FreehandPath> subList) {
		super(subList);
	}

	public final float minX() {
		// With no points the result is positive infinity.
		float minX = Float.POSITIVE_INFINITY;

		for(FreehandPath path : this) {
			for(Point2f point : path.getPoints()) {
				minX = Math.min(minX, point.x);
			}
		}

		return minX;
	}

	public final Rectangle2D.Float bounds() {
		float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY, 
				maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY;

		for(FreehandPath path : this) {
			for(Point2f point : path.getPoints()) {
				minX = Math.min(minX, point.x);
				minY = Math.min(minY, point.y);
				maxX = Math.max(maxX, point.x);
				maxY = Math.max(maxY, point.y);
			}
		}

		// Pads half a unit on every side, so one point at (2, 3) gives a 1x1 box from (1.5, 2.5);
		// with no points the bounds are not finite.
		return new Rectangle2D.Float(minX - 0.5f, minY - 0.5f, maxX - minX + 1f, maxY - minY + 1f);
	}

	public final ArrayList cluster(final float threshold) {
		ArrayList<FreehandPath> source = new ArrayList<>(this);
		ArrayList<MoleculeCluster> clusterList = new ArrayList<>();
		while(!source.isEmpty()) {
			MoleculeCluster group = new MoleculeCluster();
			clusterList.add(group);

			ArrayList<FreehandPath> toCheck = new ArrayList<>();
			// Each group seeds from the last remaining path; passes then pull in every path within
			// the threshold of any member until a pass finds none.
			toCheck.add(source.remove(source.size()-1));
			while(!toCheck.isEmpty()) {
				group.addAll(toCheck);
				toCheck.clear();

				for(int i = source.size()-1; i >= 0; i--) {
					final FreehandPath entry = source.get(i);
					for(FreehandPath shape : group) {
						if(entry.distanceTo(shape) < threshold) {
							toCheck.add(entry);
							source.remove(i);
							break;
						}
					}
				}
			}
		}

		for(MoleculeCluster cluster : clusterList) {
			Collections.sort(cluster, new ClusterOrderComparator(this));
		}

		return clusterList;
	}
}
