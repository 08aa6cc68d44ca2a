/*
 * Saves and restores the application window's layout in one XML workspace file: frame bounds, the
 * floating side toolbar, file chooser start paths, sidebar widget geometry, registered settings
 * and recent colors. save writes a DOM tree through XmlWriter stamped with compatibility "6". load
 * parses the same file with JDOM, applies each section present, then refreshes widgets. Subclasses
 * add settings to the shared list in their constructors and contribute an "additional" section
 * through saveAdditional and loadAdditional. reset returns the window and each registered setting
 * to defaults without writing the file.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.jdom2.DataConversionException;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

public abstract class WorkspaceLayout {

    /**
     * Static, so shared by every layout; load replaces its contents when the file has a
     * recent_colors section, reset empties it, and save writes it only when non-empty.
     */
    public static final ArrayList<Color> recentColors = new ArrayList<>();
    /**
     * Registered by every layout's constructor; as a static instance its value is shared across
     * layouts.
     */
    public static final StringSetting colorChooserType = new StringSetting("rgb", "color_chooser_type", true, "s31");
    protected final AppFrame host;
    /**
     * Settings persisted by name: load hands each matching XML element to the setting, save writes
     * one element per entry in list order, and reset restores each default.
     */
    public final ArrayList<Setting> settings;

    public WorkspaceLayout(final Workspace workspace) {
        this.settings = new ArrayList<>();
        this.host = workspace;
        this.settings.add(colorChooserType);
    }

    /**
     * Applies each section of the workspace file in turn. Any exception, such as a missing
     * required attribute, is printed and stops the remaining sections while keeping those already
     * applied.
     */
    public final void load(final String name) {
        final Path path;
        // No file yet means nothing to restore, so the current layout stays as it is.
        if (!Files.exists(path = AppPaths.workspaceFile)) {
            return;
        }
        try (final BufferedReader reader = Files.newBufferedReader(path)) {
            final SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
            // the workspace file never needs external entities
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            final Document document = builder.build(reader);
            final Element root = document.getRootElement();
            // Only files stamped with the same compatibility value that save writes are applied;
            // any other or missing value leaves the layout untouched, so the two strings must
            // change together.
            if (root.getAttribute("compatibility") == null || !"6".equals(root.getAttributeValue("compatibility"))) {
                return;
            }
            // set when the saved frame lies off every screen and the default layout was used instead
            boolean frameReset = false;
            Element child = null;
            if ((child = root.getChild("frame")) != null) {
                Application.splashDisabled = true;
                final Frame frame = this.host.getWindow().getFrame();
                // pack lays the frame out at its preferred size before the saved size and location
                // override it.
                frame.pack();
                // x, y, width and height are required; a missing one throws NullPointerException
                // into the outer catch.
                final int x = child.getAttribute("x").getIntValue();
                final int y = child.getAttribute("y").getIntValue();
                final int width = child.getAttribute("width").getIntValue();
                final int height = child.getAttribute("height").getIntValue();
                frame.setSize(new Dimension(width, height));
                frame.setLocation(x, y);
                frame.validate();
                // The saved rectangle must intersect at least one screen's bounds. For example,
                // x=3000, y=0, 800x600 against a single 1920x1080 screen at the origin intersects
                // nothing, so the frame is re-packed and re-centered and frameReset suppresses the
                // saved toolbar and widget positions.
                final GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
                final Rectangle savedBounds = new Rectangle(x, y, width, height);
                boolean onScreen = false;
                for (final GraphicsDevice device : devices) {
                    final Rectangle bounds;
                    if ((bounds = device.getDefaultConfiguration().getBounds()).intersects((Rectangle2D) savedBounds)) {
                        onScreen = true;
                        break;
                    }
                }
                if (!onScreen) {
                    frame.pack();
                    ButtonBarFactory.centerOnScreenLeft(this.host.getWindow().getFrame(), -100, 0);
                    frame.validate();
                    frameReset = true;
                }
                else if (child.getAttribute("expanded") != null && child.getAttribute("expanded").getBooleanValue()) {
                    frame.setExtendedState(Frame.MAXIMIZED_BOTH);
                }
            }
            // The left toolbar floats at its saved point only when the frame kept its saved
            // position; otherwise, or when the element is absent, it stays where it is.
            if ((child = root.getChild("toolbars")) != null && !frameReset && child.getChild("left_toolbar") != null) {
                child = child.getChild("left_toolbar");
                this.host.getToolGroup().getSideToolbar().floatAt(new Point(child.getAttribute("x").getIntValue(), child.getAttribute("y").getIntValue()));
            }
            if ((child = root.getChild("filechoosers")) != null) {
                final List<Element> chooserElements = child.getChildren("filechooser");
                final Iterator<Element> chooserIterator = chooserElements.iterator();
                while (chooserIterator.hasNext()) {
                    final Element chooserElement = chooserIterator.next();
                    final String chooserName = chooserElement.getAttributeValue("name");
                    // Choosers are matched by name and the first match takes the saved path; saved
                    // names with no chooser are ignored.
                    for (final ActionType action : this.host.getLayout().getChoosers()) {
                        if (action.getName().equals(chooserName)) {
                            action.getChooser().setInitialPath(Paths.get(chooserElement.getAttributeValue("path")));
                            break;
                        }
                    }
                }
            }
            if ((child = root.getChild("widgets")) != null) {
                if (child.getAttribute("expanded") != null && child.getAttribute("expanded").getBooleanValue()) {
                    // Expansion is posted to the AWT event queue through WidgetExpander rather
                    // than performed inline.
                    EventQueue.invokeLater(new WidgetExpander(this));
                }
                // When the frame is already showing, every widget is hidden and the visible list
                // cleared, so the file's set replaces the current one rather than adding to it.
                if (this.host.getWindow().getFrame().isShowing() && this.host.getSidebar() != null) {
                    for (final WidgetDialog widget : this.host.getSidebar().getWidgets()) {
                        widget.setVisible(false);
                    }
                    this.host.getSidebar().getVisibleWidgets().clear();
                }
                if (this.host.getSidebar() != null) {
                    final List<Element> widgetElements = child.getChildren("widget");
                    for (final Iterator<Element> widgetIterator = widgetElements.iterator(); widgetIterator.hasNext(); ) {
                        final Element widgetElement = widgetIterator.next();
                        final String widgetName = widgetElement.getAttributeValue("name");
                        // Widgets are looked up by title; a saved name with no matching widget is
                        // skipped.
                        WidgetDialog widget = null;
                        final Iterator<WidgetDialog> dialogIterator = this.host.getSidebar().getWidgets().iterator();
                        while (dialogIterator.hasNext()) {
                            final WidgetDialog candidate = dialogIterator.next();
                            if (widgetName.equals(candidate.getTitle())) {
                                widget = candidate;
                                break;
                            }
                        }
                        // save writes visible together with x, y, width, height and expanded, so
                        // the presence of visible marks a widget whose geometry can be read;
                        // hidden widgets, and every widget after a frame reset, stay hidden.
                        if (!frameReset && widget != null && widgetElement.getAttribute("visible") != null) {
                            if (widgetElement.getAttribute("expanded") != null && widgetElement.getAttribute("expanded").getBooleanValue()) {
                                widget.expand();
                            }
                            widget.setSize(new Dimension(widgetElement.getAttribute("width").getIntValue(), widgetElement.getAttribute("height").getIntValue()));
                            widget.setLocation(widgetElement.getAttribute("x").getIntValue(), widgetElement.getAttribute("y").getIntValue());
                            this.host.getSidebar().getVisibleWidgets().add(widget);
                        }
                    }
                    if (this.host.getSidebar().getVisibleWidgets().isEmpty()) {
                        this.host.getSidebar().setExpanded(true);
                    }
                    else if (this.host.getWindow().getFrame().isShowing()) {
                        this.host.getSidebar().relayout();
                    }
                }
            }
            if ((child = root.getChild("settings")) != null) {
                final List<Element> settingElements = child.getChildren();
                final Iterator<Element> settingIterator = settingElements.iterator();
                while (settingIterator.hasNext()) {
                    final Element settingElement = settingIterator.next();
                    final String settingName = settingElement.getAttributeValue("name");
                    // Unlike the chooser loop this does not stop at the first match, so every
                    // setting sharing the name loads the element; unknown names are ignored.
                    for (final Setting setting : this.settings) {
                        if (setting.getName().equals(settingName)) {
                            setting.load(settingElement);
                        }
                    }
                }
            }
            if ((child = root.getChild("recent_colors")) != null) {
                // The list is replaced, not merged; a missing channel reads as 0, alpha included.
                WorkspaceLayout.recentColors.clear();
                final List<Element> colorElements = child.getChildren("color");
                final Iterator<Element> colorIterator = colorElements.iterator();
                while (colorIterator.hasNext()) {
                    final Element colorElement = colorIterator.next();
                    final int red = (colorElement.getAttribute("r") == null) ? 0 : colorElement.getAttribute("r").getIntValue();
                    final int green = (colorElement.getAttribute("g") == null) ? 0 : colorElement.getAttribute("g").getIntValue();
                    final int blue = (colorElement.getAttribute("b") == null) ? 0 : colorElement.getAttribute("b").getIntValue();
                    final int alpha = (colorElement.getAttribute("a") == null) ? 0 : colorElement.getAttribute("a").getIntValue();
                    final Color color = new Color(red, green, blue, alpha);
                    WorkspaceLayout.recentColors.add(color);
                }
            }
            if ((child = root.getChild("additional")) != null) {
                this.loadAdditional(child);
            }
            // Reached only when no section threw, so a failed load leaves widgets unrefreshed.
            this.refreshWidgets();
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook for the subclass's "additional" element; called only when that element exists, and its
     * exceptions are caught by load.
     */
    protected abstract void loadAdditional(final Element element) throws DataConversionException;

    /**
     * load and reset both finish with this call, so an override sees fully applied or fully reset
     * state.
     */
    protected void refreshWidgets() {
        if (this.host.getSidebar() != null) {
            for (final WidgetDialog widget : this.host.getSidebar().getWidgets()) {
                widget.refresh();
            }
        }
    }

    /**
     * Overwrites the workspace file, since Files.newBufferedWriter creates it or truncates
     * existing content. Sections are written as frame, toolbars, filechoosers, widgets,
     * additional, settings, recent_colors; load finds them by name, so the order does not matter
     * for reading. Only IOException is caught, and other exceptions reach the caller.
     */
    public final void save(final String name) {
        final Path path = AppPaths.workspaceFile;
        try (final BufferedWriter writer = Files.newBufferedWriter(path)) {
            final XmlWriter xml = new XmlWriter(writer);
            final org.w3c.dom.Element root = xml.createRoot("workspace");
            root.setAttribute("compatibility", "6");
            org.w3c.dom.Element section = xml.createElement("frame");
            final JFrame frame = this.host.getWindow().getFrame();
            section.setAttribute("x", Integer.toString(frame.getLocation().x));
            section.setAttribute("y", Integer.toString(frame.getLocation().y));
            section.setAttribute("width", Integer.toString(frame.getWidth()));
            section.setAttribute("height", Integer.toString(frame.getHeight()));
            // expanded is written only when maximized in both directions, the one state load
            // restores from it.
            if (frame.getExtendedState() == Frame.MAXIMIZED_BOTH) {
                section.setAttribute("expanded", Boolean.toString(true));
            }
            final GraphicsDevice screen;
            if ((screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()) != null && screen.getFullScreenWindow() == frame) {
                section.setAttribute("full", Boolean.toString(true));
            }
            root.appendChild(section);
            section = xml.createElement("toolbars");
            // The toolbar position comes from the window that holds the floating toolbar; a docked
            // toolbar leaves toolbars empty, which load treats as nothing to restore.
            if (this.host.getToolGroup().getSideToolbar() != null && this.host.getToolGroup().getSideToolbar().isFloating()) {
                final org.w3c.dom.Element leftToolbar = xml.createElement("left_toolbar");
                final Point location = SwingUtilities.windowForComponent(this.host.getToolGroup().getSideToolbar().getToolBar()).getLocation();
                leftToolbar.setAttribute("x", Integer.toString(location.x));
                leftToolbar.setAttribute("y", Integer.toString(location.y));
                section.appendChild(leftToolbar);
            }
            root.appendChild(section);
            section = xml.createElement("filechoosers");
            for (final ActionType action : this.host.getLayout().getChoosers()) {
                final org.w3c.dom.Element chooserElement = xml.createElement("filechooser");
                chooserElement.setAttribute("name", action.getName());
                // Stored as an absolute path so it reads back the same regardless of the working
                // directory.
                chooserElement.setAttribute("path", action.getChooser().getPath().toAbsolutePath().toString());
                section.appendChild(chooserElement);
            }
            root.appendChild(section);
            section = xml.createElement("widgets");
            // Geometry and expansion are written only for visible widgets; hidden ones keep just
            // their name, which load skips because visible is absent.
            if (this.host.getSidebar() != null && this.host.getToolGroup().getWidgetToggle().getToggleButton() != null) {
                section.setAttribute("expanded", Boolean.toString(this.host.getToolGroup().getWidgetToggle().getToggleButton().isSelected()));
                for (final WidgetDialog widget : this.host.getSidebar().getWidgets()) {
                    final org.w3c.dom.Element widgetElement = xml.createElement("widget");
                    widgetElement.setAttribute("name", widget.getTitle());
                    if (widget.isVisible()) {
                        widgetElement.setAttribute("visible", "true");
                        widgetElement.setAttribute("x", Integer.toString(widget.getLocation().x));
                        widgetElement.setAttribute("y", Integer.toString(widget.getLocation().y));
                        widgetElement.setAttribute("width", Integer.toString(widget.getWidth()));
                        widgetElement.setAttribute("height", Integer.toString(widget.getHeight()));
                        widgetElement.setAttribute("expanded", Boolean.toString(widget.isExpanded()));
                    }
                    section.appendChild(widgetElement);
                }
            }
            root.appendChild(section);
            // A null result from the subclass omits the additional section.
            if ((section = this.saveAdditional(xml)) != null) {
                root.appendChild(section);
            }
            section = xml.createElement("settings");
            for (final Setting setting : this.settings) {
                section.appendChild(setting.save(xml));
            }
            root.appendChild(section);
            // With no recent colors the section is omitted, and load then leaves its in-memory
            // list unchanged instead of clearing it.
            if (!WorkspaceLayout.recentColors.isEmpty()) {
                section = xml.createElement("recent_colors");
                for (final Color color : WorkspaceLayout.recentColors) {
                    final org.w3c.dom.Element colorElement = xml.createElement("color");
                    if (color != null) {
                        colorElement.setAttribute("r", Integer.toString(color.getRed()));
                        colorElement.setAttribute("g", Integer.toString(color.getGreen()));
                        colorElement.setAttribute("b", Integer.toString(color.getBlue()));
                        colorElement.setAttribute("a", Integer.toString(color.getAlpha()));
                    }
                    section.appendChild(colorElement);
                }
                root.appendChild(section);
            }
            xml.close();
        }
        catch (final IOException e) {
            e.printStackTrace();
        }
    }

    protected abstract org.w3c.dom.Element saveAdditional(final XmlWriter xml);

    /**
     * Puts the window back to its default layout: packed and centered with the same call load uses
     * for an off-screen frame, side toolbar docked, every file chooser pointed at the documents
     * directory, recent colors emptied, widgets hidden and collapsed with the sidebar and its
     * toggle closed, and each registered setting reset. ViewWorkspaceLayout's override runs its
     * own steps before calling this, which ends with refreshWidgets and focusing the window.
     */
    public void reset() {
        this.host.getWindow().getFrame().pack();
        ButtonBarFactory.centerOnScreenLeft(this.host.getWindow().getFrame(), -100, 0);
        final boolean updatesDisabled = Application.updatesDisabled;
        this.host.getWindow().getFrame().validate();
        if (this.host.getToolGroup().getSideToolbar() != null) {
            this.host.getToolGroup().getSideToolbar().dock();
        }
        final Path defaultPath = Paths.get(PlatformFlags.documentsDir);
        for (final ActionType action : this.host.getLayout().getChoosers()) {
            action.getChooser().setInitialPath(defaultPath);
        }
        WorkspaceLayout.recentColors.clear();
        // Widget state is changed only when both the toggle button and the sidebar exist.
        if (this.host.getToolGroup().getWidgetToggle().getToggleButton() != null && this.host.getSidebar() != null) {
            this.host.getToolGroup().getWidgetToggle().getToggleButton().setSelected(false);
            this.host.getToolGroup().getWidgetToggle().getToggleButton().getPopup().setVisible(false);
            for (final WidgetDialog widget : this.host.getSidebar().getWidgets()) {
                widget.hideWidget();
                if (widget.isExpanded()) {
                    widget.collapse();
                }
            }
            this.host.getSidebar().setExpanded(false);
        }
        final Iterator<Setting> settingIterator = this.settings.iterator();
        while (settingIterator.hasNext()) {
            settingIterator.next().reset();
        }
        this.refreshWidgets();
        this.host.focusWindow();
    }
}
