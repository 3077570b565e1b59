/*
 * Wraps a single loader function in an immutable value; Default's loader is a method reference to
 * readSavedConfigs that takes only a continuation. Equality is by reference identity of the
 * loader, and hashCode and toString delegate to it.
 */
package com.elsalix.zafiro.app.ui.model.home;

import com.elsalix.zafiro.app.ui.model.ReadSavedConfigsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class HomeChatConfigDependencies {

    // Default wiring of the config loader: the saved configs' snapshot, as the configure page reads it.
    public static final HomeChatConfigDependencies Default = new HomeChatConfigDependencies(
            (Function1<Continuation<Object>, Object>) ReadSavedConfigsKt::readSavedConfigs);

    public final Function1 loadConfigs;

    public HomeChatConfigDependencies(Function1 loadConfigs) {
        this.loadConfigs = loadConfigs;
    }

    /**
     * A separately created reference to the same method is a different object, so == on
     * loadConfigs may report it unequal to Default.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof HomeChatConfigDependencies 
                && this.loadConfigs == ((HomeChatConfigDependencies)other).loadConfigs;
        }
    }

    @Override
    public final int hashCode() {
        return this.loadConfigs.hashCode();
    }

    @Override
    public final String toString() {
        return "HomeChatConfigDependencies(loadConfigs=" + this.loadConfigs + ")";
    }
}
