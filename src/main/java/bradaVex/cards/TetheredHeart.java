/*
 * Links the user with a chosen ally. The user gets TetheredHeartPower, which records the partner's
 * username, id and entity. The partner gets TetheredHeartMusePower naming the local player. Both
 * powers carry magicNumber: 25, or 50 once upgraded.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.powers.TetheredHeartMusePower;
import bradaVex.powers.TetheredHeartPower;

public class TetheredHeart extends CustomMultiplayerCard
{
    public static final String ID = BradaVex.makeID(TetheredHeart.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("TetheredHeart.png");

    private static final CardRarity RARITY = CardRarity.RARE;
    private static final CardTarget TARGET = CardTarget.ENEMY;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final int COST = 1;
    private static final int MAGIC_NUMBER = 25;
    private static final int UPGRADE_PLUS_MAGIC_NUMBER = 25;

    public TetheredHeart() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        this.magicNumber = MAGIC_NUMBER;
        this.baseMagicNumber = MAGIC_NUMBER;

        // Only allies can be chosen; use still checks the type, and any other target makes the
        // card do nothing.
        this.setAllyTargetingRule(AllyCardTargeting.ALLY_ONLY);

        this.exhaust = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster tetheredHeartPartner) {
        if (tetheredHeartPartner instanceof CharacterEntity)
        {
            // The user's power is queued at the bottom through ApplyPowerAction. The partner's
            // power is added directly, so the partner's power is requested first.
            addToBot(
                    new ApplyPowerAction(p, p,
                            new TetheredHeartPower(
                                    p,
                                    p,
                                    magicNumber,
                                    ((CharacterEntity) tetheredHeartPartner).GetPlayer().username,
                                    ((CharacterEntity) tetheredHeartPartner).GetPlayer().id,
                                    tetheredHeartPartner
                            )
                    )
            );
            tetheredHeartPartner.addPower(
                    new TetheredHeartMusePower(p, p, magicNumber, P2PManager.GetSelf().username)
            );
        }
    }

    @Override
    public void upgrade() {
        if (!upgraded)
        {
            upgradeName();
            // 25 becomes 50.
            upgradeMagicNumber(UPGRADE_PLUS_MAGIC_NUMBER);
            initializeDescription();
        }
    }
}
