package com.elsalix.libterm.runtime;

import android.content.Context;

import com.elsalix.libterm.AuthorizationMode;
import com.elsalix.libterm.TerminalBackendManager;
import com.elsalix.libterm.backend.libsu.LibsuBackend;
import com.elsalix.libterm.backend.shizuku.ShizukuBackend;
import com.elsalix.libterm.runtime.internal.RuntimePrivilegeAuthorizer;

import kotlin.jvm.functions.Function2;

import unnamed.AgentScope;
import unnamed.CompositeHelper;
import unnamed.ConfigBlock;
import unnamed.CoroutineContexts;
import unnamed.DefaultStateValue;
import unnamed.DispatcherHandle;
import unnamed.DispatcherRegistry;
import unnamed.FallbackBackendFactory;
import unnamed.JobFactory;
import unnamed.MathUtils;
import unnamed.MultiRoleAdapter;
import unnamed.ParentJob;
import unnamed.RuntimeConfig;
import unnamed.SharingStartedPolicy;
import unnamed.TerminalBackendFactory;
import unnamed.TerminalBufferConfig;

public final class RuntimeManagerFactory {
    public static LibTermRuntime createRuntimeManager(Context context, AgentScope scope, ConfigBlock config) {
        TerminalBufferConfig bufferConfig = new TerminalBufferConfig();

        AgentScope safeScope;
        // With no caller scope, the runtime builds its own scope on a fresh job, so cancelling the
        // caller's work does not reach it.
        if (scope == null) {
            ParentJob job = JobFactory.create();
            DispatcherHandle defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            safeScope = MathUtils.scopeOf(CoroutineContexts.plusContext(job, DefaultStateValue.instance));
        } else {
            safeScope = scope;
        }

        if (context != null) {
            // The application context replaces the caller's so the backend factory does not keep
            // the caller's context alive; if it returns null, the original is kept.
            Context appCtx = context.getApplicationContext();
            if (appCtx != null) {
                context = appCtx;
            }
        }

        LibsuBackend libsuBackend = new LibsuBackend(0);
        ShizukuBackend shizukuBackend = new ShizukuBackend();

        Function2 backendFactory;
        // With a null context, a fallback factory on the same scope is used instead.
        if (context != null) {
            TerminalBackendFactory factory = new TerminalBackendFactory(context, safeScope);
            backendFactory = new LibTerm$createRuntimeManager$backendFactory$1(2, factory, TerminalBackendFactory.class, "create",
                    "create$libterm_runtime(Lcom/elsalix/libterm/TerminalIdentity;Lcom/elsalix/libterm/TerminalOpenOptions;)Lcom/elsalix/libterm/TerminalBackend;",
                    0);
        } else {
            backendFactory = new FallbackBackendFactory(15, safeScope);
        }

        MultiRoleAdapter roles = new MultiRoleAdapter(
                libsuBackend,
                15,
                shizukuBackend
        );
        // The authorizer gets the same libsu backend instance that the role adapter holds.
        RuntimePrivilegeAuthorizer roleAuthorizer = new RuntimePrivilegeAuthorizer(libsuBackend);

        SharingStartedPolicy policy = new SharingStartedPolicy(4);

        TerminalBackendManager backendManager = new TerminalBackendManager(
                roles,
                roleAuthorizer,
                policy,
                safeScope,
                backendFactory,
                bufferConfig
        );

        // defaults
        RuntimeConfig runtimeConfig = new RuntimeConfig();
        // Defaults go in before config runs, so config can override them. config must be non-null;
        // it is invoked unconditionally.
        runtimeConfig.authorizationMode = AuthorizationMode.REQUEST_IF_NEEDED;
        runtimeConfig.helper = new CompositeHelper(4);

        // apply config
        config.invoke(runtimeConfig);

        return new LibTermRuntime(backendManager, runtimeConfig);
    }
}
