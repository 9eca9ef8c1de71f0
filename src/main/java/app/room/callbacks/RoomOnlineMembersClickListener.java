/*
 * Click listener shared by two owners chosen through kind. With kind 0, owner is treated as a
 * RoomOnlineMembersView and its online count is passed to its OnlineMembersListener if one is set.
 * With any other kind, owner is treated as a LevelInsufficientDialog and dismissed.
 */
package app.room.callbacks;

import android.view.View;

import club.dratenia.mgvoice.m_room.create_room.LevelInsufficientDialog;
import club.dratenia.mgvoice.m_room.widget.RoomOnlineMembersView;

public final class RoomOnlineMembersClickListener implements View.OnClickListener {
  public final int kind;
  /**
   * The runtime type must match kind, or onClick throws ClassCastException.
   */
  public final Object owner;

  public RoomOnlineMembersClickListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  public final void onClick(View v) {
    switch (kind) {
      case 0:
        RoomOnlineMembersView onlineMembersView = (RoomOnlineMembersView) owner;
        RoomOnlineMembersView.OnlineMembersListener onlineMembersListener = onlineMembersView.onlineMembersListener;
        if (onlineMembersListener != null) {
          onlineMembersListener.onMoreClick(onlineMembersView.onlineCount);
        }
        break;
      default:
        LevelInsufficientDialog insufficientDialog = (LevelInsufficientDialog) owner;
        insufficientDialog.dismiss();
        break;
    }
  }
}
