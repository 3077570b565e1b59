package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.elsalix.zafiro.repo.ApiRepository
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ExecutionRule

/** A tool run that a "confirm" rule holds asks on the home page; allowing it lets the tool run and the turn end. */
@RunWith(RobolectricTestRunner::class)
class ApprovalDialogStartTest : ChatStartTest() {
    @Test
    fun allowingTheAskedToolRunLetsTheTurnFinish() {
        runBlocking {
            SettingsRepository.edit("rules.execution") {
                ApiRepository.toRulesJson(arrayListOf(ExecutionRule("r1", "echo", RuntimeExecutionRuleEnabledMode.CONFIRM, listOf("echo"))))
            }
        }
        // The stand-in calls the tool the message names (shell), with the message as its command.
        rule.onNode(hasSetTextAction()).performTextInput("echo shell")
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("OK")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("OK").performClick()
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("Tool result:", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("OK")).fetchSemanticsNodes().isEmpty() }
    }
}
