package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.vecmath.Point3f;

import org.w3c.dom.Element;

/**
 * Framework message for hotlinking scene data.
 */
public final class Bind3dSceneMessage extends Message {

    /** Prototype object used to parse/write data. */
    private static final ImageEmbedOptions xmlDocument = new ImageEmbedOptions();

    /** The scene that we want to hotlink. */
    private final DrawableAtom scene;
    /** Whether the hotlink is enabled. */
    private final boolean hotlink;

    /**
     * The registry prototype is built with a null scene and is only used to read, so only
     * instances built with a non-null scene can be written.
     */
    public Bind3dSceneMessage(DrawableAtom scene, boolean hotlink) {
        super("bind_3d_scene");
        this.scene = scene;
        this.hotlink = hotlink;
    }

    @Override
    protected final void writeContent(Element root) {
        // store the hotlink state in the root element.
        root.setAttribute("hotlink", Boolean.toString(hotlink));

        // simplify the molecule.
        DrawableMolecule molecule = scene.getGroup();
        // The molecule is simplified only when it has fragments and every atom is reachable;
        // otherwise it is written as it stands.
        if (molecule.hasFragments() && !molecule.hasUnreachableAtom()) {
            molecule = new SmilesParser().simplify(molecule, false);
        }

        // handle hotlinking here: read the source scene to generate new "_*_boundto3d" attributes.
        if (hotlink) {
            // go through the atoms and extract existing attributes, ignore/remove existing _bindBase attributes
            // if we have multiple of them.
            boolean hasBind = false;
            // Starts at -1 so that, when no atom carries an id yet, the first id handed out is 0.
            // With ids 0..4 already present, new atoms get 5, 6 and so on.
            int id = -1;
            final ArrayList<Atom> processed = new ArrayList<>(molecule.getAtoms().size());
            for (Atom atom : molecule.getAtoms()) {
                // Only the first bind base found is kept and later ones are removed, so the
                // receiver has a single value to match on.
                if (atom.getProperties().containsKey("_*_bindBase")) {
                    if (hasBind) atom.getProperties().remove("_*_bindBase");
                    hasBind = true;
                }
                if (atom.getProperties().containsKey("_*_boundto3d")) {
                    // Stored ids must be decimal integer strings, or parseInt throws.
                    id = Math.max(id, Integer.parseInt((String) atom.getProperties().get("_*_boundto3d")));
                } else {
                    // Only atoms without an id are numbered below, so existing ids are never
                    // renumbered.
                    processed.add(atom);
                }
            }

            // add a _bindBase attribute on the chosen atom.
            if (!hasBind) {
                // The loop breaks at once, so the random bind base goes on the first atom only,
                // and on no atom if the molecule is empty.
                for (Atom atom : molecule.getAtoms()) {
                    atom.getProperties().put("_*_bindBase", Integer.toString(new Random().nextInt()));
                    break;
                }
            }
            // When nothing was simplified, these properties are set on the scene's own group,
            // because molecule is then the same object as scene.getGroup().
            for (Atom atom : processed) {
                atom.getProperties().put("_*_boundto3d", Integer.toString(++id));
            }
        }

        // save the molecule to a buffer.
        try (StringWriter strWriter =  new StringWriter(); BufferedWriter writer = new BufferedWriter(strWriter)) {
            // it is written to the element's content.
            final ArrayList<DrawableMolecule> seq = new ArrayList<>(1);
            seq.add(molecule);
            // Only the one molecule is written, with an empty settings list. On an error the
            // element gets no text content.
            xmlDocument.write(writer, "", seq, NullLists.nullListD, new ExportOptions(), null);
            root.setTextContent(strWriter.toString());
        } catch(final IOException | InvalidInputException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final ProductInformation createResponse() {
        // No reply is sent, so the server answers with "null".
        return null;
    }

    /**
     * A missing or non-boolean hotlink attribute throws. The catch below prints it, and nothing is
     * pasted.
     */
    @Override
    public final void readContent(org.jdom2.Element elem) {
        // read a scene from the message's content.
        try (InputSource parser = new InputSource(elem.getText())) {
            // read whether this is a hotlink.
            final boolean hotlink = elem.getAttribute("hotlink").getBooleanValue();

            // parse the content.
            xmlDocument.read(parser);

            // mirror the y coordinates and flatten the z coordinates of the imported molecule.
            final DrawableMolecule scene = (DrawableMolecule) xmlDocument.getSceneObjects().get(0);
            for (Atom atom : scene.getAtoms()) {
                final Point3f loc = atom.getLocation();
                loc.y = -loc.y;
                atom.getLocation().z = 0;
            }

            // prepare the coordinates of the imported molecule.
            final MoleculeRenderable molecule = ((Molecule) StereoFixer.prepareCoordinates((DrawableMolecule) xmlDocument.getSceneObjects().get(0), true).getFirst()).copyToGraph();

            final  AppContext context = AppContext.getInstance();

            // the molecule from the workspace that we want to hotlink with, if it exists.
            MoleculeRenderable source = null;
            if (hotlink) {
                // find the root atom used for binding this molecule
                Atom root = null;
                // The first atom carrying a bind base is used, matching the single one kept when
                // writing.
                for (final Atom node : molecule.getAtoms()) {
                    if (node.getProperties().containsKey("_*_bindBase")) {
                        root = node;
                        break;
                    }
                }

                // The first workspace molecule that has any atom with an equal bind base becomes
                // the source.
                if (root != null) {
                    // find atoms with the same bind base.
                    FIND_MOL:
                    for (MoleculeRenderable potentialSource : (ArrayList<MoleculeRenderable>) context.getModelState().getMolecules()) {
                        // search for an atom that might correspond.
                        for (Atom partner : potentialSource.getAtoms()) {
                            if (partner.getProperties().containsKey("_*_bindBase")) {
                                // found one, check its bind base.
                                final String bendBase = (String) partner.getProperties().get("_*_bindBase");
                                if (bendBase.equals(root.getProperties().get("_*_bindBase"))) {
                                    source = potentialSource;
                                    break FIND_MOL;
                                }
                            }
                        }
                    }
                }

                // if we have a source molecule to hotlink with, find its corresponding atoms to our pasted atoms.
                if (source != null) {
                    // find all _boundto3d atoms from our pasted scene.
                    final HashMap<Atom, Atom> correspondence = new HashMap<>(molecule.getAtoms().size());
                    // Keys are source atoms and values are pasted atoms. A pasted id with no
                    // source match is left out. If two pasted atoms share an id, the later one
                    // replaces the earlier.
                    for (AtomNode atom : molecule.getAtoms()) {
                        if (atom.getProperties().containsKey("_*_boundto3d")) {
                            final String id = (String) atom.getProperties().get("_*_boundto3d");

                            // find corresponding atoms on our source molecule.
                            for (Atom sourceAtom : source.getAtoms()) {
                                if (sourceAtom.getProperties().containsKey("_*_boundto3d") &&
                                        ((String) sourceAtom.getProperties().get("_*_boundto3d")).equals(id)) {
                                    // found a corresponding atom, add it to the list.
                                    correspondence.put(sourceAtom, atom);
                                    break;
                                }
                            }
                        }
                    }

                    // try to compute the matching transformation to correspond to the source's state.
                    final KabschRotation kabsch = new KabschRotation();
                    kabsch.setAllowFlip(false);
                    final Matrix transform = kabsch.computeRotation(correspondence);

                    // then apply that transformation to the pasted molecule.
                    final Point3f ca = kabsch.getKeyCentroid();
                    final Point3f cb = kabsch.getValueCentroid();
                    // Each atom is moved by the pasted centroid, rotated, then moved onto the
                    // source centroid. With the identity rotation, a pasted centroid (1,0,0) and a
                    // source centroid (5,0,0), an atom at (2,0,0) ends at (6,0,0).
                    for (AtomNode atom : molecule.getAtoms()) {
                        // move the original atom by its centroid, rotate it, then displace it again.
                        atom.getLocation().sub(cb);
                        final HomogeneousPoint pvec = new HomogeneousPoint(new float[]{atom.getLocation().x, atom.getLocation().y, atom.getLocation().z});
                        final Matrix rvec = transform.multiply(pvec);
                        atom.getLocation().set((float) rvec.get(0, 0), (float) rvec.get(1, 0), (float) rvec.get(2, 0));
                        atom.getLocation().add(ca);
                    }
                }
            }

            // if we could not find matches for hotlink, continue as if it we are simply pasting molecule without hotlink.
            final ChangeAction action;
            // This is reached when the message is not a hotlink, no bind base is present, or no
            // workspace molecule matches.
            if (source == null) {
                final ArrayList<MoleculeRenderable> pasted = new ArrayList<>(1);
                pasted.add(molecule);
                action = new PasteFragmentAction(context, pasted, NullLists.pasteSettings);
            } else {
                // otherwise, create a hotlink action for it.
                action = new ReplaceMoleculeAction(context, source, molecule);
            }

            // apply the transaction and refresh the viewport.
            action.apply();
            context.getNewSceneMode().execute(action, true);
            context.getViewManager().refresh();
        }catch(final Exception e) {
            // Any failure, including parse errors, is printed, and nothing after the failing step
            // is applied.
            e.printStackTrace();
        }
    }
}
