/*
 * Runs one console command from the program arguments. The first argument, minus its first
 * character, names a registered command, and the remaining arguments are read in pairs as options.
 * Every command except quicklook and activate first needs LicenseVerifier.verify to succeed.
 */
package unnamed;

import java.io.PrintStream;
import java.util.HashMap;

public final class CommandLine{

	private static HashMap commands;
	private final String[] arguments;
	private final PrintStream output;

	static{
		commands = new HashMap();
		registerCommand(new ActivateCommand());
		registerCommand(new LicenseCommand());
		registerCommand(new FileToImageCommand());
		registerCommand(new QuickLookCommand());
		registerCommand(new VersionCommand());
	}

	private static void registerCommand(Command command){
		commands.put(command.getName(), command);
	}

	public CommandLine(String[] arguments){
		this(arguments, System.out);
	}

	private CommandLine(String[] arguments, PrintStream output){
		this.arguments = arguments;
		this.output = output;
		if(arguments != null && arguments.length > 0){
			// Only these two skip verification. A failed verification prints an error and returns
			// without the closing "EXITING" line.
			if(!arguments[0].equals("-quicklook") && !arguments[0].equals("-activate")){
				try{
					LicenseVerifier.verify();
				}catch(Exception e){
					String notification = "ERROR: Unable to validate license (" + e.getMessage() + ")";
					System.out.println(notification);
					return;
				}
			}
			try{
				String commandName = arguments[0].substring(1);
				if(commands.containsKey(commandName)){
					HashMap options = new HashMap(arguments.length / 2);
					// Pairs are a key then a value, and only keys starting with "~" are kept,
					// stored without the "~". For example, "~i in.mol" gives option i = "in.mol".
					// A trailing unpaired argument is ignored. The registered command instance is
					// shared, so setOutput changes it for later use too.
					for(int i = 1; i < arguments.length - 1; i+= 2){
						if(arguments[i].startsWith("~")){
							options.put(arguments[i].substring(1), arguments[i + 1]);
						}
					}
					Command command = (Command)commands.get(commandName);
					command.setOutput(output);
					command.execute(options);
				}else{
					this.output.println("ERROR: Unknown command (" + commandName + ")");
				}
			}catch(Exception e){
				this.output.println("ERROR: An unknown error has occured (" + e.getMessage() + ")");
			}
		}
		output.println("EXITING");
	}
}
