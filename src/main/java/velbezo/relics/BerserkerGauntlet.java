/*
 * Grants Strength at the start of each combat based on how far the player's current HP has fallen
 * below fixed fractions of max HP. SetHP reads current and max HP and stores four thresholds in
 * static fields. Those fields are refreshed in several places: on HP loss, on heal, on description
 * updates, and every 150 update calls outside combat. atBattleStart then counts how many
 * thresholds the current HP is at or below. The same thresholds are printed into the tooltip, so
 * the description shows real HP numbers once a player exists.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.powers.StrengthPower;

import velbezo.VelbeZoMod;
import velbezo.util.CombatCheck;

public class BerserkerGauntlet extends BaseRelic {
    private static final String NAME = "BerserkerGauntlet"; //You should get accustomed to put an ID variable in most of your objects, id's are used in various occasions, it's good to have this stored so you don't have to write it over and over.
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static RelicStrings relicStrings = CardCrawlGame.languagePack.getRelicStrings(ID);

    private static final RelicTier RARITY = RelicTier.UNCOMMON;
    private static final LandingSound SOUND = LandingSound.HEAVY;

    /**
     * Counts update calls made outside combat so the HP refresh runs periodically instead of on
     * every frame; it is reset to 0 whenever it reaches 150.
     */
    private int Ticks;//ticks for status checking

    /**
     * Static, so every instance shares this value and the break points; only SetHP writes them.
     */
    private static int CurHP;

    //break point breaker. the breaking point of HP player gain one strength,respectivly
    private static int BreakP1;
    private static int BreakP2;
    private static int BreakP3;
    private static int BreakP4;


    public BerserkerGauntlet() {//to get image,you use ID or NAME.
        super(ID, NAME, RARITY, SOUND);
    }


    public void atTurnStartPostDraw()//actions of turn start
    {
    }


    public void onObtainCard(AbstractCard card)//trigger 'when a card is obtained'
    {
        super.onObtainCard(card);
    }


    /**
     * Out of combat, HP and max HP can change without any combat hook firing, so polling keeps the
     * thresholds (and any later description build) current.
     */
    public void update() {
        super.update();

        if (!CombatCheck.isInCombat()) {
            // SetHP dereferences the player, so the tick only advances once a player exists.
            if (AbstractDungeon.player != null) {
                if (Ticks < 0) {
                    Ticks = 0;
                } else {
                    Ticks++;//run ticks out of the combat
                    if (Ticks >= 150) {
                        Ticks = 0;
                        SetHP();//update player's HP status
                    }
                }
            }
        }
    }


    public void onEquip() {
        descriptionUpdate();
    }

    public void descriptionUpdate() {
        this.description = getUpdatedDescription();
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
    }


    /**
     * SetHP runs first so the comparison uses this combat's starting HP rather than a stale value.
     */
    public void atBattleStart() {
        SetHP();
        super.atBattleStart();
        int StrengthGain;
        StrengthGain = 0;
        // Each threshold at or above current HP adds one Strength. Example: max HP 80 gives
        // thresholds 72, 56, 32 and 8; at 50 HP the first two pass, so 2 Strength is applied. At
        // full HP nothing passes; at 8 HP or less all four pass, giving 4.
        if (CurHP <= BreakP1) {
            StrengthGain++;
        }
        if (CurHP <= BreakP2) {
            StrengthGain++;
        }
        if (CurHP <= BreakP3) {
            StrengthGain++;
        }
        if (CurHP <= BreakP4) {
            StrengthGain++;
        }
        // With zero gain no action is queued, so no empty power is applied.
        if (StrengthGain > 0) {
            addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new StrengthPower(AbstractDungeon.player, StrengthGain)));
        }
    }


    public void onUnequip() {
        super.onUnequip();
    }


    public void onUseCard(AbstractCard targetCard, UseCardAction useCardAction) {
    }


    public void atPreBattle() {

    }


    public void onVictory() {
        restoreUse();
        super.onVictory();
    }

    /**
     * With a player present, the actual HP thresholds are inserted; without one, fixed percentage
     * text that matches the multipliers in SetHP is shown instead.
     */
    public String getUpdatedDescription() {
        String Desc;
        if (AbstractDungeon.player != null) {
            SetHP();
            Desc = DESCRIPTIONS[0] + BreakP1 + DESCRIPTIONS[1] + BreakP2 + DESCRIPTIONS[1] + BreakP3 + DESCRIPTIONS[2] + BreakP4 + DESCRIPTIONS[3];
        } else {
            Desc = DESCRIPTIONS[0] + "90%" + DESCRIPTIONS[1] + "70%" + DESCRIPTIONS[1] + "40%" + DESCRIPTIONS[2] + "10%" + DESCRIPTIONS[3];

        }
        return Desc;
    }

    public void obtain() {
        super.obtain();

    }

    public void wasHPLost(int damageAmount) {
        super.wasHPLost(damageAmount);
        SetHP();
    }

    /**
     * The refresh runs before the heal is applied, because the returned amount is still the
     * pending heal, so CurHP holds the pre-heal value until the next refresh.
     */
    public int onPlayerHeal(int healAmount) {
        SetHP();
        return super.onPlayerHeal(healAmount);
    }

    public void updateDescription(AbstractPlayer.PlayerClass playerClass) {
        SetHP();
        super.updateDescription(playerClass);
    }

    //Restores the relic to its usable state and refreshes its tips.
    public void restoreUse() {
        grayscale = false;
        usedUp = false;
        this.description = getUpdatedDescription();
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
        this.initializeTips();
    }

    /**
     * Needs a non-null AbstractDungeon.player. The float products are truncated toward zero by the
     * int cast: max HP 75 gives 67 (from 67.5), 52 (from 52.5), 30 and 7 (from 7.5).
     */
    private void SetHP() {
        CurHP = AbstractDungeon.player.currentHealth;
        BreakP1 = (int) (AbstractDungeon.player.maxHealth * 0.9f);
        BreakP2 = (int) (AbstractDungeon.player.maxHealth * 0.7f);
        BreakP3 = (int) (AbstractDungeon.player.maxHealth * 0.4f);
        BreakP4 = (int) (AbstractDungeon.player.maxHealth * 0.1f);
    }

}
