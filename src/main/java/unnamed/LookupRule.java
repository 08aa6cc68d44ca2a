package unnamed;

/**
 * Weight of a lookup rule, with a label for its source.
 */
final class LookupRule {
  /**
   * Public and read directly by RuleLookup.selectRule.
   */
  public float weight;

  /**
   * Only stored; nothing shown reads it back.
   */
  private String code;

  /**
   * Constructor.
   * 
   * @param weight
   *          New rule's weight
   * @param code
   *          New rule's code
   */
  public LookupRule(final float weight, final String code) {
    this.weight = weight;
    this.code = code;
  }

}
