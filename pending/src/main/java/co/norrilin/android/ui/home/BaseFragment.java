package co.norrilin.android.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the home screen's fragments: keeps the context and inflater at hand, shows the options
 * menu, and lets a fragment set up the host's action bar once its view is made.
 */
public abstract class BaseFragment extends RxFragment {

    protected String fragmentTag;
    protected Context context;
    protected LayoutInflater layoutInflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = getBaseActivity().getSupportActionBar();
        if (actionBar != null) {
            configureActionBar(actionBar);
        }
    }

    public AppCompatActivity getBaseActivity() {
        return (AppCompatActivity) getActivity();
    }

    protected void configureActionBar(ActionBar actionBar) {
    }
}
