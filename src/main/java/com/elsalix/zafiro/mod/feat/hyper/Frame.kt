package com.elsalix.zafiro.mod.feat.hyper

/** A frame of the app's turn as the HyperOS assistant hook renders it: the turn's text so far. */
sealed interface Frame {
    val text: String

    fun isFinal(): Boolean
}

data class TextFrame(override val text: String) : Frame {
    override fun isFinal() = false
}

data class FinalFrame(override val text: String) : Frame {
    override fun isFinal() = true
}
