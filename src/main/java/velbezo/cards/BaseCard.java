/*
 * Subclasses call the setters in their constructors; each setter stores a base value at once and
 * keeps its upgrade step in a private field that upgrade() reads later.
 */
package velbezo.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.CardStrings;

import velbezo.VelbeZoMod;
import velbezo.util.CardInfo;

/**
 * The pack's card base: built from a CardInfo, its text from the card strings of its ID. The
 * setters record each stat and its upgrade; upgrade() applies them.
 */
public abstract class BaseCard extends AbstractCard {
    protected final CardStrings cardStrings;
    private int upgDamage, upgBlock, upgMagic;
    /**
     * -2 means no cost change on upgrade, so a card can never be upgraded to cost -2 through
     * setCostUpgrade.
     */
    private int upgradedCostValue = -2;

    public BaseCard(CardInfo cardInfo) {
        // The strings are fetched here and handed to a private constructor, since super() must
        // come first and needs both the name and the description.
        this(VelbeZoMod.makeID(cardInfo.baseId), cardInfo, CardCrawlGame.languagePack.getCardStrings(VelbeZoMod.makeID(cardInfo.baseId)));
    }

    private BaseCard(String id, CardInfo cardInfo, CardStrings strings) {
        // The image path is fixed: velbezo/images/cards/<baseId>.png.
        super(id, strings.NAME, "velbezo/images/cards/" + cardInfo.baseId + ".png", cardInfo.baseCost, strings.DESCRIPTION,
                cardInfo.cardType, cardInfo.cardColor, cardInfo.cardRarity, cardInfo.cardTarget);
        this.cardStrings = strings;
    }

    protected void setDamage(int damage, int damageUpgrade) {
        this.baseDamage = this.damage = damage;
        this.upgDamage = damageUpgrade;
    }

    protected void setBlock(int block, int blockUpgrade) {
        this.baseBlock = this.block = block;
        this.upgBlock = blockUpgrade;
    }

    protected void setMagic(int magic, int magicUpgrade) {
        this.baseMagicNumber = this.magicNumber = magic;
        this.upgMagic = magicUpgrade;
    }

    protected void setCostUpgrade(int upgradedCost) {
        this.upgradedCostValue = upgradedCost;
    }

    protected void setExhaust(boolean exhaust) {
        this.exhaust = exhaust;
    }

    protected void setSelfRetain(boolean retain) {
        this.selfRetain = retain;
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // A step of 0 means no change. Example: setDamage(6, 3), then upgrade(), gives 9
            // damage.
            if (upgDamage != 0) upgradeDamage(upgDamage);
            if (upgBlock != 0) upgradeBlock(upgBlock);
            if (upgMagic != 0) upgradeMagicNumber(upgMagic);
            if (upgradedCostValue != -2) upgradeBaseCost(upgradedCostValue);
            // Without an upgrade description, the base text is kept.
            if (cardStrings.UPGRADE_DESCRIPTION != null) rawDescription = cardStrings.UPGRADE_DESCRIPTION;
            initializeDescription();
        }
    }
}
