package co.norrilin.android.provider;

import android.content.Context;

import co.norrilin.android.repository.Repository;

import com.orhanobut.hawk.Hawk;

/**
 * The app's text, looked up by English key: the organization's locale labels saved from the
 * server, or the key itself where no label is saved.
 */
public class StringProvider {

    private static StringProvider instance;

    private final Context context;
    private final Repository repository;

    private StringProvider(Context context, Repository repository) {
        this.context = context;
        this.repository = repository;
    }

    public static void init(Context context, Repository repository) {
        instance = new StringProvider(context, repository);
    }

    public static StringProvider getInstance() {
        return instance;
    }

    public String getString(String key) {
        String label = Hawk.isBuilt() ? Hawk.get("locale_" + key, null) : null;
        return label != null ? label : key;
    }

    public String get(String key) {
        return getString(key);
    }

    public String translate(String key) {
        return getString(key);
    }
}
