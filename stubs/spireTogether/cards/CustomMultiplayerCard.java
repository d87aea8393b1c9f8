// Stand-in for the multiplayer host's card base: a card whose name and text come from the language
// pack, with a second magic number, an ally-targeting rule and the lobby's players at hand.
package spireTogether.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import java.util.ArrayList;

public abstract class CustomMultiplayerCard extends AbstractCard {
    /** DEFAULT: the card's own target decides; ALLY_ONLY: only another player; NO_ALLY: never one. */
    public enum AllyCardTargeting { DEFAULT, ALLY_ONLY, NO_ALLY }

    public int secondMagicNumber = -1, baseSecondMagicNumber = -1;
    public boolean isSecondMagicNumberModified;
    /** False once the card is kept out of raid card pools. */
    public boolean raidSpawn = true;

    public CustomMultiplayerCard(String id, String img, int cost, CardType type, CardColor color, CardRarity rarity, CardTarget target) {
        super(id, CardCrawlGame.languagePack.getCardStrings(id).NAME, img, cost, CardCrawlGame.languagePack.getCardStrings(id).DESCRIPTION, type, color, rarity, target);
    }

    public void disableRaidSpawn() {
        raidSpawn = false;
    }

    public AllyCardTargeting getAllyTargetingRule() {
        return TiSCardFields.getCardAllyTargetingRule(this);
    }

    public void setAllyTargetingRule(AllyCardTargeting rule) {
        TiSCardFields.setCardAllyTargetingRule(this, rule);
    }

    /** See SpireHelp.Multiplayer.Players.GetPlayers. */
    public ArrayList<P2PPlayer> getPlayers(boolean sameRoomOnly, boolean aliveOnly) {
        return SpireHelp.Multiplayer.Players.GetPlayers(sameRoomOnly, aliveOnly);
    }

    public P2PPlayer getRandomPlayer(boolean sameRoomOnly, boolean aliveOnly) {
        return SpireHelp.Multiplayer.Players.GetRandomPlayer(sameRoomOnly, aliveOnly);
    }

    public String getRegularDescription(String id) {
        return CardCrawlGame.languagePack.getCardStrings(id).DESCRIPTION;
    }

    public String getUpgradedDescription(String id) {
        return CardCrawlGame.languagePack.getCardStrings(id).UPGRADE_DESCRIPTION;
    }
}
