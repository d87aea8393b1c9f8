/*
 * Applies a taunt to a creature. The player variant goes to the local player or to a networked
 * ally's entity, and the monster variant goes to everything else. An existing taunt whose stored
 * target string differs from the local peer's id is removed first, then the new taunt is queued.
 * Both steps go to the bottom of the queue, so the removal runs before the application.
 */
package fendeVel.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;

import java.util.Objects;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import fendeVel.powers.TauntPlayerPower;
import fendeVel.powers.TauntPower;

public class ApplyTauntAction extends AbstractGameAction{
    AbstractCreature target;
    AbstractCreature source;
    Integer amount;

    public ApplyTauntAction(AbstractCreature target, AbstractCreature source, Integer amount){
        this.target = target;
        this.source = source;
        this.amount = amount;
    }

    @Override
    public void update() {
        if(!isDone){
            if(target instanceof CharacterEntity || target instanceof AbstractPlayer){
                if(target.hasPower(TauntPlayerPower.POWER_ID)){
                    TauntPlayerPower p = (TauntPlayerPower) target.getPower(TauntPlayerPower.POWER_ID);
                    // Only a taunt whose target equals this peer's id is left in place;
                    // Objects.equals treats a null target as different, so that taunt is removed.
                    if(!Objects.equals(p.target, P2PManager.GetSelf().id.toString())){
                        addToBot(new RemoveSpecificPowerAction(target, target, TauntPlayerPower.POWER_ID));
                    }
                }
                addToBot(new ApplyPowerAction(target, source, new TauntPlayerPower(target, source, amount)));
            } else {
                if(target.hasPower(TauntPower.POWER_ID)){
                    TauntPower p = (TauntPower) target.getPower(TauntPower.POWER_ID);
                    if(!Objects.equals(p.target, P2PManager.GetSelf().id.toString())){
                        addToBot(new RemoveSpecificPowerAction(target, target, TauntPower.POWER_ID));
                    }
                }
                addToBot(new ApplyPowerAction(target, source, new TauntPower(target, source, amount)));
            }
            // Done is set in this same update, so the queued removal and apply run later as
            // separate actions.
            isDone = true;
        }
    }
}
