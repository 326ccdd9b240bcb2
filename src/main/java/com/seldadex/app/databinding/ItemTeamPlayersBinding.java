/*
 * Binds an item_team_players row, whose LinearLayout root holds one required text view,
 * tv_batsman. inflate builds the tree and passes it to bind, which either returns the binding or
 * throws naming the id it could not find.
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

public final class ItemTeamPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBatsman;

  private ItemTeamPlayersBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBatsman) {
    this.rootView = rootView;
    this.tvBatsman = tvBatsman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, so bind gets the row root rather
    // than the parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_team_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamPlayersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_batsman;
      TextView tvBatsman = rootView.findViewById(id);
      if (tvBatsman == null) {
        break missingId;
      }

      // The single lookup succeeded; the root must be a LinearLayout, since the cast is unchecked.
      return new ItemTeamPlayersBinding((LinearLayout) rootView, tvBatsman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
