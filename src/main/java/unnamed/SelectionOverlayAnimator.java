/*
 * Runs the crawling-dash effect for the selection outline: a repeating Animator reports values,
 * each is multiplied by 10 into phase, which SelectionOverlay.paint uses as the dash offset, and a
 * repaint is queued on the AWT event thread. Animation starts only when the crawlingAnts
 * preference is on.
 */
package unnamed;

import java.awt.EventQueue;

final class SelectionOverlayAnimator implements ValueAdjustable {
   private final Animator animator;
   float phase;
   final SelectionOverlay owner;

   public SelectionOverlayAnimator( SelectionOverlay owner) {
      this.owner = owner;
      this.animator = new Animator(-1, this);
      this.phase = 0.0F;
      this.animator.setDuration(100);
      this.animator.setEase( AnimationEase.DEFAULT);
      this.animator.setRepeatCount(-1.0D);
      this.animator.setDelay(1000);
      this.animator.setDirection( AnimationDirection.DEFAULT);
      this.animator.setInitialValue(1.0F);
      this.animator.setInterpolator( AnimationInterpolator.DEFAULT);
   }

   @Override
   public final void setValue( float value) {
      // A value of 0.5 gives phase 5, which shifts the light stroke's phase to 0.
      this.phase = value * 10.0F;
      EventQueue.invokeLater( new SelectionOverlayRepainter( this));
   }

   // Repaints only the four thin strips along the outline's edges.
   final void repaintBorder( float left, float top, float right, float bottom, float width, float height) {
      this.owner.workspace.getViewerContext().getCanvas().repaint((int)(left * Preferences.scaleRender.value) - 1, (int)(top * Preferences.scaleRender.value) - 1, 3, (int)(height * Preferences.scaleRender.value) + 2);
      this.owner.workspace.getViewerContext().getCanvas().repaint((int)(right * Preferences.scaleRender.value) - 1, (int)(top * Preferences.scaleRender.value) - 1, 3, (int)(height * Preferences.scaleRender.value) + 2);
      this.owner.workspace.getViewerContext().getCanvas().repaint((int)(left * Preferences.scaleRender.value) - 1, (int)(top * Preferences.scaleRender.value) - 1, (int)(width * Preferences.scaleRender.value) + 2, 3);
      this.owner.workspace.getViewerContext().getCanvas().repaint((int)(left * Preferences.scaleRender.value) - 1, (int)(bottom * Preferences.scaleRender.value) - 1, (int)(width * Preferences.scaleRender.value) + 2, 3);
   }

   public final void startAnimation() {
      // A running animator is left alone, so repeated calls do not restart it.
      if( Preferences.crawlingAnts.value &&  !this.animator.isRunning()) {
         this.animator.start();
      }

   }

   public final void stopAnimation() {
      this.animator.stop();
   }

   /**
    * Neither reset nor commit does anything for this animation.
    */
   @Override
   public final void reset() {
   }

   @Override
   public final void commit() {
   }
}
