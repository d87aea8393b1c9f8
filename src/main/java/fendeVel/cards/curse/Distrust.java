/*
 * Unplayable curse whose only effect comes on draw: triggerWhenDrawn picks one player through
 * getRandomPlayer(true, true) and gives that player 1 Frail and 1 Weak, while use and upgrade do
 * nothing.
 */
package fendeVel.cards.curse;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.FrailPower;
import com.megacrit.cardcrawl.powers.WeakPower;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;

public class Distrust extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(Distrust.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardRarity RARITY = CardRarity.CURSE;
    private static final CardTarget TARGET = CardTarget.NONE;
    private static final CardType TYPE = CardType.CURSE;
    public static final CardColor COLOR = CardColor.CURSE;

    /**
     * A cost of -2 is the game's marker for a card that cannot be played.
     */
    private static final int COST = -2;

    public Distrust(){
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
    }

    @Override
    public void use(AbstractPlayer abstractPlayer, AbstractMonster abstractMonster) {
    }

    @Override
    public void upgrade() {
    }

    @Override
    public void triggerWhenDrawn() {
        P2PPlayer rp = getRandomPlayer(true, true);

        // With no player returned the draw has no effect; the powers go on that player's entity,
        // and false marks them as not coming from a monster.
        if (rp != null){
            rp.addPower(new FrailPower(rp.GetEntity(),1,false));
            rp.addPower(new WeakPower(rp.GetEntity(),1,false));
        }
    }
}
