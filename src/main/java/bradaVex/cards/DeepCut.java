/*
 * Attack that damages one enemy and puts a DeepCutChainPower on the player, tied to that enemy and
 * to the value in misc. As a startup card, it also gives every player in the multiplayer list an
 * Extension in their draw pile at battle start. Each Extension is tagged with this card's uuid and
 * the local player's id. The player also gets a DeepCutGiveExtensionPower at that point. The
 * preview Extension is replaced on upgrade so it shows the upgraded form.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.evacipated.cardcrawl.mod.stslib.cards.interfaces.StartupCard;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.powers.DeepCutChainPower;
import bradaVex.powers.DeepCutGiveExtensionPower;

@AutoAdd.Ignore
public class DeepCut extends CustomMultiplayerCard implements StartupCard {

    public static final String ID = BradaVex.makeID(DeepCut.class.getSimpleName());
    public static final String IMG = TheUnchainedMod.makeCardPath("Whiplash.png");
    private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.UNCOMMON;
    private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.ENEMY;
    private static final AbstractCard.CardType TYPE = AbstractCard.CardType.ATTACK;
    public static final AbstractCard.CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final int COST = 1;
    private static final int DAMAGE = 5;
    private static final int MAGIC_NUMBER = 5;
    private static final int SECOND_MAGIC_NUMBER = 1;

    public DeepCut() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        damage = DAMAGE;
        baseDamage = DAMAGE;
        baseMagicNumber = MAGIC_NUMBER;
        magicNumber = MAGIC_NUMBER;
        // misc starts at 5, and misc is what use passes to the chain power, so that value comes
        // from misc rather than magicNumber.
        misc = MAGIC_NUMBER;
        secondMagicNumber = SECOND_MAGIC_NUMBER;
        baseSecondMagicNumber = SECOND_MAGIC_NUMBER;

        Extension tmpExtension = new Extension();
        // The preview Extension's magicNumber is set to the second magic number, 1.
        tmpExtension.magicNumber = secondMagicNumber;
        if (upgraded) {
            tmpExtension.upgrade();
        }

        cardsToPreview = tmpExtension;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        AbstractDungeon.actionManager.addToBottom(
            new DamageAction(m, new DamageInfo(p, damage, damageTypeForTurn), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));

        // The sound plays at once when the card is used, while the damage below is only queued.
        CardCrawlGame.sound.play("normalChainAttack");
        // Queued after the damage action, so the chain power is applied after the hit resolves.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new DeepCutChainPower(p, p, m,misc,TYPE)));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            initializeDescription();

            // A fresh upgraded Extension replaces the preview so the tooltip shows the upgraded
            // version.
            Extension tmpExtension = new Extension();
            tmpExtension.upgrade();

            cardsToPreview = tmpExtension;
        }
    }

    /**
     * Runs at battle start before the first draw. It gives every player an Extension in their draw
     * pile, upgraded when this card is.
     */
    public boolean atBattleStartPreDraw() {

        for(P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true,true)) {
            Extension extension = new Extension();
            if (upgraded) {
                extension.upgrade();
            }
            // Links each Extension to this particular DeepCut instance through its uuid.
            extension.DeepCutToScaleUUID = uuid;
            // Records the id of the local player, the one holding this DeepCut, as a string, not
            // the id of the player who receives the card.
            extension.PlayerWhoHasCard = String.valueOf(P2PManager.GetSelf().id);
            player.addCard(NetworkCard.Generate(extension), CardGroup.CardGroupType.DRAW_PILE);
        }

        AbstractPlayer p = AbstractDungeon.player;
        // Only the local player gets this power, with amount 1.
        addToBot(new ApplyPowerAction(p, p, new DeepCutGiveExtensionPower(p, p, 1)));

        return true;
    }
}
