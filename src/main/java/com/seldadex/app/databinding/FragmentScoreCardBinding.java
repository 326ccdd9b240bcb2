/*
 * Holds typed references to the views of the fragment_score_card layout, so callers read fields
 * instead of repeating findViewById. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child id in a fixed order and creates the binding
 * through the private constructor; it can also be given a tree that is already inflated. The root
 * itself must be a SwipeRefreshLayout, and it is exposed both by getRoot and as layoutSwipe. A
 * missing child makes bind throw rather than return a partly filled binding.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentScoreCardBinding implements ViewBinding {
  /**
   * Same object as layoutSwipe, because bind casts the one root view for both fields; getRoot
   * returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each view ending in A has a B partner bound from the matching _a/_b id, so both sides of the
   * layout can be filled by the same code working on different fields.
   */
  @NonNull
  public final ImageView ivArrowA;

  @NonNull
  public final ImageView ivArrowB;

  @NonNull
  public final LinearLayout layoutExpTeamA;

  @NonNull
  public final LinearLayout layoutExpTeamB;

  /**
   * Unlike layoutSwipe, this scroll container is a child found by id, so it is a separate view
   * from the root.
   */
  @NonNull
  public final NestedScrollView layoutParent;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final LinearLayout layoutTeamA;

  @NonNull
  public final LinearLayout layoutTeamB;

  @NonNull
  public final LinearLayout llRestA;

  @NonNull
  public final LinearLayout llRestB;

  /**
   * Only the RecyclerView references are held; no adapter or layout manager is set here, so the
   * caller must attach them before any items show.
   */
  @NonNull
  public final RecyclerView rvBatsmanA;

  @NonNull
  public final RecyclerView rvBatsmanB;

  @NonNull
  public final RecyclerView rvBowlerA;

  @NonNull
  public final RecyclerView rvBowlerB;

  @NonNull
  public final RecyclerView rvWicketA;

  @NonNull
  public final RecyclerView rvWicketB;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExtrasA;

  @NonNull
  public final TextView tvExtrasB;

  @NonNull
  public final TextView tvOverA;

  @NonNull
  public final TextView tvOverB;

  @NonNull
  public final TextView tvRunA;

  @NonNull
  public final TextView tvRunB;

  @NonNull
  public final TextView tvTeamA;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvToBatA;

  @NonNull
  public final TextView tvToBatB;

  @NonNull
  public final TextView tvTotalA;

  @NonNull
  public final TextView tvTotalB;

  @NonNull
  public final TextView tvWbNb;

  /**
   * Private, so instances come only from bind after every child lookup returned a view; that is
   * what makes the NonNull annotations on the fields hold.
   */
  private FragmentScoreCardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivArrowA,
      @NonNull ImageView ivArrowB, @NonNull LinearLayout layoutExpTeamA,
      @NonNull LinearLayout layoutExpTeamB, @NonNull NestedScrollView layoutParent,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull LinearLayout layoutTeamA,
      @NonNull LinearLayout layoutTeamB, @NonNull LinearLayout llRestA,
      @NonNull LinearLayout llRestB, @NonNull RecyclerView rvBatsmanA,
      @NonNull RecyclerView rvBatsmanB, @NonNull RecyclerView rvBowlerA,
      @NonNull RecyclerView rvBowlerB, @NonNull RecyclerView rvWicketA,
      @NonNull RecyclerView rvWicketB, @NonNull TextView tvDescription,
      @NonNull TextView tvExtrasA, @NonNull TextView tvExtrasB, @NonNull TextView tvOverA,
      @NonNull TextView tvOverB, @NonNull TextView tvRunA, @NonNull TextView tvRunB,
      @NonNull TextView tvTeamA, @NonNull TextView tvTeamB, @NonNull TextView tvToBatA,
      @NonNull TextView tvToBatB, @NonNull TextView tvTotalA, @NonNull TextView tvTotalB,
      @NonNull TextView tvWbNb) {
    this.rootView = rootView;
    this.ivArrowA = ivArrowA;
    this.ivArrowB = ivArrowB;
    this.layoutExpTeamA = layoutExpTeamA;
    this.layoutExpTeamB = layoutExpTeamB;
    this.layoutParent = layoutParent;
    this.layoutSwipe = layoutSwipe;
    this.layoutTeamA = layoutTeamA;
    this.layoutTeamB = layoutTeamB;
    this.llRestA = llRestA;
    this.llRestB = llRestB;
    this.rvBatsmanA = rvBatsmanA;
    this.rvBatsmanB = rvBatsmanB;
    this.rvBowlerA = rvBowlerA;
    this.rvBowlerB = rvBowlerB;
    this.rvWicketA = rvWicketA;
    this.rvWicketB = rvWicketB;
    this.tvDescription = tvDescription;
    this.tvExtrasA = tvExtrasA;
    this.tvExtrasB = tvExtrasB;
    this.tvOverA = tvOverA;
    this.tvOverB = tvOverB;
    this.tvRunA = tvRunA;
    this.tvRunB = tvRunB;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvToBatA = tvToBatA;
    this.tvToBatB = tvToBatB;
    this.tvTotalA = tvTotalA;
    this.tvTotalB = tvTotalB;
    this.tvWbNb = tvWbNb;
  }

  /**
   * Narrows ViewBinding's View return type, so callers can use SwipeRefreshLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params against, so the root's own
   * layout attributes from the XML are not applied, and nothing is attached.
   */
  @NonNull
  public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only uses parent to generate layout params;
    // with true, inflate would return the parent, and bind would then get the wrong root.
    View root = inflater.inflate(R.layout.fragment_score_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; with
    // null it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed,
    // and the code after the block reports it. Lookups stop at the first missing view. For
    // example, if tv_over_a is absent, the checks through tv_extras_b pass, id is still
    // R.id.tv_over_a at the break, and the message names that entry.
    missingId: {
      id = R.id.iv_arrow_a;
      // findViewById searches rootView and all its descendants; the assignment to ImageView throws
      // ClassCastException if a view with this id exists but has another type.
      ImageView ivArrowA = rootView.findViewById(id);
      if (ivArrowA == null) {
        break missingId;
      }

      id = R.id.iv_arrow_b;
      ImageView ivArrowB = rootView.findViewById(id);
      if (ivArrowB == null) {
        break missingId;
      }

      id = R.id.layout_exp_team_a;
      LinearLayout layoutExpTeamA = rootView.findViewById(id);
      if (layoutExpTeamA == null) {
        break missingId;
      }

      id = R.id.layout_exp_team_b;
      LinearLayout layoutExpTeamB = rootView.findViewById(id);
      if (layoutExpTeamB == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      NestedScrollView layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      // The root is not looked up by id. This cast throws ClassCastException if the root is not a
      // SwipeRefreshLayout, and it is reached only after the five lookups above have succeeded.
      SwipeRefreshLayout layoutSwipe = (SwipeRefreshLayout) rootView;

      id = R.id.layout_team_a;
      LinearLayout layoutTeamA = rootView.findViewById(id);
      if (layoutTeamA == null) {
        break missingId;
      }

      id = R.id.layout_team_b;
      LinearLayout layoutTeamB = rootView.findViewById(id);
      if (layoutTeamB == null) {
        break missingId;
      }

      id = R.id.ll_rest_a;
      LinearLayout llRestA = rootView.findViewById(id);
      if (llRestA == null) {
        break missingId;
      }

      id = R.id.ll_rest_b;
      LinearLayout llRestB = rootView.findViewById(id);
      if (llRestB == null) {
        break missingId;
      }

      id = R.id.rv_batsman_a;
      RecyclerView rvBatsmanA = rootView.findViewById(id);
      if (rvBatsmanA == null) {
        break missingId;
      }

      id = R.id.rv_batsman_b;
      RecyclerView rvBatsmanB = rootView.findViewById(id);
      if (rvBatsmanB == null) {
        break missingId;
      }

      id = R.id.rv_bowler_a;
      RecyclerView rvBowlerA = rootView.findViewById(id);
      if (rvBowlerA == null) {
        break missingId;
      }

      id = R.id.rv_bowler_b;
      RecyclerView rvBowlerB = rootView.findViewById(id);
      if (rvBowlerB == null) {
        break missingId;
      }

      id = R.id.rv_wicket_a;
      RecyclerView rvWicketA = rootView.findViewById(id);
      if (rvWicketA == null) {
        break missingId;
      }

      id = R.id.rv_wicket_b;
      RecyclerView rvWicketB = rootView.findViewById(id);
      if (rvWicketB == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_extras_a;
      TextView tvExtrasA = rootView.findViewById(id);
      if (tvExtrasA == null) {
        break missingId;
      }

      id = R.id.tv_extras_b;
      TextView tvExtrasB = rootView.findViewById(id);
      if (tvExtrasB == null) {
        break missingId;
      }

      id = R.id.tv_over_a;
      TextView tvOverA = rootView.findViewById(id);
      if (tvOverA == null) {
        break missingId;
      }

      id = R.id.tv_over_b;
      TextView tvOverB = rootView.findViewById(id);
      if (tvOverB == null) {
        break missingId;
      }

      id = R.id.tv_run_a;
      TextView tvRunA = rootView.findViewById(id);
      if (tvRunA == null) {
        break missingId;
      }

      id = R.id.tv_run_b;
      TextView tvRunB = rootView.findViewById(id);
      if (tvRunB == null) {
        break missingId;
      }

      id = R.id.tv_team_a;
      TextView tvTeamA = rootView.findViewById(id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tv_team_b;
      TextView tvTeamB = rootView.findViewById(id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tv_to_bat_a;
      TextView tvToBatA = rootView.findViewById(id);
      if (tvToBatA == null) {
        break missingId;
      }

      id = R.id.tv_to_bat_b;
      TextView tvToBatB = rootView.findViewById(id);
      if (tvToBatB == null) {
        break missingId;
      }

      id = R.id.tv_total_a;
      TextView tvTotalA = rootView.findViewById(id);
      if (tvTotalA == null) {
        break missingId;
      }

      id = R.id.tv_total_b;
      TextView tvTotalB = rootView.findViewById(id);
      if (tvTotalB == null) {
        break missingId;
      }

      id = R.id.tv_wb_nb;
      TextView tvWbNb = rootView.findViewById(id);
      if (tvWbNb == null) {
        break missingId;
      }

      // The root is passed twice, directly as rootView and again through layoutSwipe, so both
      // fields refer to one view.
      return new FragmentScoreCardBinding((SwipeRefreshLayout) rootView, ivArrowA, ivArrowB,
          layoutExpTeamA, layoutExpTeamB, layoutParent, layoutSwipe, layoutTeamA, layoutTeamB,
          llRestA, llRestB, rvBatsmanA, rvBatsmanB, rvBowlerA, rvBowlerB, rvWicketA, rvWicketB,
          tvDescription, tvExtrasA, tvExtrasB, tvOverA, tvOverB, tvRunA, tvRunB, tvTeamA, tvTeamB,
          tvToBatA, tvToBatB, tvTotalA, tvTotalB, tvWbNb);
    }
    // Reached only through a break; getResourceName turns the stored int id into its full
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a single NullPointerException whose message names the first id that was not
    // found, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
