/*
 * Drives the tournament create-and-edit screen through its real widgets and checks what the stub
 * server holds afterwards. The activity takes its mode and any prefilled values from static fields
 * on CreateTournament, so each test sets those fields before open() builds the activity. Dates are
 * chosen through the actual DatePickerDialog that each date button opens. Every stored start and
 * end date is compared against the dd/MM/yyyy form. Validation failures are read back from the
 * latest toast text.
 */
package com.seldadex.app.ui.tournament;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ui.team.TeamTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;
import stubserver.TournamentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits call, settle and ME from TeamTest, and these reach the same stub server that the
 * assertions read.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTournamentTest extends TeamTest {

    /**
     * Shared with the other tournament tests so that dates they send to the stub server match the
     * form these tests assert on.
     */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /**
     * The tests assign tournamentId before calling this, and the activity reads the static fields
     * only while it is being built, so the order of those assignments matters.
     */
    static CreateTournament open() {
        // Any non-empty tournamentId switches the screen to update mode, and an empty id means
        // create mode, so a test only has to set the id.
        CreateTournament.isToUpdate = !CreateTournament.tournamentId.isEmpty();
        // setup() runs the activity through create, start and resume, so the screen is already
        // laid out and filled from the statics before settle runs.
        CreateTournament activity = Robolectric.buildActivity(CreateTournament.class).setup().get();
        settle();
        return activity;
    }

    /** Picks a day in the date dialog the button opens. */
    static DatePickerDialog pick(CreateTournament activity, int button, LocalDate day) {
        // The click has to come before getLatestDialog, because the dialog only exists once the
        // button has opened it.
        activity.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero while LocalDate counts from one, so March
        // (month value 3) is passed in as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive click queued on the main looper, which lets the
        // activity's date handling and any toast finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Only sets the two text fields, so a test still has to pick the dates and press create
     * itself.
     */
    static void fill(CreateTournament activity, String name, String location) {
        ((EditText) activity.findViewById(R.id.edt_tournament)).setText(name);
        ((AutoCompleteTextView) activity.findViewById(R.id.edt_location)).setText(location);
    }

    private static String text(CreateTournament activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that exactly one tournament is stored before it takes the first value, so the map's
     * iteration order cannot change which entry comes back.
     */
    private static JsonObject only() {
        assertEquals(1, StubServer.api(TournamentApi.class).tournaments.size());
        return StubServer.api(TournamentApi.class).tournaments.values().iterator().next();
    }

    @Test
    public void createsATournament() {
        // An empty id selects create mode, and it also clears any id that an earlier test left in
        // the static field.
        CreateTournament.tournamentId = "";
        CreateTournament activity = open();
        fill(activity, "Summer Cup", "Delhi");
        // Both dates lie after today, which keeps them clear of the start picker's lower limit of
        // today.
        LocalDate start = LocalDate.now().plusDays(2);
        pick(activity, R.id.btn_date1, start);
        pick(activity, R.id.btn_date2, start.plusDays(5));
        activity.findViewById(R.id.btn_create).performClick();
        settle();
        assertEquals("Tournament Creation successful!", ShadowToast.getTextOfLatestToast());
        // A successful create closes the screen, and that is how the test tells success apart from
        // a validation toast that leaves it open.
        assertTrue(activity.isFinishing());
        JsonObject cup = only();
        assertEquals("Summer Cup", cup.get("name").getAsString());
        assertEquals(start.format(DATE), cup.get("startDate").getAsString());
        assertEquals(start.plusDays(5).format(DATE), cup.get("endDate").getAsString());
    }

    @Test
    public void editsTheSameTournamentAndRefusesATakenName() throws Exception {
        String today = LocalDate.now().format(DATE);
        // Stores two tournaments straight through the stub API, and the edit below relies on the
        // first one receiving id "1".
        call("createTournament", "fb_id", ME, "name", "Summer Cup", "location", "Delhi", "startDate", today, "endDate", today);
        call("createTournament", "fb_id", ME, "name", "Winter Cup", "location", "Delhi", "startDate", today, "endDate", today);
        // Together with the four fields after it, this puts the screen into edit mode for the
        // first tournament, prefilled the way the list would prefill it.
        CreateTournament.tournamentId = "1";
        CreateTournament.tournamentName = "Summer Cup";
        CreateTournament.tournamentLocation = "Delhi";
        CreateTournament.date1 = today;
        CreateTournament.date2 = today;
        CreateTournament activity = open();
        // Changing the name to the other tournament's name has to be refused, even though that
        // name belongs to a tournament that already exists.
        fill(activity, "Winter Cup", "Delhi");
        activity.findViewById(R.id.btn_create).performClick();
        settle();
        assertEquals("Tournament name already exist!", ShadowToast.getTextOfLatestToast());
        fill(activity, "Summer Cup 2", "Pune");
        activity.findViewById(R.id.btn_create).performClick();
        settle();
        assertEquals("Tournament Updation successful!", ShadowToast.getTextOfLatestToast());
        // The count stays at two, which shows that the update changed tournament "1" in place
        // rather than adding a new one.
        assertEquals(2, StubServer.api(TournamentApi.class).tournaments.size());
        assertEquals("Summer Cup 2", StubServer.api(TournamentApi.class).tournaments.get("1").get("name").getAsString());
        assertEquals("Pune", StubServer.api(TournamentApi.class).tournaments.get("1").get("location").getAsString());
    }

    /**
     * Checks that the start picker will not go before today, and that an end date earlier than the
     * start date is rejected and cleared.
     */
    @Test
    public void datesRunFromTodayAndEndNotBeforeStart() {
        CreateTournament.tournamentId = "";
        CreateTournament activity = open();
        // The dialog that pick returns still holds its picker, so the minimum date set by the
        // activity can be read from it.
        long earliest = pick(activity, R.id.btn_date1, LocalDate.now()).getDatePicker().getMinDate();
        // The minimum date comes as epoch milliseconds, so it is turned back into a calendar day
        // in the device zone to compare with today.
        assertEquals(LocalDate.now(), java.time.Instant.ofEpochMilli(earliest).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        pick(activity, R.id.btn_date1, LocalDate.now().plusDays(10));
        // The end date falls four days after today but six days before the chosen start, so the
        // activity rejects it.
        pick(activity, R.id.btn_date2, LocalDate.now().plusDays(4));
        assertEquals("Invalid end date!", ShadowToast.getTextOfLatestToast());
        // When the end date is rejected the button label goes back to its placeholder, which means
        // no end date counts as chosen.
        assertEquals("End Date", text(activity, R.id.btn_date2));
        fill(activity, "Summer Cup", "Delhi");
        // No settle follows the click, because a validation failure shows its toast straight away
        // and sends nothing to the server.
        activity.findViewById(R.id.btn_create).performClick();
        assertEquals("Select end date!", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.api(TournamentApi.class).tournaments.isEmpty());
    }

    @Test
    public void nameAndLocationChecks() {
        CreateTournament.tournamentId = "";
        CreateTournament activity = open();
        // A name one character long is refused, while two characters is the stated minimum.
        fill(activity, "S", "Delhi");
        activity.findViewById(R.id.btn_create).performClick();
        assertEquals("Tournament Name should contain at least two characters!", ShadowToast.getTextOfLatestToast());
        // The location has to be one that the screen accepts as valid, and a free-typed place that
        // it does not recognise is refused.
        fill(activity, "Summer Cup", "Atlantis");
        activity.findViewById(R.id.btn_create).performClick();
        assertEquals("Choose a valid location!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
