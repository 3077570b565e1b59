package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The JSON form of [CrashReport] (the Java class gets no generated serializer): elements in the
 * order of its deserialization constructor, whose seen mask marks the ones present.
 */
object CrashReportSerializer : KSerializer<CrashReport> {
    private val nullableString = String.serializer().nullable

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.CrashReport") {
        element<Long>("timestamp")
        element<String>("timeFormatted")
        element<String>("appVersionName")
        element<Long>("appVersionCode")
        element<Boolean>("isDebug")
        element<String>("deviceManufacturer")
        element<String>("deviceModel")
        element<String>("androidVersion")
        element<String>("threadName")
        element<String>("exceptionType")
        element("message", nullableString.descriptor)
        element<String>("stackTrace")
        element("foregroundActivity", nullableString.descriptor, isOptional = true)
        element<Long>("timeSinceStartupMillis", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CrashReport) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.timestamp)
        encodeStringElement(descriptor, 1, value.timeFormatted)
        encodeStringElement(descriptor, 2, value.appVersionName)
        encodeLongElement(descriptor, 3, value.appVersionCode)
        encodeBooleanElement(descriptor, 4, value.isDebug)
        encodeStringElement(descriptor, 5, value.deviceManufacturer)
        encodeStringElement(descriptor, 6, value.deviceModel)
        encodeStringElement(descriptor, 7, value.androidVersion)
        encodeStringElement(descriptor, 8, value.threadName)
        encodeStringElement(descriptor, 9, value.exceptionType)
        encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.message)
        encodeStringElement(descriptor, 11, value.stackTrace)
        encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.foregroundActivity)
        encodeLongElement(descriptor, 13, value.timeSinceStartupMillis)
    }

    override fun deserialize(decoder: Decoder): CrashReport = decoder.decodeStructure(descriptor) {
        var seen = 0
        var timestamp = 0L
        var appVersionCode = 0L
        var uptime = 0L
        var isDebug = false
        val strings = arrayOfNulls<String>(13)
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> timestamp = decodeLongElement(descriptor, 0)
                3 -> appVersionCode = decodeLongElement(descriptor, 3)
                4 -> isDebug = decodeBooleanElement(descriptor, 4)
                13 -> uptime = decodeLongElement(descriptor, 13)
                10, 12 -> strings[index] = decodeNullableSerializableElement(descriptor, index, nullableString)
                else -> strings[index] = decodeStringElement(descriptor, index)
            }
            seen = seen or (1 shl index)
        }
        CrashReport(
            seen, timestamp, strings[1], strings[2], appVersionCode, isDebug, strings[5], strings[6],
            strings[7], strings[8], strings[9], strings[10], strings[11], strings[12], uptime
        )
    }
}
