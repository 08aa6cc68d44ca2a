/*
 * Records one segment's slice of a ChainTubeMeshBuilder buffer: buffer number, start and end
 * positions in its index list, and the label both as given and upper-cased, null staying null.
 */
package unnamed;

public final class TubeBatch {

  private final ChainTubeMeshBuilder owner;
  private final int                   buffer;
  private final int                   endOffset;
  private final String                 nameCAPS;
  private final String                 nameCASE;
  private final int                   startOffset;

  public TubeBatch(ChainTubeMeshBuilder owner, String name, int buffer, int startOffset, int endOffset) {
    super();

    this.owner = owner;
    nameCASE = name;
    nameCAPS = name == null ? null : name.toUpperCase();
    this.buffer = buffer;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }
}
