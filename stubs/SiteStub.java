package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stands in for the product site's newsfeed that NewsfeedAction reads ({@code news/feed.xml} under
 * the site address, property site.url): an RSS 2.0 channel built from news.tsv, newest first, with
 * the links made absolute on the address the request came to; and for its update notes page that
 * Help > View Current Update Info and the update dialog show ({@code updates.php?product=&version=}):
 * an HTML page headed by the product and version asked for, listing the same items. The licence
 * server that shares the site's address has no stand-in: its requests get 404 here.
 */
final class SiteStub implements HttpHandler {

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String context = ex.getHttpContext().getPath();
		String path = ex.getRequestURI().getPath().substring(context.length());
		if (!path.equals("/news/feed.xml") && !path.equals("/updates.php")) {
			Stubs.send(ex, 404, "text/plain", "Not found: " + path);
			return;
		}
		String site = "http://" + ex.getRequestHeaders().getFirst("Host") + context + "/";
		List<String[]> items = new ArrayList<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(SiteStub.class.getResourceAsStream("/news.tsv"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (!line.isBlank() && !line.startsWith("#")) {
					items.add(line.split("\t"));
				}
			}
		}
		items.sort((a, b) -> b[0].compareTo(a[0]));
		if (path.equals("/updates.php")) {
			// the update notes of the product and version asked for, as the page the client shows
			Map<String, String> query = Stubs.query(ex);
			StringBuilder html = new StringBuilder("<html><body><h3>").append(Stubs.xmlEscape(query.getOrDefault("product", "")))
					.append(' ').append(Stubs.xmlEscape(query.getOrDefault("version", ""))).append("</h3>\n<ul>\n");
			for (String[] item : items) {
				html.append("<li>").append(item[0]).append(": <a href=\"").append(site).append(item[2]).append("\">")
						.append(Stubs.xmlEscape(item[1])).append("</a> - ").append(Stubs.xmlEscape(item[3])).append("</li>\n");
			}
			Stubs.send(ex, 200, "text/html; charset=UTF-8", html.append("</ul>\n</body></html>\n").toString());
			return;
		}
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n");
		rss.append("  <title>News</title>\n  <link>").append(site).append("</link>\n");
		rss.append("  <description>News of the program</description>\n");
		for (String[] item : items) {
			String date = LocalDate.parse(item[0]).atStartOfDay().atOffset(ZoneOffset.UTC)
					.format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US));
			rss.append("  <item>\n    <title>").append(Stubs.xmlEscape(item[1])).append("</title>\n");
			rss.append("    <link>").append(site).append(item[2]).append("</link>\n");
			rss.append("    <pubDate>").append(date).append("</pubDate>\n");
			rss.append("    <description>").append(Stubs.xmlEscape(item[3])).append("</description>\n  </item>\n");
		}
		Stubs.send(ex, 200, "application/rss+xml", rss.append("</channel>\n</rss>\n").toString());
	}
}
