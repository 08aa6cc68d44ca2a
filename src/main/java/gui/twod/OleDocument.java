/*
 * An editor tab that holds a snapshot of the workspace document and its view, either for an
 * ordinary document or for an embedded OLE object. applyEditState captures atoms, bonds, the two
 * content lists, the selection, render options, scroll positions, zoom and page centers into
 * fields. onUndo writes them back, rebuilding the page layout before centers, zoom and scrolling
 * are restored. applyEdit autosaves ordinary tabs to a UTF-8 file; a tab with an OLE index skips
 * that and instead sends its structures back through an ActiveX component when it is closed or
 * saved.
 */
package gui.twod;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.JacobException;
import com.jacob.com.Variant;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;
import javax.vecmath.Point2f;
import javax.vecmath.Tuple2f;

import unnamed.AppPaths;
import unnamed.Application;
import unnamed.DocumentModel;
import unnamed.BoundsGraphics;
import unnamed.ChemUtils;
import unnamed.DefaultRenderOptions;
import unnamed.DialogMessage;
import unnamed.DocumentPrinter;
import unnamed.EditorTab;
import unnamed.ExportOptions;
import unnamed.FileFormat;
import unnamed.FileUtils;
import unnamed.GraphicsUtils;
import unnamed.ImageEmbedOptions;
import unnamed.InvalidInputException;
import unnamed.FragmentCopier;
import unnamed.MessageDialog;
import unnamed.MessageType;
import unnamed.NewItemType;
import unnamed.ObjectLabel;
import unnamed.OptionSet;
import unnamed.OleClipboard;
import unnamed.OleException;
import unnamed.OleUnavailableException;
import unnamed.PasteEdit;
import unnamed.PlatformFlags;
import unnamed.Preferences;
import unnamed.PushResolverImpl;
import unnamed.ScaleComboBox;
import unnamed.SelectionMode;
import unnamed.StructureSet;
import unnamed.Workspace;

public final class OleDocument extends EditorTab {
  private final Workspace host;
  /**
   * Element 0 is the sketch panel's center, followed by one center per page canvas in the order
   * getPanels returns them; the list is empty until the first capture.
   */
  private final ArrayList savedPoints = new ArrayList();
  private ArrayList bonds = new ArrayList();
  private ArrayList extras = new ArrayList();
  private ArrayList atoms = new ArrayList();
  /**
   * Both selection lists are null together when nothing was selected at capture, and onUndo reads
   * that as a request to clear the selection.
   */
  private ArrayList selectedAtoms;
  private ArrayList labels = new ArrayList();
  private ArrayList selectedBonds;
  private Variant[] oleData;
  private String subtitle;
  private boolean formatted;
  private double zoom = 1;
  /**
   * Index of the zoom in ScaleComboBox.SCALE_VALUES, or -1 when the zoom matches no entry; at -1
   * onUndo leaves the zoom alone.
   */
  private int selectedIndex = -1;
  /**
   * -1 for an ordinary document; any other value is the object index passed to the ActiveX calls,
   * and it switches the tab to OLE behavior.
   */
  private int oleIndex = -1;
  private int verticalScroll;
  private int horizontalScroll;
  private int gridWidth = 1;
  private int gridHeight = 1;

  public OleDocument(Workspace workspace, String title) {
    super(workspace, title, FileFormat.ICL.getDescriptor().getExtension());
    host = workspace;
    // The tab's own render options start as a copy of the global ones.
    document = DefaultRenderOptions.instance.copy();
    zoom = Preferences.scaleDefault.value;
    // Uses exact double comparison: a default scale of 1.0 matches an entry of 1.0, but a value
    // not in the list leaves selectedIndex at -1.
    for (int index = 0; index < ScaleComboBox.SCALE_VALUES.length; index++) {
      if (ScaleComboBox.SCALE_VALUES[index] == zoom) {
        selectedIndex = index;
        break;
      }
    }
  }

  @Override
  protected final void applyEditState(boolean partial) {
    atoms = host.getDocument().getAtoms();                                                           // ----------------- save document
    bonds = host.getDocument().getBonds();
    // The tab keeps the molecules as its extras and the shapes as its labels (the order the
    // autosave writes them in); the document names them the other way round.
    labels = host.getDocument().getItems();
    extras = host.getDocument().getLabels();
    if (host.getRenderer().hasSelection()) {
      // The selection is copied into new lists so that later selection changes in the renderer do
      // not alter the snapshot.
      selectedAtoms = new ArrayList(host.getRenderer().getSelectedAtoms());                          // ----------------- selection state
      selectedBonds = new ArrayList(host.getRenderer().getSelectedObjects());
    }
    else {
      selectedAtoms = null;
      selectedBonds = null;
    }
    document.copyFrom(DefaultRenderOptions.instance);
    // A full capture first ends any scroll-handler edit with false; onUndo ends it with true
    // instead.
    if (!partial)
      host.getScrollHandler().endEdit(false);
    horizontalScroll = host.getViewerContext().getPanelArea().getScrollPane().getHorizontalScrollBar().getValue();
    verticalScroll = host.getViewerContext().getPanelArea().getScrollPane().getVerticalScrollBar().getValue();
    selectedIndex = host.getSceneManager().getZoomControls().getScaleBox().getSelectedIndex();
    zoom = Preferences.scaleRender.value;
    // The centers are rebuilt from scratch on each capture, so their count follows the current
    // number of pages.
    savedPoints.clear();
    savedPoints.add(new Point2f(host.getViewerContext().getSketchPanel().getCenter()));
    for (Iterator iterator = host.getViewerContext().getSketchPanel().getPanels().iterator(); iterator.hasNext();) {
      DrawingCanvas panel = (DrawingCanvas) iterator.next();
      savedPoints.add(new Point2f(panel.getCenter()));
    }
  }

  @Override
  protected final void onUndo() {
    // Without a tool panel, nothing is restored.
    if (host.getToolPanel() == null)
      return;
    // The selection is cleared before the content lists are replaced, so it does not refer to
    // lists that are being swapped out.
    host.getDocument().getSelection().setPrimary(null);                                             // ---- clear selection first
    host.getDocument().getSelection().setSecondary((DocumentModel) null);
    if (host.getScrollHandler().isEditing())
      host.getScrollHandler().endEdit(true);
    host.getDocument().setAtoms(atoms);
    host.getDocument().setBonds(bonds);
    // extras was read through getLabels, so it goes back through setLabels, and labels goes to
    // setExtras.
    host.getDocument().setLabels(extras);
    host.getDocument().setExtras(labels);
    DefaultRenderOptions.instance.copyFrom(document);                                                // ----------------- restore options
    // Orientation follows the restored options and has to be set before the page layout is rebuilt
    // from them.
    DocumentPrinter.setPortrait(!DefaultRenderOptions.instance.printLandscape.value);
    host.getViewerContext().getPageLayout().rebuild();
    if (savedPoints.isEmpty())
      host.getViewerContext().getSketchPanel().resetCenter();
    else {
      host.getViewerContext().getSketchPanel().getCenter().set((Tuple2f) savedPoints.get(0));
      // The loop stops at whichever count runs out first: with three pages and two saved points,
      // only the first page's center is restored; with fewer pages, the extra points are ignored.
      for (int index = 0; index < host.getViewerContext().getSketchPanel().getPanels().size()
          && index + 1 < savedPoints.size(); index++)
        host.getViewerContext().getSketchPanel().getPanels().get(index).getCenter().set((Tuple2f) savedPoints.get(index + 1));
    }
    // scaleRender is set before the index changes, and prompting on the scale box is switched off
    // around the change and back on afterwards.
    if (selectedIndex != -1 && host.getSceneManager().getZoomControls() != null) {
      host.getSceneManager().getZoomControls().getScaleBox().setPromptEnabled(false);
      Preferences.scaleRender.value = zoom;
      host.getSceneManager().getZoomControls().getScaleBox().setSelectedIndex(selectedIndex);
      host.getSceneManager().getZoomControls().getScaleBox().setPromptEnabled(true);
    }
    host.getDocumentIO().clear();
    // Scroll values are set after the layout, centers and zoom, so they apply to the rebuilt view.
    host.getViewerContext().getPanelArea().getScrollPane().getHorizontalScrollBar().setValue(horizontalScroll);
    host.getViewerContext().getPanelArea().getScrollPane().getVerticalScrollBar().setValue(verticalScroll);
    if (selectedAtoms == null && selectedBonds == null) {
      if (host.getRenderer().hasSelection())
        host.getRenderer().clearSelection(true);
    }
    else {
      host.getRenderer().setSelection(selectedAtoms, selectedBonds);
      // Setting the current tool again reapplies it to the restored selection, and the style tool
      // button that matches the selection mode is then selected.
      host.getToolPanel().setTool(host.getToolPanel().getCurrentTool());
      if (host.getToolPanel().getSelectTool().getMode() == SelectionMode.LASSO)
        host.getSceneManager().getContentOptions().getFirstStyleTool().setSelected(true);
      else if (host.getToolPanel().getSelectTool().getMode() == SelectionMode.RECT_MARQUEE)
        host.getSceneManager().getContentOptions().getThirdStyleTool().setSelected(true);
      else if (host.getToolPanel().getSelectTool().getMode() == SelectionMode.SHAPES)
        host.getSceneManager().getContentOptions().getSecondStyleTool().setSelected(true);
    }
    // When autosave is enabled and the restored document has no atoms and no labels, focus moves
    // to the panel area later on the event thread.
    if (autosaveEnabled && host.getDocument().getAtoms().size() == 0 && host.getDocument().getLabels().size() == 0)
      SwingUtilities.invokeLater(() -> host.getViewerContext().getPanelArea().requestFocus());
    host.resetTool();
  }

  @Override
  public final void applyEdit() {
    // OLE tabs never write an autosave.
    if (oleIndex != -1) {                                                                            // ----------------- ole doc
      return;
    }
    // When this tab is the current one, its snapshot is refreshed from the workspace first, so the
    // autosave reflects the live document.
    if (host.getViewerContext().getPanelArea().getCurrentTab() == this)
      saveState(true);
    ImageEmbedOptions options;
    (options = new ImageEmbedOptions()).setRepeatX(gridWidth);
    options.setRepeatY(gridHeight);
    options.setFilePath(filePath);
    FileUtils.ensureDirectory(AppPaths.autosavesDir);
    // try-with-resources closes the writer; a write or input failure is only printed, and the
    // method returns normally.
    try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new BufferedOutputStream(
        new FileOutputStream(getAutosavePath())), "UTF-8"))) {
      options.write(writer, "autosave", extras, labels, changeHistory, (DefaultRenderOptions) document);
    } catch (InvalidInputException | IOException ex) {
      ex.printStackTrace();
    }
  }

  public final void newDocument(boolean formatted) {
    this.formatted = formatted;
    undoStack.push(new ObjectLabel(host, formatted ? NewItemType.NEW_FORMATTED_DOCUMENT : NewItemType.NEW_DOCUMENT));
  }

  @Override
  public final void setSaved(boolean saved) {
    // For an OLE tab only false is passed on, so the tab can be marked unsaved but calls with true
    // are ignored.
    if (oleIndex == -1 || !saved)
      super.setSaved(saved);
  }

  public final ArrayList getLabels() {
    return labels;
  }

  public final ArrayList getAtoms() {
    return atoms;
  }

  /** The render options kept with this tab. */
  public final OptionSet getRenderer() {
    return document;
  }

  @Override
  public final void restoreEditor() {
    if (PlatformFlags.isMac) {
      boolean debug = Application.debugMode;
    }
    StringBuilder builder;
    (builder = new StringBuilder()).append(oleIndex == -1 ? title + (subtitle == null ? "" : " (" + subtitle + ')')
      : "OLE Object (" + oleIndex + ')');
    host.getViewerContext().getFrame().setTitle(builder.toString());
    if (PlatformFlags.isMac) {
      // On macOS the window's root pane is given the document file, or null when there is no path,
      // and whether there are unsaved changes.
      host.getViewerContext().getFrame().getRootPane().putClientProperty("Window.documentFile",
        filePath == null ? null : new File(filePath));
      host.getViewerContext().getFrame().getRootPane().putClientProperty(
        "Window.documentModified", saved ? Boolean.FALSE : Boolean.TRUE);
    }
  }

  public final int getOleIndex() {
    return oleIndex;
  }

  public final void attachOle(int oleIndex) {
    // The index is set first so that restoreEditor below shows the OLE title.
    this.oleIndex = oleIndex;
    try {
      // If any step throws, the error is printed and oleData may stay null; closeOle then sends a
      // plain Close without data.
      new StructureSet(atoms, bonds, labels).applyChanges();
      BoundsGraphics boundsGraphics = new BoundsGraphics();
      ArrayList atomList = ChemUtils.uniqueMolecules(atoms);
      GraphicsUtils.drawLayered(boundsGraphics, atomList, labels);
      oleData = OleClipboard.buildClipboardData(atoms, bonds, labels);
    } catch (DialogMessage ex) {
      ex.printStackTrace();
    }
    restoreEditor();
    host.getViewerContext().getSketchPanel().scrollToFocus(0);
    // The warning appears only when the environment is elevated and the os.version property reads
    // 6.0 or higher.
    if (host.getEnvironment().isElevated() && Float.parseFloat(System.getProperty("os.version")) >= 6.0f)
      new MessageDialog(MessageType.WARNING, new DialogMessage("Administrator Privileges Mismatch",
        "ChemDoodle has detected it is being run with administrator privileges. This may cause problems when updating OLE objects. See Details below.",
        "Running ChemDoodle with administrator privileges will cause OLE updating to fail if the program containing the corresponding OLE object "
        + "is not also run with administrator privileges. If this issue affects you, please restart ChemDoodle without administrator privileges (simply "
        + "start ChemDoodle without using the <b>Run as Administrator</b> function) and then edit your OLE objects."),
        host.getViewerContext().getFrame(), null).configure();
  }

  public final void closeOle() {
    try {
      // With stored data, the object is updated from that data, closed, and the method returns;
      // without it, the object is only closed.
      if (oleData != null) {
        // hand the stored data back to the OLE container, then close it
        try {
          Variant variant = new Variant(oleIndex);
          ActiveXComponent component;
          (component = new ActiveXComponent("clsid:CA510A3B-AE52-4D29-AACB-AFE5C6049034"))
            .invoke("UpdateAndClose", new Variant[]{oleData[0], oleData[1], variant});
          component.safeRelease();
          return;
        } catch (JacobException ex) {
          // A JacobException becomes an OleException, and a NoClassDefFoundError, as when Jacob's
          // classes cannot be loaded, becomes an OleUnavailableException.
          throw new OleException(ex);
        } catch (NoClassDefFoundError ex) {
          throw new OleUnavailableException();
        }
      }
      try {
        Variant variant = new Variant(oleIndex);
        ActiveXComponent component;
        (component = new ActiveXComponent("clsid:CA510A3B-AE52-4D29-AACB-AFE5C6049034"))
          .invoke("Close", new Variant[]{variant});
        component.safeRelease();
      } catch (JacobException ex) {
        throw new OleException(ex);
      } catch (NoClassDefFoundError ex) {
        throw new OleUnavailableException();
      }
    } catch (DialogMessage ex) {
      new MessageDialog(MessageType.ERROR, ex, host.getViewerContext().getFrame(), null).configure();
    }
  }

  public final void saveOle() {
    try {
      int oleIndexInternal = oleIndex;
      // Unlike closeOle, the data is built fresh from the workspace's live atoms, bonds and
      // labels, not from the data stored by attachOle.
      ArrayList atomsInternal = host.getDocument().getAtoms();
      ArrayList bondsInternal = host.getDocument().getBonds();
      ArrayList labelsInternal = host.getDocument().getLabels();
      try {
        Variant[] variants = OleClipboard.buildClipboardData(atomsInternal, bondsInternal, labelsInternal);
        Variant variant = new Variant(oleIndexInternal);
        ActiveXComponent component;
        (component = new ActiveXComponent("clsid:CA510A3B-AE52-4D29-AACB-AFE5C6049034"))
          .invoke("UpdateAndClose", new Variant[]{variants[0], variants[1], variant});
        component.safeRelease();
      } catch (JacobException ex) {
        throw new OleException(ex);
      } catch (NoClassDefFoundError ex) {
        throw new OleUnavailableException();
      }
    } catch (DialogMessage ex) {
      new MessageDialog(MessageType.ERROR, ex, host.getViewerContext().getFrame(), null).configure();
    }
  }

  public final boolean isFormatted() {
    return formatted;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    restoreEditor();
  }

  public final int getGridWidth() {
    return gridWidth;
  }

  public final int getGridHeight() {
    return gridHeight;
  }

  /**
   * Values are stored as passed; NewDocumentListener raises them to at least 1 before calling.
   */
  public final void setGridSize(int gridWidth, int gridHeight) {
    this.gridWidth = gridWidth;
    this.gridHeight = gridHeight;
  }

  @Override
  public final EditorTab copyTab() {
    OleDocument doc1 = this;
    // The copy starts with the same host and title and with render options copied from the global
    // ones, not from this tab. It then receives the collected atoms, bonds, fragments and results.
    OleDocument doc2 = new OleDocument(doc1.host, doc1.title);
    FragmentCopier matcher;
    (matcher = new PushResolverImpl()).collect(doc1.atoms, doc1.bonds, doc1.labels);
    doc2.atoms.addAll(matcher.getAtoms());
    doc2.bonds.addAll(matcher.getBonds());
    doc2.extras.addAll(matcher.getFragments());
    doc2.labels.addAll(matcher.getResults());
    // Change history and grid size are copied too, and an undoable paste described as "Duplicated"
    // plus the title is pushed onto the copy's undo stack.
    doc2.changeHistory.copyFrom(doc1.changeHistory);
    doc2.gridWidth = doc1.gridWidth;
    doc2.gridHeight = doc1.gridHeight;
    PasteEdit action;
    (action = new PasteEdit(doc1.host, matcher.getFragments(), matcher.getResults())).setDescription("Duplicated " + doc1.title);
    doc2.undoStack.push(action);
    return doc2;
  }

  /**
   * The page grid of the document in rows and columns: setGridSize takes the rows first, as the
   * new document dialog passes them, and the zoom fits the page width times the columns.
   */
  public final int getRows() {
    return gridWidth;
  }

  public final int getColumns() {
    return gridHeight;
  }

  /**
   * Cleared by the file opener while it opens the tab for a file, and set again before the file's
   * content is applied.
   */
  public static boolean skipNotify = true;
}
