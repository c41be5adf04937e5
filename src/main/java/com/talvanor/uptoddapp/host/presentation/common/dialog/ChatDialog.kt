/*
 * Builds a full-screen info dialog that cannot be cancelled from a view binding, and formats its
 * description text. chatDialog shows a title and a styled description and runs the caller's
 * callback only after the close button dismisses it. The two helpers turn a plain string into a
 * SpannableString with fixed phrases styled, ready to pass in as desc.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Window
import android.view.WindowManager
import com.talvanor.uptoddapp.databinding.ChatInfoDialogLayoutBinding

fun Activity.chatDialog(
    title: String,
    desc: SpannableString,
    event: () -> Unit
) {
    val binding = ChatInfoDialogLayoutBinding.inflate(layoutInflater)
    val dialog = Dialog(this)
    // Must run before setContentView; Android rejects feature requests once content has been set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(binding.root)

    // Back presses and outside taps cannot close it, so the close button is the user's only way
    // out and the only path that runs event.
    dialog.setCancelable(false)
    // Fills the whole window with a transparent background, so only the layout's own drawing
    // shows.
    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding.txtTitle.text = title
    binding.descTxtSection.text = desc

    binding.cancelButton.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

    binding.cancelButton.setOnClickListener {
        // Dismisses first, so event runs after the dialog is already closed.
        dialog.dismiss()
        event.invoke()
    }

    dialog.show()
}

fun getExpertChatSpannableString(desc: String): SpannableString {
    val spannableString = SpannableString(desc)

    // Start and end indices for "No need for greetings,"
    val noNeedForGreetingsStart = desc.indexOf("No need for greetings,")
    // indexOf finds only the first occurrence. A missing phrase gives -1, which makes the span
    // start negative, so setSpan throws IndexOutOfBoundsException. With the phrase at index 10,
    // the span covers 10 to 32, since the phrase is 22 characters long.
    val noNeedForGreetingsEnd = noNeedForGreetingsStart + "No need for greetings,".length

    // Start and end indices for "a single message."
    val aSingleMessageStart = desc.indexOf("a single message.")
    val aSingleMessageEnd = aSingleMessageStart + "a single message.".length

    // Start and end indices for "Expect Quick Responses"
    val expectQuickResponsesStart = desc.indexOf("Expect Quick Responses")
    val expectQuickResponsesEnd = expectQuickResponsesStart + "Expect Quick Responses".length

    // Apply bold and blue coloring to the first segment
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        noNeedForGreetingsStart,
        noNeedForGreetingsEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Each phrase gets two spans over the same range, bold then blue; SPAN_EXCLUSIVE_EXCLUSIVE
    // keeps text inserted at either edge unstyled.
    spannableString.setSpan(
        ForegroundColorSpan(Color.BLUE),
        noNeedForGreetingsStart,
        noNeedForGreetingsEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        aSingleMessageStart,
        aSingleMessageEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        ForegroundColorSpan(Color.BLUE),
        aSingleMessageStart,
        aSingleMessageEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        expectQuickResponsesStart,
        expectQuickResponsesEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        ForegroundColorSpan(Color.BLUE),
        expectQuickResponsesStart,
        expectQuickResponsesEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}

/**
 * Uses the same phrase lookup as the chat helper but applies bold only, with no color. The same -1
 * case applies if any heading is absent, so desc must contain all three.
 */
fun setSPLDescSpannerItem(desc: String): SpannableString {
    val spannableString = SpannableString(desc)

    // Start and end indices for "Explore Linked Features:"
    val exploreLinkedFeaturesStart = desc.indexOf("Explore Linked Features:")
    val exploreLinkedFeaturesEnd = exploreLinkedFeaturesStart + "Explore Linked Features:".length

    // Start and end indices for "Complete Specific Actions:"
    val completeSpecificActionsStart = desc.indexOf("Complete Specific Actions:")
    val completeSpecificActionsEnd = completeSpecificActionsStart + "Complete Specific Actions:".length

    // Start and end indices for "Earn Higher Levels for Consistency:"
    val earnHigherLevelsStart = desc.indexOf("Earn Higher Levels for Consistency:")
    val earnHigherLevelsEnd = earnHigherLevelsStart + "Earn Higher Levels for Consistency:".length

    // Apply bold styling to the first segment
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        exploreLinkedFeaturesStart,
        exploreLinkedFeaturesEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        completeSpecificActionsStart,
        completeSpecificActionsEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        earnHigherLevelsStart,
        earnHigherLevelsEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}
