package com.talvanor.uptoddapp.host.presentation.common.dialog

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.databinding.PrentalUpgradeLayoutBinding

/*--- ComposableSingletonsParentalUpGradeScreenKt112 ---*/
internal val parentalUpGradeScreenUpdate: Function1<PrentalUpgradeLayoutBinding, Unit> = { binding ->
    binding.gifImageView2.setImageResource(R.drawable.footprint_anim)
}
