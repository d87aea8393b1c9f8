/*
 * Power card that gives ChaosChainsPower, with amount magicNumber, to each player in the
 * multiplayer list. It then queues the same power for the player who played it, followed by a
 * random spoken line. Upgrading keeps magicNumber at 1, makes the card innate and swaps in the
 * upgrade description from the card strings.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.actions.animations.TalkAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.powers.ChaosChainsPower;
import bradaVex.util.UtilityClass;

public class ChaosChains extends CustomMultiplayerCard {

    public static final String ID = BradaVex.makeID(ChaosChains.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("ChaosChains.png");
    private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.UNCOMMON;
    private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.NONE;
    private static final AbstractCard.CardType TYPE = AbstractCard.CardType.POWER;
    public static final AbstractCard.CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    /**
     * Looked up once when the class is initialized, so the language pack must already be loaded
     * before this card class is first used.
     */
    private static final CardStrings STRINGS = CardCrawlGame.languagePack.getCardStrings(ChaosChains.ID);
    private static final int COST = 2;
    private static final int MAGIC_NUMBER = 1;


    public ChaosChains() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        magicNumber = MAGIC_NUMBER;
        baseMagicNumber = MAGIC_NUMBER;
        // The card starts not innate. The upgrade is the only place in this class that sets it
        // true.
        isInnate = false;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        for(P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true,true)) {
            player.addPower(new ChaosChainsPower(p, p, magicNumber));
        }
        // The power is built with magicNumber and the action also receives magicNumber as its
        // amount, so both take the same value, 1 here.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new ChaosChainsPower(p, p, magicNumber), magicNumber));
        // Added to the bottom after the power action, so the speech is queued behind it.
        this.addToBot(new TalkAction(true, UtilityClass.GetRandomTalkPhrase(UtilityClass.TalkActionType.ChaosChains), 3f, 3f));

    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            isInnate = true;
            rawDescription = STRINGS.UPGRADE_DESCRIPTION;
            initializeDescription();
        }
    }
}
