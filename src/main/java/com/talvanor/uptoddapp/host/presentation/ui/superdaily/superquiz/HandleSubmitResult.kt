/*
 * Turns each submit result into screen state, updating the loading, error and attended flags.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.quiz.submit.response.QuizSubmitResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.viewmodel.QuizViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal fun handleSubmitResult(
    wrapper:  ApiResponseWrapper<out Any?>,
    navController: NavController?,
    isLoading:MutableState<String>,isError:MutableState<String>,isAttended:MutableState<Boolean>
) {
     // Error and Success both clear the loading text, so it only stays set while Loading results
     // keep arriving.
     when(wrapper){
         is ApiResponseWrapper.Error -> {
             isLoading.value = ""
             isError.value = getErrorText(wrapper.data,wrapper.exception)

         }
         is ApiResponseWrapper.Loading -> {
             isLoading.value = wrapper.data.toString()
         }
         is ApiResponseWrapper.Success -> {
             isLoading.value = ""
             isError.value = ""
             // Success data must be a QuizSubmitResponse, or this cast throws.
             val data=wrapper.data as QuizSubmitResponse
             isAttended.value = true
             // Stores the score as "score/total", for example "7/10", through
             // QuizViewModel.setQuizTake.
             QuizViewModel.setQuizTake(Pair(true,"${data.data.score}/${data.data.total}"))
             val scoreText="Your Score is ${data.data.score} out of ${data.data.total}"
             // The score sentence travels as a path segment, and null coin counts become 0. With
             // score 7, total 10, toddyCoins null and rewardedCoins 5, the route ends "/Your Score
             // is 7 out of 10/0/5".
             navController?.safeNavigation("${NavigationList.super_quiz_Succes}/$scoreText/${data.data.toddyCoins ?: 0}/${data.data.rewardedCoins ?: 0}")
         }
     }

}
