/*
 * Builds a patent-search query URL from a set of drawings, a search mode and the chosen scopes.
 * The mode prefix and the drawings are each URL-encoded as UTF-8 and appended to the q parameter.
 * The drawings are first written as isomeric SMILES, without a title, into an in-memory buffer.
 * Scope parameters are appended only for scopes whose selection differs from their SearchScope
 * default.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class GooglePatentsUrl
{
	public static String buildSearchUrl(ArrayList terms, SearchMode mode, ArrayList selectedScopes)
			throws IOException, InvalidInputException, ParseException, FormatException
	{
		StringBuilder builder;
		(builder = new StringBuilder("https://patents.google.com")).append("?q=");
		// A null mode falls back to EXACT, so the prefix is never missing.
		builder.append(URLEncoder.encode((mode == null ? SearchMode.EXACT : mode).getPrefix(), "UTF-8"));
		try (StringWriter writer = new StringWriter(); BufferedWriter bufferedWriter = new BufferedWriter(writer))
		{
			IsomericSmilesWriter exporter;
			(exporter = new IsomericSmilesWriter()).setIncludeTitle(false);
			BaseDocument format = exporter;
			// The try-with-resources block closes the buffered writer, which flushes it before
			// writer.toString() is read.
			format.write(bufferedWriter, "Google Patents Search", terms, NullLists.empty,
					new ExportOptions(), null);
			builder.append(URLEncoder.encode(writer.toString(), "UTF-8"));
		}

		// Only scopes whose selection differs from their default are added to the query
		if (!selectedScopes.isEmpty())
		{
			SearchScope[] values;
			int i = 0;
			for (int len = (values = SearchScope.copyValues()).length; i < len; ++i)
			{
				SearchScope scope;
				// For example, with selectedScopes holding only NON_PATENTS, PATENTS differs from
				// its true default and appends "&patents=false", while NON_PATENTS differs from
				// its false default and appends "&scholar". An empty list adds no scope parameters
				// at all.
				if (selectedScopes.contains(scope = values[i]) != scope.isSelectedByDefault())
				{
					builder.append('&');
					builder.append(scope.getParam());
					if (!selectedScopes.contains(scope))
					{
						builder.append("=false");
					}
				}
			}
		}

		return builder.toString();
	}
}
