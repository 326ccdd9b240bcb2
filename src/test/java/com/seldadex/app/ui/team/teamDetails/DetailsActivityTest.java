/*
 * Robolectric checks of the team details screen, built on a team the stub server holds. open
 * copies what TeamsAdapter does before starting the screen: it fetches the signed-in user's team
 * list and the team profile over the stub API and stores both in TeamsAdapter statics, which
 * DetailsActivity reads on setup. The members page is the first fragment, matches the second and
 * statistics the third. Tests edit roles, remove and verify members, let a member leave, and read
 * the matches and statistics pages, checking each change on the server's team record and on
 * screen.
 */
package com.seldadex.app.ui.team.teamDetails;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.model.Teams;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.AuthApi;
import stubserver.StubServer;
import stubserver.TeamApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest extends TeamTest {

    /** Opens the team's details as TeamsAdapter does: the team and its profile in the statics. */
    public static DetailsActivity open(String teamId) throws Exception {
        // selectedType is static, so it is set here rather than left to a value from an earlier
        // test.
        TeamsAdapter.selectedType = 0;
        for (Teams.Msg team : new Gson().fromJson(call("teamList", "fb_id", ME, "type", "all", "page", 1, "filter", ""), Teams.class).getMsg()) {
            // If no listed team has this id, selectedTeam keeps whatever was stored before.
            if (team.getId().equals(teamId)) TeamsAdapter.selectedTeam = team;
        }
        // The profile response is a list, and its first entry is taken as this team.
        TeamsAdapter.teamProfile = new Gson().fromJson(call("getTeamProfile", "teamId", teamId), TeamProfile.class).getMsg().get(0);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        settle();
        return activity;
    }

    private static RecyclerView members(DetailsActivity activity) {
        // Members are on the first fragment's list.
        return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
    }

    private static Dialog tapMember(DetailsActivity activity, int row) {
        // Scroll and settle first so the row is laid out; findViewHolderForAdapterPosition returns
        // null for a row that is not.
        members(activity).scrollToPosition(row);
        settle();
        members(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.card_teams).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static JsonObject team(String id) {
        return StubServer.api(TeamApi.class).teams.get(id);
    }

    @Test
    public void editsRolesAndRemovesAMember() throws Exception {
        String id = team("Lions", "Delhi", "9000000002", "Amit", "9000000003", "Vijay");
        DetailsActivity activity = open(id);
        // Row 0 is the signed-in user, Ravi, and rows 1 and 2 are Amit and Vijay, as the members
        // left after the removal below confirm.
        assertTrue(texts(activity).containsAll(Arrays.asList("Lions", "Ravi", "Amit", "Vijay")));

        Dialog profile = tapMember(activity, 1);
        // tg_1 and tg_5 tick Batsman and Captain, which are stored for Amit's phone in that order.
        profile.findViewById(R.id.tg_1).performClick();
        profile.findViewById(R.id.tg_5).performClick();
        profile.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("[\"Batsman\",\"Captain\"]", team(id).getAsJsonObject("roles").get("9000000002").toString());
        // The list joins roles with a comma and a space after each one, the last included.
        assertTrue(texts(members(activity)).contains("Batsman, Captain, "));

        // Removing Vijay at row 2 leaves the signed-in user and Amit, in that order, on the server
        // and two rows on screen.
        tapMember(activity, 2).findViewById(R.id.tv_remove).performClick();
        settle();
        assertEquals("[\"" + ME + "\",\"9000000002\"]", team(id).get("members").toString());
        assertEquals(2, members(activity).getAdapter().getItemCount());
    }

    @Test
    public void rolesPastTheFourthStayTicked() throws Exception {
        String id = team("Lions", "Delhi", "9000000002", "Amit");
        // Five roles, one past the fourth, must all survive when the dialog is confirmed with
        // nothing changed.
        call("updateUserProfile", "mobile", "9000000002", "name", "Amit", "playingRole", "Batsman,Bowler,Wicket Keeper,Captain,Admin,", "teamId", id);
        DetailsActivity activity = open(id);
        Dialog profile = tapMember(activity, 1);
        profile.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("[\"Batsman\",\"Bowler\",\"Wicket Keeper\",\"Captain\",\"Admin\"]", team(id).getAsJsonObject("roles").get("9000000002").toString());
        // The signed-in member, never edited, keeps an empty role list.
        assertEquals("[]", team(id).getAsJsonObject("roles").get(ME).toString());
    }

    @Test
    public void verifiesAMemberByOtp() throws Exception {
        String id = team("Lions", "Delhi", "9000000002", "Amit");
        DetailsActivity activity = open(id);
        // Child 1 is Amit's row in the members list.
        members(activity).getChildAt(1).findViewById(R.id.tv_verify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        settle();
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.edt_otp)).setText(StubServer.api(AuthApi.class).otps.get("9000000002"));
        code.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("1", StubServer.api(TeamApi.class).player("9000000002").get("verified").getAsString());
        // The verified flag must reach both the server record and the cached profile in
        // TeamsAdapter, and the verify label then reads empty.
        assertEquals("1", TeamsAdapter.teamProfile.getPlayerList().get(1).getVerified());
        assertEquals("", ((TextView) members(activity).getChildAt(1).findViewById(R.id.tv_verify)).getText().toString());
    }

    @Test
    public void aMemberMayLeave() throws Exception {
        // Tigers are created by another user, then the signed-in user is added and given Admin.
        // Row 1 is therefore the signed-in user, and removing that row means leaving.
        call("createTeam", "fb_id", "9000000001", "team_name", "Tigers", "team_location", "Pune", "add_me", "1", "teamId", "");
        String id = teamId("Tigers");
        call("addPlayer", "profileId", com.google.gson.JsonParser.parseString("[\"" + ME + "\"]"), "teamId", id);
        call("updateUserProfile", "mobile", ME, "name", "Ravi", "playingRole", "Admin,", "teamId", id);
        DetailsActivity activity = open(id);
        tapMember(activity, 1).findViewById(R.id.tv_remove).performClick();
        settle();
        assertFalse(team(id).get("members").toString().contains(ME));
    }

    @Test
    public void showsTheTeamsMatchesAndStatistics() throws Exception {
        // lionsBeatTigers leaves one finished match, which the statistics page reports as one
        // match, one win and 100 percent.
        com.seldadex.app.ui.team.playerProfile.PlayerProfileActivityTest.lionsBeatTigers();
        DetailsActivity activity = open(teamId("Lions"));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        settle();
        String stats = texts(activity.getSupportFragmentManager().getFragments().get(2).getView()).toString();
        // The full page text is the failure message, so a mismatch shows what was read.
        assertTrue(stats, stats.contains("1, Matches") && stats.contains("1, Won") && stats.contains("0, Lost") && stats.contains("100, Win %"));

        android.view.View matches = activity.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = matches.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        ((androidx.appcompat.widget.SearchView) matches.findViewById(R.id.search_bar)).setQuery("eagles", false);
        settle();
        // The matches search filters by text: "eagles" hides the only match, while "tig" keeps it
        // for the tap below.
        assertEquals(0, list.getAdapter().getItemCount());
        ((androidx.appcompat.widget.SearchView) matches.findViewById(R.id.search_bar)).setQuery("tig", false);
        settle();
        list.getChildAt(0).performClick();
        assertEquals(com.seldadex.app.ui.info.MatchInfoActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
