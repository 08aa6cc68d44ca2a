/*
 * Computes a pairwise energy term for two atoms out of per-atom values, which are built from
 * partial charges, charges taken from bonded neighbours and bond increments looked up in two
 * static tables. applyPairEnergy calls atomEnergy once for each of the two atoms it holds. It
 * multiplies the two results by a fixed factor, and by 0.75 when its flag is set, and stores the
 * product in the inherited value field. atomEnergy finds each bonded neighbour's AtomEnvironment
 * through a caller-supplied Atom-to-index map. It memoises its result per Atom in a
 * caller-supplied cache, so passing the same cache to many interactions skips repeated work. Both
 * tables are filled once in the static initializer, and nothing in this class writes to them
 * afterwards.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds no instance state of its own. The two atoms go to the Interaction constructor, and every
 * parameter lives in static maps that all instances share.
 */
public final class PairEnergyModel extends Interaction
{
    /**
     * Maps an integer key built from two atom-type indices and a bond-type number to a FloatHolder
     * increment. For example, types 1 and 2 with bond type 0 give key 2 + 1*255 = 257. A missing
     * key matters, because atomEnergy then falls back to elementParams. Adding or removing an
     * entry therefore changes results, even when the entry holds 0.0.
     */
    private static HashMap pairParams;
    /**
     * Per-type FloatPair keyed by AtomEnvironment.getIndex(), with an entry for every type from 1
     * to 99 and no gaps. x feeds the fallback increment used when no pair entry exists. y scales
     * the atom's own charge by its coordination and also weights the charge the atom passes to
     * bonded neighbours. A type outside 1..99 has no entry, so atomEnergy throws
     * NullPointerException when it reads y from the missing pair.
     */
    private static HashMap elementParams;

    /**
     * Returns the per-atom term: charge * (1 - coordination * y), plus each neighbour's charge
     * times that neighbour's y, plus one bond increment per bond. atom supplies the bond list and
     * the cache key, while atom1 supplies charge, type and coordination, so the two must describe
     * the same atom. Whatever is first computed for an Atom is returned on every later call that
     * uses the same cache, even if a different atom1 is passed.
     */
    private static double atomEnergy(Atom atom, AtomEnvironment atom1, AtomEnvironment[] atoms, HashMap indexMap, HashMap cache)
    {
        // On a cache hit the stored Double is returned and nothing below runs. A cache that
        // outlives a change to charges, types or bonds therefore returns stale values.
        if(cache.containsKey(atom))
            return ((Double)cache.get(atom)).doubleValue();
        double charge = atom1.getCharge();
        // Coordination only has an effect when the type's y is nonzero. For most types y is 0, and
        // the next formula then reduces to the bare charge.
        int order = atom1.getCategory().getCoordination();
        // params is this atom's own pair. Its y is used just below, and its x is used again in the
        // fallback increment later on.
        FloatPair params = (FloatPair)elementParams.get(new Integer(atom1.getIndex()));
        // The bracket is computed in float (order * params.y and 1.0F minus it) and widened to
        // double for the multiply by charge. Example: type 32 has y = 0.5, so with coordination 3
        // and charge 0.2 the result is 0.2 * (1 - 1.5) = -0.1.
        double energy = charge * (1.0F - (float)order * params.y);
        // atom2 and fp are declared outside the loop because the loop's update clause reads them.
        // That clause runs after each body, so it uses the neighbour and the pair that the body
        // has just looked up.
        AtomEnvironment atom2;
        FloatPair fp;
        // Each pass adds neighbour charge * neighbour y. A neighbour whose type has y = 0 adds
        // nothing, and an atom with no bonds keeps the value computed above.
        for(Iterator iterator = atom.getBonds().iterator(); iterator.hasNext(); energy += (double)(atom2.getCharge() * fp.y))
        {
            Bond bond = (Bond)iterator.next();
            // indexMap gives the bonded Atom's position in atoms. An Atom missing from the map
            // makes the unboxing of the null Integer throw NullPointerException, and a bad index
            // throws ArrayIndexOutOfBoundsException.
            atom2 = atoms[((Integer)indexMap.get(bond.getOther(atom))).intValue()];
            // fp is the neighbour's own pair, so the charge weight belongs to the neighbour and
            // not to the atom being evaluated.
            fp = (FloatPair)elementParams.get(new Integer(atom2.getIndex()));
        }

        // x gathers one increment per bond in a second pass over the same bond list, and it is
        // added to energy only after that pass ends. An atom with no bonds adds 0.
        double x = 0.0D;
        for(Iterator iterator1 = atom.getBonds().iterator(); iterator1.hasNext();)
        {
            Bond bond = (Bond)iterator1.next();
            // The neighbour is looked up again the same way as in the first pass, and an unmapped
            // Atom fails in the same ways.
            AtomEnvironment atom3 = atoms[((Integer)indexMap.get(bond.getOther(atom))).intValue()];
            // The returned bond type becomes the highest part of the key. The table only holds
            // keys for bond types 0, 1 and 4. For example, 65537 = 65025 + 2*255 + 2 is bond type
            // 1, and 269338 = 4*65025 + 36*255 + 58 is bond type 4. Any other bond type finds no
            // key and always takes the fallback.
            int bondorder = BondTyper.bondType(bond, atom1, atom3);
            int i = atom1.getIndex();
            int j = atom3.getIndex();
            // Normalises to i <= j because the table stores each unordered pair of types only
            // once. flag records that atom1's type was the larger one. Example: atom1 of type 2
            // bonded to type 1 ends with i = 1, j = 2 and flag true.
            boolean flag = false;
            if(i > j)
            {
                flag = true;
                int k = i;
                i = j;
                j = k;
            }
            // key: bond type * 255 * 255 + smaller atom type * 255 + larger atom type
            Object y = pairParams.get(new Integer(j + i * 255 + bondorder * 255 * 255));
            // Example: type 2 (x -0.135) bonded to type 3 (x -0.095) with bond type 0 has no key
            // 513. x gains -0.135 - (-0.095) = -0.04, and the type 3 atom at the other end gains
            // +0.04. Two atoms of the same type give 0.
            if(y == null)
            {
                // no tabulated pair value: fall back to the difference of the per-type values
                FloatPair fp1 = (FloatPair)elementParams.get(new Integer(atom3.getIndex()));
                x += params.x - fp1.x;
            } else
            {
                // table values are stored for the ordered pair; the sign flips unless the types were swapped
                float w = ((FloatHolder)y).value;
                w = flag ? w : -w;
                x += w;
            }
        }

        // The finished value is boxed and cached before returning, so every later call with this
        // cache and this Atom takes the early exit.
        energy += x;
        cache.put(atom, new Double(energy));
        return energy;
    }

    /**
     * Both atoms go straight to the Interaction constructor and nothing else is stored.
     * applyPairEnergy later reads the inherited first and second fields.
     */
    public PairEnergyModel(Atom atom2, Atom atom2_1)
    {
        super(atom2, atom2_1);
    }

    /**
     * atom is evaluated against first and atom1 against second. Swapping them pairs each Atom
     * with the wrong Atom, and the shared cache would then keep the wrong value for later calls.
     * hashmap is the index map into atom2, and hashmap1 is the per-atom cache.
     */
    protected final void applyPairEnergy(AtomEnvironment atom, AtomEnvironment atom1, boolean flag, AtomEnvironment atom2[], HashMap hashmap, HashMap hashmap1)
    {
        // The two atomEnergy calls share hashmap1, so the second call reuses work only when it is
        // for an Atom already cached. Example: per-atom terms 0.1 and -0.2 give 332.0716 * -0.02 =
        // -6.641432 when flag is false, and -4.981074 after the 0.75 scale when flag is true. A
        // zero term from either atom makes value zero.
        value = 332.0716000000000D * atomEnergy(first, atom, atom2, hashmap, hashmap1) * atomEnergy(second, atom1, atom2, hashmap, hashmap1) * (!flag ? 1.0D : 0.75D);
    }

    /**
     * Runs once when the class is initialised, before atomEnergy can read either map. Pair entries
     * are inserted first and per-type entries second. Lookups do not depend on insertion order,
     * but a key written twice keeps only its later value.
     */
    static
    {
        // Plain raw HashMaps, written only in this block. Lookups box int keys into Integer, which
        // compares by value.
        pairParams = new HashMap();
        elementParams = new HashMap();
        // Bond type 0 keys are larger + smaller*255, so 256 is types 1 and 1, 257 is types 1 and
        // 2, and 261 is types 1 and 6. Each value applies to the types in ascending order.
        // atomEnergy keeps the sign for the atom with the larger type and negates it for the one
        // with the smaller type.
        pairParams.put(new Integer(256), new FloatHolder(0.0F));
        pairParams.put(new Integer(257), new FloatHolder(-0.1382F));
        pairParams.put(new Integer(258), new FloatHolder(-0.061F));
        pairParams.put(new Integer(259), new FloatHolder(-0.2F));
        // An explicit 0.0 is not the same as a missing key. For types 1 and 5 (key 260) the
        // increment is 0, whereas the fallback would give 0.0 - (-0.023) = 0.023 to the type 1
        // atom.
        pairParams.put(new Integer(260), new FloatHolder(0.0F));
        pairParams.put(new Integer(261), new FloatHolder(-0.28F));
        pairParams.put(new Integer(263), new FloatHolder(-0.27F));
        pairParams.put(new Integer(264), new FloatHolder(-0.246F));
        pairParams.put(new Integer(265), new FloatHolder(-0.3001F));
        pairParams.put(new Integer(266), new FloatHolder(-0.34F));
        pairParams.put(new Integer(267), new FloatHolder(-0.29F));
        pairParams.put(new Integer(268), new FloatHolder(-0.23F));
        pairParams.put(new Integer(269), new FloatHolder(-0.19F));
        pairParams.put(new Integer(270), new FloatHolder(-0.23F));
        pairParams.put(new Integer(272), new FloatHolder(-0.1935F));
        pairParams.put(new Integer(273), new FloatHolder(-0.1052F));
        pairParams.put(new Integer(274), new FloatHolder(0.0805F));
        pairParams.put(new Integer(275), new FloatHolder(0.0F));
        pairParams.put(new Integer(277), new FloatHolder(-0.095F));
        pairParams.put(new Integer(280), new FloatHolder(0.0F));
        pairParams.put(new Integer(281), new FloatHolder(-0.1669F));
        pairParams.put(new Integer(289), new FloatHolder(-0.503F));
        pairParams.put(new Integer(290), new FloatHolder(-0.4274F));
        pairParams.put(new Integer(292), new FloatHolder(-0.1435F));
        pairParams.put(new Integer(294), new FloatHolder(-0.2556F));
        pairParams.put(new Integer(295), new FloatHolder(-0.3691F));
        pairParams.put(new Integer(296), new FloatHolder(0.106F));
        pairParams.put(new Integer(298), new FloatHolder(-0.3557F));
        pairParams.put(new Integer(300), new FloatHolder(-0.2402F));
        pairParams.put(new Integer(301), new FloatHolder(-0.3332F));
        pairParams.put(new Integer(309), new FloatHolder(-0.3461F));
        pairParams.put(new Integer(310), new FloatHolder(-0.4895F));
        pairParams.put(new Integer(311), new FloatHolder(-0.3276F));
        pairParams.put(new Integer(312), new FloatHolder(-0.105F));
        pairParams.put(new Integer(313), new FloatHolder(-0.488F));
        pairParams.put(new Integer(316), new FloatHolder(-0.2657F));
        pairParams.put(new Integer(317), new FloatHolder(-0.2F));
        pairParams.put(new Integer(318), new FloatHolder(-0.18F));
        pairParams.put(new Integer(319), new FloatHolder(-0.181F));
        pairParams.put(new Integer(322), new FloatHolder(-0.099F));
        pairParams.put(new Integer(323), new FloatHolder(-0.256F));
        pairParams.put(new Integer(327), new FloatHolder(-0.55F));
        pairParams.put(new Integer(328), new FloatHolder(-0.0877F));
        pairParams.put(new Integer(330), new FloatHolder(-0.255F));
        pairParams.put(new Integer(333), new FloatHolder(-0.168F));
        pairParams.put(new Integer(335), new FloatHolder(-0.144F));
        pairParams.put(new Integer(336), new FloatHolder(-0.514F));
        // 512 = 2*255 + 2 starts the keys whose smaller type is 2. The entries are not in key
        // order, since bond type 1 keys such as 65537 are interleaved with them.
        pairParams.put(new Integer(512), new FloatHolder(0.0F));
        // 65537 = 65025 + 2*255 + 2 is bond type 1 between two type 2 atoms. Bond type 1 keys lie
        // between 65025 and 130049, clear of every bond type 0 key for types up to 99.
        pairParams.put(new Integer(65537), new FloatHolder(0.0F));
        pairParams.put(new Integer(65538), new FloatHolder(-0.0144F));
        pairParams.put(new Integer(514), new FloatHolder(-0.065F));
        pairParams.put(new Integer(65539), new FloatHolder(-0.065F));
        pairParams.put(new Integer(515), new FloatHolder(0.15F));
        pairParams.put(new Integer(516), new FloatHolder(-0.0767F));
        pairParams.put(new Integer(65544), new FloatHolder(-0.171F));
        pairParams.put(new Integer(520), new FloatHolder(-0.109F));
        pairParams.put(new Integer(521), new FloatHolder(-0.1495F));
        pairParams.put(new Integer(522), new FloatHolder(-0.14F));
        pairParams.put(new Integer(523), new FloatHolder(-0.11F));
        pairParams.put(new Integer(524), new FloatHolder(-0.09F));
        pairParams.put(new Integer(525), new FloatHolder(-0.101F));
        pairParams.put(new Integer(527), new FloatHolder(-0.056F));
        pairParams.put(new Integer(528), new FloatHolder(0.017F));
        pairParams.put(new Integer(529), new FloatHolder(0.229F));
        pairParams.put(new Integer(530), new FloatHolder(0.116F));
        pairParams.put(new Integer(532), new FloatHolder(0.04F));
        pairParams.put(new Integer(535), new FloatHolder(0.147F));
        pairParams.put(new Integer(540), new FloatHolder(-0.031F));
        pairParams.put(new Integer(544), new FloatHolder(-0.356F));
        pairParams.put(new Integer(545), new FloatHolder(-0.35F));
        pairParams.put(new Integer(65572), new FloatHolder(0.0284F));
        pairParams.put(new Integer(65574), new FloatHolder(0.031F));
        pairParams.put(new Integer(550), new FloatHolder(-0.1F));
        pairParams.put(new Integer(551), new FloatHolder(0.25F));
        pairParams.put(new Integer(553), new FloatHolder(-0.191F));
        pairParams.put(new Integer(555), new FloatHolder(-0.2044F));
        pairParams.put(new Integer(556), new FloatHolder(-0.294F));
        pairParams.put(new Integer(565), new FloatHolder(-0.341F));
        pairParams.put(new Integer(566), new FloatHolder(-0.303F));
        pairParams.put(new Integer(572), new FloatHolder(-0.05F));
        pairParams.put(new Integer(65598), new FloatHolder(-0.045F));
        pairParams.put(new Integer(65599), new FloatHolder(-0.046F));
        pairParams.put(new Integer(65602), new FloatHolder(0.036F));
        pairParams.put(new Integer(582), new FloatHolder(-0.45F));
        pairParams.put(new Integer(65616), new FloatHolder(-0.379F));
        // 65793 is bond type 1 for two type 3 atoms, and 65794 is bond type 1 for types 3 and 4.
        // The bond type 0 key for types 3 and 4 would be 3*255 + 4 = 769. The table lacks it, so
        // that bond with type 0 uses the fallback.
        pairParams.put(new Integer(65793), new FloatHolder(0.0F));
        pairParams.put(new Integer(65794), new FloatHolder(-0.105F));
        pairParams.put(new Integer(770), new FloatHolder(0.06F));
        pairParams.put(new Integer(771), new FloatHolder(-0.15F));
        pairParams.put(new Integer(772), new FloatHolder(-0.57F));
        pairParams.put(new Integer(774), new FloatHolder(-0.45F));
        pairParams.put(new Integer(65799), new FloatHolder(-0.211F));
        pairParams.put(new Integer(775), new FloatHolder(-0.06F));
        pairParams.put(new Integer(776), new FloatHolder(-0.222F));
        pairParams.put(new Integer(777), new FloatHolder(-0.209F));
        pairParams.put(new Integer(780), new FloatHolder(-0.141F));
        pairParams.put(new Integer(781), new FloatHolder(-0.38F));
        pairParams.put(new Integer(782), new FloatHolder(-0.096F));
        pairParams.put(new Integer(783), new FloatHolder(-0.023F));
        pairParams.put(new Integer(785), new FloatHolder(0.053F));
        pairParams.put(new Integer(787), new FloatHolder(0.0F));
        pairParams.put(new Integer(790), new FloatHolder(0.107F));
        pairParams.put(new Integer(65820), new FloatHolder(-0.071F));
        pairParams.put(new Integer(800), new FloatHolder(-0.361F));
        pairParams.put(new Integer(65827), new FloatHolder(0.0862F));
        pairParams.put(new Integer(65829), new FloatHolder(-0.009F));
        pairParams.put(new Integer(805), new FloatHolder(-0.05F));
        pairParams.put(new Integer(806), new FloatHolder(0.147F));
        pairParams.put(new Integer(808), new FloatHolder(-0.2363F));
        pairParams.put(new Integer(810), new FloatHolder(-0.165F));
        pairParams.put(new Integer(813), new FloatHolder(-0.43F));
        pairParams.put(new Integer(816), new FloatHolder(-0.95F));
        pairParams.put(new Integer(818), new FloatHolder(-0.0134F));
        pairParams.put(new Integer(819), new FloatHolder(-0.4F));
        pairParams.put(new Integer(65844), new FloatHolder(-0.329F));
        pairParams.put(new Integer(820), new FloatHolder(-0.381F));
        pairParams.put(new Integer(821), new FloatHolder(-0.343F));
        pairParams.put(new Integer(65847), new FloatHolder(-0.01F));
        pairParams.put(new Integer(65848), new FloatHolder(-0.393F));
        pairParams.put(new Integer(827), new FloatHolder(-0.03F));
        pairParams.put(new Integer(65853), new FloatHolder(-0.085F));
        pairParams.put(new Integer(65854), new FloatHolder(-0.086F));
        pairParams.put(new Integer(832), new FloatHolder(-0.004F));
        pairParams.put(new Integer(839), new FloatHolder(-0.319F));
        pairParams.put(new Integer(840), new FloatHolder(-0.2474F));
        pairParams.put(new Integer(65868), new FloatHolder(-0.073F));
        pairParams.put(new Integer(65870), new FloatHolder(-0.049F));
        pairParams.put(new Integer(1025), new FloatHolder(0.177F));
        pairParams.put(new Integer(1026), new FloatHolder(-0.043F));
        pairParams.put(new Integer(1027), new FloatHolder(-0.487F));
        pairParams.put(new Integer(1029), new FloatHolder(-0.3F));
        pairParams.put(new Integer(66054), new FloatHolder(-0.106F));
        pairParams.put(new Integer(1030), new FloatHolder(-0.044F));
        pairParams.put(new Integer(1035), new FloatHolder(-0.036F));
        pairParams.put(new Integer(1040), new FloatHolder(0.181F));
        pairParams.put(new Integer(1042), new FloatHolder(0.105F));
        pairParams.put(new Integer(1050), new FloatHolder(0.034F));
        pairParams.put(new Integer(66082), new FloatHolder(0.073F));
        pairParams.put(new Integer(1060), new FloatHolder(-0.064F));
        pairParams.put(new Integer(1062), new FloatHolder(-0.5571F));
        pairParams.put(new Integer(1063), new FloatHolder(-0.126F));
        pairParams.put(new Integer(66108), new FloatHolder(0.02F));
        pairParams.put(new Integer(66109), new FloatHolder(0.019F));
        pairParams.put(new Integer(1294), new FloatHolder(0.2F));
        pairParams.put(new Integer(1295), new FloatHolder(0.0F));
        pairParams.put(new Integer(1297), new FloatHolder(-0.1F));
        pairParams.put(new Integer(1305), new FloatHolder(-0.15F));
        pairParams.put(new Integer(1312), new FloatHolder(-0.15F));
        pairParams.put(new Integer(1316), new FloatHolder(0.2203F));
        pairParams.put(new Integer(1332), new FloatHolder(-0.15F));
        pairParams.put(new Integer(1338), new FloatHolder(-0.15F));
        pairParams.put(new Integer(1339), new FloatHolder(-0.15F));
        pairParams.put(new Integer(1353), new FloatHolder(-0.15F));
        pairParams.put(new Integer(1355), new FloatHolder(-0.15F));
        // 1536 = 6*255 + 6 starts the run for smaller type 6. Its same-type entry holds 0.0, which
        // matches what the fallback would give anyway.
        pairParams.put(new Integer(1536), new FloatHolder(0.0F));
        pairParams.put(new Integer(1538), new FloatHolder(-0.1F));
        pairParams.put(new Integer(1539), new FloatHolder(-0.063F));
        pairParams.put(new Integer(1540), new FloatHolder(0.0355F));
        pairParams.put(new Integer(1545), new FloatHolder(0.007F));
        pairParams.put(new Integer(1547), new FloatHolder(0.052F));
        pairParams.put(new Integer(1548), new FloatHolder(0.1837F));
        pairParams.put(new Integer(1549), new FloatHolder(0.2974F));
        pairParams.put(new Integer(1550), new FloatHolder(0.2579F));
        pairParams.put(new Integer(1551), new FloatHolder(0.4F));
        pairParams.put(new Integer(1552), new FloatHolder(0.148F));
        pairParams.put(new Integer(1554), new FloatHolder(0.5F));
        pairParams.put(new Integer(1555), new FloatHolder(0.2712F));
        pairParams.put(new Integer(1556), new FloatHolder(0.101F));
        pairParams.put(new Integer(1559), new FloatHolder(0.45F));
        pairParams.put(new Integer(1560), new FloatHolder(0.077F));
        pairParams.put(new Integer(1563), new FloatHolder(0.5F));
        pairParams.put(new Integer(1567), new FloatHolder(0.0825F));
        pairParams.put(new Integer(1569), new FloatHolder(0.139F));
        pairParams.put(new Integer(1570), new FloatHolder(-0.021F));
        pairParams.put(new Integer(1571), new FloatHolder(0.295F));
        pairParams.put(new Integer(1573), new FloatHolder(-0.083F));
        pairParams.put(new Integer(1575), new FloatHolder(-0.009F));
        pairParams.put(new Integer(1584), new FloatHolder(-0.181F));
        pairParams.put(new Integer(1585), new FloatHolder(-0.233F));
        pairParams.put(new Integer(1587), new FloatHolder(0.138F));
        pairParams.put(new Integer(1588), new FloatHolder(-0.245F));
        pairParams.put(new Integer(1593), new FloatHolder(0.063F));
        pairParams.put(new Integer(1594), new FloatHolder(0.062F));
        pairParams.put(new Integer(1802), new FloatHolder(0.5F));
        pairParams.put(new Integer(1831), new FloatHolder(0.1618F));
        pairParams.put(new Integer(1859), new FloatHolder(0.5F));
        pairParams.put(new Integer(2048), new FloatHolder(0.0F));
        pairParams.put(new Integer(2049), new FloatHolder(-0.053F));
        pairParams.put(new Integer(2050), new FloatHolder(0.009F));
        pairParams.put(new Integer(2052), new FloatHolder(-0.051F));
        pairParams.put(new Integer(2055), new FloatHolder(0.017F));
        pairParams.put(new Integer(2057), new FloatHolder(0.062F));
        pairParams.put(new Integer(2059), new FloatHolder(0.347F));
        pairParams.put(new Integer(2060), new FloatHolder(0.2096F));
        pairParams.put(new Integer(2062), new FloatHolder(0.158F));
        pairParams.put(new Integer(2063), new FloatHolder(0.36F));
        pairParams.put(new Integer(2065), new FloatHolder(0.2679F));
        pairParams.put(new Integer(2066), new FloatHolder(0.111F));
        pairParams.put(new Integer(2074), new FloatHolder(-0.238F));
        pairParams.put(new Integer(2079), new FloatHolder(0.149F));
        pairParams.put(new Integer(2080), new FloatHolder(-0.011F));
        pairParams.put(new Integer(2083), new FloatHolder(-0.073F));
        pairParams.put(new Integer(2085), new FloatHolder(-0.007F));
        pairParams.put(new Integer(2086), new FloatHolder(-0.176F));
        pairParams.put(new Integer(2095), new FloatHolder(-0.223F));
        pairParams.put(new Integer(2096), new FloatHolder(-0.185F));
        pairParams.put(new Integer(2304), new FloatHolder(0.0F));
        pairParams.put(new Integer(2305), new FloatHolder(0.062F));
        pairParams.put(new Integer(2307), new FloatHolder(0.002F));
        pairParams.put(new Integer(2310), new FloatHolder(0.07F));
        pairParams.put(new Integer(2313), new FloatHolder(0.188F));
        pairParams.put(new Integer(2314), new FloatHolder(0.4F));
        pairParams.put(new Integer(2315), new FloatHolder(0.287F));
        pairParams.put(new Integer(2320), new FloatHolder(0.318F));
        pairParams.put(new Integer(2322), new FloatHolder(0.4F));
        pairParams.put(new Integer(2329), new FloatHolder(-0.185F));
        pairParams.put(new Integer(2330), new FloatHolder(-0.15F));
        pairParams.put(new Integer(67357), new FloatHolder(0.179F));
        pairParams.put(new Integer(67359), new FloatHolder(0.202F));
        pairParams.put(new Integer(2335), new FloatHolder(0.042F));
        pairParams.put(new Integer(2336), new FloatHolder(0.358F));
        pairParams.put(new Integer(2340), new FloatHolder(0.046F));
        pairParams.put(new Integer(2348), new FloatHolder(0.3179F));
        pairParams.put(new Integer(2349), new FloatHolder(-0.118F));
        pairParams.put(new Integer(2350), new FloatHolder(-0.17F));
        pairParams.put(new Integer(2351), new FloatHolder(-0.132F));
        pairParams.put(new Integer(67377), new FloatHolder(0.201F));
        pairParams.put(new Integer(2357), new FloatHolder(0.181F));
        pairParams.put(new Integer(67383), new FloatHolder(0.126F));
        pairParams.put(new Integer(67384), new FloatHolder(0.125F));
        pairParams.put(new Integer(2362), new FloatHolder(0.207F));
        pairParams.put(new Integer(67398), new FloatHolder(0.138F));
        pairParams.put(new Integer(67401), new FloatHolder(-0.208F));
        pairParams.put(new Integer(2560), new FloatHolder(0.0F));
        pairParams.put(new Integer(2563), new FloatHolder(0.006F));
        pairParams.put(new Integer(2564), new FloatHolder(0.036F));
        pairParams.put(new Integer(2565), new FloatHolder(0.008F));
        pairParams.put(new Integer(2567), new FloatHolder(0.053F));
        pairParams.put(new Integer(2570), new FloatHolder(0.225F));
        pairParams.put(new Integer(2572), new FloatHolder(0.149F));
        pairParams.put(new Integer(2575), new FloatHolder(0.256F));
        pairParams.put(new Integer(2576), new FloatHolder(0.102F));
        pairParams.put(new Integer(2578), new FloatHolder(0.37F));
        pairParams.put(new Integer(2584), new FloatHolder(-0.247F));
        pairParams.put(new Integer(2585), new FloatHolder(-0.212F));
        pairParams.put(new Integer(2587), new FloatHolder(0.117F));
        pairParams.put(new Integer(2589), new FloatHolder(0.14F));
        pairParams.put(new Integer(2590), new FloatHolder(-0.02F));
        pairParams.put(new Integer(2591), new FloatHolder(0.296F));
        pairParams.put(new Integer(2595), new FloatHolder(-0.016F));
        pairParams.put(new Integer(2613), new FloatHolder(0.064F));
        pairParams.put(new Integer(2614), new FloatHolder(0.063F));
        pairParams.put(new Integer(2825), new FloatHolder(0.298F));
        pairParams.put(new Integer(2827), new FloatHolder(0.2317F));
        pairParams.put(new Integer(2830), new FloatHolder(0.329F));
        pairParams.put(new Integer(2831), new FloatHolder(0.175F));
        pairParams.put(new Integer(2842), new FloatHolder(0.19F));
        pairParams.put(new Integer(2845), new FloatHolder(0.053F));
        pairParams.put(new Integer(3075), new FloatHolder(0.068F));
        pairParams.put(new Integer(3078), new FloatHolder(0.186F));
        pairParams.put(new Integer(3079), new FloatHolder(0.3701F));
        pairParams.put(new Integer(3080), new FloatHolder(0.29F));
        pairParams.put(new Integer(3082), new FloatHolder(0.2273F));
        pairParams.put(new Integer(3085), new FloatHolder(0.316F));
        pairParams.put(new Integer(3086), new FloatHolder(0.2112F));
        pairParams.put(new Integer(3097), new FloatHolder(0.177F));
        pairParams.put(new Integer(3100), new FloatHolder(0.04F));
        pairParams.put(new Integer(3117), new FloatHolder(0.199F));
        pairParams.put(new Integer(3123), new FloatHolder(0.124F));
        pairParams.put(new Integer(3124), new FloatHolder(0.123F));
        pairParams.put(new Integer(3335), new FloatHolder(0.219F));
        pairParams.put(new Integer(3337), new FloatHolder(0.143F));
        pairParams.put(new Integer(3352), new FloatHolder(0.111F));
        pairParams.put(new Integer(3379), new FloatHolder(0.057F));
        pairParams.put(new Integer(3590), new FloatHolder(0.189F));
        pairParams.put(new Integer(3607), new FloatHolder(0.081F));
        pairParams.put(new Integer(3840), new FloatHolder(0.0F));
        pairParams.put(new Integer(3843), new FloatHolder(0.118F));
        pairParams.put(new Integer(3844), new FloatHolder(0.33F));
        pairParams.put(new Integer(3845), new FloatHolder(0.217F));
        pairParams.put(new Integer(3847), new FloatHolder(0.141F));
        pairParams.put(new Integer(3850), new FloatHolder(0.248F));
        pairParams.put(new Integer(3851), new FloatHolder(0.094F));
        pairParams.put(new Integer(3855), new FloatHolder(0.07F));
        pairParams.put(new Integer(3862), new FloatHolder(0.1015F));
        pairParams.put(new Integer(3865), new FloatHolder(-0.028F));
        pairParams.put(new Integer(3868), new FloatHolder(-0.09F));
        pairParams.put(new Integer(3882), new FloatHolder(0.131F));
        pairParams.put(new Integer(3888), new FloatHolder(0.056F));
        pairParams.put(new Integer(3889), new FloatHolder(0.055F));
        pairParams.put(new Integer(3896), new FloatHolder(0.18F));
        pairParams.put(new Integer(4096), new FloatHolder(0.0F));
        pairParams.put(new Integer(4352), new FloatHolder(0.0F));
        pairParams.put(new Integer(4355), new FloatHolder(0.172F));
        pairParams.put(new Integer(4357), new FloatHolder(0.096F));
        pairParams.put(new Integer(4372), new FloatHolder(0.064F));
        pairParams.put(new Integer(4378), new FloatHolder(-0.135F));
        pairParams.put(new Integer(4608), new FloatHolder(0.0F));
        pairParams.put(new Integer(4610), new FloatHolder(0.099F));
        pairParams.put(new Integer(4612), new FloatHolder(0.023F));
        pairParams.put(new Integer(4622), new FloatHolder(-0.65F));
        pairParams.put(new Integer(4627), new FloatHolder(-0.009F));
        pairParams.put(new Integer(4629), new FloatHolder(0.014F));
        pairParams.put(new Integer(4633), new FloatHolder(-0.138F));
        pairParams.put(new Integer(4638), new FloatHolder(-0.5895F));
        pairParams.put(new Integer(4645), new FloatHolder(-0.358F));
        pairParams.put(new Integer(4648), new FloatHolder(-0.37F));
        pairParams.put(new Integer(4652), new FloatHolder(0.2099F));
        pairParams.put(new Integer(4653), new FloatHolder(-0.062F));
        pairParams.put(new Integer(4654), new FloatHolder(-0.063F));
        pairParams.put(new Integer(4670), new FloatHolder(-0.026F));
        pairParams.put(new Integer(4864), new FloatHolder(0.0F));
        pairParams.put(new Integer(4865), new FloatHolder(-0.113F));
        pairParams.put(new Integer(4882), new FloatHolder(-0.221F));
        pairParams.put(new Integer(4885), new FloatHolder(-0.358F));
        pairParams.put(new Integer(4908), new FloatHolder(-0.274F));
        pairParams.put(new Integer(4920), new FloatHolder(-0.349F));
        pairParams.put(new Integer(5120), new FloatHolder(0.0F));
        pairParams.put(new Integer(5122), new FloatHolder(-0.076F));
        pairParams.put(new Integer(5125), new FloatHolder(0.031F));
        pairParams.put(new Integer(5126), new FloatHolder(-0.123F));
        pairParams.put(new Integer(5130), new FloatHolder(-0.138F));
        pairParams.put(new Integer(5134), new FloatHolder(-0.472F));
        pairParams.put(new Integer(5137), new FloatHolder(-0.108F));
        pairParams.put(new Integer(5140), new FloatHolder(-0.245F));
        pairParams.put(new Integer(5141), new FloatHolder(0.071F));
        pairParams.put(new Integer(5143), new FloatHolder(-0.307F));
        pairParams.put(new Integer(5145), new FloatHolder(-0.241F));
        pairParams.put(new Integer(5632), new FloatHolder(0.0F));
        pairParams.put(new Integer(5640), new FloatHolder(-0.071F));
        pairParams.put(new Integer(5644), new FloatHolder(-0.396F));
        pairParams.put(new Integer(5647), new FloatHolder(-0.032F));
        pairParams.put(new Integer(5650), new FloatHolder(-0.169F));
        pairParams.put(new Integer(5651), new FloatHolder(0.147F));
        pairParams.put(new Integer(5653), new FloatHolder(-0.231F));
        pairParams.put(new Integer(5655), new FloatHolder(-0.165F));
        pairParams.put(new Integer(5904), new FloatHolder(-0.27F));
        pairParams.put(new Integer(5927), new FloatHolder(-0.4F));
        pairParams.put(new Integer(5932), new FloatHolder(-0.292F));
        pairParams.put(new Integer(5933), new FloatHolder(-0.36F));
        pairParams.put(new Integer(6400), new FloatHolder(0.0F));
        pairParams.put(new Integer(6407), new FloatHolder(-0.7F));
        pairParams.put(new Integer(6412), new FloatHolder(-0.139F));
        pairParams.put(new Integer(6414), new FloatHolder(-0.116F));
        pairParams.put(new Integer(6415), new FloatHolder(-0.276F));
        pairParams.put(new Integer(6418), new FloatHolder(-0.338F));
        pairParams.put(new Integer(6432), new FloatHolder(-0.117F));
        pairParams.put(new Integer(6438), new FloatHolder(-0.192F));
        pairParams.put(new Integer(6446), new FloatHolder(-0.0362F));
        pairParams.put(new Integer(6447), new FloatHolder(-0.6773F));
        pairParams.put(new Integer(6656), new FloatHolder(0.0F));
        pairParams.put(new Integer(6664), new FloatHolder(-0.349F));
        pairParams.put(new Integer(6667), new FloatHolder(0.015F));
        pairParams.put(new Integer(6670), new FloatHolder(-0.122F));
        pairParams.put(new Integer(6701), new FloatHolder(0.096F));
        pairParams.put(new Integer(7180), new FloatHolder(-0.4F));
        pairParams.put(new Integer(7183), new FloatHolder(-0.42F));
        pairParams.put(new Integer(7188), new FloatHolder(-0.4F));
        pairParams.put(new Integer(7680), new FloatHolder(0.0F));
        pairParams.put(new Integer(7690), new FloatHolder(-0.098F));
        pairParams.put(new Integer(72742), new FloatHolder(0.067F));
        pairParams.put(new Integer(7975), new FloatHolder(-0.43F));
        // 8201 = 32*255 + 41 pairs type 32, one of the few types with a nonzero y, with type 41.
        // Such a bond feeds both the charge-sharing sum and the increment sum.
        pairParams.put(new Integer(8201), new FloatHolder(0.65F));
        pairParams.put(new Integer(8205), new FloatHolder(0.52F));
        pairParams.put(new Integer(8227), new FloatHolder(0.633F));
        pairParams.put(new Integer(8228), new FloatHolder(0.75F));
        pairParams.put(new Integer(8229), new FloatHolder(0.75F));
        pairParams.put(new Integer(8233), new FloatHolder(0.35F));
        pairParams.put(new Integer(8237), new FloatHolder(0.45F));
        pairParams.put(new Integer(8242), new FloatHolder(0.633F));
        pairParams.put(new Integer(8706), new FloatHolder(0.45F));
        pairParams.put(new Integer(8707), new FloatHolder(0.364F));
        pairParams.put(new Integer(8713), new FloatHolder(0.165F));
        pairParams.put(new Integer(8962), new FloatHolder(0.329F));
        pairParams.put(new Integer(8988), new FloatHolder(0.276F));
        pairParams.put(new Integer(9234), new FloatHolder(-0.4F));
        pairParams.put(new Integer(9235), new FloatHolder(-0.45F));
        pairParams.put(new Integer(9236), new FloatHolder(-0.45F));
        pairParams.put(new Integer(9238), new FloatHolder(-0.457F));
        // 269338 = 4*65025 + 36*255 + 58 is bond type 4 for types 36 and 58. The only other bond
        // type 4 keys are 269593 (types 37 and 58) and 274693 (types 57 and 58).
        pairParams.put(new Integer(269338), new FloatHolder(-0.45F));
        pairParams.put(new Integer(9261), new FloatHolder(-0.45F));
        pairParams.put(new Integer(9472), new FloatHolder(0.0F));
        // 74497 = 65025 + 37*255 + 37 is the bond type 1 counterpart of 9472. Both hold 0.0, so a
        // bond between two type 37 atoms adds nothing whichever of the two bond types it has.
        pairParams.put(new Integer(74497), new FloatHolder(0.0F));
        pairParams.put(new Integer(9473), new FloatHolder(-0.31F));
        pairParams.put(new Integer(9474), new FloatHolder(0.023F));
        pairParams.put(new Integer(74499), new FloatHolder(0.023F));
        pairParams.put(new Integer(9475), new FloatHolder(-0.1F));
        pairParams.put(new Integer(9476), new FloatHolder(0.179F));
        pairParams.put(new Integer(9478), new FloatHolder(-0.199F));
        pairParams.put(new Integer(9480), new FloatHolder(-0.133F));
        pairParams.put(new Integer(9481), new FloatHolder(-0.302F));
        pairParams.put(new Integer(9490), new FloatHolder(-0.349F));
        pairParams.put(new Integer(9491), new FloatHolder(-0.311F));
        pairParams.put(new Integer(74517), new FloatHolder(0.022F));
        pairParams.put(new Integer(9493), new FloatHolder(-0.361F));
        pairParams.put(new Integer(74518), new FloatHolder(-0.361F));
        pairParams.put(new Integer(269593), new FloatHolder(-0.35F));
        pairParams.put(new Integer(9496), new FloatHolder(-0.138F));
        pairParams.put(new Integer(9497), new FloatHolder(0.002F));
        pairParams.put(new Integer(9498), new FloatHolder(0.0F));
        pairParams.put(new Integer(74523), new FloatHolder(-0.053F));
        pairParams.put(new Integer(9499), new FloatHolder(0.0F));
        pairParams.put(new Integer(74524), new FloatHolder(-0.054F));
        pairParams.put(new Integer(74527), new FloatHolder(0.028F));
        pairParams.put(new Integer(9504), new FloatHolder(-0.0895F));
        pairParams.put(new Integer(9513), new FloatHolder(-0.041F));
        pairParams.put(new Integer(9516), new FloatHolder(-0.387F));
        pairParams.put(new Integer(74541), new FloatHolder(-0.387F));
        pairParams.put(new Integer(9728), new FloatHolder(0.0F));
        pairParams.put(new Integer(9753), new FloatHolder(0.257F));
        pairParams.put(new Integer(9754), new FloatHolder(0.256F));
        pairParams.put(new Integer(9759), new FloatHolder(0.338F));
        pairParams.put(new Integer(9768), new FloatHolder(0.269F));
        pairParams.put(new Integer(75009), new FloatHolder(0.0F));
        pairParams.put(new Integer(9985), new FloatHolder(-0.16F));
        pairParams.put(new Integer(9990), new FloatHolder(-0.156F));
        pairParams.put(new Integer(10008), new FloatHolder(-0.1516F));
        pairParams.put(new Integer(75033), new FloatHolder(-0.076F));
        pairParams.put(new Integer(10009), new FloatHolder(-0.077F));
        pairParams.put(new Integer(75034), new FloatHolder(-0.077F));
        pairParams.put(new Integer(10010), new FloatHolder(-0.418F));
        pairParams.put(new Integer(10023), new FloatHolder(-0.064F));
        pairParams.put(new Integer(10240), new FloatHolder(0.0F));
        pairParams.put(new Integer(10245), new FloatHolder(0.004F));
        pairParams.put(new Integer(10246), new FloatHolder(-0.165F));
        pairParams.put(new Integer(10254), new FloatHolder(-0.16F));
        pairParams.put(new Integer(10263), new FloatHolder(0.084F));
        pairParams.put(new Integer(10264), new FloatHolder(0.083F));
        pairParams.put(new Integer(10278), new FloatHolder(0.096F));
        pairParams.put(new Integer(10496), new FloatHolder(0.0F));
        pairParams.put(new Integer(10510), new FloatHolder(-0.528F));
        pairParams.put(new Integer(10517), new FloatHolder(-0.177F));
        pairParams.put(new Integer(10527), new FloatHolder(-0.5F));
        pairParams.put(new Integer(10535), new FloatHolder(-0.196F));
        pairParams.put(new Integer(10771), new FloatHolder(0.492F));
        pairParams.put(new Integer(11008), new FloatHolder(0.0F));
        pairParams.put(new Integer(11010), new FloatHolder(0.066F));
        pairParams.put(new Integer(11029), new FloatHolder(0.145F));
        pairParams.put(new Integer(11283), new FloatHolder(0.04F));
        pairParams.put(new Integer(11285), new FloatHolder(-0.2207F));
        pairParams.put(new Integer(11298), new FloatHolder(0.069F));
        pairParams.put(new Integer(11300), new FloatHolder(0.093F));
        pairParams.put(new Integer(11538), new FloatHolder(0.08F));
        pairParams.put(new Integer(11539), new FloatHolder(0.079F));
        pairParams.put(new Integer(11553), new FloatHolder(0.092F));
        pairParams.put(new Integer(12038), new FloatHolder(0.37F));
        pairParams.put(new Integer(12545), new FloatHolder(0.5673F));
        pairParams.put(new Integer(13057), new FloatHolder(0.5F));
        pairParams.put(new Integer(14082), new FloatHolder(0.3544F));
        pairParams.put(new Integer(14087), new FloatHolder(0.351F));
        pairParams.put(new Integer(14089), new FloatHolder(0.295F));
        pairParams.put(new Integer(14105), new FloatHolder(0.332F));
        pairParams.put(new Integer(14337), new FloatHolder(0.4F));
        pairParams.put(new Integer(14343), new FloatHolder(0.258F));
        pairParams.put(new Integer(14360), new FloatHolder(0.27F));
        pairParams.put(new Integer(274693), new FloatHolder(-0.4F));
        pairParams.put(new Integer(79623), new FloatHolder(-0.075F));
        pairParams.put(new Integer(79624), new FloatHolder(-0.076F));
        pairParams.put(new Integer(14853), new FloatHolder(0.308F));
        pairParams.put(new Integer(14854), new FloatHolder(0.307F));
        pairParams.put(new Integer(15108), new FloatHolder(0.14F));
        pairParams.put(new Integer(15110), new FloatHolder(-0.1209F));
        pairParams.put(new Integer(15123), new FloatHolder(0.169F));
        pairParams.put(new Integer(15125), new FloatHolder(0.193F));
        pairParams.put(new Integer(15127), new FloatHolder(0.238F));
        pairParams.put(new Integer(15361), new FloatHolder(0.37F));
        pairParams.put(new Integer(15873), new FloatHolder(-0.055F));
        pairParams.put(new Integer(15874), new FloatHolder(-0.056F));
        // 16128 = 63*255 + 63 and 81153 = 65025 + 16128 are the bond type 0 and bond type 1
        // entries for two type 63 atoms, and both are 0.0.
        pairParams.put(new Integer(16128), new FloatHolder(0.0F));
        pairParams.put(new Integer(81153), new FloatHolder(0.0F));
        pairParams.put(new Integer(16129), new FloatHolder(0.0F));
        pairParams.put(new Integer(16131), new FloatHolder(-0.3381F));
        pairParams.put(new Integer(16137), new FloatHolder(-0.4F));
        pairParams.put(new Integer(16143), new FloatHolder(0.012F));
        pairParams.put(new Integer(16146), new FloatHolder(-0.334F));
        pairParams.put(new Integer(16384), new FloatHolder(0.0F));
        pairParams.put(new Integer(16385), new FloatHolder(-0.2888F));
        pairParams.put(new Integer(16386), new FloatHolder(-0.2272F));
        pairParams.put(new Integer(16398), new FloatHolder(0.013F));
        pairParams.put(new Integer(16401), new FloatHolder(-0.333F));
        pairParams.put(new Integer(16402), new FloatHolder(0.082F));
        pairParams.put(new Integer(16641), new FloatHolder(0.0F));
        pairParams.put(new Integer(16653), new FloatHolder(0.307F));
        pairParams.put(new Integer(16656), new FloatHolder(-0.039F));
        pairParams.put(new Integer(16657), new FloatHolder(0.376F));
        pairParams.put(new Integer(16896), new FloatHolder(0.0F));
        pairParams.put(new Integer(16908), new FloatHolder(0.299F));
        pairParams.put(new Integer(16911), new FloatHolder(-0.047F));
        pairParams.put(new Integer(18180), new FloatHolder(-0.0958F));
        pairParams.put(new Integer(18433), new FloatHolder(0.45F));
        pairParams.put(new Integer(19456), new FloatHolder(0.0F));
        pairParams.put(new Integer(19458), new FloatHolder(0.4F));
        pairParams.put(new Integer(19968), new FloatHolder(0.0F));
        pairParams.put(new Integer(84993), new FloatHolder(0.0F));
        pairParams.put(new Integer(19969), new FloatHolder(-0.303F));
        pairParams.put(new Integer(19971), new FloatHolder(-0.35F));
        pairParams.put(new Integer(20226), new FloatHolder(-0.043F));
        // 20481 = 80*255 + 81 is the largest bond type 0 key. No smaller type above 80 has any
        // entry, so bonds between higher types always take the fallback.
        pairParams.put(new Integer(20481), new FloatHolder(-0.4F));
        // FloatPair(x, y) per type. x is the per-type value whose difference forms the fallback
        // increment, and y is the charge-sharing weight.
        elementParams.put(new Integer(1), new FloatPair(0.0F, 0.0F));
        elementParams.put(new Integer(2), new FloatPair(-0.135F, 0.0F));
        elementParams.put(new Integer(3), new FloatPair(-0.095F, 0.0F));
        elementParams.put(new Integer(4), new FloatPair(-0.2F, 0.0F));
        elementParams.put(new Integer(5), new FloatPair(-0.023F, 0.0F));
        elementParams.put(new Integer(6), new FloatPair(-0.243F, 0.0F));
        elementParams.put(new Integer(7), new FloatPair(-0.687F, 0.0F));
        elementParams.put(new Integer(8), new FloatPair(-0.253F, 0.0F));
        elementParams.put(new Integer(9), new FloatPair(-0.306F, 0.0F));
        elementParams.put(new Integer(10), new FloatPair(-0.244F, 0.0F));
        elementParams.put(new Integer(11), new FloatPair(-0.317F, 0.0F));
        elementParams.put(new Integer(12), new FloatPair(-0.304F, 0.0F));
        elementParams.put(new Integer(13), new FloatPair(-0.238F, 0.0F));
        elementParams.put(new Integer(14), new FloatPair(-0.208F, 0.0F));
        elementParams.put(new Integer(15), new FloatPair(-0.236F, 0.0F));
        elementParams.put(new Integer(16), new FloatPair(-0.475F, 0.0F));
        elementParams.put(new Integer(17), new FloatPair(-0.191F, 0.0F));
        elementParams.put(new Integer(18), new FloatPair(-0.118F, 0.0F));
        elementParams.put(new Integer(19), new FloatPair(0.094F, 0.0F));
        elementParams.put(new Integer(20), new FloatPair(-0.019F, 0.0F));
        elementParams.put(new Integer(21), new FloatPair(0.157F, 0.0F));
        elementParams.put(new Integer(22), new FloatPair(-0.095F, 0.0F));
        elementParams.put(new Integer(23), new FloatPair(0.193F, 0.0F));
        elementParams.put(new Integer(24), new FloatPair(0.257F, 0.0F));
        elementParams.put(new Integer(25), new FloatPair(0.012F, 0.0F));
        elementParams.put(new Integer(26), new FloatPair(-0.142F, 0.0F));
        elementParams.put(new Integer(27), new FloatPair(0.094F, 0.0F));
        elementParams.put(new Integer(28), new FloatPair(0.058F, 0.0F));
        elementParams.put(new Integer(29), new FloatPair(0.207F, 0.0F));
        elementParams.put(new Integer(30), new FloatPair(-0.166F, 0.0F));
        elementParams.put(new Integer(31), new FloatPair(0.161F, 0.0F));
        // Only types 32, 35, 62, 72 and 76 have a nonzero y (0.5, 0.5, 0.25, 0.5 and 0.25). For
        // every other type the charge term is the bare charge, and an atom of that type passes
        // none of its charge to its neighbours.
        elementParams.put(new Integer(32), new FloatPair(-0.732F, 0.5F));
        elementParams.put(new Integer(33), new FloatPair(0.257F, 0.0F));
        elementParams.put(new Integer(34), new FloatPair(-0.491F, 0.0F));
        elementParams.put(new Integer(35), new FloatPair(-0.456F, 0.5F));
        elementParams.put(new Integer(36), new FloatPair(-0.031F, 0.0F));
        elementParams.put(new Integer(37), new FloatPair(-0.127F, 0.0F));
        elementParams.put(new Integer(38), new FloatPair(-0.437F, 0.0F));
        elementParams.put(new Integer(39), new FloatPair(-0.104F, 0.0F));
        elementParams.put(new Integer(40), new FloatPair(-0.264F, 0.0F));
        elementParams.put(new Integer(41), new FloatPair(0.052F, 0.0F));
        elementParams.put(new Integer(42), new FloatPair(-0.757F, 0.0F));
        elementParams.put(new Integer(43), new FloatPair(-0.326F, 0.0F));
        elementParams.put(new Integer(44), new FloatPair(-0.237F, 0.0F));
        elementParams.put(new Integer(45), new FloatPair(-0.26F, 0.0F));
        elementParams.put(new Integer(46), new FloatPair(-0.429F, 0.0F));
        elementParams.put(new Integer(47), new FloatPair(-0.418F, 0.0F));
        elementParams.put(new Integer(48), new FloatPair(-0.525F, 0.0F));
        elementParams.put(new Integer(49), new FloatPair(-0.283F, 0.0F));
        elementParams.put(new Integer(50), new FloatPair(0.284F, 0.0F));
        elementParams.put(new Integer(51), new FloatPair(-1.046F, 0.0F));
        elementParams.put(new Integer(52), new FloatPair(-0.546F, 0.0F));
        elementParams.put(new Integer(53), new FloatPair(-0.048F, 0.0F));
        elementParams.put(new Integer(54), new FloatPair(-0.424F, 0.0F));
        elementParams.put(new Integer(55), new FloatPair(-0.476F, 0.0F));
        elementParams.put(new Integer(56), new FloatPair(-0.438F, 0.0F));
        elementParams.put(new Integer(57), new FloatPair(-0.105F, 0.0F));
        elementParams.put(new Integer(58), new FloatPair(-0.488F, 0.0F));
        elementParams.put(new Integer(59), new FloatPair(-0.337F, 0.0F));
        elementParams.put(new Integer(60), new FloatPair(-0.635F, 0.0F));
        elementParams.put(new Integer(61), new FloatPair(-0.265F, 0.0F));
        elementParams.put(new Integer(62), new FloatPair(-0.125F, 0.25F));
        elementParams.put(new Integer(63), new FloatPair(-0.18F, 0.0F));
        elementParams.put(new Integer(64), new FloatPair(-0.181F, 0.0F));
        elementParams.put(new Integer(65), new FloatPair(-0.475F, 0.0F));
        elementParams.put(new Integer(66), new FloatPair(-0.467F, 0.0F));
        elementParams.put(new Integer(67), new FloatPair(-0.099F, 0.0F));
        elementParams.put(new Integer(68), new FloatPair(-0.135F, 0.0F));
        elementParams.put(new Integer(69), new FloatPair(-0.099F, 0.0F));
        elementParams.put(new Integer(70), new FloatPair(-0.269F, 0.0F));
        elementParams.put(new Integer(71), new FloatPair(-0.071F, 0.0F));
        elementParams.put(new Integer(72), new FloatPair(-0.58F, 0.5F));
        elementParams.put(new Integer(73), new FloatPair(-0.2F, 0.0F));
        elementParams.put(new Integer(74), new FloatPair(-0.301F, 0.0F));
        elementParams.put(new Integer(75), new FloatPair(-0.255F, 0.0F));
        elementParams.put(new Integer(76), new FloatPair(-0.568F, 0.25F));
        elementParams.put(new Integer(77), new FloatPair(-0.282F, 0.0F));
        elementParams.put(new Integer(78), new FloatPair(-0.168F, 0.0F));
        elementParams.put(new Integer(79), new FloatPair(-0.471F, 0.0F));
        elementParams.put(new Integer(80), new FloatPair(-0.144F, 0.0F));
        elementParams.put(new Integer(81), new FloatPair(-0.514F, 0.0F));
        elementParams.put(new Integer(82), new FloatPair(-0.099F, 0.0F));
        // Types 83 to 91 have x = 0.0. A fallback bond between two of them adds 0. A fallback bond
        // from one of them to another type adds minus that type's x, and the other end adds the
        // opposite.
        elementParams.put(new Integer(83), new FloatPair(0.0F, 0.0F));
        elementParams.put(new Integer(84), new FloatPair(0.0F, 0.0F));
        elementParams.put(new Integer(85), new FloatPair(0.0F, 0.0F));
        elementParams.put(new Integer(86), new FloatPair(0.0F, 0.0F));
        elementParams.put(new Integer(87), new FloatPair(0.0F, 0.0F));
        elementParams.put(new Integer(88), new FloatPair(0.0F, 0.0F));
        elementParams.put(new Integer(89), new FloatPair(0.0F, 0.0F));
        elementParams.put(new Integer(90), new FloatPair(0.0F, 0.0F));
        elementParams.put(new Integer(91), new FloatPair(0.0F, 0.0F));
        // Types 92 to 99 have x of 1.0 or 2.0. Example: type 95 bonded to type 2 has no key 605,
        // so the fallback adds 2.0 - (-0.135) = 2.135 at the type 95 end and -2.135 at the type 2
        // end.
        elementParams.put(new Integer(92), new FloatPair(1.0F, 0.0F));
        elementParams.put(new Integer(93), new FloatPair(1.0F, 0.0F));
        elementParams.put(new Integer(94), new FloatPair(1.0F, 0.0F));
        elementParams.put(new Integer(95), new FloatPair(2.0F, 0.0F));
        elementParams.put(new Integer(96), new FloatPair(2.0F, 0.0F));
        elementParams.put(new Integer(97), new FloatPair(1.0F, 0.0F));
        elementParams.put(new Integer(98), new FloatPair(2.0F, 0.0F));
        elementParams.put(new Integer(99), new FloatPair(2.0F, 0.0F));
    }
}
