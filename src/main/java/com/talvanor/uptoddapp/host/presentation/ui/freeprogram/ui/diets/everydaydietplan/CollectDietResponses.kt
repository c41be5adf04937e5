/*
 * Collects diet screen responses until the flow completes, so it belongs in a launched coroutine.
 * An error becomes display text in error, and loading is ignored. A success is stored with
 * setData, then used to seed the favourite marks and per-daytime progress.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.freediets.diet.DietScreenList
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectDietResponses(
    everyDayDietViewModel: DietViewModel,
    markFeatureViewModel: MarkFeatureViewModel,
    error: MutableState<String>,
    favMark: State<List<Int>>,
    progressItem: State<Map<String, Pair<String, Float?>>>
) {
    everyDayDietViewModel.apiResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error -> {
                error.value = getErrorText(it.data, it.exception)
            }

            is ApiResponseWrapper.Loading -> {}
            is ApiResponseWrapper.Success -> {
                // The cast allows null, and every later step uses safe calls, so a null result is
                // stored and seeds nothing.
                val result = it.data as DietScreenList?
                everyDayDietViewModel.setData(result)
                val markedList = arrayListOf<Int>()
                // Seeding only while favMark is empty keeps marks already held from being replaced
                // on a later success. For example, recipes 4 (isCompleted 1) and 7 (isCompleted 0)
                // give [4].
                if (favMark.value.isEmpty()) {
                    result?.data?.diets?.map {
                        markedList.addAll(
                            it.recipes.filter {
                                it.isCompleted == 1
                            }.map {
                                it.id
                            }
                        )
                    }
                    markFeatureViewModel.setFavMark(markedList)
                }
                // Same rule for progress: setProgress runs once per diet, with its daytime and
                // status, only while progressItem is empty.
                if (progressItem.value.isEmpty()) {
                    result?.data?.diets?.map {
                        everyDayDietViewModel.setProgress(
                            it.daytime,
                            it.status
                        )
                    }
                }

            }
        }
    }
}
