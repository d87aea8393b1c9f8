/*
 * An attack whose damage gets a bonus from the team's draw count. Before the game's own damage
 * calculation runs, baseDamage is raised by magicNumber times VelbeZoMod.TeamDrawnThisTurn, and it
 * is set back afterwards, so only the computed damage carries the bonus. applyPowers (the value
 * shown in hand) and calculateCardDamage (the value against one target) both follow this raise,
 * compute, restore order, and use deals whatever damage was last computed.
 */
package velbezo.cards.generated;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;

import skulmod.character.LittleBone;

/**
 * The King of Heroes' sword, made by swapping to a mana-full Unknown King: its damage grows by
 * magicNumber for each card the whole team drew this turn (VelbeZoMod.TeamDrawnThisTurn).
 */
public class Excalibur extends BaseCard {
    private static final CardInfo cardInfo =
            new CardInfo("Excalibur",
                    1,
                    CardType.ATTACK,
                    CardTarget.ENEMY,
                    CardRarity.SPECIAL,
                    LittleBone.Enums.CARD_COLOR);

    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    private static final int DAMAGE = 6;
    private static final int UPG_DAMAGE = 3;

    private static final int MAGIC = 1;
    private static final int UPG_MAGIC = 1;

    public Excalibur() {
        super(cardInfo);
        setDamage(DAMAGE, UPG_DAMAGE);
        setMagic(MAGIC, UPG_MAGIC);
    }

    /** KingPatch and SkulAnalyzer call this when the team draws, so the shown damage follows the count. */
    @Override
    public void applyPowers() {
        int base = baseDamage;
        // Example: baseDamage 6, magicNumber 1 and TeamDrawnThisTurn 5 give a base of 11, before
        // Strength or other modifiers are applied.
        baseDamage += magicNumber * VelbeZoMod.TeamDrawnThisTurn;
        super.applyPowers();
        // The restore must come after the calculation. Without it, every recalculation would add
        // the draw bonus again on top of the last one, and the damage would keep growing.
        baseDamage = base;
        // Compared against the restored base, so the card shows as modified whenever the draw
        // bonus or any power changed the value.
        isDamageModified = damage != baseDamage;
    }

    @Override
    public void calculateCardDamage(AbstractMonster mo) {
        int base = baseDamage;
        baseDamage += magicNumber * VelbeZoMod.TeamDrawnThisTurn;
        // The same steps against the chosen monster, so target modifiers such as Vulnerable apply
        // to the boosted base.
        super.calculateCardDamage(mo);
        baseDamage = base;
        isDamageModified = damage != baseDamage;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // damage here already holds the draw bonus from the last calculation.
        addToBot(new DamageAction(m, new DamageInfo(p, damage, damageTypeForTurn), AbstractGameAction.AttackEffect.SLASH_HEAVY));
    }

    @Override
    public AbstractCard makeCopy() {
        return new Excalibur();
    }
}
