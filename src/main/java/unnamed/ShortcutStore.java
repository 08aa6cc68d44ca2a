/*
 * Saves and loads user key bindings for the menu items and tool buttons listed in ShortcutsEditor.
 * Menu items are identified by their group>parent>item text path and tools by their tooltip text,
 * and both save and load use the same keys. Loading builds a lookup map for each list, applies the
 * stroke of each matching entry and treats an entry without a shortcut as no binding. Saving
 * rewrites the whole file, writing one entry for every item and tool.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.KeyStroke;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

/**
 * ユーザー定義のメニュー/ツールのショートカットを保存/読み込みする。
 *
 */
public final class ShortcutStore
{
	public static void loadShortcuts()
    {
        if (!Files.exists(AppPaths.shortcutsFile))
        {
            return;
        }
        try (BufferedReader br = Files.newBufferedReader(AppPaths.shortcutsFile))
        {
            final SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
            // 外部エンティティ/DTD を読み込まない
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            final Element root = builder.build(br).getRootElement();
            final Element menuItems = root.getChild("menu_items");
            if (menuItems != null)
            {
                // Keyed by menu path; if two items share a path, the later one in the list wins.
                final HashMap paths = new HashMap();
                final ArrayList i = ShortcutsEditor.menuItems;
                int size = i.size();
                for (int z = 0; z < size; ++z)
                {
                    final MenuAction item = (MenuAction)i.get(z);
                    final String menuPath = menuPathOf(item);
                    paths.put(menuPath, item);
                }
                // Entries whose path matches no current item are skipped, so a renamed menu loses
                // its stored shortcut.
                for (final Object ent1Obj : menuItems.getChildren("entry"))
                {
                    final Element e = (Element)ent1Obj;
                    final String menuPath2 = e.getAttributeValue("name");
                    final MenuAction item2 = (MenuAction)paths.get(menuPath2);
                    if (item2 != null)
                    {
                        KeyStroke keyStroke = null;
                        final Element shortcut = e.getChild("shortcut");
                        if (shortcut != null)
                        {
                            // A shortcut missing its key or mods attribute causes a
                            // NullPointerException, which the catch below does not handle.
                            keyStroke = KeyStroke.getKeyStroke(shortcut.getAttribute("key").getIntValue(), shortcut.getAttribute("mods").getIntValue());
                        }
                        // True exactly when the current and stored strokes differ, including when
                        // one is null; for example, a current Ctrl+S with no stored shortcut
                        // clears the binding.
                        if ((item2.getKeyStroke() != null && keyStroke == null) || (item2.getKeyStroke() == null && keyStroke != null) || (item2.getKeyStroke() != null && !item2.getKeyStroke().equals(keyStroke)))
                        {
                            item2.setKeyStroke(keyStroke);
                        }
                    }
                }
            }
            final Element tools = root.getChild("tools");
            if (tools != null)
            {
                final HashMap tooltipMap = new HashMap();
                final ArrayList i2 = ShortcutsEditor.tools;
                int size2 = i2.size();
                for (int z2 = 0; z2 < size2; ++z2)
                {
                    final AbstractToggleIconButton button = (AbstractToggleIconButton)i2.get(z2);
                    // Keyed by tooltip text; tools with equal tooltips collide, and the later one
                    // wins.
                    tooltipMap.put(button.getToolTipText(), button);
                }
                for (final Object ent2Obj : tools.getChildren("entry"))
                {
                    final Element e = (Element)ent2Obj;
                    final String tipString = e.getAttributeValue("name");
                    final AbstractToggleIconButton button2 = (AbstractToggleIconButton)tooltipMap.get(tipString);
                    if (button2 != null)
                    {
                        KeyStroke keyStroke2 = null;
                        final Element shortcut = e.getChild("shortcut");
                        if (shortcut != null)
                        {
                            keyStroke2 = KeyStroke.getKeyStroke(shortcut.getAttribute("key").getIntValue(), shortcut.getAttribute("mods").getIntValue());
                        }
                        // The stored stroke is compared with the button's alt stroke, the same
                        // value saveShortcuts writes for tools.
                        if ((button2.getAltKeyStroke() != null && keyStroke2 == null) || (button2.getAltKeyStroke() == null && keyStroke2 != null) || (button2.getAltKeyStroke() != null && !button2.getAltKeyStroke().equals(keyStroke2)))
                        {
                            button2.setKeyStroke(keyStroke2);
                        }
                    }
                }
            }
        }
        catch (JDOMException | IOException ex) {
            final Exception e2 = ex;
            e2.printStackTrace();
        }
    }
    
    public static void saveShortcuts()
    {
        try (BufferedWriter bw = Files.newBufferedWriter(AppPaths.shortcutsFile))
        {
            final XmlWriter xmlWriter = new XmlWriter(bw);
            final org.w3c.dom.Element root = xmlWriter.createRoot("shortcuts");
            final org.w3c.dom.Element menuItems = xmlWriter.createElement("menu_items");
            root.appendChild(menuItems);
            final ArrayList i = ShortcutsEditor.menuItems;
            int size = i.size();
            for (int z = 0; z < size; ++z)
            {
                final MenuAction item = (MenuAction)i.get(z);
                final org.w3c.dom.Element entry = xmlWriter.createElement("entry");
                menuItems.appendChild(entry);
                // The same path that loadShortcuts builds, so the entry matches again on the next
                // load.
                entry.setAttribute("name", menuPathOf(item));
                // The item's binding now (getKeyStroke gives its default), as for the tools below.
                if (item.getAltKeyStroke() != null)
                {
                    final KeyStroke keyStroke = item.getAltKeyStroke();
                    final int mod = keyStroke.getModifiers();
                    final org.w3c.dom.Element shortcut = xmlWriter.createElement("shortcut");
                    shortcut.setAttribute("mods", Integer.toString(mod));
                    shortcut.setAttribute("key", Integer.toString(keyStroke.getKeyCode()));
                    entry.appendChild(shortcut);
                }
            }
            final org.w3c.dom.Element tools = xmlWriter.createElement("tools");
            root.appendChild(tools);
            final ArrayList i2 = ShortcutsEditor.tools;
            int size2 = i2.size();
            for (int z2 = 0; z2 < size2; ++z2)
            {
                final AbstractToggleIconButton button = (AbstractToggleIconButton)i2.get(z2);
                final org.w3c.dom.Element entry2 = xmlWriter.createElement("entry");
                tools.appendChild(entry2);
                entry2.setAttribute("name", button.getToolTipText());
                // A tool with no binding still gets an entry with no shortcut child, and loading
                // that entry clears the tool's binding.
                if (button.getAltKeyStroke() != null)
                {
                    final KeyStroke keyStroke2 = button.getAltKeyStroke();
                    final int mod2 = keyStroke2.getModifiers();
                    final org.w3c.dom.Element shortcut2 = xmlWriter.createElement("shortcut");
                    shortcut2.setAttribute("mods", Integer.toString(mod2));
                    shortcut2.setAttribute("key", Integer.toString(keyStroke2.getKeyCode()));
                    entry2.appendChild(shortcut2);
                }
            }
            xmlWriter.finish();
        }
        catch (IOException ex)
        {
        	final IOException e = ex;
            e.printStackTrace();
        }
    }
    
    private static String menuPathOf(final MenuAction item)
    {
        // The path starts with the item's first component text, then each ancestor is prepended,
        // then the group. For example, item "Save" under parent "Export" in group "File" gives
        // "File>Export>Save". An item with an empty getItems() array makes this index throw.
        final StringBuilder sb = new StringBuilder(item.getItems()[0].getText());
        for (MenuAction prnt = item.getParent(); prnt != null; prnt = prnt.getParent())
        {
            sb.insert(0, prnt.getItems()[0].getText() + ">");
        }
        sb.insert(0, item.getGroup().getText() + ">");
        return sb.toString();
    }

}
