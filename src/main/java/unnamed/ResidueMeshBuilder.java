/*
 * Builds tube geometry along the mesh points of each ResiduePoints entry, with the same ring
 * sweep, part splitting and index pattern as LoopTubeMeshBuilder, but sized by the ladder
 * settings. While sweeping a residue it also measures each of its mesh points against a copy of
 * the residue's prev point and stores the nearest one with setGuide. Rings follow one reference
 * direction that each ring hands to the next, and the parts are indexed only after every ring has
 * been written. StrandRibbonBuilder creates one instance per prepared strand, calls buildMesh
 * once, then builds each part from getMeshes.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Same tube sweep as LoopTubeMeshBuilder, using ladder settings, and also marks each residue's guide
 * point.
 */
public final class ResidueMeshBuilder {
    /**
     * Must hold at least one entry, since get(0) fixes pointCount for every residue.
     */
    private final ArrayList residues;
    private final ArrayList meshes = new ArrayList();
    private int offset = 0;

    public ResidueMeshBuilder(ArrayList residues) {
        this.residues = residues;
    }

    /**
     * The final residue needs at least two mesh points, because its last point takes its direction
     * from the point before it.
     */
    public final void buildMesh() {
        int ringResolution = RenderSettings.DEFAULT.meshLadderHorizontalResolution.value;
        int pointCount = ((ResiduePoints) residues.get(0)).getMeshPoints().size();
        Object mesh = null;
        Vector3f previousNormal = new Vector3f(1.0F, 0.0F, 0.0F);

        for (int residueIndex = 0; residueIndex < residues.size(); ++residueIndex) {
            // The vertex list stores x, y and z as separate floats, so the limit counts
            // coordinates rather than vertices.
            if (mesh == null || ((MeshBuilder) mesh).getVertices().size() > '\ufde8') {
                // start a new mesh once the vertex buffer is full, repeating the previous residue so the parts join
                if (!meshes.isEmpty()) {
                    // The repeated residue is swept again in full, guide search included;
                    // closestDistance is reset for each residue, so the same guide point is picked
                    // again.
                    --residueIndex;
                }

                mesh = new MeshBuilder();
                meshes.add(mesh);
            }

            ResiduePoints residue = (ResiduePoints) residues.get(residueIndex);
            // Number of residues written into this part; it sets the row count of the index pass.
            ++((MeshBuilder) mesh).detailLevel;
            // Reset for each residue, so a guide is only ever chosen among that residue's own mesh
            // points.
            float closestDistance = Float.POSITIVE_INFINITY;
            // A separate Point3f with prev's coordinates, used only as the target of the distance
            // test below.
            Point3f anchor = new Point3f(residue.getPrev().x, residue.getPrev().y, residue.getPrev().z);

            int pointIndex;
            for (pointIndex = 0; pointIndex < pointCount; ++pointIndex) {
                Point3f point = (Point3f) residue.getMeshPoints().get(pointIndex);
                Point3f nextPoint;
                if (pointIndex == pointCount - 1) {
                    // The final point of the final residue looks back at its neighbour, and the
                    // sign flip below restores the forward direction.
                    if (residueIndex == residues.size() - 1) {
                        nextPoint = (Point3f) residue.getMeshPoints().get(pointIndex - 1);
                    } else {
                        nextPoint = (Point3f) ((ResiduePoints) residues.get(residueIndex + 1)).getMeshPoints().get(0);
                    }
                } else {
                    nextPoint = (Point3f) residue.getMeshPoints().get(pointIndex + 1);
                }

                Vector3f direction = new Vector3f(nextPoint);
                direction.sub(point);
                if (residueIndex == residues.size() - 1 && pointIndex == pointCount - 1) {
                    direction.scale(-1.0F);
                }

                Vector3f radial = new Vector3f();
                // Perpendicular to the path and to the previous normal; if they are parallel an
                // axis is used instead.
                radial.cross(direction, previousNormal);
                if (radial.length() == 0.0F) radial.cross(direction, new Vector3f(0.0F, 1.0F, 0.0F));
                if (radial.length() == 0.0F) radial.cross(direction, new Vector3f(1.0F, 0.0F, 0.0F));
                // With a zero path direction, all three cross products give zero and radial stays
                // unnormalized.
                if (radial.length() != 0.0F) {
                    radial.normalize();
                }

                // Rotation of 2π/ringResolution about the path direction; for example 12 steps of
                // 30 degrees each.
                Matrix rotation = Matrix.rotation(direction, 6.283185307179586D / (double) ringResolution);
                Matrix ringVector = new Matrix(new float[]{radial.x, radial.y, radial.z, 0.0F}, 4);
                Vector3f closestNormal = null;
                float closestAngle = Float.POSITIVE_INFINITY;
                for (int ringIndex = 0; ringIndex < ringResolution; ++ringIndex) {
                    if (ringIndex != 0) {
                        ringVector = rotation.multiply(ringVector);
                    }

                    Vector3f normal = new Vector3f((float) ringVector.get(0, 0), (float) ringVector.get(1, 0), (float) ringVector.get(2, 0));
                    // The ring direction closest in angle to the previous reference is handed on;
                    // earlier indices win ties.
                    float angle = previousNormal.angle(normal);
                    if (closestNormal == null || angle < closestAngle) {
                        closestNormal = normal;
                        closestAngle = angle;
                    }

                    ((MeshBuilder) mesh).getNormals().add(normal.x);
                    ((MeshBuilder) mesh).getNormals().add(normal.y);
                    ((MeshBuilder) mesh).getNormals().add(normal.z);
                    // Scaled in place by half the backbone diameter, e.g. 1.0 gives a 0.5 offset;
                    // the unit components were already added to the normal list.
                    normal.scale(RenderSettings.DEFAULT.renderLadderBackboneDiameter.value / 2.0F);
                    ((MeshBuilder) mesh).getVertices().add(point.x + normal.x);
                    ((MeshBuilder) mesh).getVertices().add(point.y + normal.y);
                    ((MeshBuilder) mesh).getVertices().add(point.z + normal.z);
                }

                // remember the spline point closest to the residue's first atom
                float distance;
                // The strict comparison keeps the earlier point on ties; the guide set is the same
                // Point3f object held in meshPoints, not a copy.
                if ((distance = point.distance(anchor)) < closestDistance) {
                    closestDistance = distance;
                    residue.setGuide(point);
                }

                // The reference may carry radius length; only its direction matters to angle and
                // to the normalized cross product.
                previousNormal = closestNormal;
            }
        }

        // generate indices
        for (int meshIndex = 0; meshIndex < meshes.size(); ++meshIndex) {
            MeshBuilder current = (MeshBuilder) meshes.get(meshIndex);

            // Row r is residue r in this part; the last residue has no row of its own and is
            // reached through the previous row's links and the end cap.
            for (int row = 0; row < current.detailLevel - 1; ++row) {
                // Example: ringResolution 6 and pointCount 5 give 30 vertices per residue, so row
                // 1 starts at vertex 30.
                int base = row * pointCount * ringResolution;
                if (row == 0) {
                    // Start cap: a fan of ringResolution - 2 triangles around vertex base.
                    for (int capIndex = 0; capIndex < ringResolution - 2; ++capIndex) {
                        current.getIndices().add(base);
                        current.getIndices().add(base + 2 + capIndex);
                        current.getIndices().add(base + 1 + capIndex);
                    }
                }

                for (int pointIndex = 0; pointIndex < pointCount; ++pointIndex) {
                    // Each ring links to the ring that follows it in vertex order, which crosses
                    // into the next residue after the last point.
                    int ringStart = base + pointIndex * ringResolution;

                    for (int ringIndex = 0; ringIndex < ringResolution; ++ringIndex) {
                        int vertex = ringStart + ringIndex;
                        // The last vertex wraps back to ringStart. Example with ringResolution 6,
                        // ringStart 12: vertex 17, wrap -5, giving triangles (23, 17, 18) and (17,
                        // 12, 18).
                        if (ringIndex == ringResolution - 1) {
                            int wrap = -(vertex - ringStart);
                            current.getIndices().add(vertex + ringResolution);
                            current.getIndices().add(vertex + wrap - 1 + ringResolution);
                            current.getIndices().add(vertex + wrap + ringResolution);
                            current.getIndices().add(vertex);
                            current.getIndices().add(vertex + wrap);
                            current.getIndices().add(vertex + 1);
                        } else {
                            current.getIndices().add(vertex);
                            current.getIndices().add(vertex + ringResolution + 1);
                            current.getIndices().add(vertex + ringResolution);
                            current.getIndices().add(vertex);
                            current.getIndices().add(vertex + 1);
                            current.getIndices().add(vertex + ringResolution + 1);
                        }
                    }
                }

                // The end cap closes the ring at endBase, the first ring of the part's last
                // residue, with reversed winding.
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
