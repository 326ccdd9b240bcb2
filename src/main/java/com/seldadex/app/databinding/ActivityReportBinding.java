/*
 * Gives calling code typed references to every control of the report form: a radio group with six
 * radio buttons, two text fields, a progress bar, a submit button and a back image. inflate builds
 * the layout and hands its root to bind, and bind can also be called on an existing tree. bind
 * checks twelve children in a fixed order and throws on the first one missing, so a binding it
 * returns has all fields non-null. Several IDs are resolved through com.pelmezo.R and the rest
 * through the app's R. getRoot returns the RelativeLayout root.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText commentReport;

  @NonNull
  public final RadioButton content;

  @NonNull
  public final RadioButton copyright;

  @NonNull
  public final RadioButton helpful;

  @NonNull
  public final RadioButton inappropContent;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final TextView othercomment;

  @NonNull
  public final ProgressBar progressScore;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final ImageView reportivBack;

  @NonNull
  public final RadioButton spam;

  /**
   * Private, so instances exist only through bind, after it has checked each of the twelve views.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText commentReport, @NonNull RadioButton content,
      @NonNull RadioButton copyright, @NonNull RadioButton helpful,
      @NonNull RadioButton inappropContent, @NonNull RadioButton other,
      @NonNull TextView othercomment, @NonNull ProgressBar progressScore,
      @NonNull RadioGroup radiogroup, @NonNull Button reportButton,
      @NonNull ImageView reportivBack, @NonNull RadioButton spam) {
    this.rootView = rootView;
    this.commentReport = commentReport;
    this.content = content;
    this.copyright = copyright;
    this.helpful = helpful;
    this.inappropContent = inappropContent;
    this.other = other;
    this.othercomment = othercomment;
    this.progressScore = progressScore;
    this.radiogroup = radiogroup;
    this.reportButton = reportButton;
    this.reportivBack = reportivBack;
    this.spam = spam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters, so this returns the inflated root, not the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from any of the twelve checks below skips the constructor, with id still naming the
    // view that failed.
    missingId: {
      // This ID comes from com.pelmezo.R, while the radio button IDs that follow come from the
      // app's R.
      id = com.pelmezo.R.id.comment_report;
      EditText commentReport = rootView.findViewById(id);
      if (commentReport == null) {
        break missingId;
      }

      // Each radio button is looked up on its own from the root, not through radiogroup, so all
      // six are required even if some sit outside the group.
      id = R.id.content;
      RadioButton content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copyright;
      RadioButton copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.helpful;
      RadioButton helpful = rootView.findViewById(id);
      if (helpful == null) {
        break missingId;
      }

      id = R.id.inappropContent;
      RadioButton inappropContent = rootView.findViewById(id);
      if (inappropContent == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.othercomment;
      TextView othercomment = rootView.findViewById(id);
      if (othercomment == null) {
        break missingId;
      }

      // progressScore, radiogroup, report_button and reportiv_back are all resolved through
      // com.pelmezo.R.
      id = com.pelmezo.R.id.progressScore;
      ProgressBar progressScore = rootView.findViewById(id);
      if (progressScore == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.report_button;
      Button reportButton = rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.reportiv_back;
      ImageView reportivBack = rootView.findViewById(id);
      if (reportivBack == null) {
        break missingId;
      }

      // spam is checked last, so if several views are missing, an earlier one in this order is the
      // one reported.
      id = R.id.spam;
      RadioButton spam = rootView.findViewById(id);
      if (spam == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityReportBinding((RelativeLayout) rootView, commentReport, content, copyright,
          helpful, inappropContent, other, othercomment, progressScore, radiogroup, reportButton,
          reportivBack, spam);
    }
    // Only reached through a break. It reports the failing view by its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
