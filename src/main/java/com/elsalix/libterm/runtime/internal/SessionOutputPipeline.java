/*
 * Keeps a bounded history of decoded output chunks for one terminal session and feeds live chunks
 * to subscribers. Construction copies the session's raw event buffer under its exitLock, decodes
 * each event into chunks and appends them to history. Only then does it launch pumpOutput on an
 * IO-dispatched scope. Callers subscribe through outputFlow, a read-only view of channel.
 */
package com.elsalix.libterm.runtime.internal;

import com.elsalix.libterm.TerminalSession;
import com.elsalix.libterm.runtime.StrippingSessionTerminalOutputDecoder;

import java.util.ArrayList;

import com.elsalix.libterm.runtime.SessionChunk;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import unnamed.TerminalEvent;

public final class SessionOutputPipeline {
    public final TerminalSession terminal;
    public final StrippingSessionTerminalOutputDecoder manager;
    /**
     * Guards buffer, and append holds it for both the add and the trimming.
     */
    public final Object lock = new Object();
    public final ArrayList<SessionChunk> buffer = new ArrayList<>();
    public final CoroutineScope scope;
    public final MutableSharedFlow<SessionChunk> channel;
    public final Job outputJob;
    public final SharedFlow<SessionChunk> outputFlow;

    public SessionOutputPipeline(TerminalSession terminal, StrippingSessionTerminalOutputDecoder manager) {
        this.terminal = terminal;
        this.manager = manager;
        // The pipeline gets its own Job, so its coroutines are not children of any caller scope
        // and are cancelled through scope or outputJob.
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
        // No replay and 64 extra slots; with SUSPEND, an emitter waits when a subscriber is 64
        // chunks behind, and chunks are not dropped.
        this.channel = SharedFlowKt.MutableSharedFlow(0, 64, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        Iterable<TerminalEvent> bufferedChunks;
        // Only the copy happens under exitLock; decoding runs after the lock is released.
        synchronized (terminal.exitLock) {
            bufferedChunks = new ArrayList<>(terminal.buffer);
        }
        for (TerminalEvent raw : bufferedChunks) {
            for (SessionChunk e : this.manager.decode(raw)) {
                append(e);
            }
        }
        // UNDISPATCHED starts pumpOutput on the constructing thread and runs it until its first
        // suspension before the constructor continues; outputFlow is assigned only afterwards.
        this.outputJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, SessionOutputCollectorKt.pumpOutput(this));
        this.outputFlow = FlowKt.asSharedFlow(this.channel);
    }

    // 最多保留 256 段输出；总字符数超过 65536 时丢弃最早的段（至少保留一段）
    public final void append(SessionChunk chunk) {
        synchronized (lock) {
            buffer.add(chunk);
            int totalLength = 0;
            for (SessionChunk e : buffer) {
                totalLength += e.text.length();
            }
            // Example: 256 chunks of 300 characters hold 76,800 characters. Appending one more
            // first trims back to 256 chunks by count. Removal then continues until the total is
            // at most 65,536, leaving 218 chunks (65,400). A single chunk longer than 65,536
            // characters is kept alone.
            while (buffer.size() > 256 || (totalLength > 65536 && buffer.size() > 1)) {
                SessionChunk removed = buffer.remove(0);
                totalLength -= removed.text.length();
            }
        }
    }
}
