/*
 * An empty abstract base type for the handle classes that each hold one long.
 */
package unnamed;

public abstract class NativeResource {}
