package com.seldadex.app.ui.match;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.ScoreCard;
import com.seldadex.app.ui.info.MatchInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MatchApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardActivityTest extends ServerTest {

    static void openers(String striker, String nonStriker, String bowler) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_striker)).setText(striker);
        ((TextView) dialog.findViewById(R.id.edt_non_striker)).setText(nonStriker);
        ((TextView) dialog.findViewById(R.id.edt_bowler)).setText(bowler);
        dialog.findViewById(R.id.tv_done).performClick();
        settle();
    }

    static void tap(ScoreBoardActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    @Test
    public void oneOverMatchIsScoredBallByBallToItsEnd() throws Exception {
        MatchFixture.signIn(MatchFixture.ME);
        Match match = MatchFixture.quickMatch(MatchFixture.ME, "A", 1, "QS");
        String id = match.getScorePad().getMatchInfo().getMatchId();
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                new Intent().putExtra("scorePad", MatchFixture.json(match.getScorePad()))).setup().get();
        settle();
        openers("Amit", "Bala", "Zed");

        tap(activity, R.id.tv_1);
        assertEquals("Bala", ((TextView) activity.findViewById(R.id.tv_striker)).getText().toString());
        tap(activity, R.id.ll_4);
        tap(activity, R.id.tv_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_bowled).performClick();
        Dialog newBatsman = ShadowDialog.getLatestDialog();
        ((TextView) newBatsman.findViewById(R.id.edt_player)).setText("Chetan");
        newBatsman.findViewById(R.id.tv_ok).performClick();
        settle();
        tap(activity, R.id.tv_0);
        tap(activity, R.id.tv_2);
        tap(activity, R.id.tv_0);
        assertEquals("7/1", ((TextView) activity.findViewById(R.id.tv_run)).getText().toString());
        // the over limit is reached: the innings ends and Tigers need 8
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        openers("Dev", "Eshan", "Amit");
        tap(activity, R.id.ll_6);
        tap(activity, R.id.ll_4);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();

        assertEquals(MatchInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, StubServer.api(MatchApi.class).matches.get(id).get("status").getAsInt());
        ScoreCard.Msg card = MatchFixture.api().scoreCard("application/json", body("matchId", id)).execute().body().getMsg();
        assertEquals("7", card.getTeamA().getTotal().getRun());
        assertEquals("1", card.getTeamA().getTotal().getWkts());
        assertEquals("1.0", card.getTeamA().getTotal().getOver());
        assertEquals("b Zed", card.getTeamA().getInining().get(1).getDescription());
        assertEquals(Integer.valueOf(4), card.getTeamA().getInining().get(1).getR());
        assertEquals("10", card.getTeamB().getTotal().getRun());
        assertEquals("Amit", card.getTeamB().getBowling().get(0).getName());
    }

    static com.google.gson.JsonObject body(String key, String value) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty(key, value);
        return body;
    }
}
