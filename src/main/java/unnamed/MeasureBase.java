/*
 * Shared base for measurements. It adds a precision setting to the tool's children and keeps the
 * geometry, label and point coordinates that subclasses rebuild in recompute through
 * updateGeometry.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

public abstract class MeasureBase extends AbstractGeometryTool {
    protected final IntSetting precision;
    private final ArrayList coords = new ArrayList();
    private int firstIndex = -1;
    private int secondIndex = -1;
    private RingCollection geometry;
    private Point3f labelPosition;
    private String labelText;

    public MeasureBase() {
        this.children.add(this.precision = RenderSettings.DEFAULT.renderMeasurementsDecimals.copy());
    }

    protected abstract void recompute();

    protected abstract void addCoordinates(ArrayList coordinates);

    protected final void updateGeometry(ArrayList vertices, ArrayList normals, ArrayList connectedIndices, Point3f labelPosition, String labelText) {
        // The first call creates the geometry and marks it filled; later calls update the same
        // object in place.
        if(this.geometry == null) {
            this.geometry = new RingCollection(vertices, normals, connectedIndices);
            this.geometry.setFilled(true);
        } else {
            this.geometry.update(vertices, normals, connectedIndices);
        }

        this.labelPosition = labelPosition;
        this.labelText = labelText;
        // After every geometry update, the coordinate list is refilled from the subclass so it
        // follows the latest points.
        this.coords.clear();
        this.addCoordinates(this.coords);
    }

    @Override
    public String getName2() {
        return "Measurement";
    }
}
