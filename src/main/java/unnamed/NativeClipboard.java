/*
 * Supplies the fixed identity of the 3D graphics product to the AppInfo base. It uses the IC3
 * document format and calls each tab a Scene. The AppInfo constructor calls restore and
 * getBundledVersion before this subclass is set up, so these must stay constants.
 */
package unnamed;

import java.awt.Color;

public final class NativeClipboard extends AppInfo
	{
		@Override
		public final String restore()
		{
			return "ChemDoodle 3D";
		}

		@Override
		public final String getBundledVersion()
		{
			return "7.8.0";
		}
		
		@Override
		public final String isDefault()
		{
			return "c3uf2";
		}

		@Override
		public final String copy()
		{
			return "3D Chemical Graphics, Animations and Modeling";
		}

		@Override
		public final String reset()
		{
			return "scene-suite.example";
		}

		@Override
		public final Color getKey()
		{
			return new Color(74, 132, 176);
		}
		
		@Override
		public final FileFormat getLabel()
		{
			return FileFormat.IC3;
		}
		
		@Override
		public final String getVideoUrl()
		{
			return "https://www.youtube.com/watch?v=Fvom97DzIxU";
		}
		
		@Override
		public final int getSerialBase()
		{
			// 42500 + 2 = 42502, which is also its default local port.
			return baseSerial + 2;
		}

		@Override
		public final String getDocumentLabel()
		{
			return "Scene";
		}

		@Override
		public final boolean isFullFeatured()
		{
			return true;
		}
	}
