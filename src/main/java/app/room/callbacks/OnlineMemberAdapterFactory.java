/*
 * Function0 that creates an OnlineMemberAdapter for the online-member item layout, starting from a
 * new empty list on each call.
 */
package app.room.callbacks;

import club.dratenia.mgvoice.m_room.widget.OnlineMemberAdapter;

import java.util.ArrayList;

public final class OnlineMemberAdapterFactory implements kotlin.jvm.functions.Function0 {
  public final Object invoke() {
    return new OnlineMemberAdapter(club.dratenia.mgvoice.R.layout.item_online_member_layout, new ArrayList());
  }
}
