/*
 * Opens the search dialog for one ResourceType using the current structures. It collects molecules
 * and at most one reaction arrow from the workspace selection, or failing that from the scribble
 * interpretation. It then builds simplified copies and passes both the copies and the originals to
 * a shared SearchDialog.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SciFinderItemMenu extends MenuAction {


    // instance variables
    private final ResourceType resourceType;

    public SciFinderItemMenu(AppFrame context, ResourceType resourceType) {
        super(context, resourceType.getDisplayName());
        this.resourceType = resourceType;
    }

    @Override
    public final void execute() {
        // collect the molecules and the first reaction arrow
        ArrayList<Item> arrows = new ArrayList<>(1);
        // The molecules stay null when neither source applies. The workspace branch is taken only
        // when its selection holds molecules; otherwise a non-null scribble context is used.
        ArrayList<DrawableMolecule> molecules = null;
        if (workspace != null && workspace.getSelection().hasMolecules()) {
            for (Item o : (ArrayList<Item>) workspace.getSelection().getObjects()) {
                if (o instanceof ReactionArrow) {
                    arrows.add(o);
                    // The break keeps only the first arrow found, so the list holds zero or one
                    // arrow.
                    break;
                }
            }
            molecules = workspace.getSelection().getMolecules();
        } else if (scribbleContext != null) {
            for (Item o : (ArrayList<Item>) scribbleContext.getInterpretation().getImages()) {
                if (o instanceof ReactionArrow) {
                    arrows.add(o);
                    break;
                }
            }
            molecules = scribbleContext.getInterpretation().getStructures();
        }
        if (molecules != null && !molecules.isEmpty()) {
            // copy each molecule
            ArrayList<DrawableMolecule> copiedMolecules = new ArrayList<>(molecules.size());
            final SmilesParser parser = new SmilesParser();
            for (DrawableMolecule mi : molecules) {
                // Each molecule is passed through SmilesParser.simplify with true, and the results
                // form a separate list that the arrow partitioning below works on.
                copiedMolecules.add(parser.simplify(mi, true));
            }
            // copy the arrow if one exists
            ArrayList<ReactionArrow> copiedArrows = new ArrayList<>(1);
            if (!arrows.isEmpty()) {
                ReactionArrow ra = (ReactionArrow) arrows.get(0);
                ra = ra.copyArrow();
                copiedArrows.add(ra);
                // The copied arrow and the copied molecules go to ChemUtils.partitionAtomsByX,
                // whose result is applied at once. This step runs only when an arrow was found.
                ChemUtils.partitionAtomsByX(workspace, ra, copiedMolecules).apply();
            }
            // pair the copies and the originals
            final Pair<ArrayList<DrawableMolecule>, ArrayList<ReactionArrow>> composite = new Pair<>(copiedMolecules, copiedArrows);
            // The first pair carries the processed copies; this second pair carries the original
            // molecules and the arrow list as collected.
            final Pair<ArrayList<DrawableMolecule>, ArrayList<Item>> default1 = new Pair<>(molecules, arrows);

            SearchDialog sd;
            // An existing SearchDialog.instance is reused, and a new dialog is built only when the
            // instance is null.
            if (SearchDialog.instance == null) {
                sd = new SearchDialog(getFrame());
            } else {
                sd = SearchDialog.instance;
            }
            sd.show(composite, default1, resourceType);
        }
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        if (index == 0) {
            item.setEnabled(false);
        }
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
