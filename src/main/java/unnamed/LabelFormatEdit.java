/*
 * Records a label edit so it can be undone and redone. The constructor snapshots the label's old
 * text, style and anchor atom. captureNewLabel must then be called after the edit and before apply
 * or describe, because the new text stays null until then. apply and revert switch between the two
 * snapshots.
 */
package unnamed;

/**
 * Undoable change of a label's text and formatting.
 */
public final class LabelFormatEdit extends ChangeAction {

	private final DrawableLabel document;

	private final String oldLabel;

	private String newLabel;

	private final RichText oldFormat;

	private RichText newFormat;

	private final DrawableAtom oldSelection;

	public LabelFormatEdit(Workspace overseer, DrawableLabel document) {
		super( overseer );
		this.document = document;
		// With no text layout, the old text becomes the empty string and the old style null, so
		// oldLabel is never null.
		this.oldLabel = document.getTextLayout() == null ? "" : document.getTextLayout().getText(); //$NON-NLS-1$
		this.oldFormat = document.getTextLayout() == null ? null : document.getTextLayout().getStyle();
		this.oldSelection = document.getAnchorAtom();
	}

	public final void captureNewLabel() {
		this.newLabel = this.document.getTextLayout().getText();
		this.newFormat = this.document.getTextLayout().getStyle();
		this.document.setAnchor( (DrawableAtom) null );
	}

	@Override
	public final void apply() {
		this.document.setTextAndStyle( this.newLabel, this.newFormat, false );
		this.document.setAnchor( (DrawableAtom) null );
	}

	@Override
	public final String describe() {
		if (this.oldLabel.equals( this.newLabel )) {
			return "Changed label formatting"; //$NON-NLS-1$
		}
		// For example, a change from CH3 to OH reads "Changed label from <b>CH3</b> to <b>OH</b>".
		return new StringBuilder( "Changed label from <b>" ).append( this.oldLabel ).append( "</b> to <b>" ).append( this.newLabel ).append( "</b>" ).toString(); //$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	public final void revert() {
		this.document.setTextAndStyle( this.oldLabel, this.oldFormat, false );
		if (this.oldSelection != null) {
			this.document.setAnchor( this.oldSelection );
		}
	}

}
