/*
 * Defines a buff that hands out Extension cards while the local client holds it. Whenever another
 * player arrives at the local player's location, it builds an Extension tagged with the local
 * player's ID and adds it to the arriving player's draw pile through the network player object.
 * Its amount is shown in the text, but the hook neither reads nor lowers it.
 */
package bradaVex.powers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.powers.CustomMultiplayerPower;

import theUnchainedMod.util.TextureLoader;

import bradaVex.BradaVex;
import bradaVex.cards.Extension;

public class DeepCutGiveExtensionPower extends CustomMultiplayerPower
{
    public static final String POWER_ID = BradaVex.makeID(DeepCutGiveExtensionPower.class.getSimpleName());
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;

    public AbstractCreature source;

    private static final Texture texture48 = TextureLoader.getTexture("bradaVexResources/images/powers/NimbleFeetPower_power48.png");
    private static final Texture texture128 = TextureLoader.getTexture("bradaVexResources/images/powers/NimbleFeetPower_power128.png");

    public DeepCutGiveExtensionPower(final AbstractCreature owner, final AbstractCreature source, final int amount)
    {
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
    public void updateDescription()
    {
        this.description = (DESCRIPTIONS[0] + amount + DESCRIPTIONS[1]);
    }

    public AbstractPower makeCopy()
    {
        return null;
    }

    @Override
    public void onAllyChangedLocation(P2PPlayer player, NetworkLocation newLocation, NetworkLocation oldLocation)
    {
        // The base handling runs first, whether or not a card is given.
        super.onAllyChangedLocation(player, newLocation, oldLocation);

        // Moves by the local player are ignored, so this hook never adds a card to the local
        // player's own draw pile.
        if (!P2PManager.GetSelf().equals(player))
        {
            // Only arrivals into the local player's current location count. Each such move sends
            // one card, so an ally who enters twice gets two.
            if (P2PManager.GetSelf().location.equals(newLocation))
            {
                Extension card = new Extension();
                // The card records, as a string, the ID of the player whose power created it; for
                // example, local ID 2 becomes "2".
                card.PlayerWhoHasCard = String.valueOf(P2PManager.GetSelf().id);
                player.addCard(NetworkCard.Generate(card), CardGroup.CardGroupType.DRAW_PILE);
            }
        }
    }
}
