/*
 * Bottom sheet that shows a terms text containing three clickable phrases, plus an accept button.
 * Each phrase comes from a string resource and is made tappable by ClickSpan.clickify. Tapping a
 * phrase opens its policy page in a Custom Tab tinted purple_200 through HomeAdapter.openCustomTab
 * and then closes the sheet. The accept button stores acceptance through SharedPrefesHelper and
 * also closes the sheet.
 */
package com.seldadex.app.ui.team

import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldadex.app.R
import com.seldadex.app.ui.main.home.adapter.HomeAdapter
import com.seldadex.app.utils.ClickSpan
import com.seldadex.app.utils.SharedPrefesHelper

class BottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Stays null until onCreateView builds the view, which is why the accept handler uses a safe
     * call.
     */
    private var sharedPrefesHelper: SharedPrefesHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_layout, container, false)
        sharedPrefesHelper = SharedPrefesHelper(requireActivity())
        val button = view.findViewById<Button>(R.id.algo_button)
        val termsAndConditionsTextView = view.findViewById<TextView>(R.id.termsandconditionbottom)

        // Enable links in the TextView
        termsAndConditionsTextView.movementMethod = LinkMovementMethod.getInstance()

        // The three blocks differ only in the phrase they attach to and the page they open.
        // requireActivity runs when the link is tapped, so the fragment must still be attached at
        // that moment.
        ClickSpan.clickify(termsAndConditionsTextView, getString(R.string.clickable_part_1)) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.purple_200))
            val customTabsIntent = builder.build()
            HomeAdapter.openCustomTab(
                requireActivity(),
                customTabsIntent,
                Uri.parse("https://sportsapp.example/terms-and-condition")
            )
            // After the tab opens, the sheet is closed without setAcceptedTerms being called.
            dismiss()
        }
        ClickSpan.clickify(termsAndConditionsTextView, getString(R.string.clickable_part_2)) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.purple_200))
            val customTabsIntent = builder.build()
            HomeAdapter.openCustomTab(
                requireActivity(),
                customTabsIntent,
                Uri.parse("https://sportsapp.example/privacy-policy")
            )
            dismiss()
        }
        ClickSpan.clickify(termsAndConditionsTextView, getString(R.string.clickable_part_3)) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.purple_200))
            val customTabsIntent = builder.build()
            HomeAdapter.openCustomTab(
                requireActivity(),
                customTabsIntent,
                Uri.parse("https://sportsapp.example/content-policy")
            )
            dismiss()
        }

        button.setOnClickListener {
            // Only this path calls setAcceptedTerms(true). Closing the sheet any other way leaves
            // the stored flag unchanged.
            sharedPrefesHelper?.setAcceptedTerms(true)
            dismiss()

        }

        return view
    }
}
