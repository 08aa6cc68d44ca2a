/*
 * Previews a file by running a new FileToImageCommand with ~o and ~f removed, so the output always
 * goes to a temporary PDF.
 */
package unnamed;

import java.util.HashMap;

public final class QuickLookCommand extends Command{

	public QuickLookCommand(){
		super("quicklook");
	}

	@Override
	public void execute(HashMap options){
		options.remove("o");
		options.remove("f");
		Command convertCommand = new FileToImageCommand();
		convertCommand.setOutput(out);
		convertCommand.execute(options);
	}

}
