/*
 * Keeps an atom's label, map index, color, font and rich-text style from before and after a label
 * edit, so the edit can be applied and undone. The constructor records the current state. The new
 * state comes either from the caller (the second constructor, which takes its font and color from
 * the shared render options) or from updateNew, called after the atom has been edited directly.
 * apply and revert each push one snapshot onto the atom. They then re-evaluate every ring the atom
 * belongs to with an aromaticity model chosen from preferences.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.Collection;

public final class AtomLabelEdit extends ChangeAction {

  /**
   * Aromaticity model built once from the preference at construction and reused by both apply and
   * revert.
   */
  private final AromaticityChecker undoList;
  private final DrawableAtom atom;
  private final String originalLabel;
  private String newLabel;
  private final int originalCharge;
  private final RichText originalStyle;
  private RichText newStyle;
  private final Color originalColor;
  private Color newColor;
  private final Font originalFont;
  private Font newFont;

  public AtomLabelEdit(final Workspace workspace, final DrawableAtom atom) {
    super(workspace);
    this.undoList = AromaticityChecker.createModel(Preferences.aromaticityModel.value);
    this.atom = atom;
    this.originalLabel = atom.getSymbol();
    this.originalCharge = atom.getMapIndex();
    // The rich text is copied here, so later edits to the atom's style do not reach the saved
    // original; a missing style stays null.
    this.originalStyle = ((atom.getHighlight().getRichText() == null) ? null : atom.getHighlight().getRichText().copy());
    this.originalFont = atom.getFont();
    this.originalColor = atom.getColor();
  }

  public AtomLabelEdit(final Workspace workspace, final DrawableAtom atom, final String newLabel) {
    super(workspace);
    this.undoList = AromaticityChecker.createModel(Preferences.aromaticityModel.value);
    this.atom = atom;
    this.originalLabel = atom.getSymbol();
    this.originalStyle = ((atom.getHighlight().getRichText() == null) ? null : atom.getHighlight().getRichText().copy());
    this.originalFont = atom.getFont();
    this.originalColor = atom.getColor();
    this.newFont = DefaultRenderOptions.instance.displayFont.value;
    this.newColor = DefaultRenderOptions.instance.colorAtomText.value;
    this.newLabel = newLabel;
    this.newStyle = null;
    this.originalCharge = atom.getMapIndex();
  }

  public final void updateNew() {
    this.newLabel = this.atom.getSymbol();
    if (!this.hasLabelChanged()) {
      this.atom.setMapIndex(-1);
    }
    // Reads the atom's current state into the "new" fields; call this only after the atom has been
    // edited.
    this.newStyle = ((this.atom.getHighlight().getRichText() == null) ? null : this.atom.getHighlight().getRichText().copy());
    this.newFont = this.atom.getFont();
    this.newColor = this.atom.getColor();
  }

  public final boolean hasLabelChanged() {
    return this.newLabel.equals(this.originalLabel);
  }

  @Override
  public final void apply() {
    // apply always clears the map index to -1, while revert restores it only when the saved value
    // was not -1.
    this.atom.setMapIndex(-1);
    // A null color or font leaves the atom's current value in place; with the first constructor
    // both stay null until updateNew runs.
    if (this.newColor != null) {
      this.atom.setColor(this.newColor);
    }
    if (this.newFont != null) {
      this.atom.setFont(this.newFont);
    }
    this.atom.applySymbol(this.newLabel, this.newStyle, false);
    // Every ring containing the atom is re-evaluated after the symbol is set, in the same way as
    // in revert.
    for (final Ring ring : this.atom.getRings()) {
      this.undoList.evaluate(ring);
    }
  }

  @Override
  public final String describe() {
    // An unchanged label means only color, font or style differed.
    if (this.originalLabel.equals(this.newLabel)) {
      return "Changed label formatting";
    }
    // The text carries HTML bold tags; for example C to N gives "Changed atom label from <b>C</b>
    // to <b>N</b>".
    return new StringBuilder("Changed atom label from <b>").append(this.originalLabel).append("</b> to <b>").append(this.newLabel).append("</b>").toString();
  }

  @Override
  public final void revert() {
    if (this.originalCharge != -1) {
      this.atom.setMapIndex(this.originalCharge);
    }
    if (this.originalColor != null) {
      this.atom.setColor(this.originalColor);
    }
    if (this.originalFont != null) {
      this.atom.setFont(this.originalFont);
    }
    this.atom.applySymbol(this.originalLabel, this.originalStyle, false);
    for (final Ring ring : this.atom.getRings()) {
      this.undoList.evaluate(ring);
    }
  }
}
