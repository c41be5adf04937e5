package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

/** Empty action used by the articles sheet. */
internal object ArticlesSheetNoOpAction : () -> Unit {

    /**
     * Does nothing, so the sheet can take an action even where no behaviour is wanted.
     */
    override fun invoke() {}
}
