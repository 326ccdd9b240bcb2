/*
 * Holds typed references to the views of the add_fragment layout, whose root is a
 * NestedScrollView, so callers can reach each child without calling findViewById themselves. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up every required
 * child by id in a fixed order and builds the instance through the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing resource, so no
 * binding is ever created with a null field.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class AddFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView. getRoot returns it, and it is the same
   * object that layoutParent holds.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout adViewBanner;

  @NonNull
  public final CardView cardContact;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtSearchPhone;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout layoutFromContact;

  @NonNull
  public final RelativeLayout layoutImage;

  /**
   * Never looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * point to one view.
   */
  @NonNull
  public final NestedScrollView layoutParent;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final TextView tvAddNewPlayer;

  @NonNull
  public final TextView tvAddPlayers;

  @NonNull
  public final TextView tvFind;

  /**
   * Private so that instances only come from bind, which has already null-checked every argument.
   */
  private AddFragmentBinding(@NonNull NestedScrollView rootView, @NonNull RelativeLayout adViewBanner,
      @NonNull CardView cardContact, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull EditText edtSearchPhone, @NonNull ImageView ivCamera, @NonNull ImageView ivClose,
      @NonNull ImageView ivUser, @NonNull LinearLayout layoutFromContact,
      @NonNull RelativeLayout layoutImage, @NonNull NestedScrollView layoutParent,
      @NonNull RelativeLayout layoutSearch, @NonNull RecyclerView rvPlayers,
      @NonNull SearchView searchBar, @NonNull TextView tvAddNewPlayer, @NonNull TextView tvAddPlayers,
      @NonNull TextView tvFind) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.cardContact = cardContact;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtSearchPhone = edtSearchPhone;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivUser = ivUser;
    this.layoutFromContact = layoutFromContact;
    this.layoutImage = layoutImage;
    this.layoutParent = layoutParent;
    this.layoutSearch = layoutSearch;
    this.rvPlayers = rvPlayers;
    this.searchBar = searchBar;
    this.tvAddNewPlayer = tvAddNewPlayer;
    this.tvAddPlayers = tvAddPlayers;
    this.tvFind = tvFind;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and the view is left detached.
   */
  @NonNull
  public static AddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, which is what bind
    // must receive. parent is still used to build layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.add_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If both card_contact and edt_name were absent, the block is left
    // at card_contact, so the error names card_contact only.
    missingId: {
      id = R.id.ad_view_banner;
      RelativeLayout adViewBanner = rootView.findViewById(id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.card_contact;
      CardView cardContact = rootView.findViewById(id);
      if (cardContact == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_search_phone;
      EditText edtSearchPhone = rootView.findViewById(id);
      if (edtSearchPhone == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups, and bind succeeds only if
      // it matches an id that exists in the inflated tree.
      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_from_contact;
      LinearLayout layoutFromContact = rootView.findViewById(id);
      if (layoutFromContact == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup or null check. If the root is not a
      // NestedScrollView, bind throws ClassCastException instead of the missing-view error.
      NestedScrollView layoutParent = (NestedScrollView) rootView;

      id = R.id.layout_search;
      RelativeLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_players;
      RecyclerView rvPlayers = rootView.findViewById(id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_add_new_player;
      TextView tvAddNewPlayer = rootView.findViewById(id);
      if (tvAddNewPlayer == null) {
        break missingId;
      }

      id = R.id.tv_add_players;
      TextView tvAddPlayers = rootView.findViewById(id);
      if (tvAddPlayers == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = rootView.findViewById(id);
      if (tvFind == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root cast here repeats the one
      // made for layoutParent.
      return new AddFragmentBinding((NestedScrollView) rootView, adViewBanner, cardContact,
          edtName, edtPhone, edtSearchPhone, ivCamera, ivClose, ivUser, layoutFromContact,
          layoutImage, layoutParent, layoutSearch, rvPlayers, searchBar, tvAddNewPlayer,
          tvAddPlayers, tvFind);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // points to the layout element instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
