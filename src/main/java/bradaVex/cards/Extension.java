/*
 * A colorless, 0-cost, exhausting skill whose play only sends network data and changes nothing
 * locally. The no-argument constructor leaves DeepCutToScaleUUID and PlayerWhoHasCard null, so
 * whoever creates the card must set both before it is played.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.UUID;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PManager;

import bradaVex.BradaVex;

/**
 * Given to allies by a Deep Cut. The ally who plays it tells the Deep Cut's holder
 * (PlayerWhoHasCard) to grow the Deep Cut with that uuid: one UpgradeDeepCutDamage message per
 * point of magicNumber, each worth 1 damage (IncreaseDeepCutDamageAction).
 */
public class Extension extends CustomMultiplayerCard {
    public static final String ID = BradaVex.makeID(Extension.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("Extension.png");
    private static final CardRarity RARITY = CardRarity.SPECIAL;
    private static final CardTarget TARGET = CardTarget.NONE;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.COLORLESS;
    private static final int COST = 0;
    /**
     * The base is 1 and the upgrade adds 1, so an upgraded Extension sends 2 messages and the Deep
     * Cut grows by 2.
     */
    private static final int MAGIC_NUMBER = 1;
    private static final int UPGRADE_PLUS_MAGIC_NUMBER = 1;

    /** The message key; its value is the Deep Cut's uuid. */
    public static final String UpgradeDeepCutDamage = "UpgradeDeepCutDamage";

    /** The uuid of the Deep Cut this card grows. */
    public UUID DeepCutToScaleUUID;
    /** The id, as a string, of the player who holds that Deep Cut. */
    public String PlayerWhoHasCard;

    public Extension() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        magicNumber = MAGIC_NUMBER;
        baseMagicNumber = MAGIC_NUMBER;
        exhaust = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        for (int i = 0; i < magicNumber; i++) {
            // PlayerWhoHasCard is parsed with Integer.valueOf, so it must hold a decimal player
            // id. Null or any other text throws NumberFormatException when the card is played.
            // Each pass sends the same uuid.
            P2PManager.SendData(Integer.valueOf(PlayerWhoHasCard), UpgradeDeepCutDamage, DeepCutToScaleUUID);
        }
    }

    @Override
    public void upgrade() {
        // Only the first upgrade changes anything; later calls do nothing.
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(UPGRADE_PLUS_MAGIC_NUMBER);
            initializeDescription();
        }
    }
}
