/*
 * Base for floating tool widgets: a small dialog owned by the application's frame, with a grid-bag
 * content panel that subclasses fill through buildContents. showWidget and hideWidget keep an
 * optional WidgetAction and DialogToggleTool in step with the window's visibility, and closing the
 * window goes through hideWidget. The content panel switches between the height given at
 * construction and expandedHeight through expand and collapse.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class WidgetDialog extends JDialog implements WindowListener {
   private final String resourcePath;
   private WidgetAction visibilityHandler;
   private DialogToggleTool toggleButton;
   protected AppFrame mediator;
   protected Workspace widgetMediator;
   protected AppContext pageMediator;
   protected JPanel contentPanel;
   protected DraggablePanel dataPanel;
   protected GridConstraints constraints;
   private SimpleIconButton clearButton;
   /**
    * Height passed to the constructor; the content panel starts at this size.
    */
   private int collapsedHeight;
   protected int width;
   /**
    * Zero until a subclass assigns it; setExpanded uses it as the panel height when expanding.
    */
   protected int expandedHeight;
   protected boolean expanded;

   public WidgetDialog(AppFrame mediator, int width, int height, String title, String resourceName) {
      super(mediator.getWindow().getFrame(), title);
      this.mediator = mediator;
      // For the two supported types exactly one of widgetMediator and pageMediator is set; for any
      // other AppFrame both stay null and only an error line is printed.
      if (mediator instanceof Workspace) {
         this.widgetMediator = (Workspace)mediator;
      } else if (mediator instanceof AppContext) {
         this.pageMediator = (AppContext)mediator;
      } else {
         System.err.println("This mediator is not supported for DoodleWidget instances");
      }

      this.collapsedHeight = height;
      this.width = width;
      // Resource path for the widget, always under the widgets/ prefix.
      this.resourcePath = "widgets/" + resourceName;
      this.constraints = new GridConstraints();
      this.contentPanel = new JPanel(new GridBagLayout());
      this.contentPanel.setPreferredSize(new Dimension(this.width, this.collapsedHeight));
      this.setContentPane(this.contentPanel);
      this.addWindowListener(this);
      this.getRootPane().putClientProperty("Window.style", "small");
      ButtonBarFactory.applyTransparentTitleBar((Window)this);
   }

   public abstract void buildContents();

   public abstract ClipboardTransfer createModel();

   public abstract void refresh();

   /**
    * Hides the window without disposing it and clears the linked action and toggle button, each
    * only if one was set.
    */
   public final void hideWidget() {
      this.setVisible(false);
      if (this.visibilityHandler != null) {
         this.visibilityHandler.setSelected(false);
      }

      if (this.toggleButton != null) {
         this.toggleButton.setSelected(false);
      }

   }

   public final void showWidget() {
      Point location;
      // first showing: sized to its contents, placed near the top right corner of the screen
      if ((location = this.getLocation()).x == 0) {
         this.pack();
         Rectangle bounds;
         // If the frame's screen reports no bounds, the whole default screen size is used instead.
         if ((bounds = this.mediator.getWindow().getFrame().getGraphicsConfiguration().getBounds()) == null) {
            Dimension screenSize;
            bounds = new Rectangle(0, 0, (screenSize = Toolkit.getDefaultToolkit().getScreenSize()).width, screenSize.height);
         }

         // Places the right edge 100 pixels in from the screen's right edge and the top 100 pixels
         // below its top; a 1920-wide screen at x 0 and a 300-wide widget give location (1520,
         // 100).
         this.setLocation(bounds.x + bounds.width - 100 - this.getWidth(), bounds.y + 100);
      }

      this.setVisible(true);
      if (this.visibilityHandler != null) {
         this.visibilityHandler.setSelected(true);
      }

      if (this.toggleButton != null) {
         this.toggleButton.setSelected(true);
      }

   }

   /**
    * Kept in a field so setExpanded can enable the button only while the widget is expanded.
    */
   protected final SimpleIconButton createClearButton() {
      this.clearButton = ButtonBarFactory.createIconButton(this.mediator, false, "Clear", "toolbars/close", new DocumentActionListener(this), true);
      return this.clearButton;
   }

   /**
    * Sets the panel's preferred height, packs, then pins the minimum size to the packed size so
    * the window cannot be shrunk below its contents.
    */
   private void setExpanded(boolean expanded) {
      if (this.clearButton != null) {
         this.clearButton.setEnabled(expanded);
      }

      this.contentPanel.setPreferredSize(new Dimension(this.width, expanded ? this.expandedHeight : this.collapsedHeight));
      this.pack();
      this.setMinimumSize(this.getSize());
      this.expanded = expanded;
   }

   /**
    * The component tree's UI is refreshed after expanding, so newly shown contents pick up the
    * current look and feel.
    */
   public void expand() {
      this.setExpanded(true);
      SwingUtilities.updateComponentTreeUI(this);
   }

   /**
    * The minimum size drops to 1 by 1 first; otherwise the minimum pinned by an earlier expand
    * would stop pack from shrinking the window.
    */
   public void collapse() {
      this.setMinimumSize(new Dimension(1, 1));
      this.setExpanded(false);
   }

   public void windowActivated(WindowEvent event) {
   }

   public void windowClosed(WindowEvent event) {
   }

   /**
    * Closing the window only hides it through hideWidget, so the linked action and toggle button
    * are cleared too.
    */
   public void windowClosing(WindowEvent event) {
      this.hideWidget();
   }

   public void windowDeactivated(WindowEvent event) {
      WindowFocusManager.scheduleHideIfInactive();
   }

   public void windowDeiconified(WindowEvent event) {
   }

   public void windowIconified(WindowEvent event) {
   }

   public void windowOpened(WindowEvent event) {
   }

   public final DraggablePanel getDataPanel() {
      return this.dataPanel;
   }

   public final void setVisibilityHandler(WidgetAction visibilityHandler) {
      this.visibilityHandler = visibilityHandler;
   }

   public final boolean isExpanded() {
      return this.expanded;
   }

   public final void setToggleButton(DialogToggleTool toggleButton) {
      this.toggleButton = toggleButton;
   }

   public final String getResourcePath() {
      return this.resourcePath;
   }
}
