/*
 * Runs a multiplayer event in which one player stores a copy of themselves as a shared sample, and
 * another player can step into the chamber to take on that sample's class, skin, cards and stats.
 * The sample lives in a static field, so it outlasts one event instance and is seen by any later
 * visit in the same game process. Each local choice in buttonEffect broadcasts a message. On every
 * peer, the patched message analyzer stores the new sample and rebuilds the text and options of
 * any client showing this event's first screen. LoadImageOnSample picks the chamber picture from
 * the sample's class.
 */
package fendeVel.events;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.EventStrings;
import com.megacrit.cardcrawl.rooms.EventRoom;

import spireTogether.events.CustomMultiplayerEvent;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.NetworkMessage;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;

public class AbandonedLab extends CustomMultiplayerEvent
{
    public static final String ID = FendeVel.makeID("AbandonedLab");
    private static final EventStrings eventStrings = CardCrawlGame.languagePack.getEventString(ID);
    private static final String NAME = eventStrings.NAME;
    private static final String[] DESCRIPTIONS = eventStrings.DESCRIPTIONS;
    private static final String[] OPTIONS = eventStrings.OPTIONS;

    public static final String EMPTY_IMAGE = FendeVel.makeEventPath("EmptyImage.png");
    public static final String IMG_VIAL_EMPTY = FendeVel.makeEventPath("AbandonedLabEventEmpty.png");
    public static final String IMG_CHAMBER_CLOSED = FendeVel.makeEventPath("AbandonedLabEventChamberClosed.png");
    public static final String IMG_CHAMBER_OPEN_DEFAULT = FendeVel.makeEventPath("AbandonedLabEventChamberDefault.png");
    public static final String IMG_CHAMBER_OPEN_IRONCLAD = FendeVel.makeEventPath("AbandonedLabEventChamberIronclad.png");
    public static final String IMG_CHAMBER_OPEN_SILENT = FendeVel.makeEventPath("AbandonedLabEventChamberSilent.png");
    public static final String IMG_CHAMBER_OPEN_DEFECT = FendeVel.makeEventPath("AbandonedLabEventChamberDefect.png");
    public static final String IMG_CHAMBER_OPEN_WATCHER = FendeVel.makeEventPath("AbandonedLabEventChamberWatcher.png");


    /**
     * Holds the last sample given by any player, set locally when giving a sample or from a peer's
     * message. It stays null until the first sample, which keeps the step-in option disabled.
     */
    public static P2PPlayer pSample;

    /**
     * Request tags that tie the messages sent in buttonEffect to the branches of the message
     * analyzer; both sides compare against these exact strings.
     */
    public static String sendSampleRQ = "AL_sendSample";
    public static String playerSteppedInRQ = "AL_playerIn";

    public AbandonedLab()
    {
        // Opens on the empty-vial picture with the first text; when a sample already exists, the
        // body and picture switch to the filled-chamber state below.
        super(NAME, DESCRIPTIONS[0], IMG_VIAL_EMPTY);
        if(pSample != null)
        {
            body = DESCRIPTIONS[1];
            LoadImageOnSample();
        }
        imageEventText.setDialogOption(OPTIONS[0]);
        // The second argument disables stepping in while there is no sample to take on.
        imageEventText.setDialogOption(OPTIONS[1], pSample == null);
        imageEventText.setDialogOption(OPTIONS[2]);
        this.noCardsInRewards = true;
    }

    @Override
    protected void buttonEffect(int i) {
        switch (this.screenNum) {
            case 0:
                switch (i) {
                    case 0: // sample
                        // Overwrites any earlier sample with this player's current state and sends
                        // it, so each peer stores the same sample.
                        pSample = P2PManager.GetSelf();
                        P2PManager.SendData(new NetworkMessage(sendSampleRQ, pSample));
                        LoadImageOnSample();
                        this.imageEventText.updateBodyText(DESCRIPTIONS[2]);
                        this.imageEventText.clearAllDialogs();
                        this.imageEventText.setDialogOption(OPTIONS[2]);
                        this.imageEventText.loadImage(EMPTY_IMAGE);
                        this.screenNum = 1;
                        break;
                    case 1: // step in
                        // The message is sent before the class change, so the object peers receive
                        // still carries this player's old class, which the analyzer shows as the
                        // old character.
                        P2PManager.SendData(new NetworkMessage(playerSteppedInRQ,P2PManager.GetSelf()));
                        // Takes on the sample's class first, then its skin, deck and stats. It
                        // needs pSample set; the option is built disabled when pSample is null.
                        SpireHelp.Gameplay.ChangePlayerClass(pSample.playerClass,true);
                        SpireHelp.Gameplay.LoadPlayerSkinAsSelf(pSample, true);
                        SpireHelp.Gameplay.LoadPlayerCardsAsSelf(pSample, true);
                        SpireHelp.Gameplay.LoadPlayerStatsAsSelf(pSample,true);

                        this.imageEventText.updateBodyText(DESCRIPTIONS[6]);
                        this.imageEventText.clearAllDialogs();
                        this.imageEventText.setDialogOption(OPTIONS[2]);
                        this.imageEventText.loadImage(EMPTY_IMAGE);
                        this.screenNum = 1;
                        break;

                    case 2: //leave
                        openMap();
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
        }
    }

    /**
     * Postfix patch on the message analyzer, so it runs after every incoming network message and
     * acts only on this event's two request tags.
     */
    @SpirePatch2(clz = P2PMessageAnalyzer.class, method = "AnalyzeMessage")
    public static class MessageAnalyzer {

        public static void Postfix(NetworkMessage data) {
            if(data.request.equals(sendSampleRQ))
            {
                P2PPlayer oldSample = pSample;
                // Stores the received sample whether or not this client is at the event, so a
                // later visit still finds it.
                pSample = (P2PPlayer) data.object;

                // Rebuilds the dialog only when the sender is in the same room and action and this
                // client shows the lab's first screen; otherwise only the stored sample changes.
                if(SpireHelp.Gameplay.IsInRun() && pSample.IsPlayerInSameRoomAndAction() && AbstractDungeon.getCurrRoom() instanceof EventRoom) //at least we're on the same screen
                {
                    if(AbstractDungeon.getCurrRoom().event instanceof AbandonedLab)
                    {
                        AbandonedLab event = (AbandonedLab) AbstractDungeon.getCurrRoom().event;
                        if(event.GetScreenNum() == 0){
                            String newDesc = DESCRIPTIONS[3];
                            // Text 4 follows a first sample and text 5 follows a sample that
                            // replaced an earlier one; the name placeholder then gets the sender's
                            // username.
                            if(oldSample == null)
                                newDesc += DESCRIPTIONS[4];
                            else{
                                newDesc += DESCRIPTIONS[5];
                            }
                            newDesc = newDesc.replace("[*playerName*]",pSample.username);
                            event.imageEventText.updateBodyText(newDesc);
                            event.imageEventText.clearAllDialogs();
                            event.imageEventText.setDialogOption(OPTIONS[0]);
                            // pSample was just set, so the step-in option comes back enabled.
                            event.imageEventText.setDialogOption(OPTIONS[1], pSample == null);
                            event.imageEventText.setDialogOption(OPTIONS[2]);
                            event.LoadImageOnSample();
                        }
                    }

                }
            }

            if(data.request.equals(playerSteppedInRQ))
            {
                if(SpireHelp.Gameplay.IsInRun() && ((P2PPlayer) data.object).IsPlayerInSameRoomAndAction() && AbstractDungeon.getCurrRoom() instanceof EventRoom) //at least we're on the same screen
                {
                    if(AbstractDungeon.getCurrRoom().event instanceof AbandonedLab)
                    {
                        AbandonedLab event = (AbandonedLab) AbstractDungeon.getCurrRoom().event;
                        if(event.GetScreenNum() == 0){
                            // The display name comes from a lookup by sender ID, while the old
                            // class comes from the snapshot in the message, which was taken before
                            // the sender changed class.
                            P2PPlayer p = P2PManager.GetPlayer(data.senderID);
                            // The text names the sample's class, so it needs a sample known here.
                            if(p != null && pSample != null) {

                                // Underscores in enum names become spaces, so THE_SILENT is shown
                                // as THE SILENT.
                                event.imageEventText.updateBodyText(
                                        DESCRIPTIONS[7]
                                                .replace("[*playerName*]" ,p.username)
                                                .replace("[*oldPlayerCharacter*]",((P2PPlayer) data.object).playerClass.name().replace("_"," "))
                                                .replace("[*newPlayerCharacter*]",pSample.playerClass.name().replace("_"," ")));
                                event.imageEventText.clearAllDialogs();

                                event.imageEventText.setDialogOption(OPTIONS[0]);
                                event.imageEventText.setDialogOption(OPTIONS[1], pSample == null);
                                event.imageEventText.setDialogOption(OPTIONS[2]);
                            }
                        }
                    }

                }

            }
        }
    }

    public void LoadImageOnSample()
    {
        // Needs pSample set, since switching on a null enum throws. Any class other than the four
        // listed falls back to the default chamber picture.
        switch (pSample.playerClass)
        {
            case IRONCLAD:
                this.imageEventText.loadImage(IMG_CHAMBER_OPEN_IRONCLAD);
            break;
            case THE_SILENT:
                this.imageEventText.loadImage(IMG_CHAMBER_OPEN_SILENT);
                break;
            case DEFECT:
                this.imageEventText.loadImage(IMG_CHAMBER_OPEN_DEFECT);
                break;
            case WATCHER:
                this.imageEventText.loadImage(IMG_CHAMBER_OPEN_WATCHER);
                break;
            default:
                this.imageEventText.loadImage(IMG_CHAMBER_OPEN_DEFAULT);
        }
    }

}
