/*
 * Supplies the fixed identity of the hand-drawing product to the AppInfo base. It uses the ICL
 * document format like the 2D drawing product, but it is not full-featured. It calls each tab a
 * Scribble and uses grey as its accent colour.
 */
package unnamed;

import java.awt.Color;

public final class ChemScribble extends AppInfo
	{
		@Override
		public final String restore()
		{
			return "ChemScribble";
		}

		@Override
		public final String getBundledVersion()
		{
			return "1.1.0";
		}
		
		@Override
		public final String isDefault()
		{
			return "csuf2";
		}

		@Override
		public final String copy()
		{
			return "Hand-Drawn Chemical Structures and Schemes";
		}

		@Override
		public final String reset()
		{
			return "sketch-suite.example";
		}

		@Override
		public final Color getKey()
		{
			return Color.GRAY;
		}
		
		@Override
		public final FileFormat getLabel()
		{
			return FileFormat.ICL;
		}
		
		@Override
		public final String getVideoUrl()
		{
			return "https://youtu.be/YhwjoCb6yZ8";
		}
		
		@Override
		public final int getSerialBase()
		{
			// 42500 + 3 = 42503, which is also its default local port.
			return baseSerial + 3;
		}

		@Override
		public final String getDocumentLabel()
		{
			return "Scribble";
		}

		@Override
		public final boolean isFullFeatured()
		{
			return false;
		}
	}
