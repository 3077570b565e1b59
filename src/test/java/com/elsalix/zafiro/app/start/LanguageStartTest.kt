package com.elsalix.zafiro.app.start

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The language the Theme page picks, under the zh-rCN configuration a device then applies (run by the app-process execution). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class LanguageStartTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule).around(pastStartup(rule))

    @Test
    fun simplifiedChinesePickedOnTheThemePageIsAppliedAndThePagesReadInChinese() {
        // The liquid-glass backdrop cannot load here (README, Known limits): Material 3 style.
        runBlocking { ThemeController.setThemeStyle(ThemeStyle.Material3) }
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("open:settings-theme").performScrollTo().performClick()
        rule.onNodeWithText("语言").performScrollTo().performClick()
        rule.onNodeWithText("简体中文").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { runBlocking { SettingsRepository.languageTag.get() } == "zh-CN" }
        assertEquals("zh-CN", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Back on the settings home and then home: their texts in Chinese.
        rule.onNodeWithContentDescription("Back Button").performClick()
        rule.onNodeWithText("主题和语言").assertExists()
        rule.onNodeWithContentDescription("Back Button").performClick()
        rule.onNodeWithText("消息", useUnmergedTree = true).assertExists()
    }
}
