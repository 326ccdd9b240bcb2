/*
 * Lets the user pick hindi or english for the quiz and then moves on to SelectQuizCategory. Each
 * tap on a language row shows that row's marker image, hides the other one and writes the choice
 * through QuizPrefs right away. Pressing start without tapping a row saves nothing, so whatever
 * language QuizPrefs already holds stays in effect.
 */
package com.seldadex.app.ui.quiz.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.seldadex.app.R
import com.seldadex.app.ui.quiz.QuizPrefs

class ChooseLanguageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)

        // Views are looked up as nullable, so if the layout lacks one of these ids the handler is
        // simply not set instead of crashing.
        findViewById<LinearLayout?>(R.id.hindi_select)?.setOnClickListener {
            findViewById<ImageView?>(R.id.hindi_image)?.visibility = View.VISIBLE
            findViewById<ImageView?>(R.id.english_image)?.visibility = View.GONE

            // save language preference
            QuizPrefs(this).setQuizLanguage("hindi")
        }

        findViewById<LinearLayout?>(R.id.english_select)?.setOnClickListener {
            findViewById<ImageView?>(R.id.hindi_image)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.english_image)?.visibility = View.VISIBLE

            // save language preference
            QuizPrefs(this).setQuizLanguage("english")
        }

        findViewById<TextView?>(R.id.tv_start_language)?.setOnClickListener {
            startActivity(Intent(
                this,
                SelectQuizCategory::class.java
            ))

            finish()
        }
    }

}
