/*
 * Builds a new user search result adapter on each invoke, using the list item layout and an empty
 * mutable list for its data.
 */
package app.search.actions;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.roomlist.adapter.SearchUserAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SearchUserAdapterFactory implements Function0<Object> {
    @Override public final Object invoke() {
        return new SearchUserAdapter(R.layout.list_user_item_layout, new ArrayList());
    }
}
