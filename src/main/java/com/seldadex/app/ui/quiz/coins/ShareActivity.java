/*
 * Lets the user pass on a referral link, either by copying it or by sending it straight to one
 * messaging app. No listener here passes type 1, though startShare still handles it. getAppLink
 * shows a blocking loader, builds a long Firebase Dynamic Link with the referral code and preview
 * fields, and asks Firebase to shorten it. It then passes the short link, or the long one if
 * shortening failed, to startShare. An interstitial ad is requested on creation.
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
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.seldadex.app.R;
import com.seldadex.app.ads.InterstitialAdHelper;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.utils.SharedPrefesHelper;

public class ShareActivity extends AppCompatActivity {

    private Dialog dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        // Status and navigation bar colours are set here, before the loader and the listeners are
        // set up.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.white));

        // Must run before the listeners below are set, because getAppLink shows dialogLoader
        // without checking it.
        initLoaderDialog();

        InterstitialAdHelper interstitialAdHelper =
                new InterstitialAdHelper();
        interstitialAdHelper.showInterstitialAd(ShareActivity.this);

        findViewById(R.id.view_copy).setOnClickListener(view -> {
            getAppLink(2);
        });

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });

        findViewById(R.id.view_share_whats_app).setOnClickListener(view -> {
            getAppLink(3);
        });
    }

    public void getAppLink(int type) {
        dialogLoader.show();
        // The referral code is appended to the stored deep link URL, and the result is encoded as
        // a single link parameter. The package name, title, description and image are each encoded
        // on their own, so spaces or ampersands in them cannot split the query string.
        String dynamicLink = "https://share-links.example/?link=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkUrl()
                + "?referralId=" + new QuizPrefs(this).getReferralCode())
                + "&apn=" + Uri.encode(getApplicationContext().getPackageName())
                + "&st=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkTitle())
                + "&sd=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkDescription())
                + "&si=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkImage());

        // The activity argument binds the listener to this screen's lifecycle, so the listener is
        // removed once the activity stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(dynamicLink))
                .buildShortDynamicLink()
                .addOnCompleteListener(ShareActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // The loader closes before either outcome is handled. Both outcomes share,
                        // and the failure branch falls back to the long link built above.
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
     * Type 1 goes through a system chooser, type 2 fills the clipboard, and any other value
     * targets one app package directly.
     */
    public void startShare(int type, String link) {
        if (type == 1) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "*\u092d\u093e\u0908 \u0917\u095b\u092c \u0915\u093e App \u0939\u0948 \u0905\u092d\u0940 \u0924\u0941\u0930\u0902\u0924 \u0907\u0928\u094d\u0938\u094d\u091f\u093e\u0932 \u0915\u0930\u094b* \n"
                    + link);
            startActivity(Intent.createChooser(share, "Share"));
        } else if (type == 2) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Here the clipboard gets the message text followed by the link, whereas
            // AddCoinsActivity copies the bare link.
            ClipData clip = ClipData.newPlainText("Share", "*\u092d\u093e\u0908 \u0917\u095b\u092c \u0915\u093e App \u0939\u0948 \u0905\u092d\u0940 \u0924\u0941\u0930\u0902\u0924 \u0907\u0928\u094d\u0938\u094d\u091f\u093e\u0932 \u0915\u0930\u094b* \n"
                    + link);
            clipboard.setPrimaryClip(clip);
            showToast("Link Copied!");
        } else {
            String msg = "*\u092d\u093e\u0908 \u0917\u095b\u092c \u0915\u093e App \u0939\u0948 \u0905\u092d\u0940 \u0924\u0941\u0930\u0902\u0924 \u0907\u0928\u094d\u0938\u094d\u091f\u093e\u0932 \u0915\u0930\u094b* \n"
                    + link;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // With the package fixed, a missing app makes startActivity throw
            // ActivityNotFoundException. The catch swallows it, so the tap does nothing visible.
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {

            }
        }
    }

    /**
     * requestWindowFeature has to be called before setContentView. The non-cancelable loader stays
     * up until the shortening callback closes it.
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

}
