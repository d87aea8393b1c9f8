/*
 * A buff that reacts when its owner debuffs another creature. Unless the target has Artifact, it
 * queues an ApplyCrushedArmorAction of its own amount on that target. The constructor records who
 * applied it, in a form that depends on the kind of source, and onApplyPower compares that ID with
 * the local client's ID. It reacts only when the two differ.
 */
package bradaVex.powers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.Objects;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.powers.CustomMultiplayerPower;
import spireTogether.util.SpireHelp;

import theUnchainedMod.actions.ApplyCrushedArmorAction;
import theUnchainedMod.powers.CrushedArmorPower;
import theUnchainedMod.util.TextureLoader;

import bradaVex.BradaVex;

public class ViciousBlowsPower extends CustomMultiplayerPower {
    public static final String POWER_ID = BradaVex.makeID(ViciousBlowsPower.class.getSimpleName());
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    /**
     * Both textures are static, so they load once when the class loads and every instance shares
     * them.
     */
    private static final Texture texture48 = TextureLoader.getTexture("bradaVexResources/images/powers/CrushForcePower_power48.png");
    private static final Texture texture128 = TextureLoader.getTexture("bradaVexResources/images/powers/CrushForcePower_power128.png");
    public String playerWhoAppliedName;
    public String playerWhoAppliedID;

    public AbstractCreature source;

    public ViciousBlowsPower(final AbstractCreature owner, final AbstractCreature source, final int amount) {
        this.name = NAME;
        this.ID = POWER_ID;

        this.owner = owner;
        this.amount = amount;

        this.source = source;

        this.type = PowerType.BUFF;

        // This power is not turn-based.
        this.isTurnBased = false;

        //Add in SpireTogether logic for assignment of the power
        if (source instanceof CharacterEntity) {
            // The source types are tested in this order and the first match wins. A source
            // matching none of them, null included, leaves both fields null. The monster branch
            // sets only the ID, so playerWhoAppliedName stays null there.
            this.playerWhoAppliedID = String.valueOf(((CharacterEntity) source).playerID);
            this.playerWhoAppliedName = String.valueOf(((CharacterEntity) source).GetPlayerName());
        } else if (source instanceof AbstractMonster) {
            this.playerWhoAppliedID = SpireHelp.Gameplay.CreatureToUID(source);
        } else if (source instanceof AbstractPlayer) {
            // A plain player source is treated as the local client, so its ID and name come from
            // P2PManager.GetSelf().
            this.playerWhoAppliedID = String.valueOf(P2PManager.GetSelf().id);
            this.playerWhoAppliedName = P2PManager.GetSelf().username;
        }

        // We load those textures here.
        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);

        updateDescription();
    }

    @Override
    public void updateDescription() {
        // The amount sits between the two text parts, so an amount of 3 gives DESCRIPTIONS[0] +
        // "3" + DESCRIPTIONS[1].
        this.description = DESCRIPTIONS[0] + this.amount + DESCRIPTIONS[1];
    }

    @Override
    public void onApplyPower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
        // When the local client's own ID is the recorded applier ID, the hook does nothing on this
        // client.
        if(Objects.equals(String.valueOf(P2PManager.GetSelf().id), this.playerWhoAppliedID)) return;
        if(power.type != PowerType.DEBUFF) return;
        if(power.ID.equals("Shackled")) return;
        if(power.ID.equals(CrushedArmorPower.POWER_ID)) return;
        // Only debuffs applied by this power's owner count, and debuffs the owner puts on itself
        // are ignored.
        if(source != this.owner) return;
        if (target == owner) return;
        // A target that still has Artifact gets no Crushed Armor.
        if(target.hasPower("Artifact")) return;

        this.flash();
        addToBot(new ApplyCrushedArmorAction(target, amount));
    }

    public AbstractPower makeCopy () {
        return null;
    }
}
