/*
 * Image view for HTML content that loads its picture from a classpath resource path rather than
 * from the element's own source. When that resource is missing, it substitutes a bundled failure
 * image. getImage resolves the image once and caches it, while getImageURL looks the path up again
 * on each call.
 */
package unnamed;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.text.Element;
import javax.swing.text.html.ImageView;

final class FallbackImageView extends ImageView {

    private final String resourcePath;
    private Image image = null;

    public FallbackImageView(final Element elem, final String resourcePath) {
        super(elem);
        this.resourcePath = resourcePath;
    }

    @Override
    public final Image getImage() {
        // Only the first call loads anything; later calls return the cached image, including the
        // failure image.
        if(image == null) {
            final URL url;
            if((url = getClass().getClassLoader().getResource(resourcePath)) == null) {
                System.err.println("Could not find image: " + resourcePath);
                this.image = Toolkit.getDefaultToolkit().getImage(
                        getClass().getClassLoader().getResource("materials/images/failedLoad.png"));
            } else {
                this.image = Toolkit.getDefaultToolkit().getImage(url);
            }
            // Handing the image to an ImageIcon makes Swing wait until it has finished loading
            // before it is returned; the icon itself is then discarded.
            final ImageIcon i;
            (i = new ImageIcon()).setImage(image);
        }
        return image;
    }

    @Override
    public final URL getImageURL()  {
        final URL url;
        try {
            if((url = getClass().getClassLoader().getResource(resourcePath)) != null)
                return url;
            else return getClass().getClassLoader().getResource("materials/images/failedLoad.png");
        } catch(final Exception e) {
            // Any failure during the lookup falls through to the failure image's URL below.
            e.printStackTrace();
        }
        return getClass().getClassLoader().getResource("materials/images/failedLoad.png");
    }

}
