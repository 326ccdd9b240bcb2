/*
 * Declares Retrofit service methods that map calls to HTTP requests against relative paths,
 * resolved against the base URL of the Retrofit instance that creates each interface. Each method
 * returns an unstarted Call, which the caller runs with execute or enqueue. Most POST methods take
 * the Content-Type as a per-call header and send a JsonObject body through the Retrofit instance's
 * converter. Methods typed ResponseBody hand back the raw bytes, which the caller parses itself.
 * The nested QuizApis interface is separate, so it needs its own Retrofit.create call and may use
 * a different base URL.
 */
package com.seldadex.app.network;

import com.google.gson.JsonObject;
import com.seldadex.app.model.AllVideos;
import com.seldadex.app.model.ApiResponse;
import com.seldadex.app.model.Audios;
import com.seldadex.app.model.ChallengeTeams;
import com.seldadex.app.model.Comments;
import com.seldadex.app.model.DataList;
import com.seldadex.app.model.DynamicQuizmarks;
import com.seldadex.app.model.Feeds;
import com.seldadex.app.model.Ipl;
import com.seldadex.app.model.IplInfo;
import com.seldadex.app.model.IplList;
import com.seldadex.app.model.IplScoreCard;
import com.seldadex.app.model.IplSeries;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.Matches;
import com.seldadex.app.model.MyVideos;
import com.seldadex.app.model.PlayerProfile;
import com.seldadex.app.model.Players;
import com.seldadex.app.model.PointsTable;
import com.seldadex.app.model.PostComment;
import com.seldadex.app.model.Posts;
import com.seldadex.app.model.Profile;
import com.seldadex.app.model.ReportResponse;
import com.seldadex.app.model.ResultData;
import com.seldadex.app.model.ScoreCard;
import com.seldadex.app.model.SeriesList;
import com.seldadex.app.model.SignUp;
import com.seldadex.app.model.Sounds;
import com.seldadex.app.model.Summary;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.model.Teams;
import com.seldadex.app.model.TotalQuestionQuestionsAttempted;
import com.seldadex.app.model.TournamentDetails;
import com.seldadex.app.model.TournamentList;
import com.seldadex.app.model.WithdrawPojo;
import com.seldadex.app.ui.quiz.model.Coins;
import com.seldadex.app.ui.quiz.model.Leaderboard;
import com.seldadex.app.ui.quiz.model.LiveScore;
import com.seldadex.app.ui.quiz.model.QuizData;
import com.seldadex.app.ui.quiz.model.QuizQuestions;
import com.seldadex.app.ui.quiz.model.SignUpSignIn;
import com.seldadex.app.ui.quiz.model.Winnings;
import com.seldadex.app.ui.quiz.model.Withdraw;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Many methods share the script indexV1.php and differ only in the fixed p query value written
 * into the path, which Retrofit sends unchanged with each request.
 */
public interface ApiInterface {
    @GET("indexV1.php?p=liveMachesData")
    Call<IplList> iplMatchList();

    /**
     * This no-argument GET overloads the POST seriesList further down; Java picks the endpoint by
     * argument list, so removing the arguments at a call site silently switches both the verb and
     * the path.
     */
    @GET("seriesList/API_KEY_PLACEHOLDER")
    Call<IplSeries> seriesList();

    @FormUrlEncoded
    @POST("matchesBySeriesId/API_KEY_PLACEHOLDER")
    Call<ResultData> iplSeriesMatches(@Field("series_id") String ser_id);


    @GET("recentMatches/API_KEY_PLACEHOLDER")
    Call<ResultData> resultData();

    @FormUrlEncoded
    @POST("scorecardByMatchId/API_KEY_PLACEHOLDER")
    Call<IplScoreCard> iplScoreCard(@Field("match_id") String ser_id);

    @FormUrlEncoded
    @POST("pointsTable/API_KEY_PLACEHOLDER")
    Call<PointsTable> pointsTable(@Field("series_id") String sid);

    /**
     * The argument goes out as match_id even though the parameter is named series_id, and the
     * reply comes back as a raw ResponseBody.
     */
    @FormUrlEncoded
    @POST("liveMatch/API_KEY_PLACEHOLDER")
    Call<ResponseBody> iplLive(@Field("match_id") String series_id);

    /**
     * Returns the raw body, so the caller parses the squad data itself and must read or close the
     * body so the connection is released.
     */
    @FormUrlEncoded
    @POST("squadByMatchId/API_KEY_PLACEHOLDER")
    Call<ResponseBody> iplPlayers(@Field("match_id") String series_id);

    @FormUrlEncoded
    @POST("matchInfo/API_KEY_PLACEHOLDER")
    Call<IplInfo> iplMatchInfo(@Field("match_id") String series_id);

    /**
     * The extra fb-id header travels beside the JSON body, and it is the only method in this
     * interface that sends that header.
     */
    @POST("indexV1.php?p=signup")
    Call<SignUp> signUp(@Header("Content-Type") String contentType, @Header("fb-id") String fb_id, @Body JsonObject data);

    /**
     * A POST with headers only and no body parameter, so the request goes out with an empty body.
     */
    @POST("indexV1.php?p=rapidapiMatches")
    Call<Ipl> getIplMatches(@Header("Content-Type") String contentType);

    @POST("indexV1.php?p=findPlayer")
    Call<Players> findPlayer(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=sendOtp")
    Call<ResponseBody> sendOtp(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=addMatch")
    Call<Match> addMatch(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=getverifyOtp")
    Call<ResponseBody> verifyOtp(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=teamList")
    Call<Teams> getTeams(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=listBallToBall")
    Call<Match> scoreBoard(@Header("Content-Type") String contentType, @Body JsonObject data);

    /**
     * A GET that still sets Content-Type from its argument, even though the request has no body to
     * describe.
     */
    @GET("indexV1.php?p=userGround")
    Call<DataList> getGrounds(@Header("Content-Type") String contentType);

    @POST("indexV1.php?p=userLocation")
    Call<DataList> getLocations(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=matchList")
    Call<Matches> getMatches(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=addPlayer")
    Call<SignUp> addPlayer(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=createMatch")
    Call<ResponseBody> createMatch(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=addBallToBall")
    Call<Match> updateScoreBoard(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=homeFeed")
    Call<Feeds> getHomeFeeds(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=userMatchList")
    Call<Matches> getPlayerMatches(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=teamMatchList")
    Call<Matches> getTeamMatches(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=scorePad")
    Call<ScoreCard> scoreCard(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=challengeTeams")
    Call<ChallengeTeams> challengeTeams(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=summery")
    Call<Summary> summary(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=searchPlayer")
    Call<Players> searchPlayer(@Header("Content-Type") String contentType, @Body JsonObject data);

    /**
     * The same name as the GET seriesList above, but a different endpoint: this version posts a
     * JSON body to the indexV1 script.
     */
    @POST("indexV1.php?p=seriesList")
    Call<SeriesList> seriesList(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=submit_polls")
    Call<ResponseBody> submitPoll(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=seriesMatchs")
    Call<Matches> seriesMatches(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=myNetwork")
    Call<Players> getMyConnections(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=getTournamentList")
    Call<TournamentList> getTournaments(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=get_user_data")
    Call<Profile> getProfile(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=removeTeamPlayer")
    Call<Profile> leaveOrRemovePlayer(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=getTeamProfile")
    Call<TeamProfile> getTeamProfile(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=follow_users")
    Call<ResponseBody> followUnFollow(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=addLooking")
    Call<ApiResponse> createPost(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=statusLooking")
    Call<ApiResponse> revisePost(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=lookingList")
    Call<Posts> getGroundPosts(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=deleteSeries")
    Call<ResponseBody> deleteSeries(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=deleteTournament")
    Call<ResponseBody> deleteTournament(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=getPlayerProfile")
    Call<PlayerProfile> getPlayerProfile(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=postComment")
    Call<PostComment> postComment(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=getTournament")
    Call<TournamentDetails> getTournament(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=update_location")
    Call<ResponseBody> updateLocations(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=blockUserProfile")
    Call<ResponseBody> blockuser(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=report")
    Call<ReportResponse> reportAbuse(@Header("Content-Type") String contentType, @Body JsonObject data);

    /**
     * indexV2.php serves this call and searchSounds; every other p-routed call here goes to
     * indexV1.php.
     */
    @POST("indexV2.php?p=allSounds")
    Call<Sounds> getAllAudios(@Header("Content-Type") String contentType, @Body JsonObject data);

    /**
     * The only call in the outer interface whose path has no script or query, only a bare segment.
     */
    @GET("quiz_marks")
    Call<DynamicQuizmarks> getDynamicQuizMarks(@Header("Content-Type") String contentType);

    /**
     * The body here is a Map rather than a JsonObject, and the converter turns each entry into a
     * JSON field. The section header is sent as a separate request header.
     */
    @POST("indexV1.php?p=showAllVideosSection")
    Call<AllVideos> getAllVideo(@Header("Content-Type") String contentType, @Header("section") String section, @Body Map<String, String> data);

    @POST("indexV1.php?p=showMyAllVideos")
    Call<MyVideos> getMyVideos(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=showVideoComments")
    Call<Comments> commentList(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV1.php?p=likeDislikeVideo")
    Call<ResponseBody> likeDislike(@Header("Content-Type") String contentType, @Body JsonObject data);

    @POST("indexV2.php?p=search")
    Call<Audios> searchSounds(@Header("Content-Type") String contentType, @Body JsonObject data);

    /**
     * The mobile number is sent form-encoded rather than as JSON, and the path has no script
     * prefix.
     */
    @FormUrlEncoded
    @POST("getUserWalletAmount")
    Call<WithdrawPojo> withdrawAmount(@Field("mobile") String mobile);

    /**
     * A nested interface is implicitly public and static, so callers reach it as
     * ApiInterface.QuizApis and create it on its own.
     */
    interface QuizApis {
        @POST("users_register")
        Call<SignUpSignIn> signUpOrSignIn(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("quizContest_new")
        Call<QuizData> quizList(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("live_score")
        Call<LiveScore> liveScore(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("quiz_submit")
        Call<SignUpSignIn> submitQuiz(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("add_coins")
        Call<SignUpSignIn> addCoins(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("live_contest_questions_list")
        Call<QuizQuestions> questionList(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("winnings")
        Call<Winnings> winnings(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("past_score")
        Call<LiveScore> pastScore(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("leaderboard")
        Call<Leaderboard> leaderboard(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("mega_quiz_register")
        Call<ResponseBody> register(@Header("Content-Type") String content, @Body JsonObject data);

        /**
         * Same path and signature as sendOtp in the outer interface; which server answers depends
         * only on the base URL of the Retrofit instance that created this interface.
         */
        @POST("indexV1.php?p=sendOtp")
        Call<ResponseBody> sendOtp(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("indexV1.php?p=getverifyOtp")
        Call<ResponseBody> verifyOtp(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("addactiveUserdays")
        Call<Coins> addReward(@Header("Content-Type") String content, @Body JsonObject data);

        @POST("getactiveUserdays")
        Call<Coins> getReward(@Header("Content-Type") String content, @Body JsonObject data);

        /**
         * Returns the raw body, so the caller reads the outcome from the response text instead of
         * a model class.
         */
        @POST("paymentOtp")
        Call<ResponseBody> withdraw(@Header("Content-Type") String content, @Body JsonObject data);

        @POST
        Call<Withdraw> verifyWithdraw(@Header("Content-Type") String content, @Body JsonObject data, @Url String url);

        /**
         * A GET with no body: the Content-Type header is the only value the caller passes.
         */
        @GET("totalAttemptQuestion")
        Call<TotalQuestionQuestionsAttempted> totalque(@Header("Content-Type") String content);

    }
}
