/*
 * Groups measurement units by quantity into ArrayList subclasses, each with a base unit. The seven
 * public sets are filled once in the static initializer and recorded in the private allUnitSets
 * list. Order matters: densityUnits is built from massUnits, so massUnits must be filled first.
 * Base units picked by index rely on the order in which units were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public final class UnitSet extends ArrayList
{
	private Unit baseUnit;
	
	/**
	 * Holds every set built in the static initializer.
	 */
	private static ArrayList allUnitSets = new ArrayList();
	
	public static final UnitSet atomicMassUnits = new UnitSet(1);
	public static final UnitSet massUnits = new UnitSet();
	public static final UnitSet moleUnits = new UnitSet();
	public static final UnitSet volumeUnits = new UnitSet();
	public static final UnitSet densityUnits;
	public static final UnitSet molarityUnits = new UnitSet(1);
	public static final UnitSet percentUnits = new UnitSet(1);
	
	static
	{
		atomicMassUnits.add(NonSI.ATOMIC_MASS);
		atomicMassUnits.baseUnit = NonSI.ATOMIC_MASS;
		allUnitSets.add(atomicMassUnits);
		
		massUnits.add(SI.TERA(SI.GRAM));
		massUnits.add(SI.GIGA(SI.GRAM));
		massUnits.add(SI.MEGA(SI.GRAM));
		massUnits.add(SI.KILO(SI.GRAM));
		massUnits.add(SI.GRAM);
		massUnits.add(SI.MILLI(SI.GRAM));
		massUnits.add(SI.MICRO(SI.GRAM));
		massUnits.add(SI.NANO(SI.GRAM));
		massUnits.add(SI.PICO(SI.GRAM));
		massUnits.add(SI.FEMTO(SI.GRAM));
		massUnits.baseUnit = SI.GRAM;
		allUnitSets.add(massUnits);
		
		moleUnits.add(SI.TERA(SI.MOLE));
		moleUnits.add(SI.GIGA(SI.MOLE));
		moleUnits.add(SI.MEGA(SI.MOLE));
		moleUnits.add(SI.KILO(SI.MOLE));
		moleUnits.add(SI.MOLE);
		moleUnits.add(SI.MILLI(SI.MOLE));
		moleUnits.add(SI.MICRO(SI.MOLE));
		moleUnits.add(SI.NANO(SI.MOLE));
		moleUnits.add(SI.PICO(SI.MOLE));
		moleUnits.add(SI.FEMTO(SI.MOLE));
		moleUnits.baseUnit = SI.MOLE;
		allUnitSets.add(moleUnits);
		
		volumeUnits.add(SI.KILO(NonSI.LITER));
		volumeUnits.add(NonSI.LITER);
		volumeUnits.add(SI.MILLI(NonSI.LITER));
		volumeUnits.add(SI.MICRO(NonSI.LITER));
		// Index 2 is the millilitre, the third unit added.
		volumeUnits.baseUnit = (Unit)volumeUnits.get(2);
		allUnitSets.add(volumeUnits);
		
		// mass per millilitre for every mass unit
		densityUnits = new UnitSet(massUnits.size());
		// The loop body is empty: the update clause adds each mass unit divided by millilitre, so
		// densityUnits keeps massUnits' order.
		for (Iterator iter = massUnits.iterator(); iter.hasNext(); densityUnits.add(((Unit)iter.next()).divide(SI.MILLI(NonSI.LITER)))) ;
		// Index 4 matches GRAM in massUnits, which makes gram per millilitre the base.
		densityUnits.baseUnit = (Unit)densityUnits.get(4);
		allUnitSets.add(densityUnits);
		
		molarityUnits.add(SI.MOLE.divide(NonSI.LITER));
		molarityUnits.baseUnit = (Unit)molarityUnits.get(0);
		allUnitSets.add(molarityUnits);
		
		percentUnits.add(NonSI.PERCENT);
		percentUnits.baseUnit = NonSI.PERCENT;
		allUnitSets.add(percentUnits);
	}
	
	/**
	 * Both constructors are private, so outside this class only the static sets exist; the int
	 * argument is the list's starting capacity.
	 */
	private UnitSet() {}
		
	private UnitSet(int i)
	{
		super(i);
	}
	
	/**
	 * Returns the base unit assigned in the static initializer.
	 */
	public final Unit getBaseUnit()
	{
		return baseUnit;
	}
}
