/*
 * Binds one row of the account-bind list: a LinearLayout holding a divider view and a setting
 * item. It checks both children and fails on the first one that is missing.
 */
package club.dratenia.mgvoice.m_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import club.dratenia.lib_ui.widget.SettingItem;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemAccountBindBinding implements ViewBinding {
    public final View lineItem;
    private final LinearLayout rootView;
    public final SettingItem settingItemId;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemAccountBindBinding(LinearLayout linearLayout, View view, SettingItem settingItem) {
        this.rootView = linearLayout;
        this.lineItem = view;
        this.settingItemId = settingItem;
    }

    public static ItemAccountBindBinding bind(View view) {
        // The divider is looked up first, so when both ids are absent the error names line_item,
        // not setting_item_id.
        int i = R.id.line_item;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.line_item);
        if (findChildViewById != null) {
            i = R.id.setting_item_id;
            SettingItem settingItem = (SettingItem) ViewBindings.findChildViewById(view, R.id.setting_item_id);
            if (settingItem != null) {
                // The root view itself is cast to LinearLayout, so another root type throws
                // ClassCastException.
                return new ItemAccountBindBinding((LinearLayout) view, findChildViewById, settingItem);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemAccountBindBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemAccountBindBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating without attaching means the parent only lends layout params. When z is true
        // the row is added to viewGroup, which then must not be null.
        View inflate = layoutInflater.inflate(R.layout.item_account_bind, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
