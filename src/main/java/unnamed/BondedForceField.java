/*
 * Computes a level-staged energy, a summed first derivative and per-atom gradients for the
 * molecule's 3D coordinates held by the EnergyMinimizer base. initializeMatrices must run first:
 * it sorts atom pairs into regular and special lists, splits bonds into real and virtual ones, and
 * collects atom/bond pairs that share no atom. calculateEnergy then refreshes the distance matrix,
 * resets the shared accumulator, adds each enabled term and hands the gradient on through the
 * accumulator. Energies go to geometryVector[0] and derivative sums to geometryVector[1].
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Vector2d;

public final class BondedForceField extends EnergyMinimizer {
  private final float
    bondWeight = 0.02F;

  private static double sqrt3 = Math.sqrt(3), sqrt516 = Math.sqrt(5.16);
  /**
   * All five lists are filled by initializeMatrices; pair lists hold Triple(i, j, flag) with i < j
   * as atom indices, bond lists hold Bond objects, and nonbondedPairs holds Pair(atom, bond).
   */
  private ArrayList regularPairs, specialPairs, singleBonds, virtualBonds, nonbondedPairs;
  /**
   * Symmetric count-by-count matrix of plain Euclidean distances (not squared), refilled at the
   * start of every calculateEnergy; the diagonal stays zero.
   */
  private double[][] distances2;
  private int level;
  /**
   * The pair-term cutoff is 5 * scale, so the default 80 gives 400.
   */
  private float scale = 80F, energyTerm = 0F;

  public BondedForceField() {
    this(null);
  }

  public BondedForceField(final BasicMolecule molecule)  {
    super(3, molecule);
  }

  @Override
  public final String getName() {
    return "";
  }

  @Override
  public final void initializeMatrices() {
    if (this.molecule == null) {
      return;
    }

    final int count = this.molecule.getAtoms().size();
    this.distances2 = new double[count][count];

    this.specialPairs = new ArrayList();
    this.regularPairs = new ArrayList();
    for (int i = 0; i < count; i++) {
      final Atom atomI = (Atom)this.molecule.getAtoms().get(i);
      for (int j = i + 1; j < count; j++) {
        final Atom atomJ = (Atom)this.molecule.getAtoms().get(j);

        // Pairs of two q atoms go straight to the special list with the flag false, skipping the
        // shared-neighbour search.
        if ("q".equals(atomI.getSymbol()) && "q".equals(atomJ.getSymbol())) {
          this.specialPairs.add(new Triple(i, j, false));
          continue;
        }

        /* true if both atoms are bonded to a common atom of valence 4 */
        boolean twoCoordinated = false;
        for (Iterator it = atomI.getBonds().iterator(); it.hasNext(); ) {
          final Bond bondI = (Bond)it.next();
          if (bondI.getProperties().containsKey("fraczek_virtual_bond")) continue;
          final Atom atomK = bondI.getOtherAtom(atomI);
          if (atomK == atomJ) continue;
          for (Iterator ib = atomJ.getBonds().iterator(); ib.hasNext(); ) {
            final Bond bondJ = (Bond)ib.next();
            if (bondJ.getProperties().containsKey("fraczek_virtual_bond")) continue;
            if (bondJ.isConnectedTo(atomK) &&
                Integer.parseInt((String)atomK.getProperties().get("model_valence")) == 4) {
              twoCoordinated = true;
              break;
            }
          }
          if (twoCoordinated) break;
        }

        // Pairs with exactly one q atom go to the special list, which calculateEnergy drops above
        // level 4.
        if ("q".equals(atomI.getSymbol()) || "q".equals(atomJ.getSymbol())) {
          this.specialPairs.add(new Triple(i, j, twoCoordinated));
        } else {
          this.regularPairs.add(new Triple(i, j, twoCoordinated));
        }
      }
    }

    this.singleBonds = new ArrayList();
    this.virtualBonds = new ArrayList();
    // Virtual bonds whose property value is "c" go into neither list, so they get no length term.
    for (Iterator it = this.molecule.getBonds().iterator(); it.hasNext(); ) {
      final Bond bond = (Bond)it.next();
      if (bond.getProperties().containsKey("fraczek_virtual_bond")) {
        if (!"c".equals((String)bond.getProperties().get("fraczek_virtual_bond"))) {
          this.virtualBonds.add(bond);
        }
      } else {
        this.singleBonds.add(bond);
      }
    }

    /* find (atom, bond) pairs that are not directly connected */
    this.nonbondedPairs = new ArrayList();
    for (int i = 0; i < count; i++) {
      final Atom atom = (Atom)this.molecule.getAtoms().get(i);
      if (Element2.HYDROGEN.getSymbol().equals(atom.getSymbol()) || "q".equals(atom.getSymbol())) continue;
      for (Iterator ib = this.molecule.getBonds().iterator(); ib.hasNext(); ) {
        final Bond bond = (Bond)ib.next();
        // A pair is kept only for a real bond that does not touch the atom and has no q atom at
        // either end; with A eligible atoms and B bonds this can reach A*B entries.
        if (!bond.getProperties().containsKey("fraczek_virtual_bond") &&
            bond.isConnectedTo(atom) == false &&
            !"q".equals(bond.getAtom1().getSymbol()) &&
            !"q".equals(bond.getAtom2().getSymbol())) {
          this.nonbondedPairs.add(new Pair(atom, bond));
        }
      }
    }

    super.initializeMatrices();
  }

  /**
   * Each call rebuilds all terms from the current coordinates. isFeasible adds energies,
   * includeBondLengthDeviation adds derivative sums, and addConstraints pushes per-atom gradients
   * into the accumulator.
   */
  @Override
  public final void calculateEnergy(final double[] geometryVector, final boolean isFeasible,
                                    final boolean includeBondLengthDeviation,
                                    final boolean addConstraints) {
    float angleForceConstantFactor = 0.04F, specialBondFactor = 0.1F, planarity = 0F;
    // Stages by level: above 1 the pair constant rises from 0.04 to 1; above 2 a planarity penalty
    // starts; above 3 real bonds stiffen from 0.1 to 0.2 and virtual bonds join; above 4 the
    // special pairs stop and the atom-versus-bond crossing term starts.
    if (this.level > 1) {
      angleForceConstantFactor = 1F;
    }
    if (this.level > 2) {
      planarity = 0.2F;
    }
    boolean includeVirtualBonds = false;
    if (this.level > 3) {
      specialBondFactor = 0.2F;
      includeVirtualBonds = true;
    }
    final float cutoff = 5F * this.scale;
    boolean includeNonBonded = false, includeSpecialBonds = true;
    if (this.level > 4) {
      includeNonBonded = true;
      includeSpecialBonds = false;
    }

    /* initialize distance2 matrix */
    final int count = this.molecule.getAtoms().size();
    for (int i = 0; i < count; i++) {
      for (int j = i + 1; j < count; j++) {
        final double dx = this.coordinates.get(3 * j + 0, 0) - this.coordinates.get(3 * i + 0, 0);
        final double dy = this.coordinates.get(3 * j + 1, 0) - this.coordinates.get(3 * i + 1, 0);
        final double dz = this.coordinates.get(3 * j + 2, 0) - this.coordinates.get(3 * i + 2, 0);
        final double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        this.distances2[i][j] = this.distances2[j][i] = distance;
      }
    }

    final double[] dummy = new double[4];

    // Created on the first call with one slot per coordinate, then zeroed on every call so terms
    // never carry over.
    if (this.accumulator == null) {
      this.accumulator = new EnergyGradient(this.useThreads);
      this.accumulator.coordTerms = new double[3 * this.molecule.getAtoms().size()];
    }
    this.accumulator.reset();

    /* penalty for deviation from expected distance */
    for (Iterator it = this.regularPairs.iterator(); it.hasNext(); ) {
      final Triple pair = (Triple)it.next();

      // Positionally, the cutoff fills the helper's target distance and about 0.1 its steric
      // floor, while isFeasible, includeBondLengthDeviation and addConstraints fill its
      // addConstraints, includeBondLengthDeviation and includeNonBonded slots, which gate energy,
      // derivative sum and gradient in that order.
      accumulatePairTerm(pair, angleForceConstantFactor, cutoff, 0.099999994F, geometryVector, isFeasible,
          includeBondLengthDeviation, addConstraints, dummy);
    }

    if (includeSpecialBonds) {
      for (Iterator it = this.specialPairs.iterator(); it.hasNext(); ) {
        final Triple pair = (Triple)it.next();

        accumulatePairTerm(pair, angleForceConstantFactor, cutoff, 0.099999994F, geometryVector, isFeasible,
            includeBondLengthDeviation, addConstraints, dummy);
      }
    }

    /* penalty for deviation from optimal bond length */
    for (Iterator ib = this.singleBonds.iterator(); ib.hasNext(); ) {
      final Bond bond = (Bond)ib.next();

      final int atom1 = ((Integer)this.indexMap.get(bond.getAtom1())).intValue();
      final int atom2 = ((Integer)this.indexMap.get(bond.getAtom2())).intValue();
      final double distance = this.distances2[atom1][atom2];
      // Target length is 5, or 8 for zero-order bonds or bonds touching an atom with a
      // coordination_center property. Harmonic term: with factor 0.1 and distance 6, delta is 1,
      // gradientTerm 0.1 and energy 0.5 * 0.1 * 1 = 0.05.
      float desiredDistance = 5F;
      if (bond.getOrder() == BondOrder.ZERO ||
          bond.getAtom1().getProperties().containsKey("coordination_center") ||
          bond.getAtom2().getProperties().containsKey("coordination_center")) {
        desiredDistance = 8F;
      }
      final double delta = distance - desiredDistance;
      final double gradientTerm = specialBondFactor * delta;

      if (isFeasible) {
        geometryVector[0] += gradientTerm * 0.5D * delta;
      }

      if (includeBondLengthDeviation || addConstraints) {
        if (includeBondLengthDeviation) {
          dummy[1] += gradientTerm;
          geometryVector[1] += gradientTerm;
        }
        if (addConstraints) {
          ForceTerms.addBondForces(this, this.accumulator, atom1, atom2, gradientTerm, distance);
        }
      }
    }

    /* penalty for deviation from optimal virtual bond length */
    if (includeVirtualBonds) {
      for (Iterator ib = this.virtualBonds.iterator(); ib.hasNext(); ) {
        final Bond bond = (Bond)ib.next();

        final int atom1 = ((Integer)this.indexMap.get(bond.getAtom1())).intValue();
        final int atom2 = ((Integer)this.indexMap.get(bond.getAtom2())).intValue();
        final double distance = this.distances2[atom1][atom2];
        float desiredDistance = 5F;
        // Both properties must hold parsable integers or parseInt throws NumberFormatException.
        final int type = Integer.parseInt((String)bond.getProperties().get("fraczek_virtual_bond"));
        final int connections = Integer.parseInt(
            (String)bond.getProperties().get("connected_centers"));
        // Type 2 targets are 10, 16 or 13 for connected_centers 0, 2 or other; type 3 targets are
        // about 8.66, 13.86 or 11.36; any other type keeps 5.
        switch (type) {
          case 2: desiredDistance = (float)(5D *
                   (connections == 0? 2.0D : connections == 2? 3.2D : 2.6D)); break;
          case 3: desiredDistance = (float)(5D *
                   (connections == 0? sqrt3 : connections == 2? sqrt3*1.6D : sqrt516)); break;
        }
        final double delta = distance - desiredDistance;
        // Virtual bonds use a fixed constant of 0.3 at every level, so the energy is 0.15 * delta
        // squared.
        final double gradientTerm = delta * 0.3F;

        if (isFeasible) {
          geometryVector[0] += gradientTerm * 0.5D * delta;
        }

        if (includeBondLengthDeviation || addConstraints) {
          if (includeBondLengthDeviation) {
            dummy[1] += gradientTerm;
            geometryVector[1] += gradientTerm;
          }
          if (addConstraints) {
            ForceTerms.addBondForces(this, this.accumulator, atom1, atom2, gradientTerm, distance);
          }
        }

        // For type 2 the angle_vertex property is used directly as a coordinate index, not through
        // indexMap; that atom gets a gradient of 0.03 times its distance from the bond midpoint
        // along the midpoint-to-vertex vector, with no energy or derivative sum added.
        if (type == 2) {
          final int atom3 = Integer.parseInt((String)bond.getProperties().get("angle_vertex"));
          final double dx = this.coordinates.get(3 * atom3 + 0, 0) -
              (this.coordinates.get(3 * atom1 + 0, 0) + this.coordinates.get(3 * atom2 + 0, 0)) / 2,
              dy = this.coordinates.get(3 * atom3 + 1, 0) -
              (this.coordinates.get(3 * atom1 + 1, 0) + this.coordinates.get(3 * atom2 + 1, 0)) / 2,
              dz = this.coordinates.get(3 * atom3 + 2, 0) -
              (this.coordinates.get(3 * atom1 + 2, 0) + this.coordinates.get(3 * atom2 + 2, 0)) / 2,
              distance2 = Math.sqrt(dx * dx + dy * dy + dz * dz);

          addGradient(this.accumulator, atom3, distance2 * 0.03F, dx, dy, dz);
        }
      }
    }

    // Charges planarity * |z| per atom, pulling atoms toward z = 0; the gradient points along
    // sign(z), which is zero for atoms already at z = 0.
    if (planarity != 0F) {
      /* penalty for deviation from planar geometry */
      for (int i = 0; i < count; i++) {
        final double z = this.coordinates.get(3 * i + 2, 0);
        if (isFeasible) {
          geometryVector[0] += planarity * Math.abs(z);
        }
        if (includeBondLengthDeviation || addConstraints) {
          if (includeBondLengthDeviation) {
            dummy[2] += -planarity;
            geometryVector[1] += -planarity;
          }
          if (addConstraints) {
            addGradient(this.accumulator, i, planarity, 0D, 0D, Math.signum(z));
          }
        }
      }
    }

    if (includeNonBonded) {
      // Only x and y are used: each atom is tested against the bond's endpoints through
      // arcIntersectionDistance with beta -5/6, and a result of -1 or of at least 2.5 adds
      // nothing.
      float desiredDistance = 5F / 2F;

      /* intersection rating: arc vs point */
      for (Iterator ap = this.nonbondedPairs.iterator(); ap.hasNext(); ) {
        final Pair pair = (Pair)ap.next();

        final int atomIndex = ((Integer)this.indexMap.get(pair.getFirst())).intValue(),
                  bond1 = ((Integer)this.indexMap.get(((Bond)pair.getSecond()).getAtom1())).intValue(),
                  bond2 = ((Integer)this.indexMap.get(((Bond)pair.getSecond()).getAtom2())).intValue();
        final float
            x = (float)this.coordinates.get(atomIndex * 3 + 0, 0),
            y = (float)this.coordinates.get(atomIndex * 3 + 1, 0),
            x1 = (float)this.coordinates.get(bond1 * 3 + 0, 0),
            y1 = (float)this.coordinates.get(bond1 * 3 + 1, 0),
            x2 = (float)this.coordinates.get(bond2 * 3 + 0, 0),
            y2 = (float)this.coordinates.get(bond2 * 3 + 1, 0),
            beta = -5F / 6F;
        double dist = GeomUtils.arcIntersectionDistance(x, y, x1,  y1,  x2,  y2, beta);
        if (dist == -1 || !(dist < desiredDistance)) continue;

        double distance;
        // Below 0.1 the energy turns linear so it stays finite; at dist 0.1 both branches give 0.5
        // * log 25. Above it, dist 1 gives energy 0.5 * ln 2.5, about 0.458, and derivative -0.5.
        if (dist <= 0.1D) {
          /* linear continuation below 0.1, meeting log(2.5 / 0.1) at the border */
          if (isFeasible) {
            geometryVector[0] += 0.5D * (0.1F - dist + Math.log(25D));
          }
          distance = -0.5D;
        } else {
          if (isFeasible) {
            geometryVector[0] += 0.5D * Math.log(desiredDistance / dist);
          }
          distance = -0.5D / dist;
        }
        if (includeBondLengthDeviation || addConstraints) {
          if (includeBondLengthDeviation) {
            geometryVector[1] += distance;
            dummy[0] += distance;
          }
          if (addConstraints) {
            // The gradient direction is the bond's unit normal (y2 - y1, x1 - x2), with the
            // derivative's sign flipped when the atom lies on the negative side of that normal.
            final Vector2d toA = new Vector2d(y2 - y1, x1 - x2);
            toA.normalize();
            if (toA.x * (x - x1) + toA.y * (y - y1) < 0D) {
              distance = -distance;
            }
            addGradient(this.accumulator, atomIndex, distance, toA.x, toA.y, 0D);
          }
        }
      }
    }

    // Runs after every term so the accumulator holds the complete gradient when it is passed on
    // with geometryVector.
    this.accumulator.addTo(this, geometryVector);
  }

  public final int getLevel() {
    return this.level;
  }

  /**
   * Takes effect on the next calculateEnergy; no range is enforced, and any value above 4 behaves
   * like 5.
   */
  public final void setLevel(final int level) {
    this.level = level;
  }

  public final void setScale(final float f) {
    this.scale = f;
  }

  /**
   * Log-barrier pair term. Between stericDistance and desiredDistance the energy is k *
   * log(desired / d) with derivative -k / d; at or below the floor it turns linear with derivative
   * -k; at or beyond desiredDistance nothing is added. With k 1 and desired 400, d 40 gives energy
   * ln 10, about 2.303, and derivative -0.025.
   */
  private void accumulatePairTerm(final Triple pair, float k, final float desiredDistance,
                                  final float stericDistance, final double[] geometryVector,
                                  final boolean addConstraints, final boolean includeBondLengthDeviation,
                                  final boolean includeNonBonded, final double[] dummy) {
    final int atomIndex1 = ((Integer)pair.getFirst()).intValue();
    final int atomIndex2 = ((Integer)pair.getSecond()).intValue();
    double distance = this.distances2[atomIndex1][atomIndex2];
    if (((Boolean)pair.getThird()).booleanValue()) {
      k *= 2F;
    }


    if (!(distance < desiredDistance && distance > stericDistance)) {
      if (distance <= stericDistance) {
        /* repulsion force: linear after hitting minimum distances */
        if (addConstraints) {
          // The added log term makes the linear branch meet the log branch at the floor, where
          // both give k * log(desired / steric).
          geometryVector[0] += k * (stericDistance - distance + Math.log(desiredDistance /                                                         stericDistance));
        }
        if (includeBondLengthDeviation || includeNonBonded) {
          distance = -k;
          if (includeBondLengthDeviation) {
            geometryVector[1] += distance;
            dummy[0] += distance;
          }
          if (includeNonBonded) {
            ForceTerms.addBondForces(this, this.accumulator, atomIndex1, atomIndex2, distance,
                this.distances2[atomIndex1][atomIndex2]);
          }
        }
      }
    } else {
      /* logarithmic attraction towards expected bond length */
      if (addConstraints) {
        geometryVector[0] += k * Math.log(desiredDistance / distance);
      }
      if (includeBondLengthDeviation || includeNonBonded) {
        // distance now holds the derivative, so the true distance is reread from the matrix for
        // addBondForces.
        distance = -k / distance;
        if (includeBondLengthDeviation) {
          geometryVector[1] += distance;
          dummy[0] += distance;
        }
        if (includeNonBonded) {
          ForceTerms.addBondForces(this, this.accumulator, atomIndex1, atomIndex2, distance,
                                   this.distances2[atomIndex1][atomIndex2]);
        }
      }
    }
  }

}
