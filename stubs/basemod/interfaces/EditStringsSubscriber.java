// Stand-in for the modding library's EditStringsSubscriber: told when to load its localization strings.
package basemod.interfaces;

public interface EditStringsSubscriber {
    void receiveEditStrings();
}
