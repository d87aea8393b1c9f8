/*
 * Each test obtains a relic and moves energy through EnergyPanel.totalCount and the energy of bob
 * and cat. It uses P2PCallbacks for drains, or calls the relic's end-of-turn and recharge hooks by
 * hand. XCard records the energy present when it resolves, which makes the amount DrainingRing
 * adds visible.
 */
package fendeVel.relics;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import fendeVel.relics.blue.BackupBattery;
import fendeVel.relics.blue.RepairChip;
import fendeVel.relics.colorless.Alembic;
import fendeVel.relics.colorless.DrainingRing;

import org.junit.Test;

import spireTogether.network.P2P.P2PCallbacks;

import static org.junit.Assert.assertEquals;

/** The relics that move energy between the players. */
public class EnergyRelicsTest extends RelicCase {
    /** An X-cost card whose X is the energy it spends (all that is left when it resolves). */
    public static class XCard extends AbstractCard {
        /**
         * It stays at -1 until use runs.
         */
        int x = -1;

        public XCard() {
            // A cost of -1 makes this an X-cost card.
            super("XCard", "XCard", null, -1, "", CardType.SKILL, CardColor.COLORLESS, CardRarity.SPECIAL, CardTarget.NONE);
        }

        @Override
        public void use(AbstractPlayer p, AbstractMonster m) {
            x = EnergyPanel.totalCount;
        }

        @Override
        public void upgrade() {
        }
    }

    @Test
    public void backupBatteryRefundsTheFirstDrainOfEachTurn() {
        AbstractRelic r = obtain(BackupBattery.ID);
        P2PCallbacks.OnFFLostEnergy(bob, 2);
        P2PCallbacks.OnFFLostEnergy(cat, 1);
        run();
        // Only the first drain of the turn is refunded, leaving 1.
        assertEquals(1, EnergyPanel.totalCount);
        // Turn start arms the refund again, so the next drain is returned and the panel stays at
        // 3.
        r.atTurnStart();
        EnergyPanel.totalCount = 3;
        P2PCallbacks.OnFFLostEnergy(bob, 1);
        run();
        assertEquals(3, EnergyPanel.totalCount);
    }

    @Test
    public void repairChipHealsAnotherByTheEnergyLeftAndSpendsIt() {
        AbstractRelic r = obtain(RepairChip.ID);
        // With cat away, bob is the only other player the chip can heal.
        cat.changeLocation(away());
        bob.damage(new DamageInfo(monster, 20));
        EnergyPanel.totalCount = 1;
        r.onPlayerEndTurn();
        // Bob takes 20 and is healed by the 1 energy left, ending at 51 with the panel empty.
        assertEquals(51, bob.HP);
        assertEquals(0, EnergyPanel.totalCount);
    }

    @Test
    public void alembicGivesOneMoreEnergyWhenNoOtherHasEnergyLeft() {
        AbstractRelic r = obtain(Alembic.ID);
        bob.loseEnergy(3);
        cat.loseEnergy(3);
        // Both other players are at 0 energy, so the next recharge gives one extra, ending at 4.
        r.onPlayerEndTurn();
        player.energy.recharge();
        r.onEnergyRecharge();
        assertEquals(4, EnergyPanel.totalCount);
        bob.gainEnergy(1);
        r.onPlayerEndTurn();
        player.energy.recharge();
        r.onEnergyRecharge();
        // Once bob has energy again, the recharge gives no extra and stays at 3.
        assertEquals(3, EnergyPanel.totalCount);
    }

    @Test
    public void drainingRingTakesOneEnergyFromEachOtherIntoAnXCard() {
        obtain(DrainingRing.ID);
        cat.loseEnergy(3);
        XCard card = new XCard();
        int energy = EnergyPanel.totalCount;
        // The prefix runs before useCard, as the patch would. It takes 1 from bob (3→2) and
        // nothing from cat, who has none, so X comes to 4.
        DrainingRing.DrainingRingPatches.Prefix(player, card, monster, energy);
        player.hand.addToTop(card);
        player.useCard(card, monster, energy);
        run();
        assertEquals(2, bob.energy);
        assertEquals(0, cat.energy);
        assertEquals(4, card.x);
        assertEquals(0, EnergyPanel.totalCount);
    }
}
