package com.talvanor.uptoddapp.host.presentation.common.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talvanor.uptoddapp.databinding.PrentalUpgradeLayoutBinding

/*--- ComposableSingletonsParentalUpGradeScreenKt111 ---*/
internal val parentalUpGradeScreenInflate: (LayoutInflater, ViewGroup?, Boolean) -> PrentalUpgradeLayoutBinding = PrentalUpgradeLayoutBinding::inflate
