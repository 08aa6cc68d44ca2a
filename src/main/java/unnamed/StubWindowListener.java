/*
 * Handles window and component callbacks on a canvas holder. Each override runs the parent
 * handling where it calls one and then throws a NullPointerException, so none of them returns
 * normally.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;

import gui.twod.DefaultCanvasHolder;

public final class StubWindowListener extends DefaultCanvasHolder {
	@Override
  public final void windowClosing(WindowEvent event) {
    throw null;
  }
  
  @Override
  public final void componentResized(ComponentEvent cmpntEvnt) {
    super.componentResized(cmpntEvnt);
    throw null;
  }
  
  @Override
  public final void componentShown(ComponentEvent cmpntEvnt) {
    super.componentShown(cmpntEvnt);
    throw null;
  }
}
