/*
 * Streams emitted values to an output channel as serialized JSON in the given charset. It writes
 * the separator bytes before every item except the first and flushes after each item.
 */
package unnamed

import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
import java.nio.charset.Charset

class JsonBodyCollector(
    private val writer: OutputChannel,
    private val itemSeparator: ByteSeparator,
    private val converter: KotlinxSerializationJsonExtensions,
    private val serializer: ValueSerializer,
    private val charset: Charset,
) : ItemCollector {
    private var written = 0

    override suspend fun emit(value: Any?) {
        // written counts items emitted so far; if it wraps past Int.MAX_VALUE, the index turns
        // negative and emission stops with ArithmeticException.
        val index = written++
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        // every item after the first is preceded by the separator
        if (index > 0) {
            val separator = itemSeparator.bytes
            io.ktor.utils.io.c.F(writer, separator, 0, separator.size)
        }
        val bytes = CharsetEncoding.encodeToBytes(converter.a.d(serializer, value), charset)
        io.ktor.utils.io.c.F(writer, bytes, 0, bytes.size)
        writer.flush()
    }
}
