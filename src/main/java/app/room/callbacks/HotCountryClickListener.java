/*
 * Click listener for the hot country view's more action. It runs the view's onMoreClickListener if
 * one is set, and otherwise navigates to the country list page.
 */
package app.room.callbacks;

import android.view.View;

import club.dratenia.mgvoice.m_room.widget.HotCountryView;

import app.about.handlers.RouteHelper;

public final class HotCountryClickListener implements View.OnClickListener {
  public final HotCountryView view;

  public HotCountryClickListener(HotCountryView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    HotCountryView hotCountryView = view;
    kotlin.jvm.functions.Function0<kotlin.Unit> function0 = hotCountryView.onMoreClickListener;
    // A custom listener replaces the default route entirely.
    if (function0 != null) {
      function0.invoke();
    } else {
      RouteHelper.buildPostcard("/room/country_list_page")
        .navigation(hotCountryView.getContext());
    }
  }
}
