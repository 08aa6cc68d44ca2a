package unnamed;

/**
 * A panel of text style controls, which the TextStyleManager keeps in step with the text at the
 * caret.
 */
public interface StylePanel
{
    /**
     * There is one toggle for each alignment and for each character style. The colour button comes
     * last.
     */
    AbstractToggleIconButton getAlignCenterButton();

    AbstractToggleIconButton getAlignLeftButton();

    AbstractToggleIconButton getAlignRightButton();

    AbstractToggleIconButton getAlignJustifyButton();

    AbstractToggleIconButton getBoldButton();

    AbstractToggleIconButton getItalicButton();

    AbstractToggleIconButton getStrikeThroughButton();

    AbstractToggleIconButton getSubscriptButton();

    AbstractToggleIconButton getSuperscriptButton();

    AbstractToggleIconButton getUnderlineButton();

    ColorButton getColorButton();
}
