/*
 * Retrofit endpoint declarations grouped by feature. VideoApis covers categories, category pages,
 * related reels, video comments and view counts; NewsApis covers news comments; Auth covers
 * sign-up and tokens. Each method returns an unexecuted Call that the caller enqueues or executes.
 * Paths are relative to the base URL the Retrofit instance was built with, as PlayerAdapter does
 * when it records a view. getVideo is the only call that is not form-encoded.
 */
package com.pelmezo.network;

import com.pelmezo.model.AccessToken;
import com.pelmezo.model.BigoVideos;
import com.pelmezo.model.CallResponse;
import com.pelmezo.model.Category;
import com.pelmezo.model.Comments;
import com.pelmezo.model.GoogleSignUp;
import com.pelmezo.model.Videos;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The video, news-comment and sign-in calls of the pelmezo screens. The header arguments come
 * first, in the order the callers pass them; the form fields come as one map.
 */
public interface ApiInterface {

    /**
     * The form calls here all send the Authorization, Content-Type, Accept, access-token and
     * user-id headers. getVideos also sends deviceid, and getVideo uses its own header set.
     */
    interface VideoApis {

        @FormUrlEncoded
        @POST("pelmezo_video_categories")
        Call<Category> getVideoCategories(@Header("Authorization") String userToken, @Header("Content-Type") String contentType,
                                          @Header("Accept") String accept, @Header("access-token") String accessToken,
                                          @Header("user-id") String userId, @FieldMap Map<String, String> fields);

        /**
         * Returns one page of a category; Videos.Response.getCurrentPage tells which page came
         * back.
         */
        @FormUrlEncoded
        @POST("pelmezo_videos")
        Call<Videos> getVideos(@Header("Authorization") String userToken, @Header("Content-Type") String contentType,
                               @Header("Accept") String accept, @Header("access-token") String accessToken,
                               @Header("user-id") String userId, @Header("deviceid") String androidId,
                               @FieldMap Map<String, String> fields);

        @POST("pelmezo_related_videos")
        Call<BigoVideos> getVideo(@Header("Content-Type") String contentType, @Header("fb-id") String fbId,
                                  @Header("version") String version, @Header("device") String device,
                                  @Header("token") String token, @Header("deviceid") String androidId,
                                  @Body Map<String, String> data);

        @FormUrlEncoded
        @POST("pelmezo_video_comments")
        Call<Comments> getVideoComments(@Header("Authorization") String userToken, @Header("Content-Type") String contentType,
                                        @Header("Accept") String accept, @Header("access-token") String accessToken,
                                        @Header("user-id") String userId, @FieldMap Map<String, String> fields);

        /**
         * Posting a comment answers CallResponse, which carries only an unexposed message field.
         */
        @FormUrlEncoded
        @POST("pelmezo_comment_video")
        Call<CallResponse> commentVideo(@Header("Authorization") String userToken, @Header("Content-Type") String contentType,
                                        @Header("Accept") String accept, @Header("access-token") String accessToken,
                                        @Header("user-id") String userId, @FieldMap Map<String, String> fields);

        /**
         * PlayerAdapter.viewVideo fills the fields with reference_id alone and ignores both the
         * answer and failures.
         */
        @FormUrlEncoded
        @POST("pelmezo_view_video")
        Call<CallResponse> viewVideo(@Header("Authorization") String userToken, @Header("Content-Type") String contentType,
                                     @Header("Accept") String accept, @Header("access-token") String accessToken,
                                     @Header("user-id") String userId, @FieldMap Map<String, String> fields);
    }

    interface NewsApis {

        /**
         * Uses the same headers and the same Comments answer type as the video comment list, so
         * one model parses both lists.
         */
        @FormUrlEncoded
        @POST("pelmezo_news_comments")
        Call<Comments> getNewsComments(@Header("Authorization") String userToken, @Header("Content-Type") String contentType,
                                       @Header("Accept") String accept, @Header("access-token") String accessToken,
                                       @Header("user-id") String userId, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("pelmezo_comment_news")
        Call<CallResponse> commentNews(@Header("Authorization") String userToken, @Header("Content-Type") String contentType,
                                       @Header("Accept") String accept, @Header("access-token") String accessToken,
                                       @Header("user-id") String userId, @FieldMap Map<String, String> fields);
    }

    interface Auth {

        /**
         * Sends no Authorization, access-token or user-id header. The answer carries a user id and
         * an apiToken.
         */
        @FormUrlEncoded
        @POST("pelmezo_google_sign_up")
        Call<GoogleSignUp> googleSignUp(@Header("Content-Type") String contentType, @Header("Accept") String accept,
                                        @FieldMap Map<String, String> fields);

        /**
         * Takes Authorization but not access-token or user-id. The token comes back as
         * AccessToken.getData().getAccessToken().
         */
        @FormUrlEncoded
        @POST("pelmezo_access_token")
        Call<AccessToken> getAccessToken(@Header("Authorization") String userToken, @Header("Content-Type") String contentType,
                                         @Header("Accept") String accept, @FieldMap Map<String, String> fields);
    }
}
