package unnamed;

import java.util.HashMap;

/**
 * Shape properties registered by id, each with a list of equivalent ids.
 */
public final class TileShape {

  /**
   * Keyed by boxed Integer id. Ids 83 to 86 and anything above 99 are absent.
   */
  protected static HashMap registry;

  private final int id;

  private final int tileCount;

  private final int horizontalCount;

  private final int verticalCount;

  private final int offsetX;

  private final int offsetY;

  private final int spanX;

  private final int spanY;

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
    registry.put(1, new TileShape(1, 6, 4, 4, 0, 0, 0, 0, 0, new int[] { 1, 1,
        1, 0 }));
    registry.put(2, new TileShape(2, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 2, 2,
        1, 0 }));
    registry.put(3, new TileShape(3, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 3, 3,
        1, 0 }));
    registry.put(4, new TileShape(4, 6, 2, 4, 0, 3, 0, 1, 1, new int[] { 4, 4,
        1, 0 }));

    registry.put(5, new TileShape(5, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 5, 5,
        5, 0 }));

    registry.put(6, new TileShape(6, 8, 2, 2, 1, 0, 0, 0, 0, new int[] { 6, 6,
        6, 0 }));
    registry.put(7, new TileShape(7, 8, 1, 2, 0, 2, 0, 0, 0, new int[] { 7, 7,
        6, 0 }));
    registry.put(8, new TileShape(8, 7, 3, 3, 1, 0, 0, 0, 0, new int[] { 8, 8,
        8, 0 }));
    registry.put(9, new TileShape(9, 7, 2, 3, 0, 2, 0, 0, 1, new int[] { 9, 9,
        8, 0 }));
    registry.put(10, new TileShape(10, 7, 3, 3, 1, 1, 0, 0, 0, new int[] { 10,
        10, 8, 0 }));

    registry.put(11, new TileShape(11, 9, 1, 1, 1, 0, 0, 0, 0, new int[] { 11,
        11, 11, 0 }));
    registry.put(12, new TileShape(12, 17, 1, 1, 1, 0, 0, 0, 0, new int[] { 12,
        12, 12, 0 }));
    registry.put(13, new TileShape(13, 35, 1, 1, 1, 0, 0, 0, 0, new int[] { 13,
        13, 13, 0 }));
    registry.put(14, new TileShape(14, 53, 1, 1, 1, 0, 0, 0, 0, new int[] { 14,
        14, 14, 0 }));
    registry.put(15, new TileShape(15, 16, 2, 2, 1, 0, 0, 0, 0, new int[] { 15,
        15, 15, 0 }));
    registry.put(16, new TileShape(16, 16, 1, 2, 0, 2, 0, 0, 0, new int[] { 16,
        16, 15, 0 }));
    registry.put(17, new TileShape(17, 16, 3, 4, 0, 2, 0, 0, 0, new int[] { 17,
        17, 15, 0 }));
    registry.put(18, new TileShape(18, 16, 4, 4, 0, 0, 0, 0, 0, new int[] { 18,
        18, 15, 0 }));
    registry.put(19, new TileShape(19, 14, 4, 4, 0, 0, 0, 0, 0, new int[] { 19,
        19, 19, 0 }));

    // Id 20 is a base shape, yet its first fallback is id 1, not itself. The fallback list need
    // not repeat the own id at index 1.
    registry.put(20, new TileShape(20, 6, 4, 4, 0, 0, 0, 0, 0, new int[] { 20,
        1, 1, 0 }));
    registry.put(21, new TileShape(21, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 21,
        21, 5, 0 }));
    registry.put(22, new TileShape(22, 6, 4, 4, 0, 0, 0, 0, 0, new int[] { 22,
        22, 1, 0 }));
    registry.put(23, new TileShape(23, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 23,
        23, 5, 0 }));
    registry.put(24, new TileShape(24, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 24,
        24, 5, 0 }));
    registry.put(25, new TileShape(25, 15, 4, 4, 0, 0, 0, 0, 0, new int[] { 25,
        25, 25, 0 }));
    registry.put(26, new TileShape(26, 15, 3, 3, 1, 0, 0, 0, 0, new int[] { 26,
        26, 25, 0 }));
    // Id 27 falls back to 28 at level 1, so an id's equivalents can be other registered ids, not
    // only itself.
    registry.put(27, new TileShape(27, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 27,
        28, 5, 0 }));
    registry.put(28, new TileShape(28, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 28,
        28, 5, 0 }));
    registry.put(29, new TileShape(29, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 29,
        29, 5, 0 }));
    registry.put(30, new TileShape(30, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 30,
        2, 1, 0 }));
    registry.put(31, new TileShape(31, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 31,
        31, 31, 0 }));
    registry.put(32, new TileShape(32, 8, 1, 12, 1, 1, 0, 0, 0, new int[] { 32,
        7, 6, 0 }));
    registry.put(33, new TileShape(33, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 33,
        21, 5, 0 }));
    registry.put(34, new TileShape(34, 7, 4, 4, 0, 0, 0, 0, 0, new int[] { 34,
        8, 8, 0 }));
    registry.put(35, new TileShape(35, 8, 1, 1, 1, 1, 0, 0, 0, new int[] { 35,
        6, 6, 0 }));
    registry.put(36, new TileShape(36, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 36,
        36, 5, 0 }));
    registry.put(37, new TileShape(37, 6, 3, 4, 0, 2, 1, 0, 1, new int[] { 37,
        2, 1, 0 }));
    registry.put(38, new TileShape(38, 7, 2, 3, 0, 2, 1, 0, 0, new int[] { 38,
        9, 8, 0 }));
    registry.put(39, new TileShape(39, 7, 3, 3, 1, 1, 1, 0, 1, new int[] { 39,
        10, 8, 0 }));
    registry.put(40, new TileShape(40, 7, 3, 3, 1, 0, 0, 0, 0, new int[] { 40,
        10, 8, 0 }));
    registry.put(41, new TileShape(41, 6, 3, 4, 0, 1, 0, 0, 0, new int[] { 41,
        3, 1, 0 }));
    registry.put(42, new TileShape(42, 7, 1, 3, 0, 3, 0, 0, 0, new int[] { 42,
        42, 8, 0 }));
    registry.put(43, new TileShape(43, 7, 3, 3, 1, 0, 0, 0, 0, new int[] { 43,
        10, 8, 0 }));
    registry.put(44, new TileShape(44, 16, 2, 2, 1, 1, 1, 0, 0, new int[] { 44,
        16, 15, 0 }));
    registry.put(45, new TileShape(45, 7, 3, 4, 0, 2, 0, 0, 0, new int[] { 45,
        10, 8, 0 }));
    registry.put(46, new TileShape(46, 7, 2, 3, 0, 2, 0, 0, 0, new int[] { 46,
        9, 8, 0 }));
    registry.put(47, new TileShape(47, 7, 1, 2, 0, 2, 0, 0, 0, new int[] { 47,
        42, 8, 0 }));
    registry.put(48, new TileShape(48, 7, 2, 2, 0, 0, 0, 0, 0, new int[] { 48,
        9, 8, 0 }));
    registry.put(49, new TileShape(49, 8, 3, 3, 0, 0, 0, 0, 0, new int[] { 49,
        6, 6, 0 }));
    registry.put(50, new TileShape(50, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 50,
        21, 5, 0 }));
    registry.put(51, new TileShape(51, 8, 2, 3, 0, 2, 0, 0, 0, new int[] { 51,
        7, 6, 0 }));
    registry.put(52, new TileShape(52, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 52,
        21, 5, 0 }));
    registry.put(53, new TileShape(53, 7, 2, 4, 0, 2, 0, 1, 0, new int[] { 53,
        42, 8, 0 }));
    registry.put(54, new TileShape(54, 7, 3, 4, 0, 2, 0, 0, 1, new int[] { 54,
        9, 8, 0 }));
    registry.put(55, new TileShape(55, 7, 3, 34, 0, 1, 0, 0, 0, new int[] { 55,
        10, 8, 0 }));
    registry.put(56, new TileShape(56, 7, 3, 34, 0, 1, 0, 0, 0, new int[] { 56,
        10, 8, 0 }));
    registry.put(57, new TileShape(57, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 57,
        2, 1, 0 }));
    registry.put(58, new TileShape(58, 7, 3, 4, 0, 1, 1, 0, 1, new int[] { 58,
        10, 8, 0 }));
    registry.put(59, new TileShape(59, 8, 2, 2, 1, 1, 1, 0, 0, new int[] { 59,
        6, 6, 0 }));
    registry.put(60, new TileShape(60, 6, 1, 3, 0, 3, 0, 0, 0, new int[] { 60,
        4, 1, 0 }));
    registry.put(61, new TileShape(61, 7, 2, 4, 0, 3, 0, 1, 0, new int[] { 61,
        42, 8, 0 }));
    registry.put(62, new TileShape(62, 7, 2, 2, 1, 0, 0, 0, 0, new int[] { 62,
        10, 8, 0 }));
    registry.put(63, new TileShape(63, 6, 3, 4, 0, 2, 1, 0, 1, new int[] { 63,
        2, 1, 0 }));
    registry.put(64, new TileShape(64, 6, 3, 4, 0, 2, 1, 0, 1, new int[] { 64,
        2, 1, 0 }));
    registry.put(65, new TileShape(65, 7, 2, 3, 0, 2, 1, 0, 0, new int[] { 65,
        9, 8, 0 }));
    registry.put(66, new TileShape(66, 7, 2, 3, 0, 2, 1, 0, 0, new int[] { 66,
        9, 8, 0 }));
    registry.put(67, new TileShape(67, 7, 3, 4, 0, 2, 0, 0, 1, new int[] { 67,
        9, 8, 0 }));
    registry.put(68, new TileShape(68, 7, 4, 4, 0, 0, 0, 0, 0, new int[] { 68,
        8, 8, 0 }));
    registry.put(69, new TileShape(69, 7, 3, 4, 0, 1, 1, 0, 0, new int[] { 69,
        9, 8, 0 }));
    // Every entry is the own id with no 0, so fallback never widens this shape's slot.
    registry.put(70, new TileShape(70, 8, 2, 2, 1, 0, 0, 0, 0, new int[] { 70,
        70, 70, 70 }));
    registry.put(71, new TileShape(71, 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 71,
        5, 5, 0 }));
    registry.put(72, new TileShape(72, 16, 1, 1, 1, 1, 0, 0, 0, new int[] { 72,
        16, 15, 0 }));
    registry.put(73, new TileShape(73, 16, 3, 3, 0, 0, 0, 0, 0, new int[] { 73,
        18, 15, 0 }));
    registry.put(74, new TileShape(74, 16, 2, 4, 0, 2, 0, 0, 0, new int[] { 74,
        17, 15, 0 }));
    registry.put(75, new TileShape(75, 15, 2, 3, 0, 2, 0, 0, 1, new int[] { 75,
        26, 25, 0 }));
    registry.put(76, new TileShape(76, 7, 2, 2, 1, 0, 0, 0, 0, new int[] { 76,
        9, 8, 0 }));
    registry.put(77, new TileShape(77, 17, 4, 4, 0, 0, 0, 0, 0, new int[] { 77,
        12, 12, 0 }));
    registry.put(78, new TileShape(78, 6, 3, 4, 0, 2, 1, 0, 1, new int[] { 78,
        2, 1, 0 }));
    registry.put(79, new TileShape(79, 7, 2, 3, 0, 2, 1, 0, 0, new int[] { 79,
        9, 8, 0 }));
    registry.put(80, new TileShape(80, 6, 3, 4, 0, 2, 0, 0, 1, new int[] { 80,
        2, 1, 0 }));
    registry.put(81, new TileShape(81, 7, 3, 4, 0, 1, 1, 0, 1, new int[] { 81,
        10, 8, 0 }));
    registry.put(82, new TileShape(82, 7, 3, 4, 0, 1, 1, 0, 0, new int[] { 82,
        9, 8, 0 }));

    // Ids 87 to 99 have zero counts, offsets, spans and mirrored, and list only themselves as
    // equivalents.
    registry.put(87, new TileShape(87, 26, 0, 0, 0, 0, 0, 0, 0, new int[] { 87,
        87, 87, 87 }));
    registry.put(88, new TileShape(88, 26, 0, 0, 0, 0, 0, 0, 0, new int[] { 88,
        88, 88, 88 }));
    registry.put(89, new TileShape(89, 9, 0, 0, 0, 0, 0, 0, 0, new int[] { 89,
        89, 89, 89 }));
    registry.put(90, new TileShape(90, 17, 0, 0, 0, 0, 0, 0, 0, new int[] { 90,
        90, 90, 90 }));
    registry.put(91, new TileShape(91, 35, 0, 0, 0, 0, 0, 0, 0, new int[] { 91,
        91, 91, 91 }));
    registry.put(92, new TileShape(92, 3, 0, 0, 0, 0, 0, 0, 0, new int[] { 92,
        92, 92, 92 }));
    registry.put(93, new TileShape(93, 11, 0, 0, 0, 0, 0, 0, 0, new int[] { 93,
        93, 93, 93 }));
    registry.put(94, new TileShape(94, 19, 0, 0, 0, 0, 0, 0, 0, new int[] { 94,
        94, 94, 94 }));
    registry.put(95, new TileShape(95, 30, 0, 0, 0, 0, 0, 0, 0, new int[] { 95,
        95, 95, 95 }));
    registry.put(96, new TileShape(96, 20, 0, 0, 0, 0, 0, 0, 0, new int[] { 96,
        96, 96, 96 }));
    registry.put(97, new TileShape(97, 29, 0, 0, 0, 0, 0, 0, 0, new int[] { 97,
        97, 97, 97 }));
    registry.put(98, new TileShape(98, 29, 0, 0, 0, 0, 0, 0, 0, new int[] { 98,
        98, 98, 98 }));
    registry.put(99, new TileShape(99, 12, 0, 0, 0, 0, 0, 0, 0, new int[] { 99,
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
  private TileShape(final int id1, final int tileCount1,
      final int horizontalCount1, final int verticalCount1,
      final int offsetX1, final int offsetY1, final int spanX1,
      final int spanY1, final int mirrored1, final int[] values1) {
    // The id passed in is stored apart from the registry key; the static block passes the same
    // number for both.
    id = id1;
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
   * @return the horizontal count
   */
  public final int getHorizontalCount() {
    return horizontalCount;
  }

  /**
   * @return the vertical count
   */
  public final int getVerticalCount() {
    return verticalCount;
  }

  /**
   * @return the offsetX
   */
  public final int getOffsetX() {
    return offsetX;
  }

  /**
   * @return the offsetY
   */
  public final int getOffsetY() {
    return offsetY;
  }

  /**
   * @return the spanX
   */
  public final int getSpanX() {
    return spanX;
  }

  /**
   * @return the spanY
   */
  public final int getSpanY() {
    return spanY;
  }

  /**
   * @return the mirrored
   */
  public final int getMirrored() {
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
