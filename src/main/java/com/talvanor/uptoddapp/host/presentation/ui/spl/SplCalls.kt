package com.talvanor.uptoddapp.host.presentation.ui.spl

import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel

/** The program type as the league's item navigator reads it ("" when none is stored). */
internal val SplViewModel.programType: String
    get() = getProgramType().orEmpty()
