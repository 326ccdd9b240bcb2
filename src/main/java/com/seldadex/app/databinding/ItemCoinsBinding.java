/*
 * Gives typed access to the item_coins layout: a LinearLayout root that also serves as layoutCoin,
 * plus two text views. inflate creates the tree and delegates to bind. bind checks the two child
 * ids and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind uses the cast root for both.
   */
  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvTime;

  private ItemCoinsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCoin,
      @NonNull TextView tvCoins, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutCoin = layoutCoin;
    this.tvCoins = tvCoins;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching so the returned view is the item itself. When
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting the root first means a root that is not a LinearLayout throws ClassCastException
      // before either lookup runs.
      LinearLayout layoutCoin = (LinearLayout) rootView;

      // This id comes from a different R class than the other ids. findViewById only finds the
      // view if that value equals the id the inflated layout assigns to it.
      id = com.pelmezo.R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so the fields are never null.
      return new ItemCoinsBinding((LinearLayout) rootView, layoutCoin, tvCoins, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
