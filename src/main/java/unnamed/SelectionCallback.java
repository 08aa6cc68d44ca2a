/*
 * Abstract base type with no members beyond its no-argument constructor.
 */
package unnamed;

public abstract class SelectionCallback
{
	public SelectionCallback()
	{
	}
}
