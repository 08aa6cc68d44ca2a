package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SpectrumSimulatorTest {

	private static float at(float[][] spectrum, float x) {
		float[] best = spectrum[0];
		for (float[] point : spectrum) {
			if (Math.abs(point[0] - x) < Math.abs(best[0] - x)) {
				best = point;
			}
		}
		return best[1];
	}

	@Test
	void peaksBecomeLinesOfTheirIntensityAndWidth() {
		for (boolean lorentzian : new boolean[] {false, true}) {
			SpectrumSimulator simulator = new SpectrumSimulator();
			simulator.setLineWidth(0.5f);
			simulator.setLorentzian(lorentzian);
			float[][] spectrum = simulator.generateSpectrum(new Peak[] {new Peak(1, 1), new Peak(3, 2)});
			assertEquals(0.01f, spectrum[1][0] - spectrum[0][0], 1e-4f);
			assertEquals(-1.5f, spectrum[0][0], 1e-3f);
			assertEquals(5.5f, spectrum[spectrum.length - 1][0], 0.02f);
			assertEquals(2, at(spectrum, 3), 0.05f);
			// the line width is the full width at half maximum
			assertEquals(1, at(spectrum, 3.25f), 0.05f);
			assertEquals(1, at(spectrum, 1), 0.05f);
		}
	}
}
