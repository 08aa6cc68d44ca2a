package unnamed;

/**
 * A drawn line that can carry an arrow head at its start and at its end.
 */
public interface AnnotatedItem
{
	Arrow getStartArrow();

	void setStartArrow(Arrow arrow);

	Arrow getEndArrow();

	void setEndArrow(Arrow arrow);
}
