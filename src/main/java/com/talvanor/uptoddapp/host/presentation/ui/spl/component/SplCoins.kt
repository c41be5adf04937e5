package com.talvanor.uptoddapp.host.presentation.ui.spl.component

import com.talvanor.uptoddapp.host.utils.formatWithCommas

/** Coin counts of the league rows come as Int. */
internal fun formatWithCommas(number: Int): String = formatWithCommas(number.toLong())
