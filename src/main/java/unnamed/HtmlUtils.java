/*
 * Builds small HTML strings for display: page wrappers whose body style sets a pixel font size and
 * the font from Preferences.systemFont, an opening font tag coloured with a CssColor hex, and
 * anchor links. wrapPage also embeds a stylesheet read from the class path. If that read throws
 * IOException, it falls back to a wrapper without the stylesheet.
 */
package unnamed;

import java.awt.Color;
import java.io.IOException;

public class HtmlUtils
{
   public static String wrapPage(final String content)
   {
      final StringBuilder b = new StringBuilder();
      try
      {
         b.append("<html><head><style type=\"text/css\">");
         b.append(FileUtils.readAll(HtmlUtils.class.getResourceAsStream("/materials/html/css.txt")));
         b.append("</style></head>");
         b.append(HtmlUtils.bodyStyleOpen(10));
         b.append(content);
         b.append("</body></html>");
         return b.toString();
      }
      catch (final IOException e)
      {
         e.printStackTrace();
      }
      return "<html>" + HtmlUtils.bodyStyleOpen(10) + content + "<body></html>";
   }

   public static String wrapBody(final String content)
   {
      return "<html>" + content + "<body></html>";
   }

   public static String wrapWithFontSize(final String content, final int fontSize)
   {
      return "<html>" + HtmlUtils.bodyStyleOpen(fontSize) + content + "<body></html>";
   }

   public static String fontColorOpen(final Color color)
   {
      // The colour is written as a hex value through CssColor.toHex, for example font color="#..."
      // for any java.awt.Color.
      final StringBuilder b = new StringBuilder("<font color=\"");
      final CssColor cssColor = new CssColor(color);
      b.append(cssColor.toHex());
      b.append("\" >");
      return b.toString();
   }

   public static String makeSelfLink(final String url)
   {
      return HtmlUtils.makeLink(url, url);
   }

   public static String makeLink(final String url, final String label)
   {
      final StringBuilder b = new StringBuilder("<a href=\"");
      b.append(url);
      b.append("\">");
      b.append(label);
      b.append("</a>");
      return b.toString();
   }

   private static String bodyStyleOpen(int size)
   {
      // macOS and Linux get one pixel more: a size of 10 becomes font-size:11px there and stays
      // 10px elsewhere.
      if (PlatformFlags.macOs || PlatformFlags.isLinux) size += 1;
      final StringBuilder b = new StringBuilder("<body style=\"font-size:");
      b.append(size);
      b.append("px;font-family:'");
      b.append(Preferences.systemFont.value);
      b.append("'\">");
      return b.toString();
   }

   private HtmlUtils()
   {
   }
}
