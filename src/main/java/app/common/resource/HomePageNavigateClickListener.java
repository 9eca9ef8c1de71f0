/*
 * Click listener that opens the clicked user's home page route with their id. It then makes the
 * NewComerRoomDialog collect its selected rooms and dismisses the dialog.
 */
package app.common.resource;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.dialog.NewComerRoomDialog;
import club.dratenia.mgvoice.core.widget.RecommendRoomView;

import com.alibaba.android.arouter.facade.Postcard;

import app.about.handlers.RouteHelper;

public final class HomePageNavigateClickListener implements View.OnClickListener {
   public final User user;
   public final NewComerRoomDialog dialog;

   public HomePageNavigateClickListener(User user, NewComerRoomDialog dialog) {
      this.user = user;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Postcard postcard = RouteHelper.buildPostcard("/me/home_page").withString("userId", this.user.id);
      NewComerRoomDialog dialog = this.dialog;
      // Navigation starts from the dialog's context before the dialog is dismissed at the end of
      // onClick.
      postcard.navigation(dialog.getContext());
      RecommendRoomView roomView = dialog.getRecommendRoomView();
      // The recommend view can be null, in which case no rooms are collected but the dialog is
      // still dismissed.
      if (roomView != null) {
         roomView.collectSelectedRooms();
      }
      dialog.dismiss();
   }
}
