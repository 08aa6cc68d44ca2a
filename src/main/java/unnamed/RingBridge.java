package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A ring between two fixed atoms of a chain together with its bridges.
 */
public final class RingBridge
{
    private final Atom start;
    private final Atom end;
    private Ring ring;
    private ArrayList ringAtoms;
    private final ArrayList bridges = new ArrayList();
    private AtomChain cachedPath;


    /**
     * Create a ringbridge descriptor from the fixed endpoints.
     */
    public RingBridge(Atom start, Atom end)
    {
        this.start = start;
        this.end = end;
    }

    public Ring getRing()
    {
        return ring;
    }

    public void setRing(Ring ring)
    {
        this.ring = ring;
    }

    public ArrayList getRingAtoms()
    {
        return ringAtoms;
    }

    public void setRingAtoms(ArrayList ringAtoms)
    {
        this.ringAtoms = ringAtoms;
    }

    /**
     * Built once and cached, so changes to ring, ringAtoms or bridges made later are not seen.
     */
    public AtomChain buildPath()
    {
        if (cachedPath == null)
        {
            cachedPath = new AtomChain();

            // The path is the ring members followed by the chain atoms between start and end.
            for (Atom ringAtom : ring.getAtoms())
            {
                cachedPath.add(new ResultNode(ringAtom));
            }
            for (Atom ringAtom : (ArrayList<Atom>) ringAtoms)
            {
                cachedPath.add(new ResultNode(ringAtom));
            }

            //Go over the bridges in reverse order and stop as soon as one bridge touches the ring.
            ArrayList bridgesReverse = new ArrayList(bridges);
            ArrayList after = new ArrayList();

            // Only trailing bridges that miss the ring are moved to after; once one touches it,
            // every earlier bridge stays in.
            for (int i = bridgesReverse.size() - 1; i >= 0; i--)
            {
                ArrayList br = (ArrayList) bridgesReverse.get(i);

                if (touchesRing(br))
                {
                    break;
                }

                after.add(br);
                bridgesReverse.remove(i);
            }

            // Both groups are sorted by span on the path built so far, so their end locants can be
            // looked up.
            PathSpanComparator pathSpanComparator = new PathSpanComparator(cachedPath);
            //Place internal bridges in chain
            Collections.sort(bridgesReverse, pathSpanComparator);

            for (ArrayList br : (ArrayList<ArrayList>) bridgesReverse)
            {
                int inFirst = cachedPath.indexOfAtom((Atom) br.get(0));
                int inLast = cachedPath.indexOfAtom((Atom) br.get(br.size() - 1));

                // Inner atoms are added reversed when the last end lies later on the path; the end
                // atoms are never added twice.
                if (inLast > inFirst)
                {
                    //Skip the end nodes, because they are already present
                    for (int i = br.size() - 2; i > 0; i--)
                    {
                        cachedPath.add(new ResultNode((Atom) br.get(i)));
                    }
                }
                else
                {
                    for (int i = 1; i < br.size() - 1; i++)
                    {
                        cachedPath.add(new ResultNode((Atom) br.get(i)));
                    }
                }
            }

            //Continue on external nodes
            Collections.sort(after, pathSpanComparator);

            for (ArrayList br : (ArrayList<ArrayList>) after)
            {
                int inFirst = cachedPath.indexOfAtom((Atom) br.get(0));
                int inLast = cachedPath.indexOfAtom((Atom) br.get(br.size() - 1));

                if (inLast > inFirst)
                {
                    //Skip the end nodes, because they are already present
                    for (int i = br.size() - 2; i > 0; i--)
                    {
                        cachedPath.add(new ResultNode((Atom) br.get(i)));
                    }
                }
                else
                {
                    for (int i = 1; i < br.size() - 1; i++)
                    {
                        cachedPath.add(new ResultNode((Atom) br.get(i)));
                    }
                }
            }
        }

        return cachedPath;
    }

    /**
     * Creates a copy that walks the ring in the opposite direction from its first atom.
     */
    public RingBridge split()
    {
        RingBridge ret = new RingBridge(start, end);
        ret.ringAtoms = ringAtoms;
        // The first atom stays in place and the rest are reversed: A B C D becomes A D C B.
        // ringAtoms is shared, not copied.
        Ring r = new DrawableRing();
        r.getAtoms().add(ring.getAtoms().get(0));
        for (int i = ring.getAtoms().size() - 1; i > 0; i--)
        {
            r.getAtoms().add(ring.getAtoms().get(i));
        }
        r.getBonds().addAll(ring.getBonds());
        ret.ring = r;
        return ret;
    }

    /**
     * Returns the distances of the end atom to both sides of the start of the ring.
     *
     * @return {@code {distance from start, distance from end}}
     */
    public int[] getEndpointDistances()
    {
        // With end at index 3 of a 7-atom ring the distances are 2 and 3. If end is absent,
        // indexOf returns -1 and both values are wrong.
        int indexOfEndInRing = ring.getAtoms().indexOf(end);
        int distanceFromStart = indexOfEndInRing - 1;
        int distanceFromEnd = ring.getAtoms().size() - indexOfEndInRing - 1;
        return new int[]{distanceFromStart, distanceFromEnd};
    }

    /**
     * Calculates ring bridges on the provided set of anchor points
     */
    public void addBridges(ArrayList<Atom> anchors)
    {
        //Build the set of bonds that are used in the chain
        ArrayList<Bond> usedBonds = new ArrayList<>(ring.getAtoms().size() + ringAtoms.size() + 1);
        // Ring and chain bonds are marked as used, so the search never counts them as bridges.
        usedBonds.addAll(ring.getBonds());

        //Base our calculations on a complete sequence
        ArrayList<Atom> possibleAtomsDup = new ArrayList<>(ringAtoms);
        possibleAtomsDup.add(0, start);
        possibleAtomsDup.add(end);

        for (int i = 0; i < possibleAtomsDup.size() - 1; i++)
        {
            Atom curAtom = possibleAtomsDup.get(i);
            Atom nextAtom = possibleAtomsDup.get(i + 1);

            for (Bond bond : curAtom.getBonds())
            {
                if (bond.isConnectedTo(nextAtom))
                {
                    usedBonds.add(bond);
                    break;
                }
            }
        }

        //Build the list of possible ring atoms
        ArrayList<Atom> possibleAtoms = new ArrayList<>(ring.getAtoms().size() + ringAtoms.size());
        possibleAtoms.addAll(ring.getAtoms());
        possibleAtoms.addAll(ringAtoms);

        //For every anchor point, create seed paths (using breadth first search) that will be extended and added
        // to a list of other candidates and then be filtered to one.
        for (int anchorAtomIndex = 0; anchorAtomIndex < possibleAtoms.size(); anchorAtomIndex++)
        {
            Atom anchorAtom = possibleAtoms.get(anchorAtomIndex);
            int linkCount = 0;

            // One search runs for each anchor neighbour outside the known atoms, giving that many
            // bridges from this atom.
            for (Bond bond : anchorAtom.getBonds())
            {
                Atom neighbour = bond.getOtherAtom(anchorAtom);
                if (anchors.contains(neighbour) && !possibleAtoms.contains(neighbour))
                {
                    ++linkCount;
                }
            }

            for (int i = 0; i < linkCount; i++)
            {
                ArrayList<ArrayList<Atom>> foundPaths = new ArrayList<>();
                ArrayDeque<ArrayList<Atom>> search = new ArrayDeque<>();
                ArrayList<Atom> path = new ArrayList<>();
                path.add(anchorAtom);
                search.offer(path);

                // Breadth-first over anchor atoms. A path stops as soon as it reaches a known atom
                // and goes on otherwise.
                while (!search.isEmpty())
                {
                    ArrayList<Atom> curPath = search.poll();
                    Atom lastAtom = curPath.get(curPath.size() - 1);

                    for (Bond bond : lastAtom.getBonds())
                    {
                        Atom neighbour = bond.getOtherAtom(lastAtom);

                        if (anchors.contains(neighbour) && !curPath.contains(neighbour) && !usedBonds.contains(bond))
                        {
                            ArrayList<Atom> newSeed = new ArrayList<>(curPath);
                            newSeed.add(neighbour);

                            if (possibleAtoms.contains(neighbour))
                            {
                                foundPaths.add(newSeed);
                            }
                            else
                            {
                                search.offer(newSeed);
                            }
                        }
                    }
                }

                //Sort the results
                Collections.sort(foundPaths, new PathAtomComparator(possibleAtoms));

                // Throws if no path was found. The longest path wins, then the one with the
                // earliest end atom.
                ArrayList chosenPath = foundPaths.get(0);

                // The bonds of the chosen path are marked used, so later searches cannot take the
                // same bridge again.
                for (int j = 1; j < chosenPath.size(); j++)
                {
                    Atom prev = (Atom) chosenPath.get(j - 1);
                    Atom next = (Atom) chosenPath.get(j);

                    for (Bond bond : prev.getBonds())
                    {
                        if (bond.isConnectedTo(next))
                        {
                            usedBonds.add(bond);
                            break;
                        }
                    }
                }

                bridges.add(chosenPath);

                //Only the inner nodes of the path join the possible atoms
                for (int j = 1; j < chosenPath.size() - 1; j++)
                {
                    possibleAtoms.add((Atom) chosenPath.get(j));
                }
            }
        }

        //Now run a last general connect all nodes by bond algorithm to get all missed links
        for (int fromIndex = 0; fromIndex < anchors.size(); ++fromIndex)
        {
            for (int toIndex = fromIndex + 1; toIndex < anchors.size(); ++toIndex)
            {
                Atom left = anchors.get(fromIndex);
                Atom right = anchors.get(toIndex);

                for (Bond bond : left.getBonds())
                {
                    if (bond.isConnectedTo(right)
                            && !usedBonds.contains(bond))
                    {

                        //Order correctly
                        ArrayList bridge = new ArrayList(2);
                        bridge.add(left);

                        if (possibleAtoms.indexOf(right) < possibleAtoms.indexOf(left))
                        {
                            bridge.add(0, right);
                        }
                        else
                        {
                            bridge.add(right);
                        }

                        bridges.add(bridge);
                    }
                }
            }
        }


        //Bridges touching the ring come first, then longer ones, then by the positions of their ends
        Collections.sort(bridges, new PathRankComparator(this, possibleAtoms));
    }

    /**
     * Returns true if both ends of the bridge lie in the ring part of the molecule.
     */
    protected boolean touchesRing(ArrayList bridge)
    {
        // Ends may lie on either the ring members or the chain atoms.
        if ((ring.getAtoms().contains(bridge.get(0)) || ringAtoms.contains(bridge.get(0))) && (ring.getAtoms().contains(bridge.get(bridge.size() - 1)) || ringAtoms.contains(bridge.get(bridge.size() - 1))))
        {
            return true;
        }

        return false;
    }

    /**
     * Returns the current set of bridges.
     */
    public ArrayList getBridges()
    {
        return bridges;
    }

    /**
     * Returns the endpoint distances, the number of ring atoms and the length and end locants of every bridge.
     */
    @Override
    public String toString()
    {
        StringBuilder ret = new StringBuilder();
        ret.append('[');

        int[] dists = getEndpointDistances();
        ret.append(dists[0]);
        ret.append('.');
        ret.append(dists[1]);
        ret.append('.');
        ret.append(ringAtoms.size());

        for (ArrayList path : (ArrayList<ArrayList>) bridges)
        {
            ret.append('.');
            ret.append(path.size() - 2);
            ret.append('^');
            ret.append(buildPath().indexOfAtom((Atom) path.get(0)) + 1);
            ret.append(',');
            ret.append(buildPath().indexOfAtom((Atom) path.get(path.size() - 1)) + 1);
            ret.append('^');
        }


        ret.append(']');

        return ret.toString();
    }
}
