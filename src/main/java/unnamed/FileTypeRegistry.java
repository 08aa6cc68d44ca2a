/*
 * Writes, finds and deletes file type associations under the root key of a WindowsRegistry, and
 * builds the dialog that lets a user choose them. The singleton exists only when
 * PlatformFlags.enabled is set. Its constructor fills the static registry field, which stays null
 * if opening the registry failed. Each registry operation returns early when that field is null.
 * Writes made through addValue are traced into a shared log, with dashed lines between them. Most
 * methods print and swallow RegistryException, while registerFileType propagates it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Registers, lists and removes file type associations in the Windows registry. */
public final class FileTypeRegistry {
	/**
	 * Created at class load, before any static method can read the registry field; it is null when
	 * the platform flag is off.
	 */
	private static final FileTypeRegistry instance = PlatformFlags.enabled ? new FileTypeRegistry() : null;
	
	/**
	 * Static because the static methods findAssociations, registerServer and showDialog read it
	 * too; it is null when the flag is off or the WindowsRegistry constructor threw.
	 */
	private static WindowsRegistry registry;
	
	/**
	 * Begins with a dashed line; getLog hands out this same builder, so later appends show up in
	 * it.
	 */
	private final StringBuilder log;
	
	public static FileTypeRegistry getInstance(){
		return instance;
	}
	
	private FileTypeRegistry(){
		try {
			registry = new WindowsRegistry();
		} catch (Exception e) {
			registry = null;
			e.printStackTrace();
		}
		log = new StringBuilder("------------------------------------\n");
	}
	
	public final void appendSeparator(){
		log.append("------------------------------------\n");
	}
	
	/**
	 * Opens path under key, and if that returns null creates it and reopens the created key with
	 * full access. It then sets valueName to expected and logs SUCCESS only when setValue returns
	 * 0. If creation also fails, only the log lines and separator are written.
	 */
	private void addValue(RegistryKey key, String path, String valueName, String expected) throws RegistryException {
		RegistryKey newKey = registry.openKey(key, path, WindowsRegistry.KEY_ALL_ACCESS);		
		log.append("Trying to add: {"+key.getPath()+", "+path+", "+valueName+", "+expected+"} " + newKey +"\n");
		if(newKey == null) {
			log.append("Creating key " + path + " in " + key.getPath() + "\n");
			newKey = registry.createKey(key, path);
			if(newKey != null) {
				newKey = registry.openKey(newKey, null, WindowsRegistry.KEY_ALL_ACCESS);
			}
		}
		
		if(newKey != null) {
			int status = registry.setValue(newKey, valueName, expected);
			log.append("Adding: {"+key.getPath()+", "+path+", "+valueName+", "+expected+"} " +(status == 0 ? "SUCCESS" : "FAILURE")+"\n");
			registry.closeKey(newKey);
		}
		
		appendSeparator();
	}
	
	/**
	 * Re-points one row from findAssociations. For the {Default} unit it writes the association to
	 * the opened key's default value. For any other unit it sets the default value of every subkey
	 * with that name, at any depth.
	 */
	public final void applyAssociation(ReportRow value, String association) {
		if(registry == null) return;
		
		try {			
			RegistryKey key = registry.openKey(value.element, value.value, WindowsRegistry.KEY_ALL_ACCESS);
			if(key != null) {
				// {Default} is the unit findAssociations records when the top-level key's own
				// default value matched.
				if("{Default}".equals(value.unit)) {
					registry.setValue(key, null, association);
				} else {
					applyToSubkeys(key, value, association);
				}
				registry.closeKey(key);
			}
		} catch (RegistryException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Depth-first: a child's subtree is handled before the child's own default value is set, and a
	 * match writes to the child, not to key.
	 */
	private void applyToSubkeys(RegistryKey key, ReportRow value, String association){
		try {
			List<String> subkeys = castStrings(String.class, registry.listSubkeys(registry.openKey(key, null, WindowsRegistry.KEY_ALL_ACCESS), null));
			if(subkeys != null){
				for(final String subkeyPath : subkeys){
					RegistryKey child = registry.openKey(key, subkeyPath, WindowsRegistry.KEY_ALL_ACCESS);
					if(child != null){
						applyToSubkeys(child, value, association);
						
						if(subkeyPath.equals(value.unit)){
							registry.setValue(child, null, association);
						}
						registry.closeKey(child);
					}
				}
			}
		} catch (RegistryException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the extension key pointing to progID, progID's display name, an optional DefaultIcon,
	 * the open command and the MIME database entry. progID is built before the dot is added: id
	 * "cds" gives identifier + "_cds" and key ".cds", while id ".cds" gives identifier + "_.cds".
	 */
	public final void registerFileType(String id, String name, Path icon, Path exe, String mimeType) throws RegistryException {
		if(registry == null) return;
		
		String progID		= AppInfo.app.getIdentifier() + "_" + id;
		if(!id.startsWith(".")){
			id = "." + id;
		}
		// The quoted exe path is followed by a quoted "%1", the placeholder for the file being
		// opened.
		String command 		= "\"" + exe.toAbsolutePath().normalize() + "\" \"%1\"";
		addValue(WindowsRegistry.rootKey, id, 								null, progID);
		addValue(WindowsRegistry.rootKey, progID, 							null, name);
		if(icon != null){
			addValue(WindowsRegistry.rootKey, progID + "\\DefaultIcon", 		null, icon.toAbsolutePath().normalize().toString());
		}
		addValue(WindowsRegistry.rootKey, progID + "\\shell\\open\\command",null, command);
		addValue(WindowsRegistry.rootKey, "MIME\\Database\\Content Type\\"+mimeType, "Extension", id);
		
		// The Progid value is written under the root key, and only when listing the user key's
		// subkeys includes that Explorer path.
		if(registry.listSubkeys(WindowsRegistry.userKey, null).contains("Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts")){
			addValue(WindowsRegistry.rootKey, "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts\\" +  id, "Progid", progID);
		}
	}
	
	/**
	 * Deletes, with their subtrees, the keys named by two rows under the root key: one built from
	 * progID and applicationChain, one from the dotted extension and progID. As in
	 * registerFileType, progID uses the extension before the dot is added.
	 */
	public final void registerExtension(String extension, String applicationChain){
		if(registry == null) return;
		
		String progID		= AppInfo.app.getIdentifier() + "_" + extension;
		if(!extension.startsWith(".")){
			extension = "." + extension;
		}
		removeAssociation(new ReportRow(WindowsRegistry.rootKey, progID, null, applicationChain));
		removeAssociation(new ReportRow(WindowsRegistry.rootKey, extension, null, progID));
	}
	
	/**
	 * Walks each top-level key under the root key breadth-first, using the deque as a queue. A row
	 * is kept for the top-level default value when it contains the identifier. A row is also kept
	 * for any descendant whose default value contains it, or whose top-level key name does. The
	 * unit is the descendant's name relative to its parent. Example: identifier X, key X_cds with
	 * child DefaultIcon gives the row (root, X_cds, DefaultIcon, its value). A RegistryException
	 * ends the walk and returns the rows found so far.
	 */
	public static ArrayList findAssociations() {
		if(registry == null) return new ArrayList(0);
		
		final String id = AppInfo.app.getIdentifier();
		
		ArrayList data = new ArrayList();
		try { 
			List<String> subkeys = castStrings(String.class, registry.listSubkeys(WindowsRegistry.rootKey, null));
			for(final String progId : subkeys) {
				ArrayDeque<RegistryKey> tree = new ArrayDeque<RegistryKey>();
				RegistryKey root = registry.openKey(WindowsRegistry.rootKey, progId, WindowsRegistry.KEY_ALL_ACCESS);
				tree.offer(root);
				while(!tree.isEmpty()) {				
					RegistryKey toCheck = tree.poll();
					if(toCheck == null) continue;
					
					// the default value of the top-level key
					String value = WindowsRegistry.toStringValue(registry.queryValue(toCheck, null));
					// toCheck equals root only on the first pass; deeper keys are reported through
					// their parent's subkey loop instead.
					if(value != null && value.contains(id) && toCheck == root){
						data.add(new ReportRow(WindowsRegistry.rootKey, progId, "{Default}", value));
					}
					
					RegistryKey intermediate = registry.openKey(toCheck, null, WindowsRegistry.KEY_ALL_ACCESS);
					if(intermediate != null){
						List<String> list = castStrings(String.class, registry.listSubkeys(intermediate, null));
						if(list != null){
							for(final String subkeyPath : list) {
								RegistryKey key = registry.openKey(toCheck, subkeyPath, WindowsRegistry.KEY_ALL_ACCESS);
								if(key != null){
									value = WindowsRegistry.toStringValue(registry.queryValue(key, null));
									if(value != null && (progId.contains(id) || value.contains(id))){
										data.add(new ReportRow(WindowsRegistry.rootKey, progId, subkeyPath, value));
									} 
									
									// Queued so its own children are scanned later; it is closed
									// when that later pass finishes.
									tree.offer(key);
								}
							}
						}
						registry.closeKey(intermediate);
					}
					registry.closeKey(toCheck);
				}
			}
		} catch(RegistryException e){
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Returns the live builder, not a copy.
	 */
	public final StringBuilder getLog(){
		return log;
	}
	
	/**
	 * Empties the subtree with removeSubkeys before deleteKey removes the key itself, then flushes
	 * and closes the handle opened here.
	 */
	public final void removeAssociation(ReportRow value) {
		if(registry == null) return;
		
		try {
			RegistryKey key = registry.openKey(value.element, value.value, WindowsRegistry.KEY_ALL_ACCESS);
			if(key != null) {
				removeSubkeys(key);
				registry.deleteKey(value.element, value.value);
				registry.flushKey(key);
				registry.closeKey(key);
			} 
		} catch(RegistryException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Post-order deletion: each child's descendants go first, then the child is deleted through
	 * its parent. A RegistryException stops only the loop at the level where it occurs, because
	 * each recursive call catches its own.
	 */
	private void removeSubkeys(RegistryKey key){
		try {
			List<String> subkeys = castStrings(String.class, registry.listSubkeys(key, null));
			if(subkeys != null){
				for(final String subkeyPath : subkeys){
					RegistryKey child = registry.openKey(key, subkeyPath, WindowsRegistry.KEY_ALL_ACCESS);
					if(child != null){
						removeSubkeys(child);
						registry.deleteKey(key, subkeyPath);
						registry.flushKey(child);
						registry.closeKey(child);
					}
				}
			}
		} catch (RegistryException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * For AppConfig apps only, this runs an executable from the install directory's resources
	 * folder with /RegServer and blocks until it exits.
	 */
	public static void registerServer() {
		if(registry == null) return;
		
		if(AppInfo.app instanceof AppConfig) {
			String command[] = new String[2];
			command[0] = "\"" + PlatformFlags.installDir + "resources\\ChemDoodleOLE.exe\"";
			command[1] = "/RegServer";
			Process process = null;
			try {
				process = Runtime.getRuntime().exec(command);
				process.waitFor();
				process.destroy();
			} catch (IOException | InterruptedException e) {
				e.printStackTrace();
			}
			if(process != null){
				process.destroy();
			}
		}
	}
	
	/**
	 * Builds and shows the dialog, doing nothing when the flag is off or the registry is
	 * unavailable. Rows are added in order: explanation, spacer, primary group, third-party group.
	 */
	public static void showDialog(JFrame parent){
		if(PlatformFlags.enabled == false) return;
		
		if(registry == null) return;
		
        final ModalDialog dialog = new ModalDialog(parent, "Filetype Associations");
        JComponent contentPanel = dialog.getContentPanel();
		
        JPanel assocPanel = new JPanel(new GridBagLayout());
        assocPanel.setBorder(ButtonBarFactory.border);
        
        StyleGroup primaryGroup = new StyleGroup("Acmeworks Formats");
        if(AppInfo.app instanceof AppConfig) {
	        final StyleOption icl = new StyleOption(FileFormat.ICL, "icl.ico");
	        primaryGroup.addEntry(icl);
	        icl.lock(true);
	        
	        primaryGroup.addEntry(new StyleOption("<html>MolCanvas Style Sheet File {<b>cds</b>}</html>", "text/x-ichemlabs-cds", "cds.ico", "cds"));
	        primaryGroup.addEntry(new StyleOption("<html>MolCanvas Templates File {<b>cdt</b>}</html>", "text/x-ichemlabs-cdt", "cdt.ico", "cdt"));
	        final StyleOption cwcjs = new StyleOption(FileFormat.CWC_JS, "cwcjs.ico");
	        primaryGroup.addEntry(cwcjs);
        } else {
        	final AppConfig config = AppInfo.currentProduct;
        }
        // Resets the state of the entries added so far; the IC3 entry added after this loop keeps
        // its own state.
        Iterator iterator = primaryGroup.getEntries().iterator();
        while(iterator.hasNext()){
        	((StyleOption)iterator.next()).getState().value = 0;
        }
        
        if(AppInfo.app instanceof AppConfig) {        
	        final StyleOption ic3 = new StyleOption(FileFormat.IC3, "ic3.ico");
	        primaryGroup.addEntry(ic3);
        }
        
        final StyleGroup secondaryGroup = new StyleGroup("Third Party Formats");
        if(AppInfo.app instanceof AppConfig) {
	        // Each format other than the three placed in the primary group becomes a third-party
	        // entry, with an icon named after its extension plus ".ico".
	        for(final FileFormat format : FileFormat.all()){
	        	if(format != FileFormat.ICL && format != FileFormat.CWC_JS && format != FileFormat.IC3){
	        		secondaryGroup.addEntry(new StyleOption(format, format.getInfo().getExtension() + ".ico"));
	        	}
	        }
        } else {
        	final AppConfig config = AppInfo.currentProduct;
        }
        
        GridConstraints gc = new GridConstraints();
        final JLabel explain = new JLabel("<html><div style=\"width:500px;\">Please select the appropriate actions below to modify the filetypes that are associated with " + AppInfo.app.restore() + ". Then press the <strong>Continue</strong> button.<br><br><strong>NOTE:</strong> Selecting <em>Unassign</em> will only unassign the filetype from " + AppInfo.app.restore() + ", it will not assign the filetype to another program.</body></html>");
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        assocPanel.add(explain, gc);
        assocPanel.add(Box.createVerticalStrut(10), gc.nextRow());
        
        primaryGroup.layout(assocPanel, gc);
        secondaryGroup.layout(assocPanel, gc);
        
        final JButton proceedButton = new JButton("Continue");
        proceedButton.addActionListener(new ContinueListener(primaryGroup, secondaryGroup, dialog));
        
        SmoothScrollPane scroller = new SmoothScrollPane(assocPanel);
        scroller.setPreferredSize(new Dimension(720, 500));
        
        contentPanel.add(scroller,             BorderLayout.CENTER);
        contentPanel.add(ButtonBarFactory.create( new Component[]{proceedButton}, null), BorderLayout.SOUTH);
        
        dialog.setVisible(true);
	}
	
	/**
	 * Copies a raw list into a new ArrayList, casting each item through clazz and then to String.
	 * A null list stays null, and an item of another type throws ClassCastException.
	 */
	private static List castStrings(java.lang.Class clazz, List preCast){
		if(preCast == null) return null;
		
		List postCast = new ArrayList(preCast.size());
		for(Object item : preCast) postCast.add((String)clazz.cast(item));
		return postCast;
	}
}
