/*
 * Builds a panel with one toggle per option group the scene manager offers, in the order
 * formatting, content, chemistry, skipping any null group. It lays the toggles out once they all
 * exist.
 */
package unnamed;

public final class ChemistryFormattingPanel extends WidgetsPanel {
  public ChemistryFormattingPanel(Workspace wkspce) {
    super(wkspce);
    if (wkspce.getSceneManager().getFormattingOptions() != null) {
      createToggle("formatting", wkspce.getSceneManager().getFormattingOptions());
    }
    if (wkspce.getSceneManager().getContentOptions() != null) {
      createToggle("content", wkspce.getSceneManager().getContentOptions());
    }
    if (wkspce.getSceneManager().getChemistryOptions() != null) {
      createToggle("chemistry", wkspce.getSceneManager().getChemistryOptions());
    }
    buildLayout();
  }
}
