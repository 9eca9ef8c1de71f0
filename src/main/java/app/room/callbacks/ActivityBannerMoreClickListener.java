package app.room.callbacks;

import android.view.View;

import navigation.ArouterNavigator;

public final class ActivityBannerMoreClickListener implements View.OnClickListener {
  public final void onClick(View v) {
    ArouterNavigator navigator = ArouterNavigator.getInstance();
    navigator.getClass();
    // Opens the activity square list, tagging "from" so the entry point is recorded.
    ArouterNavigator.build("/room/activity_square_list")
            .withString("from", "subjectActivityBannerMore")
            .navigation();
  }
}
