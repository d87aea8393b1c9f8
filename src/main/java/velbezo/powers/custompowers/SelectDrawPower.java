/*
 * Implements a multiplayer buff that gives the local player a card draw each time an ally manually
 * discards, and then calls SpireHelp.Gameplay.UnEndTurn. The callbacks come from
 * CustomMultiplayerPower's ally hooks. onAllyChangedCards only defers to the base class. The power
 * has no amount (-1) and a fixed one-line description.
 */
package velbezo.powers.custompowers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;

import velbezo.VelbeZoMod;
import velbezo.util.TextureLoader;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.powers.CustomMultiplayerPower;
import spireTogether.util.SpireHelp;

public class SelectDrawPower extends CustomMultiplayerPower {
    public static final String POWER_ID = VelbeZoMod.makeID("SelectDrawPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(SelectDrawPower.POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture("SelectDrawPower84.png");
    private static final Texture tex32 = TextureLoader.getTexture("SelectDrawPower32.png");

    public SelectDrawPower(AbstractCreature owner) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        // -1 marks the power as having no count, so nothing stacks, and makeCopy needs only the
        // owner.
        this.amount = -1;
        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        this.region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);

        this.updateDescription();
    }

    @Override
    public void onAllyChangedCards(P2PPlayer player, CardGroup.CardGroupType groupType, ArrayList<AbstractCard> gainedCards, ArrayList<AbstractCard> lostCards) {
        super.onAllyChangedCards(player, groupType, gainedCards, lostCards);
    }

    @Override
    public void onAllyManuallyDiscarded(P2PPlayer player) {
        super.onAllyManuallyDiscarded(player);
        // Draws one card for each discard event, however many cards the ally discarded.
        AbstractDungeon.actionManager.addToBottom(new DrawCardAction(AbstractDungeon.player, 1));
        // Runs right away, while the draw above is only queued at the bottom and happens later.
        SpireHelp.Gameplay.UnEndTurn();
    }

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy() {
        return new SelectDrawPower(owner);
    }
}
