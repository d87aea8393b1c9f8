/*
 * Runs a multiplayer event whose reward grows each time a player passes it up, until one player
 * claims it all. Two static fields shared by all instances, the count and the claimed flag, are
 * changed locally in buttonEffect and mirrored on each peer by the patched message analyzer. The
 * analyzer also refreshes the text of a peer still on the first screen. Claiming goes through an
 * extra screen whose button calls ClaimRewards, which turns the count into a cycle of gold, max
 * HP, potions, cards and relics and then opens the reward screen.
 */
package fendeVel.events;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PotionHelper;
import com.megacrit.cardcrawl.localization.EventStrings;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rewards.RewardItem;

import spireTogether.events.CustomMultiplayerEvent;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.NetworkMessage;

import fendeVel.FendeVel;
import fendeVel.relics.colorless.GoldenFlame;

public class BurningWood extends CustomMultiplayerEvent
{
    public static final String ID = FendeVel.makeID("BurningWood");
    private static final EventStrings eventStrings = CardCrawlGame.languagePack.getEventString(ID);
    private static final String NAME = eventStrings.NAME;
    private static final String[] DESCRIPTIONS = eventStrings.DESCRIPTIONS;
    private static final String[] OPTIONS = eventStrings.OPTIONS;

    public static final String EMPTY_IMAGE = FendeVel.makeEventPath("EmptyImage.png");
    public static final String IMG_BURNINGWOOD_STANDARD = FendeVel.makeEventPath("BurningWoodEventStandard.png");
    public static final String IMG_BURNINGWOOD_MAX = FendeVel.makeEventPath("BurningWoodEventMax.png");
    public static final String IMG_BURNINGWOOD_FINISHED = FendeVel.makeEventPath("BurningWoodEventFinished.png");

    /**
     * Starts at 1, so a claim with no passes gives one reward. Each pass by any player adds one,
     * and nothing here resets it.
     */
    public static Integer rewardCount = 1;
    /**
     * Set once any player claims; after that the claim option is built disabled and later visitors
     * see the finished text.
     */
    public static boolean claimed = false;

    /**
     * Request tags sent by buttonEffect and matched in the message analyzer.
     */
    public static String eventIgnored = "BW_ignored";
    public static String eventClaimed = "BW_claimed";


    public BurningWood()
    {
        super(NAME, DESCRIPTIONS[0], IMG_BURNINGWOOD_STANDARD);
        // The claimed flag takes precedence over the count; from a count of 11 on, the body
        // switches to the larger-hoard text.
        if(claimed)
            this.body = DESCRIPTIONS[2];
        else if(rewardCount >= 11)
            this.body=DESCRIPTIONS[1];


        this.imageEventText.setDialogOption(OPTIONS[0], claimed);

        this.imageEventText.setDialogOption(OPTIONS[1]);
        this.noCardsInRewards = true;
    }

    @Override
    protected void buttonEffect(int i) {
        switch (this.screenNum) {
            case 0:
                switch (i) {
                    case 0: // claim rewards
                        // The flag is set and broadcast before any reward is granted, so peers on
                        // the first screen switch to a leave-only dialog.
                        claimed = true;
                        P2PManager.SendData(new NetworkMessage(eventClaimed));
                        this.imageEventText.updateBodyText(DESCRIPTIONS[10]);
                        this.imageEventText.clearAllDialogs();
                        this.imageEventText.setDialogOption(OPTIONS[3]);
                        this.imageEventText.loadImage(IMG_BURNINGWOOD_FINISHED);
                        // Screen 2 holds one button, and pressing it grants the rewards.
                        this.screenNum = 2;
                        break;
                    case 1: // ignore
                        // Passing raises the local count, and the broadcast raises it on each peer
                        // for whoever claims later.
                        rewardCount++;
                        P2PManager.SendData(new NetworkMessage(eventIgnored));
                        this.imageEventText.updateBodyText(DESCRIPTIONS[5]);
                        this.imageEventText.clearAllDialogs();
                        this.imageEventText.setDialogOption(OPTIONS[2]);
                        this.imageEventText.loadImage(EMPTY_IMAGE);
                        this.screenNum = 1;
                        break;
                }
                break;
            case 1:
                switch (i) {
                    case 0:
                        openMap();
                        break;
                }
                break;
            case 2:
                switch (i)
                {
                    case 0:
                        this.imageEventText.updateBodyText(DESCRIPTIONS[9]);
                        ClaimRewards();
                        this.imageEventText.clearAllDialogs();
                        this.imageEventText.setDialogOption(OPTIONS[2]);
                        this.screenNum = 1;
                        break;
                }
                break;
        }
    }

    @SpirePatch2(clz = P2PMessageAnalyzer.class, method = "AnalyzeMessage")
    public static class MessageAnalyzer {

        public static void Postfix(NetworkMessage data) {
            if(data.request.equals(eventIgnored))
            {
                // Counted even when this client is not at the event, so a later visit sees the
                // raised count.
                rewardCount++;
                P2PPlayer sender = P2PManager.GetPlayer(data.senderID);
                if(sender != null) {
                    // The text is refreshed only when GetEvent yields a BurningWood for the
                    // sender's location, this client is on the first screen, and nothing was
                    // claimed.
                    BurningWood event = (BurningWood) GetEvent(sender.location, BurningWood.class);
                    if(event != null) {
                        if (event.GetScreenNum() == 0) {
                            if(!claimed) {
                                // Below 11 the text names the passing player; at 11 or more it
                                // switches to the maximum text and picture.
                                if (rewardCount < 11)
                                    event.imageEventText.updateBodyText(DESCRIPTIONS[3].replace("[*playerName*]", sender.username));
                                else {
                                    event.imageEventText.updateBodyText(DESCRIPTIONS[4].replace("[*playerName*]", sender.username));
                                    event.imageEventText.loadImage(IMG_BURNINGWOOD_MAX);
                                }

                            }
                        }
                    }
                }
            }

            if(data.request.equals(eventClaimed))
            {
                claimed = true;
                P2PPlayer sender = P2PManager.GetPlayer(data.senderID);
                if(sender != null) {
                    BurningWood event = (BurningWood) GetEvent(sender.location, BurningWood.class);
                    if(event != null) {
                        if (event.GetScreenNum() == 0) {
                            // Text 6 is followed by 7 or 8, depending on whether the count reached
                            // 11, and then by text 9, with the claimant's username filled in.
                            String evText = DESCRIPTIONS[6];
                            if(rewardCount < 11)
                                evText+=DESCRIPTIONS[7];
                            else
                                evText+=DESCRIPTIONS[8];
                            evText+=DESCRIPTIONS[9];
                            event.imageEventText.updateBodyText(evText.replace("[*playerName*]", sender.username));
                            event.imageEventText.loadImage(IMG_BURNINGWOOD_FINISHED);
                            event.imageEventText.clearAllDialogs();
                            event.imageEventText.setDialogOption(OPTIONS[2]);
                            // Moving to screen 1 leaves only the leave option, whose index 0 opens
                            // the map.
                            event.screenNum = 1;
                        }
                    }
                }
            }

        }
    }

    public void ClaimRewards()
    {
        // Clears the room's existing rewards so only this event's items are listed.
        AbstractDungeon.getCurrRoom().rewards.clear();

        // The extra relic is added when the count is at least the player count; for example, with
        // 3 players, two passes bring the count to 1+2=3.
        if(rewardCount >= P2PManager.GetPlayerCount())
        {
            AbstractDungeon.getCurrRoom().rewards.add(new RewardItem(new GoldenFlame()));
        }

        for(int i = 0; i < rewardCount; i++)
        {
            // As (i+1) % 5 runs 1, 2, 3, 4, 0, the loop cycles through gold, max HP, potion, card
            // and relic. i/5 picks the tier: common for i below 5, uncommon for 5 to 9 and rare
            // after that. With a count of 11, the loop gives three 15-gold rewards, +4 max HP, two
            // potions, a common and an uncommon card, and a common and an uncommon relic.
            switch((i+1) % 5) //rewards
            {
                case 0: //relics
                    if(i/5 == 0)
                        AbstractDungeon.getCurrRoom().rewards.add(new RewardItem(AbstractDungeon.returnRandomRelic(AbstractRelic.RelicTier.COMMON)));
                    else if(i/5 == 1)
                        AbstractDungeon.getCurrRoom().rewards.add(new RewardItem(AbstractDungeon.returnRandomRelic(AbstractRelic.RelicTier.UNCOMMON)));
                    else
                        AbstractDungeon.getCurrRoom().rewards.add(new RewardItem(AbstractDungeon.returnRandomRelic(AbstractRelic.RelicTier.RARE)));

                break;
                case 1: //gold
                    AbstractDungeon.getCurrRoom().rewards.add(new RewardItem(15));
                    break;
                case 2: //max hp change
                    // Max HP rises immediately, by 2 per step, instead of becoming a reward item.
                    AbstractDungeon.player.increaseMaxHp(2,true);
                    break;
                case 3: //potions
                    AbstractDungeon.getCurrRoom().rewards.add(new RewardItem(PotionHelper.getRandomPotion()));
                    break;
                case 4: //cards
                    // One card of the chosen rarity is appended to this reward's card list.
                    RewardItem cardReward = new RewardItem();
                    if(i/5 == 0)
                        cardReward.cards.add(AbstractDungeon.getCard(AbstractCard.CardRarity.COMMON));
                    else if(i/5 == 1)
                        cardReward.cards.add(AbstractDungeon.getCard(AbstractCard.CardRarity.UNCOMMON));
                    else
                        cardReward.cards.add(AbstractDungeon.getCard(AbstractCard.CardRarity.RARE));

                    AbstractDungeon.getCurrRoom().rewards.add(cardReward);
                    break;
            }
        }

        // Shows the collected items on the combat reward screen.
        AbstractDungeon.combatRewardScreen.open();
    }

}
