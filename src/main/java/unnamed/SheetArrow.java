package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * A sheet drawn as a flat plank with an arrow head. buildSplinePoints must run before buildMesh,
 * getHeadPoints and getTailPoints, which all read the trimmed segments.
 */
public final class SheetArrow extends ArrowBase {
	// List of RibbonSegment objects
	private ArrayList sheetSegments;
	private ArrayList residues;

	private Point3f startPoint;
	private Point3f endPoint;

	/**
	 * Builds the ribbon segments from the residues.
	 */
	public final void buildSplinePoints() {
		// Generate the segments
		sheetSegments.clear();

		int prevPos;
		float x, y, z;
		Vector3f dpos = null;
		// Null for the first residue, so that residue is never flipped.
		Vector3f prevDpos = null;

		// For each residue in the list...
		for (int i = 0; i < residues.size(); i++) {
			// Get the residue
			final BondSites site = (BondSites) residues.get(i);

			// Default to no repetitions
			int repsLeft = 1;

			// If we are on the first location
			if (i == 0) {
				// Repeat 5 times
				repsLeft = 5;
			}
			// If we are on the last location
			else if (i == residues.size() - 1) {
				// Repeat 6 times
				repsLeft = 6;
			}

			// If we are using Catmull-Rom spline interpolation, reduce the number of repetitions
			if (repsLeft > 1 && RenderSettings.DEFAULT.algorithmBackboneCatmullrom.value) {
				// These are padding copies for the spline and trim steps below. Example: 3
				// residues give 5 + 1 + 6 = 12 segments, and 6 remain after 3 are trimmed at each
				// end. With Catmull-Rom they give 4 + 1 + 5 = 10, and 4 remain. At least two
				// residues are needed, or the trim runs out of segments.
				repsLeft--;
			}

			// Compute the components of the vector
			x = site.back().x();
			y = site.back().y();
			z = site.back().z();

			// Reset the flip flag
			prevPos = 0;
			// This is the direction from the top atom to the back atom, which sets which way the
			// ribbon faces at this residue.
			dpos = new Vector3f(
					x - site.top().x(),
					y - site.top().y(),
					z - site.top().z());

			// If the direction turned by more than a right angle since the previous residue
			if (prevDpos != null && dpos.angle(prevDpos) > Math.PI / 2) {
				// Flag a flip
				prevPos = 1;
			}

			// Mirror the back point through the top point
			if (prevPos != 0) {
				// This mirrors the back point through the top point. Example: top (1, 0, 0) and
				// back (2, 0, 0) give (0, 0, 0).
				x = 2 * site.top().x() - site.back().x();
				y = 2 * site.top().y() - site.back().y();
				z = 2 * site.top().z() - site.back().z();
				// dpos is flipped too and becomes prevDpos, so the next residue is compared with
				// the direction actually used.
				dpos.negate();
			}

			/**
			 * Repeat the value the specified number of times
			 */
			for (int j = 0; j < repsLeft; j++) {
				// Create a segment for the atoms
				final RibbonSegment point = new RibbonSegment(site.label());

				// Set its start coordinates
				point.getStart().set(site.top().x(), site.top().y(), site.top().z());

				// Set its end coordinates
				point.getEnd().set(x, y, z);

				// Set its helix flag
				point.setHelix(true);

				// Add it to the list
				sheetSegments.add(point);
			}

			// Move on to the next residue
			prevDpos = dpos;
		}

		// Smooth the segments
		if (!sheetSegments.isEmpty()) {
			// Temporarily set the width multiplier to the plank width relative to the ribbon width
			final float secondaryWidth = RenderSettings.DEFAULT.renderRibbonsSecondaryFeaturesWidthMultiplier.value;
			// addSection reads the shared global multiplier. It is swapped to plank width divided
			// by ribbon width only for these calls, then restored, so other renderers see the
			// original value.
			RenderSettings.DEFAULT.renderRibbonsSecondaryFeaturesWidthMultiplier.value = RenderSettings.DEFAULT.renderCylinderplankPlankWidth.value / RenderSettings.DEFAULT.renderRibbonsWidth.value;

			// For each segment, add a section towards the start of the next one
			for (int i = 0; i < sheetSegments.size() - 1; i++) {
				((RibbonSegment) sheetSegments.get(i)).addSection(((RibbonSegment) sheetSegments.get(i + 1)).getStart(), RenderSettings.DEFAULT.meshCylinderplankPlankHorizontalResolution.value, true);
			}

			// Restore the width multiplier
			RenderSettings.DEFAULT.renderRibbonsSecondaryFeaturesWidthMultiplier.value = secondaryWidth;

			/**
			 * Compute the splines, skipping 2 segments at the start and 3 at the end.
			 */
			for (int i = 2; i < sheetSegments.size() - 3; i++) {
				((RibbonSegment) sheetSegments.get(i)).computeSpline(
						(RibbonSegment) sheetSegments.get(i - 2),
						(RibbonSegment) sheetSegments.get(i - 1),
						(RibbonSegment) sheetSegments.get(i + 1),
						RenderSettings.DEFAULT.meshCylinderplankPlankVerticalResolution.value);
			}

			// Remove the first 3 and the last 3 segments
			for (int i = 0; i < 3; i++) {
				// Each pass drops one segment at each end. Only kept segments had computeSpline
				// run, since indices 3 to size - 4 of the untrimmed list lie inside the spline
				// loop's range.
				sheetSegments.remove(0);
				sheetSegments.remove(sheetSegments.size() - 1);
			}
		}
	}

	/**
	 * Builds the plank mesh from the segments.
	 */
	public final void buildMesh() {
		// Actual vertices
		final ArrayList vertices = new ArrayList();
		// These hold boxed values. vertices and normals take three floats per vertex and stay in
		// step, so vertices.size() / 3 is also the normal count; indices take three per triangle.
		final ArrayList normals = new ArrayList();
		final ArrayList indices = new ArrayList();

		// For both sides of the plank
		for (int l = 0; l < 2; l++) {
			// Half thickness, negated for the second side
			float thick = RenderSettings.DEFAULT.renderCylinderplankPlankThickness.value / 2.0f;
			// The first side uses +thickness/2 and the second uses -thickness/2. The vertex shift
			// uses the absolute value, and it is the normal's flip that sets the side.
			boolean reverse = (l == 0);
			if (!reverse) {
				thick = -thick;
			}

			// Index of the first vertex of this side
			int currentIndex = vertices.size() / 3;

			// Resolution of the plank
			int curveResolution = ((RibbonSegment) sheetSegments.get(0)).getSplinePoints().size();
			// Both counts come from segment 0, so every segment must have the same grid of spline
			// points, and at least one segment must exist.
			int ribbonMidlineResolution = ((ArrayList) ((RibbonSegment) sheetSegments.get(0)).getSplinePoints().get(0)).size();

			/**
			 * First we compute the vertex and normal positions
			 */

			// For each segment
			for (int i = 0; i < sheetSegments.size(); i++) {
				// Grab the next segment
				final RibbonSegment currentPlank = (RibbonSegment) sheetSegments.get(i);

				// For each cross-section of the plank
				for (int j = 0; j < curveResolution; j++) {
					//	Grab the appropriate cross-section
					final ArrayList currentCrossSection = (ArrayList) currentPlank.getSplinePoints().get(j);

					// Set once the extra pass over the last cross-section has started
					boolean useCurveJoin = false;
					// Set while the extra pass over the first cross-section runs
					boolean useCurveSplit = false;

					// The first cross-section starts with an extra pass of unshifted vertices
					if (j == 0) {
						// Setting k to -1 restarts the point loop on the same cross-section,
						// because the loop increment brings k back to 0. The first cross-section
						// gets an unshifted pass first, and the last gets one after its shifted
						// pass.
						useCurveSplit = true;
					}

					// For each point in the cross-section
					for (int k = 0; k < ribbonMidlineResolution; k++) {
						// Grab the point on the cross-section
						final Point3f centerPoint = (Point3f) currentCrossSection.get(k);

						// Cache the indices of the next baseline point
						int nextSplinePoint = i;
						int nextSplinePointIndex = k + 1;

						// If we are on the last point...
						if (k == ribbonMidlineResolution - 1) {
							// If we are near the end, step back to the previous point
							if (i >= sheetSegments.size() - (RenderSettings.DEFAULT.algorithmBackboneCatmullrom.value ? 1 : 2)) {
								// k + 1 - 2 = k - 1: with no usable following segment, the tangent
								// takes the previous point and points backwards. Example: with 8
								// points, k = 7 uses point 6.
								nextSplinePointIndex = nextSplinePointIndex - 2;
							}
							// Otherwise use the first point of the next segment
							else {
								// Continues to the first point of the same cross-section j in the
								// next segment.
								nextSplinePoint++;
								nextSplinePointIndex = 0;
							}
						}

						// Get the next point along the baseline
						final Point3f nextSplinePointPoint = (Point3f) ((ArrayList) ((RibbonSegment) sheetSegments.get(nextSplinePoint)).getSplinePoints().get(j)).get(nextSplinePointIndex);

						// Cache the indices of the next cross-sectional point
						int nextCrossSectionPoint;
						// The point index stays k; only the cross-section changes.
						int nextCrosssSectionPointIndex = k;

						// If we are on the last cross-section...
						if (j == curveResolution - 1) {
							// The next cross-sectional point is the previous point
							nextCrossSectionPoint = j - 1;
						}
						// Otherwise we are not on the last cross-section
						else {
							// The next cross-sectional point is the next point
							nextCrossSectionPoint = j + 1;
						}

						// Get the next cross-sectional point
						final Point3f nextCrossSectionPoint2 = (Point3f) ((ArrayList) currentPlank.getSplinePoints().get(nextCrossSectionPoint)).get(nextCrosssSectionPointIndex);

						// Compute the baseline tangent
						final Vector3f baseLineTangent = new Vector3f(
								nextSplinePointPoint.x - centerPoint.x,
								nextSplinePointPoint.y - centerPoint.y,
								nextSplinePointPoint.z - centerPoint.z);

						// Compute the cross-sectional tangent
						final Vector3f crossSectionTangent = new Vector3f(
								nextCrossSectionPoint2.x - centerPoint.x,
								nextCrossSectionPoint2.y - centerPoint.y,
								nextCrossSectionPoint2.z - centerPoint.z);

						Vector3f n = new Vector3f();
						// This surface normal is used only for the shifted points.
						n.cross(baseLineTangent, crossSectionTangent);

						// If we are on the first point in the cross-section...
						if (k == 0) {
							// Normalise and negate the baseline tangent to use it as the normal
							if (baseLineTangent.length() != 0) {
								// The zero-length check keeps normalize from producing NaN
								// components; a zero normal is stored instead.
								baseLineTangent.normalize();
								baseLineTangent.negate();
							}

							// Add the normal
							normals.add(baseLineTangent.x);
							normals.add(baseLineTangent.y);
							normals.add(baseLineTangent.z);

							// Add the unshifted vertex
							vertices.add(centerPoint.x);
							vertices.add(centerPoint.y);
							vertices.add(centerPoint.z);
						}

						// During an extra pass, add the unshifted point with the cross-sectional normal
						if (useCurveSplit || useCurveJoin) {
							// Normalise and negate the cross-sectional tangent to use it as the normal
							if (crossSectionTangent.length() != 0) {
								crossSectionTangent.normalize();
								crossSectionTangent.negate();
							}

							// Add the normal
							normals.add(crossSectionTangent.x);
							normals.add(crossSectionTangent.y);
							normals.add(crossSectionTangent.z);

							// Add the unshifted vertex
							vertices.add(centerPoint.x);
							vertices.add(centerPoint.y);
							vertices.add(centerPoint.z);

							// At the end of the first pass, start over on the same cross-section
							if (useCurveSplit && k == ribbonMidlineResolution - 1) {
								useCurveSplit = false;
								// This also makes the end-of-pass test below add the closing
								// vertex of this pass.
								k = -1;
							}
						}
						// Otherwise add the surface point, shifted by half the thickness
						else {
							// Normalise the surface normal
							if (n.length() != 0) {
								n.normalize();
							}

							// Flip the normal for the last cross-section on the first side, and for the others on the second side
							if ((j == curveResolution - 1 && !reverse) || (j != curveResolution - 1 && reverse)) {
								// On the last cross-section the cross-sectional tangent points
								// back to j - 1, which reverses the cross product, hence the
								// opposite flip there.
								n.negate();
							}

							// Add the normal
							normals.add(n.x);
							normals.add(n.y);
							normals.add(n.z);

							// Add the shifted vertex
							n.scale(Math.abs(thick));
							vertices.add(centerPoint.x + n.x);
							vertices.add(centerPoint.y + n.y);
							vertices.add(centerPoint.z + n.z);

							// At the end of the last cross-section, start an extra pass over it
							if (j == curveResolution - 1 && k == ribbonMidlineResolution - 1) {
								useCurveJoin = true;
								// As in the first pass, k = -1 both restarts this cross-section
								// and triggers the closing vertex below.
								k = -1;
							}
						}

						// At the end of a pass, add the point again with the baseline normal
						if (k == -1 || k == ribbonMidlineResolution - 1) {
							// Normalise the baseline tangent
							if (baseLineTangent.length() != 0) {
								// Unlike the vertex added at k == 0, this baseline normal is not
								// negated, so the two ends of a pass face opposite ways.
								baseLineTangent.normalize();
							}

							// Add the normal
							normals.add(baseLineTangent.x);
							normals.add(baseLineTangent.y);
							normals.add(baseLineTangent.z);

							// Add the unshifted vertex
							vertices.add(centerPoint.x);
							vertices.add(centerPoint.y);
							vertices.add(centerPoint.z);
						}
					}
				}
			}

			/**
			 * Assign triangle indices between neighbouring vertices.
			 */

			// Each cross-section and each row got two extra vertices
			ribbonMidlineResolution += 2;
			// Each cross-section pass adds ribbonMidlineResolution + 2 vertices, and the first and
			// last cross-sections get two passes each. Example: 5 cross-sections of 8 points give
			// 7 rows of 10, 70 vertices per segment.
			curveResolution += 2;

			// For each segment
			for (int i = 0; i < sheetSegments.size() - 1; i++) {
				// Starting point for selection is the number of blocks in times the current plank
				final int currentSplinePoint = i * ribbonMidlineResolution * curveResolution + currentIndex;

				// For each row
				for (int j = 0; j < curveResolution - 1; j++) {
					// Grab the start of the row
					final int distance = currentSplinePoint + j * ribbonMidlineResolution;

					// For each point in the row
					for (int k = 0; k < ribbonMidlineResolution - 1; k++) {
						// Create the two faces
						int[] front = new int[]{
								distance + k,
								distance + ribbonMidlineResolution + k,
								distance + ribbonMidlineResolution + k + 1,
								distance + k,
								distance + k + 1,
								distance + ribbonMidlineResolution + k + 1
						};

						// On the last point of a row, connect to the next segment unless it is the last one
						if (k == ribbonMidlineResolution - 2 && i != sheetSegments.size() - 2) {
							// The offset moves the right-hand column to column 0 of the same row
							// in the next segment's block, stitching the segments together.
							final int off = -k + curveResolution * ribbonMidlineResolution;
							// Example: with 10 columns and 7 rows, k = 8 gives off = 62, so
							// distance + 9 becomes distance + 71, column 1 of the same row in the
							// next block. This is why column 0 of later segments is skipped below.
							front[2] += off;
							front[4] += off;
							front[5] += off;
						}

						// Skip the first point of every segment after the first
						if (!(k == 0 && i > 0)) {
							// First side
							if (reverse) {
								indices.add(front[0]);
								indices.add(front[1]);
								indices.add(front[2]);

								indices.add(front[3]);
								indices.add(front[5]);
								indices.add(front[4]);
							}
							// Second side, opposite winding
							else {
								// Add the first face
								indices.add(front[0]);
								indices.add(front[2]);
								indices.add(front[1]);

								// Add the second face
								indices.add(front[3]);
								indices.add(front[4]);
								indices.add(front[5]);
							}
						}
					}
				}
			}
		}

		// Allocate and load the buffered data
		uploadGeometry(vertices, normals, indices);
	}

	/**
	 * Compute the endpoints for the head of the plank.
	 *
	 * @return the end points for the head of the arrow
	 */
	@Override
	protected final Point3f[] getHeadPoints() {
		// Any fit value other than 0, 1 or 2 returns two nulls.
		Point3f headExtension = null;
		Point3f tailExtension = null;

		switch (RenderSettings.DEFAULT.meshCylinderplankPlankFit.value) {
			// Forwards: from the last residue to the first
			case 0:
				BondSites thisResidue = (BondSites) residues.get(residues.size() - 1);
				BondSites thatResidue = (BondSites) residues.get(0);

				headExtension = new Point3f(thisResidue.top().x(), thisResidue.top().y(), thisResidue.top().z());
				tailExtension = new Point3f(thatResidue.top().x(), thatResidue.top().y(), thatResidue.top().z());
				break;

			// Least squares
			case 1:
				// These are the stored fields themselves, not copies.
				headExtension = endPoint;
				tailExtension = startPoint;
				break;

			// One residue: the middle cross-section of the last two segments
			case 2:
				// This takes the middle cross-section and needs at least two segments remaining
				// after trimming.
				int idx = ((RibbonSegment) sheetSegments.get(sheetSegments.size() - 1)).getSplinePoints().size() / 2;
				// get(0) is the first point of the middle cross-section; 5 cross-sections, for
				// example, give idx 2. Copies are returned, so callers can change them without
				// touching the spline.
				headExtension = new Point3f((Point3f) ((ArrayList) ((RibbonSegment) sheetSegments.get(sheetSegments.size() - 1)).getSplinePoints().get(idx)).get(0));
				tailExtension = new Point3f((Point3f) ((ArrayList) ((RibbonSegment) sheetSegments.get(sheetSegments.size() - 2)).getSplinePoints().get(idx)).get(0));
				break;

			default:
				break;
		}

		// For fits 0 and 1 these are the tail points in reverse order; fit 2 uses the other end of
		// the plank.
		return new Point3f[]{headExtension, tailExtension};
	}

	/**
	 * Compute the endpoints for the tail of the plank.
	 *
	 * @return the end points for the tail of the arrow
	 */
	@Override
	protected final Point3f[] getTailPoints() {
		Point3f headExtension = null;
		Point3f tailExtension = null;

		switch (RenderSettings.DEFAULT.meshCylinderplankPlankFit.value) {
			// Forwards: from the first residue to the last
			case 0:
				BondSites thisResidue = (BondSites) residues.get(0);
				BondSites thatResidue = (BondSites) residues.get(residues.size() - 1);

				headExtension = new Point3f(thisResidue.top().x(), thisResidue.top().y(), thisResidue.top().z());
				tailExtension = new Point3f(thatResidue.top().x(), thatResidue.top().y(), thatResidue.top().z());

				break;

			// Least squares
			case 1:
				headExtension = startPoint;
				tailExtension = endPoint;
				break;

			// One residue
			case 2:
				// Use the middle cross-section of the first two segments
				final int idx = ((RibbonSegment) sheetSegments.get(0)).getSplinePoints().size() / 2;
				// Needs at least two segments after trimming, like the head's case 2.
				headExtension = new Point3f((Point3f) ((ArrayList) ((RibbonSegment) sheetSegments.get(0)).getSplinePoints().get(idx)).get(0));
				tailExtension = new Point3f((Point3f) ((ArrayList) ((RibbonSegment) sheetSegments.get(1)).getSplinePoints().get(idx)).get(0));
				break;

			default:
				break;
		}

		return new Point3f[]{headExtension, tailExtension};
	}
}
