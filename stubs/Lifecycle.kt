// Stand-in for android.arch.lifecycle, which no reachable registry serves.
package android.arch.lifecycle

interface LifecycleObserver

interface LifecycleOwner {
    fun getLifecycle(): Lifecycle
}

class MethodCallsLogger

interface GeneratedAdapter {
    fun callMethods(source: LifecycleOwner, event: Lifecycle.Event, onAny: Boolean, logger: MethodCallsLogger?)
}

class Lifecycle(private val owner: LifecycleOwner) {
    enum class Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    private val adapters = LinkedHashMap<LifecycleObserver, GeneratedAdapter>()
    private val reached = ArrayList<Event>()

    fun addObserver(observer: LifecycleObserver) {
        // Only a generated _LifecycleAdapter is loaded, and a missing one throws; the real library
        // falls back to reflective observers.
        val adapter = Class.forName("${observer.javaClass.name}_LifecycleAdapter").declaredConstructors[0]
            .apply { isAccessible = true }.newInstance(observer) as GeneratedAdapter
        adapters[observer] = adapter
        reached.forEach { adapter.callMethods(owner, it, true, null) }
    }

    fun removeObserver(observer: LifecycleObserver) { adapters -= observer }

    fun handleLifecycleEvent(event: Event) {
        if (event < Event.ON_PAUSE) reached.add(event) else reached.removeLast()
        adapters.values.toList().forEach { it.callMethods(owner, event, true, null) }
    }
}
