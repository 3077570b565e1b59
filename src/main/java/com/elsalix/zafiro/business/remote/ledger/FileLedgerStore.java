package com.elsalix.zafiro.business.remote.ledger;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.Builders;
import unnamed.DefaultStateValue;
import unnamed.DefaultThemeHolder;
import unnamed.LedgerSnapshot;
import unnamed.NullableStateHolder;
import unnamed.g46;

public final class FileLedgerStore {
    public final File ledgerFile;

    public FileLedgerStore(File file) {
        super();
        // Reads and writes always target ledger.json inside the given directory.
        this.ledgerFile = new File(file, "ledger.json");
    }

    public final Object load(Continuation<? super LedgerSnapshot> continuation) {
        NullableStateHolder holder = DefaultThemeHolder.defaultStyle;
        return Builders.withContext(DefaultStateValue.instance, new FileLedgerStore$load$2(this, null), continuation);
    }

    public final Object save(LedgerSnapshot snapshot, Continuation<? super kotlin.Unit> continuation) {
        NullableStateHolder holder = DefaultThemeHolder.defaultStyle;
        // The suspension marker is passed through so the caller suspends. Any direct result is
        // replaced by g46.a.
        Object result = Builders.withContext(DefaultStateValue.instance, new FileLedgerStore$save$2(this, snapshot, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : g46.a;
    }
}
