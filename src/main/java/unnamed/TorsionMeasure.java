/*
 * Shows the torsion angle among four atoms as an arc around the atom2→atom3 bond, with an
 * arrowhead and a degree label. recompute takes the signed angle from atan2 and builds the arc's
 * vertices and line indices in the plane perpendicular to that bond. It then passes them to
 * MeasureBase.updateGeometry, which calls addCoordinates. Each atom setter calls recompute, which
 * does nothing until all four atoms are set. matchAndCopyFrom rebinds the measure to copied atoms
 * by their COPY_ID_COPIER property.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class TorsionMeasure extends MeasureBase {
    private AtomNode atom1;
    private AtomNode atom2;
    private AtomNode atom3;
    private AtomNode atom4;

    public TorsionMeasure(AtomNode atom1, AtomNode atom2, AtomNode atom3, AtomNode atom4) {
        this.atom1 = atom1;
        this.atom2 = atom2;
        this.atom3 = atom3;
        this.atom4 = atom4;
        this.recompute();
    }

    @Override
    protected final void recompute() {
        // With any atom null nothing is rebuilt, and the earlier geometry stays.
        if(this.atom1 != null && this.atom2 != null && this.atom3 != null && this.atom4 != null) {
            // Used as both the arc radius and the shift of the arc's center along the bond: half
            // the shorter of the two distances from atom2. Distances 1.5 and 1.2 give 0.6.
            float offset = Math.min(this.atom2.getLocation().distance(this.atom1.getLocation()), this.atom2.getLocation().distance(this.atom3.getLocation())) / 2.0f;
            // The three bond vectors are b1 = atom2-atom1, b2 = atom3-atom2 and b3 = atom4-atom3.
            Vector3f axis1 = new Vector3f(this.atom2.getLocation().x - this.atom1.getLocation().x, this.atom2.getLocation().y - this.atom1.getLocation().y, this.atom2.getLocation().z - this.atom1.getLocation().z);
            Vector3f axis2 = new Vector3f(this.atom3.getLocation().x - this.atom2.getLocation().x, this.atom3.getLocation().y - this.atom2.getLocation().y, this.atom3.getLocation().z - this.atom2.getLocation().z);
            Vector3f axis3 = new Vector3f(this.atom4.getLocation().x - this.atom3.getLocation().x, this.atom4.getLocation().y - this.atom3.getLocation().y, this.atom4.getLocation().z - this.atom3.getLocation().z);
            Vector3f up = new Vector3f();
            // up and down are the normals of the planes through atoms 1-2-3 and 2-3-4.
            up.cross(axis1, axis2);
            Vector3f down = new Vector3f();
            down.cross(axis2, axis3);
            // Scaling b1 by the length of b2 makes the atan2 arguments |b2|·b1·down and up·down,
            // the usual signed dihedral. The result is in radians from -π to π: atoms 1 and 4 on
            // the same side of the bond in one plane give 0, and on opposite sides give π.
            axis1.scale(axis2.length());
            float angle = (float)Math.atan2((double)axis1.dot(down), (double)up.dot(down));
            Vector3f side1 = new Vector3f();
            // (b1×b2)×b2 works out to b2(b1·b2) − b1|b2|². So side1 lies in the plane of atoms
            // 1-2-3, perpendicular to the bond, pointing toward atom1's side. side2 is
            // perpendicular to both, and the arc turns from side1 toward side2.
            side1.cross(up, axis2);
            side1.normalize();
            Vector3f side2 = new Vector3f();
            side2.cross(axis2, side1);
            side2.normalize();
            Vector3f center = new Vector3f(axis2);
            center.normalize();
            center.scale(offset);
            // The arc is centered on the bond, offset past atom2 toward atom3.
            Point3f position = new Point3f(this.atom2.getLocation());
            position.add(center);
            Vector3f dir1 = new Vector3f();
            // resolution is the number of segments. The arc has resolution+1 vertices joined
            // pairwise, so 4 gives vertices 0 to 4 and index pairs 0-1 through 3-4.
            int resolution = RenderSettings.DEFAULT.meshMeasurementsResolution.value;
            ArrayList vertices = new ArrayList(3 * (resolution + 1));
            ArrayList normals = new ArrayList(3 * (resolution + 1));
            ArrayList indices = new ArrayList(2 * resolution + 4);

            for(int i = 0; i <= resolution; ++i) {
                // beta runs from 0 to the full angle in equal steps.
                float beta = angle * (float)i / (float)resolution;
                Vector3f dir2 = new Vector3f(side1);
                dir2.scale((float)Math.cos((double)beta));
                Vector3f dir3 = new Vector3f(side2);
                dir3.scale((float)Math.sin((double)beta));
                Vector3f dir = new Vector3f(dir2);
                dir.add(dir3);
                dir.normalize();
                dir.scale(offset);
                if(i == 0) {
                    // The first arc point, offset along side1, is kept for placing the label.
                    dir1 = dir;
                }

                vertices.add(Float.valueOf(position.x + dir.x));
                vertices.add(Float.valueOf(position.y + dir.y));
                vertices.add(Float.valueOf(position.z + dir.z));

                for(int m = 0; m < 3; ++m) {
                    normals.add(Float.valueOf(0.0F));
                }

                if(i < resolution) {
                    indices.add(Integer.valueOf(i));
                    indices.add(Integer.valueOf(i + 1));
                }
            }

            // arrowhead at the end of the arc
            Vector3f headOffset = new Vector3f(axis2);
            headOffset.normalize();
            headOffset.scale(0.0625F);
            // Steps back from the arc end by 2·asin(0.125), about 0.25 rad, against the direction
            // of the sweep. At radius r this is the point whose chord to the arc end is r/4. A
            // zero angle gives signum 0, so the head point equals the arc end.
            float headAngle = (float)((double)angle - 2.0D * Math.asin(0.125D) * (double)Math.signum(angle));
            Vector3f dir2 = new Vector3f(side1);
            dir2.scale((float)Math.cos((double)headAngle));
            Vector3f headSin = new Vector3f(side2);
            headSin.scale((float)Math.sin((double)headAngle));
            Vector3f headDir = new Vector3f(dir2);
            headDir.add(headSin);
            headDir.normalize();
            headDir.scale(offset);
            // The two head vertices sit 0.0625 either side of that point along the bond and become
            // indices resolution+1 and resolution+2.
            vertices.add(Float.valueOf(position.x + headOffset.x + headDir.x));
            vertices.add(Float.valueOf(position.y + headOffset.y + headDir.y));
            vertices.add(Float.valueOf(position.z + headOffset.z + headDir.z));
            vertices.add(Float.valueOf(position.x - headOffset.x + headDir.x));
            vertices.add(Float.valueOf(position.y - headOffset.y + headDir.y));
            vertices.add(Float.valueOf(position.z - headOffset.z + headDir.z));

            for(int i = 0; i < 6; ++i) {
                normals.add(Float.valueOf(0.0F));
            }

            // Joins the last arc vertex (index resolution) to each head vertex, drawing a V at the
            // end of the arc. This fills the index capacity of 2·resolution+4 exactly.
            indices.add(Integer.valueOf(resolution));
            indices.add(Integer.valueOf(resolution + 1));
            indices.add(Integer.valueOf(resolution));
            indices.add(Integer.valueOf(resolution + 2));
            // position is reused for the label only after all vertices are written. The label ends
            // up 0.3 beyond the arc, beside the arc's start.
            Vector3f labelPosition = new Vector3f(dir1);
            labelPosition.normalize();
            labelPosition.scale(offset + 0.3F);
            position.add(labelPosition);
            // The radian angle goes through GeomUtils.normalizeAngle, then is formatted to the
            // precision setting and followed by the degree sign.
            String text = Helpers.numberFormatter.getFormat(this.precision.value).format(GeomUtils.normalizeAngle(angle, true, true)) + UnicodeCharacter.DEGREE_SIGN.getCharacter();
            this.updateGeometry(vertices, normals, indices, position, text);
        }
    }

    @Override
    protected final void addCoordinates(ArrayList list) {
        // Twelve floats, atoms 1 to 4 in order. Assumes all four atoms are set, which holds when
        // reached through recompute.
        list.add(Float.valueOf(this.atom1.getLocation().x));
        list.add(Float.valueOf(this.atom1.getLocation().y));
        list.add(Float.valueOf(this.atom1.getLocation().z));
        list.add(Float.valueOf(this.atom2.getLocation().x));
        list.add(Float.valueOf(this.atom2.getLocation().y));
        list.add(Float.valueOf(this.atom2.getLocation().z));
        list.add(Float.valueOf(this.atom3.getLocation().x));
        list.add(Float.valueOf(this.atom3.getLocation().y));
        list.add(Float.valueOf(this.atom3.getLocation().z));
        list.add(Float.valueOf(this.atom4.getLocation().x));
        list.add(Float.valueOf(this.atom4.getLocation().y));
        list.add(Float.valueOf(this.atom4.getLocation().z));
    }

    @Override
    public final String getName2() {
        return "Torsion Measurement";
    }

    public final AtomNode getAtom1() {
        return this.atom1;
    }

    public final AtomNode getAtom2() {
        return this.atom2;
    }

    public final AtomNode getAtom3() {
        return this.atom3;
    }

    public final AtomNode getAtom4() {
        return this.atom4;
    }

    public final void setAtom1(AtomNode atom1) {
        this.atom1 = atom1;
        this.recompute();
    }

    public final void setAtom2(AtomNode atom2) {
        this.atom2 = atom2;
        this.recompute();
    }

    public final void setAtom3(AtomNode atom3) {
        this.atom3 = atom3;
        this.recompute();
    }

    public final void setAtom4(AtomNode atom4) {
        this.atom4 = atom4;
        this.recompute();
    }

    @Override
    public final GraphicKind getKind() {
        return GraphicKind.TORSION_3D;
    }

    private TorsionMeasure copyMeasure() {
        // The copy references the same four atoms; only settings such as precision are copied.
        TorsionMeasure result = new TorsionMeasure(this.atom1, this.atom2, this.atom3, this.atom4);
        super.copySettingsTo(result);
        return result;
    }

    @Override
    public final boolean matchAndCopyFrom(AbstractTool other, ArrayList atoms, ArrayList bonds) {
        if(!(other instanceof TorsionMeasure)) {
            return false;
        } else {
            // All four atoms are cleared first, so a false return leaves the measure unbound.
            this.atom1 = null;
            this.atom2 = null;
            this.atom3 = null;
            this.atom4 = null;
            // Requires the other measure to have all four atoms set.
            String id1 = (String)((TorsionMeasure)other).atom1.getProperties().get("COPY_ID_COPIER");
            String id2 = (String)((TorsionMeasure)other).atom2.getProperties().get("COPY_ID_COPIER");
            String id3 = (String)((TorsionMeasure)other).atom3.getProperties().get("COPY_ID_COPIER");
            String id4 = (String)((TorsionMeasure)other).atom4.getProperties().get("COPY_ID_COPIER");
            if(id1 != null && id2 != null && id3 != null && id4 != null) {
                // Only the atoms list is searched; the bonds list is not used. The else-if chain
                // binds each atom to at most one slot, and a later match for a slot overrides an
                // earlier one. Each setter calls recompute, which builds nothing until all four
                // atoms are bound.
                Iterator iterator = atoms.iterator();

                while(iterator.hasNext()) {
                    AtomNode atom = (AtomNode)iterator.next();
                    String id = (String)atom.getProperties().get("COPY_ID_COPIER");
                    if(id1.equals(id)) {
                        this.setAtom1(atom);
                    } else if(id2.equals(id)) {
                        this.setAtom2(atom);
                    } else if(id3.equals(id)) {
                        this.setAtom3(atom);
                    } else if(id4.equals(id)) {
                        this.setAtom4(atom);
                    }
                }

                return this.atom1 != null && this.atom2 != null && this.atom3 != null && this.atom4 != null;
            } else {
                return false;
            }
        }
    }

    @Override
    public final AbstractTool copyTool() {
        return this.copyMeasure();
    }

    @Override
    public final DrawableObject copy() {
        return this.copyMeasure();
    }
}
