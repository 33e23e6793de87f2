package com.cyrotec.app.mass.user_auth.util;

import java.lang.reflect.Field;

/**
 * Sets or reads a field named at run time, such as a request field named by a form item.
 */
public class ReflectUtil {

    /**
     * A new object of the class, made by its no-argument constructor.
     */
    public static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the field of that name, declared by the object's class or one of its parents, whatever
     * its access. An unknown name throws IllegalArgumentException.
     */
    public static void setFieldValue(Object object, String fieldName, Object value) {
        Field field = findField(object, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("no field " + fieldName + " in " + object.getClass().getName());
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The value of the field of that name, found as setFieldValue finds it; null where no such
     * field is declared.
     */
    public static Object getFieldValue(Object object, String fieldName) {
        Field field = findField(object, fieldName);
        try {
            return field == null ? null : field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field findField(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        return null;
    }
}
