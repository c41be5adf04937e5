// Backend stand-in (tests only) for the app's own backend (the Retrofit instances retrofit,
// retrofitV2, retrofitV3, retrofitBabyCertificateDetail, retrofitCustomKitTutorials of ApiService)
// and for the country-data service (retrofitCountry, countrystatecity.in): one plain HTTP server
// on 127.0.0.1 at the port of BuildConfig.BASE_URL, answering each call from an in-memory store
// seeded from stubs/backend/seed.json. Each endpoint file stands in for one Retrofit interface.
package stubs.backend

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.talvanor.uptoddapp.BuildConfig
import java.net.InetSocketAddress
import java.net.URI

object BackendStandIn {

    /** One entry per endpoint file, i.e. per Retrofit interface served. */
    private val areas: List<Endpoints> = listOf(
        LoginEndpoints,
        CountryEndpoints,
        NotificationEndpoints,
        PurchaseEndpoints,
        OnBoardingEndpoints,
        AccountEndpoints,
        FavouriteEndpoints,
        LikeDislikeEndpoints,
        MusicEndpoints,
        PoemEndpoints,
        MemoryBoosterEndpoints,
        MemoryBoosterV2Endpoints,
        StoriesEndpoints,
        ReferAndEarnEndpoints,
        SuperDayPlanEndpoints,
        QuizEndpoints,
        BookACallEndpoints,
        MasterClassEndpoints,
        SuperDailyCheckEndpoints,
        DevReportEndpoints,
        MilestoneTrackerEndpoints,
        MarkCompletedEndpoints,
        CertificateEndpoints,
        BabyGrowthEndpoints,
        FreeDietsEndpoints, RecipesEndpoints, RecipeV2Endpoints, DietsEndpoints,
        ColorEndpoints, YogaEndpoints, ToySuggestionEndpoints, ShortEndpoints, WebinarEndpoints, RoutinesEndpoints, RemediesEndpoints, ActivityPodcastEndpoints, InShortEndpoints, ReelEndpoints,
        SessionEndpoints, ExcellenceEndpoints, KitEndpoints, KitTutorialApisEndpoints,
        SuggestActivityEndpoints,
        AccountV2Endpoints, ParentalEndpoints, TodayPlanEndpoints,
        SecondKitEndpoints,
        CommunityEndpoints, AttachmentEndpoints, SuggestedExpertEndpoints, ShareFeatureEndpoints,
        SplEndpoints, BabyAchieversEndpoints,
        ExpertChatEndpoints, AskQuestionEndpoints, ZohoTokenEndpoints,
    )

    val port: Int = URI(BuildConfig.BASE_URL).port

    private var server: HttpServer? = null
    private lateinit var routes: Routes
    internal lateinit var store: Store
        private set

    /** Starts the server with a store freshly loaded from the seed; does nothing when it runs already. */
    @Synchronized
    fun start() {
        if (server != null) return
        store = Store.load()
        routes = Routes()
        areas.forEach { it.register(routes) }
        areas.forEach { it.seeded(store) }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
    }

    /**
     * Stops the server; the store goes with it (the next start loads the seed again). A call still
     * being answered gets up to a second to finish, so the app is not handed half a reply.
     */
    @Synchronized
    fun stop() {
        server?.stop(1)
        server = null
    }

    /**
     * Marks one user paid: from now on the backend reports [program] (PREMIUM_PROGRAM or
     * SUPER_DAILY_PROGRAM) as that user's program. For tests only; nothing else makes a user paid.
     */
    fun markPaid(userEmailOrId: String, program: String = "PREMIUM_PROGRAM") {
        require(program == "PREMIUM_PROGRAM" || program == "SUPER_DAILY_PROGRAM") { "not a paid program: $program" }
        synchronized(store) { userRow(userEmailOrId).set("paidProgram", program) }
    }

    /** Gives one user a Toddy Coins balance, as coins earned before the test would have. For tests only. */
    fun setCoins(userEmailOrId: String, coins: Long) {
        synchronized(store) { userRow(userEmailOrId).set("toddyCoins", coins) }
    }

    /** The OTP last issued to this phone number (what the SMS would bring), or null. */
    fun issuedOtp(phone: String): Long? = synchronized(store) {
        store.table("otps").lastOrNull { it.str("phone") == phone }?.long("otp")
    }

    /** A copy of the user with this email or id. */
    fun user(userEmailOrId: String): JsonObject = synchronized(store) { userRow(userEmailOrId).deepCopy() }

    /** Copies of the rows of one table (what the seed and the calls put there). */
    fun rows(table: String): List<JsonObject> = synchronized(store) { store.table(table).map { it.deepCopy() } }

    private fun userRow(userEmailOrId: String): JsonObject =
        store.table("users").firstOrNull {
            it.str("email").equals(userEmailOrId, ignoreCase = true) || it.str("id") == userEmailOrId
        } ?: throw IllegalArgumentException("no user $userEmailOrId in the stand-in")

    private fun answer(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val reply = try {
            val (base, params, handler) = routes.find(method, path)
                ?: run {
                    System.err.println("backend stand-in: no endpoint for $method $path")
                    fail(404, "No endpoint for $method $path")
                }
            val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.first() }
            val call = Call(
                store, method, base, path, params, exchange.requestURI.rawQuery, headers,
                exchange.requestBody.readBytes()
            )
            synchronized(store) { handler(call) }
        } catch (e: HttpFail) {
            Reply(e.code, obj("status" to "error", "message" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, obj("status" to "error", "message" to "Stand-in failed: $e"))
        }
        val bytes = gson.toJson(reply.body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
