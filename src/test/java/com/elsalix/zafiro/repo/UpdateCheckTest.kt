package com.elsalix.zafiro.repo

import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        UpdateCheckHolder.hasRun = false
        UpdateCheckHolder.pendingUpdate.value = null
    }

    @Test
    fun newerReleaseFromTheEndpointIsOfferedOnceAndStaysDismissed() = runBlocking {
        StubServer("stubs/update/server.py", "--release", "1.10.1", "--release", "1.12.0=faster").use { stub ->
            SettingsRepository.updateCheckUrl.set(stub.baseUrl)

            UpdateCheckHolder.runOnce("1.10.1")
            val offered = UpdateCheckHolder.pendingUpdates.value!!
            assertEquals("1.12.0", offered.key)
            assertEquals("faster", offered.notes)

            UpdateCheckHolder.dismiss()
            assertNull(UpdateCheckHolder.pendingUpdates.value)
            // A later process start asks again, but the dismissed release is not offered again.
            UpdateCheckHolder.hasRun = false
            UpdateCheckHolder.runOnce("1.10.1")
            assertNull(UpdateCheckHolder.pendingUpdates.value)
        }
    }

    @Test
    fun upToDateUnreachableOrNoEndpointOffersNothing() = runBlocking {
        StubServer("stubs/update/server.py", "--release", "1.10.1").use { stub ->
            SettingsRepository.updateCheckUrl.set(stub.baseUrl)
            UpdateCheckHolder.runOnce("1.10.1")
            assertNull(UpdateCheckHolder.pendingUpdates.value)
        }
        // An endpoint that nothing answers on: the start's check returns with no update instead of throwing.
        val closedPort = ServerSocket(0).use { it.localPort }
        SettingsRepository.updateCheckUrl.set("http://127.0.0.1:$closedPort")
        UpdateCheckHolder.hasRun = false
        UpdateCheckHolder.runOnce("1.10.1")
        assertNull(UpdateCheckHolder.pendingUpdates.value)
        SettingsRepository.updateCheckUrl.set("")
        assertNull(UpdateCheckApi.check("1.0.0"))
    }

    @Test
    fun anEndpointWithoutAnAddressSchemeOffersNothing() = runBlocking {
        SettingsRepository.updateCheckUrl.set("updates.example.com")
        UpdateCheckHolder.runOnce("1.10.1")
        assertNull(UpdateCheckHolder.pendingUpdates.value)
    }
}
