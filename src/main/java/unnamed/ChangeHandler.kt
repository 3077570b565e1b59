package unnamed

/**
 * Which field of a settings form is open for editing ([value], null for none), how to open or close one
 * ([onValueChange]) and how to finish editing ([onAction]: the open field closes and the focus leaves it).
 * Built by FormFieldControllerKt.rememberEditableDetailFieldController.
 */
class ChangeHandler(
    @JvmField val value: Enum<*>?,
    @JvmField val onValueChange: (Enum<*>?) -> Unit,
    @JvmField val onAction: () -> Unit,
)
