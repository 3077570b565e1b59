package unnamed


/** The notice (dialog) of the runtime control page. */
object RuntimeControlNotice

/** Preview intents come while a slider moves; the Changed ones on release are saved. */
interface RuntimeControlIntent {
    typealias KeepScreenOnToggle = unnamed.KeepScreenOnToggle
    typealias SelectRepetitionSensitivity = unnamed.SelectRepetitionSensitivity
    object LoadSettings : RuntimeControlIntent
    object ShowNotice : RuntimeControlIntent
    object DismissNotice : RuntimeControlIntent
    class PreviewIdleTimeout(@JvmField val seconds: Long) : RuntimeControlIntent
    class IdleTimeoutChanged(@JvmField val seconds: Long) : RuntimeControlIntent
    class PreviewRepeatCount(@JvmField val count: Int) : RuntimeControlIntent
    class RepeatCountChanged(@JvmField val count: Int) : RuntimeControlIntent
    typealias CompactionThresholdPreview = unnamed.ChangeCompactionThreshold
    class CompactionThresholdChanged(@JvmField val percent: Int) : RuntimeControlIntent
}
