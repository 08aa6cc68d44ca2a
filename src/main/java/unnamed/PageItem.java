/*
 * Drawable standing for a page; its position is always a fresh origin point, so changes to the
 * returned point are not kept, and copies carry the name and properties.
 */
package unnamed;

import javax.vecmath.Point3f;

public final class PageItem extends DrawableObject {
    @Override
    public final Point3f getPosition() {
        return new Point3f();
    }

    @Override
    public final String toString() {
        return "Page";
    }

    @Override
    public final DrawableObject copy() {
        // The copy is a new page given the name and properties.
        final DrawableObject f = new PageItem();
        f.setName(name);
        f.getProperties().putAll(properties);
        return f;
    }

    @Override
    public final String getName2() {
        return "Page";
    }
}
