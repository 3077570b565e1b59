/*
 * Carries one rendered conversation snapshot across a Binder call as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: content, thinking,
 * thinking-complete flag, tool list, isFirst, isFinal. Booleans travel as ints, and a null content
 * comes back as an empty string.
 */
package com.elsalix.zafiro.runtime.ipc

import android.os.Parcel
import android.os.Parcelable

data class RenderFrame(
    val content: String,
    val thinking: String?,
    val isThinkingComplete: Boolean,
    val tools: List<ToolItem>,
    val isFirst: Boolean,
    val isFinal: Boolean
) : Parcelable {
    /**
     * Builds a frame of plain text only: no thinking, no tools, and always marked final.
     */
    constructor(content: String, isFirst: Boolean) : this(
        content = content,
        thinking = null,
        isThinkingComplete = false,
        tools = emptyList(),
        isFirst = isFirst,
        isFinal = true
    )

    override fun describeContents(): Int = 0

    /**
     * Reordering, adding or removing a write here without the same change in createFromParcel
     * shifts every later read onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(thinking)
        dest.writeInt(if (isThinkingComplete) 1 else 0)
        // Writes the list size, then each ToolItem through its own writeToParcel, which is the
        // layout createTypedArrayList reads back.
        dest.writeTypedList(tools)
        dest.writeInt(if (isFirst) 1 else 0)
        dest.writeInt(if (isFinal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenderFrame> = object : Parcelable.Creator<RenderFrame> {

            override fun createFromParcel(source: Parcel): RenderFrame {
                // A null string becomes "", so content is never null after reading.
                val content = source.readString().orEmpty()
                val thinking = source.readString()
                // Any nonzero int reads as true, not only 1.
                val isThinkingComplete = source.readInt() != 0
                val tools = source.createTypedArrayList(ToolItem.CREATOR).orEmpty()
                val isFirst = source.readInt() != 0
                val isFinal = source.readInt() != 0

                return RenderFrame(
                    content = content,
                    thinking = thinking,
                    isThinkingComplete = isThinkingComplete,
                    tools = tools,
                    isFirst = isFirst,
                    isFinal = isFinal
                )
            }

            override fun newArray(size: Int): Array<RenderFrame?> = arrayOfNulls(size)
        }
    }
}
