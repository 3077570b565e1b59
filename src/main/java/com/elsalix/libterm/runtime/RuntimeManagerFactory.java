/*
 * Builds a LibTermRuntime. It resolves a coroutine scope and an application context, then wires a
 * libsu-backed privilege authorizer, a terminal backend factory and a buffer config into a
 * TerminalBackendManager. Finally it pairs that manager with a RuntimeConfig that the caller's
 * lambda may adjust. Defaults are written before the lambda runs, so any value the lambda sets
 * wins.
 */
package com.elsalix.libterm.runtime;

import android.content.Context;

import com.elsalix.libterm.AuthorizationMode;
import com.elsalix.libterm.TerminalBackendManager;
import com.elsalix.libterm.backend.libsu.LibsuBackend;
import com.elsalix.libterm.backend.shizuku.ShizukuBackend;
import com.elsalix.libterm.runtime.internal.RuntimePrivilegeAuthorizer;

import com.elsalix.libterm.TerminalIdentity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import unnamed.RuntimeConfig;
import unnamed.TerminalBackend;
import unnamed.TerminalBackendFactory;
import unnamed.TerminalBufferConfig;
import unnamed.TerminalOpenOptions;

public final class RuntimeManagerFactory {
    public static LibTermRuntime createRuntimeManager(Context context, CoroutineScope scope, Function1<RuntimeConfig, Unit> config) {
        TerminalBufferConfig bufferConfig = new TerminalBufferConfig();

        CoroutineScope safeScope;
        // A null scope is replaced by a new scope made from a fresh Job plus Dispatchers.Default,
        // so work launched by the backend manager and factory still has a parent job.
        if (scope == null) {
            CompletableJob job = JobKt.Job(null);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            safeScope = CoroutineScopeKt.CoroutineScope(job.plus(defaultDispatcher));
        } else {
            safeScope = scope;
        }

        // The application context is used when available so long-lived backends do not hold onto a
        // shorter-lived context; if getApplicationContext returns null, the original context is
        // kept.
        if (context != null) {
            Context appCtx = context.getApplicationContext();
            if (appCtx != null) {
                context = appCtx;
            }
        }

        LibsuBackend libsuBackend = new LibsuBackend();

        Function2<TerminalIdentity, TerminalOpenOptions, TerminalBackend> backendFactory;
        // Both branches build a TerminalBackendFactory on the same scope and expose its create
        // method as the (identity, options) -> backend function; a null context is passed through
        // as null.
        if (context != null) {
            TerminalBackendFactory factory = new TerminalBackendFactory(context, safeScope);
            backendFactory = factory::create;
        } else {
            backendFactory = new TerminalBackendFactory(null, safeScope)::create;
        }

        // The authorizer gets the libsu backend instance made above.
        RuntimePrivilegeAuthorizer roleAuthorizer = new RuntimePrivilegeAuthorizer(libsuBackend);

        TerminalBackendManager backendManager = new TerminalBackendManager(
                roleAuthorizer,
                safeScope,
                backendFactory,
                bufferConfig
        );

        // defaults
        RuntimeConfig runtimeConfig = new RuntimeConfig();
        // REQUEST_IF_NEEDED is only the default, so a caller who sets nothing in the lambda gets
        // it.
        runtimeConfig.authorizationMode = AuthorizationMode.REQUEST_IF_NEEDED;

        // apply config
        config.invoke(runtimeConfig);

        // config is invoked without a null check, so a null lambda throws NullPointerException and
        // no runtime is returned.
        return new LibTermRuntime(backendManager, runtimeConfig);
    }
}
