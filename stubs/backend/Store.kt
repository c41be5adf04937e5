// Backend stand-in (tests only): the in-memory store, loaded at each start from the one data
// file stubs/backend/seed.json. The file is a JSON object of tables, each an array of rows
// (JSON objects); what the calls post is added to these tables and shows in later answers.
// The server answers one call at a time, under the store's lock.
package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

internal class Store private constructor(private val tables: MutableMap<String, MutableList<JsonObject>>) {

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { mutableListOf() }

    /** The next free numeric id of a table (of its ids' trailing numbers, as in "post-3"). */
    fun nextId(name: String): Long = (table(name).mapNotNull { it.str("id")?.substringAfterLast('-')?.toLongOrNull() }.maxOrNull() ?: 0L) + 1

    /** Adds the row, with the next numeric id when it has none, and returns it. */
    fun insert(name: String, row: JsonObject): JsonObject {
        if (!row.has("id")) row.set("id", nextId(name))
        table(name).add(row)
        return row
    }

    companion object {
        /** The seed file: under the project's base directory (Maven's basedir, else the working directory). */
        val seedFile: File
            get() = File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/backend/seed.json")

        fun load(file: File = seedFile): Store {
            val seed = JsonParser.parseString(file.readText(Charsets.UTF_8)).asJsonObject
            val tables = seed.entrySet().associateTo(mutableMapOf()) { (name, rows) ->
                name to rows.asJsonArray.mapTo(mutableListOf()) { it.asJsonObject }
            }
            // Every user starts on the free program: only BackendStandIn.markPaid gives a paid one.
            tables["users"]?.forEach { it.remove("paidProgram") }
            return Store(tables)
        }
    }
}
