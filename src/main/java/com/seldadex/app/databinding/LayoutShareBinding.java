/*
 * Inflates or wraps the layout_share layout and exposes its LinearLayout root, a nested
 * LinearLayout container and six ImageViews. bind looks up the seven children by id in declaration
 * order, ending with view_top. It returns a binding only when all are found and otherwise throws
 * naming the first id that matched nothing. The root is cast to LinearLayout only after the
 * lookups succeed.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsapp;

  /**
   * The icon views are looked up from rootView directly, not from this container, so they are
   * found wherever they sit below the root.
   */
  @NonNull
  public final LinearLayout layoutShareIcons;

  /**
   * bind requires the view with id view_top to be an ImageView; another type fails the generic
   * findViewById cast with ClassCastException.
   */
  @NonNull
  public final ImageView viewTop;

  private LayoutShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivMore, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivWhatsapp, @NonNull LinearLayout layoutShareIcons,
      @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivMore = ivMore;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.layoutShareIcons = layoutShareIcons;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root, not parent, is returned; parent is still used
    // for layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_facebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = rootView.findViewById(id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.layout_share_icons;
      LinearLayout layoutShareIcons = rootView.findViewById(id);
      if (layoutShareIcons == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new LayoutShareBinding((LinearLayout) rootView, ivFacebook, ivInstagram, ivMore,
          ivTwitter, ivWhatsapp, layoutShareIcons, viewTop);
    }
    // If the third lookup fails, for example, id still holds R.id.iv_more and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
