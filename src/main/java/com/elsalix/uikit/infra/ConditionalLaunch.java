/*
 * Works as a no-argument function that can fire off a coroutine: when enabled, each call launches
 * a block built around the stored action in the stored scope and then runs the callback straight
 * away. The launched work is not awaited.
 */
package com.elsalix.uikit.infra;

import kotlin.jvm.functions.Function0;

import unnamed.ActionProvider;
import unnamed.Builders;
import unnamed.g46;
import unnamed.AgentScope;

/**
 * 条件性触发器.
 * <p>
 * 当 {@code enabled} 为 {@code true} 时：在 [scope] 中以 [action] 启动一个协程，
 * 然后立即执行 [callback]；为 {@code false} 时不执行任何操作。始终返回 {@link g46#a}.
 *
 * @see ActionBarButtonKt$ActionBarButton$9$1$1
 */
public final class ConditionalLaunch implements Function0 {
    public final boolean enabled;
    public final AgentScope scope;
    public final Function0 callback;
    public final ActionProvider action;

    public ConditionalLaunch(boolean enabled, AgentScope scope, Function0 callback, ActionProvider action) {
        this.enabled = enabled;
        this.scope = scope;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            final ActionProvider provider = action;
            ActionBarButtonKt$ActionBarButton$9$1$1 block =
                    new ActionBarButtonKt$ActionBarButton$9$1$1(provider, null);
            // Launching does not wait for the block, so callback can run before the action does.
            // When enabled is false, neither happens, and g46.a is still returned.
            Builders.launch(scope, null, null, block, 3);
            callback.invoke();
        }

        return g46.a;
    }
}
