/*
 * Retrofit calls for the purchase flow: reading subscription products, creating a payment order,
 * capturing a payment through one of two paths, and reading onboarding data. Every call takes the
 * Authorization header from the caller and returns the raw Response, so a non-2xx status is not
 * thrown and must be checked by the caller.
 */
package com.talvanor.uptoddapp.host.domain.network.api.purchase

import com.talvanor.uptoddapp.host.domain.model.purchase.AllSubscriptionResponse
import com.talvanor.uptoddapp.host.domain.model.purchase.createorder.req.CreateOrderRequest
import com.talvanor.uptoddapp.host.domain.model.purchase.createorder.res.CreateOrderRsponseBody
import com.talvanor.uptoddapp.host.domain.model.purchase.startonbarding.StartOnBoardingScreen
import com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.VerifyPaymentRequest
import com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.VerifyPaymentResponse
import com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.razorpay.RazorPayRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PurchaseApi {

    /**
     * Retrofit omits a null country from the query, so the server then receives no country filter;
     * "IN" would give products/subscription?country=IN.
     */
    @GET("products/subscription")
    suspend fun getAllPurchaseResponse(
        @Header("Authorization") authorization: String,
        @Query("country") country : String?,
    ) : Response<AllSubscriptionResponse>


    /**
     * The CreateOrderRequest is serialized as the JSON or other body type chosen by the Retrofit
     * converter, and the reply parses into CreateOrderRsponseBody.
     */
    @POST("payments/order")
    suspend fun createOrderResult(
        @Header("Authorization") authorization: String,
        @Body createOrderRequest: CreateOrderRequest
    ) : Response<CreateOrderRsponseBody>


    /**
     * Both capture calls parse into VerifyPaymentResponse but take different bodies: this one
     * posts a RazorPayRequest to payments/capture/order.
     */
    @POST("payments/capture/order")
    suspend fun paymentRazorVerify(
        @Header("Authorization") authorization: String,
        @Body verifyPaymentRequest: RazorPayRequest
    ) : Response<VerifyPaymentResponse>


    /**
     * The service-order capture posts a VerifyPaymentRequest to its own path,
     * payments/capture/service/order.
     */
    @POST("payments/capture/service/order")
    suspend fun verifyPaymentResult(
        @Header("Authorization") authorization: String,
        @Body verifyPaymentRequest: VerifyPaymentRequest
    ) : Response<VerifyPaymentResponse>

    @GET("users/start-onboarding")
    suspend fun startOnBoarding(
        @Header("Authorization") authorization: String,
    ) : Response<StartOnBoardingScreen>

}
