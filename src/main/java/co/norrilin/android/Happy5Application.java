/*
 * Sets up process-wide services when the app starts and tracks moves between background and
 * foreground for analytics. onCreate starts the libraries one after another, publishes the static
 * context and main-thread handler, builds one Repository shared by the providers, registers itself
 * for activity lifecycle callbacks, and lastly runs Dagger injection, which fills the injector
 * that activityInjector hands out. onTrimMemory marks the app as backgrounded, and the next
 * resumed activity clears that mark and records an app open. Typefaces come from a TypeFactory
 * created on first use.
 */
package co.norrilin.android;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.provider.CommonProvider;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.provider.SurveyProvider;
import co.norrilin.android.provider.UserProvider;
import co.norrilin.android.repository.Repository;
import co.norrilin.android.ui.HappyUi;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.LocaleController;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.v2.di.component.DaggerAppComponent;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.v2.util.textfont.TypeFactory;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.orhanobut.hawk.Hawk;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

public class Happy5Application
        extends MultiDexApplication
        implements Application.ActivityLifecycleCallbacks, HasActivityInjector {

    /**
     * Static and volatile so any thread sees the values once onCreate assigns them; both are null
     * before onCreate runs.
     */
    public static volatile Context appContext;
    public static volatile Handler mainHandler;
    /**
     * Assigned in onCreate; getInstance and getApplicationInstance both return it, so callers get
     * null before that point.
     */
    private static Happy5Application instance;

    /**
     * Filled by the Dagger inject call at the end of onCreate; null until then.
     */
    @Inject
    DispatchingAndroidInjector<Activity> injector;
    private Repository repository;
    private UserProvider userProvider;
    private FeedProvider feedProvider;
    private SurveyProvider surveyProvider;
    private CommonProvider commonProvider;
    private boolean loaded;
    private boolean analyticsStarted;
    /**
     * Shared flag: set by onTrimMemory, read and cleared by onActivityResumed.
     */
    private boolean wentToBackground;
    private TypeFactory typeFactory;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files right after the base context is attached, so their classes
        // are available before onCreate.
        MultiDex.install(this);

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has been hidden, so it serves as
        // the background signal.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            AppLogger.Companion.v("Test", "on go background");
            wentToBackground = true;
            // Errors are printed and swallowed so an analytics failure cannot crash the trim
            // callback; tracking happens only when a user is signed in.
            try {
                if (BaseModelHandler.getCurrentUser() != null) {
                    AnalyticProvider.trackBackground();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initCrashlytics() {
        CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(false).build();
        Fabric.with(this, new com.crashlytics.android.Crashlytics.Builder().core(core).build());
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        instance = this;

        new TwitterAuthConfig(
                getString(co.norrilin.culture.pegadaian.R.string.twitter_consumer_key),
                getString(co.norrilin.culture.pegadaian.R.string.twitter_consumer_secret));

        initCrashlytics();

        Hawk.init(this)
                .build();
        JodaTimeAndroid.init(this);
        HappyUi.getInstance().init(this);
        Prefs.init(this);
        // appContext and mainHandler are assigned before initLocale, initProviders and
        // AnalyticProvider.init run, so code in those calls can read them.
        appContext = this.getApplicationContext();
        mainHandler = new Handler(appContext.getMainLooper());
        initLocale();
        initProviders();
        initFacebook();
        registerActivityLifecycleCallbacks(this);
        AnalyticProvider.init(this);
        // Runs last; until it completes, activityInjector returns null.
        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this);
    }

    public static synchronized Happy5Application getInstance() {
        return instance;
    }

    /**
     * Maps codes to styles: 1 gives bold, 2 regular, 3 italic, and any other value, such as 0, the
     * default typeface. The factory is built once on the first call and reused.
     */
    public Typeface getTypeface(int type) {
        if (typeFactory == null) {
            typeFactory = new TypeFactory(this);
        }

        switch (type) {
            case 1:
                return typeFactory.getBold();
            case 2:
                return typeFactory.getRegular();
            case 3:
                return typeFactory.getItalic();
            default:
                return typeFactory.getDefaultTypeface();
        }
    }

    private void initFacebook() {
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(this);
    }

    private void initLocale() {
        try {
            // A failure here is printed and startup continues with whatever locale state exists.
            LocaleController.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Happy5Application getApplicationInstance() {
        return instance;
    }

    private void initProviders() {
        // One Repository instance is passed to all four providers and to StringProvider, so they
        // share it.
        this.repository = new Repository();

        this.userProvider = new UserProvider(this, this.repository);
        this.feedProvider = new FeedProvider(this, this.repository);
        this.surveyProvider = new SurveyProvider(this, this.repository);
        this.commonProvider = new CommonProvider(this, this.repository);
        StringProvider.init(this, this.repository);
    }

    public UserProvider getUserProvider() {
        return this.userProvider;
    }

    public FeedProvider getFeedProvider() {
        return this.feedProvider;
    }

    public SurveyProvider getSurveyProvider() {
        return this.surveyProvider;
    }

    public CommonProvider getCommonProvider() {
        return this.commonProvider;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void cancelNotifications() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // cancelAll removes every notification this app has posted; nothing happens if the service
        // lookup returns null.
        if (manager != null) {
            manager.cancelAll();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Example: the UI is hidden, so onTrimMemory sets the flag; the user returns, this runs,
        // clears the flag and logs one app open; later resumes log nothing.
        if (wentToBackground) {
            AppLogger.Companion.v("test", "app went to foreground");
            wentToBackground = false;
            AnalyticProvider.trackAppOpen("direct from background");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    public void startAnalytics() {
        // analyticsStarted changes only through setAnalyticsStarted; while it is false, each call
        // starts tracking and a new session.
        if (!analyticsStarted) {
            AppUtils.initTracking(this, null);
            AnalyticProvider.startSession();
        }
    }

    public void setAnalyticsStarted(boolean analyticsStarted) {
        this.analyticsStarted = analyticsStarted;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    @Override
    public void onActivityStarted(Activity activity) {
    }


    /**
     * Dagger calls this to inject activities; it returns the injector field set during onCreate.
     */
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return injector;
    }
}
