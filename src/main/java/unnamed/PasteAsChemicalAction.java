/*
 * Menu command that reads plain text from the system clipboard, parses it as a chemical file
 * format, and adds the result to the workspace through its paste handler or to the frame as a new
 * document. The format is fixed at construction, or detected from the text when it is null.
 * configure names the menu item after the format, and execute parses the text and places the
 * result. A warning dialog reports text that yields nothing. Only the SMILES instance has a
 * shortcut, V with the base modifier plus Alt.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PasteAsChemicalAction extends MenuAction{
    /**
     * Format used to parse the pasted text; null means the format is detected from the text itself
     * on each paste.
     */
    private final FileFormat format;

    public PasteAsChemicalAction(AppFrame frame, FileFormat format){
        super(frame, "");
        this.format = format;
    }

    @Override
    public final void configure(JMenuItem jMenuItem){
        String name;
        // The label starts as the format's own name and is replaced in three cases: null gives
        // "Guess Chemical Format", and XYZ and the JSON format get fixed labels. The null test
        // comes first, so getInfo is never called on null.
        name = format == null ? "" : format.getInfo().getName();

        if (format == null)
            name = "Guess Chemical Format";
        if (format == FileFormat.XYZ)
            name = "XYZ-Like Data";
        if (format == FileFormat.CWC_JS)
            name = "ChemDoodle JSON";

        jMenuItem.setText(name);
    }

    @Override
    public final void execute(){
        PasteOptions pasteOptions;
        // The clipboard is inspected against the workspace when one is set, otherwise against the
        // frame; nothing happens when there are no paste options or when the content offers no
        // string flavor.
        if ((pasteOptions = SystemClipboard.getInstance().inspectContents(workspace != null ? workspace : frame)).hasOptions()){
            if (pasteOptions.getTransferable().isDataFlavorSupported(ClipboardFlavors.STRING)){
                boolean pasted;
                pasted = false;

                try {
                    String param;
                    FileFormat fmt;
                    BaseDocument document;
                    param = (String)pasteOptions.getTransferable().getTransferData(ClipboardFlavors.STRING);

                    // Without a fixed format, guess it from the pasted text
                    if ((fmt = format) == null)
                        fmt = FileFormat.detect(param);

                    if (fmt != null){
                        // A fresh document of the chosen format receives the text. When a scene
                        // context exists, the document is flagged modified, and mode FOUR formats
                        // and JSON get a MoleculeRenderable state, which later selects the
                        // group-based path when adding to the frame.
                        document = fmt.createFormat();
                        if (sceneContext != null){
                            document.setModified(true);
                            if (fmt.getMode() == ModeConstants.FOUR || fmt == FileFormat.CWC_JS)
                                document.setState(new MoleculeRenderable());
                        }

                        // JSON is read as one string, XYZ through readAtomRecords, and every other
                        // format through read, followed by applyTo with a null workspace for mode
                        // FOUR. The try-with-resources closes each InputSource even when parsing
                        // throws.
                        if (fmt == FileFormat.CWC_JS){
                            ((MoleculeSerializer) document).readString(param);
                        } else if (fmt == FileFormat.XYZ){
                            try (InputSource inputSource = new InputSource(param)) {
                                ((XyzFormat) document).readAtomRecords(inputSource);
                            }
                        } else {
                            try (InputSource inputSource = new InputSource(param)) {
                                document.read(inputSource);
                                if (fmt.getMode() == ModeConstants.FOUR)
                                    document.applyTo((Workspace) null);
                            }
                        }

                        // The paste counts as done only when the document has sheet-buffer entries
                        // or arrows; a parse that yields neither falls through to the warning
                        // below.
                        if (!document.getSheetBuffer().isEmpty() || !document.getArrows().isEmpty()){
                            pasted = true;
                            if (workspace != null){
                                workspace.getPasteHandler().addItems(document.getPages(), document.getArrows());
                            } else if (frame != null){
                                if (document.getState() instanceof MoleculeRenderable){
                                    // With more than one group, LinearArranger rebuilds their
                                    // layout before the document is added; a single group is added
                                    // as parsed.
                                    if (document.getGroups().size() > 1) {
                                        new LinearArranger(document.getGroups(), NullLists.nullListI).rebuild();
                                    }

                                    frame.refresh();
                                    FileSupervisor.getInstance().addDocument(frame, document, document.getGroups(), document.getSettingsList(), (String) null);
                                } else {
                                    frame.refresh();
                                    FileSupervisor.getInstance().addDocument(frame, document, document.getPages(), document.getArrows(), (String) null);
                                }
                            }
                        }
                    }

                    // Without a fixed format, the unrecognized-paste message shows the pasted
                    // text; with a fixed format, a generic no-data warning is shown instead.
                    if (!pasted){
                        ProgramFrame programFrame = this.getFrame().getWindow().getProgram();
                        if (format == null)
                            new MessageDialog(MessageType.WARNING, new UnrecognizedPasteMessage(param), programFrame, null).configure();
                        else
                            new MessageDialog(MessageType.WARNING, new DialogMessage("No Data","No chemical data was discovered in the pasted content."), programFrame, null).configure();
                    }
                } catch (Exception e){
                    // Any exception from reading the clipboard or parsing is only printed, so no
                    // warning dialog appears in that case.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void configure(JMenuItem jMenuItem, int i){

    }

    @Override
    public final String getIconName(){
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke(){
        if (this.format == FileFormat.SMILES)
            return KeyStroke.getKeyStroke(KeyEvent.VK_V, this.modifier + InputEvent.ALT_DOWN_MASK);
        return null;
    }
}
