package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.junit.jupiter.api.Test;

class UnitSetTest {

	private static double convert(Object from, Object to, double value) {
		// Units of different dimensions make getConverterTo throw rather than convert.
		return ((Unit) from).getConverterTo((Unit) to).convert(value);
	}

	@Test
	void eachStoichiometrySetHoldsItsBaseUnit() {
		for (UnitSet set : new UnitSet[] { UnitSet.atomicMassUnits, UnitSet.massUnits, UnitSet.moleUnits,
				UnitSet.volumeUnits, UnitSet.densityUnits, UnitSet.molarityUnits, UnitSet.percentUnits })
			assertTrue(set.contains(set.getBaseUnit()), set.toString());
		assertEquals(SI.GRAM, UnitSet.massUnits.getBaseUnit());
		assertEquals(SI.MILLI(NonSI.LITER), UnitSet.volumeUnits.getBaseUnit());
		assertEquals(SI.GRAM.divide(SI.MILLI(NonSI.LITER)), UnitSet.densityUnits.getBaseUnit());
	}

	@Test
	void prefixedUnitsRunFromLargestToSmallestInStepsOfAThousand() {
		// The unit menus list the units in this order; a lost or doubled prefix breaks the steps.
		for (UnitSet set : new UnitSet[] { UnitSet.massUnits, UnitSet.moleUnits, UnitSet.volumeUnits, UnitSet.densityUnits })
			for (int i = 1; i < set.size(); i++)
				assertEquals(1000, convert(set.get(i - 1), set.get(i), 1), 1e-9, set.get(i).toString());
		// One density unit per mass prefix.
		assertEquals(UnitSet.massUnits.size(), UnitSet.densityUnits.size());
	}

	@Test
	void densityAndMolarityConvertAcrossQuantities() {
		// 1 kg/mL is 1000 g/mL; 1 mol/L is 1 mmol/mL.
		assertEquals(1000, convert(UnitSet.densityUnits.get(3), UnitSet.densityUnits.getBaseUnit(), 1), 1e-9);
		assertEquals(1, convert(UnitSet.molarityUnits.getBaseUnit(), SI.MILLI(SI.MOLE).divide(SI.MILLI(NonSI.LITER)), 1), 1e-12);
	}
}
