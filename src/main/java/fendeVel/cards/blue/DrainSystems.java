/*
 * A Skill that takes one energy from each player who has any, then channels Lightning orbs for the
 * user, magicNumber of them per energy taken. Energy is collected first and the orbs are queued
 * afterwards, so the count is fixed before any channelling happens.
 */
package fendeVel.cards.blue;

import com.megacrit.cardcrawl.actions.defect.ChannelAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.Lightning;

import java.util.ArrayList;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;

public class DrainSystems extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(DrainSystems.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardRarity RARITY = CardRarity.UNCOMMON;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.BLUE;

    private static final int COST = 2;
    private static final int MAGIC = 2;
    private static final int UPGRADE_MAGIC = 1;

    public DrainSystems() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        baseMagicNumber = MAGIC;
        magicNumber = baseMagicNumber;
        disableRaidSpawn();
    }

    public void use(AbstractPlayer p, AbstractMonster m) {
        Integer totalEnergy = 0;
        ArrayList<P2PPlayer> players = getPlayers(true, true);
        // Each player gives at most one energy however much they hold, and a player at zero gives
        // none.
        for (P2PPlayer character : players) {
            if (character.energy > 0) {
                totalEnergy++;
                character.loseEnergy(1);
            }
        }
        // For example, three players with energy and magicNumber 2 (3 once upgraded) channel 6 (9)
        // Lightning. addToTop puts these ahead of actions already queued, and if no energy was
        // taken nothing is channelled.
        for (int i = 0; i < magicNumber; i++) {
            for (int j = 0; j < totalEnergy; j++) {
                addToTop(new ChannelAction(new Lightning()));
            }
        }
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(UPGRADE_MAGIC);
            initializeDescription();
        }
    }
}
