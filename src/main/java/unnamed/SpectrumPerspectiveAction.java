/*
 * Undoable change to a spectrum's perspective. The constructor copies the current perspective into
 * originalPerspective, and capturePerspective later copies the edited one into newPerspective.
 * apply copies that back and revert restores the original. capturePerspective must run before
 * apply, and with a null spectrum every step does nothing.
 */
package unnamed;

public final class SpectrumPerspectiveAction extends ChangeAction {
	private final Spectrum spectrum;
	private final Spectrum originalPerspective, newPerspective;

	public SpectrumPerspectiveAction(final Workspace owner, final Spectrum spectrum) {
		super(owner);

		originalPerspective = new Spectrum(null, null);
		newPerspective = new Spectrum(null, null);
		this.spectrum = spectrum;

		if (spectrum != null) {
			this.spectrum.copyPerspectiveTo(originalPerspective);
		}
	}

	@Override
	public final void apply() {
		if (spectrum != null) {
			newPerspective.copyPerspectiveTo(spectrum);
		}
	}

	public final void capturePerspective() {
		if (spectrum != null) {
			spectrum.copyPerspectiveTo(newPerspective);
		}
	}

	@Override
	public final void revert() {
		if (spectrum != null) {
			originalPerspective.copyPerspectiveTo(spectrum);
		}
	}

	@Override
	public final String describe() {
		return "Edited spectrum perspective";
	}
}
