package gui.twod;

import unnamed.ProgramFrame;
import unnamed.Workspace;

public class DefaultCanvasHolder extends ProgramFrame {
  public DefaultCanvasHolder() {
    super(Workspace.getInstance5());
  }
}
