/*
 * Loads vertex and fragment shader header text from classpath resources at class initialization,
 * appending two newlines; a read failure only prints its stack trace, leaving any unread header
 * null.
 */
package unnamed;

import java.io.IOException;

public abstract class ShaderHeaders {

  private static String  fragmentHeader;
  private static boolean loaded = false ;
  private static String  vertexHeader;
  
  static {
	try {
	
		vertexHeader = FileUtils.readAll(FileUtils.getResourceStream("materials/shaders/headerv.txt")) + "\n\n";
		fragmentHeader = FileUtils.readAll(FileUtils.getResourceStream("materials/shaders/headerf.txt")) + "\n\n";
		
	} catch (IOException exc) {
		
		exc.printStackTrace();
	}
  }

}
