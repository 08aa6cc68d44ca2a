/*
 * Recognises a carbon drawn as a Fischer-style cross and turns that layout into stereo data.
 * matches accepts the atom only when every bond points along one of four axes, with neighbours in
 * both vertical directions and terminal atoms on the sides. assignStereo sorts the neighbours into
 * the same four slots and fills the Quad, and computeAngles pairs each side neighbour with an
 * angle. A direction counts when the GeomUtils.angleOf result lies within π/60 (3 degrees) of π/2,
 * π, 3π/2, 0 or 2π.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FischerRule extends ProjectionBase {
  public FischerRule() {
    super("Fischer");
  }

  @Override
  public final boolean matches(Atom terminalNode) {
    if (null == terminalNode) {
      return false;
    }
    if (null == terminalNode.getMolecule()) { // unattached atoms
      // not supported
      return false;
    }
    if (!(terminalNode instanceof DrawableAtom)) {
      return false;
    }
    if (!terminalNode.getSymbol().equals(Element2.CARBON.getSymbol())) {
      return false;
    }
    boolean up = false;
    boolean down = false;
    boolean left = false;
    boolean right = false;
    for (Iterator iter = terminalNode.getBonds().iterator(); iter.hasNext(); ) {
      Bond bond;
      // A bond whose order is in either TetrahedralStereo set rejects the atom, and so does a wavy
      // bond.
      if (TetrahedralStereo.protrudingTypes.contains((bond = (Bond) iter.next()).getOrder()) || TetrahedralStereo.recessedTypes.contains(bond.getOrder())) {
        return false;
      }
      if (bond.getOrder() == BondOrder.WAVY) {
        return false;
      }
      Atom other = bond.getOtherAtom(terminalNode);
      double angle = GeomUtils.angleOf(terminalNode.getPosition2f().x, terminalNode.getPosition2f().y, other.getPosition2f().x, other.getPosition2f().y, 0.0D, false);
      if (Math.abs(1.5707963267948966D - angle) < 0.05235987755982988D) {
        up = true;
      } else if (Math.abs(Math.PI - angle) < 0.05235987755982988D) {
        // Side neighbours must be terminal; a side neighbour with any further bond rejects the
        // atom.
        if (other.getBonds().size() > 1) {
          return false;
        }

        left = true;
      } else if (Math.abs(4.71238898038469D - angle) < 0.05235987755982988D) {
        down = true;
      } else if (!(Math.abs(angle) < 0.05235987755982988D) && !(Math.abs(6.283185307179586D - angle) < 0.05235987755982988D)) {
        return false;
      } else {
        if (other.getBonds().size() > 1) {
          return false;
        }

        right = true;
      }
    }

    // Example: bonds at π/2, 3π/2, π and 0 pass the four-bond test, while bonds at π/2, 3π/2 and π
    // pass only with exactly one implicit hydrogen.
    if (!up || !down) {
      return false;
    }
    if ((terminalNode.getBonds().size() == 4 && right && left) || terminalNode.getBonds().size() == 3 && terminalNode.getImplicitHydrogens() == 1 && (right || left)) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean assignStereo(Atom atomNode, Quad stereo) {
    if (atomNode != null && stereo != null) {
      Atom up = null;
      Atom down = null;
      Atom right = null;
      Atom left = null;
      Iterator iter = atomNode.getBonds().iterator();

      while (iter.hasNext()) {
        Bond bond = (Bond) iter.next();
        Atom other = bond.getOtherAtom(atomNode);
        // Off-axis neighbours are skipped, a later neighbour in a direction replaces an earlier
        // one, and a direction with no neighbour stays null.
        double angle = GeomUtils.angleOf(atomNode.getLocation().x, atomNode.getLocation().y, other.getLocation().x, other.getLocation().y, 0.0D, false);
        if (Math.abs(1.5707963267948966D - angle) < 0.05235987755982988D) {
          up = other;
        } else if (Math.abs(Math.PI - angle) < 0.05235987755982988D) {
          left = other;
        } else if (Math.abs(4.71238898038469D - angle) < 0.05235987755982988D) {
          down = other;
        } else if (Math.abs(angle) < 0.05235987755982988D || Math.abs(6.283185307179586D - angle) < 0.05235987755982988D) {
          right = other;
        }
      }

      if (atomNode.getBonds().size() == 4) {
        stereo.setRing(left, new Atom[]{up, down, right}, RotationDirection.CLOCKWISE);
      } else {
        // With fewer than four bonds the first neighbour already in the Quad leads; if the Quad
        // has none, false is returned.
        if (stereo.getNeighbors().isEmpty()) {
          return false;
        }
        Atom neighbor = (Atom) stereo.getNeighbors().get(0);
        // No left neighbour gives the order up, down, right; otherwise the order is up, left,
        // down.
        if (left == null) {
          stereo.setRing(neighbor, new Atom[]{up, down, right}, RotationDirection.CLOCKWISE);
        } else {
          stereo.setRing(neighbor, new Atom[]{up, left, down}, RotationDirection.CLOCKWISE);
        }
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final ArrayList computeAngles(DrawableAtom atom3) {
    ArrayList results = new ArrayList();
    Iterator iter = atom3.getBonds().iterator();

    while (iter.hasNext()) {
      Bond bond = (Bond) iter.next();
      Atom other = bond.getOtherAtom(atom3);
      double angle = GeomUtils.angleOf(atom3.getLocation().x, atom3.getLocation().y, other.getLocation().x, other.getLocation().y, 0.0D, false);
      // A left neighbour gets 0 and a right neighbour gets π; vertical neighbours add nothing.
      if (Math.abs(Math.PI - angle) < 0.05235987755982988D) {
        results.add(new Pair(other, Double.valueOf(0.0D)));
      } else if (Math.abs(angle) < 0.05235987755982988D || Math.abs(6.283185307179586D - angle) < 0.05235987755982988D) {
        results.add(new Pair(other, Double.valueOf(Math.PI)));
      }
    }

    return results;
  }
}
