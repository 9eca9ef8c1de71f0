/*
 * Click listener whose mode chooses among three targets. Mode 0 makes a NewComerRoomDialog's
 * recommend view collect its selected rooms, mode 1 dismisses a GoldWheelDialogFragment allowing
 * state loss, and any other mode scrolls a MessageListLayout to the bottom.
 */
package app.common.resource;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import club.dratenia.mgvoice.core.dialog.NewComerRoomDialog;
import club.dratenia.mgvoice.core.widget.RecommendRoomView;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment;
import club.dratenia.mgvoice.m_room.room.widget.MessageListLayout;

public final class RefreshDismissClickListener implements View.OnClickListener {
   public final int mode;
   public final Object target;

   public RefreshDismissClickListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0 -> {
            // The dialog itself is not dismissed here, and a null recommend view makes the click a
            // no-op.
            RecommendRoomView roomView = ((NewComerRoomDialog)this.target).getRecommendRoomView();
            if (roomView != null) {
               roomView.collectSelectedRooms();
            }
         }
         case 1 -> {
            DialogFragment fragment = (GoldWheelDialogFragment)this.target;
            fragment.dismissAllowingStateLoss();
         }
         default -> {
            MessageListLayout layout = (MessageListLayout)this.target;
            layout.scrollToBottom();
         }
      }
   }
}
