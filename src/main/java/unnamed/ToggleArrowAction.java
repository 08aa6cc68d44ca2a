package unnamed;

/**
 * Toggle arrow action; adds or removes the arrow at one end of a shape.
 */
public final class ToggleArrowAction extends ChangeAction
{
    private final ArrowEnds arrowEnds;
    private final boolean atEnd;
    private final Arrow startArrow;
    private final Arrow endArrow;

    /**
     * Construct a new toggle arrow action.
     * 
     * @param program the program space containing the shape
     * @param arrows the arrow-adjusted shapes
     * @param atEnd should operate on the end arrow
     * 
     * @see #apply
     * @see #revert
     */
    public ToggleArrowAction(Workspace program, ArrowEnds arrows, boolean atEnd)
    {
        super(program);
        this.arrowEnds = arrows;
        this.atEnd = atEnd;
        if (arrows == null)
        {
            endArrow = null;
            startArrow = null;
        }
        else
        {
            // startArrow holds the arrow currently at the chosen end, and endArrow is the toggled
            // state: a new Arrow if there was none, otherwise null.
            startArrow = atEnd ? arrows.getEndArrow() : arrows.getStartArrow();
            endArrow = startArrow == null ? new Arrow() : null;
        }
    }

    @Override
    public final void apply()
    {
        // apply and revert do nothing when the action was built with null arrows.
        if (arrowEnds != null)
        {
            if (atEnd)
            {
                arrowEnds.setEndArrow(endArrow);
            }
            else
            {
                arrowEnds.setStartArrow(endArrow);
            }
        }
    }
    
    @Override
    public final String describe()
    {
        return "Toggled arrow at " + (atEnd ? "end" : "start");
    }

    @Override
    public final void revert()
    {
        if (arrowEnds != null)
        {
            if (atEnd)
            {
                // Revert puts back the arrow that was captured at construction, not the one
                // present when revert runs.
                arrowEnds.setEndArrow(startArrow);
            }
            else
            {
                arrowEnds.setStartArrow(startArrow);
            }
        }
    }
}
