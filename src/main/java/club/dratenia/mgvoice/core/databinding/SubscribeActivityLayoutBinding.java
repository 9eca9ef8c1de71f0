/*
 * Binds the subscribe activity layout to typed fields without a root view of its own: the layout
 * is inflated straight into a caller-supplied parent, and that parent becomes the binding's root.
 * bind then looks up fourteen child views under the root in a fixed order. If any is absent it
 * throws a NullPointerException naming the first missing ID. Unlike bindings that can inflate
 * detached, this one offers no single-argument inflate and rejects a null parent.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class SubscribeActivityLayoutBinding implements ViewBinding {
    public final BaseImageView activityIsLive;
    public final View activityShadowView;
    public final BaseImageView myLaybel;
    public final TextView subscribeActivityDesc;
    public final TextView subscribeActivityName;
    public final TextView subscribeBook;
    public final TextView subscribeBookNum;
    public final FrameLayout subscribeContainer;
    public final CommonAvatarView subscribeHostAvatar;
    public final BaseImageView subscribeImgBg;
    public final TextView subscribeLabelTv;
    public final TextView subscribeRoomId;
    public final TextView subscribeStatusInRoom;
    public final TextView subscribeTime;
    /**
     * Typed as a plain View and never cast. When inflate is used it is the parent ViewGroup the
     * layout was added into, not a view created by this layout.
     */
    private final View rootView;

    /**
     * Private so that bind is the only way to build an instance. bind calls it only after every
     * lookup has returned non-null.
     */
    private SubscribeActivityLayoutBinding(View rootView, BaseImageView activityIsLive, View activityShadowView, BaseImageView myLaybel, TextView subscribeActivityDesc, TextView subscribeActivityName, TextView subscribeBook, TextView subscribeBookNum, FrameLayout subscribeContainer, CommonAvatarView subscribeHostAvatar, BaseImageView subscribeImgBg, TextView subscribeLabelTv, TextView subscribeRoomId, TextView subscribeStatusInRoom, TextView subscribeTime) {
        this.rootView = rootView;
        this.activityIsLive = activityIsLive;
        this.activityShadowView = activityShadowView;
        this.myLaybel = myLaybel;
        this.subscribeActivityDesc = subscribeActivityDesc;
        this.subscribeActivityName = subscribeActivityName;
        this.subscribeBook = subscribeBook;
        this.subscribeBookNum = subscribeBookNum;
        this.subscribeContainer = subscribeContainer;
        this.subscribeHostAvatar = subscribeHostAvatar;
        this.subscribeImgBg = subscribeImgBg;
        this.subscribeLabelTv = subscribeLabelTv;
        this.subscribeRoomId = subscribeRoomId;
        this.subscribeStatusInRoom = subscribeStatusInRoom;
        this.subscribeTime = subscribeTime;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Requires a non-null parent, because the layout's views are added into it immediately. No
     * attach flag is offered, so the content cannot be inflated detached.
     */
    public static SubscribeActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument LayoutInflater.inflate attaches the inflated content to a non-null
            // root, so no separate addView is needed here.
            inflater.inflate(R.layout.subscribe_activity_layout, parent);
            // Binds against parent rather than the value inflate returns, so lookups search the
            // whole parent. getRoot() then returns the parent.
            return bind(parent);
        }
        // A null parent is reported with the argument name "parent" instead of failing inside the
        // inflater.
        throw new NullPointerException("parent");
    }

    /**
     * Accepts any View type as root, because rootView is stored uncast. The root must still
     * contain all fourteen IDs, otherwise the method throws.
     */
    public static SubscribeActivityLayoutBinding bind(View rootView) {
        // id2 is reassigned before each lookup. After any failure it holds exactly the ID whose
        // lookup returned null, which the throw below relies on.
        int id2 = R.id.activity_is_live;
        BaseImageView activityIsLive = (BaseImageView) WebViewUtils.findViewByIdRecursive(id2, rootView);
        if (activityIsLive != null) {
            id2 = R.id.activity_shadow_view;
            View activityShadowView = WebViewUtils.findViewByIdRecursive(id2, rootView);
            if (activityShadowView != null) {
                id2 = R.id.my_laybel;
                BaseImageView myLaybel = (BaseImageView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                if (myLaybel != null) {
                    id2 = R.id.subscribe_activity_desc;
                    TextView subscribeActivityDesc = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                    if (subscribeActivityDesc != null) {
                        id2 = R.id.subscribe_activity_name;
                        TextView subscribeActivityName = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                        if (subscribeActivityName != null) {
                            id2 = R.id.subscribe_book;
                            TextView subscribeBook = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                            if (subscribeBook != null) {
                                id2 = R.id.subscribe_book_num;
                                TextView subscribeBookNum = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                if (subscribeBookNum != null) {
                                    id2 = R.id.subscribe_container;
                                    FrameLayout subscribeContainer = (FrameLayout) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                    if (subscribeContainer != null) {
                                        id2 = R.id.subscribe_host_avatar;
                                        CommonAvatarView subscribeHostAvatar = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                        if (subscribeHostAvatar != null) {
                                            id2 = R.id.subscribe_img_bg;
                                            BaseImageView subscribeImgBg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                            if (subscribeImgBg != null) {
                                                id2 = R.id.subscribe_label_tv;
                                                TextView subscribeLabelTv = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                                if (subscribeLabelTv != null) {
                                                    id2 = R.id.subscribe_room_id;
                                                    TextView subscribeRoomId = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                                    if (subscribeRoomId != null) {
                                                        id2 = R.id.subscribe_status_in_room;
                                                        TextView subscribeStatusInRoom = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                                        if (subscribeStatusInRoom != null) {
                                                            id2 = R.id.subscribe_time;
                                                            TextView subscribeTime = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                                            if (subscribeTime != null) {
                                                                // Reached only when all fourteen lookups have
                                                                // returned non-null, so every field of the new
                                                                // binding is non-null.
                                                                return new SubscribeActivityLayoutBinding(rootView, activityIsLive, activityShadowView, myLaybel, subscribeActivityDesc, subscribeActivityName, subscribeBook, subscribeBookNum, subscribeContainer, subscribeHostAvatar, subscribeImgBg, subscribeLabelTv, subscribeRoomId, subscribeStatusInRoom, subscribeTime);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to subscribe_room_id is present but
        // subscribe_status_in_room is missing, id2 holds R.id.subscribe_status_in_room and that
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
