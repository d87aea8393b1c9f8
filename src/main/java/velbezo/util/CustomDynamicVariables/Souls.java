/*
 * Shows the local player's ReaperKills count as a card text variable, read live from the player
 * field on every call, so it has no base of its own and never counts as upgraded.
 */
package velbezo.util.CustomDynamicVariables;

import basemod.abstracts.DynamicVariable;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.VelbeZoMod;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;

public class Souls extends DynamicVariable {
    @Override
    public String key() {
        return VelbeZoMod.makeID("SOUL");
    }

    @Override
    public boolean isModified(AbstractCard card) {
        // Reports a modification only when a player exists and the count is above zero, so a count
        // of 0 looks the same as the base.
        if(AbstractDungeon.player!= null)
            if(SetEffectFields.ReaperKills.get(AbstractDungeon.player) > 0)
                return true;
        return false;
    }

    @Override
    public int value(AbstractCard card)
    {
        // Stays 0 when no player exists, such as outside a run.
        int Total = 0;
        if(AbstractDungeon.player!= null)
            Total = SetEffectFields.ReaperKills.get(AbstractDungeon.player);

        return Total;
    }

    @Override
    public void setIsModified(AbstractCard card, boolean v)
    {}

    @Override
    public int baseValue(AbstractCard card)
    {
        // Base is fixed at 0, so any positive count differs from it.
        return 0;
    }

    @Override
    public boolean upgraded(AbstractCard card)
    {
        return false;
    }
}
