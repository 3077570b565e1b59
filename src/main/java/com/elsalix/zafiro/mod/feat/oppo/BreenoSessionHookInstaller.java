/*
 * Invokable callback that, when called, launches BreenoHook$installSessionHooks$1$1 for the given
 * hook in that hook's own scope, then returns Unit at once without waiting for the launched work.
 */
package com.elsalix.zafiro.mod.feat.oppo;

import kotlin.jvm.functions.Function0;

import unnamed.Builders;
import unnamed.Unit;

public final class BreenoSessionHookInstaller implements Function0 {
    public final BreenoHook hook;

    public BreenoSessionHookInstaller(BreenoHook breenoHook) {
        this.hook = breenoHook;
    }

    @Override
    public final Object invoke() {
        BreenoHook breenoHook = this.hook;
        Builders.launch(breenoHook.scope, null, null, new BreenoHook$installSessionHooks$1$1(breenoHook, null), 3);
        return Unit.INSTANCE;
    }
}
