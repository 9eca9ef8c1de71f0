/*
 * Reports the device's connection type and whether it has internet access, using a
 * ConnectivityManager and a TelephonyManager obtained once in a shared instance. getConnectionType
 * checks Wi-Fi first, then cellular. For cellular, it maps the type from getTelephonyNetworkType
 * onto a generation label; anything it cannot classify falls back to hasInternet. Each check
 * branches on platform level: below API 29 it reads NetworkInfo, and from 29 on it reads the
 * capabilities of the active network.
 */
package app.common.context;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class NetworkState {
    /**
     * Created lazily by getInstance and reused after that. It is public and static, so every
     * caller of this class shares the same two managers.
     */
    public static NetworkState instance;

    public final ConnectivityManager connectivityManager;

    public final TelephonyManager telephonyManager;

    /**
     * Reads the application context from AppContextHolder, so that holder must be filled before
     * the first instance is built. "connectivity" and "phone" are the platform service names for
     * the two managers.
     */
    public NetworkState() {
        Context context = AppContextHolder.context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
    }

    /**
     * Builds the instance on the first call and returns that same object on later calls.
     */
    public static NetworkState getInstance() {
        if (instance == null) {
            synchronized (NetworkState.class) {
                instance = new NetworkState();
            }
        }
        return instance;
    }

    /**
     * Treats null as unusable. It requires the network to be both connected and available, so a
     * network that is up but not reachable still counts as down.
     */
    public static boolean isNetworkUsable(NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }

    /** Returns "WiFi", "2G", "3G", "4G", "5G", "None" or "unKown" for the current connection. */
    public final String getConnectionType() {
        boolean modern;
        boolean modern2;
        boolean z = false;
        // Network type / transport 1 is Wi-Fi
        NetworkInfo niwifi = this.connectivityManager.getNetworkInfo(1);
        // From API 29 on, only the active network is examined, so Wi-Fi is reported only when it
        // carries the default traffic.
        if (Build.VERSION.SDK_INT < 29) {
            modern = isNetworkUsable(niwifi);
        } else {
            Network network = this.connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                modern = false;
            } else {
                modern = networkCapabilities.hasTransport(1);
            }
        }
        if (modern) {
            return "WiFi";
        }
        // Network type / transport 0 is cellular
        NetworkInfo nigprs = this.connectivityManager.getNetworkInfo(0);
        if (Build.VERSION.SDK_INT < 29) {
            modern2 = isNetworkUsable(nigprs);
        } else {
            Network network2 = this.connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities2 = this.connectivityManager.getNetworkCapabilities(network2);
            if (networkCapabilities2 == null) {
                modern2 = false;
            } else {
                modern2 = networkCapabilities2.hasTransport(0);
            }
        }
        // Cellular is active. getTelephonyNetworkType is queried afresh for each band test, so the
        // type could change between checks.
        if (modern2) {
            int type = getTelephonyNetworkType();
            // The TelephonyManager types UMTS, EVDO_0, EVDO_A, HSDPA, HSUPA, HSPA, EVDO_B, EHRPD,
            // HSPAP and TD_SCDMA count as 3G.
            boolean z2 = type == 3 || type == 5 || type == 6 || type == 8 || type == 9 || type == 10
                    || type == 12 || type == 14 || type == 15 || type == 17;
            if (z2) {
                return "3G";
            }
            int type2 = getTelephonyNetworkType();
            // getTelephonyNetworkType also returns type 0 when there is no manager or an error was
            // caught, so those cases report "2G" whenever cellular is active.
            if (type2 == 0 || type2 == 1 || type2 == 2 || type2 == 4 || type2 == 7 || type2 == 11) {
                z = true;
            }
            if (z) {
                return "2G";
            }
            // 13 is LTE and 20 is NR in TelephonyManager's numbering.
            if (getTelephonyNetworkType() == 13) {
                return "4G";
            }
            if (getTelephonyNetworkType() == 20) {
                return "5G";
            }
        }
        // Reached when neither transport matched or the cellular type fits no band, for example
        // GSM (16). A working internet capability then yields "unKown"; otherwise the result is
        // "None".
        if (hasInternet()) {
            return "unKown";
        }
        return "None";
    }

    public final boolean hasInternet() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (Build.VERSION.SDK_INT < 29) {
            return isNetworkUsable(activeNetworkInfo);
        }
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
        if (nc == null) {
            return false;
        }
        // Capability 12 is NET_CAPABILITY_INTERNET
        return nc.hasCapability(12);
    }

    public final int getTelephonyNetworkType() {
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager != null) {
            try {
                // From API 30 on, the data-network type is read; older levels use getNetworkType.
                if (Build.VERSION.SDK_INT >= 30) {
                    return telephonyManager.getDataNetworkType();
                }
                return telephonyManager.getNetworkType();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return 0;
    }
}
