/*
 * Defines a scripted boss with a million hit points whose damage override turns each hit into
 * block for itself instead of lost health. The fight follows a fixed timeline: rollMove ignores
 * randomness and picks the move from Turncount, and takeTurn advances Turncount by one each turn
 * before it queues the next roll. Moves 2 to 10 read their damage from the list that CreateDamage
 * fills, indexed by move number and scaled by the multiplier the constructor computes first. Move
 * 10 adds the sweater reward, and move 11 ends the fight through SuicideAction and boss victory
 * logic.
 */
package velbezo.monsters;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.actions.common.SuicideAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.MonsterStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.BarricadePower;
import com.megacrit.cardcrawl.powers.EntanglePower;
import com.megacrit.cardcrawl.powers.NoBlockPower;
import com.megacrit.cardcrawl.powers.VulnerablePower;
import com.megacrit.cardcrawl.powers.WeakPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rewards.RewardItem;
import com.megacrit.cardcrawl.vfx.combat.BlockedWordEffect;
import com.megacrit.cardcrawl.vfx.combat.DeckPoofEffect;
import com.megacrit.cardcrawl.vfx.combat.HbBlockBrokenEffect;
import com.megacrit.cardcrawl.vfx.combat.StrikeEffect;

import java.util.ArrayList;
import java.util.Iterator;

import velbezo.VelbeZoMod;
import velbezo.relics.NewSweater;
import velbezo.util.CustomActions.DeathKnightTalkAction;
import velbezo.util.variables.Vars;

import skulmod.cards.skill.LetsKnitTogether;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

public class DeathKnight extends AbstractMonster
{
    public static final String ID = VelbeZoMod.makeID(DeathKnight.class.getSimpleName());
    
    /**
     * ModifyHP raises this by one at ascension 9 and above.
     */
    private final static int MAX_HP = 1000000; // 1 MIL BABY
    
    
    // Monster Strings
    private static final MonsterStrings monsterStrings = CardCrawlGame.languagePack.getMonsterStrings(ID);
    public static final String NAME = monsterStrings.NAME;
    private static final String[] MOVES = monsterStrings.MOVES;
    private static final String[] DIALOG = monsterStrings.DIALOG;
    
    // Relevant Shit
    private final RewardItem Sweater;
    private ArrayList<Object> TurnBase;
    /**
     * Set once at construction, so a change in player count after the monster spawns does not
     * change its damage.
     */
    private final float DamageMult;
    /**
     * Starts at 1 so the first move rollMove picks is move 1; it also multiplies the damage of the
     * scaling default attack.
     */
    private int Turncount = 1;
    /**
     * Number of free knit card copies handed out on move 1, fixed at construction by
     * ModifyKnitCards.
     */
    private final int KnitCards;
    
    
    // Actual Code Here
    public DeathKnight(final float x, final float y)
    {
        super(NAME, ID, MAX_HP, 0.0f, 10.0f, 600.0f, 380.0f, null, x, y);
        loadAnimation("velbezo/monsters/DeathKnight.atlas", "velbezo/monsters/DeathKnight.json", 1.0f);
        this.state.setAnimation(0, "IDLE", true);
        
        // Must be set before CreateDamage, since every damage entry is scaled by it.
        this.DamageMult = ModifyBaseDamage();
        this.KnitCards = ModifyKnitCards();
        
        ModifyHP();
        
        CreateDamage();

        // One reward instance is held and added to the room rewards on move 10, or on the ending
        // branch of the default case.
        this.Sweater = new RewardItem(new NewSweater());
    }
    
    public void takeTurn()
    {
        // Falls back to entry 0, which only the default scaling attack reads.
        DamageInfo DamageOut = this.damage.get(0);
        AbstractCard FreeCard;
        switch (this.nextMove)
        {
            case 1:
                // Refreshes this monster's damage outputs against its current powers before the
                // turn's actions are queued.
                super.applyPowers();
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[1], 1.0f, 3.0f));
                FreeCard = new LetsKnitTogether();
                // Both the base cost and the cost for this turn are zeroed, so the copies can be
                // played for free the turn they arrive.
                FreeCard.cost = 0;
                FreeCard.costForTurn = 0;
                addToBot(new MakeTempCardInHandAction(FreeCard, this.KnitCards));
                break;
            case 2:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[2], 1.0f, 3.0f));
                // The damage index equals the move number, and the output after powers is used
                // rather than the base.
                DamageOut = this.damage.get(nextMove);
                DeathKnightAttack(DamageOut.output);
                break;
            case 3:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[3], 1.0f, 3.0f));
                DamageOut = this.damage.get(nextMove);
                DeathKnightAttack(DamageOut.output);
                break;
            case 4:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[4], 1.0f, 3.0f));
                // Weak for two turns; the last argument marks it as applied by a monster.
                addToBot(new ApplyPowerAction(AbstractDungeon.player, this, new WeakPower(AbstractDungeon.player, 2, true)));
                break;
            case 5:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[5], 1.0f, 3.0f));
                DamageOut = this.damage.get(nextMove);
                DeathKnightAttack(DamageOut.output);
                break;
            case 6:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[6], 1.0f, 3.0f));
                // With several players, each player gets one of two debuffs chosen by
                // Vars.CoinflipVar(1); a solo player gets both Vulnerable and Entangled.
                if(Vars.MultiCheck())
                {
                    Iterator<P2PPlayer> it = P2PManager.GetAllPlayers(true);
                    while(it.hasNext())
                    {
                        P2PPlayer p2pPlayer = it.next();
                        CharacterEntity e = p2pPlayer.GetEntity();
                        if(Vars.CoinflipVar(1))
                        {
                            // Remote players receive the power directly on their entity rather
                            // than through the action queue.
                            p2pPlayer.addPower(new EntanglePower(e));
                        }
                        else
                        {
                            p2pPlayer.addPower(new NoBlockPower(e, 1, true));
                        }
                    }
                }
                else
                {
                    addToBot(new ApplyPowerAction(AbstractDungeon.player, this, new VulnerablePower(AbstractDungeon.player, 1, true)));
                    addToBot(new ApplyPowerAction(AbstractDungeon.player, this, new EntanglePower(AbstractDungeon.player)));
                }
                break;
            case 7:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[7], 1.0f, 3.0f));
                DamageOut = this.damage.get(nextMove);
                DeathKnightAttack(DamageOut.output);
                break;
            case 8:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[8], 1.0f, 3.0f));
                DamageOut = this.damage.get(nextMove);
                DeathKnightAttack(DamageOut.output);
                break;
            case 9:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[9], 1.0f, 3.0f));
                DamageOut = this.damage.get(nextMove);
                DeathKnightAttack(DamageOut.output);
                break;
            case 10:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[10], 1.0f, 3.0f));
                DamageOut = this.damage.get(nextMove);
                DeathKnightAttack(DamageOut.output);
                // The reward is added on the last attack so it is already in the room rewards when
                // move 11 ends the fight.
                AbstractDungeon.getCurrRoom().rewards.add(this.Sweater);
                break;
            case 11:
                AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[11], 1.0f, 3.0f));
                // The fight ends here rather than by health reaching zero, because the damage
                // override turns hits into block.
                addToBot(new SuicideAction(this));
                useFastShakeAnimation(5.0f);
                CardCrawlGame.screenShake.rumble(4.0f);
                onBossVictoryLogic();
                break;
            default:
                // Once Turncount reaches 11, any other move byte repeats the ending of move 11,
                // reward included.
                if (this.Turncount >= 11)
                {
                    AbstractDungeon.getCurrRoom().rewards.add(this.Sweater);
                    AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[11], 1.0f, 3.0f));
                    addToBot(new SuicideAction(this));
                    useFastShakeAnimation(5.0f);
                    CardCrawlGame.screenShake.rumble(4.0f);
                    onBossVictoryLogic();
                    break;
                }
                // Uses entry 0's base, so powers are ignored; for example, a base of 48 at
                // Turncount 5 queues an attack of 240.
                DeathKnightAttack(DamageOut.base * this.Turncount);
                break;
        }

        // Turncount is raised before the roll is queued, so the next intent belongs to the
        // following turn.
        this.Turncount++;
        // The roll is queued as an action so it runs only after this turn's queued talk, damage
        // and debuffs resolve.
        addToBot(new AbstractGameAction() {
            public void update() {
                DeathKnight.this.rollMove();
                this.isDone = true;
            }
        });
    }
    @Override
    public void usePreBattleAction() {
        CardCrawlGame.music.unsilenceBGM();
        AbstractDungeon.scene.fadeOutAmbiance();
        AbstractDungeon.getCurrRoom().playBgmInstantly("SHOP");
        AbstractDungeon.actionManager.addToBottom(new DeathKnightTalkAction(this, DIALOG[0], 1.0f, 3.0f));  
        addToBot(new ApplyPowerAction(this, this, new velbezo.powers.custompowers.monsters.DeathKnight(this, -2)));
        addToBot(new ApplyPowerAction(this, this, new BarricadePower(this)));
        super.usePreBattleAction();
    }

    @Override
    public void die() {
        // Besides the normal death handling, this shakes the monster and screen and runs the boss
        // victory logic.
        super.die();
        useFastShakeAnimation(5.0f);
        CardCrawlGame.screenShake.rumble(4.0f);
        onBossVictoryLogic();
    }
    /**
     * The move is the turn counter itself, not a random roll, so the sequence is the same in every
     * fight.
     */
    public void rollMove() {
        this.getMove(this.Turncount);
    }
    protected void getMove(final int i) {
        switch (i) {
            case 0: {
                this.setMove(MOVES[0], (byte)0, Intent.MAGIC);
                break;
            }
            case 1: {
                this.setMove(MOVES[1], (byte)1, Intent.MAGIC);
                break;
            }
            case 2: {
                // The intent shows the entry's base damage, while takeTurn deals its output after
                // powers.
                this.setMove(MOVES[2], (byte)2, Intent.ATTACK, this.damage.get(i).base);
                break;
            }
            case 3: {
                this.setMove(MOVES[3], (byte)3, Intent.ATTACK, this.damage.get(i).base);
                break;
            }
            case 4: {
                this.setMove(MOVES[4], (byte)4, Intent.DEBUFF);
                break;
            }
            case 5: {
                this.setMove(MOVES[5], (byte)5, Intent.ATTACK, this.damage.get(i).base);
                break;
            }
            case 6: {
                this.setMove(MOVES[6], (byte)6, Intent.DEBUFF);
                break;
            }
            case 7: {
                this.setMove(MOVES[7], (byte)7, Intent.ATTACK, this.damage.get(i).base);
                break;
            }
            case 8: {
                this.setMove(MOVES[8], (byte)8, Intent.ATTACK, this.damage.get(i).base);
                break;
            }
            case 9: {
                this.setMove(MOVES[9], (byte)9, Intent.ATTACK, this.damage.get(i).base);
                break;
            }
            case 10: {
                this.setMove(MOVES[10], (byte)10, Intent.ATTACK, this.damage.get(i).base);
                break;
            }
            case 11: {
                this.setMove(MOVES[11], (byte)11, Intent.ESCAPE);
                break;
            }
            default: {
                // For indices with no case of their own, the escape intent is shown once Turncount
                // is 11 or more; otherwise byte 12 shows entry 0's base times Turncount as an
                // attack.
                if (this.Turncount >= 11) {
                    this.setMove(MOVES[11], (byte)11, Intent.ESCAPE);
                    break;
                }
                //Keep Getting Bigger  
                this.setMove("", (byte)12, Intent.ATTACK, this.damage.get(0).base * this.Turncount);

                break;
            }
        }
    }

    @Override
    public void damage(DamageInfo info) {
        // Intangible on this monster caps any positive hit to 1 before the modifiers run.
        if (info.output > 0 && hasPower("IntangiblePlayer"))
            info.output = 1;
        int damageAmount = info.output;
        if (!this.isDying && !this.isEscaping) {
            if (damageAmount < 0)
                damageAmount = 0;
            boolean hadBlock = true;
            if (this.currentBlock == 0)
                hadBlock = false;
            boolean weakenedToZero = (damageAmount == 0);
            if (info.owner == AbstractDungeon.player)
                for (AbstractRelic r : AbstractDungeon.player.relics)
                    damageAmount = r.onAttackToChangeDamage(info, damageAmount);
            if (info.owner != null) {
                for (AbstractPower p : info.owner.powers)
                    damageAmount = p.onAttackToChangeDamage(info, damageAmount);
            }
            for (AbstractPower p : this.powers)
                damageAmount = p.onAttackedToChangeDamage(info, damageAmount);
            // For example, a 30-damage hit that no modifier changes queues 30 block for the
            // knight.
            addToBot(new GainBlockAction(this, damageAmount));
            // The zeroed amount is what the wasHPLost, onAttack and onAttacked hooks receive.
            damageAmount = 0;
            for (AbstractPower p : this.powers)
                p.wasHPLost(info, damageAmount);
            if (info.owner != null)
                for (AbstractPower p : info.owner.powers)
                    p.onAttack(info, damageAmount, this);
            for (AbstractPower p : this.powers)
                damageAmount = p.onAttacked(info, damageAmount);
            // Capped at current health, so an overkill hit records only the health that was left.
            this.lastDamageTaken = Math.min(damageAmount, this.currentHealth);
            // If health is already zero, the strike number and blocked-word effects below are
            // skipped.
            boolean probablyInstantKill = (this.currentHealth == 0);
            if (damageAmount > 0) {
                if (info.owner != this)
                    useStaggerAnimation();
                if (damageAmount >= 99 && !CardCrawlGame.overkill)
                    CardCrawlGame.overkill = true;
                this.currentHealth -= damageAmount;
                if (!probablyInstantKill)
                    AbstractDungeon.effectList.add(new StrikeEffect(this, this.hb.cX, this.hb.cY, damageAmount));
                if (this.currentHealth < 0)
                    this.currentHealth = 0;
                healthBarUpdatedEvent();
            } else if (!probablyInstantKill) {
                if (weakenedToZero && this.currentBlock == 0) {
                    if (hadBlock) {
                        AbstractDungeon.effectList.add(new BlockedWordEffect(this, this.hb.cX, this.hb.cY, TEXT[30]));
                    } else {
                        AbstractDungeon.effectList.add(new StrikeEffect(this, this.hb.cX, this.hb.cY, 0));
                    }
                } else if (Settings.SHOW_DMG_BLOCK) {
                    AbstractDungeon.effectList.add(new BlockedWordEffect(this, this.hb.cX, this.hb.cY, TEXT[30]));
                }
            }
            // The death effects below run only if an onAttacked power produced enough real health
            // loss.
            if (this.currentHealth <= 0) {
                die();
                if (AbstractDungeon.getMonsters().areMonstersBasicallyDead()) {
                    AbstractDungeon.actionManager.cleanCardQueue();
                    AbstractDungeon.effectList.add(new DeckPoofEffect(64.0f * Settings.scale, 64.0f * Settings.scale, true));
                    AbstractDungeon.effectList.add(new DeckPoofEffect(Settings.WIDTH - 64.0f * Settings.scale, 64.0f * Settings.scale, false));
                    AbstractDungeon.overlayMenu.hideCombatPanels();
                }
                if (this.currentBlock > 0) {
                    loseBlock();
                    AbstractDungeon.effectList.add(new HbBlockBrokenEffect(this.hb.cX - this.hb.width / 2.0f + BLOCK_ICON_X, this.hb.cY - this.hb.height / 2.0f + BLOCK_ICON_Y));
                }
            }
        }
    }
    public void DeathKnightAttack(int damageOut)
    {
        if(AbstractDungeon.player.currentBlock != 0)
        {
            int BlockToReturn = AbstractDungeon.player.currentBlock;
            AbstractDungeon.player.loseBlock(AbstractDungeon.player.currentBlock);
            this.addToBot(new GainBlockAction(this, BlockToReturn));
        }
        this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, damageOut, DamageInfo.DamageType.NORMAL), AbstractGameAction.AttackEffect.SLASH_HORIZONTAL));
    }

    private float ModifyBaseDamage()
    {
        float PlayerNum = 1;
        if(SpireTogetherMod.isConnected && P2PManager.GetPlayerCount() > 1)
        {
            PlayerNum = 1.1f * P2PManager.GetPlayerCount();
        }
        
        float AscensionNum = 1;
        if(AbstractDungeon.ascensionLevel >= 4)
        {
            AscensionNum = 1.08f;
        }
        
        return AscensionNum * PlayerNum;
    }
    
    private void ModifyHP()
    {
        if(AbstractDungeon.ascensionLevel >= 9)
        {
            this.setHp(1000001);
        }
    }
    
    private int ModifyKnitCards()
    {
        int Cards;
        if(AbstractDungeon.ascensionLevel >= 19)
        {
            Cards = 1;
        }
        else
        {
            Cards = 2;
        }
        
        if(P2PManager.GetPlayerCount() > 4)
        {
            Cards++;
        }
        
        return Cards;
    }

    private void CreateDamage()
    {
        int BaseDamage = 22;

        this.damage.add(new DamageInfo(this, (int)(BaseDamage * 2.2f * this.DamageMult), DamageInfo.DamageType.NORMAL));    //0
        this.damage.add(new DamageInfo(this, (int)(BaseDamage * 2.2f * this.DamageMult), DamageInfo.DamageType.NORMAL));    //1
        this.damage.add(new DamageInfo(this, (int)(BaseDamage * 1.0f * this.DamageMult), DamageInfo.DamageType.NORMAL));    //2
        this.damage.add(new DamageInfo(this, (int)(BaseDamage * 2.2f * this.DamageMult), DamageInfo.DamageType.NORMAL));    //3
        this.damage.add(new DamageInfo(this, (int)(0 * this.DamageMult), DamageInfo.DamageType.NORMAL));                    //4
        this.damage.add(new DamageInfo(this, (int)(BaseDamage * 3.0f * this.DamageMult), DamageInfo.DamageType.NORMAL));    //5
        this.damage.add(new DamageInfo(this, (int)(0 * this.DamageMult), DamageInfo.DamageType.NORMAL));                    //6
        this.damage.add(new DamageInfo(this, (int)(BaseDamage * 3.2f * this.DamageMult), DamageInfo.DamageType.NORMAL));    //7
        this.damage.add(new DamageInfo(this, (int)(BaseDamage * 4.5f * this.DamageMult), DamageInfo.DamageType.NORMAL));    //8
        this.damage.add(new DamageInfo(this, (int)(BaseDamage * 5.2f * this.DamageMult), DamageInfo.DamageType.NORMAL));    //9
        this.damage.add(new DamageInfo(this, (int)(BaseDamage * 6.0f * this.DamageMult), DamageInfo.DamageType.NORMAL));    //10
    }
}
