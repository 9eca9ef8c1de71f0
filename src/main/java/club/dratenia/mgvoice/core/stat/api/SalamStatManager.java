/*
 * Singleton front end that loads the routing proxy by class name once, then forwards both event
 * kinds to it, and drops every call if that proxy could not be created.
 */
package club.dratenia.mgvoice.core.stat.api;

import androidx.annotation.Keep;

import java.util.Map;

import stats.StatReporter;

@Keep
public class SalamStatManager {

    private static final String TAG = "TorririxStat";

    /**
     * The binary name of the proxy class, which the top-level SalamStatManager$Proxy in this
     * package carries exactly.
     */
    private static final String STAT_MANAGER_IMPL = SalamStatManager.class.getName().concat("$Proxy");

    public static SalamStatManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private StatReporter mStatManagerProxy = null;

    public void statEvent(String eventId, Map<String, ?> stringObjectMap) {
        if (mStatManagerProxy != null) {
            mStatManagerProxy.statEvent(eventId, (Map<String, Object>) stringObjectMap);
        }
    }

    public void statUserEvent(String eventId, String eventValue) {
        if (mStatManagerProxy != null) {
            mStatManagerProxy.statUserEvent(eventId, eventValue);
        }
    }


    private SalamStatManager() {
        try {
            // Any exception is swallowed, which leaves the proxy null.
            Object proxy = Class.forName(STAT_MANAGER_IMPL).newInstance();
            if (proxy instanceof StatReporter) {
                mStatManagerProxy = (StatReporter) proxy;
            }
        } catch (Exception e) {
        }
    }

    public static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialized, normally by the first getInstance
         * call.
         */
        public static final SalamStatManager INSTANCE = new SalamStatManager();

    }


}
