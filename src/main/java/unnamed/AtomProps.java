package unnamed;

import java.util.HashMap;

/**
 * MMFF94 atom type properties registered by numeric type: atomic number, coordination (crd),
 * valence (val), pi lone pair flag (pilp), multiple bond designator (mltb), aromatic flag (arom),
 * linear flag (lin) and single/multiple bond flag (sbmb), each with a list of equivalent types.
 */
public final class AtomProps {

  /**
   * Keyed by boxed Integer id. Ids 83 to 86 and anything above 99 are absent.
   */
  protected static HashMap registry;

  private final int id;

  /**
   * The atomic number of the MMFF94 type: 6 for id 1, 1 for id 5, 17 for id 12.
   */
  private final int tileCount;

  /**
   * Holds the coordination (crd), returned by getCoordination; for example 4 for id 1 and 3 for id
   * 2.
   */
  private final int horizontalCount;

  /**
   * Holds the valence (val), returned by getValence; for example 4 for id 1 and 2 for id 6.
   */
  private final int verticalCount;

  /**
   * Holds the pi lone pair flag (pilp), 0 or 1 in this table; returned by getPiLonePair.
   */
  private final int offsetX;

  /**
   * Holds the multiple bond designator (mltb), 0 to 3 in this table; returned by getMultipleBond.
   */
  private final int offsetY;

  /**
   * Holds the aromatic flag (arom), 0 or 1; returned by getAromatic. Id 37 has 1.
   */
  private final int spanX;

  /**
   * Holds the linear flag (lin), 0 or 1; returned by getLinear. Id 4 has 1.
   */
  private final int spanY;

  /**
   * Holds the single/multiple bond flag (sbmb), 0 or 1; returned by getSingleMultipleBond.
   */
  private final int mirrored;

  /**
   * values[0] is always the shape's own id. Later entries list equivalent ids from most to least
   * specific, used for fallback lookups in RuleLookup.
   */
  private final int[] values;

  static {
    // Filled once when the class loads. Nothing shown removes entries.
    registry = new HashMap();
    // For most shapes the last entry is 0, so the last fallback level puts 0 in that key slot.
    registry.put(1, new AtomProps(1, 6, 4, 4, 0, 0, 0, 0, 0, new int[] { 1, 1,
        1, 0 }));
    // Read as: id 2, atomic number 6, crd 3, val 4, pilp 0, mltb 2, arom 0, lin 0, sbmb 1. It
    // falls back to 2, then 1, then 0.
    registry.put(2, new AtomProps(2, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 2, 2,
        1, 0 }));
    registry.put(3, new AtomProps(3, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 3, 3,
        1, 0 }));
    registry.put(4, new AtomProps(4, 6, 2, 4, 0, 3, 0, 1, 1, new int[] { 4, 4,
        1, 0 }));

    // Id 5 is the hydrogen base id; every other hydrogen id except 31 reaches it before the
    // closing 0.
    registry.put(5, new AtomProps(5, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 5, 5,
        5, 0 }));

    // Every other oxygen id except 70 reaches 6 before the closing 0.
    registry.put(6, new AtomProps(6, 8, 2, 2, 1, 0, 0, 0, 0, new int[] { 6, 6,
        6, 0 }));
    registry.put(7, new AtomProps(7, 8, 1, 2, 0, 2, 0, 0, 0, new int[] { 7, 7,
        6, 0 }));
    // Every nitrogen id in the table has 8 at index 2. Every carbon id likewise has 1 there, and
    // every sulfur id has 15.
    registry.put(8, new AtomProps(8, 7, 3, 3, 1, 0, 0, 0, 0, new int[] { 8, 8,
        8, 0 }));
    registry.put(9, new AtomProps(9, 7, 2, 3, 0, 2, 0, 0, 1, new int[] { 9, 9,
        8, 0 }));
    registry.put(10, new AtomProps(10, 7, 3, 3, 1, 1, 0, 0, 0, new int[] { 10,
        10, 8, 0 }));

    registry.put(11, new AtomProps(11, 9, 1, 1, 1, 0, 0, 0, 0, new int[] { 11,
        11, 11, 0 }));
    registry.put(12, new AtomProps(12, 17, 1, 1, 1, 0, 0, 0, 0, new int[] { 12,
        12, 12, 0 }));
    registry.put(13, new AtomProps(13, 35, 1, 1, 1, 0, 0, 0, 0, new int[] { 13,
        13, 13, 0 }));
    registry.put(14, new AtomProps(14, 53, 1, 1, 1, 0, 0, 0, 0, new int[] { 14,
        14, 14, 0 }));
    registry.put(15, new AtomProps(15, 16, 2, 2, 1, 0, 0, 0, 0, new int[] { 15,
        15, 15, 0 }));
    registry.put(16, new AtomProps(16, 16, 1, 2, 0, 2, 0, 0, 0, new int[] { 16,
        16, 15, 0 }));
    registry.put(17, new AtomProps(17, 16, 3, 4, 0, 2, 0, 0, 0, new int[] { 17,
        17, 15, 0 }));
    registry.put(18, new AtomProps(18, 16, 4, 4, 0, 0, 0, 0, 0, new int[] { 18,
        18, 15, 0 }));
    registry.put(19, new AtomProps(19, 14, 4, 4, 0, 0, 0, 0, 0, new int[] { 19,
        19, 19, 0 }));

    // Id 20 is a base shape, yet its first fallback is id 1, not itself. The fallback list need
    // not repeat the own id at index 1.
    registry.put(20, new AtomProps(20, 6, 4, 4, 0, 0, 0, 0, 0, new int[] { 20,
        1, 1, 0 }));
    registry.put(21, new AtomProps(21, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 21,
        21, 5, 0 }));
    registry.put(22, new AtomProps(22, 6, 4, 4, 0, 0, 0, 0, 0, new int[] { 22,
        22, 1, 0 }));
    registry.put(23, new AtomProps(23, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 23,
        23, 5, 0 }));
    registry.put(24, new AtomProps(24, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 24,
        24, 5, 0 }));
    registry.put(25, new AtomProps(25, 15, 4, 4, 0, 0, 0, 0, 0, new int[] { 25,
        25, 25, 0 }));
    registry.put(26, new AtomProps(26, 15, 3, 3, 1, 0, 0, 0, 0, new int[] { 26,
        26, 25, 0 }));
    // Id 27 falls back to 28 at level 1, so an id's equivalents can be other registered ids, not
    // only itself.
    registry.put(27, new AtomProps(27, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 27,
        28, 5, 0 }));
    registry.put(28, new AtomProps(28, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 28,
        28, 5, 0 }));
    registry.put(29, new AtomProps(29, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 29,
        29, 5, 0 }));
    registry.put(30, new AtomProps(30, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 30,
        2, 1, 0 }));
    registry.put(31, new AtomProps(31, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 31,
        31, 31, 0 }));
    registry.put(32, new AtomProps(32, 8, 1, 12, 1, 1, 0, 0, 0, new int[] { 32,
        7, 6, 0 }));
    registry.put(33, new AtomProps(33, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 33,
        21, 5, 0 }));
    registry.put(34, new AtomProps(34, 7, 4, 4, 0, 0, 0, 0, 0, new int[] { 34,
        8, 8, 0 }));
    registry.put(35, new AtomProps(35, 8, 1, 1, 1, 1, 0, 0, 0, new int[] { 35,
        6, 6, 0 }));
    registry.put(36, new AtomProps(36, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 36,
        36, 5, 0 }));
    registry.put(37, new AtomProps(37, 6, 3, 4, 0, 2, 1, 0, 1, new int[] { 37,
        2, 1, 0 }));
    registry.put(38, new AtomProps(38, 7, 2, 3, 0, 2, 1, 0, 0, new int[] { 38,
        9, 8, 0 }));
    registry.put(39, new AtomProps(39, 7, 3, 3, 1, 1, 1, 0, 1, new int[] { 39,
        10, 8, 0 }));
    registry.put(40, new AtomProps(40, 7, 3, 3, 1, 0, 0, 0, 0, new int[] { 40,
        10, 8, 0 }));
    registry.put(41, new AtomProps(41, 6, 3, 4, 0, 1, 0, 0, 0, new int[] { 41,
        3, 1, 0 }));
    registry.put(42, new AtomProps(42, 7, 1, 3, 0, 3, 0, 0, 0, new int[] { 42,
        42, 8, 0 }));
    registry.put(43, new AtomProps(43, 7, 3, 3, 1, 0, 0, 0, 0, new int[] { 43,
        10, 8, 0 }));
    registry.put(44, new AtomProps(44, 16, 2, 2, 1, 1, 1, 0, 0, new int[] { 44,
        16, 15, 0 }));
    registry.put(45, new AtomProps(45, 7, 3, 4, 0, 2, 0, 0, 0, new int[] { 45,
        10, 8, 0 }));
    registry.put(46, new AtomProps(46, 7, 2, 3, 0, 2, 0, 0, 0, new int[] { 46,
        9, 8, 0 }));
    registry.put(47, new AtomProps(47, 7, 1, 2, 0, 2, 0, 0, 0, new int[] { 47,
        42, 8, 0 }));
    registry.put(48, new AtomProps(48, 7, 2, 2, 0, 0, 0, 0, 0, new int[] { 48,
        9, 8, 0 }));
    registry.put(49, new AtomProps(49, 8, 3, 3, 0, 0, 0, 0, 0, new int[] { 49,
        6, 6, 0 }));
    registry.put(50, new AtomProps(50, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 50,
        21, 5, 0 }));
    registry.put(51, new AtomProps(51, 8, 2, 3, 0, 2, 0, 0, 0, new int[] { 51,
        7, 6, 0 }));
    registry.put(52, new AtomProps(52, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 52,
        21, 5, 0 }));
    registry.put(53, new AtomProps(53, 7, 2, 4, 0, 2, 0, 1, 0, new int[] { 53,
        42, 8, 0 }));
    registry.put(54, new AtomProps(54, 7, 3, 4, 0, 2, 0, 0, 1, new int[] { 54,
        9, 8, 0 }));
    registry.put(55, new AtomProps(55, 7, 3, 34, 0, 1, 0, 0, 0, new int[] { 55,
        10, 8, 0 }));
    registry.put(56, new AtomProps(56, 7, 3, 34, 0, 1, 0, 0, 0, new int[] { 56,
        10, 8, 0 }));
    registry.put(57, new AtomProps(57, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 57,
        2, 1, 0 }));
    registry.put(58, new AtomProps(58, 7, 3, 4, 0, 1, 1, 0, 1, new int[] { 58,
        10, 8, 0 }));
    registry.put(59, new AtomProps(59, 8, 2, 2, 1, 1, 1, 0, 0, new int[] { 59,
        6, 6, 0 }));
    // Id 60 goes through two other ids, 4 and then 1, before the closing 0.
    registry.put(60, new AtomProps(60, 6, 1, 3, 0, 3, 0, 0, 0, new int[] { 60,
        4, 1, 0 }));
    registry.put(61, new AtomProps(61, 7, 2, 4, 0, 3, 0, 1, 0, new int[] { 61,
        42, 8, 0 }));
    registry.put(62, new AtomProps(62, 7, 2, 2, 1, 0, 0, 0, 0, new int[] { 62,
        10, 8, 0 }));
    registry.put(63, new AtomProps(63, 6, 3, 4, 0, 2, 1, 0, 1, new int[] { 63,
        2, 1, 0 }));
    registry.put(64, new AtomProps(64, 6, 3, 4, 0, 2, 1, 0, 1, new int[] { 64,
        2, 1, 0 }));
    registry.put(65, new AtomProps(65, 7, 2, 3, 0, 2, 1, 0, 0, new int[] { 65,
        9, 8, 0 }));
    registry.put(66, new AtomProps(66, 7, 2, 3, 0, 2, 1, 0, 0, new int[] { 66,
        9, 8, 0 }));
    registry.put(67, new AtomProps(67, 7, 3, 4, 0, 2, 0, 0, 1, new int[] { 67,
        9, 8, 0 }));
    registry.put(68, new AtomProps(68, 7, 4, 4, 0, 0, 0, 0, 0, new int[] { 68,
        8, 8, 0 }));
    registry.put(69, new AtomProps(69, 7, 3, 4, 0, 1, 1, 0, 0, new int[] { 69,
        9, 8, 0 }));
    // Every entry is the own id with no 0, so fallback never widens this shape's slot.
    registry.put(70, new AtomProps(70, 8, 2, 2, 1, 0, 0, 0, 0, new int[] { 70,
        70, 70, 70 }));
    registry.put(71, new AtomProps(71, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 71,
        5, 5, 0 }));
    registry.put(72, new AtomProps(72, 16, 1, 1, 1, 1, 0, 0, 0, new int[] { 72,
        16, 15, 0 }));
    registry.put(73, new AtomProps(73, 16, 3, 3, 0, 0, 0, 0, 0, new int[] { 73,
        18, 15, 0 }));
    registry.put(74, new AtomProps(74, 16, 2, 4, 0, 2, 0, 0, 0, new int[] { 74,
        17, 15, 0 }));
    registry.put(75, new AtomProps(75, 15, 2, 3, 0, 2, 0, 0, 1, new int[] { 75,
        26, 25, 0 }));
    registry.put(76, new AtomProps(76, 7, 2, 2, 1, 0, 0, 0, 0, new int[] { 76,
        9, 8, 0 }));
    registry.put(77, new AtomProps(77, 17, 4, 4, 0, 0, 0, 0, 0, new int[] { 77,
        12, 12, 0 }));
    registry.put(78, new AtomProps(78, 6, 3, 4, 0, 2, 1, 0, 1, new int[] { 78,
        2, 1, 0 }));
    registry.put(79, new AtomProps(79, 7, 2, 3, 0, 2, 1, 0, 0, new int[] { 79,
        9, 8, 0 }));
    registry.put(80, new AtomProps(80, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 80,
        2, 1, 0 }));
    registry.put(81, new AtomProps(81, 7, 3, 4, 0, 1, 1, 0, 1, new int[] { 81,
        10, 8, 0 }));
    registry.put(82, new AtomProps(82, 7, 3, 4, 0, 1, 1, 0, 0, new int[] { 82,
        9, 8, 0 }));

    // Ids 87 to 99 have zero counts, offsets, spans and mirrored, and list only themselves as
    // equivalents.
    registry.put(87, new AtomProps(87, 26, 0, 0, 0, 0, 0, 0, 0, new int[] { 87,
        87, 87, 87 }));
    registry.put(88, new AtomProps(88, 26, 0, 0, 0, 0, 0, 0, 0, new int[] { 88,
        88, 88, 88 }));
    registry.put(89, new AtomProps(89, 9, 0, 0, 0, 0, 0, 0, 0, new int[] { 89,
        89, 89, 89 }));
    registry.put(90, new AtomProps(90, 17, 0, 0, 0, 0, 0, 0, 0, new int[] { 90,
        90, 90, 90 }));
    registry.put(91, new AtomProps(91, 35, 0, 0, 0, 0, 0, 0, 0, new int[] { 91,
        91, 91, 91 }));
    registry.put(92, new AtomProps(92, 3, 0, 0, 0, 0, 0, 0, 0, new int[] { 92,
        92, 92, 92 }));
    registry.put(93, new AtomProps(93, 11, 0, 0, 0, 0, 0, 0, 0, new int[] { 93,
        93, 93, 93 }));
    registry.put(94, new AtomProps(94, 19, 0, 0, 0, 0, 0, 0, 0, new int[] { 94,
        94, 94, 94 }));
    registry.put(95, new AtomProps(95, 30, 0, 0, 0, 0, 0, 0, 0, new int[] { 95,
        95, 95, 95 }));
    registry.put(96, new AtomProps(96, 20, 0, 0, 0, 0, 0, 0, 0, new int[] { 96,
        96, 96, 96 }));
    registry.put(97, new AtomProps(97, 29, 0, 0, 0, 0, 0, 0, 0, new int[] { 97,
        97, 97, 97 }));
    registry.put(98, new AtomProps(98, 29, 0, 0, 0, 0, 0, 0, 0, new int[] { 98,
        98, 98, 98 }));
    registry.put(99, new AtomProps(99, 12, 0, 0, 0, 0, 0, 0, 0, new int[] { 99,
        99, 99, 99 }));

  }

  /**
   * Constructor.
   * 
   * @param id1
   *          Lookup ID to assign
   * @param tileCount1
   *          Tile count
   * @param horizontalCount1
   *          Horizontal count
   * @param verticalCount1
   *          Vertical count
   * @param offsetX1
   *          Offset X
   * @param offsetY1
   *          Offset Y
   * @param spanX1
   *          Span X
   * @param spanY1
   *          Span Y
   * @param mirrored1
   *          Mirrored
   * @param values1
   *          Equivalent IDs, starting with this one's
   */
  private AtomProps(final int id1, final int tileCount1,
      final int horizontalCount1, final int verticalCount1,
      final int offsetX1, final int offsetY1, final int spanX1,
      final int spanY1, final int mirrored1, final int[] values1) {
    // The id passed in is stored apart from the registry key; the static block passes the same
    // number for both.
    id = id1;
    // Arguments are stored in order; the third to ninth feed the seven getters from
    // getCoordination to getSingleMultipleBond.
    tileCount = tileCount1;
    horizontalCount = horizontalCount1;
    verticalCount = verticalCount1;
    offsetX = offsetX1;
    offsetY = offsetY1;
    spanX = spanX1;
    spanY = spanY1;
    mirrored = mirrored1;
    // The array is stored, not copied, so changing it through getValues changes the shared
    // registry entry.
    values = values1;

  }

  /**
   * @return the coordination number
   */
  public final int getCoordination() {
    return horizontalCount;
  }

  /**
   * @return the valence
   */
  public final int getValence() {
    return verticalCount;
  }

  /**
   * @return the pi lone pair flag
   */
  public final int getPiLonePair() {
    return offsetX;
  }

  /**
   * @return the multiple bond designator
   */
  public final int getMultipleBond() {
    return offsetY;
  }

  /**
   * @return the aromatic flag
   */
  public final int getAromatic() {
    return spanX;
  }

  /**
   * @return the linear flag
   */
  public final int getLinear() {
    return spanY;
  }

  /**
   * @return the single/multiple bond flag
   */
  public final int getSingleMultipleBond() {
    return mirrored;
  }

  /**
   * @return the values
   */
  public final int[] getValues() {
    // Returns the stored array itself; callers should treat it as read-only, since every lookup
    // for this shape shares it.
    return values;
  }
}
