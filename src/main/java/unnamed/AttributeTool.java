/*
 * Provides a toggle button that sets up the numbering tool to place one kind of atom attribute,
 * chosen by the integer variant, and draws a matching icon and tooltip. perform sets the numbering
 * tool's mode and segment before activating it. paintIcon and getTooltip both switch on the same
 * variant codes 0 to 7.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which allows the user to attach attributes to atoms on the
 * canvas of the editor.
 */
public final class AttributeTool extends AbstractToggleIconButton
{
    /**
     * Delineates which atomic property this tool can attach to atoms.
     * A single electron is 0, an electron pair is 1, etc.
     */
    private final int variant;
    /**
     * Creates a new instance of <code>AttributeTool</code>.
     */
    public AttributeTool(final Workspace workspace, final ButtonGroup group, final int variant)
    {
        super(workspace,null);
        // variant is stored before setup() is called, so the field is already set when setup runs.
        this.variant = variant;
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        /*
         0 = single electron
         1 = electron pair
         2 = radical cation
         3 = radical anion
         4 = lone pair as bar
         5 = undefined stereo symbol/asterisk
         6 = positive partial charge/dipole
         7 = negative partial charge/dipole
         */
        switch (variant)
        {
            // Each case draws into a 20 by 20 area; a variant outside 0 to 7 matches no case and
            // leaves the icon blank.
            case 0: g2.fillOval(8,8,4,4); break;
            case 1:
            {
                g2.fillOval(4,8,4,4);
                g2.fillOval(12,8,4,4);
            }
            break;
            case 2:
            {
                g2.fillOval(4,8,4,4);
                g2.setFont(Preferences.createFont(11.0f));
                g2.drawString("+",10,13);
            }
            break;
            case 3:
            {
                g2.fillOval(4,8,4,4);
                // No font is set here, so the dash is drawn in whatever font g2 already carries.
                g2.drawString("\u2013",11.0f,13.5f);
            }
            break;
            case 4:
            {
                g2.setStroke(new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
                g2.drawLine(3,10,17,10);
            }
            break;
            case 5:
            {
                // asterisk
                g2.setFont(new Font(Preferences.systemFont.value,Font.PLAIN,15));
                g2.drawString("*",7,18);
            }
            break;
            // Cases 6 and 7 draw a lowercase delta followed by a plus or an en dash, in the
            // current font.
            case 6: g2.drawString(GreekLetter.DELTA.getLowerChar()+"+",2,14); break;
            case 7: g2.drawString(GreekLetter.DELTA.getLowerChar()+"\u2013",2,14); break;
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        if (elementMediator != null)
        {
            // Mode 2 and the segment are set before activate, so the numbering tool is already
            // configured when it becomes active; if both mediators are null, nothing happens.
            elementMediator.getToolManager().getNumberingTool().setMode(2);
            elementMediator.getToolManager().getNumberingTool().setSegment(variant);
            elementMediator.getToolManager().activate(elementMediator.getToolManager().getNumberingTool());
        }
        else if (moleculeMediator != null)
        {
            moleculeMediator.reportUnsupported();
            throw null;
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        final StringBuilder sb = new StringBuilder("Add ");
        // For example, variant 2 gives "Add Radical Cation Attribute", while an unknown variant
        // gives "Add Attribute".
        switch (variant)
        {
            case 0: sb.append("Single Electron "); break;
            case 6: sb.append("Positive Dipole "); break;
            case 7: sb.append("Negative Dipole "); break;
            case 1: sb.append("Electron Pair "); break;
            case 2: sb.append("Radical Cation "); break;
            case 3: sb.append("Radical Anion "); break;
            case 4: sb.append("Electron Pair (Bar) "); break;
            case 5: sb.append("Asterisk (Undefined Stereocenter) "); break;
        }
        sb.append("Attribute");
        return sb.toString();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}
