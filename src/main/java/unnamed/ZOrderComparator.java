/*
 * Orders items ascending by an integer stored as a string under a z-order property key; an item
 * without the key counts as -1 and sorts before any item with order 0 or higher.
 */
package unnamed;

import java.util.Comparator;

final class ZOrderComparator implements Comparator {

  @Override
  public final int compare(final Object o1, final Object o2) {
    final Item object1 = (Item) o1;
    final Item object2 = (Item) o2;
    // Subtracts the two orders; for example 5 against a missing key gives 5 - (-1) = 6, so the
    // first item sorts later. A non-numeric value throws NumberFormatException.
    return (object1.getProperties().containsKey("chemdraw_z_order") ? Integer.valueOf((String) object1.getProperties().get(
        "chemdraw_z_order")) : -1) - (object2.getProperties().containsKey("chemdraw_z_order") ? Integer.valueOf((String) object2.getProperties().get(
        "chemdraw_z_order")) : -1);
  }
}
