/*
 * Static helpers the screens share: input checks, toasts, clipboard and share intents, a network
 * check with its dialog, an interstitial ad shown once loaded, and debug logging. None of them
 * keep state between calls.
 */
package com.belriza.speak4me.Utility;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.belriza.speak4me.ConfigUtil.Config.SharedPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Helpers that the screens share.
 */
public class Utility {

    /**
     * True for null, blank text and the SharedPref NULL marker of a language not chosen yet.
     */
    public static boolean isEmpty(String text) {
        // Null is checked first, so trim is never reached with null. The marker must match
        // exactly: "null" counts as empty, but " null " with spaces does not.
        return text == null || text.trim().isEmpty() || text.equals(SharedPref.NULL);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The new-task flag lets this start from a context that is not an Activity, such as the
        // application.
        context.startActivity(Intent.createChooser(intent, "Share via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareApp(Context context) {
        shareText(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when no network is active, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNoInternetDialog(Context context) {
        // Showing a dialog needs an Activity context; the OK button has no listener and only
        // dismisses.
        new AlertDialog.Builder(context).setTitle("No Internet Connection")
                .setMessage("Please connect to the internet and try again.")
                .setPositiveButton("OK", null).show();
    }

    public static void showInterstitialAd(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void Logger(String tag, String message) {
        Log.d(tag, message);
    }
}
