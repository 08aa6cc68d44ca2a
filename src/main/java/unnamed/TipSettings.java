package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;
import org.w3c.dom.Element;

/**
 * Whether each guide dialog is still shown: the quick start guide at startup, the tip on context
 * menus and the warning before recovering structures from an image. The choices are kept in the
 * instructions file of the settings folder; a guide dialog saves them when it is dismissed.
 */
public final class TipSettings
{
    /**
     * Defaults to true, so each guide shows until the user turns it off.
     */
    public static final BooleanSetting quickStartGuide = new BooleanSetting(true, "quick_start_guide", "Show the Quick Start Guide");
    public static final BooleanSetting contextMenuTip = new BooleanSetting(true, "context_menu_tip", "Show the tip on context menus");
    public static final BooleanSetting imageRecoveryWarning = new BooleanSetting(true, "image_recovery_warning", "Show the note on image recovery");

    /**
     * Only the settings listed here are saved and loaded; a new setting has to be added to this
     * array.
     */
    private static final BooleanSetting[] all = { quickStartGuide, contextMenuTip, imageRecoveryWarning };

    public final void save()
    {
        // The settings folder may not exist yet when saving for the first time.
        FileUtils.ensureDirectory(AppPaths.instructionsFile.getParent());
        // newBufferedWriter truncates an existing file, so the whole file is rewritten with every
        // setting.
        try (BufferedWriter bw = Files.newBufferedWriter(AppPaths.instructionsFile))
        {
            final XmlWriter xmlWriter = new XmlWriter(bw);
            final Element build = xmlWriter.createRoot("instructions");
            for (final BooleanSetting setting : all)
            {
                build.appendChild(setting.save(xmlWriter));
            }
            xmlWriter.finish();
        }
        catch (IOException e)
        {
            // A failed write is only printed; the choices stay in memory for this session.
            e.printStackTrace();
        }
    }

    /** Reads the choices back; without a file every guide is still shown. */
    public static void load()
    {
        if (!Files.exists(AppPaths.instructionsFile))
        {
            return;
        }
        try (BufferedReader br = Files.newBufferedReader(AppPaths.instructionsFile))
        {
            final SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
            // never resolve external entities or DTDs
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            final org.jdom2.Element rootNode = builder.build(br).getRootElement();
            // Children with an unknown name are ignored, and a setting that is missing from the
            // file keeps its current value.
            for (final org.jdom2.Element e : rootNode.getChildren())
            {
                final String settingName = e.getAttributeValue("name");
                for (final BooleanSetting setting : all)
                {
                    if (setting.getName().equals(settingName))
                    {
                        setting.load(e);
                    }
                }
            }
        }
        catch (JDOMException | IOException e)
        {
            // A file that fails to parse throws before the loop, so no setting changes.
            e.printStackTrace();
        }
    }
}
