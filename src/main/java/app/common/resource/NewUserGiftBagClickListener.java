/*
 * Handles the click on the new-user gift bag dialog. It may open a follow-up room dialog or
 * advance the dialog queue, then may route to the configured recommended room, and finally
 * dismisses the gift bag dialog.
 */
package app.common.resource;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.dialog.NewComerRoomDialog;
import club.dratenia.mgvoice.core.dialog.NewUserGifBagDialog;
import club.dratenia.mgvoice.core.dialog.NewUserGiftBagModel;
import club.dratenia.mgvoice.core.model.AggrConfig;
import club.dratenia.mgvoice.core.model.AppContentHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import org.parceler.Parcels;

import java.util.Collection;
import java.util.List;

public final class NewUserGiftBagClickListener implements View.OnClickListener {
   public final NewUserGifBagDialog dialog;
   public final List users;

   public NewUserGiftBagClickListener(NewUserGifBagDialog dialog, List users) {
      this.dialog = dialog;
      this.users = users;
   }

   @Override
   public final void onClick(View view) {
      NewUserGifBagDialog dialog = this.dialog;
      NewUserGiftBagModel model = dialog.getGiftBagModel();
      // Without a gift bag model, neither the room dialog nor the next queued dialog is shown.
      if (model != null) {
         Collection recommendUserList = model.recommendUserList;
         Collection users = this.users;
         // The room dialog opens only when both the passed users and the model's recommended users
         // are non-empty. It receives the whole model wrapped with Parcels under "data".
         if (users != null && !users.isEmpty() && recommendUserList != null && !recommendUserList.isEmpty()) {
            NewComerRoomDialog roomDialog = new NewComerRoomDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", Parcels.wrap(model));
            roomDialog.setArguments(bundle);
            roomDialog.show(dialog.getActivity());
         } else {
            DialogController.showNextDialog();
         }
      }
      AggrConfig aggrConfig = AppContentHolder.INSTANCE.getAggrConfig();
      String recomRoom;
      if (aggrConfig != null) {
         recomRoom = aggrConfig.getRecomRoom();
      } else {
         recomRoom = null;
      }
      // A null or empty recommended room string skips routing. Otherwise the string is parsed as a
      // Uri and opened through ARouter.
      if (recomRoom != null && recomRoom.length() > 0) {
         ARouter.getInstance();
         Uri uri = Uri.parse(recomRoom);
         ARouter.getInstance().build(uri).navigation();
      }
      dialog.dismiss();
   }
}
