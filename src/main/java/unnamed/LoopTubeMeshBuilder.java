/*
 * Sweeps a tube along the spline points of a list of CurvePoint paths and writes it into one or
 * more MeshBuilder parts. buildMesh places a ring of vertices and unit normals around each point
 * in order. Each ring's start direction comes from the previous ring's direction closest to its
 * predecessor, so successive rings stay aligned. When a part's vertex list passes the limit, a new
 * part begins that repeats one residue. A second pass over each part then adds triangle indices: a
 * fan cap at the start, two triangles per quad between consecutive rings, and a fan cap at the far
 * end.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Sweeps a tube along the spline points of each CurvePoint, emitting rings of vertices and
 * normals into one or more MeshBuilder parts, then indexes the rings into triangles.
 */
public final class LoopTubeMeshBuilder {
    /**
     * Must be non-empty; every entry is indexed as if it had as many points as the first one.
     */
    private final ArrayList residues;
    /**
     * MeshBuilder parts in creation order; buildMesh appends to this list without clearing it, so
     * each call adds another set of parts.
     */
    private final ArrayList meshes = new ArrayList();

    public LoopTubeMeshBuilder(ArrayList residues) {
        this.residues = residues;
    }

    /**
     * The last residue needs at least two points, because its final point looks back one point to
     * get a direction.
     */
    public final void buildMesh() {
        int ringResolution = RenderSettings.DEFAULT.meshCylinderplankHorizontalResolution.value;
        // Every residue is read with this count, so in the index pass one residue row spans
        // pointCount * ringResolution vertices.
        int pointCount = ((CurvePoint) this.residues.get(0)).getPoints().size();
        Object mesh = null;
        // Reference direction carried from ring to ring; the very first ring is measured against
        // the X axis.
        Vector3f previousNormal = new Vector3f(1.0F, 0.0F, 0.0F);

        for (int residueIndex = 0; residueIndex < this.residues.size(); ++residueIndex) {
            // getVertices holds three floats per vertex, so the limit is compared against a
            // coordinate count, not a vertex count.
            if (mesh == null || ((MeshBuilder) mesh).getVertices().size() > '\ufde8') {
                // start a new mesh once the vertex buffer is full, repeating the previous residue so the parts join
                if (!this.meshes.isEmpty()) {
                    // Stepping back makes the residue that ended the previous part also the first
                    // row of the new one; the first part repeats nothing because meshes is still
                    // empty then.
                    --residueIndex;
                }

                mesh = new MeshBuilder();
                this.meshes.add(mesh);
            }

            CurvePoint residue = (CurvePoint) this.residues.get(residueIndex);
            // detailLevel counts the residues written into this part, including a repeated one;
            // the index pass derives its row count from it.
            ++((MeshBuilder) mesh).detailLevel;

            for (int pointIndex = 0; pointIndex < pointCount; ++pointIndex) {
                Point3f point = (Point3f) residue.getPoints().get(pointIndex);
                Point3f nextPoint;
                // The last point aims at the next residue's first point, or, on the final residue,
                // back at its own second-to-last point.
                if (pointIndex == pointCount - 1) {
                    if (residueIndex == this.residues.size() - 1) {
                        nextPoint = (Point3f) residue.getPoints().get(pointIndex - 1);
                    } else {
                        nextPoint = (Point3f) ((CurvePoint) this.residues.get(residueIndex + 1)).getPoints().get(0);
                    }
                } else {
                    nextPoint = (Point3f) residue.getPoints().get(pointIndex + 1);
                }

                Vector3f direction = new Vector3f(nextPoint);
                direction.sub(point);
                // Only the final point of the final residue looked backwards, so only that
                // direction is flipped to keep it running forward along the path.
                if (residueIndex == this.residues.size() - 1 && pointIndex == pointCount - 1) {
                    direction.scale(-1.0F);
                }

                Vector3f radial = new Vector3f();
                // Perpendicular to the path and to the previous normal; if the two are parallel
                // an axis is used instead.
                radial.cross(direction, previousNormal);
                if (radial.length() == 0.0F) radial.cross(direction, new Vector3f(0.0F, 1.0F, 0.0F));
                if (radial.length() == 0.0F) radial.cross(direction, new Vector3f(1.0F, 0.0F, 0.0F));
                // A zero direction leaves radial zero after all three cross products, and it is
                // then left unnormalized.
                if (radial.length() != 0.0F) {
                    radial.normalize();
                }

                // One step of 2π/ringResolution about the path; applying it k times places ring
                // index k. Example: ringResolution 8 gives 45-degree steps.
                Matrix rotation = Matrix.rotation(direction, 6.283185307179586D / (double) ringResolution);
                // Kept at unit length for the stored normals; the vertex offset below scales it by
                // the tube radius.
                Matrix ringVector = new Matrix(new float[]{radial.x, radial.y, radial.z, 0.0F}, 4);
                Vector3f closestNormal = null;
                float closestAngle = Float.POSITIVE_INFINITY;
                for (int ringIndex = 0; ringIndex < ringResolution; ++ringIndex) {
                    if (ringIndex != 0) {
                        ringVector = rotation.multiply(ringVector);
                    }

                    Vector3f normal = new Vector3f((float) ringVector.get(0, 0), (float) ringVector.get(1, 0), (float) ringVector.get(2, 0));
                    // The ring direction with the smallest angle to the old reference becomes the
                    // next reference; the strict comparison keeps the earliest index on ties.
                    float angle = previousNormal.angle(normal);
                    if (closestNormal == null || angle < closestAngle) {
                        closestNormal = normal;
                        closestAngle = angle;
                    }

                    ((MeshBuilder) mesh).getNormals().add(normal.x);
                    ((MeshBuilder) mesh).getNormals().add(normal.y);
                    ((MeshBuilder) mesh).getNormals().add(normal.z);
                    // The scaling is done in place, so this object, and closestNormal when it is
                    // the same object, now has tube-radius length; the normal list already holds
                    // its unit components.
                    normal.scale(RenderSettings.DEFAULT.renderCylinderplankTubeDiameter.value / 2.0F);
                    ((MeshBuilder) mesh).getVertices().add(point.x + normal.x);
                    ((MeshBuilder) mesh).getVertices().add(point.y + normal.y);
                    ((MeshBuilder) mesh).getVertices().add(point.z + normal.z);
                }

                // This reference can carry radius length, but angle and the cross product followed
                // by normalize depend only on its direction.
                previousNormal = closestNormal;
            }
        }

        // generate indices
        for (int meshIndex = 0; meshIndex < this.meshes.size(); ++meshIndex) {
            MeshBuilder current = (MeshBuilder) this.meshes.get(meshIndex);
            // Row r is residue r of this part; rows stop at detailLevel - 2 because each row also
            // links into the first ring of the residue after it.
            for (int row = 0; row < current.detailLevel - 1; ++row) {
                // Example: ringResolution 8 and pointCount 4 give 32 vertices per residue, so row
                // 2 starts at vertex 64.
                int base = row * pointCount * ringResolution;
                if (row == 0) {
                    // Fan from vertex base across the first ring, ringResolution - 2 triangles,
                    // e.g. 6 for a ring of 8.
                    for (int capIndex = 0; capIndex < ringResolution - 2; ++capIndex) {
                        current.getIndices().add(base);
                        current.getIndices().add(base + 2 + capIndex);
                        current.getIndices().add(base + 1 + capIndex);
                    }
                }

                for (int pointIndex = 0; pointIndex < pointCount; ++pointIndex) {
                    // Each ring is joined to the ring ringResolution vertices later; for the last
                    // point that is the first ring of the next residue.
                    int ringStart = base + pointIndex * ringResolution;

                    for (int ringIndex = 0; ringIndex < ringResolution; ++ringIndex) {
                        int vertex = ringStart + ringIndex;
                        // The closing quad uses wrap to return to ringStart. Example with
                        // ringResolution 8, ringStart 0: vertex 7, wrap -7, giving triangles (15,
                        // 7, 8) and (7, 0, 8).
                        if (ringIndex == ringResolution - 1) {
                            int wrap = -(vertex - ringStart);
                            current.getIndices().add(vertex + ringResolution);
                            current.getIndices().add(vertex + wrap - 1 + ringResolution);
                            current.getIndices().add(vertex + wrap + ringResolution);
                            current.getIndices().add(vertex);
                            current.getIndices().add(vertex + wrap);
                            current.getIndices().add(vertex + 1);
                        } else {
                            // The two triangles of the quad between vertex, vertex + 1 and the
                            // same two positions on the next ring.
                            current.getIndices().add(vertex);
                            current.getIndices().add(vertex + ringResolution + 1);
                            current.getIndices().add(vertex + ringResolution);
                            current.getIndices().add(vertex);
                            current.getIndices().add(vertex + 1);
                            current.getIndices().add(vertex + ringResolution + 1);
                        }
                    }
                }

                // On the last row, the first ring of the part's last residue is closed with a fan
                // wound opposite to the start cap.
                if (row == current.detailLevel - 2) {
                    int endBase = base + pointCount * ringResolution;

                    for (int capIndex = 0; capIndex < ringResolution - 2; ++capIndex) {
                        current.getIndices().add(endBase);
                        current.getIndices().add(endBase + 1 + capIndex);
                        current.getIndices().add(endBase + 2 + capIndex);
                    }
                }
            }
        }

    }

    public final ArrayList getMeshes() {
        return this.meshes;
    }
}
