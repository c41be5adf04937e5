package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

// Page count supplier for the baby milestone pager state.
internal object BabyMileStonePageCount : () -> Int {
    /**
     * Fixed at 3; pager code reading this sees a constant count.
     */
    override fun invoke(): Int = 3
}
