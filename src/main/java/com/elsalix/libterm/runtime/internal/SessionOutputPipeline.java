package com.elsalix.libterm.runtime.internal;

import com.elsalix.libterm.TerminalSession;
import com.elsalix.libterm.runtime.StrippingSessionTerminalOutputDecoder;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.g;

import unnamed.Builders;
import unnamed.ChannelFactory;
import unnamed.CollectionUtils;
import unnamed.CoroutineContexts;
import unnamed.DispatcherRegistry;
import unnamed.JobFactory;
import unnamed.LaunchedJob;
import unnamed.MathUtils;
import unnamed.RawOutputChunk;
import unnamed.ReadOnlyFlow;
import unnamed.ScopeHandle;
import unnamed.TerminalOutputChunk;

/**
 * Decodes one session's raw output into a bounded chunk buffer and a shared flow.
 */
public final class SessionOutputPipeline {
    public final TerminalSession terminal;
    public final StrippingSessionTerminalOutputDecoder manager;
    public final Object lock = new Object();
    public final ArrayList<TerminalOutputChunk> buffer = new ArrayList<>();
    public final ScopeHandle scope;
    public final g channel;
    public final LaunchedJob outputJob;
    public final ReadOnlyFlow outputFlow;

    public SessionOutputPipeline(TerminalSession terminal, StrippingSessionTerminalOutputDecoder manager) {
        this.terminal = terminal;
        this.manager = manager;
        this.scope = MathUtils.scopeOf(CoroutineContexts.plusContext(JobFactory.create(), DispatcherRegistry.ioDispatcher));
        this.channel = ChannelFactory.newSharedFlow(0, 64, null, 4);
        Iterable bufferedChunks;
        // The terminal's buffer is copied under its exitLock. Replay runs before the job starts,
        // so earlier output lands in the buffer first.
        synchronized (terminal.exitLock) {
            bufferedChunks = CollectionUtils.toList(CollectionUtils.take(Integer.MAX_VALUE, terminal.buffer));
        }
        for (RawOutputChunk raw : (Iterable<RawOutputChunk>) bufferedChunks) {
            for (TerminalOutputChunk e : this.manager.decode(raw)) {
                append(e);
            }
        }
        this.outputJob = Builders.launch(this.scope, null, CoroutineStart.UNDISPATCHED, new LibTermSessionOutputPipeline$1(this, null), 1);
        this.outputFlow = new ReadOnlyFlow(this.channel);
    }

    // 最多保留 256 段输出；总字符数超过 65536 时丢弃最早的段（至少保留一段）
    public final void append(TerminalOutputChunk chunk) {
        // The buffer is only changed under lock, so appends from the constructor and from the
        // output job don't interleave.
        synchronized (lock) {
            buffer.add(chunk);
            int totalLength = 0;
            for (TerminalOutputChunk e : buffer) {
                totalLength += e.text.length();
            }
            // Example: chunks of 40000 and 30000 characters total 70000, so the 40000 one is
            // dropped. A single 100000-character chunk is kept.
            while (buffer.size() > 256 || (totalLength > 65536 && buffer.size() > 1)) {
                TerminalOutputChunk removed = buffer.remove(0);
                totalLength -= removed.text.length();
            }
        }
    }
}
