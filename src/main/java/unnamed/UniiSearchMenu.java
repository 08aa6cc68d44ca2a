/*
 * Opens a browser search for the first available structure. One molecule is taken from the
 * workspace selection, the scene selection or the scribble interpretation. It is written in the
 * compact form of ChemExportFormat, URL-encoded as UTF-8 and appended to the search address, and
 * then BrowserLauncher opens the result.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the UNIISearch item.
 */
public final class UniiSearchMenu extends MenuAction {


    public UniiSearchMenu(AppFrame context) {
        super(context, "UNIISearch");
    }

    @Override
    public final void execute() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://precision.fda.gov/uniisearch/srs?search=");

        // collect the first selected molecule
        ArrayList<DrawableMolecule> molecules = new ArrayList<>(1);
        if (workspace != null && workspace.getSelection().hasMolecules()) {
            molecules.add(workspace.getSelection().getMolecules().get(0));
        } else if (sceneContext != null && sceneContext.getSceneSelection().hasSelection()) {
            // From a scene, the first selected id is cast to MoleculeRenderable and converted with
            // copyToConnectionGraph to get a DrawableMolecule.
            molecules.add(((MoleculeRenderable) sceneContext.getSceneSelection().getSelectedIds().get(0)).copyToConnectionGraph());
        } else if (scribbleContext != null && !scribbleContext.getInterpretation().getStructures().isEmpty()) {
            molecules.add((DrawableMolecule) scribbleContext.getInterpretation().getStructures().get(0));
        }
        String output = null;

        // The export goes to a StringWriter through a BufferedWriter, and the try-with-resources
        // closes both on exit.
        try (StringWriter sw = new StringWriter(); BufferedWriter bw = new BufferedWriter(sw)) {
            ChemExportFormat format = new ChemExportFormat();
            BaseDocument document = format;
            format.setCompact(true);
            // The call goes through the BaseDocument type after compact mode has been set on the
            // ChemExportFormat.
            document.write(bw, "precisionFDA Search", molecules, NullLists.nullListD, new ExportOptions(), null);
            output = sw.toString();
            output = URLEncoder.encode(output.split("")[1], "UTF-8");
        } catch (IOException | ParseException io1) {
            io1.printStackTrace();
        } catch (InvalidInputException | FormatException jo) {
            jo.printStackTrace();
        }

        sb.append(output);

        BrowserLauncher.openUrl(sb.toString());
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // Only Workspace frames start with the first item disabled.
        if (index == 0 && getFrame() instanceof Workspace) {
            item.setEnabled(false);
        }
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
