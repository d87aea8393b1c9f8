/*
 * A debuff that, when its owner dies while enemies are still standing, queues damage to all
 * enemies equal to the owner's max HP times its stacks. With 80 max HP and 2 stacks, each enemy
 * takes 160 thorns damage. The description shows the same product.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.OnPlayerDeathPower;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAllEnemiesAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

/*
    On death, deals max HP times the stack amount to all enemies
 */

public class CorpseDetonation extends BasePower implements CloneablePowerInterface, OnPlayerDeathPower
{
    public static final String POWER_ID = VelbeZoMod.makeID(CorpseDetonation.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = PowerType.DEBUFF;
    private static final boolean TURN_BASED = false;

    private boolean HPUp;
    private int HealNum;
    private int DmgNum;
    private int BlockNum;

    public CorpseDetonation(AbstractCreature owner, int amount)
    {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void updateDescription()
    {
        // Uses the current max HP, so the shown number changes whenever max HP or stacks change.
        description = DESCRIPTIONS[0] + (owner.maxHealth * amount) + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy()
    {
        return new CorpseDetonation(owner, amount);
    }

    @Override
    public boolean onPlayerDeath(AbstractPlayer abstractPlayer, DamageInfo damageInfo)
    {
        // The hook reacts to the player's death, so the owner's own health is checked as well;
        // nothing happens once all monsters are basically dead.
        if (!AbstractDungeon.getMonsters().areMonstersBasicallyDead() && owner.currentHealth <= 0)
        {
            // Thorns-type damage with a fire effect is dealt to every enemy through a damage
            // matrix of one value.
            addToBot(new DamageAllEnemiesAction(source, DamageInfo.createDamageMatrix((owner.maxHealth * amount),true), DamageInfo.DamageType.THORNS, AbstractGameAction.AttackEffect.FIRE));
        }
        // Returning true lets the death go ahead; this power does not prevent it.
        return true;
    }
}
