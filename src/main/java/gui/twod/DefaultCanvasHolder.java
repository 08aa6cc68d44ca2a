package gui.twod;

import javax.swing.JComponent;

import unnamed.ProgramFrame;
import unnamed.Workspace;

public class DefaultCanvasHolder extends ProgramFrame {
  public DefaultCanvasHolder() {
    super(Workspace.getInstance5());
  }

  /**
   * The page canvas the pointer is over; null over the first page (the sketch panel itself) or
   * outside the pages.
   */
  public final DrawingCanvas getCurrent() {
    JComponent target = ((Workspace) program).getViewerContext().getSketchPanel().hoverTarget();
    return target instanceof DrawingCanvas ? (DrawingCanvas) target : null;
  }
}
