/*
 * Measures the straight-line distance between two drawable objects, either atoms or bonds.
 * recompute turns the two positions into a two-vertex line with zero normals and a label at the
 * midpoint, then hands them to MeasureBase.updateGeometry, which stores them and calls
 * addCoordinates to refresh the coordinate list. Each endpoint setter triggers recompute.
 * matchAndCopyFrom rebinds a measure to copies of its endpoints by matching their COPY_ID_COPIER
 * properties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point3f;

public final class DistanceMeasure extends MeasureBase {
    private DrawableObject start;
    private DrawableObject end;

    public DistanceMeasure(DrawableObject start, DrawableObject end) {
        this.start = start;
        this.end = end;
        this.recompute();
    }

    @Override
    protected final void recompute() {
        // With either end null nothing is rebuilt, so the earlier geometry and label stay.
        if(this.start != null && this.end != null) {
            ArrayList vertices = new ArrayList(6);
            Point3f startPos = this.start.getPosition();
            vertices.add(Float.valueOf(startPos.x));
            vertices.add(Float.valueOf(startPos.y));
            vertices.add(Float.valueOf(startPos.z));
            Point3f endPos = this.end.getPosition();
            vertices.add(Float.valueOf(endPos.x));
            vertices.add(Float.valueOf(endPos.y));
            vertices.add(Float.valueOf(endPos.z));
            // One zero normal triple per vertex: six floats to match the six vertex floats.
            ArrayList normals = new ArrayList(6);
            normals.add(Float.valueOf(0.0f));
            normals.add(Float.valueOf(0.0f));
            normals.add(Float.valueOf(0.0f));
            normals.add(Float.valueOf(0.0f));
            normals.add(Float.valueOf(0.0f));
            normals.add(Float.valueOf(0.0f));
            // Midpoint example: ends (0,0,0) and (0,0,1.5) put the label at (0,0,0.75). It reads
            // 1.5 formatted to the precision setting, followed by the angstrom sign.
            Point3f labelPosition = new Point3f(startPos);
            labelPosition.add(endPos);
            labelPosition.scale(0.5f);
            String text = Helpers.numberFormatter.getFormat(this.precision.value).format((double)startPos.distance(endPos)) + UnicodeCharacter.ANGSTROM_SIGN.getCharacter();
            // No index list is passed for the two-point line.
            this.updateGeometry(vertices, normals, (ArrayList)null, labelPosition, text);
        }
    }

    @Override
    protected final void addCoordinates(ArrayList list) {
        // Assumes both ends are set. In the shown code it runs only from updateGeometry, after
        // recompute's null check.
        Point3f startPos = this.start.getPosition();
        list.add(Float.valueOf(startPos.x));
        list.add(Float.valueOf(startPos.y));
        list.add(Float.valueOf(startPos.z));
        Point3f endPos = this.end.getPosition();
        list.add(Float.valueOf(endPos.x));
        list.add(Float.valueOf(endPos.y));
        list.add(Float.valueOf(endPos.z));
    }

    @Override
    public final String getName2() {
        return "Distance Measurement";
    }

    public final DrawableObject getStart() {
        return this.start;
    }

    public final DrawableObject getEnd() {
        return this.end;
    }

    public final void setStart(DrawableObject start) {
        this.start = start;
        this.recompute();
    }

    public final void setEnd(DrawableObject end) {
        this.end = end;
        this.recompute();
    }

    @Override
    public final GraphicKind getKind() {
        return GraphicKind.DISTANCE_3D;
    }

    private DistanceMeasure copyMeasure() {
        // The copy points at the same start and end objects; only the settings, such as precision,
        // are copied over.
        DistanceMeasure result = new DistanceMeasure(this.start, this.end);
        super.copySettingsTo(result);
        return result;
    }

    @Override
    public final boolean matchAndCopyFrom(AbstractTool other, ArrayList items, ArrayList items2) {
        if(!(other instanceof DistanceMeasure)) {
            return false;
        } else {
            // Both ends are cleared first, so a false return leaves this measure unbound.
            this.start = null;
            this.end = null;
            // Requires the other measure to have both ends set.
            String startID = (String)((DistanceMeasure)other).start.getProperties().get("COPY_ID_COPIER");
            String endID = (String)((DistanceMeasure)other).end.getProperties().get("COPY_ID_COPIER");
            if(startID != null && endID != null) {
                // The first list is cast element by element to AtomNode and the second to
                // BondRenderable.
                Iterator iterator = items.iterator();

                String id;
                // Atoms are checked before bonds, and a later match overrides an earlier one.
                // Because of the else-if, equal start and end ids bind only the start, and the
                // method returns false. Each setter calls recompute, which builds nothing until
                // both ends are bound.
                while(iterator.hasNext()) {
                    AtomNode atom = (AtomNode)iterator.next();
                    id = (String)atom.getProperties().get("COPY_ID_COPIER");
                    if(startID.equals(id)) {
                        this.setStart(atom);
                    } else if(endID.equals(id)) {
                        this.setEnd(atom);
                    }
                }

                iterator = items2.iterator();

                while(iterator.hasNext()) {
                    BondRenderable bond = (BondRenderable)iterator.next();
                    id = (String)bond.getProperties().get("COPY_ID_COPIER");
                    if(startID.equals(id)) {
                        this.setStart(bond);
                    } else if(endID.equals(id)) {
                        this.setEnd(bond);
                    }
                }

                return this.start != null && this.end != null;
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
