/*
 * Sets or checks a security question and answer kept in the "setting" preferences under
 * "questionsecrect" and "passwordsecrect". With no stored answer, the screen asks for the answer
 * twice, saves it with the selected spinner question, and reopens PrivateSiteActivity with "check"
 * true so it opens unlocked. With a stored answer, the confirmation field is hidden. A matching
 * answer and question clears the saved pattern and opens ChangePassWordPrivateSiteActivity. Both
 * back and up return to PrivateSiteActivity.
 */
package io.github.fensalio.Ninja.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import io.github.fensalio.Ninja.R;

public class SecretQuestionActivity extends Activity {
    private Spinner listsecretquestion;
    private EditText answersecretquestion;
    private EditText answersecretquestionconfrim;
    private Button saveanswersecretquestion;
    private TextView tv3;
    private String questionsecrect;

    private String passwordsecrect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getString(R.string.security_question));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2196F3")));
        setContentView(R.layout.activity_secret_question);

        listsecretquestion = findViewById(R.id.list_secret_question);

        answersecretquestion = findViewById(R.id.answer_secret_question);
        answersecretquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an answer field clears its text; the confirmation field below does the
                // same.
                answersecretquestion.setText("");
            }
        });

        answersecretquestionconfrim = findViewById(R.id.answer_secret_question_confirm);
        answersecretquestionconfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answersecretquestionconfrim.setText("");
            }
        });

        saveanswersecretquestion = findViewById(R.id.save_answer_secret_question);
        tv3 = findViewById(R.id.tv3);

        SharedPreferences sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
        passwordsecrect = sharedPreferences.getString("passwordsecrect", null);
        questionsecrect = sharedPreferences.getString("questionsecrect", null);
        // A stored answer switches the screen to verify mode: one field and an "Ok" button.
        if (passwordsecrect != null) {
            saveanswersecretquestion.setText("Ok");
            answersecretquestionconfrim.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        }

        saveanswersecretquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordsecrect != null) {
                    // Both checks use exact, case-sensitive equals: the typed answer against the
                    // stored one, and the spinner's current text against the stored question.
                    if (passwordsecrect.equals(String.valueOf(answersecretquestion.getText())) && questionsecrect.equals(String.valueOf(listsecretquestion.getSelectedItem().toString()))) {
                        SharedPreferences sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Storing null under a SharedPreferences key removes it, so
                        // PrivateSiteActivity then sees no pattern and offers to create one.
                        editor.putString("privatesite", null);
                        editor.commit();
                        finish();
                        startActivity(new Intent(SecretQuestionActivity.this, ChangePassWordPrivateSiteActivity.class));
                    } else {
                        new MaterialDialog.Builder(SecretQuestionActivity.this)
                                .title(R.string.incorrect_password)
                                .positiveText("OK")
                                .show();
                    }
                } else {
                    // The answer and its confirmation must match before saving
                    if (String.valueOf(answersecretquestion.getText()).isEmpty() || !String.valueOf(answersecretquestion.getText()).equals(String.valueOf(answersecretquestionconfrim.getText()))) {
                        // Empty input is rejected too: for example "" and "" match each other but
                        // still show this dialog.
                        new MaterialDialog.Builder(SecretQuestionActivity.this)
                                .title(R.string.incorrect_password)
                                .positiveText("OK")
                                .show();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Saves the answer and the question's display text together; verify mode
                        // later compares against both.
                        editor.putString("passwordsecrect", String.valueOf(answersecretquestion.getText()));
                        editor.putString("questionsecrect", String.valueOf(listsecretquestion.getSelectedItem().toString()));
                        editor.commit();
                        new MaterialDialog.Builder(SecretQuestionActivity.this)
                                .title(R.string.save_pattern_lock_success)
                                .positiveText("OK")
                                .show();
                        finish();
                        Intent intent = new Intent(SecretQuestionActivity.this, PrivateSiteActivity.class);
                        // Makes PrivateSiteActivity skip its lock screen and show the menu items,
                        // since the user has just finished setup.
                        intent.putExtra("check", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up leaves this screen and always reopens PrivateSiteActivity, which will ask for the
        // pattern again.
        if (item.getItemId() == android.R.id.home) {
            finish();
            startActivity(new Intent(this, PrivateSiteActivity.class));
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; PrivateSiteActivity is then started
        // so back always leads there.
        super.onBackPressed();
        finish();
        startActivity(new Intent(this, PrivateSiteActivity.class));
    }
}
