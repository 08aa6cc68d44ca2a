package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Reads a file into the workspace's current document and writes that document out, through the
 * document class of the chosen format.
 */
public final class FileIo {

	private final Workspace workspace;

	public FileIo(Workspace workspace) {
		this.workspace = workspace;
	}

	/**
	 * Reads the source in the format, adds the structures and drawn objects to the current
	 * document and then lets the format adjust them in the workspace (bond lengths, layout), which
	 * works on what the document holds.
	 */
	public final void applyModel(FileFormat format, InputSource source) throws InvalidInputException, IOException, ParseException {
		// A fresh document for every read, so nothing from an earlier read carries over.
		BaseDocument document = format.createDocument();
		document.read(source);
		// The content is pasted first, because applyTo works on what the workspace document then
		// holds.
		new PasteEdit(workspace, document.getPages(), document.getArrows()).apply();
		// the file's annotations (title, author, comments...) go with the tab it is read into
		workspace.getViewerContext().getTabbedPanel().getCurrentTab().getChangeHistory().copyFrom(document.getSettings());
		document.applyTo(workspace);
		// The model is refreshed last, once the paste, the annotations and the format's
		// adjustments are all in place.
		workspace.refreshModel();
	}

	/** Writes the current document in a binary format. */
	public final void writeBinary(FileFormat format, BufferedOutputStream out, String name, ExportOptions options) throws IOException, InvalidInputException {
		((Exporter) format.createDocument()).export(out, name, molecules(), shapes(), options);
	}

	/** Writes the current document in a text format. */
	public final void writeText(FileFormat format, BufferedWriter writer, String name, ExportOptions options) throws InvalidInputException, IOException, ParseException, FormatException {
		// The molecules and shapes are read from the workspace at call time, so the file holds the
		// document as it is now.
		format.createDocument().write(writer, name, molecules(), shapes(), options, DefaultRenderOptions.instance);
	}

	private ArrayList molecules() {
		return workspace.getDocument().getMolecules();
	}

	private ArrayList shapes() {
		return workspace.getDocument().getShapes();
	}
}
