// Backend stand-in (tests only): JSON helpers shared by the endpoint files. The app parses every
// reply with Gson, so replies are built as Gson trees; the envelope most replies share is
// {"status": "success", "message": ..., "data": ...}, and an error reply carries at least
// {"message": ...}, which the app's repositories read from the error body.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** A JSON tree of any Kotlin value: a JsonElement stays as it is, null becomes JsonNull. */
internal fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    else -> gson.toJsonTree(value)
}

internal fun obj(vararg members: Pair<String, Any?>): JsonObject =
    JsonObject().apply { members.forEach { (k, v) -> add(k, json(v)) } }

internal fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(json(it)) } }

/** A deep copy holding only the named members (those the row has). */
internal fun JsonObject.pick(vararg names: String): JsonObject =
    JsonObject().also { out -> names.forEach { n -> get(n)?.let { out.add(n, it.deepCopy()) } } }

internal fun JsonObject.str(name: String): String? =
    get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

internal fun JsonObject.long(name: String): Long? = get(name)?.takeUnless { it.isJsonNull }?.asLong

internal fun JsonObject.bool(name: String): Boolean? = get(name)?.takeUnless { it.isJsonNull }?.asBoolean

internal fun JsonObject.set(name: String, value: Any?) = add(name, json(value))

/** The usual success envelope. */
internal fun success(data: Any?, message: String = "Success"): Reply =
    Reply(200, obj("status" to "success", "message" to message, "data" to data))

/** A failed call: the status code and an error body with the message the app shows. */
internal class HttpFail(val code: Int, override val message: String) : RuntimeException(message)

internal fun fail(code: Int, message: String): Nothing = throw HttpFail(code, message)
