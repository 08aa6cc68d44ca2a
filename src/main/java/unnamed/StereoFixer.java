/*
 * Turns a drawn molecule into a working copy with usable coordinates, then checks whether its
 * stereo centres and double-bond geometries survive the conversion. For a flat structure,
 * prepareCoordinates relaxes the angles of a copy started from all-zero coordinates. It maps each
 * stereo projection of the input onto the relaxed copy by the COPY_ID_MOL property and hands that
 * list to validateStereo. validateStereo compares each projection's stored winding or cis/trans
 * relation with one recomputed from current positions, and repairs mismatches through
 * repositionAtom and repositionBond, which rely on collectNeighbours and π rotations. It then
 * re-minimizes the touched molecules and compares again, and the status code it returns decides
 * the validity flag that prepareCoordinates packs into its Triple.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Holds no fields, so the fresh instance that prepareCoordinates creates for each validateStereo
 * call shares nothing with other calls.
 */
public final class StereoFixer
{
    /**
     * Returns a Triple of the working copy, whether the 2D-to-3D path ran, and whether stereo
     * validation ended in UNCHANGED or SUCCESS. The rescaling path runs whenever any z is non-zero
     * or detect2D is false, and validStereo stays false there. On the flat path it also stays
     * false when minimization yields NaN, the average bond length is at most 0.1, or no stereo
     * centres are collected.
     */
    public static Triple prepareCoordinates(DrawableMolecule molecule, boolean detect2D)
    {
        // return molecule and dimension change + projection change status
        // find out whether given structure is flat or has already quasi-3d coordinates
        // if flat (all z coordinates == 0), try to add z coordinates by simple molecular mechanics and fix stereochemistry
        // if has z coordinates, simply adjust bond length (note that bond length average computation does not distinguish 3d and flat structures)
        
        boolean is2D = true;
        
        // A single non-zero z on any atom marks the structure as 3D; an empty atom list leaves
        // is2D true.
        for (Atom atom : molecule.getAtoms())
        {
            if (atom.getLocation().z != 0.0f)
            {
                is2D = false;
                break;
            }
        }
        
        boolean changed2Dto3D = false;
        boolean validStereo = false;
        Molecule temp;
        
        // 2D to 3D and stereo guess
        if (is2D && detect2D)
        {   
            changed2Dto3D = true;
            
            // Runs before copy(), so the copies made below are taken after the y values are
            // negated.
            for (Atom atom : molecule.getAtoms())
            {
                // molecular flip along x-axis (mirror along y == x-axis flip)
                atom.getLocation().y = -atom.getLocation().y;
            }
            
            // make fake molecule for cleaning
            Molecule fake = molecule.copy();
            // Hydrogens are placed on the copy only, so the relaxed structure may hold atoms with
            // no counterpart in the input molecule.
            HydrogenAssigner hydroassigner = new HydrogenAssigner(fake);
            hydroassigner.placeHydrogens();
            // zero whole fake molecule
            for (Atom atom : fake.getAtoms())
            {
                // With every atom at one point, the drawn layout no longer shapes the result and
                // the angle minimization must build positions on its own; the NaN scan below
                // covers runs where that fails.
                atom.getLocation().set(0.0f, 0.0f, 0.0f);
            }
            
            // tuck cut off hydrogens
            AngleAccumulator accumulator = new AngleAccumulator(fake);
            // angular parts only
            accumulator.setAnglesEnabled(true);
            new BfgsMinimizer(accumulator).minimize();

            // check for NaN's
            boolean isNaNDetect = false;
            
            for (Atom atom : fake.getAtoms())
            {
                // A NaN in any coordinate of any atom discards the whole relaxed structure.
                if (Float.isNaN(atom.getLocation().x) || Float.isNaN(atom.getLocation().y) || Float.isNaN(atom.getLocation().z))
                {
                    isNaNDetect = true;
                    break;
                }
            }
            
            // Assigned only inside the condition below, and read only after the short-circuit has
            // reached collectCenters.
            ArrayList<StereoProjectionBase> known;
            
            if (!isNaNDetect)
            {
                temp = fake;
            }
            // fall back
            else
            {
                temp = molecule.copy();
                // NaN fallback: keep the un-minimized copy and rescale it with
                // scaleToBondLength(1.4f, true) instead of the relaxed structure, so a failed
                // minimization never reaches the caller.
                temp.scaleToBondLength(1.4f, true);
            }

            // check according to fake structure!
            if (!isNaNDetect && molecule.averageBondLength(false) > 0.1 && !(known = StereochemistryResolver.collectCenters(molecule)).isEmpty())
            {
                // collect new stereo geometry and check enantiomerism/metamerism
                // collect only already known stereocentres/cis-trans, do not guess, for guessing leave original with stereo orientation flipped
                
                ArrayList<StereoProjectionBase> loaded = new ArrayList<>(known.size());
                
                // Projections come from the input molecule, but every owner and substituent is
                // looked up again in temp by equal COPY_ID_MOL strings, so validation runs on
                // atoms of the copy. Projection kinds other than Quad and StereoGeometry are not
                // added to loaded.
                for (StereoProjectionBase proj : known)
                {
                    if (proj instanceof Quad)
                    {
                        Quad quad = (Quad)proj;
                        
                        Atom owner = null;
                        
                        // find owner in new geometry
                        for (Atom atom : temp.getAtoms())
                        {
                            // Takes the first temp atom whose COPY_ID_MOL string equals the old
                            // owner's.
                            if (((String)quad.getOwner().getProperties().get("COPY_ID_MOL")).equals(atom.getProperties().get("COPY_ID_MOL")))
                            {
                                owner = atom;
                                break;
                            }
                        }
                        
                        Quad newQuad = new Quad(owner);

                        // Slot order is kept: slot i of newQuad receives the counterpart of slot i
                        // of the old projection, so the winding comparison in validateStereo reads
                        // matching atoms.
                        for (int i = 0; i < proj.getAtoms().length; ++i)
                        {
                            DrawableObject oldAtom = proj.getAtoms()[i];
                            Atom newAtom = null;
                            
                            // find substituent in new geometry
                            if (oldAtom.getProperties().containsKey("COPY_ID_MOL"))
                            {
                                // Only atoms bonded to the new owner are searched, so an ID match
                                // elsewhere in the molecule is ignored and newAtom stays null.
                                for (Bond b : owner.getBonds())
                                {
                                    Atom nb = b.getOtherAtom(owner);
                                    
                                    if (nb.getProperties().containsKey("COPY_ID_MOL") && ((String)nb.getProperties().get("COPY_ID_MOL")).equals(oldAtom.getProperties().get("COPY_ID_MOL")))
                                    {
                                        newAtom = nb;
                                        break;
                                    }
                                }
                            }
                            // other structures will copy from newly computed structure
                            else
                            {
                                // fill arbitrary new substituent
                                if (newQuad.getItems().isEmpty())
                                {
                                    // While newQuad lists no items, the first owner neighbour
                                    // without COPY_ID_MOL fills the slot; newAtom stays null if
                                    // every neighbour carries the property.
                                    for (Bond b : owner.getBonds())
                                    {
                                        Atom nb = b.getOtherAtom(owner);
                                        
                                        if (!nb.getProperties().containsKey("COPY_ID_MOL"))
                                        {
                                            newAtom = nb;
                                            break;
                                        }
                                    }
                                }
                                // take first item from generated items
                                else
                                {
                                    // Once newQuad lists items, a slot whose old atom has no ID
                                    // reuses the first of them.
                                    newAtom = newQuad.getItems().get(0);
                                }
                            }

                            newQuad.getAtoms()[i] = newAtom;
                        }
                        
                        loaded.add(newQuad);
                    }
                    else if (proj instanceof StereoGeometry)
                    {
                        StereoGeometry stereo = (StereoGeometry)proj;
                        
                        // For a double-bond projection the two centre atoms are located in temp
                        // separately; slots 0 and 1 are later matched on one centre atom and slots
                        // 2 and 3 on the other.
                        DrawableObject a1 = stereo.getCenter().getAtom1();
                        DrawableObject a2 = stereo.getCenter().getAtom2();
                    
                        Atom owner1 = null;
                        Atom owner2 = null;

                        // find owners in new geometry
                        for (Atom atom : temp.getAtoms())
                        {
                            // The else-if means an atom matching atom1's ID is never taken as
                            // owner2; with no break, the last match wins for each.
                            if (((String)a1.getProperties().get("COPY_ID_MOL")).equals(atom.getProperties().get("COPY_ID_MOL")))
                            {
                                owner1 = atom;
                            }
                            else if (((String)a2.getProperties().get("COPY_ID_MOL")).equals(atom.getProperties().get("COPY_ID_MOL")))
                            {
                                owner2 = atom;
                            }
                        }
                        
                        // A null result means the two owners are not directly bonded in temp, and
                        // the code then looks for a conjugated chain starting at owner1.
                        BondRenderable link = (BondRenderable)temp.findBond(owner1, owner2);
                        
                        ConjugatedChain chain = null;
                        
                        // find conjugated chain from new geometry
                        if (link == null)
                        {
                            // Takes the first double bond on owner1 whose ConjugatedChain reports
                            // valid; if none is valid, chain stays null and the StereoGeometry is
                            // built from link.
                            for (Bond b : owner1.getBonds())
                            {
                                if (b.getOrder() == BondOrder.DOUBLE)
                                {
                                    ConjugatedChain ccTmp = new ConjugatedChain(b);

                                    if (ccTmp.isValid())
                                    {
                                        chain = ccTmp;
                                        break;
                                    }
                                }
                            }
                        }
                        
                        StereoGeometry newStereo = chain == null ? new StereoGeometry(link) : new StereoGeometry(chain);
                        loaded.add(newStereo);
                        
                        Atom r1 = owner1;
                        Atom r2 = owner2;
                        boolean reversed = false;
                        
                        // When owner1's ID differs from the old centre's atom1 ID, r1 and r2 swap
                        // and reversed flips which half of newStereo's slots the dummy search
                        // below scans.
                        if (!((String)stereo.getCenter().getAtom1().getProperties().get("COPY_ID_MOL")).equals(r1.getProperties().get("COPY_ID_MOL")))
                        {
                            reversed = true;
                            Atom tmp = r1;
                            r1 = r2;
                            r2 = tmp;
                        }
                
                        // Slots 0 and 1 are searched among r1's neighbours and slots 2 and 3 among
                        // r2's, keeping slot order for the relation check in validateStereo.
                        for (int i = 0; i < proj.getAtoms().length; ++i)
                        {
                            DrawableObject oldAtom = proj.getAtoms()[i];
                            Atom newAtom = null;
                            
                            // const representative selection
                            Atom r = i < 2 ? r1 : r2;

                            // find substituent in new geometry
                            if (oldAtom.getProperties().containsKey("COPY_ID_MOL"))
                            {
                                for (Bond b : r.getBonds())
                                {
                                    Atom nb = b.getOtherAtom(r);
                                    
                                    if (nb.getProperties().containsKey("COPY_ID_MOL") && ((String)nb.getProperties().get("COPY_ID_MOL")).equals(oldAtom.getProperties().get("COPY_ID_MOL")))
                                    {
                                        newAtom = nb;
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                // fill arbitrary new substituent
                                if (newStereo.getItems().isEmpty())
                                {
                                    // With no items yet, the first neighbour of the representative
                                    // that lacks COPY_ID_MOL fills the slot.
                                    for (Bond ba : r.getBonds())
                                    {
                                        Atom nb = ba.getOtherAtom(r);
                                        
                                        if (!nb.getProperties().containsKey("COPY_ID_MOL"))
                                        {
                                            newAtom = nb;
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    // fill dummies
                                    if ((!reversed && i < 2) || (reversed && i > 1))
                                    {
                                        // With reversed false, a slot on the first side takes the
                                        // first STEREO_GEOMETRY_DUMMY atom from newStereo's slots
                                        // 2 and 3, and a second-side slot looks in slots 0 and 1;
                                        // reversed swaps the two searches. Example: reversed
                                        // false, i = 1 scans j = 2, then j = 3.
                                        for (int j = 2; j < 4; ++j)
                                        {
                                            if (newStereo.getAtoms()[j].getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
                                            {
                                                newAtom = newStereo.getAtoms()[j];
                                                break;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        for (int j = 0; j < 2; ++j)
                                        {
                                            if (newStereo.getAtoms()[j].getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
                                            {
                                                newAtom = newStereo.getAtoms()[j];
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            
                            newStereo.getAtoms()[i] = newAtom;
                        }
                    }
                }
                
                // The list holds projections whose owners were found in temp, so any repair in
                // validateStereo acts on atoms of the copy.
                int state = new StereoFixer().validateStereo(loaded);
                
                // Only the outcomes b and a mark the stereo as valid.
                if (state == StatusCode.UNCHANGED || state == StatusCode.SUCCESS)
                {
                    validStereo = true;
                }
            }
        }
        else
        {
            // Covers a 3D input and also a flat input when detect2D is false; the copy keeps its
            // coordinates unless rescaled below.
            temp = molecule.copy();
            
            // 3D manipulation (rescale coordinates by reference bond length)
            if (molecule.averageBondLength(false) > 2.0f)
            {
                float avgBondRef = ChemUtils.bondLengthScale(false);
                
                for (Atom atom : temp.getAtoms())
                {
                    atom.getLocation().scale(1.0f / avgBondRef);
                }
            }
        }
        
        return new Triple(temp, changed2Dto3D, validStereo);
    }

    /**
     * Returns UNCHANGED when every loaded projection already matches its recomputed geometry, and
     * SUCCESS when, after repairs and re-minimization, every collected centre matches. Otherwise
     * the first mismatch found in the second pass decides: FIXABLE if that centre has a loaded
     * counterpart, UNFIXABLE if it was only collected from the molecule. Owners are expected to be
     * AtomNode or BondRenderable.
     */
    public final int validateStereo(ArrayList<StereoProjectionBase> loaded)
    {
        boolean changed = false;

        ArrayList<MoleculeRenderable> processed = new ArrayList<>();
        // Maps each boundary molecule to the projections collected from it; repositionAtom reads
        // it to tell whether an atom owns its molecule's only stereo element.
        HashMap molMap = new HashMap<>();
        
        // check validity of all drawn centres
        for (StereoProjectionBase stereo : loaded)
        {
            MoleculeRenderable boundary = null;
            
            // An atom-owned centre uses its atom's boundary and a bond-owned one the boundary of
            // its first atom, so centres of one molecule share a key.
            if (stereo.getOwner() instanceof AtomNode)
            {
                boundary = ((AtomNode)stereo.getOwner()).getBoundary();
            }
            else if (stereo.getOwner() instanceof BondRenderable)
            {
                boundary = ((BondRenderable)stereo.getOwner()).getFirstAtom().getBoundary();
            }
            
            // Collection and update happen the first time a molecule is met, before any repair to
            // it in this loop; later projections of the same molecule reuse that list.
            if (!processed.contains(boundary))
            {
                processed.add(boundary);

                ArrayList<StereoProjectionBase> collected = StereochemistryResolver.collectCenters(boundary);
                
                // update all in collected
                for (StereoProjectionBase collStereo : collected)
                {
                    collStereo.update();
                }
                
                molMap.put(boundary, collected);
            }
                    
            // owner is already filled
            if (stereo instanceof Quad)
            {
                Quad quad = (Quad)stereo;
                AtomNode ref = (AtomNode)quad.getOwner();
                
                // create trial and cut stereo to main atoms only
                Quad trial = new Quad(ref);
                trial.update();
                // Only the first STEREO_GEOMETRY_DUMMY slot is replaced: by the first hydrogen
                // among trial's atoms, else by trial's sole item when it has exactly one; with
                // neither, the dummy stays and the break still ends the scan.
                for (int i = 0; i < quad.getAtoms().length; ++i)
                {
                    if (quad.getAtoms()[i].getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
                    {
                        Atom fill = null;
                        
                        for (Atom ta : trial.getAtoms())
                        {
                            if (ta.getSymbol().equals(Element2.HYDROGEN.getSymbol()))
                            {
                                fill = ta;
                                break;
                            }
                        }
                        
                        if (fill != null)
                        {
                            quad.getAtoms()[i] = fill;
                        }
                        else
                        {
                            if (trial.getItems().size() == 1)
                            {
                                quad.getAtoms()[i] = trial.getItems().get(0);
                            }
                        }
                        
                        break;
                    }
                }
                // trial is turned to quad's slot 0 atom before the windings of slots 1, 2 and 3
                // are read in both, so the two directions refer to the same reference atom.
                trial.rotateTo(quad.getAtoms()[0]);

                RotationDirection origOrientation = quad.windingOf(quad.getAtoms()[1], quad.getAtoms()[2], quad.getAtoms()[3]);
                RotationDirection trialOrientation = trial.windingOf(quad.getAtoms()[1], quad.getAtoms()[2], quad.getAtoms()[3]);
                
                // repositionAtom receives only the centre atom and molMap; it chooses what to move
                // from the atom's neighbours and rings, not from quad's slots.
                if (origOrientation != trialOrientation)
                {
                    changed = true;
                    // fix center substituents (require only center atom)
                    repositionAtom(ref, molMap);
                }                        
            }
            else if (stereo instanceof StereoGeometry)
            {
                StereoGeometry geometry = (StereoGeometry)stereo;
                Bond ref = geometry.getCenter();

                // A projection with a conjugated chain is rebuilt from that chain, otherwise from
                // its centre bond.
                StereoGeometry trial = geometry.getRing() != null ? new StereoGeometry(geometry.getRing()) : new StereoGeometry(ref);
                trial.update();
                
                // a1 is the first non-dummy of slots 0 and 1, and a2 the first of slots 2 and 3;
                // if slot 0 or slot 2 is a dummy, slot 1 or slot 3 is used without a further
                // check.
                Atom a1 = geometry.getAtoms()[0];
                
                if (a1.getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
                {
                    a1 = geometry.getAtoms()[1];
                }
                
                Atom a2 = geometry.getAtoms()[2];
                
                if (a2.getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
                {
                    a2 = geometry.getAtoms()[3];
                }
                
                // relationOf is asked about the same two atoms in both objects, so a cis/trans
                // difference between stored and current geometry shows as unequal relations.
                DoubleBondRelation origRelation = geometry.relationOf(new Atom[]{a1, a2});
                DoubleBondRelation trialRelation = trial.relationOf(new Atom[]{a1, a2});
                
                if (origRelation != trialRelation)
                {
                    changed = true;
                    
                    // Passes the chain through trial.getRing(); repositionBond uses it to tell
                    // ring-bound chains from free ones.
                    repositionBond(ref, trial.getRing());
                }                        
            }
        }
        
        // With no repairs there is no minimization and no second pass.
        if (!changed)
        {
            return StatusCode.UNCHANGED;
        }
        
        // optimize geometry
        for (MoleculeRenderable mol : processed)
        {
            // angle component only
            AngleAccumulator accumulator = new AngleAccumulator(mol);
            // Each touched molecule is re-minimized on angle terms after randomize(0.1f), so atoms
            // moved by the π rotations settle before the recheck.
            EnergyMinimizer emin = accumulator;
            accumulator.setAnglesEnabled(true);
            // create internal structures
            emin.initializeMatrices();
            emin.randomize(0.1f);
            new GeometryCleaner(emin).minimize();
        }
        
        // The second pass walks every centre collected per molecule, not only the loaded ones, so
        // a centre disturbed by a repair also fails the check.
        Iterator<ArrayList<StereoProjectionBase>> iter = molMap.values().iterator();
        
        while (iter.hasNext())
        {
            ArrayList<StereoProjectionBase> projList = iter.next();
            
            for (StereoProjectionBase proj : projList)
            {
                StereoProjectionBase pro = null;

                // search in originally loaded items
                for (StereoProjectionBase elem : loaded)
                {
                    // Owner identity, not equality, links a collected centre to its loaded
                    // counterpart, which carries the slot atoms mapped in prepareCoordinates.
                    if (elem.getOwner() == proj.getOwner())
                    {
                        pro = elem;
                        break;
                    }
                }

                // prefer the originally loaded item
                if (pro != null)
                {
                    proj = pro;
                }
                            
                // owner is already filled
                if (proj instanceof Quad)
                {
                    Quad quad = (Quad)proj;
                    AtomNode ref = (AtomNode)quad.getOwner();

                    // create trial and cut stereo to main atoms only
                    Quad trial = new Quad(ref);
                    trial.update();

                    // cleaning single neighbour
                    if (quad.getItems().size() == 1 && trial.getItems().size() == 1)
                    {
                        // Only when both stored and current projections have a single item does
                        // the first dummy slot take trial's item; other dummies stay.
                        for (int i = 0; i < quad.getAtoms().length; ++i)
                        {
                            if (quad.getAtoms()[i].getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
                            {
                                quad.getAtoms()[i] = trial.getItems().get(0);
                                break;
                            }
                        }
                    }

                    trial.rotateTo(quad.getAtoms()[0]);

                    RotationDirection origOrientation = quad.windingOf(quad.getAtoms()[1], quad.getAtoms()[2], quad.getAtoms()[3]);
                    RotationDirection trialOrientation = trial.windingOf(quad.getAtoms()[1], quad.getAtoms()[2], quad.getAtoms()[3]);

                    // Any mismatch ends the whole check at once, so the remaining molecules and
                    // centres are not examined.
                    if (origOrientation != trialOrientation)
                    {
                        // if not original, autofix not possible
                        if (pro == null)
                        {
                            return StatusCode.UNFIXABLE;
                        }
                        else
                        {
                            return StatusCode.FIXABLE;
                        }
                    }
                }
                else if (proj instanceof StereoGeometry)
                {
                    StereoGeometry geometry = (StereoGeometry)proj;                    
                    Bond ref = geometry.getCenter();

                    StereoGeometry trial = geometry.getRing() != null ? new StereoGeometry(geometry.getRing()) : new StereoGeometry(ref);
                    trial.update();

                    Atom a1 = geometry.getAtoms()[0];

                    if (a1.getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
                    {
                        a1 = geometry.getAtoms()[1];
                    }

                    Atom a2 = geometry.getAtoms()[2];

                    if (a2.getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
                    {
                        a2 = geometry.getAtoms()[3];
                    }

                    DoubleBondRelation origRelation = geometry.relationOf(new Atom[]{a1, a2});
                    DoubleBondRelation trialRelation = trial.relationOf(new Atom[]{a1, a2});

                    if (origRelation != trialRelation)
                    {
                        if (pro == null)
                        {
                            return StatusCode.UNFIXABLE;
                        }
                        else
                        {
                            return StatusCode.FIXABLE;
                        }
                    }                        
                }
            }
        }
        
        // Reached only if every collected centre in every processed molecule matches after
        // minimization.
        return StatusCode.SUCCESS;
    }
        
    /**
     * Inverts a centre by moving atoms around it. The move depends on what the atom has: two or
     * more ring-free branches, one such branch, ring membership, or three bonds; failing those,
     * the whole molecule is mirrored when this atom owns its only stereo element. Each case
     * returns or falls through only when it did nothing, so at most one strategy runs.
     */
    private void repositionAtom(AtomNode atom, HashMap molMap)
    {
        ArrayList<Pair<Atom, ArrayList<AtomNode>>> neighList = collectNeighbours(atom);

        if (neighList.size() > 1)
        {
            Pair<Atom, ArrayList<AtomNode>> r1 = neighList.get(0);
            Pair<Atom, ArrayList<AtomNode>> r2 = neighList.get(1);

            // v is r1 + r2 − 2·centre, the sum of the two bond vectors and so the bisector of
            // their angle. Rotating by π about it swaps the branches: with the centre at the
            // origin and heads at (1,0,0) and (0,1,0), v = (1,1,0), and the turn sends (1,0,0) to
            // (0,1,0).
            Vector3f v = new Vector3f(r1.getFirst().getPosition());
            v.add(r2.getFirst().getPosition());
            v.sub(atom.getPosition());
            v.sub(atom.getPosition());
            // r2's atoms are appended into r1's list, so one rotation moves both branches.
            r1.getSecond().addAll(r2.getSecond());

            AxisRotateEdit rtAdj = new AxisRotateEdit(null, Math.PI, atom.getPosition(), v, r1.getSecond(), null, null);
            rtAdj.apply();

            return;
        }

        if (neighList.size() == 1)
        {
            // move single item to opposite side
            Pair<Atom, ArrayList<AtomNode>> r1 = neighList.get(0);

            // flip over local YZ plane defined by either first and second neighbour or fixed left one... just for simplicity

            Vector3f up = new Vector3f(r1.getFirst().getPosition());
            // up is the bond vector from the centre to the single branch head.
            up.sub(atom.getPosition());

            // nonSelect is the first other neighbour in bond order, and it may be a ring
            // neighbour, since collectNeighbours skipped ring bonds.
            Atom nonSelect = null;
            for (Bond b : atom.getBonds())
            {
                if (b.getOtherAtom(atom) != r1.getFirst())
                {
                    nonSelect = b.getOtherAtom(atom);
                    break;
                }
            }

            // assume at least two existing bonds
            Vector3f side = new Vector3f(nonSelect.getPosition());
            side.sub(atom.getPosition());
            // side is perpendicular to both up and the bond to nonSelect, so a π rotation about it
            // through the centre sends a point at centre + up to centre − up.
            side.cross(side, up);

            AxisRotateEdit rtAdj = new AxisRotateEdit(null, Math.PI, atom.getPosition(), side, r1.getSecond(), null, null);
            rtAdj.apply();

            // flip member by center shift
            for (Atom vec : r1.getSecond())
            {
                // After the turn, every group member and then the centre shift by −up. Example:
                // with the centre at (0,0,0) and a group atom at (1,0,0), the atom goes to
                // (−1,0,0) by rotation and to (−2,0,0) by the shift, and the centre moves to
                // (−1,0,0), keeping their distance of 1.
                vec.getLocation().sub(up);
            }

            // move reference atom
            atom.getLocation().sub(up);

            return;
        }

        // no neighbour case, try rings (at least one exists)
        boolean found = false;
        
        // Reached when no ring-free branch exists; ring components that do not contain the centre
        // are skipped.
        FaceComponents cl = new FaceComponents(atom.getBoundary());
        ArrayList<ArrayList<Ring>> clRings = cl.getComponents();
        
        for (ArrayList<Ring> rings : clRings)
        {
            boolean ownedRing = false;

            for (Ring r : rings)
            {
                if (r.getRingAtoms().contains(atom))
                {
                    ownedRing = true;
                    break;
                }
            }

            if (!ownedRing)
            {
                continue;
            }

            ClusterGraph clr = new ClusterGraph(rings);

            // check vertex members
            for (BoundaryVertex vert : (ArrayList<BoundaryVertex>) clr.getLinks())
            {
                // For each boundary vertex that is the centre, the cluster with the fewest faces
                // is picked, the first one on ties.
                if (vert.getVertex() == atom)
                {
                    found = true;
                    FaceCluster bestCluster = null;

                    for (FaceCluster cluster : (ArrayList<FaceCluster>) clr.getClusters())
                    {
                        if (bestCluster == null || cluster.getFaces().size() < bestCluster.getFaces().size())
                        {
                            bestCluster = cluster;
                        }
                    }

                    if (bestCluster == null)
                    {
                        continue;
                    }

                    ArrayList<Atom> neighAtomList = null;
                    Vector3f up = new Vector3f();

                    // up sums the bond vectors from the centre to each neighbour on that cluster's
                    // edges, and only the first such edge supplies the atoms that turn by π about
                    // up through the centre.
                    for (Bond e : (ArrayList<Bond>) bestCluster.getIndex().getEdges())
                    {
                        if (e.isConnectedTo(atom))
                        {
                            Atom a = e.getOtherAtom(atom);
                            up.add(a.getLocation());
                            up.sub(atom.getLocation());

                            if (neighAtomList == null)
                            {
                                neighAtomList = e.collectConnectedAtoms(a);
                            }
                        }
                    }                               
                    ArrayList<AtomNode> toList = new ArrayList<>(neighAtomList.size());
                    for (Atom anAtomList : neighAtomList)
                    {
                        toList.add((AtomNode) anAtomList);
                    }
                    

                    AxisRotateEdit rtAdj = new AxisRotateEdit(null, Math.PI, atom.getPosition(), up, toList, null, null);
                    rtAdj.apply();   
                }
            }
        }

        // ring reposition ended
        if (found)
        {
            return;
        }

        // For a three-bond centre with no branch or ring move, the atom itself is pushed through
        // the plane of its three neighbours.
        if (atom.getBonds().size() == 3)
        {
            // need to get this atom - or any atom simply and move in plane direction (plane is creacted from all neighbours)... just to destroy hard stereochemistry
            // make normal n of neighbours, intersect by shifted plane p' along this normal, and create p' as 2*(distS) and intersect again
            // this destroys stereocemistry without processing angles sums...
            Iterator<Bond> bondIter = atom.getBonds().iterator();
            // me, n1 and n2 follow the bond iteration order, and the plane through them gets the
            // normal (n2 − me) × (n1 − me).
            Atom me = bondIter.next().getOtherAtom(atom);
            Atom n1 = bondIter.next().getOtherAtom(atom);
            Atom n2 = bondIter.next().getOtherAtom(atom);

            // vectors
            Vector3f v1 = new Vector3f(n1.getLocation());
            v1.sub(me.getLocation());

            Vector3f v2 = new Vector3f(n2.getPosition());
            v2.sub(me.getPosition());

            Vector3f normal = new Vector3f();
            normal.cross(v2, v1);
            normal.normalize();

            // normal plane equation vector ready, normal.Dot(p) + d = 0 -> p = me.x, me.y, me.z -> d
            float d = -normal.dot(new Vector3f(me.getLocation()));

            // intersect is the centre's signed distance from that plane; moving by −3·intersect
            // along the normal leaves it at −2 times that distance. Example: a distance of 0.5
            // moves it by −1.5, ending 1.0 on the other side.
            float intersect = normal.dot(new Vector3f(atom.getLocation())) + d;

            Vector3f moveV = new Vector3f(normal);
            moveV.scale(-intersect * 3.0f);

            atom.getLocation().add(moveV);
        }
        // otherwise reflect the whole structure if this atom is its only stereo element
        else
        {
            // The molecule is mirrored only if molMap holds exactly one projection for it and this
            // atom owns that projection. ReflectEdit then acts at the atom with the x unit vector
            // on all the boundary's atoms. Otherwise nothing moves.
            ArrayList<StereoProjectionBase> projList = (ArrayList<StereoProjectionBase>)molMap.get(atom.getBoundary());

            if (projList.size() == 1 && projList.get(0).getOwner() == atom)
            {
                ReflectEdit rtAdj = new ReflectEdit(null, atom.getLocation(), new Vector3f(1.0f, 0.0f, 0.0f), atom.getBoundary().getAtoms(), null, null);
                rtAdj.apply();
            }
        }
    }
    
    /**
     * Switches a double bond or conjugated chain between cis and trans by a π rotation of one
     * side. A chain counts as ring-bound when its end atom lies in any ring of its start atom's
     * molecule. A bond in no ring that is not ring-bound takes the simple path; otherwise a
     * substituent group turns about an in-plane axis, and if no branch and no two-bond atom
     * exists, nothing moves.
     */
    private void repositionBond(Bond bond, ConjugatedChain chain)
    {
        boolean found = false;

        if (chain != null)
        {
            for (Ring r : chain.getStartAtom().getMolecule().getRings())
            {
                if (r.getRingAtoms().contains(chain.getEndAtom()))
                {
                    found = true;
                    break;
                }
            }
        }

        if (bond.getRingList().isEmpty() && !found)
        {
            // flip over simply by half of external bond length
            Vector3f up = new Vector3f(bond.getAtom1().getLocation());
            // Rotating the smaller side's atoms by π about the bond axis through atom1 swaps that
            // side's two substituents; with equal sizes, atom1's side moves.
            up.sub(bond.getAtom2().getLocation());
            
            ArrayList<Atom> n1 = bond.collectConnectedAtoms(bond.getAtom1());
            ArrayList<Atom> n2 = bond.collectConnectedAtoms(bond.getAtom2());
            
            if (n1.size() > n2.size())
            {
                n1 = n2;
            }
            ArrayList<AtomNode> toList = new ArrayList<>(n1.size());
            for (Atom anN1 : n1)
            {
                toList.add((AtomNode) anN1);
            }

            AxisRotateEdit rtAdj = new AxisRotateEdit(null, Math.PI, bond.getAtom1().getLocation(), up, toList, null, null);
            rtAdj.apply();

            return;
        }

        // Ring neighbours never enter these lists, since collectNeighbours skips ring bonds.
        // Entries for the bond's own atoms or chain atoms are removed, iterating backwards so that
        // removal does not shift unvisited indices.
        ArrayList<Pair<Atom, ArrayList<AtomNode>>> neighList1 = collectNeighbours(bond.getAtom1());
        ArrayList<Pair<Atom, ArrayList<AtomNode>>> neighList2 = collectNeighbours(bond.getAtom2());

        // remove double blocks and remove bond and chain external link (if chain is not null)
        Atom bondAtom;
        
        for (int i = neighList1.size() - 1; i >= 0; --i)
        {
            bondAtom = neighList1.get(i).getFirst();

            if (bond.isConnectedTo(bondAtom) || (chain != null && chain.getAtoms().contains(bondAtom)))
            {
                neighList1.remove(i);
            }
        }

        for (int i = neighList2.size() - 1; i >= 0; --i)
        {
            bondAtom = neighList2.get(i).getFirst();

            if (bond.isConnectedTo(bondAtom) || (chain != null && chain.getAtoms().contains(bondAtom)))
            {
                neighList2.remove(i);
            }
        }
        
        Atom a1 = bond.getAtom1();
        Atom a2 = bond.getAtom2();

        // swap atoms if left side has no usable neighbour or the right side group is smaller
        if (neighList1.isEmpty() || (neighList1.size() == 1 && neighList2.size() == 1 && neighList2.get(0).getSecond().size() < neighList1.get(0).getSecond().size()))
        {
            // Side 2 is used when side 1 has no branch, or when both sides have one branch and
            // side 2's group is smaller; a1 and a2 swap with it.
            neighList1 = neighList2;

            Atom tmp = a1;
            a1 = a2;
            a2 = tmp;
        }

        // The first branch of the chosen side, plus a1 or the chain atoms other than a2, turns by
        // π about an axis through a2 parallel to a2 − ref1. ref1 is another a1 neighbour outside
        // the bond, the chain and the chosen branch.
        if (!neighList1.isEmpty())
        {
            // neighbours (must exist)
            Atom ref1 = null;

            for (Bond b : a1.getBonds())
            {
                Atom tmp = b.getOtherAtom(a1);

                if (tmp != neighList1.get(0).getFirst() && !bond.isConnectedTo(tmp) && (chain == null || !chain.getAtoms().contains(tmp)))
                {
                    ref1 = tmp;
                    break;
                }
            }

            Vector3f side = new Vector3f(a2.getLocation());
            side.sub(ref1.getPosition());

            // toList is the branch's own list from the pair, so the additions below extend that
            // list in place.
            ArrayList<AtomNode> toList = neighList1.get(0).getSecond();
            
            if (chain != null)
            {
                for (Atom chain1 : chain.getAtoms())
                {
                    Atom item = chain1;

                    if (item != a2)
                    {
                        toList.add((AtomNode) item);
                    }
                }
            }
            else
            {
                toList.add((AtomNode) a1);
            }

            AxisRotateEdit rtAdj = new AxisRotateEdit(null, Math.PI, a2.getLocation(), side, toList, null, null);
            rtAdj.apply();
        }
        // check for separated terminal group: CH2 (touch first or second atom which has only two bonds - one is r1 (r2))
        else if (bond.getAtom1().getBonds().size() == 2 || bond.getAtom2().getBonds().size() == 2)
        {
            // we have at least one atom with two bonds so do following
            Atom atm1 = bond.getAtom1();
            // With no branch on either side, an atom with exactly two bonds is moved, preferring
            // atom1. ref1 is its neighbour through a bond that is neither this bond nor a chain
            // bond, and the atom, or the chain atoms other than atm2, turns by π about a ref1 −
            // atm2 axis through atm2.
            Atom atm2 = bond.getAtom2();

            if (atm1.getBonds().size() != 2)
            {
                atm1 = bond.getAtom2();
                atm2 = bond.getAtom1();
            }

            Atom ref1 = null;

            for (Bond b : atm1.getBonds())
            {
                if (b != bond && (chain == null || !chain.getBonds().contains(b)))
                {
                    ref1 = b.getOtherAtom(atm1);
                    break;
                }
            }  

            Vector3f side = new Vector3f(ref1.getLocation());
            side.sub(atm2.getPosition());

            ArrayList<AtomNode> toList = new ArrayList<>();
            
            if (chain != null)
            {
                for (Atom chain1 : chain.getAtoms())
                {
                    Atom item = chain1;

                    if (item != atm2)
                    {
                        toList.add((AtomNode)item);
                    }
                }
            }
            else
            {
                toList.add((AtomNode)atm1);
            }

            AxisRotateEdit rtAdj = new AxisRotateEdit(null, Math.PI, atm2.getLocation(), side, toList, null, null);
            rtAdj.apply();
        }
    }
        
    /**
     * For each ring-free bond of the atom, lists the neighbour and the atoms that
     * collectConnectedAtoms returns for it, skipping bonds with an empty result. The list is then
     * sorted by NeighbourComparator, and callers take its first entries as the groups to move.
     * Every collected atom is cast to AtomNode.
     */
    private ArrayList<Pair<Atom, ArrayList<AtomNode>>> collectNeighbours(Atom atom)
    {
        ArrayList<Pair<Atom, ArrayList<AtomNode>>> neighList = new ArrayList<>();

        // collect all directional vectors
        for (Bond b : atom.getBonds())
        {
            Atom neighbour = b.getOtherAtom(atom);
            ArrayList<Atom> neighAtomList;

            if (b.getRingList().isEmpty() && !(neighAtomList = b.collectConnectedAtoms(neighbour)).isEmpty())
            {
                ArrayList<AtomNode> toList = new ArrayList<>(neighAtomList.size());
                for (Atom aNeighAtomList : neighAtomList)
                {
                    toList.add((AtomNode) aNeighAtomList);
                }
                neighList.add(new Pair<>(neighbour, toList));
            }
        }

        neighList.sort(new NeighbourComparator());

        return neighList;
    }
}
