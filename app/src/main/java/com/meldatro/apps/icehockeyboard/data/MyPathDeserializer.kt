/*
 * Turns a JSON map key string back into a MyPath by parsing it with the shared JsonHelper, for the
 * path maps whose keys MyPathSerializer writes as JSON text.
 */
package com.meldatro.apps.icehockeyboard.data

import com.divyanshu.draw.widget.MyPath
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.KeyDeserializer
import common.utils.JsonHelper

class MyPathDeserializer : KeyDeserializer() {
    override fun deserializeKey(key: String?, ctxt: DeserializationContext?): MyPath {
        val myPath = key?.let { JsonHelper.getInstance()?.fromJson(it, object : TypeReference<MyPath>() {}) }
        return myPath as MyPath
    }
}
