package com.elsalix.zafiro.app.start

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.elsalix.zafiro.app.App
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.app.ui.model.ThemeMode
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.repo.SettingsRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CrashReport
import unnamed.CrashReportSerializer
import unnamed.HomePage
import unnamed.RootViewModel
import unnamed.ServiceRegistry
import unnamed.SettingsHomePage

/** App, then MainActivity, as the launcher starts them (run by the app-process execution). */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest : StartTest() {
    @Test
    fun launchAppliesTheSettingsAndTheCrashReportThenFollowsANavigationIntent(): Unit = runBlocking {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as App
        SettingsRepository.languageTag.set("fr")
        SettingsRepository.themeMode.set(ThemeMode.Dark.key)
        // A setting written to the store behind the flows (as the runtime process does) is synced in at launch.
        SettingsRepository.edit("app.state") { JSONObject(it).put("alwaysShowMessageActions", false).toString() }
        // A crash 1.5 s after the last start: the next start copies its report and drops the file.
        val crash = File(app.filesDir, ".last_crash.json")
        val report = CrashReport(1L, "t", "maker", "model", "15", "main", "java.lang.IllegalStateException", "boom", "trace", null, 1_500L)
        crash.writeText(Json.encodeToString(CrashReportSerializer, report))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        val service = ServiceRegistry.services[ApplicationServiceImpl::class] as ApplicationServiceImpl
        assertNotNull(service.runtimeDialog)
        assertSame(activity, service.foregroundActivity)
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(ThemeMode.Dark, ThemeController.getTheme().mode)
        assertFalse(SettingsRepository.alwaysShowMessageActions.flow.value)
        assertFalse(crash.exists())
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip
        assertTrue(clip!!.getItemAt(0).text.contains("boom"))
        // A notification's intent while the app is in front, on a secondary page, opens its
        // conversation on the home page.
        ConversationStore.create("c-42", "from a notification")
        val nav = checkNotNull(ViewModelProvider(activity)[RootViewModel::class.java].navState)
        nav.navigator.push(SettingsHomePage.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("com.acme.zafiro.extra.TARGET_CONVERSATION_ID", "c-42"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(HomePage), nav.backStack.map { it.page })
        val agents = ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl
        val deadline = System.currentTimeMillis() + 5_000
        while (agents.persistentAgentFlow.value.conversationOut.value.conversationId != "c-42" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("c-42", agents.persistentAgentFlow.value.conversationOut.value.conversationId)
    }
}
