package unnamed;

import java.util.ArrayList;

/**
 * STAND-IN: the third projection rule of Quad.rules (after the Haworth and Fischer rules). Which
 * projection it recognises is not known from the tree, so this stand-in recognises none: matches
 * is false for every atom, and the centre is then read from its wedges as if the rule were not
 * there. Replace it with the real rule.
 */
public final class RuleDefault extends ProjectionBase {
  public RuleDefault() {
    super("Default");
  }

  @Override
  public final boolean matches(Atom atomNode) {
    // Never matches, so this rule is never applied to an atom.
    return false;
  }

  @Override
  public final boolean assignStereo(Atom atomNode, Quad quad) {
    // Reports that no stereo was assigned.
    return false;
  }

  @Override
  public final ArrayList computeAngles(DrawableAtom node) {
    // Returns a new empty list on each call, so no angles are proposed.
    return new ArrayList();
  }
}
