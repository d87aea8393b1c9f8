/*
 * Implements a neutral-type power that a monster uses as a healing potion. On first application it
 * derives its numbers from the owner's max HP, heals that amount at the start of each turn, and
 * can run out at random or after taking enough normal hit damage. When it runs out on a HeroElite,
 * that monster's next move is a stun. Being neutral, it survives the power sweep in GraveDupe.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.common.HealAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.monsters.HeroElite;
import velbezo.powers.BasePower;

public class Potion extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("Potion");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;
    private boolean HPUp;
    private int HealNum;
    private int DmgNum;
    private int BlockNum;

    public Potion(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }
    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
        // Example: maxHealth 90 gives heal 9, durability 30 and block 22 (integer division).
        HealNum = owner.maxHealth / 10;
        DmgNum = owner.maxHealth / 3;
        BlockNum = owner.maxHealth / 4;
        amount = DmgNum;//this is the value of damage this potion can tank before running out if "damaged"
    }

    @Override
    public void atStartOfTurn() {
        super.atStartOfTurn();
        addToBot(new HealAction(owner, owner, HealNum));

        // random(1, 100) includes both ends, so 85 through 100 ends the potion on 16 of 100 turn
        // starts; the heal queued above still happens on that turn.
        int Endpot = AbstractDungeon.aiRng.random(1, 100);
        if (Endpot >= 85) {
            addToBot(new RemoveSpecificPowerAction(owner, owner, this));
            //STUN if elite; move 1 is none of its moves, so its next turn does nothing
            if (owner instanceof HeroElite)
                ((HeroElite)owner).setMove((byte)1, AbstractMonster.Intent.STUN);
        }


    }

    @Override
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        // Durability drops by the hit's base value, before block or other modifiers; example:
        // amount 30 and a base 12 hit leaves 18. Non-NORMAL damage never drains it.
        if (info.type == DamageInfo.DamageType.NORMAL)
            amount -= info.base;

        if (amount <= 0) {
            addToBot(new RemoveSpecificPowerAction(owner, owner, this));
            //stun if elite
            if (owner instanceof HeroElite)
                ((HeroElite)owner).setMove((byte)1, AbstractMonster.Intent.STUN);
        }
        // Damage is passed on unchanged, so the potion tracks durability but does not reduce the
        // hit.
        return super.onAttackedToChangeDamage(info, damageAmount);
    }

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0] + HealNum + DESCRIPTIONS[1] + amount + DESCRIPTIONS[2];
    }

    @Override
    public AbstractPower makeCopy() {
        // Only amount is copied; the heal and durability values are worked out again from
        // maxHealth when the copy is first applied.
        return new Potion(owner, amount);
    }
}
