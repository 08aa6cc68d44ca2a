/*
 * Reads an image file and tries to recover chemical drawings from it by line detection, pasting
 * any molecules and reaction arrows found. Control runs from an optional explanatory dialog,
 * through the shared GENERIC chooser and the extension-based reader. It then either pastes parsed
 * document content directly or rasterizes the image shape for a LineDetector. Failures show an
 * error dialog, and the chooser's path is stored afterwards whenever a path was chosen.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class RecoverFromImageAction extends MenuAction {

    public RecoverFromImageAction(Workspace workspace) {
        super(workspace, "Recover from Image...");
    }

    @Override
    public final void execute() {
        // The explanatory dialog appears first, and only while the imageRecoveryWarning tip
        // setting is on.
        if (TipSettings.imageRecoveryWarning.value) {
            new AboutImageRecoveryDialog(workspace);
        }
        
        workspace.getLayout();
        int result = ActionType.GENERIC.getChooser().showOpenDialog(workspace.getViewerContext().getWindow());
        if (result == JFileChooser.APPROVE_OPTION) {
            workspace.getLayout();
            Path filePath = ActionType.GENERIC.getChooser().getSelectedPath();

            if (filePath != null) {
                Path imagePath = filePath;
                ImageFormat format = ImageFormat.fromExtension(FileUtils.getExtension(imagePath.getFileName().toString()));
                // An extension that fromExtension does not map is read as PNG.
                if (format == null) {
                    format = ImageFormat.PNG;
                }
                
                try (BufferedInputStream stream = new BufferedInputStream(Files.newInputStream(imagePath))) {
                    AbstractExporter exporter = format.createExporter();
                    exporter.loadFromStream(stream, imagePath.toAbsolutePath().toString(), imagePath.getFileName().toString());

                    // Parsed document content is pasted as is, without line detection.
                    if (exporter.getFormat() != null) {
                        workspace.getPasteHandler().insert(exporter.getFormat().getPages(), exporter.getFormat().getArrows());
                    } else if (exporter.getStyleOptions() != null) {
                        ImageShape settings = exporter.getStyleOptions();
                        BufferedImage image;
                        
                        // An embedded shape is painted into a new translucent image sized to its
                        // corner span, translated so its min corner lands at the origin. Corners
                        // (40,60) and (240,160) give a 200 by 100 image drawn with an offset of
                        // (-40,-60).
                        if (settings.isEmbedded()) {
                            image = CompatibleImages.createTranslucentImage(Math.round(settings.getMaxCorner().x - settings.getMinCorner().x), Math.round(settings.getMaxCorner().y - settings.getMinCorner().y));
                            Graphics2D g2 = (Graphics2D) image.getGraphics();
                            g2.translate(-settings.getMinCorner().x, -settings.getMinCorner().y);
                            settings.paint(g2);
                            g2.dispose();
                        } else {
                            image = settings.getImage();
                        }
                        
                        // Throwing here reuses the unsupported-format handler below, so the user
                        // sees the same error dialog.
                        if (image == null) {
                            throw new UnsupportedFormatException(imagePath.getFileName().toString());
                        }
                        
                        LineDetector detector = new LineDetector();
                        Pair<ArrayList<Molecule>, ArrayList<ReactionArrow>> results = detector.recognize(image);

                        // Both lists empty means nothing was recognized, which is reported as a
                        // warning instead of an empty paste.
                        if (results.getFirst().isEmpty() && results.getSecond().isEmpty()) {
                            // no data recovered
                            new MessageDialog(MessageType.WARNING, new DialogMessage("No content found", "No chemical drawings were recovered from this image."), workspace.getViewerContext().getWindow(), null).configure();
                        } else {
                            ArrayList<DrawableAtom> allAtoms = new ArrayList<>();
                            ArrayList<DrawableBond> allBonds = new ArrayList<>();
                            
                            // The atoms and bonds of every recovered molecule are gathered through
                            // raw casts. They are then passed, with the arrows, to
                            // DeviceCatalog.buildPrintItems before the paste.
                            for (Molecule molecule : results.getFirst()) {
                                allAtoms.addAll((ArrayList) molecule.getAtoms());
                                allBonds.addAll((ArrayList) molecule.getBonds());
                            }
                            
                            DeviceCatalog.buildPrintItems(workspace, allAtoms, allBonds, results.getSecond(), true);
                            workspace.getPasteHandler().insert(results.getFirst(), results.getSecond());
                        }
                    }
                } catch (UnsupportedFormatException pex) {
                    new MessageDialog(MessageType.ERROR, pex, workspace.getViewerContext().getWindow(), null).configure();
                    pex.printStackTrace();
                } catch (ImageFormatException iex) {
                    new MessageDialog(MessageType.ERROR, iex, workspace.getViewerContext().getWindow(), null).configure();
                    iex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                
                // Runs after the try, so the location is stored even when loading or recognition
                // failed.
                FileActionManager locations = workspace.getLayout();
                workspace.getLayout();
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
        return null;
    }
}
