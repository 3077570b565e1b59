/*
 * Routes java.util.logging records to Android logcat: publish maps the record level to a logcat
 * priority, takes a tag from LoggerRegistry.tags or derives one from the logger name via vc5.S0,
 * and writes the message plus any stack trace. close and flush do nothing, since each record is
 * written as soon as it is published. One shared instance is exposed.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
    public static final LogcatHandler INSTANCE = new LogcatHandler();

    @Override // java.util.logging.Handler
    public final void close() {
    }
    @Override // java.util.logging.Handler
    public final void flush() {
    }

    @Override // java.util.logging.Handler
    public final void publish(LogRecord logRecord) {
        int priority;
        String message;
        logRecord.getClass();
        CopyOnWriteArraySet loggers = LoggerRegistry.loggers;
        String loggerName = logRecord.getLoggerName();
        loggerName.getClass();
        // Levels above INFO (WARNING, SEVERE) become 5, INFO exactly becomes 4, and anything lower
        // (CONFIG, FINE and below) becomes 3, the values of Log.WARN, Log.INFO and Log.DEBUG.
        if (logRecord.getLevel().intValue() > Level.INFO.intValue()) {
            priority = 5;
        } else if (logRecord.getLevel().intValue() == Level.INFO.intValue()) {
            priority = 4;
        } else {
            priority = 3;
        }
        String recordMessage = logRecord.getMessage();
        recordMessage.getClass();
        Throwable thrown = logRecord.getThrown();
        String tag = (String) LoggerRegistry.tags.get(loggerName);
        if (tag == null) {
            tag = vc5.S0(23, loggerName);
        }
        // When logcat would drop this tag and priority, the message is never built or split.
        if (Log.isLoggable(tag, priority)) {
            if (thrown != null) {
                message = recordMessage + "\n" + Log.getStackTraceString(thrown);
            } else {
                message = recordMessage;
            }
            int length = message.length();
            // Print line by line, splitting long lines into chunks of at most 4000 characters.
            int start = 0;
            while (start < length) {
                // The result is used as the next newline position at or after start; -1 means the
                // final line runs to the end.
                int lineEnd = vc5.q0(message, '\n', start, 4);
                if (lineEnd == -1) {
                    lineEnd = length;
                }
                do {
                    // Example: a 9000-character line starting at 0 prints 0 to 4000, then 4000 to
                    // 8000, then 8000 to 9000, after which start becomes 9001.
                    int min = Math.min(lineEnd, start + 4000);
                    Log.println(priority, tag, message.substring(start, min));
                    if (min >= lineEnd) {
                        // Adding one skips the newline so it is never printed; on the last line
                        // this pushes start past length and ends the outer loop.
                        start = min + 1;
                        break;
                    } else {
                        start = min;
                    }
                } while (true);
            }
        }
    }
}
