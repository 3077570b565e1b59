package unnamed

/** Edit of the app.state store: [apply] takes the stored JSON text and [value] and gives the new text. */
class AppStateUpdate(
    private val apply: (Any?, Any?) -> Any?,
    private val kind: Int,
    private val value: Any?
) : (String) -> String? {
    override fun invoke(raw: String): String? = apply(raw, value) as String?
}
