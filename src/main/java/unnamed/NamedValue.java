/*
 * Pairs a name with a value of any type, both fixed when constructed; callers cast the value
 * themselves.
 */
package unnamed;

/**
 * An immutable name/value pairing.
 */
public final class NamedValue {
  private final String name;
  private final Object value;
  
  public NamedValue(final String name, final Object value) {
    this.name = name;
    this.value = value;
  }
  
  public final String getName() {
    return this.name;
  }
  
  public final Object getValue() {
    return this.value;
  }
}
