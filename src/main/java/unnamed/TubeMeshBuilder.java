/*
 * Sweeps a ring of vertices around every point of every CurvePoint to build a tube, splitting the
 * output across MeshBuilder instances that getMeshes returns. build must run first, and each call
 * appends to the same list. Vertices and normals are generated first, then triangle indices per
 * mesh.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class TubeMeshBuilder {
	private final ArrayList points;
	
	private final ArrayList meshes;
	
	public TubeMeshBuilder(ArrayList points) {
		this.meshes = new ArrayList();
		
		// The caller's list is kept, not copied, so later changes to it affect build.
		this.points  = points;
	}
	
	public final void build() {
		MeshBuilder mb;
		int i, ii;
		int detail;
		int rotation;
		MeshBuilder mesh;
		CurvePoint hp;
		Vector3f normal;
		Vector3f lastVector;
		Point3f currentPos;
		Vector3f forwardVector;
		Matrix rotationMatrix;
		Matrix currentTransMatrix;
		Point3f currentVector;
		
		detail = RenderSettings.DEFAULT.meshCartoonTubeHorizontalResolution.value;
		// Every CurvePoint is assumed to hold as many points as the first; an empty list throws
		// here.
		rotation = ((CurvePoint)points.get(0)).getPoints().size();
		
		mesh = null;
		
		lastVector = new Vector3f(1, 0, 0);
		normal = null;
		
		for (i = 0; i < points.size(); i++) {
			// Vertex lists store three floats per vertex, so the limit counts coordinates. On a
			// split, i is stepped back so the new mesh repeats the previous CurvePoint and the
			// tube stays joined.
			if ((mesh == null) || (mesh.getVertices().size() > 65000)) {
				if (!meshes.isEmpty()) i--;
				
				mesh = new MeshBuilder();
				meshes.add(mesh);
			}
			
			hp = (CurvePoint)points.get(i);
			mesh.detailLevel++;
						
			for (ii = 0; ii < rotation; ii++) {
				currentVector = null;
				currentPos = (Point3f)hp.getPoints().get(ii);
								
				if (ii == rotation - 1) {
					if (i == points.size() - 1) currentVector = (Point3f)hp.getPoints().get(ii - 1);
					else currentVector = (Point3f)((CurvePoint)points.get(i + 1)).getPoints().get(0);
				}
				
				else currentVector = (Point3f)hp.getPoints().get(ii + 1);
				
				forwardVector = new Vector3f(currentVector);
				forwardVector.sub(currentPos);
									
				// The final point has no successor, so it looks back and flips the direction.
				if ((i == points.size() - 1) && (ii == rotation - 1)) forwardVector.scale(-1);
				
				normal = new Vector3f();
				normal.cross(forwardVector, lastVector);
				
				if (normal.length() != 0) {
					normal.normalize();
				}
								
				// The first ring vector is the normalised normal halved; vertices sit at 0.4 of
				// that (radius 0.2), while normals are stored before scaling.
				currentTransMatrix = new Matrix(new float[]{ normal.x / 2, normal.y / 2, normal.z / 2, 0 }, 4);
								
				rotationMatrix = Matrix.rotation(forwardVector, 2 * Math.PI / (double)detail);
								
				float bestVectorAngle = Float.POSITIVE_INFINITY;
				
				Vector3f bestVector = null;
				
				for (int z = 0; z < detail; z++) {
					if (z != 0) currentTransMatrix = rotationMatrix.multiply(currentTransMatrix);
	
					Vector3f v = new Vector3f((float)currentTransMatrix.get(0, 0), (float)currentTransMatrix.get(1, 0), (float)currentTransMatrix.get(2, 0));

					final float angle = lastVector.angle(v);
					
					// The next point starts from the ring vector closest to the previous one,
					// which keeps consecutive rings from twisting.
					if ((bestVector == null) || (angle < bestVectorAngle)) {
						bestVector = v;	
						bestVectorAngle = angle;
					}
					
					mesh.getNormals().add(v.x);
					mesh.getNormals().add(v.y);
					mesh.getNormals().add(v.z);
					
					v.scale(.4f);
					
					mesh.getVertices().add(currentPos.x + v.x);
					mesh.getVertices().add(currentPos.y + v.y);
					mesh.getVertices().add(currentPos.z + v.z);
				}
				
				lastVector = bestVector;
			}
		}
		
		for (i = 0; i < meshes.size(); i++) {
			mb = (MeshBuilder)meshes.get(i);
			
			int offset;
			
			for (ii = 0; ii < mb.detailLevel - 1; ii++) {
				offset = ii * detail * rotation;
				
				// Fan-triangulates the first ring as a start cap.
				if (ii == 0) {
					for (int z = 0; z < (detail - 2); z++) {
						mb.getIndices().add(offset);
						mb.getIndices().add(offset + 2 + z);
						mb.getIndices().add(offset + 1 + z);			
					}
				}
				

				// two triangles for each quad of the tube wall
				Integer ib1, ib2;
				int ib3;
				
				for (int z = 0; z < rotation; z++) {
					ib1 = offset + z * detail;
					
					for (int z2 = 0; z2 < detail; z2++) {
						ib2 = ib1 + z2;
						ib3 = detail;
						
						// The last quad wraps to the ring start: with detail 8 and ring 16..23 it
						// emits (31, 23, 24) and (23, 16, 24).
						if (z2 == detail - 1) {
							int first = -(ib2 - ib1);
							
							mb.getIndices().add(ib2 + detail);
							mb.getIndices().add(ib2 + first - 1 + detail);
							mb.getIndices().add(ib2 + first + detail);
							
							mb.getIndices().add(ib2);
							mb.getIndices().add(ib2 + first);
							mb.getIndices().add(ib2 + 1);
						}
						
						else {
							mb.getIndices().add(ib2);
							mb.getIndices().add(ib2 + ib3 + 1);
							mb.getIndices().add(ib2 + ib3);

							mb.getIndices().add(ib2);
							mb.getIndices().add(ib2 + 1);							
							mb.getIndices().add(ib2 + ib3 + 1);
						}
					}
				}
				
				// Closes the far end with a fan whose winding is reversed from the start cap.
				if (ii == mb.detailLevel - 2) {
					offset = ii * detail * rotation + detail * rotation;
					
					for (int z = 0; z < (detail - 2); z++) {
						mb.getIndices().add(offset);
						mb.getIndices().add(offset + 1 + z);
						mb.getIndices().add(offset + 2 + z);			
					}
				}
			}
		}
	}
	
	public final ArrayList getMeshes() {
		return meshes;
	}
}
