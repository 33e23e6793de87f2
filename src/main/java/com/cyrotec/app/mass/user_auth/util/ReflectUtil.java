package com.cyrotec.app.mass.user_auth.util;

import java.lang.reflect.Field;

/**
 * Sets a field named at run time, such as a request field named by a form item.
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
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(object, value);
                return;
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + fieldName + " in " + object.getClass().getName());
    }
}
