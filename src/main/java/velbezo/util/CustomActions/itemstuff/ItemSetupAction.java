/*
 * Turns the item set counts stored on the player into combat effects. Each count above zero queues
 * its own set power, and thresholds add orbs, an evoke, Buffer or stat gains. Dexterity and Focus
 * gains from several sets, plus Strength from Masterpiece, are summed into three totals and
 * applied once each after every set has been checked. The Masterpiece block runs first because its
 * five-piece flag gates the six-piece extras of later sets. Everything goes to the bottom of the
 * action queue and ends with a pass that refreshes every power description.
 */
package velbezo.util.CustomActions.itemstuff;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.defect.ChannelAction;
import com.megacrit.cardcrawl.actions.defect.EvokeOrbAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.BufferPower;
import com.megacrit.cardcrawl.powers.DexterityPower;
import com.megacrit.cardcrawl.powers.FocusPower;
import com.megacrit.cardcrawl.powers.StrengthPower;

import velbezo.orbs.FortressOrb;
import velbezo.orbs.Meteor;
import velbezo.powers.custompowers.items.AbsoluteZeroSet;
import velbezo.powers.custompowers.items.AntiqueSet;
import velbezo.powers.custompowers.items.ArtifactSet;
import velbezo.powers.custompowers.items.BoneSet;
import velbezo.powers.custompowers.items.ExcessiveBleedingSet;
import velbezo.powers.custompowers.items.FortressSet;
import velbezo.powers.custompowers.items.MasterpieceSet;
import velbezo.powers.custompowers.items.OmenSet;
import velbezo.powers.custompowers.items.RevengeSet;
import velbezo.powers.custompowers.items.SinSet;

public class ItemSetupAction extends AbstractGameAction {
    /**
     * These initialisers run when the action is constructed, so the counts are a snapshot taken
     * when it is queued, not when update runs.
     */
    private final AbstractPlayer p = AbstractDungeon.player;
    private final int Masterpiece = SetEffectFields.Masterpiece.get(p);
    private final int AbsoluteZero = SetEffectFields.AbsoluteZero.get(p);
    private final int Fortress = SetEffectFields.Fortress.get(p);
    private final int Antique = SetEffectFields.Antique.get(p);
    private final int Artifact = SetEffectFields.Artifact.get(p);
    private final int Bone = SetEffectFields.Bone.get(p);
    private final int ExcessiveBleeding = SetEffectFields.ExcessiveBleeding.get(p);
    private final int Heirloom = SetEffectFields.Heirloom.get(p);
    private final int ManaCycle = SetEffectFields.ManaCycle.get(p);
    private final int Omen = SetEffectFields.Omen.get(p);
    private final int Poisoning = SetEffectFields.Poisoning.get(p);
    private final int Revenge = SetEffectFields.Revenge.get(p);
    private final int Courage = SetEffectFields.Courage.get(p);
    private final int Wisdom = SetEffectFields.Wisdom.get(p);
    private final int Sin = SetEffectFields.Sin.get(p);
    /**
     * Stat gains gathered across sets, for example Masterpiece 5 with Fortress 6 gives Dexterity 1
     * + 2 = 3 and Focus 1.
     */
    private int StrengthTotal;
    private int DexterityTotal;
    private int FocusTotal;
    public void update() {
        // Bonus marks a five-piece Masterpiece and unlocks the six-piece extras below, while
        // Buffer marks three or more Bone pieces so that power is queued after the stat powers.
        boolean Bonus = false;
        boolean Buffer = false;
        if (Masterpiece > 0){
            this.addToBot(new ApplyPowerAction(p, p, new MasterpieceSet(p, Masterpiece)));
            if (Masterpiece >= 3){
                StrengthTotal++;
                DexterityTotal++;
                FocusTotal++;
            }
            if (Masterpiece >= 5){
                Bonus = true;
            }
        }
        
        if (Omen > 0){
           addToBot(new ApplyPowerAction(p, p, new OmenSet(p, Omen)));
        }

        if (Sin > 0){
            // The Sin power is applied with amount -2 whatever the Sin count is.
            this.addToBot(new ApplyPowerAction(p, p, new SinSet(p, -2)));
        }

        if (AbsoluteZero > 0){
            this.addToBot(new ApplyPowerAction(p, p, new AbsoluteZeroSet(p, AbsoluteZero)));
            if(AbsoluteZero >= 5){
                this.addToBot(new EvokeOrbAction(1));
            }
            // Bonus is set only in the Masterpiece block above, so this check and the other
            // six-piece checks depend on that block running first.
            if (Bonus && AbsoluteZero >= 6){
                FocusTotal++;
            }
        }

        if (Antique > 0){
            this.addToBot(new ApplyPowerAction(p, p, new AntiqueSet(p, Antique)));
        }

        if (Artifact > 0){
            this.addToBot(new ApplyPowerAction(p, p, new ArtifactSet(p, Artifact)));
            if(Artifact >= 2){
                this.addToBot(new ChannelAction(new Meteor()));
            }
            if(Bonus && Artifact >= 6){
                FocusTotal++;
            }
        }

        if (Bone > 0){
            this.addToBot(new ApplyPowerAction(p, p, new BoneSet(p, Bone)));
            if(Bone >= 3){
                Buffer = true;
            }
        }

        if (ExcessiveBleeding > 0){
            this.addToBot(new ApplyPowerAction(p, p, new ExcessiveBleedingSet(p, ExcessiveBleeding)));
        }

        if (Fortress > 0){
            this.addToBot(new ApplyPowerAction(p, p, new FortressSet(p, Fortress)));
            // Channels add up, so two to four pieces give one Fortress orb and five or more give
            // three.
            if(Fortress >= 2){
                this.addToBot(new ChannelAction(new FortressOrb()));
            }
            if(Fortress >= 5){
                this.addToBot(new ChannelAction(new FortressOrb()));
                this.addToBot(new ChannelAction(new FortressOrb()));
            }
            if(Bonus && Fortress >= 6){
                DexterityTotal+=2;
            }
        }

        if (Revenge > 0){
            this.addToBot(new ApplyPowerAction(p, p, new RevengeSet(p, Revenge)));
        }
        
        // Each total is applied only when positive, so each stat power is queued at most once,
        // with the summed amount.
        if (StrengthTotal>0){
            this.addToBot(new ApplyPowerAction(p, p, new StrengthPower(p, StrengthTotal)));
        }
        
        if (DexterityTotal>0){
            this.addToBot(new ApplyPowerAction(p, p, new DexterityPower(p, DexterityTotal)));
        }
        
        if (FocusTotal>0){
            this.addToBot(new ApplyPowerAction(p, p, new FocusPower(p, FocusTotal)));
            
        }

        if (Buffer){
            addToBot(new ApplyPowerAction(p, p, new BufferPower(p,1)));
        }

        // Queued last so that descriptions are refreshed after every power queued above has been
        // applied.
        this.addToBot(new UpdateItemDescAction());
        this.isDone = true;
    }
    // Refreshes the descriptions of all the player's powers once the set powers are in place.
    private static class UpdateItemDescAction extends AbstractGameAction {
        public void update() {
            for (AbstractPower p : AbstractDungeon.player.powers) {
                p.updateDescription();
            }
            this.isDone = true;
        }
    }
}
