/*
 * Fetches milestone questions once on creation and submits answers, both through one repository.
 * Question results go to LiveData, which keeps the latest value for late observers, while each
 * submit result is re-emitted on a SharedFlow. The count helper works only on the list passed to
 * it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.Response
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.BabyDetailSubmitRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.onbarding.MileStoneRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MileStoneQuestionViewModel(application: Application) : AndroidViewModel(application) {


    private val repo = MileStoneRepository(
        requireNotNull(application),
        ApiService.onBoardingApi,
        ApiService.getOnBoardingApiV2()
    )


    /**
     * Created with no replay or buffer, so a result emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    internal val _mileStoneResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val mileStoneResponse: SharedFlow<ApiResponseWrapper<*>> get() = _mileStoneResponse


    internal val _mileStoneQuestionProcess = MutableLiveData<ApiResponseWrapper<*>>()
    val mileStoneQuestionResponse: LiveData<ApiResponseWrapper<*>> get() = _mileStoneQuestionProcess


    init {
        // Runs once per view model instance, so a configuration change does not refetch the
        // questions.
        getMileStoneQuestionBoarding()
    }

    private fun getMileStoneQuestionBoarding() {
        viewModelScope.launch {
            repo.getMileStoneQuestionOnBoarding().collectLatest {
                // postValue hands the value to the main thread; if several arrive before it runs,
                // observers see only the last.
                _mileStoneQuestionProcess.postValue(it)
            }
        }
    }

    val programType get() = repo.programType


    fun getTotalQuestionSize(data: List<Response>?): Int {

        if (data.isNullOrEmpty()) return 0


        // Sections without a type or typed "Others" are left out of the count
        var totalQuestion = 0
        for (item in data) {
            // The type test is a case-insensitive substring match, so any type containing "others"
            // is skipped; for sections typed Motor (3 questions), null (2) and others (4), the
            // result is 3.
            if (item.type == null || item.type.orEmpty().contains(
                    "Others",
                    ignoreCase = true
                )
            ) setLogCat("TAG_QUESTION_SIZE", item.toString())
            else totalQuestion += item.questions.size
        }

        return totalQuestion

    }


    fun submitMileStoneResponse(data: BabyDetailSubmitRequest, isMileStonQuestion: Boolean) {
        viewModelScope.launch {
            repo.submitBabyMileStone(data, isMileStonQuestion).collectLatest {
                _mileStoneResponse.emit(it)

            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
