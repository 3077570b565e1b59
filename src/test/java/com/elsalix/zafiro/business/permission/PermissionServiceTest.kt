package com.elsalix.zafiro.business.permission

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.PermissionChecker

class PermissionServiceTest {
    /** A channel that answers [answer] and counts its requests. */
    private class FakeChannel(
        private val answer: () -> PermissionState,
        override val requestCode: Int = 23,
        private val seen: PermissionState = PermissionState.UNKNOWN,
    ) : PermissionChecker {
        var requests = 0
        override fun getState(permission: Permission) = seen
        override suspend fun request(permission: Permission): PermissionState {
            requests++
            return answer()
        }
    }

    @Test
    fun channelsRunInOrderAndFirstGrantWins() = runBlocking<Unit> {
        val jump = FakeChannel({ PermissionState.DENIED_BY_USER })
        val root = FakeChannel({ PermissionState.GRANTED })
        val shizuku = FakeChannel({ PermissionState.GRANTED })
        val service = PermissionService(
            35, mapOf(Channel.JUMP_SETTINGS to jump, Channel.ROOT_SHELL to root, Channel.SHIZUKU to shizuku),
        )
        val result = service.request(Permission.OVERLAY)
        assertEquals(PermissionState.GRANTED, result.state)
        assertEquals(listOf(Channel.JUMP_SETTINGS, Channel.ROOT_SHELL), result.attempts.map { it.channel })
        assertEquals(0, shizuku.requests)
    }

    @Test
    fun skippedAndThrowingChannelsAreRecordedAndLastStateStands() = runBlocking<Unit> {
        val jump = FakeChannel({ PermissionState.GRANTED }, requestCode = 26)
        val root = FakeChannel({ throw IllegalStateException("no su") })
        val result = PermissionService(23, mapOf(Channel.JUMP_SETTINGS to jump, Channel.ROOT_SHELL to root))
            .request(Permission.NOTIFICATION)
        assertEquals(0, jump.requests)
        assertEquals(
            listOf(PermissionState.UNAVAILABLE, PermissionState.FAILED, PermissionState.UNAVAILABLE),
            result.attempts.map { it.state },
        )
        assertEquals("requires API 26 (device: 23)", result.attempts[0].reason)
        assertEquals("handler not registered", result.attempts[2].reason)
        assertEquals(PermissionState.UNAVAILABLE, result.state)
    }

    @Test
    fun checkSeesAGrantFromAnyChannel() {
        val service = PermissionService(
            35,
            mapOf(
                Channel.JUMP_SETTINGS to FakeChannel({ PermissionState.UNKNOWN }),
                Channel.ROOT_SHELL to FakeChannel({ PermissionState.UNKNOWN }, seen = PermissionState.DENIED_BY_USER),
                Channel.SHIZUKU to FakeChannel({ PermissionState.UNKNOWN }, seen = PermissionState.GRANTED),
            ),
        )
        assertEquals(PermissionState.GRANTED, service.checkState(Permission.STORAGE))
    }
}
