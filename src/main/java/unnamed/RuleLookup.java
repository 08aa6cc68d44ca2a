/*
 * Assigns a weight to a group of four atoms by looking it up in one of two fixed static tables
 * keyed on the atoms' type indices. selectRule builds a key from atom1's index plus the sorted
 * indices of atoms 2 to 4, so any ordering of those three atoms maps to the same entry. On a miss
 * it retries with the category values of atoms 2 to 4, and if that fails too it uses a zero-weight
 * rule. The chosen rule is kept in currentRule and its weight is written to the inherited value
 * field; a constructor flag picks the base table or the alternate one.
 */
package unnamed;

import java.util.HashMap;

/**
 * Looks up a rule weight for a group of four atoms from their type ids.
 */
public final class RuleLookup extends FourAtomTerm {
  /**
   * Base table, filled once in the static block and shared by all instances. Keys are autoboxed
   * Integers made from four normalized indices, so a lookup must also pass an int or Integer key
   * to match.
   */
  private static HashMap rules = new HashMap();

  /**
   * Alternate table: the same keys as rules, with eleven weights replaced in the static block.
   */
  private static HashMap altRules = new HashMap();

  /**
   * Fixed at construction, so one instance always reads the same table.
   */
  private final boolean useAltTable;

  /**
   * Overwritten by every selectRule call, so a rule chosen earlier never carries over to a later
   * call.
   */
  private LookupRule currentRule;

  static {
    // Only the weight is read by the lookup; the label is stored alongside it.
    rules.put(16711682, new LookupRule(0.03f, "C94"));
    rules.put(16711937, new LookupRule(0.027f, "C94"));
    rules.put(16711938, new LookupRule(0.026f, "C94"));
    rules.put(16711940, new LookupRule(0.013f, "C94"));
    rules.put(16711972, new LookupRule(0.032f, "C94"));
    rules.put(33293315, new LookupRule(0.013f, "C94"));
    rules.put(33293570, new LookupRule(0.012f, "C94"));
    rules.put(33294080, new LookupRule(0.006f, "C94"));
    rules.put(33294081, new LookupRule(0.027f, "C94"));
    rules.put(33294112, new LookupRule(0.017f, "C94"));
    rules.put(33294115, new LookupRule(0.012f, "C94"));
    rules.put(33294116, new LookupRule(0.008f, "C94"));
    rules.put(130050, new LookupRule(0.02f, "*-2-*-*"));
    rules.put(16776712, new LookupRule(0.146f, "C94"));
    rules.put(16776967, new LookupRule(0.138f, "C94"));
    rules.put(16777222, new LookupRule(0.134f, "C94"));
    rules.put(16777732, new LookupRule(0.122f, "C94"));
    rules.put(16777987, new LookupRule(0.141f, "C94"));
    rules.put(16778245, new LookupRule(0.129f, "C94"));
    rules.put(16778272, new LookupRule(0.138f, "C94"));
    rules.put(33359107, new LookupRule(0.113f, "C94"));
    rules.put(33359109, new LookupRule(0.081f, "C94"));
    rules.put(33359362, new LookupRule(0.127f, "C94"));
    rules.put(33359620, new LookupRule(0.116f, "C94"));
    rules.put(49940482, new LookupRule(0.113f, "C94"));
    rules.put(49940737, new LookupRule(0.127f, "C94"));
    rules.put(83103232, new LookupRule(0.103f, "C94"));
    rules.put(83103234, new LookupRule(0.074f, "C94"));
    rules.put(83103279, new LookupRule(0.078f, "C94"));
    rules.put(83103487, new LookupRule(0.119f, "C94"));
    rules.put(83103745, new LookupRule(0.102f, "C94"));
    rules.put(83104285, new LookupRule(0.067f, "C94"));
    rules.put(99685147, new LookupRule(0.127f, "C94"));
    rules.put(116267260, new LookupRule(0.113f, "C94"));
    rules.put(116269820, new LookupRule(0.151f, "C94"));
    rules.put(149437690, new LookupRule(0.057f, "C94"));
    rules.put(195075, new LookupRule(0.13f, "*-3-*-*"));
    // A zero-weight entry still counts as a match: it stops the category search, unlike a missing
    // key.
    rules.put(520200, new LookupRule(0.0f, "*-8-*-*"));
    // Weights may be negative, so the resulting value can be below zero.
    rules.put(17231883, new LookupRule(-0.02f, "#C94"));
    rules.put(17232396, new LookupRule(-0.033f, "C94"));
    rules.put(17232418, new LookupRule(-0.02f, "#C94"));
    rules.put(50395168, new LookupRule(-0.03f, "C94"));
    rules.put(50401543, new LookupRule(-0.019f, "C94"));
    rules.put(650250, new LookupRule(-0.02f, "*-10-*-*"));
    rules.put(1105425, new LookupRule(0.0f, "*-17-*-*"));
    rules.put(1690650, new LookupRule(0.0f, "*-26-*-*"));
    rules.put(84862755, new LookupRule(0.008f, "C94"));
    rules.put(1950750, new LookupRule(0.01f, "*-30-*-*"));
    rules.put(18996772, new LookupRule(0.04f, "C94"));
    rules.put(35578147, new LookupRule(0.031f, "C94"));
    rules.put(52159522, new LookupRule(0.027f, "C94"));
    rules.put(85322272, new LookupRule(0.015f, "C94"));
    rules.put(85322273, new LookupRule(0.046f, "C94"));
    rules.put(85322298, new LookupRule(0.008f, "C94"));
    rules.put(85322299, new LookupRule(0.012f, "C94"));
    rules.put(85322304, new LookupRule(0.016f, "C94"));
    rules.put(85322528, new LookupRule(0.084f, "C94"));
    rules.put(101903647, new LookupRule(0.048f, "C94"));
    rules.put(251136022, new LookupRule(0.025f, "C94"));
    rules.put(615926275, new LookupRule(0.046f, "C94"));
    rules.put(2405925, new LookupRule(0.035f, "*-37-*-*"));
    rules.put(19133478, new LookupRule(0.012f, "C94"));
    rules.put(383923728, new LookupRule(-0.014f, "C94"));
    rules.put(383923730, new LookupRule(0.021f, "C94"));
    rules.put(383924240, new LookupRule(0.062f, "C94"));
    rules.put(2535975, new LookupRule(0.02f, "*-39-*-*"));
    rules.put(19189552, new LookupRule(-0.006f, "C94"));
    rules.put(35770918, new LookupRule(-0.007f, "C94"));
    rules.put(52352293, new LookupRule(-0.007f, "C94"));
    rules.put(466886677, new LookupRule(0.004f, "C94"));
    rules.put(2601000, new LookupRule(-0.005f, "*-40-*-*"));
    rules.put(19255592, new LookupRule(0.178f, "C94"));
    rules.put(35836967, new LookupRule(0.161f, "C94"));
    rules.put(85581092, new LookupRule(0.158f, "C94"));
    rules.put(2666025, new LookupRule(0.18f, "*-41-*-*"));
    rules.put(2796075, new LookupRule(0.0f, "*-43-*-*"));
    rules.put(2926125, new LookupRule(0.15f, "*-45-*-*"));
    rules.put(832267775, new LookupRule(0.0f, "#C94"));
    rules.put(3186225, new LookupRule(0.0f, "*-49-*-*"));
    rules.put(20093526, new LookupRule(0.016f, "C94"));
    rules.put(53264691, new LookupRule(0.018f, "C94"));
    rules.put(3511350, new LookupRule(0.02f, "*-54-*-*"));
    rules.put(20166987, new LookupRule(0.02f, "#C94"));
    rules.put(600515112, new LookupRule(0.02f, "#C94"));
    rules.put(3576375, new LookupRule(0.02f, "*-55-*-*"));
    rules.put(20232012, new LookupRule(0.02f, "#C94"));
    rules.put(600580137, new LookupRule(0.02f, "#C94"));
    rules.put(3641400, new LookupRule(0.02f, "*-56-*-*"));
    rules.put(86627380, new LookupRule(0.038f, "C94"));
    rules.put(932277761, new LookupRule(0.158f, "C94"));
    rules.put(3706425, new LookupRule(0.08f, "*-57-*-*"));
    rules.put(3771450, new LookupRule(0.025f, "*-58-*-*"));
    rules.put(87013459, new LookupRule(0.019f, "C94"));
    rules.put(87013461, new LookupRule(0.068f, "C94"));
    rules.put(87014734, new LookupRule(0.014f, "C94"));
    rules.put(87014736, new LookupRule(0.055f, "C94"));
    rules.put(87018559, new LookupRule(0.033f, "C94"));
    rules.put(87018561, new LookupRule(0.085f, "C94"));
    rules.put(617617459, new LookupRule(0.01f, "C94"));
    rules.put(4096575, new LookupRule(0.05f, "*-63-*-*"));
    rules.put(87084604, new LookupRule(0.006f, "C94"));
    rules.put(87084606, new LookupRule(0.043f, "C94"));
    rules.put(87084860, new LookupRule(0.052f, "C94"));
    rules.put(87085116, new LookupRule(0.094f, "C94"));
    rules.put(617688604, new LookupRule(-0.011f, "C94"));
    rules.put(4161600, new LookupRule(0.04f, "*-64-*-*"));
    rules.put(4356675, new LookupRule(0.07f, "*-67-*-*"));
    rules.put(535100197, new LookupRule(0.067f, "C94"));
    rules.put(4486725, new LookupRule(0.07f, "*-69-*-*"));
    rules.put(4746825, new LookupRule(0.0f, "*-73-*-*"));
    rules.put(87998796, new LookupRule(0.046f, "C94"));
    rules.put(5071950, new LookupRule(0.045f, "*-78-*-*"));
    rules.put(88129611, new LookupRule(0.057f, "C94"));
    rules.put(5202000, new LookupRule(0.08f, "*-80-*-*"));
    rules.put(602216495, new LookupRule(0.016f, "C94"));
    rules.put(5267025, new LookupRule(0.025f, "*-81-*-*"));
    rules.put(5332050, new LookupRule(0.0f, "*-82-*-*"));

    // putAll must run before the overrides below; run after them, it would copy the base weights
    // back over them.
    altRules.putAll(rules);
    // Every key put from here on already exists in rules, so each put replaces an entry and the
    // two tables keep identical key sets. rules itself is not changed.
    altRules.put(17231883, new LookupRule(0.015f, "C94S"));
    altRules.put(17232396, new LookupRule(0.015f, "C94"));
    altRules.put(17232418, new LookupRule(0.015f, "C94S"));
    altRules.put(50395168, new LookupRule(0.015f, "C94S"));
    altRules.put(50401543, new LookupRule(0.015f, "C94S"));
    altRules.put(650250, new LookupRule(0.015f, "*-10-*-*"));
    altRules.put(19189552, new LookupRule(0.030f, "C94S"));
    altRules.put(35770918, new LookupRule(0.030f, "C94S"));
    altRules.put(52352293, new LookupRule(0.030f, "C94S"));
    altRules.put(466886677, new LookupRule(0.030f, "C94S"));
    altRules.put(2601000, new LookupRule(0.030f, "*-40-*-*"));

  }

  /**
   * Constructor.
   * 
   * @param atom1
   *          1st atom
   * @param atom2
   *          2nd atom
   * @param atom3
   *          3rd atom
   * @param atom4
   *          4th atom
   * @param useAlt
   *          True to use alternate ruleset
   */
  public RuleLookup(final Atom atom1, final Atom atom2, final Atom atom3,
      final Atom atom4, final boolean useAlt) {
    // Atoms go to the superclass; only the table flag is kept here.
    super(atom1, atom2, atom3, atom4);
    useAltTable = useAlt;
  }

  /**
   * @see unnamed.FourAtomTerm#selectRule(unnamed.Atom, unnamed.Atom,
   *      unnamed.Atom, unnamed.Atom)
   */
  protected final void selectRule(final AtomEnvironment atom1, final AtomEnvironment atom2,
      final AtomEnvironment atom3, final AtomEnvironment atom4) {

    // Argument order matters in the normalizeKey call below: atom1's index is passed second, so it
    // keeps slot 1. Atoms 2 to 4 are sorted into slots 0, 2 and 3.
    int c2 = atom2.getIndex();
    int c1 = atom1.getIndex();
    int c3 = atom3.getIndex();
    int c4 = atom4.getIndex();

    // Normalize layout so we don't waste rules on equivalents;
    // the second atom's type stays at position 1
    int[] normalized = normalizeKey(c2, c1, c3, c4);

    // Decide which ruleset to use
    HashMap ruleset;
    // Table choice depends only on the constructor flag.
    if (useAltTable) {
      ruleset = altRules;
    } else {
      ruleset = rules;
    }

    // Select a rule
    this.currentRule = (LookupRule) ruleset.get(normalized[0] * 65025 * 255
        + normalized[1] * 65025 + normalized[2] * 255 + normalized[3]);
    // The key treats the four slots as base-255 digits: n0*255^3 + n1*255^2 + n2*255 + n3. It is
    // unique when every index is between 0 and 254. Example: atom indices 2, 7, 5, 1 normalize to
    // (1, 2, 5, 7), giving 16581375 + 130050 + 1275 + 7 = 16712707.
    if (currentRule == null) {

      // No match; fall back on the equivalent types of the other atoms
      int[] remoteCategories1 = atom2.getCategory().getValues();
      int[] remoteCategories2 = atom3.getCategory().getValues();
      int[] remoteCategories3 = atom4.getCategory().getValues();
      // The loop bound comes from atom2's category array, but the same i indexes atom3's and
      // atom4's arrays. Those arrays must therefore be at least as long as atom2's.
      int numCategories = remoteCategories1.length;

      // Slot 0 of the category arrays is never tried. Categories are tried in ascending order and
      // the first hit wins, so lower indices take priority. Atom1's own index c1 is never
      // replaced.
      for (int i = 1; i < numCategories; i++) {

        // Normalize layout
        normalized = normalizeKey(remoteCategories1[i], c1,
            remoteCategories2[i], remoteCategories3[i]);

        // Try to get a matching rule
        int ruleID = normalized[0] * 65025 * 255 + normalized[1] * 65025
            + normalized[2] * 255 + normalized[3];
        // containsKey is used rather than a null check on get, so a zero-weight entry ends the
        // search as a valid match.
        if (ruleset.containsKey(ruleID)) {

          currentRule = (LookupRule) ruleset.get(ruleID);
          break;
        }
      }
    }

    // Still null when neither the exact key nor any category key matched. This includes the case
    // where atom2 has at most one category value and the loop never runs.
    if (currentRule == null) {
      // A new default rule is created on each miss, giving weight 0.
      this.currentRule = new LookupRule(0, "*");
    }

    // Copies the chosen weight into the field inherited from FourAtomTerm.
    value = currentRule.weight;
  }

  /**
   * Sorts the first, third and fourth values into ascending order, leaving
   * the second value in place.
   * 
   * @return Normalized array
   */
  private static int[] normalizeKey(final int c1, final int c2,
      final int c3, final int c4) {

    // Local names describe positions: c2 stays in slot 1 and is never compared. In selectRule, c2
    // is atom1's index.
    int left = c1;
    int focus = c2;
    int above = c3;
    int right = c4;

    // Three compare-and-swap steps fully sort left, above and right. After this first step, left
    // is at most right.
    if (left > right) {
      int t = left;
      left = right;
      right = t;
    }

    // Because left is already at most right, this makes left the smallest of the three values.
    if (left > above) {
      int t = left;
      left = above;
      above = t;
    }

    // Orders the remaining two values. Example: (3, x, 1, 2) becomes left 2, right 3, then left 1,
    // above 2, and this step leaves (1, x, 2, 3).
    if (above > right) {
      int t = above;
      above = right;
      right = t;
    }

    // A new array is returned on every call, so callers can overwrite it freely.
    return (new int[] { left, focus, above, right });
  }

}
