/*
 * Base for a fixed, ordered list of Setting objects. A subclass adds its settings in its
 * constructor and then calls buildIndex. After that, the whole-set methods loop over the list
 * calling reset, restore or backup on each setting. copyValuesFrom pairs two sets of the same
 * class by position. importMissing pushes this set's values into a document's settings by key.
 * exportToFile writes a version line followed by the XML built by StyleIo.
 */
package unnamed;

import java.awt.Font;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;

// base class for an ordered list of settings, indexed by both of their keys
public abstract class OptionSet extends ArrayList
{
  private final HashMap indexByKey = new HashMap();

  /**
   * Both keys point to the setting in one map, so a key equal to one already stored (another
   * setting's name or label) is overwritten by whichever setting is added later.
   */
  protected final void buildIndex()
  {
    for (final Object element7 : this)
    {
      final Setting setting = (Setting) element7;

      indexByKey.put(setting.getName(), setting);
      indexByKey.put(setting.getLabel(), setting);
    }
  }

  public abstract OptionSet getDefault();

  public final OptionSet copy()
  {
    final OptionSet options = getDefault();

    options.copyValuesFrom(this);

    return options;
  }

  /**
   * Does nothing for a set of another class; otherwise setting a of this set takes its value from
   * setting a of o.
   */
  public final void copyValuesFrom(final OptionSet o)
  {
    if (o.getClass() != this.getClass())
    {
      return;
    }

    for (int a = 0; a < this.size(); a++)
    {
      final Setting setting1 = (Setting) this.get(a);
      final Setting setting2 = (Setting) o.get(a);

      setting1.copyFrom(setting2);
    }
  }

  public final void applyAll()
  {
    for (final Object element7 : this)
    {
      final Setting setting = (Setting) element7;

      setting.reset();
    }
  }

  public final void saveAll()
  {
    for (final Object element7 : this)
    {
      final Setting setting = (Setting) element7;

      setting.restore();
    }
  }

  public final void loadAll()
  {
    for (final Object element7 : this)
    {
      final Setting setting = (Setting) element7;

      setting.backup();
    }
  }

  /**
   * Entries of the document's list take their value from this set's setting with the same name,
   * unless that name is in ignoreList. Entries with no match are skipped, and a null or
   * unsupported object does nothing.
   */
  public final void importMissing(final Object o, final ArrayList ignoreList)
  {
    if (o == null)
    {
      return;
    }

    final ArrayList list;

    if (o instanceof DocumentModel)
    {
      list = ((DocumentModel) o).getSettings();
    }
    else if (o instanceof ComponentGroup)
    {
      list = ((ComponentGroup) o).getChildren();
    }
    else
    {
      return;
    }

    for (int a = 0; a < list.size(); a++)
    {
      final Setting setting = (Setting) list.get(a);

      if (!indexByKey.containsKey(setting.getName()))
      {
        continue;
      }

      boolean ignore = false;

      if (ignoreList != null)
      {
        for (final Object element5 : ignoreList)
        {
          final Setting setting2 = (Setting) element5;

          if (setting.getName().equals(setting2.getName()))
          {
            ignore = true;

            break;
          }
        }
      }

      if (ignore)
      {
        continue;
      }

      final Setting setting2 = (Setting) indexByKey.get(setting.getName());

      setting.copyFrom(setting2);
    }
  }

  public final Path exportToFile(final String filename, final String version, final Setting[] filteredSettings, final Font[] documentFonts)
  {
    FileUtils.ensureDirectory(AppPaths.settingsDir);

    final Path file = Paths.get(filename);

    // newBufferedWriter replaces any existing file; on an IOException the stack trace is printed
    // and the path is still returned.
    try (
      BufferedWriter writer = Files.newBufferedWriter(file))
    {
      writer.write(version + "\n");

      final String data = StyleIo.buildStylesXml(this, null, documentFonts);

      writer.write(data);
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }

    return file;
  }

  /** Sets every setting back to its default (as applyAll). */
  public final void reset()
  {
    applyAll();
  }

  /** Takes the values of another set of the same class (as copyValuesFrom). */
  public final void copyFrom(final OptionSet o)
  {
    copyValuesFrom(o);
  }
}
