package unnamed;

import java.awt.datatransfer.DataFlavor;

/**
 * Used to abstract the information associated with a known DataFlavor.
 */
public final class FlavorInfo {

  /**
   * The index of this item.
   */
  private final int index;

  /**
   * The data flavor associated with this information.
   */
  private final DataFlavor flavor;

  /**
   * The label of the flavor.
   */
  private final String name;

  /**
   * Constructor for a class to store information about a singular DataFlavor.
   *
   * @param flavor A representation type used internally through a Transferable file transfer.
   * @param index The position of the format in a collection.
   * @param name The textual label to identify this flavor.
   */
  public FlavorInfo(DataFlavor flavor, int index, String name) {
    // All fields are final and set only here, so each instance is immutable.
    this.flavor = flavor;
    this.index = index;
    this.name = name;
  }

  /**
   * The name of the flavor.
   *
   * @return The name of the flavor.
   */
  public final String getName() {
    return this.name;
  }

  /**
   * The data flavor associated with this information.
   *
   * @return The data flavor.
   */
  public final DataFlavor getFlavor() {
    return this.flavor;
  }

  /**
   * The index of the known data flavor.
   *
   * @return The index of the data flavor.
   */
  public final int getIndex() {
    // Returns the index as given to the constructor; it is not checked against any collection.
    return this.index;
  }
}
