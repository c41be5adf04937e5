/*
 * Builds the confirm-button callback. It serializes the selected IDs to JSON, stores the toy data
 * on the current back stack entry, and opens the selection dialog route with the JSON and kit flag
 * as path segments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.ToyItemResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.utils.serializeToJson
import com.talvanor.uptoddapp.host.utils.setLogCat

internal fun confirmToySelectionAction(
    navController: NavController?,
    data: ToyItemResponse?,
    isSecondKit: Boolean,
    selectedItem: State<List<String>>
):() -> Unit = {
    val longList : List<String> = selectedItem.value.toList()
    val jsonString = serializeToJson(longList)

    navController?.currentBackStackEntry?.savedStateHandle?.set("my_toy_selected_item", data?.data)
    setLogCat("TAG_JSON_STRING", "${jsonString} testing  ")
    navController?.navigate(NavigationList.toysSelectionDialog+"/$jsonString/$isSecondKit")
}
