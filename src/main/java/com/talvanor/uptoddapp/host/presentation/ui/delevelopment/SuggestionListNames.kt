/*
 * Gives each report model that holds suggestion lists read-only extension properties named in
 * upper case. Each property is a getter with no backing field, so every read returns the model's
 * own field at that moment, or null when that field is null. Section code can then name the lists
 * the same way on every model type, though the models differ in which of the four lists they
 * carry.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.domain.model.devreport.KITTUTORIAL
import com.talvanor.uptoddapp.host.domain.model.devreport.MUSIC
import com.talvanor.uptoddapp.host.domain.model.devreport.OverallRecommendations
import com.talvanor.uptoddapp.host.domain.model.devreport.Suggestions
import com.talvanor.uptoddapp.host.domain.model.devreport.SuggestionsEmotionalFeedback
import com.talvanor.uptoddapp.host.domain.model.devreport.SuggestionsFeedback
import com.talvanor.uptoddapp.host.domain.model.devreport.SuggestionsLanguageFeedback
import com.talvanor.uptoddapp.host.domain.model.devreport.SuggestionsPhysical

// The report's sections read each suggestion list by its JSON key (`suggestions?.MUSIC`); these
// are those names for the lists the models hold as mUSIC, bOOSTER, kITTUTORIAL and aCTIVITYPODCAST
// (nullable: Gson leaves a list null when its key is missing).

val Suggestions.ACTIVITYPODCAST: List<ACTIVITYPODCAST>? get() = aCTIVITYPODCAST
/**
 * Suggestions has all four names, so a section built on it can read any of MUSIC, BOOSTER,
 * KITTUTORIAL or ACTIVITYPODCAST.
 */
val Suggestions.BOOSTER: List<BOOSTER>? get() = bOOSTER
val Suggestions.KITTUTORIAL: List<KITTUTORIAL>? get() = kITTUTORIAL
val Suggestions.MUSIC: List<MUSIC>? get() = mUSIC

/**
 * This file gives the emotional feedback model only KITTUTORIAL and MUSIC.
 */
val SuggestionsEmotionalFeedback.KITTUTORIAL: List<KITTUTORIAL>? get() = kITTUTORIAL
val SuggestionsEmotionalFeedback.MUSIC: List<MUSIC>? get() = mUSIC

/**
 * This file gives the feedback model BOOSTER, KITTUTORIAL and MUSIC, but no ACTIVITYPODCAST.
 */
val SuggestionsFeedback.BOOSTER: List<BOOSTER>? get() = bOOSTER
val SuggestionsFeedback.KITTUTORIAL: List<KITTUTORIAL>? get() = kITTUTORIAL
val SuggestionsFeedback.MUSIC: List<MUSIC>? get() = mUSIC

/**
 * The language feedback model gets all four names.
 */
val SuggestionsLanguageFeedback.ACTIVITYPODCAST: List<ACTIVITYPODCAST>? get() = aCTIVITYPODCAST
val SuggestionsLanguageFeedback.BOOSTER: List<ACTIVITYPODCAST>? get() = bOOSTER
val SuggestionsLanguageFeedback.KITTUTORIAL: List<KITTUTORIAL>? get() = kITTUTORIAL
val SuggestionsLanguageFeedback.MUSIC: List<MUSIC>? get() = mUSIC

/**
 * This file gives the physical model no BOOSTER.
 */
val SuggestionsPhysical.ACTIVITYPODCAST: List<ACTIVITYPODCAST>? get() = aCTIVITYPODCAST
val SuggestionsPhysical.KITTUTORIAL: List<KITTUTORIAL>? get() = kITTUTORIAL
val SuggestionsPhysical.MUSIC: List<MUSIC>? get() = mUSIC

/**
 * OverallRecommendations carries the same four names as Suggestions.
 */
val OverallRecommendations.ACTIVITYPODCAST: List<ACTIVITYPODCAST>? get() = aCTIVITYPODCAST
val OverallRecommendations.BOOSTER: List<BOOSTER>? get() = bOOSTER
val OverallRecommendations.KITTUTORIAL: List<KITTUTORIAL>? get() = kITTUTORIAL
val OverallRecommendations.MUSIC: List<MUSIC>? get() = mUSIC
