/*
 * A special-tier relic with a single hook: at each battle start it flashes and queues 8 Block for
 * the player. Its description is the first relic string, used unchanged.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.VelbeZoMod;

/**
 * The DeathKnight's parting gift (a reward of its last scripted turn): Block at each combat start.
 */
public class NewSweater extends BaseRelic
{
    private static final String NAME = "NewSweater";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static final RelicTier RARITY = RelicTier.SPECIAL;
    private static final LandingSound SOUND = LandingSound.FLAT;
    /**
     * The description text does not read this value, so changing it needs the string changed as
     * well.
     */
    private static final int BLOCK = 8;

    public NewSweater() {
        super(ID, NAME, RARITY, SOUND);
    }

    @Override
    public void atBattleStart()
    {
        flash();
        addToBot(new GainBlockAction(AbstractDungeon.player, BLOCK));
    }

    public String getUpdatedDescription()
    {
        return DESCRIPTIONS[0];
    }
}
