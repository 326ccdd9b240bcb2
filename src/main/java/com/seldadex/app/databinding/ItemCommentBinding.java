/*
 * Binds the item_comment layout, whose root is a RelativeLayout, to typed fields for one image
 * view, one LinearLayout and three text views. inflate builds the tree and passes it to bind. bind
 * searches five ids in order, stops at the first one absent, and names it in a
 * NullPointerException. Otherwise it hands all five views to the private constructor.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentedBy;

  /**
   * The constructor is private, so instances come only from bind after all five lookups have
   * succeeded.
   */
  private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUser,
      @NonNull LinearLayout layout, @NonNull TextView tvComment, @NonNull TextView tvCommentTime,
      @NonNull TextView tvCommentedBy) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.layout = layout;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentedBy = tvCommentedBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the item rather than parent. The item is attached below on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is taken from a different R class than the rest. The lookup succeeds only if that
      // value matches the id set on the image view in item_comment.
      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      // The search stops at the first failure. For example, if ivUser is found but layout is not,
      // the message names layout and the three text views are never searched.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_commented_by;
      TextView tvCommentedBy = rootView.findViewById(id);
      if (tvCommentedBy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child is found, so a different
      // root type fails with ClassCastException.
      return new ItemCommentBinding((RelativeLayout) rootView, ivUser, layout, tvComment,
          tvCommentTime, tvCommentedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
