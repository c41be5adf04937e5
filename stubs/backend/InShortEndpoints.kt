// Backend stand-in (tests only) for InShortApi (ApiService.getInShortApi(), base /v1/): the in-short
// articles (table "shortArticles"), their categories, paging of five a page from a given article on
// (itemId) or within a category, and the read marks ("contentViews", one per user and article),
// which the list reports as isViewed.
package stubs.backend

internal object InShortEndpoints : Endpoints {

    private const val PAGE_SIZE = 5

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/shorts/categories") { call ->
            call.user
            val names = call.store.table("shortArticles").mapNotNull { it.str("category") }.distinct()
            success(obj("categories" to arr(names.map { obj("name" to it) })), "Categories fetched")
        }

        routes.get(Base.V1, "users/shorts") { call ->
            val userId = call.user.long("id")
            val page = call.query("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
            val category = call.query("category")?.takeIf { it.isNotBlank() && it != "null" }
            val itemId = call.query("itemId")?.takeIf { it.isNotBlank() && it != "null" }
            var articles = call.store.table("shortArticles").filter { category == null || it.str("category") == category }
            // A shared article opens the list at that article.
            if (itemId != null) articles = articles.dropWhile { it.str("id") != itemId }
            val viewed = call.store.table("contentViews").filter { it.long("userId") == userId }.mapNotNull { it.str("contentId") }.toSet()
            success(obj("shorts" to arr(articles.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { row ->
                row.pick("id", "title", "description", "media", "category", "author", "authorID").apply {
                    set("isViewed", if (row.str("id") in viewed) 1 else 0)
                }
            })), "Shorts fetched")
        }

        routes.post(Base.V1, "users/content-views") { call ->
            val userId = call.user.long("id")
            val ids = call.body.getAsJsonArray("contentIds")?.map { it.asString }?.takeIf { it.isNotEmpty() }
                ?: fail(400, "contentIds is required")
            ids.forEach { id ->
                if (call.store.table("contentViews").none { it.long("userId") == userId && it.str("contentId") == id })
                    call.store.insert("contentViews", obj("userId" to userId, "contentId" to id, "contentType" to call.body.str("contentType")))
            }
            Reply(200, obj("status" to "success", "message" to "Marked as read"))
        }
    }
}
