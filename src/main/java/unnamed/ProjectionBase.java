/*
 * Common base for projection rules: a fixed name plus hooks to recognise a centre, fill a Quad and
 * compute neighbour angles.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ProjectionBase {
  protected final String name;

  public ProjectionBase(String name) {
    this.name = name;
  }

  public abstract boolean matches(Atom atomNode);

  public abstract boolean assignStereo(Atom atomNode, Quad quad);

  public abstract ArrayList computeAngles(DrawableAtom node);

  public final String getName() {
    return name;
  }
}
