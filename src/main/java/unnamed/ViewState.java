/*
 * Holds mutable camera and view parameters: rotation, ambient light, center, offset, zoom, field
 * of view, clip planes and slab offset. The constructor sets fixed defaults. copyFrom duplicates
 * another instance, giving it new Point3f objects and Matrix.copy() results. The getters return
 * the stored objects themselves and the setters store the given references, so callers share those
 * objects with this instance.
 */
package unnamed;

import javax.vecmath.Point3f;

public final class ViewState {
    protected Matrix rotation;
    protected Matrix ambientLight;
    protected Point3f center;
    protected Point3f offset;
    private float zoom;
    private float fieldOfView;
    private float nearPlane;
    private float farPlane;
    protected float slabOffset;

    public ViewState() {
        // Defaults: a 4×4 identity rotation, center and offset at the origin, zoom 10, slab offset
        // −5, field of view 45, near plane 0.1 and far plane 100.
        this.rotation = Matrix.identity(4, 4);
        this.center = new Point3f();
        this.offset = new Point3f();
        this.zoom = 10.0f;
        this.slabOffset = -5.0f;
        this.fieldOfView = 45.0f;
        this.nearPlane = 0.1f;
        this.farPlane = 100.0f;
        // Built from four floats with a size argument of 4.
        this.ambientLight = new Matrix(new float[] { 0.1f, 0.1f, 1.0f, 0.0f }, 4);
    }

    /**
     * The center and offset become new Point3f objects, so later changes to the source's points do
     * not reach this instance. The matrices go through Matrix.copy(), and the scalars are copied
     * by value.
     */
    public final void copyFrom(final ViewState viewState) {
        this.rotation = viewState.rotation.copy();
        this.center = new Point3f(viewState.center);
        this.offset = new Point3f(viewState.offset);
        this.zoom = viewState.zoom;
        this.slabOffset = viewState.slabOffset;
        this.fieldOfView = viewState.fieldOfView;
        this.nearPlane = viewState.nearPlane;
        this.farPlane = viewState.farPlane;
        this.ambientLight = viewState.ambientLight.copy();
    }

    public final Matrix getRotation() {
        return this.rotation;
    }

    /**
     * Stores the caller's Matrix without copying it, so later changes to that object show up here.
     */
    public final void setRotation(final Matrix rotation) {
        this.rotation = rotation;
    }

    public final Matrix getAmbientLight() {
        return this.ambientLight;
    }

    public final void setAmbientLight(final Matrix ambientLight) {
        this.ambientLight = ambientLight;
    }

    /**
     * There is no setter for center or offset; callers change them in place through the returned
     * Point3f.
     */
    public final Point3f getCenter() {
        return this.center;
    }

    public final float getZoom() {
        return this.zoom;
    }

    public final void setZoom(final float zoom) {
        this.zoom = zoom;
    }

    public final float getFieldOfView() {
        return this.fieldOfView;
    }

    public final void setFieldOfView(final float fieldOfView) {
        this.fieldOfView = fieldOfView;
    }

    public final float getNearPlane() {
        return this.nearPlane;
    }

    public final void setNearPlane(final float nearPlane) {
        this.nearPlane = nearPlane;
    }

    public final float getFarPlane() {
        return this.farPlane;
    }

    public final void setFarPlane(final float farPlane) {
        this.farPlane = farPlane;
    }

    public final float getSlabOffset() {
        return this.slabOffset;
    }

    public final void setSlabOffset(final float slabOffset) {
        this.slabOffset = slabOffset;
    }

    public final Point3f getOffset() {
        return this.offset;
    }
}
