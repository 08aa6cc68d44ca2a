/*
 * Prints the application name and version as "name v" followed by the version. Each new instance
 * also replaces every byte b of the shared Cipher2.chunkBuffer with 255 - b.
 */
package unnamed;

import java.util.HashMap;

public final class VersionCommand extends Command{

	{
		for(int i = 0; i < Cipher2.chunkBuffer.length; i++){
			Cipher2.chunkBuffer[i] = (byte)(255 - Cipher2.chunkBuffer[i]);
		}
	}

	public VersionCommand(){
		super("version");
	}

	@Override
	public void execute(HashMap options){
		out.println(AppInfo.instance.getName() + " v" + AppInfo.instance.getVersion());
	}
}
