/*
 * Wraps the list of categorized activity groups held in kit data.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial.v2

data class Activities(
        val activtiesMap: List<ActivitiesItemKitTutorials>
)
