/*
 * Backs a book-a-call screen: it loads call data and submits a booking through a
 * BookACallRepository built in init, and re-emits each repository result on one of two shared
 * flows. The UI collects getBookACallResponse and submitBook, and neither flow replays, so results
 * emitted before a collector subscribes are lost. Submission checks the fields in a fixed order
 * and stops at the first failure, emitting an Error instead of calling the repository.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.bookacall.submit.BookACallSubmitRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.BookACallRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isValidEmail
import com.talvanor.uptoddapp.host.utils.isValidPhoneNumber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class BookACallViewModel(application: Application) : AndroidViewModel(application)
{
    private val repository : BookACallRepository
    /**
     * Both flows use default settings, so there is no replay and no buffer: emit waits for current
     * collectors, and a value emitted with no collectors is dropped.
     */
    private val _getBookACallResponse = MutableSharedFlow<ApiResponseWrapper<Any?>>()
    val getBookACallResponse: SharedFlow<ApiResponseWrapper<Any?>> = _getBookACallResponse
    private val _submitBookACallResponse = MutableSharedFlow<ApiResponseWrapper<Any?>>()
    val submitBook: SharedFlow<ApiResponseWrapper<Any?>> = _submitBookACallResponse
    init {
         repository = BookACallRepository(application, ApiService.bookACallApi)
    }

    /**
     * Waits one second in viewModelScope, then forwards every value the repository flow produces;
     * each call starts a new coroutine, so repeated calls give repeated results.
     */
    fun getBooKACall()
    {
            viewModelScope.launch {
                delay(1000)
                repository.getBooKAllCallResponse().collect{_getBookACallResponse.emit(it)}
            }
    }
    fun getEmail() = repository.getEmail()
    fun getPhone() = repository.getMobile()

    /**
     * Checks run in this order: name, program, email presence, email format, phone presence, phone
     * format against mobileCode, then language. For example, an empty name with a bad email yields
     * only "Please enter name". A true result from checkUserInput counts as a missing field.
     */
    fun submitBookACall(bookACallSubmitRequest: BookACallSubmitRequest , mobileCode: String){
        viewModelScope.launch {
            if (checkUserInput(bookACallSubmitRequest.name))
            {
                _submitBookACallResponse.emit(ApiResponseWrapper.Error("Please enter name", null))
                return@launch
            }
            if (checkUserInput(bookACallSubmitRequest.program))
            {
                _submitBookACallResponse.emit(ApiResponseWrapper.Error("Choose Correct Program Type", null))
                return@launch
            }
            if (checkUserInput(bookACallSubmitRequest.email))
            {
                _submitBookACallResponse.emit(ApiResponseWrapper.Error("Please enter email", null))
                return@launch
            }
            if(!isValidEmail(bookACallSubmitRequest.email))
            {
                _submitBookACallResponse.emit(ApiResponseWrapper.Error("Invalid email", null))
                return@launch
            }
            if (checkUserInput(bookACallSubmitRequest.phone))
            {
                _submitBookACallResponse.emit(ApiResponseWrapper.Error("Please enter Phone Number", null))
                return@launch
            }
            if(!isValidPhoneNumber( bookACallSubmitRequest.phone, mobileCode))
            {
                _submitBookACallResponse.emit(ApiResponseWrapper.Error("Invalid Phone Number", null))
                return@launch
            }
            if (checkUserInput(bookACallSubmitRequest.language))
            {
                _submitBookACallResponse.emit(ApiResponseWrapper.Error("Language cannot be empty", null))
                return@launch
            }
            // Reached only after every check passes; each repository result is re-emitted in the
            // order received.
            repository.submitBookACallResponse(bookACallSubmitRequest).collect{_submitBookACallResponse.emit(it)}
        }
    }
}
