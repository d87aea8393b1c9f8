/*
 * Implements a mana gauge buff capped at 100. Stacking adds to the amount, clamps it at 100 and
 * removes the power at zero or below. The first time the cap is reached it plays the King of
 * Heroes transformation and sound when the owner is LittleBone holding UnknownKingPower, then
 * refreshes that power's description. The description shows how much mana is still missing.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.powers.custompowers.skulls.UnknownKingPower;

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class ManaPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("ManaPower");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;

    public ManaPower(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void stackPower(int stackAmount) {
        int PreAmount = this.amount;

        this.amount += stackAmount;
        if (this.amount >= 100)
        {
            this.amount = 100;
            // PreAmount keeps the change one-shot; example: 90 plus 15 clamps to 100 and triggers,
            // while 100 plus 5 stays 100 and does not.
            if (PreAmount < 100)
                if (owner instanceof LittleBone && owner.hasPower(UnknownKingPower.POWER_ID))
                {
                    ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.KingOfHeroesAnim(), "POLYMORPH");
                    CardCrawlGame.sound.play("SKUL_KING_EVO", 0.2f);

                    //Update description
                    owner.getPower(UnknownKingPower.POWER_ID).updateDescription();
                }
        }
        // Zero or less removes the power.
        if (this.amount <= 0)
            addToTop(new RemoveSpecificPowerAction(owner, owner, this));
    }

    @Override
    public void updateDescription() {
        // Example: amount 30 shows 70 still needed; at 100 the full-gauge text is used.
        if (this.amount >= 100)
            this.description = DESCRIPTIONS[2];
        else
            this.description = DESCRIPTIONS[0] + (100 - amount) + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        return new ManaPower(owner, amount);
    }
}
