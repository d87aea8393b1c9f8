/*
 * Defines an item-color card whose cost of -2 the base game treats as unplayable, so its effect
 * lives in the deck hooks. Obtaining it adds one to each of thirteen item-set counters through
 * SetChange. Removing it from the master deck subtracts the same amounts. use is empty, and the
 * other overrides pass through to BaseCard.
 */
package velbezo.cards.skill.items;

import com.evacipated.cardcrawl.mod.stslib.cards.interfaces.OnObtainCard;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;
import velbezo.util.CustomActions.itemstuff.EnumClass;
import velbezo.util.CustomActions.itemstuff.SetChange;
import velbezo.util.CustomTags;

import skulmod.util.Patches.NotInDeck.StartExhaustedField;

public class TheOneRing extends BaseCard implements OnObtainCard {
    ///////////////////////////////////////////// STATIC /////////////////////////////////////////////

    //---------------------------------------------------CARD INFO--------------------------------------------------\\

    private static final CardInfo cardInfo =
            new CardInfo("TheOneRing",
                    -2,
                    CardType.SKILL,
                    CardTarget.NONE,
                    CardRarity.RARE,
                    EnumClass.ItemEnums.CARD_COLOR);

    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    //---------------------------------------------------CARD TEXT--------------------------------------------------\\
    public static final String[] EXTENDED_DESCRIPTION = CardStrings.getMockCardString().EXTENDED_DESCRIPTION;

    //--------------------------------------------UPGRADE DIFFERENCES-----------------------------------------------\\
    private static final int DAMAGE = 6;
    private static final int UPG_DAMAGE = 3;

    private static final int BLOCK = 0;
    private static final int UPG_BLOCK = 0;

    private static final int MAGIC = 0;
    private static final int UPG_MAGIC = 0;
    /**
     * ItemNum is the amount passed to every set except Omen, which takes OmenNum. Both are 1, so
     * each copy shifts each counter by one.
     */
    private final int ItemNum = 1;
    private final int ItemNum2 = 1;
    private final int ItemNum3 = 1;
    private final int OmenNum = 1;
    ///////////////////////////////////////////// METHODS /////////////////////////////////////////////

    public TheOneRing() {
        super(cardInfo);

        setDamage(DAMAGE, UPG_DAMAGE);
        setBlock(BLOCK, UPG_BLOCK);
        setMagic(MAGIC, UPG_MAGIC);

        // HEALING is the base-game tag that keeps a card out of random in-combat card generation.
        // The Item tag is added alongside it.
        tags.add(CardTags.HEALING);
        tags.add(CustomTags.Item);

        // Set on every instance built by this constructor. The CardInfo constructor below skips
        // this flag, the tags and the stats, while makeCopy goes through this one.
        StartExhaustedField.startexhausted.set(this, true);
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
    public void upgrade() {
        super.upgrade();
    }


    ///////////////////////////////////////////// CODE AREA /////////////////////////////////////////////

    public TheOneRing(CardInfo cardInfo) {
        super(cardInfo);
    }



    // Counts toward every item set while the ring is in the deck
    @Override
    public void onObtainCard() {
        // This reads the global player rather than a parameter, so it needs a run in progress with
        // AbstractDungeon.player set.
        AbstractPlayer p = AbstractDungeon.player;

        SetChange.Masterpiece(ItemNum, p);
        SetChange.AbsoluteZero(ItemNum, p);
        SetChange.Antique(ItemNum, p);
        SetChange.Bone(ItemNum, p);
        SetChange.Courage(ItemNum, p);
        SetChange.ExcessiveBleeding(ItemNum, p);
        SetChange.Artifact(ItemNum, p);
        SetChange.Omen(OmenNum, p);
        SetChange.Fortress(ItemNum, p);
        SetChange.ManaCycle(ItemNum, p);
        SetChange.Heirloom(ItemNum, p);
        SetChange.Revenge(ItemNum, p);
        SetChange.Wisdom(ItemNum, p);
    }

    @Override
    public void onRemoveFromMasterDeck() {
        AbstractPlayer p = AbstractDungeon.player;

        // Each call mirrors onObtainCard with the negated amount, so obtaining and then removing
        // one copy nets zero on every counter. Any set added to one hook must be added to the
        // other. Holding two copies adds two to each counter.
        SetChange.Masterpiece(-ItemNum, p);
        SetChange.AbsoluteZero(-ItemNum, p);
        SetChange.Antique(-ItemNum, p);
        SetChange.Bone(-ItemNum, p);
        SetChange.Courage(-ItemNum, p);
        SetChange.ExcessiveBleeding(-ItemNum, p);
        SetChange.Artifact(-ItemNum, p);
        SetChange.Omen(-OmenNum, p);
        SetChange.Fortress(-ItemNum, p);
        SetChange.ManaCycle(-ItemNum, p);
        SetChange.Heirloom(-ItemNum, p);
        SetChange.Revenge(-ItemNum, p);
        SetChange.Wisdom(-ItemNum, p);
    }

    ///////////////////////////////////////////// CODE AREAS /////////////////////////////////////////////

    //---------------------------------------------------ON USAGE-------------------------------------------------\\

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {

    }

    ///////////////////////////////////////////// DAMAGE UTILS /////////////////////////////////////////////

    //--------------------------------------------IF AFFECTED BY POWERS--------------------------------------------\\

    @Override
    public void calculateCardDamage(AbstractMonster mo) {
        super.calculateCardDamage(mo);
    }

    @Override
    public AbstractCard makeCopy() {
        return new TheOneRing();
    }
}
