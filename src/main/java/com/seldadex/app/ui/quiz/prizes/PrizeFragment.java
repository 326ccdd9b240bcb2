package com.seldadex.app.ui.quiz.prizes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seldadex.app.databinding.FragmentPrizeBinding;

/**
 * One page of the rules and prizes: the image given as the argument "image".
 */
public class PrizeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPrizeBinding binding = FragmentPrizeBinding.inflate(inflater, container, false);
        binding.iv.setImageResource(getArguments().getInt("image"));
        return binding.getRoot();
    }
}
