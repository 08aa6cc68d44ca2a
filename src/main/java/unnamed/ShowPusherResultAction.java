/*
 * Works out the structure that the drawn electron pushers produce and adds it, together with a new
 * reaction arrow from the selected molecules, as one compound action. PushResolverImpl gathers the
 * atoms, bonds and pushers into a working molecule. Each pusher adds to two maps holding running
 * charge per atom and running order per bond. Triples that need an extra bond go into a queue
 * handled in a second pass. The totals are then checked and written back; a non-integral charge or
 * an impossible order throws ElectronPushingException, which is caught and shown as an error
 * dialog without recording anything. Valid fragments are laid out, pasted, linked into the
 * reaction, cleaned up and moved back to the original center.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

import gui.twod.OleDocument;

/**
 * Action that generates the product of the drawn electron pushers and adds it as a reaction
 * alongside the starting material.
 */
public final class ShowPusherResultAction
extends MenuAction
{
    /** The workspace the action works on. */
    private final Workspace view;

    public ShowPusherResultAction(Workspace document)
    {
        super(document, "Show Electron Pusher Result");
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
        return null;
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
        // Needs a selection holding at least one molecule; otherwise the action is silently
        // skipped.
        if (!this.view.getRenderer().hasSelection() || this.view.getRenderer().getMolecules().isEmpty())
        {
            // The action stops silently without a selection or without molecules.
            return;
        }
        
        // Only the count is used here; the pushers themselves are later read from the resolver's
        // results.
        int pushers = 0;
        for (Object o : this.view.getRenderer().getShapes())
        {
            if (o instanceof ElectronPusherArrow)
            {
                pushers++;
            }
        }
        
        if (pushers == 0)
        {
            new MessageDialog(MessageType.ERROR, new DialogMessage(
                    "No Electron Pushers Present",
                    "There are no electron pushers present. Please draw pusher shapes before " +
                    "using this function to generate the result."), 
                    this.view.getViewerContext().getWindow(), null).configure();
            return;
        }
        
        // bounds1 records the center of the starting molecules before anything is added, so the
        // final translation can return the whole new group to it.
        Rectangle2D bounds1 = BoundsUtil.unionBounds(this.view.getRenderer().getMolecules(),
                NullLists.nullListD, false);

        // Both ends start at the origin; the arrow is placed later by the reaction cleanup and the
        // translation.
        final ReactionArrow ra = new ReactionArrow(new Point2f(), new Point2f());
        ra.setEndArrow(new Arrow());

        // a1 takes one atom (the first) per starting molecule to name the reactants, a2 takes one
        // per product fragment, and a3 collects every atom on both sides for the translation and
        // the final selection.
        ArrayList<Atom> a1 = new ArrayList<Atom>();
        ArrayList<Atom> a2 = new ArrayList<Atom>();
        ArrayList<Atom> a3 = new ArrayList<Atom>();

        for (DrawableMolecule m : this.view.getRenderer().getMolecules())
        {
            a1.add(m.getAtoms().get(0));
            a3.addAll(m.getAtoms());
        }
        
        TemplateLayout layout = new OptimizedLayout();
        new ReactionUtils();

        try
        {
            
            // collect receives the molecules and all shapes; its getAtoms, getBonds and getResults
            // feed everything below.
            PushResolverImpl pri = new PushResolverImpl();
            pri.collect(this.view.getRenderer().getMolecules(), this.view.getRenderer().getShapes());

            // Copying the implicit count into explicit hydrogens fixes each atom's hydrogen count
            // before charges and bonds change. The pass after the fragments are refreshed clears
            // it again wherever it equals the new implicit count.
            for (Atom a : (ArrayList<Atom>) pri.getAtoms())
            {
                a.setExplicitHydrogens(a.getImplicitHydrogens());
            }
            DrawableMolecule end = new DrawableMolecule(pri.getAtoms(), pri.getBonds(), false);
            // Record the current charges and bond orders so the pushers can adjust them.
            HashMap<Atom, Float> old = new HashMap<Atom, Float>();
            // old starts at each atom's present charge and gathers every change. Charges are
            // written to the atoms only at the end, after the integrality check.
            for (Atom o : end.getAtoms())
            {
                old.put(o, o.getCharge());
            }
            // oldb starts at each bond's numeric order. Pushers add or subtract whole or half
            // units, and the totals are mapped back to BondOrder values at the end.
            HashMap<Bond, Float> oldb = new HashMap<Bond, Float>();
            for (Bond b : end.getBonds())
            {
                oldb.put(b, b.getOrder().getOrderValue());
            }

            // Each queued AtomPair holds two candidate atoms and a third atom to bond to one of
            // them. The queue is handled only after all pushers, because the choice compares
            // accumulated charges.
            ArrayList<AtomPair> pairsQueue = new ArrayList<AtomPair>();
            for (Object o : pri.getResults())
            {
                Item shape = (Item)o;
                if (shape instanceof ElectronPusherArrow)
                {
                    ElectronPusherArrow ep = (ElectronPusherArrow)shape;
                    // A pusher whose source and target are the same object has no effect.
                    if (ep.getSource() == ep.getTarget())
                    {
                        // Do nothing.
                    }
                    else if (ep.getSource() instanceof DrawableAtom && ep.getTarget() instanceof DrawableAtom)
                    {
                        DrawableAtom start = (DrawableAtom)ep.getSource();
                        DrawableAtom end1 = (DrawableAtom)ep.getTarget();
                        // If it's a bond that does not exist, it is being added.
                        DrawableBond b = (DrawableBond)end.findBond(start, end1);
                        
                        // Configure the bond
                        BondOrder type = null;
                        // These defaults apply to any mode other than 2, 1 and -1: no new bond, an
                        // existing bond raised by one, pair type 1 and no charge change.
                        float diffp = 1.0f;
                        int pairType = 1;
                        float ex = 0.0f;
                        // Mode 2 creates a single bond or raises an existing one by one, and moves
                        // one unit of charge. Mode 1 leaves bonds alone and moves one unit. Mode
                        // -1 creates a single bond or raises an existing one by diffp's default of
                        // one, and moves no charge.
                        if (ep.getMode() == 2)
                        {
                            type = BondOrder.SINGLE;
                            diffp = 1.0f; // Set bond order += 1
                            pairType = 1;
                            ex = 1;
                        }
                        else if (ep.getMode() == 1)
                        {
                            diffp = 0.0f; // Increase bond order by 0
                            pairType = 0;
                            ex = 1; // Modify atom charge by one.
                        }
                        else if (ep.getMode() == -1)
                        {
                            type = BondOrder.SINGLE; // New bond of order 1
                            pairType = 0;
                            ex = 0; // Do not modify atom charge.
                        }
                        // A missing bond is created only when the mode set a type, and its running
                        // order starts at 1. Example: mode 2 between unbonded atoms adds a single
                        // bond recorded as 1.0.
                        if (b == null)
                        {
                            if (type != null)
                            {
                                b = new DrawableBond(start, end1, type);
                                b.registerWithAtoms();
                                end.getBonds().add(b);
                                oldb.put(b, 1.0f);
                            }
                        }
                        else
                        {
                            // An existing bond's total rises by diffp; mode 2 onto a single bond
                            // records 1.0 + 1.0 = 2.0.
                            oldb.put(b, oldb.get(b) + diffp);
                        }
                        // Now terminate lone pair on the first atom.
                        SymbolShape symToRemove = null;
                        // Finds the first SymbolShape on the source atom whose type equals
                        // pairType.
                        for (LabelAttribute s : start.getAttributes())
                        {
                            if (s instanceof SymbolShape &&
                                ((SymbolShape)s).getType() == pairType)
                            {
                                symToRemove = (SymbolShape)s;
                                break;
                            }
                        }
                        // When no match is found, a side chain of that type is added to the source
                        // atom, but only in mode 1.
                        if (symToRemove != null)
                        {
                            start.getAttributes().remove(symToRemove);
                        }
                        else if (ep.getMode() == 1)
                        {
                            start.addSideChain(pairType);
                        }
                        // Remove the lone pair on the end atom.
                        if (ep.getMode() == 1)
                        {
                            // In mode 1 the target atom also toggles: a matching symbol is removed
                            // if present, and otherwise one of that type is added.
                            symToRemove = null;
                            for (LabelAttribute s : end1.getAttributes())
                            {
                                if (s instanceof SymbolShape &&
                                    ((SymbolShape)s).getType() == pairType)
                                {
                                    symToRemove = (SymbolShape)s;
                                    break;
                                }
                            }
                            if (symToRemove != null)
                            {
                                end1.getAttributes().remove(symToRemove);
                            }
                            else
                            {
                                end1.addSideChain(pairType);
                            }
                        }
                        else if (ep.getMode() == -1)
                        {
                            // In mode -1 a matching symbol on the target is removed, but nothing
                            // is added when none exists.
                            symToRemove = null;
                            for (LabelAttribute s : end1.getAttributes())
                            {
                                if (s instanceof SymbolShape &&
                                    ((SymbolShape)s).getType() == pairType)
                                {
                                    symToRemove = (SymbolShape)s;
                                    break;
                                }
                            }
                            if (symToRemove != null)
                            {
                                end1.getAttributes().remove(symToRemove);
                            }
                        }
                        
                        // Change atom charges.
                        old.put(end1, old.get(end1) - ex);
                        // The target loses ex and the source gains ex, so the total charge stays
                        // the same. Example: mode 2 between neutral atoms leaves the source at +1
                        // and the target at -1.
                        old.put(start, old.get(start) + ex);
                    }
                    else if (ep.getSource() instanceof DrawableAtom && ep.getTarget() instanceof DrawableBond)
                    {
                        DrawableAtom start = (DrawableAtom)ep.getSource();
                        DrawableBond end1 = (DrawableBond)ep.getTarget();

                        // For modes other than 2, 1 and -1, nothing changes except the lone-pair
                        // search with type 1.
                        float diffb = 0.0f;
                        float diffa = 0.0f;
                        int pairType = 1;

                        // Mode 2 raises the bond by a whole unit. Modes 1 and -1 move half units
                        // in opposite directions, so their charges balance only when paired with
                        // other pushers.
                        if (ep.getMode() == 2)
                        {
                            diffb = 1.0f;
                            diffa = 1.0f;
                            pairType = 1;
                        }
                        else if (ep.getMode() == 1)
                        {
                            diffb = 0.5f;
                            diffa = 0.5f;
                            pairType = 0;
                        }
                        else if (ep.getMode() == -1)
                        {
                            diffb = -0.5f;
                            diffa = -0.5f;
                            pairType = 0;
                        }
                        
                        // Remove a matching lone pair from the source atom.
                        SymbolShape symToRemove = null;
                        for (LabelAttribute sap : start.getAttributes())
                        {
                            if (sap instanceof SymbolShape &&
                                ((SymbolShape)sap).getType() == pairType)
                            {
                                symToRemove = (SymbolShape)sap;
                                break;
                            }
                        }
                        if (symToRemove != null)
                        {
                            start.getAttributes().remove(symToRemove);
                        }
                        
                        // Configure bond
                        oldb.put(end1, oldb.get(end1) + diffb);
                        // Adjust atom charges
                        old.put(end1.getStart(), old.get(end1.getStart()) - diffa);
                        // Each bond atom loses diffa and the source gains twice diffa. Example:
                        // mode 2 on neutral atoms gives the source +2 and the bond ends -1 each,
                        // while mode 1 gives +1 and -0.5 each.
                        old.put(end1.getEnd(), old.get(end1.getEnd()) - diffa);
                        old.put(start, old.get(start) + (diffa + diffa));
                        
                        if (ep.getMode() == -1)
                        {
                            // Mode -1 queues a triple only when the source is not one of the
                            // bond's own atoms. The second pass then bonds the source to whichever
                            // bond atom ends up more positive.
                            if (end1.getStart() != start && end1.getEnd() != start)
                            {
                                AtomPair ap = new AtomPair(end1.getStart(), end1.getEnd(), start);
                                pairsQueue.add(ap);
                            }
                        }
                    }
                    else if (ep.getSource() instanceof DrawableBond && ep.getTarget() instanceof DrawableAtom)
                    {
                        DrawableBond start = (DrawableBond)ep.getSource();
                        DrawableAtom end1 = (DrawableAtom)ep.getTarget();
                        
                        
                        // Modes other than 2, 1 and -1 leave the order and charges unchanged, but
                        // still add a type 1 side chain to the target.
                        float diffb = 0.0f;
                        float diffa = 0.0f;
                        int pairType = 1;

                        // Mode 2 lowers the bond by one, mode 1 by one half, and mode -1 also by
                        // one half after removing a type 0 symbol from the target.
                        if (ep.getMode() == 2)
                        {
                            diffb = -1.0f;
                            diffa = 1.0f;
                            pairType = 1;
                        }
                        else if (ep.getMode() == 1)
                        {
                            diffb = -0.5f;
                            diffa = 0.5f;
                            pairType = 0;
                        }
                        else if (ep.getMode() == -1)
                        {
                            diffb = -0.5f;
                            diffa = 0.5f;
                            // Remove a type 0 lone pair from the target atom.
                            SymbolShape sym = null;
                            for (LabelAttribute la : end1.getAttributes())
                            {
                                if (la instanceof SymbolShape && ((SymbolShape)la).getType() == 0)
                                {
                                    sym = (SymbolShape)la;
                                    break;
                                }
                            }
                            if (sym != null)
                            {
                                end1.getAttributes().remove(sym);
                            }
                        }
                        // Add a lone pair to the target atom and lower the order of the bond.
                        end1.addSideChain(pairType);
                        // The target gets a side chain of pairType in every mode, which is 1 for
                        // mode -1 because that branch keeps the default.
                        oldb.put(start, oldb.get(start) + diffb);
                        
                        // Adjust atom charges
                        old.put(start.getStart(), old.get(start.getStart()) + diffa);
                        old.put(start.getEnd(), old.get(start.getEnd()) + diffa);
                        // Both bond atoms gain diffa and the target loses twice diffa. Example:
                        // mode 2 on neutral atoms gives the bond ends +1 each and the target -2.
                        old.put(end1, old.get(end1) - (diffa + diffa));
                        
                        // Modes other than 1 queue a triple when the target is not on the bond.
                        // With an intermediate set, the first slot becomes that atom and the
                        // second is null, so the second pass bonds exactly the intermediate to the
                        // target.
                        if (ep.getMode() != 1)
                        {
                            if (start.getStart() != end1 && start.getEnd() != end1)
                            {
                                AtomPair ap = new AtomPair(start.getStart(), start.getEnd(), end1);
                                if (ep.getIntermediate() != null)
                                {
                                    ap.setFirst(ep.getIntermediate());
                                    ap.setSecond(null);
                                }
                                pairsQueue.add(ap);
                            }
                        }
                    }
                    else if (ep.getSource() instanceof DrawableBond &&
                            ep.getTarget() instanceof DrawableBond)
                    {
                        DrawableBond start = (DrawableBond)ep.getSource();
                        DrawableBond end1 = (DrawableBond)ep.getTarget();
                        
                        float diffa = 0.0f;
                        float diffb = 0.0f;

                        // Mode 2 moves a whole unit of order from the source bond to the target
                        // bond and mode 1 a half unit; other modes move nothing.
                        if (ep.getMode() == 2)
                        {
                            diffb = 1.0f;
                            diffa = 1.0f;
                        }
                        else if (ep.getMode() == 1)
                        {
                            diffb = 0.5f;
                            diffa = 0.5f;
                        }
                        else if (ep.getMode() == -1)
                        {
                            // Bond orders and charges stay unchanged.
                        }
                        
                        // Move bond order from the source bond to the target bond
                        oldb.put(start, oldb.get(start) - diffb);
                        oldb.put(end1, oldb.get(end1) + diffb);
                        
                        // Adjust atom charges
                        old.put(start.getStart(), old.get(start.getStart()) + diffa);
                        old.put(start.getEnd(), old.get(start.getEnd()) + diffa);
                        old.put(end1.getStart(), old.get(end1.getStart()) - diffa);
                        // Source bond atoms gain diffa and target bond atoms lose it. Example:
                        // mode 2 from A-B into B-C gives A +1, B +1 - 1 = 0 and C -1.
                        old.put(end1.getEnd(), old.get(end1.getEnd()) - diffa);
                        
                        // Remove the source bond if it now has zero order
                        if (start.getOrder() == BondOrder.ZERO)
                        {
                            start.removeFromAtoms();
                            end.getBonds().remove(start);
                        }
                    }
                }
            }
            
            for (AtomPair ap : pairsQueue)
            {
                // With a null second slot the first atom is used directly; otherwise the more
                // positive atom wins. Example: first +1 and second 0 picks the first, and equal
                // charges pick neither, so the triple is dropped.
                DrawableAtom aslot = null;
                if (ap.getSecond() == null)
                {
                    aslot = (DrawableAtom)ap.getFirst();
                }
                else
                {
                    // Use the atom with the higher charge.
                    if (old.get(ap.getFirst()) > old.get(ap.getSecond()))
                    {
                        aslot = (DrawableAtom)ap.getFirst();
                    }
                    else if (old.get(ap.getSecond()) > old.get(ap.getFirst()))
                    {
                        aslot = (DrawableAtom)ap.getSecond();
                    }
                }
                if (aslot != null)
                {
                    DrawableAtom adonor = (DrawableAtom)ap.getThird();
                    // The chosen atom loses one unit and the third atom gains one. The bond
                    // between them is created at order 1 or raised by one.
                    old.put(aslot, old.get(aslot) - 1.0f);
                    old.put(adonor, old.get(adonor) + 1.0f);
                    DrawableBond fb = (DrawableBond)end.findBond(aslot, adonor);
                    if (fb == null)
                    {
                        fb = new DrawableBond(aslot, adonor, BondOrder.SINGLE);
                        fb.registerWithAtoms();
                        end.getBonds().add(fb);
                        oldb.put(fb, 1.0f);
                    }
                    else
                    {
                        oldb.put(fb, oldb.get(fb) + 1.0f);
                    }
                    // Then the first type 1 SymbolShape on the third atom is removed.
                    SymbolShape symbol = null;
                    for (LabelAttribute o : adonor.getAttributes())
                    {
                        if (o instanceof SymbolShape && ((SymbolShape)o).getType() == 1)
                        {
                            symbol = (SymbolShape)o;
                            break;
                        }
                    }
                    if (symbol != null)
                    {
                        adonor.getAttributes().remove(symbol);
                    }
                }
            }

            for (Atom a : end.getAtoms())
            {
                // Every atom's total charge must be whole. Example: a lone mode 1 atom-to-bond
                // push leaves -0.5 on a bond atom and throws.
                float change = old.get(a);
                if (change % 1 != 0)
                {
                    throw new ElectronPushingException();
                }
                else
                {
                    a.setCharge(old.get(a));
                }
            }
            // Iterate backwards since bonds may be removed along the way
            for (int i = end.getBonds().size() - 1; i >= 0; i--)
            {
                // Only bonds whose total differs from their current order are changed. A total of
                // 0 removes the bond, 0.5 and 1.5 map to HALF_SINGLE and RESONANCE, and any other
                // value must be a whole number from 1 to 6, or the method throws. Example: a
                // single bond hit by a mode 1 atom-to-bond push totals 1.5.
                DrawableBond b = end.getBonds().get(i);
                float change = oldb.get(b);
                if (b.getOrder().getOrderValue() != change)
                {
                    if (change == 0.0f)
                    {
                        // Remove bond.
                        b.removeFromAtoms();
                        end.getBonds().remove(b);
                    }
                    else if (change == 0.5f)
                    {
                        b.setOrder(BondOrder.HALF_SINGLE);
                    }
                    else if (change == 1.5f)
                    {
                        b.setOrder(BondOrder.RESONANCE);
                    }
                    else
                    {
                        if (change < 0 || change > 6 || change % 1 != 0)
                        {
                            throw new ElectronPushingException();
                        }
                        b.setOrder(BondOrder.fromOrderValue((int)change));
                    }
                }
            }

            // Splitting into components may turn one molecule into several products, each the
            // molecule of its atoms (the paste below takes each product by its first atom's group).
            ArrayList<DrawableMolecule> tResult = end.getFragments();
            for (DrawableMolecule m : tResult) {
                // The hydrogen comparison below runs after m.refresh() on each fragment.
                m.refresh();
                
                for (Atom g : m.getAtoms())
                {
                    // Keep an explicit hydrogen count only where it differs from the implicit one.
                    final int h = g.getExplicitHydrogens();
                    // Example: an atom pinned at 2 hydrogens whose implicit count is now 1 keeps
                    // an explicit 2, while one whose implicit count is still 2 goes back to -1.
                    if (h != -1)
                    {
                        g.setExplicitHydrogens(-1);
                        if (g.getImplicitHydrogens() != h)
                        {
                            g.setExplicitHydrogens(h);
                        }
                    }
                }
            }
            
            for (final DrawableMolecule m : tResult)
            {
                // Each fragment is laid out, its first atom names a product in a2, and all its
                // atoms join a3.
                layout.layout(m);
                a2.add(m.getAtoms().get(0));
                a3.addAll(m.getAtoms());
            }

            StructureSet cg = new StructureSet(tResult);
            cg.applyChanges();
            
            CompoundAction sa = new CompoundAction(this.view,
                    "Generated electron pusher result");

            ArrayList<Item> replacer = new ArrayList<Item>(1);
            replacer.add(ra);
            // The paste adds the fragments together with the arrow, then ReactionEdit links a1 as
            // reactants and a2 as products; sa.apply() runs them in that order.
            sa.getActions().add(new PasteEdit(this.view, tResult, replacer));
            sa.getActions().add(new ReactionEdit(this.view, ra,
                    ra.getReactants(), ra.getProducts(), a1, a2, false));
            sa.apply();

            // Run a reaction cleanup on the new reaction.
            ReactionLayout rc = new ReactionLayout(ra);
            // The cleanup runs on the pasted and linked reaction, and its edit is appended to sa
            // so the history entry includes it.
            rc.setViewport((OleDocument)this.view.getViewerContext().getDocument().getDocument());
            rc.cleanReactions();
            sa.getActions().add(rc.getCleanup());
            
            // bounds2 is measured after the paste and cleanup. Example: a first center at (100,
            // 50) and a second at (160, 50) shift everything by (-60, 0).
            Rectangle2D bounds2 = BoundsUtil.unionBounds(this.view.getRenderer().getMolecules(),
                    NullLists.nullListD, false);
            TranslateAction ta = new TranslateAction(this.view, a3, replacer);
            ta.translate((float)(bounds1.getCenterX() - bounds2.getCenterX()),
                    (float)(bounds1.getCenterY() - bounds2.getCenterY()));
            ta.apply();
            sa.getActions().add(ta);

            // The new atoms and the arrow become the selection before sa, already applied, is
            // handed to the history.
            this.view.getRenderer().setSelection(a3, replacer);
            this.view.getHistory().execute(sa, true);
            this.view.resetTool();
            this.view.reset();
        }
        catch (final ElectronPushingException e)
        {
            // Every failed check above ends here with an error dialog naming the current product,
            // and nothing is recorded in the history.
            new MessageDialog(MessageType.ERROR, new DialogMessage(
                    "Electron Pushing Failure",
                    "The resulting chemical structures do not make sense and cannot be properly " +
                    "represented by " + AppInfo.currentProduct.getName() + ". Please double check your " +
                    "drawing and try again."), this.view.getViewerContext().getWindow(), null).
                    configure();
        }
    }
}
