/*
 * Stand-in for the Shizuku service (a device service that runs apps' code as the shell user): a
 * plain in-process IShizukuService that the served dev.rikka.shizuku:api talks to once install()
 * hands it over as the Shizuku app does, by a sendBinder call on the app's ShizukuProvider (the
 * served dev.rikka.shizuku:provider). It answers the handshake, grants the Shizuku permission, and
 * runs user services in this process (their shells are real processes of this machine's user).
 * Processes started by newProcess and the other server calls are not offered.
 */
package rikka.shizuku.standin

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import moe.shizuku.api.BinderContainer
import moe.shizuku.server.IRemoteProcess
import moe.shizuku.server.IShizukuApplication
import moe.shizuku.server.IShizukuService
import moe.shizuku.server.IShizukuServiceConnection
import rikka.shizuku.ShizukuApiConstants
import rikka.shizuku.ShizukuProvider
import java.util.concurrent.ConcurrentHashMap

class ShizukuServiceStandIn(private val context: Context) : IShizukuService.Stub() {
    private val userServices = ConcurrentHashMap<String, IBinder>()

    /** Hands this service to the app's Shizuku API through the app's ShizukuProvider, as the Shizuku app does. */
    fun install() {
        val extras = Bundle().apply { putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", BinderContainer(this@ShizukuServiceStandIn)) }
        context.contentResolver.call(Uri.parse("content://${context.packageName}.shizuku"), ShizukuProvider.METHOD_SEND_BINDER, null, extras)
    }

    override fun getVersion() = ShizukuApiConstants.SERVER_VERSION

    override fun getUid() = 2000

    override fun checkPermission(permission: String?) = context.checkSelfPermission(permission ?: "")

    override fun getSELinuxContext() = "u:r:shell:s0"

    override fun checkSelfPermission() = true

    override fun shouldShowRequestPermissionRationale() = false

    override fun requestPermission(requestCode: Int) = Unit

    override fun attachApplication(application: IShizukuApplication, args: Bundle?) {
        application.bindApplication(Bundle().apply {
            putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_VERSION, ShizukuApiConstants.SERVER_VERSION)
            putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_PATCH_VERSION, ShizukuApiConstants.SERVER_PATCH_VERSION)
            putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_UID, 2000)
            putString(ShizukuApiConstants.BIND_APPLICATION_SERVER_SECONTEXT, "u:r:shell:s0")
            putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, true)
            putBoolean(ShizukuApiConstants.BIND_APPLICATION_SHOULD_SHOW_REQUEST_PERMISSION_RATIONALE, false)
        })
    }

    /** Creates the user service named by the args (once per component) and hands its binder to the connection. */
    override fun addUserService(connection: IShizukuServiceConnection, options: Bundle): Int {
        @Suppress("DEPRECATION")
        val component = options.getParcelable<ComponentName>(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT)
            ?: return -1
        val service = userServices.getOrPut(component.className) {
            val type = Class.forName(component.className)
            val instance = runCatching { type.getConstructor(Context::class.java).newInstance(context) }
                .getOrElse { type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() }
            (instance as android.os.IInterface).asBinder()
        }
        connection.connected(service)
        return 0
    }

    override fun removeUserService(connection: IShizukuServiceConnection?, options: Bundle): Int {
        @Suppress("DEPRECATION")
        val component = options.getParcelable<ComponentName>(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT)
        val service = component?.let { userServices.remove(it.className) } ?: return 0
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            service.transact(ShizukuApiConstants.USER_SERVICE_TRANSACTION_destroy, data, reply, 0)
        } finally {
            data.recycle()
            reply.recycle()
        }
        return 0
    }

    override fun newProcess(cmd: Array<out String>?, env: Array<out String>?, dir: String?): IRemoteProcess =
        throw UnsupportedOperationException("newProcess is not offered by the Shizuku stand-in")

    override fun getSystemProperty(name: String?, defaultValue: String?) = System.getProperty(name ?: "", defaultValue)

    override fun setSystemProperty(name: String?, value: String?) = Unit

    override fun exit() = Unit

    override fun attachUserService(binder: IBinder?, options: Bundle?) = Unit

    override fun dispatchPackageChanged(intent: Intent?) = Unit

    override fun isHidden(uid: Int) = false

    override fun dispatchPermissionConfirmationResult(requestUid: Int, requestPid: Int, requestCode: Int, data: Bundle?) = Unit

    override fun getFlagsForUid(uid: Int, mask: Int) = 0

    override fun updateFlagsForUid(uid: Int, mask: Int, value: Int) = Unit
}
