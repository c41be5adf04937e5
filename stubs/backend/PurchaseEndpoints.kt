// Backend stand-in (tests only) for PurchaseApi (ApiService.purchaseApi(), base /v1/): the plans
// on sale per pricing region ("products" table; a row's "region" is one of the app's pricing
// countries India, Europe, UAE, USA, Others), orders ("orders"), payment verification and the
// start of onboarding after a purchase. A payment is verified only against a captured payment in
// the "payments" table, which a payment gateway would fill, or for a user a test has marked paid
// (BackendStandIn.markPaid, standing for the gateway's capture); the stand-in fills no "payments",
// so no order is ever paid through these calls alone: only markPaid makes a user paid.
package stubs.backend

import java.util.UUID

internal object PurchaseEndpoints : Endpoints {

    private val productFields = arrayOf(
        "actualCost", "cardName", "costingId", "currency", "id", "joiningButtonText", "name", "isServiceBased",
        "offerList", "perMonth", "couponCode", "subText", "webCost", "heading", "playStoreProductId"
    )

    override fun register(routes: Routes) {
        routes.get(Base.V1, "products/subscription") { call ->
            call.user
            val country = call.query("country")?.takeIf { it.isNotBlank() } ?: fail(400, "country is required")
            val products = call.store.table("products")
            val region = if (products.any { it.str("region") == country }) country else "Others"
            success(
                obj("products" to arr(products.filter { it.str("region") == region }.map { it.pick(*productFields) })),
                "Products fetched"
            )
        }

        routes.post(Base.V1, "payments/order") { call ->
            val user = call.user
            val costingId = call.required("costingId")
            val product = call.store.table("products").firstOrNull { it.str("costingId") == costingId }
                ?: fail(404, "No plan with costing id $costingId")
            val couponCode = call.body.str("couponCode")?.trim().orEmpty()
            val percentOff = if (couponCode.isEmpty()) 0L else {
                val coupon = call.store.table("coupons").firstOrNull { it.str("code").equals(couponCode, ignoreCase = true) }
                    ?: fail(400, "Invalid coupon code")
                coupon.long("percentOff") ?: 0L
            }
            // In the currency's smallest unit, as the payment step expects it.
            val amount = (product.long("actualCost") ?: 0L) * (100 - percentOff)
            val order = call.store.insert(
                "orders",
                obj(
                    "orderId" to "order_" + UUID.randomUUID().toString().replace("-", "").take(14),
                    "userId" to user.str("id"), "costingId" to costingId, "productId" to product.str("id"),
                    "couponCode" to couponCode, "amount" to amount, "currency" to product.str("currency"),
                    "status" to "created"
                )
            )
            success(order.pick("orderId", "amount", "currency"), "Order created")
        }

        routes.post(Base.V1, "payments/capture/order") { call ->
            verify(call, call.body.str("razorpayPaymentId"))
        }

        routes.post(Base.V1, "payments/capture/service/order") { call ->
            verify(call, call.body.str("externalPaymentId"))
        }

        routes.get(Base.V1, "users/start-onboarding") { call ->
            val user = call.user
            if (user.str("paidProgram") == null) fail(402, "No active subscription for this account")
            success(LoginEndpoints.loginData(user, null).apply { remove("authToken") }, "Onboarding started")
        }
    }

    /** Marks the user's order paid if the gateway captured this payment for it. */
    private fun verify(call: Call, paymentId: String?): Reply {
        val user = call.user
        val orderId = call.required("orderId")
        val order = call.store.table("orders").firstOrNull { it.str("orderId") == orderId && it.str("userId") == user.str("id") }
            ?: fail(404, "Order not found")
        // The gateway's capture stands outside; a user a test has marked paid counts as captured.
        if (user.str("paidProgram") == null) {
            call.store.table("payments").firstOrNull { it.str("paymentId") == paymentId && it.str("orderId") == orderId }
                ?: fail(402, "Payment not captured for this order")
        }
        order.set("status", "paid")
        // The reply hands back the credentials of the premium login.
        return success(obj("credentials" to user.pick("email", "password")), "Payment verified")
    }
}
