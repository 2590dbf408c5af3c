package io.github.ralnetix.deepinitializer;

import java.lang.reflect.Field;

/**
 * Subclasses get the whole Field, so they can pick a value by declaring class, name or annotations
 * rather than by type alone. Nothing ties T to the field's type at compile time, so a mismatched
 * value fails only when it is set reflectively.
 */
public abstract class BaseFieldInitializer<T> {
    /**
     * Return value by field and type (value must be assignable to the given field type to prevent 'IllegalArgumentException').
     * <pre>
     * Do not:
     * - throw error.
     *
     * Note:
     * - Behaviour when Interface(List, Set...), Abstract Class, and not No-Arg constructor is returned is not defined in {@link Initializer}.
     *
     * Field class and field type have different role.
     * Field class: Declaring class of the field, not the instance class.
     * Field type: Field type (type of variable), not the instance type.
     *
     * public class SuperClass {
     *     Number number;              // Super value
     * }
     *
     * public class ChildClass extends SuperClass {
     *     ChildClass childClass;      // Child value
     *     Integer integer;            // Child value
     * }
     *
     * SuperClass superClass = new ChildClass();
     * initialize(superClass);
     * For 'number', field is 'number' declared in SuperClass. type is 'Number'
     * For 'childClass', field is 'childClass' declared in ChildClass. type is 'ChildClass'
     * For 'integer', field is 'integer' declared in ChildClass. type is 'Integer'
     *
     * ChildClass childClass = new ChildClass();
     * initialize(childClass);
     * For 'number', field is 'number' declared in SuperClass. type is 'Number'
     * For 'childClass', field is 'childClass' declared in ChildClass. type is 'ChildClass'
     * For 'integer', field is 'integer' declared in ChildClass. type is 'Integer'
     * </pre>
     *
     * @param field field to initialize
     * @return initialized value
     */
    public abstract T init(Field field);
}
