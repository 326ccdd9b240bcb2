/*
 * Turns each feed entry into one of six row kinds, binds it, and plays video for the row the
 * fragment picks. getItemViewType reads the entry's flag. onCreateViewHolder builds a TopHolder, a
 * PostHolder for video, YouTube, poll and image rows (all four share one set of text fields), or a
 * bare holder for an ad, and onBindViewHolder fills them from feedsList. Like and poll clicks go
 * back to HomeFragment, which changes the shared list, and the holders read their counts back from
 * that list. autoPlay, pausePlayer and releasePlayers share one ExoPlayer, the PlayerView it is
 * attached to and the last ready YouTube player, and autoPlay pauses whatever played before it
 * starts the next video.
 */
package com.seldadex.app.ui.main.home.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.seldadex.app.R;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.databinding.ItemHomeAdsBinding;
import com.seldadex.app.databinding.ItemHomeImageBinding;
import com.seldadex.app.databinding.ItemHomePollsBinding;
import com.seldadex.app.databinding.ItemHomeTopBinding;
import com.seldadex.app.databinding.ItemHomeVideoBinding;
import com.seldadex.app.databinding.ItemHomeYoutubeBinding;
import com.seldadex.app.model.Feeds;
import com.seldadex.app.model.Ipl;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.ipl.IplListActivity;
import com.seldadex.app.ui.main.home.HomeFragment;
import com.seldadex.app.ui.match.AddMatchActivity;
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity;
import com.seldadex.app.ui.team.challengeTeam.ChallengeTeamActivity;
import com.seldadex.app.ui.team.createTeam.CreateTeamActivity;
import com.seldadex.app.ui.team.start.NewMatchActivity;
import com.seldadex.app.ui.team.teamsList.TeamsListActivity;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home feed: one row per feed item, its type from the item's flag ("top" menu tiles and live
 * match cards, "video" (YouTube when isYoutube is "Y"), "image", "poll", "ads"). Likes and poll
 * counts are kept in the list through HomeFragment; one ExoPlayer and one YouTube player play the
 * item HomeFragment picks while scrolling.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * PostHolder.bind.
     */
    private static final int TOP = 0, VIDEO = 1, YOUTUBE = 2, IMAGE = 3, POLL = 4, ADS = 5;

    private final Activity activity;
    private final List<Feeds.Msg> feedsList;
    private final HomeFragment homeFragment;
    private final SharedPrefesHelper sharedPrefesHelper;
    /**
     * Created on the first ExoPlayer autoPlay and reused for every later video row until
     * releasePlayers drops it.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * The PlayerView now showing exoPlayer, kept so the next autoPlay can detach it before
     * attaching the player elsewhere.
     */
    private PlayerView playingView;
    /**
     * The YouTube player of the row played last, set once that view's player is ready; pausePlayer
     * pauses only this one.
     */
    private YouTubePlayer youTubePlayer;

    public HomeAdapter(Activity activity, List<Feeds.Msg> feedsList, HomeFragment homeFragment) {
        this.activity = activity;
        this.feedsList = feedsList;
        this.homeFragment = homeFragment;
        this.sharedPrefesHelper = new SharedPrefesHelper(activity);
    }

    @Override
    public int getItemViewType(int position) {
        Feeds.Msg item = feedsList.get(position);
        // String.valueOf turns a null flag into the text "null", so an entry without a flag falls
        // through to IMAGE, like any unknown flag.
        String flag = String.valueOf(item.getFlag());
        if (flag.equalsIgnoreCase("top")) return TOP;
        // A video entry becomes YOUTUBE only when isYoutube is "Y" in either case; any other
        // value, null included, gives the ExoPlayer row.
        if (flag.equalsIgnoreCase("video")) return "Y".equalsIgnoreCase(item.getIsYoutube()) ? YOUTUBE : VIDEO;
        if (flag.equalsIgnoreCase("poll")) return POLL;
        if (flag.equalsIgnoreCase("ads")) return ADS;
        return IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TOP:
                return new TopHolder(ItemHomeTopBinding.inflate(inflater, parent, false));
            case VIDEO:
                ItemHomeVideoBinding video = ItemHomeVideoBinding.inflate(inflater, parent, false);
                return new PostHolder(video.getRoot(), video.tvTitle, video.tvDescription, video.tvTime, video.tvLikes,
                        video.tvComments, video.tgLikeDislike, video.layoutShare);
            case YOUTUBE:
                ItemHomeYoutubeBinding youtube = ItemHomeYoutubeBinding.inflate(inflater, parent, false);
                return new PostHolder(youtube.getRoot(), youtube.tvTitle, youtube.tvDescription, youtube.tvTime, youtube.tvLikes,
                        youtube.tvComments, youtube.tgLikeDislike, youtube.layoutShare);
            case POLL:
                ItemHomePollsBinding poll = ItemHomePollsBinding.inflate(inflater, parent, false);
                return new PostHolder(poll.getRoot(), poll.tvTitle, poll.tvDescription, poll.tvTime, poll.tvLikes,
                        poll.tvComments, poll.tgLikeDislike, poll.layoutShare);
            case ADS:
                ItemHomeAdsBinding ads = ItemHomeAdsBinding.inflate(inflater, parent, false);
                // The ad is loaded once, when the holder is built; onBindViewHolder does nothing
                // for this holder, so a recycled ad row keeps the ad it already has.
                NativeAdHelper.initNativeAd(activity, ads.templateView);
                return new RecyclerView.ViewHolder(ads.getRoot()) {
                };
            default:
                ItemHomeImageBinding image = ItemHomeImageBinding.inflate(inflater, parent, false);
                return new PostHolder(image.getRoot(), image.tvTitle, image.tvDescription, image.tvTime, image.tvLikes,
                        image.tvComments, image.tgLikeDislike, image.layoutShare);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad holders match neither branch and stay as they were created.
        if (holder instanceof TopHolder) {
            ((TopHolder) holder).bind();
        } else if (holder instanceof PostHolder) {
            ((PostHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return feedsList.size();
    }

    /** Plays the item at position in itemView: mode 0 YouTube, 1 ExoPlayer. */
    public void autoPlay(int mode, View itemView, int position) {
        // Pausing first stops the previous video even when the new row has no player view and the
        // method returns early.
        pausePlayer();
        if (itemView == null) return;
        // position must index feedsList; an out-of-range value throws here.
        Feeds.Msg item = feedsList.get(position);
        if (mode == 0) {
            YouTubePlayerView view = itemView.findViewById(R.id.youtube_player_view);
            if (view == null) return;
            // The view's tag under its own id records its player state: a ready YouTubePlayer, a
            // one-element array holding a video id that waits for onReady, or nothing yet.
            Object tag = view.getTag(R.id.youtube_player_view);
            if (tag instanceof YouTubePlayer) {
                youTubePlayer = (YouTubePlayer) tag;
                youTubePlayer.loadVideo(item.getVideo(), 0f);
                return;
            }
            if (tag instanceof String[]) {
                ((String[]) tag)[0] = item.getVideo();
                return;
            }
            String[] pending = {item.getVideo()};
            view.setTag(R.id.youtube_player_view, pending);
            view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer player) {
                    // Replacing the array with the player lets later calls load directly through
                    // the first branch.
                    view.setTag(R.id.youtube_player_view, player);
                    youTubePlayer = player;
                    player.loadVideo(pending[0], 0f);
                }
            });
        } else {
            PlayerView view = itemView.findViewById(R.id.player_view);
            if (view == null) return;
            if (exoPlayer == null) {
                exoPlayer = new SimpleExoPlayer.Builder(activity).build();
                // REPEAT_MODE_ONE loops the current video instead of stopping at its end.
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            }
            // A player renders into one PlayerView at a time, so the old view is detached before
            // the new one takes it.
            if (playingView != null) playingView.setPlayer(null);
            playingView = view;
            view.setPlayer(exoPlayer);
            // ApiClient.localUrl turns the item's video value into the address the player loads;
            // setMediaItem replaces whatever was loaded before.
            exoPlayer.setMediaItem(MediaItem.fromUri(ApiClient.localUrl(item.getVideo())));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void pausePlayer() {
        // Both null checks cover players that were never created; nothing is released here, so
        // autoPlay can go on using the same instances.
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
        if (youTubePlayer != null) youTubePlayer.pause();
    }

    public void releasePlayers() {
        if (exoPlayer != null) {
            // After release the field is set to null, so the next ExoPlayer autoPlay builds a new
            // player; the YouTube player is only forgotten here, while the view tags still hold
            // it.
            exoPlayer.release();
            exoPlayer = null;
        }
        youTubePlayer = null;
    }

    /** Shows the comment counts the list holds now (after returning from another screen). */
    public void updateCommentCountText() {
        // Top and ad rows have no comment count, so only post rows are notified.
        for (int i = 0; i < feedsList.size(); i++) {
            // The adapter does not override the payload form of onBindViewHolder, so RecyclerView
            // hands these rows to the two-argument version and PostHolder.bind redraws the whole
            // row from the list's current values.
            if (getItemViewType(i) != TOP && getItemViewType(i) != ADS) notifyItemChanged(i, "comments");
        }
    }

    /** Opens uri in a Custom Tab, else in whatever app views it. */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            // launchUrl throws ActivityNotFoundException when no app can take the intent; the
            // catch then tries a plain ACTION_VIEW intent.
            customTabsIntent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private boolean isGuest() {
        // A stored fb id of "0" marks a user who has not signed in.
        return sharedPrefesHelper.getFbId().equalsIgnoreCase("0");
    }

    /** Starts target, or AuthActivity for a guest when the tile needs a sign-in. */
    private void open(Class<?> target, boolean gated) {
        // A gated tile sends a guest to sign-in instead of to its screen; ungated tiles open for
        // everyone.
        if (gated && isGuest()) activity.startActivity(new Intent(activity, AuthActivity.class));
        else activity.startActivity(new Intent(activity, target));
    }

    class TopHolder extends RecyclerView.ViewHolder {
        final ItemHomeTopBinding binding;
        /**
         * Live matches for the pager; the same list object is given to MatchAdapter, so it is
         * filled in place and the adapter is notified.
         */
        final List<Ipl.Msg> matches = new ArrayList<>();
        /**
         * True once a match request has been sent, so rebinding the recycled top row does not
         * fetch again; onFailure clears it so the next bind retries.
         */
        boolean loaded;

        TopHolder(ItemHomeTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.statusSaver.setOnClickListener(v -> open(NewMatchActivity.class, true));
            binding.layoutNewMatches.setOnClickListener(v -> open(NewMatchActivity.class, true));
            binding.pdfFiles.setOnClickListener(v -> homeFragment.clickMatches());
            binding.layoutMyMatches.setOnClickListener(v -> homeFragment.clickMatches());
            binding.currentAffairs.setOnClickListener(v -> {
                // The team creator reads these static fields; blanking them opens it for a new
                // team rather than for values left from an earlier screen.
                CreateTeamActivity.matchId = "";
                CreateTeamActivity.teamName = "";
                CreateTeamActivity.imageUrl = "";
                CreateTeamActivity.teamLocation = "";
                open(CreateTeamActivity.class, false);
            });
            binding.homePageJobs.setOnClickListener(v -> open(TeamsListActivity.class, true));
            binding.layoutVideo.setOnClickListener(v -> homeFragment.clickVideos());
            binding.ivVideo.setOnClickListener(v -> homeFragment.clickVideos());
            binding.layoutIpl.setOnClickListener(v -> open(IplListActivity.class, false));
            binding.ivChallengeTeam.setOnClickListener(v -> open(ChallengeTeamActivity.class, true));
            binding.ivPlayNWin.setOnClickListener(v -> open(AllQuizNewActivity.class, true));
            binding.layoutScorePad.setOnClickListener(v -> {
                // the quick match, in create mode
                AddMatchActivity.isToss = false;
                open(AddMatchActivity.class, true);
            });
            binding.homePageThird.setOnClickListener(v -> {
                // With no stored address, a click on the banner does nothing.
                if (sharedPrefesHelper.getHomePageThirdImageUrl().isEmpty()) return;
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(activity, R.color.purple_200));
                openCustomTab(activity, builder.build(), Uri.parse(sharedPrefesHelper.getHomePageThirdImageUrl()));
            });
            binding.vpMatches.setAdapter(new MatchAdapter(activity, matches));
            // The empty tab configurer gives each page a blank tab, so the tab row only marks the
            // pages.
            new TabLayoutMediator(binding.tabPager, binding.vpMatches, (tab, position) -> {
            }).attach();
            // The top row's ad is loaded once per holder, here, and not on every bind.
            NativeAdHelper.initNativeAd(activity, binding.templateView);
        }

        void bind() {
            // The banner image is reloaded on every bind; with no stored image the banner is
            // hidden.
            if (!sharedPrefesHelper.getHomePageThirdImage().isEmpty()) {
                Glide.with(activity).load(sharedPrefesHelper.getHomePageThirdImage()).into(binding.homePageThird);
            } else {
                binding.homePageThird.setVisibility(View.GONE);
            }
            if (loaded) return;
            loaded = true;
            ApiClient.getRetrofit("https://feeds-api.example/reels/aps/").create(ApiInterface.class)
                    .getIplMatches("application/json; charset=utf-8").enqueue(new Callback<Ipl>() {
                @Override
                public void onResponse(Call<Ipl> call, Response<Ipl> response) {
                    // Only an HTTP 200 with a body and a match list replaces the pager's matches;
                    // any other answer keeps the old list and leaves loaded true.
                    if (response.code() == 200 && response.body() != null && response.body().getMsg() != null) {
                        matches.clear();
                        matches.addAll(response.body().getMsg());
                        binding.vpMatches.getAdapter().notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<Ipl> call, Throwable t) {
                    loaded = false;
                }
            });
        }
    }

    class PostHolder extends RecyclerView.ViewHolder {
        final TextView title, description, time, likes, comments;
        final ToggleButton like;

        PostHolder(View root, TextView title, TextView description, TextView time, TextView likes, TextView comments,
                   ToggleButton like, View share) {
            super(root);
            this.title = title;
            this.description = description;
            this.time = time;
            this.likes = likes;
            this.comments = comments;
            this.like = like;
            like.setOnClickListener(v -> {
                // getAdapterPosition is NO_POSITION while the row is being removed or laid out,
                // and clicks at that time are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The toggle's new state is sent as 1 for liked and 0 for not; HomeFragment
                // updates the list entry, and the count shown next is read back from that entry.
                homeFragment.updateLikes(position, like.isChecked() ? 1 : 0);
                likes.setText(feedsList.get(position).getLike_count());
            });
            share.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                    Utilities.share(activity, feedsList.get(position).getTitle(), "", false, null);
            });
        }

        void bind(int position) {
            Feeds.Msg item = feedsList.get(position);
            title.setText(item.getTitle());
            description.setText(item.getDescription());
            time.setText(item.getCreated());
            likes.setText(item.getLike_count());
            comments.setText(item.getComment_count());
            // A null liked value shows as not liked; only the value 1 checks the toggle.
            like.setChecked(item.getLiked() != null && item.getLiked() == 1);
            View root = itemView;
            // The holder's own view type picks the per-kind views, which are looked up by id
            // because PostHolder keeps only the shared fields; YouTube rows get only those shared
            // fields here, and their video loads in autoPlay.
            if (getItemViewType() == IMAGE) {
                Glide.with(activity).load(item.getImage()).placeholder(R.drawable.ic_place_holder).into((android.widget.ImageView) root.findViewById(R.id.iv_post));
                TextView link = root.findViewById(R.id.tv_link);
                boolean hasLink = item.getLink() != null && !item.getLink().isEmpty();
                // The link view is hidden when the entry has no link.
                link.setVisibility(hasLink ? View.VISIBLE : View.GONE);
                link.setOnClickListener(v -> openCustomTab(activity, new CustomTabsIntent.Builder().build(), Uri.parse(item.getLink())));
            } else if (getItemViewType() == VIDEO) {
                Glide.with(activity).load(item.getImage()).placeholder(R.drawable.ic_place_holder).into((android.widget.ImageView) root.findViewById(R.id.iv_thumb));
            } else if (getItemViewType() == POLL) {
                TextView count = root.findViewById(R.id.tv_polls);
                int total = 0;
                // The total is the sum of every option's votes, so options with 3, 5 and 2 votes
                // show "10 votes".
                for (Integer votes : item.getVotes()) total += votes;
                count.setText(total + " votes");
                RecyclerView polls = root.findViewById(R.id.rv_polls);
                polls.setLayoutManager(new LinearLayoutManager(activity));
                // A new layout manager and PollsAdapter are set on every bind with this position
                // and the shared list; the adapter also gets the count view so it can redraw the
                // total after a vote.
                polls.setAdapter(new PollsAdapter(activity, position, feedsList, homeFragment, count));
                Glide.with(activity).load(item.getImage()).into((android.widget.ImageView) root.findViewById(R.id.iv_poll));
            }
        }
    }
}
