/*
 * Stand-in for rxlifecycle2-components' com.trello.rxlifecycle2.components.support.RxAppCompatActivity:
 * the served artifact is built on the old support library; this is its androidx form, on the served
 * rxlifecycle-android 2.2.2. Streams bind to the activity's lifecycle events.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Maps each androidx Lifecycle event to the ActivityEvent of the same name, whereas the library's
 * class emits events from its own overridden onCreate through onDestroy callbacks.
 */
public abstract class RxAppCompatActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

  private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

  public RxAppCompatActivity() {
    getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event != Lifecycle.Event.ON_ANY) {
        lifecycleSubject.onNext(ActivityEvent.valueOf(event.name().substring(3)));
      }
    });
  }

  @Override
  @NonNull
  public final Observable<ActivityEvent> lifecycle() {
    return lifecycleSubject.hide();
  }

  @Override
  @NonNull
  public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @Override
  @NonNull
  public final <T> LifecycleTransformer<T> bindToLifecycle() {
    return RxLifecycleAndroid.bindActivity(lifecycleSubject);
  }
}
