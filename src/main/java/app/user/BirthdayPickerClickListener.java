/*
 * Click handler that opens a birthday date picker only when the user info's getCanUpdateBirthday()
 * returns 1. The picker is preset from the stored birthday, its dismissal goes to the activity's
 * upload listener, and date changes go to a BirthdayDateChangedListener.
 */
package app.user;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

import countdown.picker.DatePickerDialog;

import kotlin.text.StringsKt;

import java.util.List;

public final class BirthdayPickerClickListener implements View.OnClickListener {
    public final UserInfoEditActivity activity;
    public final UserHomeInfo userInfo;

    public BirthdayPickerClickListener(UserHomeInfo userHomeInfo, UserInfoEditActivity userInfoEditActivity) {
        this.userInfo = userHomeInfo;
        this.activity = userInfoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        String str2;
        List split$default;
        if (this.userInfo.getCanUpdateBirthday() == 1) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity);
            // These defaults remain when the birthday is null, does not split into exactly three
            // parts, or has a part that fails to parse.
            datePickerDialog.year = 0;
            datePickerDialog.month = -1;
            datePickerDialog.day = 0;
            datePickerDialog.setOnDismissListener(this.activity.getUploadListener());
            datePickerDialog.listener = new BirthdayDateChangedListener(this.activity);
            try {
                User userHomeInfo = this.activity.userHomeInfo;
                if (userHomeInfo != null && (str2 = userHomeInfo.birthday) != null) {
                    // birthday is stored as year-month-day
                    split$default = StringsKt.split(str2, new String[]{"-"}, false, 0);
                    if (split$default.size() == 3) {
                        int year = Integer.parseInt((String) split$default.get(0));
                        int month = Integer.parseInt((String) split$default.get(1));
                        int day = Integer.parseInt((String) split$default.get(2));
                        datePickerDialog.year = year;
                        // Month is stored one lower in the picker. For example, "1990-05-17" sets
                        // year 1990, month 4, day 17.
                        datePickerDialog.month = month - 1;
                        datePickerDialog.day = day;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The picker is shown whether or not parsing succeeded.
            datePickerDialog.show();
        }
    }
}
