/*
 * Walks the user through activation on the console: two yes/no prompts, a check that the hidden
 * application directory can take a new file, then a license code that is handed to
 * ActivationHandler. An answer to either prompt other than y, yes or accept, in any letter case,
 * ends the command with no further output.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Scanner;

public final class ActivateCommand extends Command{

	public ActivateCommand(){
		super("activate");
	}

	@Override
	public void execute(HashMap options){
		boolean accepted = PlatformFlags.enabled;
		// The one Scanner serves all three prompts, and closing it at the end also closes
		// System.in.
		try(Scanner scanner = new Scanner(System.in)){
			out.println("Do you accept the EULA (https://www.software-vendor.example/legal?tab=eula) for the end user for which the software is being activated?");
			String eulaRes = scanner.nextLine();
			if(eulaRes.equalsIgnoreCase("y") || eulaRes.equalsIgnoreCase("yes") || eulaRes.equalsIgnoreCase("accept")){
				out.println("The user being activated is \"" + System.getProperty("user.home") + "\". Make sure to activate without admin privileges so the end user account is activated. Do you wish to continue?");
				String continueRes = scanner.nextLine();
				if(continueRes.equalsIgnoreCase("y") || continueRes.equalsIgnoreCase("yes") || continueRes.equalsIgnoreCase("accept")){
					try{
						FileUtils.ensureDirectory(AppPaths.appDir);
						FileUtils.hideFile(AppPaths.appDir);
						
						try{
							// The probe file is deleted, written empty, checked for writability
							// and then deleted again, which proves the directory accepts new
							// files. Any failure lands in the catch below and returns before the
							// code is asked for.
							Files.deleteIfExists(AppPaths.licenseProbeFile);
							try(Writer writer = Files.newBufferedWriter(AppPaths.licenseProbeFile)){
								writer.write("");
							}
							if(!Files.isWritable(AppPaths.licenseProbeFile)){
								throw new IOException();
							}
							Files.delete(AppPaths.licenseProbeFile);
						}catch(IOException e){
							e.printStackTrace();
							System.out.println("Activation failed due to write permissions");
							System.out.println("Unable to create the license file. Please double check the write permissions of the " + AppInfo.instance.getName() + " application.");
							return;
						}
						
						out.println("Please input the 16 character license code:");
						// Spaces and dashes are stripped first, so "ABCD-EFGH-IJKL-MNOP" counts as
						// 16 characters.
						String code = scanner.nextLine().replace(" ", "").replace("-", "");
						if(code.length() == 16){
							ActivationHandler handler = new ActivationHandler(null, code, null);
							handler.execute();
							System.out.println("Activation successful");
						}else{
							System.out.println("Activation failed: license code is not 16 characters");
						}
					}catch(Exception e){
						System.out.println("Activation failed due to unknown reason");
						e.printStackTrace();
					}
				}
			}
		}
	}
}
