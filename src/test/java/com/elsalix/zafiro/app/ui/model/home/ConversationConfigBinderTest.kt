package com.elsalix.zafiro.app.ui.model.home

import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SavedLlmConfig
import unnamed.openConversationStorage

/** A conversation with no config gets the active one from the settings; a set config is kept. */
@RunWith(RobolectricTestRunner::class)
class ConversationConfigBinderTest {
    @Before
    fun open() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        ConversationStore.storage?.close()
        ConversationStore.storage = null
    }

    private fun config(id: String) = SavedLlmConfig(id, id, "openai", "http://127.0.0.1:1", "", "m", "chat", false, "", "", "medium", "", "", 0, 0)

    @Test
    fun aConversationWithoutConfigGetsTheActiveOne() = runBlocking {
        ConversationStore.create("c1", "hi")
        ConversationConfigBinder.bindConfig("c1")
        assertEquals("", ConversationStore.findConversation("c1")!!.configId)

        SettingsRepository.configReader.upsert(config("cfg-a"))
        SettingsRepository.configReader.upsert(config("cfg-b"))
        SettingsRepository.configReader.setActive("cfg-b")
        ConversationConfigBinder.bindConfig("c1")
        assertEquals("cfg-b", ConversationStore.findConversation("c1")!!.configId)

        SettingsRepository.configReader.setActive("cfg-a")
        ConversationConfigBinder.bindConfig("c1")
        assertEquals("cfg-b", ConversationStore.findConversation("c1")!!.configId)
    }
}
