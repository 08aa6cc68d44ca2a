/*
 * Records a rename of a label attribute so it can be applied and reverted. The constructor keeps
 * the name the attribute has at creation. captureCurrent later reads its present name. apply
 * writes that later name and revert writes the first one back, so captureCurrent must run before
 * isUnchanged, apply or describe use currentName.
 */
package unnamed;

public final class AttributeRenameEdit extends ChangeAction {
	private final LabelAttribute target;
	private final String originalName;
	private String currentName;

	public AttributeRenameEdit(final Workspace workspace, final LabelAttribute target) {
		super(workspace);
		this.target = target;
		// A null target leaves both names null and makes captureCurrent, apply and revert do
		// nothing.
		originalName = target == null ? null : target.getName();
	}

	public final boolean isUnchanged() {
		return currentName.equals(originalName);
	}

	public final void captureCurrent() {
		if(target != null) {
			currentName = target.getName();
		}
	}

	@Override
	public final void apply() {
		if(target != null) {
			target.setName(currentName);
		}
	}

	@Override
	public final String describe() {
		return new StringBuilder("Changed attribute name from <b>")
		.append(originalName)
		.append("</b> to <b>")
		.append(currentName)
		.append("</b>").toString();
	}

	@Override
	public final void revert() {
		if(target != null) {
			target.setName(originalName);
		}
	}
}
