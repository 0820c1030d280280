/*
 * Decodes a response body as JSON into E, resolving the serializer from kType on each call; the
 * body is closed after reading, and a null body yields null.
 */
package app.network.convert

import okhttp3.ResponseBody
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.io.IOException

class JsonResponseConverter<E>(private val kType: KType) : Converter<ResponseBody, E> {

    @Throws(IOException::class)
    override fun convert(input: ResponseBody?): E? {
        input.use {
            val jsonString = it?.string() ?: return null
            return json.decodeFromString(Json.Default.serializersModule.serializer(kType), jsonString) as E
        }
    }

    companion object {
        /**
         * Unknown keys are skipped instead of failing the decode.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
            isLenient = true
        }
    }
}
