/*
 * Extension functions let Observable, Flowable, Single, Maybe and Completable streams be bound to
 * the lifecycle of an IView by casting it to LifecycleOwner and delegating to RxLifecycle's Kotlin
 * extensions. The cast throws ClassCastException when the view does not implement LifecycleOwner.
 */
package com.jalsalin.mvprxlifecycle.kotlin

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner

import com.jalsalin.mvpbase.IView

import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.bindToLifecycle(
    view: IView
): Observable<T> {
    // The cast makes this call resolve to RxLifecycle's LifecycleOwner overload, not back to this
    // function; the stream ends at the event matching the one current when subscribing.
    return bindToLifecycle(view as LifecycleOwner)
}

fun <T> Observable<T>.bindUntilEvent(
    view: IView,
    event: Lifecycle.Event
): Observable<T> {
    // The stream ends when the owner reaches the given event, for example ON_DESTROY.
    return bindUntilEvent(view as LifecycleOwner, event)
}

fun <T> Flowable<T>.bindToLifecycle(
    view: IView
): Flowable<T> {
    return bindToLifecycle(view as LifecycleOwner)
}

fun <T> Flowable<T>.bindUntilEvent(
    view: IView,
    event: Lifecycle.Event
): Flowable<T> {
    return bindUntilEvent(view as LifecycleOwner, event)
}

fun <T> Single<T>.bindToLifecycle(
    view: IView
): Single<T> {
    return bindToLifecycle(view as LifecycleOwner)
}

fun <T> Single<T>.bindUntilEvent(
    view: IView,
    event: Lifecycle.Event
): Single<T> {
    return bindUntilEvent(view as LifecycleOwner, event)
}

fun <T> Maybe<T>.bindToLifecycle(
    view: IView
): Maybe<T> {
    return bindToLifecycle(view as LifecycleOwner)
}

fun <T> Maybe<T>.bindUntilEvent(
    view: IView,
    event: Lifecycle.Event
): Maybe<T> {
    return bindUntilEvent(view as LifecycleOwner, event)
}

fun Completable.bindToLifecycle(
    view: IView
): Completable {
    return bindToLifecycle(view as LifecycleOwner)
}

fun Completable.bindUntilEvent(
    view: IView,
    event: Lifecycle.Event
): Completable {
    // Completable has no type parameter but follows the same cast-and-delegate rule.
    return bindUntilEvent(view as LifecycleOwner, event)
}
