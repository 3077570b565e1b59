package unnamed

import kotlin.jvm.internal.Ref

/**
 * Edit of the tools.mcp.service store (case 21 of DispatchLambda4): [transform] gets the stored
 * config, its result goes into [result] and is saved.
 */
class TransformLambda(
    private val kind: Int,
    private val result: Ref.ObjectRef<McpConfig>,
    private val transform: (McpConfig) -> McpConfig
) : (String) -> String {
    override fun invoke(raw: String): String {
        result.element = transform(ServiceConfigParser.parse(raw))
        return ServiceConfigParser.toJson(result.element)
    }
}
