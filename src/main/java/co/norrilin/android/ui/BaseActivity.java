package co.norrilin.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import co.norrilin.android.R;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.util.ViewUtils;

/**
 * Base of the older screens. Streams bind to the activity's lifecycle through bindUntilEvent and
 * bindToLifecycle; subclasses get the string provider, a layout inflater and the toolbar.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected StringProvider stringProvider;
    protected LayoutInflater layoutInflater;

    /**
     * Bound by ButterKnife when the layout has them, so both may be null.
     */
    @Nullable
    protected Toolbar mToolbar;
    @Nullable
    protected View mToolbarShadow;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stringProvider = StringProvider.getInstance();
        layoutInflater = LayoutInflater.from(this);
    }

    /**
     * Makes the layout's toolbar the action bar, with an up arrow that goes back. Call it after
     * setContentView; a layout without a toolbar keeps the window's own action bar.
     */
    protected void setupToolbar() {
        if (mToolbar == null) {
            mToolbar = findViewById(R.id.toolbar);
        }
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showLoading() {
        if (progressDialog == null) {
            progressDialog = ViewUtils.createProgressDialog(this, stringProvider.getString("PleaseWait"));
        }
        progressDialog.show();
    }

    protected void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
