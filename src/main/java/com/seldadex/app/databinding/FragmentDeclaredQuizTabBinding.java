/*
 * Binds the fragment_declared_quiz_tab layout, whose root is a NestedScrollView, to five typed
 * child views including a RecyclerView and a ProgressBar. inflate delegates to bind, which
 * resolves each id in a fixed order and either returns a complete binding or throws on the first
 * missing view. Two of the ids are read from another package's generated R class and the other
 * three from this app's R. All five must therefore match the ids in the same inflated hierarchy.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentDeclaredQuizTabBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar endedProgressbar;

  @NonNull
  public final RecyclerView endedQuizListRecyclerview;

  @NonNull
  public final TextView readyUpcoming;

  @NonNull
  public final LinearLayout resultDeclaredBackText;

  @NonNull
  public final TextView upcomingContest;

  /**
   * Private; bind is the only caller and passes only views it has checked against null.
   */
  private FragmentDeclaredQuizTabBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar endedProgressbar, @NonNull RecyclerView endedQuizListRecyclerview,
      @NonNull TextView readyUpcoming, @NonNull LinearLayout resultDeclaredBackText,
      @NonNull TextView upcomingContest) {
    this.rootView = rootView;
    this.endedProgressbar = endedProgressbar;
    this.endedQuizListRecyclerview = endedQuizListRecyclerview;
    this.readyUpcoming = readyUpcoming;
    this.resultDeclaredBackText = resultDeclaredBackText;
    this.upcomingContest = upcomingContest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclaredQuizTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the NestedScrollView root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclaredQuizTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_declared_quiz_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeclaredQuizTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // These first two ids come from com.pelmezo.R, not this app's R. findViewById
      // matches only the number, so these values must equal the ids the inflated layout assigns,
      // or bind stops here.
      id = com.pelmezo.R.id.ended_progressbar;
      ProgressBar endedProgressbar = rootView.findViewById(id);
      if (endedProgressbar == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.ended_quiz_list_recyclerview;
      RecyclerView endedQuizListRecyclerview = rootView.findViewById(id);
      if (endedQuizListRecyclerview == null) {
        break missingId;
      }

      // From here the ids come from this app's R again; for example, if ready_upcoming is absent
      // after the first two lookups passed, id stays R.id.ready_upcoming and the thrown message
      // names it.
      id = R.id.ready_upcoming;
      TextView readyUpcoming = rootView.findViewById(id);
      if (readyUpcoming == null) {
        break missingId;
      }

      id = R.id.result_declared_back_text;
      LinearLayout resultDeclaredBackText = rootView.findViewById(id);
      if (resultDeclaredBackText == null) {
        break missingId;
      }

      id = R.id.upcoming_contest;
      TextView upcomingContest = rootView.findViewById(id);
      if (upcomingContest == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView makes this cast throw ClassCastException,
      // even after all five lookups have passed.
      return new FragmentDeclaredQuizTabBinding((NestedScrollView) rootView, endedProgressbar,
          endedQuizListRecyclerview, readyUpcoming, resultDeclaredBackText, upcomingContest);
    }
    // getResourceName looks id up in this view's resources, so it can name the missing view only
    // when those resources know that id value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
