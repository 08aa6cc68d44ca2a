package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;

import javax.swing.JComponent;

import gui.twod.DrawingCanvas;

/**
 * Used to print the document to the system-configured printer.
 *
 * This class uses the Facade design pattern to simplify the use of the Java 2D
 * printing API.
 */
public final class DocumentPrinter implements Printable {

  /**
   * The PrinterJob for printing files to the system printer.
   */
  private static PrinterJob printerJob;

  /**
   * Saves the current page format and the margins set by the user.
   */
  private static PageFormat pageFormat = (printerJob = PrinterJob.getPrinterJob()).defaultPage();

  /**
   * The component being printed.
   */
  private JComponent component;

  /**
   * The document being printed.
   */
  private Workspace document;

  /**
   * The page model being printed.
   */
  private AppContext pageModel;

  /**
   * Whether the orientation of the page is landscape or reverse landscape.
   *
   * @return True if the orientation is landscape; false otherwise.
   */
  public final static boolean isLandscape() {
    boolean landscape = false;

    // REVERSE_LANDSCAPE counts as landscape too, so either rotated orientation returns true.
    if(pageFormat.getOrientation() == PageFormat.LANDSCAPE || pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
      landscape = true;
    }

    return landscape;
  }

  /**
   * Shows the control used for setting page parameters.
   *
   * @param parent The parent.
   */
  public final static void showPageSetup(AppFrame parent) {
    // pageDialog returns the format it was given when the user cancels, so a cancelled dialog
    // leaves the stored format unchanged.
    pageFormat = printerJob.pageDialog(pageFormat);

    // This differs only when the dialog changed the orientation away from the stored landscape
    // preference.
    boolean updatedPageOrientation = DefaultRenderOptions.instance.printLandscape.value != isLandscape();
    // The swap question is asked only when the parent is a document window; any other frame just
    // keeps the new page format.
    boolean hasDocument = parent instanceof Workspace;

    if(updatedPageOrientation && hasDocument) {
      // The preference is applied before the question is asked, so it follows the new orientation
      // whichever answer is given.
      DefaultRenderOptions.instance.printLandscape.toggle();

      Workspace document = (Workspace)parent;

      MessageDialog dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Swap Page Dimensions", "Would you also like to swap the width and height of the current document?"), document.getViewerContext().getWindow(), null);
      dialog.configure();

      if(dialog.getResultCode() == DialogOption.YES) {
        // Swaps the page size through a temporary value, e.g. 612 by 792 becomes 792 by 612.
        int temp = DefaultRenderOptions.instance.pageHeight.value;
        DefaultRenderOptions.instance.pageHeight.value = DefaultRenderOptions.instance.pageWidth.value;
        DefaultRenderOptions.instance.pageWidth.value = temp;
        // The undo stack is refreshed and the document reset only after both sizes are swapped, so
        // neither sees a half-swapped page.
        document.getDocumentIO().refresh();
        document.reset();
      }
    }
  }

  /**
   * Shows the print dialog, and then prints the specified component if accepted.
   *
   * @param component The component to print.
   * @param documentName The name of the document being printed.
   */
  public final static void printComponent(PeriodicTablePanel component, String documentName) {
    // Each call builds a new printer holding exactly one source, so print() takes the component
    // branch.
    new DocumentPrinter(component).runPrintJob(documentName);
  }

  /**
   * Shows the print dialog, and then prints the specified document if accepted.
   *
   * @param document The document to print.
   * @param documentName The name of this document.
   */
  public final static void printDocument(Workspace document, String documentName) {
    // Each call builds a new printer holding exactly one source, so print() takes the document
    // branch.
    new DocumentPrinter(document).runPrintJob(documentName);
  }

  /**
   * Sets the orientation of the current paper to landscape or portrait mode.
   *
   * @param portrait Whether the paper is to be given a portrait arrangement (or landscape if false).
   */
  public final static void setPortrait(boolean portrait) {
    if(portrait)
      pageFormat.setOrientation(PageFormat.PORTRAIT);
    else
      pageFormat.setOrientation(PageFormat.LANDSCAPE);
  }

  /**
   * Whether the current paper is in portrait mode.
   */
  public final static boolean isPortrait() {
    return pageFormat.getOrientation() == PageFormat.PORTRAIT;
  }

  private DocumentPrinter(Workspace document) {
    this.document = document;
  }

  private DocumentPrinter(JComponent component) {
    this.component = component;
  }

  /**
   * Called by the printing system for each page to be printed.
   *
   * @param g - The graphics object on which print commands are called.
   * @param format - The PageFormat for this page.
   * @param pageIndex - Which page this is.
   *
   * @return Integer - One of Printable.PAGE_EXISTS or Printable.NO_SUCH_PAGE.
   **/
  @Override
  public final int print(Graphics g, PageFormat format, int pageIndex) {
    /*Printing a document.*/
    if(document != null) {
      /*Make sure there is data to print.*/
      if(pageIndex > document.getViewerContext().getSketchPanel().getPages().size()) return NO_SUCH_PAGE;

      // Page index 0 draws the layers without a page shift; any later index is shifted to the
      // origin of a single page.
      Graphics2D g2d = (Graphics2D)g;

      if(PlatformFlags.isMacOs && isLandscape()) {
        // The offset is applied only for landscape output on macOS.
        g.translate(13, 14);
      }

      g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

      /*Restrict printing to within user-specified document bounds.*/
      Rectangle2D clip = new Rectangle2D.Float(0, 0, DefaultRenderOptions.instance.pageWidth.value, DefaultRenderOptions.instance.pageHeight.value);

      // The clip limits all drawing to the configured page width and height.
      g.setClip(clip);

      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

      g.setColor(DefaultRenderOptions.instance.colorBackground.value);
      // The background is filled first so the layers drawn below paint over it.
      g.fillRect(0, 0, DefaultRenderOptions.instance.pageWidth.value, DefaultRenderOptions.instance.pageHeight.value);

      // The clip is set again after the background fill, before the layers are drawn.
      g.setClip(clip);

      if(pageIndex > 0) {
        // The page list is zero-based while index 0 is taken by the unshifted print, so pageIndex
        // 2 uses list entry 1, moved so that its origin lands at 0,0.
        DrawingCanvas p = document.getViewerContext().getSketchPanel().getPages().get(pageIndex - 1);
        Point top = p.getOrigin();

        g.translate(-top.x, -top.y);
      }

      ArrayList molecules = document.getDocument().getMolecules();
      document.getDocument().getTexts();
      ArrayList labels = document.getDocument().getAnnotations();

      // Molecules and annotation labels are passed to drawLayered together.
      GraphicsUtils.drawLayered(g2d, molecules, labels);

      return PAGE_EXISTS;
    }
    /*Printing the page model.*/
    else if(pageModel != null) {
      // A page model is printed on one page only.
      if(pageIndex > 0) return(NO_SUCH_PAGE);
      else {
        Graphics2D g2d = (Graphics2D)g;

        if(PlatformFlags.isMacOs && isLandscape()) {
          g.translate(10, 10);
        }

        /*Resetting clip from initial PageFormat.*/
        g2d.setClip(null);

        // Leaves 50 points on each side, e.g. a page 612 wide gives a print width of 512.
        int printWidth = (int)Math.round(pageFormat.getWidth()) - 100;
        int printHeight = (int)Math.round(pageFormat.getHeight()) - 100;

        if(ApplicationOptions.printerFit.value) {
          this.pageModel.getViewManager().getView();

          /*Correcting to shrink-to-fit values.*/
          int width = (int)Math.round(printWidth / PlatformFlags.scaleFactor);
          // The size is divided by the platform scale factor to give shrink-to-fit values.
          int height = (int)Math.round(printHeight / PlatformFlags.scaleFactor);

          boolean printBackground = ApplicationOptions.printerIncludeBackground.value;

          /*Printing a page model is not supported.*/
          throw null;
        } else {
          this.pageModel.getViewManager().getView();
          int width = this.pageModel.getViewManager().getView().getWidth();
          int height = this.pageModel.getViewManager().getView().getHeight();

          boolean printBackground = ApplicationOptions.printerIncludeBackground.value;

          /*Printing a page model is not supported.*/
          throw null;
        }
      }
    }
    /*Printing a component.*/
    else if(component != null) {
      // A component always prints on a single page.
      if(pageIndex > 0) return NO_SUCH_PAGE;

      Graphics2D g2d = (Graphics2D)g;

      /* resetting clip from initial PageFormat.*/
      g2d.setClip(null);

      // Leaves a 50 point border on each side of the page.
      double x = pageFormat.getWidth() - 100;
      double y = pageFormat.getHeight() - 100;

      // Both ratios are computed and the smaller one is used, so the whole component fits while
      // keeping its aspect ratio. E.g. printable 512 by 692 with a 1024 by 400 component gives 0.5
      // and 1.73, so 0.5.
      double scaleX = x / component.getWidth();
      double scaleY = y / component.getHeight();

      double scale = Math.min(scaleX, scaleY);

      // The translation is applied before scaling, so the 50 point margin itself is not scaled.
      g2d.translate(50, 50);
      g2d.scale(scale, scale);

      // Double buffering is off while painting so the component draws directly onto the printer
      // graphics; it is turned back on afterwards.
      component.setDoubleBuffered(false);
      component.paint(g2d);

      if(component instanceof PeriodicTablePanel) {
        // Overlays for the periodic table are drawn on top, after the component itself.
        ChemPainter.paintTitle(g2d);
      }

      component.setDoubleBuffered(true);

      return PAGE_EXISTS;
    } else {
      return NO_SUCH_PAGE;
    }
  }

  private void runPrintJob(String documentName) {
    // The job name combines the application name with the document name.
    printerJob.setJobName(AppInfo.currentProduct.getName() + " Document: " + documentName);

    // This instance is registered with the shared static page format, so every job uses the last
    // page setup.
    printerJob.setPrintable(this, pageFormat);

    // printDialog returns false when the user cancels.
    boolean accepted = printerJob.printDialog();

    if(accepted) {
      try {
        printerJob.print();
      } catch (PrinterException error) {
        error.printStackTrace();
      }
    } else {
      printerJob.cancel();
      // A new job replaces the cancelled one, because the job is held in a shared static field and
      // reused by later prints.
      printerJob = PrinterJob.getPrinterJob();
    }
  }
}
