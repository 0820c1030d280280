/*
 * Discards a response body by closing it and returns null.
 */
package app.network.convert

import okhttp3.ResponseBody

class VoidResponseConverter : Converter<ResponseBody, Void?> {

    override fun convert(input: ResponseBody?): Void? {
        input?.use { it.close() }
        return null
    }

}
