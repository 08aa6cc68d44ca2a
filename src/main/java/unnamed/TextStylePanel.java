/*
 * Horizontal toolbar of text style controls: bold, italic, underline, strikethrough, superscript
 * and subscript toggles, four alignment buttons in one ButtonGroup, and a color chooser that
 * starts at black. Every action is created with its action disabled, so none is active until other
 * code enables it through the StylePanel getters. Compared with TextStyleEditor it has no lock or
 * position toggles and no background effect, but it does offer justified alignment. paint adds a
 * gray outline except on Mac.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ButtonGroup;
import javax.swing.text.StyleConstants;

/**
 * A panel containing controls for styling text.
 */
public final class TextStylePanel extends FixedToolBar
        implements
        StylePanel
{
    private final BoldAction boldToggle;
    private final ItalicAction italicToggle;
    private final FontEffectAction underlineToggle;
    private final FontEffectAction strikeToggle;
    private final FontEffectAction superscriptToggle;
    private final FontEffectAction subscriptToggle;
    private final TextAlignAction alignLeftButton;
    private final TextAlignAction alignRightButton;
    private final TextAlignAction alignCenterButton;
    private final TextAlignAction alignJustifyButton;
    /**
     * Held in a field so getColorButton can return it later; the getters are the only way other
     * code reaches these controls.
     */
    private final ColorChooserAction colorChooser;

    /**
     * Creates the style panel and adds it to the document frame.
     */
    public TextStylePanel(Workspace workspace, boolean editorToolbar)
    {
        super(FixedToolBar.HORIZONTAL);

        boldToggle = new BoldAction(workspace, 1);
        // Starts with its action disabled; every control below is created the same way.
        boldToggle.setActionEnabled(false);
        add(boldToggle);

        italicToggle = new ItalicAction(workspace, 1);
        italicToggle.setActionEnabled(false);
        add(italicToggle);

        // Each font effect is a FontEffectAction keyed by a StyleConstants attribute, so the four
        // here share a class and differ only in that key.
        underlineToggle = new FontEffectAction(
            workspace,
            StyleConstants.Underline);
        underlineToggle.setActionEnabled(false);
        add(underlineToggle);

        strikeToggle = new FontEffectAction(
            workspace,
            StyleConstants.StrikeThrough);
        strikeToggle.setActionEnabled(false);
        add(strikeToggle);
        
        superscriptToggle = new FontEffectAction(
            workspace,
            StyleConstants.Superscript);
        superscriptToggle.setActionEnabled(false);
        add(superscriptToggle);

        subscriptToggle = new FontEffectAction(
            workspace,
            StyleConstants.Subscript);
        subscriptToggle.setActionEnabled(false);
        add(subscriptToggle);

        addSeparator();
        
        // Shared group: selecting one alignment deselects the other three.
        ButtonGroup states = new ButtonGroup();

        alignLeftButton = new TextAlignAction(
            workspace,
            states, StyleConstants.ALIGN_LEFT);
        alignLeftButton.setActionEnabled(false);
        add(alignLeftButton);

        alignCenterButton = new TextAlignAction(
            workspace,
            states, StyleConstants.ALIGN_CENTER);
        alignCenterButton.setActionEnabled(false);
        add(alignCenterButton);

        alignRightButton = new TextAlignAction(
            workspace,
            states, StyleConstants.ALIGN_RIGHT);
        alignRightButton.setActionEnabled(false);
        add(alignRightButton);
        
        // Justified alignment appears only in this panel; TextStyleEditor returns null for it.
        alignJustifyButton = new TextAlignAction(
            workspace,
            states, StyleConstants.ALIGN_JUSTIFIED);
        alignJustifyButton.setActionEnabled(false);
        add(alignJustifyButton);

        addSeparator();
        
        colorChooser = new ColorChooserAction(
            workspace, 
            new ColorProperty(Color.BLACK, null, null));
        // Disabled through the chooser's button rather than on the chooser itself.
        colorChooser.getButton().setActionEnabled(false);
        add(colorChooser);
    }


    @Override
    public final AbstractToggleIconButton getAlignCenterButton()
    {
        return alignCenterButton;
    }

    @Override
    public final AbstractToggleIconButton getAlignLeftButton()
    {
        return alignLeftButton;
    }

    @Override
    public final AbstractToggleIconButton getAlignRightButton()
    {
        return alignRightButton;
    }

    @Override
    public final AbstractToggleIconButton getBoldButton()
    {
        return boldToggle;
    }

    @Override
    public final AbstractToggleIconButton getItalicButton()
    {
        return italicToggle;
    }

    @Override
    public final AbstractToggleIconButton getAlignJustifyButton()
    {
        return alignJustifyButton;
    }

    @Override
    public final AbstractToggleIconButton getStrikeThroughButton()
    {
        return strikeToggle;
    }

    @Override
    public final AbstractToggleIconButton getSubscriptButton()
    {
        return subscriptToggle;
    }

    @Override
    public final AbstractToggleIconButton getSuperscriptButton()
    {
        return superscriptToggle;
    }

    @Override
    public final AbstractToggleIconButton getUnderlineButton()
    {
        return underlineToggle;
    }

    @Override
    public final ColorButton getColorButton()
    {
        // The chooser is returned as a ColorButton, so ColorChooserAction is one.
        return colorChooser;
    }
    
    @Override
    public final void paint(Graphics g)
    {
        // The outline is drawn after the children so it overlays them; -1 keeps the right and
        // bottom edges inside.
        super.paint(g);
        if (!PlatformFlags.isMac)
        {
            g.setColor(Color.GRAY);
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }
}
