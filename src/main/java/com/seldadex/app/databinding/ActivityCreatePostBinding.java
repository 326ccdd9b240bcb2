/*
 * Binds the views of the activity_create_post layout to typed fields so callers can use them
 * without their own id lookups. Both inflate methods inflate that layout and hand its root to
 * bind, and bind can also be called directly on a tree that was inflated elsewhere. bind looks up
 * 35 required views by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. Only when all are found does it build an instance. getRoot then returns the
 * root, which must be a LinearLayout.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

/**
 * Instances exist only through bind, so every public field below is non-null and refers to a view
 * inside the tree under rootView. The fields are final, so an instance stays tied to the one tree
 * it was bound to.
 */
public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * The same view passed to bind, narrowed to LinearLayout, and the object getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView acTvContact;

  @NonNull
  public final AutoCompleteTextView acTvGround;

  @NonNull
  public final AutoCompleteTextView acTvLocation;

  @NonNull
  public final AutoCompleteTextView acTvRole;

  @NonNull
  public final Button btnCreatePost;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llBalls;

  @NonNull
  public final LinearLayout llForm;

  /**
   * Typed as TextView, so the view with id m_edt_date may be any TextView subclass; a view of
   * another type fails the lookup in bind with a ClassCastException rather than a null.
   */
  @NonNull
  public final TextView mEdtDate;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlGround;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlRole;

  /**
   * Typed as LinearLayout; bind assigns the view with id rl_video to it, so that view must be a
   * LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlVideo;

  @NonNull
  public final ToggleButton tgG;

  @NonNull
  public final ToggleButton tgO;

  @NonNull
  public final ToggleButton tgR;

  @NonNull
  public final TextView tvLabelContact;

  @NonNull
  public final TextView tvLabelDate;

  @NonNull
  public final TextView tvLabelGround;

  @NonNull
  public final TextView tvLabelLocation;

  @NonNull
  public final TextView tvLabelRole;

  @NonNull
  public final TextView tvTitle;

  private ActivityCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView acTvContact, @NonNull AutoCompleteTextView acTvGround,
      @NonNull AutoCompleteTextView acTvLocation, @NonNull AutoCompleteTextView acTvRole,
      @NonNull Button btnCreatePost, @NonNull ConstraintLayout clOptions,
      @NonNull EditText edtComment, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView iv7, @NonNull ImageView iv8, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llBalls, @NonNull LinearLayout llForm,
      @NonNull TextView mEdtDate, @NonNull RelativeLayout rlContact, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlGround, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlRole, @NonNull LinearLayout rlVideo, @NonNull ToggleButton tgG,
      @NonNull ToggleButton tgO, @NonNull ToggleButton tgR, @NonNull TextView tvLabelContact,
      @NonNull TextView tvLabelDate, @NonNull TextView tvLabelGround,
      @NonNull TextView tvLabelLocation, @NonNull TextView tvLabelRole, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acTvContact = acTvContact;
    this.acTvGround = acTvGround;
    this.acTvLocation = acTvLocation;
    this.acTvRole = acTvRole;
    this.btnCreatePost = btnCreatePost;
    this.clOptions = clOptions;
    this.edtComment = edtComment;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.ivBack = ivBack;
    this.layoutTop = layoutTop;
    this.llBalls = llBalls;
    this.llForm = llForm;
    this.mEdtDate = mEdtDate;
    this.rlContact = rlContact;
    this.rlDate = rlDate;
    this.rlGround = rlGround;
    this.rlLocation = rlLocation;
    this.rlRole = rlRole;
    this.rlVideo = rlVideo;
    this.tgG = tgG;
    this.tgO = tgO;
    this.tgR = tgR;
    this.tvLabelContact = tvLabelContact;
    this.tvLabelDate = tvLabelDate;
    this.tvLabelGround = tvLabelGround;
    this.tvLabelLocation = tvLabelLocation;
    this.tvLabelRole = tvLabelRole;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view bind received, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and parent is used only to build layout params for it. Attaching is done by hand
    // below so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The single-argument inflate
      // passes false, so it never reaches this line with its null parent.
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException thrown by bind, after the root
    // may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A null result breaks out of this labeled block to the throw below. The only normal exit is
    // the return at its end, so reaching the throw means some lookup failed.
    missingId: {
      id = R.id.ac_tv_contact;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type at the assignment, so a view of the wrong class throws ClassCastException instead of
      // yielding null.
      AutoCompleteTextView acTvContact = rootView.findViewById(id);
      if (acTvContact == null) {
        break missingId;
      }

      id = R.id.ac_tv_ground;
      AutoCompleteTextView acTvGround = rootView.findViewById(id);
      if (acTvGround == null) {
        break missingId;
      }

      id = R.id.ac_tv_location;
      AutoCompleteTextView acTvLocation = rootView.findViewById(id);
      if (acTvLocation == null) {
        break missingId;
      }

      id = R.id.ac_tv_role;
      AutoCompleteTextView acTvRole = rootView.findViewById(id);
      if (acTvRole == null) {
        break missingId;
      }

      id = R.id.btn_create_post;
      Button btnCreatePost = rootView.findViewById(id);
      if (btnCreatePost == null) {
        break missingId;
      }

      id = R.id.cl_options;
      ConstraintLayout clOptions = rootView.findViewById(id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      // Lookups run strictly in order and stop at the first gap. If iv_3 were absent, id would be
      // set to R.id.iv_3 and the null check would break out. iv_4 through tv_title would never be
      // checked, and the message would name iv_3 alone.
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_7;
      ImageView iv7 = rootView.findViewById(id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv_8;
      ImageView iv8 = rootView.findViewById(id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_balls;
      LinearLayout llBalls = rootView.findViewById(id);
      if (llBalls == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = rootView.findViewById(id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.m_edt_date;
      TextView mEdtDate = rootView.findViewById(id);
      if (mEdtDate == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = rootView.findViewById(id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_ground;
      RelativeLayout rlGround = rootView.findViewById(id);
      if (rlGround == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_role;
      RelativeLayout rlRole = rootView.findViewById(id);
      if (rlRole == null) {
        break missingId;
      }

      id = R.id.rl_video;
      LinearLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tg_g;
      ToggleButton tgG = rootView.findViewById(id);
      if (tgG == null) {
        break missingId;
      }

      id = R.id.tg_o;
      ToggleButton tgO = rootView.findViewById(id);
      if (tgO == null) {
        break missingId;
      }

      id = R.id.tg_r;
      ToggleButton tgR = rootView.findViewById(id);
      if (tgR == null) {
        break missingId;
      }

      id = R.id.tv_label_contact;
      TextView tvLabelContact = rootView.findViewById(id);
      if (tvLabelContact == null) {
        break missingId;
      }

      id = R.id.tv_label_date;
      TextView tvLabelDate = rootView.findViewById(id);
      if (tvLabelDate == null) {
        break missingId;
      }

      id = R.id.tv_label_ground;
      TextView tvLabelGround = rootView.findViewById(id);
      if (tvLabelGround == null) {
        break missingId;
      }

      id = R.id.tv_label_location;
      TextView tvLabelLocation = rootView.findViewById(id);
      if (tvLabelLocation == null) {
        break missingId;
      }

      id = R.id.tv_label_role;
      TextView tvLabelRole = rootView.findViewById(id);
      if (tvLabelRole == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is narrowed to LinearLayout only here, after every lookup has passed, so a root
      // of another type fails now with ClassCastException and not earlier.
      return new ActivityCreatePostBinding((LinearLayout) rootView, acTvContact, acTvGround,
          acTvLocation, acTvRole, btnCreatePost, clOptions, edtComment, iv1, iv2, iv3, iv4, iv5,
          iv6, iv7, iv8, ivBack, layoutTop, llBalls, llForm, mEdtDate, rlContact, rlDate, rlGround,
          rlLocation, rlRole, rlVideo, tgG, tgO, tgR, tvLabelContact, tvLabelDate, tvLabelGround,
          tvLabelLocation, tvLabelRole, tvTitle);
    }
    // Converts the numeric id to its full resource name for the message, e.g.
    // "com.seldadex.app:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still set to the failed lookup; the first missing view
    // is the only one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
