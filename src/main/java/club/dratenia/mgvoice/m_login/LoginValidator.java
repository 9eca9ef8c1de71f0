package club.dratenia.mgvoice.m_login;

import android.text.TextUtils;

/**
 * Phone and password rules of the login screens: a nation code shown as "+966", a full number as
 * "+966 501234567", and a password of at least 6 characters (the length the password watchers ask).
 */
public final class LoginValidator {

    public static String formatPhoneNumber(String nationCode) {
        if (TextUtils.isEmpty(nationCode) || nationCode.startsWith("+")) {
            return nationCode;
        }
        return "+" + nationCode;
    }

    public static String formatPhone(String nationCode, String phone) {
        return formatPhoneNumber(nationCode) + " " + (phone == null ? "" : phone);
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6;
    }
}
