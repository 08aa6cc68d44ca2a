/*
 * Saves and loads one option set as XML in the settings file. The constructor picks the option set
 * and a type tag from the frame's class. Saving writes the tag and appends each setting's own
 * element. Loading ignores a file tagged for another type and passes each child element to every
 * setting whose name matches its name attribute.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.jdom2.Attribute;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;
import org.w3c.dom.Element;

public final class SettingsStore
{
    private final OptionSet settingSet;
    private final String type;
    
    public SettingsStore(final AppFrame app)
    {
        // The checks run in order, so a frame that is both an AppContext and a ProgramImpl gets
        // the "3d" set; any other frame gets the "2d" preferences.
        if (app instanceof AppContext)
        {
            this.settingSet = ApplicationOptions.instance;
            this.type = "3d";
        }
        else if (app instanceof ProgramImpl)
        {
            this.settingSet = SketcherOptions.instance;
            this.type = "sc";
        }
        else
        {
            this.settingSet = Preferences.instance;
            this.type = "2d";
        }
    }
    
    public final void save()
    {
        // The file is truncated when opened, so an error while writing can leave it partly
        // written.
        try (BufferedWriter bw = Files.newBufferedWriter(AppPaths.settingsFile))
        {
            final XmlWriter xmlWriter = new XmlWriter(bw);
            final Element build = xmlWriter.createRoot("settings");
            build.setAttribute("type", this.type);
            for (final Setting setting : (Iterable<Setting>)this.settingSet)
            {
                build.appendChild(setting.save(xmlWriter));
            }
            xmlWriter.finish();
        }
        catch (IOException ex2)
        {
            final IOException e = ex2;
            e.printStackTrace();
        }
    }
    
    public final void load()
    {
        if (!Files.exists(AppPaths.settingsFile))
        {
            return;
        }
        try (BufferedReader bw = Files.newBufferedReader(AppPaths.settingsFile))
        {
            final SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
            // 外部エンティティ/DTD を読み込まない
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            final org.jdom2.Element rootNode = builder.build(bw).getRootElement();
            final Attribute typeNode = rootNode.getAttribute("type");
            // A file with no type attribute is accepted for any type.
            if (typeNode != null)
            {
                final String value = typeNode.getValue();
                if (!value.equals(this.type))
                {
                    return;
                }
            }
            for (final Object child : rootNode.getChildren())
            {
                final org.jdom2.Element e = (org.jdom2.Element)child;
                final String settingName = e.getAttributeValue("name");
                // Every setting with a matching name loads the element, and elements whose name
                // matches no setting are ignored.
                for (final Setting setting : (Iterable<Setting>)this.settingSet)
                {
                    if (setting.getName().equals(settingName))
                    {
                        setting.load(e);
                    }
                }
            }
        }
        catch (JDOMException | IOException ex2)
        {
            final Exception ex = ex2;
            ex.printStackTrace();
        }
    }
}
