/*
 * Hides the second animation view in the given layout binding, shows the third, and loads the
 * pegium_anim drawable into that now visible third view.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.databinding.FinalOnbardingScreenLayoutBinding
import com.talvanor.uptoddapp.host.utils.hide
import com.talvanor.uptoddapp.host.utils.show

internal object ShowPegiumGifAction : (FinalOnbardingScreenLayoutBinding) -> Unit {
    override fun invoke(binding: FinalOnbardingScreenLayoutBinding) {
        binding.gifImageView2.hide()
        binding.gifImageView3.show()
        binding.gifImageView3.setImageResource(R.drawable.pegium_anim)

    }
}
