/*
 * Holds one named set of templates, read from a bundled resource when built in, or otherwise from
 * a .cdt file. It builds two Swing views of the set: a FigureList and a grid panel of previews
 * with headings. The constructor resolves the file, writes one if it is missing, and then calls
 * load. load parses either the XML format or a legacy text format, then rebuilds both views.
 * addTemplate and removeTemplate change the list, save it and rebuild the views.
 * TemplateSetKeyListener reads templates and list directly.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import org.jdom2.Attribute;
import org.jdom2.CDATA;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

public final class TemplateSet implements Comparable {
   /**
    * A description starting with this prefix is treated as a file path after the prefix, bypassing
    * name sanitizing and the base directory.
    */
   public static String TEST_PREFIX = "$$TEST$$";
   final TemplateManager parent;
   private final Path file;

   /**
    * Removes every character other than ASCII letters, digits, underscore and hyphen, so "My Set
    * (2)!" becomes "MySet2".
    */
   public static String sanitizeName(String value) {
      return value.replaceAll("[^A-Za-z0-9_-]", "");
   }

   /**
    * Template objects in display order: sorted when sort is true, otherwise in file order.
    */
   final ArrayList templates;
   /**
    * Pairs of an Integer template index and a heading String, sorted by index in buildPanel.
    */
   private final ArrayList subtitles;
   private final boolean builtIn;
   private String name;
   private String description;
   FigureList list;
   private JComponent listView;
   private JComponent gridPanel;
   private boolean sort;
   /**
    * Number of previews per grid row, 3 unless the XML file sets tile_columns.
    */
   private int tileColumns;

   /**
    * name starts as the description. For user sets it is sanitized and becomes the file name. A
    * built-in set has no file, and load reads the resource by name instead.
    */
   public TemplateSet(TemplateManager parent, String description, boolean builtIn) {
      this.templates = new ArrayList();
      this.subtitles = new ArrayList();
      this.sort = true;
      this.tileColumns = 3;
      this.parent = parent;
      this.description = description;
      this.name = description;
      this.builtIn = builtIn;
      if (builtIn) {
         this.file = null;
      } else {
         if (description.startsWith(TEST_PREFIX)) {
            this.file = Paths.get(description.substring(TEST_PREFIX.length()));
         } else {
            this.name = sanitizeName(this.name);
            this.file = Paths.get(AppPaths.baseDirectory.toAbsolutePath() + "/" + this.name + ".cdt");
         }

         if (!Files.exists(this.file)) {
            // save(null) writes an empty set to name.cdt in the base directory.
            this.save((Path)null);
         }
      }

      this.load();
   }

   /**
    * Clears both lists first, so a reload replaces the contents rather than appending to them. If
    * a user file has disappeared, it returns early without rebuilding the views.
    */
   public final void load() {
      this.templates.clear();
      this.subtitles.clear();
      String text = null;

      try {
         if (this.builtIn) {
            text = FileUtils.readAll(FileUtils.getResourceStream("materials/templates/2d/" + this.name + ".cdt"));
         } else {
            if (!Files.exists(this.file)) {
               return;
            }

            text = FileUtils.readFile(this.file);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      // The format is chosen by whether the text begins with an XML declaration.
      if (text.startsWith("<?xml")) {
         try (StringReader reader = new StringReader(text); BufferedReader br = new BufferedReader(reader);) {
            SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
            // template files must not pull in external entities or DTDs
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document document = builder.build(br);
            Element root = document.getRootElement();
            this.description = root.getAttributeValue("description");
            Attribute attribute = root.getAttribute("sort");
            // Missing attributes fall back to the same defaults as the constructor: sort true and
            // 3 columns.
            this.sort = attribute == null ? true : attribute.getBooleanValue();
            attribute = root.getAttribute("tile_columns");
            this.tileColumns = attribute == null ? 3 : attribute.getIntValue();
            Iterator children = root.getChildren().iterator();

            while(children.hasNext()) {
               Element nameElement;
               Element child;
               // The template's content is its first content node, a CDATA section, and its name
               // is the CDATA inside the child "name". This matches the order in which save
               // appends them.
               if ((child = (Element)children.next()).getName().equals("template")) {
                  nameElement = child.getChild("name");
                  String templateName = ((CDATA)nameElement.getContent(0)).getText();
                  String templateContent = ((CDATA)child.getContent(0)).getText();
                  this.templates.add(new Template(templateName, templateContent));
               } else if (child.getName().equals("subtitles")) {
                  Iterator subtitleElements = child.getChildren().iterator();

                  while(subtitleElements.hasNext()) {
                     Element subtitleElement;
                     if ((subtitleElement = (Element)subtitleElements.next()).getName().equals("subtitle")) {
                        int index = subtitleElement.getAttribute("index").getIntValue();
                        nameElement = subtitleElement.getChild("name");
                        String subtitleName = ((CDATA)nameElement.getContent(0)).getText();
                        this.subtitles.add(new Pair(index, subtitleName));
                     }
                  }
               }
            }

            // Sorting uses Template's natural ordering, after all templates are read.
            if (this.sort) {
               Collections.sort(this.templates);
            }
         } catch (JDOMException | IOException e) {
            e.printStackTrace();
         }
      } else {
         // legacy format: description on the first line, then templates separated by "$$$$"
         int lineEnd;
         // 10 is the newline character. In "Rings\nBenzene\n...$$$$\nCyclohexane\n...$$$$",
         // "Rings" becomes the description, and the rest splits on "$$$$" plus a newline. Each
         // part's first line is its template name and the remainder is its content.
         if ((lineEnd = text.indexOf(10)) != -1) {
            this.description = text.substring(0, lineEnd);
            String body;
            if ((body = text.substring(lineEnd + 1)).length() > 0) {
               String[] parts = body.split("\\$\\$\\$\\$\n");
               int count = parts.length;

               for(int i = 0; i < count; ++i) {
                  String part;
                  // The last part keeps its trailing "$$$$" when no newline follows it, so the
                  // marker is cut off here.
                  if ((part = parts[i]).endsWith("$$$$")) {
                     part = part.substring(0, part.length() - 4);
                  }

                  int nameEnd = part.indexOf(10);
                  this.templates.add(new Template(part.substring(0, nameEnd), part.substring(nameEnd + 1)));
               }
            }

            // Sets whose name contains any of these five strings keep their file order and turn
            // sorting off; all others are sorted.
            if (!this.name.contains("AminoAcids") && !this.name.contains("Cycloalkanes") && !this.name.contains("Nucleotides") && !this.name.contains("Polyoses") && !this.name.contains("Sugars")) {
               Collections.sort(this.templates);
            } else {
               this.sort = false;
            }
         } else {
            // Text with no newline holds only a description and no templates.
            this.description = text;
         }
      }

      this.createList();
      this.buildPanel();
   }

   /**
    * A null path means the default file in the base directory; a built-in set with a null path
    * returns without writing. So adding to or removing from a built-in set changes it only in
    * memory.
    */
   public final void save(Path path) {
      if (this.builtIn && path == null) {
         return;
      }

      Path target = path;
      if (path == null) {
         FileUtils.ensureDirectory(AppPaths.baseDirectory);
         target = Paths.get(AppPaths.baseDirectory.toAbsolutePath() + "/" + FileUtils.withExtension(this.name, "cdt", (MimeTypeDescriptor) null));
      }

      try {
         BufferedWriter writer = Files.newBufferedWriter(target);
         // If the body throws, a failure while closing is added as suppressed to the first error.
         // Otherwise a close error reaches the outer IOException handler.
         Throwable failure = null;

         try {
            XmlWriter xml;
            org.w3c.dom.Element root = (xml = new XmlWriter(writer)).createRootElement("template_set");
            // Version 2 is written, but load does not read it.
            root.setAttribute("version", Integer.toString(2));
            root.setAttribute("description", this.description);
            root.setAttribute("sort", Boolean.toString(this.sort));
            root.setAttribute("tile_columns", Integer.toString(this.tileColumns));
            Iterator iterator = this.templates.iterator();

            while(iterator.hasNext()) {
               Template template = (Template)iterator.next();
               org.w3c.dom.Element templateElement = xml.createElement("template");
               root.appendChild(templateElement);
               // The content CDATA is appended before the name element, so load finds it as
               // content node 0.
               templateElement.appendChild(xml.getDocument().createCDATASection(template.getContent()));
               org.w3c.dom.Element nameElement = xml.createElement("name");
               templateElement.appendChild(nameElement);
               nameElement.appendChild(xml.getDocument().createCDATASection(template.getName()));
            }

            // The subtitles element is written only when at least one subtitle exists.
            if (!this.subtitles.isEmpty()) {
               org.w3c.dom.Element subtitlesElement = xml.createElement("subtitles");
               root.appendChild(subtitlesElement);
               iterator = this.subtitles.iterator();

               while(iterator.hasNext()) {
                  Pair subtitle = (Pair)iterator.next();
                  org.w3c.dom.Element subtitleElement = xml.createElement("subtitle");
                  subtitlesElement.appendChild(subtitleElement);
                  subtitleElement.setAttribute("index", Integer.toString((Integer)subtitle.getFirst()));
                  org.w3c.dom.Element nameElement = xml.createElement("name");
                  subtitleElement.appendChild(nameElement);
                  nameElement.appendChild(xml.getDocument().createCDATASection((String)subtitle.getSecond()));
               }
            }

            xml.finish();
         } catch (Throwable e) {
            failure = e;
            throw e;
         } finally {
            if (writer != null) {
               if (failure != null) {
                  try {
                     writer.close();
                  } catch (Throwable closeError) {
                     failure.addSuppressed(closeError);
                  }
               } else {
                  writer.close();
               }
            }

         }

      } catch (IOException e) {
         // IO errors are printed, not rethrown, so callers cannot tell whether the write
         // succeeded.
         e.printStackTrace();
      }
   }

   public final void deleteFile() {
      try {
         Files.delete(this.file);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * After sorting, the new template is selected at its sorted position in the freshly built list.
    */
   public final Template addTemplate(String name, String content) {
      Template template = new Template(name, content);
      this.templates.add(template);
      if (this.sort) {
         Collections.sort(this.templates);
      }

      this.save(this.file);
      this.createList();
      this.list.setSelectedIndex(this.templates.indexOf(template));
      this.buildPanel();
      return template;
   }

   public final void removeTemplate(Template template) {
      // Templates not in this set are ignored, and nothing is saved or rebuilt.
      if (this.templates.contains(template)) {
         this.templates.remove(template);
         this.save(this.file);
         this.createList();
         this.buildPanel();
      }

   }

   public final String[] getTemplateNames() {
      String[] names = new String[this.templates.size()];

      for(int i = 0; i < names.length; ++i) {
         names[i] = ((Template)this.templates.get(i)).getName();
      }

      return names;
   }

   /**
    * Builds a new FigureList on each call, so a component obtained earlier from getList no longer
    * reflects the set. The listeners get this set, and the first row is selected.
    */
   private void createList() {
      this.list = new FigureList();
      this.list.setListData((Template[])this.templates.toArray(new Template[this.templates.size()]));
      this.list.addMouseListener(new TemplateListMouseListener(this));
      this.list.addKeyListener(new TemplateSetKeyListener(this));
      this.list.setSelectedIndex(0);
      this.listView = this.list;
   }

   /**
    * Lays out previews tileColumns to a row, inserting full-width headings. How a heading is found
    * depends on the description. For "Amino Acids", names containing "<b>" are used as headings.
    * For "Cycloalkanes", a name such as "<html>Cyclohexane <i>packed</i></html>" gives
    * "<html>Cyclohexane</html>". For "Sugars (Hexoses)", the first template of each row gives the
    * text from character 6 to the first space. Any other set uses the subtitles whose index equals
    * the template's position.
    */
   private void buildPanel() {
      JPanel panel = new JPanel(new GridBagLayout());
      GridConstraints constraints = new GridConstraints(5);
      if (!this.subtitles.isEmpty()) {
         this.subtitles.sort(new SubtitleComparator());
      }

      int column = 0;

      for(int i = 0; i < this.templates.size(); ++i) {
         Template template = (Template)this.templates.get(i);
         String heading = null;
         if ("Amino Acids".equals(this.description)) {
            if (template.getName().contains("<b>")) {
               heading = template.getName();
            }
         } else if ("Cycloalkanes".equals(this.description)) {
            if (template.getName().contains("<i>packed</i>")) {
               heading = template.getName().substring(0, template.getName().indexOf("<i>") - 1) + "</html>";
            }
         } else if ("Sugars (Hexoses)".equals(this.description)) {
            if (column == 0) {
               heading = template.getName().substring(6, template.getName().indexOf(32));
            }
         } else if (!this.subtitles.isEmpty()) {
            Iterator iterator = this.subtitles.iterator();

            while(iterator.hasNext()) {
               Pair subtitle;
               // If several subtitles share an index, the last one in sorted order wins.
               if ((Integer)(subtitle = (Pair)iterator.next()).getFirst() == i) {
                  heading = (String)subtitle.getSecond();
               }
            }
         }

         if (heading != null) {
            boolean debugFlag = Workspace.verbose;
            // A heading always starts on a fresh row, closing any partly filled one.
            if (column != 0) {
               constraints.newRow();
               column = 0;
            }

            JLabel label = new JLabel(heading);
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.weighty = 0.0D;
            // REMAINDER makes the heading fill the rest of its row.
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            panel.add(label, constraints);
            constraints.newRow();
         }

         TemplatePreview preview = new TemplatePreview(template, this.parent);
         constraints.fill = GridBagConstraints.BOTH;
         panel.add(preview, constraints);
         ++column;
         // With 3 columns, previews fill columns 0, 1 and 2, and then the next row starts.
         if (column == this.tileColumns) {
            column = 0;
            constraints.newRow();
         } else {
            constraints.nextColumn();
         }
      }

      this.gridPanel = panel;
   }

   /**
    * Orders sets by description; any other type throws ClassCastException.
    */
   @Override
   public final int compareTo(Object other) {
      if (other instanceof TemplateSet) {
         return this.description.compareTo(((TemplateSet)other).description);
      } else {
         throw new ClassCastException("A Template object is expected.");
      }
   }

   public final String getDescription() {
      return this.description;
   }

   /**
    * Returns the sanitized file name for user sets, and the raw description for built-in and
    * test-prefixed sets.
    */
   public final String getName3() {
      return this.name;
   }

   public final JList getList() {
      return this.list;
   }

   public final JComponent getListView() {
      return this.listView;
   }

   public final JComponent getGridPanel() {
      return this.gridPanel;
   }

   @Override
   public final String toString() {
      return this.description;
   }

   /**
    * Returns the live list, so changes made through it are neither saved nor shown in the views.
    */
   public final ArrayList getTemplates() {
      return this.templates;
   }
}
