package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Renders helices, sheets and loops.
 */
public final class CartoonRenderer2 extends CartoonRenderer {
	// Lists of the parts to render
	private ArrayList loops = new ArrayList();
	private ArrayList helices = new ArrayList();
	private ArrayList sheets = new ArrayList();

	/**
	 * Compute the spline points for each of the meshes to render.
	 */
	@Override
	public final void prepare() {
		// For each helix...
		for (Iterator i = this.helices.iterator(); i.hasNext();) {
			// Compute the spline points
			((HelixTube) i.next()).buildSplinePoints();
		}

		// For each sheet...
		for (Iterator i = this.sheets.iterator(); i.hasNext();) {
			// Compute the spline points
			((SheetArrow) i.next()).buildSplinePoints();
		}

		// For each loop...
		for (Iterator i = this.loops.iterator(); i.hasNext();) {
			// Compute the spline points
			((LoopTube) i.next()).buildSplinePoints();
		}
	}

	/**
	 * Build the mesh of each part to render.
	 */
	@Override
	public final void rebuild() {
		// For each helix...
		for (Iterator i = this.helices.iterator(); i.hasNext();) {
			// Build the mesh
			((HelixTube) i.next()).buildMesh();
		}

		// For each sheet...
		for (Iterator i = this.sheets.iterator(); i.hasNext();) {
			// Build the mesh
			((SheetArrow) i.next()).buildMesh();
		}

		// For each loop...
		for (Iterator i = this.loops.iterator(); i.hasNext();) {
			// Build the mesh
			((LoopTube) i.next()).buildMesh();
		}
	}
}
