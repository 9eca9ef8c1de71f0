/*
 * Builds one payment log entry from a billing response code, a message and an optional order, and
 * sends it to TorririxStatReporter under the torririx_pay_log event. Missing order fields become
 * "unknown", and the code is turned into a short text label. logPayEventWithDefaults mimics Kotlin
 * default arguments with a bit mask before delegating.
 */
package app.billing2;

import club.dratenia.mgvoice.core.billing.GPOrder;

import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;

import app.common.context.AppContextHolder;

public final class PayLogger {

    /**
     * Each order field is read on its own, so a null order, or one null field, gives "unknown" for
     * that field only.
     */
    public static void logPayEvent(final Integer responseCode, final String message, final GPOrder order) {
        String googleOrderId = null;
        if (order != null) {
            googleOrderId = order.getGoogleOrderId();
        }
        if (googleOrderId == null) {
            googleOrderId = "unknown";
        }
        String mgOrderId = null;
        if (order != null) {
            mgOrderId = order.getPaymentSeq();
        }
        if (mgOrderId == null) {
            mgOrderId = "unknown";
        }
        String status = null;
        if (order != null) {
            status = order.getOrderStateStr();
        }
        if (status == null) {
            status = "unknown";
        }
        // Codes outside the switch, including 0, keep "unknown"; -1 and -3 share the label of 2.
        String responseString = "unknown";
        if (responseCode != null) {
            switch (responseCode) {
                case 1:
                    responseString = "user canceled";
                    break;
                case 2:
                    responseString = "service unavailable";
                    break;
                case 3:
                    responseString = "billing unavailable";
                    break;
                case 4:
                    responseString = "item unavailable";
                    break;
                case 5:
                    responseString = "developer error";
                    break;
                case 6:
                    responseString = "error";
                    break;
                case 7:
                    responseString = "item already owned";
                    break;
                case 8:
                    responseString = "item not owned";
                    break;
                case -2:
                    responseString = "feature not supported";
                    break;
                case -3:
                    responseString = "service unavailable";
                    break;
                case -1:
                    responseString = "service unavailable";
                    break;
                default:
            }
        } else {
            // A null code makes the concatenation below start with "null", e.g. a null code and
            // message "timeout" give "null timeout".
            responseString = null;
        }
        String content = responseString + " " + message;
        TorririxStatReporter.report(
                AppContextHolder.context,
                "torririx_pay_log",
                googleOrderId,
                mgOrderId,
                status,
                content
        );
    }

    /**
     * Bit 1 of i replaces num with 0, and bit 4 replaces the order with null; str always passes
     * through. For example, i = 5 logs code 0, which becomes "unknown", with no order.
     */
    public static void logPayEventWithDefaults(Integer num, String str, GPOrder gPOrder, int i) {
        if ((i & 1) != 0) {
            num = 0;
        }
        if ((i & 4) != 0) {
            gPOrder = null;
        }
        logPayEvent(num, str, gPOrder);
    }
}
