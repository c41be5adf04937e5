/*
 * Runs a purchase from the free home without a real checkout. orderTheOneMonthPlan taps Join now
 * and reads back the order BackendStandIn created. The test then calls the main activity's
 * onPaymentSuccess itself, with PaymentData built by razorpayResult. The first payment arrives
 * while the backend still counts the user unpaid, so the order must stay created. markPaid then
 * changes the backend, so that a second payment on the same order is verified. The country test
 * only opens the plans and switches their pricing country from the menu.
 */
package com.talvanor.uptoddapp.home

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.razorpay.PaymentData
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * Buying a plan from the free home: the plans of the pricing country, an order made for the chosen
 * one, and Razorpay's result reaching TalvanorMainActivity's listener (the test's own call, as the
 * checkout would). A payment the gateway has not captured leaves the order unpaid; once the user is
 * paid the verified payment leads to the congratulation screen and onboarding starts the paid home.
 * Another pricing country picked from the menu shows its own plans and prices.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    /**
     * Set inside orderTheOneMonthPlan and used by the later payment calls, so that helper must run
     * first.
     */
    private lateinit var activity: TalvanorMainActivity

    /**
     * Each setter is looked up by reflection, made accessible and invoked, rather than called
     * directly. The signature is derived from the payment id, so pay_2 gives sig_pay_2.
     */
    private fun razorpayResult(orderId: String, paymentId: String) = PaymentData().apply {
        listOf("setOrderId" to orderId, "setPaymentId" to paymentId, "setSignature" to "sig_$paymentId").forEach { (setter, value) ->
            PaymentData::class.java.getDeclaredMethod(setter, String::class.java).apply { isAccessible = true }.invoke(this, value)
        }
    }

    private fun orderTheOneMonthPlan(): String {
        waitForText("Unlock the full program")
        Thread.sleep(600)
        compose.onNodeWithText("Unlock the full program").performScrollTo().performClick()
        waitForText("Premium Parenting - 1 Month")
        compose.onNodeWithText("Premium Parenting - 6 Months").assertExists()
        // Taken while the app is idle: the payment's loader animates for as long as checkout is open.
        activity = compose.activity
        compose.onNodeWithText("Join now").performScrollTo().performClick()
        // Waits up to 10 000 ms for the order row; single() then requires that only one was made.
        compose.waitUntil(10_000) { BackendStandIn.rows("orders").isNotEmpty() }
        val order = BackendStandIn.rows("orders").single()
        assertEquals("cost-india-1m", order.get("costingId").asString)
        // Amounts are in the smallest currency unit, so 299900 is 2999 rupees, the INR 2999 /
        // month shown in the other test.
        assertEquals(299900L, order.get("amount").asLong)
        return order.get("orderId").asString
    }

    /**
     * One checkout per run: Razorpay's checkout, opened a second time in one process under
     * Robolectric, keeps the main looper from ever going idle.
     */
    @Test
    fun onlyACapturedPaymentIsVerifiedAndLeadsToTheCongratulationAndThePaidHome() {
        val orderId = orderTheOneMonthPlan()
        // Called on the UI thread, as the checkout's callback would be. With the user still
        // unpaid, verification answers that the payment was not captured.
        compose.runOnUiThread { activity.onPaymentSuccess("pay_1", razorpayResult(orderId, "pay_1")) }
        waitForText("Payment not captured for this order")
        assertEquals("created", BackendStandIn.rows("orders").single().get("status").asString)

        // Changing the user to paid at the backend is what lets the next verification of the same
        // order pass.
        BackendStandIn.markPaid("asha.verma@example.com")
        // The verified payment's way on is a safeNavigation: out of the last one's 500 ms.
        Thread.sleep(600)
        // A new payment id on the same order id.
        compose.runOnUiThread { activity.onPaymentSuccess("pay_2", razorpayResult(orderId, "pay_2")) }
        waitForText("Congratulations!")
        compose.onNodeWithText("You have joined Premium Parenting - 1 Month").assertExists()
        compose.onNodeWithText("Your login: asha.verma@example.com", substring = true).assertExists()
        // The one order row is now paid, so no second order was made.
        assertEquals("paid", BackendStandIn.rows("orders").single().get("status").asString)
        compose.onNodeWithText("Start Onboarding").performClick()
        // Onboarding leads to the premium home, recognised by its session card.
        waitForText("Session: Reading your baby's cues")
    }

    @Test
    fun anotherPricingCountryFromTheMenuShowsItsPlans() {
        openFromHome("Unlock the full program")
        // The India price is awaited before the country menu is opened.
        waitForText("INR 2999 / month")
        // Tapping the current label opens the menu, and picking UAE reloads the plans.
        compose.onNodeWithText("Pricing for: India").performClick()
        compose.onNodeWithText("UAE").performClick()
        waitForText("AED 179 / month")
        compose.onNodeWithText("Pricing for: UAE").assertExists()
        compose.onNodeWithText("AED 100 / month").assertExists()
        // Both UAE prices appear, 179 and 100 per month, and the India price must be gone, so the
        // plans were replaced rather than added to.
        compose.onNodeWithText("INR 2999 / month").assertDoesNotExist()
    }
}
