// Backend stand-in (tests only): routing. One Base per Retrofit instance of the app's ApiService,
// each under the path prefix of its BuildConfig URL (/v1/, /v2/, /v3/, /certificate/, /kit/,
// /country/; see /work/coord-api.md); a route is a method, the bases it is served under and the
// interface's relative path, with {name} segments as path parameters.
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talvanor.uptoddapp.BuildConfig
import java.net.URI
import java.net.URLDecoder

internal enum class Base(url: String) {
    V1(BuildConfig.BASE_URL),
    V2(BuildConfig.BASE_URL_V2),
    V3(BuildConfig.BASE_URL_V3),
    CERTIFICATE(BuildConfig.BASE_URL_CERTIFICATE),
    KIT(BuildConfig.BASE_URL_KIT),
    COUNTRY(BuildConfig.COUNTRY_BASE_URL);

    val prefix: String = URI(url).path
}

/** What an endpoint file registers: its routes, and what it makes of its part of the seed. */
internal interface Endpoints {
    fun register(routes: Routes)

    /** Called once the seed is loaded, before the first call. */
    fun seeded(store: Store) {}
}

internal class Reply(val code: Int, val body: JsonElement)

/** One request as the handlers see it. */
internal class Call(
    val store: Store,
    val method: String,
    val base: Base,
    val path: String,
    val params: Map<String, String>,
    private val queryString: String?,
    private val headers: Map<String, String>,
    val rawBody: ByteArray,
) {
    val query: Map<String, List<String>> by lazy {
        queryString.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }.groupBy({ it.first }, { it.second })
    }

    fun query(name: String): String? = query[name]?.firstOrNull()

    fun header(name: String): String? = headers[name.lowercase()]

    fun param(name: String): String = params.getValue(name)

    /** The JSON body (an empty object when the body is empty). */
    val body: JsonObject by lazy {
        if (rawBody.isEmpty()) JsonObject()
        else JsonParser.parseString(String(rawBody, Charsets.UTF_8)).asJsonObject
    }

    fun required(name: String): String =
        body.str(name)?.takeIf { it.isNotBlank() } ?: fail(400, "$name is required")

    /** The signed-in user named by "Authorization: Bearer <token>", or a 401 reply. */
    val user: JsonObject by lazy {
        val token = header("Authorization")?.removePrefix("Bearer ")?.trim()
        val session = store.table("sessions").firstOrNull { it.str("token") == token }
            ?: fail(401, "Unauthorized: please log in again")
        store.table("users").first { it.long("id") == session.long("userId") }
    }
}

internal class Routes {
    private class Route(
        val method: String,
        val bases: Set<Base>,
        val segments: List<String>,
        val handler: (Call) -> Reply
    )

    private val routes = mutableListOf<Route>()

    fun on(method: String, bases: Collection<Base>, path: String, handler: (Call) -> Reply) {
        routes += Route(method, bases.toSet(), path.split('/'), handler)
    }

    fun get(base: Base, path: String, handler: (Call) -> Reply) = on("GET", listOf(base), path, handler)
    fun post(base: Base, path: String, handler: (Call) -> Reply) = on("POST", listOf(base), path, handler)
    fun patch(base: Base, path: String, handler: (Call) -> Reply) = on("PATCH", listOf(base), path, handler)

    /**
     * The base a (decoded) request path falls under and the handler with its path parameters, if
     * any.
     */
    fun find(method: String, fullPath: String): Triple<Base, Map<String, String>, (Call) -> Reply>? {
        val base = Base.entries.firstOrNull { fullPath.startsWith(it.prefix) } ?: return null
        val segments = fullPath.removePrefix(base.prefix).split('/')
        // A literal segment beats a {parameter}: "recipes/new" before "recipes/{id}".
        return routes.filter { it.method == method && base in it.bases && it.segments.size == segments.size }
            .mapNotNull { route ->
                val params = mutableMapOf<String, String>()
                val matches = route.segments.indices.all { i ->
                    val s = route.segments[i]
                    if (s.startsWith("{") && s.endsWith("}")) {
                        params[s.substring(1, s.length - 1)] = segments[i]
                        true
                    } else s == segments[i]
                }
                if (matches) route to params else null
            }
            .minByOrNull { (_, params) -> params.size }
            ?.let { (route, params) -> Triple(base, params, route.handler) }
    }
}
