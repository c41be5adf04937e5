/*
 * Validates a baby-details onboarding form and submits it through BabyDetailRepository, reporting
 * results on shared flows. Creating the view model starts a fetch of stored baby details that is
 * emitted on getBabyDetailResponse. On submit, checks run in a fixed order, and the first failure
 * emits an Error on babyDetailResponse and stops. Only a form passing every check reaches
 * repository.submitBabyDetail, whose results go to that same flow.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.BabyDetailsRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.onbarding.BabyDetailRepository
import com.talvanor.uptoddapp.host.usecase.OnBoardingUseCase
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BabyDetailViewModel (application: Application): AndroidViewModel(application) {

    private val repository = BabyDetailRepository(application, ApiService.onBoardingApi)
    /**
     * With replay = 1, a collector that subscribes late still receives the last validation error
     * or submit result.
     */
    private val _babyDetailResponse = MutableSharedFlow<ApiResponseWrapper<*>>(replay = 1)
    val babyDetailResponse: SharedFlow<ApiResponseWrapper<*>> = _babyDetailResponse
    /**
     * Has no replay, so anything emitted before a collector subscribes is dropped.
     */
    private val _getBabyDetailResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val getBabyDetailResponse: SharedFlow<ApiResponseWrapper<*>> = _getBabyDetailResponse

    init {
        getBabyDetail()
    }

    fun getBabyDetailResponse(
        dataItem: BabyDetailsRequest,
        dataOfBirthText: Long,
        babyAgeInMonth: Int
    ){
        viewModelScope.launch {
            // Runs first because every later check indexes list[0].
            if(dataItem.list.isEmpty()){
                _babyDetailResponse.emit(ApiResponseWrapper.Error("Please Fill Form..",null))
                return@launch
            }

            if(checkUserInput(dataItem.list[0].name)){
                _babyDetailResponse.emit(ApiResponseWrapper.Error("Please Add Baby Name",null))
                return@launch
            }
            if(checkUserInput(dataItem.list[0].gender)){
                _babyDetailResponse.emit(ApiResponseWrapper.Error("Please Select Gender",null))
                return@launch
            }

            if(checkUserInput(dataItem.foodType)){
                _babyDetailResponse.emit(ApiResponseWrapper.Error("Please Select the Diet Plan", null))
                return@launch
            }

            if(checkUserInput(dataItem.list[0].dateOfBirth)){
                _babyDetailResponse.emit(ApiResponseWrapper.Error("Please Select Date of Birth",null))
                return@launch
            }
            val onBoardingUseCase = OnBoardingUseCase()
            val monthOnBoardingCase = onBoardingUseCase.getMonthOnBoardingCase(dataOfBirthText)
            // The entered age may differ by at most one month from the age derived from the date of birth
            var ageValidationBool = if((babyAgeInMonth <= monthOnBoardingCase + 1) && (monthOnBoardingCase - 1 <= babyAgeInMonth)) true else false
             // Example: if the date of birth gives 5 months, an entered age of 4 to 6 passes and 7
             // fails, unless the program type is "INTRO_PROGRAM", which skips the age check.
             if(!ageValidationBool && getProgramType() != "INTRO_PROGRAM"){
                _babyDetailResponse.emit(ApiResponseWrapper.Error("Please Enter Correct Age",null))
                 return@launch
            }
            // The value is checked only when checkUserInput accepts it and it parses as a number.
            // Text that doesn't parse skips this check, and "96" is rejected.
            if(!checkUserInput(dataItem.list[0].prematureDate) && dataItem.list[0].prematureDate.toDoubleOrNull() != null && dataItem.list[0].prematureDate.toDouble() > 95.0){
                _babyDetailResponse.emit(ApiResponseWrapper.Error("Please Entry Premature Date correctly (less than 90 days)",null))
                return@launch
            }
            // The second baby is checked only when the list has exactly two entries. Longer lists
            // skip these checks.
            if(dataItem.list.size == 2){
                if(checkUserInput(dataItem.list[1].name)){
                    _babyDetailResponse.emit(ApiResponseWrapper.Error("Please Twin Baby Name",null))
                    return@launch
                }

                if(checkUserInput(dataItem.list[1].gender)){
                    _babyDetailResponse.emit(ApiResponseWrapper.Error("Please Second Baby Gender",null))
                    return@launch
                }
            }
            // Each repository result is forwarded as it arrives, so the UI can show intermediate
            // states as well as the final one.
            repository.submitBabyDetail(dataItem).collectLatest {
                _babyDetailResponse.emit(it)
            }
        }
    }

    private fun getBabyDetail(){
        viewModelScope.launch {
            // Waits half a second before requesting the stored details.
            delay(500L)
            repository.getBabyDetailResponse().collect{
                _getBabyDetailResponse.emit(it)
            }
        }
    }

    /**
     * -1 means no date was chosen and gives an empty string. Any other value is turned into a
     * month count as text.
     */
    fun getAgeInMonth(age: Long): String{
        if(age == -1L){
            return ""
        }
        return OnBoardingUseCase().getMonthOnBoardingCase(age).toString()
    }

    /**
     * Reads the repository value on each call, so validation uses whatever it holds at submit
     * time.
     */
    fun getProgramType() : String{
        return repository.programType
    }
}
