package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * Implements a crystallographic unit cell.  Contains an axis system and six variables describing
 * cell spacing.  The atoms of the cell are repeated over the ranges in each of the
 * member vectors of cellRange[]
 */
public final class CrystalCell
{
    /**
     * Each row holds an inclusive lo/hi range of cell offsets along one axis; the default of {0,0}
     * on all three axes generates exactly one copy of the cell.
     */
    private final int[][] cellRange = new int[][]
        {
            { 0, 0 }, { 0, 0 }, { 0, 0 }
        };
    
    private final ArrayList atoms = new ArrayList();
    private final Vector3f scratchVector = new Vector3f();
    private final Vector3d[] axes = new Vector3d[3];
    private final Vector3d[] reciprocalAxes = new Vector3d[3];
    private double lengthA;
    private double lengthB;
    private double lengthC;
    private double alpha;
    private double beta;
    private double gamma;
    private Matrix matrix;
    private Matrix inverseMatrix;
    private UnitCellTool symmetry;
    
    /**
     * @param a
     *            cell edge length; values <= 0 become 1
     * @param b
     *            ""
     * @param c
     *            ""
     * @param alpha
     *            cell angle in radians
     * @param beta
     *            ""
     * @param gamma
     *            ""
     */
    public CrystalCell(double a, double b, double c, double alpha, double beta, double gamma)
    {
        // Non-positive edge lengths are replaced by 1 so the cell matrix stays invertible and the
        // reciprocal-axis scale never divides by zero.
        this.lengthA = a <= 0.0 ? 1 : a;
        this.lengthB = b <= 0.0 ? 1 : b;
        this.lengthC = c <= 0.0 ? 1 : c;
        // clampAngle does not convert units; the angles must already be in radians and are only
        // clamped.
        this.alpha = clampAngle(alpha);
        this.beta = clampAngle(beta);
        this.gamma = clampAngle(gamma);
        computeAxes();
    }
    
    /**
     * Clamps an angle in radians to lie between one degree and 180 degrees minus one degree.
     * @param θ
     *            angle in radians
     * @return the clamped angle in radians
     */
    private static double clampAngle(double θ)
    {
        // Clamping to the open range (0, π) keeps sin γ and sin β nonzero, since computeAxes
        // divides by both.
        if (θ <= 0)
        {
            // This value is one degree in radians; the return below is π minus one degree.
            return 0.017453292519943295;
        }
        if (θ >= Math.PI)
        {
            return 3.12413936106985;
        }
        return θ;
    }

    /**
     * Rebuilds the axes, reciprocal axes and both matrices from the current lengths and angles.
     * The setters do not call this, so it must be run after changing them or the old geometry
     * stays in use.
     */
    public final void computeAxes()
    {
        // The a axis lies along x and the b axis lies in the xy plane, which is the usual
        // convention for orienting a cell.
        axes[0] = new Vector3d(lengthA, 0, 0);
        final double cosγ = Math.cos(gamma);
        final double sinγ = Math.sin(gamma);
        axes[1] = new Vector3d(cosγ * lengthB, sinγ * lengthB, 0.0);
        final double cosα = Math.cos(alpha);
        final double cosβ = Math.cos(beta);
        final double sinβ = Math.sin(beta);
        axes[2] = new Vector3d(cosβ * lengthC, 0.0, sinβ * lengthC);
        // For a 90/90/90 cell the numerator is 0, so z = 0 and the c axis stays at (0, 0, c).
        final double z = (cosγ * cosβ - cosα) / (sinγ * sinβ);
        axes[2].y = -z * axes[2].z;
        // If the angles cannot form a real cell, 1 - z² goes negative and the square root yields
        // NaN.
        axes[2].z *= Math.sqrt(1 - z * z);
        for (int i = 0; i < 3; ++i)
        {
            Vector3d axis;
            (axis = new Vector3d()).cross(axes[(i + 1) % 3], axes[(i + 2) % 3]);
            reciprocalAxes[i] = axis;
        }
        // The dot product a·(b×c) is the cell volume; dividing by it makes a·a* equal 1.
        final double v = 1.0 / (this.axes[0].dot(reciprocalAxes[0]));
        for (int i = 0; i < 3; ++i)
        {
            this.reciprocalAxes[i].scale(v);
        }
        // This y equals -z * sinβ in terms of the z above, so the matrix rows match the axes up to
        // the sign of their y term.
        final double y = (Math.cos(alpha) - cosγ * cosβ) / sinγ;
        matrix = new Matrix(new double[] {
                lengthA, 0, 0, 0
          , lengthB * cosγ, lengthB * sinγ, 0, 0
          , lengthC * cosβ, lengthC * y, lengthC * Math.sqrt(1- cosβ * cosβ - y * y), 0
          , 0, 0, 0, 1
        }, 4);
        // The inverse maps Cartesian points back to fractional coordinates for addTransformedAtom;
        // it must be rebuilt together with matrix.
        inverseMatrix = matrix.inverse();
    }
    
    /**
     * The tool is created lazily and cached, so it is never rebuilt for later changes to the cell.
     */
    public final UnitCellTool getSymmetry()
    {
        if (this.symmetry == null)
        {
            this.symmetry = new UnitCellTool(this);
            
        }
        return this.symmetry;
    }
    
    /**
     * Returns new copies of every stored atom, one set per offset in cellRange, each converted to
     * Cartesian coordinates; the stored atoms are left unchanged. With ranges 0..1 on every axis
     * and 2 atoms, the result holds 2·2·2·2 = 16 atoms.
     */
    public final ArrayList<AtomData> generateAtoms()
    {
        final ArrayList atoms = new ArrayList();
        // generate atoms
        for (int dx = cellRange[0][0]; dx < cellRange[0][1] + 1; ++dx)
        {
            for (int dy = cellRange[1][0]; dy < cellRange[1][1] + 1; ++dy)
            {
                for (int dz = cellRange[2][0]; dz < cellRange[2][1] + 1; ++dz)
                {
                    for (AtomData atom : (ArrayList<AtomData>) this.atoms)
                    {
                        final Point3d p3 = new Point3d(atom.getPosition());
                        p3.x += dx;
                        p3.y += dy;
                        p3.z += dz;
                        final AtomData atom2 = new AtomData(p3, atom.getLabel());
                        atom2.getProperties().putAll(atom.getProperties());
                        atoms.add(atom2);
                    }
                }
            }
        }
        // translate to euclidean points
        for (AtomData atom : (ArrayList<AtomData>) atoms)
        {
            // The fourth component is 0, so the matrix's translation column is ignored and only
            // the linear part is applied.
            final HomogeneousPoint h4 = new HomogeneousPoint(new double[] { atom.getPosition().x, atom.getPosition().y, atom.getPosition().z, 0.0 });
            final Matrix m = matrix.multiply(h4);
            atom.getPosition().set(m.get(0, 0), m.get(1, 0), m.get(2, 0));
        }         
        return atoms;
    }
    
    /**
     * Adds the atom to the cell, without adjusting its position
     * @param atom
     */
    public final void addAtom(AtomData atom)
    {
        this.atoms.add(atom);
    }
    
    /**
     * Converts the atom's position in place to fractional coordinates before storing it, so the
     * caller's atom object is modified.
     */
    public final void addTransformedAtom(AtomData atom)
    {  
        // translate from euclidean points to fractional point
        HomogeneousPoint hp = new HomogeneousPoint(new double[] { atom.getPosition().x, atom.getPosition().y, atom.getPosition().z, 0.0 });
        final Matrix m = inverseMatrix.multiply(hp);
        atom.getPosition().set(m.get(0, 0), m.get(1, 0), m.get(2, 0));
        this.atoms.add(atom);
    }
    
    public final Vector3d[] getAxes()
    {
        return this.axes;
    }
    
    /**
     * Each upper bound is raised to at least its lower bound, so every axis spans at least one
     * cell.
     */
    public final void setCellRange(int aLo, int aHi, int bLo, int bHi, int cLo, int cHi)
    {
        this.cellRange[0][0] = aLo;
        this.cellRange[0][1] = Math.max(aLo, aHi);
        this.cellRange[1][0] = bLo;
        this.cellRange[1][1] = Math.max(bLo, bHi);
        this.cellRange[2][0] = cLo;
        this.cellRange[2][1] = Math.max(cLo, cHi);
    }
    
    public final ArrayList<AtomData> getAtoms()
    {
        return this.atoms;
    }

    public final double getLengthA()
    {
        return lengthA;
    }

    public final double getLengthB()
    {
        return lengthB;
    }

    public final double getLengthC()
    {
        return lengthC;
    }

    public final double getAlpha()
    {
        return alpha;
    }

    public final double getBeta()
    {
        return beta;
    }

    public final double getGamma()
    {
        return gamma;
    }

    /**
     * Returns the live array, so writes through it bypass the clamping in setCellRange.
     */
    public final int[][] getCellRange()
    {
        return cellRange;
    }

    /**
     * @param lengthA the lengthA to set
     */
    public final void setLengthA(double lengthA)
    {
        // These setters do not recompute the axes; computeAxes must be called afterwards.
        this.lengthA = lengthA <= 0.0 ? 1 : lengthA;
    }

    /**
     * @param lengthB the lengthB to set
     */
    public final void setLengthB(double lengthB)
    {
        this.lengthB = lengthB <= 0.0 ? 1 : lengthB;
    }

    /**
     * @param lengthC the lengthC to set
     */
    public final void setLengthC(double lengthC)
    {
        this.lengthC = lengthC <= 0.0 ? 1 : lengthC;
    }

    /**
     * @param \u03b1 the \u03b1 to set
     */
    public final void setAlpha(double \u03b1)
    {
        // The value is clamped like the constructor arguments, and no degree-to-radian conversion
        // is done.
        this.alpha = clampAngle(\u03b1);
    }

    /**
     * @param \u03b2 the \u03b2 to set
     */
    public final void setBeta(double \u03b2)
    {
        this.beta = clampAngle(\u03b2);
    }

    /**
     * @param \u03b3 the \u03b3 to set
     */
    public final void setGamma(double \u03b3)
    {
        this.gamma = clampAngle(\u03b3);
    }
}
