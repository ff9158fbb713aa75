/*
 * Drives a hand-fed lifecycle through its events and checks when a stream bound with
 * bindToLifecycle or bindUntilEvent completes. Observable.never neither emits nor completes, so
 * any completion can only come from the binding.
 */
package com.jalsalin.mvprxlifecycle.kotlin

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.Lifecycle.Event.*
import android.arch.lifecycle.LifecycleOwner
import com.jalsalin.mvpbase.IView
import io.reactivex.Observable
import org.junit.Test

class RxlifecycleKtTest {
    private val view = object : IView, LifecycleOwner {
        val events = Lifecycle(this)
        override fun getLifecycle() = events
    }
    private val stream = Observable.never<Int>()

    private fun move(vararg events: Lifecycle.Event) = events.forEach(view.events::handleLifecycleEvent)

    @Test
    fun bindToLifecycleEndsAtTheOppositeEvent() {
        move(ON_CREATE, ON_START, ON_RESUME)
        // The stream is bound while the view is resumed, so the opposite event is ON_PAUSE.
        val observer = stream.bindToLifecycle(view).test().assertNotComplete()
        move(ON_PAUSE)
        observer.assertComplete()
    }

    @Test
    fun bindUntilEventEndsAtThatEvent() {
        // The stream is bound before any event, and ON_PAUSE must not end it.
        val observer = stream.bindUntilEvent(view, ON_STOP).test()
        move(ON_CREATE, ON_START, ON_RESUME, ON_PAUSE)
        observer.assertNotComplete()
        move(ON_STOP)
        observer.assertComplete()
    }

    @Test(expected = ClassCastException::class)
    fun aViewThatIsNoLifecycleOwnerThrowsWhenTheStreamIsBuilt() {
        // Just building the stream throws, before anything subscribes.
        stream.bindToLifecycle(object : IView {})
    }
}
