package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Point4d;
import javax.vecmath.Point4f;
import java.time.Month;

/**
 * Base class for energy minimization.
 */
public abstract class EnergyMinimizer
{
    /** The {@link unnamed.Reference} to the thesis describing the algorithm.
     */
    public static final Reference info;

    static {
        // create the reference
        info = new Reference(ReferenceType.THESIS);
        // Fixed citation data, built once when the class is loaded.
        info.addAuthor(new Author("Jonas", "Keller"));
        info.setTitle("BALLView");
        info.setSubtitle("A molecular viewer and modeling tool");
        info.setUrl("Doktors der Ingenieurwissenschaften");
        info.setVenue("Universit\u00e4t des Saarlandes");
        info.setIdentifier(Month.MAY);
        info.setYear(2007);
    }

    /** The dimension to use, e.g. in an MD simulation dimension = 3 (x, y, z). */
    protected final int dimension;
    /**
     *  The mapping atom <-> position in coordinate matrix.
     */
    protected final HashMap      indexMap = new HashMap();
    /** The molecule attached to this minimizer. */
    protected       Molecule     molecule;
    /** The position matrix. */
    protected       Matrix coordinates;
    /** The gradient / velocity matrix. */
    protected       Matrix  gradient;
    /** All energy terms for sequential calculation. */
    protected ArrayList  terms;
    /** The terms to calculate for one thread. */
    protected ArrayList    threadTerms;
    /** 
     * The gradient accumulator.
     */
    protected EnergyGradient accumulator;
    /**
     * Array for accumulating the energy terms.
     */
    protected double[]       energyTerms = new double[7];
    /**
     *  Precomputed distances.
     */
    protected double[][]     distances;
    /** Whether to directly accumulate terms or to calculate them in parallel
     */
    protected boolean        accumulateDirect = ApplicationOptions.parallelizeModelingEngine.value;
    /**
     *  Use threads?
     */
    protected boolean        useThreads;
    /**
     *  How often we iterated.
     */
    protected int           passes = 0;
    /**
     *  The name of this algorithm.
     */
    protected String name;
    /**
     *  The energy computed during the last calculation iteration.
     */
    private double lastEnergy = 0;
    /**
     *  Has the system changed since then?
     */    
    private boolean changed;

    //_________________________________________________________________________

    /**
     * Creates an EnergyMinimizer with the specified dimension.
     * @param dimension the dimension of the matrices
     */
    public EnergyMinimizer(int dimension, Molecule molecule)
    {
        // set the dimension
        this.dimension = dimension;
                
        // and also the molecule
        setMolecule(molecule);
    }
    
    //_________________________________________________________________________
    
    /**
     * Sets the molecule.
     * @param molecule the new molecule
     */
    public void setMolecule(Molecule molecule)
    {
        // The matrices are dropped because their size depends on the atom count.
        // initializeMatrices must run again before they are used.
        this.coordinates = null;
        this.gradient    = null;
        this.molecule    = molecule;

        // With a null molecule the old indexMap entries stay in place.
        if (molecule != null)
        {
            indexMap.clear();
            
            for (int i_atom = 0; i_atom < molecule.getAtoms().size(); i_atom++)
            {
                // obtain the atom
                Atom atom = (Atom)molecule.getAtoms().get(i_atom);
                // Atoms that lack either cached point get both of them, seeded from the current
                // location with w = 0.
                if (atom.getCoordinates4f() == null || atom.getCoordinates4d() == null)
                {
                    atom.setCoordinates4f(new Point4f());
                    atom.setCoordinates4d(new Point4d(atom.getLocation().x, atom.getLocation().y, atom.getLocation().z, 0));
                }
                // The key is the atom itself and the value is its list index, which
                // copyCoordinates and updateCoordinates multiply by the dimension to find its
                // matrix rows.
                indexMap.put(atom, i_atom);
            }
        }
        
        // The change flag is raised even when the molecule is null.
        this.changed = true;
    }

    //_________________________________________________________________________

    /**
     * Initializes the minimizer for the attached molecule.
     */
    public void initializeMatrices()
    {        
    	// Without a molecule nothing is allocated, and the existing matrices remain null.
    	if (this.molecule == null)
    		return;
    	
        // initialize the distances
        int atomCount = this.molecule.getAtoms().size();
        
        // This is an atomCount x atomCount table, for example 1000 atoms give 10^6 doubles, so
        // memory grows with the square of the atom count.
        this.distances = new double[atomCount][atomCount];

        // initialize the matrices and copy the coordinates as well
        this.coordinates  = new Matrix(this.molecule.getAtoms().size() * this.dimension, 1);
        // The coordinate matrix must exist before this call, because copyCoordinates writes into
        // it.
        copyCoordinates(false);

        this.gradient     = new Matrix(this.molecule.getAtoms().size() * this.dimension, 1);

        // we have no terms for "resets"
        this.terms         = null;
        // The term lists are cleared so they are rebuilt for the new matrices.
        this.threadTerms  = null;
    }

    //_________________________________________________________________________

    /**
     * Copies the coordinates stored in the molecule to the matrix. The field
     * {@link #indexMap} can be used to get a mapping from atom to position.
     */
    public final void copyCoordinates(boolean onlyFrozen)
    {
	// obtain the atom coordinates
        for (int i_atom = 0; i_atom < this.molecule.getAtoms().size(); i_atom++)
        {
            // they are saved by reference!
            Atom atom = (Atom)this.molecule.getAtoms().get(i_atom);
            
            // check whether we need to copy
            if (onlyFrozen &&
                    !atom.getProperties().containsKey("forcefield_atom_freeze") &&
                    !(atom instanceof AtomNode && ((AtomNode)atom).isMarked()))
                continue;        
            
            // When the float cache no longer matches the location, the double cache is refreshed
            // from the location. The x, y, z and w values are compared exactly.
            if (atom.getCoordinates4f().x != atom.getLocation().x
                    || atom.getCoordinates4f().y != atom.getLocation().y
                    || atom.getCoordinates4f().z != atom.getLocation().z
                    || atom.getCoordinates4f().w != 0.0f)
                atom.getCoordinates4d().set(atom.getLocation().x, atom.getLocation().y, atom.getLocation().z, 0);
            
            // obtain the coordinates
            Point4d coords = atom.getCoordinates4d();
            
            // the positional offset for this atom
            int matrixOffset = i_atom * this.dimension;
            
            // copy the coordinates to the matrix
                                                         this.coordinates.set(matrixOffset    , 0, coords.x);
                                                         // At least two rows per atom are always written, so
                                                         // the dimension must be 2 or more.
                                                         this.coordinates.set(matrixOffset + 1, 0, coords.y);
            // The nested blocks write z only when dimension is 3 or more, and w only when
            // dimension is 4 or more.
            if (this.dimension >= 3) { this.coordinates.set(matrixOffset + 2, 0, coords.z);
            if (this.dimension >= 4) { this.coordinates.set(matrixOffset + 3, 0, coords.w);
            }
            }
            
            // The flag is raised only when at least one atom was copied.
            this.changed = true;
        }
    }

    //_________________________________________________________________________

    /**
     * Replaces the contents of the coordinate matrix with the specified
     * matrix.
     * @param matrix the matrix to copy
     */
    public final void applyMatrix(Matrix matrix)
    {
        // The whole matrix is overwritten, so the argument must have at least as many rows and
        // columns as the coordinate matrix.
        this.coordinates.setMatrix(0,this.coordinates.getRowDimension() - 1, 0,this.coordinates.getColumnCount() - 1, matrix);
    }

    //_________________________________________________________________________

    /**
     * Updates the atom coordinates according to the matrix. The field
     * {@link #indexMap} can be used to get a mapping from atom to position.
     */
    public void updateCoordinates()
    {
        // obtain the atom coordinates
        for (int i_atom = 0; i_atom < this.molecule.getAtoms().size(); i_atom++)
        {
            // they are saved by reference!
            Atom atom = (Atom)this.molecule.getAtoms().get(i_atom);
            
            // no frozen atoms!
            if (atom.getProperties().containsKey("forcefield_atom_freeze") || (atom instanceof AtomNode && ((AtomNode)atom).isMarked()))
                continue;
            
            // compute the offset for this atom
            int matrixOffset = i_atom * this.dimension;
                        
            // set the new point
            atom.getCoordinates4d().set(
                   this.coordinates.get(matrixOffset    , 0),
                   this.coordinates.get(matrixOffset + 1, 0),
                   this.dimension < 3 ? 0 : this.coordinates.get(matrixOffset + 2, 0),
                   this.dimension < 4 ? 0 : this.coordinates.get(matrixOffset + 3, 0)
            );
            
            // The location narrows the values to float and drops w.
            atom.getLocation().set((float)atom.getCoordinates4d().x,(float)atom.getCoordinates4d().y,(float)atom.getCoordinates4d().z);
            
            // The float cache is synced last, so the next copyCoordinates sees no difference for
            // this atom and does not refresh it.
            atom.getCoordinates4f().set(atom.getCoordinates4d());
        }
    }

    //_________________________________________________________________________

    /**
     * Calculates energy and derivates, if the corresponding flags are set.
     * @param energy determines whether to calculate energy
     * @param velocities determines whether we also calculate the gradients
     */
    public final double[] calculate(boolean energy, boolean velocities, boolean lastIteration)
    {
        // the result
        double[] result = new double[2];
        
        // handle special case
        if (!energy && !velocities && !lastIteration)
            return result;

        // reset the gradients as we use += assignment
        if (lastIteration)
            this.gradient.clear();

        // use threads?
        boolean x = this.useThreads;
        
        // The energy is calculated only in the first two passes and only with two or more atoms.
        // In every other case the result stays {0, 0}, and that value is still stored as
        // lastEnergy.
        if (this.passes < 2 && this.molecule.getAtoms().size() > 1)
            calculateEnergy(result, energy, velocities, lastIteration);
        
        // keep track of the last energy
        this.lastEnergy = result[0];

        // return the energies
        return result;
    }

    //_________________________________________________________________________

    /**
     * Calculates the energies into the result array.
     * @param result the array receiving the energies
     * @param energy determines whether to calculate energy
     * @param velocities determines whether to calculate gradients
     * @param lastIteration whether the gradients were reset
     */
    protected abstract void calculateEnergy(double[] result, boolean energy, boolean velocities, boolean lastIteration);

    //_________________________________________________________________________

    /**
     * Obtains the position of the specified atom.
     * @param atomIndex the index of the atom
     * @return the accessed position
     */
    protected final Point3d getAtomPosition(int atomIndex)
    {
        // create the result
        int ix = atomIndex * 3;
        // The stride is fixed at 3 and does not use the dimension, so the index is correct only
        // when dimension is 3.
        return new Point3d(
              this.coordinates.get(ix , 0),
              this.coordinates.get(ix + 1, 0),
              this.coordinates.get(ix + 2, 0)
        );
    }

    //_________________________________________________________________________

    /**
     * Adds a multiple of the specified direction to the current gradient of the
     * specified atom.
     * @param atomOffset the index of the atom
     * @param factor the factor to use
     * @param dx x coordinate of the direction
     * @param dy y coordinate of the direction
     * @param dz z coordinate of the direction
     */
    protected final void addGradient(EnergyGradient accumulator, int atomOffset, double factor, double dx, double dy, double dz)
    {
        // compute the atom offset in the matrix
        int matrixOffset = atomOffset * this.dimension;
        
        // compute once
        double x = factor * dx;
        // Only three components are added, so for dimension 4 the w row is never touched.
        double y = factor * dy;
        double z = factor * dz;
        
        // add to the gradient
        if (this.accumulateDirect)
        {
            // The rows go to the accumulator of the calling thread instead of the shared matrix.
            // Its coordTerms array must have been sized by runThreads, three rows per atom.
            accumulator.coordTerms[atomOffset * 3    ] += x;
            accumulator.coordTerms[atomOffset * 3 + 1] += y;
            accumulator.coordTerms[atomOffset * 3 + 2] += z;
            return;
        }
        
        // Each gradient row is read, added to and written back, so concurrent callers would lose
        // updates on this path.
        this.gradient.set(matrixOffset    , 0, this.gradient.get(matrixOffset    , 0) + x);
        this.gradient.set(matrixOffset + 1, 0, this.gradient.get(matrixOffset + 1, 0) + y);
        this.gradient.set(matrixOffset + 2, 0, this.gradient.get(matrixOffset + 2, 0) + z);
    }

    //_________________________________________________________________________

    /**
     * Returns the coordinate matrix.
     */
    public final Matrix getCoordinates()
    {
        return this.coordinates;
    }

    //_________________________________________________________________________

    /**
     * Returns the gradient / velocity matrix.
     */
    public final Matrix getGradient()
    {
        return this.gradient;
    }

    //_________________________________________________________________________

    /**
     * Returns the dimension.
     */
    public final int getDimension()
    {
        return this.dimension;
    }

    //_________________________________________________________________________

    /**
     * Returns the attached molecule.
     */
    public final Molecule getMolecule()
    {
        return this.molecule;
    }
    
    //_________________________________________________________________________

    /**
     * Adds a small random value to each of the positions.
     */
    public final void randomize(float sigma)
    {
        // A configured seed gives the same offsets on every call. Otherwise each call gets new
        // random values.
        Random random = new Random();
        
        // use a fixed seed if one is configured
        if (PlatformFlags.randomSeed != -1)
            random.setSeed(PlatformFlags.randomSeed);
        
        // Each row gets a uniform offset in [-sigma, sigma), for example sigma 0.5 gives at most
        // ±0.5. Frozen atoms get offsets as well.
        for (int i = 0; i < this.coordinates.getRowDimension(); i++)
            this.coordinates.set(i, 0, this.coordinates.get(i, 0) + 2 * (random.nextFloat() - 0.5f) * sigma);
        
        this.changed = true;
    }

    //_________________________________________________________________________

    /**
     * Minimizes each molecule separately.
     */
    public final void minimizeMolecules()
    {
        // A fragmented molecule is split into its connected regions, and each region is embedded
        // on its own.
        ArrayList singles = new ArrayList();
        
        {
            // This reads the molecule field without a null check.
            if (molecule.hasUnreachableAtom())
                singles.addAll(new RegionBuilder(molecule.getAtoms(), false).getRegions());
            else
                singles.add(molecule);
        }
        // for each single molecule
        
        for (Molecule mol : (ArrayList<Molecule>)singles)
        {
            // first save the frozen atoms
            HashMap<Atom, Point3f> freezePoints = new HashMap();
            
            {
                // Only marked atoms are saved here, and their positions are put back after the
                // embedding.
                for (Atom  node : (ArrayList<Atom>)mol.getAtoms())
                    if (node instanceof AtomNode && ((AtomNode)node).isMarked())
                        freezePoints.put(node, new Point3f(node.getLocation()));
            }
            
            // set the molecules seed
            Point3f seed;
            
            {
                seed = mol.getCenter();

                // A NaN center falls back to the origin.
                if (Float.isNaN(seed.x) || Float.isNaN(seed.y) || Float.isNaN(seed.z))
                    seed = new Point3f();
            }
            
            // do the embedding
            {
                // The embedder replaces the atom positions, so the center and frozen points must
                // be captured before this call.
                new BoundsMatrixEmbedder(mol).embed();
            }
            
            // restore the former center
            {
                // The embedded fragment is moved back to its earlier center.
                mol.translate(seed);
            }
                        
            // copy the frozen atoms back
            {
                if (freezePoints.isEmpty() == false)
                {
                    for (Map.Entry<Atom, Point3f> freezePoint : freezePoints.entrySet())
                    {
                        // The saved copy is written into the existing location object. The
                        // reference is not replaced.
                        freezePoint.getKey().getLocation().set(freezePoint.getValue());
                    }
                }
            }
            
        }
        
        // now align all molecules in a grid?
        if (singles.size() > 1 && singles.get(0) instanceof MoleculeRenderable)
        {
            // Several renderable fragments are spread on a grid so they do not overlap.
            ArrayList       renderables = new ArrayList();
            
            {
                for (Object obj : singles)                    renderables.add((MoleculeRenderable)obj);        
            }
            
            GridArranger gridAlign = new GridArranger(renderables, NullLists.EMPTY);
            // Rows and the rows per block both use the cube root, rounded up. For example 10
            // fragments give 3, a 3x3x3 layout.
            int itemsPerRow = (int)Math.ceil(Math.cbrt(renderables.size()));
            gridAlign.setItemsPerRow(itemsPerRow);
            gridAlign.setRowsPerBlock(itemsPerRow);
            
            gridAlign.arrange();
        }
        
        // re-get the coordinates
        {
            // The embedded and arranged locations are copied back into the coordinate matrix.
            this.copyCoordinates(false);
        }
    }

    //_________________________________________________________________________

    /**
     * Computes all distances between the current coordinates and caches them.
     */
    protected final void computeDistances()
    {
        // Only the upper triangle is computed and then mirrored, so the diagonal keeps its value
        // (0 from allocation). Only x, y and z are used.
        for (int i = 0, num = this.distances.length; i < num; i++)
            for (int j = i + 1; j < num; j++)
            {
                double diffX = this.coordinates.get(j * this.dimension    , 0) - this.coordinates.get(i * this.dimension    , 0);
                double diffY = this.coordinates.get(j * this.dimension + 1, 0) - this.coordinates.get(i * this.dimension + 1, 0);
                double diffZ = this.coordinates.get(j * this.dimension + 2, 0) - this.coordinates.get(i * this.dimension + 2, 0);
                
                double dist = Math.sqrt(diffX * diffX + diffY * diffY + diffZ * diffZ);
                
                this.distances[i][j] = dist;
                this.distances[j][i] = dist;
            }
    }

    //_________________________________________________________________________
    
    /**
     * Distributes the terms to the threads and assigns their accumulators.
     */
    protected final void runThreads()
    {
        // find a value to distribute the terms to threads
        int threads = Math.min(this.terms.size(), Math.max(1, java.lang.Runtime.getRuntime().availableProcessors() - 1));
        
        // initialize the thread terms
        this.threadTerms = new ArrayList(threads);
        // Terms are handed out round robin. For example 10 terms on 3 threads give lists of 4, 3
        // and 3.
        for (int i = 0; i < threads; i++)
            threadTerms.add(new ArrayList((int)Math.ceil((double)this.terms.size() / threads)));
        
        // distribute the terms
        for (int i = 0; i < this.terms.size(); i++)
            ((ArrayList)threadTerms.get(i % threads)).add( this.terms.get(i));
        
        {
            // the number of coordinate terms
            int coordTermsNum = this.molecule.getAtoms().size() * 3;
            
            // create the individual coordTerms arrays
            for (ArrayList termsForThread : (ArrayList<ArrayList>)this.threadTerms)
            {
                // create an accumulator for this thread
                EnergyGradient x;
                
                {
                    // Each thread list gets its own accumulator holding atoms×3 doubles. It is
                    // attached only to the first term of that list.
                    x = new EnergyGradient (this.useThreads);
                }
                
                // The length is fixed at atoms×3, matching the three rows per atom that
                // addGradient writes.
                x.coordTerms = new double[coordTermsNum];
                
                {
                    ((EnergyTerm)(termsForThread.get(0))).setGradient(x );
                }
            }
        }
    }

    //_________________________________________________________________________

    /**
     * Returns the last calculated energy when the method {@link #calculate}
     * was called
     * @return the energy computed during the last calculation iteration
     */
    public final double getLastEnergy()    {        return this.lastEnergy;    }

    //_________________________________________________________________________

    /**
     * Returns the name of this algorithm.
     */
    public abstract String getName();

    //_________________________________________________________________________

    /**
     * Returns whether something changed since the last calculation
     * @return an indication for change of the coordinate matrix
     */
    public final boolean isChanged()    {        return this.changed;    }

    //_________________________________________________________________________

    /**
     * Clears the indication for change of the coordinate matrix; the argument
     * is ignored.
     * @param changed ignored
     */
    public final void setChanged(boolean changed)    {        this.changed = false;    }

    //_________________________________________________________________________
    
}

//#############################################################################
