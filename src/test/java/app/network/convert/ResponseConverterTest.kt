/*
 * Tests JsonResponseConverter and VoidResponseConverter against OkHttp ResponseBody values whose
 * source records close(). Item gets a hand-written serializer that the library finds through its
 * companion. The tests check that lenient parsing skips unknown keys, that null bodies give null,
 * and that the body is closed on success, when a SerializationException escapes and when the body
 * is ignored.
 */
package app.network.convert

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.typeOf

/** A response type with one field, found by kotlinx-serialization through its companion (no compiler plugin here). */
class Item(val name: String) {
    companion object {
        fun serializer(): KSerializer<Item> = ItemSerializer
    }
}

object ItemSerializer : KSerializer<Item> {
    override val descriptor = buildClassSerialDescriptor("Item") { element<String>("name") }
    override fun serialize(encoder: Encoder, value: Item) = throw UnsupportedOperationException()
    /**
     * Reads element indices until DECODE_DONE, treating any index but 0 as an error; unknown keys
     * such as extra never reach here because the JSON decoder skips them, as the first test relies
     * on.
     */
    override fun deserialize(decoder: Decoder): Item = decoder.decodeStructure(descriptor) {
        var name = ""
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> name = decodeStringElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("index $index")
            }
        }
        Item(name)
    }
}

@RunWith(RobolectricTestRunner::class)
class ResponseConverterTest {

    /**
     * Set by a body's source when it closes. All bodies built in one test share it, so after
     * several bodies it only shows that at least one was closed.
     */
    private var closed = false

    private fun body(text: String): ResponseBody =
        object : ForwardingSource(Buffer().writeUtf8(text)) {
            override fun close() { closed = true; super.close() }
        }.buffer().asResponseBody(null, -1)

    @Test
    fun jsonBodyBecomesTheTypeLenientlyIgnoringUnknownKeysAndIsClosed() {
        // Unquoted keys and values parse only as lenient JSON, and extra is a key Item does not
        // have.
        val item = JsonResponseConverter<Item>(typeOf<Item>()).convert(body("{name: ruler, extra: 3}"))!!
        assertEquals("ruler", item.name)
        assertTrue(closed)
    }

    @Test
    fun nullBodyGivesNullAndABadBodyIsStillClosed() {
        assertNull(JsonResponseConverter<Item>(typeOf<Item>()).convert(null))
        // "[1" is truncated JSON; the converter still closes the body before the exception
        // escapes.
        assertThrows(SerializationException::class.java) { JsonResponseConverter<Item>(typeOf<Item>()).convert(body("[1")) }
        assertTrue(closed)
    }

    @Test
    fun voidConverterClosesTheBodyAndGivesNull() {
        assertNull(VoidResponseConverter().convert(body("ignored")))
        assertTrue(closed)
        assertNull(VoidResponseConverter().convert(null))
    }
}
