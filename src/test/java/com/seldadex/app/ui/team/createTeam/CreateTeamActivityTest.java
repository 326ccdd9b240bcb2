/*
 * Tests the create and edit team screen. The screen's mode and prefilled values come from static
 * fields on CreateTeamActivity, so each test sets matchId, and teamName and teamLocation when
 * editing, before open(). save() fills in the form and submits it, and the team map on the server
 * is then checked. The tests cover creating a team, editing one, the name rules and the location
 * rule.
 */
package com.seldadex.app.ui.team.createTeam;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TeamApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreateTeamActivityTest extends TeamTest {

    private CreateTeamActivity open() {
        // A non-empty matchId means edit mode, so isToUpdate is derived from it here; since the
        // fields are static, every test sets matchId first.
        CreateTeamActivity.isToUpdate = !CreateTeamActivity.matchId.isEmpty();
        CreateTeamActivity activity = Robolectric.buildActivity(CreateTeamActivity.class).setup().get();
        settle();
        return activity;
    }

    private static void save(CreateTeamActivity activity, String name, String location) {
        ((EditText) activity.findViewById(R.id.edt_team)).setText(name);
        ((AutoCompleteTextView) activity.findViewById(R.id.edt_location)).setText(location);
        activity.findViewById(R.id.tv_done).performClick();
        // Settling after the click lets the server reply and its toast arrive before the
        // assertions run.
        settle();
    }

    private static JsonObject onlyTeam() {
        // This fails unless exactly one team exists, so callers also prove that an edit did not
        // create a second team.
        assertEquals(1, StubServer.api(TeamApi.class).teams.size());
        return StubServer.api(TeamApi.class).teams.values().iterator().next();
    }

    @Test
    public void createsATeamWithMeAsAdmin() {
        CreateTeamActivity.matchId = "";
        CreateTeamActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        save(activity, "Lions", "Delhi");
        assertEquals("Team Creation successful!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JsonObject team = onlyTeam();
        assertEquals("Lions", team.get("teamName").getAsString());
        assertEquals("Delhi", team.get("teamLocation").getAsString());
        // roles maps each member id to an array of roles; ME holds just Admin.
        assertEquals("[\"Admin\"]", team.getAsJsonObject("roles").get(ME).toString());
    }

    @Test
    public void editsTheSameTeam() throws Exception {
        String id = team("Lions", "Delhi");
        // A fresh selectedTeam receives the edited values, as the check on its location at the end
        // shows.
        TeamsAdapter.selectedTeam = new com.seldadex.app.model.Teams.Msg();
        CreateTeamActivity.matchId = id;
        CreateTeamActivity.teamName = "Lions";
        CreateTeamActivity.teamLocation = "Delhi";
        CreateTeamActivity activity = open();
        assertEquals("Lions", ((EditText) activity.findViewById(R.id.edt_team)).getText().toString());
        save(activity, "Lions XI", "Pune");
        assertEquals("Team Updation successful!", ShadowToast.getTextOfLatestToast());
        assertEquals("Lions XI", onlyTeam().get("teamName").getAsString());
        assertEquals("Pune", TeamsAdapter.selectedTeam.getTeamLocation());
    }

    @Test
    public void nameNeedsTwoCharactersAndIsUnique() throws Exception {
        team("Lions", "Delhi");
        CreateTeamActivity.matchId = "";
        CreateTeamActivity activity = open();
        save(activity, "L", "Delhi");
        assertEquals("Team Name should contain at least two characters!", ShadowToast.getTextOfLatestToast());
        // "lions" differs from the stored team only in case yet is refused, so the uniqueness
        // check ignores case.
        save(activity, "lions", "Delhi");
        assertEquals("Team name already exist!", ShadowToast.getTextOfLatestToast());
        // Neither failed save closes the screen or adds a team.
        assertFalse(activity.isFinishing());
        assertEquals(1, StubServer.api(TeamApi.class).teams.size());
    }

    @Test
    public void locationMustComeFromTheList() {
        CreateTeamActivity.matchId = "";
        CreateTeamActivity activity = open();
        // A location that is not among the offered places is refused, and no team is created.
        save(activity, "Lions", "Atlantis");
        assertEquals("Choose a valid location!", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.api(TeamApi.class).teams.isEmpty());
    }
}
