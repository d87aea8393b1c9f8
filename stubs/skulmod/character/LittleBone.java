// Stand-in for the LittleBone character: a player of its own class and card color who records the
// skull animation last shown.
package skulmod.character;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class LittleBone extends AbstractPlayer {
    public static class Enums {
        @SpireEnum
        public static AbstractPlayer.PlayerClass LITTLE_BONE;
        @SpireEnum(name = "LITTLE_BONE_COLOR")
        public static AbstractCard.CardColor CARD_COLOR;
    }

    public String skullAtlas;
    public String skullAnimation;

    public LittleBone(String name) {
        super(name, Enums.LITTLE_BONE);
        this.cardColor = Enums.CARD_COLOR;
    }

    /** Shows the skull of that atlas playing that animation (e.g. "ATTACK", "DODGE"). */
    public void AnimateSkull(String atlasPath, String animation) {
        skullAtlas = atlasPath;
        skullAnimation = animation;
    }
}
