/*
 * Queues follow-up effects for a played card based on its type. A skill grants 25 FlameSpirits and
 * 1 energy, an attack deals the card's damage as fire-effect thorns damage to a random enemy, and
 * a power is only flagged. Every card type then queues a 1-stack Burn on a random living monster.
 * Powers finish by entering Calm and drawing one card, while other types return to Neutral. All of
 * this goes through addToBot, so it runs after actions already waiting.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.animations.VFXAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.actions.watcher.NotStanceCheckAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.stances.CalmStance;
import com.megacrit.cardcrawl.stances.NeutralStance;
import com.megacrit.cardcrawl.vfx.combat.EmptyStanceEffect;

import velbezo.powers.custompowers.FlameSpirits;

import skulmod.powers.custompowers.Burn;

public class CombustionAction extends AbstractGameAction {

    private final AbstractCard.CardType type;
    private final AbstractPlayer player;
    private final AbstractCard card;
    private boolean PlayedPower = false;

    public CombustionAction(AbstractCard card) {
        this.card = card;
        // The type is captured at construction, so the branch follows the card as it was when this
        // action was created.
        this.type = card.type;
        this.player = AbstractDungeon.player;
    }

    public void update() {
        switch (type) {
            case SKILL:
                addToBot(new ApplyPowerAction(player, player, new FlameSpirits(player, 25)));
                addToBot(new GainEnergyAction(1));
                break;
            case ATTACK:
                addToBot(new DamageRandomEnemyAction(new DamageInfo(player, card.damage, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.FIRE));
                break;
            case POWER:
                PlayedPower = true;
                break;
            default:
                break;
        }
        addToBot(new RandomApplyPowerAction());
        if (PlayedPower) {
            addToBot(new ChangeStanceAction(CalmStance.STANCE_ID));
            addToBot(new DrawCardAction(1));
        } else {
            // Wrapping the flash in NotStanceCheckAction plays it only if the player is not
            // already in Neutral when it runs.
            addToBot(new NotStanceCheckAction(NeutralStance.STANCE_ID, new VFXAction(new EmptyStanceEffect(player.hb.cX, player.hb.cY), 0.1F)));
            addToBot(new ChangeStanceAction(NeutralStance.STANCE_ID));
        }
        this.isDone = true;
    }

    /**
     * The monster is picked when this inner action runs, not when the outer update runs, so the
     * pick reflects the enemies still alive after the earlier queued actions.
     */
    private class RandomApplyPowerAction extends AbstractGameAction {
        public void update() {
            AbstractMonster monster = AbstractDungeon.getCurrRoom().monsters.getRandomMonster(true);
            addToBot(new ApplyPowerAction(monster, player, new Burn(monster, 1)));
            this.isDone = true;
        }
    }
}
