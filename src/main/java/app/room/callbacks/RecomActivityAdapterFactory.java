/*
 * Function0 that builds a multi-type ActivityListRoomAdapter over an empty list. Type 1 uses the
 * activity list item layout and type 2 the recommended guide layout, and the RecomActivityListView
 * is set as its listener.
 */
package app.room.callbacks;

import club.dratenia.mgvoice.m_room.widget.ActivityListRoomAdapter;
import club.dratenia.mgvoice.m_room.widget.RecomActivityListView;

import java.util.ArrayList;

public final class RecomActivityAdapterFactory implements kotlin.jvm.functions.Function0 {
  public final RecomActivityListView view;

  public RecomActivityAdapterFactory(RecomActivityListView view) {
    this.view = view;
  }

  public final Object invoke() {

    ActivityListRoomAdapter activityListRoomAdapter = new ActivityListRoomAdapter(new ArrayList());
    // The delegate must be set before the registerItemType calls, because they reach it through
    // getMultiTypeDelegate.
    activityListRoomAdapter.setMultiTypeDelegate(new FullPartyItemTypeDelegate());
    activityListRoomAdapter.getMultiTypeDelegate()
        .registerItemType(1, club.dratenia.mgvoice.R.layout.activity_list_item);
    activityListRoomAdapter.getMultiTypeDelegate()
        .registerItemType(2, club.dratenia.mgvoice.R.layout.recom_activities_guide_layout);
    activityListRoomAdapter.listener = view;
    return activityListRoomAdapter;
  }
}
