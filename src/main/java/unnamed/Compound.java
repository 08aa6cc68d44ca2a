/*
 * Builds candidate numbered atom chains (AtomChain objects in the names list) from which a ring
 * system's name text is assembled. The chains come from several routes: bridgehead pairs and
 * bridges (nameVonBaeyer), rotations and reversals of a single ring (buildOrientations,
 * getOrientations), ring clusters that share one atom (nameAll), and perimeter walks that number
 * fusion atoms with letters (addBridgeNames). Each route adds to the same names list, and scorers
 * or filters then prune the list. setNames, setAffix and markUnsaturatedPositions change the
 * chains already in the list, so they affect only chains added before they are called. nameOf
 * needs either a base name or at least one chain.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * A FaceList of rings whose instance state is the growing list of candidate name chains plus the
 * base name and suffix applied to them; the static fields are shared by every instance.
 */
public final class Compound
  extends FaceList
{
  /**
   * Public, static and mutable: every Compound and any other code that reads or adds to it shares
   * this one set of stem spellings.
   */
  public static final HashSet fusionStemNames = new HashSet();
  
  static
  {
    fusionStemNames.add("pyrrol");
    fusionStemNames.add("imidazol");
    fusionStemNames.add("pyrazol");
    fusionStemNames.add("isoindol");
    fusionStemNames.add("indol");
    fusionStemNames.add("purin");
    fusionStemNames.add("carbazol");
    fusionStemNames.add("β-carbolin");
    fusionStemNames.add("perimidin");
    fusionStemNames.add("phenothiazin");
    fusionStemNames.add("phenoxazin");
    
    fusionStemNames.add("isoarsindol");
    fusionStemNames.add("arsindol");
    fusionStemNames.add("isophosphindol");
    fusionStemNames.add("phosphindol");
    
    fusionStemNames.add("phenothiarsin");
    fusionStemNames.add("phenoxantimonin");
    fusionStemNames.add("phenoxarsin");
    fusionStemNames.add("phenoxaphosphin");
    fusionStemNames.add("phenomercazin");
    fusionStemNames.add("phenotellurazin");
    fusionStemNames.add("phenoselenazin");
  }
  
  /**
   * Static, so the last call of nameAll on any Compound sets it for all instances.
   */
  static boolean strictMode = false;
  /**
   * One stateless comparator shared by all instances; nameAll uses it both to sort the clusters
   * and to find the clusters that tie with the first.
   */
  protected static final FragmentComparator ringComparator = new FragmentComparator();
  /**
   * Candidate chains, in the order the naming methods add and the filters leave them; getNames and
   * getChains return this same list, not a copy.
   */
  private final ArrayList names = new ArrayList();
  private final ArrayList alternateNames = new ArrayList();
  /**
   * Its allowed-atom set is cleared and refilled on each nameVonBaeyer call, so ring searches stay
   * inside this compound's vertices.
   */
  private final RingFinder ringPaths = new RingFinder();
  private final ArrayList chainGroups = new ArrayList();
  /**
   * Atoms picked by markUnsaturatedPositions as needing indicated hydrogen; they become locants on
   * every chain.
   */
  private final ArrayList indicatedHydrogenAtoms = new ArrayList();
  private String baseName;
  private String suffix;
  
  /*
   * the base name, or the prefix of the first name when no base name is set
   */
  protected static String nameOf(Compound compound)
  {
    // When baseName is null this reads names.get(0), so an empty names list throws
    // IndexOutOfBoundsException here.
    String name = compound.baseName;
    if (name == null) {
      name = ((AtomChain)compound.names.get(0)).getPrefix();
    }
    return name;
  }
  
  /*
   * skips leading tokens that start with a digit, e.g. locants
   */
  protected static String nameWithoutLocants(Compound compound)
  {
    String name = nameOf(compound);
    // An empty name throws on charAt(0); a name that does not start with a digit is returned
    // whole.
    if (Character.isDigit(name.charAt(0)))
    {
      // StringTokenizer skips empty tokens, so "1--2-x" gives the tokens 1, 2 and x and returns
      // "x"; if every token starts with a digit, the loop ends and the full name is returned.
      StringTokenizer tokenizer = new StringTokenizer(name, "-");
      while (tokenizer.hasMoreTokens())
      {
        String token = tokenizer.nextToken();
        if (!Character.isDigit(token.charAt(0))) {
          return token;
        }
      }
    }
    return name;
  }
  
  public Compound() {}
  
  public Compound(ArrayList atoms)
  {
    super(atoms);
  }
  
  /**
   * Checks each vertex whose symbol has a known valence, counting its bonds to other vertices and
   * the sum of their orders, and flags atoms that fall short of full unsaturation for that
   * valence. Each flagged atom's locant is then added to every chain in names. Reads names.get(0),
   * so names must not be empty.
   */
  public final void markUnsaturatedPositions(IupacNameGenerator generator)
  {
    ArrayList rarities = new ArrayList();
    boolean mancude = generator.getOptions().ionDesignation.isEnabled();
    // True only when ion designation is on and the first chain has at least one node with hydrogen
    // and at least one charged node, and the first charged node's atom has charge -1; used in case
    // 4 to count a radical or anionic centre as one extra bond order.
    boolean negativePresent = ((mancude) && (!((AtomChain)names.get(0)).getNodesWithHydrogen().isEmpty()) && (!((AtomChain)names.get(0)).getChargedNodes().isEmpty()) && (((AtomChain)names.get(0)).getChargedNodes().get(0).getOrigin().getCharge() == -1.0F));
    Iterator itr = vertices.iterator();
    while (itr.hasNext())
    {
      Atom a = (Atom)itr.next();
      if (!a.getSymbol().equals(Element2.CARBON.getSymbol()))
      {
        Element2 element = ElementRegistry.bySymbol.get(a.getSymbol());
        if (!rarities.contains(element)) {
          rarities.add(element);
        }
      }
      // Symbols without an entry in the valence table, such as metals if absent, are skipped, so
      // they are never flagged.
      if (ElementUtil.valences.containsKey(a.getSymbol()))
      {
        int max = ((Integer)ElementUtil.valences.get(a.getSymbol())).intValue();
        // A stored non-standard bonding number replaces the table valence; the property is parsed
        // as an int, so text that is not an integer throws NumberFormatException.
        if (a.getProperties().containsKey("iupac_nonStandardBondingNumber")) {
          max = Integer.parseInt((String)a.getProperties().get("iupac_nonStandardBondingNumber"));
        }
        int ct = 0;
        float sum = 0.0F;
        int regularFound = 0;
        Iterator adjacent = a.getBonds().iterator();
        while (adjacent.hasNext())
        {
          Bond bond = (Bond)adjacent.next();
          Atom b = bond.getOtherAtom(a);
          // Only bonds to atoms inside this compound count toward ct and sum; exocyclic bonds are
          // ignored here.
          if (vertices.contains(b))
          {
            ct++;
            sum += bond.getOrder().getOrderValue();
          }
          // Unlike ct and sum, this looks at every bond, including bonds to atoms outside the
          // compound, and it only fires when the added-indicated-hydrogen option is nonzero.
          if ((((Integer) generator.getOptions().definedAddedIndicatedHydrogens.getValue()).intValue() != 0) && (bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue())) {
            regularFound = 1;
          }
        }
        switch (max)
        {
        case 2: 
          // Valence 2: flagged only when the atom has two ring neighbours, charge +1 and more than
          // two bonds in total, i.e. a third bond leaves the ring.
          if ((ct == 2) && (a.getCharge() == 1.0F) && (a.getBonds().size() > 2)) {
            indicatedHydrogenAtoms.add(a);
          }
          break;
        case 3: 
          // Valence 3 with two ring neighbours: two single bonds give sum 2, which is not 3, so
          // the atom is flagged; one single bond plus one double bond give 3, so it is not.
          if ((ct == 2) && (sum != 3.0F))
          {
            int doubleBondsToOxygen = 0;
            // Counts bonds to oxygen atoms inside the compound, only when the atom has no implicit
            // hydrogens; two or more such oxygens prevent the flag.
            if (a.getImplicitHydrogens() == 0)
            {
              Iterator itr2 = a.getBonds().iterator();
              while (itr2.hasNext())
              {
                Bond bond = (Bond)itr2.next();
                Atom b = bond.getOtherAtom(a);
                if ((b.getSymbol().equals(Element2.OXYGEN.getSymbol())) && (vertices.contains(b))) {
                  doubleBondsToOxygen++;
                }
              }
            }
            if (doubleBondsToOxygen < 2) {
              indicatedHydrogenAtoms.add(a);
            }
          }
          else if ((ct == 3) && (a.getCharge() == 1.0F) && (a.getImplicitHydrogens() == 1))
          {
            indicatedHydrogenAtoms.add(a);
          }
          break;
        case 4: 
          // Adds one to the order sum so that a carbanion or radical carbon next to an anionic
          // chain counts as saturated as a double bond would.
          if ((negativePresent) && ((a.getRadicalCount() == 1) || (a.getCharge() == -1.0F))) {
            sum += 1.0F;
          }
          // Without the option-driven double-bond check, a two-connected atom is flagged unless
          // its sum is 3 (for example 2 + 1 gives no flag, 1 + 1 gives a flag) and a
          // three-connected atom is flagged unless its sum is 4; with the check, only a
          // two-connected atom with two single bonds (sum 2) is flagged.
          if ((regularFound == 0) && (((ct == 2) && (sum != 3.0F)) || ((ct == 3) && (sum != 4.0F))))
          {
            indicatedHydrogenAtoms.add(a);
          }
          else if ((regularFound != 0) && (ct == 2) && (sum == 2.0F))
          {
            indicatedHydrogenAtoms.add(a);
          }
          break;
        default: 
          // Valences above 4: flagged only when no double bond joins the atom to another vertex;
          // valences below 2 reach here and are never flagged.
          if (max > 4)
          {
            boolean doubleFound = false;
            Iterator itr2 = a.getBonds().iterator();
            while (itr2.hasNext())
            {
              Bond bond = (Bond)itr2.next();
              Atom b = bond.getOtherAtom(a);
              if ((vertices.contains(b)) && (bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()))
              {
                doubleFound = true;
                break;
              }
            }
            if (!doubleFound) {
              indicatedHydrogenAtoms.add(a);
            }
          }
          break;
        }
      }
    }
    // Every chain gets the locants of all flagged atoms, is sorted and is marked highlighted;
    // locantOf is resolved per chain because each chain numbers the same atoms differently.
    if (!indicatedHydrogenAtoms.isEmpty())
    {
      Iterator itr1 = names.iterator();
      while (itr1.hasNext())
      {
        AtomChain chain = (AtomChain)itr1.next();
        itr = indicatedHydrogenAtoms.iterator();
        while (itr.hasNext())
        {
          Atom a = (Atom)itr.next();
          chain.getLists().getLocants().add(chain.locantOf((Object)a));
        }
        Collections.sort(chain.getLists().getLocants());
        chain.setHighlighted(true);
      }
    }
  }
  
  public final String getBaseName()
  {
    return baseName;
  }
  
  /**
   * Stores the names and pushes them into the prefix and suffix of each chain currently in names;
   * chains added later are left unchanged.
   */
  public final void setNames(String base, String suffix)
  {
    baseName = base;
    this.suffix = suffix;
    Iterator itr = names.iterator();
    while (itr.hasNext())
    {
      AtomChain s = (AtomChain)itr.next();
      s.setPrefix(base);
      s.setSuffix(suffix);
    }
  }
  
  /**
   * Sets the same stem on every current chain; baseName and suffix are not changed.
   */
  public final void setAffix(String fusion)
  {
    Iterator itr = names.iterator();
    while (itr.hasNext())
    {
      AtomChain s = (AtomChain)itr.next();
      s.setStem(fusion);
    }
  }
  
  public final ArrayList getNames()
  {
    return names;
  }
  
  public final ArrayList getAlternateNames()
  {
    return alternateNames;
  }
  
  /**
   * Von Baeyer route: finds every pair of bridgeheads, takes the largest ring through both and the
   * longest bridge outside that ring, and emits a RingBridge in both directions. When the system
   * has more than two rings, secondary bridges are added and ranking metrics thin the candidates.
   * Every survivor's path is appended to names, and the first survivor is returned.
   */
  public final RingBridge nameVonBaeyer()
    throws NomenclatureException
  {
    ArrayList allowed = getVertices();
    ringPaths.getAllowedAtoms().clear();
    ringPaths.getAllowedAtoms().addAll(allowed);
    ArrayList bridgeheads = new ArrayList();
    Iterator itr = allowed.iterator();
    // A bridgehead is any atom with more than two neighbours inside the compound; an atom bonded
    // to three ring atoms qualifies even if it has other bonds outside.
    while (itr.hasNext())
    {
      Atom a = (Atom)itr.next();
      int connections = 0;
      Iterator itr2 = a.getBonds().iterator();
      while (itr2.hasNext())
      {
        Bond bond = (Bond)itr2.next();
        if (allowed.contains(bond.getOtherAtom(a))) {
          connections++;
        }
      }
      if (connections > 2) {
        bridgeheads.add(a);
      }
    }
    ArrayList ringBridges = new ArrayList();
    // Pairs are taken once with r1 < r2; findRings is called once per first bridgehead and reused
    // for all its partners.
    for (int r1 = 0; r1 < bridgeheads.size() - 1; r1++)
    {
      Atom a1 = (Atom)bridgeheads.get(r1);
      ArrayList paths = ringPaths.findRings(a1, null);
      for (int r2 = r1 + 1; r2 < bridgeheads.size(); r2++)
      {
        Atom a2 = (Atom)bridgeheads.get(r2);
        ArrayList rings = new ArrayList();
        Iterator itr3 = paths.iterator();
        while (itr3.hasNext())
        {
          Ring ring = (Ring)itr3.next();
          // Keeps only the largest rings that contain a2: a ring smaller than the current best is
          // skipped, an equal one is kept alongside, and a larger one clears the list first.
          if ((rings.isEmpty()) || (ring.getAtoms().size() >= ((Ring)rings.get(0)).getAtoms().size()))
          {
            if (!ring.getAtoms().contains(a2)) {
              continue;
            }
            if ((!rings.isEmpty()) && (ring.getAtoms().size() > ((Ring)rings.get(0)).getAtoms().size())) {
              rings.clear();
            }
            rings.add(ring);
          }
        }
        itr3 = rings.iterator();
        while (itr3.hasNext())
        {
          Ring ring = (Ring)itr3.next();
          ArrayList bridges = new ArrayList();
          // Breadth-first search of paths that start at a1 and reach a2 without touching the
          // chosen ring or revisiting a path atom; each path stays a separate list, so all paths
          // are explored.
          ArrayDeque q = new ArrayDeque();
          ArrayList row = new ArrayList(1);
          row.add(a1);
          q.offer(row);
          while (!q.isEmpty())
          {
            ArrayList path = (ArrayList)q.poll();
            Atom head = (Atom)path.get(path.size() - 1);
            Iterator itr4 = head.getBonds().iterator();
            while (itr4.hasNext())
            {
              Bond bond = (Bond)itr4.next();
              Atom next = bond.getOtherAtom(head);
              ArrayList bridge = new ArrayList(path);
              if (next == a2)
              {
                // Removing a1 leaves only the interior bridge atoms; as with rings, only the
                // longest bridges are kept.
                bridge.remove(0);
                if ((bridges.isEmpty()) || (bridge.size() >= ((ArrayList)bridges.get(0)).size()))
                {
                  if ((!bridges.isEmpty()) && (bridge.size() > ((ArrayList)bridges.get(0)).size())) {
                    bridges.clear();
                  }
                  bridges.add(bridge);
                }
              }
              else if ((allowed.contains(next)) && (!path.contains(next)) && (!ring.getAtoms().contains(next)))
              {
                bridge.add(next);
                q.offer(bridge);
              }
            }
          }
          // No outer path but a direct bond between the bridgeheads gives a zero-atom bridge, as
          // in a bicyclo[x.y.0] system; with neither, this pair adds nothing.
          if (bridges.isEmpty())
          {
            Iterator treeitr = a1.getBonds().iterator();
            boolean directBond = false;
            while (treeitr.hasNext())
            {
              Bond bond = (Bond)treeitr.next();
              if (bond.isConnectedTo(a2))
              {
                directBond = true;
                break;
              }
            }
            if (directBond) {
              bridges.add(new ArrayList(0));
            }
          }
          for (ArrayList bridge : (ArrayList<ArrayList>) bridges)
          {
            Ring ringCopy = new BasicRing(ring.getAtoms(), ring.getBonds());
            boolean equivalentBridges = false;
            int bridgeheadI = ringCopy.getAtoms().indexOf(a2);
            // With ring size 8 and a2 at index 4 both branches have 3 atoms, so both are
            // equivalent and a split variant is added. With size 7 and a2 at index 2 the ring is
            // reversed behind index 0, moving a2 to index 5 so that the branch walked first holds
            // 4 atoms instead of 1.
            if ((ringCopy.getAtoms().size() % 2 == 0) && (bridgeheadI == ringCopy.getAtoms().size() / 2)) {
              equivalentBridges = true;
            } else if (bridgeheadI <= ringCopy.getAtoms().size() / 2) {
              // walk the ring the other way round, keeping the first bridgehead in front
              Atom first = ringCopy.getAtoms().remove(0);
              Collections.reverse(ringCopy.getAtoms());
              ringCopy.getAtoms().add(0, first);
            }
            ArrayList bridgeSpec = new ArrayList(2);
            RingBridge ringBridge = new RingBridge(a1, a2);
            ringBridge.setRing(ringCopy);
            ringBridge.setRingAtoms(bridge);
            bridgeSpec.add(ringBridge);
            if (equivalentBridges) {
              bridgeSpec.add(ringBridge.split());
            }
            // The reverse candidate starts from a2: the copy is rotated until a2 is in front, the
            // rest is reversed to walk the ring the other way, and the bridge atoms are listed
            // from the a2 end.
            ringBridge = new RingBridge(a2, a1);
            ringCopy = new BasicRing(ringCopy.getAtoms(), ringCopy.getBonds());
            while (ringCopy.getAtoms().get(0) != a2) {
              ringCopy.getAtoms().add(ringCopy.getAtoms().remove(0));
            }
            Atom firstAtom = ringCopy.getAtoms().remove(0);
            Collections.reverse(ringCopy.getAtoms());
            ringCopy.getAtoms().add(0, firstAtom);
            ringBridge.setRing(ringCopy);
            ArrayList rb = new ArrayList(bridge);
            Collections.reverse(rb);
            ringBridge.setRingAtoms(rb);
            bridgeSpec.add(ringBridge);
            if (equivalentBridges) {
              bridgeSpec.add(ringBridge.split());
            }
            ringBridges.addAll(bridgeSpec);
          }
        }
      }
    }
    // Reached when no bridgehead pair yields a ring and a bridge, for example when there are fewer
    // than two bridgeheads.
    if (ringBridges.isEmpty()) {
      throw new NomenclatureException("Complex ring system cannot be named by the von Baeyer system.");
    }
    // Metrics run in a fixed order, each keeping only the best-scoring candidates; the loop stops
    // as soon as one candidate remains, so later metrics decide only ties.
    if (size() > 2)
    {
      itr = ringBridges.iterator();
      while (itr.hasNext())
      {
        RingBridge ringBridge = (RingBridge)itr.next();
        ringBridge.addBridges(allowed);
      }
      ArrayList filters = new ArrayList();
      filters.add(new MaxRingAtomCount());
      filters.add(new MaxBridgeCount());
      filters.add(new MinBridgeSpan());
      filters.add(new BridgePositionSelector(true));
      filters.add(new BridgePositionSelector(false));
      itr = filters.iterator();
      while (itr.hasNext())
      {
        BridgeMetric metric = (BridgeMetric)itr.next();
        metric.filterByBest(ringBridges);
        if (ringBridges.size() == 1) {
          break;
        }
      }
    }
    itr = ringBridges.iterator();
    while (itr.hasNext())
    {
      RingBridge ringBridge = (RingBridge)itr.next();
      // Every remaining candidate, not only the first, is added to names, so ties stay available
      // to later filters.
      names.add(ringBridge.buildPath());
    }
    return (RingBridge)ringBridges.get(0);
  }
  
  /**
   * Lists each rotation of the first ring's atoms that starts at an atom of the first skeletal
   * element, in both walking directions, then lets CarbonChainFunction prune the list; the result
   * is the names field itself.
   */
  public final ArrayList buildOrientations()
    throws NomenclatureException
  {
    AtomChain chain = new AtomChain();
    Iterator itr = vertices.iterator();
    while (itr.hasNext())
    {
      Atom a = (Atom)itr.next();
      chain.add(new ResultNode(a));
    }
    ArrayList elements = chain.getSkeletalElements();
    ArrayList endpoints = new ArrayList();
    itr = vertices.iterator();
    Atom a;
    while (itr.hasNext())
    {
      a = (Atom)itr.next();
      // The first entry of getSkeletalElements picks the start atoms; with a ring of five carbons
      // and one nitrogen, if that entry is nitrogen, only the nitrogen becomes a start.
      if (a.getSymbol().equals(((Element2)elements.get(0)).getSymbol())) {
        endpoints.add(a);
      }
    }
    itr = endpoints.iterator();
    while (itr.hasNext())
    {
      a = (Atom)itr.next();
      // get(0) is the first ring of this FaceList; rotation moves its atoms until a is first.
      ArrayList rotation = new ArrayList(((Ring)get(0)).getAtoms());
      while (rotation.get(0) != a) {
        rotation.add((Atom)rotation.remove(0));
      }
      AtomChain base = new AtomChain();
      for (Atom element : (ArrayList<Atom>) rotation) {
          base.add(new ResultNode( element));
      }

        names.add(base);

        // Dropping a and reversing the rest, then putting a back in front, gives the same ring
        // walked the opposite way from the same start.
        rotation.remove(0);
        Collections.reverse(rotation);
        base = new AtomChain();
        base.add(new ResultNode( a));
        for (Atom element : (ArrayList<Atom>) rotation) {
          base.add(new ResultNode( element));
        }
        names.add(base);
    }
    CarbonChainFunction carbonChainFunction = new CarbonChainFunction(null, null, null);
    carbonChainFunction.filter(names);
    return names;
  }
  
  /**
   * Lazy: builds chains only when names is empty; otherwise it returns whatever is already there.
   */
  public final ArrayList getOrientations()
  {
    if (names.isEmpty())
    {
      AtomChain chain = new AtomChain();
      Iterator itr = getVertices().iterator();
      while (itr.hasNext())
      {
        Atom a = (Atom)itr.next();
        chain.add(new ResultNode(a));
      }
      // For vertices A, B and C this adds ABC, CBA, BCA, ACB, CAB and BAC: each rotation and its
      // full reversal, 2n chains for n vertices, rotating by moving the head to the tail.
      for (int r = 0; r < getVertices().size(); r++)
      {
        AtomChain base = new AtomChain(chain);
        names.add(base);

        AtomChain base1 = new AtomChain(chain);
        Collections.reverse(base1);
        names.add(base1);
        chain.add(chain.remove(0));
      }
    }
    return names;
  }
  
  /**
   * Returns two chains that both end at start: the vertex order rotated until start is last, and
   * the reverse walk with start moved back to the end. For vertices A, B, C, D and start B the
   * chains are CDAB and ADCB.
   */
  private ArrayList buildRotations(Atom start)
  {
    ArrayList names = new ArrayList(2);
    AtomChain base = new AtomChain();
    Iterator itr = getVertices().iterator();
    while (itr.hasNext())
    {
      Atom a = (Atom)itr.next();
      base.add(new ResultNode(a));
    }
    while (base.get(base.size() - 1).getOrigin() != start) {
      base.add(base.remove(0));
    }
    names.add(new AtomChain(base));
    AtomChain flip = new AtomChain(base);
    Collections.reverse(flip);
    flip.add(flip.remove(0));
    names.add(flip);
    return names;
  }
  
  /**
   * Names clusters of rings joined at single atoms. Root clusters are the ones that tie with the
   * best after sorting. From each root the method walks outward over shared atoms and combines
   * every candidate name with every candidate orientation of each attached ring, in every order of
   * the rings at that atom. The results are then scored, and flags are set from the strict and
   * fused options.
   */
  public final void nameAll(boolean strict, boolean fused, boolean bestFirst)
    throws NomenclatureException
  {
    strictMode = strict;
    // Sorting puts the preferred cluster first; every later cluster that compares equal to it is
    // also used as a root, and the scan stops at the first one that differs.
    Collections.sort(regionGraph.getFaceClusters(), ringComparator);
    ArrayList<FaceCluster> ringRoots = new ArrayList();
    ringRoots.add((FaceCluster)regionGraph.getFaceClusters().get(0));
    for (int r = 1; r < regionGraph.getFaceClusters().size(); r++)
    {
      FaceCluster nextRing = (FaceCluster)regionGraph.getFaceClusters().get(r);
      if (ringComparator.compare(nextRing, (FaceCluster)ringRoots.get(0)) != 0) {
        break;
      }
      ringRoots.add(nextRing);
    }
    Iterator itr = ringRoots.iterator();
    while (itr.hasNext())
    {
      FaceCluster rootRing = (FaceCluster)itr.next();
      ArrayList names = new ArrayList();
      Stack ringStack = new Stack();
      // The root's first link is the shared atom where the walk starts.
      BoundaryVertex broot = (BoundaryVertex)rootRing.getLinks().get(0);
      Iterator itr2;
      if (strict)
      {
        // Strict mode uses only the two rotations that end at the shared atom.
        ArrayList bases = rootRing.getIndex().buildRotations(broot.getVertex());
        names.addAll(bases);

      }
      else
      {
        ArrayList bases = new ArrayList(rootRing.getIndex().names.size());
        itr2 = rootRing.getIndex().names.iterator();
        while (itr2.hasNext())
        {
          AtomChain template = (AtomChain)itr2.next();
          bases.add(template.copy());
        }
        RingBondScorer ringBonds = new RingBondScorer(regionGraph, false);
        ringBonds.filter(bases);
        // When the first node of the first candidate has no locant, every candidate is numbered by
        // position: a six-member chain gets locants 1 to 6.
        if (((AtomChain)bases.get(0)).get(0).getGroup() == null) {
          for (int i = 0; i < ((AtomChain)bases.get(0)).size(); i++)
          {
            int locant = i + 1;
            itr2 = bases.iterator();
            while (itr2.hasNext())
            {
              AtomChain base = (AtomChain)itr2.next();
              base.get(i).setGroup(new Locant(locant));
            }
          }
        }
        itr2 = bases.iterator();
        while (itr2.hasNext())
        {
          AtomChain base = (AtomChain)itr2.next();
          StringBuilder sbSubstituents = new StringBuilder();
          sbSubstituents.append(base.getPrefix());
          // An unnamed prefix that does not end in 'e' gets one added before it becomes the ending
          // text.
          if ((!base.isNamed()) && (sbSubstituents.charAt(sbSubstituents.length() - 1) != 'e')) {
            sbSubstituents.append('e');
          }
          base.setEnding(sbSubstituents.toString());
          // Removes the last entry in the locant list equal to the shared atom's locant, so the
          // junction atom is not cited as an ordinary locant.
          Locant sharedLocant = base.locantOf((Object)broot.getVertex());
          int lx = base.getLists().getLocants().size() - 1;
          while (lx >= 0)
          {
            if (sharedLocant.equals(base.getLists().getLocants().get(lx)))
            {
              base.getLists().getLocants().remove(lx);
              break;
            }
            lx--;
          }
        }
        names.addAll(bases);
      }
      // Depth-first walk over (cluster, shared atom) pairs; because it uses a stack, links pushed
      // later are expanded first.
      ringStack.push(new Pair(rootRing, broot));
      int prime = 1;
      while (!ringStack.isEmpty())
      {
        Pair next = (Pair)ringStack.pop();
        ArrayList ringSet = new ArrayList(((BoundaryVertex)next.getSecond()).getClusters());
        ringSet.remove(next.getFirst());
        // Up to four other clusters may meet at one atom, which keeps the permutations at 4! = 24
        // or fewer.
        if (ringSet.size() > 4) {
          throw new NomenclatureException("Hypothetical molecule has too many rings connected by a single atom. ChemDoodle will not name this.");
        }
        PermutationIterator pi = new PermutationIterator(ringSet.size());
        ArrayList newNames = new ArrayList();
        // every ordering of the attached rings starts from the same prime count
        int startPrime = prime;
        // Each permutation starts from fresh copies of the current names. With 2 names, 2 rings at
        // the atom and 2 orientations per ring, one permutation gives 2 × 2 × 2 = 8 chains, and
        // both permutations together give 16.
        while (pi.hasNext())
        {
          prime = startPrime;
          /*
           * local ring, original names
           */
          ArrayList nameSet = new ArrayList(names.size());
          Iterator itr3 = names.iterator();
          while (itr3.hasNext())
          {
            AtomChain name = (AtomChain)itr3.next();
            nameSet.add(name.copy());
          }
          int[] perm = pi.nextPermutation();
          for (int p = 0; p < perm.length; p++)
          {
            int ringOffset = perm[p];
            FaceCluster thialRing = (FaceCluster)ringSet.get(ringOffset);
            ArrayList modifiers = new ArrayList(thialRing.getIndex().names.size());
            if (strict)
            {
              // The strict rotations end at the shared atom; dropping that last node keeps the
              // atom from being listed twice once the chain is attached.
              ArrayList modifiersX = thialRing.getIndex().buildRotations(((BoundaryVertex)next.getSecond()).getVertex());
              Iterator itr4 = modifiersX.iterator();
              while (itr4.hasNext())
              {
                AtomChain template = (AtomChain)itr4.next();
                template.remove(template.size() - 1);
              }
              modifiers.addAll(modifiersX);
            }
            else
            {
              Iterator itr4 = thialRing.getIndex().names.iterator();
              while (itr4.hasNext())
              {
                AtomChain template = (AtomChain)itr4.next();
                modifiers.add(template.copy());
              }
              RingBondScorer ringBonds = new RingBondScorer(regionGraph, false);
              ringBonds.filter(modifiers);
              if (((AtomChain)modifiers.get(0)).get(0).getGroup() == null) {
                for (int i = 0; i < ((AtomChain)modifiers.get(0)).size(); i++)
                {
                  int locant = i + 1;
                  itr4 = modifiers.iterator();
                  while (itr4.hasNext())
                  {
                    AtomChain base = (AtomChain)itr4.next();
                    base.get(i).setGroup(new Locant(locant));
                  }
                }
              }
              itr4 = modifiers.iterator();
              while (itr4.hasNext())
              {
                AtomChain modifier = (AtomChain)itr4.next();
                Iterator itr6 = modifier.iterator();
                while (itr6.hasNext())
                {
                  ResultNode carbon = (ResultNode)itr6.next();
                  // Marks every locant of this ring's orientations with the current prime count,
                  // so the first attached ring is primed once, the next twice, and so on within
                  // one permutation.
                  carbon.getGroup().setPrimes(prime);
                }
              }
            }
            // Walking downward from the last original index means the combinations appended at the
            // end are never processed again in this pass.
            int y = nameSet.size() - 1;
            while (y >= 0)
            {
              AtomChain name = (AtomChain)nameSet.remove(y);
              Iterator itr5 = modifiers.iterator();
              while (itr5.hasNext())
              {
                AtomChain mod = (AtomChain)itr5.next();
                // The first vertex argument is passed only in strict mode from the second attached
                // ring on; otherwise it is null.
                AtomChain combo = name.attachChain(mod, (strict) && (prime > 1) ? ((BoundaryVertex)next.getSecond()).getVertex() : null, ((BoundaryVertex)next.getSecond()).getVertex(), prime);
                if (name.getEnding() != null)
                {
                  StringBuilder sbSubstituents = new StringBuilder(name.getEnding());
                  ResultNode start1 = null;
                  ResultNode start2 = null;
                  Iterator itr6 = name.iterator();
                  while (itr6.hasNext())
                  {
                    ResultNode n = (ResultNode)itr6.next();
                    if (((BoundaryVertex)next.getSecond()).getVertex() == n.getOrigin())
                    {
                      start1 = n;
                      break;
                    }
                  }
                  itr6 = mod.iterator();
                  while (itr6.hasNext())
                  {
                    ResultNode n = (ResultNode)itr6.next();
                    if (((BoundaryVertex)next.getSecond()).getVertex() == n.getOrigin())
                    {
                      start2 = n;
                      break;
                    }
                  }
                  // With ending "A", junction locants 3 and 1' and modifier prefix "B", the ending
                  // becomes "A-3,1'-" followed by the bracketed prefix of B, with an 'e' added
                  // when the modifier is unnamed.
                  sbSubstituents.append('-');
                  sbSubstituents.append(start1.getGroup().toString());
                  sbSubstituents.append(',');
                  sbSubstituents.append(start2.getGroup().toString());
                  sbSubstituents.append('-');
                  sbSubstituents.append(IupacNames.bracketLocants(mod.getPrefix()));
                  if ((!mod.isNamed()) && (sbSubstituents.charAt(sbSubstituents.length() - 1) != 'e')) {
                    sbSubstituents.append('e');
                  }
                  combo.setEnding(sbSubstituents.toString());
                  if (!strict)
                  {
                    // Outside strict mode both junction locants are recorded as branches and
                    // removed from the ordinary locant list.
                    combo.getBranches().add(start1.getGroup());
                    combo.getBranches().add(start2.getGroup());
                    for (int lx = combo.getLists().getLocants().size() - 1; lx >= 0; lx--)
                    {
                      Locant lowestLocant = (Locant)combo.getLists().getLocants().get(lx);
                      if ((lowestLocant.equals(start1.getGroup())) || (lowestLocant.equals(start2.getGroup()))) {
                        combo.getLists().getLocants().remove(lx);
                      }
                    }
                  }
                  // Drops the last node whose atom is the shared vertex, leaving one node for the
                  // junction atom in the combined chain.
                  for (int x = combo.size() - 1; x >= 0; x--)
                  {
                    ResultNode n = combo.get(x);
                    if (n.getOrigin() == ((BoundaryVertex)next.getSecond()).getVertex())
                    {
                      combo.remove(x);
                      break;
                    }
                  }
                }
                nameSet.add(combo);
              }
              y--;
            }
            // prime keeps counting across the rings of one permutation; startPrime resets it at
            // the start of the next permutation.
            prime++;
          }
          newNames.addAll(nameSet);
        }
        /*
         * folding in next ring
         */
        itr2 = ringSet.iterator();
        while (itr2.hasNext())
        {
          FaceCluster thialRing = (FaceCluster)itr2.next();
          if (!strict) {
            // Outside strict mode a ring's links are sorted by NeighborComparator before they are
            // pushed, which fixes the order in which its further rings are visited.
            Collections.sort(thialRing.getLinks(), new NeighborComparator(thialRing));
          }
          Iterator itr3 = thialRing.getLinks().iterator();
          while (itr3.hasNext())
          {
            BoundaryVertex bv = (BoundaryVertex)itr3.next();
            // The atom just processed is not pushed again, so the walk does not return through it.
            if (bv != next.getSecond()) {
              ringStack.push(new Pair(thialRing, bv));
            }
          }
        }
        // The combined chains from every permutation become the base for the next stack entry.
        names.clear();
        names.addAll(newNames);
      }
      this.names.addAll(names);
    }
    // Strict results are pruned by two RingBondScorer passes, first with false and then with true;
    // otherwise AtomSetScorer prunes the whole names field.
    if (strict)
    {
      RingBondScorer ringBonds = new RingBondScorer(regionGraph, false);
      ringBonds.filter(this.names);
      ringBonds = new RingBondScorer(regionGraph, true);
      ringBonds.filter(this.names);
    }
    else
    {
      AtomSetScorer atomSet = new AtomSetScorer();

      atomSet.filter(names);
    }
    Iterator itr2 = names.iterator();
    while (itr2.hasNext())
    {
      AtomChain names = (AtomChain)itr2.next();
      if (!names.getLists().getLocants().isEmpty()) {
        Collections.sort(names.getLists().getLocants());
      }
      // Strict chains are marked fused-core, heterocyclic and aromatic. With fused set, a chain
      // with locanted bonds is marked fused-core and any other chain is marked named, and
      // bestFirst also marks them aromatic. Otherwise chains are only marked named.
      if (strict)
      {
        names.setFusedCore(true);
        names.setHeteroCyclic(true);
        names.setAromatic(true);
      }
      else if (fused)
      {
        if (!names.getLocantedBonds().isEmpty()) {
          names.setFusedCore(true);
        } else {
          names.setNamed(true);
        }
        if (bestFirst) {
          names.setAromatic(true);
        }
      }
      else
      {
        names.setNamed(true);
      }
    }
  }
  
  public final ArrayList getChainGroups()
  {
    return chainGroups;
  }
  
  public final String getSuffix()
  {
    return suffix;
  }
  
  /**
   * Numbers a ring system around its perimeter from a start atom next to a fusion atom. Perimeter
   * atoms that belong to one ring get increasing integers, and fusion atoms get the previous
   * integer with a letter. Inner atoms that the walk never reaches get letters after the last
   * integer. With snmf null, starts are taken only from rings of this compound with exactly one
   * bond shared with another ring; otherwise every ring of snmf is used.
   */
  public final void addBridgeNames(Compound snmf, int index)
  {
    ArrayList updates = new ArrayList();
    Iterator itr = (snmf == null ? this : snmf).iterator();
    while (itr.hasNext())
    {
      Ring ring = (Ring)itr.next();
      int fusedEdges = 0;
      if (snmf == null)
      {
        Iterator itr2 = ring.getBonds().iterator();
        while (itr2.hasNext())
        {
          Bond bond = (Bond)itr2.next();
          // A bond listed in more than one ring is a fusion bond; a ring with exactly one is a
          // terminal ring.
          if (bond.getRingList().size() > 1) {
            fusedEdges++;
          }
        }
      }
      if ((fusedEdges == 1) || (snmf != null))
      {
        Iterator itr2 = ring.getAtoms().iterator();
        while (itr2.hasNext())
        {
          Atom atom = (Atom)itr2.next();
          // The ring-count property must be present and hold an integer; a missing property makes
          // parseInt throw.
          int ringCount = Integer.parseInt((String)atom.getProperties().get("iupac_ringCount"));
          if (ringCount == 1)
          {
            int sharedAtoms = 0;
            Atom sharedAtom = null;
            Iterator itr3 = atom.getBonds().iterator();
            while (itr3.hasNext())
            {
              Bond bond = (Bond)itr3.next();
              Atom neighbor = bond.getOtherAtom(atom);
              // Only neighbours carrying the ring-block marker for this index count toward
              // sharedAtoms.
              if (neighbor.getProperties().containsKey("iupac_ringBlock" + index))
              {
                int count = Integer.parseInt((String)neighbor.getProperties().get("iupac_ringCount"));
                sharedAtoms += count;
                if (count == 1) {
                  sharedAtom = neighbor;
                }
              }
            }
            // The ring counts of the ring-block neighbours add up to 3 when one neighbour has
            // count 1, and that neighbour sets the walking direction. When they add up to 4, every
            // ring-block neighbour is tried as a direction.
            if (sharedAtoms == 3)
            {
              // The pair is (start atom, first step); the start atom always gets locant 1.
              updates.add(new Pair(atom, sharedAtom));
            }
            else if (sharedAtoms == 4)
            {
              itr3 = atom.getBonds().iterator();
              while (itr3.hasNext())
              {
                Bond bond = (Bond)itr3.next();
                if (bond.getOtherAtom(atom).getProperties().containsKey("iupac_ringBlock" + index)) {
                  updates.add(new Pair(atom, bond.getOtherAtom(atom)));
                }
              }
            }
          }
        }
      }
    }
    itr = updates.iterator();
    while (itr.hasNext())
    {
      Pair pair = (Pair)itr.next();
      
      AtomChain base = new AtomChain();
      base.setPrefix(baseName);
      ResultNode a = new ResultNode((Atom)pair.getFirst());
      a.setGroup(new Locant(1));
      base.add(a);
      Atom current = (Atom)pair.getFirst();
      Atom next = (Atom)pair.getSecond();
      int c = 1;
      // one below 'a': no letter until the first fusion atom after a numbered one
      int l = 96;
      while (next != pair.getFirst())
      {
        a = new ResultNode(next);
        int ringCount = Integer.parseInt((String)next.getProperties().get("iupac_ringCount"));
        // A walk such as 1, 2, 3, 3a, 4, 4a, 4b, 5 comes from this rule: each one-ring atom raises
        // the integer and resets the letter, and each fusion atom bumps the letter.
        if (ringCount == 1)
        {
          c++;
          l = 96;
        }
        else
        {
          l++;
        }
        Locant k = new Locant(c);
        if (l >= 97) {
          k.setInfix(Character.toString((char)l));
        }
        a.setGroup(k);
        base.add(a);
        Iterator itr2 = next.getBonds().iterator();
        while (itr2.hasNext())
        {
          Bond bond = (Bond)itr2.next();
          // The next step follows a bond that belongs to a single ring, which keeps the walk on
          // the perimeter; it ends when the walk returns to the start atom.
          if (bond.getRingList().size() == 1)
          {
            Atom neighbor = bond.getOtherAtom(next);
            if ((neighbor != current) && (neighbor.getProperties().containsKey("iupac_ringBlock" + index)))
            {
              current = next;
              next = neighbor;
              break;
            }
          }
        }
      }
      // Atoms not reached by the walk get the last integer with letters that continue after the
      // last one used: after 10, 10a and 10b, an inner atom becomes 10c.
      Iterator itr2 = vertices.iterator();
      while (itr2.hasNext())
      {
        Atom atom = (Atom)itr2.next();
        if (!base.containsAtom(atom))
        {
          l++;
          a = new ResultNode(atom);
          Locant k = new Locant(c);
          k.setInfix(Character.toString((char)l));
          a.setGroup(k);
          base.add(a);
        }
      }
      names.add(base);
    }
    if (snmf == null)
    {
      // Perimeter candidates are pruned with RingCountFilter, whose flag is set when the base name
      // ends in "helicen"; candidates from snmf go through CarbonChainFunction instead.
      RingCountFilter ringCounts = new RingCountFilter(baseName.endsWith("helicen"));
      ringCounts.filter(names);
    }
    else
    {
      CarbonChainFunction cFunction = new CarbonChainFunction(null, null, null);
      cFunction.filter(names);
    }
  }

  /**
   * The chains that name the compound (the same list as getNames).
   */
  public final ArrayList getChains()
  {
    return getNames();
  }
  
  public final void setName(String base, String suffix)
  {
    setNames(base, suffix);
  }

  /**
   * When set, FragmentComparator orders clusters of equal link count by ring size instead of by
   * ring key.
   */
  static boolean useRingSize;

  /**
   * The ring cluster graph of this compound (as getRegionGraph).
   */
  public final ClusterGraph getRingInfo()
  {
    return getRegionGraph();
  }

  /**
   * The text of the compound's name: the base name, or the first name's prefix (as nameOf).
   */
  public final String getText()
  {
    // With baseName null this reads the first chain's prefix, so names must not be empty.
    return nameOf(this);
  }
}
