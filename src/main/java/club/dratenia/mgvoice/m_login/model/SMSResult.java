/*
 * Gson model of an SMS send reply that says whether the number is registered and how long to wait.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

public class SMSResult {
    public static final long DEFAULT_WAIT = 45;
    @SerializedName("is_register")
    public boolean isRegister;
    @SerializedName("sms_code_wait_time")
    public long waitTime;

    public long getSMSWaitTime() {
        // Values of zero or below fall back to DEFAULT_WAIT: 0 gives 45, and 30 stays 30.
        return waitTime <= 0 ? DEFAULT_WAIT : waitTime;
    }
}
