/*
 * Entry screen for the quiz flow. Its start button launches StartQuizesActivity at once, passing a
 * fixed category id and name as extras, while choosecateory opens SelectQuizCategory instead. Both
 * paths and closeActivity call finish, so this screen is removed once the user leaves it.
 */
package com.seldadex.app.ui.quiz.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.seldadex.app.R

class ChooseCategory : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_category)

        val startButton = findViewById<TextView>(R.id.tv_start)
        startButton.setOnClickListener {
            val intent = Intent(this, StartQuizesActivity::class.java)
            // Both extras are strings, so the id travels as text rather than as a number.
            intent.putExtra("categoryID", "0")
            intent.putExtra("catName", "Cricket")
            startActivity(intent)
            finish()
        }

    }

    fun choosecateory(view: View){
        val intent = Intent(
            applicationContext,
            SelectQuizCategory::class.java
        )
        startActivity(intent)
        finish()
    }

    fun closeActivity(view: View){
        finish()
    }
}
