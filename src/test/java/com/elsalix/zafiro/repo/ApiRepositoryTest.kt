package com.elsalix.zafiro.repo

import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ExecutionRule
import unnamed.ImportResult
import unnamed.MaskingRule
import unnamed.McpServerRecord
import unnamed.MemoryConflict
import unnamed.TakeoverRule
import unnamed.TextAction

/** Each list is written through one ApiRepository and read back through a new one, as after a restart. */
@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun fresh(kind: Int) = ApiRepository(kind, SettingsRepository)

    @Test
    fun executionRulesStartFromTheDefaultsAndAnEmptiedListStaysEmpty() = runBlocking {
        val rules = SettingsRepository.executionRules
        rules.setEnabledMode("builtin-dangerous", RuntimeExecutionRuleEnabledMode.CONFIRM)
        rules.saveExecutionRule("x", ExecutionRule("git", "Git", RuntimeExecutionRuleEnabledMode.ENABLED, listOf("git push")))
        assertEquals(RuntimeExecutionRuleEnabledMode.CONFIRM, (fresh(1).get("builtin-dangerous") as ExecutionRule).mode)
        assertEquals(listOf("builtin-dangerous", "git"), fresh(1).listRules().map { (it as ExecutionRule).id })

        rules.deleteByKey("builtin-dangerous")
        rules.deleteByKey("git")
        assertEquals(emptyList<Any>(), fresh(1).listRules())

        val masking = SettingsRepository.maskingRules
        masking.saveMaskingRule("k", MaskingRule("k", "Keys", true, "api_key", listOf("sk-\\w+")))
        masking.setEnabledForKind("k", false)
        assertEquals(listOf(MaskingRule("k", "Keys", false, "api_key", listOf("sk-\\w+"))), fresh(2).listRules())
    }

    @Test
    fun mcpServersAreAddedRenamedSwitchedAndRemoved() = runBlocking {
        val servers = SettingsRepository.mcpServers
        servers.addMcpServer(McpServerRecord("a", "http://127.0.0.1:1/mcp", true, mapOf("Authorization" to "Bearer t")))
        servers.addMcpServer(McpServerRecord("b", "http://127.0.0.1:2/mcp", true, emptyMap()))
        servers.saveMcpServer("a", McpServerRecord("a2", "http://127.0.0.1:1/mcp", true, mapOf("Authorization" to "Bearer t")))
        servers.setEnabledForKind("b", false)
        // A renamed server leaves its old place and is appended under the new name.
        assertEquals(
            listOf(
                McpServerRecord("b", "http://127.0.0.1:2/mcp", false, emptyMap()),
                McpServerRecord("a2", "http://127.0.0.1:1/mcp", true, mapOf("Authorization" to "Bearer t"))
            ),
            fresh(3).list()
        )
        servers.deleteByKey("a2")
        assertEquals(listOf("b"), fresh(3).list().map { (it as McpServerRecord).name })
    }

    @Test
    fun memoryEntriesAreAddedEditedAndRemovedByText() = runBlocking {
        val memory = SettingsRepository.memoryApi
        memory.addMemory("  likes tea ")
        memory.addMemory("   ")
        memory.addMemory("lives in Lyon")
        memory.addMemory("likes coffee")
        memory.updateMemory(1, "lives in Paris ")
        assertEquals(listOf("likes tea", "lives in Paris", "likes coffee"), fresh(4).list())

        // "likes" matches two different entries: nothing changes.
        assertTrue(memory.replaceByText("likes", "x") is MemoryConflict)
        memory.removeByText("coffee")
        memory.deleteEntry(0)
        assertEquals(listOf("lives in Paris"), fresh(4).memoriesFor("main"))
    }

    @Test
    fun textActionsAndTakeoverRulesAreKeptByKey() = runBlocking {
        val repo = SettingsRepository.defaults
        repo.saveTextAction("", TextAction("Translate", "Translate:", true, true, false))
        repo.saveTextAction("Translate", TextAction("Translate EN", "Translate to English:", true, true, true))
        repo.setTextActionState(0, false)
        assertEquals(listOf(TextAction("Translate EN", "Translate to English:", false, true, true)), fresh(9).list())

        repo.saveTakeoverRule("", TakeoverRule("t1", "Weather", RuntimeTakeoverTarget.ZAFIRO, true, listOf("weather")))
        repo.setDefaultTakeoverTarget(RuntimeTakeoverTarget.NATIVE_ASSISTANT)
        repo.setEnabledForKind("t1", false)
        assertEquals(RuntimeTakeoverTarget.NATIVE_ASSISTANT, fresh(9).getDefaultTarget())
        assertEquals(false, (fresh(9).listRules().single() as TakeoverRule).enabled)
        repo.deleteByKey("t1")
        assertEquals(emptyList<Any>(), fresh(9).listRules())
    }

    @Test
    fun skillsAreImportedEditedSwitchedAndDeleted() = runBlocking {
        val repo = SettingsRepository.defaults
        val source = File(SettingsRepository.context().cacheDir, "import/pdf-tools").apply { mkdirs() }
        File(source, "SKILL.md").writeText("---\nname: PDF tools\ndescription: Reads PDFs\n---\nBody")
        assertEquals(ImportResult.Success("pdf-tools"), repo.importSkill(source, false))
        assertEquals(ImportResult.Conflict("pdf-tools"), repo.importSkill(source, false))
        assertEquals(ImportResult.NoSkillFile, repo.importSkill(File(source, "missing"), false))

        repo.setEnabled("pdf-tools", false)
        repo.saveContent("pdf-tools", "---\nname: PDF\n---\nNew body")
        val detail = fresh(9).getDetail("pdf-tools")!!
        assertEquals("PDF", detail.name)
        assertEquals(false, detail.enabled)
        assertEquals(emptyList<Any>(), fresh(9).listEnabled())

        assertNull(repo.delete("pdf-tools"))
        assertEquals(emptyList<Any>(), fresh(9).listAll())
        assertTrue(repo.delete("pdf-tools") is unnamed.SkillError)
    }

    @Test
    fun storageUsageIsMeasuredAndClearedByKind() = runBlocking {
        val filesDir = SettingsRepository.context().filesDir
        File(filesDir, "tool_output/run1").apply { mkdirs() }.resolve("out.txt").writeText("12345")
        File(filesDir, "downloads").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(3))
        val repo = SettingsRepository.defaults
        assertEquals(5L, repo.usage()[StorageKind.TOOL_OUTPUT])
        assertEquals(3L, repo.usage()[StorageKind.DOWNLOADS])

        repo.clear(StorageKind.TOOL_OUTPUT)
        assertEquals(0L, repo.usage()[StorageKind.TOOL_OUTPUT])
        assertTrue(File(filesDir, "tool_output").isDirectory)
        assertEquals(3L, repo.usage()[StorageKind.DOWNLOADS])
    }
}
