/*
 * One click listener shared by two screens. Mode 0 dismisses an
 * ExplodeCrystalNoticeDialogFragment, and any other mode closes an ImagePreviewActivity, returning
 * its checked image paths.
 */
package app.common.resource;

import android.content.Intent;
import android.view.View;

import club.dratenia.mgvoice.core.dialog.ExplodeCrystalNoticeDialogFragment;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

public final class CloseClickListener implements View.OnClickListener {
   public final int mode;
   public final Object target;

   public CloseClickListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         ((ExplodeCrystalNoticeDialogFragment)this.target).dismissAllowingStateLoss();
         break;
      default:
         // Any mode other than 0 must be given an ImagePreviewActivity as target, or this cast
         // throws ClassCastException.
         ImagePreviewActivity activity = (ImagePreviewActivity)this.target;
         Intent intent = new Intent();
         intent.putExtra("paths", activity.checkedImages);
         // The paths go back under "paths" with result code 999, not RESULT_OK.
         activity.setResult(999, intent);
         activity.finish();
      }

   }
}
