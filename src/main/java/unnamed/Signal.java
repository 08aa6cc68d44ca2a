/*
 * Holds one line of a splitting diagram: a primary value that orders and places it, a secondary
 * value, child signals, and a grouped flag that MultipletDiagram.paint sets while merging labels.
 */
package unnamed;

import java.util.ArrayList;

public final class Signal implements Comparable {
    final ArrayList children;
    float value;
    float secondaryValue;
    boolean grouped;

    public Signal(float val, float secondaryVal) {
	children = new ArrayList();
	value = val;
	secondaryValue = secondaryVal;
    }

    public final void addChild(Signal child) {
	children.add(child);
    }

    public final void addOffset(float offset) {
	secondaryValue += offset;
    }

    /**
     * Orders by value using Float.compareTo. Any non-Signal argument, null included, throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
	if(!(obj instanceof Signal))
	    throw new ClassCastException("A Signal object is expected.");
	else
	    return Float.valueOf(value).compareTo(Float.valueOf(((Signal)obj).value));
    }

    public final float getValue() {
	return value;
    }

    public final float getSecondaryValue() {
	return secondaryValue;
    }
}
