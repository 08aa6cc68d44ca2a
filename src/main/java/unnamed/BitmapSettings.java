package unnamed;

/**
 * Abstract persistence class for export formats that offer a text-as-shapes
 * option.
 */
public abstract class BitmapSettings extends AbstractExporter
{
    protected final BooleanSetting optionsPanel;
    protected boolean              showTextOptions;
    
    /**
     * @param context the file type associated with the configuration
     */
    public BitmapSettings(ImageFormat context)
    {
        super(context);
        // The text-as-shapes setting is registered with preferences, and the dialog binds it to
        // its checkbox.
        preferences.add(optionsPanel = Preferences.imageVectorTextAsShapes.copy());
    }
}
