package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.ImageView;

/**
 * A view factory that creates the views for images as
 * {@link FallbackImageView} objects.
 */
final class ImageViewFactory implements ViewFactory {

	/**
	 * The factory view we delegate to
	 */
	private final ViewFactory delegate;

	/**
	 * Constructor
	 *
	 * @param delegate The view factory to delegate to
	 */
	public ImageViewFactory(ViewFactory delegate) {
		this.delegate = delegate;
	}

	/**
	 * Creates the view for an HTML element.
	 *
	 * @param elem The HTML element
	 * @return The view of that element
	 */
	@Override
	public final View create(Element elem) {
		View view;
		// Only image views are replaced; all other elements keep the delegate's view.
		if (((view = this.delegate.create(elem)) instanceof ImageView)) {
			AttributeSet attributeSet = elem.getAttributes();
			// The src attribute may be absent, so source can be null.
			String source = (String) attributeSet.getAttribute(HTML.Attribute.SRC);
			view = new FallbackImageView(elem, source);
		}
		return view;
	}
}
