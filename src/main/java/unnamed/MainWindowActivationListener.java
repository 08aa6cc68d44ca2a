package unnamed;

import java.awt.event.WindowEvent;

/**
 * Window listener that brings the work area window to the front when activated
 */
public final class MainWindowActivationListener extends ProgramFrame{
	public MainWindowActivationListener(AppFrame program) {
		super(program);
	}


	/**
	 * Invoked on active window state
	 * @param e event
	 */
	@Override
	public void windowActivated(WindowEvent e){
		super.windowActivated(e);
		AppController appController = AppController.getInstance2();
		if(appController.getWorkArea().getFrame().isVisible()){
			appController.getWorkArea().getFrame().toFront();
			appController.getWorkArea().getFrame().requestFocus();
		}
	}
}
