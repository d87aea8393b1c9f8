/*
 * Applies a backswing to the local player. It deals a thorns hit whose size is fixed in the
 * constructor, then gives the network player who caused it a TemporaryMaxHP power equal to the
 * damage actually taken. Because the damage is computed at construction, health changes before
 * update runs do not resize the hit.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.combat.FlashAtkImgEffect;

import skulmod.powers.custompowers.TemporaryMaxHP;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;

public class BackswingAction extends AbstractGameAction {

    private final P2PPlayer StompSource;
    private final DamageInfo info;

    public BackswingAction(P2PPlayer stomper, int amount) {
        // Damage is half the amount, capped at a fifth of current health. For example, amount 30
        // with 80 HP gives min(15, 16) = 15.
        int damage = Math.min(amount / 2, AbstractDungeon.player.currentHealth / 5);

        // Integer division can give 0 (amount 1, or health under 5), so this floor keeps the hit
        // at 1 or more.
        if (damage < 1) {
            damage = 1;
        }
        StompSource = stomper;
        info = new DamageInfo(AbstractDungeon.player, damage, DamageInfo.DamageType.THORNS);
    }

    @Override
    public void update() {
        AbstractPlayer player = AbstractDungeon.player;
        AbstractDungeon.effectList.add(new FlashAtkImgEffect(player.hb.cX, player.hb.cY, AbstractGameAction.AttackEffect.BLUNT_LIGHT, false));
        player.damage(info);
        // Only damage that got past block rewards the stomper, so a fully blocked hit grants
        // nothing.
        if (player.lastDamageTaken > 0) {
            CharacterEntity entity = StompSource.GetEntity();
            entity.addPower(new TemporaryMaxHP(entity, Math.max(1, player.lastDamageTaken)));
        }
        this.isDone = true;
    }
}
