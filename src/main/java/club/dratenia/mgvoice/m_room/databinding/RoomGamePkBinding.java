/*
 * Binds the views of the room_game_pk layout to typed final fields, so callers reach each view
 * directly instead of looking it up by id again. inflate adds the layout into a parent that must
 * not be null and then hands that parent to bind. bind looks up 28 ids in a fixed order, each
 * under the one before it. It builds the binding only when every lookup succeeds, and otherwise
 * throws at the first id that is missing. The root reported by getRoot is whatever view bind was
 * given, so after inflate it is the parent itself, not a newly created child.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKProgressView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, through the private constructor, so a caller holding one can use
 * every public field without checking it for null.
 */
public final class RoomGamePkBinding implements ViewBinding {
    public final ConstraintLayout clBetContent;
    public final Guideline guideline;
    public final ImageView ivBluePart;
    public final ImageView ivCountdown;
    public final ImageView ivDesc;
    public final ImageView ivGameMini;
    public final ImageView ivPk;
    public final ImageView ivRedPart;
    public final BaseImageView ivRoomMine;
    public final BaseImageView ivRoomOther;
    public final ImageView ivWaitTimeBG;
    public final SimpleShapeTextView pkMatchWaitTime;
    public final PKProgressView progress;
    public final FrameLayout progressTips;
    /**
     * Kept private and exposed only through getRoot. It is the view the lookups were run against,
     * which for inflate is the caller's parent.
     */
    private final View rootView;
    public final TextView tvCustomBet;
    public final TextView tvPkPrize;
    public final BaseCoreTextView tvRoomMineId;
    public final BaseCoreTextView tvRoomMineTitle;
    public final BaseCoreTextView tvRoomOtherId;
    public final BaseCoreTextView tvRoomOtherTitle;
    public final BaseImageView userMine1;
    public final BaseImageView userMine2;
    public final BaseImageView userMine3;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once, so
     * showing or hiding this one affects several views and not just itself.
     */
    public final Group userMineGroup;
    public final BaseImageView userOther1;
    public final BaseImageView userOther2;
    public final BaseImageView userOther3;
    /**
     * This is the last field filled, and it matches the last lookup in bind. A new view added to
     * this class needs a field here, a constructor parameter in the same position, and a lookup in
     * bind.
     */
    public final Group userOtherGroup;

    /**
     * The arguments are positional and many share a type, such as the six BaseImageView values for
     * the user slots. Swapping two arguments of the same type would still compile but bind the
     * wrong views, so the order here must match the call in bind exactly.
     */
    private RoomGamePkBinding(View rootView, ConstraintLayout clBetContent, Guideline guideline, ImageView ivBluePart, ImageView ivCountdown, ImageView ivDesc, ImageView ivGameMini, ImageView ivPk, ImageView ivRedPart, BaseImageView ivRoomMine, BaseImageView ivRoomOther, ImageView ivWaitTimeBG, SimpleShapeTextView pkMatchWaitTime, PKProgressView progress, FrameLayout progressTips, TextView tvCustomBet, TextView tvPkPrize, BaseCoreTextView tvRoomMineId, BaseCoreTextView tvRoomMineTitle, BaseCoreTextView tvRoomOtherId, BaseCoreTextView tvRoomOtherTitle, BaseImageView userMine1, BaseImageView userMine2, BaseImageView userMine3, Group userMineGroup, BaseImageView userOther1, BaseImageView userOther2, BaseImageView userOther3, Group userOtherGroup) {
        this.rootView = rootView;
        this.clBetContent = clBetContent;
        this.guideline = guideline;
        this.ivBluePart = ivBluePart;
        this.ivCountdown = ivCountdown;
        this.ivDesc = ivDesc;
        this.ivGameMini = ivGameMini;
        this.ivPk = ivPk;
        this.ivRedPart = ivRedPart;
        this.ivRoomMine = ivRoomMine;
        this.ivRoomOther = ivRoomOther;
        this.ivWaitTimeBG = ivWaitTimeBG;
        this.pkMatchWaitTime = pkMatchWaitTime;
        this.progress = progress;
        this.progressTips = progressTips;
        this.tvCustomBet = tvCustomBet;
        this.tvPkPrize = tvPkPrize;
        this.tvRoomMineId = tvRoomMineId;
        this.tvRoomMineTitle = tvRoomMineTitle;
        this.tvRoomOtherId = tvRoomOtherId;
        this.tvRoomOtherTitle = tvRoomOtherTitle;
        this.userMine1 = userMine1;
        this.userMine2 = userMine2;
        this.userMine3 = userMine3;
        this.userMineGroup = userMineGroup;
        this.userOther1 = userOther1;
        this.userOther2 = userOther2;
        this.userOther3 = userOther3;
        this.userOtherGroup = userOtherGroup;
    }

    /**
     * Returns the view bind searched. It is not the inflated layout's own top view when inflate
     * was used, because inflate passes the parent to bind.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The parent is required. A null parent throws a NullPointerException with the message
     * "parent" before any inflation happens, rather than producing a detached hierarchy.
     */
    public static RoomGamePkBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null
            // parent and returns that parent. The return value is therefore ignored, and the
            // lookups that follow run under the parent.
            inflater.inflate(R.layout.room_game_pk, parent);
            // Lookups here search everything under the parent, not only the views just inflated.
            // If the parent already holds a view with one of these ids, that view may be the one
            // found.
            return bind(parent);
        }
        // Reached only when parent is null, because the non-null branch always returns first.
        throw new NullPointerException("parent");
    }

    /**
     * Each id is tried in turn, and the next lookup only runs if the previous one found a view.
     * The local i always holds the id tried most recently, so when the nesting falls through, i
     * names the first view that was not found.
     */
    public static RoomGamePkBinding bind(View rootView) {
        // i is reassigned before every lookup instead of using a separate constant each time. That
        // lets the single throw at the end report whichever id failed.
        int i = R.id.cl_betContent;
        // ViewBindings.findChildViewById searches the views under rootView, not rootView itself,
        // and returns null when nothing carries the id. The cast is unchecked, so a view with the
        // right id but a different class throws ClassCastException here instead of reaching the
        // final throw.
        ConstraintLayout clBetContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (clBetContent != null) {
            // Example of a failure: if cl_betContent is found but no guideline exists, i is now
            // R.id.guideline. Every later branch is skipped, and the message at the end names the
            // guideline id.
            i = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (guideline != null) {
                i = R.id.iv_bluePart;
                ImageView ivBluePart = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivBluePart != null) {
                    i = R.id.iv_countdown;
                    ImageView ivCountdown = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (ivCountdown != null) {
                        i = R.id.iv_desc;
                        ImageView ivDesc = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (ivDesc != null) {
                            i = R.id.iv_game_mini;
                            ImageView ivGameMini = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (ivGameMini != null) {
                                i = R.id.iv_pk;
                                ImageView ivPk = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (ivPk != null) {
                                    i = R.id.iv_redPart;
                                    ImageView ivRedPart = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (ivRedPart != null) {
                                        i = R.id.iv_room_mine;
                                        // These lookups cast to the app's own BaseImageView. A
                                        // plain ImageView declared under iv_room_mine would fail
                                        // the cast, even though the two fields above it accept any
                                        // ImageView.
                                        BaseImageView ivRoomMine = (BaseImageView) ViewBindings.findChildViewById(rootView, i);
                                        if (ivRoomMine != null) {
                                            i = R.id.iv_room_other;
                                            BaseImageView ivRoomOther = (BaseImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (ivRoomOther != null) {
                                                i = R.id.iv_waitTimeBG;
                                                ImageView ivWaitTimeBG = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (ivWaitTimeBG != null) {
                                                    i = R.id.pk_match_wait_time;
                                                    // pk_match_wait_time must be a SimpleShapeTextView,
                                                    // because the binding exposes that subclass rather
                                                    // than a plain TextView.
                                                    SimpleShapeTextView pkMatchWaitTime = (SimpleShapeTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (pkMatchWaitTime != null) {
                                                        i = R.id.progress;
                                                        // progress must be declared as a PKProgressView.
                                                        // Callers get that concrete type and can use its own
                                                        // methods without casting.
                                                        PKProgressView progress = (PKProgressView) ViewBindings.findChildViewById(rootView, i);
                                                        if (progress != null) {
                                                            i = R.id.progress_tips;
                                                            FrameLayout progressTips = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (progressTips != null) {
                                                                i = R.id.tv_customBet;
                                                                TextView tvCustomBet = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (tvCustomBet != null) {
                                                                    i = R.id.tv_pkPrize;
                                                                    TextView tvPkPrize = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (tvPkPrize != null) {
                                                                        i = R.id.tv_room_mine_id;
                                                                        // These four text lookups expect BaseCoreTextView.
                                                                        // tv_customBet and tv_pkPrize above them only need
                                                                        // to be some TextView.
                                                                        BaseCoreTextView tvRoomMineId = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (tvRoomMineId != null) {
                                                                            i = R.id.tv_room_mine_title;
                                                                            BaseCoreTextView tvRoomMineTitle = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (tvRoomMineTitle != null) {
                                                                                i = R.id.tv_room_other_id;
                                                                                BaseCoreTextView tvRoomOtherId = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (tvRoomOtherId != null) {
                                                                                    i = R.id.tv_room_other_title;
                                                                                    BaseCoreTextView tvRoomOtherTitle = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (tvRoomOtherTitle != null) {
                                                                                        // user_mine_1 to user_mine_3 are looked up one by
                                                                                        // one. All three must exist even when fewer are
                                                                                        // shown, because a missing one aborts the whole
                                                                                        // bind.
                                                                                        i = R.id.user_mine_1;
                                                                                        BaseImageView userMine1 = (BaseImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (userMine1 != null) {
                                                                                            i = R.id.user_mine_2;
                                                                                            BaseImageView userMine2 = (BaseImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (userMine2 != null) {
                                                                                                i = R.id.user_mine_3;
                                                                                                BaseImageView userMine3 = (BaseImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (userMine3 != null) {
                                                                                                    i = R.id.user_mine_group;
                                                                                                    // The Group is looked up like any other view and is
                                                                                                    // just as mandatory. If the layout omits it, bind
                                                                                                    // throws even though every image it would control is
                                                                                                    // present.
                                                                                                    Group userMineGroup = (Group) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (userMineGroup != null) {
                                                                                                        i = R.id.user_other_1;
                                                                                                        BaseImageView userOther1 = (BaseImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (userOther1 != null) {
                                                                                                            i = R.id.user_other_2;
                                                                                                            BaseImageView userOther2 = (BaseImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (userOther2 != null) {
                                                                                                                i = R.id.user_other_3;
                                                                                                                BaseImageView userOther3 = (BaseImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (userOther3 != null) {
                                                                                                                    i = R.id.user_other_group;
                                                                                                                    // This is the last of the 28 lookups. Only when it
                                                                                                                    // succeeds does control reach the constructor call
                                                                                                                    // below.
                                                                                                                    Group userOtherGroup = (Group) ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (userOtherGroup != null) {
                                                                                                                        // Arguments are passed in the constructor's
                                                                                                                        // parameter order, starting with rootView. Every
                                                                                                                        // value has already been checked non-null on the way
                                                                                                                        // down to this line.
                                                                                                                        return new RoomGamePkBinding(rootView, clBetContent, guideline, ivBluePart, ivCountdown, ivDesc, ivGameMini, ivPk, ivRedPart, ivRoomMine, ivRoomOther, ivWaitTimeBG, pkMatchWaitTime, progress, progressTips, tvCustomBet, tvPkPrize, tvRoomMineId, tvRoomMineTitle, tvRoomOtherId, tvRoomOtherTitle, userMine1, userMine2, userMine3, userMineGroup, userOther1, userOther2, userOther3, userOtherGroup);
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, since every successful path returns above.
        // getResourceName turns i into the resource's full name for the message, and concat joins
        // it to the fixed prefix, so the message names the exact id that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
