/*
 * Two-step contract: prepare computes shape data, then rebuild builds geometry from it.
 */
package unnamed;

public abstract class CartoonRenderer 
{
  public abstract void prepare();
  public abstract void rebuild();
}
