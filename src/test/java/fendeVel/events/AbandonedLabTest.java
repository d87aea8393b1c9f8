/*
 * Tests the `AbandonedLab` event on a single client that plays both roles: giving a sample, and
 * receiving the others' sample and step-in messages. `pSample` is static and shared by every open
 * event. A fresh event reads it to decide whether stepping in is allowed. Received messages go
 * through the analyzer and then the event's patch, which rewrites the body of the event open in
 * the current room. Stepping in replaces the player's class, HP and master deck with the sample's.
 */
package fendeVel.events;

import basemod.BaseMod;

import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.EventRoom;

import org.junit.Before;
import org.junit.Test;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.util.NetworkMessage;

import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AbandonedLabTest extends PackTest {
    @Before
    public void noSample() {
        // `pSample` is static and would carry over between tests, so it is cleared first.
        AbandonedLab.pSample = null;
    }

    private static AbandonedLab open() {
        AbandonedLab e = (AbandonedLab) BaseMod.newEvent(AbandonedLab.ID);
        AbstractDungeon.currRoom = new EventRoom();
        // The event is set as the current room's event, which is where the message patch finds the
        // open event to rewrite.
        AbstractDungeon.currRoom.event = e;
        return e;
    }

    private static void receive(String request, P2PPlayer from) {
        // The sender also goes in as the message object, as a sample message carries the giving
        // player.
        NetworkMessage m = new NetworkMessage(request, from, from.id);
        P2PMessageAnalyzer.AnalyzeMessage(m);
        // Analyzer first, then the event's patch, in the order the loader runs them.
        AbandonedLab.MessageAnalyzer.Postfix(m);
    }

    private static String text(int i) {
        return CardCrawlGame.languagePack.getEventString(AbandonedLab.ID).DESCRIPTIONS[i];
    }

    private static NetworkMessage last() {
        return P2PManager.sent.get(P2PManager.sent.size() - 1);
    }

    @Test
    public void givingASampleSendsIt() {
        // Option 2 leaves at once and opens the map.
        open().choose(2);
        assertTrue(((AbandonedLab) AbstractDungeon.currRoom.event).mapOpened);
        AbandonedLab e = open();
        // A fresh event sees no sample, so the step-in option starts disabled.
        assertTrue("no sample: no stepping in", e.imageEventText.optionList.get(1).disabled);
        e.choose(0);
        assertSame(P2PManager.GetSelf(), AbandonedLab.pSample);
        assertEquals(AbandonedLab.sendSampleRQ, last().request);
        assertSame(AbandonedLab.pSample, last().object);
        // After giving the sample, choice 0 leaves.
        e.choose(0);
        assertTrue(e.mapOpened);
    }

    @Test
    public void steppingInTakesTheSamplesClassCardsAndStats() {
        bob.addCard(NetworkCard.Generate(new Claw()), CardGroup.CardGroupType.MASTER_DECK);
        bob.GetEntity().currentHealth = 50;
        // Synced so the event copies `bob`'s updated deck and HP.
        bob.sync();
        AbandonedLab.pSample = bob;
        AbandonedLab e = open();
        e.choose(1);
        assertEquals(AbandonedLab.playerSteppedInRQ, last().request);
        // The player takes the sample's class, 70 max HP, `bob`'s current 50 HP and his one-card
        // deck, which replaces the player's own.
        assertEquals(AbstractPlayer.PlayerClass.THE_SILENT, player.chosenClass);
        assertEquals(70, player.maxHealth);
        assertEquals(50, player.currentHealth);
        assertEquals(1, player.masterDeck.size());
        assertEquals(Claw.ID, player.masterDeck.group.get(0).cardID);
    }

    @Test
    public void othersSampleAndStepInRewriteTheOpenEvent() {
        AbandonedLab e = open();
        receive(AbandonedLab.sendSampleRQ, cat);
        assertSame(cat, AbandonedLab.pSample);
        // The body becomes descriptions 3 and 4 with `cat`'s name, and stepping in is enabled.
        assertEquals((text(3) + text(4)).replace("[*playerName*]", "Cat"), e.imageEventText.bodyText);
        assertFalse(e.imageEventText.optionList.get(1).disabled);
        // The sample giver has moved on; Bob, here, steps in.
        cat.changeLocation(new NetworkLocation(AbstractDungeon.floorNum + 1));
        receive(AbandonedLab.playerSteppedInRQ, bob);
        // Description 7 with the stepper's name and both class placeholders filled.
        assertEquals(text(7).replace("[*playerName*]", "Bob").replace("[*oldPlayerCharacter*]", "THE SILENT")
                .replace("[*newPlayerCharacter*]", "DEFECT"), e.imageEventText.bodyText);
    }

    @Test
    public void aStepInWithNoSampleKnownHereLeavesTheText() {
        AbandonedLab e = open();
        receive(AbandonedLab.playerSteppedInRQ, bob);
        // With no sample known on this client, the step-in message leaves the opening text
        // unchanged.
        assertEquals(text(0), e.imageEventText.bodyText);
    }
}
