/*
 * Defines an elite whose strength grows across encounters through a static AdventurerLevel shared
 * by every instance. Each constructor call clamps that level and derives HP and the display name
 * from it. Dying raises the level by a random amount so the next spawn is stronger, and onSave and
 * onLoad carry the level through saves via CustomSavable. In combat, each turn that takes move 0
 * applies Weak to the player, and every turn queues a fresh roll.
 */
package velbezo.monsters;

import basemod.abstracts.CustomSavable;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.RollMoveAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.MonsterStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.WeakPower;

import velbezo.VelbeZoMod;

public class HeroElite extends AbstractMonster implements CustomSavable<Integer>
{
    public static final String ID = VelbeZoMod.makeID(HeroElite.class.getSimpleName());

    private static final MonsterStrings monsterStrings = CardCrawlGame.languagePack.getMonsterStrings(ID);
    
    private final static int MAX_HP = 97;
    
    /**
     * Static, so every HeroElite reads and raises the same value; it starts at 5.
     */
    public static int AdventurerLevel = 5;
    /**
     * Built once when the class loads, so it holds the level at that moment; LevelModification
     * later overwrites each instance's name.
     */
    public static final String NAME = "Level " + AdventurerLevel + " " + monsterStrings.NAME;
    // Varibales
    private static int LevelCap = 100;
    private static float HPPerLevel = 0.015f;
    private static float DMGPerLevel = 0.01f;
    
    /**
     * The base HP multiplier used at ascension 8 and above.
     */
    private float A8HPBoost = 1.12f;
    
    //Magic Numbers
    private int NewHP = MAX_HP;
    
    // Booleans
    private Boolean WasBoss = false;
    private Boolean CanSpawn = true;
    private Boolean PotionMode = false;
    private Boolean UltMode = false;
    private Boolean Groggy = false;
    
    // Actual Code Here
    public HeroElite(final float x, final float y)
    {
        super(NAME, ID, MAX_HP, 0.0f, 10.0f, 120.0f, 165.0f, null, x, y);
        loadAnimation("velbezo/monsters/HeroElite.atlas", "velbezo/monsters/HeroElite.json", 1.0f);
        this.state.setAnimation(0, "IDLE", true);
        LevelModification();
    }
    

    @Override
    public void takeTurn()
    {
        switch (this.nextMove) {
            case 0: {
                this.state.setAnimation(0, "ATTACK", false);
                this.state.addAnimation(0, "IDLE", true, 0.0f);
                // One turn of Weak on the player, with the player passed as the source.
                addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new WeakPower(AbstractDungeon.player, 1, true), 1));
                break;
            }
            
            default: {
                break;
            }
        }
        // The next intent is rolled only after this turn's debuff has been queued.
        addToBot(new RollMoveAction(this));
    }
    @Override
    protected void getMove(int i) //Get Move
    {
        // Integer division means only rolls below 5 give case 0, so a higher level makes it rarer.
        // Rolls of 5 and more have no move of their own, so they take move 0 as well.
        int RandomMove = AbstractDungeon.aiRng.random(0, AdventurerLevel) / 5;
        switch (RandomMove)
        {
            case 0:
                this.setMove((byte)0, AbstractMonster.Intent.ATTACK);
                break;
            
            default:
                this.setMove((byte)0, AbstractMonster.Intent.ATTACK);
                break;
        
        }

    }
    @Override
    public void die() {
        super.die();
        LevelUp();
    }

    /**
     * Clamps the level to LevelCap, then sets HP = base × (1 + level × HPPerLevel). For example,
     * level 5 gives (int)(97 × 1.075) = 104. At ascension 8 and above the base becomes
     * (int)(97 × 1.12) = 108, giving 116.
     */
    public void LevelModification()
    {
        
        if(AdventurerLevel > LevelCap)
        {
            AdventurerLevel = LevelCap;
        }
        //Ascension 8 - +12% HP
        if(AbstractDungeon.ascensionLevel >= 8)
        {
            this.NewHP = (int)(MAX_HP * this.A8HPBoost);
        }

        NewHP = (int)(NewHP * (1 + AdventurerLevel * HPPerLevel));
        this.setHp(this.NewHP);
        if(AdventurerLevel >= LevelCap)
        {
            this.name = "Lv. MAX " + monsterStrings.NAME;
        }
        else
            this.name = "Lv. " + AdventurerLevel + " "+ monsterStrings.NAME;
    }
    public void LevelUp()
    {
        int LevelFactor;
        if (AbstractDungeon.ascensionLevel >= 18)
            LevelFactor = (int)AbstractDungeon.cardRng.random(LevelCap * 0.08f, LevelCap * 0.25f);
        else
            LevelFactor = (int)AbstractDungeon.cardRng.random(LevelCap * 0.05f, LevelCap * 0.15f);

        AdventurerLevel += LevelFactor;
    }
    @Override
    public Integer onSave() {
        return this.AdventurerLevel;
    }
    
    @Override
    public void onLoad(final Integer integer) {
        this.AdventurerLevel = integer;
    }
}
