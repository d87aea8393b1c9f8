// Stand-in for the LittleBone mod's own skull card: played (or swapped to), it becomes the active skull;
// it gives no power.
package skulmod.cards.power.SkullPowers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import skulmod.CustomTags;
import skulmod.character.LittleBone;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;

public class LittleBoneSkull extends AbstractCard {
    public static final String ID = "skulmod:LittleBoneSkull";

    public LittleBoneSkull() {
        super(ID, "Little Bone", "skulmodResources/images/cards/LittleBoneSkull.png", 0, "Become Little Bone.",
                CardType.POWER, LittleBone.Enums.CARD_COLOR, CardRarity.BASIC, CardTarget.SELF);
        tags.add(CustomTags.Skull);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        ChooseASkull.ActiveSkull = this;
    }

    @Override
    public void upgrade() {
        if (!upgraded) upgradeName();
    }
}
