package com.elsalix.zafiro.repo

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ModelCatalog
import unnamed.ModelFacts

/** How a provider's /models answer becomes the model list and its token limits. */
class ModelCatalogParserTest {
    @Test
    fun idsAreTrimmedDedupedAndSortedAndLimitsFollowTheProvidersFieldNames() {
        val raw = """{"data":[
            {"id":" b ","context_window":0,"context_length":9000,"max_tokens":100,"max_completion_tokens":200},
            {"id":"a","top_provider":{"context_length":7000,"max_completion_tokens":700}},
            {"id":"b"},
            {"id":"  ","context_window":5},
            {"id":"c","max_input_tokens":-1,"max_output_tokens":{"n":1}},
            "not a model"]}"""
        val catalog = ModelCatalogParser.parseModelCatalog(raw)
        assertEquals(listOf("a", "b", "c"), catalog.ids)
        // Zero, negative and non-scalar values count as absent; c has no usable limit and no entry.
        val limits = mapOf("b" to ModelFacts(9000, 200), "a" to ModelFacts(7000, 700))
        assertEquals(limits, catalog.facts)
        assertEquals(limits, ModelCatalogParser.parseTokenLimitMap(raw))
    }

    @Test
    fun anAnswerOfAnotherShapeGivesAnEmptyCatalog() {
        val empty = ModelCatalog(emptyList<String>(), emptyMap<String, ModelFacts>())
        for (raw in listOf("[]", """{"data":{"id":"a"}}""", """{"models":[{"id":"a"}]}""", "not json"))
            assertEquals(raw, empty, ModelCatalogParser.parseModelCatalog(raw))
        assertEquals(emptyMap<String, ModelFacts>(), ModelCatalogParser.parseTokenLimitMap("""{"data":"x"}"""))
        // The diagnostic counts "models" when there is no "data", and -1 for no list at all.
        assertEquals("top=[models] count=1 firstKeys=[id] first={\"id\":\"a\"}", ModelCatalogParser.summarizeResponse("""{"models":[{"id":"a"}]}"""))
        assertEquals("top=[x] count=-1 firstKeys=null first=null", ModelCatalogParser.summarizeResponse("""{"x":1}"""))
        assertEquals(true, ModelCatalogParser.summarizeResponse("[1]").startsWith("unreadable("))
    }
}
