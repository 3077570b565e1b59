package com.elsalix.zafiro.chat.agentic.buildin.impl

import com.elsalix.zafiro.chat.ImageIngestionManager
import com.elsalix.zafiro.chat.agentic.ScreenCaptureIngestor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.AccessibilityController
import unnamed.ImageData
import unnamed.IngestFailure
import unnamed.IngestSuccess
import unnamed.ServiceRegistry

/**
 * The screen tool: a screenshot of what the screen shows, taken through the app's accessibility service
 * ([ScreenCaptureIngestor]) and cached; the cached image comes into the turn with the call's answer.
 */
class ScreenshotBuiltin : BuiltinToolType() {
    private val images = ImageIngestionManager()

    override val name: String = "screenshot"

    override val description: String =
        "Take a screenshot of what the phone's screen shows now; the image is added to the conversation. " +
            "Needs Zafiro's accessibility service to be turned on."

    override val parametersSchema: String = """{"type": "object", "properties": {}}"""

    override suspend fun call(argumentsJson: String): String {
        val controller = ServiceRegistry.services[AccessibilityController::class] as? AccessibilityController
        val service = controller?.service ?: return ToolJsonResponses.error(
            "ACCESSIBILITY_DISABLED",
            "The accessibility service is off: ask the user to turn on Zafiro in the system's accessibility settings.",
        )
        val codec = images.ensureImageCodec() ?: return ToolJsonResponses.failure("The image cache is not ready.")
        return when (val result = ScreenCaptureIngestor(codec).capture(service)) {
            is IngestSuccess -> JsonObject(
                mapOf(
                    "status" to JsonPrimitive("captured"),
                    "image" to JsonPrimitive(result.image.path),
                    "width" to JsonPrimitive(result.image.width),
                    "height" to JsonPrimitive(result.image.height),
                ),
            ).toString()
            is IngestFailure -> ToolJsonResponses.failure("The screenshot could not be cached (${result.error::class.simpleName}).")
        }
    }

    /** The cached screenshot that a call's answer names. */
    override fun images(output: String): List<ImageData> =
        runCatching { Json.parseToJsonElement(output).jsonObject["image"]?.jsonPrimitive?.contentOrNull }.getOrNull()
            ?.let { listOf(ImageData(it, "image/jpeg")) }.orEmpty()
}
