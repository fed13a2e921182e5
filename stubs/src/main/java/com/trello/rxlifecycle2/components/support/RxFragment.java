/*
 * Stand-in for rxlifecycle2-components' com.trello.rxlifecycle2.components.support.RxFragment: the
 * served artifact is built on the old support library; this is its androidx form, on the served
 * rxlifecycle-android 2.2.2. Streams bind to the fragment's lifecycle events.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxFragment extends Fragment implements LifecycleProvider<FragmentEvent> {

  private final BehaviorSubject<FragmentEvent> lifecycleSubject = FragmentEvents.of(this);

  @Override
  @NonNull
  public final Observable<FragmentEvent> lifecycle() {
    return lifecycleSubject.hide();
  }

  @Override
  @NonNull
  public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @Override
  @NonNull
  public final <T> LifecycleTransformer<T> bindToLifecycle() {
    return RxLifecycleAndroid.bindFragment(lifecycleSubject);
  }

  @Override
  public void onDestroyView() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }
}
