/*
 * Turns a structure and a search type into a GSRS browse-substance URL, using the saved base URL
 * when one is set and the public default otherwise. The structure is written as isomeric SMILES to
 * a string, URL-encoded once, and sent twice, as structure_search and smiles.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public final class GsrsUrlBuilder {
    public final String buildUrl(ArrayList structureData, SearchType searchType, HashMap options) throws IOException {
        String baseUrl = ContentSettings.eighthSetting.value != null && ContentSettings.eighthSetting.value.trim().length() != 0
                ? ContentSettings.eighthSetting.value
                : "https://gsrs.ncats.nih.gov/ginas/app/beta";
        // One trailing slash is stripped so the path joins cleanly. For example, a base ending in
        // beta/ becomes beta, then beta/browse-substance.
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        urlBuilder.append("/browse-substance?type=");
        // A null type falls back to exact search.
        if (searchType == null) {
            searchType = SearchType.EXACT;
        }
        urlBuilder.append(URLEncoder.encode(searchType.getQueryValue(), "UTF-8"));
        String encodedSmiles;
        try (StringWriter stringWriter = new StringWriter();
             BufferedWriter writer = new BufferedWriter(stringWriter)) {
            IsomericSmilesWriter smilesWriter = new IsomericSmilesWriter();
            smilesWriter.setIncludeTitle(false);
            smilesWriter.write(writer, "GSRS Search", structureData, NullLists.nullListD, new ExportOptions(), null);
            encodedSmiles = URLEncoder.encode(stringWriter.toString(), "UTF-8");
        }
        urlBuilder.append("&structure_search=");
        urlBuilder.append(encodedSmiles);
        urlBuilder.append("&smiles=");
        urlBuilder.append(encodedSmiles);
        // cutoff is added only for similarity searches whose options carry a cutoff, and the
        // shared number formatter formats it.
        if (searchType == SearchType.SIMILARITY && options.containsKey("similarity_cutoff")) {
            urlBuilder.append("&cutoff=");
            urlBuilder.append(Helpers.numberFormatter.formatter.format(options.get("similarity_cutoff")));
        }
        return urlBuilder.toString();
    }
}
