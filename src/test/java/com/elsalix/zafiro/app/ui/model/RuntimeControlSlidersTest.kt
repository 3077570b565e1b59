package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.RuntimeControlNotice
import unnamed.SettingClickEvent
import unnamed.SettingsEventHandler
import unnamed.SliderMoved
import unnamed.SliderReleased

/** The runtime page's sliders: routed by key, rounded and ranged here (the view model takes them as given). */
@RunWith(RobolectricTestRunner::class)
class RuntimeControlSlidersTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun aMovePreviewsAndAReleaseSavesTheRangedValueOfItsOwnSetting() {
        val vm = RuntimeControlViewModel()
        val on = SettingsEventHandler(vm, 0)
        on.invoke(SliderMoved("runtime.retry_attempts", 7.2f))
        awaitMain { vm.currentState.retryMaxAttempts == 5 }
        on.invoke(SliderMoved("runtime.idle_timeout", -3f))
        awaitMain { vm.currentState.idleTimeoutSeconds == 0L }
        on.invoke(SliderReleased("runtime.idle_timeout", 130.6f))
        awaitMain { runBlocking { SettingsRepository.llmIdleTimeoutSeconds.get() } == 120L }
        on.invoke(SliderReleased("runtime.retry_attempts", 1.6f))
        awaitMain { runBlocking { SettingsRepository.llmRetryMaxAttempts.get() } == 2 }
        on.invoke(SliderReleased("runtime.compaction_threshold", 14.4f))
        awaitMain { runBlocking { SettingsRepository.contextCompactionThresholdPercent.get() } == 0 }
        on.invoke(SettingClickEvent("runtime.repetition_sensitivity"))
        awaitMain { vm.currentState.activeDialog == RuntimeControlNotice }
    }
}
