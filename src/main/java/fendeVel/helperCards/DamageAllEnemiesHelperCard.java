/*
 * Builds a zero-cost, special-rarity colorless attack whose damage is set when it is constructed
 * and which hits every enemy through DamageAllEnemiesAction. Setting isMultiDamage makes damage
 * calculation fill the per-enemy multiDamage array that both use methods pass on. The override
 * recalculates before it queues the action; the no-argument use does not. Title, description and
 * upgrade methods are left empty.
 */
package fendeVel.helperCards;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAllEnemiesAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;

import fendeVel.FendeVel;

public class DamageAllEnemiesHelperCard extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(DamageAllEnemiesHelperCard.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Attack.png");

    private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.SPECIAL;
    private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.ENEMY;
    private static final AbstractCard.CardType TYPE = AbstractCard.CardType.ATTACK;
    public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.COLORLESS;

    private static final int COST = 0;

    public DamageAllEnemiesHelperCard(int damage) {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        // The constructor argument is the base damage; modifiers are applied only when
        // calculateCardDamage runs.
        this.baseDamage = damage;
        this.isMultiDamage = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // With a null target this applies the player's modifiers. Because isMultiDamage is set,
        // per-enemy values are also computed, and those are passed on.
        calculateCardDamage(null);
        // The targeted monster m is never read; every enemy is hit.
        AbstractDungeon.actionManager.addToBottom(new DamageAllEnemiesAction(AbstractDungeon.player, this.multiDamage,
                DamageInfo.DamageType.NORMAL, AbstractGameAction.AttackEffect.BLUNT_LIGHT));
    }

    /**
     * Does not recalculate, so it deals whatever this.multiDamage held after the last calculation.
     */
    public void use() {
        AbstractDungeon.actionManager.addToBottom(new DamageAllEnemiesAction(AbstractDungeon.player, this.multiDamage, DamageInfo.DamageType.NORMAL, AbstractGameAction.AttackEffect.BLUNT_LIGHT));
    }

    @Override
    public void upgrade() {
        // Upgrading changes nothing, and upgraded is never set here.
        if (!this.upgraded) {
        }
    }

    /**
     * Left empty, so the card sets no title or description text of its own.
     */
    protected void initializeTitle() {
    }
    @Override
    public void initializeDescription() {

    }
    @Override
    public void initializeDescriptionCN() {
    }
}
