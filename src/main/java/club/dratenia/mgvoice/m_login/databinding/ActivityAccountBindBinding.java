/*
 * Holds typed references to the views of the account-bind layout: two text views, an image, a
 * divider view and two setting items under a LinearLayout root. bind resolves each child by id
 * from an already inflated view. Both inflate overloads create the layout and then delegate to
 * bind, so every path fails the same way when the layout lacks one of these views.
 */
package club.dratenia.mgvoice.m_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import club.dratenia.lib_ui.widget.SettingItem;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAccountBindBinding implements ViewBinding {
    public final BaseCoreTextView bindPhone;
    public final BaseCoreTextView bindPhoneDesc;
    public final BaseImageView channelImg;
    public final View lineItem;
    /**
     * This is the layout root returned by getRoot. bind casts the view it is given to
     * LinearLayout, so a different root type throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final SettingItem settingItemChangePsw;
    public final SettingItem settingItemChannel;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityAccountBindBinding(LinearLayout linearLayout, BaseCoreTextView baseCoreTextView, BaseCoreTextView baseCoreTextView2, BaseImageView baseImageView, View view, SettingItem settingItem, SettingItem settingItem2) {
        this.rootView = linearLayout;
        this.bindPhone = baseCoreTextView;
        this.bindPhoneDesc = baseCoreTextView2;
        this.channelImg = baseImageView;
        this.lineItem = view;
        this.settingItemChangePsw = settingItem;
        this.settingItemChannel = settingItem2;
    }

    public static ActivityAccountBindBinding bind(View view) {
        // i always holds the id currently being looked up, so when a lookup returns null the error
        // below names exactly that view. Lookups stop at the first missing one.
        int i = R.id.bind_phone;
        BaseCoreTextView baseCoreTextView = (BaseCoreTextView) ViewBindings.findChildViewById(view, R.id.bind_phone);
        if (baseCoreTextView != null) {
            i = R.id.bind_phone_desc;
            BaseCoreTextView baseCoreTextView2 = (BaseCoreTextView) ViewBindings.findChildViewById(view, R.id.bind_phone_desc);
            if (baseCoreTextView2 != null) {
                i = R.id.channel_img;
                BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, R.id.channel_img);
                if (baseImageView != null) {
                    i = R.id.line_item;
                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.line_item);
                    if (findChildViewById != null) {
                        i = R.id.setting_item_change_psw;
                        SettingItem settingItem = (SettingItem) ViewBindings.findChildViewById(view, R.id.setting_item_change_psw);
                        if (settingItem != null) {
                            i = R.id.setting_item_channel;
                            SettingItem settingItem2 = (SettingItem) ViewBindings.findChildViewById(view, R.id.setting_item_channel);
                            if (settingItem2 != null) {
                                return new ActivityAccountBindBinding((LinearLayout) view, baseCoreTextView, baseCoreTextView2, baseImageView, findChildViewById, settingItem, settingItem2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. For example, with setting_item_change_psw missing, i
        // is R.id.setting_item_change_psw, and the message ends with that full resource name, such
        // as "...:id/setting_item_change_psw".
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityAccountBindBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, leaving it to the caller to add the root to a
        // view tree.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so the returned view stays the layout root
     * that bind expects. It is attached by hand only when z is true, and that case needs a
     * non-null parent or addView throws.
     */
    public static ActivityAccountBindBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_account_bind, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
