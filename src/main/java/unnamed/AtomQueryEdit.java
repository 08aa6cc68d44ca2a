/*
 * Undoable edit that swaps an atom's query object between the value saved at construction and a
 * supplied one.
 */
package unnamed;

public final class AtomQueryEdit extends ChangeAction {

  private final DrawableAtom atom;
  private final BondQuery originalQuery;
  private final BondQuery newQuery;

  public AtomQueryEdit(final Workspace workspace, final DrawableAtom atom, final BondQuery newQuery) {
    super(workspace);
    this.atom = atom;
    this.originalQuery = atom.getDrawingStyle();
    this.newQuery = newQuery;
  }

  @Override
  public final void apply() {
    this.atom.setDrawingStyle(this.newQuery);
  }

  @Override
  public final String describe() {
    // The wording depends only on which side is null; a null original is reported as "Set" even
    // when the new query is also null.
    if (this.originalQuery == null) {
      return "Set atom query";
    }
    if (this.newQuery == null) {
      return "Removed atom query";
    }
    return "Edited atom query";
  }

  @Override
  public final void revert() {
    this.atom.setDrawingStyle(this.originalQuery);
  }
}
