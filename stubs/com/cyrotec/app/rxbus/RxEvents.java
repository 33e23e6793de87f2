// Stand-in for the loading app's rx bus: events are posted under a tag and delivered to the
// observables asked for that tag and class; binding(obj) binds the generated <class>$$EventBinder.
package com.cyrotec.app.rxbus;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxEvents {
    private static final RxEvents INSTANCE = new RxEvents();
    private final Subject<Object[], Object[]> bus = new SerializedSubject<>(PublishSubject.<Object[]>create());
    private final Map<Object, UnBinder> bound = new WeakHashMap<>();

    public static RxEvents getInstance() {
        return INSTANCE;
    }

    public void post(String tag, Object event) {
        bus.onNext(new Object[]{tag, event});
    }

    public <T> Observable<T> asObservable(Class<T> type, String... tags) {
        return bus.filter(e -> Arrays.asList(tags).contains(e[0]) && type.isInstance(e[1])).map(e -> type.cast(e[1]));
    }

    /**
     * Binds the object's generated X$$EventBinder (nearest class that has one) once, however often
     * it is asked; null where none.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized UnBinder binding(Object object) {
        if (bound.containsKey(object)) {
            return bound.get(object);
        }
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                IEventBinder binder = (IEventBinder) Class.forName(c.getName() + "$$EventBinder").getDeclaredConstructor().newInstance();
                UnBinder unBinder = binder.binding(object);
                bound.put(object, unBinder);
                return unBinder;
            } catch (ClassNotFoundException e) {
                // no binder for this class: try its parent
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
