/*
 * Looks up or derives three torsion coefficients for a chain of four bonded atoms. Each result is
 * keyed by the four atom-type indices plus a small kind number. computeParams picks the kind from
 * the central bond and from whether the end atoms close a four- or five-membered ring, and puts
 * the types in a canonical order. It then tries an exact key, then keys with substituted outer
 * types, and finally derives coefficients from properties of the two central atoms. The result is
 * kept in current for the three getters, so computeParams must run first. Both tables are static,
 * filled once at class load and shared by every instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds the coefficients for one torsion over the atoms handed to the BondTerm constructor,
 * referred to below as first, second, third and fourth. The instance state is the chosen table,
 * the last computed kind and the chosen PairParams. Nothing is resolved at construction time, so
 * the getters below only have data after computeParams has run once. Calling computeParams again
 * recomputes kind and current from scratch and overwrites both.
 */
public final class TorsionParams extends BondTerm {
    // index pairs into the type tables of the two outer atoms, tried in turn when no exact entry exists
    private static final ArrayList fallbackIndices;
    /**
     * Main coefficient table, mapping an Integer key built as kind*100000000 + type1*1000000 +
     * type2*10000 + type3*100 + type4 to a PairParams. The int keys passed to put and get are
     * autoboxed, so lookups with an int built the same way find the entry. It is only written
     * inside the static block and is read by computeParams whenever useSecondary is false.
     */
    private static HashMap params;
    /**
     * Secondary table: the static block starts it as a full copy of params via putAll, then
     * replaces a set of keys with other PairParams values. A key with no override resolves to the
     * same PairParams object as in params. For example, key 10010307 gives (0.338, 2.772, 2.145)
     * from params but (0.53, 2.905, 2.756) from altParams.
     */
    private static HashMap altParams;
    /**
     * Chooses which static table computeParams reads: altParams when true, params when false. It
     * is final and set once in the constructor, so one instance never mixes the two tables between
     * calls.
     */
    private final boolean useSecondary;
    /**
     * Coefficients picked by the last computeParams call: either a table entry or a new PairParams
     * with the label "*". It stays null until computeParams runs. Every branch of computeParams
     * leaves it non-null, so after one call the three getters can dereference it.
     */
    private PairParams current;
    /**
     * Kind digit that becomes the top field of the lookup key. computeParams resets it to 0 and
     * may then set it to 1, 2, 4 or 5 according to the central bond and ring checks. The table
     * lookups and the fallback keys all use the same value for a given call.
     */
    private int kind;

    /**
     * Stores the four atoms through the BondTerm constructor and records the table choice. kind
     * starts at 0. current stays null, so getParamA, getParamB and getParamC must not be called
     * until computeParams has filled it.
     */
    public TorsionParams(Atom atom1, Atom atom2, Atom atom3, Atom atom4, boolean useSecondary) {
        super(atom1, atom2, atom3, atom4);
        kind = 0;
        this.useSecondary = useSecondary;
    }

    /**
     * Resolves current and copies its first coefficient into value. env1..env4 give the type
     * indices and property categories of the four atoms in chain order. bond is the central bond;
     * when it is null, the kind stays 0 and the ring checks are skipped. Only centralBondType is
     * compared against 1 and 0, while firstBondType and lastBondType are only summed. The search
     * order is exact key, then fallback keys, then the derived rules. The first step that yields a
     * PairParams wins.
     */
    protected final void computeParams(AtomEnvironment env1, AtomEnvironment env2, AtomEnvironment env3, AtomEnvironment env4, Bond bond, int firstBondType, int centralBondType, int lastBondType) {
        // The four type indices are packed into two decimal digits each in the key. Keys stay
        // unambiguous only while every index is between 0 and 99. A larger index would overflow
        // into the neighbouring field of the key.
        int type1 = env1.getIndex();
        int type2 = env2.getIndex();
        int type3 = env3.getIndex();
        int type4 = env4.getIndex();
        // Reset so that a repeated call never keeps a kind from an earlier call, for example when
        // bond is null this time.
        kind = 0;
        // Ring detection and kind selection need the central bond's order and aromatic flag. With
        // a null bond, every torsion is looked up with kind 0.
        if (bond != null) {
            // 4 or 5 when the torsion atoms close a ring of that size
            int ringSize = 0;
            // Walks the neighbours of the first atom to see whether the two end atoms are joined
            // directly (four-membered ring) or through one shared neighbour (five-membered ring).
            // A direct bond sets 4 and stops the outer loop. A shared neighbour sets 5 but lets
            // the outer loop go on. So if the first atom is bonded to the fourth at all, ringSize
            // ends as 4 whatever order the bonds come in.
            for (Bond bondOnFirst : first.getBonds()) {
                Atom other = bondOnFirst.getOtherAtom(this.first);
                // first is bonded to fourth, so first-second-third-fourth-first is a closed cycle
                // of four atoms. Nothing else is checked once this is found.
                if (other == this.fourth) {
                    ringSize = 4;
                    break;
                }

                // The second atom is skipped as a possible bridge, since it is the chain neighbour
                // already counted in the torsion, and so is the third. This way a hit means a
                // fifth atom outside the chain links first and fourth.
                if (other != this.second && other != this.third) {
                    // Checks every neighbour of the fourth atom against the candidate bridge atom.
                    // A match means first-other-fourth closes a cycle of five atoms with the
                    // torsion chain.
                    for (Bond bondOnFourth : this.fourth.getBonds()) {
                        if (other == bondOnFourth.getOtherAtom(this.fourth)) {
                            ringSize = 5;
                            // This break leaves only the inner loop. The outer loop keeps scanning
                            // first's bonds, which is what lets a later direct first-fourth bond
                            // still upgrade ringSize to 4.
                            break;
                        }
                    }
                }
            }

            // Flags a double central bond whose two atoms are carbon and nitrogen in either order.
            // Elements are looked up from the atoms' symbols through ElementTable, not from the
            // environment indices. A C=N double bond is then treated like an aromatic bond when
            // choosing kind 1 or 2.
            int carbonNitrogenDouble = 0;
            if (bond.getOrder() == BondOrder.DOUBLE) {
                Element2 element1 = ElementTable.bySymbol.get(this.second.getSymbol());
                Element2 element2 = ElementTable.bySymbol.get(this.third.getSymbol());
                if (element1 == Element2.CARBON && element2 == Element2.NITROGEN || element1 == Element2.NITROGEN && element2 == Element2.CARBON) {
                    carbonNitrogenDouble = 1;
                }
            }

            // plainBond is 1 only when the central bond is neither aromatic nor a C=N double bond.
            // Kinds 1 and 2 require it, while kinds 4 and 5 do not.
            int plainBond = carbonNitrogenDouble == 0 && !bond.isAromatic() ? 1 : 0;
            // The checks run in a fixed priority: kind 1, then 4, then 2, then 5. A plain bond
            // with centralBondType 1 takes kind 1 even inside a four-membered ring. A
            // four-membered ring takes kind 4 before kind 2 is considered.
            if (plainBond != 0 && centralBondType == 1) {
                kind = 1;
            } else if (ringSize == 4) {
                kind = 4;
            } else if (plainBond != 0 && centralBondType == 0 && firstBondType + lastBondType > 0) {
                kind = 2;
            } else if (ringSize == 5 && (env1 == AtomEnvironment.CR || env2 == AtomEnvironment.CR || env3 == AtomEnvironment.CR || env4 == AtomEnvironment.CR)) {
                kind = 5;
            }
        }

        // swapped records only the case type2 > type3. The tie case (type2 == type3 with type1 >
        // type4) also reverses the types but leaves swapped at 0. The fallback below relies on
        // this difference.
        int swapped = type2 > type3 ? 1 : 0;
        // Reverses the chain so a torsion and its mirror give the same key. Example: types (5, 3,
        // 1, 1) have type2 3 > type3 1, so they become (1, 1, 3, 5). Types (6, 2, 2, 1) tie in the
        // middle with 6 > 1, so they become (1, 2, 2, 6). After this, type2 <= type3, and on a tie
        // type1 <= type4.
        if (swapped != 0 || type2 == type3 && type1 > type4) {
            int temp = type2;
            type2 = type3;
            type3 = temp;
            temp = type1;
            type1 = type4;
            type4 = temp;
        }

        // The table is fixed for the whole call, so the exact and fallback lookups read the same
        // map.
        HashMap table = this.useSecondary ? altParams : params;
        // key layout: kind, then the four atom types with two decimal digits each
        this.current = (PairParams) table.get(this.kind * 100000000 + type1 * 1000000 + type2 * 10000 + type3 * 100 + type4);
        if (current == null) {
            // Reads an int array from each end atom's category. Only indices 1 and 3 are used,
            // through fallbackIndices. Each array is expected to have at least four entries, or
            // the indexing below would throw ArrayIndexOutOfBoundsException.
            int[] values1 = env1.getCategory().getValues();
            int[] values4 = env4.getCategory().getValues();
            // When the types were reversed because type2 > type3, the end atoms swapped roles.
            // Their value arrays are exchanged too, so values1 belongs to whatever sits in type1's
            // position. In the tie case swapped is 0, and the reordering inside the loop takes
            // care of the ends instead.
            if (swapped != 0) {
                int[] values5 = values1;
                values1 = values4;
                values4 = values5;
            }

            // Tries the substitute pairs in list order and breaks on the first key found. current
            // stays null if none matches, which sends control to the derived rules.
            Iterator it = TorsionParams.fallbackIndices.iterator();

            while (it.hasNext()) {
                int[] indices = (int[]) it.next();
                // The central types type2 and type3 stay exact. Only the two ends are replaced,
                // each by an entry from its own atom's values array at the position given by the
                // pair.
                int outer1 = values1[indices[0]];
                int outer4 = values4[indices[1]];
                // With equal central types the chain is symmetric, so the smaller end value goes
                // first, just as the exact key orders type1 <= type4. This is also the only
                // correction the tie case gets, since its value arrays were never exchanged.
                if (type2 == type3 && outer1 > outer4) {
                    int temp = outer1;
                    outer1 = outer4;
                    outer4 = temp;
                }

                // Same packing as the exact key. Example: with kind 0, central types 1 and 1, and
                // both substitute ends 0, the key is 0 + 0 + 10000 + 100 + 0 = 10100, which params
                // holds as (0.0, 0.0, 0.3). With kind 5 the same torsion reads 500010100 instead.
                int key = this.kind * 100000000 + outer1 * 1000000 + type2 * 10000 + type3 * 100 + outer4;
                // containsKey is tested before get, so only a present key ends the search. The
                // stored value is then cast back to PairParams, as the table is a raw HashMap.
                if (table.containsKey(key)) {
                    this.current = (PairParams) table.get(key);
                    break;
                }
            }
        }

        // No table entry matched, so the coefficients come from properties of the two central
        // atoms. The elements come from second and third, and the categories from env2 and env3.
        // After the swap above, the type variables may be reversed, but these atoms and
        // environments never are. Each branch either assigns current directly, with all three
        // coefficients 0 or with only the second set, or selects rule 21 or rule 22 for the switch
        // below.
        if (this.current == null) {
            Element2 element1 = ElementTable.bySymbol.get(this.second.getSymbol());
            Element2 element2 = ElementTable.bySymbol.get(this.third.getSymbol());
            AtomProps props1 = env2.getCategory();
            AtomProps props2 = env3.getCategory();
            // -1 means no formula. It survives only on branches that already assigned current, and
            // then the switch's default leaves current untouched. rule 21 fills only the second
            // coefficient, and rule 22 fills only the third.
            int rule = -1;
            double beta = 0.0;
            double piFactor = 0.0;
            // If either central atom reports getLinear() == 1, every coefficient is 0, through the
            // else branch at the end of this block.
            if (props1.getLinear() != 1 && props2.getLinear() != 1) {
                // Both central atoms flagged aromatic over an aromatic central bond. beta is 3.0
                // when their getValence values sum to exactly 7, otherwise 6.0. piFactor is 0.5
                // when neither has a pi lone pair, otherwise 0.3. Example with two carbons, a
                // valence sum other than 7 and no lone pairs: 6.0 * 0.5 * sqrt(2.0 * 2.0) = 6.0.
                if (props1.getAromatic() == 1 && props2.getAromatic() == 1 && bond != null && bond.isAromatic()) {
                    rule = 21;
                    beta = props1.getValence() + props2.getValence() == 7 ? 3.0 : 6.0;
                    piFactor = props1.getPiLonePair() == 0 && props2.getPiLonePair() == 0 ? 0.5 : 0.3;
                } else if (bond != null && bond.getOrder() == BondOrder.DOUBLE) {
                    rule = 21;
                    beta = 6.0;
                    piFactor = props1.getMultipleBond() == 2 && props2.getMultipleBond() == 2 ? 1.0 : 0.4;
                } else if (props1.getCoordination() != 4 || props2.getCoordination() != 4) {
                    // The first central atom has coordination 4 and the other does not. The other
                    // atom's coordination, valence and multiple-bond flag decide between all-zero
                    // coefficients and rule 22.
                    if (props1.getCoordination() == 4 && props2.getCoordination() != 4) {
                        if (props2.getCoordination() == 3 && (props2.getValence() == 4 || props2.getValence() == 34 || props2.getMultipleBond() != 0)) {
                            // Three-coordinate partner with valence 4 or 34, or with a nonzero
                            // multiple-bond flag: every coefficient is set to 0 with the label
                            // "*".
                            this.current = new PairParams(0.0F, 0.0F, 0.0F, "*");
                        } else if (props2.getCoordination() == 2 && (props2.getValence() == 3 || props2.getMultipleBond() != 0)) {
                            this.current = new PairParams(0.0F, 0.0F, 0.0F, "*");
                        } else {
                            rule = 22;
                        }
                    } else if (props2.getCoordination() == 4 && props1.getCoordination() != 4) {
                        if (props1.getCoordination() == 3 && (props1.getValence() == 4 || props1.getValence() == 34 || props1.getMultipleBond() != 0)) {
                            this.current = new PairParams(0.0F, 0.0F, 0.0F, "*");
                        } else if (props1.getCoordination() == 2 && (props1.getValence() == 3 || props1.getMultipleBond() != 0)) {
                            this.current = new PairParams(0.0F, 0.0F, 0.0F, "*");
                        } else {
                            rule = 22;
                        }
                    } else if (bond != null && bond.getOrder() != BondOrder.SINGLE || (props1.getMultipleBond() == 0 || props2.getMultipleBond() == 0) && (props1.getMultipleBond() == 0 || props2.getPiLonePair() == 0) && (props1.getPiLonePair() == 0 || props2.getMultipleBond() == 0)) {
                        // Rule 22 applies unless both central atoms are oxygen or sulfur. Because
                        // && binds tighter than ||, the right side reads as element2 being neither
                        // oxygen nor sulfur.
                        if ((element1 != Element2.OXYGEN && element1 != Element2.SULFUR) || element2 != Element2.OXYGEN && element2 != Element2.SULFUR) {
                            rule = 22;
                        } else {
                            // Oxygen counts 2.0 and sulfur 8.0, and only the second coefficient is
                            // set, to the negated square root of their product. O-O gives -sqrt(4)
                            // = -2, O-S gives -sqrt(16) = -4, and S-S gives -sqrt(64) = -8.
                            double factor1 = element1 == Element2.OXYGEN ? 2.0 : 8.0;
                            double factor2 = element2 == Element2.OXYGEN ? 2.0 : 8.0;
                            this.current = new PairParams(0.0F, -((float) Math.sqrt(factor1 * factor2)), 0.0F, "*");
                        }
                    } else if (props1.getPiLonePair() == 1 && props2.getPiLonePair() == 1) {
                        this.current = new PairParams(0.0F, 0.0F, 0.0F, "*");
                    } else if (props1.getPiLonePair() != 0 && props2.getMultipleBond() != 0) {
                        rule = 21;
                        beta = 6.0;
                        if (props1.getMultipleBond() == 1) {
                            piFactor = 0.5;
                        } else if (element1.getAtomicNumber() == Element2.CARBON.getAtomicNumber() && element2.getAtomicNumber() == Element2.CARBON.getAtomicNumber()) {
                            piFactor = 0.3;
                        } else {
                            piFactor = 0.15;
                        }
                    } else if (props2.getPiLonePair() != 0 && props1.getMultipleBond() != 0) {
                        rule = 21;
                        beta = 6.0;
                        if (props2.getMultipleBond() == 1) {
                            piFactor = 0.5;
                        } else if (element1.getAtomicNumber() == Element2.CARBON.getAtomicNumber() && element2.getAtomicNumber() == Element2.CARBON.getAtomicNumber()) {
                            piFactor = 0.3;
                        } else {
                            piFactor = 0.15;
                        }
                    } else if (props1.getMultipleBond() == 1 || props2.getMultipleBond() == 1) {
                        rule = 21;
                        beta = 6.0;
                        piFactor = 0.4;
                    } else {
                        rule = 21;
                        beta = 6.0;
                        piFactor = 0.15;
                    }
                } else {
                    // Both central atoms have coordination 4, so rule 22 always applies. The
                    // switch then uses the covalentRadius values and a divisor of 3 * 3 = 9.
                    rule = 22;
                }
            } else {
                // A linear central atom sets all three coefficients to 0. No rule is chosen here.
                this.current = new PairParams(0.0F, 0.0F, 0.0F, "*");
            }

            double product;
            // Turns the selected rule into a PairParams labelled "*". These computed objects are
            // new on each call and are never stored back into params or altParams. So the same
            // torsion is derived again every time it misses the tables.
            switch (rule) {
                case 21:
                    // The square root takes the product of both elements' covalentFactor values.
                    // Example, C and S: 2.0 * 1.25 = 2.5, sqrt is about 1.581, so with beta 6.0
                    // and piFactor 0.4 the second coefficient is about 3.79. The first and third
                    // stay 0.
                    product = beta * piFactor * Math.sqrt(covalentFactor(element1) * covalentFactor(element2));
                    this.current = new PairParams(0.0F, (float) product, 0.0F, "*");
                    break;
                case 22:
                    // Example for two carbons: sqrt(2.12 * 2.12) = 2.12. With both coordinations 4
                    // the divisor is 3 * 3 = 9, giving 2.12 / 9, about 0.236, as the third
                    // coefficient.
                    product = Math.sqrt(covalentRadius(element1) * covalentRadius(element2));
                    // The coordinations are multiplied as ints and then widened to double. A
                    // coordination of 1 on either atom makes the divisor 0.0, so the double
                    // division gives Infinity rather than throwing.
                    double divisor = (props1.getCoordination() - 1) * (props2.getCoordination() - 1);
                    this.current = new PairParams(0.0F, 0.0F, (float) (product / divisor), "*");
                    break;
                // Only reached when rule is still -1, and every such branch above has already
                // assigned current.
                default:
                    break;
            }
        }

        // value, inherited from BondTerm, takes the first coefficient of the chosen entry. current
        // is never null at this point, since the table hits and every derived branch above assign
        // it.
        this.value = this.current.v1;
    }

    /**
     * Per-element factor for rule 21: 2.0 for carbon, nitrogen and oxygen, 1.25 for silicon,
     * phosphorus and sulfur, and -1.0 for any other element. computeParams multiplies the two
     * central atoms' factors under a square root, so C with N gives sqrt(4.0) = 2.0 and Si with P
     * gives sqrt(1.5625) = 1.25.
     */
    private static double covalentFactor(Element2 element) {
        switch(element) {
            case CARBON:
                return 2.0D;
            case NITROGEN:
                return 2.0D;
            case OXYGEN:
                return 2.0D;
            case SILICON:
                return 1.25D;
            case PHOSPHORUS:
                return 1.25D;
            case SULFUR:
                return 1.25D;
            default:
                return -1.0D;
        }
    }

    /**
     * Per-element value for rule 22, combined as the square root of the product for the two
     * central atoms. For example, N with O gives sqrt(1.5 * 0.2) = sqrt(0.3), about 0.548, before
     * the coordination divisor. Elements outside the six listed return -1.0.
     */
    private static double covalentRadius(Element2 element) {
        switch(element) {
            case CARBON:
                return 2.12D;
            case NITROGEN:
                return 1.5D;
            case OXYGEN:
                return 0.2D;
            case SILICON:
                return 1.22D;
            case PHOSPHORUS:
                return 2.4D;
            case SULFUR:
                return 0.49D;
            default:
                return -1.0D;
        }
    }

    /**
     * First coefficient of the current entry, the same number computeParams copies into value. It
     * dereferences current, so it needs computeParams to have run on this instance first.
     */
    public final float getParamA() {
        return this.current.v1;
    }

    /**
     * Second coefficient. Rule 21 and the oxygen/sulfur case write only this slot, so for derived
     * results it is the only possibly nonzero one in those branches.
     */
    public final float getParamB() {
        return this.current.v2;
    }

    /**
     * Third coefficient. Rule 22 writes only this slot.
     */
    public final float getParamC() {
        return this.current.v3;
    }

    static {
        // Runs once when the class is initialised, before any instance can call computeParams. The
        // capacity of 4 is only an initial size; three pairs are added.
        fallbackIndices = new ArrayList(4);
        params = new HashMap();
        altParams = new HashMap();
        // Order matters: {1,3} is tried first, then {3,1}, then {3,3}. Both ends substituted by
        // index 3 is the last resort before the derived rules.
        fallbackIndices.add(new int[]{1, 3});
        fallbackIndices.add(new int[]{3, 1});
        fallbackIndices.add(new int[]{3, 3});
        // Each entry is a key in the packed layout with a PairParams of three coefficients and a
        // label string. computeParams reads only the coefficients, never the label. Here 10100
        // decodes as kind 0, ends 0 and 0, central types 1 and 1, which can only be reached
        // through a fallback key.
        params.put(10100, new PairParams(0.0F, 0.0F, 0.3F, "C94"));
        // 500010100 is kind 5 with the same central pair 1,1 and ends 0. The same central types
        // get a different entry once the five-membered ring with a CR atom has set kind 5.
        params.put(500010100, new PairParams(0.2F, -0.8F, 1.5F, "C94"));
        params.put(1010101, new PairParams(0.103F, 0.681F, 0.332F, "C94"));
        params.put(501010101, new PairParams(0.144F, -0.547F, 1.126F, "C94"));
        params.put(1010102, new PairParams(-0.295F, 0.438F, 0.584F, "C94"));
        params.put(1010103, new PairParams(0.066F, -0.156F, 0.143F, "C94"));
        params.put(1010105, new PairParams(0.639F, -0.63F, 0.264F, "C94"));
        params.put(1010106, new PairParams(-0.688F, 1.757F, 0.477F, "C94"));
        params.put(501010106, new PairParams(0.0F, 0.0F, 0.054F, "C94"));
        params.put(1010108, new PairParams(-1.42F, -0.092F, 1.101F, "C94"));
        params.put(501010108, new PairParams(0.0F, -0.158F, 0.323F, "C94"));
        params.put(1010111, new PairParams(0.593F, 0.662F, 1.12F, "C94"));
        params.put(1010112, new PairParams(-0.678F, 0.417F, 0.624F, "C94"));
        params.put(1010115, new PairParams(-0.714F, 0.698F, 0.0F, "C94"));
        params.put(1010134, new PairParams(-0.647F, 0.55F, 0.59F, "C94"));
        params.put(2010105, new PairParams(0.321F, -0.411F, 0.144F, "C94"));
        params.put(3010103, new PairParams(0.443F, 0.0F, -1.14F, "C94"));
        params.put(3010105, new PairParams(-0.256F, 0.058F, 0.0F, "C94"));
        params.put(3010106, new PairParams(-0.679F, -0.029F, 0.0F, "C94"));
        params.put(5010105, new PairParams(0.284F, -1.386F, 0.314F, "C94"));
        params.put(5010106, new PairParams(-0.654F, 1.072F, 0.279F, "C94"));
        params.put(5010108, new PairParams(-0.744F, -1.235F, 0.337F, "C94"));
        params.put(5010110, new PairParams(0.0F, 0.0F, 0.427F, "C94"));
        params.put(5010111, new PairParams(0.0F, 0.516F, 0.291F, "C94"));
        params.put(5010112, new PairParams(0.678F, -0.602F, 0.398F, "C94"));
        params.put(5010115, new PairParams(1.142F, -0.644F, 0.367F, "C94"));
        params.put(5010125, new PairParams(0.0F, 0.0F, 0.295F, "X94"));
        params.put(5010134, new PairParams(0.692F, -0.53F, 0.278F, "C94"));
        params.put(5010137, new PairParams(0.0F, 0.0F, 0.389F, "C94"));
        params.put(5010139, new PairParams(0.0F, 0.0F, 0.278F, "C94"));
        params.put(5010141, new PairParams(0.0F, 0.0F, -0.141F, "C94"));
        params.put(5010156, new PairParams(0.0F, 0.0F, 0.324F, "C94"));
        params.put(5010168, new PairParams(0.0F, 0.0F, 0.136F, "C94"));
        params.put(6010106, new PairParams(0.408F, 1.397F, 0.961F, "C94"));
        params.put(506010106, new PairParams(0.313F, -1.035F, 1.631F, "C94"));
        params.put(8010108, new PairParams(1.055F, 0.834F, 0.0F, "C94"));
        params.put(11010111, new PairParams(-0.387F, -0.543F, 1.405F, "C94"));
        params.put(12010112, new PairParams(0.0F, 0.0F, 0.893F, "C94"));
        params.put(15010115, new PairParams(-0.177F, 0.0F, 0.049F, "C94"));
        params.put(10200, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        // 200010200 is kind 2, ends 0, central types 1 and 2. Kind-specific entries like this are
        // only found when computeParams has set that kind for the torsion.
        params.put(200010200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500010200, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(10202, new PairParams(0.0F, 0.0F, -0.65F, "C94"));
        params.put(500010202, new PairParams(0.0F, 0.0F, -0.65F, "C94"));
        params.put(1010201, new PairParams(0.419F, 0.296F, 0.282F, "C94"));
        params.put(1010202, new PairParams(-0.494F, 0.274F, -0.63F, "C94"));
        params.put(1010205, new PairParams(0.075F, 0.0F, 0.358F, "C94"));
        params.put(2010202, new PairParams(-0.293F, 0.115F, -0.508F, "C94"));
        params.put(2010205, new PairParams(0.301F, 0.104F, 0.507F, "C94"));
        params.put(3010201, new PairParams(0.565F, -0.554F, 0.234F, "C94"));
        params.put(3010202, new PairParams(-0.577F, -0.482F, -0.427F, "C94"));
        params.put(3010205, new PairParams(0.082F, 0.0F, 0.123F, "C94"));
        params.put(5010201, new PairParams(0.0F, -0.184F, 0.22F, "C94"));
        params.put(5010202, new PairParams(0.501F, -0.41F, -0.535F, "C94"));
        params.put(205010202, new PairParams(0.0F, 0.0F, 0.055F, "C94"));
        params.put(205010203, new PairParams(0.0F, 0.0F, -0.108F, "C94"));
        params.put(5010205, new PairParams(-0.523F, -0.228F, 0.208F, "C94"));
        params.put(205010237, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(6010201, new PairParams(-0.467F, 0.0F, 0.49F, "C94"));
        params.put(6010202, new PairParams(0.425F, 0.168F, -0.875F, "C94"));
        params.put(6010205, new PairParams(0.0F, 0.136F, 0.396F, "C94"));
        params.put(8010201, new PairParams(-0.504F, 0.371F, 0.557F, "C94"));
        params.put(8010202, new PairParams(0.541F, 0.539F, -1.009F, "C94"));
        params.put(8010205, new PairParams(0.0F, 0.204F, 0.464F, "C94"));
        params.put(10300, new PairParams(0.0F, 0.4F, 0.3F, "C94"));
        params.put(200010300, new PairParams(0.0F, 0.5F, 0.35F, "C94"));
        params.put(500010300, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(10301, new PairParams(0.0F, 0.0F, 0.55F, "C94"));
        params.put(10305, new PairParams(0.0F, 0.2F, 0.7F, "C94"));
        params.put(10307, new PairParams(0.0F, 0.4F, 0.4F, "C94"));
        params.put(1010301, new PairParams(0.103F, 0.177F, 0.545F, "C94"));
        params.put(1010305, new PairParams(-0.072F, 0.316F, 0.674F, "C94"));
        params.put(1010306, new PairParams(-0.117F, -0.333F, 0.202F, "C94"));
        params.put(1010307, new PairParams(0.825F, 0.139F, 0.325F, "C94"));
        params.put(1010310, new PairParams(-0.927F, 1.112F, 1.388F, "C94"));
        params.put(2010305, new PairParams(0.663F, -0.167F, 0.426F, "C94"));
        params.put(2010307, new PairParams(-0.758F, 0.112F, 0.563F, "C94"));
        params.put(5010301, new PairParams(-0.073F, 0.085F, 0.531F, "C94"));
        params.put(205010302, new PairParams(0.0F, 0.0F, 0.115F, "C94"));
        params.put(205010303, new PairParams(0.0F, 0.0F, 0.446F, "C94"));
        params.put(5010305, new PairParams(-0.822F, 0.501F, 1.008F, "C94"));
        params.put(5010306, new PairParams(0.0F, -0.624F, 0.33F, "C94"));
        params.put(5010307, new PairParams(0.659F, -1.407F, 0.308F, "C94"));
        params.put(5010310, new PairParams(-0.412F, 0.693F, 0.087F, "C94"));
        params.put(205010337, new PairParams(0.0F, 0.0F, 0.056F, "C94"));
        params.put(5010343, new PairParams(0.0F, 1.027F, 0.36F, "X94"));
        params.put(5010351, new PairParams(0.0F, 1.543F, 0.35F, "X94"));
        params.put(5010353, new PairParams(0.0F, 0.501F, 0.0F, "X94"));
        params.put(5010374, new PairParams(0.0F, 0.513F, -0.344F, "X94"));
        params.put(5010375, new PairParams(0.0F, 0.511F, -0.186F, "X94"));
        params.put(6010306, new PairParams(0.447F, 0.652F, 0.318F, "C94"));
        params.put(6010307, new PairParams(-0.395F, 0.73F, -0.139F, "C94"));
        params.put(10010307, new PairParams(0.338F, 2.772F, 2.145F, "C94"));
        params.put(10010310, new PairParams(0.548F, 0.0F, 1.795F, "C94"));
        params.put(10400, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(10600, new PairParams(0.0F, 0.0F, 0.2F, "C94"));
        params.put(500010600, new PairParams(0.0F, -0.2F, 0.4F, "C94"));
        params.put(1010601, new PairParams(-0.681F, 0.755F, 0.755F, "C94"));
        params.put(501010601, new PairParams(0.0F, 0.243F, -0.596F, "C94"));
        params.put(1010603, new PairParams(-0.547F, 0.0F, 0.32F, "C94"));
        params.put(1010621, new PairParams(0.0F, 0.27F, 0.237F, "C94"));
        params.put(2010621, new PairParams(0.102F, 0.46F, -0.128F, "C94"));
        params.put(3010621, new PairParams(-1.652F, -1.66F, 0.283F, "C94"));
        params.put(5010601, new PairParams(0.571F, 0.319F, 0.57F, "C94"));
        params.put(5010602, new PairParams(0.0F, 0.0F, 0.306F, "C94"));
        params.put(5010603, new PairParams(0.572F, 0.0F, -0.304F, "C94"));
        params.put(5010621, new PairParams(0.596F, -0.276F, 0.346F, "C94"));
        params.put(5010625, new PairParams(0.0F, 0.0F, 0.061F, "X94"));
        params.put(5010637, new PairParams(0.0F, 0.0F, 0.106F, "C94"));
        params.put(5010645, new PairParams(0.0F, 0.0F, -0.174F, "X94"));
        params.put(6010601, new PairParams(0.229F, -0.71F, 0.722F, "C94"));
        params.put(506010601, new PairParams(0.0F, 0.0F, 0.04F, "C94"));
        params.put(6010621, new PairParams(1.488F, -3.401F, -0.32F, "C94"));
        params.put(37010621, new PairParams(0.712F, 1.32F, -0.507F, "C94"));
        params.put(10800, new PairParams(0.0F, -0.3F, 0.5F, "C94"));
        params.put(500010800, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(1010801, new PairParams(-0.439F, 0.786F, 0.272F, "C94"));
        params.put(501010801, new PairParams(0.115F, -0.39F, 0.658F, "C94"));
        params.put(1010806, new PairParams(-0.608F, 0.339F, 1.496F, "C94"));
        params.put(1010823, new PairParams(-0.428F, 0.323F, 0.28F, "C94"));
        params.put(2010823, new PairParams(0.594F, -0.409F, 0.155F, "C94"));
        params.put(5010801, new PairParams(0.393F, -0.385F, 0.562F, "C94"));
        params.put(5010806, new PairParams(0.598F, -0.158F, 0.399F, "C94"));
        params.put(5010823, new PairParams(-0.152F, -0.44F, 0.357F, "C94"));
        params.put(10900, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(500010900, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(5010903, new PairParams(0.204F, -0.335F, -0.352F, "C94"));
        params.put(5010953, new PairParams(0.0F, 0.0F, 0.097F, "X94"));
        params.put(11000, new PairParams(0.0F, 0.0F, 0.3F, "C94"));
        params.put(500011000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(11003, new PairParams(0.0F, 0.0F, 1.0F, "C94"));
        params.put(1011003, new PairParams(-1.027F, 0.694F, 0.948F, "C94"));
        params.put(1011006, new PairParams(0.159F, -0.552F, 0.198F, "C94"));
        params.put(1011028, new PairParams(0.552F, -0.38F, 0.326F, "C94"));
        params.put(3011003, new PairParams(3.1F, -2.529F, 1.494F, "C94"));
        params.put(3011028, new PairParams(0.079F, 0.28F, 0.402F, "C94"));
        params.put(5011001, new PairParams(0.0F, 0.0F, 0.779F, "C94"));
        params.put(5011003, new PairParams(-2.099F, 1.363F, 0.021F, "C94"));
        params.put(5011006, new PairParams(-0.162F, 0.832F, 0.552F, "C94"));
        params.put(5011028, new PairParams(-0.616F, 0.0F, 0.274F, "C94"));
        params.put(11500, new PairParams(0.0F, 0.0F, 0.4F, "C94"));
        params.put(500011500, new PairParams(0.0F, 0.0F, 0.336F, "E94"));
        params.put(1011501, new PairParams(-1.047F, 0.17F, 0.398F, "C94"));
        params.put(1011515, new PairParams(-1.438F, 0.263F, 0.501F, "C94"));
        params.put(1011571, new PairParams(-0.376F, -0.133F, 0.288F, "C94"));
        params.put(5011501, new PairParams(1.143F, -0.231F, 0.447F, "C94"));
        params.put(5011515, new PairParams(1.555F, -0.323F, 0.456F, "C94"));
        params.put(5011537, new PairParams(0.0F, 0.0F, 0.459F, "C94"));
        params.put(5011571, new PairParams(0.229F, 0.203F, 0.44F, "C94"));
        params.put(11700, new PairParams(0.0F, 0.0F, 0.35F, "C94"));
        params.put(500011700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(5011701, new PairParams(0.0F, 0.0F, 0.536F, "X94"));
        params.put(5011707, new PairParams(0.0F, 0.0F, 0.212F, "X94"));
        params.put(11800, new PairParams(0.0F, 0.0F, 0.1F, "C94"));
        params.put(500011800, new PairParams(0.0F, 0.0F, 0.112F, "E94"));
        params.put(5011801, new PairParams(0.0F, 0.0F, 0.0F, "X94"));
        params.put(5011806, new PairParams(0.0F, 0.0F, 0.099F, "X94"));
        params.put(5011832, new PairParams(0.0F, 0.585F, 0.388F, "X94"));
        params.put(5011843, new PairParams(0.0F, -0.412F, 0.121F, "X94"));
        params.put(5011848, new PairParams(0.0F, 0.0F, 0.195F, "X94"));
        params.put(5011862, new PairParams(0.0F, 0.0F, -0.088F, "X94"));
        params.put(11900, new PairParams(0.0F, 0.0F, 0.15F, "C94"));
        params.put(500011900, new PairParams(0.0F, 0.0F, 0.179F, "E94"));
        params.put(5011905, new PairParams(0.0F, 0.0F, 0.196F, "X94"));
        params.put(5011906, new PairParams(0.0F, 0.0F, 0.176F, "X94"));
        params.put(5011912, new PairParams(0.0F, 0.0F, 0.152F, "X94"));
        params.put(12000, new PairParams(0.0F, 0.0F, 0.35F, "C94"));
        params.put(500012000, new PairParams(0.0F, 0.0F, 0.35F, "C94"));
        params.put(5012005, new PairParams(0.0F, 0.0F, 0.344F, "C94"));
        params.put(5012020, new PairParams(0.0F, 0.0F, 0.361F, "C94"));
        params.put(12200, new PairParams(0.0F, 0.0F, 0.236F, "E94"));
        params.put(500012200, new PairParams(0.0F, 0.0F, 0.236F, "E94"));
        params.put(12500, new PairParams(0.0F, 0.0F, 0.3F, "C94"));
        params.put(500012500, new PairParams(0.0F, 0.0F, 0.251F, "E94"));
        params.put(1012501, new PairParams(0.0F, -0.207F, 0.232F, "X94"));
        params.put(1012532, new PairParams(0.0F, 0.288F, 0.218F, "X94"));
        params.put(5012501, new PairParams(0.0F, 0.152F, 0.235F, "X94"));
        params.put(5012506, new PairParams(0.0F, 0.0F, 0.495F, "X94"));
        params.put(5012532, new PairParams(0.0F, -0.13F, 0.214F, "X94"));
        params.put(5012543, new PairParams(0.0F, 0.0F, 0.466F, "X94"));
        params.put(5012572, new PairParams(0.0F, 0.0F, 0.243F, "X94"));
        params.put(12600, new PairParams(0.0F, 0.0F, 0.45F, "C94"));
        params.put(500012600, new PairParams(0.0F, 0.0F, 0.376F, "E94"));
        params.put(5012612, new PairParams(0.0F, 0.0F, 0.439F, "X94"));
        params.put(5012671, new PairParams(0.0F, 0.0F, 0.472F, "X94"));
        params.put(13400, new PairParams(0.0F, 0.0F, 0.25F, "C94"));
        params.put(500013400, new PairParams(0.0F, 0.0F, 0.198F, "E94"));
        params.put(1013436, new PairParams(0.0F, 0.0F, 0.187F, "C94"));
        params.put(5013401, new PairParams(0.0F, 0.0F, 0.247F, "C94"));
        params.put(5013436, new PairParams(0.0F, 0.0F, 0.259F, "C94"));
        params.put(13700, new PairParams(0.0F, 0.0F, 0.2F, "C94"));
        params.put(500013700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(1013737, new PairParams(0.0F, 0.449F, 0.0F, "C94"));
        params.put(5013737, new PairParams(0.0F, -0.42F, 0.391F, "C94"));
        params.put(6013737, new PairParams(0.0F, 0.0F, 0.15F, "C94"));
        params.put(13900, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(500013900, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(1013963, new PairParams(0.0F, -0.08F, -0.056F, "C94"));
        params.put(5013963, new PairParams(0.0F, 0.0F, -0.113F, "C94"));
        params.put(14000, new PairParams(0.0F, 0.0F, 0.25F, "C94"));
        params.put(500014000, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(5014028, new PairParams(0.0F, -0.097F, 0.203F, "C94"));
        params.put(5014037, new PairParams(0.0F, 0.0F, 0.329F, "C94"));
        params.put(14100, new PairParams(0.0F, 0.6F, 0.0F, "C94"));
        params.put(1014132, new PairParams(0.0F, 1.263F, 0.0F, "C94"));
        params.put(5014132, new PairParams(0.0F, 0.0F, -0.106F, "C94"));
        params.put(5014172, new PairParams(0.0F, 0.632F, 0.0F, "X94"));
        params.put(14300, new PairParams(0.0F, 0.0F, 0.15F, "C94"));
        params.put(500014300, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(5014318, new PairParams(0.357F, -0.918F, 0.0F, "X94"));
        params.put(5014325, new PairParams(0.0F, 0.0F, 0.061F, "X94"));
        params.put(5014328, new PairParams(-0.249F, 0.382F, 0.343F, "X94"));
        params.put(14500, new PairParams(0.0F, 0.0F, 0.1F, "C94"));
        params.put(5014532, new PairParams(0.0F, 0.0F, 0.125F, "X94"));
        params.put(14600, new PairParams(0.0F, 0.0F, -0.5F, "C94"));
        params.put(5014607, new PairParams(0.0F, 0.0F, -0.54F, "X94"));
        params.put(15400, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(200015400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500015400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(5015403, new PairParams(0.0F, 0.0F, -0.315F, "C94"));
        params.put(5015436, new PairParams(0.0F, 0.0F, 0.315F, "C94"));
        params.put(15500, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(500015500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(5015536, new PairParams(0.0F, -0.058F, 0.084F, "C94"));
        params.put(5015557, new PairParams(0.0F, -0.058F, -0.092F, "C94"));
        params.put(15600, new PairParams(0.0F, 0.0F, -0.3F, "C94"));
        params.put(1015636, new PairParams(0.875F, 0.668F, -0.015F, "C94"));
        params.put(1015657, new PairParams(-0.87F, 0.775F, -0.406F, "C94"));
        params.put(5015636, new PairParams(-0.958F, -0.629F, -0.372F, "C94"));
        params.put(5015657, new PairParams(0.952F, -0.715F, -0.483F, "C94"));
        params.put(15700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500015700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(15800, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(16200, new PairParams(0.0F, 0.0F, 0.25F, "C94"));
        params.put(5016218, new PairParams(0.0F, 0.0F, 0.27F, "X94"));
        params.put(16300, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500016300, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(16400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500016400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(16700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500016700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(16800, new PairParams(0.0F, 0.0F, 0.4F, "C94"));
        params.put(1016801, new PairParams(-0.117F, 0.09F, 0.751F, "C94"));
        params.put(1016823, new PairParams(0.373F, 0.153F, 0.635F, "C94"));
        params.put(1016832, new PairParams(-0.09F, -0.169F, 0.075F, "C94"));
        params.put(5016801, new PairParams(0.134F, -0.112F, 0.329F, "C94"));
        params.put(5016823, new PairParams(-0.361F, -0.202F, 0.56F, "C94"));
        params.put(5016832, new PairParams(0.072F, 0.218F, 0.093F, "C94"));
        params.put(17300, new PairParams(0.0F, 0.0F, 0.5F, "C94"));
        params.put(5017332, new PairParams(0.0F, 0.0F, 0.509F, "X94"));
        params.put(5017372, new PairParams(0.0F, 0.0F, 0.443F, "X94"));
        params.put(17500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(17800, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(18000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(18100, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(20200, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(100020200, new PairParams(0.0F, 1.8F, 0.0F, "C94"));
        params.put(500020200, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(1020201, new PairParams(-0.403F, 12.0F, 0.0F, "C94"));
        params.put(1020202, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        // 101020202 is kind 1 with ordered types (1, 2, 2, 2). It exists next to the kind-0 key
        // 1020202, and the two resolve to different coefficients.
        params.put(101020202, new PairParams(-0.418F, 2.089F, -0.31F, "C94"));
        params.put(1020205, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(101020205, new PairParams(0.412F, 2.12F, 0.269F, "C94"));
        params.put(102020202, new PairParams(0.094F, 1.621F, 0.877F, "C94"));
        params.put(2020205, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(102020205, new PairParams(0.317F, 1.421F, -0.87F, "C94"));
        params.put(3020205, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(5020205, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(105020205, new PairParams(-0.406F, 1.767F, 0.0F, "C94"));
        params.put(5020206, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(5020237, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(5020240, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(5020241, new PairParams(0.0F, 12.0F, 0.0F, "C94"));
        params.put(5020245, new PairParams(0.0F, 12.0F, 0.0F, "X94"));
        params.put(5020262, new PairParams(0.0F, 12.0F, 0.0F, "X94"));
        params.put(100020300, new PairParams(0.0F, 2.5F, 0.0F, "#E94"));
        params.put(101020301, new PairParams(0.136F, 1.798F, 0.63F, "C94"));
        params.put(101020305, new PairParams(0.497F, 2.405F, 0.357F, "C94"));
        params.put(101020306, new PairParams(-0.211F, 1.925F, -0.131F, "C94"));
        params.put(101020307, new PairParams(-0.401F, 2.028F, -0.318F, "C94"));
        params.put(101020310, new PairParams(-0.084F, 2.214F, -0.61F, "C94"));
        params.put(102020301, new PairParams(-0.325F, 1.553F, -0.487F, "C94"));
        params.put(102020305, new PairParams(-0.295F, 2.024F, -0.59F, "C94"));
        params.put(102020306, new PairParams(-0.143F, 1.466F, 0.0F, "C94"));
        params.put(102020307, new PairParams(0.362F, 1.978F, 0.0F, "C94"));
        params.put(102020309, new PairParams(0.296F, 1.514F, 0.481F, "C94"));
        params.put(102020310, new PairParams(0.095F, 1.583F, 0.38F, "C94"));
        params.put(105020301, new PairParams(0.213F, 1.728F, -0.042F, "C94"));
        params.put(105020305, new PairParams(-0.208F, 1.622F, 0.223F, "C94"));
        params.put(105020306, new PairParams(0.359F, 1.539F, 0.194F, "C94"));
        params.put(105020307, new PairParams(0.0F, 2.046F, 0.0F, "C94"));
        params.put(105020309, new PairParams(-0.29F, 1.519F, -0.47F, "C94"));
        params.put(105020310, new PairParams(0.0F, 1.395F, 0.227F, "C94"));
        params.put(100020400, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(20600, new PairParams(0.0F, 3.1F, 0.0F, "C94"));
        params.put(200020600, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(500020600, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(2020601, new PairParams(-1.953F, 3.953F, -1.055F, "C94"));
        params.put(2020603, new PairParams(-1.712F, 2.596F, -0.33F, "C94"));
        params.put(2020629, new PairParams(-0.215F, 2.81F, -0.456F, "C94"));
        params.put(5020601, new PairParams(1.951F, 3.936F, 1.13F, "C94"));
        params.put(5020603, new PairParams(1.719F, 2.628F, 0.36F, "C94"));
        params.put(5020629, new PairParams(0.216F, 2.808F, 0.456F, "C94"));
        params.put(100020900, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(21000, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(200021000, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(500021000, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(21500, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(200021500, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(500021500, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(21700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(21800, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(200021800, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500021800, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(21900, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(22000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(200022000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(22200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(200022200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500022200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(22500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(23000, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(23400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(200023400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(100023700, new PairParams(0.0F, 2.0F, 0.0F, "C94"));
        params.put(101023737, new PairParams(0.0F, 2.952F, -0.079F, "C94"));
        params.put(102023737, new PairParams(0.0F, 1.542F, 0.434F, "C94"));
        params.put(105023737, new PairParams(0.0F, 1.308F, -0.357F, "C94"));
        params.put(100023900, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(24000, new PairParams(0.0F, 3.7F, 0.0F, "C94"));
        params.put(200024000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(500024000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(2024028, new PairParams(0.0F, 3.756F, -0.53F, "C94"));
        params.put(5024028, new PairParams(0.073F, 3.698F, 0.291F, "C94"));
        params.put(24100, new PairParams(0.0F, 1.2F, 0.0F, "C94"));
        params.put(200024100, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(2024132, new PairParams(0.0F, 1.235F, 0.0F, "C94"));
        params.put(5024132, new PairParams(0.0F, 1.231F, 0.0F, "C94"));
        params.put(24300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(200024300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(24500, new PairParams(0.0F, 2.2F, 0.0F, "C94"));
        params.put(200024500, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(2024532, new PairParams(0.0F, 2.212F, 0.0F, "X94"));
        params.put(5024532, new PairParams(0.0F, 2.225F, 0.0F, "X94"));
        params.put(24600, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(200024600, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(25500, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(25600, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(26200, new PairParams(0.0F, 8.0F, 0.0F, "C94"));
        params.put(2026223, new PairParams(1.693F, 7.903F, 0.532F, "X94"));
        params.put(5026223, new PairParams(-1.696F, 7.897F, -0.482F, "X94"));
        params.put(100026300, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(100026400, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(100026700, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(100028100, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(100030300, new PairParams(0.0F, 0.6F, 0.0F, "C94"));
        // 400030300 is kind 4 with central types 3 and 3 and ends 0. It applies when the end atoms
        // are bonded to each other and the kind-1 test did not fire first.
        params.put(400030300, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(101030301, new PairParams(-0.486F, 0.714F, 0.0F, "C94"));
        params.put(101030306, new PairParams(-0.081F, -0.125F, 0.132F, "C94"));
        params.put(101030307, new PairParams(1.053F, 1.327F, 0.0F, "C94"));
        params.put(105030306, new PairParams(0.0F, 0.188F, 0.436F, "C94"));
        params.put(105030307, new PairParams(0.0F, 0.177F, -0.412F, "C94"));
        params.put(106030306, new PairParams(0.269F, 0.437F, 0.0F, "C94"));
        params.put(106030307, new PairParams(-0.495F, 0.793F, -0.318F, "C94"));
        params.put(107030307, new PairParams(-0.26F, 1.084F, 0.193F, "C94"));
        params.put(30600, new PairParams(0.0F, 5.5F, 0.0F, "C94"));
        params.put(200030600, new PairParams(0.0F, 5.5F, 0.0F, "C94"));
        params.put(400030600, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(500030600, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(1030601, new PairParams(-1.244F, 5.482F, 0.365F, "C94"));
        params.put(1030624, new PairParams(-1.166F, 5.078F, -0.545F, "C94"));
        params.put(1030637, new PairParams(-0.677F, 5.854F, 0.521F, "C94"));
        params.put(202030624, new PairParams(0.256F, 4.519F, 0.258F, "C94"));
        params.put(203030624, new PairParams(1.663F, 4.073F, 0.094F, "C94"));
        params.put(5030601, new PairParams(0.526F, 5.631F, 0.691F, "C94"));
        params.put(5030602, new PairParams(0.159F, 6.586F, 0.216F, "C94"));
        params.put(5030624, new PairParams(-2.285F, 4.737F, 0.468F, "C94"));
        params.put(7030600, new PairParams(0.7F, 6.5F, -0.4F, "C94"));
        params.put(7030601, new PairParams(0.682F, 7.184F, -0.935F, "C94"));
        params.put(7030602, new PairParams(-0.168F, 6.572F, -0.151F, "C94"));
        params.put(7030624, new PairParams(1.662F, 6.152F, -0.058F, "C94"));
        params.put(7030637, new PairParams(0.635F, 5.89F, -0.446F, "C94"));
        params.put(237030624, new PairParams(0.0F, 3.892F, -0.094F, "C94"));
        params.put(30900, new PairParams(0.0F, 16.0F, 0.0F, "C94"));
        params.put(100030900, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(500030900, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(2030927, new PairParams(0.0F, 16.0F, 0.0F, "C94"));
        params.put(5030901, new PairParams(0.687F, 16.152F, 0.894F, "C94"));
        params.put(5030927, new PairParams(0.0F, 16.0F, 0.0F, "C94"));
        params.put(40030901, new PairParams(-0.758F, 18.216F, -0.188F, "C94"));
        params.put(40030927, new PairParams(0.0F, 16.0F, 0.0F, "C94"));
        params.put(31000, new PairParams(0.0F, 6.0F, 0.0F, "C94"));
        params.put(200031000, new PairParams(0.0F, 6.0F, 0.0F, "C94"));
        params.put(400031000, new PairParams(0.0F, 6.0F, 0.0F, "C94"));
        params.put(500031000, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(1031001, new PairParams(0.647F, 6.159F, 0.507F, "C94"));
        params.put(1031006, new PairParams(-1.035F, 8.791F, 1.464F, "C94"));
        params.put(1031028, new PairParams(-0.294F, 5.805F, 1.342F, "C94"));
        params.put(202031028, new PairParams(-0.287F, 7.142F, 0.12F, "C94"));
        params.put(5031001, new PairParams(-0.183F, 6.314F, 1.753F, "C94"));
        params.put(5031003, new PairParams(-0.751F, 5.348F, 0.209F, "C94"));
        params.put(5031028, new PairParams(-0.388F, 5.972F, 0.459F, "C94"));
        params.put(7031001, new PairParams(-0.319F, 6.294F, -0.147F, "C94"));
        params.put(7031003, new PairParams(0.776F, -0.585F, -0.145F, "C94"));
        params.put(7031006, new PairParams(1.107F, 8.631F, -0.452F, "C94"));
        params.put(7031028, new PairParams(1.435F, 4.975F, -0.454F, "C94"));
        params.put(10031028, new PairParams(0.0F, 3.495F, 1.291F, "C94"));
        params.put(31500, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(200031500, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(400031500, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(500031500, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(31700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(500031700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(31800, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(200031800, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(32000, new PairParams(0.0F, 0.0F, -0.3F, "C94"));
        params.put(200032000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(400032000, new PairParams(0.0F, 0.0F, -0.3F, "C94"));
        params.put(500032000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(7032000, new PairParams(0.0F, 0.4F, 0.4F, "C94"));
        params.put(7032005, new PairParams(0.0F, 0.0F, -0.131F, "C94"));
        params.put(7032020, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(20032005, new PairParams(0.0F, 0.0F, 0.085F, "C94"));
        params.put(20032020, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(32200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(200032200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(400032200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500032200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(7032200, new PairParams(0.0F, 0.4F, 0.4F, "C94"));
        params.put(32500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(200032500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(100033000, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(400033000, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(100033700, new PairParams(0.0F, 2.5F, 0.0F, "#E94"));
        params.put(400033700, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(101033737, new PairParams(0.0F, 2.428F, 0.0F, "C94"));
        params.put(106033737, new PairParams(0.0F, 1.743F, 0.0F, "C94"));
        params.put(107033737, new PairParams(0.0F, 2.256F, 0.0F, "C94"));
        params.put(143033737, new PairParams(-0.241F, 3.385F, -0.838F, "X94"));
        params.put(100033900, new PairParams(0.0F, 5.5F, 0.0F, "#E94"));
        params.put(34000, new PairParams(0.0F, 3.9F, 0.0F, "C94"));
        params.put(200034000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(500034000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(5034028, new PairParams(-1.477F, 4.362F, 0.902F, "C94"));
        params.put(9034028, new PairParams(1.496F, 4.369F, -0.417F, "C94"));
        params.put(40034028, new PairParams(0.178F, 3.149F, 0.778F, "C94"));
        params.put(34100, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(200034100, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(34300, new PairParams(0.0F, 4.5F, 0.0F, "C94"));
        params.put(200034300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(400034300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(500034300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(1034318, new PairParams(1.712F, 3.309F, 0.233F, "X94"));
        params.put(1034328, new PairParams(-0.414F, 4.168F, -0.875F, "X94"));
        params.put(7034318, new PairParams(-0.88F, 5.091F, -0.129F, "X94"));
        params.put(7034328, new PairParams(0.536F, 5.276F, -0.556F, "X94"));
        params.put(237034318, new PairParams(-0.701F, 4.871F, 1.225F, "X94"));
        params.put(237034328, new PairParams(-0.086F, 5.073F, 0.878F, "X94"));
        params.put(34500, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(200034500, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(34800, new PairParams(0.0F, 0.0F, 0.892F, "E94"));
        params.put(35100, new PairParams(0.0F, 13.5F, 0.0F, "C94"));
        params.put(1035152, new PairParams(0.0F, 13.549F, 0.0F, "X94"));
        params.put(35400, new PairParams(0.0F, 8.0F, 0.0F, "C94"));
        params.put(100035400, new PairParams(0.0F, 2.5F, 0.0F, "#E94"));
        params.put(500035400, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(5035401, new PairParams(0.0F, 8.0F, 0.0F, "C94"));
        params.put(5035436, new PairParams(0.0F, 8.0F, 0.0F, "C94"));
        params.put(35500, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(200035500, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(35600, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(200035600, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(100035700, new PairParams(0.0F, 2.5F, 0.0F, "#E94"));
        params.put(100035800, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(36200, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(200036200, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(500036200, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(100036300, new PairParams(0.0F, 2.5F, 0.0F, "#E94"));
        params.put(100036400, new PairParams(0.0F, 2.5F, 0.0F, "#E94"));
        params.put(36700, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(37400, new PairParams(0.0F, 19.0F, 0.0F, "C94"));
        params.put(1037407, new PairParams(0.0F, 19.349F, 0.0F, "X94"));
        params.put(37500, new PairParams(0.0F, 19.0F, 0.0F, "C94"));
        params.put(1037571, new PairParams(0.0F, 18.751F, 0.0F, "X94"));
        params.put(100037800, new PairParams(0.0F, 2.5F, 0.0F, "#E94"));
        params.put(100038000, new PairParams(0.0F, 2.5F, 0.0F, "#E94"));
        params.put(60600, new PairParams(0.0F, -2.0F, 0.0F, "E94"));
        params.put(500060600, new PairParams(0.0F, -2.0F, 0.0F, "E94"));
        params.put(60800, new PairParams(0.9F, -1.1F, -0.5F, "C94"));
        params.put(500060800, new PairParams(0.0F, 0.0F, 0.274F, "E94"));
        params.put(21060801, new PairParams(0.261F, -0.33F, -0.542F, "C94"));
        params.put(21060823, new PairParams(1.503F, -1.853F, -0.476F, "C94"));
        params.put(60900, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(500060900, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(61000, new PairParams(1.2F, 0.5F, -1.0F, "C94"));
        params.put(21061001, new PairParams(0.875F, 0.18F, -0.733F, "C94"));
        params.put(21061003, new PairParams(0.529F, 0.0F, -1.163F, "C94"));
        params.put(61500, new PairParams(0.0F, -4.0F, 0.0F, "E94"));
        params.put(61700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(500061700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(61800, new PairParams(0.0F, 0.0F, 0.1F, "C94"));
        params.put(500061800, new PairParams(0.0F, 0.0F, 0.103F, "E94"));
        params.put(33061801, new PairParams(-0.52F, -0.471F, -0.267F, "X94"));
        params.put(33061806, new PairParams(-1.623F, 0.204F, 0.438F, "X94"));
        params.put(33061832, new PairParams(1.616F, 0.425F, 0.191F, "X94"));
        params.put(61900, new PairParams(0.0F, 0.0F, 0.15F, "C94"));
        params.put(500061900, new PairParams(0.0F, 0.0F, 0.165F, "E94"));
        params.put(21061901, new PairParams(-0.62F, -0.329F, 0.303F, "X94"));
        params.put(21061905, new PairParams(0.683F, 0.22F, 0.0F, "X94"));
        params.put(62000, new PairParams(0.0F, 0.0F, 0.4F, "C94"));
        params.put(400062000, new PairParams(0.0F, 0.0F, 0.217F, "E94"));
        params.put(500062000, new PairParams(0.0F, 0.0F, 0.217F, "E94"));
        params.put(20062005, new PairParams(0.0F, 0.0F, -0.079F, "C94"));
        params.put(420062020, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(62200, new PairParams(0.0F, 0.0F, 0.217F, "E94"));
        params.put(62500, new PairParams(0.0F, 0.0F, 0.65F, "C94"));
        params.put(500062500, new PairParams(0.0F, 0.0F, 0.231F, "E94"));
        params.put(1062501, new PairParams(-1.704F, -0.452F, 0.556F, "X94"));
        params.put(1062506, new PairParams(0.0F, 0.0F, 0.777F, "X94"));
        params.put(1062532, new PairParams(1.205F, 0.914F, 0.612F, "X94"));
        params.put(24062506, new PairParams(-3.209F, -7.622F, 1.065F, "X94"));
        params.put(24062532, new PairParams(-5.891F, -3.332F, 0.29F, "X94"));
        params.put(62600, new PairParams(0.0F, 0.0F, 0.346F, "E94"));
        params.put(63000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(200063000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(63700, new PairParams(0.0F, 3.2F, 0.0F, "C94"));
        params.put(500063700, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(1063737, new PairParams(0.0F, 4.382F, 0.0F, "C94"));
        params.put(3063737, new PairParams(0.0F, 2.576F, 0.0F, "C94"));
        params.put(29063737, new PairParams(0.0F, 2.801F, 0.0F, "C94"));
        params.put(63900, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(64000, new PairParams(0.0F, 0.0F, 0.274F, "E94"));
        params.put(64100, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(64300, new PairParams(0.0F, 0.0F, 0.274F, "E94"));
        params.put(64500, new PairParams(0.0F, 6.0F, 0.0F, "C94"));
        params.put(1064532, new PairParams(0.0F, 6.208F, 0.0F, "X94"));
        params.put(65400, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(65500, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(65700, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(65800, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(66300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(66400, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(80800, new PairParams(0.0F, 0.0F, 0.375F, "E94"));
        params.put(500080800, new PairParams(0.0F, 0.0F, 0.375F, "E94"));
        params.put(80900, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(500080900, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(81000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(400081000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(81500, new PairParams(0.0F, 0.0F, 0.424F, "E94"));
        params.put(500081500, new PairParams(0.0F, 0.0F, 0.424F, "E94"));
        params.put(81700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(400081700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(500081700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(81900, new PairParams(0.0F, 0.0F, 0.225F, "E94"));
        params.put(82000, new PairParams(0.0F, 0.0F, 0.35F, "C94"));
        params.put(400082000, new PairParams(0.0F, 0.0F, 0.3F, "C94"));
        params.put(500082000, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(20082005, new PairParams(0.0F, 0.12F, 0.472F, "C94"));
        params.put(420082020, new PairParams(0.0F, -0.097F, 0.2F, "C94"));
        params.put(23082005, new PairParams(-0.101F, -0.324F, 0.371F, "C94"));
        params.put(23082020, new PairParams(0.107F, 0.253F, 0.151F, "C94"));
        params.put(82200, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(82500, new PairParams(0.0F, 0.0F, 0.316F, "E94"));
        params.put(500082500, new PairParams(0.0F, 0.0F, 0.316F, "E94"));
        params.put(82600, new PairParams(0.0F, 0.0F, 0.474F, "E94"));
        params.put(500082600, new PairParams(0.0F, 0.0F, 0.474F, "E94"));
        params.put(83400, new PairParams(0.0F, 0.0F, 0.25F, "E94"));
        params.put(83900, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(84000, new PairParams(0.0F, 0.0F, 0.375F, "E94"));
        params.put(84300, new PairParams(0.0F, 0.0F, 0.375F, "E94"));
        params.put(84500, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(84600, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(85500, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(85600, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(90900, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(100090900, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(500090900, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(91000, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(500091000, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(91500, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(91800, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(91900, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(92000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(92500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(93400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500093400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(100093700, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(100093900, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(94000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(94100, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(94500, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(95400, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(95500, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(95600, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(100095700, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(96200, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(100096300, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(100096400, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(96700, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(100097800, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(100098100, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(101000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500101000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(101500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(101700, new PairParams(0.0F, 4.743F, 0.0F, "E94"));
        params.put(102000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(400102000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500102000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(102200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(102500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(102600, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500102600, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(103400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(103700, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(103900, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(104000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500104000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(104100, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(104500, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(106300, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(106400, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(151500, new PairParams(-1.4F, -8.3F, 1.0F, "C94"));
        params.put(500151500, new PairParams(0.0F, -8.0F, 0.0F, "E94"));
        params.put(1151501, new PairParams(-1.663F, -8.408F, 1.433F, "C94"));
        params.put(1151571, new PairParams(-1.088F, -8.245F, 0.411F, "C94"));
        params.put(151800, new PairParams(0.0F, 0.0F, 0.16F, "E94"));
        params.put(151900, new PairParams(0.0F, 0.0F, 0.255F, "E94"));
        params.put(500151900, new PairParams(0.0F, 0.0F, 0.255F, "E94"));
        params.put(152000, new PairParams(0.0F, 0.0F, 0.336F, "E94"));
        params.put(400152000, new PairParams(0.0F, 0.0F, 0.336F, "E94"));
        params.put(152200, new PairParams(0.0F, 0.0F, 0.336F, "E94"));
        params.put(152500, new PairParams(0.0F, 0.0F, 0.358F, "E94"));
        params.put(400152500, new PairParams(0.0F, 0.0F, 0.358F, "E94"));
        params.put(152600, new PairParams(0.0F, 0.0F, 0.537F, "E94"));
        params.put(153000, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(400153000, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(153700, new PairParams(0.0F, 1.3F, 0.0F, "C94"));
        params.put(500153700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(1153737, new PairParams(0.0F, 2.177F, 0.0F, "C94"));
        params.put(71153737, new PairParams(0.0F, 0.505F, 0.333F, "C94"));
        params.put(154000, new PairParams(0.0F, 0.0F, 0.424F, "E94"));
        params.put(154300, new PairParams(0.0F, 0.0F, 0.424F, "E94"));
        params.put(155700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(156300, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(156400, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(172000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(400172000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500172000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(172200, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(173700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(174300, new PairParams(0.0F, 3.795F, 0.0F, "E94"));
        params.put(182000, new PairParams(0.0F, 0.0F, 0.112F, "E94"));
        params.put(400182000, new PairParams(0.0F, 0.0F, 0.112F, "E94"));
        params.put(500182000, new PairParams(0.0F, 0.0F, 0.112F, "E94"));
        params.put(182200, new PairParams(0.0F, 0.0F, 0.112F, "E94"));
        params.put(183700, new PairParams(0.0F, -1.2F, -0.3F, "C94"));
        params.put(32183737, new PairParams(-0.173F, -0.965F, -0.61F, "X94"));
        params.put(39183737, new PairParams(0.0F, -0.76F, 0.227F, "X94"));
        params.put(43183737, new PairParams(0.228F, -1.741F, -0.371F, "X94"));
        params.put(183900, new PairParams(0.0F, 0.0F, 0.5F, "C94"));
        params.put(32183963, new PairParams(0.0F, 0.687F, 0.68F, "X94"));
        params.put(37183963, new PairParams(0.0F, -0.513F, 0.357F, "X94"));
        params.put(184300, new PairParams(0.0F, 0.0F, 0.35F, "C94"));
        params.put(400184300, new PairParams(0.0F, 0.0F, 0.141F, "E94"));
        params.put(500184300, new PairParams(0.0F, 0.0F, 0.141F, "E94"));
        params.put(1184301, new PairParams(-0.914F, -0.482F, 0.179F, "X94"));
        params.put(1184303, new PairParams(-0.392F, -2.724F, 0.312F, "X94"));
        params.put(1184328, new PairParams(-1.508F, -1.816F, -0.175F, "X94"));
        params.put(1184337, new PairParams(0.823F, -1.22F, -0.77F, "X94"));
        params.put(32184301, new PairParams(1.588F, 1.499F, 1.41F, "X94"));
        params.put(32184303, new PairParams(0.653F, 0.254F, 0.0F, "X94"));
        params.put(32184328, new PairParams(0.528F, 0.342F, 0.0F, "X94"));
        params.put(32184337, new PairParams(0.812F, 1.513F, 1.266F, "X94"));
        params.put(37184301, new PairParams(-1.139F, -0.703F, 1.088F, "X94"));
        params.put(37184328, new PairParams(-2.014F, -1.646F, -2.068F, "X94"));
        params.put(37184337, new PairParams(-1.519F, -0.328F, 1.437F, "X94"));
        params.put(43184328, new PairParams(3.011F, -1.405F, 2.038F, "X94"));
        params.put(184800, new PairParams(0.0F, 0.0F, 0.4F, "C94"));
        params.put(1184828, new PairParams(1.767F, 1.606F, 0.408F, "X94"));
        params.put(32184828, new PairParams(-1.463F, -2.548F, 0.31F, "X94"));
        params.put(185500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(185800, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(186200, new PairParams(0.0F, 0.0F, 0.5F, "C94"));
        params.put(1186201, new PairParams(-0.403F, -0.273F, 0.44F, "X94"));
        params.put(32186201, new PairParams(0.291F, 0.385F, 0.582F, "X94"));
        params.put(186300, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(186400, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(188000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(192000, new PairParams(0.0F, 0.0F, 0.179F, "E94"));
        params.put(400192000, new PairParams(0.0F, 0.0F, 0.179F, "E94"));
        params.put(193700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(194000, new PairParams(0.0F, 0.0F, 0.225F, "E94"));
        params.put(196300, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(197500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(202000, new PairParams(0.0F, 0.0F, 0.2F, "C94"));
        params.put(400202000, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(500202000, new PairParams(0.0F, 0.0F, 0.236F, "E94"));
        params.put(1202005, new PairParams(0.067F, 0.081F, 0.347F, "C94"));
        params.put(1202020, new PairParams(-0.063F, -0.064F, 0.14F, "C94"));
        params.put(3202005, new PairParams(0.0F, 0.0F, 0.083F, "C94"));
        params.put(3202020, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(5202005, new PairParams(0.0F, 0.0F, 0.424F, "C94"));
        params.put(5202006, new PairParams(0.0F, 0.0F, -0.08F, "C94"));
        params.put(5202008, new PairParams(0.0F, 0.127F, 0.45F, "C94"));
        params.put(5202012, new PairParams(-0.072F, -0.269F, 0.439F, "C94"));
        params.put(5202020, new PairParams(-0.057F, 0.0F, 0.307F, "C94"));
        params.put(406202020, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(408202020, new PairParams(0.0F, -0.091F, 0.192F, "C94"));
        params.put(12202020, new PairParams(0.077F, 0.202F, 0.183F, "C94"));
        params.put(420202020, new PairParams(0.0F, 0.0F, 0.0F, "C94"));
        params.put(202200, new PairParams(0.0F, 0.0F, 0.236F, "E94"));
        params.put(400202200, new PairParams(0.0F, 0.0F, 0.236F, "E94"));
        params.put(202500, new PairParams(0.0F, 0.0F, 0.251F, "E94"));
        params.put(400202500, new PairParams(0.0F, 0.0F, 0.251F, "E94"));
        params.put(202600, new PairParams(0.0F, 0.0F, 0.376F, "E94"));
        params.put(400202600, new PairParams(0.0F, 0.0F, 0.376F, "E94"));
        params.put(500202600, new PairParams(0.0F, 0.0F, 0.376F, "E94"));
        params.put(203000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(200203000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(400203000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        // 203030 decodes as kind 0, type1 0, central types 20 and 30, and type4 30. The first
        // field's leading zero disappears in the integer, so keys with kind 0 and type1 0 are just
        // the last six digits.
        params.put(203030, new PairParams(0.0F, 0.0F, -0.5F, "C94"));
        params.put(203400, new PairParams(0.0F, 0.0F, 0.198F, "E94"));
        params.put(400203400, new PairParams(0.0F, 0.0F, 0.198F, "E94"));
        params.put(203700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(400203700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(204000, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(204100, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(204300, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(400204300, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(204500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(222200, new PairParams(0.0F, 0.0F, 0.236F, "E94"));
        params.put(400222200, new PairParams(0.0F, 0.0F, 0.236F, "E94"));
        params.put(500222200, new PairParams(0.0F, 0.0F, 0.236F, "E94"));
        params.put(223000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(400223000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(223400, new PairParams(0.0F, 0.0F, 0.198F, "E94"));
        params.put(223700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(224000, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(224100, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(224300, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(500224300, new PairParams(0.0F, 0.0F, 0.297F, "E94"));
        params.put(224500, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(252500, new PairParams(0.0F, 0.0F, 0.267F, "E94"));
        params.put(253700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(500253700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(253900, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(254000, new PairParams(0.0F, 0.0F, 0.316F, "E94"));
        params.put(500254000, new PairParams(0.0F, 0.0F, 0.316F, "E94"));
        params.put(254300, new PairParams(0.0F, 0.0F, 0.25F, "C94"));
        params.put(1254301, new PairParams(-2.686F, -1.512F, 0.591F, "X94"));
        params.put(1254328, new PairParams(-3.73F, -0.531F, 0.0F, "X94"));
        params.put(32254301, new PairParams(2.108F, 1.896F, 0.965F, "X94"));
        params.put(32254328, new PairParams(2.977F, 0.732F, -0.502F, "X94"));
        params.put(255700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(256300, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(262600, new PairParams(0.0F, 0.0F, 0.6F, "E94"));
        params.put(500262600, new PairParams(0.0F, 0.0F, 0.6F, "E94"));
        params.put(263400, new PairParams(0.0F, 0.0F, 0.316F, "E94"));
        params.put(500263400, new PairParams(0.0F, 0.0F, 0.316F, "E94"));
        params.put(263700, new PairParams(0.0F, 1.423F, 0.0F, "E94"));
        params.put(264000, new PairParams(0.0F, 0.0F, 0.474F, "E94"));
        params.put(303000, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(100303000, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(400303000, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(304000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(100306700, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(343700, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(344300, new PairParams(0.0F, 0.0F, 0.25F, "E94"));
        params.put(373700, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(100373700, new PairParams(0.0F, 2.0F, 0.0F, "#E94"));
        params.put(400373700, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(500373700, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(1373705, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(1373737, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(2373705, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(2373737, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(3373705, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(3373737, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(5373705, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(5373706, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(5373715, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(5373718, new PairParams(0.0F, 7.0F, 0.0F, "X94"));
        params.put(5373737, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(5373740, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(5373743, new PairParams(0.0F, 7.0F, 0.0F, "X94"));
        params.put(6373737, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(15373737, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(18373737, new PairParams(0.0F, 7.0F, 0.0F, "X94"));
        // 37373737 has all four types equal to 37 with kind 0. Since type2 equals type3 and type1
        // equals type4, the canonical swap leaves it unchanged.
        params.put(37373737, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(37373740, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(37373743, new PairParams(0.0F, 7.0F, 0.0F, "X94"));
        params.put(373800, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(373900, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(100373900, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(374000, new PairParams(0.0F, 4.0F, 0.0F, "C94"));
        params.put(500374000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(37374001, new PairParams(0.0F, 4.336F, 0.37F, "C94"));
        params.put(37374028, new PairParams(0.715F, 2.628F, 3.355F, "C94"));
        params.put(374100, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(374300, new PairParams(0.0F, 2.0F, 1.8F, "C94"));
        params.put(500374300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(37374318, new PairParams(0.372F, 2.284F, 2.034F, "X94"));
        params.put(37374328, new PairParams(0.0F, 1.694F, 1.508F, "X94"));
        params.put(374500, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(374600, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(375500, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(375600, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(100375700, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(375800, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(100375800, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(376200, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(376300, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(100376300, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(376400, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(100376400, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(100376700, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(376900, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(377800, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(378100, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(100378100, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(383800, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(385800, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(386300, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(386400, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(386900, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(387800, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(394000, new PairParams(0.0F, 0.0F, 0.0F, "E94"));
        params.put(394500, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(396300, new PairParams(0.0F, 4.0F, 0.0F, "C94"));
        params.put(100396300, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(500396300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(1396305, new PairParams(0.0F, 4.0F, 0.0F, "C94"));
        params.put(1396364, new PairParams(0.0F, 4.0F, 0.0F, "C94"));
        params.put(18396305, new PairParams(0.0F, 4.0F, 0.0F, "X94"));
        params.put(18396364, new PairParams(0.0F, 4.0F, 0.0F, "X94"));
        params.put(63396305, new PairParams(0.0F, 4.0F, 0.0F, "C94"));
        params.put(63396364, new PairParams(0.0F, 4.0F, 0.0F, "C94"));
        params.put(396400, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(100396400, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(396500, new PairParams(0.0F, 4.0F, 0.0F, "C94"));
        params.put(397800, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(404000, new PairParams(0.0F, 0.0F, 0.375F, "E94"));
        params.put(404500, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(404600, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(405400, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(200405400, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(406300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(406400, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(407800, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(414100, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(415500, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(416200, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(418000, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(434300, new PairParams(0.0F, 0.0F, 0.375F, "E94"));
        params.put(434500, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(436400, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(445700, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(446300, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(446500, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(447800, new PairParams(0.0F, 2.846F, 0.0F, "E94"));
        params.put(448000, new PairParams(0.0F, 2.846F, 0.0F, "E94"));
        params.put(456300, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(456400, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(457800, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(555700, new PairParams(0.0F, 10.0F, 0.0F, "C94"));
        params.put(200555700, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(500555700, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(1555705, new PairParams(0.423F, 12.064F, 0.09F, "C94"));
        params.put(1555755, new PairParams(-0.428F, 12.044F, 0.0F, "C94"));
        params.put(36555705, new PairParams(-0.268F, 8.077F, -0.806F, "C94"));
        params.put(36555755, new PairParams(0.273F, 8.025F, 0.692F, "C94"));
        params.put(556200, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(556400, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(558000, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(565700, new PairParams(0.0F, 6.0F, 0.0F, "C94"));
        params.put(1565756, new PairParams(0.0F, 6.886F, -0.161F, "C94"));
        params.put(36565756, new PairParams(0.0F, 4.688F, 0.107F, "C94"));
        params.put(566300, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(568000, new PairParams(0.0F, 4.8F, 0.0F, "E94"));
        params.put(100576300, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(100576400, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(586300, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(586400, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(596300, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(596500, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(597800, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(598000, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(598200, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(626300, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(626400, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(100636300, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(636400, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(5636405, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(5636464, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(39636405, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(39636464, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(636600, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(637800, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(638100, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(646400, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(100646400, new PairParams(0.0F, 1.8F, 0.0F, "E94"));
        params.put(5646405, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(5646463, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(63646463, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(646500, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(646600, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(647800, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(648100, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(500648100, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(648200, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(656600, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(657800, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(658100, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(658200, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(666600, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(667800, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(668100, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(676700, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(500676700, new PairParams(0.0F, 12.0F, 0.0F, "E94"));
        params.put(767600, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(767800, new PairParams(0.0F, 3.6F, 0.0F, "E94"));
        params.put(787800, new PairParams(0.0F, 7.0F, 0.0F, "C94"));
        params.put(787900, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(788100, new PairParams(0.0F, 4.0F, 0.0F, "C94"));
        params.put(797900, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(798100, new PairParams(0.0F, 6.0F, 0.0F, "E94"));
        params.put(808100, new PairParams(0.0F, 4.0F, 0.0F, "C94"));
        // Copies every params entry into altParams, so the later puts act as overrides and a key
        // missing from them reads exactly as in params. This copy has to come after every
        // params.put and before the overrides. Otherwise params entries would be missing or would
        // overwrite the secondary values.
        altParams.putAll(params);
        // From here on, each put replaces the copied entry under the same key. Every override key
        // already exists in params, so the secondary table has the same key set with different
        // coefficients for these torsions.
        altParams.put(5010110, new PairParams(0.0F, 0.0F, 0.418F, "C94S"));
        altParams.put(1010310, new PairParams(-0.763F, 1.244F, 0.986F, "C94S"));
        altParams.put(5010310, new PairParams(-0.687F, 1.244F, 0.136F, "C94S"));
        altParams.put(10010307, new PairParams(0.53F, 2.905F, 2.756F, "C94S"));
        altParams.put(10010310, new PairParams(0.465F, -0.241F, 1.85F, "C94S"));
        altParams.put(1011003, new PairParams(-0.884F, 0.578F, 0.818F, "C94S"));
        altParams.put(1011006, new PairParams(0.0F, -0.379F, 0.565F, "C94S"));
        altParams.put(1011028, new PairParams(0.75F, -0.404F, 0.369F, "C94S"));
        altParams.put(3011003, new PairParams(3.219F, -2.699F, 1.875F, "C94S"));
        altParams.put(3011028, new PairParams(0.207F, 0.461F, 0.324F, "C94S"));
        altParams.put(5011001, new PairParams(0.0F, 0.0F, 0.706F, "C94S"));
        altParams.put(5011003, new PairParams(-2.334F, 1.517F, -0.065F, "C94S"));
        altParams.put(5011006, new PairParams(0.0F, 0.688F, 0.665F, "C94S"));
        altParams.put(5011028, new PairParams(-0.982F, -0.207F, 0.166F, "C94S"));
        altParams.put(5014028, new PairParams(0.0F, -0.105F, 0.0F, "C94S"));
        altParams.put(5014037, new PairParams(0.0F, 0.0F, 0.468F, "C94S"));
        altParams.put(101020310, new PairParams(0.0F, 2.237F, -0.61F, "C94S"));
        altParams.put(102020310, new PairParams(0.0F, 1.599F, 0.38F, "C94S"));
        altParams.put(105020310, new PairParams(0.0F, 1.409F, 0.254F, "C94S"));
        altParams.put(2024028, new PairParams(0.0F, 3.305F, -0.53F, "C94S"));
        altParams.put(5024028, new PairParams(0.139F, 3.241F, 0.139F, "C94S"));
        // 40030901 is kind 0 with ordered types (40, 3, 9, 1). Here only the third coefficient
        // differs from params, which holds -0.188 against 0.0 in this table, while the first
        // differs slightly.
        altParams.put(40030901, new PairParams(-0.704F, 18.216F, 0.0F, "C94S"));
        altParams.put(40030927, new PairParams(0.0F, 16.0F, 0.178F, "C94S"));
        altParams.put(1031001, new PairParams(0.831F, 6.061F, 0.522F, "C94S"));
        altParams.put(1031006, new PairParams(-1.152F, 8.588F, 1.511F, "C94S"));
        altParams.put(1031028, new PairParams(-0.259F, 5.934F, 1.326F, "C94S"));
        altParams.put(202031028, new PairParams(0.0F, 6.561F, 0.294F, "C94S"));
        altParams.put(5031001, new PairParams(-0.195F, 6.304F, 1.722F, "C94S"));
        altParams.put(5031003, new PairParams(-0.705F, 5.383F, 0.234F, "C94S"));
        altParams.put(5031028, new PairParams(-0.417F, 5.981F, 0.511F, "C94S"));
        altParams.put(7031001, new PairParams(-0.491F, 6.218F, 0.0F, "C94S"));
        altParams.put(7031003, new PairParams(0.733F, -0.543F, -0.163F, "C94S"));
        altParams.put(7031006, new PairParams(1.234F, 8.372F, -0.539F, "C94S"));
        altParams.put(7031028, new PairParams(1.168F, 4.857F, -0.341F, "C94S"));
        altParams.put(10031028, new PairParams(0.0F, 3.706F, 1.254F, "C94S"));
        altParams.put(5034028, new PairParams(-1.355F, 3.964F, 0.8F, "C94S"));
        altParams.put(9034028, new PairParams(1.045F, 3.785F, -0.291F, "C94S"));
        altParams.put(40034028, new PairParams(0.508F, 2.985F, 0.809F, "C94S"));
        altParams.put(21061001, new PairParams(0.829F, 0.0F, -0.73F, "C94S"));
        altParams.put(21061003, new PairParams(0.675F, -0.185F, -1.053F, "C94S"));
        altParams.put(37374001, new PairParams(0.0F, 4.095F, 0.382F, "C94S"));
        // Last override. After this line the static block ends and neither table is written again.
        altParams.put(37374028, new PairParams(0.698F, 2.542F, 3.072F, "C94S"));
    }
}
