package unnamed;

import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLEditorKit;

/**
 * An HTML editor kit that uses {@link FallbackImageView} objects for the
 * {@link javax.swing.text.html.ImageView}.
 */
public final class ImageViewEditorKit extends HTMLEditorKit {

	/*
	 * The current view factory that we are using
	 */
	private ImageViewFactory viewFactory = null;

	@Override
	public final ViewFactory getViewFactory() {
		// Built lazily once and reused, wrapping the standard HTML view factory.
		if (this.viewFactory == null)
			this.viewFactory = new ImageViewFactory(super.getViewFactory());
		return this.viewFactory;
	}
}
