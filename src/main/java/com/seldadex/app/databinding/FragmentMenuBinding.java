/*
 * Inflates or wraps the fragment_menu layout, whose root is a LinearLayout, and exposes six
 * required TextViews as final fields. Either inflate overload inflates the layout and passes its
 * root to bind, and bind may also be called on an existing root. bind finds each view by id and
 * builds the binding only when all six are found. Otherwise it throws an exception naming the
 * first id it could not find.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentAffairs;

  @NonNull
  public final TextView homePageJobs;

  @NonNull
  public final TextView ivMyStats;

  @NonNull
  public final TextView ivTournament;

  @NonNull
  public final TextView pdfFiles;

  @NonNull
  public final TextView statusSaver;

  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView currentAffairs,
      @NonNull TextView homePageJobs, @NonNull TextView ivMyStats, @NonNull TextView ivTournament,
      @NonNull TextView pdfFiles, @NonNull TextView statusSaver) {
    this.rootView = rootView;
    this.currentAffairs = currentAffairs;
    this.homePageJobs = homePageJobs;
    this.ivMyStats = ivMyStats;
    this.ivTournament = ivTournament;
    this.pdfFiles = pdfFiles;
    this.statusSaver = statusSaver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The addView below performs any attaching
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id first, so a break reports only the first missing view in this
    // order. For example, with both pdf_files and status_saver absent, the message names
    // pdf_files.
    missingId: {
      id = R.id.current_affairs;
      TextView currentAffairs = rootView.findViewById(id);
      if (currentAffairs == null) {
        break missingId;
      }

      id = R.id.home_page_jobs;
      TextView homePageJobs = rootView.findViewById(id);
      if (homePageJobs == null) {
        break missingId;
      }

      id = R.id.iv_my_stats;
      TextView ivMyStats = rootView.findViewById(id);
      if (ivMyStats == null) {
        break missingId;
      }

      id = R.id.iv_tournament;
      TextView ivTournament = rootView.findViewById(id);
      if (ivTournament == null) {
        break missingId;
      }

      id = R.id.pdf_files;
      TextView pdfFiles = rootView.findViewById(id);
      if (pdfFiles == null) {
        break missingId;
      }

      id = R.id.status_saver;
      TextView statusSaver = rootView.findViewById(id);
      if (statusSaver == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a LinearLayout throws
      // ClassCastException here, after all six lookups have succeeded.
      return new FragmentMenuBinding((LinearLayout) rootView, currentAffairs, homePageJobs,
          ivMyStats, ivTournament, pdfFiles, statusSaver);
    }
    // Converts the numeric id into its package:type/entry resource name. getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
