/*
 * Fills each non-static field it can open on an object, across its class and all its superclasses:
 * field initializers are asked in order, then a type initializer for the field's exact type, then
 * the type's no-argument constructor, whose new object is filled the same way. A set of classes
 * being filled up the call stack keeps a type from being built inside itself.
 */
package io.github.ralnetix.deepinitializer;

import java.lang.reflect.*;
import java.util.*;

/**
 * Fills the fields of an object, and of the objects it makes for them, from the added initializers.
 */
public class Initializer {
    private final Map<Class<?>, BaseTypeInitializer<?>> typeInitializers = new HashMap<>();
    private final List<BaseFieldInitializer<?>> fieldInitializers = new ArrayList<>();

    public <T> Initializer add(Class<T> type, BaseTypeInitializer<T> initializer) {
        typeInitializers.put(type, initializer);
        return this;
    }

    public Initializer add(BaseFieldInitializer<?> initializer) {
        fieldInitializers.add(initializer);
        return this;
    }

    public void initialize(Object object) {
        initialize(object, new HashSet<>());
    }

    private void initialize(Object object, Set<Class<?>> chain) {
        // Node.self, for example, stays null because Node is already in the chain; removing the
        // class on return lets later fields of that type still be built.
        chain.add(object.getClass());
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.trySetAccessible()) {
                    set(object, field, chain);
                }
            }
        }
        chain.remove(object.getClass());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void set(Object object, Field field, Set<Class<?>> chain) {
        Object value = null;
        // The first non-null result wins.
        for (int i = 0; value == null && i < fieldInitializers.size(); i++) {
            value = fieldInitializers.get(i).init(field);
        }
        Class type = field.getType();
        BaseTypeInitializer initializer = typeInitializers.get(type);
        if (value == null && initializer != null) {
            value = initializer.init(type);
        }
        try {
            // Primitives have no constructor and abstract types such as Number fail to
            // instantiate; both exceptions are caught, so such fields keep their value.
            if (value == null && !chain.contains(type)) {
                Constructor constructor = type.getDeclaredConstructor();
                constructor.trySetAccessible();
                value = constructor.newInstance();
                initialize(value, chain);
            }
            if (value != null) {
                field.set(object, value);
            }
        } catch (ReflectiveOperationException e) {
            // not made or not settable: the field keeps what it holds
        }
    }
}
