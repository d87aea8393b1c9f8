/*
 * At the start of each turn in a multiplayer session, while the local player is technically dead,
 * gives every player a card drawn from the local master deck. Each card is a free, purge-on-use
 * copy. Cards tagged Skull or Item are never chosen, and nothing is handed out unless the deck
 * holds at least one card without either tag. Each copy is sent to the recipient's hand as a
 * NetworkCard.
 */
package velbezo.relics;

import com.evacipated.cardcrawl.mod.stslib.fields.cards.AbstractCard.PurgeField;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.RelicStrings;

import velbezo.VelbeZoMod;
import velbezo.util.variables.Vars;

import skulmod.CustomTags;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

public class UnknownDarkness extends BaseRelic {

    private static final String NAME = "UnknownDarkness";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static RelicStrings relicStrings = CardCrawlGame.languagePack.getRelicStrings(ID);
    private static final RelicTier RARITY = RelicTier.BOSS;
    private static final LandingSound SOUND = LandingSound.MAGICAL;

    public UnknownDarkness() {
        super(ID, NAME, RARITY, SOUND);
    }

    @Override
    public void atTurnStart()
    {
        super.atTurnStart();
        if (Vars.MultiCheck()) {
            P2PPlayer self = P2PManager.GetSelf();

            // Nothing is offered while the deck holds no card that is neither a Skull nor an Item.
            if (self.IsTechnicallyDead() && AbstractDungeon.player.masterDeck.group.stream()
                    .anyMatch(c -> !c.hasTag(CustomTags.Skull) && !c.hasTag(velbezo.util.CustomTags.Item))) {
                // Each player gets an independent random pick, so different players can receive
                // different cards, or the same card.
                for (P2PPlayer p : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    // draw random deck cards until one is neither a Skull nor an Item
                    AbstractCard Offering = null;
                    // The check before the loop ensures an untagged card exists in the deck;
                    // without it, a deck made only of Skull and Item cards would keep this loop
                    // retrying forever.
                    while (Offering == null || Offering.hasTag(CustomTags.Skull) || Offering.hasTag(velbezo.util.CustomTags.Item)) {
                        // A copy is taken so the cost change and purge flag below never touch the
                        // card kept in the master deck.
                        Offering = AbstractDungeon.player.masterDeck.getRandomCard(true).makeCopy();
                    }
                    // Both the base cost and this turn's cost are zeroed so the copy is free now
                    // and after any later cost reset.
                    Offering.cost = 0;
                    Offering.costForTurn = 0;
                    // The purge flag removes the copy when it is played rather than sending it to
                    // a pile, so the gifted cards do not pile up.
                    PurgeField.purge.set(Offering, true);
                    p.addCard(NetworkCard.Generate(Offering), CardGroup.CardGroupType.HAND);
                }
            }
        }
    }

    public void update()
    {
        super.update();
    }


    public String getUpdatedDescription()
    {
        return DESCRIPTIONS[0];
    }

}
