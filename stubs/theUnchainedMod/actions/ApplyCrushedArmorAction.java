// Stand-in for the Unchained mod's ApplyCrushedArmorAction: puts Crushed Armor on the target, from the player.
package theUnchainedMod.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import theUnchainedMod.powers.CrushedArmorPower;

public class ApplyCrushedArmorAction extends AbstractGameAction {
    public ApplyCrushedArmorAction(AbstractCreature target, int amount) {
        setValues(target, AbstractDungeon.player, amount);
    }

    @Override
    public void update() {
        addToTop(new ApplyPowerAction(target, source, new CrushedArmorPower(target, amount)));
        isDone = true;
    }
}
