/*
 * A zero-cost colorless skill with one effect: playing it queues a single GainBlockAction on the
 * player for the card's block. The constructor sets the block values and marks the card to
 * exhaust.
 */
package velbezo.cards.generated;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;

/**
 * Made by the Unknown King's bonepile for the player or a random ally, so it is colorless: gain
 * Block, then exhaust.
 */
public class ArthurianLight extends BaseCard {
    private static final CardInfo cardInfo =
            new CardInfo("ArthurianLight",
                    0,
                    CardType.SKILL,
                    CardTarget.SELF,
                    CardRarity.SPECIAL,
                    CardColor.COLORLESS);

    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    /**
     * BLOCK is the base block, and UPG_BLOCK is handed to setBlock next to it as the upgrade
     * value.
     */
    private static final int BLOCK = 6;
    private static final int UPG_BLOCK = 3;

    public ArthurianLight() {
        super(cardInfo);
        setBlock(BLOCK, UPG_BLOCK);
        setExhaust(true);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Uses block, not baseBlock, so the value already includes the modifiers the game applied
        // when it recalculated the card, such as Dexterity.
        addToBot(new GainBlockAction(p, block));
    }

    @Override
    public AbstractCard makeCopy() {
        return new ArthurianLight();
    }
}
