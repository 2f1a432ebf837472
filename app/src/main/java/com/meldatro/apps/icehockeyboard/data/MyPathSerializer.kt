package com.meldatro.apps.icehockeyboard.data

import com.divyanshu.draw.widget.MyPath
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import common.utils.JsonHelper

/**
 * This is used only through keyUsing, so it must write a field name, not a value. That text has to
 * parse back through MyPathDeserializer.
 */
class MyPathSerializer : JsonSerializer<MyPath>() {
    override fun serialize(value: MyPath?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        gen?.let { generator ->
            // The path itself is written as a JSON string used as the map key
            value?.let {
                generator.writeFieldName(JsonHelper.getInstance()?.objectMapper?.writeValueAsString(it))
            } ?: generator.writeNull()
        }
    }
}
