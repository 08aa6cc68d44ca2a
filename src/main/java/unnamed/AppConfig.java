/*
 * Supplies the fixed identity of the full-featured 2D drawing product to the AppInfo base. The
 * values include its name, bundled version, settings-folder suffix, tagline, domain, accent
 * colour, ICL document format, video link and tab label. The AppInfo constructor calls restore and
 * getBundledVersion, so these must stay constants.
 */
package unnamed;

import java.awt.Color;

public final class AppConfig extends AppInfo
	{
		@Override
		public final String restore()
		{
			return "ChemDoodle";
		}

		@Override
		public final String getBundledVersion()
		{
			return "12.12.1";
		}

		@Override
		public final String isDefault()
		{
			return "cduf2";
		}

		@Override
		public final String copy()
		{
			return "2D Chemical Drawing, Publishing and Informatics";
		}

		@Override
		public final String reset()
		{
			return "drawing-suite.example";
		}

		@Override
		public final Color getKey()
		{
			return new Color(113, 148, 96);
		}
		
		@Override
		public final FileFormat getLabel()
		{
			return FileFormat.ICL;
		}
		
		@Override
		public final String getVideoUrl()
		{
			return "https://www.youtube.com/watch?v=gKPkSCF5nYU";
		}
		
		@Override
		public final int getSerialBase()
		{
			// 42500 + 1 = 42501, which AppInfo also uses as the default local port.
			return baseSerial + 1;
		}

		@Override
		public final String getDocumentLabel()
		{
			return "Document";
		}

		@Override
		public final boolean isFullFeatured()
		{
			return true;
		}
	}
