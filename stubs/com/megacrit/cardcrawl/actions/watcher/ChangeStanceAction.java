// Stand-in for the game engine's ChangeStanceAction: the player leaves the current stance and
// enters the new one; the powers are told.
package com.megacrit.cardcrawl.actions.watcher;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.stances.AbstractStance;

import java.util.ArrayList;

public class ChangeStanceAction extends AbstractGameAction {
    private final String id;
    private AbstractStance newStance;

    public ChangeStanceAction(String stanceId) {
        this.id = stanceId;
        this.actionType = ActionType.SPECIAL;
    }

    public ChangeStanceAction(AbstractStance newStance) {
        this(newStance.ID);
        this.newStance = newStance;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractPlayer p = AbstractDungeon.player;
        AbstractStance oldStance = p.stance;
        // Unlike the game, having CannotChangeStancePower does not block the change here.
        if (oldStance != null && oldStance.ID.equals(id)) return;
        if (newStance == null) newStance = AbstractStance.getStanceFromName(id);
        if (oldStance != null) oldStance.onExitStance();
        p.stance = newStance;
        newStance.onEnterStance();
        for (AbstractPower pw : new ArrayList<>(p.powers)) pw.onChangeStance(oldStance, newStance);
        p.switchedStance();
        p.onStanceChange(id);
    }
}
