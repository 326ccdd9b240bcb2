package com.seldadex.app.ui.quiz.home.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldadex.app.ui.quiz.model.QuizData

/**
 * The quiz home's lists, shared by its two tabs: live and upcoming quizzes, and declared ones.
 * AllQuizNewActivity sets them; each tab observes its own.
 */
class PageViewModel : ViewModel() {

    private val live = MutableLiveData<List<QuizData.Data.Love>>()
    private val declared = MutableLiveData<List<QuizData.Data.Love>>()

    var liveData: List<QuizData.Data.Love>
        get() = live.value ?: emptyList()
        set(value) = live.postValue(value)

    @get:JvmName("getDeclaredList")
    @set:JvmName("setDeclaredList")
    var declaredData: List<QuizData.Data.Love>
        get() = declared.value ?: emptyList()
        set(value) = declared.postValue(value)

    fun getLiveQuizData(): LiveData<List<QuizData.Data.Love>> = live

    fun getDeclaredData(): LiveData<List<QuizData.Data.Love>> = declared
}
