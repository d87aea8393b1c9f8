/*
 * Defines a chain power that deals fixed damage to one monster. When it finishes, it passes a
 * stronger copy to a randomly chosen player, so each hop of the chain hits one point harder. The
 * DamageAction is built in the constructor, which binds the target and damage at that time.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import bradaVex.BradaVex;

public class ChainStrikePower extends AbstractMultiplayerChainPower {
    public static final String POWER_ID = BradaVex.makeID(ChainStrikePower.class.getSimpleName());
    private static final PowerStrings powerstrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;
    /**
     * Read by the description and by finishMe, which builds the next link with this value plus
     * one.
     */
    public int damageAmount;

    public AbstractMonster target;
    public AbstractCreature source;

    public ChainStrikePower(final AbstractCreature owner, final AbstractCreature source, final AbstractMonster target, final int damageAmount, AbstractCard.CardType cardType) {
        super(POWER_ID, owner, 1, new DamageAction(target, new DamageInfo(owner, damageAmount)), cardType);

        this.name = NAME;
        this.owner = owner;

        this.damageAmount = damageAmount;
        this.target = target;
        this.source = source;

        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        this.updateDescription();
    }

    @Override
    public void finishMe() {
        // The lookup may return no player; in that case no new link is sent, but the base finish
        // below still runs. For example, a 5-damage link gives the chosen player a 6-damage link
        // on the same target, with the local player as both owner and source.
        P2PPlayer p = SpireHelp.Multiplayer.Players.GetRandomPlayer(true,  true);
        if (p != null) {
                p.addPower(new ChainStrikePower(AbstractDungeon.player, AbstractDungeon.player, this.target, this.damageAmount + 1, this.cardType));
        }

        super.finishMe();
    }

    public Object[] getConstructorParams() {
        return new Object[] {this.owner, this.source, this.target, this.damageAmount, this.cardType};
    }

    public void updateDescription() {
        this.description = (DESCRIPTIONS[0] + this.damageAmount + DESCRIPTIONS[1]);
    }
}
