/*
 * A toolbar button for bold double-line arrows. It paints a preview of a double-lined reaction
 * arrow with an open right-angle head. On activation it switches the shared shape tool to straight
 * lines and gives the scene's arrow tool a head sized from the double-line spacing preference.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class BoldArrowTool extends AbstractToggleIconButton
{
    public BoldArrowTool(final Workspace workspace, final ButtonGroup buttonGroup)
    {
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
        final ReactionArrow rxnArrow = new ReactionArrow(
                new Point2f(1, 10),
                new Point2f(19, 10));
        rxnArrow.initialise();
        rxnArrow.setStrokeWidth(((BasicStroke) g2.getStroke()).getLineWidth());
        rxnArrow.setBorderColor(g2.getColor());
        // The fill contrasts with the icon color: black when the drawing color equals the
        // dark-icon preference, white otherwise.
        rxnArrow.setFillColor(g2.getColor().equals(Preferences.colorIconsDark.value) ? Color.BLACK : Color.WHITE);
        rxnArrow.setDoubleLine(true);
        final Arrow endArrow = new Arrow();
        // A π/2 head with indentation and fill turned off gives an open, unfilled head on the
        // double line.
        endArrow.setAngle((float) Math.PI / 2.0f);
        endArrow.setSize(8.0f);
        endArrow.setIndented(false);
        endArrow.setFilled(false);
        rxnArrow.setEndArrow(endArrow);
        rxnArrow.paint(g2);
    }

    @Override
    public final void perform()
    {
        this.elementMediator.getToolPanel().getShapeTool().reset();
        this.elementMediator.getToolPanel().getShapeTool().setCurvedMode(false);
        this.elementMediator.getToolPanel().getShapeTool().setGraphicType(GraphicType.LINE);
        this.elementMediator.getToolPanel().getShapeTool().setArcAngle(0.0f);
        final Arrow arrow = new Arrow();
        arrow.setFilled(false);
        arrow.setAngle((float) Math.PI / 2.0f);
        // The head scales with the double-line spacing preference, so a spacing of 4 gives a head
        // size of 6.
        arrow.setSize(DefaultRenderOptions.instance.reactionsDoubleLineSpacing.value * 1.5f);
        this.elementMediator.getSceneManager().getArrowTool().configure(null, arrow, false, false, false, false, false, true);
        // The shape tool is activated only after both it and the arrow tool have been configured.
        this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getShapeTool());
    }

    @Override
    public final String getTooltip()
    {
        return "Bold Arrow";
    }
    
    @Override
    public final KeyStroke getKeyStroke()
    {
        // This tool has no keyboard shortcut.
        return null;
    }
}
