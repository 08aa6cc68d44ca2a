package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;
import java.util.stream.StreamSupport;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 * A <code>GaffForceField</code> is a force field based on
 * GAFF, using Gasteiger charges.
 */
public final class GaffForceField
    extends EnergyMinimizer
{
    // ********************
    // Constructors
    // ********************

    /**
     * Constructor
     */
    public GaffForceField ()
    {
        this(null);
    }
    /**
     * Constructor
     *
     * @param molecule  a <code>Molecule</code>; it is not passed on
     */
    private GaffForceField (Molecule molecule)
    {
        // The molecule argument is not forwarded, so the superclass always receives null here and
        // initializeMatrices returns at once until a molecule is set through the superclass.
        super(3, null);
    }

    /**
     * Returns the name of this force field
     * @return the name
     */
    @Override
    public final String getName ()
    {
        return "GAFF";
    }

    /**
     * Initializes the matrices
     */
    @Override
    public final void initializeMatrices ()
    {
        // Check the molecule exists
        if (molecule == null) return;

        // Allocate terms
        bonds = new ArrayList(molecule.getBonds().size());
        angles = new ArrayList();
        torsions = new ArrayList();
        impropers = new ArrayList();
        nonBondedPairs = new ArrayList();
        atomScales = new double[molecule.getBonds().size()];

        // Reset passes
        passes = 0;

        // Assign aromaticity types
        AromaticityType[] types = new AromaticityType[molecule.getRings().size()];
        // Ring aromaticity types are saved before AromaticityClassifier rewrites them, and are put
        // back after the try block on every path, including failure, so parameter lookup never
        // leaves the caller's rings altered.
        for (int i = 0; i < molecule.getRings().size(); i++)
            types[i] = molecule.getRings().get(i).getAromaticityType();
        new AromaticityClassifier().evaluateAll(molecule.getRings());

        // Try to find all appropriate atom types
        try
        {
            // Assign atom types
            atomTypes = GaffAtomType.assignTypes(molecule);
            // Any atom left untyped fails the whole setup. Each failure sets passes to 2 and a
            // message in name before throwing, which the catch block relies on to keep that
            // message.
            boolean found = false;
            for (GaffAtomType type : atomTypes)
                if (type == null)
                {
                    found = true;
                    break;
                }
            if (found)
            {
                passes = 2;
                name = "Incompatible Atom Type (?)";
                throw new Exception();
            }

            // Build bond list and determine torsions
            for (int i = 0; i < molecule.getBonds().size(); i++)
            {
                // Scan bond
                Bond bond = (Bond)molecule.getBonds().get(i);
                Atom a1 = bond.getAtom1();
                Atom a2 = bond.getAtom2();

                // Determine atom types
                GaffAtomType t1 = atomTypes[(Integer)indexMap.get(a1)];
                GaffAtomType t2 = atomTypes[(Integer)indexMap.get(a2)];

                // Match bond
                AtomPairTable match = new AtomPairTable(a1, a2);
                match.selectPairParams(t1, t2);
                if (match.isMissing())
                {
                    passes = 2;
                    name = "Incompatible bond: " + t1.getName() + "-" + t2.getName();
                    throw new Exception();
                }

                // Add bond
                bonds.add(match);

                // Determine torsions associated with bond
                for (Bond b1 : a1.getBonds())
                {
                    // Exclude current bond
                    if (bond == b1) continue;

                    // Loop over other atom's bonds
                    for (Bond b2 : a2.getBonds())
                    {
                        // Exclude current bond
                        if (bond == b2) continue;
                        Atom na = b1.getOtherAtom(a1);
                        Atom nb = b2.getOtherAtom(a2);

                        // Determine atom types
                        GaffAtomType ta = atomTypes[(Integer)indexMap.get(na)];
                        GaffAtomType tb = atomTypes[(Integer)indexMap.get(nb)];

                        // Exclude torsion if tips are the same atom
                        if (na == nb) continue;

                        // Compute torsion
                        GaffTorsionTerm term2 = new GaffTorsionTerm(na, a1, a2, nb);
                        term2.lookupTorsions(ta, t1, t2, tb);
                        if (term2.isUnmatched())
                        {
                            passes = 2;
                            name = "Incompatible torsion: " + ta.getName() + "-" + t1.getName() +
                                "-" + t2.getName() + "-" + tb.getName();
                            throw new Exception();
                        }

                        // Add torsion
                        torsions.add(term2);
                    }
                }
            }

            // Loop over atoms for remaining parameters
            for (int i = 0; i < atomTypes.length; i++)
            {
                // Scan atom
                Atom atom = (Atom)molecule.getAtoms().get(i);

                // Atom type
                GaffAtomType t0 = atomTypes[i];

                // Determine angles
                if (atom.getBonds().size() > 1)
                {
                    // Build bond list
                    ArrayList<Bond> bonds = new ArrayList(atom.getBonds());

                    // Find all angles
                    for (int j = 0; j < bonds.size(); j++)
                    {
                        // Get first neighbor
                        Bond b1 = bonds.get(j);
                        Atom n1 = b1.getOtherAtom(atom);
                        GaffAtomType t1 = atomTypes[(Integer)indexMap.get(n1)];

                        // Add all angles
                        for (int k = j + 1; k < bonds.size(); k++)
                        {
                            // Get second neighbor
                            Bond b2 = bonds.get(k);
                            Atom n2 = b2.getOtherAtom(atom);
                            GaffAtomType t2 = atomTypes[(Integer)indexMap.get(n2)];

                            // Attempt to assign angle
                            AngleTerm angle = new AngleTerm(n1, atom, n2);
                            angle.assign(t1, t0, t2);
                            if (angle.isMissing())
                            {
                                passes = 2;
                                name = "Incompatible angle: " + t0.getName() + "-" + t1.getName() +
                                    "-" + t2.getName();
                                throw new Exception();
                            }

                            // Add angle
                            angles.add(angle);
                        }
                    }
                }

                // Determine improper torsions
                if (atom.getBonds().size() == 3)
                {
                    // Get neighbors
                    Atom n1 = null;
                    Atom n2 = null;
                    Atom n3 = null;
                    // The bonds fill n1, then n2, then n3 in iteration order. The first bond sets
                    // n1, the second finds n2 still null and sets it, and the third sets n3.
                    for (Bond bond : atom.getBonds())
                        if (n1 == null) n1 = bond.getOtherAtom(atom);
                        else if (n2 != null)
                        {
                            n3 = bond.getOtherAtom(atom);
                            break;
                        }
                        else n2 = bond.getOtherAtom(atom);

                    // Compile match and add to list
                    TorsionTerm impropers = new TorsionTerm(atom, n1, n2, n3);
                    impropers.evaluate(t0, atomTypes[(Integer)indexMap.get(n1)],
                        atomTypes[(Integer)indexMap.get(n2)], atomTypes[(Integer)indexMap.get(n3)]);
                    // An unmatched improper is dropped silently, unlike bonds, angles and
                    // torsions, where a missing match fails the whole setup.
                    if (!impropers.isUnmatched()) this.impropers.add(impropers);
                }

                // Create Gasteiger charges
                float[] charges = new GasteigerChargeProvider().computeValues(molecule);

                // Scan neighbors
                for (int j = i + 1; j < atomTypes.length; j++)
                {
                    // Atom
                    Atom neighbor = (Atom)molecule.getAtoms().get(j);
                    GaffAtomType tn = atomTypes[j];

                    // Whether both atoms are bonded to the two ends of another bond
                    boolean ring = false;

                    // Scan bonds
                    boolean scan = true;
                    // Directly bonded pairs are skipped. The ring flag is set when each atom is
                    // bonded to a different end of some third bond, that is, when the pair sits at
                    // the ends of a torsion. The flag is then passed to setPair.
                    for (Bond bond : (ArrayList<Bond>)molecule.getBonds())
                    {
                        // Bond match
                        boolean b1 = bond.isConnectedTo(atom);
                        boolean b2 = bond.isConnectedTo(neighbor);

                        // Atoms already bonded
                        if (b1 && b2)
                        {
                            scan = false;
                            break;
                        }

                        if (!b1 && !b2)
                        {
                            int a1 = 0;
                            int a2 = 0;
                            for (Bond bond2 : bond.getAtom1().getBonds())
                            {
                                if (bond2 == bond) continue;
                                if (bond2.isConnectedTo(atom)) a1 = 1;
                                if (bond2.isConnectedTo(neighbor)) a2 = 2;
                            }
                            for (Bond bond2 : bond.getAtom2().getBonds())
                            {
                                if (bond2 == bond) continue;
                                if (bond2.isConnectedTo(atom)) a1 = 1;
                                if (bond2.isConnectedTo(neighbor)) a2 = 2;
                            }
                            // Only non-zero matters here. The values 1 and 2 simply mark that each
                            // atom touched the bond's ends.
                            if (a1 != 0 && a2 != 0) ring = true;
                        }
                    }

                    // Scan atoms connecting to match
                    if (scan)
                        for (Atom link : (ArrayList<Atom>)molecule.getAtoms())
                        {
                            // Exclude current atoms
                            if (link == atom || link == neighbor) continue;

                            // Scan bonds
                            int b1 = 0;
                            int b2 = 0;
                            for (Bond bond : link.getBonds())
                            {
                                boolean s1 = bond.isConnectedTo(atom);
                                boolean s2 = bond.isConnectedTo(neighbor);
                                if (s1) b1 = 1;
                                if (s2) b2 = 2;
                                if (b1 != 0 && b2 != 0)
                                {
                                    // Both atoms share this neighbor
                                    scan = false;
                                    break;
                                }
                            }
                        }

                    // Create atom pair
                    if (scan)
                    {
                        PairInteraction pair = new PairInteraction(atom, neighbor);
                        // The charge term stored on the pair is the product of the two Gasteiger
                        // charges. For example, 0.2 × -0.3 gives -0.06.
                        pair.setPair(t0, tn, charges[i] * charges[j], ring);

                        // Record non-matched pairs
                        if (pair.isUnknownPair())
                        {
                            passes = 2;
                            name = "Incompatible non-bonding: " + pair.getUnknownType().getName();
                            throw new Exception();
                        }

                        // Record match
                        nonBondedPairs.add(pair);
                    }
                }
            }
        }
        catch (Exception exception)
        {
            // Mark as failure
            if (passes == 0)
            {
                // This runs only when no step has already set passes, so a specific message such
                // as "Incompatible bond" is kept and not replaced by this generic one.
                passes = 2;
                name = "Unknown incompatibility";
            }
        }

        // Restore aromaticity types
        for (int i = 0; i < molecule.getRings().size(); i++)
            molecule.getRings().get(i).setAromaticityType(types[i]);

        // Complete initialization
        super.initializeMatrices();
    }

    /**
     * Computes the energy terms.
     *
     * @param coordinates  the array handed to the accumulated result
     * @param withEnergy   true to compute energy terms
     * @param gradient     true to compute gradient terms
     * @param forces       true to compute forces terms
     */
    @Override
    protected final void calculateEnergy (double[] coordinates, boolean withEnergy, boolean gradient, boolean forces)
    {
        // Create distance matrix
        computeDistances();

        // Run Direct Threads
        if (accumulateDirect)
        {
            // Check for direct thread operations
            if (terms == null)
            {
                // Initialize terms
                terms = new ArrayList();
                terms.addAll(bonds);
                terms.addAll(angles);
                terms.addAll(torsions);
                terms.addAll(impropers);
                terms.addAll(nonBondedPairs);

                // Run threaded
                runThreads();
            }

            // Accumulate results
            Optional<EnergyGradient> result = StreamSupport.stream(
                    new TermListSpliterator(threadTerms, 0, threadTerms.size()), true)
                .map(termList -> {
                    if (termList.isEmpty()) return null;
                    // Each thread list reuses the accumulator held by its first term and resets
                    // it, so results from earlier calls do not carry over.
                    EnergyGradient accumulator = ((EnergyTerm)termList.get(0)).getGradient();
                    accumulator.reset();
                    for (EnergyTerm term : (ArrayList<EnergyTerm>)termList)
                        if (term instanceof AtomPairTable)
                            accumulateBond((AtomPairTable)term, accumulator, withEnergy, gradient, forces);
                        else if (term instanceof AngleTerm)
                            accumulateAngle((AngleTerm)term, accumulator, withEnergy, gradient, forces);
                        else if (term instanceof GaffTorsionTerm)
                            accumulateTorsion((GaffTorsionTerm)term, accumulator, withEnergy, gradient, forces);
                        else if (term instanceof TorsionTerm)
                            accumulateImproper((TorsionTerm)term, accumulator, withEnergy, gradient, forces);
                        else if (term instanceof PairInteraction)
                            accumulateNonBonded((PairInteraction)term, accumulator, withEnergy, gradient, forces);
                    return accumulator;
                })
                .reduce(EnergyGradient::accumulate);
            if (result.isPresent()) result.get().addTo(this, coordinates);
        }

        // Compute each category
        else
        {
            // Configure accumulator
            if (accumulator == null)
            {
                // This accumulator is created once and reused. It holds three coordinate slots per
                // atom, so 10 atoms give 30.
                accumulator = new EnergyGradient(useThreads);
                accumulator.coordTerms = new double[molecule.getAtoms().size() * 3];
            }
            accumulator.reset();

            // Add contributions of all terms
            for (AtomPairTable b : (ArrayList<AtomPairTable>)bonds)
                accumulateBond(b, accumulator, withEnergy, gradient, forces);
            for (AngleTerm a : (ArrayList<AngleTerm>)angles)
                accumulateAngle(a, accumulator, withEnergy, gradient, forces);
            for (GaffTorsionTerm t : (ArrayList<GaffTorsionTerm>)torsions)
                accumulateTorsion(t, accumulator, withEnergy, gradient, forces);
            for (TorsionTerm i : (ArrayList<TorsionTerm>)impropers)
                accumulateImproper(i, accumulator, withEnergy, gradient, forces);
            for (PairInteraction n : (ArrayList<PairInteraction>)nonBondedPairs)
                accumulateNonBonded(n, accumulator, withEnergy, gradient, forces);

            // Transfer terms
            accumulator.addTo(this, coordinates);
        }
    }

    /**
     * Adds a bond contribution computed from the distances matrix to the specified accumulator.
     *
     * @param term        the term being evaluated
     * @param accumulator the EnergyGradient to be updated with any changes
     * @param withEnergy  true to compute energy terms
     * @param gradient    true to compute gradient terms
     * @param forces      true to compute forces terms
     */
    private void accumulateBond (AtomPairTable term, EnergyGradient accumulator, boolean withEnergy, boolean gradient, boolean forces)
    {
        // Determine atom indices
        int i1 = (Integer)indexMap.get(term.getAtom1());
        int i2 = (Integer)indexMap.get(term.getAtom2());

        // Compute bond stretch contribution
        double distance = distances[i1][i2];
        // The value from getExponent acts as the reference bond length here. For example, a
        // distance of 1.6 against 1.5 gives delta 0.1, and the energy is 0.5 × k × 0.01.
        double delta = distance - term.getExponent();
        double delta2 = delta * delta;

        // Compute energy
        if (withEnergy)
        {
            // Determine bond contribution
            double energy = 0.5 * term.getForceConstant() * delta2;

            // Update term
            accumulator.energy += energy;
        }

        // Compute gradient
        if (gradient || forces)
        {
            // Determine gradient contribution
            double gradientTerm = term.getForceConstant() * delta;
            // energyAux is a running sum of the scalar derivative terms. The Cartesian forces are
            // added separately only when forces is set.
            if (gradient) accumulator.energyAux += gradientTerm;
            if (forces) ForceTerms.addBondForces(this, accumulator, i1, i2, gradientTerm, distance);
        }
    }

    /**
     * Adds an angle contribution computed from the distances matrix to the specified accumulator.
     *
     * @param term        the term being evaluated
     * @param accumulator the EnergyGradient to be updated with any changes
     * @param withEnergy  true to compute energy terms
     * @param gradient    true to compute gradient terms
     * @param forces      true to compute forces terms
     */
    private void accumulateAngle (AngleTerm term, EnergyGradient accumulator, boolean withEnergy, boolean gradient, boolean forces)
    {
        // Determine atom indices
        int i1 = (Integer)indexMap.get(term.getFirstAtom());
        int i2 = (Integer)indexMap.get(term.getSecondAtom());
        int i3 = (Integer)indexMap.get(term.getThirdAtom());

        // Cache coordinates
        Point3d c1 = getAtomPosition(i1);
        Point3d c2 = getAtomPosition(i2);
        Point3d c3 = getAtomPosition(i3);

        // Determine distances
        double d1 = distances[i1][i2];
        double d2 = distances[i2][i3];

        // Determine relative vector
        Vector3d v1 = new Vector3d(c1);
        v1.sub(c2);
        v1.scale(1 / d1);
        Vector3d v2 = new Vector3d(c3);
        v2.sub(c2);
        v2.scale(1 / d2);

        // Determine angle
        double angle = v1.angle(v2);

        // Determine harmonic angle deviation
        double delta = angle - Math.toRadians(term.getEquilibriumAngle());
        double delta2 = delta * delta;

        // Update energy
        if (withEnergy)
        {
            double energy = 0.5 * term.getForceConstant() * delta2;
            accumulator.energy += energy;
        }

        // Compute gradient
        if (gradient || forces)
        {
            // Compute gradient term
            double gradientTerm = term.getForceConstant() * delta;
            if (gradient) accumulator.energyAux += gradientTerm;
            if (forces) ForceTerms.addAngleForces(this, accumulator, i1, i2, i3, gradientTerm, v1, v2, d1, d2);
        }
    }

    /**
     * Adds a torsion contribution computed from the distances matrix to the specified accumulator.
     *
     * @param term        the term being evaluated
     * @param accumulator the EnergyGradient to be updated with any changes
     * @param withEnergy  true to compute energy terms
     * @param gradient    true to compute gradient terms
     * @param forces      true to compute forces terms
     */
    private void accumulateTorsion (GaffTorsionTerm term, EnergyGradient accumulator, boolean withEnergy, boolean gradient, boolean forces)
    {
        // Determine atom indices
        int i1 = (Integer)indexMap.get(term.getFirstAtom());
        int i2 = (Integer)indexMap.get(term.getSecondAtom());
        int i3 = (Integer)indexMap.get(term.getThirdAtom());
        int i4 = (Integer)indexMap.get(term.getFourthAtom());

        // Cache coordinates
        Point3d c1 = getAtomPosition(i1);
        Point3d c2 = getAtomPosition(i2);
        Point3d c3 = getAtomPosition(i3);
        Point3d c4 = getAtomPosition(i4);

        // Determine relative vectors
        Vector3d v1 = new Vector3d(c2);
        v1.sub(c1);
        Vector3d v2 = new Vector3d(c3);
        v2.sub(c2);
        Vector3d v3 = new Vector3d(c4);
        v3.sub(c3);

        // Determine torsion angle
        Vector3d w1 = new Vector3d();
        w1.cross(v1, v2);
        Vector3d w2 = new Vector3d();
        w2.cross(v2, v3);
        // atan2 of the scaled v1·(v2×v3) and (v1×v2)·(v2×v3) gives a signed dihedral in (-π, π].
        // Scaling by the central bond length makes both arguments comparable in size.
        double angle = Math.atan2(distances[i2][i3] * v1.dot(w2), w1.dot(w2));

        // Loop over torsions
        for (TorsionComponent torsion : (ArrayList<TorsionComponent>)term.getTorsions())
            if (torsion.isActive())
            {
                // Update energy
                if (withEnergy)
                {
                    // Each active component adds V(1 + cos(nφ - phase)). For example, V = 1, n =
                    // 3, phase 0 and φ = 60° give cos 180° = -1, so the contribution is 0.
                    double energy = torsion.getBarrierHeight() *
                        (1 + Math.cos(torsion.getPeriodicity() * angle - Math.toRadians(torsion.getPhase())));
                    accumulator.energy += energy;
                }

                // Compute gradient
                if (gradient || forces)
                {
                    // Compute gradient term
                    double gradientTerm = -torsion.getBarrierHeight() * torsion.getPeriodicity() *
                        Math.sin(torsion.getPeriodicity() * angle - Math.toRadians(torsion.getPhase()));
                    if (gradient) accumulator.energyAux += gradientTerm;
                    if (forces) ForceTerms.addDihedralForces(this, accumulator, i1, i2, i3, i4, gradientTerm,
                        v1, v2, v3, w1, w2, distances[i2][i3]);
                }
            }
    }

    /**
     * Adds an improper torsion contribution computed from the distances matrix to the specified accumulator.
     *
     * @param term        the term being evaluated
     * @param accumulator the EnergyGradient to be updated with any changes
     * @param withEnergy  true to compute energy terms
     * @param gradient    true to compute gradient terms
     * @param forces      true to compute forces terms
     */
    private void accumulateImproper (TorsionTerm term, EnergyGradient accumulator, boolean withEnergy, boolean gradient, boolean forces)
    {
        // Swap IJ indices if terminal atoms are swapped
        Atom a1 = (term.getFirstAtom() == term.getMatchedAtom() ? term.getFourthAtom() : term.getFirstAtom());
        Atom a2 = (term.getSecondAtom() == term.getMatchedAtom() ? term.getFourthAtom() : term.getSecondAtom());

        // Determine atom indices
        int i1 = (Integer)indexMap.get(a1);
        int i2 = (Integer)indexMap.get(a2);
        int i3 = (Integer)indexMap.get(term.getThirdAtom());
        int i4 = (Integer)indexMap.get(term.getMatchedAtom());

        // Cache coordinates
        Point3d c1 = getAtomPosition(i1);
        Point3d c2 = getAtomPosition(i2);
        Point3d c3 = getAtomPosition(i3);
        Point3d c4 = getAtomPosition(i4);

        // Determine relative vectors
        Vector3d a = new Vector3d(c1);
        a.sub(c3);
        Vector3d b = new Vector3d(c2);
        b.sub(c3);
        Vector3d c = new Vector3d(c4);
        c.sub(c3);

        // Determine out of plane angle
        Vector3d w1 = new Vector3d();
        w1.cross(a, c);
        Vector3d w2 = new Vector3d();
        w2.cross(b, c);
        // One normal is flipped depending on which side of the a–c plane b lies, so that the
        // normals face each other consistently. The out-of-plane angle is then π minus the angle
        // between them.
        if (w1.dot(b) < 0) w2.negate();
        else w1.negate();
        double angle = Math.PI - (w1.angle(w2));

        // Update energy
        if (withEnergy)
        {
            // This uses the same cosine form as the proper torsions. The equilibrium angle is
            // converted from degrees and acts as the phase.
            double energy = term.getForceConstant() * (1 + Math.cos(term.getPeriodicity() *
                angle - Math.toRadians(term.getEquilibriumAngle())));
            accumulator.energy += energy;
        }

        // Compute gradient
        if (gradient || forces)
        {
            // Compute gradient term
            double gradientTerm = -term.getForceConstant() * term.getPeriodicity() *
                Math.sin(term.getPeriodicity() * angle - Math.toRadians(term.getEquilibriumAngle()));
            if (gradient) accumulator.energyAux += gradientTerm;
            if (forces)
            {
                addGradient(accumulator, i1, gradientTerm, w1.x, w1.y, w1.z);
                addGradient(accumulator, i2, gradientTerm, w2.x, w2.y, w2.z);
                addGradient(accumulator, i3, -gradientTerm, w1.x + w2.x, w1.y + w2.y, w1.z + w2.z);
            }
        }
    }

    /**
     * Adds a non-bonded contribution computed from the distances matrix to the specified accumulator.
     *
     * @param term        the term being evaluated
     * @param accumulator the EnergyGradient to be updated with any changes
     * @param withEnergy  true to compute energy terms
     * @param gradient    true to compute gradient terms
     * @param forces      true to compute forces terms
     */
    private void accumulateNonBonded (PairInteraction term, EnergyGradient accumulator, boolean withEnergy, boolean gradient, boolean forces)
    {
        // Determine atom indices
        int i1 = (Integer)indexMap.get(term.getAtom1());
        int i2 = (Integer)indexMap.get(term.getAtom2());

        // Determine distance
        double distance = distances[i1][i2];

        // Compute contribution if under cutoff
        if (!ApplicationOptions.optimizeNonBondedUseCutoff.value || distance <= ApplicationOptions.optimizeNonBondedCutoff.value)
        {
            // Compute energy components
            double d3 = distance * distance * distance;
            double distance6 = d3 * d3;
            double distance12 = distance6 * distance6;

            // Compute energy
            if (withEnergy)
            {
                // The r⁻¹² coefficient comes from getDispersion and the r⁻⁶ coefficient from
                // getRepulsion. The gradient below differentiates exactly these two terms.
                double energy = term.getDispersion() / distance12 - term.getRepulsion() / distance6;
                accumulator.energy += energy;
            }

            // Compute gradient
            if (gradient || forces)
            {
                // Compute gradient term
                double gradientTerm = -12 * term.getDispersion() / (distance12 * distance) +
                    6 * term.getRepulsion() / (distance6 * distance);
                if (gradient) accumulator.energyAux += gradientTerm;
                if (forces) ForceTerms.addBondForces(this, accumulator, i1, i2, gradientTerm, distance);
            }

            // Determine electrostatic term
            double electrostatic = term.getDistance() / ApplicationOptions.optimizeDielectricConstant.value / distance;
            
            // Update energy
            if (withEnergy)
            {
                accumulator.energy += electrostatic;
            }

            // Compute gradient
            if (gradient || forces)
            {
                // Compute gradient term
                double gradientTerm = -electrostatic / distance;
                if (gradient) accumulator.energyAux += gradientTerm;
                if (forces) ForceTerms.addBondForces(this, accumulator, i1, i2, gradientTerm, distance);
            }
        }
    }

    /**
     * The atom property key under which the GAFF atom types are kept when they are exported
     * with the atoms.
     */
    public final String getKey ()
    {
        return "gaff";
    }

    /**
     * Returns the atom types for this forcefield
     * @return the atom types
     */
    public final GaffAtomType[] getAtomTypes ()
    {
        // The internal array is returned directly, so a caller's changes affect this force field.
        // It is null until initializeMatrices has typed a molecule.
        return atomTypes;
    }


    // Public Constants
    public static final Reference ff94Citation;
    public static final Reference gaffCitation;
    public static final Reference atomTypeCitation;

    /**
     * These reference records are built once, when the class loads, and are shared by all
     * instances.
     */
    static
    {
        // AMBER Force Field 1994 Citation
        ff94Citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
        ff94Citation.addAuthor(new Author("Wendy", "D", "Cornell"));
        ff94Citation.addAuthor(new Author("Piotr", "Cieplak"));
        ff94Citation.addAuthor(new Author("Christopher", "I", "Bayly"));
        ff94Citation.addAuthor(new Author("Ian", "R", "Gould"));
        ff94Citation.addAuthor(new Author("Kenneth", "M", "Merz", NameSuffix.JUNIOR));
        ff94Citation.addAuthor(new Author("David", "M", "Ferguson"));
        ff94Citation.addAuthor(new Author("David", "C", "Spellmeyer"));
        ff94Citation.addAuthor(new Author("Thomas", "Fox"));
        ff94Citation.addAuthor(new Author("James", "W", "Caldwell"));
        ff94Citation.addAuthor(new Author("Peter", "A", "Kollman"));
        ff94Citation.setTitle("A Second Generation Force Field for the Simulation of " +
            "Proteins, Nucleic Acids, and Organic Molecules");
        ff94Citation.setVenue("J. Am. Chem. Soc.");
        ff94Citation.setYear(1995);
        ff94Citation.setVolume(117);
        ff94Citation.setStartPage(5179);
        ff94Citation.setEndPage(5197);

        // GAFF Citation
        gaffCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
        gaffCitation.addAuthor(new Author("Junmei", "Wang"));
        gaffCitation.addAuthor(new Author("Romain", "M", "Wolf"));
        gaffCitation.addAuthor(new Author("James", "W", "Caldwell"));
        gaffCitation.addAuthor(new Author("Peter", "A", "Kollman"));
        gaffCitation.addAuthor(new Author("David", "A", "Case"));
        gaffCitation.setTitle("Development and Testing of a General Amber Force Field");
        gaffCitation.setVenue("J. Comput. Chem.");
        gaffCitation.setYear(2004);
        gaffCitation.setVolume(25);
        gaffCitation.setStartPage(1157);
        gaffCitation.setEndPage(1174);

        // GAFF Atom Type Assignment Citation
        atomTypeCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
        atomTypeCitation.addAuthor(new Author("Junmei", "Wang"));
        atomTypeCitation.addAuthor(new Author("Wei", "Wang"));
        atomTypeCitation.addAuthor(new Author("Peter", "A", "Kollman"));
        atomTypeCitation.addAuthor(new Author("David", "A", "Case"));
        atomTypeCitation.setTitle("Automatic atom type and bond type perception " +
            "in molecular mechanical calculations");
        atomTypeCitation.setVenue("J. Mol. Graphics Modell.");
        atomTypeCitation.setYear(2006);
        atomTypeCitation.setVolume(25);
        atomTypeCitation.setStartPage(247);
        atomTypeCitation.setEndPage(260);
    }


    // Energy terms
    private ArrayList bonds, angles, torsions, impropers, nonBondedPairs;
    /**
     * This array is sized by bond count, not atom count, and is reallocated on each
     * initialisation.
     */
    private double[] atomScales;


    // Private State
    private GaffAtomType[] atomTypes;
}
