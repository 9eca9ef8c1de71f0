package club.dratenia.mgvoice.core.stat.torririx;

/**
 * The one StatPrefs of the stat SDK; its preferences are opened by whoever first needs them.
 */
public final class StatPrefsHolder {
    private static final StatPrefs INSTANCE = new StatPrefs();

    public static StatPrefs get() {
        return INSTANCE;
    }
}
