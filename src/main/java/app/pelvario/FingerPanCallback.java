/*
 * Lets an implementer report dragging, flinging, touch count and view height.
 */
package app.pelvario;

public interface FingerPanCallback {
   boolean isDragging();

   boolean isFlinging();

   int getTouchCount();

   int getViewHeight();
}
