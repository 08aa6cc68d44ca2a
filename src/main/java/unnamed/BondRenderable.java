package unnamed;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Bond of a 3D scene molecule between two AtomNode atoms. Like AtomNode it is also a settings
 * group: children holds per-bond copies of the default bond render settings.
 */
public class BondRenderable extends Bond implements ComponentGroup {
    /**
     * Filled by the constructor in the order visibility, color, radius.
     */
    private final ArrayList children = new ArrayList();
    protected final BooleanSetting visibilitySetting;
    protected final ColorProperty colorOption;
    protected final FloatProperty radiusOption;
    private boolean selected;
    private boolean selected3;

    public BondRenderable(AtomNode a1, AtomNode a2) {
        this(a1, a2, BondOrder.SINGLE);
    }

    public BondRenderable(AtomNode a1, AtomNode a2, BondOrder order) {
        super(a1, a2, order);
        // Copies, so changing one bond never changes the shared defaults.
        this.children.add(this.visibilitySetting = RenderSettings.DEFAULT.renderBonds.copy());
        this.children.add(this.colorOption = RenderSettings.DEFAULT.renderBondsColor.copy());
        this.children.add(this.radiusOption = RenderSettings.DEFAULT.renderBondsRadius.copy());
    }

    /**
     * Casts atom1, so a bond whose first atom is not an AtomNode throws ClassCastException here.
     */
    public final AtomNode getFirstAtom() {
        return (AtomNode)this.atom1;
    }

    public final AtomNode getSecondAtom() {
        return (AtomNode)this.atom2;
    }

    public final Color getColor() {
        return this.colorOption.value;
    }

    public final float getRadius() {
        return this.radiusOption.value;
    }

    @Override
    public final void setSelected2(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected2() {
        return this.selected;
    }

    /**
     * This flag is stored apart from setSelected2, and neither setter changes the other.
     */
    public final void setInSelection(boolean selected) {
        this.selected3 = selected;
    }

    public final boolean isInSelection() {
        return this.selected3;
    }

    @Override
    public final ArrayList getChildren() {
        return this.children;
    }

    /**
     * Returns the same list object as getChildren, so a change made through either is seen by
     * both.
     */
    public final ArrayList getSettings() {
        return this.children;
    }

    @Override
    public final String getName2() {
        return "Bond (Renderable)";
    }

    @Override
    public String getTypeName() {
        return "RENDERABLE_BOND: " + this.atom1 + " " + this.atom2 + " " + this.order;
    }

    /**
     * Copy on the same atoms that is not yet listed by them, carrying the setting values.
     */
    public final BondRenderable copyBond() {
        // The atoms are set after construction through setAtom1 and setAtom2. The default setting
        // copies made by the constructor are then overwritten with this bond's values.
        BondRenderable bond = new BondRenderable(null, null, this.order);
        bond.setAtom1(this.atom1);
        bond.setAtom2(this.atom2);
        bond.copyFrom(this);
        // copySettingsTo runs after copyFrom, so the copy's setting values are this bond's,
        // whatever copyFrom left in them.
        this.copySettingsTo(bond);
        return bond;
    }

    @Override
    public DrawableObject copy() {
        return this.copyBond();
    }
}
