/*
 * Logging threshold: isLoggable passes priorities at or above level, and DEFAULT uses 5, so 6
 * passes and 2 does not.
 */
package app.log;

public final class LogLevel {

  public int level;

  public static final LogLevel DEFAULT;

  static {
    LogLevel level = new LogLevel();
    level.level = 5;
    DEFAULT = level;
  }

  public final boolean isLoggable(int level) {
    return this.level <= level;
  }
}
