package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * Toolbar button for the equilibrium arrow: a double line with a half head at each end, one
 * on each side, so the two halves read as a forward and a backward arrow.
 */
public final class EquilibriumArrowTool extends AbstractToggleIconButton
{
    public EquilibriumArrowTool(final Workspace workspace, final ButtonGroup buttonGroup)
    {
        // No icon name: the icon is painted by paintIcon.
        super(workspace, null);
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
        // A straight line across the icon from x 1 to 19 at height 10.
        final ReactionArrow rxnArrow = new ReactionArrow(new Point2f(1, 10), new Point2f(19, 10));
        rxnArrow.initialise();
        // The stroke must be a BasicStroke, or the cast throws.
        rxnArrow.setStrokeWidth(((BasicStroke) g2.getStroke()).getLineWidth());
        rxnArrow.setBorderColor(g2.getColor());
        rxnArrow.setFillColor(g2.getColor());
        rxnArrow.setDoubleLine(true);
        rxnArrow.setDoubleLineSpacing(4.0f);
        rxnArrow.setStartArrow(createHead(HeadStyle.HALF_TOP, 6.0f));
        rxnArrow.setEndArrow(createHead(HeadStyle.HALF_TOP, 6.0f));
        rxnArrow.paint(g2);
    }

    private static Arrow createHead(final HeadStyle style, final float size)
    {
        final Arrow head = new Arrow();
        head.setHeadStyle(style);
        head.setSize(size);
        head.setIndented(true);
        return head;
    }

    @Override
    public final void perform()
    {
        // Reset first so that curve and arc settings from an earlier tool do not carry over.
        this.elementMediator.getToolPanel().getShapeTool().reset();
        this.elementMediator.getToolPanel().getShapeTool().setCurvedMode(false);
        this.elementMediator.getToolPanel().getShapeTool().setGraphicType(GraphicType.LINE);
        this.elementMediator.getToolPanel().getShapeTool().setArcAngle(0.0f);
        // The shape creator puts the start head on the arrow's end and turns the end head round on its start:
        // both come out as upper halves (the outer side of each line).
        this.elementMediator.getSceneManager().getArrowTool().configure(createHead(HeadStyle.HALF_TOP, DefaultRenderOptions.instance.arrowSize.value), createHead(HeadStyle.HALF_BOTTOM, DefaultRenderOptions.instance.arrowSize.value), false, false, false, false, false, true);
        // Activated only after the arrow tool is configured.
        this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getShapeTool());
    }

    @Override
    public final String getTooltip()
    {
        return "Equilibrium Arrow";
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}
