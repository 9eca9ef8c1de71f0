/*
 * Wish dialog body built on WishStyleDialog: it names make_wish_layout as the content the base
 * inflates, then looks up the inflated views and keeps references to them. Style, title, reward
 * and support values come from lazies bound to this dialog and are evaluated on first access.
 * isStyleOne tests the style against 1. onContentReady, which the base invokes from
 * afterInitViews, does nothing here.
 */
package club.dratenia.mgvoice.m_room.room.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.room.dialog2.WishDialogDismissAction;
import app.room.info.DialogArgSupplier;
import app.room.info.DialogRoomSupplier;
import roominfo.DialogTargetSupplier;
import app.room.info.MultiValueSupplier;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.m_room.widget.WishSupportUserListView;
import club.dratenia.mgvoice.m_room.widget.WishView;

import kotlin.Lazy;
import kotlin.LazyKt;

public class WishDialog extends WishStyleDialog {
    public final WishDialogDismissAction callback = new WishDialogDismissAction(this);

    /**
     * Its value is read through Number, so the supplier must yield a numeric type.
     */
    public final Lazy styleLazy = LazyKt.lazy(new DialogArgSupplier(this, 2));

    public final Lazy<String> titleLazy = LazyKt.lazy(new DialogRoomSupplier(this, 1));
    public final Lazy<String> rewardLazy = LazyKt.lazy(new DialogTargetSupplier(this, 2));
    public final Lazy<String> supportLazy = LazyKt.lazy(new MultiValueSupplier(this, 2));

    public LinearLayout contentLayout;
    public ProgressBar loadingBar;

    public TextView titleTextView;
    public TextView subTitleTextView;

    public WishView wishView1;
    public WishView wishView2;
    public WishView wishView3;

    public LinearLayout editBottomLayout;

    public LinearLayout rewardLayout;
    public TextView rewardTextView;
    public TextView descTextView;
    public DrawableButton createWishButton;

    public WishSupportUserListView supportUserList;

    public LinearLayout containerLayout;


    @Override
    public final int getContentLayoutId() {
        return R.layout.make_wish_layout;
    }


    /**
     * Left empty; this hook runs from afterInitViews, when all the view fields below are already
     * set.
     */
    @Override
    public void onContentReady() {}


    /**
     * Any style other than 1, for example 2, returns false, and a non-numeric value would fail the
     * cast.
     */
    public final boolean isStyleOne() { return 1 == ((Number) styleLazy.getValue()).intValue(); }

    @Override
    public final void initViews(View view) {
        // Must run first, because super inflates make_wish_layout into the style container and
        // only after that can the lookups below find the content views.
        super.initViews(view);

        // With a null root every field here is set to null, so each reference must be checked
        // before use.
        contentLayout = view == null ? null : view.findViewById(R.id.wish_content_id);

        loadingBar = view == null ? null : view.findViewById(R.id.wish_loading);

        titleTextView = view == null ? null : view.findViewById(R.id.dialog_wish_title);
        subTitleTextView = view == null ? null : view.findViewById(R.id.dialog_wish_sub_title);

        wishView1 = view == null ? null : view.findViewById(R.id.wish_view_1);
        wishView2 = view == null ? null : view.findViewById(R.id.wish_view_2);
        wishView3 = view == null ? null : view.findViewById(R.id.wish_view_3);

        editBottomLayout = view == null ? null : view.findViewById(R.id.dialog_wish_edit_bottom);
        rewardLayout = view == null ? null : view.findViewById(R.id.dialog_wish_reward);
        rewardTextView = view == null ? null : view.findViewById(R.id.wish_reward_text);
        descTextView = view == null ? null : view.findViewById(R.id.dialog_wish_desc);
        createWishButton = view == null ? null : view.findViewById(R.id.create_wish_btn);

        supportUserList = view == null ? null : view.findViewById(R.id.dialog_wish_support_list);

        containerLayout = view == null ? null : view.findViewById(R.id.wish_container);

    }



 }
