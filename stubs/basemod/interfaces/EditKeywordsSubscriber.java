// Stand-in for the modding library's EditKeywordsSubscriber: told when to register its keywords.
package basemod.interfaces;

public interface EditKeywordsSubscriber {
    void receiveEditKeywords();
}
