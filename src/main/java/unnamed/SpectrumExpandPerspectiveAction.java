/*
 * Undoable edit that records a spectrum's axis bounds and tick settings when it is built, so it
 * has to be created before the view changes. Apply asks the spectrum to update its bounds, and
 * revert writes the recorded values back.
 */
package unnamed;

public final class SpectrumExpandPerspectiveAction extends ChangeAction {
	private final float xMin, xMax, yMin, yMax;
	private final float xMinorTickSpacing, xMajorTickSpacing;
	private final int yTickDivisions;
	private final Spectrum spectrum;
	
	public SpectrumExpandPerspectiveAction(Workspace workspace, Spectrum spectrum) {
		super(workspace);
		this.spectrum = spectrum;
		// A null spectrum stores zeros, and apply and revert then do nothing.
		xMin = spectrum == null ? 0 : spectrum.getXMin();
		xMax = spectrum == null ? 0 : spectrum.getXMax();
		yMin = spectrum == null ? 0 : spectrum.getYMin();
		yMax = spectrum == null ? 0 : spectrum.getYMax();
		xMinorTickSpacing = spectrum == null ? 0 : spectrum.getXMinorTickSpacing();
		xMajorTickSpacing = spectrum == null ? 0 : spectrum.getXMajorTickSpacing();
		yTickDivisions = spectrum == null ? 0 : spectrum.getYTickDivisions();
	}
	
	@Override
	public final void apply() {
		if (spectrum != null) {
			spectrum.updateBounds();
		}
	}
	
	@Override
	public final String describe() {
		return "Expanded spectrum perspective";
	}
	
	/**
	 * Revert restores every recorded field, including the tick settings, whatever apply changed.
	 */
	@Override
	public final void revert() {
		if (spectrum != null) {
			spectrum.setXMin(xMin);
			spectrum.setXMax(xMax);
			spectrum.setYMin(yMin);
			spectrum.setYMax(yMax);
			spectrum.setXMinorTickSpacing(xMinorTickSpacing);
			spectrum.setXMajorTickSpacing(xMajorTickSpacing);
			spectrum.setYTickDivisions(yTickDivisions);
		}
	}
}
