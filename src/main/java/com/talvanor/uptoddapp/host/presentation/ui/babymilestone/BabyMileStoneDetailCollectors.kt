package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.TranslationViewModel

/**
 * The milestone detail's reply to marking the milestone achieved: the achieved flag, the
 * congratulation sheet, or the error text (MarkFeatureStateCollector and MileStoneResponseHandler).
 */
internal suspend fun launchMarkCompleted(
    markCompletedViewModel: MarkFeatureViewModel,
    tracker: Tracker?,
    errorState: MutableState<String>,
    isAchievedState: MutableState<Int>,
    showCongratulationState: MutableState<Boolean>
) = MarkFeatureStateCollector(markCompletedViewModel, tracker, errorState, isAchievedState, showCongratulationState).collect()

/**
 * The milestone detail's reply to a translation request: the loading text, the error text, the
 * translated text and the language sheet (TranslationStateCollector).
 */
internal suspend fun launchTranslation(
    translationViewModel: TranslationViewModel,
    loadingState: MutableState<String>,
    errorState: MutableState<String>,
    translatedState: MutableState<String>,
    languageSheetState: MutableState<Boolean>
) = TranslationStateCollector(translationViewModel, loadingState, errorState, translatedState, languageSheetState).collect()

/** Marks the milestone achieved for the baby and closes the confirmation (SubmitMileStoneAction). */
internal fun markMilestoneCompleted(
    markCompletedViewModel: MarkFeatureViewModel,
    babyId: String,
    tracker: Tracker?,
    confirmationState: MutableState<Boolean>
) = SubmitMileStoneAction(markCompletedViewModel, babyId, tracker, confirmationState)()
