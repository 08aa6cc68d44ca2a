package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * The button of one named structure of a built-in template set (the ring tool palette's chair
 * conformers): pressing it reads the template of that name from the set and adds it to the
 * drawing as one undoable paste. The name is the description without its HTML markup.
 */
public final class NamedStructureTool extends AbstractToggleIconButton
{
    private final String setName;
    private final String label;
    private final String description;

    public NamedStructureTool(final Workspace workspace, final ButtonGroup buttonGroup, final String setName, final String label, final String description)
    {
        super(workspace, buttonGroup);
        this.setName = setName;
        this.label = label;
        this.description = description;
        // Called after the fields are assigned, so anything it reads from them is ready.
        this.setup();
    }

    /** The entry shown in the palette's list. */
    public final String getLabel()
    {
        return this.label;
    }

    /** The template's name: the description without its HTML tags. */
    public final String getTemplateName()
    {
        // Removes every tag; for example "<html>Chair <i>A</i></html>" becomes "Chair A".
        return this.description.replaceAll("<[^>]*>", "");
    }

    @Override
    public final String getIconName()
    {
        // No icon file; paintIcon draws the chair instead.
        return null;
    }

    /** A chair outline. */
    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        final Path2D.Double chair = new Path2D.Double();
        chair.moveTo(2, 12);
        chair.lineTo(6, 7);
        chair.lineTo(11, 10);
        chair.lineTo(18, 7);
        chair.lineTo(14, 12);
        chair.lineTo(9, 9);
        chair.closePath();
        g2.draw(chair);
    }

    @Override
    public final void perform()
    {
        // Without a mediator there is no document to paste into.
        if (this.elementMediator == null)
            return;
        final DrawableMolecule molecule = Template.findTemplate(this.setName, this.getTemplateName());
        // A name missing from the set leaves the drawing unchanged.
        if (molecule == null)
            return;
        final ArrayList molecules = new ArrayList(1);
        molecules.add(molecule);
        // One addObjects call holding just this molecule keeps the paste a single undoable step.
        this.elementMediator.getDocument().addObjects(molecules, new ArrayList());
    }

    @Override
    public final String getTooltip()
    {
        return this.description;
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}
