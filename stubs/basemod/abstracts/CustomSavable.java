// Stand-in for the modding library's CustomSavable: a value a mod saves with the run and gets back on load.
package basemod.abstracts;

/**
 * Unlike the library's CustomSavable, this stub has no savedType default method, only the onSave
 * and onLoad pair.
 */
public interface CustomSavable<T> {
    T onSave();

    void onLoad(T loaded);
}
