package com.talvanor.uptoddapp.host.presentation.ui.yoga

/**
 * Always yields null, yet still throws for an out-of-range index.
 */
class YogaDetailItemContentTypeLambda(private val items: List<Any?>) {
    operator fun invoke(index: Int): Any? {
        // No content type is given; the lookup only checks the index.
        items[index]
        return null
    }
}
