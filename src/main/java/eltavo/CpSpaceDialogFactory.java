/*
 * Builds or refreshes a dialog depending on kind. Kind 0 reads the current CP user and the current
 * user from the CP space activity. It returns a new relieve dialog carrying the cost, both avatars
 * and a reload task. Any other kind treats the target as a make-wish dialog and enables its create
 * button when at least one of its three wishes has a valid gift count; that branch returns Unit.
 */
package eltavo;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.room.dialog.MakeWishDialog;
import club.dratenia.mgvoice.m_room.room.dialog.WishDialog;
import club.dratenia.mgvoice.m_room.widget.WishView;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpRelieveDialog;
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;
import club.dratenia.mgvoice.m_userhome.model.CpUser;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CpSpaceDialogFactory implements Function0 {
    public final int kind;
    public final Object target;

    public CpSpaceDialogFactory(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // value serves both branches: it holds the coin cost in kind 0 and a found flag in the
        // other. It starts at 0 for both.
        int value = 0;
        switch (kind) {
            case 0:
                {
                    CpSpaceActivity activity = (CpSpaceActivity) target;
                    CpUser user = activity.getCurrentCpUser();
                    if (user != null) {
                        Integer costCoin = user.getCostCoin();
                        // A missing CP user or cost leaves the cost at 0.
                        if (costCoin != null) {
                            value = costCoin;
                        }
                    }
                    User currentUser = activity.getCurrentUser();
                    String cpAvatar = "";
                    String avatar;
                    // Each avatar falls back to an empty string when any link in its chain is
                    // null.
                    if (currentUser == null || (avatar = currentUser.getAvatar()) == null) {
                        avatar = "";
                    }
                    CpUser cpUser = activity.getCurrentCpUser();
                    if (cpUser != null) {
                        User userInfo = cpUser.getUserInfo();
                        if (userInfo != null) {
                            String userInfoAvatar = userInfo.getAvatar();
                            if (userInfoAvatar != null) {
                                cpAvatar = userInfoAvatar;
                            }
                        }
                    }
                    CpRelieveDialog dialog = new CpRelieveDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("costCoin", value);
                    bundle.putString("avatarMine", avatar);
                    bundle.putString("avatarCp", cpAvatar);
                    dialog.setArguments(bundle);
                    // The dialog holds a CpSpaceReloadTask for this activity, which launches
                    // relieveCp for the current CP id when invoked.
                    dialog.reloadTask = new CpSpaceReloadTask(activity);
                    return dialog;
                }
            default:
                {
                    WishDialog dialog = (MakeWishDialog) target;
                    try {
                        // The button is enabled once any wish has a gift with a count between 1 and 1000
                        ArrayList list = CollectionsKt.arrayListOf(new WishView[]{dialog.wishView1, dialog.wishView2, dialog.wishView3});
                        int size = list.size();
                        int index = 0;
                        while (index < size) {
                            Object item = list.get(index);
                            index++;
                            WishView view = (WishView) item;
                            // A wish is skipped when its view, its current wish or its gift is
                            // missing.
                            if (view == null || view.getCurWish() == null || view.getCurWish().getGiftResBean() == null) {
                                continue;
                            }
                            int count = view.getCurWish().getGiftNum();
                            // For example, counts 0, 1500 and 3 enable the button at the third
                            // wish, while 0 and 1001 alone leave it disabled.
                            if (count >= 1 && count <= 1000) {
                                value = 1;
                                break;
                            }
                        }
                        View confirmButton = dialog.createWishButton;
                        if (confirmButton != null) {
                            confirmButton.setEnabled(value != 0);
                        }
                    } catch (Exception e) {}
                    return Unit.INSTANCE;
                }
        }
    }
}
