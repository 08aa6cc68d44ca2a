/*
 * Records an undoable change of an atom's hydrogen count, taking the old count from the atom when
 * constructed so apply and revert set one value or the other.
 */
package unnamed;

/**
 * Change atom hydrogen count.
 */
public final class ImplicitHydrogenChange extends ChangeAction {
  private final Atom atom;
  private final int oldCount;
  private final int newCount;
  
  public ImplicitHydrogenChange(final Workspace context, final Atom atom, final int implicitHCount) {
    super(context);
    this.atom = atom;
    this.oldCount = atom.getExplicitHydrogens();
    this.newCount = implicitHCount;
  }
  
  @Override
  public final void apply() {
    this.atom.setExplicitHydrogens(this.newCount);
  }
  
  @Override
  public final String describe() {
    // A count of -1 stands for the automatic count in these messages; a change from 2 to 3 reads
    // "Changed implicit hydrogen count from <b>2</b> to <b>3</b>".
    if (this.oldCount == -1) {
      return "Set implicit hydrogen count to <b>" + this.newCount + "</b>";
    } else if (this.newCount == -1) {
      return "Automatically set implicit hydrogen count";
    }
    
    StringBuilder sb = new StringBuilder("Changed implicit hydrogen count from <b>");
    sb.append(this.oldCount);
    sb.append("</b> to ");
    sb.append("<b>");
    sb.append(this.newCount);
    sb.append("</b>");
    return sb.toString();
  }
  
  @Override
  public final void revert() {
    this.atom.setExplicitHydrogens(this.oldCount);
  }
}
