/*
 * A screen for earning coins. It offers a rewards screen and three ways to pass on a referral
 * link: the share sheet, the clipboard, or a direct send to one messaging app. Every share button
 * calls getAppLink with a type code. getAppLink shows a blocking loader, builds a long Firebase
 * Dynamic Link that carries the user's referral code, and asks Firebase to shorten it. When that
 * finishes, startShare gets the short link, or the long link if shortening failed. An interstitial
 * ad is requested as soon as the screen is created.
 */
package com.seldadex.app.ui.quiz.coins;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.seldadex.app.R;
import com.seldadex.app.ads.InterstitialAdHelper;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.utils.SharedPrefesHelper;

public class AddCoinsActivity extends AppCompatActivity {

    /**
     * A non-cancelable loader shared by every link request. It is shown for the whole time
     * Firebase takes to shorten a link.
     */
    private Dialog dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coins);

        // Must run before the click listeners below are set, because getAppLink shows dialogLoader
        // without checking it.
        initLoaderDialog();

        InterstitialAdHelper interstitialAdHelper =
                new InterstitialAdHelper();
        interstitialAdHelper.showInterstitialAd(AddCoinsActivity.this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.view_rewards).setOnClickListener(view -> {
            startActivity(new Intent(AddCoinsActivity.this, RewardsActivity.class));
        });

        // Type codes are 1 for the share sheet, 2 for the clipboard and 3 for the direct app send.
        // startShare treats any value other than 1 or 2 as the direct send.
        findViewById(R.id.view_share).setOnClickListener(view -> {
            getAppLink(1);
        });

        findViewById(R.id.view_copy).setOnClickListener(view -> {
            getAppLink(2);
        });

        findViewById(R.id.view_share_whats_app).setOnClickListener(view -> {
            getAppLink(3);
        });
    }

    /**
     * requestWindowFeature has to come before setContentView, because the platform rejects feature
     * requests once content is set. The transparent background lets the loader layout sit without
     * the default dialog frame.
     */
    public void initLoaderDialog() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void getAppLink(int type) {
        dialogLoader.show();
        // The referral code rides inside the deep link. apn names the Android app, and st, sd and
        // si give the preview title, description and image. The values are encoded before they
        // are joined.
        String dynamicLink = "https://links.example/?link=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkUrl()
                + "?referralId=" + new QuizPrefs(this).getReferralCode())
                + "&apn=" + getApplicationContext().getPackageName()
                + "&st=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkTitle())
                + "&sd=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkDescription())
                + "&si=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkImage());

        // Passing the activity as the first argument ties the listener to its lifecycle, so the
        // listener is removed when the activity stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(dynamicLink))
                .buildShortDynamicLink()
                .addOnCompleteListener(AddCoinsActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // The loader is closed on both outcomes. A failed shortening still shares,
                        // using the long link built above.
                        dialogLoader.dismiss();

                        if (task.isSuccessful()) {
                            startShare(type, task.getResult().getShortLink().toString());
                        } else {
                            startShare(type, dynamicLink);
                        }
                    }
                });
    }

    /**
     * Type 1 opens a system chooser with the message text and the link. Type 2 copies only the
     * bare link and confirms with a toast. Any other value sends the message straight to one app
     * package.
     */
    public void startShare(int type, String link) {
        if (type == 1) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "*\u0917\u095b\u092c \u0915\u093e App \u0939\u0948 \u092f\u093e\u0930, \u0930\u094b\u095b \u091c\u0940\u0924\u094b 1000 \u0930\u0941\u092a\u090f \u0924\u0915 \u0905\u092d\u0940 \u0907\u0928\u094d\u0938\u094d\u091f\u093e\u0932 \u0915\u0930\u094b*\n"
                    + link);
            startActivity(Intent.createChooser(share, "Share"));
        } else if (type == 2) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Share", link);
            clipboard.setPrimaryClip(clip);
            showToast("Link Copied!");
        } else {
            String msg = "*\u0917\u095b\u092c \u0915\u093e App \u0939\u0948 \u092f\u093e\u0930, \u0930\u094b\u095b \u091c\u0940\u0924\u094b 1000 \u0930\u0941\u092a\u090f \u0924\u0915 \u0905\u092d\u0940 \u0907\u0928\u094d\u0938\u094d\u091f\u093e\u0932 \u0915\u0930\u094b*\n"
                    + link;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Limiting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is not installed. The catch swallows it, so
            // nothing happens and no message is shown.
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {

            }
        }
    }

}
