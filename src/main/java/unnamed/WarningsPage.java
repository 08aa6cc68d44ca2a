/*
 * Builds the warnings preference page. It has one option for showing warning descriptions and one
 * checkbox per structure checker from the workspace cache. Section headers are added as the
 * checker list moves from one checker type to the next. Each checker checkbox resets the tool and
 * workspace when clicked, and refresh resets the tool.
 */
package unnamed;

import java.awt.FlowLayout;
import java.util.Iterator;

import javax.swing.JPanel;

public final class WarningsPage extends PreferencePane{
	
	private final Workspace editor;
	
	public WarningsPage(final Workspace editor){
		super("Warnings", "warnings");
		
		this.editor = editor;
		
		// Changing this option redraws the workspace through RedrawListener.
		final BooleanOption descriptionsCheck = new BooleanOption(Preferences.documentDisplayWarnings, "");
		descriptionsCheck.prependActionListener(new RedrawListener(editor));
		this.addLabeledRow("Display Warning Descriptions", descriptionsCheck);
		this.addSmallNote("Be very careful enabling the stereochemistry checkers, designated with asterisks (*) below. While useful, the CIP algorithm is intrinsically CPU intensive and can cause ChemDoodle to run slowly.");
		this.addSection("Atoms");
		this.addSmallNote("Enable or disable individual warnings with these checkboxes.");
		
		// Each flag lets its section header be added only once, on the first checker of that type.
		boolean first0 = false;
		
		boolean first2 = false;
		
		boolean first3 = false;
		
		// Checkers are listed in cache order. Those before the first RepeatUnit checker stay under
		// "Atoms", and every later checker falls under the most recent header.
		final Iterator<StereoCheck> it = editor.getStructureSet().getCache().getCheckers().iterator();
		while(it.hasNext()){
			final StereoCheck check = it.next();
			// The checks compare exact class objects, so a checker whose getType is a subclass of
			// one of these types adds no header.
			if(!first0&&check.getType()==RepeatUnit.class){
				first0 = true;
				this.addSection("Repeat Units");
			}else if(!first2&&check.getType()==AtomMapping.class){
				first2 = true;
				this.addSection("Atom Mappings");
			}else if(!first3&&check.getType()==DrawableBond.class){
				first3 = true;
				this.addSection("Bonds");
			}
			// Wraps the checkbox in a left-aligned FlowLayout panel so it sits at the left of the
			// row.
			final JPanel temp = new JPanel(new FlowLayout(FlowLayout.LEFT));
			final BooleanOption newCheck = new BooleanOption(check.getSettings(), "");
			newCheck.prependActionListener(new SyncListener(editor));
			temp.add(newCheck);

			final StringBuilder sb = new StringBuilder("<html>");
			// Checkers whose getActive is true get a superscript asterisk, which matches the
			// asterisk convention in the note above.
			if(check.getActive()){
				sb.append("<sup>*</sup>");
			}
			sb.append(check.getName());
			sb.append("</html>");

			this.addLabeledRow(sb.toString(), temp);

		}
		
	}
	
	/**
	 * Resets the active tool whenever the page is refreshed.
	 */
	@Override
	public final void refresh(){
		this.editor.resetTool();
	}
	
	@Override
	public final void revert(){
		
	}
	
}
