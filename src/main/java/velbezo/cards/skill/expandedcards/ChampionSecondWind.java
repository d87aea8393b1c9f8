/*
 * Defines a rare two-cost skill for the LittleBone card color. When played, it puts its player
 * into Calm and applies a Wrath Next Turn power to them. When Vars.MultiCheck() holds, it also
 * pushes the same stance and power onto each player returned by the multiplayer helper. The
 * constructor marks the card to be purged after play and retained in hand. The update, power,
 * upgrade and damage overrides only pass through to BaseCard, and the obtain and remove hooks are
 * empty.
 */
package velbezo.cards.skill.expandedcards;

import com.evacipated.cardcrawl.mod.stslib.cards.interfaces.OnObtainCard;
import com.evacipated.cardcrawl.mod.stslib.fields.cards.AbstractCard.PurgeField;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.watcher.WrathNextTurnPower;
import com.megacrit.cardcrawl.stances.CalmStance;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;
import velbezo.util.variables.Vars;

import skulmod.character.LittleBone;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class ChampionSecondWind extends BaseCard implements OnObtainCard {
    ///////////////////////////////////////////// STATIC /////////////////////////////////////////////

    //---------------------------------------------------CARD INFO--------------------------------------------------\\

    private static final CardInfo cardInfo =
            new CardInfo("SecondWind",
                    2,
                    CardType.SKILL,
                    CardTarget.NONE,
                    CardRarity.RARE,
                    LittleBone.Enums.CARD_COLOR);

    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    //---------------------------------------------------CARD TEXT--------------------------------------------------\\
    public static final String[] EXTENDED_DESCRIPTION = CardStrings.getMockCardString().EXTENDED_DESCRIPTION;

    //--------------------------------------------UPGRADE DIFFERENCES-----------------------------------------------\\
    private static final int DAMAGE = 0;
    private static final int UPG_DAMAGE = 0;

    private static final int BLOCK = 0;
    private static final int UPG_BLOCK = 0;

    private static final int MAGIC = 0;
    private static final int UPG_MAGIC = 0;

    ///////////////////////////////////////////// METHODS /////////////////////////////////////////////

    public ChampionSecondWind() {
        super(cardInfo);

        setDamage(DAMAGE, UPG_DAMAGE);
        setBlock(BLOCK, UPG_BLOCK);
        setMagic(MAGIC, UPG_MAGIC);

        // The upgrade cost given here is 1, against the base cost of 2 in cardInfo. Damage, block
        // and magic are all zero because use reads none of them.
        setCostUpgrade(1);

        // With the stslib purge flag set, the card is removed after use instead of going to the
        // discard or exhaust pile, so each copy can be played only once per combat.
        PurgeField.purge.set(this, true);

        setSelfRetain(true);
    }

    ///////////////////////////////////////////// UPDATE METHODS /////////////////////////////////////////////

    @Override
    public void update() {
        super.update();
    }



    @Override
    public void applyPowers() {
        super.applyPowers();
    }

    @Override
    public boolean canUpgrade() {
        // Only one upgrade is allowed: after the first, upgraded is true and this returns false.
        return !upgraded;
    }

    @Override
    public void upgrade() {
        super.upgrade();
    }


    ///////////////////////////////////////////// CODE AREA /////////////////////////////////////////////

    public ChampionSecondWind(CardInfo cardInfo) {
        // This constructor skips the stat, cost-upgrade, purge and retain setup done above.
        // makeCopy therefore uses the no-argument constructor so that copies keep that setup.
        super(cardInfo);
    }



    @Override
    public void onObtainCard() {

    }

    @Override
    public void onRemoveFromMasterDeck() {

    }

    ///////////////////////////////////////////// CODE AREAS /////////////////////////////////////////////

    //---------------------------------------------------ON USAGE-------------------------------------------------\\

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {

        // Both local effects go through the action queue, so the stance change resolves before the
        // power is applied. Wrath Next Turn later moves the player out of Calm, which in the base
        // game grants energy on exit.
        addToBot(new ChangeStanceAction("Calm"));
        addToBot(new ApplyPowerAction(p, p, new WrathNextTurnPower(p)));
        // In multiplayer, every other player gets the same stance and power
        if (Vars.MultiCheck()) {
            // Unlike the local effects, these calls run at once while use executes, so other
            // players switch stance and receive the power before the queued local actions resolve.
            // Each player gets a fresh power instance built for its own entity.
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true,true)) {
                CharacterEntity e = player.GetEntity();
                player.switchStance(new CalmStance());
                player.addPower(new WrathNextTurnPower(e));
            }
        }
    }

    ///////////////////////////////////////////// DAMAGE UTILS /////////////////////////////////////////////

    //--------------------------------------------IF AFFECTED BY POWERS--------------------------------------------\\

    @Override
    public void calculateCardDamage(AbstractMonster mo) {
        super.calculateCardDamage(mo);
    }

    @Override
    public AbstractCard makeCopy() {
        return new ChampionSecondWind();
    }
}
