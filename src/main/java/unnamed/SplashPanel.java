/*
 * Shows a splash window over one of 14 bundled images picked at random, covered by a white mask
 * that slides right as progress rises, with a pencil drawing moving over it. paintContent loads
 * the pencil shape lazily, so paintOverlay needs paintContent to have run first with progress at
 * most 1.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.imageio.ImageIO;

public final class SplashPanel extends SplashWindow
	{
	private GeneralPath clipPath;
	private VectorDrawing pencilShape;
	private BufferedImage backgroundImage;
	
	public SplashPanel()
		{
		super(45, Color.DARK_GRAY);
		try (InputStream is = FileUtils.getResourceStream("materials/images/panels/splash/content2d/" + new Random().nextInt(14) + ".png"))
			{
			// The image is scaled to 400 times the UI scale, e.g. 600 pixels at scale 1.5, and
			// then drawn into a 400 by 400 area.
			var size = (int) Math.round(400.0 * PlatformFlags.uiScale);
			this.backgroundImage = ImageUtils.scaleImage(ImageIO.read(is), size, size, RenderingHints.VALUE_INTERPOLATION_BICUBIC, true);
			}
		catch (IOException exception)
			{
			// On a read failure backgroundImage stays null and paintContent skips the image.
			exception.printStackTrace();
			}
		}

	@Override
	protected final void paintContent(Graphics2D graphics, float progress)
		{
		if (this.backgroundImage != null)
			graphics.drawImage(this.backgroundImage, 0, 0, 400, 400, 0, 0, this.backgroundImage.getWidth(), this.backgroundImage.getHeight(), null);
		if (progress <= 1.0f)
			{
			if (this.clipPath == null)
				{
				this.clipPath = new GeneralPath();
				this.clipPath.moveTo(70f, 70f);
				this.clipPath.lineTo(400f, 70f);
				this.clipPath.lineTo(400f, 300f);
				this.clipPath.lineTo(0f, 300f);
				this.clipPath.closePath();
				this.pencilShape = new SvgParser().loadResource("materials/images/panels/splash/pencil.svg", false);
				}
			// The clip is set while translated, so the mask shape moves right by progress * 290;
			// at progress 1 its left edge runs from x 360 down to 290, uncovering the image to its
			// left.
			var offset = progress * 290;
			graphics.translate(offset, 0);
			graphics.clip(this.clipPath);
			graphics.translate(-offset, 0);
			graphics.setColor(Color.WHITE);
			graphics.fillRect(70, 70, 310, 260);
			// Clearing the clip keeps it from limiting later painting.
			graphics.setClip(null);
			}
		}

	@Override
	protected final void paintOverlay(Graphics2D graphics, float progress)
		{
		var oldTransform = graphics.getTransform();
		// -30 degrees
		graphics.rotate(-Math.PI / 6);
		graphics.translate(-180, 30);
		// The pencil slides along the rotated diagonal by 200 per unit of progress and wobbles
		// through two sine cycles, e.g. at progress 0.125 the sine is 1 and adds (90, -40).
		graphics.translate(progress * 200, progress * 200);
		var translateY = (float) Math.sin(progress * Math.PI * 4);
		graphics.translate(translateY * 90, -translateY * 40);
		this.pencilShape.paint(graphics);
		graphics.setTransform(oldTransform);
		}

	@Override
	protected final float getProgress()
		{
		// Starts 3 steps ahead, so the first frame is already past 0 and the last steps can exceed
		// 1, where paintContent stops drawing the mask.
		return (currentStep + 3f) / totalSteps;
		}
	}
