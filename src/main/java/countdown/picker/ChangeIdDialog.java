/*
 * Shows the user's ids on a non-cyclic wheel and lets the user pick which one to display. initData
 * preselects the id whose curStatus is 1, and each wheel move rewrites currentIdStr; the OK button
 * hands the dialog to ActionCallback at most once per second, and that callback reads currentIdStr
 * and onChanged from it.
 */
package countdown.picker;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.dialog.BaseDialog;
import app.common.resource.ActionCallback;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.IDBean;

import com.contrarywind.view.WheelView;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picks which of the user's ids is shown. currentId is the id shown now (the one in use, else the
 * first); currentIdStr the one on the wheel. OK runs ActionCallback: an unchanged id just closes,
 * another one is set (changeIdSure) and onChanged is told.
 */
public final class ChangeIdDialog extends BaseDialog {
    public final FragmentActivity activity;
    public final List<IDBean> ids;
    public final Function1<String, Unit> onChanged;
    /**
     * Set once in initData and never changed by the wheel, so it keeps the id that was shown when
     * the dialog opened.
     */
    public String currentId = "";
    public String currentIdStr = "";
    public WheelView wheelView;

    public ChangeIdDialog(FragmentActivity activity, List<IDBean> ids, Function1<String, Unit> onChanged) {
        super(activity);
        this.activity = activity;
        this.ids = ids;
        this.onChanged = onChanged;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_picker_layout;
    }

    @Override
    public final void initView() {
        wheelView = findViewById(R.id.picker_ui_view);
        findViewById(R.id.picker_cancel).setOnClickListener(v -> dismiss());
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // does not run the callback twice.
        RxView.clicks(findViewById(R.id.picker_ok)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ActionCallback(this));
    }

    @Override
    public final void initData() {
        // Picks the first id with curStatus 1, else index 0; for statuses [0, 1, 1], selected is
        // 1. With an empty list both strings stay empty and the wheel has no items.
        int selected = 0;
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getCurStatus() == 1) {
                selected = i;
                break;
            }
        }
        if (!ids.isEmpty()) {
            currentId = ids.get(selected).getShowId();
            currentIdStr = currentId;
        }
        wheelView.setCyclic(false);
        wheelView.setAdapter(new com.contrarywind.adapter.WheelAdapter<String>() {
            @Override
            public final int getItemsCount() {
                return ids.size();
            }

            @Override
            public final String getItem(int n) {
                return ids.get(n).getShowId();
            }
        });
        wheelView.setCurrentItem(selected);
        wheelView.setOnItemSelectedListener(index -> currentIdStr = ids.get(index).getShowId());
    }
}
