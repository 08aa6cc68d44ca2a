package unnamed;

/**
 * Encapsulates transform information on a plot.
 * 
 */
final class PlotTransform {
    // Left and right edges of the plot area
    public float left;
    /**
     * The plot area excludes the margins reserved for axis numbers and unit labels.
     */
    public float right;
    
    // X axis scale factor
    public float scaleX;
    
    // Center X coordinate of the plot area
    public float centerX;
    
    // Bottom edge of the plot area
    public float bottom;
    
    // Y axis scale factor
    public float scaleY;
}
