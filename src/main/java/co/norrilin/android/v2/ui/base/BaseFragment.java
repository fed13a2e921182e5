package co.norrilin.android.v2.ui.base;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.norrilin.android.BR;
import dagger.android.support.AndroidSupportInjection;

/**
 * The base of the v2 fragments: Dagger injection on attach (so injected members are set before
 * onCreate), the data-bound layout with the view model bound to it, and the navigator calls
 * common to every screen, handed to the host activity (a v2 BaseActivity). Declared in Java so
 * that Kotlin subclasses can read each getter both as a call and as a property.
 */
public abstract class BaseFragment extends Fragment implements BaseNavigator {

    private ViewDataBinding viewDataBinding;

    public abstract BaseViewModel<?> getBaseViewModel();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * The binding variable that receives the view model.
     */
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewDataBinding.setVariable(getBindingVariable(), getBaseViewModel());
        viewDataBinding.executePendingBindings();
        return viewDataBinding.getRoot();
    }

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    public FragmentActivity getBaseActivity() {
        return getActivity();
    }

    private BaseNavigator host() {
        return (BaseNavigator) getActivity();
    }

    @Override
    public void onError(String error) {
        host().onError(error);
    }

    @Override
    public void showProgressDialog() {
        host().showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        host().dismissProgressDialog();
    }

    @Override
    public void showLoadToast() {
        host().showLoadToast();
    }

    @Override
    public void successLoadToastDialog(Runnable runnable) {
        host().successLoadToastDialog(runnable);
    }

    @Override
    public void dismissLoadToast() {
        host().dismissLoadToast();
    }

    @Override
    public void showToast(String message) {
        host().showToast(message);
    }

    @Override
    public void showToastResource(int message) {
        host().showToastResource(message);
    }

    @Override
    public void hideKeyboard() {
        host().hideKeyboard();
    }

    @Override
    public void closeScreen() {
        host().closeScreen();
    }

    @Override
    public ContentResolver getContentResolver() {
        return requireActivity().getContentResolver();
    }

    @Override
    public void showPulseSurvey(int id) {
        host().showPulseSurvey(id);
    }
}
