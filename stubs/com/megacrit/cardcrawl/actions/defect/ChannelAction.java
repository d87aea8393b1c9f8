// Stand-in for the game engine's ChannelAction: the player channels an orb (evoking the oldest when
// the slots are full, unless told not to).
package com.megacrit.cardcrawl.actions.defect;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

public class ChannelAction extends AbstractGameAction {
    private final AbstractOrb orbType;
    private final boolean autoEvoke;

    public ChannelAction(AbstractOrb newOrbType, boolean autoEvoke) {
        this.orbType = newOrbType;
        this.autoEvoke = autoEvoke;
        this.actionType = ActionType.SPECIAL;
    }

    public ChannelAction(AbstractOrb newOrbType) {
        this(newOrbType, true);
    }

    @Override
    public void update() {
        AbstractPlayer p = AbstractDungeon.player;
        if (autoEvoke || p.orbs.size() < p.maxOrbs) p.channelOrb(orbType);
        isDone = true;
    }
}
