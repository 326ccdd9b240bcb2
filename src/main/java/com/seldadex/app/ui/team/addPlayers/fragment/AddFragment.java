/*
 * Lets the user build a pending list of players and then add them to the team held in
 * TeamsAdapter's static fields. Players come in three ways: a typed phone number or a picked
 * contact, both looked up through searchContact; a new registration sent by RegisterPlayer; or a
 * name handed back from the SearchPlayers screen, which onResume reads from that class's static
 * fields. Found or registered players are put at the top of the shared players list, which backs
 * the adapter, and the add button is shown. If a lookup finds nobody, the registration card opens
 * prefilled. The add button converts the list, addPlayers drops anyone already on the team and
 * posts the rest, and on success the team profile is updated in memory and the activity finishes.
 */
package com.seldadex.app.ui.team.addPlayers.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ads.BannerAdHelper;
import com.seldadex.app.model.Players;
import com.seldadex.app.model.SignUp;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.addPlayers.adapter.ContactsAdapter;
import com.seldadex.app.ui.team.searchPlayers.SearchPlayers;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.FileUtils;
import com.seldadex.app.utils.Utilities;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFragment extends Fragment {
    /**
     * Kept from onViewCreated so the init helpers can look up views; it must be assigned before
     * initViews runs.
     */
    private View view;

    private SearchView searchView;
    private EditText editTextSearchPhone, editTextName, editTextPhone;
    private ImageView imageViewUser;
    private CardView cardViewContact;

    private RecyclerView recyclerView;
    /**
     * Pending players, newest first; the adapter holds this same list instance, so the list is
     * changed in place and followed by notifyDataSetChanged, and it is cleared after a successful
     * add.
     */
    private List<Players.Msg> players;
    private ContactsAdapter playersAdapter;

    /**
     * Blocking loader shown around each network call; initLoader must create it before any
     * listener or callback can use it.
     */
    private Dialog dialogLoader;

    /**
     * Photo chosen for the registration card: RegisterPlayer uploads the file, the Uri redisplays
     * it when the card is reopened, and hideCard and onResume reset both.
     */
    private File imageFile = null;
    private Uri imageUri = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;

        // Order matters: the loader must exist first, initViews must find the EditTexts before the
        // listeners read them, and hideButton keeps the add button hidden until a player is in the
        // list.
        initLoader();
        initViews();
        initOnClickListeners();
        hideButton();

        BannerAdHelper.initBannerAd(getActivity());

    }

    private void initViews() {
        players = new ArrayList<>();
        // The fragment itself is passed in with the same players list the fragment mutates.
        playersAdapter = new ContactsAdapter(getActivity(), players, this);

        recyclerView = view.findViewById(R.id.rv_players);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setAdapter(playersAdapter);

        searchView = view.findViewById(R.id.search_bar);
        editTextSearchPhone = view.findViewById(R.id.edt_search_phone);
        editTextName = view.findViewById(R.id.edt_name);
        editTextPhone = view.findViewById(R.id.edt_phone);

        imageViewUser = view.findViewById(com.pelmezo.R.id.iv_user);

        cardViewContact = view.findViewById(R.id.card_contact);
        // Starts with the registration card hidden and its fields and image cleared.
        hideCard();
    }

    private void initOnClickListeners() {
        // Three taps open SearchPlayers; a name chosen there comes back through static fields that
        // onResume reads.
        searchView.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), SearchPlayers.class));
        });

        searchView.setOnSearchClickListener(v->{
            startActivity(new Intent(getActivity(), SearchPlayers.class));
        });


        // These views are found through the host activity rather than the stored fragment view.
        getActivity().findViewById(R.id.layout_search).setOnClickListener(v->{
            startActivity(new Intent(getActivity(), SearchPlayers.class));
        });


        getActivity().findViewById(R.id.layout_from_contact).setOnClickListener(v->{
            // Request code 204 marks the phone-contact pick that onActivityResult handles.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 204);
        });

        getActivity().findViewById(R.id.tv_find).setOnClickListener(v->{
            if(editTextSearchPhone.getText().toString().isEmpty()){
                showToast("Enter number to find!");
            }else{
                // Only a lower bound: a typed 12-digit number is searched as-is, whereas contact
                // numbers are cut to their last ten digits.
                if(editTextSearchPhone.getText().toString().length() < 10){
                    showToast("Invalid phone number!");
                }else{
                    searchContact(editTextSearchPhone.getText().toString(), "");
                }
            }
        });

        getActivity().findViewById(R.id.iv_close).setOnClickListener(v->{
            hideCard();
        });

        getActivity().findViewById(R.id.tv_add_new_player).setOnClickListener(v->{
            if(editTextName.getText().toString().isEmpty()){
                showToast("Enter player name!");
            }else {
                // Registration needs a name of at least two characters and a phone of exactly ten
                // characters, e.g. "9876543210" passes but "+919876543210" (13) is rejected.
                if(editTextName.getText().toString().length() < 2){
                    showToast("Name should have at least two characters!");
                }else{
                    if(editTextPhone.getText().toString().isEmpty()){
                        showToast("Enter phone number!");
                    }else if (editTextPhone.getText().toString().length() == 10){
                        // Runs the multipart registration off the main thread; the result is
                        // handled in onPostExecute.
                        new RegisterPlayer().execute();
                    }else{
                        showToast("Invalid phone numbmer!");
                    }
                }
            }
        });

        getActivity().findViewById(R.id.layout_image).setOnClickListener(v->{
            // Without file permission this tap does nothing; setImage is the public entry for
            // storing a picked image.
            if(Utilities.isFilePermissionGranted(getActivity()))
                Utilities.pickImage(getActivity());
        });


        getActivity().findViewById(R.id.tv_add_players).setOnClickListener(v->{
            // Each pending player becomes a team player with an empty playing-role list; ids
            // copied here are "" for players built in this file.
            List<TeamProfile.Msg.Player> players1 = new ArrayList<>();
            for (int i=0; i<players.size(); i++){

                TeamProfile.Msg.Player player = new TeamProfile.Msg.Player();
                player.setId(players.get(i).getId());
                player.setPhone(players.get(i).getMobile());
                player.setFirstName(players.get(i).getName());
                player.setLocation(players.get(i).getLocation());
                player.setProfilePic(players.get(i).getPlayerImage());
                player.setVerified(players.get(i).getVerified());
                player.setPlayingRole(new ArrayList<>());

                players1.add(player);
            }
            addPlayers(players1);
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 204){
                Cursor cursor = null;
                try {
                    Uri contactData = data.getData();
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                    cursor = getActivity().getContentResolver().query(contactData, projection, null, null, null);

                    try {
                        // A failed move is swallowed here, so a bad cursor fails at the getString
                        // calls below and lands in the outer catch as a toast.
                        cursor.moveToFirst();
                    }catch (Exception e){}


                    int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    int name = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                    String number = cursor.getString(numberColumnIndex);
                    String displayName = cursor.getString(name);
                    number.replace(" ", "");

                    Log.d("onActivityResult: ", number);

                    // Keep only the digits of the picked number
                    String number1 = "";
                    // Example: "+91 98765-43210" keeps only its digits, giving "919876543210" (12
                    // digits).
                    for (int i=0; i<number.length(); i++){
                        if(number.charAt(i) == '0' || number.charAt(i) == '1' || number.charAt(i) == '2' ||
                        number.charAt(i) == '3' || number.charAt(i) == '4' || number.charAt(i) == '5' ||
                        number.charAt(i) == '6' || number.charAt(i) == '7' || number.charAt(i) == '8' ||
                        number.charAt(i) == '9'){
                            number1 = number1 + number.charAt(i);
                        }
                        Log.d("onActivityResult: ", number1);
                    }
                    Log.d("onActivityResult: ", number1);

                    // Use the last ten digits when a country code is present
                    if(number1.length() > 10){
                        searchContact(number1.substring(number1.length() - 10), displayName);
                    }else
                        searchContact(number1, displayName);
                }catch (Exception e){
                    showToast("Something went wrong! Try again" + e.getMessage());
                }finally {
                    // The cursor is closed on both success and failure paths.
                    if(cursor != null)
                        cursor.close();
                }
            }
        }
    }

    /**
     * Copies the picked content Uri into a File for upload and keeps the Uri for display; on an
     * exception the stack trace is printed and the fields keep whatever was already set.
     */
    public void setImage(Intent data) {
        try {
            imageFile = FileUtils.from(getActivity(), data.getData());
            imageUri = data.getData();
            Glide.with(getActivity()).load(Uri.fromFile(imageFile)).placeholder(R.drawable.ic_user).transform(new CircleTransform(getActivity())).into(imageViewUser);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Looks up a player by phone number sent as "filter"; displayName only prefills the
     * registration card when nobody is found, and is empty for typed searches.
     */
    private void searchContact(String number, String displayName){
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("filter",number);

        ApiClient.getRetrofit("https://scores.example/aps/").create(ApiInterface.class).findPlayer("application/json; charset=utf-8",jsonObject).enqueue(new Callback<Players>() {
            @Override
            public void onResponse(Call<Players> call, Response<Players> response) {
                try{
                    dialogLoader.dismiss();

                    if(response.code() == 200){
                        // A match needs HTTP 200, an application code of "200" and at least one
                        // result; only the first result is used.
                        if(response.body().getCode().equalsIgnoreCase("200") && response.body().getMsg().size() > 0){
                            Log.d("onResponse: search", new Gson().toJson(response.body()));

                            Players.Msg player = new Players.Msg();
                            // The id is left empty and the mobile is the searched number, not the
                            // one the server returned.
                            player.setId("");
                            player.setName(response.body().getMsg().get(0).getName());
                            player.setMobile(number);
                            player.setVerified(response.body().getMsg().get(0).getVerified());
                            player.setPlayerImage(response.body().getMsg().get(0).getPlayerImage());
                            player.setLocation(response.body().getMsg().get(0).getLocation());

                            // A player whose mobile already appears in the list is silently
                            // skipped, with no toast and no list change.
                            boolean toAdd = true;

                            for (int i=0; i<players.size(); i++){
                                if(players.get(i).getMobile().equalsIgnoreCase(number)){
                                    toAdd = false;
                                    break;
                                }
                            }

                            if(toAdd) {
                                // Insert the new player at the top of the list
                                Collections.reverse(players);
                                players.add(player);
                                Collections.reverse(players);
                                playersAdapter.notifyDataSetChanged();
                                showButton();
                            }
                        }else{
                            // Nobody found: open the registration card prefilled, reusing any
                            // image the user already chose.
                            cardViewContact.setVisibility(View.VISIBLE);
                            editTextName.setText(displayName);
                            editTextPhone.setText(number);

                            if(imageUri != null)
                                Glide.with(getActivity()).load(imageUri).placeholder(R.drawable.ic_user).transform(new CircleTransform(getActivity())).into(imageViewUser);
                            else
                                Glide.with(getActivity()).load("***").placeholder(R.drawable.ic_user).transform(new CircleTransform(getActivity())).into(imageViewUser);

                        }
                    }else{
                        showToast("Something went wrong! Try again #1");
                    }
                }catch (Exception e){
                    // Any exception while reading the response ends in this generic toast; the
                    // loader was already dismissed above.
                    showToast("Something went wrong! Try again #2");
                }
            }

            @Override
            public void onFailure(Call<Players> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to check player! Try again");
            }
        });
    }



    /**
     * Filters out players already on the selected team, then posts the remaining phone numbers
     * with the team id.
     */
    private void addPlayers(List<TeamProfile.Msg.Player> players1){
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();


        // If reading the team's player list throws, the empty catch below lets the request go
        // ahead with the list unfiltered.
        try{
            // Drop players that are already in the team
            for (int i=0; i<players1.size(); i++){
                for (int j=0; j<TeamsAdapter.teamProfile.getPlayerList().size(); j++){
                    if(players1.get(i).getPhone().equalsIgnoreCase(TeamsAdapter.teamProfile.getPlayerList().get(j).getPhone())){
                        players1.remove(i);
                        // Stepping i back rechecks the element shifted into slot i: for [P1,P2]
                        // with P1 on the team, P1 is removed and P2, now at index 0, is checked
                        // next.
                        i--;
                        break;
                    }
                }
            }
            // When every player is already on the team, no request is sent.
            if(players1.size() == 0){
                showToast("Player(s) already in team add new player");
                dialogLoader.dismiss();
                return;
            }
        }catch (Exception e){

        }

        // Only phone numbers are sent, under "profileId", alongside the selected team's id.
        JsonArray jsonArray = new JsonArray();
        for (TeamProfile.Msg.Player player : players1){
            jsonArray.add(player.getPhone());
        }

        jsonObject.add("profileId", jsonArray);
        jsonObject.addProperty("teamId", TeamsAdapter.selectedTeam.getId());


        ApiClient.getRetrofit("https://scores.example/aps/").create(ApiInterface.class).addPlayer("application/json; charset=utf-8",jsonObject).enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                try {
                    dialogLoader.dismiss();
                    if(response.code() == 200){
                        if(response.body().getCode().equalsIgnoreCase("200")){
                            Log.d("onResponse: add", new Gson().toJson(response.body()));

                            showToast("Player successfully added!");

                            // Merges the new players into the shared in-memory team profile, then
                            // clears this screen's state and closes the activity.
                            TeamsAdapter.teamProfile.getPlayerList().addAll(players1);
                            editTextSearchPhone.setText("");
                            searchView.setQuery("", false);
                            players.clear();
                            playersAdapter.notifyDataSetChanged();

                            hideCard();
                            hideButton();
                            getActivity().finish();
                        }else{
                            showToast("Something went wrong! Try again #1");
                        }
                    }else{
                        showToast("Something went wrong! Try again #1");
                    }

                }catch (Exception e){
                    showToast("Something went wrong! Try again #2");
                }

            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to add player!");
            }
        });
    }


    /**
     * Resets the registration card, including the chosen image, and hides it.
     */
    private void hideCard(){
        imageUri = null;
        imageFile = null;
        editTextPhone.setText("");
        editTextName.setText("");
        cardViewContact.setVisibility(View.GONE);
        Glide.with(getActivity()).load("***").placeholder(R.drawable.ic_user).transform(new CircleTransform(getActivity())).into(imageViewUser);
    }

    /**
     * The add-players button lives in the host activity's layout.
     */
    public void hideButton(){
        getActivity().findViewById(R.id.tv_add_players).setVisibility(View.GONE);
    }

    public void showButton(){
        getActivity().findViewById(R.id.tv_add_players).setVisibility(View.VISIBLE);
    }


    /**
     * Transparent, untitled and not cancelable, so only the dismiss calls in this file close it.
     */
    private void initLoader(){
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts name, mobile and an optional image as a multipart form, synchronously on the
     * background thread; the raw response string goes to onPostExecute.
     */
    public class RegisterPlayer extends AsyncTask<String,Void, String> {
        @Override
        protected String doInBackground(String... params){

            MultipartBuilder formBuilder = new MultipartBuilder();
            formBuilder.type(MultipartBuilder.FORM);
            OkHttpClient client = new OkHttpClient();
            // Short connect timeout but five-minute write and read limits, leaving time for the
            // image upload.
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setWriteTimeout(5, TimeUnit.MINUTES);
            client.setReadTimeout(5, TimeUnit.MINUTES);
            String responseString = null;
            try {
                // The dialog is a view object, so it is shown through the UI thread.
                getActivity().runOnUiThread(() -> dialogLoader.show());

                if(imageFile != null) {
                    // The file part is added only when setImage stored a file.
                    formBuilder.addFormDataPart("player_image", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));
                }

                formBuilder.addFormDataPart("mobile",editTextPhone.getText().toString());
                formBuilder.addFormDataPart("name",editTextName.getText().toString());

                Headers.Builder headerBuilder = new Headers.Builder();
                headerBuilder.add("Content-Type","application/json; charset=utf-8");

                RequestBody formBody = formBuilder.build();
                Request request = new Request.Builder().url(ApiClient.localUrl("https://scores.example/aps/indexV1.php?p=registerPlayer")).post(formBody).headers(headerBuilder.build()).build();
                com.squareup.okhttp.Response response = client.newCall(request).execute();
                // A non-success status closes the body and throws, so responseString stays null.
                if (!response.isSuccessful()) {
                    response.body().close();
                    throw new IOException();
                }

                if (response.isSuccessful()) {
                    responseString = response.body().string();
                }
            } catch (Exception e) {
                getActivity().runOnUiThread(() -> dialogLoader.show());
            } finally {
                System.gc();
            }
            // Null on any failure; Gson's fromJson returns null for null input, so getCode then
            // throws and onPostExecute shows toast #2.
            return responseString;
        }
        @Override
        protected void onPostExecute(String resp) {
            super.onPostExecute(resp);
            // onPostExecute already runs on the main thread, so runOnUiThread executes this block
            // at once.
            getActivity().runOnUiThread(() -> {
                try {
                    dialogLoader.dismiss();
                    Players players1 = new Gson().fromJson(resp,  Players.class);

                    if(players1.getCode().equalsIgnoreCase("200")){
                        Log.d("onResponse: register", new Gson().toJson(players1));

                        Players.Msg player = new Players.Msg();
                        player.setId("");
                        // Unlike searchContact, the mobile comes from the server's reply.
                        player.setName(players1.getMsg().get(0).getName());
                        player.setMobile(players1.getMsg().get(0).getMobile());
                        player.setVerified(players1.getMsg().get(0).getVerified());
                        player.setPlayerImage(players1.getMsg().get(0).getPlayerImage());
                        player.setLocation(players1.getMsg().get(0).getLocation());

                        // Same prepend as in searchContact, but with no duplicate check.
                        Collections.reverse(players);
                        players.add(player);
                        Collections.reverse(players);
                        playersAdapter.notifyDataSetChanged();

                        showButton();
                        // Clears the form and chosen image after a successful registration.
                        hideCard();
                    }else{
                        showToast("Something went wrong! Try again #1");
                    }
                }catch (Exception e){
                    showToast("Something went wrong! Try again #2");
                }

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(SearchPlayers.isToAdd) {
            if(!SearchPlayers.name.isEmpty()) {
                // The flag is reset only when the name is non-empty, so an empty name leaves it
                // set for the next resume.
                SearchPlayers.isToAdd = false;
                cardViewContact.setVisibility(View.VISIBLE);
                editTextName.setText(SearchPlayers.name);
                editTextPhone.setText("");
                imageFile = null;
                imageUri = null;
                Glide.with(getActivity()).load("***").placeholder(R.drawable.ic_user).transform(new CircleTransform(getActivity())).into(imageViewUser);
            }
        }
    }
}
