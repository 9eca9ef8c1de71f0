/*
 * Binds the item_red_packet_list layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each of 25 child ids in a fixed order
 * and, only when all are found, passes them with the root to the private constructor. Callers
 * either inflate a fresh row or call bind on a view they already have, and both paths end in bind,
 * so the field set and the missing-view check are the same either way. An instance holds only
 * final view references and keeps no other state.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import androidx.viewbinding.ViewBindings;

public final class ItemRedPacketListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clInfo;
    @NonNull
    public final ConstraintLayout clSendMsg;
    @NonNull
    public final ConstraintLayout clTask;
    @NonNull
    public final FrameLayout flFromUserAvatar;
    @NonNull
    public final FrameLayout flJoin;
    @NonNull
    public final ImageView ivFrame;
    /**
     * Typed as CommonAvatarView rather than ImageView, so bind's cast fails with
     * ClassCastException if the view found at iv_fromUserAvatar is of another class.
     */
    @NonNull
    public final CommonAvatarView ivFromUserAvatar;
    @NonNull
    public final ImageView ivHourglass;
    @NonNull
    public final ImageView ivTaskStatus;
    @NonNull
    public final LinearLayoutCompat llFrom;
    @NonNull
    public final LinearLayoutCompat llValue;
    /**
     * Root of the inflated layout, kept private and reached only through getRoot; bind fills it by
     * casting the view it is given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvClaim;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvFromName;
    @NonNull
    public final TextView tvJoin;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTask;
    @NonNull
    public final TextView tvTaskDesc;
    @NonNull
    public final TextView tvTaskLabel;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvTotalCoin;
    /**
     * vTitle and vTitle2 are plain View references: bind stores whatever view carries these ids
     * without a cast, so their class in the layout can change freely.
     */
    @NonNull
    public final View vTitle;
    @NonNull
    public final View vTitle2;

    /**
     * Private, so bind is the only way to build an instance, and every instance comes from a
     * completed set of lookups. The parameter order must match the argument order in bind, because
     * several parameters share a type and a swap would compile but wire the wrong views.
     */
    private ItemRedPacketListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clSendMsg, @NonNull ConstraintLayout clTask, @NonNull FrameLayout flFromUserAvatar, @NonNull FrameLayout flJoin, @NonNull ImageView ivFrame, @NonNull CommonAvatarView ivFromUserAvatar, @NonNull ImageView ivHourglass, @NonNull ImageView ivTaskStatus, @NonNull LinearLayoutCompat llFrom, @NonNull LinearLayoutCompat llValue, @NonNull TextView tvCancel, @NonNull TextView tvClaim, @NonNull TextView tvDesc, @NonNull TextView tvFromName, @NonNull TextView tvJoin, @NonNull TextView tvMsg, @NonNull TextView tvTask, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskLabel, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTotalCoin, @NonNull View vTitle, @NonNull View vTitle2) {
        this.rootView = rootView;
        this.clInfo = clInfo;
        this.clSendMsg = clSendMsg;
        this.clTask = clTask;
        this.flFromUserAvatar = flFromUserAvatar;
        this.flJoin = flJoin;
        this.ivFrame = ivFrame;
        this.ivFromUserAvatar = ivFromUserAvatar;
        this.ivHourglass = ivHourglass;
        this.ivTaskStatus = ivTaskStatus;
        this.llFrom = llFrom;
        this.llValue = llValue;
        this.tvCancel = tvCancel;
        this.tvClaim = tvClaim;
        this.tvDesc = tvDesc;
        this.tvFromName = tvFromName;
        this.tvJoin = tvJoin;
        this.tvMsg = tvMsg;
        this.tvTask = tvTask;
        this.tvTaskDesc = tvTaskDesc;
        this.tvTaskLabel = tvTaskLabel;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTotalCoin = tvTotalCoin;
        this.vTitle = vTitle;
        this.vTitle2 = vTitle2;
    }

    /**
     * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers get the
     * root's layout class without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so no parent is used to build the root's layout
     * params; this suits callers that add the view to a container themselves later.
     */
    @NonNull
    public static ItemRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it
     * directly.
     */
    @NonNull
    public static ItemRedPacketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. Passing parent still lets the inflater build
        // layout params suited to that parent, and any attach happens in the next step, so root
        // here is the layout's own root view rather than the parent that an attaching inflate
        // would return.
        View root = inflater.inflate(R.layout.item_red_packet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any required id fails the same way
        // whether it was attached or not.
        return bind(root);
    }

    /**
     * Finds each required child of rootView in a fixed order and returns a binding only if every
     * one is present; otherwise it throws a NullPointerException naming the first id not found.
     * rootView must itself be a ConstraintLayout, since it is cast to one when the binding is
     * built.
     */
    @NonNull
    public static ItemRedPacketListBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried; each step overwrites it before
        // searching, so when a lookup fails and control falls out of the nested ifs, id names
        // exactly that failing view.
        int id = R.id.cl_info;
        // Each cast assumes the view found under this id has the field's class; a view of another
        // class throws ClassCastException here rather than the missing-view error below.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.cl_sendMsg;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 != null) {
                id = R.id.cl_task;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout3 != null) {
                    id = R.id.fl_fromUserAvatar;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        id = R.id.fl_join;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (frameLayout2 != null) {
                            id = R.id.iv_frame;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = R.id.iv_fromUserAvatar;
                                CommonAvatarView commonAvatarView = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
                                if (commonAvatarView != null) {
                                    id = R.id.iv_hourglass;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView2 != null) {
                                        id = R.id.iv_taskStatus;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView3 != null) {
                                            id = R.id.ll_from;
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                            if (linearLayoutCompat != null) {
                                                id = R.id.ll_value;
                                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                if (linearLayoutCompat2 != null) {
                                                    id = R.id.tv_cancel;
                                                    // Twelve TextView lookups follow the same pattern
                                                    // from here. Their order matters only for which id
                                                    // is reported when more than one is missing, since
                                                    // the first gap stops the search.
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView != null) {
                                                        id = R.id.tv_claim;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView2 != null) {
                                                            id = R.id.tv_desc;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView3 != null) {
                                                                id = R.id.tv_fromName;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textView4 != null) {
                                                                    id = R.id.tv_join;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView5 != null) {
                                                                        id = R.id.tv_msg;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView6 != null) {
                                                                            id = R.id.tv_task;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView7 != null) {
                                                                                id = R.id.tv_taskDesc;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView8 != null) {
                                                                                    id = R.id.tv_taskLabel;
                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView9 != null) {
                                                                                        id = R.id.tv_title1;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView10 != null) {
                                                                                            id = R.id.tv_title2;
                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView11 != null) {
                                                                                                id = R.id.tv_totalCoin;
                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                View findViewByIdRecursive;
                                                                                                View findViewByIdRecursive2;
                                                                                                // The last three checks are folded into one
                                                                                                // condition, and && short-circuits left to right.
                                                                                                // The assignment to id for v_title runs only once
                                                                                                // tv_totalCoin was found, and the one for v_title2
                                                                                                // only once v_title was, so id stays equal to the
                                                                                                // first missing view. Example: if tv_totalCoin is
                                                                                                // present but v_title is absent, id becomes
                                                                                                // R.id.v_title, the second clause yields null and
                                                                                                // the third is never evaluated.
                                                                                                if (textView12 != null && (findViewByIdRecursive = ViewBindings.findChildViewById(rootView, (id = R.id.v_title))) != null && (findViewByIdRecursive2 = ViewBindings.findChildViewById(rootView, (id = R.id.v_title2))) != null) {
                                                                                                    // All 25 views were found; these arguments mirror
                                                                                                    // the constructor's parameters one for one, with the
                                                                                                    // root cast to ConstraintLayout first.
                                                                                                    return new ItemRedPacketListBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2, constraintLayout3, frameLayout, frameLayout2, imageView, commonAvatarView, imageView2, imageView3, linearLayoutCompat, linearLayoutCompat2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, findViewByIdRecursive, findViewByIdRecursive2);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // full name in package:type/entry form, for example ending in id/tv_claim if that view was
        // absent, which keeps the message readable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException instead of returning null, so the @NonNull return of bind
        // and both inflate overloads holds. Callers need no null check but must supply a layout
        // that contains every id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
