/*
 * A monster buff that cancels every normal and thorns hit and banks the damage instead. It keeps
 * two counters. localAmount is what this client's hits would have dealt, and amount is the highest
 * tally reported by any client. Each cancelled hit broadcasts the local tally, and receiving
 * clients raise their copy's amount if the reported tally is larger. At the monster's end of turn,
 * the owner loses the shared amount as HP, with monster-damage sync switched off around that loss,
 * and both counters go back to zero.
 */
package fendeVel.powers.monster;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.LoseHPAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.patches.network.CreatureSyncPatches;
import spireTogether.powers.CustomMultiplayerPower;
import spireTogether.util.NetworkMessage;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class TrueInvincibilityPower extends CustomMultiplayerPower {
    /**
     * Damage absorbed on this client since the last monster end of turn; after each absorbed hit,
     * amount is at least this value.
     */
    private int localAmount;
    public static final String POWER_ID = FendeVel.makeID("TrueInvincibilityPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("TrueInvincibilityPower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("TrueInvincibilityPower32.png"));
    /**
     * Tags this power's packets so onReceivedNetworkPacket can tell its own messages apart; sender
     * and receiver must use the same string.
     */
    private static final String updatedLocalAmountRequest = "tisBoosterPack_TrueInvincibility_UpdatedLocalAmount";

    public TrueInvincibilityPower(final AbstractCreature owner) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.type = PowerType.BUFF;
        this.isTurnBased = false;
        region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
        region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);
        amount = 0;
        localAmount = 0;
        updateDescription();
    }

    @Override
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        // Other damage types pass through untouched. Example: local hits of 6 and 4 give
        // localAmount 10, but if another client reported 12, amount stays 12.
        if (info.type == DamageInfo.DamageType.NORMAL || info.type == DamageInfo.DamageType.THORNS){
            localAmount += damageAmount;
            if (localAmount > amount)
                amount = localAmount;
            // The owner's UID and the map location travel with the tally so the receiver can find
            // the same monster and reject packets from another room.
            sendNetworkMessage(updatedLocalAmountRequest, new Object[]{localAmount, SpireHelp.Gameplay.CreatureToUID(owner), SpireHelp.Gameplay.GetMapLocation()});
            updateDescription();
            // Returning 0 cancels the hit entirely; its value survives only in the counters.
            return 0;
        }
        return damageAmount;
    }

    public void onReceivedNetworkPacket(NetworkMessage rawMessage, String requestID, Object data, Integer senderID) {
        if (requestID.equals(updatedLocalAmountRequest)){
            Object[] dataIn = (Object[]) data;
            Integer remoteAmount = (Integer)dataIn[0];
            String creatureID = (String)dataIn[1];
            NetworkLocation location = (NetworkLocation)dataIn[2];

            // A packet for a different room or action is dropped, so stale tallies from an earlier
            // fight cannot raise amount.
            if (location.IsSameAsCurrentRoomAndAction()){
                AbstractMonster m = (AbstractMonster) SpireHelp.Gameplay.UIDToCreature(creatureID);
                // The power is looked up on the resolved monster rather than using this, because
                // the packet names the creature it belongs to.
                if (m != null && m.hasPower(POWER_ID)){
                    TrueInvincibilityPower trueInvincibilityPower = (TrueInvincibilityPower) m.getPower(POWER_ID);
                    // Only raises, never lowers, so amount ends up as the maximum of all reported
                    // tallies.
                    if (remoteAmount > trueInvincibilityPower.amount){
                        trueInvincibilityPower.amount = remoteAmount;
                        trueInvincibilityPower.updateDescription();
                    }
                }
            }
        }
    }

    @Override
    public void renderAmount(SpriteBatch sb, float x, float y, Color c)  {
        super.renderAmount(sb, x, y, c);
        // Draws the local tally in cyan, 15 scaled units higher than the default position.
        FontHelper.renderFontRightTopAligned(sb, FontHelper.powerAmountFont, Integer.toString(localAmount), x, (y + 15.0f * Settings.yScale), fontScale, Color.CYAN);
    }

    /**
     * Static, so it is shared by every instance; it carries the sync flag from the first queued
     * action to the third.
     */
    static boolean savedSyncMonsterDamaged;
    @Override
    public void atEndOfTurn(final boolean isPlayer) {
        if (!isPlayer){
            // The flag is saved and cleared inside a queued action, so it changes right before
            // LoseHPAction runs rather than when atEndOfTurn is called.
            addToBot(new AbstractGameAction() {
                @Override
                public void update() {
                    savedSyncMonsterDamaged = CreatureSyncPatches.syncMonsterDamaged;
                    CreatureSyncPatches.syncMonsterDamaged = false;
                    this.isDone = true;
                }
            });
            // amount is read now, when the action is queued, so zeroing it below does not shrink
            // the queued HP loss.
            addToBot(new LoseHPAction(owner, AbstractDungeon.player, amount));
            addToBot(new AbstractGameAction() {
                @Override
                public void update() {
                    CreatureSyncPatches.syncMonsterDamaged = savedSyncMonsterDamaged;
                    this.isDone = true;
                }
            });
            // Both counters reset immediately, while the three queued actions run later.
            localAmount = 0;
            amount = 0;
        }
    }

    public void updateDescription() {
        // The description shows the local tally first, then the shared amount.
        this.description = DESCRIPTIONS[0] + this.localAmount + DESCRIPTIONS[1] + amount;
    }

    public AbstractPower makeCopy(){
        // The copy always starts with both counters at zero, not this instance's values.
        return new TrueInvincibilityPower(this.owner);
    }
}
