/*
 * A 1-cost exhausting skill, 0 when upgraded, whose whole effect is one queued action that evokes
 * every Dark orb. disableRaidSpawn is called in the constructor, so every instance carries that
 * setting.
 */
package fendeVel.cards.colorless;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.orbs.Dark;

import java.util.ArrayList;

import spireTogether.cards.CustomMultiplayerCard;

import fendeVel.FendeVel;

/**
 * Special skill that TimeBomb hands to the ally it gave a Dark orb: it evokes every Dark orb the
 * player holds, and exhausts.
 */
public class Detonate extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(Detonate.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardRarity RARITY = CardRarity.SPECIAL;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.COLORLESS;

    private static final int COST = 1;
    private static final int UPGRADE_COST = 0;

    public Detonate() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        exhaust = true;
        disableRaidSpawn();
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The work happens inside an action, so it sees the orbs as they are when the action runs,
        // not when the card is played.
        addToBot(new AbstractGameAction() {
            @Override
            public void update() {
                // The player evokes its oldest orb, so each Dark orb in turn is moved to the front
                // and evoked; other orbs keep their order.
                for (AbstractOrb orb : new ArrayList<>(p.orbs)) {
                    if (orb instanceof Dark) {
                        p.orbs.remove(orb);
                        p.orbs.add(0, orb);
                        p.evokeOrb();
                    }
                }
                isDone = true;
            }
        });
    }

    @Override
    public void upgrade() {
        // Only the first upgrade changes anything; later calls do nothing.
        if (!upgraded) {
            upgradeName();
            // The cost drops from 1 to 0.
            upgradeBaseCost(UPGRADE_COST);
            initializeDescription();
        }
    }
}
