/*
 * On pickup, adds a Soulburn card to the deck with the standard show-and-obtain effect, and a
 * tooltip previews that card. During combat, every drawn Status or Curse card queues 8
 * FlameSpirits on the player. This turns the relic's own Soulburn, and any other Status or Curse,
 * into a FlameSpirits source.
 */
package velbezo.relics;

import basemod.helpers.CardPowerTip;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.cardManip.ShowCardAndObtainEffect;

import velbezo.VelbeZoMod;
import velbezo.cards.status.Soulburn;
import velbezo.powers.custompowers.FlameSpirits;

public class BurningScripture extends BaseRelic
{
    private static final String NAME = "BurningScripture";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static final RelicTier RARITY = RelicTier.UNCOMMON;
    private static final LandingSound SOUND = LandingSound.FLAT;

    public BurningScripture() {
        super(ID, NAME, RARITY, SOUND);
        // Puts a card preview alongside the relic's own tip, so Soulburn can be inspected from the
        // relic tooltip.
        tips.add(new CardPowerTip(new Soulburn()));
    }

    public void onEquip()
    {
        super.onEquip();
        // The obtain effect is centred by taking half the screen width and height; it is queued on
        // effectsQueue, so the card reaches the deck when the effect plays.
        AbstractDungeon.effectsQueue.add(new ShowCardAndObtainEffect(new Soulburn(), Settings.WIDTH / 2.0F, Settings.HEIGHT / 2.0F));
    }

    @Override
    public void onCardDraw(AbstractCard drawnCard)
    {
        super.onCardDraw(drawnCard);
        AbstractPlayer player = AbstractDungeon.player;
        // Only the card type is checked, so every Status and Curse triggers, including duplicates
        // drawn in the same turn, each queuing its own 8 stacks.
        if((drawnCard.type == AbstractCard.CardType.STATUS || drawnCard.type == AbstractCard.CardType.CURSE) ) {
            addToBot(new ApplyPowerAction(player, player, new FlameSpirits(player, 8)));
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
