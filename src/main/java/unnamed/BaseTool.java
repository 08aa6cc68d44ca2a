/*
 * Program frame that only forwards its owning program to the superclass.
 */
package unnamed;

public final class BaseTool extends ProgramFrame {
	public BaseTool(AppFrame program) {
		super(program);
	}

}
