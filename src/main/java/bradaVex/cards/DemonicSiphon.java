/*
 * Common skill that exhausts after use and relays damage across the team. It sends magicNumber to
 * the other players over the network and queues a relay gain for the player. That gain equals
 * magicNumber times the number of other players. For example, with three other players and
 * magicNumber 6, the player gains 18, or 24 once upgraded to 8.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.actions.animations.TalkAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.actions.GainRelayAction;
import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.patches.MultiplayerRelayPatch;
import bradaVex.util.UtilityClass;

public class DemonicSiphon extends CustomMultiplayerDynamicRelayCard {

    public static final String ID = BradaVex.makeID(DemonicSiphon.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("DemonicSiphon.png");
    private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.COMMON;
    private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
    private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
    public static final AbstractCard.CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final int COST = 1;
    private static final int MAGIC_NUMBER = 6;
    private static final int UPGRADE_PLUS_MAGIC_NUMBER = 2;
    private static final int SECOND_MAGIC_NUMBER = 8;

    public DemonicSiphon() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        magicNumber = MAGIC_NUMBER;
        baseMagicNumber = MAGIC_NUMBER;
        secondMagicNumber = SECOND_MAGIC_NUMBER;
        baseSecondMagicNumber = SECOND_MAGIC_NUMBER;
        exhaust = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The network message carries only magicNumber and is tagged with the
        // MultiplayerGainRelayedDamageAction key from MultiplayerRelayPatch.
        P2PManager.SendData(MultiplayerRelayPatch.MultiplayerGainRelayedDamageAction, new Object[]{magicNumber});
        // With no other players the count is 0, so the queued gain is 0.
        AbstractDungeon.actionManager.addToBottom(new GainRelayAction(p, magicNumber * P2PManager.GetPlayerCountWithoutSelf()));

        addToBot(new TalkAction(true, UtilityClass.GetRandomTalkPhrase(UtilityClass.TalkActionType.DemonicSiphon), 3f, 3f));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();

            // Raises magicNumber from 6 to 8, which scales both the amount sent and the local
            // gain.
            upgradeMagicNumber(UPGRADE_PLUS_MAGIC_NUMBER);
            initializeDescription();

        }
    }
}
