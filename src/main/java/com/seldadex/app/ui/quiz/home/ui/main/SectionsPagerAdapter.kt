/*
 * Supplies the quiz home pager with its two tabs and their titles, both taken from TAB_TITLES,
 * whose size sets the page count.
 */
package com.seldadex.app.ui.quiz.home.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.seldadex.app.R

val TAB_TITLES = arrayOf(
        R.string.tab_live,
        R.string.tab_declared
)

/**
 * The quiz home's two pages: live and upcoming quizzes, then declared ones.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Position 0 gives the live tab; every other position gives the declared tab.
        return if (position == 0) LiveScoresFragment.newInstance(1) else DeclaredScoresFragment.newInstance(2)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions outside TAB_TITLES throw, so the index must stay below getCount.
        return context.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
