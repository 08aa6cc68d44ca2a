package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point3f;

/**
 * A loop visualised as a tube
 */
public final class LoopTube extends ArrowBase {
	private ArrayList residues;
	private ArrayList splinePoints;
	private LoopTubeMeshBuilder tubeBuilder;
	private ArrowBase startExtension;
	private ArrowBase endExtension;

	/**
	 * Builds the spline points from the residues and the neighbouring parts.
	 */
	public final void buildSplinePoints() {
		// Skip a three-residue loop unless it has a part on both ends
		if (residues.size() == 3 && (startExtension == null || endExtension == null)) {
			return;
		}

		// Reset the spline points
		splinePoints.clear();

		// Add the points of the start extension
		if (startExtension != null) {
			// The start neighbour's arrow points come before the residues, and the end neighbour's
			// come after. They extend the curve so that the trimming below removes padding rather
			// than residues.
			startExtension.addArrowHead(splinePoints, true);
		}

		/**
		 * For each of the BondSites objects
		 */
		for (int i = 0; i < residues.size(); i++) {
			// 	Get the next atoms object
			final BondSites site = (BondSites) residues.get(i);

			// Create a spline point
			final CurvePoint point = new CurvePoint(site.label());
			// Each point runs from the front atom to the back atom, which defines the tube's frame
			// at that residue.
			point.getStart().set(site.front().x(), site.front().y(), site.front().z());
			point.getEnd().set(site.back().x(), site.back().y(), site.back().z());

			// Add it to the list
			splinePoints.add(point);
		}

		// Add the points of the end extension
		if (endExtension != null) {
			endExtension.addArrowHead(splinePoints, false);
		}

		// Smooth the spline points
		if (!splinePoints.isEmpty()) {
			// Link each point to the start of the next one
			for (int i = 0; i < splinePoints.size() - 1; i++) {
				((CurvePoint) splinePoints.get(i)).updateFrame(((CurvePoint) splinePoints.get(i + 1)).getStart());
			}

			/**
			 * Interpolate points, skipping 2 points at the start and 3 at the end.
			 */
			for (int i = 2; i < splinePoints.size() - 3; i++) {
				// Interpolate
				((CurvePoint) splinePoints.get(i)).interpolate(
						(CurvePoint) splinePoints.get(i - 2), (CurvePoint) splinePoints.get(i - 1),
						(CurvePoint) splinePoints.get(i + 1), RenderSettings.DEFAULT.meshCylinderplankVerticalResolution.value);
			}

			// Remove the first 3 and last 3 elements
			for (int i = 0; i < 3; i++) {
				splinePoints.remove(0);
				splinePoints.remove(splinePoints.size() - 1);
			}
		}
	}

	/**
	 * Builds the tube meshes from the spline points.
	 */
	public final void buildMesh() {
		// Skip a three-residue loop unless it has a part on both ends
		if (residues.size() == 3 && (startExtension == null || endExtension == null)) {
			return;
		}

		/**
		 * Create a LoopTubeMeshBuilder
		 */
		tubeBuilder = new LoopTubeMeshBuilder(splinePoints);

		// Seed it with data
		tubeBuilder.buildMesh();

		// Iterate through the meshes
		for (Iterator j = tubeBuilder.getMeshes().iterator(); j.hasNext();) {
			final MeshBuilder curMesh = (MeshBuilder) j.next();

			// Build the current mesh
			curMesh.buildMesh();
		}
	}

	/**
	 * A loop has no head points.
	 *
	 * @return null
	 */
	@Override
	protected final Point3f[] getHeadPoints() {
		// A loop contributes no arrow points to its neighbours.
		return null;
	}

	/**
	 * A loop has no tail points.
	 *
	 * @return null
	 */
	@Override
	protected final Point3f[] getTailPoints() {
		return null;
	}
}
