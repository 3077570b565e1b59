package com.elsalix.zafiro.app.ui.model

import android.os.Looper
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.R
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.MaskingRule
import unnamed.MaskingRuleItem
import unnamed.MaskingRulesEffect
import unnamed.MaskingRulesIntent
import unnamed.PendingDelete

/** The masking rules page, driven through its view model as the page does. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class MaskingRulesSettingsViewModelTest {

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun <I> ComposeMviViewModel<I, *, *>.send(vararg intents: I) = intents.forEach(::sendIntent)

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
    fun rulesAreCreatedCheckedEditedSwitchedAndDeleted() {
        val vm = MaskingRulesSettingsViewModel()
        val effects = mutableListOf<MaskingRulesEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.intentFlow.collect { effects += it } }
        vm.send(MaskingRulesIntent.Load)
        awaitUntil { !vm.currentState.isLoading }

        // A kind holding template braces and a form without a regex line are refused.
        vm.send(
            MaskingRulesIntent.New,
            MaskingRulesIntent.FormLabelChanged(" Phone "),
            MaskingRulesIntent.FormKindChanged("{{phone}}"),
            MaskingRulesIntent.FormRegexTextChanged(" \n  "),
            MaskingRulesIntent.Save
        )
        awaitUntil { effects.isNotEmpty() }
        assertEquals(MaskingRulesEffect.KindInvalid, effects.last())
        assertEquals(R.string.masking_rules_error_kind_invalid, vm.currentState.form.kindError)
        assertEquals(true, vm.currentState.form.regexError)
        assertEquals(emptyList<MaskingRule>(), runBlocking { SettingsRepository.maskingRules.listRules() })

        vm.send(
            MaskingRulesIntent.FormKindChanged("phone"),
            MaskingRulesIntent.FormRegexTextChanged(" \\d{3}-\\d{4} \n\n\\+\\d+ "),
            MaskingRulesIntent.Save
        )
        awaitUntil { effects.last() == MaskingRulesEffect.ChangesCommitted && vm.currentState.items.size == 1 }
        val id = vm.currentState.items.single().id
        assertEquals(
            MaskingRuleItem(id, "Phone", true, "phone", listOf("\\d{3}-\\d{4}", "\\+\\d+")),
            vm.currentState.items.single()
        )

        vm.send(
            MaskingRulesIntent.SelectItem(id),
            MaskingRulesIntent.FormLabelChanged("Phone numbers"),
            MaskingRulesIntent.Save
        )
        awaitUntil { vm.currentState.items.singleOrNull()?.name == "Phone numbers" }
        vm.send(MaskingRulesIntent.ToggleItem(0, false))
        awaitUntil { runBlocking { (SettingsRepository.maskingRules.listRules().single() as MaskingRule).enabled } == false }

        val next = MaskingRulesSettingsViewModel()
        next.send(MaskingRulesIntent.Load)
        awaitUntil { !next.currentState.isLoading && next.currentState.items.isNotEmpty() }
        assertEquals(
            MaskingRuleItem(id, "Phone numbers", false, "phone", listOf("\\d{3}-\\d{4}", "\\+\\d+")),
            next.currentState.items.single()
        )

        next.send(MaskingRulesIntent.SelectItem(id), MaskingRulesIntent.RequestDelete)
        awaitUntil { next.currentState.pendingDelete == PendingDelete("Phone numbers") }
        next.send(MaskingRulesIntent.ConfirmDelete)
        awaitUntil { next.currentState.items.isEmpty() && !next.currentState.isSaving }
        assertNull(next.currentState.error)
        assertEquals(emptyList<MaskingRule>(), runBlocking { SettingsRepository.maskingRules.listRules() })
        scope.cancel()
    }
}
