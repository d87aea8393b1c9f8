/*
 * Skill that discards every attack in the player's hand. If at least one attack was found, it
 * turns them into momentum for every non-null player in the multiplayer list and queues a random
 * spoken line. The discards are only queued, so the count reflects the hand as it stands when the
 * card is played.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.actions.animations.TalkAction;
import com.megacrit.cardcrawl.actions.common.DiscardSpecificCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.MomentumPower;

import bradaVex.BradaVex;
import bradaVex.util.UtilityClass;

@AutoAdd.Ignore
public class Cheerleader extends CustomMultiplayerCard {

    public static final String ID = BradaVex.makeID(Cheerleader.class.getSimpleName());
    public static final String IMG = TheUnchainedMod.makeCardPath("FouetteEnTournant.png");
    private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.UNCOMMON;
    private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
    private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
    public static final AbstractCard.CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final int COST = 1;
    private static final int MAGIC_NUMBER = 2;


    public Cheerleader() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        magicNumber = MAGIC_NUMBER;
        baseMagicNumber = MAGIC_NUMBER;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        int attacksRemoved = 0;

        // addToTop only queues each discard, so the hand list is not modified while this loop
        // walks it.
        for (AbstractCard c : AbstractDungeon.player.hand.group) {
            if (c.type == AbstractCard.CardType.ATTACK) {
                addToTop(new DiscardSpecificCardAction(c));

                attacksRemoved++;
            }
        }

        // Uses the constant, not magicNumber, so changes to magicNumber leave this amount alone.
        // For example, three attacks give 3 * 2 = 6, or 6 + 2 = 8 once upgraded.
        int momentumAdded = attacksRemoved * MAGIC_NUMBER;
        if (upgraded) {
            momentumAdded += 2;
        }


        // With no attacks in hand nothing is granted and no line is spoken, even when upgraded.
        // The upgrade's +2 therefore needs at least one attack.
        if(attacksRemoved > 0){
            this.addToBot(new TalkAction(true, UtilityClass.GetRandomTalkPhrase(UtilityClass.TalkActionType.Cheerleader), 3f, 3f));

            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                // Null entries in the player list are skipped.
                if (player != null) {
                    // One MomentumPower of momentumAdded, which already counts the attacks.
                    player.addPower(new MomentumPower(p,momentumAdded));
                }
            }
        }

    }

    @Override
    public void triggerWhenDrawn() {
        super.triggerWhenDrawn();
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // Only the text changes here. The extra 2 momentum comes from the upgraded check in
            // use.
            rawDescription = getUpgradedDescription(ID);
            initializeDescription();
        }
    }
}
