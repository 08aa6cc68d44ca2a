package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Creates a menu for adding framing graphics to a document: a rectangle and a selection of brackets.
 */
public final class FrameMenu extends MenuAction {

    /**
     * Initialize the frame menu.
     *
     * @param workspace the document
     */
    public FrameMenu(Workspace workspace) {
        super(workspace, "Frame");

        // Children are listed in reverse bracket order, with the rectangle placed before square
        // brackets. The menu shows them in this order.
        addChild(new FrameAction(workspace, GraphicType.BRACKET, 3));
        addChild(new FrameAction(workspace, GraphicType.BRACKET, 2));
        addChild(new FrameAction(workspace, GraphicType.BRACKET, 1));
        // The index 0 here is ignored because the style is RECTANGLE.
        addChild(new FrameAction(workspace, GraphicType.RECTANGLE, 0));
        addChild(new FrameAction(workspace, GraphicType.BRACKET, 0));
    }

    @Override
    public final void execute() {
        
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
