package unnamed;

import java.awt.Color;
import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * Electrons drawn beside an atom of a 3D scene: count 1 is a radical, count 2 a lone pair. It
 * has its own center, which the move and rotate actions carry along unless it follows its atom
 * (followsAtom). Like AtomNode it is also a settings group of per-entry render settings.
 */
public class ElectronsRenderable extends DrawableObject implements ComponentGroup {
    private final ArrayList children = new ArrayList();
    protected final ColorProperty colorOption;
    protected final FloatProperty radiusOption;
    protected final FloatProperty separationOption;
    private AtomNode atom;
    private final int count;
    private final Point3f center;
    private boolean selected;
    private boolean paired;
    private boolean followsAtom;

    public ElectronsRenderable(AtomNode atom, int count) {
        this.atom = atom;
        this.count = count;
        // With no atom the center starts at the origin. Otherwise it starts from its own Point3f
        // made from the atom's location, so moving the electrons does not move the atom.
        this.center = atom == null ? new Point3f() : new Point3f(atom.getLocation());
        this.children.add(this.colorOption = RenderSettings.DEFAULT.renderElectronsColorDiffuse.copy());
        this.children.add(this.radiusOption = RenderSettings.DEFAULT.renderElectronRadius.copy());
        // Children order is colour, radius, separation. getChildren returns this same list, not a
        // copy.
        this.children.add(this.separationOption = RenderSettings.DEFAULT.renderElectronSeparation.copy());
    }

    /** The number of electrons: 1 or 2. */
    public final int getCount() {
        return this.count;
    }

    public final AtomNode getAtom() {
        return this.atom;
    }

    public final void setAtom(AtomNode atom) {
        this.atom = atom;
    }

    @Override
    public final Point3f getPosition() {
        // getPosition and getCenter return the live center point. Writing to it moves the
        // electrons.
        return this.center;
    }

    @Override
    public final Point3f getCenter() {
        return this.center;
    }

    public final Color getColor() {
        return this.colorOption.value;
    }

    /** True when the center is placed from the atom, so moving the electrons alone leaves it. */
    public final boolean followsAtom() {
        return this.followsAtom;
    }

    public final void setFollowsAtom(boolean followsAtom) {
        this.followsAtom = followsAtom;
    }

    public final boolean isPaired() {
        return this.paired;
    }

    public final void setPaired(boolean paired) {
        this.paired = paired;
    }

    @Override
    public final void setSelected2(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected2() {
        return this.selected;
    }

    @Override
    public final ArrayList getChildren() {
        return this.children;
    }

    @Override
    public final String getName2() {
        return "Electrons (Renderable)";
    }

    /**
     * Copy with the same atom, count, center, index, properties and setting values.
     */
    public final ElectronsRenderable copyElectrons() {
        ElectronsRenderable copy = new ElectronsRenderable(this.atom, this.count);
        // The constructor placed the copy at the atom's location; this overrides it with the
        // possibly moved center.
        copy.center.set(this.center);
        // Selection and pairing are not carried over, so the copy starts unselected and unpaired.
        copy.followsAtom = this.followsAtom;
        copy.setIndex(this.index);
        copy.getProperties().putAll(this.properties);
        // Done last, so the settings values replace the defaults the constructor gave the copy.
        this.copySettingsTo(copy);
        return copy;
    }

    @Override
    public DrawableObject copy() {
        return this.copyElectrons();
    }
}
