/*
 * Builds the category grid from a string-array resource and waits for a pick. Only after the pick
 * can the user continue to StartQuizesActivity, with the picked id and name as the extras
 * "categoryID" and "catName".
 */
package com.seldadex.app.ui.quiz.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldadex.app.R;
import com.seldadex.app.databinding.ActivitySelectQuizCategoryBinding;
import com.seldadex.app.ui.quiz.model.category;
import com.seldadex.app.ui.quiz.start.adapter.Category_adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Choose the category of the questions (the names are the string array quiz_categories, the id
 * is the index), then continue to StartQuizesActivity.
 */
public class SelectQuizCategory extends AppCompatActivity {

    private ActivitySelectQuizCategoryBinding binding;
    /**
     * Null until showContinueButton is called; the continue button stays hidden until then, so its
     * click handler cannot send them unset.
     */
    private String catId;
    private String catName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectQuizCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        List<category> categories = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.quiz_categories);
        for (int i = 0; i < names.length; i++) {
            category item = new category();
            // The id is the array index as text, so names {"X","Y"} give ids "0" and "1";
            // reordering the array changes which id each name sends.
            item.setCatId(String.valueOf(i));
            item.setCat_name(names[i]);
            item.setCat_image("");
            categories.add(item);
        }
        binding.recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerview.setAdapter(new Category_adapter(this, categories));

        binding.continueButton.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(v -> finish());
        binding.continueButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, StartQuizesActivity.class);
            intent.putExtra("categoryID", catId);
            intent.putExtra("catName", catName);
            startActivity(intent);
            // Finishing drops this screen from the back stack, so going back from
            // StartQuizesActivity skips the category grid.
            finish();
        });
    }

    /**
     * Stores the pick and reveals the button; a later call overwrites the earlier pick.
     */
    public void showContinueButton(String catId, String catName) {
        this.catId = catId;
        this.catName = catName;
        binding.continueButton.setVisibility(View.VISIBLE);
    }
}
