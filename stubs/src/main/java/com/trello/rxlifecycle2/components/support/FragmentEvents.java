/*
 * Part of the rxlifecycle2-components stand-in (see RxFragment): the fragment events, taken from an
 * androidx fragment's own Lifecycle; DESTROY_VIEW comes from the fragments themselves.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

final class FragmentEvents {

  private FragmentEvents() {
  }

  static BehaviorSubject<FragmentEvent> of(LifecycleOwner owner) {
    BehaviorSubject<FragmentEvent> events = BehaviorSubject.create();
    owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event != Lifecycle.Event.ON_ANY) {
        events.onNext(FragmentEvent.valueOf(event.name().substring(3)));
      }
    });
    return events;
  }
}
