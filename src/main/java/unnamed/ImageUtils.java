package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * Class with image rendering and manipulation utility methods.
 * 
 */
public final class ImageUtils
{
   /**
    * Returns a <CODE>BufferedImage</CODE> as the representation of the specified
    * <CODE>Image</CODE>. 
    * <p>
    * If <CODE>image</CODE> is an instance of <CODE>BufferedImage</CODE>, then
    * this method performs a cast and returns <CODE>image</CODE>. In this case,
    * the caller should create a copy of the <CODE>BufferedImage</CODE> if
    * necessary because mutations to <CODE>image</CODE> may otherwise occur.
    * 
    * @return A <CODE>BufferedImage</CODE> rendered from <CODE>image</CODE>.
    *
    */
   public static BufferedImage toBufferedImage(final Image image)
   {
      if (image == null) return null;
      if (image instanceof BufferedImage) return (BufferedImage) image;
      // ImageIcon waits for the image to finish loading, so width and height are known and not -1.
      final Image loadedImage = new ImageIcon(image).getImage();
      BufferedImage rendered;
      final boolean hasAlpha = ImageUtils.hasAlpha(loadedImage);
      rendered = (hasAlpha)
         ? CompatibleImages.createTranslucentImage(loadedImage.getWidth(null),
            loadedImage.getHeight(null)) : CompatibleImages.createImage(
            loadedImage.getWidth(null), loadedImage.getHeight(null));
      // Plain ARGB or RGB is the fallback when no compatible image can be made.
      if (rendered == null)
      {
         rendered =
            new BufferedImage(loadedImage.getWidth(null), loadedImage.getHeight(null),
               (hasAlpha) ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
      }
      final Graphics g = rendered.createGraphics();
      g.drawImage(loadedImage, 0, 0, null);
      g.dispose();
      return rendered;
   }

   /**
    * Generates an image of the specified graphical elements. Will normalize the atom
    * coordinates before rendering.
    * 
    * @return An image of the specified chemical structure.
    *
    */
   public static BufferedImage renderDrawing(final ArrayList atoms,
      final ArrayList bonds, final ArrayList arrows, final double scale,
      final boolean transparent)
   {

      DrawableAtom atom;

      // Update each group only once
      final ArrayList updatedGroups = new ArrayList();
      // Several atoms may share one group, so each group is updated only once before normalizing.
      for (int i = 0; i < atoms.size(); i++)
      {
         atom = (DrawableAtom) atoms.get(i);
         if (!updatedGroups.contains(atom.getGroup()))
         {
            updatedGroups.add(atom.getGroup());
            atom.getGroup().update();
         }
      }

      //Normalize renderable structure
      final StructureSet current = new StructureSet(atoms, bonds);
      final DiagramLayout normalizer = current.getNormalizer();
      normalizer.normalize();
      Rectangle2D bounds;
      bounds = BoundsUtil.collectBounds(atoms, bonds, arrows, true);
      // The border buffer is added on both sides; << 1 doubles it. Example: a 100-wide box with
      // buffer 10 gives 120.
      int width =
         (int) Math.round(bounds.getWidth() +
            (Preferences.imageBorderBuffer.value << 1));
      int height =
         (int) Math.round(bounds.getHeight() +
            (Preferences.imageBorderBuffer.value << 1));
      // An empty drawing falls back to 612 by 792 pixels.
      if (width <= 0) width = 612;
      if (height <= 0) height = 792;
      if (scale != 1)
      {
         width = (int) Math.round(width * scale);
         height = (int) Math.round(height * scale);
      }
      final int type = BufferedImage.TYPE_INT_ARGB;
      final BufferedImage image = new BufferedImage(width, height, type);
      final Graphics2D g = (Graphics2D) image.getGraphics();
      // Scale comes before the translate, so the offset is in drawing units; the bounds' minimum
      // corner plus the border lands at the origin.
      g.scale(scale, scale);
      g.translate(-(bounds.getMinX() - Preferences.imageBorderBuffer.value),
         -(bounds.getMinY() - Preferences.imageBorderBuffer.value));
      if ((!transparent) && (DefaultRenderOptions.instance.colorBackground.value != null))
      {
         g.setColor(DefaultRenderOptions.instance.colorBackground.value);
         // The fill covers 5 units beyond the border on each side so edges leave no gap after
         // rounding.
         g.fillRect((int) Math.round(bounds.getMinX() -
            Preferences.imageBorderBuffer.value - 5.0), (int) Math.round(bounds.getMinY() -
            Preferences.imageBorderBuffer.value - 5.0), (int) Math.ceil(width / scale) + 10,
            (int) Math.ceil(height / scale) + 10);
      }
      // The molecules of the atoms are drawn (the groups gathered above).
      GraphicsUtils.drawLayered(g, updatedGroups, arrows);
      g.dispose();
      return image;
   }

   /**
    * Scales <CODE>image</CODE> to the designated maximum width and height.
    * <p>
    * Scaling can either be incremental (<CODE>progressive</CODE> is
    * <CODE>true</CODE>) or direct. While progressive scaling results in better
    * quality, it takes longer as each scaling step uses the image from the previous
    * step as the source.
    * 
    * @param image The image to be scaled.
    * @param width The maximum width.
    * @param height The maximum height.
    * @param interpolationMode One of the <CODE>VALUE_INTERPOLATION_*</CODE> modes of
    *           <CODE>RenderingHints</CODE>.
    * @param progressive Whether to scale via progressive (ie. incremental) steps.
    * @return A <CODE>BufferedImage</CODE> instance of the scaled image.
    * 
    * @see RenderingHints#VALUE_INTERPOLATION_BILINEAR
    * @see RenderingHints#VALUE_INTERPOLATION_BICUBIC
    * @see RenderingHints#VALUE_INTERPOLATION_NEAREST_NEIGHBOR
    *
    */
   public static BufferedImage scaleImage(BufferedImage image, final int width,
      final int height, Object interpolationMode, boolean progressive)
   {
      if (interpolationMode == null)
      {
         interpolationMode = RenderingHints.VALUE_INTERPOLATION_BICUBIC;
      }
      final boolean opaque = image.getTransparency() == Transparency.OPAQUE;
      // Stepping is used only when the source is bigger than the target in both dimensions;
      // otherwise one direct draw is done.
      progressive &= (image.getWidth() > width && image.getHeight() > height);
      BufferedImage newImage = image;
      BufferedImage oldImage = null;
      Graphics2D gScaled = null;
      int previousWidth = newImage.getWidth();
      int previousHeight = newImage.getHeight();
      final boolean hasAlpha = image.getTransparency() != Transparency.OPAQUE;
      int nextWidth;
      int nextHeight;
      if (progressive)
      {
         nextWidth = image.getWidth();
         nextHeight = image.getHeight();
         interpolationMode = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
      }
      else
      {
         nextWidth = width;
         nextHeight = height;
      }
      do
      {
         //Generate scaling increment or complete scaling
         if (progressive && (nextWidth > width) && ((nextWidth /= 2) < width))
         {
            nextWidth = width;
         }
         if (progressive && (nextHeight > height) && ((nextHeight /= 2) < height))
         {
            nextHeight = height;
         }
         // An opaque image reuses its first target, drawing each step over its own top-left
         // corner. Translucent images get a fresh buffer per step so old pixels do not blend in.
         if ((oldImage == null) || hasAlpha)
         {
            oldImage = newImage;
            newImage =
               (opaque) ? CompatibleImages.createImage(nextWidth, nextHeight)
                  : CompatibleImages.createTranslucentImage(nextWidth, nextHeight);
            gScaled = newImage.createGraphics();
         }
         gScaled.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolationMode);
         gScaled
            .drawImage(oldImage, 0, 0, nextWidth, nextHeight, 0, 0, previousWidth,
               previousHeight, null);
         previousWidth = nextWidth;
         previousHeight = nextHeight;
         oldImage = newImage;
      }
      while (nextWidth != width || nextHeight != height);
      gScaled.dispose();
      //Render final image to meet any inconsistency
      if ((width != newImage.getWidth()) || (height != newImage.getHeight()))
      {
         oldImage = newImage;
         newImage =
            (opaque) ? CompatibleImages.createImage(width, height)
               : CompatibleImages.createTranslucentImage(width, height);
         gScaled = newImage.createGraphics();
         gScaled.drawImage(oldImage, 0, 0, null);
         gScaled.dispose();
      }
      return newImage;
   }

   /**
    * A PixelGrabber on pixel 0,0 yields the image's color model. An interrupt is swallowed, and
    * the model is read anyway.
    */
   private static boolean hasAlpha(final Image image)
   {
      // If buffered image, the color model is readily available
      if (image instanceof BufferedImage)
      {
         final BufferedImage bufImg = (BufferedImage) image;
         return bufImg.getColorModel().hasAlpha();
      }
      // Use a pixel grabber to retrieve the alpha color component
      // for any pixel, in this case 0,0
      final PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);
      try
      {
         pg.grabPixels();
      }
      catch (final InterruptedException ie)
      {
      }
      final ColorModel cm = pg.getColorModel();
      return cm.hasAlpha();
   }

   /**
    * Creates a new <CODE>BufferedImage</CODE> of the same type (ARGB for a custom type) holding the contents
    * of <CODE>image</CODE> mirrored horizontally.
    * 
    * @param image The image to be copied.
    * @return A mirrored <CODE>BufferedImage</CODE> copy of the image.
    *
    */
   public static BufferedImage mirrorImage(final BufferedImage image)
   {
      final int w = image.getWidth();
      final int h = image.getHeight();
      final BufferedImage dest = new BufferedImage(w, h,
         (image.getType() == BufferedImage.TYPE_CUSTOM) ? BufferedImage.TYPE_INT_ARGB
            : image.getType());
      final Graphics2D g = dest.createGraphics();
      // Source x runs from w to 0, which mirrors the image horizontally in a copy of the same
      // type, or ARGB for a custom type.
      g.drawImage(image, 0, 0, w, h, w, 0, 0, h, null);
      g.dispose();
      return dest;
   }

   public static ShapeIcon createShapeIcon(final int shape)
   {
      return new ShapeIcon(null, 20, 20, shape);
   }

   public static ArrowIcon createArrowIcon(final int justify)
   {
      return new ArrowIcon(null, 20, 20, justify);
   }

   public static PLetterIcon createSymbolIcon(final int symbol)
   {
      return new PLetterIcon(null, 20, 20, symbol);
   }
}
