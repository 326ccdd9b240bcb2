/*
 * Holds direct references to the views of the home screen's top section, so callers look each
 * child up once instead of searching the tree repeatedly. Both inflate overloads create the layout
 * and hand it to bind; a caller can also pass an already inflated root straight to bind. bind
 * checks each required child by id in a fixed order. It then either builds the instance through
 * the private constructor or throws, naming the first id it could not find. Every field is final
 * and set only by that constructor, so a binding that bind returns holds no null view references.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ItemHomeTopBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind stores this same object in layoutTop
     * as well.
     */
    private final LinearLayout rootView;

    public final TextView currentAffairs;

    public final TextView homePageJobs;

    public final ImageView homePageThird;

    public final LinearLayout ivChallengeTeam;

    public final LinearLayout ivPlayNWin;

    public final ImageView ivVideo;

    public final ImageView ivVideoBg;

    public final LinearLayout latestJobs;

    public final LinearLayout layoutIpl;

    public final LinearLayout layoutMyMatches;

    public final LinearLayout layoutNewMatches;

    public final LinearLayout layoutScorePad;

    public final LinearLayout layoutTop;

    public final LinearLayout layoutVideo;

    public final TextView pdfFiles;

    public final TextView statusSaver;

    public final TabLayout tabPager;

    public final TemplateView templateView;

    public final ViewPager2 vpMatches;

    /**
     * Only bind calls this, after every lookup has returned a view, so each argument arrives
     * non-null.
     */
    private ItemHomeTopBinding(LinearLayout rootView, TextView currentAffairs,
            TextView homePageJobs, ImageView homePageThird, LinearLayout ivChallengeTeam,
            LinearLayout ivPlayNWin, ImageView ivVideo, ImageView ivVideoBg,
            LinearLayout latestJobs, LinearLayout layoutIpl, LinearLayout layoutMyMatches,
            LinearLayout layoutNewMatches, LinearLayout layoutScorePad, LinearLayout layoutTop,
            LinearLayout layoutVideo, TextView pdfFiles, TextView statusSaver, TabLayout tabPager,
            TemplateView templateView, ViewPager2 vpMatches) {
        this.rootView = rootView;
        this.currentAffairs = currentAffairs;
        this.homePageJobs = homePageJobs;
        this.homePageThird = homePageThird;
        this.ivChallengeTeam = ivChallengeTeam;
        this.ivPlayNWin = ivPlayNWin;
        this.ivVideo = ivVideo;
        this.ivVideoBg = ivVideoBg;
        this.latestJobs = latestJobs;
        this.layoutIpl = layoutIpl;
        this.layoutMyMatches = layoutMyMatches;
        this.layoutNewMatches = layoutNewMatches;
        this.layoutScorePad = layoutScorePad;
        this.layoutTop = layoutTop;
        this.layoutVideo = layoutVideo;
        this.pdfFiles = pdfFiles;
        this.statusSaver = statusSaver;
        this.tabPager = tabPager;
        this.templateView = templateView;
        this.vpMatches = vpMatches;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes are not resolved against
     * any container, and the view stays detached until a caller adds it.
     */
    public static ItemHomeTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards, so the returned
        // root is the inflated view and not the parent. Passing the parent still lets it produce
        // layout parameters for the root.
        View root = inflater.inflate(R.layout.item_home_top, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required ids, but the final casts need rootView itself
     * to be a LinearLayout, or a ClassCastException is thrown.
     */
    public static ItemHomeTopBinding bind(View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw, with id
        // still holding the id that failed.
        missingId: {
            id = R.id.current_affairs;
            TextView currentAffairs = rootView.findViewById(id);
            if (currentAffairs == null) {
                break missingId;
            }

            id = R.id.home_page_jobs;
            TextView homePageJobs = rootView.findViewById(id);
            if (homePageJobs == null) {
                break missingId;
            }

            id = R.id.home_page_third;
            ImageView homePageThird = rootView.findViewById(id);
            if (homePageThird == null) {
                break missingId;
            }

            id = R.id.iv_challenge_team;
            LinearLayout ivChallengeTeam = rootView.findViewById(id);
            if (ivChallengeTeam == null) {
                break missingId;
            }

            id = R.id.iv_play_n_win;
            LinearLayout ivPlayNWin = rootView.findViewById(id);
            if (ivPlayNWin == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.iv_video_bg;
            ImageView ivVideoBg = rootView.findViewById(id);
            if (ivVideoBg == null) {
                break missingId;
            }

            id = R.id.latest_jobs;
            LinearLayout latestJobs = rootView.findViewById(id);
            if (latestJobs == null) {
                break missingId;
            }

            id = R.id.layout_ipl;
            LinearLayout layoutIpl = rootView.findViewById(id);
            if (layoutIpl == null) {
                break missingId;
            }

            id = R.id.layout_my_matches;
            LinearLayout layoutMyMatches = rootView.findViewById(id);
            if (layoutMyMatches == null) {
                break missingId;
            }

            id = R.id.layout_new_matches;
            LinearLayout layoutNewMatches = rootView.findViewById(id);
            if (layoutNewMatches == null) {
                break missingId;
            }

            id = R.id.layout_score_pad;
            LinearLayout layoutScorePad = rootView.findViewById(id);
            if (layoutScorePad == null) {
                break missingId;
            }

            // Not looked up by id: the root itself is cast and reused, so this entry can never be
            // missing and needs no null check.
            LinearLayout layoutTop = (LinearLayout) rootView;

            id = R.id.layout_video;
            LinearLayout layoutVideo = rootView.findViewById(id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.pdf_files;
            TextView pdfFiles = rootView.findViewById(id);
            if (pdfFiles == null) {
                break missingId;
            }

            id = R.id.status_saver;
            TextView statusSaver = rootView.findViewById(id);
            if (statusSaver == null) {
                break missingId;
            }

            id = R.id.tab_pager;
            TabLayout tabPager = rootView.findViewById(id);
            if (tabPager == null) {
                break missingId;
            }

            id = R.id.template_view;
            TemplateView templateView = rootView.findViewById(id);
            if (templateView == null) {
                break missingId;
            }

            id = R.id.vp_matches;
            ViewPager2 vpMatches = rootView.findViewById(id);
            if (vpMatches == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded.
            return new ItemHomeTopBinding((LinearLayout) rootView, currentAffairs, homePageJobs,
                    homePageThird, ivChallengeTeam, ivPlayNWin, ivVideo, ivVideoBg, latestJobs,
                    layoutIpl, layoutMyMatches, layoutNewMatches, layoutScorePad, layoutTop,
                    layoutVideo, pdfFiles, statusSaver, tabPager, templateView, vpMatches);
        }
        // getResourceName turns the numeric id into a readable "package:id/name" string. For
        // example, if current_affairs and home_page_jobs are found but home_page_third is not, id
        // is left as R.id.home_page_third and the message ends in "id/home_page_third".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; the ids after it in the order are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
