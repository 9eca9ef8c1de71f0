/*
 * Phone verification-code page. It inflates its layout, tracks the code typed into the code view,
 * and runs the countdown shown on the resend label. The inner CodeChangeListener is the code
 * view's only listener: it stores each input in code, hides the wrong-code label while the input
 * is short, and forwards events to an outside listener. startCountdown, setStartDuration and the
 * saved-state methods share counting, duration and defaultDuration, so a running countdown blocks
 * duration changes and is started again after a state restore.
 */
package club.dratenia.mgvoice.m_login.internal.phone;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.actions.FeedbackClickListener;
import app.ui.actions.ViewClickHandler;
import app.ui.actions.ViewSavedState;

import club.dratenia.mgvoice.R;

import com.jyn.vcview.VerificationCodeView;

public class SMSView extends ConstraintLayout {

    public final TextView resendView;
    public final OtherLoginView otherLoginView;
    public final VerificationCodeView codeView;
    public ResendClickListener resendClickListener;
    public final CodeChangeListener codeListener;
    /**
     * Stored by setFullPhone, which also shows it in the tip text and the number label.
     */
    public String fullPhone;
    // The number the code goes to, sent with feedback from this page.
    public String nationCode;
    public String tel;
    /**
     * Latest input from the code view, written on every change and on completion; it is null until
     * the first input, and getCode returns it as is.
     */
    public String code;
    public String extraInfo;
    public String extraTag;
    /**
     * The resend text followed by a %s slot, which each countdown tick fills with the whole
     * seconds left.
     */
    public final String resendFormat;
    /**
     * True from startCountdown until the timer's onFinish; it stops a second timer from starting
     * and makes setStartDuration do nothing.
     */
    public boolean counting = false;
    public CountDownTimer countDownTimer;
    public final TextView wrongView;
    public final TextView enterCodeView;
    public final TextView fullPhoneView;

    /**
     * Used as a format pattern in setFullPhone, with the full phone number as its one argument.
     */
    public final String tipFormat;
    /**
     * defaultDuration keeps the last value given to setStartDuration, while duration is how long
     * the next countdown runs; both start at 60 seconds.
     */
    public long defaultDuration = 60 * 1000L;
    public long duration = 60 * 1000L;

    public SMSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.m_login_sms, this, true);

        resendView = findViewById(R.id.resend);
        wrongView = findViewById(R.id.wrong);
        otherLoginView = findViewById(R.id.other_login_way_container);
        codeView = findViewById(R.id.verify_code);
        enterCodeView = findViewById(R.id.enter_tips);
        fullPhoneView = findViewById(R.id.full_phone_number);

        resendFormat = getResources().getString(R.string.m_login_sms_resend) + "(%s)";
        String tip = getResources().getString(R.string.m_login_sms_tip);
        tipFormat = new StringBuilder(tip).toString();

        // One listener is registered for the view's lifetime and outside listeners sit behind it,
        // so the code field and wrong-label hiding keep working when the outside listener changes.
        codeListener = new CodeChangeListener();
        codeView.setOnCodeFinishListener(codeListener);
        resendView.setOnClickListener(new ViewClickHandler(this, 0));

        findViewById(R.id.problem_text_id_sms).setOnClickListener(new FeedbackClickListener(this));
    }

    public void setFullPhone(String fullPhone) {
        this.fullPhone = fullPhone;
        // fullPhone is stored either way, but both labels change only when tipFormat is non-empty.
        if (null != enterCodeView) {
            if (!TextUtils.isEmpty(tipFormat)) {
                enterCodeView.setText(String.format(tipFormat, fullPhone));
                fullPhoneView.setText(fullPhone);
            }
        }
    }

    public void setOnCodeFinishListener(VerificationCodeView.OnCodeFinishListener codeListener) {
        // Swaps only the delegate inside codeListener, and the code view keeps the registration
        // made in the constructor; passing null removes the delegate.
        this.codeListener.listener = codeListener;
    }

    public void setOnResendClickListener(ResendClickListener resendClickListener) {
        this.resendClickListener = resendClickListener;
    }

    /**
     * Runs one countdown of duration milliseconds that ticks every second; a call made while
     * counting does nothing.
     */
    public final void startCountdown() {
        if (counting) return;
        counting = true;
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59400 ms left shows as (59).
                String s = String.format(resendFormat, millisUntilFinished / 1000);
                resendView.setText(s);
                resendView.setTextColor(getResources().getColor(R.color.textColor_3));
            }

            @Override
            public void onFinish() {
                resendView.setText(R.string.m_login_sms_resend);
                resendView.setTextColor(getResources().getColor(R.color.textColor_5));
                if (!counting) return;
                // Clearing counting here lets a new countdown start and lets setStartDuration take
                // effect again.
                counting = false;
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    public String getCode() {
        return code;
    }

    public void setOnCountdownListener(CountdownListener countdownListener) {
    }

    /**
     * This is the same digit count that CodeChangeListener.onTextChange compares the code length against.
     */
    public int getTotalNumberCount() {
        return codeView.getmEtNumber();
    }

    public void setStartDuration(long duration) {
        // Ignored while counting, so a running timer keeps its length; otherwise it sets both the
        // next length and the default.
        if (counting) return;
        this.duration = duration;
        defaultDuration = duration;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast depends on onSaveInstanceState returning a ViewSavedState.
        ViewSavedState s = (ViewSavedState) state;
        super.onRestoreInstanceState(s.getSuperState());
        setStartDuration(s.startMillis);
        // Set after setStartDuration so the saved next-run length replaces the default that
        // setStartDuration just copied in.
        duration = s.endMillis;

        // resume the countdown if it was running when the state was saved
        if (s.selected) {
            // The timer runs again for the full duration, not for the time left at saving, because
            // no tick changes duration.
            startCountdown();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ViewSavedState ss = new ViewSavedState(superState);
        // The saved-state fields carry other values: startMillis holds the default length,
        // endMillis the next-run length, and selected whether a countdown was running.
        ss.startMillis = defaultDuration;
        ss.endMillis = duration;
        ss.selected = counting;
        return ss;
    }

    public interface CountdownListener {
    }

    public interface ResendClickListener {

    }

    /**
     * Writes each code event into SMSView.code, then passes both kinds of event on to the outside
     * listener if one is set.
     */
    public final class CodeChangeListener implements VerificationCodeView.OnCodeFinishListener {

        public VerificationCodeView.OnCodeFinishListener listener;

        @Override
        public void onComplete(View view, String code) {
            SMSView.this.code = code;
            if (null != listener) {
                listener.onComplete(view, code);
            }
        }

        @Override
        public void onTextChange(View view, String code) {
            SMSView.this.code = code;
            // With four digits expected, an input of "12" hides the wrong label, while a full
            // four-digit input leaves its visibility unchanged.
            if (code.length() < codeView.getmEtNumber()) {
                wrongView.setVisibility(INVISIBLE);
            }

            if (null != listener) {
                listener.onTextChange(view, code);
            }
        }
    }
}
