package com.talvanor.uptoddapp.host.presentation.ui.community

/**
 * Returns null for every index, so all items share one content type.
 */
internal class ViewPostScreenItemTypeAlt(
    private val items: List<Any?>
) : (Int) -> Any? {
    // No content type is given for these items.
    override fun invoke(index: Int): Any? =
        items[index].let { null }
}
