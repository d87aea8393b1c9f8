// Stand-in for the multiplayer host's Reflection helper: reads and writes a field by name, private
// ones and those of superclasses included.
package spireTogether.util;

import java.lang.reflect.Field;

public class Reflection {
    public static Object getFieldValue(String fieldName, Object obj) {
        try {
            return field(obj, fieldName).get(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setFieldValue(String fieldName, Object obj, Object value) {
        try {
            field(obj, fieldName).set(obj, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object obj, String fieldName) throws NoSuchFieldException {
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
