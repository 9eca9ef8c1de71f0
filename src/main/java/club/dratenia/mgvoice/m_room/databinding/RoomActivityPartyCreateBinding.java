/*
 * Holds typed references to the views of the party-creation layout so callers can reach them
 * without repeated id lookups. An instance comes either from inflate, which builds the layout and
 * passes the new root to bind, or from calling bind directly on a tree that was already inflated.
 * bind looks up twenty-one required child ids in a fixed order and stops at the first one that
 * comes back null. Only when all are found does it call the private constructor, so every field of
 * a returned binding is non-null. The fields are final and the binding keeps no other state.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.AspectRatioFrameLayout;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.PhoneNumberView;
import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.core.widget.TitleBar;

import app.webview.WebViewUtils;

/**
 * Room 模块
 * <p>
 */
public final class RoomActivityPartyCreateBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; bind casts the passed root to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the constructor and cannot be null on a returned
     * instance, because bind constructs only after every lookup has succeeded.
     */
    @NonNull
    public final AspectRatioFrameLayout bannerContainer;

    @NonNull
    public final BaseImageView bannerImg;

    @NonNull
    public final AppCompatTextView contactCount;

    @NonNull
    public final SettingsEditText contactView;

    @NonNull
    public final BaseCoreTextView createPartyTips3;

    @NonNull
    public final ConstraintLayout dataSetContainer;

    @NonNull
    public final AppCompatTextView descCount;

    @NonNull
    public final SettingsEditText descView;

    @NonNull
    public final RadioGroup durationSelect;

    @NonNull
    public final DrawableButton emptyConfirm;

    @NonNull
    public final BaseCoreTextView emptyContent;

    @NonNull
    public final BaseImageView emptyImg;

    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final DrawableButton next;

    @NonNull
    public final BaseCoreTextView partyCreateDesc;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final BaseCoreTextView tvBindPhone;

    @NonNull
    public final BaseCoreTextView tvChooseTime;

    @NonNull
    public final PhoneNumberView tvPhone;

    @NonNull
    public final CheckBox whatsappCheckbox;

    /**
     * Private, so bind is the only way to create an instance; the arguments are stored without
     * checks, relying on bind having already rejected nulls.
     */
    private RoomActivityPartyCreateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AspectRatioFrameLayout bannerContainer, @NonNull BaseImageView bannerImg,
            @NonNull AppCompatTextView contactCount, @NonNull SettingsEditText contactView,
            @NonNull BaseCoreTextView createPartyTips3,
            @NonNull ConstraintLayout dataSetContainer, @NonNull AppCompatTextView descCount,
            @NonNull SettingsEditText descView, @NonNull RadioGroup durationSelect,
            @NonNull DrawableButton emptyConfirm, @NonNull BaseCoreTextView emptyContent,
            @NonNull BaseImageView emptyImg, @NonNull ConstraintLayout emptyView,
            @NonNull ImageView ivArrow, @NonNull DrawableButton next,
            @NonNull BaseCoreTextView partyCreateDesc, @NonNull TitleBar titleBar,
            @NonNull BaseCoreTextView tvBindPhone, @NonNull BaseCoreTextView tvChooseTime,
            @NonNull PhoneNumberView tvPhone, @NonNull CheckBox whatsappCheckbox) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerImg = bannerImg;
        this.contactCount = contactCount;
        this.contactView = contactView;
        this.createPartyTips3 = createPartyTips3;
        this.dataSetContainer = dataSetContainer;
        this.descCount = descCount;
        this.descView = descView;
        this.durationSelect = durationSelect;
        this.emptyConfirm = emptyConfirm;
        this.emptyContent = emptyContent;
        this.emptyImg = emptyImg;
        this.emptyView = emptyView;
        this.ivArrow = ivArrow;
        this.next = next;
        this.partyCreateDesc = partyCreateDesc;
        this.titleBar = titleBar;
        this.tvBindPhone = tvBindPhone;
        this.tvChooseTime = tvChooseTime;
        this.tvPhone = tvPhone;
        this.whatsappCheckbox = whatsappCheckbox;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout; this is the same object
     * that was handed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params derived from a parent and is not attached
     * anywhere, so the caller must place it in a hierarchy.
     */
    @NonNull
    public static RoomActivityPartyCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomActivityPartyCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so LayoutInflater
        // can build the root's layout params from it, and attaching by hand below keeps root as
        // the inflated view itself rather than the parent.
        View root = inflater.inflate(R.layout.room_activity_party_create, parent, false);
        // If attachToParent is true, parent must be non-null, or addView is invoked on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a required view is absent the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Works on a root inflated elsewhere. Each required id must resolve under rootView to a view
     * of the cast type; a wrong type throws ClassCastException at the cast, before any null check
     * is reached.
     */
    @NonNull
    public static RoomActivityPartyCreateBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // path, with id holding the lookup that came back null; finishing the block normally
        // always returns.
        missingId: {
            id = R.id.banner_container;
            // The lookups run in the fixed order below, so if both banner_container and next are
            // absent, only banner_container is named in the error.
            AspectRatioFrameLayout bannerContainer = (AspectRatioFrameLayout) WebViewUtils.findViewByIdRecursive(R.id.banner_container, rootView);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.banner_img;
            BaseImageView bannerImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.banner_img, rootView);
            if (bannerImg == null) {
                break missingId;
            }

            id = R.id.contact_count;
            AppCompatTextView contactCount = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.contact_count, rootView);
            if (contactCount == null) {
                break missingId;
            }

            id = R.id.contact_view;
            SettingsEditText contactView = (SettingsEditText) WebViewUtils.findViewByIdRecursive(R.id.contact_view, rootView);
            if (contactView == null) {
                break missingId;
            }

            id = R.id.create_party_tips_3;
            BaseCoreTextView createPartyTips3 = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.create_party_tips_3, rootView);
            if (createPartyTips3 == null) {
                break missingId;
            }

            id = R.id.data_set_container;
            ConstraintLayout dataSetContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.data_set_container, rootView);
            if (dataSetContainer == null) {
                break missingId;
            }

            id = R.id.desc_count;
            AppCompatTextView descCount = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.desc_count, rootView);
            if (descCount == null) {
                break missingId;
            }

            id = R.id.desc_view;
            SettingsEditText descView = (SettingsEditText) WebViewUtils.findViewByIdRecursive(R.id.desc_view, rootView);
            if (descView == null) {
                break missingId;
            }

            id = R.id.duration_select;
            RadioGroup durationSelect = (RadioGroup) WebViewUtils.findViewByIdRecursive(R.id.duration_select, rootView);
            if (durationSelect == null) {
                break missingId;
            }

            id = R.id.empty_confirm;
            DrawableButton emptyConfirm = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.empty_confirm, rootView);
            if (emptyConfirm == null) {
                break missingId;
            }

            id = R.id.empty_content;
            BaseCoreTextView emptyContent = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.empty_content, rootView);
            if (emptyContent == null) {
                break missingId;
            }

            id = R.id.empty_img;
            BaseImageView emptyImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.empty_img, rootView);
            if (emptyImg == null) {
                break missingId;
            }

            id = R.id.empty_view;
            ConstraintLayout emptyView = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.empty_view, rootView);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_arrow, rootView);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.next;
            DrawableButton next = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.next, rootView);
            if (next == null) {
                break missingId;
            }

            id = R.id.party_create_desc;
            BaseCoreTextView partyCreateDesc = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.party_create_desc, rootView);
            if (partyCreateDesc == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) WebViewUtils.findViewByIdRecursive(R.id.title_bar, rootView);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_bind_phone;
            BaseCoreTextView tvBindPhone = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_bind_phone, rootView);
            if (tvBindPhone == null) {
                break missingId;
            }

            id = R.id.tv_choose_time;
            BaseCoreTextView tvChooseTime = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_choose_time, rootView);
            if (tvChooseTime == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            PhoneNumberView tvPhone = (PhoneNumberView) WebViewUtils.findViewByIdRecursive(R.id.tv_phone, rootView);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.whatsapp_checkbox;
            CheckBox whatsappCheckbox = (CheckBox) WebViewUtils.findViewByIdRecursive(R.id.whatsapp_checkbox, rootView);
            if (whatsappCheckbox == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups were non-null. The root cast happens here,
            // after the child lookups, so a root of the wrong type surfaces only once every child
            // has been found.
            return new RoomActivityPartyCreateBinding((ConstraintLayout) rootView, bannerContainer,
                    bannerImg, contactCount, contactView, createPartyTips3, dataSetContainer,
                    descCount, descView, durationSelect, emptyConfirm, emptyContent, emptyImg,
                    emptyView, ivArrow, next, partyCreateDesc, titleBar, tvBindPhone, tvChooseTime,
                    tvPhone, whatsappCheckbox);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // title_bar is reported with a name ending in id/title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's non-null contract; callers receive
        // either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
