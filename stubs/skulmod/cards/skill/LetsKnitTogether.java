// Stand-in for the LittleBone mod's LetsKnitTogether: a skill that heals the player, then exhausts.
package skulmod.cards.skill;

import com.megacrit.cardcrawl.actions.common.HealAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import skulmod.character.LittleBone;

public class LetsKnitTogether extends AbstractCard {
    public static final String ID = "skulmod:LetsKnitTogether";

    public LetsKnitTogether() {
        super(ID, "Let's Knit Together", "skulmodResources/images/cards/LetsKnitTogether.png", 1, "Heal !M! HP. Exhaust.",
                CardType.SKILL, LittleBone.Enums.CARD_COLOR, CardRarity.SPECIAL, CardTarget.SELF);
        baseMagicNumber = magicNumber = 4;
        exhaust = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new HealAction(p, p, magicNumber));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(2);
        }
    }
}
