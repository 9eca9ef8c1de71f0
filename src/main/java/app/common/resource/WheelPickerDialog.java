/*
 * Shows a list of Selectable items on a WheelView inside a BaseDialog with cancel and OK buttons.
 * initData wires the buttons, clamps the starting index, styles the wheel and gives it an adapter
 * that renders each item through the Formatter or toString. The current index lives in
 * selectedIndex, which the OK listener reads when reporting the chosen item to onSelectListener.
 */
package app.common.resource;

import android.content.Context;
import android.view.View;

import club.dratenia.mgvoice.R;

import com.contrarywind.view.WheelView;

import java.util.List;

import app.expression.WheelSelectionListener;

import com.contrarywind.adapter.WheelAdapter;

import app.common.dialog.BaseDialog;

public final class WheelPickerDialog<T extends WheelPickerDialog.Selectable> extends BaseDialog implements View.OnClickListener {
    /**
     * Optional; when null, the wheel adapter falls back to each item's toString.
     */
    public final Formatter<T> formatter;
    public final List<T> items;
    /**
     * Set by the caller after construction; the OK handler reports nothing when it is null.
     */
    public OnSelectListener<T> onSelectListener;
    /**
     * Starts as the constructor's index and is the position the OK handler reads.
     */
    public int selectedIndex;
    /**
     * Assigned in initView and dereferenced in initData, so initView must run before initData.
     */
    public WheelView wheelView;

    public interface Formatter<T> {
        String format(Selectable selectable);
    }

    public interface OnSelectListener<T> {
        void onSelect(Selectable selectable);
    }

    public interface Selectable {
        boolean isEnable();
    }

    public WheelPickerDialog(Context context, List<T> list, int i2, Formatter<T> formatter2) {
        super(context);
        this.items = list;
        this.formatter = formatter2;
        this.selectedIndex = i2;
    }

    @Override // basedialog.BaseDialog
    public final int getLayoutId() {
        return R.layout.dialog_picker_layout;
    }

    @Override // basedialog.BaseDialog
    public final void initData() {
        findViewById(R.id.picker_cancel).setOnClickListener(new GoldWheelClickListener(this, 0));
        findViewById(R.id.picker_ok).setOnClickListener(new WheelPickerConfirmListener(this, 0));
        int i2 = this.selectedIndex;
        List<T> list = this.items;
        // Only an index past the end is clamped: with 5 items a start of 7 becomes 4, and an empty
        // list gives -1.
        if (i2 >= list.size()) {
            this.selectedIndex = list.size() - 1;
        }
        this.wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.picker_selected));
        this.wheelView.setTextColorOut(getContext().getResources().getColor(R.color.picker_not_selected));
        this.wheelView.setTextSize(21.0f);
        this.wheelView.setBackgroundColor(getContext().getResources().getColor(R.color.common_grey2));
        // Non-cyclic, so scrolling stops at the first and last item instead of wrapping.
        this.wheelView.setCyclic(false);
        this.wheelView.setAdapter(new WheelAdapter<String>() {
            @Override // com.contrarywind.adapter.WheelAdapter
            public final int getItemsCount() {
                // Reads items.size() on each call, so the count follows the list the dialog holds.
                return WheelPickerDialog.this.items.size();
            }

            @Override // com.contrarywind.adapter.WheelAdapter
            public final String getItem(int i) {
                Selectable selectable = (Selectable) WheelPickerDialog.this.items.get(i);
                Formatter<T> formatter = WheelPickerDialog.this.formatter;
                return formatter != null ? formatter.format(selectable) : selectable.toString();
            }
        });
        this.wheelView.setOnItemSelectedListener(new WheelSelectionListener(this));
        // Moves the wheel to the clamped start index so the shown item matches selectedIndex
        // before any scroll.
        this.wheelView.setCurrentItem(this.selectedIndex);
    }

    @Override // basedialog.BaseDialog
    public final void initView() {
        this.wheelView = (WheelView) findViewById(R.id.picker_ui_view);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
