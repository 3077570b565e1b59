package com.elsalix.zafiro.business.files

import android.app.Application
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.business.permission.Channel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.FileHandle
import unnamed.FileOk
import unnamed.FileResult
import unnamed.PermissionChecker
import unnamed.ServiceRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilesServiceImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var storage = PermissionState.DENIED_BY_USER
    private val requests = ArrayList<Permission>()

    // The settings-page channel as the user answers it.
    private val channel = object : PermissionChecker {
        override fun getState(permission: Permission) = if (permission == Permission.STORAGE) storage else PermissionState.UNKNOWN
        override suspend fun request(permission: Permission): PermissionState {
            requests += permission
            return storage
        }
        override val requestCode = 0
    }

    // As App registers the services FilesServiceImpl looks up when it is built.
    private val files = run {
        ServiceRegistry.register(ApplicationServiceImpl::class, ApplicationServiceImpl(app))
        ServiceRegistry.register(
            PermissionService::class,
            PermissionService(35, mapOf(Channel.JUMP_SETTINGS to channel), listOf(Channel.JUMP_SETTINGS)),
        )
        FilesServiceImpl()
    }

    private val root = Environment.getExternalStorageDirectory()
    private val picked = "content://com.android.externalstorage.documents/document/primary%3ADownload%2Fnotes.txt"

    @Test
    fun pickedDocumentBecomesAReadablePathOnceStorageIsGranted() = runBlocking {
        File(root, "Download").mkdirs()
        File(root, "Download/notes.txt").writeText("hello")

        assertSame(FileResult.PermissionDenied, files.attach(picked))
        assertEquals(listOf(Permission.STORAGE), requests)

        storage = PermissionState.GRANTED
        assertEquals(FileOk(FileHandle("${root.path}/Download/notes.txt")), files.attach(picked))
        assertSame(FileResult.NotFound, files.attach(picked.replace("notes", "missing")))
    }

    @Test
    fun documentPathsByProvider() {
        assertEquals(FileHandle("/sdcard/a.txt"), files.resolveFilePath("content://com.android.providers.downloads.documents/document/raw%3A%2Fsdcard%2Fa.txt"))
        assertEquals(FileHandle("/storage/1A2B-3C4D/Music/"), files.resolveFilePath("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3AMusic"))
        assertNull(files.resolveFilePath("content://com.example.other/document/primary%3Ax"))
        assertNull(files.resolveFilePath("content://com.android.externalstorage.documents/document/nowhere%3Ax"))
    }
}
