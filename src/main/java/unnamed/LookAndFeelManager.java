package unnamed;

import com.formdev.flatlaf.FlatDarkLaf;
import com.formdev.flatlaf.FlatLaf;
import com.formdev.flatlaf.FlatLightLaf;
import com.formdev.flatlaf.themes.FlatMacDarkLaf;
import com.formdev.flatlaf.themes.FlatMacLightLaf;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * A program class to manage the version of the look and feel (LAF) currently
 * being used.
 */

public final class LookAndFeelManager {
	/**
	 * Changes the current look and feel.
	 * @param refreshComponents true if the UI needs to be updated, otherwise
	 *        false
	 */

	public static void applyLookAndFeel(boolean refreshComponents) {
		try {
			// Mode 0 is light and 1 is dark; any other value leaves the current look and feel and
			// dark flag unchanged.
			switch (Preferences.interfaceLightdarkMode.value) {
			case 0:
				if (PlatformFlags.isMac)
					UIManager.setLookAndFeel(new FlatMacLightLaf());
				else
					UIManager.setLookAndFeel(new FlatLightLaf());
				
				// The dark flag is kept in step with the chosen theme for code that reads it.
				PlatformFlags.darkTheme = false;
				break;
			case 1:
				if (PlatformFlags.isMac)
					UIManager.setLookAndFeel(new FlatMacDarkLaf());
				else
					UIManager.setLookAndFeel(new FlatDarkLaf());
				
				PlatformFlags.darkTheme = true;
				break;
			default:
				break;
			}

			// Component trees are refreshed only when requested, so startup can set the theme
			// before any window exists.
			if (refreshComponents)
				updateAllUi();
		} catch (final UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the properties for the Flat look and feel library.
	 */
	
	public static void setupFlatLaf(boolean refreshComponents) {
		// The accent colour comes from the main colour preference as a hex string.
		FlatLaf.setGlobalExtraDefaults(Collections.singletonMap("@accentColor", new CssColor(Preferences.colorMain.value).toHex()));

		if (refreshComponents) {
			try {
				// A new instance of the current look and feel class is set up so the new accent
				// default takes effect.
				FlatLaf.setup((LookAndFeel) UIManager.getLookAndFeel().getClass().newInstance());
			} catch (final InstantiationException e) {
				e.printStackTrace();
			} catch (final IllegalAccessException e) {
				e.printStackTrace();
			}
	
			updateAllUi();
		}
	}
	
	/**
	 * Updates the UI depending on the current theme.
	 */
	
	public static void updateAllUi() {
		FlatLaf.updateUI();

		// Open preference dialogs are refreshed too, including panels that may not be showing.
		if (SettingsDialog.instance != null) {
			for (final Iterator iterator = SettingsDialog.instance.getPanels().iterator(); iterator.hasNext();) {
				PreferencePane panel = (PreferencePane) iterator.next();
				SwingUtilities.updateComponentTreeUI(panel);
			}
		}
		
		if (StylesDialog.instance != null) {
			for (final Iterator iterator = StylesDialog.instance.getPanels().iterator(); iterator.hasNext();) {
				PreferencePane panel = (PreferencePane) iterator.next();
				SwingUtilities.updateComponentTreeUI(panel);
			}
		}
	}
}
