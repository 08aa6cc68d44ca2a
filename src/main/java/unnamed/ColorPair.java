package unnamed;

/**
 * Pair of color settings.
 */
public final class ColorPair

{
	// Variables
	// {
	//  Member variables
	//  {
    /**		The left color */
    private ColorSetting leftColor = ColorSetting.createEmpty();
	
    /**		The right color */
    private ColorSetting rightColor = ColorSetting.createEmpty();
	//  }

	// Accessors methods
	// {
	//  setRightColor
	//  {
	//---------------------------------------------------------------
    public final void setRightColor(final ColorSetting rightColor)
    //---------------------------------------------------------------
	{
			// No null check is made, so a null passed here replaces the empty default.
			this.rightColor = rightColor;
	}
	//  }
	//  
	//  setLeftColor
	//  {
	//---------------------------------------------------------------
    public final void setLeftColor(final ColorSetting leftColor)
        //---------------------------------------------------------------
    {
		// No null check is made, so a null passed here replaces the empty default.
		this.leftColor = leftColor;
	}
	//  }
	// }
}
