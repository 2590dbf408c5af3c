/*
 * Checks Initializer on a small hierarchy: a plain one fills Strings down into the nested Leaf,
 * and the shared one gives int fields 5 from its type initializer unless the field initializer
 * returns the current answer.
 */
package io.github.ralnetix.deepinitializer;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class InitializerTest {
    static class Base {
        String text;
        Number number;
        int count;
    }

    static class Node extends Base {
        Node self;
        Leaf leaf;
    }

    private static class Leaf extends Base {
    }

    private final Node node = new Node();
    private Object answer;
    private final Initializer initializer = new Initializer().add(int.class, new BaseTypeInitializer<Integer>() {
        public Integer init(Class<Integer> type) {
            return 5;
        }
    }).add(new BaseFieldInitializer<Object>() {
        public Object init(Field field) {
            // Reads answer at each call, so null falls through to the type initializer and a
            // String reaches field.set.
            return field.getType() == int.class ? answer : null;
        }
    });

    @Test
    public void fillsNestedAndSuperclassFields() {
        new Initializer().initialize(node);
        assertEquals("", node.text);
        assertEquals("", node.leaf.text);
        assertNull(node.self);
        assertNull(node.number);
    }

    @Test
    public void typeInitializerFillsFieldsOfItsType() {
        initializer.initialize(node);
        assertEquals(5, node.leaf.count);
    }

    @Test
    public void fieldInitializerGoesFirst() {
        answer = 7;
        initializer.initialize(node);
        assertEquals(7, node.leaf.count);
        assertEquals("", node.text);
        answer = "x";
        // A String for an int field makes field.set throw IllegalArgumentException, which the
        // catch does not take.
        assertThrows(IllegalArgumentException.class, () -> initializer.initialize(node));
    }
}
