package unnamed

sealed interface MarkdownScaleIntent {
    object Load : MarkdownScaleIntent

    /** The slider moved: [scale] is shown at once, the preview follows throttled. */
    class ScaleChanged(@JvmField val scale: Float) : MarkdownScaleIntent

    /** The slider was released: the scale is saved. */
    object Commit : MarkdownScaleIntent
}

data class MarkdownScaleState(@JvmField val scale: Float, @JvmField val previewScale: Float)
