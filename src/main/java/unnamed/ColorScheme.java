/*
 * Coloring choices, each with a display label returned by toString, an integer code and a flag for
 * residue-based schemes.
 */
package unnamed;

public enum ColorScheme
{
  NONE("None", 0, false),
  CHAIN("By Chain", 100, false),
  RAINBOW("Rainbow", 101, false),
  AMINO("Amino", 6, true),
  CINEMA("Cinema", 4, true),
  DRUMS("DRuMS", 5, true),
  LESK("Lesk", 3, true),
  SHAPELY("Shapely", 1, true),
  TAYLOR("Taylor", 2, true);

  private final int code;
  private final String label;
  private final boolean residueBased;
  
  private ColorScheme(final String label, final int code, final boolean residueBased)
  {
    this.label = label;
    this.code = code;
    this.residueBased = residueBased;
  }
  
  /**
   * Codes do not follow declaration order: CHAIN is 100 and SHAPELY is 1.
   */
  public final int getCode() { return this.code; }
  
  @Override
  public final String toString() { return this.label; }
}
