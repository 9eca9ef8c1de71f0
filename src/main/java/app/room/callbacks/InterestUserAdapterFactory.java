/*
 * Function0 that creates an InterestUserAdapter for the interested-users item layout, backed by a
 * new empty list on each call.
 */
package app.room.callbacks;

import club.dratenia.mgvoice.m_room.widget.InterestUserAdapter;

import java.util.ArrayList;

public final class InterestUserAdapterFactory implements kotlin.jvm.functions.Function0 {
  public final Object invoke() {
    return new InterestUserAdapter(club.dratenia.mgvoice.R.layout.item_interested_users_layout, new ArrayList<>());
  }
}
