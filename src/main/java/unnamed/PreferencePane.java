/*
 * Base class for one page of a preferences dialog. Subclasses build their rows with the helpers
 * here, which tag each option with a shared 14-pixel icon marking it as input, output or both.
 * Subclasses also implement revert and refresh. The owning window stores the page's toggle button
 * through setToggleButton and uses the title as the button text.
 */
package unnamed;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;

public abstract class PreferencePane extends FormPanel {

	private final String title;

	private final String iconName;

	/**
	 * The three io icons are static, so they are loaded once and shared by all panes.
	 */
	private static final SvgIcon inputIcon = new SvgIcon( "materials/images/preferences/io_symbols/input.svg", 14, 14, IconStyle.SYMBOL ); //$NON-NLS-1$

	private static final SvgIcon outputIcon = new SvgIcon( "materials/images/preferences/io_symbols/output.svg", 14, 14, IconStyle.SYMBOL ); //$NON-NLS-1$

	private static final SvgIcon bothIcon = new SvgIcon( "materials/images/preferences/io_symbols/both.svg", 14, 14, IconStyle.SYMBOL ); //$NON-NLS-1$

	private JToggleButton toggleButton;

	public PreferencePane(String title, String iconName) {
		this.title = title;
		this.iconName = iconName;
		disableFiller();
		requestAlignment();
	}

	public abstract void revert();

	/**
	 * Refreshes this panel when it becomes visible to the user
	 */
	public abstract void refresh();

	public final SvgIcon getIcon() {
		// A new 20-pixel icon is built on each call from the icon name; an iconName of general
		// maps to materials/images/preferences/general.svg.
		return new SvgIcon( "materials/images/preferences/" + iconName + ".svg", 20, 20, IconStyle.PREFERENCE ); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected final void addDescription(MimeTypeDescriptor description) {
		StringBuilder sb = new StringBuilder( "<html>" ); //$NON-NLS-1$
		sb.append( description.getDescription() );
		sb.append( " <small>(" ); //$NON-NLS-1$
		// Each extension is upper-cased; for mol and sdf the section reads the description
		// followed by (MOL, SDF) in small type.
		for (String extension : description.getExtensions()) {
			sb.append( extension.toUpperCase() );
			// The comma is left out after any entry equal to the final extension, which for
			// distinct extensions means only after the last one.
			if (!extension.equals( description.getExtensions()[description.getExtensions().length - 1] )) {
				sb.append( ", " ); //$NON-NLS-1$
			}
		}
		sb.append( ")</small></html>" ); //$NON-NLS-1$
		addSection( sb.toString() );
	}

	protected final void addOptionRow(int io, String optionLabel, BasePanel optionField) {
		SvgIcon icon = inputIcon;
		// An io of 1 selects the output icon and 2 the both icon; 0 and any other value keep the
		// input icon.
		switch (io) {
		case 1:
			icon = outputIcon;
			break;
		case 2:
			icon = bothIcon;
			break;
		}
		JLabel optionName = new JLabel( optionLabel );
		optionName.setBorder( new EmptyBorder( 0, 10, 0, 0 ) );
		JPanel namePanel = new JPanel( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
		namePanel.add( new JLabel( icon ) );
		namePanel.add( optionName );
		addPairRow( namePanel, optionField );
	}

	protected final void addLegend() {
		JPanel legend = new JPanel( new FlowLayout( FlowLayout.CENTER, 10, 0 ) );
		legend.add( new JLabel( inputIcon ) );
		JLabel inputHelp = new JLabel( "Input Option" ); //$NON-NLS-1$
		inputHelp.setBorder( new EmptyBorder( 0, 0, 0, 10 ) );
		legend.add( inputHelp );
		legend.add( new JLabel( outputIcon ) );
		JLabel outputHelp = new JLabel( "Output Option" ); //$NON-NLS-1$
		outputHelp.setBorder( new EmptyBorder( 0, 0, 0, 10 ) );
		legend.add( outputHelp );
		legend.add( new JLabel( bothIcon ) );
		JLabel affectAllHelp = new JLabel( "Affects Both Input and Output" ); //$NON-NLS-1$
		inputHelp.setBorder( new EmptyBorder( 0, 0, 0, 10 ) );
		legend.add( affectAllHelp );
		legend.setBorder( new EmptyBorder( 0, 0, 30, 5 ) );
		addFullRow( legend );
	}

	public final JToggleButton getToggleButton() {
		return toggleButton;
	}

	public final void setToggleButton(JToggleButton toggleButton) {
		this.toggleButton = toggleButton;
	}

	public final String getTitle() {
		return this.title;
	}

}
