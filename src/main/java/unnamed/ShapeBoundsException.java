/*
 * Unchecked exception computeBounds throws when a shape draws no segments.
 */
package unnamed;

@SuppressWarnings("serial")
public final
class ShapeBoundsException
extends RuntimeException
{
}
