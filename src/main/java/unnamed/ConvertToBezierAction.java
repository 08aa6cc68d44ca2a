/*
 * Converts the selected electron pusher into bezier curves, one for each subpath of its path, and
 * swaps the pusher for those curves in one compound edit. execute reads the pusher from the
 * current state's secondary selection and walks its path with a PathIterator to fill the curves.
 * Each curve then gets an end arrow copied from the pusher's getPathBuilder() result, and the
 * pusher's state is copied onto it. A ShapeReplaceEdit and a BreakerEdit are grouped, applied and
 * handed to the history, and then the workspace is reset.
 */
package unnamed;

import java.awt.geom.PathIterator;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * MenuAction for converting the selected electron pusher to BezierCurve objects
 */
public final class ConvertToBezierAction
extends MenuAction
{
    public ConvertToBezierAction(Workspace view)
    {
        super(view, "Convert to Bezier Shape");
    }
    
    @Override
    public final String getIconName()
    {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
    
    @Override
    public final void configure(JMenuItem item)
    {
    }
    
    @Override
    public final void configure(JMenuItem menu, int index)
    {
    }

    @Override
    public final void execute()
    {
        // Nothing happens unless the secondary selection exists and is an ElectronPusherArrow.
        if ((this.workspace.getDocument().getCurrentState()).secondary == null)
        {
            return;
        }
        if (!((this.workspace.getDocument().getCurrentState()).secondary instanceof ElectronPusherArrow))
        {
            return;
        }
        DrawingToolState state = this.workspace.getDocument().getCurrentState();
        ElectronPusherArrow pusher = 
            (ElectronPusherArrow)state.secondary;
        
        ArrayList<Item> breakers = new ArrayList<Item>(2);
        
        // Start a new curve for every subpath; the move point is added twice and each cubic
        // segment contributes its two control points and its end point.
        PathIterator pi = pusher.getPath().getPathIterator(null);
        // bs is the curve being filled and stays null until the first SEG_MOVETO is seen.
        BezierCurve bs = null;
        while (!pi.isDone())
        {
            // Six floats hold the up to three x,y pairs that currentSegment writes for a cubic
            // segment.
            float[] coords = new float[6];
            // Only move and cubic segments are handled; line, quad and close segments pass through
            // the switch without adding points.
            switch (pi.currentSegment(coords))
            {
            case PathIterator.SEG_MOVETO:
                if (bs != null)
                {
                    breakers.add(bs);
                }
                bs = new BezierCurve();
                bs.getPoints().add(new MarkedPoint2f(coords[0], coords[1]));
                bs.getPoints().add(new MarkedPoint2f(coords[0], coords[1]));
                break;
            case PathIterator.SEG_CUBICTO:
                bs.getPoints().add(new MarkedPoint2f(coords[0], coords[1]));
                bs.getPoints().add(new MarkedPoint2f(coords[2], coords[3]));
                bs.getPoints().add(new MarkedPoint2f(coords[4], coords[5]));
                break;
            }
            pi.next();
        }
        // The last curve is never pushed by a later move, so it is added here; a path with no
        // moves leaves breakers empty.
        if (bs != null)
        {
            breakers.add(bs);
        }
        
        for (Object o : breakers)
        {
            BezierCurve curve = (BezierCurve)o;
            // The end point is duplicated, so each curve opens and closes on a repeated point.
            // Example: one move plus one cubic gives move, move, c1, c2, end, and then end again,
            // for six points.
            MarkedPoint2f lastPoint = (MarkedPoint2f) curve.getPoints().get(curve.getPoints().size() - 1);
            curve.getPoints().add(new MarkedPoint2f(lastPoint));
            curve.setEndArrow((Arrow)pusher.getPathBuilder().copy());
            pusher.copyStateTo(curve);
        }
        // Only a mode -1 pusher whose path produced exactly two curves gets the first curve's end
        // arrow head style set from the pusher's arrow side.
        if (pusher.getMode() == -1 && breakers.size() == 2)
        {
            ((BezierCurve)breakers.get(0)).getEndArrow().setHeadStyle(
                    pusher.getArrowSide());
        }
        
        // The replace edit is added before the breaker edit. Both are run by c.apply() before the
        // history records c.
        CompoundAction c = new CompoundAction(this.workspace);
        c.getActions().add(new ShapeReplaceEdit(
                this.workspace, pusher));
        c.getActions().add(new BreakerEdit(this.workspace, breakers));
        
        c.setDescription("Converted electron pusher to bezier shape");
        
        c.apply();
        this.workspace.getHistory().execute(c, true);
        this.workspace.reset();
    }
}
