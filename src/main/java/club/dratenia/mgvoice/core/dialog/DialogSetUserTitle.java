/*
 * Centered dialog of 280 by 263 dp that shows a user's titles in a two-column grid with selection
 * enabled. initViews reads a User from the fragment arguments, builds a UserTitleAdapter from its
 * title list, preselects the current title and attaches the adapter, then wires the confirm
 * button. onSelectedCallback is a public field that starts as a StoreGoodsDetailCallback and can
 * be replaced by callers.
 */
package club.dratenia.mgvoice.core.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;

import app.common.resource.MultiActionClickListener;
import app.common.resource.StoreGoodsDetailCallback;
import app.common.resource.UserBundles;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.image.DpConverter;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class DialogSetUserTitle extends BaseDialogFragment {
    public UserTitleAdapter userTitleAdapter;
    public Function1<? super StoreGoodsDetail, Unit> onSelectedCallback = new StoreGoodsDetailCallback();

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getHeightLayout() {
        return DpConverter.dp(263);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_set_user_title;
    }

    @Override
    public final int getWidthLayout() {
        return DpConverter.dp(280);
    }

    @Override
    public final boolean isCanOutCancelable() {
        return true;
    }

    @Override
    public final void initViews(View view) {
        User user;
        // With no arguments, no adapter is created and the grid stays empty, but the confirm
        // button below is still wired.
        if (getArguments() != null) {
            Object obj = null;
            // On API 33 and up, the User comes from UserBundles.getUserInfo; below that, from
            // getParcelable under the UserInfo key. On both paths, a missing User becomes a new
            // User, so the code below never sees null.
            if (Build.VERSION.SDK_INT >= 33) {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    obj = UserBundles.getUserInfo(arguments);
                }
                user = (User) obj;
                if (user == null) {
                    user = new User();
                }
            } else {
                Bundle arguments2 = getArguments();
                User user2 = arguments2 != null ? (User) arguments2.getParcelable("UserInfo") : null;
                if (user2 == null) {
                    user = new User();
                } else {
                    user = user2;
                }
            }
            List<StoreGoodsDetail> userTitleList = user.getUserTitleList();
            RecyclerView recyclerView = view != null ? (RecyclerView) view.findViewById(R.id.recyclerview) : null;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }
            // A null title list is replaced by an empty list, so the adapter always receives a
            // list.
            UserTitleAdapter userTitleAdapter = new UserTitleAdapter(R.layout.item_user_title, userTitleList == null ? CollectionsKt.emptyList() : (List) userTitleList);
            userTitleAdapter.setSelectable(true);
            this.userTitleAdapter = userTitleAdapter;
            // Preselection happens only when the user has a current title; the assignment inside
            // the condition just re-reads the adapter stored one line above.
            if (user.getUserTitle() != null && (userTitleAdapter = this.userTitleAdapter) != null) {
                userTitleAdapter.setSelectedGoods(user.getUserTitle());
            }
            if (recyclerView != null) {
                recyclerView.setAdapter(this.userTitleAdapter);
            }
        }
        // Looked up and wired whether or not arguments were present; the listener receives this
        // dialog and action code 0.
        Button btnConfirm = view != null ? (Button) view.findViewById(R.id.btn_confirm) : null;
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(new MultiActionClickListener(this, 0));
        }
    }
}
