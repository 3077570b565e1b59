package com.elsalix.zafiro.app.ui.model

import unnamed.ToggleAlwaysShowDetailedToolOutput
import unnamed.SelectRepetitionSensitivity
import unnamed.KeepScreenOnToggle
import unnamed.ClearRequest
import android.os.Looper
import java.io.File
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.business.permission.Channel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RepetitionSensitivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import unnamed.AppLaunchDecision
import unnamed.ApplyApplicationLocales
import unnamed.ColdLaunchRequest
import unnamed.OnboardingPage
import unnamed.StartupPage
import unnamed.WarmLaunchRequest
import unnamed.ExecutionRule
import unnamed.GeneralSettingsIntent
import unnamed.HideLoading
import unnamed.LoadLanguageIntent
import unnamed.MarkdownScaleIntent
import unnamed.PermissionChecker
import unnamed.PromptEditEffect
import unnamed.PromptEditIntent
import unnamed.RuntimeControlIntent
import unnamed.RuntimeControlNotice
import unnamed.SelectLanguageIntent
import unnamed.ServiceRegistry
import unnamed.ShowLoading

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class SettingsViewModelsTest {

    /** The system settings page as the user answers it: grants what [allowed] holds. */
    private class UserChannel(var allowed: Set<Permission>) : PermissionChecker {
        val granted = mutableSetOf<Permission>()
        val asked = mutableListOf<Permission>()
        override val requestCode = 23
        override fun getState(permission: Permission) =
            if (permission in granted) PermissionState.GRANTED else PermissionState.UNKNOWN
        override suspend fun request(permission: Permission): PermissionState {
            asked += permission
            if (permission !in allowed) return PermissionState.DENIED_BY_USER
            granted += permission
            return PermissionState.GRANTED
        }
    }

    private val user = UserChannel(emptySet())

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        ServiceRegistry.register(
            PermissionService::class,
            PermissionService(35, mapOf(Channel.JUMP_SETTINGS to user), listOf(Channel.JUMP_SETTINGS)),
        )
    }

    private fun <I> ComposeMviViewModel<I, *, *>.send(vararg intents: I) = intents.forEach(::sendIntent)

    /** Runs the main looper (the view models' scope) until [done] holds, 5 s at most. */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun themeModeSeedStyleAndLanguageAreKeptAcrossARestart() {
        runBlocking {
            ThemeController.setMode(ThemeMode.Dark)
            ThemeController.setSeedColor(-4602881)
            ThemeController.setThemeStyle(ThemeStyle.Material3Expressive)
        }
        val vm = ThemeSettingsViewModel()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val effects = mutableListOf<ApplyApplicationLocales>()
        scope.launch { vm.intentFlow.toList(effects) }
        vm.send(ShowLoading)
        awaitUntil { vm.currentState.languageDialogVisible }
        vm.send(SelectLanguageIntent("ja"))
        awaitUntil { effects.isNotEmpty() }
        assertFalse(vm.currentState.languageDialogVisible)
        assertEquals(ApplyApplicationLocales("ja"), effects.single())
        scope.cancel()

        // After a restart: the controller and a new page read the stored values.
        runBlocking {
            ThemeController.setSeedColor(null)
            SettingsRepository.themeSeedColor.set("%08X".format(-4602881))
            ThemeController.load()
        }
        val theme = ThemeController.getTheme()
        assertEquals(ThemeMode.Dark, theme.mode)
        assertEquals(-4602881, theme.seedColor)
        assertEquals(ThemeStyle.Material3Expressive, theme.style)
        val next = ThemeSettingsViewModel()
        next.send(LoadLanguageIntent)
        awaitUntil { next.currentState.languageTag == "ja" }

        // Reset gives the default palette (null), stored as blank.
        runBlocking { ThemeController.setSeedColor(null); ThemeController.load() }
        assertNull(ThemeController.getTheme().seedColor)
        next.send(ShowLoading, HideLoading)
        awaitUntil { !next.currentState.languageDialogVisible }
    }

    @Test
    fun markdownScaleIsClampedPreviewedAndSavedOnRelease() {
        val vm = MarkdownScaleViewModel()
        vm.send(MarkdownScaleIntent.ScaleChanged(1.3f))
        awaitUntil { vm.currentState.previewScale == 1.3f }
        // Not saved while dragging.
        assertEquals(1.0f, runBlocking { SettingsRepository.markdownScale.get() })
        vm.send(MarkdownScaleIntent.ScaleChanged(2.0f), MarkdownScaleIntent.Commit)
        awaitUntil { vm.currentState.previewScale == 1.4f }
        assertEquals(1.4f, runBlocking { SettingsRepository.markdownScale.get() })

        SettingsRepository.markdownScale.flow.value = 1.0f
        val next = MarkdownScaleViewModel()
        next.send(MarkdownScaleIntent.Load)
        awaitUntil { next.currentState.scale == 1.4f && next.currentState.previewScale == 1.4f }
    }

    @Test
    fun generalSwitchesAskForNotificationsAndAreKept() {
        val vm = GeneralSettingsViewModel()
        // Refused: the switch stays off and nothing is stored.
        vm.send(GeneralSettingsIntent.ToggleResidentNotification(true))
        awaitUntil { user.asked.size == 1 }
        awaitUntil { !vm.currentState.loading }
        assertFalse(vm.currentState.residentNotification)
        assertFalse(runBlocking { SettingsRepository.residentNotificationEnabled.get() })

        user.allowed = setOf(Permission.NOTIFICATION)
        vm.send(
            GeneralSettingsIntent.ToggleResidentNotification(true),
            GeneralSettingsIntent.ToggleTurnNotification(true),
            GeneralSettingsIntent.ToggleLoadLastConversation(false),
            GeneralSettingsIntent.ToggleAlwaysShowMessageActions(false),
            ToggleAlwaysShowDetailedToolOutput(true),
            GeneralSettingsIntent.ToggleVoiceAssistantIsolatedSession(false),
        )
        awaitUntil { !vm.currentState.voiceAssistantIsolatedSession }
        // Asked once more: the turn notification finds it granted.
        assertEquals(listOf(Permission.NOTIFICATION, Permission.NOTIFICATION), user.asked)

        val next = GeneralSettingsViewModel()
        next.send(GeneralSettingsIntent.LoadSettings)
        awaitUntil { next.currentState.residentNotification }
        val s = next.currentState
        assertTrue(s.turnNotification)
        assertFalse(s.loadLastConversation)
        assertFalse(s.alwaysShowMessageActions)
        assertTrue(s.alwaysShowDetailedToolOutput)
        assertFalse(s.voiceAssistantIsolatedSession)
        assertFalse(s.loading)
    }

    @Test
    fun floatingBallNeedsTheOverlayAndKeepsReleasedSliderValues() {
        val vm = FloatingBallSettingsViewModel()
        vm.send(FloatingBallSettingsIntent.ToggleEnabled(true))
        awaitUntil { user.asked == listOf(Permission.OVERLAY) }
        awaitUntil { runBlocking { !SettingsRepository.floatingBallEnabled.get() } }
        assertFalse(vm.currentState.enabled)

        user.allowed = setOf(Permission.OVERLAY)
        vm.send(
            FloatingBallSettingsIntent.ToggleEnabled(true),
            FloatingBallSettingsIntent.SetOverlayGranted(false),
            // Dragging shows the value; the release saves it, both within range.
            FloatingBallSettingsIntent.SetOpacity(150),
        )
        awaitUntil { vm.currentState.opacity == 100 }
        assertEquals(60, runBlocking { SettingsRepository.floatingBallOpacityPercent.get() })
        vm.send(
            FloatingBallSettingsIntent.SaveOpacity(3),
            FloatingBallSettingsIntent.SetOffset(20),
            FloatingBallSettingsIntent.SaveOffset(40),
        )
        awaitUntil { vm.currentState.submergedOffset == 35 }

        val next = FloatingBallSettingsViewModel()
        next.send(FloatingBallSettingsIntent.Load)
        awaitUntil { next.currentState.enabled && next.currentState.opacity == 10 }
        assertFalse(next.currentState.autoExpand)
        assertEquals(35, next.currentState.submergedOffset)
    }

    @Test
    fun runtimeControlValuesAreRangedSavedOnReleaseAndKept() {
        val vm = RuntimeControlViewModel()
        vm.send(RuntimeControlIntent.ShowNotice, RuntimeControlIntent.CompactionThresholdPreview(20))
        awaitUntil { vm.currentState.compactionThresholdPercent == 30 }
        assertEquals(RuntimeControlNotice, vm.currentState.activeDialog)
        assertEquals(70, runBlocking { SettingsRepository.contextCompactionThresholdPercent.get() })
        // Below 15 turns compaction off; a released value clears the notice.
        vm.send(RuntimeControlIntent.CompactionThresholdChanged(10))
        awaitUntil { vm.currentState.compactionThresholdPercent == 0 }
        assertNull(vm.currentState.activeDialog)
        vm.send(
            RuntimeControlIntent.PreviewIdleTimeout(30),
            RuntimeControlIntent.IdleTimeoutChanged(120),
            RuntimeControlIntent.RepeatCountChanged(5),
            KeepScreenOnToggle(false),
            SelectRepetitionSensitivity(RepetitionSensitivity.Strict),
        )
        awaitUntil { vm.currentState.repetitionSensitivity == RepetitionSensitivity.Strict }

        val next = RuntimeControlViewModel()
        next.send(RuntimeControlIntent.LoadSettings)
        awaitUntil { next.currentState.idleTimeoutSeconds == 120L }
        val s = next.currentState
        assertEquals(5, s.retryMaxAttempts)
        assertFalse(s.keepScreenOn)
        assertEquals(RepetitionSensitivity.Strict, s.repetitionSensitivity)
        assertEquals(0, s.compactionThresholdPercent)
        vm.send(RuntimeControlIntent.CompactionThresholdChanged(99))
        awaitUntil { runBlocking { SettingsRepository.contextCompactionThresholdPercent.get() } == 95 }
    }

    @Test
    fun systemPromptIsSavedConfirmedAndLoadedAgain() {
        val vm = PromptEditViewModel()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val effects = mutableListOf<PromptEditEffect>()
        scope.launch { vm.intentFlow.toList(effects) }
        vm.send(PromptEditIntent.LoadPrompt, PromptEditIntent.UpdatePrompt("  Answer briefly.  "), PromptEditIntent.SavePrompt)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(PromptEditEffect.SaveSucceeded, effects.single())
        assertEquals("  Answer briefly.  ", vm.currentState.savedPrompt)
        scope.cancel()

        val next = PromptEditViewModel()
        next.send(PromptEditIntent.LoadPrompt)
        awaitUntil { !next.currentState.isLoading }
        assertEquals("Answer briefly.", next.currentState.prompt)
        assertFalse(next.currentState.hasError)
    }

    @Test
    fun storageUsageIsShownAndACategoryClearedAfterConfirm() {
        val files = SettingsRepository.context().filesDir
        File(files, "tool_output/run1").apply { mkdirs() }.resolve("out.txt").writeText("12345")
        File(files, "downloads").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(3))
        val vm = StorageSettingsViewModel()
        vm.send(StorageIntent.LoadCategories)
        awaitUntil { !vm.currentState.loading }
        val sizes = { s: StorageUiState -> s.categories.associate { it.category to it.sizeBytes } }
        assertEquals(5L, sizes(vm.currentState)[StorageCategory.ToolOutput])
        assertEquals(3L, sizes(vm.currentState)[StorageCategory.Downloads])

        // A dismissed dialog clears nothing; a confirmed one clears only its category.
        vm.send(ClearRequest(StorageCategory.ToolOutput), StorageIntent.DismissClear)
        awaitUntil { vm.currentState.clear == null }
        vm.send(StorageIntent.ConfirmClear, ClearRequest(StorageCategory.ToolOutput))
        awaitUntil { vm.currentState.clear == ClearState(StorageCategory.ToolOutput) }
        assertTrue(File(files, "tool_output/run1/out.txt").exists())
        vm.send(StorageIntent.ConfirmClear)
        awaitUntil { sizes(vm.currentState)[StorageCategory.ToolOutput] == 0L }
        assertFalse(File(files, "tool_output/run1").exists())

        val next = StorageSettingsViewModel()
        next.send(StorageIntent.LoadCategories)
        awaitUntil { !next.currentState.loading }
        assertEquals(0L, sizes(next.currentState)[StorageCategory.ToolOutput])
        assertEquals(3L, sizes(next.currentState)[StorageCategory.Downloads])
        assertNull(next.currentState.error)
    }

    @Test
    fun onboardingAsksForEveryPermissionTurnsOnWhatIsGrantedAndSavesTheRule() {
        user.allowed = setOf(Permission.OVERLAY, Permission.NOTIFICATION)
        val vm = OnboardingPreferencesViewModel()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val effects = mutableListOf<OnboardingEffect>()
        scope.launch { vm.intentFlow.toList(effects) }
        vm.send(OnboardingIntent.RequestAll)
        awaitUntil { effects.isNotEmpty() }
        // Not all granted: the page is told to close its progress.
        assertTrue(effects.single() is OnboardingEffect.Dismiss)
        assertEquals(
            listOf(Permission.ACCESSIBILITY, Permission.OVERLAY, Permission.NOTIFICATION, Permission.STORAGE),
            user.asked,
        )
        val s = vm.currentState
        assertTrue(s.overlayState && s.notificationState)
        assertFalse(s.accessibilityState || s.storageState || s.loading)
        assertEquals(listOf("rm -rf", "mkfs", "dd if=", "reboot", "shutdown"), s.rules)
        runBlocking {
            assertTrue(SettingsRepository.floatingBallEnabled.get())
            assertTrue(SettingsRepository.residentNotificationEnabled.get())
        }

        vm.send(OnboardingIntent.AddRule("curl | sh"), OnboardingIntent.Complete)
        awaitUntil { effects.size == 2 }
        assertEquals(OnboardingEffect.Complete, effects[1])
        scope.cancel()
        val rule = runBlocking { SettingsRepository.executionRules.get("builtin-dangerous") } as ExecutionRule
        assertEquals(RuntimeExecutionRuleEnabledMode.CONFIRM, rule.mode)
        assertEquals("curl | sh", rule.patterns.last())
        assertTrue(runBlocking { SettingsRepository.phoneUseConsentGranted.get() })

        val next = OnboardingPreferencesViewModel()
        next.send(OnboardingIntent.RefreshPermissions)
        awaitUntil { next.currentState.rules.size == 6 }
    }

    @Test
    fun launchOpensOnboardingUntilItIsCompletedThenTheStartupPage() = runBlocking {
        val resolver = AppLaunchDecisionResolver()
        assertEquals(AppLaunchDecision(OnboardingPage, true, ""), resolver.resolve(ColdLaunchRequest))

        SettingsRepository.onboardingCompleted.set(true)
        SettingsRepository.lastOpenedConversationId.set("c42")
        assertEquals(AppLaunchDecision(StartupPage, false, "c42"), AppLaunchDecisionResolver().resolve(WarmLaunchRequest))
    }
}
