package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JTextArea;

/**
 * The Create button of the stoichiometry equation dialog: balances the typed equation, adds the
 * table it gives to the document as one undoable edit and closes the dialog. When no table can be
 * made, the action has already said why and the dialog stays open for a correction.
 */
final class StoichiometryInputListener implements ActionListener {

	private final StoichiometryTableAction action;
	private final JTextArea area;
	private final JDialog dialog;

	StoichiometryInputListener(StoichiometryTableAction action, JTextArea area, JDialog dialog) {
		this.action = action;
		this.area = area;
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// A new balancer is made on every press, so nothing carries over from a failed try.
		final EquationBalancer balancer = new EquationBalancer();
		// Line breaks are ignored, as the dialog's instructions say.
		final String equation = this.area.getText().replace("\r", "").replace("\n", "");
		final TableElement table = this.action.createStoichiometryTable(balancer, balancer.balanceFromEquation(equation));
		// Nothing is closed or pushed, so the typed equation stays for editing.
		if (table == null) {
			return;
		}
		// The dialog closes before the table joins the document.
		this.dialog.dispose();
		final ChangeAction newAction = new SetTextAndStyleCommand(this.action.workspace, table);
		// Applied here once. The action pushed onto the undo stack is already in effect.
		newAction.apply();
		newAction.setDescription("Created stoichiometry table from equation");
		this.action.workspace.getUndoStackManager().push(newAction, true);
		this.action.workspace.reset();
	}
}
