/*
 * Menu entry that draws a frame, either a rectangle or one of four bracket styles, around the
 * current selection and records it as undoable. The menu text is left empty in the constructor and
 * filled in by configure(JMenuItem) from the style and bracket index. getIconName builds its name
 * from the same pair.
 */
package unnamed;

import java.awt.geom.Rectangle2D;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class FrameAction extends MenuAction {

    private final GraphicType style;
    private final int bracketIndex;

    public FrameAction(Workspace workspace, GraphicType proposedStyle, int proposedBracketStyle) {
        super(workspace, "");

        style = proposedStyle;
        bracketIndex = proposedBracketStyle;
    }

    @Override
    public final void execute() {
        // get minimum bounding rectangle
        Rectangle2D bounds = BoundsUtil.collectBounds(workspace.getRenderer().getSelectedAtoms(), workspace.getRenderer().getSelectedBonds(), workspace.getRenderer().getSelectedGraphics(), true);

        Label frame = null;
        switch (style) {
            case RECTANGLE:
                // Both shapes get a 10-unit margin on every side: a selection spanning (20,30) to
                // (120,80) gives corners (10,20) and (130,90).
                RectangleShape rect = new RectangleShape(new Point2f((float) bounds.getMinX() - 10, (float) bounds.getMinY() - 10), new Point2f((float) bounds.getMaxX() + 10, (float) bounds.getMaxY() + 10));
                frame = rect;
                rect.setPaintFill(false); // default to non filled
                break;
            case BRACKET:
                BracketShape bracket = new BracketShape(new Point2f((float) bounds.getMinX() - 10, (float) bounds.getMinY() - 10), new Point2f((float) bounds.getMaxX() + 10, (float) bounds.getMaxY() + 10));
                frame = bracket;
                // The bracket index chosen at construction selects the drawing style; 0 to 3 are
                // the values the menu labels and icon names cover.
                bracket.setStyle(bracketIndex);
                break;
            default:
                break;
        }
        // The frame is added to the document's shapes directly, and the AddComponentAction pushed
        // afterwards records that addition for undo.
        workspace.getDocument().getShapes().add(frame);
        workspace.getUndoStackManager().push(new AddComponentAction(workspace, frame), true);
        workspace.reset();
    }

    @Override
    public final void configure(JMenuItem item) {
        String menuText = "Rectangle";
        
        if (style == GraphicType.BRACKET) {
            // Indices 0 to 3 map to the square, parenthesis, curly and chevron labels. A rectangle
            // keeps the default text whatever its index.
            switch (bracketIndex) {
                case 0:
                    menuText = "Square Brackets";
                    break;
                case 1:
                    menuText = "Parenthesis";
                    break;
                case 2:
                    menuText = "Curly Brackets";
                    break;
                case 3:
                    menuText = "Chevrons";
                    break;
                default:
                    break;
            }
        }

        item.setText(menuText);
    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    @Override
    public final String getIconName() {
        if (style == GraphicType.RECTANGLE) {
            return "rectangle";
        } else {
            // Same index mapping as the menu text: index 2 gives brackets_curly and index 3 gives
            // brackets_chevron.
            StringBuilder iconName = new StringBuilder("brackets_");

            switch (bracketIndex) {
                case 0:
                    iconName.append("square");
                    break;
                case 1:
                    iconName.append("parens");
                    break;
                case 2:
                    iconName.append("curly");
                    break;
                case 3:
                    iconName.append("chevron");
                    break;
                default:
                    break;
            }
            return iconName.toString();
        }        
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
