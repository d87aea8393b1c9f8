/*
 * Implements a debuff that absorbs hits on its owner into its amount, forwards each absorbed hit
 * to a bound multiplayer player, and ends with lethal HP loss to the owner. The constructor binds
 * the power to the source's network player ID, or to the local player's, and onReceivePower hands
 * a newly applied copy's binding to the one already present. onAttackedToChangeDamage drains the
 * amount and queues removal at zero. Removal, victory, or the bound player's death (caught by the
 * nested patch) all lead to AbsolutelyMurderUs. The owner's own normal attacks queue a
 * ReaperKillAction against other targets.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.OnReceivePowerPower;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.util.CustomActions.ReaperKillAction;
import velbezo.util.TextureLoader;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class GraveDupe extends AbstractPower implements CloneablePowerInterface, OnReceivePowerPower {
    public AbstractCreature source;
    public static final String POWER_ID = VelbeZoMod.makeID("Grave");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture("velbezo/powers/large/ShallowGrave.png");
    private static final Texture tex32 = TextureLoader.getTexture("velbezo/powers/ShallowGrave.png");
    /**
     * Network player ID that takes forwarded hits and is named in the description; it is looked up
     * through P2PManager on each use, so a player who has left resolves to null.
     */
    private Integer boundPlayerID;

    private boolean FinishedKill = false;
    /**
     * Once the self-kill starts this stays true, so later hits go through the normal damage path
     * instead of being absorbed.
     */
    private boolean KillingUs = false;

    public GraveDupe(AbstractCreature owner, AbstractCreature source, int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = false;

        this.region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);

        // A multiplayer character entity as source binds to that player; any other source, such as
        // a monster, binds to the local player.
        if (source instanceof CharacterEntity) {
            boundPlayerID = ((CharacterEntity)source).playerID;
        }
        else {
            boundPlayerID = P2PManager.GetSelf().id;
        }

        this.updateDescription();
    }

    @Override
    public void onAttack(DamageInfo info, int damageAmount, AbstractCreature target) {
        super.onAttack(info, damageAmount, target);
        // Only positive NORMAL attack damage counts, so thorns, HP loss, or fully blocked hits
        // never trigger the kill action.
        if (damageAmount > 0 && info.type == DamageInfo.DamageType.NORMAL)
        {
            P2PPlayer bound = P2PManager.GetPlayer(boundPlayerID);
            AbstractCreature boundPlayer = bound == null ? null : bound.GetEntity();
            // When the bound player cannot be found, boundPlayer is null and only the owner is
            // excluded.
            if (target != this.owner && target != boundPlayer)
                addToBot(new ReaperKillAction(target, this.boundPlayerID, false));
        }
    }

    public void onRemove() {
        super.onRemove();
        AbsolutelyMurderUs();
    }

    public void onVictory() {
        super.onVictory();
        AbsolutelyMurderUs();
    }

    @Override
    public boolean onReceivePower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
        // The hook runs before the incoming power lands, so hasPower is true only if the target
        // already has a Grave; that existing one takes the new binding, and returning true lets
        // the application go ahead.
        if (power instanceof GraveDupe)
        {
            if (target.hasPower(POWER_ID))
            {
                GraveDupe tPow = (GraveDupe)target.getPower(POWER_ID);
                tPow.boundPlayerID = ((GraveDupe)power).boundPlayerID;
            }
        }
        return true;
    }

    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        // Example: with amount 10, a 4-damage hit leaves 6 and the owner takes 0; a further 7
        // leaves -1, so removal is queued and onRemove then triggers the self-kill.
        if (!KillingUs) {
            DamageReaper(info);
            this.amount -= damageAmount;
            if (amount <= 0)
                addToBot(new RemoveSpecificPowerAction(owner, owner, this));
            return 0;
        }
        return super.onAttackedToChangeDamage(info, damageAmount);
    }

    public void updateDescription() {
        // Each username slot is filled by the bound player; a missing player falls back to the
        // sixth string.
        P2PPlayer boundPlayer = P2PManager.GetPlayer(boundPlayerID);
        if (boundPlayer != null)
            description = DESCRIPTIONS[0] + boundPlayer.username + DESCRIPTIONS[1] + boundPlayer.username + DESCRIPTIONS[2] + amount + DESCRIPTIONS[3] + boundPlayer.username + DESCRIPTIONS[4];
        else
            description = DESCRIPTIONS[5];
    }

    public AbstractPower makeCopy() {
        // The copy gets its binding from source again in the constructor, so a binding changed by
        // onReceivePower is not carried over.
        return new GraveDupe(owner, source, amount);
    }

    @SpirePatch2(clz = P2PCallbacks.class, method = "OnPlayerHPStatusChanged", requiredModId = "skulmod", optional = true)
    public static class OnPlayerDiedPatcher
    {
        /**
         * Acts only on a transition into DEAD during a connected run, and only on the local
         * player's Grave bound to that player; the queued removal then runs onRemove and the
         * self-kill.
         */
        public static void Postfix(P2PPlayer p, P2PPlayer.HealthStatus oldStatus, P2PPlayer.HealthStatus newStatus)
        {
            if (SpireTogetherMod.isConnected && SpireHelp.Gameplay.IsInRun())
            {
                if (oldStatus != P2PPlayer.HealthStatus.DEAD && newStatus == P2PPlayer.HealthStatus.DEAD)
                {
                    if (AbstractDungeon.player.hasPower(POWER_ID))
                    {
                        GraveDupe po = (GraveDupe)AbstractDungeon.player.getPower(POWER_ID);

                        if (p.id.equals(po.boundPlayerID))
                            AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(po.owner, po.owner, po));
                    }
                }
            }
        }
    }

    private void AbsolutelyMurderUs()
    {
        // Neutral powers such as Potion are kept; every other power, this one included, gets a
        // removal queued at the top.
        for (AbstractPower p : this.owner.powers)
            if (p.type != NeutralPowertypePatch.NEUTRAL)
                addToTop(new RemoveSpecificPowerAction(owner, owner, p));

        // FinishedKill is set inside the body, so the loop runs at most once per call; KillingUs
        // is set first so the 99999 HP loss passes through onAttackedToChangeDamage.
        while (owner.currentHealth >= 0 && !FinishedKill)
        {
            KillingUs = true;
            owner.damage(new DamageInfo(owner, 99999, DamageInfo.DamageType.HP_LOSS));
            FinishedKill = true;
        }
        // Cleared so that a later call, for example onVictory after onRemove, can run the kill
        // again.
        FinishedKill = false;
    }

    private void DamageReaper(DamageInfo info)
    {
        P2PPlayer boundPlayer = P2PManager.GetPlayer(boundPlayerID);
        // If the bound player is gone, nothing is forwarded and the hit is just absorbed.
        if (boundPlayer == null)
            return;
        AbstractCreature pl = boundPlayer.GetEntity();
        if (pl != owner)
        {
            // This changes the caller's DamageInfo as well as the forwarded hit, which deals the
            // same output to the bound entity as thorns damage.
            info.type = DamageInfo.DamageType.THORNS;
            pl.damage(new DamageInfo(info.owner, info.output, info.type));
        }
    }
}
