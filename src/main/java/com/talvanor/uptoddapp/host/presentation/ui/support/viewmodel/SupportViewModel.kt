/*
 * Sign-in runs in two steps: init collects the backend token flow, and only a success is passed to
 * the help-desk SDK, whose callback decides the final result. Every path ends as one
 * ApiResponseWrapper on zohoResponse, whether it is a backend failure, a missing SDK or an SDK
 * exception. The SDK callbacks launch in viewModelScope to emit, since emit suspends.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.domain.model.support.SupportResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ZohoLoginRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The support hub's state: on creation it asks the backend for the user's help-desk token and signs
 * the user in to the help desk with it (the knowledge base, tickets and ticket form are the help
 * desk's own screens); the outcome is reported on [zohoResponse]. It also names the Sage chat
 * session the "Chat with Sage" button continues.
 */
class SupportViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ZohoLoginRepository(application, ApiService.getZohoTokenApi())

    /**
     * replay = 1 lets a screen that subscribes after sign-in has finished still receive the
     * outcome.
     */
    private val _zohoResponse = MutableSharedFlow<ApiResponseWrapper<*>>(replay = 1)
    val zohoResponse: SharedFlow<ApiResponseWrapper<*>> = _zohoResponse

    init {
        viewModelScope.launch {
            repository.getZohoResponse().collect { response ->
                if (response is ApiResponseWrapper.Success) {
                    // The cast takes the token from SupportResponse.data, and the success itself
                    // is held back until the SDK answers.
                    signIn((response.data as SupportResponse).data)
                } else {
                    _zohoResponse.emit(response)
                }
            }
        }
    }

    private fun signIn(jwtToken: String) {
        val sdk = TalvaNorActivityClass.apiProvider
        // With no SDK instance there is nothing to sign in to, so an error is reported and the
        // token is dropped.
        if (sdk == null) {
            viewModelScope.launch { _zohoResponse.emit(ApiResponseWrapper.Error("Support is not available", null)) }
            return
        }
        sdk.loginWithJWTToken(jwtToken, object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() {
                viewModelScope.launch { _zohoResponse.emit(ApiResponseWrapper.Success(jwtToken)) }
            }

            override fun onException(exception: ZDPortalException?) {
                // A null exception gives a null message in the Error.
                viewModelScope.launch { _zohoResponse.emit(ApiResponseWrapper.Error(exception?.errorMsg, null)) }
            }
        })
    }

    /** The Sage chat session still open, or "" to start a new one. */
    fun chatWithSageItem(): String = repository.getSessionNavigationID() ?: ""
}
