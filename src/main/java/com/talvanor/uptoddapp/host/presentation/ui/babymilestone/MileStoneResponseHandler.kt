/*
 * Turns a milestone-marking API response into screen state: success marks the item as favourite
 * and opens the tips, while failure shows the error text and unmarks it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

class MileStoneResponseHandler(
    private val trackerData: Tracker?,
    private val errorState: MutableState<String>,
    private val isFavState: MutableState<Int>,
    private val grandMaaTipsState: MutableState<Boolean>
) {
    /**
     * Loading and null responses change nothing, so the states keep their last values until a
     * Success or Error arrives.
     */
    fun handle(apiResponseWrapper: ApiResponseWrapper<*>?) {
        when (apiResponseWrapper) {
            is ApiResponseWrapper.Success -> {
                setIsFavState(isFavState, 1)
                // Stores the tracker id in a field reached through the view model class rather
                // than an instance, so other readers of that field see it; it becomes null when
                // trackerData is null.
                MilesStoneViewModel.isMileStoneQuestion = trackerData?.id
                setLogCat("TAG_INFO", "TAG_INFO  ${trackerData?.id}  ${MilesStoneViewModel.isMileStoneQuestion}")
                setGrandMaaTipsState(grandMaaTipsState, true)
            }
            is ApiResponseWrapper.Error -> {
                setErrorState(
                    errorState,
                    getErrorText(apiResponseWrapper.data, apiResponseWrapper.exception)
                )
                setIsFavState(isFavState, 0)
            }
            is ApiResponseWrapper.Loading -> {
            }
            else -> {}
        }
    }
}
