/*
 * Shows a single wheel of strings and tracks which one is selected. show runs initData first.
 * initData clamps selectedIndex, styles the wheel and binds an adapter over items, so items must
 * be set before show. Scrolling updates selectedIndex. Cancel dismisses through ButtonClickRouter
 * id 0, and ok gets its own listener.
 */
package countdown.picker;

import android.content.Context;
import android.view.View;

import app.common.dialog.BaseDialog;

import club.dratenia.mgvoice.R;

import com.contrarywind.view.WheelView;

import java.util.List;

import app.user.UserInfoEditHolder;

public final class WheelPickerDialog extends BaseDialog implements View.OnClickListener
{
    /**
     * Set by the caller as the starting position, then rewritten on each scroll selection.
     */
    public int selectedIndex;
    public WheelView wheelView;
    public List<String> items;
    public UserInfoEditHolder listener;
    
    public WheelPickerDialog(final Context context) {
        super(context);
    }
    
    @Override
    public final void initView() {
        this.wheelView = (WheelView)this.findViewById(R.id.picker_ui_view);
        final View viewById = this.findViewById(R.id.picker_cancel);
        final View viewById2 = this.findViewById(R.id.picker_ok);
        viewById.setOnClickListener(new ButtonClickRouter(this, 0));
        viewById2.setOnClickListener(new ClickDispatcher(this, 0));
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_picker_layout;
    }
    
    @Override
    public final void onClick(final View view) {
    }
    
    @Override
    public final void initData() {
        final List<String> items = this.items;
        if (this.wheelView == null) {
            // Without the wheel view there is nothing to show, so the dialog closes instead.
            this.dismiss();
            return;
        }
        // An index past the end moves to the last item: with three items and selectedIndex 5, it
        // becomes 2.
        if (this.selectedIndex >= items.size()) {
            this.selectedIndex = items.size() - 1;
        }
        this.wheelView.setTextColorCenter(this.getContext().getResources().getColor(R.color.picker_selected));
        this.wheelView.setTextColorOut(this.getContext().getResources().getColor(R.color.picker_not_selected));
        this.wheelView.setCurrentItem(this.selectedIndex);
        this.wheelView.setTextSize(21.0f);
        this.wheelView.setBackgroundColor(this.getContext().getResources().getColor(R.color.common_grey2));
        this.wheelView.setCyclic(false);
        this.wheelView.setAdapter(new com.contrarywind.adapter.WheelAdapter<String>() {
            @Override
            public final int getItemsCount() {
                // Reads the items field at each call, not a copy taken here.
                return WheelPickerDialog.this.items.size();
            }
            
            @Override
            public final String getItem(final int n) {
                return WheelPickerDialog.this.items.get(n);
            }
        });
        this.wheelView.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(final int selectedIndex) {
                WheelPickerDialog.this.selectedIndex = selectedIndex;
            }
        });
    }
    
    @Override
    public final void show() {
        this.initData();
        super.show();
    }
}
