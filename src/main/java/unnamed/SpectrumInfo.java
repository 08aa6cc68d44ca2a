/*
 * Plain mutable holder for a spectrum's label, type, source, format, unit, point count, x and y
 * ranges and scale, with toString giving a pipe-separated summary. Numeric fields start at zero
 * and strings at null until set.
 */
package unnamed;

public final class SpectrumInfo  {

    /**
     * source and format have setters but no getters, so only toString reads them back.
     */
    private String label, type, source, format, unit;
    private int count;
    private float minX, maxX, minY, maxY, scale;

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        // Fields appear in a fixed order with count before unit, and a null string prints as
        // "null": label "IR" with everything else unset gives
        // "IR|null|null|null|0|null|0.0|0.0|0.0|0.0|0.0".
        builder.append(label).append('|');
        builder.append(type).append('|');
        builder.append(source).append('|');
        builder.append(format).append('|');
        builder.append(count).append('|');
        builder.append(unit).append('|');
        builder.append(minX).append('|');
        builder.append(maxX).append('|');
        builder.append(minY).append('|');
        builder.append(maxY).append('|');
        builder.append(scale);
        return builder.toString();
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final String getUnit() {
        return unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final float getMinX() {
        return minX;
    }

    public final void setMinX(float minX) {
        this.minX = minX;
    }

    public final float getMaxX() {
        return maxX;
    }

    public final void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    public final float getMinY() {
        return minY;
    }

    public final void setMinY(float minY) {
        this.minY = minY;
    }

    public final float getMaxY() {
        return maxY;
    }

    public final void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public final float getScale() {
        return scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }
}
