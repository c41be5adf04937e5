/*
 * Hides the bottom sheet, then submits the chosen text and the tip's id to TranslationViewModel as
 * a GRANDMAA_TIP item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.grandmaatips.list.SingleRemediesGrandTips
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.TranslationViewModel

class SubmitTranslationAction(
    private val translationViewModel: TranslationViewModel,
    private val tips: SingleRemediesGrandTips,
    private val isBottomSheet: MutableState<Boolean>
) :
    (Any) -> Unit{
    override fun invoke(item: Any) {
        isBottomSheet.value = false
        val value = item as String
        // A non-numeric id such as "12a" is passed on as null rather than throwing.
        translationViewModel.submitQuestionResponse(value, tips.data.id.toIntOrNull(), "GRANDMAA_TIP")
    }
}
