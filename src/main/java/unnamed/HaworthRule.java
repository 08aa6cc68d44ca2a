/*
 * Recognises a ring carbon drawn in a Haworth projection and derives its stereo from the drawing.
 * matches accepts a carbon with no wavy bonds that lies in exactly one ring of a single-component
 * molecule. That ring must carry a tag equal to this rule's name, or, when untagged, pass
 * isProjectionRing, and a molecule property can switch the whole molecule off. assignStereo takes
 * the two ring neighbours and the vertical substituents, places hydrogens in the free slots and
 * orders the ring neighbours by the sign of a cross product before filling the Quad. computeAngles
 * gives each vertical substituent, and a lone hydrogen, a target angle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;

public final class HaworthRule extends ProjectionBase {
  public HaworthRule() {
    super("Haworth");
  }

  @Override
  public final boolean matches(Atom anchor) {
    if (null == anchor) {
      return false;
    }
    if (null == anchor.getMolecule()) { // unattached atoms
      // not supported
      return false;
    }
    // A present flag switches the molecule off unless its String value parses as true
    // (Boolean.parseBoolean ignores case); when the flag is absent the molecule passes this check.
    if (anchor.getMolecule().getProperties().containsKey("cip_resolver_projection_molecule_included") && !Boolean.parseBoolean((String) anchor.getMolecule().getProperties().get("cip_resolver_projection_molecule_included"))) {
      return false;
    }
    if (anchor.getMolecule().getComponents().size() != 1) { // cannot handle multi
      // component
      // structures
      return false;
    }
    if (!(anchor instanceof DrawableAtom)) {
      return false;
    }
    if (!anchor.getSymbol().equals(Element2.CARBON.getSymbol())) {
      return false;
    }
    Iterator iter = anchor.getBonds().iterator();

    Ring ring;
    while (iter.hasNext()) {
      Bond bond;
      if ((bond = (Bond) iter.next()).getOrder() == BondOrder.WAVY) {
        return false;
      }
    }

    // An atom in no ring, or in more than one ring, is rejected.
    if (anchor.getRings().size() != 1) {
      return false;
    }
    ring = anchor.getRings().iterator().next();
    // A stored ring tag overrides the geometric test: when a tag is present isProjectionRing is
    // not run, and only a tag equal to this rule's name passes; the value is cast to String.
    if (!ring.getProperties().containsKey("cip_resolver_projection_ring_is_projection") && !isProjectionRing(ring)) {
      return false;
    }
    if (ring.getProperties().containsKey("cip_resolver_projection_ring_is_projection") && !((String) ring.getProperties().get("cip_resolver_projection_ring_is_projection")).equals(this.name)) {
      return false;
    }
    return true;
  }

  @Override
  public final boolean assignStereo(Atom atomNode, Quad stereo) {
    if (atomNode != null && stereo != null) {
      Atom up = null;
      Atom down = null;
      Atom right = null;
      Atom left = null;
      ArrayList hydrogenList = new ArrayList();
      Iterator iter = atomNode.getBonds().iterator();

      while (iter.hasNext()) {
        Bond bond = (Bond) iter.next();
        Atom other = bond.getOtherAtom(atomNode);
        // Ring bonds fill up and then down in iteration order, and a third ring bond rejects the
        // atom.
        if (!bond.getRingList().isEmpty()) {
          if (up == null) {
            up = other;
          } else {
            if (down != null) {
              return false;
            }

            down = other;
          }
        } else {
          double angle = GeomUtils.angleOf(atomNode.getLocation().x, atomNode.getLocation().y, other.getLocation().x, other.getLocation().y, 0.0D, false);
          // Hydrogens are set aside for later placement. A non-hydrogen substituent must lie near
          // π/2 (stored as left) or near 3π/2 (stored as right), each at most once, or the atom is
          // rejected.
          if (other.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
            hydrogenList.add(other);
          } else if (Math.abs(1.5707963267948966D - angle) < 0.05235987755982988D && left == null) {
            left = other;
          } else if (Math.abs(4.71238898038469D - angle) < 0.05235987755982988D && right == null) {
            right = other;
          } else {
            return false;
          }
        }
      }

      if (up == null || down == null) {
        return false;
      }
      if (!hydrogenList.isEmpty()) {
        switch (hydrogenList.size()) {
          // A single hydrogen takes whichever side is still empty. If both sides are free its
          // angle decides, and an absolute angle below π puts it on the left.
          case 1 -> {
            Atom hydrogen = (Atom) hydrogenList.get(0);
            if (left != null && right != null) {
              return false;
            }

            if (left != null) {
              right = hydrogen;
            } else if (right != null) {
              left = hydrogen;
            } else {
              double angle;
              if (Math.abs(angle = GeomUtils.angleOf(atomNode.getLocation().x, atomNode.getLocation().y, hydrogen.getLocation().x, hydrogen.getLocation().y, 0.0D, false)) < Math.PI) {
                left = hydrogen;
              } else {
                right = hydrogen;
              }
            }
          }
          // Two hydrogens are allowed only when there is no other substituent. With angles 1.4 and
          // 4.8, h1 stays left because 0.17 is not above 3.23. With angles 4.6 and 1.6 they swap,
          // because h1 is 0.11 from 3π/2 against 3.11 for h2.
          case 2 -> {
            if (left == null && right == null) {
              Atom h1 = (Atom) hydrogenList.get(0);
              Atom h2 = (Atom) hydrogenList.get(1);
              left = h1;
              right = h2;
              double angle1 = GeomUtils.angleOf(atomNode.getLocation().x, atomNode.getLocation().y, h1.getLocation().x, h1.getLocation().y, 0.0D, false);
              double angle2 = GeomUtils.angleOf(atomNode.getLocation().x, atomNode.getLocation().y, h2.getLocation().x, h2.getLocation().y, 0.0D, false);
              if (angle1 <= Math.PI) {
                if (Math.abs(1.5707963267948966D - angle1) > Math.abs(1.5707963267948966D - angle2)) {
                  left = h2;
                  right = h1;
                }
              } else if (Math.abs(4.71238898038469D - angle1) < Math.abs(4.71238898038469D - angle2)) {
                left = h2;
                right = h1;
              }
            } else {
              return false;
            }
          }
          // Three or more hydrogens reject the atom.
          default -> {
            return false;
          }
        }
      }

      Point2f center = atomNode.getPosition2f();
      Point2f pos1 = up.getPosition2f();
      Point2f pos2 = down.getPosition2f();
      // vm is the z component of (up − centre) × (down − centre). Example: centre (0,0), up (0,1)
      // and down (1,0) give 0·0 − 1·1 = −1, so up and down are swapped and the product becomes
      // positive. Collinear neighbours give 0 and are rejected.
      double vm = (pos1.x - center.x) * (pos2.y - center.y)
          - (pos1.y - center.y) * (pos2.x - center.x);
      if (vm == 0.0D) {
        return false;
      }

      if (vm < 0.0D) { // need to swap
        Atom t = up;
        up = down;
        down = t;
      }

      // Four bonds need both side slots filled; right leads and up, down, left follow.
      if (atomNode.getBonds().size() == 4) {
        if (left == null || right == null) {
          return false;
        }

        stereo.setRing(right, new Atom[]{up, down, left}, RotationDirection.CLOCKWISE);
      } else {
        // Otherwise the Quad must hold exactly one neighbour, which leads, and at least one side
        // must be filled. A missing right gives up, down, left; whenever right is filled the order
        // is up, right, down.
        if (stereo.getNeighbors().size() != 1 || left == null && right == null) {
          return false;
        }

        Atom neighbor = (Atom) stereo.getNeighbors().get(0);
        if (right == null) {
          stereo.setRing(neighbor, new Atom[]{up, down, left}, RotationDirection.CLOCKWISE);
        } else {
          stereo.setRing(neighbor, new Atom[]{up, right, down}, RotationDirection.CLOCKWISE);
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
    ArrayList hydrogenList = new ArrayList();
    ArrayList otherList = new ArrayList();
    Iterator iter = atom3.getBonds().iterator();

    while (iter.hasNext()) { // sort neighbors outside rings into hydrogens and others
      Bond bond = (Bond) iter.next();
      Atom other = bond.getOtherAtom(atom3);
      // The neighbour's own ring membership is tested, not the bond's, so a substituent that lies
      // in any ring is skipped.
      if (other.getRings().isEmpty()) {
        if (other.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
          hydrogenList.add(other);
        } else {
          otherList.add(other);
        }
      }
    }

    // Vertical entries are removed as they are read, so any that stay are off-axis and invalidate
    // the whole result.
    for (int i = otherList.size() - 1; i >= 0; --i) {
      Atom terminal = (Atom) otherList.get(i);
      double angle = GeomUtils.angleOf(atom3.getLocation().x, atom3.getLocation().y, terminal.getLocation().x, terminal.getLocation().y, 0.0D, false);
      // A neighbour near π/2 is paired with 3π/2 and one near 3π/2 with π/2, so the two vertical
      // directions are exchanged.
      if (Math.abs(1.5707963267948966D - angle) < 0.05235987755982988D) { // up
        results.add(new Pair(terminal, Double.valueOf(4.71238898038469D)));
        otherList.remove(i);
      } else if (Math.abs(4.71238898038469D - angle) < 0.05235987755982988D) { // down
        results.add(new Pair(terminal, Double.valueOf(1.5707963267948966D)));
        otherList.remove(i);
      }
    }

    if (!otherList.isEmpty()) {
      results.clear();
      return results;
    } else {
      if (!hydrogenList.isEmpty()) {
        // A hydrogen is placed only when there is exactly one vertical substituent and exactly one
        // hydrogen. The 3.0 threshold splits the two possible stored values: a substituent found
        // at π/2 stored 3π/2 ≈ 4.71 > 3, so the hydrogen gets π/2.
        if (results.size() != 1 || hydrogenList.size() != 1) {
          results.clear();
          return results;
        }

        results.add(new Pair((Atom) hydrogenList.get(0), Double.valueOf(((Double) ((Pair) results.get(0)).getSecond()).doubleValue() > 3.0D ? 1.5707963267948966D : 4.71238898038469D)));
      }

      // With no hydrogens the list holds one pair per vertical substituent found.
      return results;
    }
  }

  /**
   * Geometric test on a five- or six-membered ring: no recessed, wavy, bold-dashed or vertical
   * ring bonds, and a consistent turn direction. Any bold bond brings the rules on bold and
   * protruding bonds below. At least one vertical non-hydrogen substituent is required, and no
   * stereo bonds may leave the ring.
   */
  public static boolean isProjectionRing(Ring ring) {
    if (ring.getAtoms().size() >= 5 && ring.getAtoms().size() <= 6) {
      boolean bold = false;
      Iterator iter = ring.getBonds().iterator();

      while (iter.hasNext()) {
        Bond bond = (Bond) iter.next();
        if (TetrahedralStereo.recessedTypes.contains(bond.getOrder()) || bond.getOrder() == BondOrder.WAVY || bond.getOrder() == BondOrder.BOLD_DASHED) {
          return false;
        }

        if (bond.getOrder() == BondOrder.BOLD_SINGLE) {
          bold = true;
        }

        double angle = GeomUtils.angleOf(bond.getAtom1().getLocation().x, bond.getAtom1().getLocation().y, bond.getAtom2().getLocation().x, bond.getAtom2().getLocation().y, 0.0D, false);
        // A ring bond within π/60 of vertical rejects the ring, so ring edges must be slanted or
        // horizontal.
        if (Math.abs(angle - 1.5707963267948966D) < 0.05235987755982988D || Math.abs(angle - 4.71238898038469D) < 0.05235987755982988D) {
          return false;
        }
      }

      boolean found = false;
      boolean clockwise = false;

      // the ring must be drawn convex, turning the same way at every atom
      for (int i = 0; i < ring.getAtoms().size() - 1; ++i) {
        // Each step takes the cross product of the edges p0→p1 and p1→p2, with p2 wrapping to atom
        // 0 at the end, so the turn at atom 0 itself is never computed. The first nonzero value
        // fixes the direction and later zero values are skipped, so collinear atoms pass.
        Point2f p0 = ring.getAtoms().get(i).getPosition2f();
        Point2f p1 = ring.getAtoms().get(i + 1).getPosition2f();
        Point2f p2 = ring.getAtoms().get(i + 2 == ring.getAtoms().size() ? 0 : i + 2).getPosition2f();
        float vm = (p1.x - p0.x) * (p2.y - p1.y)
            - (p1.y - p0.y) * (p2.x - p1.x);
        if (!found) {
          if (vm != 0.0F) {
            clockwise = vm < 0.0F;
            found = true;
          }
        } else if (clockwise) {
          if (vm > 0.0F) {
            return false;
          }
        } else if (vm < 0.0F) {
          return false;
        }
      }

      // A ring whose computed turns are all zero has no direction and is rejected.
      if (!found) {
        return false;
      }
      if (bold) {
        // the bond lowest in the drawing must be the bold one
        Bond maxBond = ring.getBonds().iterator().next();
        // Example: bonds whose atom y values sum to 10+12=22 and 20+20=40 make the second the
        // maximum. Ties keep the earlier bond, starting from the first bond in iteration order.
        float max = maxBond.getAtom1().getPosition2f().y + maxBond.getAtom2().getPosition2f().y;
        iter = ring.getBonds().iterator();

        while (iter.hasNext()) {
          Bond bond = (Bond) iter.next();
          float sum;
          if ((sum = bond.getAtom1().getPosition2f().y + bond.getAtom2().getPosition2f().y) > max) {
            max = sum;
            maxBond = bond;
          }
        }
        if (maxBond.getOrder() != BondOrder.BOLD_SINGLE) {
          return false;
        }
        double angle = GeomUtils.angleOf(maxBond.getAtom1().getLocation().x, maxBond.getAtom1().getLocation().y, maxBond.getAtom2().getLocation().x, maxBond.getAtom2().getLocation().y, 0.0D, false);
        // The bold bond must also be horizontal, lying near π, 0 or 2π.
        if (!(Math.abs(Math.PI - angle) < 0.05235987755982988D) && !(Math.abs(angle) < 0.05235987755982988D) && !(Math.abs(6.283185307179586D - angle) < 0.05235987755982988D)) {
          return false;
        }

        iter = ring.getBonds().iterator();

        while (iter.hasNext()) {
          Bond bond = (Bond) iter.next();
          if (bond == maxBond) {
            continue;
          }
          // The ring bonds touching the bold one must be protruding types, flipped exactly when
          // their atom1 is the shared atom; any other ring bond must not be protruding.
          if (bond.getAtoms().contains(maxBond.getAtom1())) {
            if (!TetrahedralStereo.protrudingTypes.contains(bond.getOrder())) {
              return false;
            }
            if (bond.getAtom1() == maxBond.getAtom1()) {
              if (!((DrawableBond) bond).isFlipped()) {
                return false;
              }
            } else if (((DrawableBond) bond).isFlipped()) {
              return false;
            }
          } else if (bond.getAtoms().contains(maxBond.getAtom2())) {
            if (!TetrahedralStereo.protrudingTypes.contains(bond.getOrder())) {
              return false;
            }
            if (bond.getAtom1() == maxBond.getAtom2()) {
              if (!((DrawableBond) bond).isFlipped()) {
                return false;
              }
            } else if (((DrawableBond) bond).isFlipped()) {
              return false;
            }
          } else if (TetrahedralStereo.protrudingTypes.contains(bond.getOrder())) {
            return false;
          }
        }
      } else {
        // Without a bold bond no ring bond may be protruding.
        iter = ring.getBonds().iterator();

        while (iter.hasNext()) {
          Bond bond;
          if (TetrahedralStereo.protrudingTypes.contains((bond = (Bond) iter.next()).getOrder())) {
            return false;
          }
        }
      }

      boolean valid = false;
      iter = ring.getAtoms().iterator();

      while (iter.hasNext()) {
        Atom neighbor;
        Bond bond2;
        for (Iterator iter2 = (neighbor = (Atom) iter.next()).getBonds().iterator(); iter2.hasNext(); ) {
          // Every bond leaving the ring must be neither protruding nor recessed. Hydrogens may
          // point anywhere, but every other substituent must be vertical, and at least one such
          // substituent must exist for the ring to count.
          if ((bond2 = (Bond) iter2.next()).getRingList().isEmpty()) {
            if (TetrahedralStereo.protrudingTypes.contains(bond2.getOrder()) || TetrahedralStereo.recessedTypes.contains(bond2.getOrder())) {
              return false;
            }

            Atom other = bond2.getOtherAtom(neighbor);
            if (!other.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
              double angle = GeomUtils.angleOf(neighbor.getPosition2f().x, neighbor.getPosition2f().y, other.getPosition2f().x, other.getPosition2f().y, 0.0D, false);
              if (Math.abs(1.5707963267948966D - angle) < 0.05235987755982988D || Math.abs(4.71238898038469D - angle) < 0.05235987755982988D) {
                valid = true;
              } else {
                return false;
              }
            }
          }
        }
      }

      return valid;
    } else {
      return false;
    }
  }
}
