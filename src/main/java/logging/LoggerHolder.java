/*
 * Resolves one logger at class initialization and caches the platform line separator. The logger
 * is named after logClass if that field was set before initialization, otherwise after Lookup.
 */
package logging;

import log.Logger;
import log.LoggerFactory;

import lookup.Lookup;

public final class LoggerHolder {
    public static Class logClass;
    public static final String lineSeparator;
    public static final Logger logger;

    static {
        Class klogClass;
        // logClass is read only here, so assigning it after this class initializes has no effect
        // on logger.
        if (logClass == null) {
            try {
                // lets the compiler accept the catch below
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                klogClass = Lookup.class;
                String rt = Lookup.name;
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            logClass = Lookup.class;
        } else {
            klogClass = logClass;
        }
        logger = LoggerFactory.getLogger(klogClass.getName());
        // Falls back to "\n" when the property is absent.
        lineSeparator = System.getProperty("line.separator", "\n");
    }
}
