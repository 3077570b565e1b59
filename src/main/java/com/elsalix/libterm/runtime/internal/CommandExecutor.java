/*
 * Runs a shell command through a terminal session and turns the captured bytes into a
 * CommandResult. exec creates a per-call UUID sentinel, two capture buffers, a lock and a deferred
 * slot, and hands them all to TerminalCommandExecutor. parseCommandResult finds the sentinel in
 * stdout to split the real output from the exit-code footer. buildResult snapshots both buffers
 * under the capture lock, with a null exit code and the given termination reason.
 */
package com.elsalix.libterm.runtime.internal;

import com.elsalix.libterm.TerminalSession;
import com.elsalix.libterm.runtime.CommandResult;
import com.elsalix.libterm.runtime.CommandTerminationReason;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class CommandExecutor {

    // 在字节流中从 from 起正向查找子序列，未找到返回 -1
    public static int indexOf(byte[] haystack, byte[] needle, int from) {
        // An empty needle matches at from, clamped to the haystack length: from = 10 on a 4-byte
        // array returns 4.
        if (needle.length == 0) return from > haystack.length ? haystack.length : from;
        // max is the last start index at which the needle still fits; a needle longer than the
        // haystack makes max negative, skips the loop and returns -1.
        int max = haystack.length - needle.length;
        for (int i = from; i <= max; i++) {
            boolean match = true;
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) { match = false; break; }
            }
            if (match) return i;
        }
        return -1;
    }

    // 定位首个退出标记：
    // [命令真实输出]\n__LIBTERM_EXIT_<uuid>:<code>__\n
    // 标记缺失或退出码不是十进制数字时返回 null。
    public static final CommandResult parseCommandResult(String command, byte[] out, byte[] err, String sentinel) {
        // Only the first sentinel occurrence counts, and the exit code is the bytes between its
        // end and the next "__\n".
        byte[] sentinelBytes = sentinel.getBytes(StandardCharsets.UTF_8);
        byte[] trailer = "__\n".getBytes(StandardCharsets.UTF_8);

        int sentinelStart = indexOf(out, sentinelBytes, 0);
        if (sentinelStart < 0) return null;

        int footerStart = sentinelStart + sentinelBytes.length;
        int footerEnd = indexOf(out, trailer, footerStart);
        if (footerEnd < 0) return null;

        byte[] codeBytes = Arrays.copyOfRange(out, footerStart, footerEnd);
        Integer exitCode = null;
        // Example: out = "hi" + sentinel + "17__\n" gives codeBytes "17" and c = 1*10 + 7 = 17. A
        // sign, any other non-digit or an empty code leaves exitCode null, so the method returns
        // null.
        if (codeBytes.length > 0) {
            int c = 0;
            boolean ok = true;
            for (byte b : codeBytes) {
                if (b < '0' || b > '9') { ok = false; break; }
                c = c * 10 + (b - '0');
            }
            if (ok) exitCode = c;
        }
        if (exitCode == null) return null;

        // stdout is everything before the sentinel, and bytes after the footer are dropped; stderr
        // is copied whole.
        byte[] outPart = Arrays.copyOfRange(out, 0, sentinelStart);
        byte[] stdout = Arrays.copyOf(outPart, outPart.length);
        byte[] stderr = Arrays.copyOf(err, err.length);
        return new CommandResult(command, stdout, stderr, exitCode, false, CommandTerminationReason.COMPLETED);
    }

    public static final CommandResult buildResult(String command,
                                                  ByteArrayOutputStream out,
                                                  ByteArrayOutputStream err,
                                                  Object captureLock,
                                                  CommandTerminationReason reason) {
        // Reading both streams while holding captureLock means any writer using the same lock
        // cannot append between the two reads, so stdout and stderr come from one moment.
        synchronized (captureLock) {
            byte[] outBytes = out.toByteArray();
            byte[] stdout = Arrays.copyOf(outBytes, outBytes.length);
            byte[] errBytes = err.toByteArray();
            byte[] stderr = Arrays.copyOf(errBytes, errBytes.length);
            // The exit code is always null here, and the timed-out flag is true only for
            // TIMED_OUT.
            return new CommandResult(
                    command,
                    stdout,
                    stderr,
                    null,
                    reason == CommandTerminationReason.TIMED_OUT,
                    reason
            );
        }
    }

    public static Object exec(TerminalSession terminal,
                              String command,
                              long timeoutMillis,
                              Continuation $completion) {
        // A random UUID in the marker makes it unlikely that the command's own output contains it,
        // which is what lets the first match be taken as the footer.
        String uuid = UUID.randomUUID().toString();
        String sentinel = "\n__LIBTERM_EXIT_" + uuid + ":";
        Object captureLock = new Object();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        CompletableDeferred<CommandResult> slot = CompletableDeferredKt.CompletableDeferred(null);
        // Under the Kotlin suspend convention, the returned Object is either the result or a
        // suspension marker, with the value delivered later through $completion.
        return TerminalCommandExecutor.INSTANCE.exec(
                terminal,
                command,
                uuid,
                timeoutMillis,
                slot,
                out,
                err,
                captureLock,
                sentinel,
                $completion
        );
    }
}
