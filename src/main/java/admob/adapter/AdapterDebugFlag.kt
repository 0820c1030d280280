/*
 * Computes debugEnabled once from SystemPropertyReader; any exception while reading yields false.
 */
package admob.adapter

import properties.SystemPropertyReader

val debugEnabled = try {
    SystemPropertyReader.read("false").toBoolean()
} catch (_: Exception) {
    false
}
