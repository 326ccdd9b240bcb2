package com.pelmezo.model;

import java.util.List;

/**
 * Answer of VideoApis.getVideo: the related reels feed.
 */
public class BigoVideos {

    private List<BigoVideoData> msg;

    public List<BigoVideoData> getMsg() {
        return msg;
    }
}
