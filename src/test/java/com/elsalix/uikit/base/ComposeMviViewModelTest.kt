package com.elsalix.uikit.base

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class ComposeMviViewModelTest {

    private class ListViewModel : ComposeMviViewModel<String, List<String>, String>() {
        override fun initialState(): List<String> = emptyList()

        override suspend fun handleIntent(intent: String) {
            if (intent == "boom") error("boom")
            if (intent == "wait") awaitCancellation()
            updateState { it + intent }
            if (intent == "done") sendEffect("saved")
        }
    }

    @Test
    fun intentsAreHandledInOrderAfterAFailureAndEffectsReachCollectors() {
        val vm = ListViewModel()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val effects = mutableListOf<String>()
        scope.launch { vm.intentFlow.toList(effects) }
        listOf("a", "boom", "b", "done").forEach(vm::sendIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("a", "b", "done"), vm.stateHolder.value)
        assertEquals(vm.stateHolder.value, vm.currentState)
        assertEquals(listOf("saved"), effects)
        scope.cancel()
    }

    @Test
    fun cancellingWhileAnIntentIsHandledStopsTheCollectorInsteadOfLoggingIt() {
        val vm = ListViewModel()
        var resumed = false
        runBlocking {
            val job = launch {
                IntentCollector(vm).emit("wait")
                resumed = true
            }
            yield()
            job.cancel()
            job.join()
        }
        assertFalse(resumed)
    }
}
