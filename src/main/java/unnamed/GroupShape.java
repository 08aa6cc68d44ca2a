/*
 * Groups molecules and other items into one label and keeps them fitted to the group's bounds. The
 * constructor copies both collections, refreshes each molecule and sets start and end to their
 * combined bounding box. minCorner and maxCorner record the frame the members were last laid out
 * in; paintShape calls rescale whenever the current corners differ, which maps every atom and
 * every Label child's outline or points linearly into the new bounds. Painting draws background
 * children, then molecules, then children placed in front.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.vecmath.Point2f;

public final class GroupShape extends Label {
    /**
     * DrawableMolecule members, whose atoms are moved by rescale.
     */
    private final ArrayList items = new ArrayList();
    /**
     * Item members; only Label instances among them are repositioned by rescale.
     */
    private final ArrayList children = new ArrayList();
    /**
     * Frame the members were last mapped to; null after the no-argument constructor until the
     * first paint.
     */
    private Point2f minCorner;
    private Point2f maxCorner;

    public GroupShape()
    {
        super(new Point2f(), new Point2f(), GraphicType.GROUP);
    }

    public GroupShape(Collection items, Collection children)
    {
        super(new Point2f(), new Point2f(), GraphicType.GROUP);
        this.items.addAll(items);
        this.children.addAll(children);

        ArrayList atoms = new ArrayList();

        for (Iterator it = items.iterator(); it.hasNext();) {
            DrawableMolecule molecule = (DrawableMolecule)it.next();

            atoms.addAll(molecule.getAtoms());
            molecule.refresh();
        }

        // If no bounds can be collected, start and end stay at the origin.
        Rectangle2D frame = BoundsUtil.collectBounds(atoms, null, children, false);

        if (frame != null) {
            start.set((float)frame.getMinX(), (float)frame.getMinY());
            end.set((float)frame.getMaxX(), (float)frame.getMaxY());
        }

        minCorner = getMinCorner();
        maxCorner = getMaxCorner();
    }

    @Override
    public final void paintShape(Graphics2D g) {
        if (minCorner == null) {
            minCorner = getMinCorner();
        }
        if (maxCorner == null) {
            maxCorner = getMaxCorner();
        }
        // Any move or resize of the group since the last layout triggers a rescale before drawing.
        if ((!minCorner.equals(getMinCorner())) || (!maxCorner.equals(getMaxCorner()))) {
            rescale();
        }
        // Three passes give the stacking: background children, molecules, then front children.
        for (Item item : (ArrayList<Item>) children) {
            if (!item.isPlaceInFront()) {
                item.paint(g);
            }
        }
        for (DrawableMolecule molecule : (ArrayList<DrawableMolecule>) items) {
            molecule.paint(g);
        }
        for (Item item : (ArrayList<Item>) children) {
            if (item.isPlaceInFront()) {
                item.paint(g);
            }
        }
    }

    private GroupShape copyGroup() {
        // The copy is built from the fragments and results collected here, and its frame is
        // recomputed by the constructor.
        ExportContextBuilder context = new ExportContextBuilder();
        context.collect(items, children);

        GroupShape copy = new GroupShape(context.getFragments(), context.getResults());
        super.copyStateTo(copy);

        return copy;
    }

    // maps all members from the previous frame onto the current bounds
    public final void rescale() {
        final LineBounds bounds = getGeometry();

        // A zero-width frame would divide by zero, so 1 is used instead.
        float sx = maxCorner.x - minCorner.x;
        if (sx == 0.0F) {
            sx = 1.0F;
        }
        float sy = maxCorner.y - minCorner.y;
        if (sy == 0.0F) {
            sy = 1.0F;
        }
        Iterator it1 = items.iterator();

        while (it1.hasNext()) {
            DrawableMolecule molecule = (DrawableMolecule) it1.next();
            for (Atom a : molecule.getAtoms()) {
                // E.g. frame x 10..30 and new bounds minX 100, width 40: an atom at x 20 gives tx
                // 0.5 and moves to 120.
                float tx = (a.getLocation().x - minCorner.x) / sx;
                float ty = (a.getLocation().y - minCorner.y) / sy;
                // Only x and y are remapped; z is kept.
                a.getLocation().set(bounds.minX + tx * bounds.width, bounds.minY + ty * bounds.height, a.getLocation().z);
            }
            molecule.refresh();
            // Structure normalization runs after the atoms have been moved and the molecule
            // refreshed.
            new StructureSet(molecule.getAtoms(), molecule.getBonds()).getNormalizer().normalize();
        }

        for (Item ch : (ArrayList<Item>) children) {
            if ((ch instanceof Label)) {
                Label shape = (Label)ch;
                ArrayList outlines = shape.getOutlines();
                if (outlines == null) {
                    // Shapes exposing no outlines have their points remapped instead.
                    outlines = shape.getPoints();
                }
                Iterator it3 = outlines.iterator();

                while (it3.hasNext()) {
                    Point2f p = (Point2f) it3.next();
                    float tx = (p.x - minCorner.x) / sx;
                    float ty = (p.y - minCorner.y) / sy;
                    p.x = bounds.minX + tx * bounds.width;
                    p.y = bounds.minY + ty * bounds.height;
                }

                switch (shape.getGraphicType()) {
                    case LABEL:
                        DrawableLabel text = (DrawableLabel)shape;
                        // Moved text labels rebuild their layout and are set to not stacked.
                        text.getTextLayout().rebuild();
                        text.setStacked(false);
                }
            }
        }
        // Recording the new frame stops the next paint from rescaling again until the bounds
        // change.
        minCorner = new Point2f(bounds.minX, bounds.minY);
        maxCorner = new Point2f(bounds.maxX, bounds.maxY);
    }

    /** The molecules of the group (its drawn child items are getChildren). */
    public final ArrayList<DrawableMolecule> getMolecules() {
        return items;
    }

    public final ArrayList getChildren() {
        return children;
    }

    @Override
    public final ArrayList getOutlines() {
        return null;
    }

    @Override
    public final void addProperties(PropertySheet properties, Workspace ws, UnitComboBox context) {
    }

    @Override
    public final String getName() {
        return "Group";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.GROUP;
    }

    @Override
    public final Item copyItem() {
        return copyGroup();
    }

    @Override
    public final DrawableObject copy() {
        return copyGroup();
    }
}
