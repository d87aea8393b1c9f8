/*
 * Curse that spreads between players: each time it is drawn, triggerWhenDrawn generates a network
 * copy of itself and adds it to the discard pile of one player chosen by getRandomPlayer(true,
 * true).
 */
package fendeVel.cards.curse;

import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;

public class Infection extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(Infection.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Infection.png");

    private static final CardRarity RARITY = CardRarity.CURSE;
    private static final CardTarget TARGET = CardTarget.NONE;
    private static final CardType TYPE = CardType.CURSE;
    public static final CardColor COLOR = CardColor.CURSE;

    private static final int COST = -2;

    public Infection(){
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

        // The copy is built from this card, so every draw adds one more Infection somewhere; a
        // null player means nothing is added, and this card itself is not moved.
        if (rp != null)
            rp.addCard(NetworkCard.Generate(this), CardGroup.CardGroupType.DISCARD_PILE);
    }
}
