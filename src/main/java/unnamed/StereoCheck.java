/*
 * Base for stereochemistry checks that scan atom, bond and ring lists when their boolean setting
 * is on, and tag the drawable objects they flag. run substitutes shared default lists for null
 * arguments and hands off to the subclass's perform. register attaches this check to an object's
 * tags and sets the modified flag, which reset clears. hasStereo, hasStereoBond and
 * findStereoDescriptor judge stereo potential first from stored atom or bond properties, and
 * otherwise by building candidate descriptor objects and asking whether they qualify.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class StereoCheck {
    private final String name;
    private final BooleanSetting settings;
    private boolean modified;
    private int count;
    private final Class type;
    protected boolean active;
    protected boolean checked;

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final Class getType() {
        return type;
    }

    public StereoCheck(String name, BooleanSetting opt, Class type) {
        this.name = name;
        this.settings = opt;
        this.type = type;
    }

    public final String getName() {
        return name;
    }

    public final void run(ArrayList atoms, ArrayList bonds, ArrayList rings) {
        // Nothing happens while the setting is off, and perform is never given a null list.
        if (settings.value) {
            perform(atoms == null ? NullLists.defaultAtoms : atoms, bonds == null ? NullLists.defaultBonds : bonds, rings == null ? NullLists.defaultRings : rings);
        }
    }

    protected abstract void perform(ArrayList atoms, ArrayList bonds, ArrayList rings);

    /**
     * The object is tagged even when it ignores warnings; only the modified flag is skipped in
     * that case.
     */
    protected final void register(DrawableObject obj) {
        if (!obj.isIgnoreWarnings()) {
            modified = true;
        }
        obj.getTags().add(this);
    }

    protected final boolean hasStereo(Atom atom) {
        // && binds tighter than ||, so the potential key counts only when its string value parses
        // as true, while the other two keys count merely by being present.
        if (atom.getProperties().containsKey("cip_resolver_configuration")
                || atom.getProperties().containsKey("checker_stereo_potential") && Boolean.parseBoolean((String) atom.getProperties().get("checker_stereo_potential"))
                || atom.getProperties().containsKey("checker_stereo_rectangular_geometry_end")) {
            return true;
        }
        return findStereoDescriptor(atom) != null;
    }

    /**
     * Tries a tetrahedral centre first, then the atom's first double-valued bond, then the
     * conjugated chain through that bond: an odd bond count tests the middle bond (3 bonds give
     * index 1), an even count tests the atom at atoms.size() / 2.
     */
    protected static StereoDescriptor findStereoDescriptor(Atom atom) {
        TetrahedralStereo ts = new TetrahedralStereo(atom);
        if (ts.isStereoCenter()) {
            return ts;
        }
        Bond found1 = null;
        for (Bond b : atom.getBonds()) {
            if (b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
                found1 = b;
                break;
            }
        }
        RingDoubleBondStereo ds = new RingDoubleBondStereo(found1);
        if (ds.isStereoCandidate()) {
            return ds;
        }
        ConjugatedChain chain = new ConjugatedChain(found1);
        if (chain.isValid()) {
            if (chain.getBonds().size() % 2 == 1) {
                ds = new RingDoubleBondStereo((Bond) chain.getBonds().get(chain.getBonds().size() / 2));
                if (ds.isStereoCandidate()) {
                    return ds;
                }
            } else {
                AtomStereoCheck as = new AtomStereoCheck(chain.getAtoms().get(chain.getAtoms().size() / 2));
                if (as.isStereoCandidate()) {
                    return as;
                }
            }
        }
        return null;
    }

    protected final boolean hasStereoBond(Bond bond) {
        if (bond.getProperties().containsKey("cip_resolver_configuration")
                || bond.getProperties().containsKey("checker_stereo_potential") && Boolean.parseBoolean((String) bond.getProperties().get("checker_stereo_potential"))) {
            return true;
        }
        // Without a stored configuration or a true potential flag, the bond counts only when a
        // RingSingleBondStereo built from it is a stereo candidate.
        RingSingleBondStereo ss = new RingSingleBondStereo(bond);
        ss = ss.isStereoCandidate() ? ss : null;
        return ss != null;
    }

    public final boolean getModified() {
        return modified;
    }

    public final void reset(boolean force) {
        modified = false;
    }

    public final BooleanSetting getSettings() {
        return settings;
    }

    public final boolean getActive() {
        return this.active;
    }

    public final boolean getChecked() {
        return checked;
    }
}
