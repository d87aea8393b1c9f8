/*
 * A Power card that gives the player ClawedPower and shows a Claw as its preview. Once upgraded,
 * playing it also puts Claw cards into the draw piles of players picked at random.
 */
package fendeVel.cards.blue;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;
import fendeVel.powers.ClawedPower;

public class Clawed extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(Clawed.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Clawed.png");

    private static final CardRarity RARITY = CardRarity.UNCOMMON;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.POWER;
    public static final CardColor COLOR = CardColor.BLUE;

    private static final int COST = 2;

    public Clawed() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        cardsToPreview = new Claw();
    }

    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new ApplyPowerAction(p, p, new ClawedPower(p)));
        if(upgraded){
            for (int i = 0; i < 3; i++) {
                // Each of the three picks is independent, so one player can receive several Claws;
                // a null pick skips that try without retrying, so fewer than three may be given.
                P2PPlayer randPlayer = getRandomPlayer(true, true);
                if(randPlayer != null){
                    randPlayer.addCard(NetworkCard.Generate(new Claw()), CardGroup.CardGroupType.DRAW_PILE);
                }
            }
        }
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // Upgraded text appends the upgrade description to the regular one, where
            // CoreDuplicate replaces it outright.
            rawDescription = getRegularDescription(cardID) + " " + getUpgradedDescription(cardID);
            initializeDescription();
        }
    }
}
