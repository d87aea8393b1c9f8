/*
 * Checks on the first tick whether the target died in a way that counts, then rewards the kill.
 * Otherwise, with GrimReaperPower, it raises the stored reaper kill count and queues one Souls
 * stack for the local player. On every tick it clears post-combat actions if all monsters are
 * basically dead. The action runs until its 0.1 second duration expires.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.powers.custompowers.GraveDupe;
import velbezo.powers.custompowers.Souls;
import velbezo.powers.custompowers.skulls.GrimReaperPower;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;
import velbezo.util.SkulNetworkMessages.SkulRequests;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

public class ReaperKillAction extends AbstractGameAction {

    private final Integer boundPlayerID;
    private static final float DURATION = 0.1F;
    private final AbstractPlayer player = AbstractDungeon.player;

    public ReaperKillAction(AbstractCreature target, Integer boundPlayerID, boolean IsReaper) {
        this.target = target;
        this.boundPlayerID = boundPlayerID;
        this.actionType = ActionType.DAMAGE;
        this.duration = DURATION;
    }

    @Override
    public void update() {
        // duration equals DURATION only before the first tickDuration call, so the reward is
        // granted at most once per action.
        if (duration == DURATION && target != null && this.IsTargetDeadAndValid()) {
            // GraveDupe takes precedence over GrimReaperPower. With GraveDupe, a soul request is
            // sent to the bound player only when connected and that player is still found, and
            // nothing is granted offline.
            if (AbstractDungeon.player.hasPower(GraveDupe.POWER_ID)) {
                if (SpireTogetherMod.isConnected) {
                    P2PPlayer boundPlayer = P2PManager.GetPlayer(boundPlayerID);
                    if (boundPlayer != null)
                        boundPlayer.SendData(SkulRequests.SoulMsg());
                }
            } else if (AbstractDungeon.player.hasPower(GrimReaperPower.POWER_ID)) {
                // For example, 3 stored kills become 4 before the Souls power is queued.
                int SoulNum = SetEffectFields.ReaperKills.get(AbstractDungeon.player) + 1;
                SetEffectFields.ReaperKills.set(AbstractDungeon.player, SoulNum);
                AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new Souls(player, 1)));
            }
        }
        // This runs on every tick, not just the first, so pending post-combat actions are cleared
        // as soon as every monster is basically dead.
        if (AbstractDungeon.getCurrRoom().monsters.areMonstersBasicallyDead()) {
            AbstractDungeon.actionManager.clearPostCombatActions();
        }
        tickDuration();
    }

    /**
     * Online, a player entity counts only when its owning network player is marked DEAD. Any other
     * creature, online or offline, counts when it is dying or at 0 health, but not while half-dead
     * or carrying Minion.
     */
    private boolean IsTargetDeadAndValid() {
        if (SpireTogetherMod.isConnected) {
            if (this.target instanceof CharacterEntity) {
                P2PPlayer targetPlayer = ((CharacterEntity) this.target).GetPlayer();
                return targetPlayer.healthStatus == P2PPlayer.HealthStatus.DEAD;
            } else {
                return (this.target.isDying || this.target.currentHealth <= 0) && !this.target.halfDead && !this.target.hasPower("Minion");
            }
        } else {
            return (this.target.isDying || this.target.currentHealth <= 0) && !this.target.halfDead && !this.target.hasPower("Minion");
        }
    }
}
