/*
 * Defines a chain power that, when its step runs, deals a fixed amount of damage from its owner to
 * one chosen monster. Unlike the strike chain, it does not override finishMe, so no stronger link
 * is passed on.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import bradaVex.BradaVex;

public class DeepCutChainPower extends AbstractMultiplayerChainPower {
    public static final String POWER_ID = BradaVex.makeID(DeepCutChainPower.class.getSimpleName());
    private static final PowerStrings powerstrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

    public AbstractCreature source;
    public int damageAmount;

    public AbstractMonster target;

    public DeepCutChainPower(final AbstractCreature owner, final AbstractCreature source, final AbstractMonster target, final int damageAmount, AbstractCard.CardType cardType) {
        // The target and damage are captured in the DamageAction here. Later changes to the public
        // damageAmount or target fields would change the text and getConstructorParams, but not
        // the hit this instance already holds.
        super(POWER_ID, owner, 1, new DamageAction(target, new DamageInfo(owner, damageAmount)), cardType);

        this.name = NAME;
        this.owner = owner;

        this.damageAmount = damageAmount;
        this.target = target;
        this.source = source;

        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        updateDescription();
    }

    public Object[] getConstructorParams() {
        return new Object[] {this.owner, this.source, this.target, this.damageAmount, this.cardType};
    }

    @Override
    public void updateDescription() {
        // For example, 7 damage reads as the first string, then 7, then the second string; the
        // inherited amount is not shown.
        description = (DESCRIPTIONS[0] + damageAmount +DESCRIPTIONS[1]);
    }
}
