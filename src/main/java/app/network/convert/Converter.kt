package app.network.convert

import java.io.IOException

/**
 * Converts a raw network body into another value.
 */
interface Converter<in IN, out OUT> {

    /**
     * Input may be null and implementations may return null; read failures surface as IOException.
     */
    @Throws(IOException::class)
    fun convert(input: IN?): OUT?

}
