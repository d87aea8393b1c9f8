// Stand-in for the modding library's ReflectionHacks: reads and writes a class's private fields.
package basemod;

import java.lang.reflect.Field;

public class ReflectionHacks {
    /** The field of that name declared in the class or one of its superclasses, made accessible. */
    private static Field field(Class<?> cls, String name) {
        // Unlike the library's ReflectionHacks, which looks only in the class it is given, this
        // stub also searches that class's superclasses.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + cls.getName());
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPrivate(Object obj, Class<?> objClass, String fieldName) {
        try {
            return (T) field(objClass, fieldName).get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setPrivate(Object obj, Class<?> objClass, String fieldName, Object newValue) {
        try {
            field(objClass, fieldName).set(obj, newValue);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> T getPrivateStatic(Class<?> objClass, String fieldName) {
        return getPrivate(null, objClass, fieldName);
    }
}
