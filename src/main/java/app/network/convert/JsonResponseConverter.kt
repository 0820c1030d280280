package app.network.convert

import config.DefaultLoadControl
import okhttp3.ResponseBody
import reflect.KType
import serialization.JsonFormat
import serializers.Serializers
import java.io.IOException

class JsonResponseConverter<E>(private val kType: KType) : Converter<ResponseBody, E> {

    @Throws(IOException::class)
    override fun convert(input: ResponseBody?): E? {
        // use closes the body even when decoding throws; a null body yields null.
        input.use {
            val jsonString = it?.string() ?: return null
            return json.decode(jsonString, Serializers.serializer(JsonFormat.Default.serializersModule, kType)) as E
        }
    }

    companion object {
        /**
         * Shared by all instances: unknown keys are ignored and parsing is lenient, so extra
         * response fields do not fail decoding.
         */
        private val json = DefaultLoadControl.buildJson {
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
            isLenient = true
        }
    }
}
