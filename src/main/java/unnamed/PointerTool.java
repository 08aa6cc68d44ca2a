/*
 * Component that passes the program to AppComponent and keeps its own reference to it.
 */
package unnamed;

/**
 * A base pointer tool.
 */

public final class PointerTool extends AppComponent {
	@SuppressWarnings("unused")
	private final ProgramImpl program;

	public PointerTool(ProgramImpl program) {
		super(program);
		this.program = program;
	}
}
