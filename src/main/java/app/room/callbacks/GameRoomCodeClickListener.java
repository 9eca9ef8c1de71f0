/*
 * Click listener for a game room code view. When the view's context is a FragmentActivity, it
 * launches a LockOrUnlockCoroutine with the model, source and view in that activity's lifecycle
 * scope.
 */
package app.room.callbacks;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.m_room.model.GameRoomInfoModel;
import club.dratenia.mgvoice.m_room.widget.GameRoomCodeView;

public final class GameRoomCodeClickListener implements View.OnClickListener {
  public final GameRoomCodeView codeView;
  public final GameRoomInfoModel model;
  public final String source;

  public GameRoomCodeClickListener(GameRoomInfoModel model, GameRoomCodeView codeView, String source) {
    this.codeView = codeView;
    this.model = model;
    this.source = source;
  }

  public final void onClick(View v) {
    GameRoomCodeView view = codeView;
    Context context = view.getContext();
    FragmentActivity activity = null;
    // A view hosted outside a FragmentActivity has no lifecycle scope here, so the click does
    // nothing.
    if (context instanceof FragmentActivity) {
      activity = (FragmentActivity) context;
    }
    if (activity != null) {
      // launchWhenCreated holds the block until the lifecycle is at least CREATED.
      androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity)
      .launchWhenCreated((scope, continuation) -> new LockOrUnlockCoroutine(model, source, view).invoke(continuation));
    }
  }
}
