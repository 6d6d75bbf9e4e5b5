/*
 * Drives the home screen. It binds the main and drawer layouts, hides premium and promotion views
 * once the ad-free flag is stored, and on each resume fills the last-backup card from counts kept
 * in shared preferences. At launch it requests ad consent, may offer subscriptions, and starts a
 * cross-promotion load whose result arrives in imageLoaded. Public handlers open the backup,
 * restore, schedule, settings, feedback and store screens, several of them after a 500 ms delay
 * that follows closing the drawer. Billing results come back through onActivityResult and through
 * a purchase listener registered while the subscription dialog is open.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.mm.dogidentifier.crossPromotion.CrossPromotionAds;
import com.fentavan.smartswitch.backup.restore.Application;
import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.database.AppDatabase;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityMainBinding;
import com.fentavan.smartswitch.backup.restore.databinding.InAppDialogLayoutBinding;
import com.fentavan.smartswitch.backup.restore.entities.HouseAds;
import com.fentavan.smartswitch.backup.restore.helpers.NodeModel;
import com.fentavan.smartswitch.backup.restore.interfaces.InAppPurchaseListener;
import com.fentavan.smartswitch.backup.restore.managers.ActivityManager;
import com.fentavan.smartswitch.backup.restore.managers.AdsManager;
import com.fentavan.smartswitch.backup.restore.managers.AnalyticsManager;
import com.fentavan.smartswitch.backup.restore.managers.InAppBillingManager;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.fentavan.smartswitch.backup.restore.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own purchase listener and as the image listener for the cross-promotion loader, so
 * both callbacks land in this activity.
 */
public class MainActivity extends AppCompatActivity implements InAppPurchaseListener, CrossPromotionAds.LoadImageListener {

    /**
     * Filled on a worker thread by initializeInHousePromotion, either from the downloaded JSON or
     * from the rows already stored in the database.
     */
    private List<HouseAds> houseAds;
    private int currentPromotion = 1;

    private ActivityMainBinding binding;
    private CountDownTimer countDownTimer;

    private AlertDialog exitDialog;
    /**
     * Holds the result of the last billing check made in onActivityResult.
     */
    private boolean isBilling;
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Cross-promotion entries copied from the loader in imageLoaded; only the first entry is shown
     * or opened.
     */
    public ArrayList<NodeModel> nodeList;
    CrossPromotionAds crossPromotionAds;
    /**
     * Set in onCreate before the first consent request; onPrivacyPolicyClicked uses it later to
     * reset the status.
     */
    private ConsentInformation consentInformation;
    /**
     * Kept in a field so that the load callback calls show on the same form that load was called
     * on.
     */
    private ConsentForm form;


    /**
     * Binds the layout, applies the ad-free state, counts launches for the subscription offer,
     * starts the consent check and wires the click handlers. Only then does it begin the
     * cross-promotion load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Both included layouts get this activity as their listener, so their bindings can reach
        // its public handlers.
        binding.appBarMain.contentMain.setListener(this);
        binding.layoutNavigationDrawer.setListener(this);

        // Once the ad-free flag is stored, every premium and promotion entry point in both layouts
        // is hidden.
        if (SharedPreferencesManager.getInstance().getBoolean("is_ad_free")){
            binding.appBarMain.contentMain.ivCp.setVisibility(View.GONE);
            binding.layoutNavigationDrawer.tvPremium.setVisibility(View.GONE);
            binding.layoutNavigationDrawer.ivPrem.setVisibility(View.GONE);
            binding.appBarMain.ivPremMain.setVisibility(View.GONE);
            binding.layoutNavigationDrawer.cpDrawer.setVisibility(View.GONE);
        }


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Built once here, so the back key only has to show it.
        prepareExitDialog();


        // The counter is read before it is incremented, so the check sees earlier launches.
        // Readings of 0, 5, 10 and so on show the offer; a reading of 3 becomes 4 with no dialog.
        if (SharedPreferencesManager.getInstance().getInt("premium_count") % 5 == 0) {
            // Show premium on every fifth opening
            showInAppPurchaseDialog();
        }

        SharedPreferencesManager.getInstance().setInt("premium_count", SharedPreferencesManager.getInstance().getInt("premium_count") + 1);


        // Must be set before requestGoogleConsentForm, whose callback reads it.
        consentInformation = ConsentInformation.getInstance(this);
        // True marks an app launch, so users outside the consent region are not sent to the
        // privacy page at this point.
        requestGoogleConsentForm(true);


        // send analytics when activity opens
        AnalyticsManager.getInstance().sendAnalytics(TAG, "MainActivityOpened");

        binding.appBarMain.ivPremMain.setOnClickListener(view -> showInAppPurchaseDialog());

        binding.appBarMain.icDrawer.setOnClickListener(view -> binding.drawerLayout.openDrawer(GravityCompat.START));

        binding.layoutNavigationDrawer.cpDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appId = "com.tas.share.now";

                // The store page opens 500 ms after the tap. The market scheme is tried first so
                // that an installed store app handles it.
                new Handler().postDelayed(() -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appId)));

                    } catch (android.content.ActivityNotFoundException anfe) {
                        // Without a store app the web page opens instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appId)));
                    }
                }, 500);
            }
        });

        binding.appBarMain.contentMain.cardNextSchedule.setOnClickListener(v -> {
            startActivity(new Intent(this,ScheduleBackupActivity.class));
        });

        // The loader reports back through imageLoaded on this activity once getApplicationAd has
        // run.
        crossPromotionAds = new CrossPromotionAds(this, this);
        crossPromotionAds.getApplicationAd();

    }

    /**
     * Called by the cross-promotion loader. On success it may show the first entry's animated
     * image and sets a tap handler that opens that entry's link; on failure nothing here changes.
     */
    @Override
    public void imageLoaded(boolean success) {
        if (success) {
            nodeList = crossPromotionAds.getFbNodeModel();
            // A null or empty list leaves the promotion image as it is.
            if(!(nodeList == null || nodeList.size() <= 0)) {

                try {
                    // The image is shown only when the network is up, the link parses and the user
                    // is not ad-free; in every other case it is hidden. An exception leaves the
                    // visibility unchanged.
                    if (Utils.isNetworkAvailable(Application.getContext())
                            && Uri.parse(nodeList.get(0).getReference_application_gif_link()) != null
                            && !SharedPreferencesManager.getInstance().getBoolean("is_ad_free")) {
                        binding.appBarMain.contentMain.ivCp.setVisibility(View.VISIBLE);
                        binding.appBarMain.contentMain.ivCp.setImageURI(Uri.parse(nodeList.get(0).getReference_application_gif_link()));
                    } else {
                        binding.appBarMain.contentMain.ivCp.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            // The handler reads nodeList at tap time, so it uses whatever list the latest
            // successful callback stored.
            binding.appBarMain.contentMain.ivCp.setOnClickListener(v -> {

                if (nodeList == null || nodeList.size() <= 0) {
                    binding.appBarMain.contentMain.ivCp.setVisibility(View.GONE);
                }
                else {
                    String link = null;
                    try {
                        // Throws when the store app is not installed, which skips the assignment
                        // and leaves link null, so the tap opens nothing.
                        Application.getContext().getPackageManager().getPackageInfo("com.android.vending", 0);
                        if (nodeList.size() > 0) {
                            link = nodeList.get(0).getReference_application_link();
                            AnalyticsManager.getInstance().sendAnalytics(TAG, "UserClickedCPAdInsect");
                        }

                    } catch (Exception e) {

                    }
                    if (link != null) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        // The two flags open the link in a separate task rather than on top of
                        // this activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(i);
                    }
                }
            });
        }
    }
    /**
     * Animates the text view from 0 up to number, writing the current integer on every animation
     * update.
     */
    private void startCountAnimation(TextView textView, int number) {
        ValueAnimator animator = ValueAnimator.ofInt(0, number);

        // For large numbers icrease the duration so that animation can be seen properly
        if (number < 100) {
            animator.setDuration(1000);
        } else {
            // Integer division gives one second per full hundred: 250 runs for 2000 ms and 1000
            // runs for 10000 ms, while anything under 100 runs for 1000 ms.
            animator.setDuration((number / 100) * 1000);
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textView.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        animator.start();
    }

    /**
     * Runs on every return to this screen, so the cards reflect the counts stored at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The lower native ad reloads on each resume, whether or not a backup exists.
        AdsManager.getInstance().loadNativeAppInstall(MainActivity.this,
                binding.appBarMain.contentMain.nativeContainer, R.layout.native_banner_layout);

        // Counts are stored as strings, so the checks below compare them against the text "0"
        // rather than a number.
        String smsCount = SharedPreferencesManager.getInstance().getString("sms_count");
        String callCount = SharedPreferencesManager.getInstance().getString("call_count");
        String dictionaryCount = SharedPreferencesManager.getInstance().getString("user_dictionary_count");
        String backupLocation = SharedPreferencesManager.getInstance().getString("backup_loc");

        // The cards appear when any of the three counts is stored and is not "0". For example,
        // sms_count "0" with call_count "12" shows the cards and the calls row, while the SMS row
        // keeps its layout visibility.
        if ((SharedPreferencesManager.getInstance().contains("sms_count") && (!"0".equals(smsCount)))|| (SharedPreferencesManager.getInstance().contains("call_count") && (!"0".equals(callCount))) || (SharedPreferencesManager.getInstance().contains("user_dictionary_count")) && (!"0".equals(dictionaryCount))) {
            binding.appBarMain.contentMain.cardLastBackup.setVisibility(View.VISIBLE);
            binding.appBarMain.contentMain.cardNextSchedule.setVisibility(View.VISIBLE);

            binding.layoutNavigationDrawer.restore.setVisibility(View.VISIBLE);
            binding.layoutNavigationDrawer.ivRestore.setVisibility(View.VISIBLE);
            // The second native ad loads only in this branch, into the main card area.
            AdsManager.getInstance().loadNativeAppInstall(MainActivity.this,
                    binding.appBarMain.contentMain.nativeContainerMain, R.layout.layout_native_main);

            // Each row appears only for its own non-zero count, and no row is hidden again here.
            if ((SharedPreferencesManager.getInstance().contains("sms_count")) && (!"0".equals(smsCount))) {
                binding.appBarMain.contentMain.smsLayout.setVisibility(View.VISIBLE);
                binding.appBarMain.contentMain.tvSmsCount.setText(smsCount);
            }
            if ((SharedPreferencesManager.getInstance().contains("call_count")) && (!"0".equals(callCount))) {
                binding.appBarMain.contentMain.callsLayout.setVisibility(View.VISIBLE);
                binding.appBarMain.contentMain.tvCallCount.setText(callCount);
            }
            if ((SharedPreferencesManager.getInstance().contains("user_dictionary_count"))) {

            }
            // A missing location leaves the text the layout already holds.
            if (backupLocation != null) {
                binding.appBarMain.contentMain.tvPathBackupLocation.setText(backupLocation);
            }
            // Both keys are needed. The reminder shows the date then the time, and the red marker
            // stays visible until a schedule is stored.
            if (SharedPreferencesManager.getInstance().contains("backup_scheduling_time") && SharedPreferencesManager.getInstance().contains("alarm_set_date")) {
                binding.appBarMain.contentMain.tvReminderText.setText(SharedPreferencesManager.getInstance().getString("alarm_set_date") + " " + SharedPreferencesManager.getInstance().getString("backup_scheduling_time"));
                binding.appBarMain.contentMain.viewRed.setVisibility(View.GONE);
            } else {
                binding.appBarMain.contentMain.viewRed.setVisibility(View.VISIBLE);
            }

        }


    }


    /**
     * The timer is cancelled before the superclass call, so no tick runs while paused.
     * cancelCountDownTimer ignores a timer that was never created.
     */
    @Override
    protected void onPause() {
        cancelCountDownTimer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        cancelCountDownTimer();
        super.onDestroy();
    }

    /**
     * A back press closes an open drawer first; only with the drawer shut does back offer the exit
     * dialog.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    /**
     * Asks the consent SDK for the status of the configured publisher ID, then picks a follow-up
     * based on the user's region.
     */
    private void requestGoogleConsentForm(final boolean isAppLaunch) {
        String[] publisherIds = {getString(R.string.publisher_id)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG, consentStatus.name());

                // In the consent region the form appears only while the status is UNKNOWN, so a
                // stored choice is not asked for again.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {

                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        showGoogleConsentForm();
                    }

                } else {
                    // Outside the region the privacy page opens only when the user asked for it
                    // from the menu, not at launch.
                    if (!isAppLaunch)
                        showPrivacyPolicy();
                }

            }

            // On failure no form or page is shown, and the stored npa preference stays as it was.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d(TAG, "onFailedToUpdateConsentInfo: " + errorDescription);
            }
        });
    }

    /**
     * Show Google Consent Form
     */
    private void showGoogleConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_policy_url));
        } catch (MalformedURLException e) {
            Log.e(TAG, "onConsentInfoUpdated: " + e.getLocalizedMessage());
        }
        // The form offers both personalized and non-personalized ads. Loading is asynchronous, and
        // the listener shows the form only once it is ready.
        form = new ConsentForm.Builder(this, privacyUrl)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.d(TAG, "onConsentFormLoaded");
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        Log.d(TAG, "onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(TAG, "onConsentFormClosed");
                        // Only the two explicit choices write the npa preference: false for
                        // personalized and true for non-personalized. Any other status leaves it
                        // unchanged.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            SharedPreferencesManager.getInstance().setBoolean(getString(R.string.npa), false);
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            SharedPreferencesManager.getInstance().setBoolean(getString(R.string.npa), true);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d(TAG, "onConsentFormError: " + errorDescription);
                    }
                })
                .build();
        // Loading starts here, and nothing is shown until onConsentFormLoaded fires.
        form.load();
    }

    /**
     * Prepare exit confirmation dialog
     */
    private void prepareExitDialog() {
        // Inflated with no parent because the dialog supplies its own container. The banner inside
        // loads once, when the dialog is prepared.
        @SuppressWarnings("InflateParams") View view = LayoutInflater.from(this).
                inflate(R.layout.dialog_exit, null);

        AdView adView = view.findViewById(R.id.adView);
        if (adView != null) {
            AdsManager.getInstance().showBanner(adView);
        }

        exitDialog = new AlertDialog.Builder(this).create();

        exitDialog.setView(view);

        // The empty handler still closes the dialog, because an AlertDialog button dismisses its
        // dialog after the handler runs.
        exitDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getText(android.R.string.cancel), (dialog, button) -> {
                });

        // Confirming sends the close event and then finishes this activity.
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getText(android.R.string.yes), (dialog, button) -> {
                    // send analytics on application exit
                    AnalyticsManager.getInstance().sendAnalytics(TAG, "AppClosed");
                    finish();
                });
    }


    /**
     * Fetches house ads off the main thread. With an empty table it downloads and stores the JSON
     * list; otherwise it reads the stored rows. Either way it then hands off to
     * setupInHousePromotion on the UI thread. Without network nothing runs.
     */
    private void initializeInHousePromotion() {
        if (Utils.isNetworkAvailable(this)) {
            Thread thread = new Thread(() -> {
                AppDatabase db = AppDatabase.getAppDatabase();
                if (db != null) {
                    // The download happens only while the table is empty, so the remote list is
                    // fetched once and then served from the database.
                    if (db.houseAdsDao().getCount() == 0) {
                        try {
                            URL url = new URL(getString(R.string.house_ads));
                            try {
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
                                StringBuilder jsonBuilder = new StringBuilder();
                                String line;
                                try {
                                    // Lines are joined without separators, which keeps the JSON
                                    // parseable because line breaks between tokens are only
                                    // whitespace.
                                    while ((line = bufferedReader.readLine()) != null) {
                                        jsonBuilder.append(line);
                                    }
                                } finally {
                                    // Closed in finally, so a read error still releases the
                                    // stream.
                                    bufferedReader.close();
                                }

                                // An empty response skips parsing, and a null or empty parsed list
                                // skips the insert, so the table stays empty and the next call
                                // downloads again.
                                if(jsonBuilder.length() > 0) {
                                    Gson gson = new Gson();
                                    // TypeToken subclass that keeps the List<HouseAds> generic
                                    // type for Gson.
                                    houseAds = gson.fromJson(jsonBuilder.toString(), new HouseAdsTypeToken().getType());
                                    if(houseAds != null && houseAds.size() > 0) {
                                        db.houseAdsDao().insertAll(houseAds);
                                    }
                                }

                            } catch (IOException e) {
                                Log.e(TAG, "initializeInHousePromotion -> IOException:" + e.getLocalizedMessage());
                                e.printStackTrace();
                            }

                        } catch (MalformedURLException e) {
                            Log.e(TAG, "initializeInHousePromotion -> MalformedURLException: " +e.getLocalizedMessage());
                        }

                    } else {
                        houseAds = db.houseAdsDao().getAll();
                    }
                    // Runs after a download, after a cache read and after a logged failure alike;
                    // only a null database skips it.
                    runOnUiThread(() -> setupInHousePromotion());
                }
            });
            thread.start();
        }
    }



    /**
     * Cancel Count down timer
     */
    private void cancelCountDownTimer() {
        // Null until a timer is assigned, so the check lets pause and destroy run either way.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Show exit confirmation dialog
     */
    private void showExitDialog() {
        // Buttons are styled after show because the dialog creates them then. Passing null to
        // setTransformationMethod drops the default all-caps transform from each label.
        if (exitDialog != null) {
            exitDialog.show();
            exitDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTransformationMethod(null);
            exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTransformationMethod(null);
            exitDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
        }
    }



    /**
     * Show rating dialog
     */
    @SuppressLint("InflateParams")
    private void showRatingDialog() {
        // send analytics when user rate us clicked
        AnalyticsManager.getInstance().sendAnalytics(TAG, "RateUsClicked");
        View view = LayoutInflater.from(this).
                inflate(R.layout.dialog_rating, null);
        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog ratingDialog = builder.create();
        ratingDialog.setView(view);

        ratingDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getText(R.string.no_thanks), (dialog, button) -> {
                });
        ratingDialog.show();
        ratingDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
        ratingDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTransformationMethod(null);

        // A rating of 4 or 5 opens the store page, and anything lower opens a feedback prompt; for
        // example, 3.5 stars gives the prompt. The rating dialog is dismissed in both cases.
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            if (ratingBar1.getRating() >= 4 && ratingBar1.getRating() <= 5) {
                rateUs();
            } else {
                // builder.create makes a fresh dialog, so the feedback prompt does not carry the
                // rating view, which was set on the first dialog rather than on the builder.
                AlertDialog feedbackDialog = builder.create();
                feedbackDialog.setTitle(getString(R.string.uhoh));
                feedbackDialog.setMessage(getString(R.string.how_can_we_improve));
                feedbackDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                        getText(R.string.feedback),
                        (dialog, which) -> ActivityManager.getInstance().openNewActivity(this,
                                FeedbackActivity.class, true));
                feedbackDialog.show();
                feedbackDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
            }
            ratingDialog.dismiss();
        });
    }


    /**
     * Show privacy policy
     */
    private void showPrivacyPolicy() {
        // The two flags open the browser page in a separate task from this activity.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/PrivacyPolicy.htm"));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(i);
    }

    /**
     * Opens playstore app page
     */
    public void rateUs() {
        // rate us click would be analytically captured by #showRatingDialog method above
        String appId = "";
        // The lookup throws when the store app is missing, which switches to the https store page.
        // With the store installed, the market scheme is used for this package's name.
        try {
            getPackageManager().getPackageInfo("com.android.vending", 0);
            appId = "market://details?id=" + getPackageName();
        } catch (Exception e) {
            appId = "https://play.google.com/store/apps/details?id=" + getPackageName();
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appId));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(i);
    }

    /**
     * On settings menu item is clicked
     */
    @SuppressWarnings("unused")
    public void onSettingsClicked() {
        // onBackPressed closes the drawer when it is open; the launch is then posted 500 ms later
        // on a handler for the calling thread.
        onBackPressed();
        new Handler().postDelayed(() -> ActivityManager.getInstance().openNewActivity(this,
                SettingsActivity.class, true), 500);
    }


    /**
     * On feedback menu item is clicked
     */
    @SuppressWarnings("unused")
    public void onFeedbackClicked() {
        // Follows the same pattern as settings: close the drawer, then open the feedback screen
        // after 500 ms.
        onBackPressed();
        new Handler().postDelayed(() -> {
            ActivityManager.getInstance().openNewActivity(this,
                    FeedbackActivity.class, true);
        }, 500);
    }


    /**
     * On more apps menu item is clicked
     */
    @SuppressWarnings("unused")
    public void onMoreAppsClicked() {
        // The analytics event is sent at once, before the delayed store launch runs.
        onBackPressed();
        new Handler().postDelayed(() -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://developer?id=Example+Studio")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            }
        }, 500);
        // analytics
        AnalyticsManager.getInstance().sendAnalytics("MoreApps", "MoreAppsClicked");
    }

    /**
     * On premium menu item clicked
     */

    public void onPremiumClick() {
        // Unlike the other menu handlers, this one neither closes the drawer nor waits before
        // showing the dialog.
        showInAppPurchaseDialog();
    }

    /**
     * On privacy policy menu item is clicked
     */
    @SuppressWarnings("unused")
    public void onPrivacyPolicyClicked() {
        // Resetting the status to UNKNOWN makes the next check show the consent form again inside
        // the consent region. Elsewhere, the false flag opens the privacy page instead.
        onBackPressed();
        new Handler().postDelayed(() -> {
            consentInformation.setConsentStatus(ConsentStatus.UNKNOWN);
            requestGoogleConsentForm(false);
        }, 500);
        // analytics
        AnalyticsManager.getInstance().sendAnalytics("PrivacyPolicy", "PrivacyPolicyClicked");
    }


    /**
     * Opens the backup screen through the activity manager, with no extras.
     */
    public void createBackup() {
        AnalyticsManager.getInstance().sendAnalytics("MainActivity_CreateBackupFromOldPhone", "CreateBackupFromOldPhone");
        ActivityManager.getInstance().openNewActivity(this, CreateBackupActivity.class, true);
    }

    public void backupData() {
        AnalyticsManager.getInstance().sendAnalytics("MainActivity_BackupData","BackupDataCard");
        // Targets the same screen as createBackup, but starts it directly with the isBackupCard
        // extra set to true.
        startActivity(new Intent(this,CreateBackupActivity.class).putExtra("isBackupCard",true));
    }

    public void restoreBackup() {
        AnalyticsManager.getInstance().sendAnalytics("RestoreBackupToNewPhone)","RestoreBackupToNewPhone");
        ActivityManager.getInstance().openNewActivity(this, RestoreBackupActivity.class, true);

    }

    /**
     * Unlike restoreBackup() with no arguments, this overload starts the screen directly with
     * restoreFromDrawer set to true instead of going through the activity manager.
     */
    public void restoreBackup(int val) {
        AnalyticsManager.getInstance().sendAnalytics("RestoreBackupToNewPhone)","RestoreBackupToNewPhone");
        startActivity(new Intent(this,RestoreBackupActivity.class).putExtra("restoreFromDrawer",true));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The billing manager consumes the result; a true return means it handled a purchase, and
        // a toast confirms it.
        isBilling = InAppBillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (isBilling) {
            Toast.makeText(this, "Billing Done", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-empty subscription list stores the ad-free flag and shows no dialog. Otherwise a
     * non-cancelable offer dialog opens with one button per plan: three months, one month and one
     * week.
     */
    private void showInAppPurchaseDialog() {
        if (InAppBillingManager.getInstance().getSubscriptionList().size()>0 ){
            SharedPreferencesManager.getInstance().setBoolean("is_ad_free",true);
        }else {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            InAppDialogLayoutBinding inAppBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.in_app_dialog_layout, null, false);
            dialog.setContentView(inAppBinding.getRoot());
            dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Back cannot close the dialog, so it closes only through the exit text or a completed
            // purchase.
            dialog.setCancelable(false);
            inAppBinding.forThreeMonths.setOnClickListener(v -> {
                subscribePack("fentavan.smartswitch.backup.restore.three.month");
            });
            inAppBinding.forOneMonth.setOnClickListener(v -> {
                subscribePack("fentavan.smartswitch.backup.restore.month");
            });
            inAppBinding.forSevenDaysView.setOnClickListener(v -> {
                subscribePack("fentavan.smartswitch.backup.restore.week");
            });

            // Registered on the billing manager while the dialog is built; a successful purchase
            // dismisses the dialog if it is still showing, and the listener returns false in every
            // case.
            InAppBillingManager.getInstance().setListener(new InAppPurchaseListener() {
                @Override
                public boolean onPurchase(boolean isPurchase) {
                    if (isPurchase) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    return false;
                }
            });

            inAppBinding.exitDialogTextView.setOnClickListener(view -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            // Width is set after show, once the window exists with its content, so the dialog
            // spans the screen width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    private void subscribePack(String pack) {
        InAppBillingManager.getInstance().subscribe(this, pack);

    }


    /**
     * Returns the purchase flag unchanged.
     */
    @Override
    public boolean onPurchase(boolean isPurchase) {
        if (isPurchase) {
            return true;
        }
        return false;

    }

    private void setupInHousePromotion() {
    }


}
