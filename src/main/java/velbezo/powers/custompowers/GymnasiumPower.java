/*
 * Implements a stacking buff that makes each Grapple-tagged card the player plays send a copy to a
 * random player's hand in multiplayer. Each send costs one stack. The cost goes through an
 * ApplyPowerAction of -1, which stacks through stackPower, and stackPower removes the power once
 * the amount reaches zero or below.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.util.variables.Vars;

import skulmod.CustomTags;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

public class GymnasiumPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("GymnasiumPower");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;

    public GymnasiumPower(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }
    @Override
    public void stackPower(int stackAmount) {
        this.amount += stackAmount;
        // Needed because the per-card cost is applied as a negative stack; example: amount 1 plus
        // -1 gives 0 and queues removal at the top.
        if (this.amount <= 0)
        {
            addToTop(new RemoveSpecificPowerAction(this.owner, this.owner, this));
        }
    }

    @Override
    public void onPlayCard(AbstractCard card, AbstractMonster m) {
        super.onPlayCard(card, m);

        // Vars.MultiCheck gates the send, so in single player Grapple cards neither send a copy
        // nor use up a stack.
        if (card.hasTag(CustomTags.Grapple) && Vars.MultiCheck())
        {
            //If the card was a grapple card send this card randomly to somebody
            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
            // A fresh copy from makeCopy is sent, so the played card itself stays with the local
            // player.
            AbstractCard nCard = card.makeCopy();
            player.addCard(NetworkCard.Generate(nCard), CardGroup.CardGroupType.HAND);
            addToBot(new ApplyPowerAction(owner, owner, new GymnasiumPower(owner, -1)));
        }
    }
    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        return new GymnasiumPower(owner, amount);
    }
}
