/*
 * Loads the mod's UI string entry when the class is first used and returns its first text as the
 * Send label, so the language pack must already be loaded by then.
 */
package velbezo.util.variables;

import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.UIStrings;

import velbezo.VelbeZoMod;

public class UIText {
    public static final String ID = VelbeZoMod.makeID("UIStuff");
    public static final UIStrings uiStrings = CardCrawlGame.languagePack.getUIString(UIText.ID);


    public static String Send(){return uiStrings.TEXT[0];}
}
