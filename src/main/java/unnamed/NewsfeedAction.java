/*
 * Menu action that downloads an RSS feed from the site's base URL and turns its channel title and
 * first items into HTML. The result is shown in a 500 by 300 text dialog. Before parsing, the SAX
 * builder is set not to load external entities or DTDs. An unknown host gives an error dialog and
 * ends the action, while other parse or I/O failures are only printed. escapeHtml is applied to
 * the channel title and to each item's title, date and link.
 */
package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

public final class NewsfeedAction extends MenuAction
{
	public NewsfeedAction(AppFrame frame)
	{
		super(frame, "Acme Newsfeed");
	}

	@Override
	public final void execute()
	{
		try
		{
			SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
			// The feed comes from the network, so external entities and DTDs are not loaded.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document doc;
			try
			{
				// The feed address is the base URL with news/feed.xml appended directly; no
				// separator is added.
				StringBuilder url = new StringBuilder(WebUrls.getBaseUrl());
				url.append("news/feed.xml");
				doc = builder.build(URI.create(url.toString()).toURL());
			} catch (UnknownHostException e)
			{
				// An unresolvable host shows a connection failure dialog to the user instead of a
				// stack trace, and the method returns without building anything.
				ConnectionFailureDialog message = new ConnectionFailureDialog(0);
				message.showDetails("Attempting to access the Acme newsfeed.");
				new MessageDialog(
						MessageType.ERROR,
						message,
						frame().getWindow().getFrame(),
						null
						).configure();
				return;
			}

			Element feed = doc.getRootElement().getChild("channel");
			StringBuilder text = new StringBuilder("<h1>" + escapeHtml(feed.getChildText("title")) + "</h1>");
			Iterator<Element> iter = feed.getChildren("item").iterator();
			// i numbers the headings from 1 and caps the loop, so at most ten items are shown even
			// when the feed has more.
			int i = 1;
			while (iter.hasNext() && i <= 10)
			{
				Element item = iter.next();
				String title = item.getChildText("title");
				String link = item.getChildText("link");
				String date = item.getChildText("pubDate");
				String description = item.getChildText("description");
				text.append("<p>");
				text.append("<h2>" + i + ". " + escapeHtml(title) + "</h2>");
				// The last six characters of pubDate are dropped before escaping.
				text.append("<i>" + escapeHtml(date.substring(0, date.length() - 6)) + "</i>");
				text.append("<br><br>");
				// The description is appended without escaping, so any markup it contains is
				// rendered.
				text.append(description);
				text.append("<br>");
				text.append("<a href=\"" + escapeHtml(link) + "\">Read More</a>");
				text.append("</p>");
				i++;
			}

			ButtonBarFactory.showTextDialog("Acme Newsfeed", text.toString(), frame().getWindow().getFrame(), true, new Dimension(500, 300));
		} catch (JDOMException | IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the five HTML-special characters with entities in a single pass, so an ampersand
	 * that is inserted is never escaped again. For example, a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;.
	 */
	private static String escapeHtml(String value)
	{
		// Null stays null, and when concatenated into the markup it appears as the text null.
		if (value == null)
		{
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int k = 0; k < value.length(); k++)
		{
			char c = value.charAt(k);
			switch (c)
			{
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	@Override
	public final void configure(JMenuItem item)
	{
	}

	@Override
	public final void configure(JMenuItem item, int id)
	{
	}

	@Override
	public final String getIconName()
	{
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke()
	{
		return null;
	}
}
