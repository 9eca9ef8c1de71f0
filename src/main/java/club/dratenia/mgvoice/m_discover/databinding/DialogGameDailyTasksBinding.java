/*
 * Holds typed references to the views of the dialog_game_daily_tasks layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * child by ID in a fixed order. At the first ID it cannot find, it throws a NullPointerException
 * naming that ID's resource name. Once bind succeeds, every field is final and non-null, so
 * callers reach the views through fields instead of repeated lookups.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.UserBadgesView;

import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

public final class DialogGameDailyTasksBinding implements ViewBinding {
    /**
     * The inflated root; bind casts rootView itself for this field and for clDialog, so both hold
     * the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Not a child lookup: it is the same object as the root, taken from the cast rootView in bind.
     */
    @NonNull
    public final ConstraintLayout clDialog;

    @NonNull
    public final ConstraintLayout clInfo;

    /**
     * Typed as AvatarBoxView, so the view with iv_avatar in the layout must be that class or a
     * subclass, or bind fails on the cast.
     */
    @NonNull
    public final AvatarBoxView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRules;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final RecyclerView rvAward;

    @NonNull
    public final TextView tvCurrentLabel;

    @NonNull
    public final TextView tvCurrentPoint;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvLevelRemain;

    @NonNull
    public final TextView tvNeedLabel;

    @NonNull
    public final TextView tvNeedPoint;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvShowID;

    @NonNull
    public final TextView tvTargetPoint;

    @NonNull
    public final TextView tvTargetPointLabel;

    /**
     * Typed as plain View, so bind does no cast for it and any view class with this ID is
     * accepted.
     */
    @NonNull
    public final View vCenter;
    @NonNull
    public final UserBadgesView vGameLevelMedal;

    /**
     * Private, so instances come only from bind, after every argument was found. The parameter
     * order must match the call in bind exactly: many parameters share a type, so a swap would
     * still compile and wire the wrong views.
     */
    private DialogGameDailyTasksBinding(@NonNull final ConstraintLayout rootView,
                                        @NonNull final ConstraintLayout clContent,
                                        @NonNull final ConstraintLayout clDialog,
                                        @NonNull final ConstraintLayout clInfo,
                                        @NonNull final AvatarBoxView ivAvatar,
                                        @NonNull final ImageView ivClose,
                                        @NonNull final ImageView ivRules,
                                        @NonNull final ImageView ivTop,
                                        @NonNull final RecyclerView rvAward,
                                        @NonNull final TextView tvCurrentLabel,
                                        @NonNull final TextView tvCurrentPoint,
                                        @NonNull final TextView tvExplain,
                                        @NonNull final TextView tvGet,
                                        @NonNull final TextView tvLevelRemain,
                                        @NonNull final TextView tvNeedLabel,
                                        @NonNull final TextView tvNeedPoint,
                                        @NonNull final TextView tvNick,
                                        @NonNull final TextView tvShowID,
                                        @NonNull final TextView tvTargetPoint,
                                        @NonNull final TextView tvTargetPointLabel,
                                        @NonNull final View vCenter,
                                        @NonNull final UserBadgesView vGameLevelMedal) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clDialog = clDialog;
        this.clInfo = clInfo;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.ivRules = ivRules;
        this.ivTop = ivTop;
        this.rvAward = rvAward;
        this.tvCurrentLabel = tvCurrentLabel;
        this.tvCurrentPoint = tvCurrentPoint;
        this.tvExplain = tvExplain;
        this.tvGet = tvGet;
        this.tvLevelRemain = tvLevelRemain;
        this.tvNeedLabel = tvNeedLabel;
        this.tvNeedPoint = tvNeedPoint;
        this.tvNick = tvNick;
        this.tvShowID = tvShowID;
        this.tvTargetPoint = tvTargetPoint;
        this.tvTargetPointLabel = tvTargetPointLabel;
        this.vCenter = vCenter;
        this.vGameLevelMedal = vGameLevelMedal;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout as clDialog.
        return rootView;
    }

    /**
     * Inflate dialog game daily tasks binding.
     *
     * @param inflater the inflater
     * @return the dialog game daily tasks binding
     */
    @NonNull
    public static DialogGameDailyTasksBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the inflated root gets no layout params
        // from a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflate dialog game daily tasks binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the dialog game daily tasks binding
     */
    @NonNull
    public static DialogGameDailyTasksBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent,
                                                      final boolean attachToParent) {
        // Inflates with attachToParent false, so a given parent only supplies layout params;
        // attaching is done by addView below. When attachToParent is true, parent must be
        // non-null, since addView is called on it.
        final View root = inflater.inflate(R.layout.dialog_game_daily_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing ID throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Bind dialog game daily tasks binding.
     *
     * @param rootView the root view
     * @return the dialog game daily tasks binding
     */
    @NonNull
    public static DialogGameDailyTasksBinding bind(@NonNull final View rootView) {
        // id is declared outside the labeled block so the code after the block can name which
        // lookup failed.
        int id;
        // Each break leaves with id set to the view that was not found.
        missingView:
        {
            id = R.id.cl_content;
            // Each lookup searches under rootView through WebViewUtils.findViewByIdRecursive. A
            // view of the wrong type for an ID fails with ClassCastException, not with the
            // missing-view error.
            final ConstraintLayout clContent = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (clContent == null) {
                break missingView;
            }
            // clDialog is not looked up; rootView itself is cast and used. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here, after cl_content was
            // already found.
            final ConstraintLayout clDialog = (ConstraintLayout) rootView;
            id = R.id.cl_info;
            final ConstraintLayout clInfo = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (clInfo == null) {
                break missingView;
            }
            id = R.id.iv_avatar;
            final AvatarBoxView ivAvatar = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivAvatar == null) {
                break missingView;
            }
            id = R.id.iv_close;
            final ImageView ivClose = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivClose == null) {
                break missingView;
            }
            id = R.id.iv_rules;
            final ImageView ivRules = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivRules == null) {
                break missingView;
            }
            id = R.id.iv_top;
            final ImageView ivTop = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivTop == null) {
                break missingView;
            }
            id = R.id.rv_award;
            final RecyclerView rvAward = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (rvAward == null) {
                break missingView;
            }
            id = R.id.tv_currentLabel;
            final TextView tvCurrentLabel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvCurrentLabel == null) {
                break missingView;
            }
            id = R.id.tv_currentPoint;
            final TextView tvCurrentPoint = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvCurrentPoint == null) {
                break missingView;
            }
            id = R.id.tv_explain;
            final TextView tvExplain = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvExplain == null) {
                break missingView;
            }
            id = R.id.tv_get;
            final TextView tvGet = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvGet == null) {
                break missingView;
            }
            id = R.id.tv_levelRemain;
            final TextView tvLevelRemain = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvLevelRemain == null) {
                break missingView;
            }
            id = R.id.tv_needLabel;
            final TextView tvNeedLabel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvNeedLabel == null) {
                break missingView;
            }
            id = R.id.tv_needPoint;
            final TextView tvNeedPoint = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvNeedPoint == null) {
                break missingView;
            }
            id = R.id.tv_nick;
            // Lookups stop at the first failure. For example, if tv_nick is absent but every
            // earlier view exists, id is left as R.id.tv_nick and the later lookups never run. The
            // error names only that ID, even if later views are missing too.
            final TextView tvNick = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvNick == null) {
                break missingView;
            }
            id = R.id.tv_showID;
            final TextView tvShowID = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvShowID == null) {
                break missingView;
            }
            id = R.id.tv_targetPoint;
            final TextView tvTargetPoint = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvTargetPoint == null) {
                break missingView;
            }
            id = R.id.tv_targetPointLabel;
            final TextView tvTargetPointLabel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvTargetPointLabel == null) {
                break missingView;
            }
            id = R.id.v_center;
            final View vCenter = WebViewUtils.findViewByIdRecursive(id, rootView);
            if (vCenter == null) {
                break missingView;
            }
            id = R.id.v_gameLevelMedal;
            // Twentieth and last lookup; control reaches the constructor call only when it
            // succeeds.
            final UserBadgesView vGameLevelMedal = (UserBadgesView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (vGameLevelMedal == null) {
                break missingView;
            }

            // rootView is cast again to become the binding's root, so rootView and clDialog hold
            // the same object.
            return new DialogGameDailyTasksBinding(
                    (ConstraintLayout) rootView, clContent, clDialog, clInfo, ivAvatar, ivClose,
                    ivRules, ivTop, rvAward, tvCurrentLabel, tvCurrentPoint, tvExplain, tvGet,
                    tvLevelRemain, tvNeedLabel, tvNeedPoint, tvNick, tvShowID, tvTargetPoint,
                    tvTargetPointLabel, vCenter, vGameLevelMedal);
        }
        // Reached only through a break. getResourceName turns the saved numeric id into a
        // "package:type/entry" name for the message, and it throws Resources.NotFoundException if
        // these resources do not know the id.
        final String missingId =
                rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException for a missing view, and no partly bound object is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
