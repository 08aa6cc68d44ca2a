package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Point2f;

import org.junit.jupiter.api.Test;

class SpacingReducerTest {

	private static ArrayList line(int n, float step) {
		ArrayList points = new ArrayList();
		for (int i = 0; i < n; i++)
			points.add(new Point2f(i * step, 0));
		return points;
	}

	@Test
	void densePointsAreThinnedKeepingBothEnds() {
		ArrayList points = line(11, 1f);
		List simplified = new SpacingReducer(points).getSimplified();
		assertEquals(List.of(new Point2f(0, 0), new Point2f(6, 0), new Point2f(10, 0)), simplified);
		// The caller's list is copied, never changed.
		assertEquals(11, points.size());
	}

	@Test
	void sparsePointsAreKept() {
		assertEquals(line(3, 10f), new SpacingReducer(line(3, 10f)).getSimplified());
	}

	@Test
	void shortLinesBypassSimplification() {
		// Two points come back as they are, whatever their spacing; fewer give nothing.
		assertEquals(line(2, 0.1f), new SpacingReducer(line(2, 0.1f)).getSimplified());
		assertTrue(new SpacingReducer(line(1, 1f)).getSimplified().isEmpty());
		SpacingReducer reducer = new SpacingReducer(line(11, 1f));
		reducer.setPoints(null);
		assertTrue(reducer.getSimplified().isEmpty());
	}

	@Test
	void greedyKeepsCornersFartherThanItsTolerance() {
		ArrayList steps = new ArrayList(List.of(new Point2f(0, 0), new Point2f(20, 0), new Point2f(20, 20), new Point2f(40, 20)));
		GreedySimplifier greedy = new GreedySimplifier();
		greedy.setPoints(steps);
		assertEquals(steps, greedy.getSimplified());
	}
}
