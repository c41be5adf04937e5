/*
 * A view model for the purchase flow that fetches subscription plans, creates orders, starts
 * payment through the repository or Google Play billing, and verifies payments with the backend.
 * Each network call collects a repository flow and re-emits every item on a matching SharedFlow.
 * These SharedFlows have no replay, so the screen must already be collecting to see the results.
 * Plan data, the selected index and the price type sit in StateFlows, which keep their latest
 * value. For Google Play, call setUpGoogleInAppPurchase first, then onCreatePayment to connect,
 * then startInAppPurchase, which stores the costId that the billing callback later uses for
 * verification. Razorpay and Play verification both report on verifyPaymentResponse.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.purchase.AllSubscriptionResponse
import com.talvanor.uptoddapp.host.domain.model.purchase.productsubmit.ProductSubmitData
import com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.VerifyPaymentRequest
import com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.razorpay.RazorPayRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.PurchaseRepository
import com.talvanor.uptoddapp.host.domain.repository.googleinapp.GoogleInAppPurchase
import com.talvanor.uptoddapp.host.domain.repository.googleinapp.GoogleInAppPurchaseInterface
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.ProgramTour
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PurchaseViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * A process-wide flag shared by every instance; nothing in this class reads or writes it.
         */
        var isUserAddressUpdated = false
    }

    private val repo = PurchaseRepository(application, ApiService.purchaseApi())
    private val talvanorSharedPreferences = TalvanorSharedPreferences.getInstance(application)

    /**
     * None of these response flows replays, so a value emitted while no collector is active is
     * lost.
     */
    private val _purchaseResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    private val _createOrderResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    private val _verifyPaymentResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    private val _startOnboardingResponse = MutableSharedFlow<ApiResponseWrapper<*>>()

    /**
     * Stays null until setUpGoogleInAppPurchase runs, and the safe calls in onCreatePayment and
     * startInAppPurchase do nothing until then.
     */
    private var googleInAppPurchase: GoogleInAppPurchase? = null

    val purchaseResponse: SharedFlow<ApiResponseWrapper<*>> = _purchaseResponse
    val createOrderResponse: SharedFlow<ApiResponseWrapper<*>> = _createOrderResponse
    val verifyPaymentResponse: SharedFlow<ApiResponseWrapper<*>> = _verifyPaymentResponse
    val startOnBoardingResponse: SharedFlow<ApiResponseWrapper<*>> = _startOnboardingResponse

    private val _purchaseData = MutableStateFlow<AllSubscriptionResponse?>(null)
    private val _selectedIndex = MutableStateFlow<Int?>(null)
    private val _googlePlayError = MutableSharedFlow<String>()

    val purchaseData: StateFlow<AllSubscriptionResponse?> = _purchaseData
    val selectedIndex: StateFlow<Int?> = _selectedIndex
    val googlePlayError: SharedFlow<String> = _googlePlayError

    /**
     * Holds the costing id from the latest startInAppPurchase call; the billing callback verifies
     * with whatever value is stored when the purchase succeeds.
     */
    private var costId: String = ""

    /**
     * Billing results come back here. A success goes to Play verification, with the purchase token
     * sent as the payment id, and a failure message goes to googlePlayError.
     */
    private val googleInAppPurchaseInterface = object : GoogleInAppPurchaseInterface {
        override fun isPaymentSuccessful(purchase: Purchase) {
            verifyPaymentInAppPurchase(purchase.orderId, purchase.purchaseToken, purchase.signature, costId)
        }

        override fun paymentFailed(error: String) {
            viewModelScope.launch {
                _googlePlayError.emit(error)
            }
        }
    }

    fun setUpGoogleInAppPurchase(application: Context) {
        // Only the first call creates the billing object; later calls keep it even when they pass
        // a different context.
        if (googleInAppPurchase == null) {
            googleInAppPurchase = GoogleInAppPurchase(application)
            googleInAppPurchase?.googleInAppPurchaseInterface = googleInAppPurchaseInterface
        }
    }

    /**
     * Starts as an empty string until selectPricingCountry stores a pricing-country type.
     */
    val _priceItem = MutableStateFlow<String>("")

    val priceItem: StateFlow<String> = _priceItem

    fun selectPricingCountry(type: String) {
        viewModelScope.launch {
            _priceItem.emit(type)
        }
    }

    fun setSelectedIndex(index: Int) {
        viewModelScope.launch {
            _selectedIndex.emit(index)
        }
    }



    /**
     * Reads the product data that setSubscriptionScreen stored in preferences.
     */
    fun getSubscriptionData(): ProductSubmitData {
        return talvanorSharedPreferences.getProductName()
    }

    fun setSubscriptionScreen(
        email: String,
        password: String,
        productName: String,
        productDesc: String
    ) {
        // Saves nothing when the product name or description fails checkUserInput; the email and
        // password are not checked here.
        if (productName.checkUserInput() || productDesc.checkUserInput()) return

        talvanorSharedPreferences.setProductNameAndCredentials(
            email,
            password,
            productName,
            productDesc
        )
        setLogCat(
            "TAG_TALVANOR",
            "SET SUBSCRIPTION ITEM SETTLING"
        )
    }

    fun getPurchaseResponse(country: String?) {
        // Every call starts its own collection, so two quick calls both emit into
        // purchaseResponse.
        viewModelScope.launch {
            repo.getPurchaseResponse(country).collect {
                _purchaseResponse.emit(it)
            }
        }
    }

    fun addSubscription(data: AllSubscriptionResponse?) {
        // Sets the value synchronously, unlike setSelectedIndex, which launches a coroutine to
        // emit.
        _purchaseData.value = data
    }

    fun isPhoneIsPresent(): Boolean {
        // Returns true only when the stored phone number passes checkUserInput.
        return !talvanorSharedPreferences.getPhoneNumber().checkUserInput()
    }

    fun createOrder(costId: String?, couponeCode: String) {
        viewModelScope.launch {
            // A rejected cost id emits an Error without calling the repository. The costId!! below
            // relies on a null having been rejected here.
            if (costId.checkUserInput()) {
                _createOrderResponse.emit(ApiResponseWrapper.Error("Invalid Cost Id", null))
                return@launch
            }

            repo.createOrderApis(costId!!, couponeCode).collect {
                _createOrderResponse.emit(it)
            }
        }
    }


    /**
     * Checks run in order, and the first failure emits a single Error and ends the coroutine. The
     * costId argument is not checked and goes to the request as it is, even when null.
     */
    private fun verifyPaymentInAppPurchase(
        orderId: String?,
        paymentId: String?,
        signature: String?,
        costId: String?
    ) {
        viewModelScope.launch {
            if (orderId.checkUserInput()) {
                _verifyPaymentResponse.emit(ApiResponseWrapper.Error("Costing ID is Invalid", null))
                return@launch
            }

            if (orderId.checkUserInput()) {
                _verifyPaymentResponse.emit(ApiResponseWrapper.Error("OrderId Cost Id", null))
                return@launch
            }

            if (paymentId.checkUserInput()) {
                _verifyPaymentResponse.emit(ApiResponseWrapper.Error("Invalid Payment ID", null))
                return@launch
            }

            if (signature.checkUserInput()) {
                _verifyPaymentResponse.emit(ApiResponseWrapper.Error("Invalid Signatures", null))
                return@launch
            }

            // The platform is fixed to "ANDROID". The order and payment ids have passed the checks
            // above.
            repo.verifyPaymentId(
                VerifyPaymentRequest(
                    costingId = costId,
                    orderId = orderId!!,
                    externalPaymentId = paymentId!!,
                    platform = "ANDROID",
                    externalSignature = signature
                )
            ).collect {
                _verifyPaymentResponse.emit(it)
            }
        }
    }

    fun startOnBoarding() {
        viewModelScope.launch {
            repo.startOnBoardingProcess().collect {
                _startOnboardingResponse.emit(it)
            }
        }
    }

    fun verifyPaymentForRazorPay(
        orderId: String?,
        paymentId: String?,
        signature: String?,
        costId: String?
    ) {
        // Runs on Dispatchers.IO, unlike the Play path, and posts the same Error messages to the
        // same verifyPaymentResponse stream.
        viewModelScope.launch(Dispatchers.IO) {
            if (orderId.checkUserInput()) {
                _verifyPaymentResponse.emit(ApiResponseWrapper.Error("Costing ID is Invalid", null))
                return@launch
            }

            if (orderId.checkUserInput()) {
                _verifyPaymentResponse.emit(ApiResponseWrapper.Error("OrderId Cost Id", null))
                return@launch
            }

            if (paymentId.checkUserInput()) {
                _verifyPaymentResponse.emit(ApiResponseWrapper.Error("Invalid Payment ID", null))
                return@launch
            }

            if (signature.checkUserInput()) {
                _verifyPaymentResponse.emit(ApiResponseWrapper.Error("Invalid Signatures", null))
                return@launch
            }

            repo.verifyPaymentIdForRazor(
                RazorPayRequest(
                    orderId = orderId!!,
                    razorpayPaymentId = paymentId!!,
                    razorpaySignature = signature,
                    platform = "ANDROID",
                    costingId = costId,
                )
            ).collect {
                _verifyPaymentResponse.emit(it)
            }
        }
    }

    /**
     * Returns an empty string once payment has started. Otherwise it returns a message for the
     * first missing value, checked in the order activity, program name, currency, order id,
     * amount. For example, a null currency together with a blank order id returns "Currency Not
     * Found".
     */
    fun submitPayment(
        activity: Activity?,
        programName: String?,
        currency: String?,
        orderId: String?,
        amount: String?
    ): String {
        if (activity == null)
            return "Context Not Found"

        if (programName.checkUserInput())
            return "Program Name Not Found"

        if (currency.checkUserInput())
            return "Currency Not Found"

        if (orderId.checkUserInput())
            return "Order Id Not Found"

        if (amount.checkUserInput())
            return "Amount Not Found"

        repo.startPayment(activity, programName!!, currency!!, orderId!!, amount!!)

        return ""
    }

    fun itemToShowInProgramTour(product: String, isServiceBased: Int): List<String> {
        // Only the 1-month and 6-month products get items, so any other product returns an empty
        // list. For example, productFor1Month with isServiceBased 0 gives DEVELOPMENTAL_TRACKER,
        // BOOKING_LINK and SUPPORT, and a non-zero value adds KIT_TUTORIAL as a fourth entry.
        val list = mutableListOf<String>()

        if (product == ProgramTour.productFor1Month || product == ProgramTour.productFor6Month) {
            list.add("DEVELOPMENTAL_TRACKER")
            list.add("BOOKING_LINK")
            list.add("support".uppercase())

            if (isServiceBased != 0) {
                list.add("KIT_TUTORIAL")
            }
        }

        return list
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun onCreatePayment() {
        // Re-attaches this view model's callback if the billing object has none, so results still
        // reach verification. onCreatePayment runs before establishConnection.
        if (googleInAppPurchase?.googleInAppPurchaseInterface == null)
            googleInAppPurchase?.googleInAppPurchaseInterface = googleInAppPurchaseInterface

        googleInAppPurchase?.onCreatePayment()
        googleInAppPurchase?.establishConnection()
    }

    fun startInAppPurchase(costId: String, productionPurchaseID: String?) {
        // Stored before the product request so the success callback can send this costing id to
        // verification.
        this.costId = costId
        googleInAppPurchase?.getSingleInAppDetail(productionPurchaseID)

    }

    fun showDescButtonText(id: String?): String {
        // An id that fails checkUserInput returns an empty string, the two fixed ids map to their
        // button labels, and any other id also returns an empty string.
        if (id.checkUserInput()) return ""
        else if (id == "a3a6a157-1634-4ee5-a547-94e7453f0075") return "View Box"
        else if (id == "a0f8aa51-cd52-498a-ac0f-7b9bc2b24fcb") return "View Kit"
        return ""
    }

}
