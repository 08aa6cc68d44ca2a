package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * A tool that draws brackets of one style (0 square, 1 round, 2 curly, 3 angle), with its own
 * wideness, as a pair or as a single bracket.
 */
public final class BracketTool extends AbstractToggleIconButton
{
    private final int style;
    private final float wideness;
    private final boolean single;

    public BracketTool(final Workspace workspace, final ButtonGroup group, final int style, final float wideness, final boolean single)
    {
        // The group argument is not passed on; null goes to the superclass.
        super(workspace, null);
        this.style = style;
        this.wideness = wideness;
        this.single = single;
        setup();
    }

    @Override
    public final String getIconName()
    {
        return null;
    }

    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        final BracketShape bracket = new BracketShape(new Point2f(5, 2), new Point2f(15, 18));
        bracket.setStyle(style);
        bracket.setWideness(wideness);
        bracket.setSingle(single);
        // The stroke must be a BasicStroke, otherwise the cast throws ClassCastException.
        bracket.setStrokeWidth(((BasicStroke) g2.getStroke()).getLineWidth());
        bracket.setBorderColor(g2.getColor());
        bracket.paint(g2);
    }

    @Override
    public final void perform()
    {
        // The shape tool is cleared before the bracket settings are written, and activated only
        // after all of them.
        elementMediator.getToolManager().getShapeTool().clear();
        elementMediator.getToolManager().getShapeTool().setType(GraphicType.BRACKET);
        elementMediator.getToolManager().getShapeTool().setBracketStyle(style);
        elementMediator.getToolManager().getShapeTool().setWidth(wideness);
        elementMediator.getToolManager().getShapeTool().setSingle(single);
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getShapeTool());
    }

    @Override
    public final String getTooltip()
    {
        final String[] names = { "Square", "Round", "Curly", "Angle" };
        // style indexes the names, so a style outside 0 to 3 throws here. Example: style 2 gives
        // "Single Curly Bracket" or "Curly Brackets".
        return (single ? "Single " : "") + names[style] + (single ? " Bracket" : " Brackets");
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}
