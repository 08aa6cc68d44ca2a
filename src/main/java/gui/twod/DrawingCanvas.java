/*
 * Shows one page of a multi-page sheet at a given row and column and forwards its input to the
 * workspace's sketch panel, so all pages act as one drawing surface. Mouse events are shifted by
 * the page's scaled origin before they are forwarded, so the sketch panel sees coordinates on the
 * whole sheet; key and wheel events go through unchanged. Painting is handed to the workspace
 * menus, followed by any scroll-handler overlay that belongs to this page.
 */
package gui.twod;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.vecmath.Point2f;

import unnamed.ButtonBarFactory;
import unnamed.ContextMenu;
import unnamed.DefaultRenderOptions;
import unnamed.Preferences;
import unnamed.Workspace;

public final class DrawingCanvas extends JPanel implements KeyListener, MouseListener, MouseMotionListener, MouseWheelListener {
  private final Workspace host;
  private final int row;
  private final int column;
  /**
   * Starts at the middle of one page in page units; getCenter returns this same object, and
   * undoing an edit overwrites it in place.
   */
  private final Point2f center = new Point2f(DefaultRenderOptions.instance.pageWidth.value / 2.0f, DefaultRenderOptions.instance.pageHeight.value / 2.0f);

  public DrawingCanvas(Workspace host, int row, int column) {
    super();
    this.host = host;
    this.row = row;
    this.column = column;
    // Page size times the render scale, rounded; for example 612 by 792 at scale 1.5 gives 918 by
    // 1188.
    setPreferredSize(new Dimension(
      (int) Math.round(DefaultRenderOptions.instance.pageWidth.value * Preferences.scaleRender.value),
      (int) Math.round(DefaultRenderOptions.instance.pageHeight.value * Preferences.scaleRender.value)));
    setBorder(BorderFactory.createEmptyBorder());
    setLayout(null);
    addMouseListener(this);
    addMouseMotionListener(this);
    addMouseWheelListener(this);
    addKeyListener(this);
    // With focus traversal keys disabled, Tab reaches keyPressed and is forwarded instead of
    // moving focus.
    setFocusTraversalKeysEnabled(false);
    setOpaque(true);
    new ContextMenu(host, this);
  }

  public final Point getOrigin() {
    // Unscaled top-left corner of this page on the sheet: each column steps across by one page
    // width and each row down by one page height.
    return new Point(column * DefaultRenderOptions.instance.pageWidth.value, row * DefaultRenderOptions.instance.pageHeight.value);
  }

  private Point2f getScaledOrigin() {
    Point location = getOrigin();
    return new Point2f((float) location.x * (float) Preferences.scaleRender.value,
      (float) location.y * (float) Preferences.scaleRender.value);
  }

  /**
   * Returns null when getMouseLocation gives no point; otherwise returns the local point plus the
   * scaled origin. The compound assignment truncates the float offset, while translateEvent rounds
   * it.
   */
  public final Point getPointerLocation() {
    Point location;
    if ((location = ButtonBarFactory.getMouseLocation(this)) == null)
      return null;
    Point2f origin = getScaledOrigin();
    location.x += origin.x;
    location.y += origin.y;
    return location;
  }

  @Override
  public final void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D graphics2d;
    // The transform is saved because the menus may change it, and the overlay must paint with the
    // panel's own transform.
    AffineTransform transform = (graphics2d = (Graphics2D) graphics).getTransform();
    host.getMenus().paint(graphics, this);
    graphics2d.setTransform(transform);
    // The overlay is drawn here only while it shows and its parent is this page, so an overlay on
    // another page is left to that page.
    if (host.getScrollHandler().getOverlay() != null
        && host.getScrollHandler().getOverlay().isShowing() && host.getScrollHandler().getOverlay().getParent() == this)
      host.getScrollHandler().getOverlay().paint(graphics);
  }

  @Override
  public final void keyPressed(KeyEvent event) {
    host.getViewerContext().getSketchPanel().keyPressed(event);
  }

  @Override
  public final void keyReleased(KeyEvent event) {
    host.getViewerContext().getSketchPanel().keyReleased(event);
  }

  @Override
  public final void keyTyped(KeyEvent event) {
    host.getViewerContext().getSketchPanel().keyTyped(event);
  }

  private MouseEvent translateEvent(MouseEvent event) {
    // Example: pageWidth 612, pageHeight 792, scale 1.5, row 1, column 2 give origin (1836, 1188),
    // so a press at (10, 20) reaches the sketch panel as (1846, 1208); source, id, time,
    // modifiers, clicks, popup flag and button are kept.
    Point2f origin = getScaledOrigin();
    return new MouseEvent((Component) event.getSource(), event.getID(), event.getWhen(), event.getModifiersEx(),
      event.getX() + Math.round(origin.x), event.getY() + Math.round(origin.y), event.getClickCount(), event.isPopupTrigger(),
      event.getButton());
  }

  @Override
  public final void mouseWheelMoved(MouseWheelEvent event) {
    // Wheel events keep their local coordinates, unlike the other mouse events.
    host.getViewerContext().getSketchPanel().mouseWheelMoved(event);
  }

  @Override
  public final void mouseDragged(MouseEvent event) {
    host.getViewerContext().getSketchPanel().mouseDragged(translateEvent(event));
  }

  @Override
  public final void mouseMoved(MouseEvent event) {
    host.getViewerContext().getSketchPanel().mouseMoved(translateEvent(event));
  }

  @Override
  public final void mouseClicked(MouseEvent event) {
    host.getViewerContext().getSketchPanel().mouseClicked(translateEvent(event));
  }

  @Override
  public final void mouseEntered(MouseEvent event) {
    host.getViewerContext().getSketchPanel().mouseEntered(translateEvent(event));
  }

  @Override
  public final void mouseExited(MouseEvent event) {
    host.getViewerContext().getSketchPanel().mouseExited(translateEvent(event));
  }

  @Override
  public final void mousePressed(MouseEvent event) {
    host.getViewerContext().getSketchPanel().mousePressed(translateEvent(event));
  }

  @Override
  public final void mouseReleased(MouseEvent event) {
    host.getViewerContext().getSketchPanel().mouseReleased(translateEvent(event));
  }

  public final int getRow() {
    return row;
  }

  public final int getColumn() {
    return column;
  }

  public final Point2f getCenter() {
    return center;
  }
}
