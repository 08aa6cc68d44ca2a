/*
 * Builds a PubChem search URL. Its fragment holds the structure as URL-encoded isomeric SMILES, a
 * tab for the search type and a fixed smiles input type.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class PubChemUrlBuilder {
    public static String buildUrl(ArrayList structureData, PubChemSearchType searchType) throws IOException {
        StringBuilder urlBuilder = new StringBuilder("https://pubchem.ncbi.nlm.nih.gov/");
        urlBuilder.append("#query=");
        // A null type becomes identity, which adds no tab.
        if (searchType == null) {
            searchType = PubChemSearchType.IDENTITY;
        }
        try (StringWriter stringWriter = new StringWriter();
             BufferedWriter writer = new BufferedWriter(stringWriter)) {
            IsomericSmilesWriter smilesWriter = new IsomericSmilesWriter();
            // Unlike the GSRS builder, metadata is written into the SMILES; the title is not, as
            // the query holds the structure only.
            smilesWriter.setIncludeMetadata(true);
            smilesWriter.setIncludeTitle(false);
            smilesWriter.write(writer, "PubChem Search", structureData, NullLists.nullListD, new ExportOptions(), null);
            // Encoding keeps SMILES characters such as # and = from breaking the fragment's
            // parameters.
            urlBuilder.append(URLEncoder.encode(stringWriter.toString(), "UTF-8"));
        }
        // Only types with a tab name add one. For example, SUBSTRUCTURE gives &tab=substructure,
        // while IDENTITY adds nothing.
        if (searchType.getTabName() != null) {
            urlBuilder.append("&tab=");
            urlBuilder.append(URLEncoder.encode(searchType.getTabName(), "UTF-8"));
        }
        urlBuilder.append("&input_type=smiles");
        return urlBuilder.toString();
    }
}
