package unnamed;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the known templates.
 * The first line of a template is used as its name.
 */
public abstract class TemplateListBase
{
	/** The default coded templates **/
	protected final ArrayList builtinEntries = new ArrayList();
	
	
	/** The user's custom templates **/
	protected final ArrayList fileEntries = new ArrayList();
	
	
	
	/**
	 * Builtins are sorted before files load; file entries are kept in directory order until
	 * addFile sorts them.
	 */
	public TemplateListBase(String extension, String header)
	{
		loadBuiltins();
		Collections.sort(builtinEntries, String.CASE_INSENSITIVE_ORDER);
		
		// The directory is made first, so a first run lists an empty folder instead of failing.
		FileUtils.ensureDirectory(AppPaths.styleSheetsDir);
		try (DirectoryStream<Path> stream = Files.newDirectoryStream(AppPaths.styleSheetsDir))
		{
			for (Path file : stream)
			{
				if (file.getFileName().toString().endsWith(extension))
					try
					{
						String content = FileUtils.readFile(file);
						// Only files containing the header are kept; one unreadable file is
						// skipped without stopping the rest.
						if (content.contains(header))
							fileEntries.add(content);						
					}
					catch (IOException ex)
					{
						ex.printStackTrace();
					}
			}			
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	
	protected abstract void loadBuiltins();
	
	
	/** Reads a template file and adds it to the custom templates **/
	public final void addFile(Path path)
	{
		try
		{
			// No header check is made here, unlike at construction, and existing indexes can shift
			// after the sort.
			fileEntries.add(FileUtils.readFile(path));
			Collections.sort(fileEntries, String.CASE_INSENSITIVE_ORDER);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
	

	/**
	 * Fills a user interface menu with entries from the list.
	 * @param userInterface The interactive element with a list of items
	 * @param showDefaults true to add a "Default" item before the templates
	 */
	public final void fillMenu(SeparatedComboBox userInterface, boolean showDefaults)
	{
		if (showDefaults)
		{
			userInterface.addItem("Default");
			// The separator is added only when templates will follow it.
			if (!builtinEntries.isEmpty() || !fileEntries.isEmpty())
				userInterface.addItem("SEPARATOR");
		}		
		
		for (int i = 0; i < builtinEntries.size(); i++)
		{
			String value = (String)builtinEntries.get(i);            
			// Each entry needs a newline, or substring gets -1 and throws; the name is the first
			// line.
			userInterface.addItem(new TemplateEntry(i, true, value.substring(0, value.indexOf("\n"))));
		}
		
		if (!fileEntries.isEmpty())
		{
			if (!builtinEntries.isEmpty())
				userInterface.addItem("SEPARATOR");            
			
			// Indexes follow the current list order, which applySize relies on.
			for (int i = 0; i < fileEntries.size(); i++)
			{
				String value = (String)fileEntries.get(i);            
				int end = value.indexOf("\n");
				userInterface.addItem(new TemplateEntry(i, false, value.substring(0, end < 0 ? value.length() : end)));
			}
		}
	}
}
