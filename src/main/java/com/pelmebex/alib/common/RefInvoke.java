/*
 * Wraps java.lang.reflect lookups so callers can invoke methods and read or write fields by name,
 * including non-public ones, through setAccessible. Every helper except getGenericClass catches
 * any exception, prints its stack trace and returns null or false instead of throwing. A null
 * result therefore cannot tell a missing member apart from a member whose value really is null.
 * getGenericClass instead inspects the type arguments that a class passes to its generic
 * superclass.
 */
package com.pelmebex.alib.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class RefInvoke {

    public static <T> T invokeStaticMethod(Class cl, String methodName, Class[] classes, Object[] objects) {
        T result = null;
        try {
            // getMethod finds only public methods, but it also searches superclasses, unlike the
            // declared-member lookups below.
            Method method = cl.getMethod(methodName, classes);
            method.setAccessible(true);
            result = (T) method.invoke(null, objects);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static <T> T invokeMethod(Object instance, String methodName, Class[] classes, Object[] objects) {
        T result = null;
        try {
            // getDeclaredMethod searches only the instance's runtime class, so a method inherited
            // from a superclass is not found and null is returned.
            Method method = instance.getClass().getDeclaredMethod(methodName, classes);
            method.setAccessible(true);
            result = (T) method.invoke(instance, objects);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static <T> T getField(Object instance, String fieldName) {
        T result = null;
        try {
            Class clazz = instance.getClass();
            // Same rule as invokeMethod: a field declared in a superclass of the runtime class is
            // not found.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = (T) field.get(instance);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static <T> T getStaticField(Class cl, String fieldName) {
        T result = null;
        try {
            Field field = cl.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = (T) field.get(null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean setField(Object instance, Class cl, String fieldName, Object obj) {
        boolean result = false;
        try {
            // The declaring class is passed separately, so a field inherited from a superclass can
            // be set by naming that superclass as cl.
            Field field = cl.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, obj);
            // Reached only when set succeeded; a value of the wrong type makes set throw, and
            // false is returned.
            result = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean setStaticField(Class cl, String fieldName, Object obj) {
        boolean result = false;
        try {
            Field field = cl.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, obj);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the first type argument of targetClass's direct generic superclass that is, or whose
     * raw type is, superGenericClass or a subtype of it. For A extends Base<String, List<Integer>>
     * with List: String fails the check, List<Integer> has raw type List, which passes, so List is
     * returned. A non-parameterized superclass, or arguments that are only type variables or
     * wildcards, give null.
     */
    public static Class getGenericClass(Class targetClass, Class superGenericClass) {
        Type type = targetClass.getGenericSuperclass();
        Class result = null;
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type item : types) {
                if (item instanceof Class) {
                    Class paramClass = (Class) item;

                    if (superGenericClass.isAssignableFrom(paramClass)) {
                        result = paramClass;
                        break;
                    }
                } else if (item instanceof ParameterizedType) {
                    Type paramTypeClass = ((ParameterizedType) item).getRawType();
                    if (paramTypeClass instanceof Class) {
                        Class paramClass = (Class) paramTypeClass;

                        if (superGenericClass.isAssignableFrom(paramClass)) {
                            result = paramClass;
                            break;
                        }
                    }
                }
            }
        }

        return result;
    }
}
