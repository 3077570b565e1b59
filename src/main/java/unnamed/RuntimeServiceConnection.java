/*
 * One ServiceConnection class serves three bound services, with kind choosing how target is
 * treated. Kind 0 wires an AgentRuntimeClient to the runtime and store services, kind 1 hooks a
 * Room invalidation client to its remote service, and any other value links death handling for
 * PyRuntime and hands the binder to a PyCallback. On connect, each branch prefers the in-process
 * object from queryLocalInterface and otherwise wraps the binder in a proxy. On disconnect, each
 * branch clears the references it stored, and kind 0 also schedules a reconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.elsalix.logging.Level;
import com.elsalix.zafiro.chat.agentic.python.PyRuntime;
import com.elsalix.zafiro.runtime.client.AgentRuntimeClient;
import com.elsalix.zafiro.runtime.client.AgentRuntimeClient$ConnectionState;
import com.elsalix.zafiro.runtime.service.AgentRuntimeServiceStub;
import com.elsalix.zafiro.runtime.service.AgentStoreServiceStub;

public final class RuntimeServiceConnection implements ServiceConnection {
    /**
     * Selects the branch in both callbacks, so target must be of the type that branch casts to or
     * the cast fails.
     */
    public final int kind;
    public final Object target;

    public RuntimeServiceConnection(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.kind) {
            case 0: {
                AgentRuntimeClient agentRuntimeClient = (AgentRuntimeClient) this.target;
                AgentRuntimeService runtimeService;
                if (service != null) {
                    // Forces initialization of the stub class.
                    int runtimeStubInit = AgentRuntimeServiceStub.classInit;
                    // A matching local interface means the service lives in this process and is
                    // used directly. Anything else, including a non-matching local object, is
                    // wrapped in AgentRuntimeServiceProxy.
                    IInterface localRuntime = service.queryLocalInterface("com.elsalix.zafiro.runtime.ipc.IAgentRuntimeService");
                    if (localRuntime != null && localRuntime instanceof AgentRuntimeService) {
                        runtimeService = (AgentRuntimeService) localRuntime;
                    } else {
                        runtimeService = new AgentRuntimeServiceProxy(service);
                    }
                } else {
                    runtimeService = null;
                }
                agentRuntimeClient.runtimeService = runtimeService;
                IBinder storeBinder;
                AgentStoreService storeService;
                // The store binder comes from the runtime service, so the store stays null
                // whenever the runtime is null or returns no binder.
                if (runtimeService != null && (storeBinder = runtimeService.getStoreBinder()) != null) {
                    int storeStubInit = AgentStoreServiceStub.classInit;
                    IInterface localStore = storeBinder.queryLocalInterface("com.elsalix.zafiro.runtime.ipc.IAgentStoreService");
                    storeService = localStore != null && localStore instanceof AgentStoreService ? (AgentStoreService) localStore : new StoreServiceProxy(storeBinder);
                } else {
                    storeService = null;
                }
                agentRuntimeClient.storeService = storeService;
                IBinder.DeathRecipient deathRecipient = agentRuntimeClient.deathRecipient;
                // Exceptions from linkToDeath are swallowed, so a failure here does not stop the
                // rest of the setup.
                if (deathRecipient != null && service != null) {
                    try {
                        service.linkToDeath(deathRecipient, 0);
                    } catch (Exception unused) {
                    }
                }
                // Each new connection restarts its reconnect counting from zero.
                agentRuntimeClient.reconnectAttempts = 0;
                // The client counts as connected only when both services resolved. For example, a
                // runtime without a store binder publishes Unavailable.
                boolean z = agentRuntimeClient.runtimeService != null && agentRuntimeClient.storeService != null;
                BooleanFlagHolder logger = BooleanFlagHolder.INSTANCE;
                BooleanFlagHolder.log("niki914_zafiro_AgentRuntimeClient", "onServiceConnected connected=" + z + " runtime=" + (agentRuntimeClient.runtimeService != null) + " store=" + (agentRuntimeClient.storeService != null));
                kotlinx.coroutines.flow.i connectionState = agentRuntimeClient.connectionState;
                connectionState.l(null, z ? AgentRuntimeClient$ConnectionState.Connected : AgentRuntimeClient$ConnectionState.Unavailable);
                return;
            }
            case 1: {
                RoomInvalidationClient invalidationClient = (RoomInvalidationClient) this.target;
                int stubInit = InvalidationServiceStub.classInit;
                IInterface localInterface = service.queryLocalInterface(InvalidationService.DESCRIPTOR);
                InvalidationService invalidationService;
                if (localInterface != null && localInterface instanceof InvalidationService) {
                    invalidationService = (InvalidationService) localInterface;
                } else {
                    // With no matching local object, a fresh proxy is created and given the binder
                    // as its remote.
                    InvalidationServiceProxy proxy = new InvalidationServiceProxy();
                    invalidationService = proxy;
                    proxy.remote = service;
                }
                invalidationClient.invalidationService = invalidationService;
                // The returned id is stored on the client. A RemoteException leaves clientId as it
                // was and only logs a warning under the ROOM tag.
                try {
                    invalidationClient.clientId = invalidationService.registerCallback(invalidationClient.callback, invalidationClient.databaseName);
                } catch (RemoteException e2) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e2);
                }
                return;
            }
            default:
                // A failed linkToDeath is logged as a warning, and the callback still receives the
                // binder, which may be null.
                if (service != null) {
                    try {
                        service.linkToDeath(PyRuntime.deathRecipient, 0);
                    } catch (RemoteException e3) {
                        BooleanFlagHolder logger = BooleanFlagHolder.INSTANCE;
                        BooleanFlagHolder.log(Level.WARN, "niki914_zafiro_PyRuntime", "linkToDeath failed: " + e3.getMessage(), null);
                    }
                }
                ((PyCallback) this.target).onConnected(service);
                return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 0: {
                BooleanFlagHolder logger = BooleanFlagHolder.INSTANCE;
                BooleanFlagHolder.log(Level.WARN, "niki914_zafiro_AgentRuntimeClient", "onServiceDisconnected, scheduling reconnect", null);
                AgentRuntimeClient agentRuntimeClient = (AgentRuntimeClient) this.target;
                // Both references are cleared and bound is reset before scheduleReconnect runs, so
                // stale binders are gone first.
                agentRuntimeClient.runtimeService = null;
                agentRuntimeClient.storeService = null;
                agentRuntimeClient.bound = false;
                agentRuntimeClient.scheduleReconnect();
                return;
            }
            case 1:
                ((RoomInvalidationClient) this.target).invalidationService = null;
                return;
            default: {
                // Only the shared PyRuntime.remoteService is cleared, and the PyCallback target is
                // not notified.
                PyRuntime runtime = PyRuntime.INSTANCE;
                PyRuntime.remoteService = null;
                return;
            }
        }
    }
}
