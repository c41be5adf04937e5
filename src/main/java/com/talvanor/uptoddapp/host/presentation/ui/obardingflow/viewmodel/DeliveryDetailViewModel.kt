/*
 * Checks delivery-address forms on the device and, once every check passes, sends them to a
 * repository as either a second-kit order or a first delivery. Each submit call runs in its own
 * coroutine in viewModelScope and checks fields in a fixed order. It emits at most one validation
 * error and then returns, so the screen sees only the first problem. Validation errors and
 * repository results share one flow per operation, so a collector handles both as
 * ApiResponseWrapper values.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request.Address
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request.SecondKitOrderRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.onbarding.DeliveryDetailFindRepository
import com.talvanor.uptoddapp.host.usecase.isValidPostalCode
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isValidPhoneNumber
import com.talvanor.uptoddapp.host.utils.setLogCat
import java.util.Locale
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DeliveryDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance, built with both the onboarding and second-kit APIs, serves both
     * submit paths and getProgramType.
     */
    private val repo = DeliveryDetailFindRepository(application, ApiService.onBoardingApi,ApiService.secondKitApi)

    /**
     * It has no replay and no buffer. So emit suspends until current collectors take the value,
     * and a value emitted while nothing collects is lost. The screen must be collecting before it
     * submits.
     */
    private val _secondKitDetail = MutableSharedFlow<ApiResponseWrapper<*>>()
    val secondKitDetail: SharedFlow<ApiResponseWrapper<*>>
        get() = _secondKitDetail

    /**
     * Has the same no-replay setup as _secondKitDetail and carries the errors and results of
     * submitDetailDelivery.
     */
    private val _submitDeliveryDetailResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitDeliveryDetailResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _submitDeliveryDetailResponse


    /**
     * countryCode drives both the postal-code and phone checks. A repeated call while an earlier
     * one is still collecting starts a second, independent coroutine.
     */
    fun submitSecondKitDetail(data: SecondKitOrderRequest, countryCode: String) {
        viewModelScope.launch {
            // When checkUserInput returns true, the field counts as missing. Required fields are
            // checked before any format check, so an empty form reports the street address first.
            if (checkUserInput(data.address.streetAddress)) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Please Enter Street Address"))
                return@launch
            }
            if (checkUserInput(data.address.country)) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Please Enter Country"))
                return@launch
            }

            if (checkUserInput(data.address.stateProvince)) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Please Enter State"))
                return@launch
            }

            if (checkUserInput(data.address.city)) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Please Enter City"))
                return@launch
            }

            if (checkUserInput(data.address.postalCode)) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Please Enter Pin Code"))
                return@launch
            }
            if (checkUserInput(data.address.mobileCode)) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Please Enter Mobile Code"))
                return@launch
            }

            // Locale.ROOT keeps the upper-casing independent of device language, so for example
            // "in" becomes "IN" before the postal-code check.
            if (!checkUserInput(data.address.postalCode) && !isValidPostalCode(
                    countryCode.uppercase(
                        Locale.ROOT
                    ), data.address.postalCode ?: ""
                )
            ) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Please Correct Pin Code"))
                return@launch
            }


            if (checkUserInput(data.address.phone)) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Please Enter Phone Number"))
                return@launch
            }

            // The phone check gets countryCode exactly as passed, not upper-cased.
            if (!isValidPhoneNumber(data.address.phone, countryCode)) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Invalid Phone Number!"))
                return@launch
            }

            // The alternative phone is optional. It is format-checked only when checkUserInput
            // reports it filled in.
            if (!checkUserInput(data.address.alternativePhone) && !isValidPhoneNumber(
                    data.address.alternativePhone ?: "",
                    countryCode
                )
            ) {
                _secondKitDetail.emit(ApiResponseWrapper.Error("Invalid Alternative Phone Number!"))
                return@launch
            }


            // Each repository value is re-emitted in order. collectLatest cancels the pending emit
            // when a newer value arrives first.
            repo.submitSecondKitRepository(data).collectLatest {
                _secondKitDetail.emit(it)
            }

        }
    }

    /**
     * Runs the same checks in the same order as submitSecondKitDetail, on a bare Address.
     */
    fun submitDetailDelivery(user: Address, countryCode: String) {
        setLogCat("TAG_DELVIERY", countryCode)
        viewModelScope.launch {
            if (checkUserInput(user.streetAddress)) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Please Enter Street Address"))
                return@launch
            }
            if (checkUserInput(user.country)) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Please Enter Country"))
                return@launch
            }

            if (checkUserInput(user.stateProvince)) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Please Enter State"))
                return@launch
            }

            if (checkUserInput(user.city)) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Please Enter City"))
                return@launch
            }

            if (checkUserInput(user.postalCode)) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Please Enter Pin Code"))
                return@launch
            }
            if (checkUserInput(user.mobileCode)) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Please Enter Mobile Code"))
                return@launch
            }
            if (!checkUserInput(user.postalCode) && !isValidPostalCode(
                    countryCode.uppercase(
                        Locale.ROOT
                    ), user.postalCode ?: ""
                )
            ) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Please Correct Pin Code"))
                return@launch
            }


            if (checkUserInput(user.phone)) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Please Enter Phone Number"))
                return@launch
            }

            if (!isValidPhoneNumber(user.phone, countryCode)) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Invalid Phone Number!"))
                return@launch
            }

            if (!checkUserInput(user.alternativePhone) && !isValidPhoneNumber(
                    user.alternativePhone ?: "",
                    countryCode
                )
            ) {
                _submitDeliveryDetailResponse.emit(ApiResponseWrapper.Error("Invalid Alternative Phone Number!"))
                return@launch
            }

            // Reached only after every check above has passed.
            repo.submitDeliveryDetail(user).collectLatest {
                _submitDeliveryDetailResponse.emit(it)
            }

        }
    }

    /**
     * Delegates synchronously to the repository on the calling thread.
     */
    fun getProgramType(): String {
        return repo.getProgramType()
    }

    /**
     * Cancelling viewModelScope stops any submit coroutine that is still validating or collecting,
     * so neither flow gets further values.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
