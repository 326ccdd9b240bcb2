/*
 * Binds the views of the fragment_live_quiz_tab layout, whose root is a NestedScrollView. The
 * layout itself is inflated from com.seldadex.app.R, while bind looks up its three child ids in
 * com.pelmezo.R. The lookups run in the order the fields are declared and throw for the first id
 * not found; otherwise all three views go to the private constructor.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentLiveQuizTabBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView livePageThird;

    @NonNull
    public final ProgressBar liveProgressbar;

    @NonNull
    public final RecyclerView quizListRecyclerview;

    /**
     * Stores references only. Every argument has already passed bind's null checks.
     */
    private FragmentLiveQuizTabBinding(@NonNull NestedScrollView rootView, @NonNull ImageView livePageThird,
            @NonNull ProgressBar liveProgressbar, @NonNull RecyclerView quizListRecyclerview) {
        this.rootView = rootView;
        this.livePageThird = livePageThird;
        this.liveProgressbar = liveProgressbar;
        this.quizListRecyclerview = quizListRecyclerview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveQuizTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveQuizTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout id here comes from com.seldadex.app.R. The inflated tree and the lookups in
        // bind therefore draw on two R classes, which must agree on the three view ids.
        View root = inflater.inflate(R.layout.fragment_live_quiz_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveQuizTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // These ids come from com.pelmezo.R, not com.seldadex.app.R. A lookup
            // succeeds only if the inflated layout carries these same id values. Otherwise the
            // first one reports as missing.
            id = com.pelmezo.R.id.live_page_third;
            ImageView livePageThird = rootView.findViewById(id);
            if (livePageThird == null) {
                break missingId;
            }

            id = com.pelmezo.R.id.live_progressbar;
            ProgressBar liveProgressbar = rootView.findViewById(id);
            if (liveProgressbar == null) {
                break missingId;
            }

            id = com.pelmezo.R.id.quiz_list_recyclerview;
            RecyclerView quizListRecyclerview = rootView.findViewById(id);
            if (quizListRecyclerview == null) {
                break missingId;
            }

            // The cast to NestedScrollView runs only after all three lookups succeed. A root of
            // another type therefore throws ClassCastException, not the missing-view error.
            return new FragmentLiveQuizTabBinding((NestedScrollView) rootView, livePageThird, liveProgressbar,
                    quizListRecyclerview);
        }
        // For example, if live_progressbar is not found, id still holds
        // com.pelmezo.R.id.live_progressbar, and the resource name for that value goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
