/*
 * Lets the user withdraw winnings in two steps: a pay screen where an amount is typed and checked
 * against a minimum of 100 and the stored wallet balance, then a verify screen where an OTP is
 * entered. withdraw validates the amount and, when the radio option is checked, calls withdraws,
 * which posts an order and swaps layout_pay for layout_verify when the reply's code is "200".
 * verifyWithdraw then posts the same orderId with the OTP and, on status ACCEPTED, shows
 * layout_status with the user's picture, name, amount and time. The orderId field links the two
 * requests, so verifyWithdraw depends on an earlier successful withdraws, and one non-cancelable
 * loader dialog covers each network call.
 */
package com.seldadex.app.ui.quiz.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.model.Withdraw;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.Constants;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends AppCompatActivity {

    /**
     * Dial prefix made of "+" and the area code, set in onCreate by matching the stored country
     * code; it stays empty when no entry matches, so the phone texts then show only the number.
     */
    private String code = "";
    /**
     * Set by withdraws for each request and reused by verifyWithdraw so the OTP refers to the same
     * withdrawal; it is empty until the first withdraws call.
     */
    private String orderId = "";

    /**
     * Created once in onCreate by initLoaderDialog, shown before each request and dismissed in
     * that request's callbacks.
     */
    private Dialog dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.white));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the verify step returns to the pay screen, as onBackPressed does from
                // the verify screen.
                findViewById(R.id.layout_pay).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_verify).setVisibility(View.GONE);
            }
        });

        initLoaderDialog();

        // The two arrays are parallel: index i of countryCodes pairs with index i of
        // countryAreaCodes, so both copies must keep the same order.
        String[] countryAreaCodes = new String[Constants.countryAreaCodes.length];
        for (int i = 0; i < countryAreaCodes.length; i++) {
            countryAreaCodes[i] = Constants.countryAreaCodes[i];
        }

        String[] countryCodes = new String[Constants.countryCodes.length];
        for (int i = 0; i < countryCodes.length; i++) {
            countryCodes[i] = Constants.countryCodes[i];
        }


        // The scan does not stop at a match, so if the stored code matched more than once the last
        // match would win; a case-insensitive match at index 5 sets code to "+" followed by
        // countryAreaCodes[5].
        for (int i = 0; i < countryCodes.length; i++) {
            if (countryCodes[i].equalsIgnoreCase(new SharedPrefesHelper(this).getCountryCode())) {
                code = "+" + countryAreaCodes[i];
            }
        }

        // Seeds an empty stored balance with "0.00" so the label and the later numeric comparisons
        // have a number to show and parse.
        if (new QuizPrefs(this).getWalletBalance().isEmpty()) new QuizPrefs(this).setWalletBalance("0.00");
        ((TextView) findViewById(R.id.tv_bal)).setText("Winnings Balance: " + new QuizPrefs(this).getWalletBalance());
        ((TextView) findViewById(R.id.tv_phone)).setText(code + " " + new QuizPrefs(this).getPhoneNumber());

        ((EditText)findViewById(R.id.edt_bal)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // A leading dot is rewritten as "0" plus the text and the cursor is moved to the
                // end; setText fires this watcher again with the new text, which then takes the
                // numeric branch, so ".5" becomes "0.5".
                if (s.toString().length() > 0 && s.toString().substring(0,1).equalsIgnoreCase(".")) {
                    ((EditText)findViewById(R.id.edt_bal)).setText("0" + s.toString());
                    ((EditText)findViewById(R.id.edt_bal)).setSelection(((EditText)findViewById(R.id.edt_bal)).getText().length());
                } else {
                    if (!s.toString().isEmpty()) {
                        // Below 100, exceeding the balance is reported before the minimum; from
                        // 100 up only the balance is checked. With a balance of 150, "50" gives
                        // the minimum message, "120" shows the amount and "200" reports
                        // insufficient.
                        if (Double.valueOf(s.toString()) < Double.valueOf(100d)) {
                            if (Double.valueOf(s.toString()) > Double.valueOf(new QuizPrefs(WithdrawActivity.this).getWalletBalance())) {
                                ((TextView)findViewById(R.id.tv_withdraw)).setText("Insufficient withdraw amount");
                            } else {
                                ((TextView)findViewById(R.id.tv_withdraw)).setText("Enter amount greater than 100");
                            }
                        } else if (Double.valueOf(s.toString()) > Double.valueOf(new QuizPrefs(WithdrawActivity.this).getWalletBalance())) {
                            ((TextView)findViewById(R.id.tv_withdraw)).setText("Insufficient withdraw amount");
                        } else {
                            ((TextView)findViewById(R.id.tv_withdraw)).setText("Amount to be withdrawn is " + s);
                        }
                    } else {
                        ((TextView)findViewById(R.id.tv_withdraw)).setText("No withdraw amount");
                    }
                }
            }
        });
    }

    /**
     * Repeats the watcher's checks as toasts, accepting exactly 100 because only values below 100
     * are refused, then requires the radio option before sending the request. The OTP and note
     * texts are filled now so they are ready when withdraws reveals the verify screen.
     */
    public void withdraw(View v) {
        if (((EditText)findViewById(R.id.edt_bal)).getText().toString().isEmpty()) {
            Toast.makeText(this, "Enter amount!", Toast.LENGTH_SHORT).show();
        } else if (Double.valueOf(((EditText)findViewById(R.id.edt_bal)).getText().toString()) < Double.valueOf(100d)) {
            Toast.makeText(this, "Enter a min. amount of 100", Toast.LENGTH_SHORT).show();
        } else if (Double.valueOf(((EditText)findViewById(R.id.edt_bal)).getText().toString()) > Double.valueOf(new QuizPrefs(this).getWalletBalance())) {
            Toast.makeText(this, "Insufficient amount!", Toast.LENGTH_SHORT).show();
        } else {
            if (((RadioButton)findViewById(R.id.radio_paytm)).isChecked()) {
                ((TextView)findViewById(R.id.tv_otp)).setText("Enter OTP sent on " + code + " " + new QuizPrefs(this).getPhoneNumber());
                ((TextView)findViewById(R.id.tv_note)).setText("Amount will be added on " + code + " " + new QuizPrefs(this).getPhoneNumber());
                withdraws(v);

            } else {
                Toast.makeText(this, "Please select withdraw method!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a new orderId from the stored phone number and the current millisecond time, so each
     * press creates a distinct order, and sends the amount as the typed string rather than as a
     * number.
     */
    public void withdraws(View v) {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        orderId = "WITHDRAW_ID_" + new QuizPrefs(this).getPhoneNumber() + "_" + System.currentTimeMillis();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("beneficiaryPhoneNo", new QuizPrefs(this).getPhoneNumber());
        jsonObject.addProperty("amount", ((EditText)findViewById(R.id.edt_bal)).getText().toString());

        ApiClient.getRetrofit("https://app.example/api/").create(ApiInterface.QuizApis.class).withdraw("application/json", jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Callbacks can arrive after the activity is gone; the isDestroyed check keeps
                // them from touching its views and dialog.
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    // Success needs both HTTP 200 and a body whose "code" field equals "200"
                    // ignoring case; a missing field or unreadable body throws into the catch and
                    // gives the #2 toast.
                    if (response.code() == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getString("code").equalsIgnoreCase("200")) {
                                findViewById(R.id.layout_pay).setVisibility(View.GONE);
                                findViewById(R.id.layout_verify).setVisibility(View.VISIBLE);
                                ((EditText)findViewById(R.id.edt_otp)).setText("");
                            } else {
                                Toast.makeText(WithdrawActivity.this, "Something went wrong! Try again #1", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(WithdrawActivity.this, "Something went wrong! Try again #2", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(WithdrawActivity.this, "Something went wrong! Try again #3", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The dismiss is skipped once the activity is destroyed, but the toast is still
                // shown.
                if (!isDestroyed()) dialogLoader.dismiss();
                Toast.makeText(WithdrawActivity.this, "Failed to withdraw amount! Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Accepts an OTP of four or more characters, then posts orderId, phone, amount and OTP
     * together; the interface call also receives a separate endpoint string besides the base
     * address given to getRetrofit.
     */
    public void verifyWithdraw(View view) {
        if (((TextView)findViewById(R.id.edt_otp)).getText().toString().isEmpty()) {
            Toast.makeText(this, "Enter OTP!", Toast.LENGTH_SHORT).show();
        } else if (((TextView)findViewById(R.id.edt_otp)).getText().toString().length() < 4) {
            Toast.makeText(this, "Invalid OTP!", Toast.LENGTH_SHORT).show();
        } else {
            dialogLoader.show();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("orderId", orderId);
            jsonObject.addProperty("beneficiaryPhoneNo", new QuizPrefs(this).getPhoneNumber());
            jsonObject.addProperty("amount", ((EditText)findViewById(R.id.edt_bal)).getText().toString());
            jsonObject.addProperty("otp", ((EditText)findViewById(R.id.edt_otp)).getText().toString());

            ApiClient.getRetrofit("https://app.example/api/").create(ApiInterface.QuizApis.class).verifyWithdraw("application/json", jsonObject, "https://app.example/paytm/WalletTransfer.php").enqueue(new Callback<Withdraw>() {
                @Override
                public void onResponse(Call<Withdraw> call, Response<Withdraw> response) {
                    if (!isDestroyed()) {
                        dialogLoader.dismiss();
                        if (response.code() == 200) {
                            try {
                                // The reply is parsed into Withdraw; a status of ACCEPTED in any
                                // case switches to the status screen, any other status shows the
                                // server's statusMessage, and a null body or status throws into
                                // the catch for toast #1.
                                if (response.body().getStatus().equalsIgnoreCase("ACCEPTED")) {
                                    findViewById(R.id.layout_verify).setVisibility(View.GONE);
                                    findViewById(R.id.layout_status).setVisibility(View.VISIBLE);
                                    Glide.with(WithdrawActivity.this).load(new QuizPrefs(WithdrawActivity.this).getImage()).placeholder(R.drawable.ic_user).transform(new CircleTransform(WithdrawActivity.this)).into((ImageView) findViewById(R.id.iv_user));
                                    ((TextView) findViewById(R.id.tv_name)).setText(new QuizPrefs(WithdrawActivity.this).getUserName());
                                    ((TextView) findViewById(R.id.tv_amount)).setText(((EditText)findViewById(R.id.edt_bal)).getText().toString());
                                    // The time is formatted as day/month/year with a 12-hour hour
                                    // field and no AM/PM marker, so 14:05 is shown as 02:05.
                                    String timestamp = String.valueOf(System.currentTimeMillis());
                                    DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy, hh:mm");
                                    long milliSeconds= Long.parseLong(timestamp);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(milliSeconds);
                                    ((TextView) findViewById(R.id.tv_date)).setText(sdf.format(calendar.getTime()));
                                } else {
                                    Toast.makeText(WithdrawActivity.this, response.body().getStatusMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(WithdrawActivity.this, "Something went wrong! Try again #1", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(WithdrawActivity.this, "Something went wrong! Try again #2", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Withdraw> call, Throwable t) {
                    if (!isDestroyed()) dialogLoader.dismiss();
                    Toast.makeText(WithdrawActivity.this, "Failed to withdraw amount! Try again", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void closeActivity(View view) {
        finish();
    }

    /**
     * The transparent background and missing title leave only layout_loader visible, and
     * setCancelable(false) keeps Back from closing it, so in this activity only the request
     * callbacks dismiss it.
     */
    public void initLoaderDialog() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity from the pay or status screens; from the verify screen it only
        // steps back to pay, and orderId keeps its value.
        if (findViewById(R.id.layout_pay).getVisibility() == View.VISIBLE || findViewById(R.id.layout_status).getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            findViewById(R.id.layout_pay).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_verify).setVisibility(View.GONE);
        }
    }
}
