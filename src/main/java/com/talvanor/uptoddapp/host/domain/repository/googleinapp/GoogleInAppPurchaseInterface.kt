/*
 * Callbacks through which the purchase helper reports a consumed purchase or failure text.
 */
package com.talvanor.uptoddapp.host.domain.repository.googleinapp

import com.android.billingclient.api.Purchase

interface GoogleInAppPurchaseInterface {
    fun isPaymentSuccessful(purchase: Purchase)
    fun paymentFailed(error: String)

}
