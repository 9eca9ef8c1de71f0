/*
 * Binds the room_party_cover_layout layout: a ConstraintLayout root with eighteen required
 * children, including cover containers, an avatar, a selection checkbox, an image, several icons
 * and text fields. bind is where they are resolved. It checks each id in a fixed sequence and
 * either constructs the binding with every reference or throws for the first absent id. inflate
 * only creates the view and then calls bind. After construction the fields are final, so code
 * using the binding reads the same view objects for the life of the instance.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomPartyCoverLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout addCoverContainer;
    @NonNull
    public final CommonAvatarView avatar;
    /**
     * This is a plain CheckBox under cb_select; its checked state lives in the view, not in this
     * binding.
     */
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final ConstraintLayout changeCoverView;
    @NonNull
    public final BaseImageView image;
    @NonNull
    public final ImageView ivAddCover;
    @NonNull
    public final ImageView ivClock;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivRoom;
    /**
     * ivTick and tvTick are separate views: an ImageView under iv_tick and a BaseCoreTextView
     * under tv_tick.
     */
    @NonNull
    public final ImageView ivTick;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BaseCoreTextView tvAddCover;
    @NonNull
    public final BaseCoreTextView tvIntro;
    /**
     * tvRoomId and tvStartTime are AppCompatTextView while the other text fields are
     * BaseCoreTextView, so code that assigns them must use the matching type.
     */
    @NonNull
    public final AppCompatTextView tvRoomId;
    @NonNull
    public final AppCompatTextView tvStartTime;
    @NonNull
    public final BaseCoreTextView tvTick;
    @NonNull
    public final BaseCoreTextView tvTitle;
    @NonNull
    public final BaseCoreTextView tvType;
    /**
     * A ConstraintLayout under the id type, separate from tvType, which is a BaseCoreTextView
     * under tv_type.
     */
    @NonNull
    public final ConstraintLayout type;

    /**
     * Arguments arrive in the order bind found them, the root first and then the children by id in
     * alphabetical order. The four ConstraintLayout and five ImageView parameters share types, so
     * position alone maps each one to its field; for example, the third ConstraintLayout parameter
     * becomes changeCoverView.
     */
    private RoomPartyCoverLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull CommonAvatarView commonAvatarView, @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraintLayout3, @NonNull BaseImageView baseImageView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull BaseCoreTextView baseCoreTextView, @NonNull BaseCoreTextView baseCoreTextView2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull BaseCoreTextView baseCoreTextView3, @NonNull BaseCoreTextView baseCoreTextView4, @NonNull BaseCoreTextView baseCoreTextView5, @NonNull ConstraintLayout constraintLayout4) {
        this.rootView = constraintLayout;
        this.addCoverContainer = constraintLayout2;
        this.avatar = commonAvatarView;
        this.cbSelect = checkBox;
        this.changeCoverView = constraintLayout3;
        this.image = baseImageView;
        this.ivAddCover = imageView;
        this.ivClock = imageView2;
        this.ivEdit = imageView3;
        this.ivRoom = imageView4;
        this.ivTick = imageView5;
        this.tvAddCover = baseCoreTextView;
        this.tvIntro = baseCoreTextView2;
        this.tvRoomId = appCompatTextView;
        this.tvStartTime = appCompatTextView2;
        this.tvTick = baseCoreTextView3;
        this.tvTitle = baseCoreTextView4;
        this.tvType = baseCoreTextView5;
        this.type = constraintLayout4;
    }

    @NonNull
    public static RoomPartyCoverLayoutBinding bind(@NonNull View view) {
        // i is reassigned before each of the eighteen lookups, so at the throw it holds the id
        // whose lookup returned null. If the first thirteen children exist but tv_start_time does
        // not, i is R.id.tv_start_time, and the lookups for tv_tick, tv_title, tv_type and type
        // never run.
        int i = R.id.add_cover_container;
        // Each result is cast to its field class as soon as it is found, so a view with the right
        // id but another class throws ClassCastException instead of reaching the null check.
        ConstraintLayout constraintLayout = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.add_cover_container, view);
        if (constraintLayout != null) {
            i = R.id.avatar;
            CommonAvatarView commonAvatarView = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(R.id.avatar, view);
            if (commonAvatarView != null) {
                i = R.id.cb_select;
                CheckBox checkBox = (CheckBox) WebViewUtils.findViewByIdRecursive(R.id.cb_select, view);
                if (checkBox != null) {
                    i = R.id.change_cover_view;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.change_cover_view, view);
                    if (constraintLayout2 != null) {
                        i = R.id.image;
                        BaseImageView baseImageView = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.image, view);
                        if (baseImageView != null) {
                            i = R.id.iv_add_cover;
                            ImageView imageView = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_add_cover, view);
                            if (imageView != null) {
                                i = R.id.iv_clock;
                                ImageView imageView2 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_clock, view);
                                if (imageView2 != null) {
                                    i = R.id.iv_edit;
                                    ImageView imageView3 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_edit, view);
                                    if (imageView3 != null) {
                                        i = R.id.iv_room;
                                        ImageView imageView4 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_room, view);
                                        if (imageView4 != null) {
                                            i = R.id.iv_tick;
                                            ImageView imageView5 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_tick, view);
                                            if (imageView5 != null) {
                                                i = R.id.tv_add_cover;
                                                BaseCoreTextView baseCoreTextView = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_add_cover, view);
                                                if (baseCoreTextView != null) {
                                                    i = R.id.tv_intro;
                                                    BaseCoreTextView baseCoreTextView2 = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_intro, view);
                                                    if (baseCoreTextView2 != null) {
                                                        i = R.id.tv_room_id;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_room_id, view);
                                                        if (appCompatTextView != null) {
                                                            i = R.id.tv_start_time;
                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_start_time, view);
                                                            if (appCompatTextView2 != null) {
                                                                i = R.id.tv_tick;
                                                                BaseCoreTextView baseCoreTextView3 = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_tick, view);
                                                                if (baseCoreTextView3 != null) {
                                                                    i = R.id.tv_title;
                                                                    BaseCoreTextView baseCoreTextView4 = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_title, view);
                                                                    if (baseCoreTextView4 != null) {
                                                                        i = R.id.tv_type;
                                                                        BaseCoreTextView baseCoreTextView5 = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_type, view);
                                                                        if (baseCoreTextView5 != null) {
                                                                            // type is the last lookup; only when it succeeds are
                                                                            // all eighteen references known and the constructor
                                                                            // called.
                                                                            i = R.id.type;
                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.type, view);
                                                                            if (constraintLayout3 != null) {
                                                                                // Local names follow the lookup order while
                                                                                // constructor parameter names follow argument
                                                                                // position, so the local constraintLayout2 is the
                                                                                // change_cover_view child but lands in the
                                                                                // constructor's constraintLayout3 parameter.
                                                                                return new RoomPartyCoverLayoutBinding((ConstraintLayout) view, constraintLayout, commonAvatarView, checkBox, constraintLayout2, baseImageView, imageView, imageView2, imageView3, imageView4, imageView5, baseCoreTextView, baseCoreTextView2, appCompatTextView, appCompatTextView2, baseCoreTextView3, baseCoreTextView4, baseCoreTextView5, constraintLayout3);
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
        // The message is built only on failure; getResourceName turns i into a readable resource
        // name for the first child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomPartyCoverLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater gives the root no layout params from a parent and nothing
        // is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomPartyCoverLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false takes layout params from viewGroup and
        // leaves attaching to the branch below. viewGroup may be null only when attachToParent is
        // false.
        View inflate = layoutInflater.inflate(R.layout.room_party_cover_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
