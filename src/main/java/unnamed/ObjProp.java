/*
 * Record 3; the GraphicPrimitive constructor stores it through addEntry with 0.
 */
package unnamed;

public class ObjProp extends MdlRecord {
	public ObjProp(){
		super(3, "Obj", null, -1);
	}
	public ObjProp(GraphicPrimitive p){
		this();
		this.addEntry(0, p);
	}
}
