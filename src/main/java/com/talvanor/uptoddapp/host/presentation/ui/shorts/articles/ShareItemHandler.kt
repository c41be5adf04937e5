/*
 * Forwards a share request for one Short to ShareFeatureViewModel.modelShowItem, passing the view,
 * the context, the supplied title and the item's id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import android.content.Context
import android.view.View
import com.talvanor.uptoddapp.host.domain.model.inshort.Short
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel

class ShareItemHandler(
    private val item: Short,
    private val sharingViewModel: ShareFeatureViewModel,
    private val view: View,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(title: String) {
        sharingViewModel.modelShowItem(
            view,
            context,
            title,
            item.id ?: ""
        )
    }
}
