package unnamed;

import java.awt.Color;

/**
 * Holds the gradient settings for highlights.
 */

public final class HighlightPainter {
	/** The locations to interpolate the colours between */
	private static final float[] GRADIENT_FRACTIONS = new float[] { 0, 0.5f,
			1 };

	/** The colours of the highlight lines */
	private static final Color[] SHADOW_COLORS_A = new Color[] {
			new Color(0, 0, 0, 0), new Color(193, 0, 0, 200),
			new Color(0, 0, 0, 0) };

	/** A brighter variant of the highlight line colours */
	private static final Color[] SHADOW_COLORS_B = new Color[] {
			new Color(0, 0, 0, 0), new Color(255, 0, 0, 200),
			new Color(0, 0, 0, 0) };

	private final ProgramImpl program;

	public HighlightPainter(ProgramImpl program) {
		this.program = program;
	}
}
