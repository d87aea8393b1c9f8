// Stand-in for the modding library's CustomSavable: a value a mod saves with the run and gets back on load.
package basemod.abstracts;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface CustomSavable<T> {
    T onSave();

    void onLoad(T loaded);

    /** The saved value's type: the type argument given to this interface. */
    default Type savedType() {
        for (Type t : getClass().getGenericInterfaces())
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == CustomSavable.class)
                return ((ParameterizedType) t).getActualTypeArguments()[0];
        return Object.class;
    }
}
