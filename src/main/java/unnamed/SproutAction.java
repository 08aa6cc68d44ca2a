/*
 * Sprouts a reaction from the selected molecules. Each molecule is duplicated, the copies are
 * pasted as products together with a new reaction arrow, and the originals are linked as
 * reactants. A reaction cleanup follows, and a translation moves the whole group back to the
 * originals' center. The paste, link, cleanup and translation are all collected in one
 * CompoundAction recorded in the history.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

import gui.twod.OleDocument;

public final class SproutAction
extends MenuAction
{
    /** The workspace the action works on. */
    private final Workspace view;

    public SproutAction(Workspace document)
    {
        super(document, "Sprout");
        this.view = document;
    }
    
    @Override
    public final String getIconName()
    {
        return null;
    }
    
    @Override
    public final KeyStroke getKeyStroke()
    {
        // The shortcut is the period key with the shortcut mask, Shift and Alt; the masks are
        // distinct bits, so adding them combines them.
        return KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD,
                shortcutMask + KeyEvent.SHIFT_DOWN_MASK + InputEvent.ALT_DOWN_MASK);
    }
    
    @Override
    public final void configure(JMenuItem item)
    {
    }
    
    @Override
    public final void configure(JMenuItem menu, int index)
    {
    }

    @Override
    public final void execute()
    {
        // Needs a selection holding at least one molecule, or nothing happens.
        if (!this.view.getRenderer().hasSelection() ||
                this.view.getRenderer().getMolecules().isEmpty())
        {
            // Without a selection or molecules, nothing happens.
            return;
        }
        
        // bounds1 is the center of the starting molecules, taken before the copies are added.
        Rectangle2D bounds1 = BoundsUtil.unionBounds(this.view.getRenderer().getMolecules(),
                NullLists.nullListD, false);

        final ReactionArrow ra = new ReactionArrow(new Point2f(), new Point2f());
        ra.setEndArrow(new Arrow());

        ArrayList<Atom> a1 = new ArrayList<Atom>();
        ArrayList<Atom> a2 = new ArrayList<Atom>();
        ArrayList<Atom> a3 = new ArrayList<Atom>();

        ArrayList<DrawableMolecule> products = new ArrayList<DrawableMolecule>();
        // Each molecule is cast to DrawableMolecule to duplicate it. a1 takes the original's first
        // atom, a2 the copy's first atom, and a3 all atoms of both.
        for (final Molecule m : this.view.getRenderer().getMolecules())
        {
            a1.add(m.getAtoms().get(0));
            a3.addAll(m.getAtoms());

            DrawableMolecule partner = ((DrawableMolecule) m).duplicate();
            a2.add(partner.getAtoms().get(0));
            products.add(partner);
            a3.addAll(partner.getAtoms());
        }

        // The molecule count is read before the paste. Example: three molecules give "Sprouted
        // reaction from 3 molecules", while one gives just "Sprouted reaction".
        CompoundAction sa = new CompoundAction(this.view,
                "Sprouted reaction" +
                (this.view.getRenderer().getMolecules().size() == 1 ? "" :
                    " from " + this.view.getRenderer().getMolecules().size() + " molecules"));

        ArrayList<Item> replacer = new ArrayList<Item>(1);
        replacer.add(ra);
        sa.getActions().add(new PasteEdit(this.view, products, replacer));
        sa.getActions().add(new ReactionEdit(this.view, ra,
                ra.getReactants(), ra.getProducts(), a1, a2, false));
        // Paste and link are applied before the cleanup, so the cleanup sees the finished
        // reaction.
        sa.apply();

        // Run a reaction cleanup on the new reaction.
        ReactionLayout rc = new ReactionLayout(ra);
        rc.setViewport((OleDocument)this.view.getViewerContext().getDocument().getDocument());
        rc.cleanReactions();
        // The cleanup edit is appended to sa so that the history entry covers it.
        sa.getActions().add(rc.getCleanup());
        
        // bounds2 is measured after the paste and cleanup, and the translation moves a3 and the
        // arrow by the difference between the two centers.
        Rectangle2D bounds2 = BoundsUtil.unionBounds(this.view.getRenderer().getMolecules(),
                NullLists.nullListD, false);
        TranslateAction ta = new TranslateAction(this.view, a3, replacer);
        ta.translate((float)(bounds1.getCenterX() - bounds2.getCenterX()),
                (float)(bounds1.getCenterY() - bounds2.getCenterY()));
        ta.apply();
        sa.getActions().add(ta);

        // The selection becomes the originals, the copies and the arrow before sa, already
        // applied, goes to the history.
        this.view.getRenderer().setSelection(a3, replacer);
        this.view.getHistory().execute(sa, true);
        this.view.resetTool();
        this.view.reset();
    }
}
