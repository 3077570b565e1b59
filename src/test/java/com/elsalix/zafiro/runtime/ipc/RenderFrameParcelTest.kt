package com.elsalix.zafiro.runtime.ipc

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Frames cross to the host process as parcels: read back field for field, in the order written. */
@RunWith(RobolectricTestRunner::class)
class RenderFrameParcelTest {
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun aFrameComesBackWholeAndAnUnknownToolStatusReadsAsProcessing() {
        val frame = RenderFrame("answer", null, true, listOf(ToolItem("shell", ToolStatus.FAILURE), ToolItem("ssh", ToolStatus.SUCCESS)), true, false)
        assertEquals(frame, roundTrip({ frame.writeToParcel(it, 0) }, RenderFrame.CREATOR::createFromParcel))
        val final = RenderFrame("done", false)
        assertEquals(final, roundTrip({ final.writeToParcel(it, 0) }, RenderFrame.CREATOR::createFromParcel))
        // A newer sender's status this side doesn't know.
        val unknown = roundTrip({ it.writeString("py"); it.writeInt(ToolStatus.entries.size) }, ToolItem.CREATOR::createFromParcel)
        assertEquals(ToolItem("py", ToolStatus.PROCESSING), unknown)
    }
}
