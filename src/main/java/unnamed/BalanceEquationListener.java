/*
 * Handles the Balance Equation button of the typed-equation dialog. It reads the editor text and
 * balances it with a fresh EquationBalancer. On failure it shows the balancer's error message; on
 * success it pastes the table and equation label into the workspace and closes the dialog. A
 * non-null message left after a successful balance is then shown as a warning.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class BalanceEquationListener implements ActionListener {

	private BalanceReactionAction action;
	private WrappingTextArea input;
	private ModalDialog dialog;
	
	BalanceEquationListener(BalanceReactionAction action, WrappingTextArea editor, ModalDialog dialog) {
		this.action = action;
		input = editor;
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		String equation = input.getText();
		// An empty field is rejected before any balancing is attempted; text made only of spaces
		// still reaches the balancer.
		if(equation.length()!=0){
			EquationBalancer balancer = new EquationBalancer();
			int[][] balance = balancer.balanceFromEquation(equation);
			// A null result means balancing failed, so the dialog stays open and the text can be
			// corrected and tried again.
			if(balance==null){
				new MessageDialog(MessageType.ERROR, new DialogMessage("Equation cannot be Balanced", "Unable to balance this equation. Please double check that it is typed correctly. Reason:<br><br><center>"+balancer.getErrorMessage()+"</center>"), action.creator.getViewerContext().getCanvasHolder(), null).display();
				return;
			}
			ArrayList<Item> objects = BalanceReactionAction.buildEquationObjects(balance, balancer);
			action.creator.getPasteHandler().load(NullLists.nullListC, objects);
			dialog.dispose();
			if(balancer.getErrorMessage()!=null){
				new MessageDialog(MessageType.WARNING, new DialogMessage("Balanced Equation Warning", "While this equation has been balanced, a warning was produced:<br><br><center>"+balancer.getErrorMessage()+"</center>"), action.creator.getViewerContext().getCanvasHolder(), null).display();
			}
		} else {
			new MessageDialog(MessageType.ERROR, new DialogMessage("Equation is Blank", "Please enter a complete reaction equation to be balanced."), action.creator.getViewerContext().getCanvasHolder(), null).display();
		}
	}

}
