package com.elsalix.zafiro.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.FileHandle

/** The prefix before the user's text: files first, then the preset and notices, blanks left out. */
class TurnPrefixComposerTest {
    @Test
    fun blankNoticesAreDroppedThePresetLeadsAndNothingGivesNoPrefix() {
        assertEquals(
            "<zfr-notifications>\npreset\n\nnotice\n</zfr-notifications>",
            TurnPrefixComposer.compose("preset", emptyList(), listOf(" ", "notice", "")),
        )
        assertEquals(
            "<zfr-files>\nThe user attached these paths:\n- folder: /a/\n</zfr-files>\n\n<zfr-notifications>\nn\n</zfr-notifications>",
            TurnPrefixComposer.compose(" ", listOf(FileHandle("/a/")), listOf("n")),
        )
        assertNull(TurnPrefixComposer.compose(null, emptyList(), listOf("  ")))
    }
}
