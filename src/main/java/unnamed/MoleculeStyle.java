package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The bond list a molecule of one kind starts with when it is built from its atoms alone: empty,
 * and read-only, because every molecule built this way shares it.
 */
public final class MoleculeStyle extends ArrayList {
    /** For a MoleculeRenderable of AtomNode atoms. */
    public static final MoleculeStyle NODE_DEFAULT = new MoleculeStyle();
    /** For a BasicMolecule of BasicAtom atoms. */
    public static final MoleculeStyle BASIC_DEFAULT = new MoleculeStyle();

    /**
     * The constructor is private, so NODE_DEFAULT and BASIC_DEFAULT are the only instances.
     */
    private MoleculeStyle() {
    }

    /**
     * Every way of adding or replacing an element throws, so the shared default lists stay empty
     * for all molecules built on them.
     */
    @Override
    public boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int index, Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object set(int index, Object o) {
        throw new UnsupportedOperationException();
    }
}
