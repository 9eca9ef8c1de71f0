/*
 * Accepts only names that wholly match digits-digits-digits_digits:digits:digits.digits.log; the
 * directory argument is ignored.
 */
package app.debug.info;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileNameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.matches("(\\d+)-(\\d+)-(\\d+)_\\d+:\\d+:\\d+\\.\\d+\\.log");
    }
}
