package com.seldadex.app.ui.quiz.home.ui.main

import com.seldadex.app.R

/**
 * Tab titles in page order: live first, then declared.
 */
val TAB_TITLES = arrayOf(
        R.string.tab_live,
        R.string.tab_declared
)
