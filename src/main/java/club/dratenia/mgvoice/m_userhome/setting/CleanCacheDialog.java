/*
 * Shows a centred dialog three quarters of the screen wide. Its cancel button dismisses it, and
 * its confirm button passes the dialog to an optional ConfirmListener. The base class reads the
 * layout, size and gravity getters and calls initViews, which wires both buttons to
 * DialogClickListener instances that target this dialog. View lookups use a per-instance
 * id-to-view cache, which onDestroyView empties so that a recreated view gets fresh lookups.
 */
package club.dratenia.mgvoice.m_userhome.setting;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import com.blankj.utilcode.util.ScreenUtils;

import club.dratenia.mgvoice.R;

import java.util.HashMap;

public final class CleanCacheDialog extends BaseDialogFragment {
    /**
     * When this is null, confirm does nothing and the dialog stays open; confirm never dismisses
     * the dialog by itself.
     */
    public ConfirmListener listener;
    public HashMap _$_findViewCache;

    public interface ConfirmListener {
        void onConfirm(DialogFragment dialogFragment);
    }

    /**
     * Returns null without caching while the dialog has no view yet. An id with no match is stored
     * as null and searched again on each call, because a null hit falls through.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    public int getWidthLayout() {
        // For example, a 1080 px screen gives 810 px, and the cast drops any fraction.
        return (int) (((double) ScreenUtils.getScreenWidth()) * 0.75d);
    }

    @Override
    public void initViews(View view) {
        ((DrawableButton) _$_findCachedViewById(R.id.dialog_logout_cancel)).setOnClickListener(new DialogClickListener(0, this));
        ((DrawableButton) _$_findCachedViewById(R.id.dialog_logout_confirm)).setOnClickListener(new DialogClickListener(1, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
