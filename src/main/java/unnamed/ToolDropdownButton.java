/*
 * Toolbar toggle button that stands for a family of tools: it shows the chosen option's icon and,
 * on click, opens a borderless popup grid of all options beside itself. Subclasses call
 * layoutOptions once to build the popup and register listeners; clicking an option goes through
 * ItemSelectListener back into selectedOption, updateTooltip and showPopup. The static
 * openDropdown tracks the popup currently open, and ExclusiveButtonGroup and setSelected close it
 * when selection moves elsewhere. positionPopup sets alignedRight and shiftedDown, which the popup
 * and its panel read when painting.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class ToolDropdownButton extends SimpleToggleButton implements ActionListener, MouseMotionListener {
   /**
    * The dropdown whose popup is showing, or null; showPopup hides the previous one before taking
    * its place.
    */
   public static ToolDropdownButton openDropdown;
   private DropdownPopup popup;
   protected AbstractToggleIconButton selectedOption;
   private ArrayList options;
   protected final String title;
   protected boolean alignedRight;
   /**
    * True while the pointer is over the button or after a press on it; a release opens the popup
    * only when this is set.
    */
   private boolean hovered;
   /**
    * When set, deselecting the button leaves its popup open.
    */
   protected boolean keepOpen;
   protected boolean shiftedDown;

   public ToolDropdownButton(AppFrame mediator, String title, ButtonGroup buttonGroup) {
      super(mediator, (String)null, buttonGroup);
      this.title = title;
      this.popup = new DropdownPopup(this, mediator.getWindow().getFrame(), title, this);
      this.popup.setAlwaysOnTop(true);
   }

   protected final void layoutOptions(int columns, int rows, AbstractToggleIconButton selectedOption, AbstractToggleIconButton[] options) {
      this.layoutOptions(columns, rows, selectedOption, options, (JPanel)null);
   }

   /**
    * Must run before the button is used: it sets selectedOption, which actionPerformed and
    * updateTooltip dereference, and registers the button's mouse and action listeners. Options
    * fill a rows-by-columns grid, and a null entry leaves an empty cell.
    */
   protected final void layoutOptions(int columns, int rows, AbstractToggleIconButton selectedOption, AbstractToggleIconButton[] options, JPanel modifierPanel) {
      this.selectedOption = selectedOption;
      this.options = new ArrayList(options.length);
      ToolDropdownButton owner = this;
      // The button itself is both owner and anchor of the panel, so the panel's highlight lines up
      // with this button.
      FixedToolBar optionPanel = new ToolDropdownPanel(this, 0, owner);
      if (!PlatformFlags.flatStyle) {
         optionPanel.setBorder(new EmptyBorder(1, 1, 1, 1));
      }

      optionPanel.setLayout(new GridLayout(rows, columns, 0, 0));
      // A separate group keeps at most one option highlighted inside the popup, apart from the
      // toolbar's own group.
      ButtonGroup group = new ButtonGroup();
      AbstractToggleIconButton[] optionArray = options;
      int count = options.length;

      for(int index = 0; index < count; ++index) {
         AbstractToggleIconButton option;
         if ((option = optionArray[index]) != null) {
            this.options.add(option);
            optionPanel.add(option);
            group.add(option);
            // Small atom label tools get 17 by 15 pixel cells; every other option gets 30 by 28.
            if (option instanceof AtomLabelTool && ((AtomLabelTool)option).isSmall()) {
               option.setPreferredSize(new Dimension(17, 15));
            } else {
               option.setPreferredSize(new Dimension(30, 28));
            }

            option.setActionEnabled(true);
            option.addActionListener(new ItemSelectListener(this, owner, option));
         } else {
            // empty grid cell
            optionPanel.add(new JLabel());
         }
      }

      // selectedOption must not be null; it is highlighted in the popup to match the button's
      // icon.
      selectedOption.setSelected(true);
      this.popup.setUndecorated(true);
      // With a modifier panel the popup uses a BorderLayout with the modifiers above the option
      // grid.
      if (modifierPanel == null) {
         this.popup.setContentPane(optionPanel);
      } else {
         this.popup.setLayout(new BorderLayout());
         this.popup.add(modifierPanel, "North");
         this.popup.add(optionPanel, "South");
      }

      // The popup never becomes the focused window, so keyboard focus stays with the owning
      // window.
      this.popup.setFocusableWindowState(false);
      this.popup.pack();
      this.updateTooltip();
      this.addMouseListener(this);
      this.addMouseMotionListener(this);
      this.addActionListener(this);
   }

   /**
    * A click on the dropdown itself replays the event to every listener of the selected option,
    * including its ItemSelectListener, so it behaves like clicking that option.
    */
   public void actionPerformed(ActionEvent event) {
      ActionListener[] listeners;
      int count = (listeners = this.selectedOption.getActionListeners()).length;

      for(int index = 0; index < count; ++index) {
         ActionListener listener;
         (listener = listeners[index]).actionPerformed(event);
      }
   }

   public void mouseClicked(MouseEvent event) {
   }

   public void mouseDragged(MouseEvent event) {
   }

   public void mouseEntered(MouseEvent event) {
      super.mouseEntered(event);
      this.hovered = true;
   }

   public void mouseExited(MouseEvent event) {
      super.mouseExited(event);
      this.hovered = false;
   }

   public void mouseMoved(MouseEvent event) {
   }

   public void mousePressed(MouseEvent event) {
      super.mousePressed(event);
      this.hovered = true;
   }

   protected final void hidePopup() {
      this.popup.setVisible(false);
      WindowFocusManager.forgetWindow(this.popup);
      openDropdown = null;
   }

   /**
    * Does nothing if this popup is already the open one; otherwise it closes the other open popup,
    * positions this one and records itself in openDropdown.
    */
   protected final void showPopup() {
      if (openDropdown != null) {
         if (openDropdown == this) {
            return;
         }

         openDropdown.hidePopup();
      }

      this.positionPopup();
      this.popup.setVisible(true);
      openDropdown = this;
   }

   /**
    * Places the popup one pixel left of the button and vertically centred on it; skipped while the
    * button is not displayable or visible. Example: a button at screen x 40 with a 120-pixel popup
    * gives x = -81, left of the screen's edge, so the popup moves to x = 40 plus the button width.
    */
   public final void positionPopup() {
      if (this.isDisplayable() && this.isVisible()) {
         this.alignedRight = false;
         this.shiftedDown = false;
         Point location = this.getLocationOnScreen();
         Dimension popupSize = this.popup.getSize();
         int x = location.x - popupSize.width - 1;
         int y = location.y - popupSize.height / 2 + this.getHeight() / 2;
         // no room on the left side of the screen: open to the right instead
         if (x < (this.getGraphicsConfiguration() != null ? this.getGraphicsConfiguration().getBounds().x : 0)) {
            x = location.x + this.getWidth();
            // A SelectionGroupBar outside the compact layout also moves its popup 30 pixels down
            // and sets shiftedDown so painting can compensate.
            if (this instanceof SelectionGroupBar && !elementMediator.isCompactLayout()) {
               this.shiftedDown = true;
               y += 30;
            }

            this.alignedRight = true;
         }

         this.popup.setLocation(x, y);
         this.popup.repaint();
      }
   }

   /**
    * A popup-trigger release on an ActionDropdownButton, with an AppConfig configuration and the
    * pointer over it, refreshes, resets and updates the current tool and selects the button
    * without this class's setSelected override; an ordinary release over the button opens the
    * popup.
    */
   public void mouseReleased(MouseEvent event) {
      super.mouseReleased(event);
      if (ButtonBarFactory.isPopupTrigger(event)) {
         if (this instanceof ActionDropdownButton && AppInfo.config instanceof AppConfig) {
            if (this.hovered) {
               elementMediator.getToolManager().getCurrentTool().refresh();
               elementMediator.getToolManager().getCurrentTool().model.reset();
               elementMediator.getToolManager().getCurrentTool().update();
               super.setSelected(true);
            }

         }
      } else if (this.hovered) {
         this.showPopup();
      }

   }

   /**
    * Shows the selected option's icon, or the label icon for an atom label tool, and wraps the
    * option's tooltip with the dropdown title. An HTML tooltip is unwrapped first by cutting the
    * leading <html> (6 characters) and the last 7 characters, the length of </html>, so the result
    * nests inside one HTML block.
    */
   protected void updateTooltip() {
      this.setIcon(this.selectedOption instanceof AtomLabelTool ? ((AtomLabelTool)this.selectedOption).getLabelIcon() : this.selectedOption.getIcon());
      String tip;
      if ((tip = this.selectedOption.getToolTipText()).startsWith("<html>")) {
         tip = tip.substring(6, tip.length() - 7);
      }

      this.setToolTipText("<html><strong>" + this.title + "</strong>: " + tip + "<br><small><i>-more options will appear when selected</i></small></html>");
   }

   /**
    * Deselection closes the popup unless keepOpen is set; only when this dropdown is openDropdown
    * is the static cleared and the window forgotten by WindowFocusManager.
    */
   public void setSelected(boolean value) {
      super.setSelected(value);
      if (!value && !this.keepOpen) {
         if (openDropdown == this) {
            this.hidePopup();
         } else {
            this.popup.setVisible(false);
         }
      }

   }

   /**
    * Chooses an option from code: updates icon and tooltip, opens the popup if hidden, highlights
    * the option and selects the button before refreshing elementMediator.
    */
   public final void selectOption(AbstractToggleIconButton option) {
      this.selectedOption = option;
      this.updateTooltip();
      if (!this.popup.isVisible()) {
         this.showPopup();
      }

      option.setSelected(true);
      this.setSelected(true);
      elementMediator.refresh();
   }
}
