package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**This subclass of the DraggablePanel will render the resolved
 * {@link MultipletDiagram}.
 */
final class MultipletCanvas extends DraggablePanel {
    
    /* Reference to the tool, used to access the current multiplet. */
    private MultipletTool tool;
    
    /**Create a new panel with a reference to a {@link MultipletTool}
     * so that it may access the applicable {@link MultipletDiagram}.
     * @param multipletTool The associated tool.
     */
    MultipletCanvas(MultipletTool multipletTool, MultipletTool dialog, boolean isDraggable, boolean isDroppable) {
        super(dialog, true, true);
        tool = multipletTool;
    }
    
    /**Paint method that renders this component inside the dialog panel.
     * @param g The currently active graphics context.
     */
    @Override
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        GraphicsWrapper g2 = new GraphicsWrapper((Graphics2D)g);
        // currentMultiplet is null until a computation yields more than one level, and only the
        // background is painted then.
        if (tool.currentMultiplet != null) {
            tool.currentMultiplet.draw(g2);
        }
    }
}
