package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * A button of the orbital palette: it arms the orbital tool with one orbital kind, one shading
 * state per lobe, and plain or gradient fill for the shaded lobes.
 */
public final class CurlyArrowTool extends AbstractToggleIconButton
{
    /**
     * Any kind not named in the switch of createOrbital builds a PiBond.
     */
    private final OrbitalShapeType type;
    private final boolean gradient;
    /**
     * This same array goes to every orbital built by createOrbital(p1, p2), and getOrbitalFlip
     * hands it out as it is.
     */
    private final boolean[] states;

    public CurlyArrowTool(final Workspace workspace, final ButtonGroup group, final OrbitalShapeType type, final boolean gradient, final boolean[] states)
    {
        super(workspace, group);
        this.type = type;
        this.gradient = gradient;
        this.states = states;
        // Kept after the field assignments, because the overrides below read type, gradient and
        // states.
        this.setup();
    }

    /**
     * Builds the orbital of this button's kind between the two points.
     */
    private ShapeBase createOrbital(final Point2f p1, final Point2f p2)
    {
        return createOrbital(p1, p2, states);
    }

    /**
     * Builds the orbital of this button's kind between the two points, with the given shading
     * state per lobe.
     */
    public final ShapeBase createOrbital(final Point2f p1, final Point2f p2, final boolean[] states)
    {
        final ShapeBase orbital;
        switch (type)
        {
            case ATOMIC_S: orbital = new SOrbital(p1, p2, states); break;
            case ATOMIC_P: orbital = new POrbital(p1, p2, states); break;
            case ATOMIC_D: orbital = new AtomicDOrbitalShape(p1, p2, states); break;
            case ATOMIC_D_Z2: orbital = new AtomicDZ2OrbitalShape(p1, p2, states); break;
            case ATOMIC_F: orbital = new AtomicFOrbitalShape(p1, p2, states); break;
            case ATOMIC_F_Z3: orbital = new AtomicFZ3OrbitalShape(p1, p2, states); break;
            case HYBRID_SP3: orbital = new Sp3Orbital(p1, p2, states); break;
            case HYBRID_SP_LOBE: orbital = new SpLobeOrbital(p1, p2, states); break;
            case BONDING_SIGMA: orbital = new SigmaBond(p1, p2, states); break;
            // Every kind not named above falls here, so it builds a PiBond.
            default: orbital = new PiBond(p1, p2, states); break;
        }
        // Set on the built orbital after construction, so this button's fill choice wins over
        // whatever the constructor picked.
        orbital.setGradient(gradient);
        return orbital;
    }

    @Override
    public final String getIconName()
    {
        // No image name: the icon comes from paintIcon.
        return null;
    }

    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        // An orbital from (10, 10) to (18, 10), 8 units along x, so the icon shows it lying
        // horizontally.
        final ShapeBase orbital = createOrbital(new Point2f(10, 10), new Point2f(18, 10));
        // Assumes the graphics stroke is a BasicStroke; any other stroke throws ClassCastException
        // here.
        orbital.setStrokeWidth(((BasicStroke) g2.getStroke()).getLineWidth());
        orbital.setBorderColor(g2.getColor());
        // Border and fill both take the current graphics color, so the icon is drawn in one color.
        orbital.setFillColor(g2.getColor());
        orbital.paint(g2);
    }

    @Override
    public final void perform()
    {
        final OrbitalDrawingTool tool = this.elementMediator.getToolPanel().getOrbitals();
        // The orbital tool is made current before it gets its template and kind.
        this.elementMediator.getToolPanel().setTool(tool);
        // The template has both points at the origin, so its length is zero until the user drags
        // it out.
        tool.setOrbital(createOrbital(new Point2f(), new Point2f()));
        tool.setOrbitalType(this);
    }

    @Override
    public final String getTooltip()
    {
        // For example, "Shaded " followed by the kind's name when gradient is on, or the bare name
        // when it is off.
        return (gradient ? "Shaded " : "") + type.getName();
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        // This button has no keyboard shortcut.
        return null;
    }

    /** What makes the orbitals of this kind: this button (createOrbital). */
    public final CurlyArrowTool getFactory()
    {
        // The button is its own factory through createOrbital.
        return this;
    }

    /** The shading state of each lobe. */
    public final boolean[] getOrbitalFlip()
    {
        // This is the live array, so a change to it reaches every orbital built afterwards.
        return states;
    }

    /** Whether the shaded lobes are filled with a gradient. */
    public final boolean isGradient()
    {
        return gradient;
    }
}
