/*
 * Groups flashcard entries under one category name for the activities list.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial.v2

data class ActivitiesItemKitTutorials(
        val category: String,
        val list: List<SensoryFlashcardsSet1>
)
