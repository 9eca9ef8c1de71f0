/*
 * Wraps the view_user_home_medal layout so callers reach fifteen of its child views through typed
 * final fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing view to bind. Both paths end in bind, which finds
 * every required child by id and hands them, together with the root, to the private constructor.
 * If any child is absent, bind stops at the first one and throws with that view's resource name,
 * so a returned binding has every field set. After construction the object holds only these
 * references and keeps no other state.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewUserHomeMedalBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to that type; getRoot returns this same
     * instance.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clInfo;

    public final ImageView ivSeasonRank;

    public final ImageView ivSeasonRankNext;

    public final ImageView ivSeasonScore;

    public final ImageView ivSeasonScoreNext;

    public final RecyclerView rvUserHomeMedal;

    public final TextView tvCount;

    public final TextView tvSeasonRank;

    public final TextView tvSeasonRankLabel;

    public final TextView tvSeasonScore;

    public final TextView tvSeasonScoreLabel;

    public final TextView tvUserHomeLabel;

    /**
     * vCline, vSeasonRank and vSeasonScore are looked up without a cast, so any View subclass
     * under these ids is accepted.
     */
    public final View vCline;

    public final View vSeasonRank;

    public final View vSeasonScore;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ViewUserHomeMedalBinding(LinearLayout rootView, ConstraintLayout clInfo,
            ImageView ivSeasonRank, ImageView ivSeasonRankNext, ImageView ivSeasonScore,
            ImageView ivSeasonScoreNext, RecyclerView rvUserHomeMedal, TextView tvCount,
            TextView tvSeasonRank, TextView tvSeasonRankLabel, TextView tvSeasonScore,
            TextView tvSeasonScoreLabel, TextView tvUserHomeLabel, View vCline, View vSeasonRank,
            View vSeasonScore) {
        this.rootView = rootView;
        this.clInfo = clInfo;
        this.ivSeasonRank = ivSeasonRank;
        this.ivSeasonRankNext = ivSeasonRankNext;
        this.ivSeasonScore = ivSeasonScore;
        this.ivSeasonScoreNext = ivSeasonScoreNext;
        this.rvUserHomeMedal = rvUserHomeMedal;
        this.tvCount = tvCount;
        this.tvSeasonRank = tvSeasonRank;
        this.tvSeasonRankLabel = tvSeasonRankLabel;
        this.tvSeasonScore = tvSeasonScore;
        this.tvSeasonScoreLabel = tvSeasonScoreLabel;
        this.tvUserHomeLabel = tvUserHomeLabel;
        this.vCline = vCline;
        this.vSeasonRank = vSeasonRank;
        this.vSeasonScore = vSeasonScore;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewUserHomeMedalBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is in no
        // hierarchy and gets no parent-based layout parameters until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ViewUserHomeMedalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout parameters
        // here. The root is added by hand below, which keeps root equal to the inflated layout
        // rather than to parent.
        View root = inflater.inflate(R.layout.view_user_home_medal, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each child in a fixed order, and that order decides which id is reported when
     * several are missing, since only the first miss is reported.
     */
    public static ViewUserHomeMedalBinding bind(View rootView) {
        int id;
        // The labeled block gives one exit for every failed lookup. Each null result breaks out
        // with id still holding the id just tried, and only a full pass reaches the return inside
        // the block. For example, if only v_cline is absent, twelve lookups succeed, the
        // thirteenth yields null, and the error names v_cline.
        missingId: {
            id = R.id.cl_info;
            // The cast assumes this id is on a ConstraintLayout; a view of another type throws
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout clInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.iv_seasonRank;
            ImageView ivSeasonRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeasonRank == null) {
                break missingId;
            }

            id = R.id.iv_seasonRankNext;
            ImageView ivSeasonRankNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeasonRankNext == null) {
                break missingId;
            }

            id = R.id.iv_seasonScore;
            ImageView ivSeasonScore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeasonScore == null) {
                break missingId;
            }

            id = R.id.iv_seasonScoreNext;
            ImageView ivSeasonScoreNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeasonScoreNext == null) {
                break missingId;
            }

            id = R.id.rv_userHomeMedal;
            RecyclerView rvUserHomeMedal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvUserHomeMedal == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_seasonRank;
            TextView tvSeasonRank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeasonRank == null) {
                break missingId;
            }

            id = R.id.tv_seasonRankLabel;
            TextView tvSeasonRankLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeasonRankLabel == null) {
                break missingId;
            }

            id = R.id.tv_seasonScore;
            TextView tvSeasonScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeasonScore == null) {
                break missingId;
            }

            id = R.id.tv_seasonScoreLabel;
            TextView tvSeasonScoreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeasonScoreLabel == null) {
                break missingId;
            }

            id = R.id.tv_user_home_label;
            TextView tvUserHomeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserHomeLabel == null) {
                break missingId;
            }

            id = R.id.v_cline;
            View vCline = ViewBindings.findChildViewById(rootView, id);
            if (vCline == null) {
                break missingId;
            }

            id = R.id.v_seasonRank;
            View vSeasonRank = ViewBindings.findChildViewById(rootView, id);
            if (vSeasonRank == null) {
                break missingId;
            }

            id = R.id.v_seasonScore;
            View vSeasonScore = ViewBindings.findChildViewById(rootView, id);
            if (vSeasonScore == null) {
                break missingId;
            }

            // The view passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException after all lookups have passed.
            return new ViewUserHomeMedalBinding((LinearLayout) rootView, clInfo, ivSeasonRank,
                    ivSeasonRankNext, ivSeasonScore, ivSeasonScoreNext, rvUserHomeMedal, tvCount,
                    tvSeasonRank, tvSeasonRankLabel, tvSeasonScore, tvSeasonScoreLabel,
                    tvUserHomeLabel, vCline, vSeasonRank, vSeasonScore);
        }
        // Reached only after a break. getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null returned, so callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
