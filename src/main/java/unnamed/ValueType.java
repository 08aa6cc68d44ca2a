/*
 * The type names shown for JavaScript items. JsItem prints the constant's name as the declared
 * type.
 */
package unnamed;

public enum ValueType
{
	Array, Object, Number, Integer, Function, String, Boolean, Color, Event, Context, Molecule, Shape, Spectrum, Styles, PeriodicCell;
}
