/*
 * Damages the local player on behalf of a network player's entity. It then heals that entity by
 * the damage actually dealt and gives the local player block equal to twice that damage.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.combat.FlashAtkImgEffect;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;

public class HarvestAction extends AbstractGameAction {

    private final P2PPlayer Harvester;
    private final int damageAmount;
    /**
     * Captured when the action is built, so it refers to whichever player was current at that
     * time.
     */
    private final AbstractPlayer player = AbstractDungeon.player;

    public HarvestAction(int damageAmount, P2PPlayer Harvester) {
        this.damageAmount = damageAmount;
        this.actionType = ActionType.DAMAGE;
        this.Harvester = Harvester;
    }

    @Override
    public void update() {
        CharacterEntity entity = Harvester.GetEntity();

        AbstractDungeon.effectList.add(new FlashAtkImgEffect(player.hb.cX, player.hb.cY, AttackEffect.SLASH_DIAGONAL, false));
        player.damage(new DamageInfo(Harvester.GetEntity(), damageAmount, DamageInfo.DamageType.NORMAL));

        // If no damage got past block, lastDamageTaken is 0 and neither the heal nor the block
        // follows.
        if (player.lastDamageTaken > 0) {
            entity.heal(player.lastDamageTaken);
            // addToTop makes the block arrive ahead of other queued actions. For example, 7 damage
            // taken heals the entity 7 and grants 14 block.
            this.addToTop(new GainBlockAction(player, player.lastDamageTaken * 2));
        }
        this.isDone = true;
    }
}
