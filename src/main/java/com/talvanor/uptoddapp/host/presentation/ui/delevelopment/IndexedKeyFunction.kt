package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CertificateItem

/**
 * Key provider that passes each index together with its item
 */
class IndexedKeyFunction (
    private val key: (Int, CertificateItem) -> Any,
    private val items: List<CertificateItem>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
