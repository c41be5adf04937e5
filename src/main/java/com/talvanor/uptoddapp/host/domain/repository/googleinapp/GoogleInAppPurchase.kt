/*
 * Sells a one-time Google Play product and reports the result to a listener. Call onCreatePayment
 * first to build the billing client, then establishConnection, then getSingleInAppDetail.
 * getSingleInAppDetail queries the product and opens the purchase sheet. The client's purchase
 * listener sends each returned purchase to handlePurchase, which acknowledges it and then consumes
 * it. Success or failure goes out through googleInAppPurchaseInterface. The product ID stored by
 * the query is shared state: the acknowledge callback uses it to choose which purchases to
 * consume.
 */
package com.talvanor.uptoddapp.host.domain.repository.googleinapp

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.getActivityOrNull
import com.talvanor.uptoddapp.host.utils.setLogCat

class GoogleInAppPurchase(
    private val context: Context
) {
    /**
     * Null until onCreatePayment runs. Most later methods dereference it with !!, so calling them
     * earlier throws.
     */
    private var billingClient: BillingClient? = null
    private var isConnectionEstablished = false
    /**
     * Kept so that only acknowledged purchases listing this product, matched ignoring case, are
     * consumed and reported as successful.
     */
    private var productID: String? = null
    /**
     * When this is null, every success and failure result is dropped without notice.
     */
    var googleInAppPurchaseInterface: GoogleInAppPurchaseInterface? = null

    /**
     * Reset to 1 on each retry pass and counted up by setup callbacks or thrown exceptions.
     */
    private var tries: Int = 0
    private var maxTries: Int = 3

    fun onCreatePayment(

    ) {
        // Pending purchases are enabled for one-time products. This listener receives every
        // purchase update from launchBillingFlow.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener { billingResult: BillingResult, purchaseItems: List<Purchase>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseItems != null) {
                    val purchaseCount = purchaseItems.size
                    setLogCat(
                        TAG_BILLING_CLIENT, "TAG THE PURCHASE ITEM IS $purchaseCount"
                    )
                    for (items in purchaseItems) {
                        setLogCat(
                            TAG_BILLING_CLIENT,
                            "OrderId is ${items.orderId} RESPONSE IS OK"
                        )
                        handlePurchase(
                            items
                        )
                    }
                } else {
                    Firebase.crashlytics.log("Error While handling Purchase Listener ${billingResult.debugMessage} and Response code ${billingResult.responseCode}")
                    googleInAppPurchaseInterface?.paymentFailed(billingResult.debugMessage)
                }
            }.build()
        setLogCat(TAG_BILLING_CLIENT, "android billingCount $billingClient")

    }

    fun establishConnection() {

        // A successful setup is only logged. A failed setup or a later disconnect starts the retry
        // loop.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    setLogCat(TAG_BILLING_CLIENT, "SUCCESS ITEM ${billingResult.responseCode}")
                } else {
                    retryBillingServiceConnection()
                }
            }

            override fun onBillingServiceDisconnected() {
                retryBillingServiceConnection()
            }

        })
    }


    fun getSingleInAppDetail(productID: String?) {

        this.productID = productID

        // A true result aborts with paymentFailed before any query. The ID has already been stored
        // at that point.
        if (productID.checkUserInput()) {
            googleInAppPurchaseInterface?.paymentFailed("Invalid Product ID is Cannot Be Empty")
            return
        }

        // Queries exactly one INAPP product. The !! throws if a null ID got past the check above.
        val products = arrayListOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId(this.productID!!)
                .setProductType(BillingClient.ProductType.INAPP).build()
        )

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(products).build()


        setLogCat(TAG_BILLING_CLIENT, " QUERY ITEM $billingClient")

        // A null client skips the query entirely, and no callback or failure is reported.
        billingClient?.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { billingResult: BillingResult, queryResult: com.android.billingclient.api.QueryProductDetailsResult ->
            val productDetailsList = queryResult.productDetailsList

            // Used only for the log line below, so it may be null here.
            val item = productDetailsList.firstOrNull()

            setLogCat(
                TAG_BILLING_CLIENT,
                " QUERY ITEM SUCCSSS ${item?.name} ${item?.title} ${item?.description} ${item?.oneTimePurchaseOfferDetails}"
            )

            // Only the first returned product is bought. A failed or empty query is logged but not
            // passed to the interface.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                setLogCat(TAG_BILLING_CLIENT, " SUCCES QUERY ITEM ${productDetailsList[0]}")
                LaunchPurchaseFlow(productDetailsList[0])
            } else {
                setLogCat(
                    TAG_BILLING_CLIENT,
                    "Error: QUERY ITEM ${billingResult.debugMessage}"
                )
            }
        }

    }

    private fun LaunchPurchaseFlow(productDetails: ProductDetails) {

        val productDetailsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
        productDetailsList.add(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                productDetailsList
            ).build()


        // Throws if the context does not resolve to an Activity. The returned result is only
        // logged; the real outcome arrives in the purchase listener.
        val responseCode =
            this.billingClient!!.launchBillingFlow(context.getActivityOrNull()!!, billingFlowParams)
        setLogCat(
            TAG_BILLING_CLIENT,
            "BILLING CLIENT ERROR ${responseCode.responseCode}  and ${responseCode.debugMessage}"
        )
    }


    private fun retryBillingServiceConnection() {

        // Resetting here means a nested call from onBillingServiceDisconnected starts its count
        // over.
        tries = 1
        maxTries = 3
        isConnectionEstablished = false

        // Keeps requesting a connection until one succeeds or the attempts run out
        do {
            // tries advances only in the setup callback or when startConnection throws. The loop
            // exits once tries passes maxTries or a setup reports OK.
            try {
                billingClient!!.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        retryBillingServiceConnection()
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        tries++

                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            isConnectionEstablished = true
                            return
                        } else {
                            // Starting from 1, the second failed setup brings tries to 3, which
                            // matches maxTries and writes this log.
                            if (tries == maxTries) {
                                setLogCat(
                                    TAG_BILLING_CLIENT,
                                    "ITEM ERROR MAX TRIES "
                                )
                            }
                        }
                    }

                })
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                tries++
            }

        } while (tries <= maxTries && !isConnectionEstablished)

        // An exhausted retry is recorded only in Crashlytics; the interface is not told.
        if (!isConnectionEstablished) {
            setLogCat(TAG_BILLING_CLIENT, "BOOKING ITEM ERROR MAX TRIES -1")
            Firebase.crashlytics.log("Error While Setting Up Service Unable to setUp Service")

        }

    }


    /**
     * Consuming lets the same one-time product be bought again. Success is reported only after
     * consumption succeeds.
     */
    private fun ConsumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient!!.consumeAsync(
            consumeParams
        ) { billingResult: BillingResult, s: String ->
            val orderId = purchase.orderId
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                googleInAppPurchaseInterface?.isPaymentSuccessful(purchase)
                setLogCat(TAG_BILLING_CLIENT, "Consuming Successful: $s")
            } else {
                handleBillingError(billingResult.responseCode)
            }
        }
    }

    private fun handlePurchase(purchases: Purchase) {
        // Pending or already acknowledged purchases are skipped here, with no callback.
        if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED && !purchases.isAcknowledged) {
            billingClient!!.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchases.purchaseToken).build()
            ) { billingResult: BillingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Products that differ from the stored productID stay acknowledged but are
                    // neither consumed nor reported.
                    for (items in purchases.products) {
                        if (items.equals(productID, true)) {
                            setLogCat(TAG_BILLING_CLIENT, "Purchase is successful")
                            ConsumePurchase(purchases)
                        }
                    }
                } else {
                    handleBillingError(billingResult.responseCode)
                }

            }
        }
    }

    /**
     * Turns a response code into a user-facing message and sends it to Crashlytics and
     * paymentFailed. For example, USER_CANCELED gives "The purchase has been canceled." Any code
     * not listed, such as ERROR, falls to the unknown message.
     */
    private fun handleBillingError(responseCode: Int) {
        val errorMessage = when (responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> "The purchase has been canceled."
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "You already own this item."
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "You do not own this item."
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "This item is not available for purchase."
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "This feature is not supported on your device."
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "Billing service timed out. Please try again later."
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "Billing service has been disconnected. Please try again later."
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Billing service is currently unavailable. Please try again later."
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "An error occurred while processing the request. Please try again later."
            else -> "An unknown error occurred."
        }
        Firebase.crashlytics.log("Error While handling Purchase $errorMessage and Response Code $responseCode")
        googleInAppPurchaseInterface?.paymentFailed(errorMessage)
        setLogCat(TAG_BILLING_CLIENT, " ERORR MESSAGE $errorMessage")
    }

    companion object {
        private const val TAG_BILLING_CLIENT = "TAG_BILLING_CLIENT"
    }

}
