/*
 * Replaces a font from one of the five logical Java families with an installed physical font that
 * renders identically. A fixed sample text is laid out in the given font and in every other
 * installed font derived to the same style and size. Candidates whose layout metrics all match
 * exactly go into a priority queue ordered by FontComparator, and the first is returned. Any other
 * font, or a search with no match, returns the input unchanged.
 */
package unnamed;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.util.PriorityQueue;
import java.util.Queue;

public final class FontMatcher {
	private static final FontRenderContext renderContext;
	private static final FontComparator fontComparator;

	/**
	 * The name check is case-sensitive, and a null family returns false.
	 */
	private static boolean isStandardFamily(final String family) {
		final boolean standard;
		if (!"Dialog".equals(family) && !"DialogInput".equals(family) && !"SansSerif".equals(family)) {
			if (!"Serif".equals(family) && !"Monospaced".equals(family)) {
				standard = false;
			} else {
				standard = true;
			}
		} else {
			standard = true;
		}
		return standard;
	}

	public static Font findMatchingFont(final Font font) {
		final String text = "Falsches Üben von Xylophonmusik quält jeden größeren Zwerg";
		if (isStandardFamily(font.getFamily())) {
			final Font textFont = font;
			final TextLayout referenceLayout = new TextLayout(text, textFont, renderContext);

			final Queue<Font> candidates = new PriorityQueue<>(1, fontComparator);
			final Font[] allFonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();

			for (final Font candidate : allFonts) {
				final String candidateFamily;
				if (!isStandardFamily(candidateFamily = candidate.getFamily())) {
					final Font derivedFont = candidate.deriveFont(textFont.getStyle(), textFont.getSize2D());
					final TextLayout candidateLayout = new TextLayout(text, derivedFont, renderContext);

					// Every metric is compared with exact equality, so a difference of any
					// fraction rejects the candidate.
					if (candidateLayout.getBounds().equals(referenceLayout.getBounds())
							&& candidateLayout.getAscent() == referenceLayout.getAscent()
							&& candidateLayout.getDescent() == referenceLayout.getDescent()
							&& candidateLayout.getLeading() == referenceLayout.getLeading()
							&& candidateLayout.getAdvance() == referenceLayout.getAdvance()
							&& candidateLayout.getVisibleAdvance() == referenceLayout.getVisibleAdvance()) {
						candidates.add(derivedFont);
					}
				}
			}
			if (candidates.isEmpty()) {
				return font;
			}
			return candidates.poll();
		}
		return font;
	}

	static {
		// Identity transform, no antialiasing, fractional metrics on.
		renderContext = new FontRenderContext(null, false, true);
		fontComparator = new FontComparator();
	}
}
