package unnamed;

/**
 * Undoable change of the page size and margins. The margins are given in the order top, right,
 * bottom, left; without new margins the old ones are kept.
 */
public final class ResizeAction extends ChangeAction {

	private final int oldWidth, newWidth, oldHeight, newHeight;
	private final int[] oldOffsets;
	private int[] newOffsets;

	public ResizeAction(Workspace workspace, int oldWidth, int newWidth, int oldHeight, int newHeight) {
		super(workspace);
		this.oldWidth = oldWidth;
		this.newWidth = newWidth;
		this.oldHeight = oldHeight;
		this.newHeight = newHeight;
		DefaultRenderOptions o = DefaultRenderOptions.instance;
		// The margins are read when the action is built, so it must be created before the options
		// change. Order is top, right, bottom, left.
		this.oldOffsets = new int[] { o.marginTop.value, o.marginRight.value, o.marginBottom.value, o.marginLeft.value };
		// A copy of the current margins, so apply without setNewOffsets leaves the margins as they
		// are.
		this.newOffsets = this.oldOffsets.clone();
	}

	public final void setNewOffsets(int[] offsets) {
		// Copied, so later changes to the caller's array do not alter the recorded values. set
		// reads four entries, so the array needs at least four.
		this.newOffsets = offsets.clone();
	}

	@Override
	public final void apply() {
		this.set(this.newWidth, this.newHeight, this.newOffsets);
	}

	@Override
	public final void revert() {
		this.set(this.oldWidth, this.oldHeight, this.oldOffsets);
	}

	private void set(int width, int height, int[] offsets) {
		DefaultRenderOptions o = DefaultRenderOptions.instance;
		o.pageWidth.value = width;
		o.pageHeight.value = height;
		o.marginTop.value = offsets[0];
		o.marginRight.value = offsets[1];
		o.marginBottom.value = offsets[2];
		o.marginLeft.value = offsets[3];
	}

	@Override
	public final String describe() {
		return "Resize document";
	}
}
