/*
 * Holds typed references to the views of the activity_comment layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and end in bind. bind looks up
 * twenty-two child views by id in a fixed order, and one further field, layoutParent, is filled
 * from the root itself with no lookup. A binding is built only when every lookup succeeds;
 * otherwise bind throws with the resource name of the first id it could not find. getRoot returns
 * the root that the caller sets as content or adds to a container.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout. It is the same object as layoutParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout layoutEdt;

  @NonNull
  public final LinearLayout layoutEmojisCollapsed;

  @NonNull
  public final LinearLayout layoutEmojisExpanded;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Refers to the root itself, not a child. bind assigns it from rootView without any
   * findViewById, so this reference can never be the cause of a missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmoji1;

  @NonNull
  public final TextView tvEmoji2;

  @NonNull
  public final TextView tvEmoji3;

  @NonNull
  public final TextView tvEmojiA;

  @NonNull
  public final TextView tvEmojiB;

  @NonNull
  public final TextView tvEmojiC;

  @NonNull
  public final TextView tvEmojiD;

  @NonNull
  public final TextView tvEmojiE;

  @NonNull
  public final TextView tvEmojiF;

  @NonNull
  public final TextView tvEmojiG;

  @NonNull
  public final TextView tvRetry;

  /**
   * Typed as RecyclerView. findViewById casts its result to the declared type, so the view with
   * this id must be a RecyclerView, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView viewPager;

  /**
   * The constructor is private, so instances come only from bind once every view is known to be
   * non-null. The final fields then keep those same views.
   */
  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivBack, @NonNull ImageView ivSend,
      @NonNull LinearLayout layoutEdt, @NonNull LinearLayout layoutEmojisCollapsed,
      @NonNull LinearLayout layoutEmojisExpanded, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutParent, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmoji1,
      @NonNull TextView tvEmoji2, @NonNull TextView tvEmoji3, @NonNull TextView tvEmojiA,
      @NonNull TextView tvEmojiB, @NonNull TextView tvEmojiC, @NonNull TextView tvEmojiD,
      @NonNull TextView tvEmojiE, @NonNull TextView tvEmojiF, @NonNull TextView tvEmojiG,
      @NonNull TextView tvRetry, @NonNull RecyclerView viewPager) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.layoutEdt = layoutEdt;
    this.layoutEmojisCollapsed = layoutEmojisCollapsed;
    this.layoutEmojisExpanded = layoutEmojisExpanded;
    this.layoutEmpty = layoutEmpty;
    this.layoutParent = layoutParent;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmoji1 = tvEmoji1;
    this.tvEmoji2 = tvEmoji2;
    this.tvEmoji3 = tvEmoji3;
    this.tvEmojiA = tvEmojiA;
    this.tvEmojiB = tvEmojiB;
    this.tvEmojiC = tvEmojiC;
    this.tvEmojiD = tvEmojiD;
    this.tvEmojiE = tvEmojiE;
    this.tvEmojiF = tvEmojiF;
    this.tvEmojiG = tvEmojiG;
    this.tvRetry = tvRetry;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Without a parent, the root's layout params from
    // the XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent,
    // which is what bind searches from. Attaching, when requested, happens through addView below.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if edt_comment, fl_progress and iv_back are found but iv_send is not, the block is
    // left with id holding R.id.iv_send. Only that first missing view is reported, even if views
    // later in the order are also absent.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layout_edt;
      LinearLayout layoutEdt = rootView.findViewById(id);
      if (layoutEdt == null) {
        break missingId;
      }

      id = R.id.layout_emojis_collapsed;
      LinearLayout layoutEmojisCollapsed = rootView.findViewById(id);
      if (layoutEmojisCollapsed == null) {
        break missingId;
      }

      id = R.id.layout_emojis_expanded;
      LinearLayout layoutEmojisExpanded = rootView.findViewById(id);
      if (layoutEmojisExpanded == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // This step takes the root directly and does not change id. A failure at the cast throws
      // ClassCastException rather than leaving the block.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_emoji_1;
      TextView tvEmoji1 = rootView.findViewById(id);
      if (tvEmoji1 == null) {
        break missingId;
      }

      id = R.id.tv_emoji_2;
      TextView tvEmoji2 = rootView.findViewById(id);
      if (tvEmoji2 == null) {
        break missingId;
      }

      id = R.id.tv_emoji_3;
      TextView tvEmoji3 = rootView.findViewById(id);
      if (tvEmoji3 == null) {
        break missingId;
      }

      id = R.id.tv_emoji_a;
      TextView tvEmojiA = rootView.findViewById(id);
      if (tvEmojiA == null) {
        break missingId;
      }

      id = R.id.tv_emoji_b;
      TextView tvEmojiB = rootView.findViewById(id);
      if (tvEmojiB == null) {
        break missingId;
      }

      id = R.id.tv_emoji_c;
      TextView tvEmojiC = rootView.findViewById(id);
      if (tvEmojiC == null) {
        break missingId;
      }

      id = R.id.tv_emoji_d;
      TextView tvEmojiD = rootView.findViewById(id);
      if (tvEmojiD == null) {
        break missingId;
      }

      id = R.id.tv_emoji_e;
      TextView tvEmojiE = rootView.findViewById(id);
      if (tvEmojiE == null) {
        break missingId;
      }

      id = R.id.tv_emoji_f;
      TextView tvEmojiF = rootView.findViewById(id);
      if (tvEmojiF == null) {
        break missingId;
      }

      id = R.id.tv_emoji_g;
      TextView tvEmojiG = rootView.findViewById(id);
      if (tvEmojiG == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // This id, unlike the ones above, is read from the R class of another package. The lookup
      // succeeds only if that constant equals the id set on the view in this layout.
      id = com.pelmezo.R.id.view_pager;
      RecyclerView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutParent, so both fields name
      // the same LinearLayout. All twenty-two looked-up views are non-null here.
      return new ActivityCommentBinding((LinearLayout) rootView, edtComment, flProgress, ivBack,
          ivSend, layoutEdt, layoutEmojisCollapsed, layoutEmojisExpanded, layoutEmpty, layoutParent,
          progressBar, swipeRefreshLayout, tvEmoji1, tvEmoji2, tvEmoji3, tvEmojiA, tvEmojiB,
          tvEmojiC, tvEmojiD, tvEmojiE, tvEmojiF, tvEmojiG, tvRetry, viewPager);
    }
    // Converts the failed int id into its package:type/entry name for the message. An id that is
    // not a resource makes getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
