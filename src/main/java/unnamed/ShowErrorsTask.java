/*
 * Event-thread task that shows the first collected error in a dialog over the main window, then
 * exits the program.
 */
package unnamed;

import java.util.ArrayList;

final class ShowErrorsTask implements Runnable {
	private ArrayList errors;
	private ErrorReportThread owner;
	
	ShowErrorsTask(ErrorReportThread thread, ArrayList list) {
		this.owner = thread;
		this.errors = list;
	}
	
	@Override
	public final void run() {
		// Only index 0 is shown; it must hold a DialogMessage.
		MessageDialog dialog = new MessageDialog(MessageType.ERROR, (DialogMessage) this.errors.get(0), this.owner.owner.program.getWindow().getCanvas(), null);
		dialog.configure();
		owner.owner.program.exit();
	}
}
