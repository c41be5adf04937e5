/*
 * Describes slides for the login view pagers, each pairing a caption with a drawable resource and
 * a text size. The companion object keeps three fixed slide lists, built once when it is first
 * used and passed to pager composables such as LoginOptionViewPagerSection.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption.component

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

import com.talvanor.uptoddapp.R

/**
 * Every property is a read-only String or Int, so the Immutable promise given to Compose holds for
 * each instance.
 */
@Immutable
public data class LoginOptionViewPagerData(
  public val title: String,
  @DrawableRes
  public val img: Int,
  public val textSize: Int = 16,
) {
  public companion object {
    public val list: List<LoginOptionViewPagerData> = listOf(
      LoginOptionViewPagerData("“Behind every young child who believes in themselves is a parent who believed first.\"— Matthew L. Jacobson", R.drawable.login_view_image_two),
      LoginOptionViewPagerData("“The way we talk to our children becomes their inner voice.\"— Peggy O'Mara", R.drawable.login_view_image_three),
      LoginOptionViewPagerData("“There is no such thing as a perfect parent. So just be a real one.\"— Sue Atkins", R.drawable.login_view_inage_one)
    )

    public val freeList: List<LoginOptionViewPagerData> = listOf(
      LoginOptionViewPagerData("Expert driven Personalised Diet Plan", R.drawable.free_login_image_two),
      LoginOptionViewPagerData("One stop place from diet to granny advices", R.drawable.free_login_image_one),
      LoginOptionViewPagerData("Neural music to other tools to boost baby's brain development", R.drawable.free_login_image_three)
    )

    /**
     * Only this list sets textSize to 18; entries in list and freeList use the default of 16.
     */
    public val freeList2: List<LoginOptionViewPagerData> = listOf(
      LoginOptionViewPagerData("Brain Development Tips and Strategies", R.drawable.intro_brain, 18),
      LoginOptionViewPagerData("Free Personalised Baby Food Plans and Diet Support", R.drawable.intro_diet, 18),
      LoginOptionViewPagerData("Neural Musics for your baby", R.drawable.intro_music, 18)
    )
  }
}
