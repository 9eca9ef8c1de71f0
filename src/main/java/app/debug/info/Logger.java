/*
 * Routes log records to registered sinks on a dedicated handler thread, and supplies a file sink.
 * One process-wide Logger comes from LoggerHolder and carries a list of sinks and the time it was
 * built. LogHandler takes a message whose what is 1, casts its obj to a LogRecord and hands it to
 * every sink in that list that accepts the record's level. FileLogSink names its file after the
 * Logger's start time and creates the file on demand, writing a device report as its first entry.
 * Each record then goes to a LogWriteTask on the IO dispatcher.
 */
package app.debug.info;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class Logger {
    public static final int defaultLevel = 0;
    /**
     * Sinks that LogHandler walks for each record. The handler reads this list from the singleton
     * instance, on the handler thread.
     */
    public final ArrayList sinks;
    /**
     * Wall-clock milliseconds at construction. Every FileLogSink takes its file name from this
     * value, not from the time the sink itself is built, so sinks given the same path share one
     * file.
     */
    public final long startTime;

    /**
     * Holder idiom: the Logger is built when LoggerHolder is first touched, for example by the
     * FileLogSink constructor or by LogHandler.
     */
    public static final class LoggerHolder {
        public static final Logger instance = new Logger();
    }

    public Logger() {
        LogHandler logHandler;
        // Starts a background thread whose looper backs the LogHandler built next.
        HandlerThread handlerThread = new HandlerThread("Logger-LogThread");
        handlerThread.start();
        logHandler = new LogHandler(handlerThread.getLooper());
        this.sinks = new ArrayList();
        this.startTime = System.currentTimeMillis();
    }

    public static final class LogHandler extends Handler {
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            // Only what 1 is treated as a log record, and obj must then be a LogRecord or the cast
            // throws.
            if (message.what == 1) {
                LogRecord record = (LogRecord) message.obj;
                Iterator it = LoggerHolder.instance.sinks.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    LogSink sink = (LogSink) it.next();
                    // Level filtering is left to each sink; a sink that refuses the level is
                    // skipped for this record.
                    if (sink.isLoggable(record.level)) {
                        sink.write(record);
                    }
                }

            }
        }

        public LogHandler(Looper looper) {
            super(looper);
        }

    }

    public interface LogSink {
        public boolean isLoggable(int level);

        public void write(LogRecord logRecord);
    }

    public static final class FileLogSink implements LogSink {
        public final File dir;
        public final File file;

        /**
         * Builds path/log_year-month-day_hour.txt from the Logger's start time, using YEAR, MONTH,
         * DAY_OF_MONTH and HOUR_OF_DAY. MONTH is zero-based, hence the +1, and no field is
         * zero-padded: month index 2 becomes 3, and hour 9 stays 9. Touching LoggerHolder here
         * builds the Logger if it does not exist yet.
         */
        public FileLogSink(String path) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(LoggerHolder.instance.startTime);
            StringBuilder nameBuilder = new StringBuilder("log_");
            nameBuilder.append(calendar.get(1));
            nameBuilder.append("-");
            nameBuilder.append(calendar.get(2) + 1);
            nameBuilder.append("-");
            nameBuilder.append(calendar.get(5));
            nameBuilder.append("_");
            nameBuilder.append(calendar.get(11));
            nameBuilder.append(".txt");
            String fileName = nameBuilder.toString();
            File logDir = new File(path);
            this.dir = logDir;
            File logFile = new File(logDir.getPath() + "/" + fileName);
            this.file = logFile;
            Objects.toString(logFile);
        }

        /**
         * The first write after the file goes missing prunes old logs, creates the directory and
         * file, then writes a device report ahead of the record.
         */
        public final void write(LogRecord logRecord) {
            File logFile = this.file;
            if (!logFile.exists()) {
                LogFileNameFilter filenameFilter = new LogFileNameFilter();
                File logDir = this.dir;
                // listFiles returns null when the directory is missing or cannot be read, hence
                // the null check below.
                File[] listFiles = logDir.listFiles(filenameFilter);
                Calendar now = Calendar.getInstance();
                now.setTime(new Date());
                Calendar fileDate = Calendar.getInstance();
                // Same shape as LogFileNameFilter. Groups 1 to 3 are used as year, one-based month
                // and day.
                Pattern pattern = Pattern.compile("(\\d+)-(\\d+)-(\\d+)_\\d+:\\d+:\\d+\\.\\d+\\.log");
                if (listFiles != null) {
                    int length = listFiles.length;
                    int i = 0;
                    while (i < length) {
                        File oldFile = listFiles[i];
                        Matcher matcher = pattern.matcher(oldFile.getName());
                        if (matcher.find()) {
                            // Only year, month and day are set. The time of day stays at the
                            // current time from getInstance, so the age compares whole days.
                            fileDate.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1, Integer.parseInt(matcher.group(3)));
                            // delete log files older than ten days
                            if (now.getTimeInMillis() - fileDate.getTimeInMillis() > 864000000) {
                                // 864000000 ms is 10 × 86400000 ms. A file dated exactly ten days
                                // back differs by exactly that amount and is kept, because the
                                // test is strictly greater; eleven days back is deleted. A failed
                                // delete is ignored.
                                oldFile.delete();
                                Objects.toString(oldFile.getAbsoluteFile());
                            }
                        }
                        i++;
                    }
                }
                // The mkdirs result is not checked. If it fails, createNewFile below throws an
                // IOException, which is only printed.
                if (!logDir.exists()) {
                    logDir.mkdirs();
                }
                if (logFile.exists()) {
                    logFile.delete();
                }
                try {
                    // The device report is written only when this call created the file. It runs
                    // synchronously, so it lands before the record dispatched below.
                    if (logFile.createNewFile()) {
                        String fullDeviceReport = DeviceInfo.INSTANCE.getFullDeviceReport();
                        LogRecord deviceRecord = new LogRecord();
                        deviceRecord.level = 2;
                        deviceRecord.message = fullDeviceReport;
                        new LogWriteTask(this, deviceRecord).run();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                logFile.exists();
            }
            // The record itself is written on Kotlin's IO dispatcher, a thread pool. Writes from
            // separate calls may overlap, and their order in the file is not guaranteed.
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, new LogWriteTask(this, logRecord));
        }

        public final boolean isLoggable(int level) {
            // Accepts a level whose LogLevelMapper priority is at least that of level 2. The
            // threshold is the same for every FileLogSink.
            return LogLevelMapper.priority(2) <= LogLevelMapper.priority(level);
        }
    }

    /**
     * Mutable pair of a level code and a message. The level goes through LogLevelMapper both for
     * filtering and for the printed name.
     */
    public static final class LogRecord {
        public int level;
        public String message;
    }
}
