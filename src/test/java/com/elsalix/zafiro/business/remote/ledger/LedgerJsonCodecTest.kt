package com.elsalix.zafiro.business.remote.ledger

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CustomBoolValue
import unnamed.CustomIntValue
import unnamed.CustomStringValue

/** ledger.json is read strictly: what the codec can't take whole is refused, never read in part. */
@RunWith(RobolectricTestRunner::class)
class LedgerJsonCodecTest {
    private fun ledger(edit: JSONObject.() -> Unit = {}) = JSONObject(
        """{"v":1,"last_active":null,"pages":[],"seen_events":["a"],"envelope_custom":{},"dropped_days":0,
           "send":{"last_ok_ms":null,"next_retry_ms":5,"failures":2}}""",
    ).apply(edit)

    @Test
    fun requiredKeysMayHoldNullOnlyWhereTheFormatSaysSo() {
        val state = LedgerJsonCodec.parseLedger(ledger())
        assertNull(state.lastActive)
        assertNull(state.send.lastOkMs)
        assertEquals(emptyList<Any>(), state.deletedDays)
        for (bad in listOf<JSONObject.() -> Unit>(
            { put("v", 2) },
            { remove("last_active") },
            { put("last_active", "2026-01-01") },
            { getJSONObject("send").remove("last_ok_ms") },
            { getJSONObject("send").put("failures", JSONObject.NULL) },
            { put("deleted_days", org.json.JSONArray().put(3)) },
            { put("seen_events", org.json.JSONArray().put(JSONObject.NULL)) },
            { put("dropped_days", 1.5) },
        )) assertThrows(BadLedgerJson::class.java) { LedgerJsonCodec.parseLedger(ledger(bad)) }
    }

    @Test
    fun customValuesAreStringsBooleansOrWholeIntsAndWriteBackTheSame() {
        val custom = LedgerJsonCodec.parseCustom(JSONObject("""{"s":"x","b":true,"i":7,"f":3.0}"""))
        assertEquals(mapOf("s" to CustomStringValue("x"), "b" to CustomBoolValue(true), "i" to CustomIntValue(7), "f" to CustomIntValue(3)), custom)
        assertEquals(custom, LedgerJsonCodec.parseCustom(LedgerJsonCodec.toJson(custom)))
        for (bad in listOf("""{"n":null}""", """{"o":{}}""", """{"a":[]}""", """{"f":2.5}""", """{"big":3000000000}"""))
            assertThrows(bad, BadLedgerJson::class.java) { LedgerJsonCodec.parseCustom(JSONObject(bad)) }
        // Longs have no int limit, but still no fraction.
        assertEquals(3000000000L, LedgerJsonCodec.getLong("t", JSONObject("""{"t":3000000000}""")))
        assertThrows(BadLedgerJson::class.java) { LedgerJsonCodec.getLong("t", JSONObject("""{"t":1.5}""")) }
    }
}
