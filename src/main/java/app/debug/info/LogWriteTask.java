/*
 * Appends one log record as a single line to a file sink's file. The line holds a timestamp to the
 * millisecond, the level name from LogLevelMapper, a tab, then the message.
 */
package app.debug.info;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * record log to file
 */
public final class LogWriteTask implements Runnable {
    public final Logger.FileLogSink sink;
    public final Logger.LogRecord logRec;

    public LogWriteTask(Logger.FileLogSink fileLogSink, Logger.LogRecord logRecord) {
        this.sink = fileLogSink;
        this.logRec = logRecord;
    }

    @Override
    public final void run() {
        Logger.LogRecord record = this.logRec;
        File file = this.sink.file;
        // This task never creates the file. If the file is missing, the record is dropped;
        // FileLogSink.write creates the file before it dispatches this task.
        if (!file.exists()) {
            return;
        }
        PrintWriter printWriter = null;
        try {
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // Opens in append mode, so each run adds its line after earlier ones, with a new
            // writer for every record.
            printWriter = new PrintWriter(new FileOutputStream(file, true));
            Locale locale = Locale.US;
            // Example shape: timestamp, space, level name, tab, space, message, newline. Locale.US
            // fixes digit formatting.
            printWriter.format(locale, "%s %s\t %s\n", timestamp, LogLevelMapper.levelName(record.level), record.message);
        } catch (FileNotFoundException e) {
            // Only the stack trace is printed; the record is lost.
            e.printStackTrace();
        } finally {
            if (printWriter != null) {
                printWriter.flush();
                printWriter.close();
            }
        }
    }
}
