package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * Toolbar button for the electron pushing arrows drawn from an atom, bond or lone pair to an
 * atom or bond. The mode is the ElectronPusherArrow mode: 2 moves an electron pair (full head),
 * 1 a single electron (fishhook, half head), -1 two single electrons that meet to form a bond
 * (two half heads).
 */
public final class ElectronPusherTool extends AbstractToggleIconButton
{
    private final int mode;

    public ElectronPusherTool(final Workspace workspace, final ButtonGroup buttonGroup, final int mode)
    {
        super(workspace, buttonGroup);
        this.mode = mode;
        // setup() runs after mode is set, so any override it calls sees this tool's mode.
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
        if (this.mode == -1)
        {
            // two fishhooks from the ends towards the middle
            paintCurve(g2, new Point2f(2, 16), new Point2f(9, 8), HeadStyle.HALF_TOP);
            paintCurve(g2, new Point2f(18, 16), new Point2f(11, 8), HeadStyle.HALF_BOTTOM);
        }
        else
        {
            // Any mode other than 2 and -1 draws a single fishhook, the same as mode 1, matching
            // the default tooltip.
            paintCurve(g2, new Point2f(3, 16), new Point2f(17, 16), this.mode == 2 ? HeadStyle.FULL : HeadStyle.HALF_TOP);
        }
    }

    private static void paintCurve(final Graphics2D g2, final Point2f start, final Point2f end, final HeadStyle style)
    {
        final ReactionArrow arc = new ReactionArrow(start, end);
        arc.initialise();
        // The graphics' stroke must be a BasicStroke; any other stroke makes the cast throw
        // ClassCastException.
        arc.setStrokeWidth(((BasicStroke) g2.getStroke()).getLineWidth());
        arc.setBorderColor(g2.getColor());
        arc.setFillColor(g2.getColor());
        arc.setArcAngle((float) Math.PI);
        final Arrow head = new Arrow();
        head.setSize(5.0f);
        // The head's sides open at 45 degrees.
        head.setAngle((float) Math.PI / 4.0f);
        head.setHeadStyle(style);
        arc.setEndArrow(head);
        arc.paint(g2);
    }

    @Override
    public final void perform()
    {
        // The shape tool is reset, given its type and pusher mode, and only then made the active
        // tool.
        this.elementMediator.getToolPanel().getShapeTool().reset();
        this.elementMediator.getToolPanel().getShapeTool().setGraphicType(GraphicType.ELECTRON_PUSHER);
        this.elementMediator.getToolPanel().getShapeTool().setPusherMode(this.mode);
        this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getShapeTool());
    }

    @Override
    public final String getTooltip()
    {
        switch (this.mode)
        {
            case 2:
                return "Electron Pair Pushing Arrow";
            case -1:
                return "Bond Forming Electron Pushing Arrows";
            default:
                return "Single Electron Pushing Arrow";
        }
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        // This tool has no keyboard shortcut.
        return null;
    }
}
