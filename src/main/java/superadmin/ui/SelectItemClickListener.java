/*
 * Reports the tapped row of the date popup to the popup's selection listener, then closes the
 * popup.
 */
package superadmin.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SuperAdminDatePopupWindow popup;

    public SelectItemClickListener(SuperAdminDatePopupWindow superAdminDatePopupWindow) {
        this.popup = superAdminDatePopupWindow;
    }

    /**
     * The position indexes the popup's data list directly; with no listener set nothing is
     * reported, but the popup is still dismissed.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SuperAdminDatePopupWindow superAdminDatePopupWindow = this.popup;
        SuperAdminDateSelectListener superAdminDateSelectListener = superAdminDatePopupWindow.getSelectListener();
        if (superAdminDateSelectListener != null) {
            superAdminDateSelectListener.invoke(superAdminDatePopupWindow.getData().get(i));
        }
        superAdminDatePopupWindow.dismiss();
    }
}
