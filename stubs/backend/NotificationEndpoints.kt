// Backend stand-in (tests only) for NotificationApi (ApiService.getNotificationApi() on /v1/ and
// getNotificationV2() on /v3/): the signed-in user's notifications, newest first, ten a page, and
// marking one viewed. Rows of the "notifications" table belong to one user ("userId") and one
// program ("programType"); a seeded row gives its age in "daysAgo", turned into "createdAt" at load.
package stubs.backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal object NotificationEndpoints : Endpoints {

    private const val PAGE_SIZE = 10

    private val fields =
        arrayOf("body", "feature", "id", "isViewed", "itemId", "notificationId", "title", "createdAt", "userId")

    override fun seeded(store: Store) {
        val now = LocalDateTime.now().withNano(0)
        store.table("notifications").forEach { row ->
            row.long("daysAgo")?.let { row.set("createdAt", now.minusDays(it).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "Z") }
            row.remove("daysAgo")
        }
    }

    override fun register(routes: Routes) {
        routes.on("GET", listOf(Base.V1, Base.V3), "users/notifications") { call ->
            val userId = call.user.str("id")
            val program = call.query("programType")
            val page = call.query("page")?.toIntOrNull() ?: 1
            val mine = call.store.table("notifications")
                .filter { it.str("userId") == userId && (program == null || it.str("programType") == program) }
                .sortedByDescending { it.str("createdAt") }
            val items = mine.drop((page - 1).coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE)
            success(obj("notifiactions" to arr(items.map { it.pick(*fields) })), "Notifications fetched")
        }

        routes.on("PATCH", listOf(Base.V1, Base.V3), "users/notifications") { call ->
            val userId = call.user.str("id")
            val notificationId = call.required("notificationId")
            val row = call.store.table("notifications")
                .firstOrNull { it.str("userId") == userId && it.str("notificationId") == notificationId }
                ?: fail(404, "Notification not found")
            row.set("isViewed", true)
            row.set("viaNotification", call.body.bool("viaNotification"))
            Reply(200, obj("status" to "success", "message" to "Notification marked as viewed"))
        }
    }
}
