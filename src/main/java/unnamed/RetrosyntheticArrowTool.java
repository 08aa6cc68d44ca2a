package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * Toolbar button for the retrosynthetic arrow: a double line ending in an open chevron head,
 * read as "is made from".
 */
public final class RetrosyntheticArrowTool extends AbstractToggleIconButton
{
    public RetrosyntheticArrowTool(final Workspace workspace, final ButtonGroup buttonGroup)
    {
        super(workspace, buttonGroup);
        this.setup();
    }

    @Override
    public final String getIconName()
    {
        return null;
    }

    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        // A horizontal arrow across the icon, from (1, 10) to (19, 10).
        final ReactionArrow rxnArrow = new ReactionArrow(new Point2f(1, 10), new Point2f(19, 10));
        rxnArrow.initialise();
        // The width and colour follow the graphics, so the icon matches the button's painting. The
        // cast needs g2's stroke to be a BasicStroke.
        rxnArrow.setStrokeWidth(((BasicStroke) g2.getStroke()).getLineWidth());
        rxnArrow.setBorderColor(g2.getColor());
        rxnArrow.setDoubleLine(true);
        rxnArrow.setDoubleLineSpacing(4.0f);
        rxnArrow.setEndArrow(createHead(8.0f));
        rxnArrow.paint(g2);
    }

    /** An open head of two strokes at right angles, as wide as the double line needs. */
    private static Arrow createHead(final float size)
    {
        final Arrow head = new Arrow();
        // Half pi radians between the two strokes of the head.
        head.setAngle((float) Math.PI / 2.0f);
        head.setSize(size);
        head.setIndented(false);
        head.setFilled(false);
        head.setChevroned(true);
        return head;
    }

    @Override
    public final void perform()
    {
        // Reset first, so settings left by other shape modes do not carry over into the line.
        this.elementMediator.getToolPanel().getShapeTool().reset();
        this.elementMediator.getToolPanel().getShapeTool().setCurvedMode(false);
        this.elementMediator.getToolPanel().getShapeTool().setGraphicType(GraphicType.LINE);
        this.elementMediator.getToolPanel().getShapeTool().setArcAngle(0.0f);
        // The head grows with the double-line spacing, as the bold arrow's does.
        this.elementMediator.getSceneManager().getArrowTool().configure(null, createHead(DefaultRenderOptions.instance.reactionsDoubleLineSpacing.value * 1.5f), false, false, false, false, false, true);
        // Activated last, once the shape and the arrow head are configured.
        this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getShapeTool());
    }

    @Override
    public final String getTooltip()
    {
        return "Retrosynthetic Arrow";
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}
