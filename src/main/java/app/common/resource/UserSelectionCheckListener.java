/*
 * Keeps a NewComerRoomDialog's selected-user set in step with one user's checkbox: checking adds
 * the user, and unchecking removes them.
 */
package app.common.resource;

import android.widget.CompoundButton;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.dialog.NewComerRoomDialog;

import java.util.Set;

public final class UserSelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final NewComerRoomDialog dialog;
   public final User user;

   public UserSelectionCheckListener(User user, NewComerRoomDialog dialog) {
      this.dialog = dialog;
      this.user = user;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      Set selectedUsers = this.dialog.getSelectedUsers();
      User user = this.user;
      // By the Set contract, checking an already selected user or unchecking an absent one leaves
      // the set as it was.
      if (isChecked) {
         selectedUsers.add(user);
         return;
      }
      selectedUsers.remove(user);
   }
}
