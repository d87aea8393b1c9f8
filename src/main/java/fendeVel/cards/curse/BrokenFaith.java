/*
 * Its only behavior is the end-of-turn hook; use() and upgrade() are empty, so the card neither
 * acts when used nor changes on upgrade.
 */
package fendeVel.cards.curse;

import com.megacrit.cardcrawl.actions.common.LoseHPAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;

import fendeVel.FendeVel;

/**
 * Unplayable curse (cost -2) that BlindFaith hands out with the forced Divinity. Still in hand at
 * the end of the turn, it costs its holder 5 HP.
 */
public class BrokenFaith extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(BrokenFaith.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardRarity RARITY = CardRarity.CURSE;
    private static final CardTarget TARGET = CardTarget.NONE;
    private static final CardType TYPE = CardType.CURSE;
    public static final CardColor COLOR = CardColor.CURSE;

    /**
     * Cost -2 is the game's mark for a card that cannot be played.
     */
    private static final int COST = -2;
    private static final int HP_LOSS = 5;

    public BrokenFaith() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
    }

    @Override
    public void use(AbstractPlayer abstractPlayer, AbstractMonster abstractMonster) {
    }

    @Override
    public void upgrade() {
    }

    @Override
    public void triggerOnEndOfPlayerTurn() {
        // addToTop puts the loss ahead of actions already queued; the player is both target and
        // source, and LoseHPAction takes HP directly rather than dealing damage, so Block does not
        // reduce it.
        addToTop(new LoseHPAction(AbstractDungeon.player, AbstractDungeon.player, HP_LOSS));
    }
}
