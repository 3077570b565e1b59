package com.elsalix.zafiro.runtime.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.elsalix.logging.Logger
import com.elsalix.zafiro.runtime.ipc.IAgentRuntimeService
import com.elsalix.zafiro.runtime.ipc.IAgentStoreService
import com.elsalix.zafiro.runtime.ipc.RenderFrame
import com.elsalix.zafiro.runtime.ipc.RenderFrameCallback
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/**
 * The app's agent runtime as a hooked assistant's process reaches it: binds the app's
 * AgentRuntimeService, starts turns and follows them as render frames, and reads and writes the
 * app's settings stores through the service's store binder.
 */
class AgentRuntimeClient(private val context: Context, private val appPackage: String = APP_PACKAGE) : RuntimeClient {
    enum class ConnectionState { Connecting, Connected, Unavailable }

    @JvmField
    var runtimeService: IAgentRuntimeService? = null

    @JvmField
    var storeService: IAgentStoreService? = null

    private val state = MutableStateFlow(ConnectionState.Connecting)
    val connectionState: StateFlow<ConnectionState> = state

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val runtime = service?.let { IAgentRuntimeService.Stub.asInterface(it) }
            runtimeService = runtime
            storeService = runtime?.storeBinder?.let { IAgentStoreService.Stub.asInterface(it) }
            // Connected only when both the runtime and its store are there.
            val connected = runtimeService != null && storeService != null
            Logger.i(TAG, "onServiceConnected connected=$connected")
            state.value = if (connected) ConnectionState.Connected else ConnectionState.Unavailable
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.w(TAG, "onServiceDisconnected")
            runtimeService = null
            storeService = null
            state.value = ConnectionState.Unavailable
        }
    }

    /** Binds the app's runtime service; false when the app cannot be bound. */
    fun bind(): Boolean {
        val intent = Intent().setComponent(ComponentName(appPackage, "com.elsalix.zafiro.runtime.service.AgentRuntimeService"))
        val bound = runCatching { context.bindService(intent, connection, Context.BIND_AUTO_CREATE) }.getOrDefault(false)
        if (!bound) state.value = ConnectionState.Unavailable
        return bound
    }

    private suspend fun connected(): Boolean = state.first { it != ConnectionState.Connecting } == ConnectionState.Connected

    override suspend fun readStore(storeId: String): String? = if (connected()) storeService?.readStore(storeId) else null

    override suspend fun writeStore(storeId: String, json: String): Boolean =
        connected() && storeService?.writeStore(storeId, json) == true

    /** Starts a turn with [text] (preempting a running one) and emits its frames up to the final one. */
    fun startTurn(text: String, conversationId: String?, includeThinking: Boolean): Flow<RenderFrame> = callbackFlow {
        val runtime = if (connected()) runtimeService else null
        val callback = object : RenderFrameCallback.Stub() {
            override fun onFrame(frame: RenderFrame) {
                trySend(frame)
                if (frame.isFinal) close()
            }
        }
        if (runtime == null || !runtime.startTurn(text, conversationId, includeThinking, callback)) close()
        awaitClose()
    }

    companion object {
        const val APP_PACKAGE = "com.elsalix.zafiro"
        private const val TAG = "niki914_zafiro_AgentRuntimeClient"
    }
}
