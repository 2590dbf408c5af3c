package io.github.ralnetix.deepinitializer;

/**
 * Here T is bound to the requested Class<T>, so the compiler checks that the returned value
 * matches the type asked for.
 */
public abstract class BaseTypeInitializer<T> {
    /**
     * Return value by type (value must be assignable to the given type to prevent 'IllegalArgumentException').
     * <pre>
     * Do not:
     * - throw error.
     *
     * Note:
     * - Behaviour when Interface(List, Set...), Abstract Class, and not No-Arg constructor is returned is not defined in {@link Initializer}.
     * </pre>
     *
     * @param type field type to initialize
     * @return initialized value
     */
    public abstract T init(Class<T> type);
}
