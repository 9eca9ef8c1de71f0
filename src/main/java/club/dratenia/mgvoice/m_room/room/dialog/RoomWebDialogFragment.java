/*
 * Bottom, full-screen dialog that hosts a WebViewFragment as a child fragment. onCreate copies the
 * url argument into a field. initViews then hands that url to the child, together with a translate
 * flag set to true and a fallback action built around this dialog.
 */
package club.dratenia.mgvoice.m_room.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.room.dialog2.WebDialogDismissAction;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.web.WebViewFragment;

public final class RoomWebDialogFragment extends BaseDialogFragment {
    public String url;

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getLayoutId() {
        return R.layout.dialog_room_web;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final boolean isCanOutCancelable() {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Bundle arguments;
        super.onCreate(bundle);
        // Without arguments the url stays null, and initViews later sends an empty string in its
        // place.
        if (getArguments() == null || (arguments = getArguments()) == null) {
            return;
        }
        this.url = arguments.getString("url");
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final void initViews(View view) {
        String str = this.url;
        if (str == null) {
            str = "";
        }
        // A fresh child is built on each initViews call, and it carries its settings in an
        // arguments bundle.
        WebViewFragment newInstance = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        bundle.putBoolean("translate", true);
        newInstance.setArguments(bundle);
        newInstance.setFallbackAction(new WebDialogDismissAction(this));
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
        // Replacing rather than adding keeps a single web child in web_container even if initViews
        // runs again; commitAllowingStateLoss avoids an exception when the commit happens after
        // state is saved.
        backStackRecord.replace(R.id.web_container, newInstance, null);
        backStackRecord.commitAllowingStateLoss();
    }
}
