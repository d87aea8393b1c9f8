/*
 * A buff whose turn-start effect happens on other clients: it sends one message per listed player
 * and changes nothing locally. amount is read when the data is sent, so a change to the stacks
 * before a turn starts changes what the allies receive on that turn.
 */
package bradaVex.powers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.powers.CustomMultiplayerPower;
import spireTogether.util.SpireHelp;

import theUnchainedMod.util.TextureLoader;

import bradaVex.BradaVex;
import bradaVex.patches.MultiplayerRelayPatch;

/**
 * At the start of the owner's turn, each ally in the room gains amount Relay, sent to each as a
 * MultiplayerGainRelayAction message.
 */
public class SympatheticShardPower extends CustomMultiplayerPower {
    public static final String POWER_ID = BradaVex.makeID(SympatheticShardPower.class.getSimpleName());
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;

    private static final Texture texture48 = TextureLoader.getTexture("bradaVexResources/images/powers/SympatheticShardPower_power48.png");
    private static final Texture texture128 = TextureLoader.getTexture("bradaVexResources/images/powers/SympatheticShardPower_power128.png");

    /**
     * Kept so that makeCopy can pass it on; the turn-start logic does not read it.
     */
    public AbstractCreature source;

    public SympatheticShardPower(final AbstractCreature owner, final AbstractCreature source, final int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;

        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);

        updateDescription();
    }

    @Override
    public void atStartOfTurn() {
        flash();
        // The players come from the host's GetPlayers with both flags set to true. Each player
        // gets its own message carrying the full amount, not a share of it. Example: amount 2 and
        // three players send three messages of 2.
        for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
            // The data is sent under MultiplayerRelayPatch's message key, so the actual Relay gain
            // happens on the receiving side, not in this power.
            P2PManager.SendData(player.id, MultiplayerRelayPatch.MultiplayerGainRelayAction, amount);
        }
    }

    @Override
    public void updateDescription() {
        // Example: amount 1 gives DESCRIPTIONS[0] + "1" + DESCRIPTIONS[1].
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    public AbstractPower makeCopy() {
        return new SympatheticShardPower(owner, source, amount);
    }
}
