/*
 * Shows one category's videos in a three-column grid, fetched page by page over Retrofit and
 * cached in a local database so the last result can still be shown offline. After the views are
 * set up, the fragment either shows cached rows (no network) or requests page 1. Each successful
 * response is written to VideosDBHelper, and loadCachedData then refills the list the adapter
 * shows from that table. Scrolling near the end fetches the next stored page plus one,
 * pull-to-refresh fetches page 1, and the isApiCallOngoing flag keeps requests from overlapping.
 * The ids kept in VideoSessionDBHelper are sent back with every request.
 */
package com.pelmezo.ui.main.video.fragment;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelmezo.R;
import com.pelmezo.model.Videos;
import com.pelmezo.model.VideosData;
import com.seldadex.app.network.ApiClient;
import com.pelmezo.network.ApiInterface;
import com.pelmezo.sqlite.VideoSessionDBHelper;
import com.pelmezo.sqlite.VideosDBHelper;
import com.pelmezo.ui.main.video.adapter.RecyclerAdapterVideo;
import com.pelmezo.utils.SharedPrefsHelper;
import com.pelmezo.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerFragmentVideo extends Fragment {

	// Declare variables & objects
	private boolean isApiCallOngoing = false, isFirstTimeEntered = true;

	/**
	 * Next page to request: starts at 1, is set to the stored page plus one when a stored page
	 * exists, and is updated after each successful response.
	 */
	private int pageNumber = 1;

	/**
	 * categoryId picks the database tables and the request category; itemId is sent with requests
	 * until the data pull-to-refresh clears it.
	 */
	private String categoryId, itemId;

	/**
	 * The same list object is passed to every adapter built here and is refilled in place by
	 * loadCachedData instead of being replaced.
	 */
	private List<VideosData> cachedVideoList;

	/**
	 * The skull layout's refresh shows a toast when offline; the data layout's refresh clears
	 * itemId before reloading.
	 */
	private SwipeRefreshLayout swipeRefreshLayoutSkull, swipeRefreshLayoutData;
	private TextView textViewSwipeToRefresh;
	private SharedPrefsHelper sharedPrefsHelper;
	private VideoSessionDBHelper videoSessionDBHelper;
	private VideosDBHelper videosDBHelper;
	private RecyclerAdapterVideo recyclerAdapterVideo;
	private GridLayoutManager gridLayoutManager;

	private ShimmerFrameLayout shimmerFrameLayout;
	private FrameLayout layoutProgressBar;
	private RecyclerView recyclerViewVideos;

	// Constants
	private static final int SESSION_PERIOD = 43200;

	// Inflating a layout from XML
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_tab_video_recycler, container, false);
	}

	// Called immediately after onCreateView
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// initViews must run first: it creates the adapter and the views that initViewControllers
		// wires up, and it may already start a request.
		this.initViews(view);
		this.initViewControllers();
	}

	// Init the views
	private void initViews(View view) {

		// Initializing the objects
		categoryId = getArguments().getString("categoryId");
		// Both argument lookups assume getArguments() is non-null; note the two keys use different
		// naming styles.
		itemId = getArguments().getString("item_id");
		cachedVideoList = new ArrayList<>();
		sharedPrefsHelper = new SharedPrefsHelper(getActivity());
		videoSessionDBHelper = new VideoSessionDBHelper(getActivity(), categoryId);
		videosDBHelper = new VideosDBHelper(getActivity(), categoryId);
		// This first adapter gets an empty item id; loadCachedData replaces it with one carrying
		// itemId once the stored page is "1".
		recyclerAdapterVideo = new RecyclerAdapterVideo(getActivity(), cachedVideoList, categoryId, pageNumber, "");

		// initializing views
		swipeRefreshLayoutSkull = view.findViewById(R.id.swipe_refresh_layout_skull);
		swipeRefreshLayoutData = view.findViewById(R.id.swipe_refresh_layout_data);
		textViewSwipeToRefresh = view.findViewById(R.id.tv_swipe_to_refresh);
		shimmerFrameLayout = view.findViewById(R.id.shimmer_frame_layout);
		layoutProgressBar = view.findViewById(R.id.layout_progress_bar);
		recyclerViewVideos = view.findViewById(R.id.view_pager);
		// With no item animator, the notifyDataSetChanged calls after each load redraw without
		// change animations.
		recyclerViewVideos.setItemAnimator(null);
		recyclerViewVideos.setItemViewCacheSize(100);

		// Resuming the next page number from the database
		if (!videosDBHelper.getPageNumber().isEmpty()) {
			// The stored value is the last page loaded, so "3" resumes at page 4; a non-numeric
			// value would throw here, outside any try.
			pageNumber = Integer.valueOf(videosDBHelper.getPageNumber()) + 1;
		}

		// Checking internet and loading data
		if (!Utilities.isNetworkAvailable(getActivity())) {
			// Offline: show the swipe hint and clear isFirstTimeEntered, so a later response does
			// not reload the cache a second time.
			textViewSwipeToRefresh.setVisibility(View.VISIBLE);
			isFirstTimeEntered = false;
			loadCachedData();
		} else {
			// Online start always asks for page 1, regardless of the page resumed above.
			getVideos(1);
		}
	}

	// Load the data in cache
	private void loadCachedData() {

		// The list is rebuilt from the table each time, so it always mirrors the database. A new
		// adapter carrying itemId is built only when the stored page is "1", which is right after
		// a first-page load. Any exception is swallowed, leaving whatever the list held at that
		// point.
		try {

			// Clearing the cache list
			cachedVideoList.clear();

			// Getting data from the database
			cachedVideoList.addAll(videosDBHelper.getVideos());

			// Refreshing the adapter
			if (!videosDBHelper.getPageNumber().isEmpty()) {
				if (videosDBHelper.getPageNumber().equals("1")) {
					recyclerAdapterVideo = new RecyclerAdapterVideo(getActivity(), cachedVideoList, categoryId, pageNumber, itemId);
					recyclerViewVideos.setAdapter(recyclerAdapterVideo);
				}
			}
		} catch (Exception e) {
			// Do nothing
		}

		try {

			// Refreshing the adapter
			recyclerAdapterVideo.notifyDataSetChanged();

		} catch (Exception e) {
			// Do nothing
		}

		// Stop animation (if playing)
		if (cachedVideoList.size() != 0) {
			// The shimmer placeholder is hidden only when there is something to show.
			shimmerFrameLayout.setVisibility(View.GONE);
			shimmerFrameLayout.stopShimmerAnimation();
		}
	}

	// Manage the session data
	private void updateSessionData(List<VideosData> sessionData, int pageNumber) {

		// Checking session with the database
		if (videoSessionDBHelper.getLastSession().isEmpty()) {
			// The first call only records the session start time.
			videoSessionDBHelper.setLastSession();
		} else {

			// Checking for session expired
			if (Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(0, 10)) - Long.valueOf(videoSessionDBHelper.getLastSession()) > SESSION_PERIOD) {
				// An expired session is reset only on page 1, so paging further through a list
				// never drops the ids gathered for it.
				if (pageNumber == 1) {
					videoSessionDBHelper.deleteTable();
					videoSessionDBHelper.setLastSession();
				}
			}
		}

		// Clearing the session on a short first page or too many stored ids
		if ((sessionData.size() < 20 && pageNumber == 1) ||
				(sessionData.size() == 0 && pageNumber == 1) ||
				videoSessionDBHelper.getVideosIds().size() > 200) {
			// The session is cleared when page 1 has fewer than 20 items (which also covers an
			// empty page) or when more than 200 ids are stored. updateTable then adds only the
			// current page, so after a clear the table holds just this page.
			videoSessionDBHelper.deleteTable();
		}

		// Updating database
		videoSessionDBHelper.updateTable(sessionData);
	}

	// Init the view controllers
	private void initViewControllers() {

		// Setting the layout manager to the recycler adapter
		gridLayoutManager = new GridLayoutManager(getActivity(), 3);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {

				// Setting the layout according to the position
				if (position == 0) {
					return 3;
				} else {
					// Rows repeat in blocks of 8 positions. With position 0 full width, positions
					// 1 to 6 form two rows of three. Position 7 (check 8, 8/8 odd) spans 2 and
					// position 8 (8/8 odd) spans 1. Position 15 (check 16, even) spans 1 and
					// position 16 (even) spans 2. Each span-2 item is paired with a span-1 item to
					// fill a row of 3.
					int check = position + 1;
					if (check % 8 == 0) {
						if ((check / 8) % 2 == 0) {
							return 1;
						} else {
							return 2;
						}
					} else {
						if (position % 8 == 0) {
							if ((position / 8) % 2 == 0) {
								return 2;
							} else {
								return 1;
							}
						} else {
							return 1;
						}
					}
				}
			}
		});
		recyclerViewVideos.setLayoutManager(gridLayoutManager);
		// loadCachedData may later swap in a different adapter on this same view.
		recyclerViewVideos.setAdapter(recyclerAdapterVideo);

		// Loading the next page when scrolling near the end
		recyclerViewVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Scrolling down
				if (recyclerView.getAdapter().getItemCount() != 0) {
					if (dy > 0) {

						// Loading more videos
						try {

							// Getting the position of the items
							int positionOfItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
							if (positionOfItem != -1) {
								// With 30 items loaded and first visible position 15, 15+5 >=
								// 30-10 starts the next load. The page number comes from the
								// table, not the field, and an empty stored page throws and is
								// caught here.
								if ((positionOfItem + 5) >= cachedVideoList.size() - 10) {
									if (!isApiCallOngoing) {
										getVideos(Integer.valueOf(videosDBHelper.getPageNumber()) + 1);
									}
								}
							}
						} catch (Exception e) {
							// Do nothing
						}
					}
				}
			}
		});

		// Making a pull down to refresh if internet was not available
		swipeRefreshLayoutSkull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// When a call is already running, the spinner is stopped at once so it does not
				// keep spinning.
				if (!isApiCallOngoing) {
					if (Utilities.isNetworkAvailable(getActivity())) {
						getVideos(1);
					} else {
						Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_SHORT).show();
						swipeRefreshLayoutSkull.setRefreshing(false);
					}
				} else {
					swipeRefreshLayoutSkull.setRefreshing(false);
				}
			}
		});

		// Making a pull down to refresh
		swipeRefreshLayoutData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (!isApiCallOngoing) {
					if (Utilities.isNetworkAvailable(getActivity())) {
						// Clearing itemId means this and later requests send an empty item id.
						itemId = "";
						getVideos(1);
					} else {
						swipeRefreshLayoutData.setRefreshing(false);
					}
				} else {
					swipeRefreshLayoutData.setRefreshing(false);
				}
			}
		});
	}

	// For getting the videos
	private void getVideos(int pageNumber) {

		// Changing the boolean status
		isApiCallOngoing = true;

		// Setting the layout states
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With an empty list the shimmer placeholder plays and the swipe spinners stop.
				// Otherwise the bottom progress bar shows, unless the data refresh spinner is
				// already showing.
				if (cachedVideoList.size() == 0) {
					swipeRefreshLayoutSkull.setRefreshing(false);
					swipeRefreshLayoutData.setRefreshing(false);
					shimmerFrameLayout.startShimmerAnimation();
					textViewSwipeToRefresh.setVisibility(View.GONE);
				} else {
					if (!swipeRefreshLayoutData.isRefreshing()) {
						layoutProgressBar.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		// Creating API call
		Map<String, String> videosData = new HashMap<>();
		// Form fields: page, category_id, item_id, then one indexed entry per stored session id,
		// e.g. reference_id[0], reference_id[1].
		videosData.put("page", String.valueOf(pageNumber));
		try {
			videosData.put("category_id", categoryId);
		} catch (Exception ignored) {
			// Do nothing
		}
		try {
			videosData.put("item_id", itemId);
		} catch (Exception ignored) {
			// Do nothing
		}
		try {
			for (int i = 0; i < videoSessionDBHelper.getVideosIds().size(); i++) {
				videosData.put("reference_id[" + i + "]", videoSessionDBHelper.getVideosIds().get(i).getReferenceId().toString());
			}
		} catch (Exception ignored) {
			// Do nothing
		}
		String androidId;
		try {
			// If the id cannot be read, an empty string is sent.
			androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			androidId = "";
		}
		// The user token, access token and user id come from shared preferences. On Android,
		// Retrofit delivers these callbacks on the main thread, so the views are touched directly.
		ApiClient.getRetrofit("https://videos.example/api/").create(ApiInterface.VideoApis.class).getVideos(sharedPrefsHelper.getUserToken(), "application/x-www-form-urlencoded", "application/json", sharedPrefsHelper.getAccessToken(),
				sharedPrefsHelper.getUserID(), androidId, videosData).enqueue(new Callback<Videos>() {
			@Override
			public void onResponse(Call<Videos> call, Response<Videos> response) {

				// Getting data from the response
				try {
					// Only a 200 response with data changes the video table, and page 1 first
					// empties it so the table holds only the fresh list. A 200 response still
					// updates the session even when the data is empty. A missing body throws and
					// is swallowed.
					if (response.code() == 200) {
						if (response.body().getResponse().getData().size() != 0) {

							// Clearing the database if it is the first page
							if (pageNumber == 1) {
								videosDBHelper.deleteTable();
							}

							// Updating the page number
							videosDBHelper.setPageNumber(response.body().getResponse().getCurrentPage());

							// Updating the database
							videosDBHelper.updateTable(response.body().getResponse().getData());
							// Inside the callback, pageNumber means the method parameter, so the
							// field has to be named through the outer instance.
							RecyclerFragmentVideo.this.pageNumber = Integer.valueOf(videosDBHelper.getPageNumber()) + 1;

							// Loading data to cache
							loadCachedData();
						}

						// Adding data to session data
						updateSessionData(response.body().getResponse().getData(), pageNumber);
					}
				} catch (Exception e) {
					// Do nothing
				}

				// Loading from the cache
				if (isFirstTimeEntered) {
					// Only on the first visit does an error response fall back to the cache; later
					// errors keep the list as it is.
					if (response.code() != 200) {
						loadCachedData();
					}
				}
				isFirstTimeEntered = false;

				// Resetting the loading states
				isApiCallOngoing = false;
				swipeRefreshLayoutSkull.setRefreshing(false);
				swipeRefreshLayoutData.setRefreshing(false);
				layoutProgressBar.setVisibility(View.GONE);

				// Nothing to show: keep the placeholder, stop its animation, and prompt the user
				// to swipe.
				if (cachedVideoList.size() == 0) {
					shimmerFrameLayout.setVisibility(View.VISIBLE);
					textViewSwipeToRefresh.setVisibility(View.VISIBLE);
					shimmerFrameLayout.stopShimmerAnimation();
				}
			}

			@Override
			public void onFailure(Call<Videos> call, Throwable t) {

				// Loading from the cache
				if (isFirstTimeEntered) {
					// A network failure on the first visit shows the cached rows; later failures
					// leave the list unchanged.
					loadCachedData();
				}
				isFirstTimeEntered = false;

				// Resetting the loading states
				isApiCallOngoing = false;
				swipeRefreshLayoutSkull.setRefreshing(false);
				swipeRefreshLayoutData.setRefreshing(false);
				layoutProgressBar.setVisibility(View.GONE);

				if (cachedVideoList.size() == 0) {
					shimmerFrameLayout.setVisibility(View.VISIBLE);
					textViewSwipeToRefresh.setVisibility(View.VISIBLE);
					shimmerFrameLayout.stopShimmerAnimation();
				}
			}
		});
	}

	// On destroy
	@Override
	public void onDestroy() {
		// The deep-link flag in shared preferences is reset whenever this fragment is destroyed.
		sharedPrefsHelper.setDeepLinkState(false);
		super.onDestroy();
	}
}
