package unnamed;

import java.io.BufferedWriter;
import java.time.Month;
import java.util.ArrayList;
import java.util.StringTokenizer;

import lombok.SneakyThrows;

/**
 * Reader and writer for MRV documents, built on the CML format and fixed at two dimensions. Items
 * parsed by the base class are reworked in resolveReferences into groups, multicenter bonds and merged
 * arrows.
 */
public final class MarvinFormat extends CmlFormat {

    /**
     * Last id handed out by nextId. Because clearAll resets it to 0, the first id for each
     * document is 1.
     */
    private int counter = 0;

    /**
     * Lone-pair input modes, compared against Preferences.filesMrvLonepairInput.value in
     * resolveReferences.
     */
    public static int MODE_OFF = 0;
    public static int MODE_ON = 1;
    public static int MODE_AUTO = 2;

    public static final Reference citation;

    static {
        citation = new Reference(ReferenceType.WEBSITE);
        citation.setTitle("Marvin Documents");
        citation.setDoi("https://docs.chemaxon.com/display/docs/marvin-documents-mrv.md");
        citation.setAccessNumber(11);
        citation.setIdentifier(Month.JUNE);
        citation.setYear(2021);
    }

    /* <------------------------------> */
    /*         CONSTRUCT & CLEAR       */
    /* <------------------------------> */

    public MarvinFormat() {
        super(FileFormat.MRV);
        setDimension(2);
    }

    @Override
    public void clearAll() {
        super.clearAll();
        counter = 0;
    }

    /* <------------------------------> */
    /*        ARRANGE & SCALE          */
    /* <------------------------------> */

    @Override
    public void applyTo(Workspace workspace) {
        // Aligns the content on the page in both directions, then refreshes the document view so
        // the new placement shows.
        workspace.getControls().alignOnPage(false, null, null, Orientation.BOTH);
        workspace.getViewerContext().getDocumentView().refresh();
    }

    @Override
    public float toDisplayX(float x, boolean flip) {
        // Same rule as toDisplayY, applied to x.
        return 0.055f * x * (flip ? -1 : 1);
    }

    @Override
    public float toDisplayY(float y, boolean flip) {
        // Scales by 0.055 and negates when flip is set, so y = 100 gives 5.5, or -5.5 when
        // flipped.
        return 0.055f * y * (flip ? -1 : 1);
    }

    /* <------------------------------> */
    /*               WRITE             */
    /* <------------------------------> */

    @Override
    @SneakyThrows
    public void write(BufferedWriter writer, String path, ArrayList molecules, ArrayList others, ExportOptions options, DefaultRenderOptions defaults) {
        if (writer == null || path == null || molecules == null || others == null || options == null) throw (new InvalidInputException(writer, path, molecules, others, options));
        super.write(writer, path, molecules, others, options, defaults);
    }

    /* <------------------------------> */
    /*                READ             */
    /* <------------------------------> */

    @Override
    public void read(InputSource input) {
        super.read(input);
    }

    /* <------------------------------> */
    /*           READING STEPS         */
    /* <------------------------------> */

    @Override
    protected void resolveReferences() {
        // The page, group and arrow rework below runs only when state is a DrawableMolecule;
        // deduceReactions runs in every case.
        if (state instanceof DrawableMolecule) {
            // Walks pages backwards so that pages.remove(i) at the end of each pass does not shift
            // any page still to be visited.
            for (int i = pages.size() - 1; i >= 0; i--) {
                DrawableMolecule page = (DrawableMolecule) pages.get(i);

                if (page.getProperties().containsKey("meta_cml_role")) {
                    // The role, and below the title, id, atom refs and center, are removed as they
                    // are read, so they do not stay among the page properties.
                    String meta = (String) page.getProperties().remove("meta_cml_role");

                    if (meta.equals("SuperatomSgroup")) {
                        String title = (String) page.getProperties().remove("meta_cml_title");
                        String id = (String) page.getProperties().remove("meta_cml_id");

                        if (title != null && id != null) {
                            // Every atom whose sgroup reference equals this group's id takes the
                            // group title as its label and loses the reference.
                            for (DrawableAtom atom : (ArrayList<DrawableAtom>) molecules) {
                                if (atom.getProperties().containsKey("meta_mrv_sgroupRef") && ((String) atom.getProperties().get("meta_mrv_sgroupRef")).equals(id)) {
                                    atom.setLabel(title);
                                    atom.getProperties().remove("meta_mrv_sgroupRef");
                                }
                            }
                        }

                        // The group's own atoms and bonds are then taken out of the document
                        // lists.
                        molecules.removeAll(page.getAtoms());
                        bonds.removeAll(page.getBonds());
                    } else if (meta.equals("MulticenterSgroup")) {
                        String atomRefs = (String) page.getProperties().remove("meta_cml_atomRefs");
                        String mid = (String) page.getProperties().remove("meta_mrv_center");

                        if (atomRefs != null && mid != null) {
                            // The center id names the atom that stands for the multicenter point.
                            // That atom becomes a star label with one valence.
                            DrawableAtom node = (DrawableAtom) elementMap.get(mid);
                            node.setValenceCount(1);
                            node.setLabel("*");

                            StringTokenizer tokenizer = new StringTokenizer(atomRefs);

                            // Each id in the whitespace-separated atomRefs string adds the
                            // matching atom to the star's bonded atoms.
                            while (tokenizer.hasMoreTokens()) {
                                node.getBondedAtoms().add((Atom) elementMap.get(tokenizer.nextToken()));
                            }

                            // One hidden zero-order bond joins the star to the first of its bonded
                            // atoms. The star is then moved to the centroid of all of them; with
                            // refs "a1 a2 a3", the bond goes to a1 and the star sits at the
                            // centroid of the three.
                            DrawableBond bond = new DrawableBond((DrawableAtom) node.getBondedAtoms().get(0), node, BondOrder.ZERO);
                            bond.setHidden(true);
                            bonds.add(bond);

                            node.getMolecule().addBond(bond);
                            node.getPosition().set(GeomUtils.centroid(node.getBondedAtoms()));
                        }
                    }
                }

                // Pages with nothing left in them are dropped.
                if (page.isEmpty()) pages.remove(i);
            }

            ArrayList added = new ArrayList();
            ArrayList removed = new ArrayList();
            
            // Arrow merge: two mode-1 arrows that have intermediates match when they share target
            // and intermediate, or when each one's target is the other's intermediate. Each match
            // builds one new arrow from the first arrow's source and the second's source, with -1
            // as the last argument, and marks both arrows for removal.
            for (int i = 0; i < reactions.size(); i++) {
                Item o = (Item) reactions.get(i);

                if (o instanceof ElectronPusherArrow) {
                    ElectronPusherArrow arrow = (ElectronPusherArrow) o;

                    if (arrow.getMode() == 1 && arrow.getIntermediate() != null) {
                        for (int j = i + 1; j < reactions.size(); j++) {
                            Item d = (Item) reactions.get(j);

                            if (d instanceof ElectronPusherArrow) {
                                ElectronPusherArrow a = (ElectronPusherArrow) d;

                                if (a.getMode() == 1 && a.getIntermediate() != null && ((arrow.getTarget() == a.getTarget() && arrow.getIntermediate() == a.getIntermediate()) || (arrow.getIntermediate() == a.getTarget() && arrow.getTarget() == a.getIntermediate()))) {
                                    added.add(new ElectronPusherArrow(arrow.getSource(), a.getSource(), -1));
                                    removed.add(o);
                                    removed.add(d);
                                }
                            }
                        }
                    }
                }
            }

            // Changes are applied after the scan so that the indices i and j stay valid during it.
            // removeAll drops every occurrence, so an arrow matched twice is removed, while each
            // match still adds its own arrow.
            reactions.removeAll(removed);
            reactions.addAll(added);

            // Pages are rebuilt by getPages before atoms and bonds are registered on the current
            // page.
            // The CML step swaps the reaction placeholders for the molecules read, by the ids the
            // pages read hold until they are built again
            super.resolveReferences();
            pages.clear();
            getPages();

            // When there is a current page, each atom is imported into it.
            for (DrawableAtom atom : (ArrayList<DrawableAtom>) molecules) {
                if (page != null) {
                    page.importMissing(atom, null);
                }

                // A mass number of -1 means none is set. Otherwise the difference from the rounded
                // atomic weight is stored: mass 13 on carbon (weight about 12.011) gives 13 - 12 =
                // 1.
                if (atom.getMassNumber() != -1) {
                    atom.setMassDifference(atom.getMassNumber() - Math.round(atom.getAtomicWeight()));
                }

                if (atom.getProperties().containsKey("meta_mrv_rgroupRef")) {
                    // The R-group reference is appended to the label and removed from the
                    // properties, so an atom labeled R with reference 1 becomes R1.
                    atom.setLabel(atom.getLabel() + ((String) atom.getProperties().remove("meta_mrv_rgroupRef")));
                }

                // In MODE_AUTO no anchors are removed here.
                if (Preferences.filesMrvLonepairInput.value != MODE_AUTO) {
                    boolean keepLonepairs = false;

                    for (Item o : (ArrayList<Item>) reactions) {
                        if (o instanceof ElectronPusherArrow) {
                            ElectronPusherArrow a = (ElectronPusherArrow) o;

                            if (a.getSource() == atom || a.getTarget() == atom) {
                                keepLonepairs = true;
                                break;
                            }
                        }
                    }

                    // Symbol anchors of type 1 are removed in MODE_OFF in every case. In other
                    // modes they are removed only when no electron arrow has this atom as its
                    // source or target. Anchors are scanned from the end so that each removal
                    // leaves the indices still to be checked unchanged.
                    if (Preferences.filesMrvLonepairInput.value == 0 || !keepLonepairs) {
                        for (int k = atom.getAnchors().size() - 1; k >= 0; k--) {
                            LabelAttribute anchor = (LabelAttribute) atom.getAnchors().get(k);
                            
                            if (anchor instanceof SymbolShape) {
                                if (((SymbolShape) anchor).getType() == 1) {
                                    atom.getAnchors().remove(k);
                                }
                            }
                        }
                    }
                }
            }

            // Bonds are imported into the current page the same way as atoms.
            for (DrawableBond bond : (ArrayList<DrawableBond>) bonds) {
                if (page != null) {
                    page.importMissing(bond, null);
                }
            }
        }

        deduceReactions();
    }

    public int nextId() {
        // Pre-increment: the first call after clearAll returns 1, the next returns 2.
        return ++counter;
    }

}
