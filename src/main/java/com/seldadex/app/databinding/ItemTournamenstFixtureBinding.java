/*
 * Inflates or wraps the item_tournamenst_fixture layout, giving typed access to its CardView root,
 * one EditText and three TextViews. bind checks tv_edit, tv_team1, tv_team2 and tv_title in that
 * order. It returns a binding only when all four are found, and otherwise throws with the resource
 * name of the first one absent.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemTournamenstFixtureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and again for the
   * constructor.
   */
  @NonNull
  public final CardView cardTeams;

  @NonNull
  public final EditText tvEdit;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam2;

  @NonNull
  public final TextView tvTitle;

  private ItemTournamenstFixtureBinding(@NonNull CardView rootView, @NonNull CardView cardTeams,
      @NonNull EditText tvEdit, @NonNull TextView tvTeam1, @NonNull TextView tvTeam2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardTeams = cardTeams;
    this.tvEdit = tvEdit;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamenstFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamenstFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the call returns the layout root, not parent; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tournamenst_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamenstFixtureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      CardView cardTeams = (CardView) rootView;

      id = R.id.tv_edit;
      // findViewById is generic, so a view with this id that is not an EditText throws
      // ClassCastException at this assignment instead of taking the break.
      EditText tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_team1;
      TextView tvTeam1 = rootView.findViewById(id);
      if (tvTeam1 == null) {
        break missingId;
      }

      id = R.id.tv_team2;
      TextView tvTeam2 = rootView.findViewById(id);
      if (tvTeam2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTournamenstFixtureBinding((CardView) rootView, cardTeams, tvEdit, tvTeam1,
          tvTeam2, tvTitle);
    }
    // id here is the constant of the lookup that broke out of the block, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
