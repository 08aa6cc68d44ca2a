package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.util.XMLResourceDescriptor;

/**
 * Per-product constants. The constructor also renders the product icon at several sizes.
 */
public abstract class AppInfo
{
	/**
	 * Must be assigned before AppPaths or PlatformFlags initialize, since both read it statically.
	 */
	public static AppConfig currentProduct;

	/**
	 * The running product, the same object as currentProduct; the launcher sets all three.
	 */
	public static AppInfo current;

	public static AppInfo config;

	public static AppInfo instance;

	public static AppInfo product;

	public static AppInfo app;

	public static AppInfo info;
	
	public static boolean enabledFlag = false;
	
	/**
	 * Subclasses offset from this: +1, +2 and +3.
	 */
	protected static int baseSerial = 42500;
	
	public abstract String reset();

	public abstract String restore();
	
	/**
	 * restore() without spaces, e.g. "A B" gives "AB". It names the icon folder, the jar or app,
	 * and the settings folder.
	 */
	public final String save()
	{
		return restore().replace(" ", "");
	}

	public abstract String getBundledVersion();
	
	public abstract String isDefault();
	
	public abstract String copy();
	
	public abstract Color getKey();

	public abstract FileFormat getLabel();
	
	public abstract int getSerialBase();
	
	public abstract String getDocumentLabel();
	
	public abstract String getVideoUrl();

	public abstract boolean isFullFeatured();

	private String version;
	
	public final String getVersion()
	{
		return version;
	}
	
	public final void setVersion(String version)
	{
		this.version = version;
	}
	
	/**
	 * Throws if version was set to null.
	 */
	public final boolean isBeta()
	{
		return version.contains("b");
	}

	
	/**
	 * @return		the URL of the product's website
	 */
	public final String getWebsiteUrl()
	{
		var buildUrl = new StringBuilder("http");
		if (Preferences.useHttps.value)
			buildUrl.append('s');
		buildUrl.append("://www.");
		buildUrl.append(reset());
		return buildUrl.toString();
	}
		
	/**
	 * The product's name, e.g. "ChemDoodle".
	 */
	public final String getName()
	{
		return restore();
	}

	public final String getProductName()
	{
		return restore();
	}

	public final String getFolderName()
	{
		return save();
	}

	/**
	 * The name without spaces also identifies the product: it prefixes its registry ids, names
	 * its jar and its user guide download, and tells the update server which product asks.
	 */
	public final String getIdentifier()
	{
		return save();
	}

	/**
	 * The product's own document format.
	 */
	public final FileFormat getFileFormat()
	{
		return getLabel();
	}

	/**
	 * The site's domain without scheme or "www.", e.g. as in "www." + getWebsite().
	 */
	public final String getWebsite()
	{
		return reset();
	}

	/**
	 * What one tab holds, e.g. "Document", as in "Close Other Documents".
	 */
	public final String itemName()
	{
		return getDocumentLabel();
	}

	private ArrayList<BufferedImage> icons = new ArrayList<BufferedImage>();
	
	/**
	 * Returns the list itself, so callers' changes affect the shared icons.
	 */
	public final ArrayList<BufferedImage> getIcons()
	{
		return icons;
	}
	
	/**
	 * Parses the product's icon.svg file and renders it into icons of several sizes.
	 */
	public AppInfo()
	{
		// Runs before subclass fields exist, so getBundledVersion() and restore() must return
		// constants.
		this.version = getBundledVersion();
		var svgPath = "/materials/images/logo/" + save() + "/icon.svg";
		int[] dimensions = { 16, 24, 32, 48, 64, 128, 256, 512 };
		// On IOException the icon list stays empty or partial, and construction still completes.
		try (var fis = FileUtils.getResourceStream(svgPath))
		{			
			String parser = XMLResourceDescriptor.getXMLParserClassName();
			var f = new SAXSVGDocumentFactory(parser);
			String uri = "file:";
			var document = f.createSVGDocument(uri, fis);
			var userAgent = new UserAgentAdapter();
			var loader = new DocumentLoader(userAgent);
			var ctx = new BridgeContext(userAgent, loader);
			ctx.setDynamicState(BridgeContext.STATIC);
			var builder = new GVTBuilder();
			var g = builder.build(ctx, document);
			var bounds = g.getBounds();
			for (var width : dimensions)
			{
				var height = width;
				var newImage = CompatibleImages.createTranslucentImage(width, height);
				var g2d = (Graphics2D) newImage.getGraphics();
				GraphicsUtils.applyQualityHints(g2d);
				// Uniform fit, e.g. 100x50 bounds at 32px gives min(0.32, 0.64) = 0.32.
				var scale = Math.min(width / bounds.getWidth(), height / bounds.getHeight());
				// Move to the image center, scale, then shift the drawing's center onto the
				// origin.
				g2d.translate(width / 2, height / 2);
				g2d.scale(scale, scale);
				g2d.translate(-(float) bounds.getCenterX(), -(float) bounds.getCenterY());
				g.paint(g2d);
				g2d.dispose();
				icons.add(newImage);
			}
		}
		catch (IOException e)
			{ e.printStackTrace(); }		
	}

	/** Set to report more detail while the program runs, as AppFrame.verbose does. */
	public static boolean debug = false;

	/**
	 * The local port of this product's message server when none is set: the serial base, so each
	 * product (one offset each from baseSerial) listens on its own port.
	 */
	public final int getDefaultPort()
	{
		return getSerialBase();
	}

	/** The local port the message server listens on, BridgeServer.port where it was set. */
	public final int getPort()
	{
		return BridgeServer.port != -1 ? BridgeServer.port : getDefaultPort();
	}

	/**
	 * Where the program's classes and bundled resources were loaded from; null when the class
	 * loader does not tell.
	 */
	public static final java.net.URL codeBase = AppInfo.class.getProtectionDomain().getCodeSource() == null ? null
			: AppInfo.class.getProtectionDomain().getCodeSource().getLocation();

	/** The key text of the hidden strings, which this tree does not hold: empty. */
	public final String text()
	{
		return "";
	}

	/**
	 * The build of the running program, as its jar's manifest names it (Implementation-Version);
	 * empty when run from classes without one.
	 */
	public final String getBuildNumber()
	{
		String build = AppInfo.class.getPackage().getImplementationVersion();
		return build == null ? "" : build;
	}

	/**
	 * The program's default style sheet: the master style sheet in the settings folder, which
	 * Remember Style Sheet writes and new documents start from (AppPaths.styleFile).
	 */
	public final java.nio.file.Path getDefaultFile()
	{
		return AppPaths.styleFile;
	}
}
