/*
 * Lets the user pick a date no later than today and passes it to a listener. show runs initData
 * before the base show. initData fills unset start fields from the current date and copies them
 * into the selected fields. It also installs a change listener that clamps future dates and keeps
 * the selection current. The done button sends the selection and dismisses.
 */
package countdown.picker;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import app.common.dialog.BaseDialog;

import club.dratenia.mgvoice.R;

import java.util.Calendar;
import java.util.Date;

import app.user.BirthdayDateChangedListener;

public final class DatePickerDialog extends BaseDialog implements View.OnClickListener
{
    public DatePicker datePicker;
    /**
     * These hold the start date. A year or day of 0 or below, or a month below 0, counts as unset.
     * Month is zero-based, as in Calendar.
     */
    public int year;
    public int month;
    public int day;
    public View doneView;
    /**
     * These hold the current selection, written by the change listener and read by the done
     * button.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public BirthdayDateChangedListener listener;

    public DatePickerDialog(final Context context) {
        super(context);
    }

    @Override
    public final void initView() {
        this.datePicker = (DatePicker)this.findViewById(R.id.date_picker);
        (this.doneView = this.findViewById(R.id.done)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final DatePicker datePicker = DatePickerDialog.this.datePicker;
                final int selectedYear = DatePickerDialog.this.selectedYear;
                final int selectedMonth = DatePickerDialog.this.selectedMonth;
                final int selectedDay = DatePickerDialog.this.selectedDay;
                final BirthdayDateChangedListener listener = DatePickerDialog.this.listener;
                if (listener != null) {
                    listener.onDateChanged(datePicker, selectedYear, selectedMonth, selectedDay);
                }
                DatePickerDialog.this.dismiss();
            }
        });
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.date_picker_layout;
    }

    @Override
    public final void initData() {
        // The picker is found in initView. If it is null, nothing is set and the picker stays
        // uninitialised.
        if (this.datePicker == null) {
            return;
        }
        final Calendar instance = Calendar.getInstance();
        new Date();
        if (this.year <= 0) {
            // Calendar field 1 is YEAR, 2 is MONTH (zero-based) and 5 is DAY_OF_MONTH.
            this.year = instance.get(1);
        }
        if (this.month < 0) {
            this.month = instance.get(2);
        }
        if (this.day <= 0) {
            this.day = instance.get(5);
        }
        this.selectedYear = this.year;
        this.selectedMonth = this.month;
        this.selectedDay = this.day;
        this.datePicker.init(this.selectedYear, this.selectedMonth, this.selectedDay, (DatePicker.OnDateChangedListener)new DatePicker.OnDateChangedListener() {
            @Override
            public final void onDateChanged(final DatePicker datePicker, int year, int month, int day) {
                // Keep the picked date from going past today.
                final Calendar instance = Calendar.getInstance();
                boolean b = false;
                // The checks run in order: year, then month within this year, then day within this
                // month. For example, a later month of this year with a later day clamps the month
                // first, and then the day, giving today.
                if (year > instance.get(1)) {
                    year = Calendar.getInstance().get(1);
                    b = true;
                }
                boolean b2 = b;
                if (year == Calendar.getInstance().get(1)) {
                    b2 = b;
                    if (month > Calendar.getInstance().get(2)) {
                        month = Calendar.getInstance().get(2);
                        b2 = true;
                    }
                }
                if (year == Calendar.getInstance().get(1) && month == Calendar.getInstance().get(2) && day > Calendar.getInstance().get(5)) {
                    day = Calendar.getInstance().get(5);
                    b2 = true;
                }
                // updateDate runs only when something was clamped, moving the picker to the
                // corrected date.
                if (b2) {
                    datePicker.updateDate(year, month, day);
                }
                final DatePickerDialog dialog = DatePickerDialog.this;
                // The clamped values, not the raw ones, become the selection that the done button
                // sends.
                dialog.selectedYear = year;
                dialog.selectedMonth = month;
                dialog.selectedDay = day;
            }
        });
    }
    
    /**
     * Empty; the done button has its own listener, set in initView.
     */
    @Override
    public final void onClick(final View view) {
    }
    
    @Override
    public final void show() {
        this.initData();
        super.show();
    }
}
