/*
 * Records payment order milestone timings and turns them into a stats map. init holds an absolute
 * epoch time in milliseconds, while checked, confirm and done hold milliseconds elapsed since
 * init. updateTime must see state 0 first for the other values to be relative to it. Each field is
 * written only while it is still 0, so each milestone is recorded once, and stat reports all four
 * under prefixed keys.
 */
package club.dratenia.mgvoice.core.billing;

import androidx.annotation.Keep;

import java.util.HashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

@Keep
public final class OrderTime {
    public static final Companion Companion = new Companion();
    public static final String PREFIX = "torririx_pay_";
    private Long checked;
    private Long confirm;
    private Long done;
    private Long init;

    /**
     * Zero marks a milestone as not yet recorded; updateTime only writes fields still at zero, so
     * a field set to null through its setter is never written again.
     */
    public OrderTime() {
        Long zero = 0L;
        this.init = zero;
        this.checked = zero;
        this.confirm = zero;
        this.done = zero;
    }

    public final Long getChecked() {
        return this.checked;
    }

    public final Long getConfirm() {
        return this.confirm;
    }

    public final Long getDone() {
        return this.done;
    }

    public final Long getInit() {
        return this.init;
    }

    public final void setChecked(Long checked) {
        this.checked = checked;
    }

    public final void setConfirm(Long confirm) {
        this.confirm = confirm;
    }

    public final void setDone(Long done) {
        this.done = done;
    }

    public final void setInit(Long init) {
        this.init = init;
    }

    /**
     * Returns null while init is exactly 0, meaning the order has not started. Null fields are
     * reported as 0. Keys carry the "torririx_pay_" prefix, e.g. "torririx_pay_done".
     */
    public final HashMap<String, Object> stat() {
        long checkedTime;
        long confirmTime;
        long doneTime;
        Long initValue = this.init;
        // A null init also passes this check, so stat still returns a map, with init reported as
        // 0.
        if (initValue == null || initValue.longValue() != 0) {
            Long currentInit = this.init;
            Long initTime = Long.valueOf(currentInit != null ? currentInit.longValue() : 0);
            Pair initPair = new Pair(PREFIX + "init", initTime);
            Long checkedValue = this.checked;
            if (checkedValue != null) {
                checkedTime = checkedValue.longValue();
            } else {
                checkedTime = 0;
            }
            Pair checkedPair = new Pair(PREFIX + "checked", Long.valueOf(checkedTime));
            Long confirmValue = this.confirm;
            if (confirmValue != null) {
                confirmTime = confirmValue.longValue();
            } else {
                confirmTime = 0;
            }
            Pair confirmPair = new Pair(PREFIX + "confirm", Long.valueOf(confirmTime));
            Long doneValue = this.done;
            if (doneValue != null) {
                doneTime = doneValue.longValue();
            } else {
                doneTime = 0;
            }
            return MapsKt.hashMapOf(initPair, checkedPair, confirmPair, new Pair(PREFIX + "done", Long.valueOf(doneTime)));
        }
        return null;
    }

    /**
     * States 0, 4, 7 and 8 map to init, checked, confirm and done; any other value is ignored.
     * Example: init is set at time 1000, then state 4 arriving at 1500 stores checked = 500, and a
     * second state 4 leaves it at 500.
     */
    public final void updateTime(int state) {
        if (state == 0) {
            Long initValue = this.init;
            if (initValue != null && initValue.longValue() == 0) {
                this.init = Long.valueOf(System.currentTimeMillis());
            }
        } else if (state == 4) {
            Long checkedValue = this.checked;
            if (checkedValue != null && checkedValue.longValue() == 0) {
                // If init is still 0 or null here, nothing is subtracted, so the stored value is
                // the full current time rather than an elapsed one.
                this.checked = Long.valueOf(System.currentTimeMillis() - (this.init != null ? this.init.longValue() : 0));
            }
        } else if (state == 7) {
            Long confirmValue = this.confirm;
            if (confirmValue != null && confirmValue.longValue() == 0) {
                this.confirm = Long.valueOf(System.currentTimeMillis() - (this.init != null ? this.init.longValue() : 0));
            }
        } else if (state == 8) {
            Long doneValue = this.done;
            if (doneValue != null && doneValue.longValue() == 0) {
                this.done = Long.valueOf(System.currentTimeMillis() - (this.init != null ? this.init.longValue() : 0));
            }
        }
    }

    public static final class Companion {
    }
}
