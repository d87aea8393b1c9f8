// Stand-in for the Unchained mod's ReinforcedLink: a Block skill that glows gold while the player has a chain.
package theUnchainedMod.cards;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.AbstractChainPower;

public class ReinforcedLink extends AbstractCard {
    public static final String ID = "theUnchainedMod:ReinforcedLink";

    public ReinforcedLink() {
        super(ID, "Reinforced Link", TheUnchainedMod.makeCardPath("ReinforcedLink.png"), 1, "Gain !B! Block.",
                CardType.SKILL, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.COMMON, CardTarget.SELF);
        baseBlock = block = 8;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new GainBlockAction(p, block));
    }

    /** Blue, or gold once a power of the player (held in power) is a chain. */
    @Override
    public void triggerOnGlowCheck() {
        glowColor = Color.CYAN.cpy();
        for (AbstractPower power : AbstractDungeon.player.powers)
            if (power instanceof AbstractChainPower) {
                glowColor = Color.GOLD.cpy();
                break;
            }
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeBlock(3);
        }
    }
}
