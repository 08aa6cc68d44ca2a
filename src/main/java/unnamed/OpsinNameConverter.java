/*
 * Turns chemical names into DrawableMolecule objects through the OPSIN name-to-structure library,
 * and holds a citation record for that library. warmUp creates the library instance once with
 * standard error silenced; parseName parses a name, rejects failures and converts the resulting
 * SMILES into a molecule.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import lombok.SneakyThrows;
import uk.ac.cam.ch.wwmm.opsin.NameToStructure;
import uk.ac.cam.ch.wwmm.opsin.NameToStructureConfig;
import uk.ac.cam.ch.wwmm.opsin.NameToStructureException;
import uk.ac.cam.ch.wwmm.opsin.OpsinResult;

public final class OpsinNameConverter
{
    /**
     * Citation metadata for the name-to-structure library, filled once by the static block below.
     */
    public static final Reference parser;

    static
    {
        parser = new Reference(ReferenceType.JOURNAL_ARTICLE);
        parser.addAuthor(new Author("Daniel", "M", "Lowe"));
        parser.addAuthor(new Author("Peter", "T", "Corbett"));
        parser.addAuthor(new Author("Peter", "Murray-Rust"));
        parser.addAuthor(new Author("Robert", "C", "Glen"));
        parser.setTitle("Chemical Name to Structure: OPSIN, an Open Source Solution");
        parser.setVenue("J. Chem. Inf. Model.");
        parser.setYear(2011);
        parser.setVolume(51);
        parser.setStartPage(739);
        parser.setEndPage(753);
    }


    public static boolean loaded = false;

    public static void warmUp()
    {
        // The flag only skips repeat calls; it is set even when closing the streams raised an
        // IOException.
        if (loaded) return;

        // Standard error is swapped for a stream that discards output while the instance is
        // created, and it is restored in finally even if creation throws.
        final PrintStream catchError = System.err;
        try (OutputStream ignore = new NullOutputStream();
             PrintStream pretendPrintstream = new PrintStream(ignore))
        {
            System.setErr(pretendPrintstream);

            NameToStructure.getInstance();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            System.setErr(catchError);
        }

        loaded = true;
    }

    /**
     * SneakyThrows lets checked exceptions from the calls inside pass out without being declared.
     */
    @SneakyThrows
    public static DrawableMolecule parseName(String name) throws NameParseException
    {
        if (name == null) return null;

        try
        {
            NameToStructure nameToStructure = NameToStructure.getInstance();

            NameToStructureConfig config = new NameToStructureConfig();

            config.setInterpretAcidsWithoutTheWordAcid(true);
            config.setAllowRadicals(true);

            //Output radicals as wildcard atoms
            config.setOutputRadicalsAsWildCardAtoms(true);
            //Allow uninterpretable stereochemistry to give a warning rather than a failure
            config.setWarnRatherThanFailOnUninterpretableStereochemistry(true);
            //Report in detail why a name could not be parsed
            config.setDetailedFailureAnalysis(true);

            OpsinResult result = nameToStructure.parseChemicalName(name, config);
            OpsinResult.OPSIN_RESULT_STATUS resultStatus = result.getStatus();

            // A failed parse becomes a NameParseException carrying the library's message; a
            // warning still returns a molecule, with the message stored under the opsin_warning
            // property.
            if (resultStatus == OpsinResult.OPSIN_RESULT_STATUS.FAILURE)
            {
                throw new NameParseException(name, result.getMessage());
            }

            String smiles = result.getSmiles();

            DrawableMolecule ret = BaseDocument.parse(smiles, FileFormat.SMILES);
            if (resultStatus == OpsinResult.OPSIN_RESULT_STATUS.WARNING)
            {
                ret.getProperties().put("opsin_warning", result.getMessage());
            }

            return ret;
        }
        catch (NameToStructureException e)
        {
            // Library errors are printed and turned into a null result, so callers must handle
            // null as well as NameParseException.
            e.printStackTrace();
            return null;
        }
    }
}
