/*
 * Collects terminal output events for one command: each chunk's bytes are added to a stdout
 * buffer, and the full stdout and stderr gathered so far are then handed to
 * CommandExecutor.parseCommandResult. The first non-null result completes the deferred, so a
 * waiter gets its result as soon as the output holds one. The lock, both buffers and the deferred
 * all come from the caller, and every buffer access here happens under that lock.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import com.elsalix.libterm.runtime.CommandResult;
import com.elsalix.libterm.runtime.internal.CommandExecutor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.FlowCollector;

public final class StreamPumpCollector implements FlowCollector<TerminalEvent> {
    public final Object lock;
    public final ByteArrayOutputStream stdoutBuffer;
    public final String session;
    public final ByteArrayOutputStream stderrBuffer;
    public final String label;
    public final CompletableDeferred<CommandResult> job;

    public StreamPumpCollector(Object lock, ByteArrayOutputStream stdoutBuffer, String session, ByteArrayOutputStream stderrBuffer, String label, CompletableDeferred<CommandResult> job) {
        this.lock = lock;
        this.stdoutBuffer = stdoutBuffer;
        this.session = session;
        this.stderrBuffer = stderrBuffer;
        this.label = label;
        this.job = job;
    }

    @Override
    public final Object emit(TerminalEvent value, Continuation continuation) {
        try {
            TerminalEvent event = value;

            // A terminal's stdout and stderr come as one stream (TerminalEvent), so every chunk is stdout.
            switch (0) {
                case 0: {
                    Object lock = this.lock;
                    ByteArrayOutputStream stdoutBuffer = this.stdoutBuffer;
                    String session = this.session;
                    ByteArrayOutputStream stderrBuffer = this.stderrBuffer;
                    String label = this.label;
                    CommandResult result;
                    synchronized (lock) {
                        // Writing and taking both snapshots under one lock keeps the parsed stdout
                        // and stderr consistent with each other at that moment.
                        stdoutBuffer.write(event.getData());
                        byte[] stdoutBytes = stdoutBuffer.toByteArray();
                        stdoutBytes.getClass(); // NPE-check
                        byte[] stderrBytes = stderrBuffer.toByteArray();
                        stderrBytes.getClass(); // NPE-check
                        // The parser gets the whole output so far, not only the new chunk, and a
                        // null return leaves the deferred pending.
                        result = CommandExecutor.parseCommandResult(session, stdoutBytes, stderrBytes, label);
                    }

                    if (result != null) {
                        CompletableDeferred<CommandResult> job = this.job;
                        // Completion runs outside the lock, and this check means a later result
                        // never replaces the first one.
                        if (!job.isCompleted()) {
                            job.complete(result);
                        }
                    }
                    break;
                }
                case 1: {
                    Object lock = this.lock;
                    OutputStream stderrStream = this.stderrBuffer;
                    synchronized (lock) {
                        // This path takes the same lock as the stdout path but parses nothing.
                        stderrStream.write(event.getData());
                    }
                    break;
                }
                default:
                    return null;
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow throws before it can return, so this throw only closes the path, and the
            // original exception reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the stream writes without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
