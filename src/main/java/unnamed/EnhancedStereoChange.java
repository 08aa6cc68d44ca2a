/*
 * Records one undoable change of an atom's enhanced stereo type and group number, taking the old
 * values from the atom when constructed so apply and revert just set one pair or the other. Both
 * paths then call applyStereo, which hides the atom's CIP stereo label while a non-absolute group
 * is set and shows it again otherwise.
 */
package unnamed;

/**
 * Set a new enhanced stereo group for an atom.
 */
public final class EnhancedStereoChange extends ChangeAction {
  private final DrawableAtom molecule;
  private final StereoGroupType originalStereo;
  private final StereoGroupType newStereo;
  private final int originalIndex;
  private final int newIndex;
  /**
   * Fixed when constructed; later changes to the atom's attribute do not alter this flag.
   */
  private final boolean hasCipStereo;
  /**
   * Filled on the first removal and kept, so revert or a later apply adds back the same label
   * object.
   */
  private LabelAttribute cipStereoGroup;
  
  public EnhancedStereoChange(final Workspace workspace, final DrawableAtom molecule, final StereoGroupType newStereo, final int newIndex) {
    super(workspace);
    
    this.molecule = molecule;
    this.originalStereo = molecule.getStereoMode();
    this.newStereo = newStereo;
    this.originalIndex = molecule.getStereoGroupNumber();
    this.newIndex = newIndex;
    this.hasCipStereo = molecule.getAttribute("*ICL_CIP_STEREOCHEMISTRY") != null;
  }
  
  @Override
  public final void apply() {
    this.molecule.setStereoMode(this.newStereo);
    this.molecule.setStereoGroupNumber(this.newIndex);
    this.applyStereo(this.newStereo);
  }
  
  @Override
  public final String describe() {
    StringBuilder sb = new StringBuilder("Changed enhanced stereo from <b>").append(this.originalStereo.getLabel());
    
    // The index is appended only for non-absolute types, so an absolute type shows just its label,
    // while any other type is followed by its group number, such as 2.
    if (this.originalStereo != StereoGroupType.ABSOLUTE) {
      sb.append(this.originalIndex);
    }
    
    sb.append("</b> to <b>").append(this.newStereo.getLabel());
    
    if (this.newStereo != StereoGroupType.ABSOLUTE) {
      sb.append(this.newIndex);
    }
    
    sb.append("</b>");
    
    return sb.toString();
  }
  
  @Override
  public final void revert() {
    this.molecule.setStereoMode(this.originalStereo);
    this.molecule.setStereoGroupNumber(this.originalIndex);
    this.applyStereo(this.originalStereo);
  }
  
  private void applyStereo(StereoGroupType stereoType) {
    // The contains check keeps a repeated apply or revert from adding the label twice.
    if (!this.hasCipStereo || stereoType == StereoGroupType.ABSOLUTE) {
      // put a previously removed CIP stereo label back
      if (this.cipStereoGroup != null && !this.molecule.getLabels().contains(this.cipStereoGroup)) {
        this.molecule.getLabels().add(this.cipStereoGroup);
      }
    } else {
      // remove the CIP stereo label
      if (this.cipStereoGroup == null) {
        this.cipStereoGroup = this.molecule.getAttribute("*ICL_CIP_STEREOCHEMISTRY");
      }
      
      if (this.cipStereoGroup != null) {
        this.molecule.getLabels().remove(this.cipStereoGroup);
      }
    }
  }
}
