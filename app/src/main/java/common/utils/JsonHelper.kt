/*
 * Wraps one Jackson ObjectMapper, built on first use and shared for the process, that skips
 * unknown JSON properties when reading. toJson lets Jackson's exception through when a value
 * cannot be written, while fromJson turns every failure into null.
 */
package common.utils

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * One Jackson mapper for the app; the data classes carry their own Jackson annotations.
 */
class JsonHelper private constructor() {
    val objectMapper: ObjectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    fun toJson(value: Any?): String = objectMapper.writeValueAsString(value)

    /**
     * Null for null or empty text or text that does not parse as T.
     */
    fun <T> fromJson(json: String?, type: TypeReference<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            objectMapper.readValue(json, type)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * by lazy initialises under a lock by default, so concurrent first calls still build one
         * mapper.
         */
        @get:JvmName("sharedInstance")
        val instance: JsonHelper by lazy { JsonHelper() }

        @JvmStatic
        fun getInstance(): JsonHelper? = instance
    }
}
