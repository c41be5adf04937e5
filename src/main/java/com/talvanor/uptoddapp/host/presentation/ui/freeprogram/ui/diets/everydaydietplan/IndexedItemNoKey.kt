package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

// Default content type: reads the item at the index and always yields null.
fun IndexedItemNoKey(items: List<Any>): (Int) -> Any? = { index ->
    items[index]
    null
}
