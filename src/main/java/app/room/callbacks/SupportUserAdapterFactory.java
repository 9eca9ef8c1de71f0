/*
 * Function0 that creates a SupportUserAdapter for the support-user item layout, with a new empty
 * list on each call.
 */
package app.room.callbacks;

import club.dratenia.mgvoice.m_room.widget.SupportUserAdapter;

import java.util.ArrayList;

public final class SupportUserAdapterFactory implements kotlin.jvm.functions.Function0 {
  public final Object invoke() {
    return new SupportUserAdapter(club.dratenia.mgvoice.R.layout.item_support_user_layout, new ArrayList());
  }
}
