/*
 * Centered, cancelable dialog that shows a title, a message and a two-column grid of benefit
 * entries, all taken from its arguments. An OK view is wired to a DismissDialogListener. The grid
 * data is read through BenefitMsgBundleReader on API 33 and up, and from the data key with
 * getParcelableArrayList below that. Without arguments, only the OK handler is set, and the text
 * and grid stay as the layout defines them.
 */
package club.dratenia.mgvoice.m_userhome.super_admin;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

import java.util.ArrayList;

import superadmin.ui.BenefitMsgAdapter;
import superadmin.ui.BenefitMsgBundleReader;
import superadmin.ui.DismissDialogListener;

import com.blankj.utilcode.util.ScreenUtils;

public final class SuperAdminDataPresentDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_super_admin_data_present;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getWidthLayout() {
        // 0.75 of the screen width in pixels, truncated.
        return (int) (ScreenUtils.getScreenWidth() * 0.75);
    }

    @Override
    public int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initViews(View rootLayout) {
        Bundle args = getArguments();
        if (args != null) {
            TextView commonTitle = rootLayout == null ? null : rootLayout.findViewById(R.id.common_title);
            if (commonTitle != null) {
                // A missing title or content key passes null, which a TextView shows as empty
                // text.
                commonTitle.setText(args.getString("title"));
            }

            TextView commonMessage = rootLayout == null ? null : rootLayout.findViewById(R.id.common_message);
            if (commonMessage != null) {
                commonMessage.setText(args.getString("content"));
            }

            ArrayList data;
            // Only below API 33 is the data key read directly. On 33 and up, the whole bundle is
            // handed to BenefitMsgBundleReader.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data = BenefitMsgBundleReader.parseBenefitMsgs(args);
            } else {
                // Null when the key is absent, and the adapter receives that null as is.
                data = args.getParcelableArrayList("data");
            }

            RecyclerView rvPresent = rootLayout == null ? null : rootLayout.findViewById(R.id.rv_present);
            if (rvPresent != null) {
                // Two items per row. The layout manager is set before the adapter.
                rvPresent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            }
            if (rvPresent != null) {
                rvPresent.setAdapter(new BenefitMsgAdapter(R.layout.item_super_admin_benefit_present, data));
            }
        }
        // This sits outside the arguments check, so OK gets its handler even when no arguments
        // were given.
        View flCommonOk = rootLayout == null ? null : rootLayout.findViewById(R.id.fl_common_ok);
        if (flCommonOk != null) {
            flCommonOk.setOnClickListener(new DismissDialogListener(this));
        }
    }
}
