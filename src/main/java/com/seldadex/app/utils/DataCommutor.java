package com.seldadex.app.utils;

import com.seldadex.app.model.AllVideos;
import com.seldadex.app.model.MyVideos;

import java.util.List;

/**
 * State the video screens hand to each other: the feed, the profile's videos, the comment counts
 * and how a video is being made.
 */
public class DataCommutor {

    /** The video feed; MainActivity fills the first page, AllVideoActivity appends. */
    public static List<AllVideos.Msg> videosList;

    /** One user's videos, from ViewProfileActivity, shown by MyVideosActivity. */
    public static MyVideos.Msg myVideosResponse;

    /** 1-based index of the tapped video in myVideosResponse. */
    public static int currentPosition;

    /** Which list CommentActivity serves: 0 the feed, 1 one user's videos. */
    public static long commentActivity;

    /** Set by CommentActivity so the video screen shows the new comment count on return. */
    public static boolean isFromComments;

    public static long commentCountAllVideos;

    public static long commentCountMyVideos;

    /** 0 record a video, 1 pick one from the gallery. */
    public static int VideoType;

    /** Who merges a sound into the video: 0 CreateVideoActivity, 1 SoundListActivity. */
    public static int mergeFromActivity;
}
