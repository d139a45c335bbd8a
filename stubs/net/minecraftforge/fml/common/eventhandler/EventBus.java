// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private record Listener(Object target, Method method, Class<?> eventType, Class<?> genericType) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** A Class subscribes its static @SubscribeEvent methods, any other object its instance ones. */
    public void register(Object target) {
        // Registering the same target twice adds its listeners twice, so they run twice; Forge's
        // bus ignores a target it already has.
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
            Class<?> generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType pt && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
                Type arg = pt.getActualTypeArguments()[0];
                generic = (Class<?>) (arg instanceof ParameterizedType p ? p.getRawType() : arg);
            }
            listeners.add(new Listener(statics ? null : target, m, m.getParameterTypes()[0], generic));
        }
    }

    /** Calls every listener of the event's class (and, for a GenericEvent, of its type). */
    public void post(Event event) {
        // Listeners run in the order they were registered, and post returns nothing; Forge's bus
        // orders them by priority and returns whether the event was canceled.
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.eventType.isInstance(event)) continue;
            if (l.genericType != null && l.genericType != ((GenericEvent<?>) event).getGenericType()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error r) throw r;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
