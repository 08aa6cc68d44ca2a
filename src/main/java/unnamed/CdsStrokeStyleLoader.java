/*
 * Manages .cds document style templates and applies a chosen one to a workspace. loadBuiltins
 * reads the bundled styles into builtinEntries, and their order fixes the built-in indices that
 * template entries refer to. applyStrokeStyle overwrites the global DefaultRenderOptions with the
 * chosen style. If asked, it then rebuilds the document contents and can prompt to conform fonts
 * and to rescale by the bond-length change. Every edit it makes is gathered into the list it
 * returns.
 */
package unnamed;

import gui.twod.OleDocument;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class CdsStrokeStyleLoader extends TemplateListBase {

	public CdsStrokeStyleLoader() {
		super(".cds", "stroke_style");
	}

	/**
	 * Returns null when tentry is not a TemplateEntry. Otherwise the tab subtitle is set to the
	 * entry's text even when applyContents is false, and in that case the returned list is empty.
	 */
	public final ArrayList applyStrokeStyle(Object tentry, Workspace ws, boolean applyContents, boolean promptUser) {
		if (tentry instanceof TemplateEntry) {
			ArrayList edits = new ArrayList<>();
			TemplateEntry templateEntry = (TemplateEntry) tentry;
			// Captured before loadStyles replaces the defaults, because it becomes the denominator
			// of the scale factor later.
			float oldBondLength = DefaultRenderOptions.instance.bondsLength.value;
			// Built-in and file entries live in separate inherited lists: isBuiltin picks the list
			// and getIndex picks the position. If the text has no newline, indexOf returns -1 and
			// the skip below keeps the whole text.
			String contents = templateEntry.isBuiltin() ? (String) builtinEntries.get(templateEntry.getIndex())
					: (String) fileEntries.get(templateEntry.getIndex());
			// the first line of a style entry is skipped
			contents = contents.substring(contents.indexOf("\n") + 1);
			// This overwrites the global defaults, so every later read of DefaultRenderOptions below
			// sees the new style's values.
			StyleIo.loadStyles(DefaultRenderOptions.instance, contents);
			ws.getDocumentIO().clear();
			if (applyContents) {
				edits.addAll(DeviceCatalog.buildPrintItems(ws, ws.getDocument().getAtoms(), ws.getDocument().getBonds(), ws.getDocument().getGraphics(), false));

				// The font question is asked only when prompting is enabled and the document has
				// atoms. ws.reset() follows whatever the answer.
				if (promptUser && !ws.getDocument().getAtoms().isEmpty()) {
					MessageDialog warning = new MessageDialog(MessageType.QUESTION_YES_NO,
							new DialogMessage("Changed Fonts",
									"Would you like to conform all fonts?"), ws.getViewerContext().getWindow(),
							null);
					warning.configure();
					if (warning.getResultCode() == DialogOption.YES) {
						// These are two separate edits. Atoms take the new display font and
						// graphics take the new caption font; each edit is applied immediately and
						// then recorded.
						FontChangeEdit fe = new FontChangeEdit(ws, ws.getDocument().getAtoms(), NullLists.nullListD,
								DefaultRenderOptions.instance.displayFont.value);
						fe.apply();
						edits.add(fe);
						FontChangeEdit fe2 = new FontChangeEdit(ws, NullLists.nullListA, ws.getDocument().getGraphics(),
								DefaultRenderOptions.instance.captionFont.value);
						fe2.apply();
						edits.add(fe2);
					}
					ws.reset();
				}
				float newBondLength = DefaultRenderOptions.instance.bondsLength.value;
				// Rescaling is offered only when the length really changed, the new length is
				// nonzero, and the document has more than two atoms or any graphics. Example: an
				// old length of 20 and a new length of 30 give a factor of 1.5 on both axes.
				if (promptUser && newBondLength != oldBondLength && newBondLength != 0
						&& (ws.getDocument().getAtoms().size() > 2 || !ws.getDocument().getGraphics().isEmpty())) {
					MessageDialog warning = new MessageDialog(MessageType.QUESTION_YES_NO,
							new DialogMessage("Changed Bond Length",
									"The bond length has been changed, would you like to scale all contents accordingly?"),
							ws.getViewerContext().getWindow(), null);
					warning.configure();
					if (warning.getResultCode() == DialogOption.YES) {
						float fr = newBondLength / oldBondLength;
						edits.add(ws.getDialogs().scaleSelection(fr, fr, null, null, false));
					}
				}
			}
			((OleDocument) ws.getViewerContext().getDocumentView().getCurrentTab()).setSubtitle(tentry.toString());
			return edits;
		}
		return null;
	}

	@Override
	protected final void loadBuiltins() {
		// Each resource is read whole into one string, and try-with-resources closes its stream.
		// The first IOException stops the sequence: styles added before it stay, later ones are
		// skipped, and the trace is printed rather than thrown.
		try {
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/ACSDocument1996.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/AdvSynthCatal.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/JChinChemSoc.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/JHetChem.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/JMolMod1Col.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/JMolMod2Col.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/Nature.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils
					.getResourceStream("materials/chemicalDocumentSettings/PhytomedicineDocument.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/RSC1Col.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/RSC2Col.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils
					.getResourceStream("materials/chemicalDocumentSettings/ScienceOfSynthesisDocument.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils
					.getResourceStream("materials/chemicalDocumentSettings/SYNTHESISSYNLETTDocument.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/VerlagHelvChim.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
			try (InputStream is = FileUtils.getResourceStream("materials/chemicalDocumentSettings/WileyDocument.cds");) {
				builtinEntries.add(FileUtils.readAll(is));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
