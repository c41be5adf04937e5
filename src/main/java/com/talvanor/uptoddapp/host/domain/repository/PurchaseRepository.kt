/*
 * Wraps the purchase network calls in cold flows that report progress and outcome to callers, and
 * opens the Razorpay checkout screen. Each flow method emits a Loading value, calls one
 * PurchaseApi endpoint with a bearer token read from TalvanorSharedPreferences, and then emits one
 * Success or Error. A 2xx response whose body has status "success" gives Success, any other body
 * gives Error with its message, and a non-2xx response gives Error from the parsed error body. A
 * thrown exception is logged and wrapped. The verify and onboarding calls also write subscription
 * and login state into preferences, so the order callers run them in decides the final stored
 * flags.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Activity
import android.app.Application
import android.widget.Toast
import com.razorpay.Checkout
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiDataX
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import com.talvanor.uptoddapp.host.domain.model.purchase.AllSubscriptionResponse
import com.talvanor.uptoddapp.host.domain.model.purchase.createorder.req.CreateOrderRequest
import com.talvanor.uptoddapp.host.domain.model.purchase.createorder.res.CreateOrderRsponseBody
import com.talvanor.uptoddapp.host.domain.model.purchase.startonbarding.StartOnBoardingScreen
import com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.VerifyPaymentRequest
import com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.VerifyPaymentResponse
import com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.razorpay.RazorPayRequest
import com.talvanor.uptoddapp.host.domain.network.api.purchase.PurchaseApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.FilesUtils
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.setUserProperty
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * The application is used only to obtain the shared preferences instance; all network work goes
 * through api.
 */
class PurchaseRepository(
    private val application: Application,
    private val api: PurchaseApi
) {
    private val sharedPreferences = TalvanorSharedPreferences.getInstance(application)

    /**
     * Read on every call rather than cached, so a token saved after construction is still picked
     * up by later requests.
     */
    private fun accessToken() = sharedPreferences.apiToken

    fun getPurchaseResponse(country: String?): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Purchase Api"))
        // Holds the Loading state for half a second before the request starts; only this flow and
        // the onboarding success path add such a delay.
        delay(500L)
        val emitResult = try {
            val getResult = api.getAllPurchaseResponse("Bearer ${accessToken()}", country)
            if (getResult.isSuccessful && getResult.body() != null) {
                // The safe cast turns a body of another type into null, so that case becomes an
                // Error with a null message rather than an exception.
                if ((getResult.body() as? AllSubscriptionResponse)?.status == "success") {
                    ApiResponseWrapper.Success(getResult.body())
                } else {
                    ApiResponseWrapper.Error(
                        data = (getResult.body() as? AllSubscriptionResponse)?.message
                    )
                }
            } else {
                // Parses the error body as JSON and takes its "message" field; a non-JSON body or
                // a missing key makes JSONObject or get throw JSONException, which lands in the
                // catch below.
                val apiErrorMessage =
                    (getResult.errorBody()?.string()
                        ?.let { JSONObject(it) })?.get("message")?.toString()
                // showErrorCheck receives both the server message, possibly null, and the HTTP
                // code, such as 401, to build the error data.
                ApiResponseWrapper.Error(
                    data = showErrorCheck(
                        apiErrorMessage,
                        getResult.code()
                    )
                )
            }
        } catch (e: Exception) {
            // The endpoint path string tags the log entry so failures from each call can be told
            // apart.
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "products/subscription",
                accessToken()
            )
            // Only the exception is set here, so collectors see null error data on this path.
            ApiResponseWrapper.Error(exception = e)
        }
        // Emitting outside the try keeps exceptions thrown by the collector from being caught and
        // reported as an API error.
        emit(emitResult)
    }.flowOn(Dispatchers.IO)

    /**
     * Wraps the cost id and coupon code into one request body; the coupon is sent as given, even
     * if empty.
     */
    fun createOrderApis(costId: String, couponeCode: String): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Purchase Api"))
        val emitResult = try {
            val body = CreateOrderRequest(costId, couponeCode)
            val getResult = api.createOrderResult("Bearer ${accessToken()}", body)
            if (getResult.isSuccessful && getResult.body() != null) {
                // Unlike the safe cast in getPurchaseResponse, this nullable cast throws
                // ClassCastException for a body of another type, which the catch turns into an
                // Error.
                if ((getResult.body() as CreateOrderRsponseBody?)?.status == "success") {
                    ApiResponseWrapper.Success(getResult.body())
                } else {
                    ApiResponseWrapper.Error(
                        data = (getResult.body() as CreateOrderRsponseBody?)?.message
                    )
                }
            } else {
                val apiErrorMessage =
                    (getResult.errorBody()?.string()
                        ?.let { JSONObject(it) })?.get("message")?.toString()
                ApiResponseWrapper.Error(
                    data = showErrorCheck(
                        apiErrorMessage,
                        getResult.code()
                    )
                )
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "payments/order",
                accessToken()
            )
            ApiResponseWrapper.Error(exception = e)
        }
        emit(emitResult)
    }.flowOn(Dispatchers.IO)

    /**
     * Same response handling as the other flows; on success it also records in preferences that
     * the subscription payment is done.
     */
    fun verifyPaymentId(request: VerifyPaymentRequest): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Verifying Payment Api"))
        val emitResult = try {
            val getResult = api.verifyPaymentResult("Bearer ${accessToken()}", request)
            if (getResult.isSuccessful && getResult.body() != null) {
                if ((getResult.body() as VerifyPaymentResponse?)?.status == "success") {
                    // Set before Success is emitted, so a collector reacting to Success already
                    // sees the flag as true.
                    sharedPreferences.setSubscriptionPaymentDone(true)
                    ApiResponseWrapper.Success(getResult.body())
                } else {
                    ApiResponseWrapper.Error(
                        data = (getResult.body() as VerifyPaymentResponse?)?.message
                    )
                }
            } else {
                val apiErrorMessage =
                    (getResult.errorBody()?.string()
                        ?.let { JSONObject(it) })?.get("message")?.toString()
                // The second positional argument is passed explicitly as null alongside the error
                // data.
                ApiResponseWrapper.Error(
                    data = showErrorCheck(
                        apiErrorMessage,
                        getResult.code()
                    ), null
                )
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "payments/capture/service/order",
                accessToken()
            )
            ApiResponseWrapper.Error(exception = e)
        }
        emit(emitResult)
    }.flowOn(Dispatchers.IO)

    /**
     * Mirrors verifyPaymentId but takes a RazorPayRequest and calls a different capture endpoint;
     * success sets the same payment-done flag.
     */
    fun verifyPaymentIdForRazor(request: RazorPayRequest): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Verifying Payment"))
            val emitResult = try {
                val getResult = api.paymentRazorVerify("Bearer ${accessToken()}", request)
                if (getResult.isSuccessful && getResult.body() != null) {
                    if ((getResult.body() as VerifyPaymentResponse?)?.status == "success") {
                        sharedPreferences.setSubscriptionPaymentDone(true)
                        ApiResponseWrapper.Success(getResult.body())
                    } else {
                        ApiResponseWrapper.Error(
                            data = (getResult.body() as VerifyPaymentResponse?)?.message
                        )
                    }
                } else {
                    val apiErrorMessage =
                        (getResult.errorBody()?.string()
                            ?.let { JSONObject(it) })?.get("message")?.toString()
                    ApiResponseWrapper.Error(
                        data = showErrorCheck(
                            apiErrorMessage,
                            getResult.code()
                        )
                    )
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    sharedPreferences.userId,
                    e,
                    "payments/capture/order",
                    accessToken()
                )
                ApiResponseWrapper.Error(exception = e)
            }
            emit(emitResult)
        }.flowOn(Dispatchers.IO)

    /**
     * On success this rebuilds the stored login state from the onboarding response and emits that
     * rebuilt LoginApiResponseX instead of the raw body.
     */
    fun startOnBoardingProcess(): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading OnBoarding Process.."))
        val emitResult = try {
            val getResult = api.startOnBoarding("Bearer ${accessToken()}")
            if (getResult.isSuccessful && getResult.body() != null) {
                if ((getResult.body() as StartOnBoardingScreen?)?.status == "success") {
                    // Clears the payment-done flag that the verify flows set, so running
                    // onboarding after verification leaves it false.
                    sharedPreferences.setSubscriptionPaymentDone(false)
                    // Prenatal is stored only when both hold: onboarding completed is true and the
                    // step equals "MOTHER_STAGE"; a completed user at another step leaves the
                    // stored value untouched.
                    if ((getResult.body() as StartOnBoardingScreen).data!!.isOnboardingCompleted == true && (getResult.body() as StartOnBoardingScreen).data!!.currentOnboardingStep == "MOTHER_STAGE")
                        sharedPreferences.setPreOrPostNatal("PRENATAL")
                    sharedPreferences.setFreeProgramIsLogin(false)
                    // Each data!! throws NullPointerException when the response has no data, which
                    // the catch converts into an Error after logging.
                    val loginApiDataX = LoginApiDataX(
                        authToken = accessToken(),
                        currentOnboardingStep = (getResult.body() as StartOnBoardingScreen).data!!.currentOnboardingStep,
                        isOnboardingCompleted = (getResult.body() as StartOnBoardingScreen).data!!.isOnboardingCompleted,
                        programType = (getResult.body() as StartOnBoardingScreen).data!!.programType,
                        userId = (getResult.body() as StartOnBoardingScreen).data!!.userId
                    )
                    // Null message or status fall back to empty strings because LoginApiResponseX
                    // takes non-null values here.
                    val loginApiResponseX = LoginApiResponseX(
                        data = loginApiDataX,
                        message = (getResult.body() as StartOnBoardingScreen).message ?: "",
                        status = (getResult.body() as StartOnBoardingScreen).status ?: ""
                    )

                    //Save User Values in Sp
                    sharedPreferences.saveLoginInfo(loginApiResponseX)

                    // The safe call skips this step entirely when mixPannelInstace is null; null
                    // user id and program type are sent as empty strings.
                    TalvaNorActivityClass.mixPannelInstace?.setUserProperty(
                        loginApiResponseX.data.userId ?: "",
                        loginApiResponseX.data.programType ?: "",
                        sharedPreferences.email
                    )
                    // Delays the Success emission by half a second after preferences are saved.
                    delay(500L)
                    ApiResponseWrapper.Success(loginApiResponseX)
                } else {
                    ApiResponseWrapper.Error(
                        data = (getResult.body() as StartOnBoardingScreen?)?.message
                    )
                }
            } else {
                val apiErrorMessage =
                    (getResult.errorBody()?.string()
                        ?.let { JSONObject(it) })?.get("message")?.toString()
                ApiResponseWrapper.Error(
                    data = showErrorCheck(
                        apiErrorMessage,
                        getResult.code()
                    ), null
                )
            }
        } catch (e: Exception) {
            logCustomErrorMessage(
                sharedPreferences.userId,
                e,
                "users/start-onboarding",
                accessToken()
            )
            ApiResponseWrapper.Error(exception = e)
        }
        emit(emitResult)
    }.flowOn(Dispatchers.IO)

    /**
     * Runs synchronously on the caller's thread, returns nothing, and reports failures only
     * through a log line and a Toast.
     */
    fun startPayment(
        activity: Activity, programName: String, currency: String,
        orderId: String, amount: String
    ) {
        val co = Checkout()
        // The key id comes from FilesUtils.RAZOR_PAY and must be set before open is called.
        co.setKeyID(FilesUtils.RAZOR_PAY)
        try {
            val options = JSONObject()
            options.put("name", "Acme Wellness Co.")
            options.put("description", programName)
            options.put("currency", currency)
            options.put("order_id", orderId)
            // The amount string is parsed as a whole number, so "49900" becomes 49900, while
            // "499.00" or an empty string throws NumberFormatException and reaches the catch.
            options.put("amount", amount.toInt())

            val retryObj = JSONObject()
            retryObj.put("enabled", true)
            // Lets the checkout offer up to four retries of a failed payment before giving up.
            retryObj.put("max_count", 4)
            options.put("retry", retryObj)

            val prefill = JSONObject()
            // Email and contact are prefilled from stored preferences, so they reflect whatever
            // login saved last.
            prefill.put("email", sharedPreferences.email)
            prefill.put("contact", sharedPreferences.phoneNumber)
            options.put("prefill", prefill)
            // Opens the checkout over the given activity; any exception thrown while building
            // options or opening is caught below.
            co.open(activity, options)
        } catch (e: Exception) {
            // The failure is logged under a fixed tag, shown to the user with the exception
            // message, and its stack trace printed.
            setLogCat("TAG_ERROR_PAYMENT", "Error in payment: $e")
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

}
