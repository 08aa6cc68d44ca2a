package unnamed;

import java.util.ArrayList;

/**
 * Gathers what an export writes: collect copies the molecules (or the loose atoms and bonds) of
 * the drawing together with the other items that join them, as PushResolverImpl does; the export
 * code reads the copies under its own names.
 */
public final class ExportContextBuilder extends PushResolverImpl {
  /**
   * Copies the molecules and the other items that join them.
   */
  public final void assemble(ArrayList molecules, ArrayList others) {
    collect(molecules, others);
  }

  /**
   * Copies the atoms and bonds into fragments, with the other items that join them.
   */
  public final void assemble(ArrayList atoms, ArrayList bonds, ArrayList others) {
    collect(atoms, bonds, others);
  }

  public final ArrayList getMolecules() {
    return getFragments();
  }

  public final ArrayList getItems() {
    return getResults();
  }
}
