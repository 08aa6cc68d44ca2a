/*
 * Loads a document either through a legacy reader, when the first line has no XML declaration, or
 * by XML parsing, and applyTo then pushes the loaded state into the workspace. read must run
 * before applyTo, since applyTo branches on legacyReader and uses the page options and reactions
 * that read fills. Writing clears state and hands off to writeWith with the stored page options,
 * or the global defaults when there are none. The setters hold a title, grid repeat counts and a
 * file path; applyTo uses the title and repeat counts.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.vecmath.Point2f;

import lombok.SneakyThrows;

/**
 * Reads and writes ICL documents; files without an XML declaration are handed to a legacy reader.
 */
public final class ImageEmbedOptions extends XmlDocumentFormat {
  private ChemDrawReader legacyReader; // used for files that are not XML
  private String title;
  private String filePath;
  /**
   * The default of 1 means no tiling; applyTo sets a grid size only when either count is above 1.
   */
  private int repeatX = 1;
  private int repeatY = 1;
  private final BooleanSetting imageOptions;
  
  public ImageEmbedOptions() {
    super(FileFormat.ICL);
    this.imageOptions = Preferences.iclEmbedImages.copy();
  }
  
  @Override
  public final void applyTo(final Workspace workspace) {
    // A legacy load skips all later steps: page options, curve fix-up, clearing undo history, grid
    // size, the error dialog and the title.
    if (this.legacyReader != null) {
      this.legacyReader.finishLoad(workspace);
      return;
    }
    
    if (this.page != null) {
      DefaultRenderOptions.instance.copyFrom(this.page);
    }
    
    new VersionComparator();
    
    // documents written before 11.8.0 lack a control point before each curve point
    if (VersionComparator.compareVersions(this.minVersion, "11.8.0") < 0) {
      for (Item item : (ArrayList<Item>) this.reactions) {
        if (item instanceof BezierCurve) {
          BezierCurve plus = (BezierCurve) item;
          
          // Walks backwards in steps of two so each insert at n does not shift points still to be
          // visited; the new point mirrors next through cur, so cur (1,1) and next (2,3) give
          // (0,-1), inserted before cur.
          for (int n = plus.getPoints().size() - 2; n >= 0; n -= 2) {
            Point2f next = (Point2f) plus.getPoints().get(n + 1);
            Point2f cur = (Point2f) plus.getPoints().get(n);
            plus.getPoints().add(n, new MarkedPoint2f(2 * cur.x - next.x, 2 * cur.y - next.y));
          }
        }
      }
    }
    
    DocumentPrinter.setPortrait(!DefaultRenderOptions.instance.printLandscape.value);
    
    // Clears the undo history, so no edit made before the load can be undone into the loaded
    // document.
    workspace.getUndoManager().clear();
    
    if (this.repeatX > 1 || this.repeatY > 1) {
      ((gui.twod.OleDocument) workspace.getViewerContext().getDocumentView().getCurrentTab()).setGridSize(this.repeatX, repeatY);
      workspace.getViewerContext().getDocumentView().refresh();
    }
    
    // Errors gathered while loading are merged and shown in one dialog that offers a button to the
    // file preferences.
    if (this.context.getErrorCount() > 0) {
      this.context.consolidate();
      MessageDialog warning = new MessageDialog(MessageType.ERROR, this.context, workspace.getViewerContext().getFrame(), new JButton[] {ButtonBarFactory.createActionButton("File Preferences", "files")});
      warning.display();
    }
    
    if (this.title != null) {
      ((gui.twod.OleDocument) workspace.getViewerContext().getDocumentView().getCurrentTab()).setSubtitle(this.title);
    }
    
    this.checkVersionCompatibility();
  }
  
  @Override
  @SneakyThrows
  public final void read(final InputSource reader) {
    if (reader == null) {
      throw new InvalidInputException();
    }
    
    // Reset here so a previous legacy load cannot send applyTo down the legacy path for an XML
    // document.
    this.legacyReader = null;
    this.clearAll();
    this.page = new DefaultRenderOptions();
  
    
    // Check whether the file starts with an XML declaration.
    
    if (!reader.getReader()
            .readLine()
            .contains("<?xml")) {
      // no xml, we deal with the legacy loader
      this.legacyReader = new ChemDrawReader();
      this.legacyReader.load(reader);
      // Legacy results go into the same atom, bond, reaction and settings lists the XML path
      // fills.
      this.legacyReader.collect(this.molecules, this.bonds, null, this.reactions, this.settings);
      return;
    }
    
    this.getExtraObjects().clear();
    this.parseXml(reader);
    
    // Restore the atom references (NODE)
    for (DrawableAtom atom : (ArrayList<DrawableAtom>) this.molecules) {
      // The temporary property holds comma-separated element ids, such as "3,7", which are
      // resolved only after the whole XML is parsed; removing it keeps it off the loaded atom.
      if (atom.getProperties()
              .containsKey("ICXML_TMP_ATOM_LIST")) {
        String atoms = (String) atom.getProperties()
                .remove("ICXML_TMP_ATOM_LIST");
        StringTokenizer st = new StringTokenizer(atoms, ",");
        
        while (st.hasMoreTokens()) {
          atom.getBondedAtoms()
                  .add((DrawableAtom) this.getElementIds()
                          .get(Integer.valueOf(Integer.parseInt(st.nextToken()))));
        }
      }
    }
    
    BondZOrderComparator comparator = new BondZOrderComparator();
    
    // Only the first bond is checked for a z_order entry; without one there, no sorting is done.
    if (!this.bonds.isEmpty() && ((DrawableBond) this.bonds.get(0))
            .getProperties()
            .containsKey("z_order")) {
      Collections.sort(this.bonds, comparator);
    }
    
    // update every label of each item
    for (DrawableBond bond : (ArrayList<DrawableBond>) this.bonds) {
      for (LabelAttribute label : bond.getAttributes()) {
        label.updateOffset();
      }
    }
    
    reader.close();
  }
  
  @Override
  @SneakyThrows
  public final void write(final BufferedWriter bw, final String file, final ArrayList atoms, final ArrayList bonds, final ExportOptions opt, final DefaultRenderOptions pageOpt) throws InvalidInputException, IOException {
    if (bw == null || file == null || atoms == null || bonds == null || opt == null) {
      throw new InvalidInputException(bw, file, atoms, bonds, opt);
    }
    
    this.clearAll();
    // Keeps page options left by an earlier read; otherwise uses the global render options.
    this.page = (this.page == null) ? DefaultRenderOptions.instance : this.page;
    this.writeWith(GraphicKind.DOCUMENT, bw, atoms, bonds, opt);
  }
  
  @Override
  public final void handleEvent(final AppFrame frame, final FormPanel panel) {
    // The Embed Images option is offered only to frames that are not an AppContext.
    if (!(frame instanceof AppContext)) {
      panel.addOption("Embed Images", new BooleanOption(this.imageOptions, ""));
    }
  }
  
  public final void setTitle(final String title) {
    this.title = title;
  }
  
  /**
   * The file the document belongs to; an autosave keeps it so that the restored document knows
   * its file.
   */
  public final void setFilePath(final String filePath) {
    this.filePath = filePath;
  }

  public final String getFilePath() {
    return this.filePath;
  }

  public final int getRepeatX() {
    return this.repeatX;
  }
  
  public final void setRepeatX(final int repeatX) {
    this.repeatX = repeatX;
  }
  
  public final int getRepeatY() {
    return this.repeatY;
  }
  
  public final void setRepeatY(final int repeatY) {
    this.repeatY = repeatY;
  }
  
  /**
   * Reports the value of the setting that the Embed Images option edits.
   */
  public final boolean isEmbedImagesEnabled() {
    return this.imageOptions.value;
  }
}
