/*
 * Dialog click listener that closes the picker activity through its finish override, whichever
 * button was pressed.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
   public final ImagesPickerActivity activity;

   public FinishOnClickListener(ImagesPickerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.activity.finish();
   }
}
