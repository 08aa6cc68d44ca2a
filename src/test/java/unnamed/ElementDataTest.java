package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.junit.jupiter.api.Test;

class ElementDataTest {

	private static double value(MeasureSetting setting) {
		return ((Number) setting.getMeasure().getValue()).doubleValue();
	}

	@Test
	void shellCountsAddUpToTheAtomicNumber() {
		ElementTables.initElements();
		for (Element2 e : Element2.all()) {
			int sum = 0;
			for (int n : e.getShellCounts())
				sum += n;
			assertEquals(e.getAtomicNumber(), sum, e.getName());
		}
		// Slot 6 is 4s, slot 5 is 3d: chromium takes one 4s electron into 3d.
		assertEquals(5, Element2.CHROMIUM.getShellCounts()[5]);
		assertEquals(1, Element2.CHROMIUM.getShellCounts()[6]);
		assertEquals("[Ne]3<i>s</i><sup>1</sup>", Element2.SODIUM.getElectronConfiguration().getFirst());
	}

	@Test
	void atomicWeightsNeverFallWithAtomicNumberApartFromKnownInversions() {
		AtomicWeights.populateWeights();
		assertEquals(12.0106, value(Element2.CARBON.getAtomicMass()), 0);
		Set<Element2> inversions = Set.of(Element2.POTASSIUM, Element2.NICKEL, Element2.IODINE,
				Element2.PROTACTINIUM, Element2.NEPTUNIUM, Element2.AMERICIUM, Element2.HASSIUM);
		double previous = 0;
		for (Element2 e : Element2.all()) {
			double w = value(e.getAtomicMass());
			assertEquals(!inversions.contains(e), w >= previous, e.getName() + " " + w);
			previous = w;
		}
	}

	@Test
	void everyElementListsItsFreeStateAndNoStateTwice() {
		if (Element2.HYDROGEN.getValenceGroups().isEmpty())
			OxidationStates.populate();
		for (Element2 e : Element2.all()) {
			Set<Integer> states = new HashSet<>();
			for (ValenceGroup g : e.getValenceGroups())
				assertTrue(states.add(g.getKey().getMeasure()), e.getName());
			assertTrue(states.contains(0), e.getName());
		}
		assertTrue(Element2.HYDROGEN.getValenceGroups().stream().anyMatch(g -> g.getKey().getMeasure() == -1));
	}

	@Test
	void silverConductsHeatBest() {
		ThermalConductivityTable.populateThermalConductivities();
		double max = 0;
		Element2 top = null;
		for (Element2 e : Element2.all()) {
			if (e.getThermalConductivity().getMeasure() != null && value(e.getThermalConductivity()) > max) {
				max = value(e.getThermalConductivity());
				top = e;
			}
		}
		assertEquals(Element2.SILVER, top);
		// oxygen beside nitrogen's 0.02583 and fluorine's 0.0277 (it was 0.1490)
		assertEquals(0.02658, value(Element2.OXYGEN.getThermalConductivity()), 0);
	}

	@Test
	void fluorineIsTheMostElectronegativeAndHeliumHasNoPaulingValue() {
		PaulingScaleData.populatePaulingScale();
		double max = 0;
		Element2 top = null;
		for (Element2 e : Element2.all()) {
			Measure m = e.getMeasureSettings().getPauling() == null ? null
					: e.getMeasureSettings().getPauling().getMeasure();
			if (m != null && ((Number) m.getValue()).doubleValue() > max) {
				max = ((Number) m.getValue()).doubleValue();
				top = e;
			}
		}
		assertEquals(Element2.FLUORINE, top);
		assertNull(Element2.HELIUM.getMeasureSettings().getPauling().getMeasure());
	}

	@Test
	void sulfurAndCesiumHaveTheirPaulingValues() {
		PaulingScaleData.populatePaulingScale();
		assertEquals(2.58, value(Element2.SULFUR.getMeasureSettings().getPauling()), 0);
		assertEquals(0.79, value(Element2.CESIUM.getMeasureSettings().getPauling()), 0);
	}

	@Test
	void cesiumHasTheTabulatedAllredRochowElectronegativity() {
		ElectronegativityData.loadElectronegativities();
		assertEquals(0.86, value(Element2.CESIUM.getElectronegativity().getAllredRochow()), 0);
	}

	@Test
	void argonsElectronegativityAndStrontiumsLiquidDensityAreTheirOwn() {
		ElectronegativityTable.addElectronegativities();
		// near chlorine's 3.28 (it was fluorine's 3.92)
		assertEquals(3.31, value(Element2.ARGON.getElectronegativity().getSanderson()), 0);
		ElementSolidDensities.loadSolidDensities();
		// near calcium's 1.378 (it was iron's 6.980)
		assertEquals(2.375, value(Element2.STRONTIUM.getDensity().getLiquid()), 0);
	}

	@Test
	void thermalExpansionIsInMillionthsPerKelvin() {
		ElementPropertyLoader.loadElementProperties();
		assertEquals(46e-6, Element2.LITHIUM.getThermalExpansion().getMeasure().doubleValue(Unit.ONE.divide(SI.KELVIN)), 1e-9);
	}
}
