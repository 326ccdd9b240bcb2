package com.seldadex.app.utils;

import com.seldadex.app.model.AllVideos;
import com.seldadex.app.model.MyVideos;

import java.util.List;

/** State handed between the video, comment and sound screens. */
public class DataCommutor {

    public static List<AllVideos.Msg> videosList;
    public static boolean isFromComments = false;
    public static long commentCountAllVideos;
    public static long commentCountMyVideos;
    /** 0: comments of the all-videos feed, 1: of one user's videos. */
    public static long commentActivity;
    /** 0: record a video, 1: pick one from the gallery. */
    public static int VideoType;
    /** 0: merge started from CreateVideoActivity, 1: from SoundListActivity. */
    public static int mergeFromActivity;
    /** 1-based position of the video MyVideosActivity opens at. */
    public static int currentPosition;
    public static MyVideos.Msg myVideosResponse;
}
