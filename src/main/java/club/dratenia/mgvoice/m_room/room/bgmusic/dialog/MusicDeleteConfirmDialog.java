/*
 * Asks the user to confirm deleting music, with a checkbox that also asks to delete the source
 * file. The message comes from the "message" argument in handleAragments. initViews finds the
 * views and wires the two buttons, and bindView shows the text. When the dialog is rebuilt, a
 * DeleteConfirmListener is restored through onRebuildDialogListener; OK passes the checkbox state
 * to it.
 */
package club.dratenia.mgvoice.m_room.room.bgmusic.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

import com.blankj.utilcode.util.ScreenUtils;

public class MusicDeleteConfirmDialog extends BaseDialogFragment implements
    View.OnClickListener {

  public TextView messageView;
  public CheckBox deleteSourceCheckBox;
  public String message;

  public MusicDeleteConfirmDialog.DeleteConfirmListener listener;

  /**
   * Listeners of any other type are ignored, which leaves the current listener unchanged.
   */
  @Override
  public final void onRebuildDialogListener(DialogListener l) {
    if (l instanceof MusicDeleteConfirmDialog.DeleteConfirmListener) {
      listener = (MusicDeleteConfirmDialog.DeleteConfirmListener) l;
    }
  }

  @Override
  public final void bindView(View rootView) {
    super.bindView(rootView);
    // This relies on initViews having set messageView beforehand. A null message shows empty text.
    messageView.setText(message);
  }

  @Override
  public final void handleAragments(Bundle bundle) {
    super.handleAragments(bundle);
    String title = bundle.getString("title");
    message = bundle.getString("message");
  }

  @Override
  public final int getWidthLayout() {
    // Takes three quarters of the screen width, truncated toward zero: for example, 1080 pixels
    // gives 810.
    return (int) ((double) ScreenUtils.getScreenWidth() * 0.75);
  }

  @Override
  public final int getHeightLayout() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override
  public final boolean isCanOutCancelable() {
    return true;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.room_delete_confirm_layout;
  }

  @Override
  public final void initViews(View rootView) {
    this.messageView = rootView.findViewById(R.id.common_message);
    this.deleteSourceCheckBox = rootView.findViewById(R.id.cb_delete_source_checked);
    rootView.findViewById(R.id.tv_common_cancel).setOnClickListener(this);
    rootView.findViewById(R.id.tv_common_ok).setOnClickListener(this);
  }

  /**
   * Both buttons act only when a listener is set. Without one, neither cancel nor OK dismisses the
   * dialog.
   */
  @Override
  public final void onClick(View v) {
    if (v.getId() == R.id.tv_common_cancel) {
      MusicDeleteConfirmDialog.DeleteConfirmListener listener = this.listener;
      {
        if (listener != null) {
          this.dismiss();
        }

      }
    } else {
      if (v.getId() == R.id.tv_common_ok) {
        MusicDeleteConfirmDialog.DeleteConfirmListener listener = this.listener;
        {
          if (listener != null) {
            boolean checked = this.deleteSourceCheckBox.isChecked();
            // The callback runs before dismiss, with true meaning the source file should also be
            // deleted.
            listener.onConfirm(checked);
            this.dismiss();
          }

        }
      }
    }
  }

  /**
   * Extends DialogListener so it can be restored through onRebuildDialogListener.
   */
  public interface DeleteConfirmListener extends DialogListener {

    void onConfirm(boolean isChecked);
  }

}
