/*
 * A zero-cost rare power card tagged as a skull. Using it sets ChooseASkull.ActiveSkull to this
 * card and then queues one stack of MinotaurusPower on the player.
 */
package velbezo.cards.power;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.powers.custompowers.skulls.MinotaurusPower;
import velbezo.util.CardInfo;

import skulmod.CustomTags;
import skulmod.character.LittleBone;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;

/**
 * LittleBone skull: while active, the player has Minotaurus. What swapping to it and its bonepile add
 * is in InsertSwapPatch and InsertBonepilesPatch.
 */
public class MinotaurusSkull extends BaseCard {
    private static final CardInfo cardInfo =
            new CardInfo("MinotaurusSkull",
                    0,
                    CardType.POWER,
                    CardTarget.SELF,
                    CardRarity.RARE,
                    LittleBone.Enums.CARD_COLOR);

    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    public MinotaurusSkull() {
        super(cardInfo);
        // CustomTags.Skull is the only mark in this class that lets other code recognize the card
        // as a skull.
        tags.add(CustomTags.Skull);
    }

    /**
     * Becomes the active skull and gives its power. The swap itself (and clearing the old skull's
     * powers) is skulmod's SwapAction, which calls this.
     */
    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Set immediately, before the power action below resolves, so code that reads ActiveSkull
        // during the queued actions already sees this skull.
        ChooseASkull.ActiveSkull = this;
        // The player is both source and target, with amount 1. The stack count is fixed and does
        // not change on upgrade.
        addToBot(new ApplyPowerAction(p, p, new MinotaurusPower(p, 1)));
    }

    @Override
    public AbstractCard makeCopy() {
        return new MinotaurusSkull();
    }
}
