/*
 * Binds the item_amounts layout to typed fields: a LinearLayout root holding a spacer view and two
 * text views. inflate creates the tree and passes it to bind. bind finds the three children by id,
 * stops at the first one that is absent, and names it in a NullPointerException.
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

public final class ItemAmountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as a plain View, so only View methods such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View bottomWhitespace;

  @NonNull
  public final TextView tvPlayerCoins;

  @NonNull
  public final TextView tvPlayerName;

  private ItemAmountsBinding(@NonNull LinearLayout rootView, @NonNull View bottomWhitespace,
      @NonNull TextView tvPlayerCoins, @NonNull TextView tvPlayerName) {
    this.rootView = rootView;
    this.bottomWhitespace = bottomWhitespace;
    this.tvPlayerCoins = tvPlayerCoins;
    this.tvPlayerName = tvPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item itself rather than the parent. The item is
    // then added to parent by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_amounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_whitespace;
      View bottomWhitespace = rootView.findViewById(id);
      if (bottomWhitespace == null) {
        break missingId;
      }

      id = R.id.tv_player_coins;
      TextView tvPlayerCoins = rootView.findViewById(id);
      if (tvPlayerCoins == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout but has every child fails here with ClassCastException.
      return new ItemAmountsBinding((LinearLayout) rootView, bottomWhitespace, tvPlayerCoins,
          tvPlayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
