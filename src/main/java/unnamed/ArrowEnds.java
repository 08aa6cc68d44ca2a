package unnamed;

/**
 * Something that has Arrows at its Ends.
 *
 */
public interface ArrowEnds {

	public Arrow getStartArrow();

	public Arrow getEndArrow();

	public void setStartArrow(Arrow arrow);

	public void setEndArrow(Arrow arrow);
}
