/*
 * Sends the chosen mother stage to a repository and re-emits each result it yields on a SharedFlow
 * for the screen to collect; programType is read from the same repository.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.motherstage.MotherStageRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.onbarding.MotherStageRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MotherStageViewModel (application: Application) : AndroidViewModel(application) {




    private val repo = MotherStageRepository(requireNotNull(application), ApiService.onBoardingApi)


   /**
    * There is no replay, so the screen must already be collecting before getMotherStageResponse is
    * called, or the result is lost.
    */
   private val _motherStageResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
   val motherStageResponse: SharedFlow<ApiResponseWrapper<*>> get() = _motherStageResponse


   fun getMotherStageResponse(data: MotherStageRequest) {
      viewModelScope.launch {

         setLogCat("TAG_CLICK", "TAG_CLICKED  " + data.motherStage)
         // Each call starts its own coroutine, so repeated taps run requests side by side and
         // their results may interleave.
         repo.setUpMotherRepository(data).collectLatest {
            _motherStageResponse.emit(it)

         }
      }
   }

   val programType get()= repo.programType


}
