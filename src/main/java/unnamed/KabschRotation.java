package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.vecmath.Point3f;

/**
 * Implementation of the Kabsch algorithm, to compute the rotation between
 * paired sets of points.
 *
 */
public final class KabschRotation extends PointCloudBase {
	/**
	 * Kabsch, W. (1978). A discussion of the solution for the best rotation to relate two sets of vectors.
	 * <i>Acta Crystallographica Section A</i>, <i>34</i>, 827–828.
	 */
	public static final Reference KABSCH_CITATION;
	
	static {
		KABSCH_CITATION = new Reference(ReferenceType.JOURNAL_ARTICLE);
		KABSCH_CITATION.addAuthor(new Author("W", "Kabsch"));
		KABSCH_CITATION.setTitle("A discussion of the solution for the best rotation to relate two sets of vectors");
		KABSCH_CITATION.setVenue("Acta Crystallographica Section A");
		KABSCH_CITATION.setYear(1978);
		KABSCH_CITATION.setVolume(34);
		KABSCH_CITATION.setStartPage(827);
		KABSCH_CITATION.setEndPage(828);
	}
	
	/**
	 * Finds the rigid-body transformation matrix that most accurately expresses the relationship between the key atoms
	 * and their paired value atoms. It also optionally considers a reflection of the value atoms through the xy-plane,
	 * depending on which variation results in a lower total distance between the paired points.
	 * @param atomMapping a mapping between key atoms and corresponding value atoms
	 * @return a rotation matrix, or null if the mapping is null or empty
	 */
	public final Matrix computeRotation(final HashMap<Atom, Atom> atomMapping) {
		// Returning before any work leaves keyCentroid, valueCentroid and flipped with whatever
		// values they had before.
		if(atomMapping == null || atomMapping.isEmpty())
			return null;
		
		List<HomogeneousPoint> keyAtoms = new ArrayList<>(atomMapping.size());
		List<HomogeneousPoint> valueAtoms = new ArrayList<>(atomMapping.size());
		Matrix centroid1 = new HomogeneousPoint(3);
		Matrix centroid2 = new HomogeneousPoint(3);
		
		for(Map.Entry<Atom, Atom> entry : atomMapping.entrySet()) {
			Atom a1 = entry.getKey();
			Atom a2 = entry.getValue();
			HomogeneousPoint coord1 = new HomogeneousPoint(new float[] {a1.getLocation().x, a1.getLocation().y, a1.getLocation().z});
			HomogeneousPoint coord2 = new HomogeneousPoint(new float[] {a2.getLocation().x, a2.getLocation().y, a2.getLocation().z});
			
			centroid1.add(coord1);
			centroid2.add(coord2);
			
			keyAtoms.add(coord1);
			valueAtoms.add(coord2);
		}
		
		// The mapping is known to be non-empty at this point, so the divisor is finite; for 4
		// pairs it is 0.25.
		float divisor = 1f / atomMapping.size();
		
		centroid1.scale(divisor);
		centroid2.scale(divisor);
		
		keyCentroid = new Point3f((float) centroid1.get(0, 0), (float) centroid1.get(1, 0), (float) centroid1.get(2, 0));
		valueCentroid = new Point3f((float) centroid2.get(0, 0), (float) centroid2.get(1, 0), (float) centroid2.get(2, 0));
		
		Matrix d = Matrix.identity(3, 3);
		d.set(2, 2, -1.0);
		Matrix S = new Matrix(3, 3);
		
		for (int i = 0; i < atomMapping.size(); i++) {
			HomogeneousPoint point1 = keyAtoms.get(i);
			HomogeneousPoint point2 = valueAtoms.get(i);
			
			// The points are centred in place, so keyAtoms and valueAtoms hold centred coordinates
			// from here on, and the error sums below compare centred points.
			point1.subtract(centroid1);
			point2.subtract(centroid2);
			
			// Each term is the outer product of a centred value point with its centred key point,
			// so S sums to the 3x3 cross-covariance of the two point sets.
			S.add(point2.multiply(point1.transpose()));
		}
		
		// Negating the third row of S gives the cross-covariance of the value points reflected
		// through the xy-plane (z negated), which is what the flip branch aligns.
		Matrix reflectedS = d.multiply(S);
		
		Decomposition decomp = S.svd();
		Matrix v = decomp.getV();
		Matrix u = decomp.getU();
		
		Matrix R = v.multiply(u.transpose());
		
		// A negative determinant means v·uᵀ is a reflection, not a proper rotation; putting d
		// between v and uᵀ negates the last singular direction and restores determinant +1.
		if (R.determinant() < 0)
			R = v.multiply(d).multiply(u.transpose());
		
		if (allowFlip) {
			List<Matrix> reflectedPoints = new ArrayList<>(atomMapping.size());
			
			for (Matrix point : valueAtoms) {
				Matrix reflectedPoint = d.multiply(point);
				reflectedPoints.add(reflectedPoint);
			}
			
			decomp = reflectedS.svd();
			v = decomp.getV();
			u = decomp.getU();

			Matrix reflectedR = v.multiply(u.transpose());
			
			if (reflectedR.determinant() < 0)
				reflectedR = v.multiply(d).multiply(u.transpose());
			
			double unflippedDistanceSum = 0;
			double flippedDistanceSum = 0;
			
			for (int i = 0; i < keyAtoms.size(); i++) {
				Matrix point1 = keyAtoms.get(i);
				Matrix point2 = valueAtoms.get(i);
				Matrix point2Reflected = reflectedPoints.get(i);
				
				Matrix pointTransformed = R.multiply(point2);
				Matrix pointReflectedTransformed = reflectedR.multiply(point2Reflected);
				
				unflippedDistanceSum += pointTransformed.minus(point1).norm();
				flippedDistanceSum += pointReflectedTransformed.minus(point1).norm();
			}
			
			// On a tie the unreflected rotation is kept. Both sums add plain distances, not squared
			// errors.
			flipped = flippedDistanceSum < unflippedDistanceSum;
			
			if (flipped)
				R = reflectedR;
		}
		else
			flipped = false;
		
		return R;
	}
}
