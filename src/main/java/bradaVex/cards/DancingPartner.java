/*
 * Card played on an ally that pairs the player with that ally. The player gets a
 * DancingPartnerLeaderPower holding the ally's username, id and entity. The ally gets a
 * DancingPartnerFollowerPower naming the local player. The card exhausts after use, and upgrading
 * only drops its cost from 1 to 0.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.actions.animations.TalkAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.powers.DancingPartnerFollowerPower;
import bradaVex.powers.DancingPartnerLeaderPower;
import bradaVex.util.UtilityClass;

@AutoAdd.Ignore
public class DancingPartner extends CustomMultiplayerCard {

    public static final String ID = BradaVex.makeID(DancingPartner.class.getSimpleName());
    public static final String IMG = TheUnchainedMod.makeCardPath("FouetteEnTournant.png");
    private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.RARE;
    private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.ENEMY;
    private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
    public static final AbstractCard.CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final int COST = 1;
    private static final int MAGIC_NUMBER = 1;


    public DancingPartner() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        magicNumber = MAGIC_NUMBER;
        baseMagicNumber = MAGIC_NUMBER;
        exhaust = true;
        // Restricts targeting to allies, so the target passed to use is meant to be an ally entity
        // and not an enemy.
        setAllyTargetingRule(AllyCardTargeting.ALLY_ONLY);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster dancingPartner) {

        // If the target is not a CharacterEntity, nothing in this method runs, so the play has no
        // effect of its own.
        if(dancingPartner instanceof CharacterEntity){
            DancingPartnerLeaderPower dancingPartnerLeadPower = new DancingPartnerLeaderPower(p, p, magicNumber,((CharacterEntity)dancingPartner).GetPlayer().username,((CharacterEntity)dancingPartner).GetPlayer().id,dancingPartner);

            // The leader power goes through the action queue, while the follower power below is
            // added on the ally entity directly.
            addToBot(new ApplyPowerAction(p,p,dancingPartnerLeadPower));
            // The follower amount is fixed at 1 and does not follow magicNumber.
            dancingPartner.addPower(new DancingPartnerFollowerPower(p,p,1, P2PManager.GetSelf().username));

            // The ally's username is appended to the random phrase, followed by a question mark.
            this.addToBot(new TalkAction(true, UtilityClass.GetRandomTalkPhrase(UtilityClass.TalkActionType.DancingPartner)+((CharacterEntity) dancingPartner).GetPlayer().username +"?", 3f, 3f));
        }
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeBaseCost(0);
            initializeDescription();
        }
    }
}
