/*
 * Horizontal toolbar for editing a label's text: a lock toggle, three exclusive label-position
 * toggles, bold, italic and five font-effect toggles, three alignment buttons and a color chooser.
 * The lock decides what is usable. updateState runs at the end of construction and from
 * LockActionListener on each lock action. It disables the style and position controls while the
 * lock is selected and enables them when it is not. createDialogPanel wraps the toolbar with a
 * keyboard hint in a FramedPanel, and the getters expose the buttons through StylePanel, with null
 * for justify.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.text.StyleConstants;

/**
 * A panel containing controls for styling and entering text.
 */
public final class TextStyleEditor extends FixedToolBar
        implements
        StylePanel
{
    /**
     * Starts selected, so a new editor has its style and position controls disabled until the lock
     * is turned off.
     */
    private final ChemicalInterpretAction lockToggle;
    
    private final BoldAction boldToggle;
    private final ItalicAction italicToggle;
    private final FontEffectAction underlineToggle;
    private final FontEffectAction strikeToggle;
    private final FontEffectAction superscriptToggle;
    private final FontEffectAction subscriptToggle;
    private final FontEffectAction backgroundToggle;

    private final TextAlignAction alignLeftButton;
    private final TextAlignAction alignRightButton;
    private final TextAlignAction alignCenterButton;

    private final ColorChooserAction colorChooser;

    /** Where a label sits on its atom: first character, middle or last character. */
    private final LabelPositionAction normalToggle;
    /**
     * Position toggles, separate from the superscriptToggle and subscriptToggle font effects
     * declared above.
     */
    private final LabelPositionAction subscriptToggle2;
    private final LabelPositionAction superscriptToggle2;

    /**
     * Creates the style panel and adds it to the document frame.
     */
    public TextStyleEditor(Workspace workspace, boolean editorToolbar)
    {
        super(FixedToolBar.HORIZONTAL);
        
        lockToggle = new ChemicalInterpretAction(workspace);
        // Listener added before setSelected, so later toggles update the controls; the initial
        // state is applied by updateState at the end.
        lockToggle.addActionListener(new LockActionListener(this));
        // In Swing, setSelected on a toggle fires no action event, so the listener is not
        // triggered here.
        lockToggle.setSelected(true);
        
        add(lockToggle);
        addSeparator();

        // One group keeps the three position toggles exclusive; index 0 (normal) is preselected
        // below.
        ButtonGroup positions = new ButtonGroup();
        normalToggle = new LabelPositionAction(workspace, positions, 0);
        add(normalToggle);
        subscriptToggle2 = new LabelPositionAction(workspace, positions, 1);
        add(subscriptToggle2);
        superscriptToggle2 = new LabelPositionAction(workspace, positions, 2);
        add(superscriptToggle2);
        // Leaves one position chosen in the group from the start, even while the toggles are
        // disabled.
        normalToggle.setSelected(true);
        addSeparator();

        boldToggle = new BoldAction(workspace, 1);
        add(boldToggle);

        italicToggle = new ItalicAction(workspace, 1);
        add(italicToggle);

        underlineToggle = new FontEffectAction(
            workspace,
            StyleConstants.Underline);
        // Unlike TextStylePanel, each style action here starts with its action enabled; whether
        // its button can be used is left to updateState.
        underlineToggle.setActionEnabled(true);
        add(underlineToggle);

        strikeToggle = new FontEffectAction(
            workspace,
            StyleConstants.StrikeThrough);
        strikeToggle.setActionEnabled(true);
        add(strikeToggle);
        
        superscriptToggle = new FontEffectAction(
            workspace,
            StyleConstants.Superscript);
        superscriptToggle.setActionEnabled(true);
        add(superscriptToggle);

        subscriptToggle = new FontEffectAction(
            workspace,
            StyleConstants.Subscript);
        subscriptToggle.setActionEnabled(true);
        add(subscriptToggle);

        backgroundToggle = new FontEffectAction(
            workspace,
            StyleConstants.Background);
        backgroundToggle.setActionEnabled(true);
        add(backgroundToggle);

        addSeparator();
        
        // A separate group, so choosing an alignment does not affect the position toggles.
        ButtonGroup states = new ButtonGroup();

        alignLeftButton = new TextAlignAction(
            workspace,
            states, StyleConstants.ALIGN_LEFT);
        alignLeftButton.setActionEnabled(true);
        add(alignLeftButton);

        alignCenterButton = new TextAlignAction(
            workspace,
            states, StyleConstants.ALIGN_CENTER);
        alignCenterButton.setActionEnabled(true);
        add(alignCenterButton);
        
        alignRightButton = new TextAlignAction(
            workspace,
            states, StyleConstants.ALIGN_RIGHT);
        alignRightButton.setActionEnabled(true);
        add(alignRightButton);

        addSeparator();
        
        // Starts at black; its enabled state also follows the lock.
        colorChooser = new ColorChooserAction(
            workspace, 
            new ColorProperty(Color.BLACK, null, null));
        colorChooser.getButton().setActionEnabled(true);
        add(colorChooser);
        
        // Applies the lock's initial selected state, so the style and position controls start
        // disabled.
        updateState();
    }
    
    /**
     * Enables the style controls only while the lock toggle is off.
     */
    public final void setControlsEnabled()
    {
        // Position toggles are left to updateState, which calls this first.
        boolean enable = !lockToggle.isSelected();
        
        boldToggle.setEnabled(enable);
        italicToggle.setEnabled(enable);
        underlineToggle.setEnabled(enable);
        strikeToggle.setEnabled(enable);
        superscriptToggle.setEnabled(enable);
        subscriptToggle.setEnabled(enable);
        backgroundToggle.setEnabled(enable);

        alignLeftButton.setEnabled(enable);
        alignCenterButton.setEnabled(enable);
        alignRightButton.setEnabled(enable);

        colorChooser.setEnabled(enable);
    }

    public final FramedPanel createDialogPanel()
    {
        // Adding this toolbar to the new panel removes it from any parent it had, so the editor
        // can sit in only one place.
        FramedPanel panel = new FramedPanel(
            this, 
            new GridBagLayout());

        GridConstraints c = new GridConstraints(0);
        panel.add(this, c);

        // Key names follow the platform: return, escape and shift+return on Mac, Enter, Escape and
        // Shift+Enter elsewhere; the trailing &nbsp; adds a space after the text.
        JLabel tip = ButtonBarFactory.createLabel("<html><strong>" + 
            (PlatformFlags.isMac ? "return" :"Enter") + 
            "</strong> to commit, <strong>" + 
            (PlatformFlags.isMac ? "escape" : "Escape") +
            "</strong> to cancel, <strong>" + 
            (PlatformFlags.isMac ? "shift+return" : "Shift+Enter") +
            "</strong> for a new line&nbsp;</html>", "mini");
        tip.setForeground(Color.GRAY);

        // The hint takes the constraints after the toolbar's, anchored at LINE_END so it sits at
        // the trailing edge of its cell.
        c = c.next();
        c.anchor = GridBagConstraints.LINE_END;
        panel.add(tip, c);

        return panel;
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
    
    /**
     * Returns the same object as getNoneToggle.
     */
    public final AbstractToggleIconButton getLockToggle()
    {
        return lockToggle;
    }
    
    /**
     * There is no justify button here, so StylePanel callers must handle null.
     */
    @Override
    public final AbstractToggleIconButton getAlignJustifyButton()
    {
        return null;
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
    
    public final AbstractToggleIconButton getBackgroundToggle()
    {
        return backgroundToggle;
    }

    @Override
    public final AbstractToggleIconButton getUnderlineButton()
    {
        return underlineToggle;
    }

    @Override
    public final ColorButton getColorButton()
    {
        return colorChooser;
    }

    /**
     * "None" leaves the label to be read chemically, with no style of its own: it is the lock
     * toggle.
     */
    public final AbstractToggleIconButton getNoneToggle()
    {
        return lockToggle;
    }

    public final AbstractToggleIconButton getNormalToggle()
    {
        return normalToggle;
    }

    /**
     * The label-position toggle, not the font effect returned by getSubscriptButton.
     */
    public final AbstractToggleIconButton getSubscriptToggle()
    {
        return subscriptToggle2;
    }

    /**
     * The label-position toggle, not the font effect returned by getSuperscriptButton.
     */
    public final AbstractToggleIconButton getSuperscriptToggle()
    {
        return superscriptToggle2;
    }

    /**
     * Brings the controls in line with the toggles after an editor has set them: the style
     * controls follow the lock toggle, as does the position of a styled label.
     */
    public final void updateState()
    {
        setControlsEnabled();
        // The position toggles follow the same rule as the style controls: usable only while the
        // lock is off.
        boolean enable = !lockToggle.isSelected();
        normalToggle.setEnabled(enable);
        subscriptToggle2.setEnabled(enable);
        superscriptToggle2.setEnabled(enable);
    }
}
