/*
 * Subclasses pass their ID and fixed settings. The constructor fills the AbstractPower fields the
 * game reads and finishes by calling the subclass's updateDescription.
 */
package velbezo.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

/**
 * The pack's power base: ID, type, owner and amount set, its text from the power strings of its
 * ID, then the description built.
 */
public abstract class BasePower extends AbstractPower {
    /**
     * The creature credited with applying the power. It is null whenever the five-argument
     * constructor is used.
     */
    protected AbstractCreature source;

    public BasePower(String id, PowerType powerType, boolean isTurnBased, AbstractCreature owner, int amount) {
        this(id, powerType, isTurnBased, owner, null, amount);
    }

    public BasePower(String id, PowerType powerType, boolean isTurnBased, AbstractCreature owner, AbstractCreature source, int amount) {
        // Strings are looked up by the raw ID, so every subclass ID must have an entry in the
        // power strings.
        PowerStrings strings = CardCrawlGame.languagePack.getPowerStrings(id);
        this.ID = id;
        this.name = strings.NAME;
        this.DESCRIPTIONS = strings.DESCRIPTIONS;
        this.type = powerType;
        this.isTurnBased = isTurnBased;
        this.owner = owner;
        this.source = source;
        this.amount = amount;
        // Must stay last: the subclass override reads amount and DESCRIPTIONS, which are only set
        // by the lines above.
        updateDescription();
    }
}
