/*
 * Confirm-button listener whose mode picks the target. Mode 0 makes an InviteRecommendRoomView
 * collect its checked rooms, and any other mode finishes an ImagesPickerActivity with its selected
 * paths.
 */
package app.common.resource;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity;
import club.dratenia.mgvoice.core.widget.InviteRecommendRoomView;

public final class ConfirmClickListener implements View.OnClickListener {
   public final int mode;
   public final KeyEvent.Callback target;

   public ConfirmClickListener(KeyEvent.Callback target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0 -> {
            // The target is typed as KeyEvent.Callback, which both View and Activity implement, so
            // either can be passed. This cast only succeeds when mode 0 was given an
            // InviteRecommendRoomView, and a null target is skipped.
            InviteRecommendRoomView roomView = (InviteRecommendRoomView)this.target;
            if (roomView != null) {
               roomView.collectCheckedRooms();
            }
         }
         default -> {
            ImagesPickerActivity activity = (ImagesPickerActivity)this.target;
            // With nothing selected the click does nothing and the picker stays open. Otherwise
            // the paths go back with RESULT_OK.
            if (activity.checkedImages.size() != 0) {
               Intent intent = new Intent();
               intent.putExtra("paths", activity.checkedImages);
               activity.setResult(Activity.RESULT_OK, intent);
               activity.finish();
            }
         }
      }
   }
}
