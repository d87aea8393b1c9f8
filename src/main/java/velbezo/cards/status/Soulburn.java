/*
 * A status card with no effect of its own. canUse always returns false and use is empty, so
 * anything the card causes comes from other code reacting to it being in the deck or drawn.
 */
package velbezo.cards.status;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;

/**
 * The unplayable status card BurningScripture puts into the deck; drawing it is what feeds that
 * relic's Flame Spirits.
 */
public class Soulburn extends BaseCard {
    /**
     * A cost of -2 is the game's value for a card with no playable cost, so no energy cost is
     * shown on it.
     */
    private static final CardInfo cardInfo =
            new CardInfo("Soulburn",
                    -2,
                    CardType.STATUS,
                    CardTarget.NONE,
                    CardRarity.SPECIAL,
                    CardColor.COLORLESS);

    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    public Soulburn() {
        super(cardInfo);
    }

    @Override
    public boolean canUse(AbstractPlayer p, AbstractMonster m) {
        // Always false, so the card can never be played from hand, and use is never reached
        // through normal play.
        return false;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
    }

    @Override
    public AbstractCard makeCopy() {
        return new Soulburn();
    }
}
