/*
 * Shows the shared GENERIC file chooser and passes the chosen path to insertImageFile, then stores
 * the chooser's path in the location settings. insertImageFile loads the file with an exporter for
 * its format and hands the result to the workspace paste handler, either as parsed pages and
 * arrows or as a single image shape.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Allows user to select and insert an image file directly into the workspace.
 */
public final class InsertImageAction extends MenuAction {

    public InsertImageAction(Workspace workspace) {
        super(workspace, "Insert Image...");
    }

    @Override
    public final void execute() {
        workspace.getLocationSettings();
        int result = ActionType.GENERIC.getChooser().showOpenDialog(workspace.getViewerContext().getWindow());
        // Anything other than approval, such as a cancel, ends the action without inserting
        // anything or storing a location.
        if (result == JFileChooser.APPROVE_OPTION) {
            workspace.getLocationSettings();
            Path filePath = ActionType.GENERIC.getChooser().getSelectedPath();

            if (filePath != null) {
                // insert image
                insertImageFile(filePath);

                // The location is saved only after a non-null path was handled, even if the insert
                // reported an error.
                FileActionManager locations = workspace.getLocationSettings();
                workspace.getLocationSettings();
                locations.setLocation(ActionType.GENERIC.getChooser().getPath());
            }
        }
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_I, menuShortcutMask);
    }

    /**
     * Inserts an image from the location to this document. The image format is chosen from the file extension,
     * falling back to PNG. Format errors are reported in a message window.
     *
     * @param filePath the path on disk of the image to insert
     */
    public final void insertImageFile(Path filePath) {
        ImageFormat format = ImageFormat.fromExtension(FileUtils.getExtension(filePath.getFileName().toString()));
        if (format == null) {
            format = ImageFormat.PNG;
        }

        // try-with-resources closes the stream on every path, including the caught failures.
        try (BufferedInputStream stream = new BufferedInputStream(Files.newInputStream(filePath))) {
            AbstractExporter exporter = format.createExporter();
            exporter.loadFromStream(stream, filePath.toAbsolutePath().toString(), filePath.getFileName().toString());

            // When the exporter exposes a format object, its pages and arrows are pasted.
            // Otherwise its style options are taken as one ImageShape and inserted with
            // NullLists.nullListC in the first position.
            if (exporter.getFormat() != null) {
                workspace.getPasteHandler().insert(exporter.getFormat().getPages(), exporter.getFormat().getArrows());
            } else {
                ArrayList<ImageShape> images = new ArrayList<>(1);
                images.add(exporter.getStyleOptions());
                
                workspace.getPasteHandler().insert(NullLists.nullListC, images);
            }
        } catch (UnsupportedFormatException upex) {
            MessageDialog unsupported = new MessageDialog(MessageType.ERROR, upex, workspace.getViewerContext().getWindow(), null);
            unsupported.configure();
            upex.printStackTrace();
        } catch (ImageFormatException ifex) {
            MessageDialog error = new MessageDialog(MessageType.ERROR, ifex, workspace.getViewerContext().getWindow(), null);
            error.configure();
            ifex.printStackTrace();
        } catch (IOException ex) {
            // An IO failure is only printed, with no dialog shown to the user, unlike the two
            // format errors above.
            ex.printStackTrace();
        }
    }
}
