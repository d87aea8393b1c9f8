/*
 * Lets the player survive one death per combat while another multiplayer participant is alive.
 * onPlayerDeath counts players whose status is ALIVE. If any are, and the player does not hold the
 * relic checked by ID, the first death in a combat is cancelled: the player is healed for 1 HP,
 * gains 1 Strength, and the relic is marked used. The Zombie flag records that this revival has
 * happened. atPreBattle and onVictory clear the flag, and onVictory also restores the relic and
 * resets the local player's multiplayer health status.
 */
package velbezo.relics;

import com.evacipated.cardcrawl.mod.stslib.relics.OnPlayerDeathRelic;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.RelicAboveCreatureAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.powers.StrengthPower;

import velbezo.VelbeZoMod;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class VoodooDoll extends BaseRelic implements OnPlayerDeathRelic
{
    private static final String NAME = "VoodooDoll"; //You should get accustomed to put an ID variable in most of your objects, id's are used in various occasions, it's good to have this stored so you don't have to write it over and over.
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static RelicStrings relicStrings = CardCrawlGame.languagePack.getRelicStrings(ID);
    private static final RelicTier RARITY = RelicTier.BOSS;
    private static final LandingSound SOUND = LandingSound.FLAT;

    /**
     * True after the revival has fired in the current combat; a second death in the same combat is
     * not cancelled.
     */
    private boolean Zombie = false;


    public VoodooDoll() {//to get image,you use ID or NAME.
        super(ID, NAME, RARITY, SOUND);
    }

    public void atTurnStartPostDraw()//actions of turn start
    {
    }

    public void onObtainCard(AbstractCard card)//trigger 'when a card is obtained'
    {
        super.onObtainCard(card);
    }

    public void update()
    {
        super.update();
    }

    public void onEquip() {
        super.onEquip();
    }

    public void atBattleStart()
    {
        super.atBattleStart();
    }

    public void onUnequip()
    {
        super.onUnequip();
    }


    public void onUseCard(AbstractCard targetCard, UseCardAction useCardAction)
    {
    }

    /**
     * Clearing the flag before each battle means a revival spent in an earlier combat never
     * carries over.
     */
    public void atPreBattle() {
        this.Zombie = false;
    }

    public void onVictory() {
        this.Zombie = false;
        restoreUse();
        // Any status other than DEAD is set back to ALIVE after a won combat. A player marked DEAD
        // stays that way, so the relic does not revive a dead player between fights.
        if (Vars.MultiCheck()) {
            P2PPlayer self = P2PManager.GetSelf();
            if (self.healthStatus != P2PPlayer.HealthStatus.DEAD) {
                self.healthStatus = P2PPlayer.HealthStatus.ALIVE;
            }
        }
        super.onVictory();
    }

    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    /**
     * Returning false cancels the death and returning true lets it proceed. Outside multiplayer
     * the count stays 0, so the method always returns true there and the relic never triggers
     * solo.
     */
    @Override
    public boolean onPlayerDeath(AbstractPlayer player, DamageInfo damageInfo) {

        int AlivePlayers = 0;
        if (Vars.MultiCheck()) {
            for (P2PPlayer p : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                if (p.healthStatus == P2PPlayer.HealthStatus.ALIVE) {
                    AlivePlayers++;
                }
            }
        }
        if (AlivePlayers > 0) {
            // If the player holds this relic, the death is always allowed, even when the revival
            // is unused.
            if (AbstractDungeon.player.hasRelic("Mark of the Bloom")) {
                return true;
            }

            if (!this.Zombie) {

                Zombie = true;
                // The flash and the relic-above-creature action are only visual; the actual save
                // is the return value together with the 1 HP heal.
                this.flash();
                this.addToTop(new RelicAboveCreatureAction(AbstractDungeon.player, this));
                // Healing to 1 leaves the player with positive HP, so the cancelled death does not
                // recur at once. The Strength is queued and applies afterwards.
                AbstractDungeon.player.heal(1, true);
                this.addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new StrengthPower(AbstractDungeon.player, 1)));
                this.usedUp();
                return false;
            }
        }
        return true;
    }


    /**
     * Called from onVictory so the relic returns to its lit, usable state for the next combat. The
     * description is reloaded from the relic's localized strings, and the tips are rebuilt.
     */
    public void restoreUse() {
        this.grayscale = false;
        this.usedUp = false;
        this.description = relicStrings.DESCRIPTIONS[0];
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
        this.initializeTips();
    }
}
