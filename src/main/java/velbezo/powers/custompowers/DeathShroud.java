/*
 * A debuff holding a pool of damage that is bound to one multiplayer player. When the owner is
 * attacked, up to the pool's amount is removed from the hit and dealt to the bound player's
 * entity, and the pool shrinks until the power removes itself. The bound player is the source's
 * player when the source is a CharacterEntity, and otherwise the local player. Applying another
 * shroud rebinds the existing one to the newcomer's player. A patch on the SpireTogether HP-status
 * callback removes the local player's shroud when its bound player dies.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
import velbezo.util.TextureLoader;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

/*
    Redirects damage taken to the bound player.
 */

public class DeathShroud extends AbstractPower implements CloneablePowerInterface, OnReceivePowerPower
{
    /**
     * The creature that applied the shroud; the constructor derives the binding from it, and
     * makeCopy passes it on.
     */
    public AbstractCreature source;
    public static final String POWER_ID = VelbeZoMod.makeID(DeathShroud.class.getSimpleName());
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    /**
     * Both icon sizes are loaded once for the class.
     */
    private static final Texture tex84 = TextureLoader.getTexture("velbezo/powers/large/DeathShroud.png");
    private static final Texture tex32 = TextureLoader.getTexture("velbezo/powers/DeathShroud.png");

    /**
     * ID of the player who absorbs redirected damage; the death patch compares it with equals.
     */
    private Integer boundPlayerID;

    public DeathShroud(AbstractCreature owner, AbstractCreature source, int amount)
    {
        name = NAME;
        ID = POWER_ID;

        this.owner = owner;
        this.amount = amount;
        this.source = source;

        type = PowerType.DEBUFF;
        isTurnBased = false;

        region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
        region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);

        // Any source that is not a CharacterEntity binds the shroud to the local player.
        if (source instanceof CharacterEntity) boundPlayerID = ((CharacterEntity) source).playerID; else boundPlayerID = P2PManager.GetSelf().id;

        updateDescription();
    }

    @Override
    public void onRemove()
    {
        super.onRemove();
    }

    @Override
    public void onVictory()
    {
        super.onVictory();
    }

    @Override
    public boolean onReceivePower(AbstractPower power, AbstractCreature target, AbstractCreature source)
    {
        // When a second shroud lands on a target that already has one, the existing instance takes
        // the new binding, so the latest applier receives future redirected damage.
        if (power instanceof DeathShroud && target.hasPower(POWER_ID))
        {
            DeathShroud tPow = (DeathShroud) target.getPower(POWER_ID);
            tPow.boundPlayerID = ((DeathShroud)power).boundPlayerID;
        }
        return true;
    }

    @Override
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount)
    {
        int Dmg = damageAmount;
        // A hit of 10 against an amount of 6 redirects 6, leaves 4 for the owner, and empties the
        // pool; a hit of 3 against 6 redirects all 3 and leaves 3 in the pool.
        int Redirect = Math.min(damageAmount, amount);
        Dmg -= Redirect;
        if (Dmg < 0)
        {
            Dmg = 0;
        }
        amount -= Redirect;
        if (amount <= 0)
        {
            // Removal is queued, so the power stays attached until the queue reaches that action.
            addToBot(new RemoveSpecificPowerAction(owner, owner, this));
        }
        // The redirected share keeps the original attacker and damage type, and it is dealt
        // immediately inside this hook rather than through an action.
        DamageReaper(new DamageInfo(info.owner, Redirect, info.type));
        return super.onAttackedToChangeDamage(info, Dmg);
    }

    @Override
    public void updateDescription()
    {
        // With no player present, the description is left unchanged; DESCRIPTIONS[4] is used when
        // the bound player cannot be found.
        if (AbstractDungeon.player != null)
        {
            P2PPlayer boundPlayer = P2PManager.GetPlayer(boundPlayerID);
            if (boundPlayer != null)
            {
                description = DESCRIPTIONS[0] + boundPlayer.username + DESCRIPTIONS[1] + amount + DESCRIPTIONS[2];
            }
            else
            {
                description = DESCRIPTIONS[4];
            }
        }
    }

    @Override
    public AbstractPower makeCopy()
    {
        // The copy recomputes its binding from source in the constructor rather than copying
        // boundPlayerID.
        return new DeathShroud(owner, source, amount);
    }

    @SuppressWarnings("unused")
    @SpirePatch2(clz = P2PCallbacks.class, method = "OnPlayerHPStatusChanged", requiredModId = "skulmod", optional = true)
    public static class OnPlayerDiedPatcher
    {
        public static void Postfix(P2PPlayer p, P2PPlayer.HealthStatus oldStatus, P2PPlayer.HealthStatus newStatus)
        {
            // Acts only during a connected run, and only on the transition into DEAD, so repeated
            // DEAD reports do nothing.
            if (SpireTogetherMod.isConnected && SpireHelp.Gameplay.IsInRun()) {
                if (oldStatus != P2PPlayer.HealthStatus.DEAD && newStatus == P2PPlayer.HealthStatus.DEAD) {
                    if (AbstractDungeon.player.hasPower(DeathShroud.POWER_ID))
                    {
                        DeathShroud po = (DeathShroud) AbstractDungeon.player.getPower(DeathShroud.POWER_ID);
                        // The shroud is removed only when the player who died is the one it is
                        // bound to.
                        if (p.id.equals(po.boundPlayerID))
                        {
                            AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(po.owner, po.owner, po));
                        }
                    }
                }
            }
        }
    }

    private void DamageReaper(DamageInfo info)
    {
        P2PPlayer boundPlayer = P2PManager.GetPlayer(boundPlayerID);
        // When the bound player is unknown, the redirected share is already gone from the owner's
        // hit and is dealt to no one.
        if (boundPlayer == null)
            return;
        CharacterEntity pl = boundPlayer.GetEntity();
        // The bound entity is damaged only when it is not the owner itself.
        if (pl != owner)
            pl.damage(info);
    }
}
