package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Computes the Klekota-Roth substructure fingerprint; the publication it is
 * based on is described by {@link #citation}.
 * 
 * @see    Reference
 */
public final class KlekotaRothFingerprint extends BitFingerprint {

    public KlekotaRothFingerprint() {
    }
    
    @Override
    protected final Object compute() {
        // Each parsed entry in file order contributes one bit, true when the group matches the
        // molecule.
        KlekotaRothFingerprint fp = this;
        ReactionMatchFinder matchFinder = new ReactionMatchFinder(fp.molecule);
        for (SmartsGroupList group : (ArrayList<SmartsGroupList>) entries)
            fp.appendBit(matchFinder.hasMatch(group));
        return fp.bits;
    }

    private static final SmartsParser parser = new SmartsParser();
    /**
     * One entry per line of the resource file, so the line order fixes the bit order of the
     * fingerprint.
     */
    private static final ArrayList entries  = new ArrayList();
    public static final Reference   citation;

    static {

        //--- read definitions
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new BufferedInputStream(FileUtils.getResourceStream("materials/fingerprints/KlekotaRoth.txt"))))) {
            String line;
            // Lines are parsed without filtering, so a blank line still becomes an entry.
            while ((line = br.readLine()) != null) {
                entries.add(parser.parse(line));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        //--- citation definition
        citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citation.addAuthor(new Author("Justin", "Klekota"));
        citation.addAuthor(new Author("Frederick", "P", "Roth"));
        citation.setTitle("Chemical substructures that enrich for biological activity");
        citation.setVenue("Bioinformatics");
        citation.setYear(2008);
        citation.setVolume(24);
        citation.setStartPage(2518);
        citation.setEndPage(2525);
    }

}
