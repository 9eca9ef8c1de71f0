/*
 * Handles the click on the invite variant of the new-user gift bag dialog. It opens the invite
 * room dialog when users were passed, and otherwise advances the dialog queue. If the checkbox is
 * checked, it follows the inviter and reports a follow event. It then routes to the configured
 * recommended room if there is one, and dismisses the dialog.
 */
package app.common.resource;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.dialog.NewComerRoomForInviteDialog;
import club.dratenia.mgvoice.core.dialog.NewUserGifBagForInviteDialog;
import club.dratenia.mgvoice.core.dialog.NewUserGiftBagModel;
import club.dratenia.mgvoice.core.model.AggrConfig;
import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.core.model.UserInvite;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import com.alibaba.android.arouter.launcher.ARouter;
import org.parceler.Parcels;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NewUserGiftBagInviteClickListener implements View.OnClickListener {
   public final CheckBox checkBox;
   public final NewUserGifBagForInviteDialog dialog;
   public final List users;

   public NewUserGiftBagInviteClickListener(NewUserGifBagForInviteDialog dialog, CheckBox checkBox, List users) {
      this.dialog = dialog;
      this.checkBox = checkBox;
      this.users = users;
   }

   @Override
   public final void onClick(View view) {
      NewUserGifBagForInviteDialog dialog = this.dialog;
      NewUserGiftBagModel model = dialog.getGiftBagModel();
      if (model != null) {
         Collection users = this.users;
         // Unlike the non-invite listener, only the passed users list is checked here and the
         // model's recommended users are ignored. The model travels as a Parcels wrapper under
         // "data".
         if (users != null && !users.isEmpty()) {
            NewComerRoomForInviteDialog roomDialog = new NewComerRoomForInviteDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", Parcels.wrap(model));
            roomDialog.setArguments(bundle);
            roomDialog.show(dialog.getActivity());
         } else {
            DialogController.showNextDialog();
         }
      }
      // Follow the inviter when the box is checked
      CompoundButton checkBox = this.checkBox;
      if (checkBox != null && checkBox.isChecked()) {
         // The model is read again, so the follow does not depend on the first branch. A null
         // model, inviter or inviter id skips both the follow and the stat event.
         NewUserGiftBagModel currentModel = dialog.getGiftBagModel();
         if (currentModel != null) {
            UserInvite inviteUser = currentModel.inviteUser;
            if (inviteUser != null) {
               String inviterId = inviteUser.getInviterId();
               if (inviterId != null) {
                  IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
                  // A missing room provider skips only the follow call, and the follow event is
                  // still reported.
                  if (roomProvider != null) {
                     roomProvider.followUser(inviterId);
                  }
                  // LinkedHashMap keeps the three event keys in insertion order.
                  Map<String, Object> map = new LinkedHashMap<>();
                  map.put("torririx_operateType_var", "follow");
                  map.put("torririx_beUserId_var", inviterId);
                  map.put("torririx_followScene_var", "newGiftPopup");
                  SalamStatManager.getInstance().statEvent("torririx_followOperate", map);
               }
            }
         }
      }
      AggrConfig aggrConfig = AppContentHolder.INSTANCE.getAggrConfig();
      String recomRoom;
      if (aggrConfig != null) {
         recomRoom = aggrConfig.getRecomRoom();
      } else {
         recomRoom = null;
      }
      // A null or empty recommended room string skips routing. Otherwise it is opened as a Uri
      // through ARouter.
      if (recomRoom != null && recomRoom.length() > 0) {
         ARouter.getInstance();
         Uri uri = Uri.parse(recomRoom);
         ARouter.getInstance().build(uri).navigation();
      }
      dialog.dismiss();
   }
}
