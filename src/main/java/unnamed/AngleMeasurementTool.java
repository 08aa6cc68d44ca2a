/*
 * Measures the angle at a vertex between two other scene objects and builds an arc polyline plus a
 * degree label for display. The constructor and each setter rerun recompute. recompute reads the
 * three positions, sweeps a circular arc in the plane of the two arms, and passes vertices,
 * colours, line indices, a label position and the text to updateGeometry. matchAndCopyFrom rebinds
 * the three references by copy id to copied atoms or electrons.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class AngleMeasurementTool extends MeasureBase {
    public AngleMeasurementTool(DrawableObject drawableObject1, DrawableObject drawableObject2, DrawableObject drawableObject3) {
        pointA = drawableObject1;
        vertex = drawableObject2;
        pointC = drawableObject3;
        recompute();
    }

    @Override
    protected final void recompute() {
        // If any point is missing, the previous geometry is left as is; matchAndCopyFrom depends
        // on this while it sets the points one at a time.
        if (pointA == null || vertex == null || pointC == null) {
            return;
        }

        float dA = vertex.getPosition().distance(pointA.getPosition());
        float dC = vertex.getPosition().distance(pointC.getPosition());
        // The radius is half the shorter arm, so the arc stays within both arms; arms of length 2
        // and 3 give a radius of 1.
        float radius = Math.min(dA, dC) / 2.0f;

        Vector3f dirToA = new Vector3f(pointA.getPosition().x - vertex.getPosition().x, pointA.getPosition().y - vertex.getPosition().y, pointA.getPosition().z - vertex.getPosition().z);
        dirToA.normalize();
        Vector3f dirToC = new Vector3f(pointC.getPosition().x - vertex.getPosition().x, pointC.getPosition().y - vertex.getPosition().y, pointC.getPosition().z - vertex.getPosition().z);
        dirToC.normalize();
        // The angle between the unit arm directions, in radians from 0 to pi.
        float totalAngle = dirToA.angle(dirToC);

        Vector3f normal = new Vector3f();
        normal.cross(dirToA, dirToC);
        normal.normalize();
        Vector3f perpendicular = new Vector3f();
        // (A×C)×A equals C minus A·cos, which is the part of C perpendicular to A, so rotating
        // dirToA toward it sweeps the arc toward C.
        perpendicular.cross(normal, dirToA);
        perpendicular.normalize();

        int segments = RenderSettings.DEFAULT.meshMeasurementsResolution.value;
        // segments+1 points include both ends, and the 2*segments indices form segments line
        // pairs.
        ArrayList vertices = new ArrayList(3 * (segments + 1));
        ArrayList colors = new ArrayList(3 * (segments + 1));
        ArrayList indices = new ArrayList(2 * segments);

        for (int i = 0; i <= segments; i++) {
            // Step i covers i/segments of the total angle; a 90 degree angle with 4 segments gives
            // 0, 22.5, 45, 67.5 and 90 degrees.
            float angle = totalAngle * i / segments;
            Vector3f arcDirection = new Vector3f(dirToA);
            arcDirection.scale((float) Math.cos(angle));

            Vector3f tangentComponent = new Vector3f(perpendicular);
            tangentComponent.scale((float) Math.sin(angle));

            Vector3f arcPoint = new Vector3f(arcDirection);
            arcPoint.add(tangentComponent);
            // cos·A plus sin·perp has unit length in exact arithmetic; normalizing keeps it at
            // length 1 despite rounding, before scaling to the radius.
            arcPoint.normalize();
            arcPoint.scale(radius);

            float vx = vertex.getPosition().x + arcPoint.x;
            float vy = vertex.getPosition().y + arcPoint.y;
            float vz = vertex.getPosition().z + arcPoint.z;
            vertices.add(vx);
            vertices.add(vy);
            vertices.add(vz);

            for (int k = 0; k < 3; k++) {
                // Every arc vertex gets the colour 0, 0, 0.
                colors.add(0.0f);
            }

            // The last point has no successor, so only points 0 to segments-1 start a pair (i,
            // i+1).
            if (i < segments) {
                indices.add(i);
                indices.add(i + 1);
            }
        }

        Vector3f midDirection = new Vector3f(dirToA);
        midDirection.add(dirToC);
        midDirection.normalize();
        // A plus C, normalized, bisects the two unit arms; the label sits on that bisector 0.3
        // units beyond the arc.
        midDirection.scale(radius + 0.3f);
        Point3f labelPosition = new Point3f(vertex.getPosition());
        labelPosition.add(midDirection);

        // The text is formatted with the tool's precision and ends with the degree sign.
        String angleLabel = Helpers.numberFormatter.getFormat(
                precision.value).format(GeomUtils.normalizeAngle(totalAngle, true, true))
                + UnicodeCharacter.DEGREE_SIGN.getCharacter();
        updateGeometry(vertices, colors, indices, labelPosition, angleLabel);
    }

    @Override
    protected final void addCoordinates(ArrayList list) {
        // Nine floats: pointA, then the vertex, then pointC, each as x, y, z.
        list.add(pointA.getPosition().x);
        list.add(pointA.getPosition().y);
        list.add(pointA.getPosition().z);
        list.add(vertex.getPosition().x);
        list.add(vertex.getPosition().y);
        list.add(vertex.getPosition().z);
        list.add(pointC.getPosition().x);
        list.add(pointC.getPosition().y);
        list.add(pointC.getPosition().z);
    }

    @Override
    public final String getName2() {
        return "Angle Measurement";
    }

    public final DrawableObject getPointA() {
        return pointA;
    }

    public final DrawableObject getVertex() {
        return vertex;
    }

    public final DrawableObject getPointC() {
        return pointC;
    }

    public final void setPointA(DrawableObject drawableObject) {
        pointA = drawableObject;
        recompute();
    }

    public final void setVertex(DrawableObject drawableObject) {
        vertex = drawableObject;
        recompute();
    }

    public final void setPointC(DrawableObject drawableObject) {
        pointC = drawableObject;
        recompute();
    }

    @Override
    public final GraphicKind getKind() {
        return GraphicKind.ANGLE_3D;
    }

    private AngleMeasurementTool createCopy() {
        // The copy refers to the same three point objects until matchAndCopyFrom rebinds them.
        AngleMeasurementTool measurementTool = new AngleMeasurementTool(pointA, vertex, pointC);
        super.copySettingsTo(measurementTool);
        return measurementTool;
    }

    @Override
    public final boolean matchAndCopyFrom(AbstractTool hv, ArrayList list, ArrayList list1) {
        if (!(hv instanceof AngleMeasurementTool)) {
            return false;
        }

        // Clearing the references first makes the final check report whether all three ids found a
        // match in list.
        pointA = null;
        vertex = null;
        pointC = null;

        AngleMeasurementTool other = (AngleMeasurementTool) hv;
        String idA = (String) other.pointA.getProperties().get("COPY_ID_COPIER");
        String idVertex = (String) other.vertex.getProperties().get("COPY_ID_COPIER");
        String idC = (String) other.pointC.getProperties().get("COPY_ID_COPIER");

        // If any copy id is missing, the method returns with all three references still null.
        if (idA == null || idVertex == null || idC == null) {
            return false;
        }

        // Each atom node and each of its electrons is checked. A later match for an id overwrites
        // an earlier one, and each setter redraws only once all three points are set.
        for (AtomNode node : (ArrayList<AtomNode>) list) {
            DrawableObject drawable = node;
            String id = (String) drawable.getProperties().get("COPY_ID_COPIER");
            if (idA.equals(id)) {
                setPointA(drawable);
            } else if (idVertex.equals(id)) {
                setVertex(drawable);
            } else if (idC.equals(id)) {
                setPointC(drawable);
            }

            for (ElectronsRenderable electron : (ArrayList<ElectronsRenderable>) node.getElectrons()) {
                ElectronsRenderable electronItem = electron;
                String electronId = (String) electronItem.getProperties().get("COPY_ID_COPIER");
                if (idA.equals(electronId)) {
                    setPointA(electronItem);
                } else if (idVertex.equals(electronId)) {
                    setVertex(electronItem);
                } else if (idC.equals(electronId)) {
                    setPointC(electronItem);
                }
            }
        }

        // True only when every one of the three ids matched some object.
        return pointA != null && vertex != null && pointC != null;
    }

    @Override
    public final AbstractTool copyTool() {
        return createCopy();
    }

    @Override
    public final DrawableObject copy() {
        return createCopy();
    }

    private DrawableObject pointA;
    private DrawableObject vertex;
    private DrawableObject pointC;
}
