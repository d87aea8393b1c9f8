/*
 * Defines an elite monster that alternates between a transform turn and an attack turn in
 * multiplayer fights. On move 0 it takes a random player's entity and holds it in transformed.
 * While holding it, the monster draws that entity in its own place, forwards update, damage and
 * addPower to it, and picks its next attack from that player's class. Any other move plays that
 * attack, then queues clearing transformed. Every turn ends by queuing getMove, so the next intent
 * reflects the new state. Two nested patches sync the monster's actions during the monster turn
 * and retarget player power applications onto the borrowed entity.
 */
package fendeVel.monsters;

import basemod.abstracts.CustomMonster;
import basemod.animations.SpriterAnimation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.animations.VFXAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInDiscardAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.cards.status.Wound;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.AccuracyPower;
import com.megacrit.cardcrawl.powers.BarricadePower;
import com.megacrit.cardcrawl.powers.BufferPower;
import com.megacrit.cardcrawl.powers.DrawReductionPower;
import com.megacrit.cardcrawl.powers.FocusPower;
import com.megacrit.cardcrawl.powers.LockOnPower;
import com.megacrit.cardcrawl.powers.PoisonPower;
import com.megacrit.cardcrawl.powers.StrengthPower;
import com.megacrit.cardcrawl.powers.VulnerablePower;
import com.megacrit.cardcrawl.powers.WeakPower;
import com.megacrit.cardcrawl.vfx.DarkSmokePuffEffect;
import com.megacrit.cardcrawl.vfx.SmokePuffEffect;
import com.megacrit.cardcrawl.vfx.SpeechBubble;
import com.megacrit.cardcrawl.vfx.combat.FrostOrbActivateEffect;

import java.util.Random;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.patches.network.CreatureSyncPatches;
import spireTogether.util.Reflection;
import spireTogether.util.SpireHelp;
import spireTogether.util.SpireVariables;

import fendeVel.powers.DarknessPower;
import fendeVel.powers.ShadePower;

/**
 * Elite with 160 max HP and a null image URL, so it is drawn by the Spriter animation set in the
 * constructor.
 */
public class Nightshade extends CustomMonster
{
    public static String ID = "Nightshade";
    public static String NAME = "Nightshade";
    public static String IMGURL = null;

    /**
     * Entity borrowed from a player while transformed; null otherwise. It is set and cleared only
     * inside queued actions, so the swap happens when the action queue reaches that point, not
     * when takeTurn runs.
     */
    public CharacterEntity transformed;

    public Nightshade() {
        super(NAME, ID, 160, 0.0f, -10.0F, 200.0f, 200.0f, IMGURL, 0.0f, 0.0f);
        this.type = EnemyType.ELITE;
        this.transformed = null;
        this.animation = new SpriterAnimation("fendeVelResources/images/monsters/nightshade/model.scml");
    }

    public void usePreBattleAction()
    {
        super.usePreBattleAction();

        // The check keeps a second ShadePower from being queued if the monster already has one
        // when combat starts.
        if (!hasPower(ShadePower.POWER_ID))
            AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(this, this, new ShadePower(this, this)));
    }

    public void render(SpriteBatch sb)
    {
        // The monster's own body is drawn only while untransformed.
        if(transformed == null) {
            super.render(sb);
        }

        if (transformed != null) {
            // The entity is drawn mirrored at the monster's position, and its own flip flag is
            // restored afterward, so the player-side rendering of that entity keeps its setting.
            boolean wasFlipped = transformed.flipHorizontal;
            transformed.flipHorizontal = true;
            transformed.SetDrawPosition(drawX, drawY);
            transformed.render(sb);
            transformed.flipHorizontal = wasFlipped;

            // super.render is skipped in this branch, so the intent icon, its effects and the
            // damage numbers are drawn here by hand.
            renderIntentVfxBehind(sb);
            renderIntent(sb);
            renderIntentVfxAfter(sb);
            renderDamageRange(sb);
        }
    }

    @Override
    public void update()
    {
        super.update();

        // The borrowed entity is updated here too, so its animation keeps running while it stands
        // in for the monster.
        if (transformed != null) {
            transformed.update();
        }
    }

    public void takeTurn()
    {
        // Move ids group by class as chosen in SetClassAttack: 1 for Watcher and any other class,
        // 10–13 Ironclad, 20–23 Silent, 30–33 Defect.
        switch(this.nextMove) {
            case 0: {
                // With no player found, the monster only shows a speech bubble and stays
                // untransformed, so the next intent is move 0 again.
                P2PPlayer randPlayer = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
                if (randPlayer != null) {
                    this.addToBot(new VFXAction(new DarkSmokePuffEffect(this.hb.cX, this.hb.cY)));
                    this.addToBot(new AbstractGameAction() {
                        @Override
                        public void update() {
                            // Assigned inside a queued action, so the swap lines up with the smoke
                            // effect queued just before it.
                            transformed = randPlayer.GetEntity();
                            isDone = true;
                        }
                    });
                    // DarknessPower with amount 1 goes on the local player and is queued after the
                    // swap.
                    this.addToBot(new ApplyPowerAction(AbstractDungeon.player, this, new DarknessPower(AbstractDungeon.player, this, 1)));
                } else {
                    this.addToBot(new VFXAction(new SpeechBubble(this.hb.cX + this.dialogX, this.hb.y + this.hb.height + this.dialogY, "????", false)));
                }
                break;
            }
            case 1:
            case 10:
                // Each attack reuses the damage computed for the current intent, so the hit
                // matches the number shown for the move set by setMove.
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
                this.addToBot(new ApplyPowerAction(this, this, new StrengthPower(this, 1)));
                break;
            case 11:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));

                // Barricade is added only once, but the 10 block is gained every time this move is
                // used.
                if (!this.hasPower("Barricade")) {
                    this.addToBot(new ApplyPowerAction(this, this, new BarricadePower(this)));
                }
                this.addToBot(new GainBlockAction(this, 10));
                break;
            case 12:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
                this.addToBot(new MakeTempCardInDiscardAction(new Wound(), 2));
                break;
            case 13:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.BLUNT_HEAVY));
                this.addToBot(new ApplyPowerAction(AbstractDungeon.player, this, new VulnerablePower(AbstractDungeon.player, 2, true)));
                break;
            case 20:
                // The hit count comes from AbstractMonster's private intentMultiAmt, read by
                // reflection. For move 20, setMove sets it to 3, so three hits land before
                // Accuracy 2 is gained.
                for (int i = 0; i < (int)Reflection.getFieldValue("intentMultiAmt", this); i++) {
                    this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
                }
                this.addToBot(new ApplyPowerAction(this, this, new AccuracyPower(this, 2)));
                break;
            case 21:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
                this.addToBot(new ApplyPowerAction(AbstractDungeon.player, this, new PoisonPower(AbstractDungeon.player, this, 6)));
                break;
            case 22:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
                this.addToBot(new ApplyPowerAction(AbstractDungeon.player, this, new DrawReductionPower(AbstractDungeon.player, 2)));
                break;
            case 23:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
                this.addToBot(new ApplyPowerAction(AbstractDungeon.player, this, new WeakPower(AbstractDungeon.player, 2, true)));
                break;
            case 30:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.LIGHTNING));
                this.addToBot(new ApplyPowerAction(this, this, new BufferPower(this, 5)));
                break;
            case 31:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.LIGHTNING));
                this.addToBot(new ApplyPowerAction(this, this, new FocusPower(this, 2)));
                break;
            case 32:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.LIGHTNING));
                this.addToBot(new GainBlockAction(this, 20));
                // The frost effect plays at the draw position, after the block is queued.
                this.addToBot(new VFXAction(new FrostOrbActivateEffect(this.drawX, this.drawY)));
                break;
            case 33:
                this.addToBot(new DamageAction(AbstractDungeon.player, new DamageInfo(this, this.getIntentDmg()), AbstractGameAction.AttackEffect.LIGHTNING));
                this.addToBot(new ApplyPowerAction(AbstractDungeon.player, this, new LockOnPower(AbstractDungeon.player, 4)));
                break;
        }
        // Any move but 0 is the attack turn. If an entity is held, it plays its quick attack
        // animation at once, while the smoke and the clearing of transformed are queued behind the
        // attack's actions.
        if (nextMove != 0) {
            if (transformed != null) {
                transformed.useFastAttackAnimation();

                this.addToBot(new VFXAction(new SmokePuffEffect(this.hb.cX, this.hb.cY)));

                this.addToBot(new AbstractGameAction() {
                    @Override
                    public void update() {
                        transformed = null;
                        isDone = true;
                    }
                });
            }
        }

        // Queued last so the next intent is chosen after transformed has been set or cleared. For
        // example, after a successful move 0 the queued swap runs first, so getMove sees the
        // entity and picks a class attack; after an attack, it sees null and picks move 0.
        this.addToBot(new AbstractGameAction() {
            @Override
            public void update() {
                getMove(0);
                isDone = true;
            }
        });
    }

    @Override
    protected void getMove(int i)
    {
        // The argument is ignored; only whether an entity is held decides the next move.
        if (transformed == null)
            this.setMove((byte) 0, Intent.BUFF);
        else
            SetClassAttack();
    }

    private void SetClassAttack()
    {
        // Watcher and any unmatched class both use move 1 (one hit, then Strength 1), differing
        // only in base damage: 8 versus 12.
        switch (transformed.playerClass) {
            case IRONCLAD: SetRandomIroncladAttack(); break;
            case THE_SILENT: SetRandomSilentAttack(); break;
            case DEFECT: SetRandomDefectAttack(); break;
            case WATCHER: setMove((byte) 1, Intent.ATTACK_BUFF, 8, 1, false); break;
            default: setMove((byte) 1, Intent.ATTACK_BUFF, 12, 1, false);
        }
    }

    private void SetRandomIroncladAttack()
    {
        // Draws 0–3 from a new java.util.Random. A 0 gives move 10 with ATTACK_BUFF, 1 gives 11
        // with ATTACK_DEFEND, and 2 or 3 gives 12 or 13 with ATTACK_DEBUFF. Every Ironclad move
        // has base damage 6 and one hit.
        int randomAtk = new Random().nextInt(4);
            Intent intentImg = Intent.ATTACK_BUFF;
            if (randomAtk == 1) {
                intentImg = Intent.ATTACK_DEFEND;
            }
            if (randomAtk >= 2) {
                intentImg = Intent.ATTACK_DEBUFF;
            }
        setMove((byte)(10+randomAtk), intentImg, 6, 1, false);
    }

    private void SetRandomSilentAttack()
    {
        // A roll of 0 gives move 20: three hits of 4 plus the monster's current Accuracy amount,
        // e.g. Accuracy 2 from an earlier move 20 gives 3 hits of 6. Rolls 1–3 give moves 21–23,
        // each one hit of 6 with a debuff.
        int randomAtk = new Random().nextInt(4);
        if (randomAtk == 0){
            this.setMove((byte)(20), Intent.ATTACK_BUFF, 4+(this.hasPower("Accuracy")?this.getPower("Accuracy").amount:0), 3, true);
        }
        if (randomAtk >= 1) {
            setMove((byte)(20+randomAtk), Intent.ATTACK_DEBUFF, 6, 1, false);
        }
    }

    private void SetRandomDefectAttack()
    {
        int randomAtk = new Random().nextInt(4);
        // Focus the monster gained from an earlier move 31 raises this base damage.
        int focusAmount = 0;
        if (this.hasPower("Focus")) {
            focusAmount = this.getPower("Focus").amount;
        }
        // Base damage is 3 plus Focus, times 1.5 if the player has Lockon, then truncated. For
        // example, Focus 2 with Lockon gives (3+2)*1.5 = 7.5, so 7. The three branches differ only
        // in move id and intent icon.
        if (randomAtk <= 1) {
            setMove((byte)(30+randomAtk), Intent.ATTACK_BUFF, (int)((3+focusAmount)*(AbstractDungeon.player.hasPower("Lockon")?1.5f:1)), 1, false);
        }
        if (randomAtk == 2) {
            setMove((byte)(30+randomAtk), Intent.ATTACK_DEFEND, (int)((3+focusAmount)*(AbstractDungeon.player.hasPower("Lockon")?1.5f:1)), 1, false);
        }
        if (randomAtk == 3) {
            setMove((byte)(30+randomAtk), Intent.ATTACK_DEBUFF, (int)((3+focusAmount)*(AbstractDungeon.player.hasPower("Lockon")?1.5f:1)), 1, false);
        }
    }

    @Override
    public void damage(DamageInfo info)
    {
        // While transformed, hits go to the borrowed entity, so the monster's own HP is untouched.
        if (this.transformed == null)
            super.damage(info);
        else
            transformed.damage(info);
    }

    @Override
    public void addPower(AbstractPower powerToApply)
    {
        // Powers passed to addPower are handed to the entity in the same way while transformed.
        if (this.transformed == null)
            super.addPower(powerToApply);
        else
            transformed.addPower(powerToApply);
    }

    /**
     * Postfix on CreatureSyncPatches.ShouldSyncAction. While connected and during the monster
     * turn, any action sourced from a Nightshade is reported for syncing; otherwise the original
     * result is returned.
     */
    @SpirePatch2(clz = CreatureSyncPatches.class, method = "ShouldSyncAction")
    public static class NightshadePatches
    {
        public static boolean Postfix(AbstractCreature source, boolean __result)
        {
            if (SpireTogetherMod.isConnected && source instanceof Nightshade && SpireVariables.currGameStatus == SpireVariables.GameStatus.MONSTER_TURN)
                return true;
            return __result;
        }
    }

    /**
     * Postfix on the six-argument ApplyPowerAction constructor, so it runs as each such action is
     * created, before it resolves.
     */
    @SpirePatch2(clz = ApplyPowerAction.class, method = SpirePatch.CONSTRUCTOR, paramtypez = {AbstractCreature.class, AbstractCreature.class, AbstractPower.class, int.class, boolean.class, AbstractGameAction.AttackEffect.class})
    public static class RetargetPowerPatcher
    {
        public static void Postfix(ApplyPowerAction __instance)
        {
            // Only powers a player applies to a transformed Nightshade are retargeted, and only
            // while connected. The monster's own buffs and applications while untransformed keep
            // their target.
            if (SpireTogetherMod.isConnected && __instance.source instanceof AbstractPlayer && __instance.target instanceof Nightshade){
                Nightshade shade = (Nightshade)__instance.target;
                if (shade.transformed != null){
                    __instance.target = shade.transformed;
                }
            }
        }
    }
}
