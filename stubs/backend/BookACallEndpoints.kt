// Backend stand-in (tests only) for BookACallApi (ApiService.getBookACallApi(), base /v1/): the
// testimonials of the book-a-call screen ("superDailyTestimonials" rows, split by type BABY or
// PARENT, and the "bookCallVideo" row) and the call request itself, kept in "callBookings".
package stubs.backend

internal object BookACallEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "super-daily-users/app-content/testimonials") { call ->
            call.user
            val rows = call.store.table("superDailyTestimonials")
            fun of(type: String) = arr(rows.filter { it.str("type") == type }.map {
                it.pick("id", "title", "description", "image", "video", "type")
            })
            val video = call.store.table("bookCallVideo").firstOrNull()?.pick("image", "title", "video")
            success(obj("babies" to of("BABY"), "parents" to of("PARENT"), "bookCallVideo" to video))
        }

        routes.post(Base.V1, "users") { call ->
            val user = call.user
            val booking = call.body.pick(
                "name", "email", "phone", "mobileCode", "language", "programType", "source", "utmSource", "utmMedium"
            )
            listOf("name", "email", "phone", "mobileCode").forEach { call.required(it) }
            if (!call.required("email").matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) fail(400, "Please enter a valid email")
            booking.set("userId", user.long("id"))
            call.store.insert("callBookings", booking)
            success(obj("message" to "Our expert will call you soon"), "Call booked")
        }
    }
}
