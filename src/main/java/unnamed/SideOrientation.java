/*
 * Integer codes, returned by endpoint ordering, for vertical or horizontal segments.
 */
package unnamed;

public final class SideOrientation
{
	public static final int horizontal = 1;
	public static final int vertical = 2;
}
