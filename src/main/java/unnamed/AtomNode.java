/*
 * Models an atom that carries its own render settings and a list of electron entries. The
 * constructor fills children with entries taken from the default atom render settings, plus a
 * stereo flag. getColor reads the color mode and color option from that list, and copySettingsTo,
 * which copyAtom calls, matches settings between atoms by class and key. Radicals and pi bonds
 * share the bonds list and are told apart by an electron count of 1 or 2. Each count setter adds
 * or removes only entries of its own count, and copyAtom builds a duplicate whose electron entries
 * point back at the new atom.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2i;
import javax.vecmath.Point3f;

public class AtomNode extends Atom implements ComponentGroup {
    /**
     * Holds ElectronsRenderable entries of count 1 (radicals) and count 2 (pi bonds); every method
     * here that reads an entry casts it to ElectronsRenderable.
     */
    private BondList bonds = new BondList(this);
    private ArrayList children = new ArrayList();
    protected final BooleanSetting visibilitySetting;
    protected final BooleanSetting displaySetting;
    protected final BooleanSetting showStereo;
    protected final IntSetting colorMode;
    protected final IntSetting radiusMode;
    protected final FloatProperty hydrogenOption;
    protected final FloatProperty lineOption;
    protected final ColorProperty colorOption;
    /**
     * Position in the rainbow scale. A -1 in either coordinate means unset, and getColor then
     * falls back to element colors even in mode 100.
     */
    private final Point2i palettePosition = new Point2i(-1, -1);
    private boolean highlighted;
    private boolean selected;
    /**
     * Kept apart from selected: setSelected2 writes selected, while setInSelection writes
     * selected3.
     */
    private boolean selected3;
    private boolean hidden;
    private boolean locked;
    protected boolean marked;
    /**
     * These indices stay at -1 until a caller assigns them, and copyAtom does not set them on the
     * copy.
     */
    private int primaryIndex = -1;
    private int secondaryIndex = -1;
    private int tertiaryIndex = -1;
    private String atomLabel;
    /**
     * Keeps the label given to the constructor, which is also handed to Atom's constructor.
     */
    private String initialName;

    /**
     * Defaults to a carbon atom at the origin.
     */
    public AtomNode() {
        this(Element2.CARBON.getSymbol(), new Point3f());
    }

    public AtomNode(Point3f location) {
        this(Element2.CARBON.getSymbol(), location);
    }

    public AtomNode(String label) {
        this(label, new Point3f());
    }

    public AtomNode(String label, Point3f location) {
        super(label, location);
        // copySettingsTo later matches these entries by class and key, so their order in children
        // does not affect copying.
        this.children.add(this.visibilitySetting = RenderSettings.DEFAULT.renderAtoms.copy());
        this.children.add(this.colorMode = RenderSettings.DEFAULT.elementColor.copy());
        this.children.add(this.radiusMode = RenderSettings.DEFAULT.renderAtomsRadiusConvention.copy());
        this.children.add(this.hydrogenOption = RenderSettings.DEFAULT.renderAtomsConstantRadius.copy());
        this.children.add(this.lineOption = RenderSettings.DEFAULT.renderAtomsRadiusMultiplier.copy());
        this.children.add(this.colorOption = RenderSettings.DEFAULT.renderAtomsColorDiffuse.copy());
        this.children.add(this.displaySetting = RenderSettings.DEFAULT.renderAtomLabels.copy());
        // The only setting not taken from RenderSettings.DEFAULT; it starts false.
        this.children.add(this.showStereo = new BooleanSetting(false, "show_stereo", "ra1"));
        this.initialName = label;
    }

    public final Color getColor() {
        // Mode 100 with a palette position set picks a rainbow color from that position and
        // ignores the element.
        if(this.colorMode.value == 100 && this.palettePosition.x != -1 && this.palettePosition.y != -1) {
            return ColorScale.interpolate(this.palettePosition.x, this.palettePosition.y, ColorScale.RAINBOW_COLORS);
        } else {
            // An unknown symbol falls back to carbon. element is null only if the registry maps
            // the symbol to null, and the color option is used in that case.
            Element2 element = ElementRegistry.bySymbol.containsKey(this.symbol) ? ElementRegistry.bySymbol.get(this.symbol) : Element2.CARBON;
            if(element == null) {
                return this.colorOption.value;
            } else {
                switch(this.colorMode.value) {
                    case -1:
                        // The table is indexed from zero, so atomic number 1 reads entry 0 and
                        // carbon (6) reads entry 5.
                        return ElementColors.elementColors[element.getAtomicNumber() - 1];
                    case 1:
                        return element.getColors().getThird().getColor();
                    case 2:
                        return element.getColors().getSecond().getColor();
                    case 3:
                        return element.getColors().getFourth().getColor();
                    case 4:
                        return element.getColors().getFirst().getColor();
                    // Mode 0 and every unlisted mode, including 100 when no palette position is
                    // set, use the per-atom color option.
                    default:
                        return this.colorOption.value;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "R: " + this.position + " " + super.toString();
    }

    @Override
    public final void setRadicalCount(int value) {
        // Works on the difference. Going from 1 to 3 adds two count-1 entries; going from 3 to 1
        // removes two.
        int change = value - this.getRadicalCount();
        if(change != 0) {
            int i;
            if(change > 0) {
                for(i = 0; i < change; ++i) {
                    this.bonds.add(new ElectronsRenderable(this, 1));
                }
            } else {
                // Scans from the end, so the last count-1 entries in the list go first and count-2
                // entries are skipped. Removing at i is fine going backwards because only later
                // indices shift. If value is below zero, every count-1 entry is removed and the
                // loop ends before change reaches zero.
                for(i = this.bonds.size() - 1; i >= 0; --i) {
                    ElectronsRenderable existing = (ElectronsRenderable)this.bonds.get(i);
                    if(existing.getCount() == 1) {
                        this.bonds.remove(i);
                        ++change;
                    }

                    if(change == 0) {
                        break;
                    }
                }
            }
        }

    }

    @Override
    public final int getRadicalCount() {
        // Counts only entries with electron count 1.
        int total = 0;
        Iterator iterator = this.bonds.iterator();

        while(true) {
            ElectronsRenderable br;
            do {
                if(!iterator.hasNext()) {
                    return total;
                }

                br = (ElectronsRenderable)iterator.next();
            } while(br.getCount() != 1);

            ++total;
        }
    }

    @Override
    public final void setPiBondCount(int value) {
        // Same scheme as setRadicalCount, applied to count-2 entries; count-1 entries are left
        // alone.
        int change = value - this.getPiBondCount();
        if(change != 0) {
            int i;
            if(change > 0) {
                for(i = 0; i < change; ++i) {
                    this.bonds.add(new ElectronsRenderable(this, 2));
                }
            } else {
                for(i = this.bonds.size() - 1; i >= 0; --i) {
                    ElectronsRenderable existing = (ElectronsRenderable)this.bonds.get(i);
                    if(existing.getCount() == 2) {
                        this.bonds.remove(i);
                        ++change;
                    }

                    if(change == 0) {
                        break;
                    }
                }
            }
        }

    }

    @Override
    public final int getPiBondCount() {
        // Counts only entries with electron count 2.
        int total = 0;
        Iterator iterator = this.bonds.iterator();

        while(true) {
            ElectronsRenderable br;
            do {
                if(!iterator.hasNext()) {
                    return total;
                }

                br = (ElectronsRenderable)iterator.next();
            } while(br.getCount() != 2);

            ++total;
        }
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public final void setSelected2(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final ArrayList getChildren() {
        return this.children;
    }

    /**
     * Whether the atom is in the scene's selection list (SelectionHolder sets and clears it).
     */
    public final void setInSelection(boolean selected) {
        this.selected3 = selected;
    }

    public final boolean isInSelection() {
        return this.selected3;
    }

    @Override
    public final String getName2() {
        return "Atom (Renderable)";
    }

    public final AtomNode copyAtom() {
        // The copy gets the same symbol and a new Point3f built from the position, so moving the
        // copy does not move this atom.
        AtomNode copy = new AtomNode(this.symbol, new Point3f(this.position));
        this.copySettingsTo(copy);
        // Each electron entry is duplicated and repointed at the copy before it goes into the
        // copy's list.
        Iterator iterator = this.bonds.iterator();

        while(iterator.hasNext()) {
            ElectronsRenderable br = (ElectronsRenderable)iterator.next();
            ElectronsRenderable copied = br.copyElectrons();
            copied.setAtom(copy);
            copy.bonds.add(copied);
        }

        // hidden, locked, marked and the palette position are set explicitly after copyFrom.
        // Highlight, the selection flags, the indices and the labels are not set here.
        copy.copyFrom(this);
        copy.hidden = this.hidden;
        copy.locked = this.locked;
        copy.marked = this.marked;
        copy.palettePosition.set(this.palettePosition);
        return copy;
    }

    public final MoleculeRenderable getBoundary() {
        // Uses super.getMolecule because getMolecule below is overridden to call this method, and
        // calling the override would recurse without end.
        return (MoleculeRenderable)super.getMolecule();
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final int getPrimaryIndex() {
        return this.primaryIndex;
    }

    public final void setPrimaryIndex(int primaryIndex) {
        this.primaryIndex = primaryIndex;
    }

    public final int getSecondaryIndex() {
        return this.secondaryIndex;
    }

    public final void setSecondaryIndex(int secondaryIndex) {
        this.secondaryIndex = secondaryIndex;
    }

    public final String getLabel() {
        return this.atomLabel;
    }

    public final void setLabel(String label) {
        this.atomLabel = label;
    }

    public final BondList getElectrons() {
        return this.bonds;
    }

    public final boolean isMarked() {
        return this.marked;
    }

    public final void setMarked(boolean marked) {
        this.marked = marked;
    }

    @Override
    public final Molecule getMolecule() {
        return this.getBoundary();
    }

    @Override
    public final DrawableObject copy() {
        return this.copyAtom();
    }
}
