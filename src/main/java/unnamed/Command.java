/*
 * Base for console commands: a name that serves as the registry key, and an output stream that is
 * System.out until setOutput replaces it.
 */
package unnamed;

import java.io.PrintStream;
import java.util.HashMap;

public abstract class Command{
	private final String name;
	protected PrintStream out;

	{
		out = System.out;
	}

	public Command(String name){
		this.name = name;
	}

	public abstract void execute(HashMap options);

	public final String getName(){
		return name;
	}
	
	public final void setOutput(PrintStream out){
		this.out = out;
	}
}
