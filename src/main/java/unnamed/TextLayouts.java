package unnamed;

import java.awt.Font;

import javax.vecmath.Point2f;

/**
 * Builds the text labels that tables, legends and pasted text are filled with: a label at the
 * origin in the caption font, made bold and/or italic, holding one line of text or several lines
 * split at line breaks.
 */
public final class TextLayouts {

	/** A label with the text on one line: line breaks become spaces. */
	public static DrawableLabel createSingleLine(String text, boolean bold, boolean italic) {
		// Null becomes empty text here, while createMultiLine passes null straight on to setText.
		return create(text == null ? "" : text.replace('\n', ' '), bold, italic);
	}

	/** A label with the text on as many lines as it has line breaks plus one. */
	public static DrawableLabel createMultiLine(String text, boolean bold, boolean italic) {
		return create(text, bold, italic);
	}

	private static DrawableLabel create(String text, boolean bold, boolean italic) {
		DrawableLabel label = new DrawableLabel(new Point2f());
		// Font.PLAIN is 0, so OR-ing gives plain, BOLD, ITALIC, or BOLD|ITALIC for both.
		int style = (bold ? Font.BOLD : Font.PLAIN) | (italic ? Font.ITALIC : Font.PLAIN);
		label.setFont(DefaultRenderOptions.instance.captionFont.value.deriveFont(style));
		label.setText(text, false);
		return label;
	}
}
