/*
 * Validates a user's contact details and submits them as a profile update, reporting each step
 * through a shared flow. The public uploadUserInformation emits Loading, checks the inputs, then
 * sends a UserDetailUpdate through the repository on the IO dispatcher. On success it saves the
 * email and phone number to shared preferences and emits Success; otherwise it emits Error.
 * getUserInfo reads the saved values back. A MutableSharedFlow with default settings keeps no
 * replay, so a collector must subscribe before the call to see its results.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UserDetailUpdate
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ProfileRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isValidEmail
import com.talvanor.uptoddapp.host.utils.isValidPhoneNumber
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class AccountUpdateViewModel(application: Application) :
    AndroidViewModel(application) {

    private val repository = ProfileRepository(
        application,
        ApiService.accountV1API,
        ApiService.accountV2API
    )


    /**
     * Each call emits Loading, then normally one Success or Error, because every failure path
     * returns right after its emission.
     */
    private val _updatePhoneNumber = MutableSharedFlow<ApiResponseWrapper<Any>>()
    val updatePhoneNumber: SharedFlow<ApiResponseWrapper<Any>> = _updatePhoneNumber
    private val talvanorSharedPreferences = TalvanorSharedPreferences.getInstance(application)

    fun uploadUserInformation(
        email: String?, name: String?, phoneCode: String?, phoneNumber: String?, countryCode: String?
    ) {
        viewModelScope.launch {
            try {
                setLogCat(
                    "TAG_INFO_TALVANOR", "ITEM UPLOAD INFORMATION SCREEN " +
                            "$email " +
                            "$name " +
                            "$phoneCode " +
                            "$phoneNumber " +
                            "$countryCode"
                )

                _updatePhoneNumber.emit(ApiResponseWrapper.Loading("Loading"))
                // If checkUserInput returns true for any field, the call stops before validation
                // or any network work.
                if (checkUserInput(phoneCode) || checkUserInput(phoneNumber) || checkUserInput(
                        countryCode
                    ) || checkUserInput(email) || checkUserInput(name)
                ) {
                    _updatePhoneNumber.emit(
                        ApiResponseWrapper.Error(
                            "Please enter all fields", null
                        )
                    )
                    return@launch
                }

                if (!isValidEmail(email)) {
                    _updatePhoneNumber.emit(
                        ApiResponseWrapper.Error(
                            "Invalid Email", null
                        )
                    )
                    return@launch
                }

                // The non-null assertions rely on the earlier checks; a null reaching here would
                // throw, and the outer catch would report it as an Error.
                if (!isValidPhoneNumber(phoneNumber!!, countryCode!!)) {
                    _updatePhoneNumber.emit(
                        ApiResponseWrapper.Error(
                            "Invalid Phone Number", null
                        )
                    )
                    return@launch
                }

                // Calls the private single-argument overload below. A network exception becomes an
                // Error plus null, and the elvis then returns, so no second outcome is emitted.
                val response = async(Dispatchers.IO) {
                    try {
                        uploadUserInformation(
                            UserDetailUpdate(
                                phoneNumber, email, phoneCode, null, null, name, null, null,
                                countryCode = countryCode
                            )
                        )
                    } catch (e: Exception) {
                        _updatePhoneNumber.emit(
                            ApiResponseWrapper.Error(
                                null, e
                            )
                        )
                        null
                    }
                }.await() ?: return@launch

                // The email is saved only when non-null; the phone number is always written on
                // success.
                if (response.isSuccessful) {
                    email?.let {
                        talvanorSharedPreferences.email = email
                    }
                    talvanorSharedPreferences.phoneNumber = phoneNumber
                    _updatePhoneNumber.emit(
                        ApiResponseWrapper.Success("Added the Phone Number Successfully")
                    )
                } else {
                    // If the error body is not valid JSON, or has no "message" key, JSONObject
                    // throws and the outer catch emits the exception. If the body is absent,
                    // errorJson is null and the message becomes the text "null".
                    val errorJson = response.errorBody()?.string()?.let { JSONObject(it) }
                    _updatePhoneNumber.emit(
                        ApiResponseWrapper.Error(
                            errorJson?.get("message").toString(),
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                _updatePhoneNumber.emit(
                    ApiResponseWrapper.Error(
                        null, e
                    )
                )
            }
        }
    }

    /**
     * Returns the email, phone number and display name in that order, as last stored in
     * preferences; each may be null.
     */
    fun getUserInfo(): Triple<String?, String?, String?> {
        return Triple(
            talvanorSharedPreferences.email,
            talvanorSharedPreferences.phoneNumber,
            talvanorSharedPreferences.displayName
        )
    }

    /**
     * Suspends until the repository's updateProfile returns the raw Retrofit response, leaving
     * success checks to the caller.
     */
    private suspend fun uploadUserInformation(
        userDetailUpdate: UserDetailUpdate
    ): Response<DeliveryOrderResponse> {
        return repository.updateProfile(userDetailUpdate)
    }

    /**
     * Cancelling the scope stops an in-flight upload, so its remaining emissions and preference
     * writes do not happen.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
